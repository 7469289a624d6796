/*
 * Holds an img string and an id, readable only through getters.
 */
package com.zenrefen.work.entity;

public class ZenreFenItem {

    private String img;
    private String id;

    public String getImg() {
        return img;
    }

    public String getId() {
        return id;
    }
}
