/*
 * Fills UserRoleGroupFragment's routed field: inject casts the target and copies the Parcelable
 * stored under the arguments key "data" into its data field, so the fragment needs an arguments
 * Bundle beforehand.
 */
package com.app.taoren.user.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.HomeArtistItemModel;

public class UserRoleGroupFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserRoleGroupFragment substitute = (UserRoleGroupFragment)target;
    substitute.data = (HomeArtistItemModel) substitute.getArguments().getParcelable("data");
  }
}
