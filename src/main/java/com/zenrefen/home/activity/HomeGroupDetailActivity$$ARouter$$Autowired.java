/*
 * Fills HomeGroupDetailActivity's package-visible fields from the launching intent: "title" to
 * title, "position" to the starting tab, "role_type" to roleType, and the "data" parcelable to
 * userInfo.
 */
package com.zenrefen.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.UserInfo;

public class HomeGroupDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeGroupDetailActivity substitute = (HomeGroupDetailActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    // Absent int extras fall back to the field's current value, 0 unless set before. Absent string
    // or parcelable extras become null.
    substitute.postion = substitute.getIntent().getIntExtra("position", substitute.postion);
    substitute.roleType = substitute.getIntent().getIntExtra("role_type", substitute.roleType);
    substitute.userInfo = substitute.getIntent().getParcelableExtra("data");
  }
}
