/*
 * Copies the Parcelable stored under the "data" key of UserRoleArtFragment's arguments into its
 * data field when ARouter.getInstance().inject runs on the fragment, so the arguments must be set
 * before that call.
 */
package com.app.taoren.user.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.HomeArtistItemModel;

public class UserRoleArtFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserRoleArtFragment substitute = (UserRoleArtFragment)target;
    substitute.data = (HomeArtistItemModel)substitute.getArguments().getParcelable("data");
  }
}
