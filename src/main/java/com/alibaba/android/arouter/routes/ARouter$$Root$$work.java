package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Only the "zenrefen" and "works" groups are found through this root. Each key must equal its paths'
 * prefix.
 */
public class ARouter$$Root$$work implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("zenrefen", ARouter$$Group$$zenrefen.class);
    routes.put("works", ARouter$$Group$$works.class);
  }
}
