/*
 * Copies the Parcelable extra under key "data" from a UserInfoActivity's intent into its UserInfo
 * field, the field marked @Autowired(name = "data"). ARouter's inject passes the activity in as
 * target.
 */
package com.app.taoren.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.UserInfo;

public class UserInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException when target is not a UserInfoActivity.
    UserInfoActivity substitute = (UserInfoActivity)target;
    substitute.UserInfo = substitute.getIntent().getParcelableExtra("data");
  }
}
