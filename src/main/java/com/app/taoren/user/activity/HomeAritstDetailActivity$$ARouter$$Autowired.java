/*
 * Copies the launch intent's extras into a HomeAritstDetailActivity when ARouter injects it. The
 * parcelable under "data" becomes its data field, and the int under "role_type" becomes its
 * roleType.
 */
package com.app.taoren.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.HomeArtistItemModel;

public class HomeAritstDetailActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeAritstDetailActivity substitute = (HomeAritstDetailActivity) target;
    substitute.data = (HomeArtistItemModel) substitute.getIntent().getParcelableExtra("data");
    // If the "role_type" extra is missing, roleType keeps its current value, which is 0 for a
    // fresh field.
    substitute.roleType = substitute.getIntent().getIntExtra("role_type", substitute.roleType);

  }
}
