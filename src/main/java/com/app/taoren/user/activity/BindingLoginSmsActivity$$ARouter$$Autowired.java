/*
 * Injects the "data" Parcelable extra from the launching intent into
 * BindingLoginSmsActivity.qqUserInfo, the value LoginThirdController sends when it routes here.
 */
package com.app.taoren.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.QQUserInfo;

// 文件是自动生成的
public class BindingLoginSmsActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindingLoginSmsActivity substitute = (BindingLoginSmsActivity)target;
    // Reads the field straight from the intent, so it is null when the screen is opened without
    // the "data" extra.
    substitute.qqUserInfo = (com.app.taoren.common.model.QQUserInfo)substitute.getIntent().getParcelableExtra("data");
  }
}
