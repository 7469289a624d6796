/*
 * Registers the routes of the "home" group. loadInto writes one entry per path into the map it is
 * handed, and each entry pairs a route type and destination class with its path and group name.
 * Where the destination reads extras, the entry also carries a map from extra name to a type code.
 * The caller owns the map: entries are only added, and a path already present is replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenrefen.home.activity.ArtDetailActivity;
import com.zenrefen.home.activity.HomeArtDetailActivity;
import com.zenrefen.home.activity.HomeGroupDetailActivity;
import com.zenrefen.home.fragment.ArtistDetailInfoFragment;
import com.zenrefen.home.fragment.ArtistFragment;
import com.zenrefen.home.fragment.GroupDetailInfoFragment;
import com.zenrefen.home.fragment.GroupFragment;
import com.zenrefen.home.fragment.HomeArtistDetailDailyFragment;
import com.zenrefen.home.fragment.HomeArtistDetailMovieFragment;
import com.zenrefen.home.fragment.HomeArtistDetailVideoFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  /**
   * A second call rewrites the same ten keys with new RouteMeta objects, because put replaces by
   * key.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the capital D, but the path stored in the RouteMeta is all lowercase, so a
    // lookup has to use the mixed-case key to reach this entry.
    atlas.put("/home/activity_artDetail", RouteMeta.build(RouteType.ACTIVITY, ArtDetailActivity.class, "/home/activity_artdetail", "home", null, -1, Integer.MIN_VALUE));
    // The double-brace HashMap is an anonymous subclass built again on every call. It maps each
    // extra to a type code, so role_type and position share one code and data has another.
    atlas.put("/home/activity_main_art_detail", RouteMeta.build(RouteType.ACTIVITY, HomeArtDetailActivity.class, "/home/activity_main_art_detail", "home", new HashMap<String, Integer>() {{put("role_type", 3); put("data", 10); put("position", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // This declares the same four extras with the same codes as the art detail route above, but it
    // opens a different activity.
    atlas.put("/home/activity_main_group_detail", RouteMeta.build(RouteType.ACTIVITY, HomeGroupDetailActivity.class, "/home/activity_main_group_detail", "home", new HashMap<String, Integer>() {{put("role_type", 3); put("data", 10); put("position", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The fragment routes from here to the end declare no extras and pass null. The -1 and
    // Integer.MIN_VALUE arguments are the same on every route in this group.
    atlas.put("/home/fragment_artist_list", RouteMeta.build(RouteType.FRAGMENT, ArtistFragment.class, "/home/fragment_artist_list", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/fragment_group_list", RouteMeta.build(RouteType.FRAGMENT, GroupFragment.class, "/home/fragment_group_list", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/fragment_home_artist_daily", RouteMeta.build(RouteType.FRAGMENT, HomeArtistDetailDailyFragment.class, "/home/fragment_home_artist_daily", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/fragment_home_artist_info", RouteMeta.build(RouteType.FRAGMENT, ArtistDetailInfoFragment.class, "/home/fragment_home_artist_info", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/fragment_home_artist_movie", RouteMeta.build(RouteType.FRAGMENT, HomeArtistDetailMovieFragment.class, "/home/fragment_home_artist_movie", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/fragment_home_artist_video", RouteMeta.build(RouteType.FRAGMENT, HomeArtistDetailVideoFragment.class, "/home/fragment_home_artist_video", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/fragment_home_group_info", RouteMeta.build(RouteType.FRAGMENT, GroupDetailInfoFragment.class, "/home/fragment_home_group_info", "home", null, -1, Integer.MIN_VALUE));
  }
}
