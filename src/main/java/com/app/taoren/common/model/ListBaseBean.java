/*
 * A generic wrapper around one list of T. getList returns null when the list was never assigned.
 */
package com.app.taoren.common.model;

import java.util.List;

public class ListBaseBean<T> extends BaseBean {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
