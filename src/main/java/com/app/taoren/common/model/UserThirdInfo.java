/*
 * A read-only record with the same three names as TokenModel, but role is held as a String rather
 * than an int.
 */
package com.app.taoren.common.model;

public class UserThirdInfo extends BaseBean {

    private String token;
    private String role;
    private String rytoken;

    public String getToken() {
        return token;
    }

    public String getRole() {
        return role;
    }

    public String getRytoken() {
        return rytoken;
    }
}
