/*
 * Holds the values id, uid, title, starttime, endtime, time, place, number, sex, juzu, headimg and
 * a label list, each exposed only through a getter. Without setters or a constructor, fields stay
 * null unless set by reflection, such as JSON mapping. Times and number are kept as raw strings
 * with no parsing or checks.
 */
package com.zenrefen.work.entity;

import java.util.List;

public class WorkItem {

    private String id;
    private String uid;
    private String title;
    private String starttime;
    private String endtime;
    private String time;
    private String place;
    private String number;
    private String sex;
    private String juzu;
    private String headimg;
    private List<String> label;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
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

    public String getJuzu() {
        return juzu;
    }

    public String getHeadimg() {
        return headimg;
    }

    public List<String> getLabel() {
        return label;
    }
}
