/*
 * Defines the login modes, each carrying a fixed integer code from 1 (SMS) to 5 (WECHAT) that
 * getCode returns.
 */
package com.app.taoren.share;

public class BaseConstants {
       public  enum LoginMode {
        SMS (1),
        MOBILE(2),
        ACCOUNT(3),
        QQ(4),
        WECHAT(5);

        public int getCode() {
            return code;
        }

        private int code;

        LoginMode(int i) {
            code = i;
        }
    }
}
