/*
 * Copies launch extras into an ImagePhotoViewActivity when ARouter injects it: the int "position"
 * goes into index and the serializable "data" list into arr.
 */
package com.app.taoren.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class ImagePhotoViewActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImagePhotoViewActivity substitute = (ImagePhotoViewActivity) target;
    // If the "position" extra is missing, index keeps its current value, 0 for a fresh field, so
    // the pager opens on the first image.
    substitute.index = substitute.getIntent().getIntExtra("position", substitute.index);
    substitute.arr = (ArrayList) substitute.getIntent().getSerializableExtra("data");

  }
}
