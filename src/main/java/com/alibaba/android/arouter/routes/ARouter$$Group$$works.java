package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenrefen.work.fragment.RecruitListFragment;

import java.util.Map;

/**
 * A single fragment route. Its group "works" is separate from "zenrefen", though one root registers
 * both.
 */
public class ARouter$$Group$$works implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/works/fragment_work_recruit_list", RouteMeta.build(RouteType.FRAGMENT, RecruitListFragment.class, "/works/fragment_work_recruit_list", "works", null, -1, Integer.MIN_VALUE));
  }
}
