/*
 * Copies the fragment's arguments bundle into its injected fields when ARouter injects it: the
 * Parcelable under "data" becomes userInfo and the int under "role_type" becomes roleType.
 */
package com.zenrefen.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.UserInfo;

public class HomeArtistDetailVideoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeArtistDetailVideoFragment substitute = (HomeArtistDetailVideoFragment)target;
    // A fragment created without an arguments bundle gets null from getArguments(), and this line
    // then throws.
    substitute.userInfo = (UserInfo) substitute.getArguments().getParcelable("data");

    substitute.roleType = substitute.getArguments().getInt("role_type");

  }
}
