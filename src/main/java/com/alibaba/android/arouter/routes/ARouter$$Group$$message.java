/*
 * Registers the four activity routes of the "message" group into the caller's map. None of them
 * declares extras, so each passes null for the parameter map and HashMap is never needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.app.taoren.message.activity.FansActivity;
import com.app.taoren.message.activity.MessageCommentActivity;
import com.app.taoren.message.activity.NoticeActivity;
import com.app.taoren.message.activity.ZanActivity;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key repeats the path argument exactly and begins with /message/, which matches the
    // group name passed beside it. A renamed route has to change all three together.
    atlas.put("/message/activity_comment", RouteMeta.build(RouteType.ACTIVITY, MessageCommentActivity.class, "/message/activity_comment", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/activity_fans", RouteMeta.build(RouteType.ACTIVITY, FansActivity.class, "/message/activity_fans", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/activity_notice", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/message/activity_notice", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/activity_zan", RouteMeta.build(RouteType.ACTIVITY, ZanActivity.class, "/message/activity_zan", "message", null, -1, Integer.MIN_VALUE));
  }
}
