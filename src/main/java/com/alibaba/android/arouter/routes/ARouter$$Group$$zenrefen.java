package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenrefen.work.activity.SerachActivity;
import com.zenrefen.work.activity.WorkCreateActivity;
import com.zenrefen.work.activity.WorkInfoActivity;

import java.util.Map;

/**
 * The group is named after the path prefix, not the package of its activities. The class is
 * reachable only through the "zenrefen" entry in ARouter$$Root$$work.
 */
public class ARouter$$Group$$zenrefen implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/zenrefen/activity_create", RouteMeta.build(RouteType.ACTIVITY, WorkCreateActivity.class, "/zenrefen/activity_create", "zenrefen", null, -1, Integer.MIN_VALUE));
    // Callers must use this path verbatim, spelling included, since lookup is an exact string
    // match.
    atlas.put("/zenrefen/activity_serach", RouteMeta.build(RouteType.ACTIVITY, SerachActivity.class, "/zenrefen/activity_serach", "zenrefen", null, -1, Integer.MIN_VALUE));
    atlas.put("/zenrefen/activity_workinfo", RouteMeta.build(RouteType.ACTIVITY, WorkInfoActivity.class, "/zenrefen/activity_workinfo", "zenrefen", null, -1, Integer.MIN_VALUE));
  }
}
