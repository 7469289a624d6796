/*
 * Copies the "title" string and "data" parcelable extras of the launching intent into
 * UserEditArtBaseActivity's fields.
 */
package com.app.taoren.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.UserUpdateInfo;

public class UserEditArtBaseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserEditArtBaseActivity substitute = (UserEditArtBaseActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Without a "data" extra the field stays null, and the activity then builds a new
    // UserUpdateInfo on save.
    substitute.userUpdateInfo = (UserUpdateInfo) substitute.getIntent().getParcelableExtra("data");
  }
}
