// Stand-in for the UMeng share SDK's PlatformConfig: the platform key calls the application makes;
// they do nothing here.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
