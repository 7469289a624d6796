/*
 * A read-only record of three strings and the int guanzu. guanzu stays 0 until it is assigned from
 * outside, since no method here sets it.
 */
package com.app.taoren.common.model;

public class Fans extends BaseBean {

    private String headimg;
    private String nickname;
    private String time;
    private int guanzu;

    public String getHeadimg() {
        return headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTime() {
        return time;
    }

    public int getGuanzu() {
        return guanzu;
    }
}
