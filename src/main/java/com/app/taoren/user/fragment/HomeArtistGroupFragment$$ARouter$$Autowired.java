/*
 * Copies the fragment's launch arguments into its fields when ARouter.inject hands it the
 * fragment: the Parcelable under "data" and the int under "role_type".
 */
package com.app.taoren.user.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.HomeArtistItemModel;

public class HomeArtistGroupFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeArtistGroupFragment substitute = (HomeArtistGroupFragment)target;
    substitute.data = (com.app.taoren.common.model.HomeArtistItemModel) substitute.getArguments().getParcelable("data");
    // Bundle.getInt returns 0 when "role_type" was not passed.
    substitute.roleType = substitute.getArguments().getInt("role_type");
  }
}
