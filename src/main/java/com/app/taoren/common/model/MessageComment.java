/*
 * A read-only record of img, headimg, nickname and content; no method here assigns them.
 */
package com.app.taoren.common.model;

public class MessageComment extends BaseBean {

    private String img;
    private String headimg;
    private String nickname;
    private String content;

    public String getImg() {
        return img;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }
}
