/*
 * A generic reply envelope of a code, a data payload and a message. isSuccess is true only when
 * code is exactly 200.
 */
package com.app.taoren.common.model;

public class ModelBase<T> extends BaseBean {

    private int code;
    private T data;
    private String msg;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getErrorMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
