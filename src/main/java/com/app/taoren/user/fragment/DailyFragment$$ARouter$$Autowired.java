/*
 * Fills DailyFragment's userInfo from the Parcelable stored under "data" in the fragment's
 * arguments whenever ARouter's inject runs on it.
 */
package com.app.taoren.user.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.UserInfo;

public class DailyFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DailyFragment substitute = (DailyFragment)target;
    // getArguments must be non-null or this line throws; a missing "data" key leaves userInfo
    // null.
    substitute.userInfo = (UserInfo) substitute.getArguments().getParcelable("data");
  }
}
