// Stand-in for the UMeng share SDK's SHARE_MEDIA: the sign-in platforms the app uses.
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    QQ, WEIXIN;

    public String getName() {
        return name().toLowerCase(Locale.US);
    }
}
