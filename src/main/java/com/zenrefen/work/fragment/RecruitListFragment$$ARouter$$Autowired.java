/*
 * Copies the RecruitListFragment arguments "role_type" and "data" into that fragment's fields when
 * ARouter.inject is called on it.
 */
package com.zenrefen.work.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.UserInfo;

public class RecruitListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecruitListFragment substitute = (RecruitListFragment)target;
    // getArguments() must be non-null here or this line throws; a missing role_type key yields 0
    // from getInt.
    substitute.roleType = substitute.getArguments().getInt("role_type");
    // getParcelable returns null when the key is absent, leaving data null.
    substitute.data = (UserInfo) substitute.getArguments().getParcelable("data");
  }
}
