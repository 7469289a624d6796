/*
 * Copies the launching intent's extras into HomeArtDetailActivity's package-visible fields: title
 * from "title", the starting tab from "position", roleType from "role_type" and the UserInfo
 * parcelable from "data".
 */
package com.zenrefen.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.UserInfo;

public class HomeArtDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeArtDetailActivity substitute = (HomeArtDetailActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    // When an int extra is missing, the field keeps its current value, 0 unless it was set
    // earlier. A missing title or data extra leaves null.
    substitute.postion = substitute.getIntent().getIntExtra("position", substitute.postion);
    substitute.roleType = substitute.getIntent().getIntExtra("role_type", substitute.roleType);
    substitute.userInfo = substitute.getIntent().getParcelableExtra("data");
  }
}
