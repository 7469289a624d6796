/*
 * A record of six strings and a label list. It is read-only except for the check flag, which
 * setCheck changes on whichever instance callers share.
 */
package com.app.taoren.common.model;

import java.util.List;

public class HomeWorkItem extends BaseBean {

    private String id;
    private String title;
    private String time;
    private String place;
    private String number;
    private String sex;
    private List<String> label;
    /**
     * Defaults to false; isCheck and setCheck are its only accessors.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getPlace() {
        return place;
    }

    public String getNumber() {
        return number;
    }

    public String getSex() {
        return sex;
    }

    public List<String> getLabel() {
        return label;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
