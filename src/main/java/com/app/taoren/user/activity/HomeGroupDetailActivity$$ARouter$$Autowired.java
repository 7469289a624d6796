/*
 * Fills a HomeGroupDetailActivity's data field from the parcelable "data" extra of its launch
 * intent when ARouter injects it. Unlike the artist detail injector, it reads no role type.
 */
package com.app.taoren.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.HomeArtistItemModel;

public class HomeGroupDetailActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeGroupDetailActivity substitute = (HomeGroupDetailActivity) target;
    substitute.data = (HomeArtistItemModel) substitute.getIntent().getParcelableExtra("data");

  }
}
