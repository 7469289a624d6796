/*
 * Copies the "title" string and "data" parcelable extras of the launching intent into
 * UserDailyActivity's fields, so inject must run before they are read.
 */
package com.app.taoren.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.UserInfo;

public class UserDailyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserDailyActivity substitute = (UserDailyActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    // An absent extra leaves the field null.
    substitute.data = (UserInfo) substitute.getIntent().getParcelableExtra("data");
  }
}
