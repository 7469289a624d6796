/*
 * A read-only record of title, content and time strings, each null until assigned from outside.
 */
package com.app.taoren.common.model;

public class Notice extends BaseBean {

    private String title;
    private String content;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
