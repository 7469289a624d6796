/*
 * Lets the library's WeChat callback activity run under this app's wxapi package.
 */
package com.evdalix.zenrefen.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
