/*
 * Copies the fragment's argument bundle into its fields: the "data" parcelable goes into data and
 * the "role_type" int goes into roleType.
 */
package com.app.taoren.user.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.HomeArtistItemModel;

public class HomeArtistDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeArtistDetailFragment substitute = (HomeArtistDetailFragment)target;
    // getArguments() is used directly, so the fragment must have an arguments bundle. If a key is
    // missing, data is null and roleType is 0.
    substitute.data = (HomeArtistItemModel) substitute.getArguments().getParcelable("data");
    substitute.roleType = substitute.getArguments().getInt("role_type");
  }
}
