/*
 * A record of string fields plus a list of labels, extending BaseBean. Only type can change after
 * construction, through setType. Nothing in this class assigns the other fields, so each keeps
 * whatever value it was given from outside, or null by default.
 */
package com.app.taoren.common.model;

import java.util.List;

public class ApplyWorkItem extends BaseBean {

    private String id;
    private String uid;
    private String nickname;
    private String headimg;
    private String r_title;
    private String r_starttime;
    private String r_endtime;
    private String time;
    private String r_place;
    private String r_number;
    private String r_sex;
    private String type;
    private String mes;
    /**
     * Null if never assigned. getR_label hands out this same list object, so a caller that changes
     * the list changes this item too.
     */
    private List<String> r_label;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getR_title() {
        return r_title;
    }

    public String getR_starttime() {
        return r_starttime;
    }

    public String getR_endtime() {
        return r_endtime;
    }

    public String getTime() {
        return time;
    }

    public String getR_place() {
        return r_place;
    }

    public String getR_number() {
        return r_number;
    }

    public String getR_sex() {
        return r_sex;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMes() {
        return mes;
    }

    public List<String> getR_label() {
        return r_label;
    }
}
