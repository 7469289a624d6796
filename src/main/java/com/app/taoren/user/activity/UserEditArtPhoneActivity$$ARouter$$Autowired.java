/*
 * Copies the launching Intent's "title" string and "data" Parcelable extras into the matching
 * fields of the UserEditArtPhoneActivity passed to inject; any other target type fails at the
 * cast.
 */
package com.app.taoren.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.UserUpdateInfo;

public class UserEditArtPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserEditArtPhoneActivity substitute = (UserEditArtPhoneActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    // A missing "data" extra leaves userUpdateInfo null, and the activity's save handler then
    // creates a fresh object.
    substitute.userUpdateInfo = (UserUpdateInfo) substitute.getIntent().getParcelableExtra("data");
  }
}
