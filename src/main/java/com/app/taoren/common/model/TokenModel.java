/*
 * A read-only record of token and rytoken strings with an int role. role stays 0 unless it is
 * assigned from outside.
 */
package com.app.taoren.common.model;

public class TokenModel extends BaseBean {

    private String token;
    private int role;
    private String rytoken;

    public String getToken() {
        return token;
    }

    public int getRole() {
        return role;
    }

    public String getRytoken() {
        return rytoken;
    }
}
