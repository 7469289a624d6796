/*
 * Copies the movie fragment's arguments into its injected fields: the Parcelable under "data" into
 * userInfo and the int under "role_type" into roleType.
 */
package com.zenrefen.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.UserInfo;

public class HomeArtistDetailMovieFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeArtistDetailMovieFragment substitute = (HomeArtistDetailMovieFragment)target;
    // A fragment created without an arguments bundle throws here, since getArguments() then
    // returns null.
    substitute.userInfo = (UserInfo) substitute.getArguments().getParcelable("data");
    substitute.roleType = substitute.getArguments().getInt("role_type");
  }
}
