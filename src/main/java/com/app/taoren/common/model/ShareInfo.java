/*
 * A share record. title and desc can be read and written, url and showDialog can only be read, and
 * socialType can only be written.
 */
package com.app.taoren.common.model;

public class ShareInfo extends BaseBean {

    private String title;
    private String desc;
    private String url;
    private boolean showDialog;
    /**
     * Set through setSocialType but never read by any method of this class.
     */
    private int socialType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setSocialType(int socialType) {
        this.socialType = socialType;
    }
}
