/*
 * An id and title record with a mutable selected flag. A list of these can be toggled in place
 * while id and title stay as received.
 */
package com.app.taoren.common.model;

public class FilterType extends BaseBean {

    private String id;
    private String title;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
