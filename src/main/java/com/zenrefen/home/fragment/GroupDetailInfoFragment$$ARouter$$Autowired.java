/*
 * Copies the "data" parcelable and the "role_type" int from a GroupDetailInfoFragment's arguments
 * bundle into its userInfo and roleType fields when ARouter injects it.
 */
package com.zenrefen.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.UserInfo;

public class GroupDetailInfoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupDetailInfoFragment substitute = (GroupDetailInfoFragment)target;
    // The fragment must have an arguments bundle; a missing "data" key leaves userInfo null, and a
    // missing "role_type" gives 0.
    substitute.userInfo = (UserInfo) substitute.getArguments().getParcelable("data");
    substitute.roleType = substitute.getArguments().getInt("role_type"); 
  }
}
