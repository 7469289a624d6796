/*
 * A read-only record of five strings: img, headimg, nickname, role and time. Here role is kept as
 * text.
 */
package com.app.taoren.common.model;

public class Zan extends BaseBean {

    private String img;
    private String headimg;
    private String nickname;
    private String role;
    private String time;

    public String getImg() {
        return img;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRole() {
        return role;
    }

    public String getTime() {
        return time;
    }
}
