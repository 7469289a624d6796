/*
 * Configures process-wide libraries when the app starts: share platform keys in the constructor,
 * then leak detection, logging, Glide, the router, the session, the chat SDK and analytics in
 * onCreate. Routes are handed to ARouter before its init, and the session is restored before the
 * chat SDK is initialised.
 */
package com.app.taoren;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$home;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main;
import com.alibaba.android.arouter.routes.ARouter$$Group$$message;
import com.alibaba.android.arouter.routes.ARouter$$Group$$user;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$work;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.core.BaseApplication;
import com.app.taoren.core.logger.Logger;
import com.app.taoren.utils.RongYunUtil;
import com.app.taoren.widget.glide.GlideApp;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.squareup.leakcanary.LeakCanary;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.HashMap;
import java.util.Map;

public class ZenreFenApplication extends BaseApplication {

	public ZenreFenApplication() {
		PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID","YOUR_WEIXIN_APP_SECRET");
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
	}
	@Override
	public void onCreate() {
		super.onCreate();
		LeakCanary.install(this);
		Logger.init("RsKtv")
				.logLevel(1)
				.methodCount(4);

		// The bitmap pool is capped at 100 * 1024 * 1024 = 104,857,600 bytes.
		GlideApp.init(this, new GlideBuilder().setBitmapPool(new LruBitmapPool(100 * 1024 * 1024)));

		registerRoutes();
		ARouter.init(this);
		TRSession.restore(getApplicationContext());
		RongYunUtil.init(getApplicationContext());


		UMConfigure.init(this,"YOUR_UMENG_APP_KEY","Umeng",UMConfigure.DEVICE_TYPE_PHONE,"");
		UMConfigure.setLogEnabled(false);
	}

	/**
	 * Hands every route group to ARouter before its init: without ARouter's Gradle register plugin it finds
	 * the route tables only by scanning the dex files, and outside a dex (Robolectric) it finds none.
	 */
	private static void registerRoutes() {
		Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
		new ARouter$$Root$$arouterapi().loadInto(groups);
		new ARouter$$Root$$work().loadInto(groups);
		// These puts come after the root loaders, so for a group name both supply, the class given
		// here wins.
		groups.put("main", ARouter$$Group$$main.class);
		groups.put("message", ARouter$$Group$$message.class);
		groups.put("user", ARouter$$Group$$user.class);
		groups.put("home", ARouter$$Group$$home.class);
		try {
			for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
				// newInstance needs a public no-argument constructor on each group class.
				LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
			}
		} catch (Exception e) {
			// Any failed registration aborts app startup instead of starting with some routes
			// missing.
			throw new IllegalStateException(e);
		}
	}
}
