/*
 * Holds a string array, a list of ZenreFenItem and a label behind getters only. Nothing here sets
 * them, so they stay null unless set by reflection.
 */
package com.zenrefen.work.entity;

import java.util.List;

public class SerachRecord {

    private String[] record;
    private List<ZenreFenItem> list;
    private String label;

    public String[] getRecord() {
        return record;
    }

    public List<ZenreFenItem> getList() {
        return list;
    }

    public String getLabel() {
        return label;
    }
}
