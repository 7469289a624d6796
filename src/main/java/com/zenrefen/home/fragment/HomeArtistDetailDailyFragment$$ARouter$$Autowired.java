/*
 * Copies the fragment's arguments into its injected fields: the Parcelable under "data" into
 * userInfo and the int under "role_type" into roleType.
 */
package com.zenrefen.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.UserInfo;

public class HomeArtistDetailDailyFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeArtistDetailDailyFragment substitute = (HomeArtistDetailDailyFragment)target;
    // The fragment must be created with an arguments bundle, because a null one throws here.
    substitute.userInfo = (UserInfo) substitute.getArguments().getParcelable("data");
    substitute.roleType = substitute.getArguments().getInt("role_type");
  }
}
