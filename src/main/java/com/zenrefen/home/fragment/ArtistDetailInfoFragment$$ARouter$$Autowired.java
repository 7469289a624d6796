/*
 * Copies the fragment's arguments into its injected fields: inject fetches the serialization
 * service, then reads the "data" parcelable into userInfo and the "role_type" int into roleType.
 */
package com.zenrefen.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.UserInfo;

public class ArtistDetailInfoFragment$$ARouter$$Autowired implements ISyringe  {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArtistDetailInfoFragment substitute = (ArtistDetailInfoFragment)target;
    // The fragment's arguments must be set before inject runs.
    substitute.userInfo = (UserInfo) substitute.getArguments().getParcelable("data");
    substitute.roleType = substitute.getArguments().getInt("role_type");
  }
}
