/*
 * Copies the launch intent's extras into UserEditMovieActivity's fields: the "title" string, the
 * parcelable "data" model, and the "role_type" and "publish_type" ints.
 */
package com.app.taoren.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.HomeArtYXModel;

public class UserEditMovieActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a UserEditMovieActivity, or this cast throws ClassCastException.
    UserEditMovieActivity substitute = (UserEditMovieActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.homeArtYXModel = (HomeArtYXModel)substitute.getIntent().getParcelableExtra("data");
    // The current field value is the fallback, so an absent extra leaves roleType and publishType
    // unchanged (0 unless set earlier).
    substitute.roleType = substitute.getIntent().getIntExtra("role_type", substitute.roleType);
    substitute.publishType = substitute.getIntent().getIntExtra("publish_type", substitute.publishType);
  }
}
