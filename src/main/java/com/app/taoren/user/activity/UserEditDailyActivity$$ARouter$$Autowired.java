/*
 * Fills the target UserEditDailyActivity from its launching Intent: the "title" string, the "data"
 * Parcelable, and the "role_type" and "publish_type" ints.
 */
package com.app.taoren.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.UserUpdateInfo;

public class UserEditDailyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserEditDailyActivity substitute = (UserEditDailyActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.userUpdateInfo = (UserUpdateInfo) substitute.getIntent().getParcelableExtra("data");
    // For the int extras, the field's current value is the default, so a missing extra leaves the
    // field unchanged, which is 0 since these fields have no initializer.
    substitute.roleType = substitute.getIntent().getIntExtra("role_type", substitute.roleType);
    substitute.publishType = substitute.getIntent().getIntExtra("publish_type", substitute.publishType);
  }
}
