// Stand-in for the UMeng share SDK's WXCallbackActivity: a plain Activity (no platform callback
// reaches it here).
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
