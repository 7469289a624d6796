/*
 * Copies the "id" string extra of the launching intent into MainActivity.id whenever inject is
 * handed that activity; any other target type fails the cast with ClassCastException.
 */
package com.app.taoren;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
