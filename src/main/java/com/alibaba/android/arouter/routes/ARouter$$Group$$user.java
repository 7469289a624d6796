/*
 * Registers the "user" group, which has twenty activity routes and five fragment routes, each
 * written into the caller's map under its path. Routes that receive extras carry a map from extra
 * name to type code, built as an anonymous HashMap on each call. The other routes pass null. Every
 * key equals its stored path and begins with /user/, the group name given beside it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.app.taoren.user.activity.ApplyWorkActivity;
import com.app.taoren.user.activity.BindingLoginSmsActivity;
import com.app.taoren.user.activity.EditUserInfoActivity;
import com.app.taoren.user.activity.HomeAritstDetailActivity;
import com.app.taoren.user.activity.HomeGroupDetailActivity;
import com.app.taoren.user.activity.ImagePhotoViewActivity;
import com.app.taoren.user.activity.LoginSmsActivity;
import com.app.taoren.user.activity.SettingActivity;
import com.app.taoren.user.activity.UserDailyActivity;
import com.app.taoren.user.activity.UserEditArtBaseActivity;
import com.app.taoren.user.activity.UserEditArtPhoneActivity;
import com.app.taoren.user.activity.UserEditDailyActivity;
import com.app.taoren.user.activity.UserEditMovieActivity;
import com.app.taoren.user.activity.UserGroupIdentityAuthActivity;
import com.app.taoren.user.activity.UserGroupIdentityFirmAuthActivity;
import com.app.taoren.user.activity.UserGroupSelectRoleActivity;
import com.app.taoren.user.activity.UserIdentityAuthActivity;
import com.app.taoren.user.activity.UserInfoActivity;
import com.app.taoren.user.activity.UserLikeActivity;
import com.app.taoren.user.activity.UserSubActivity;
import com.app.taoren.user.fragment.DailyFragment;
import com.app.taoren.user.fragment.HomeArtistDetailFragment;
import com.app.taoren.user.fragment.HomeArtistGroupFragment;
import com.app.taoren.user.fragment.UserRoleArtFragment;
import com.app.taoren.user.fragment.UserRoleGroupFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  /**
   * The method reads nothing from the map it fills, so calling it twice only rewrites the same
   * twenty-five entries.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This route declares no extras, so it passes null. The priority and extra arguments, -1 and
    // Integer.MIN_VALUE, are the same on every route in this file.
    atlas.put("/user/activity_apply_work", RouteMeta.build(RouteType.ACTIVITY, ApplyWorkActivity.class, "/user/activity_apply_work", "user", null, -1, Integer.MIN_VALUE));
    // "aritst" is part of the key as written, so callers must spell the path the same way. The
    // codes for data and role_type here match those on the home group's detail routes.
    atlas.put("/user/activity_aritst_detail", RouteMeta.build(RouteType.ACTIVITY, HomeAritstDetailActivity.class, "/user/activity_aritst_detail", "user", new HashMap<String, Integer>() {{put("data", 10); put("role_type", 3); }}, -1, Integer.MIN_VALUE));
    // This HomeGroupDetailActivity is the class from the user activity package. The home group
    // routes /home/activity_main_group_detail to a different class with the same simple name.
    atlas.put("/user/activity_aritst_group_detail", RouteMeta.build(RouteType.ACTIVITY, HomeGroupDetailActivity.class, "/user/activity_aritst_group_detail", "user", new HashMap<String, Integer>() {{put("data", 10); }}, -1, Integer.MIN_VALUE));
    // The base edit route and the phone edit route declare the same data and title extras with the
    // same codes.
    atlas.put("/user/activity_art_edit_base", RouteMeta.build(RouteType.ACTIVITY, UserEditArtBaseActivity.class, "/user/activity_art_edit_base", "user", new HashMap<String, Integer>() {{put("data", 10); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_art_edit_phone", RouteMeta.build(RouteType.ACTIVITY, UserEditArtPhoneActivity.class, "/user/activity_art_edit_phone", "user", new HashMap<String, Integer>() {{put("data", 10); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Only data is declared here, with the same code it has on the other user activity routes
    // except activity_photo_image.
    atlas.put("/user/activity_binding_login_sms", RouteMeta.build(RouteType.ACTIVITY, BindingLoginSmsActivity.class, "/user/activity_binding_login_sms", "user", new HashMap<String, Integer>() {{put("data", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_edit_user_info", RouteMeta.build(RouteType.ACTIVITY, EditUserInfoActivity.class, "/user/activity_edit_user_info", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_group_firm_identity_auth", RouteMeta.build(RouteType.ACTIVITY, UserGroupIdentityFirmAuthActivity.class, "/user/activity_group_firm_identity_auth", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_group_identity_auth", RouteMeta.build(RouteType.ACTIVITY, UserGroupIdentityAuthActivity.class, "/user/activity_group_identity_auth", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_group_select_role", RouteMeta.build(RouteType.ACTIVITY, UserGroupSelectRoleActivity.class, "/user/activity_group_select_role", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_identity_auth", RouteMeta.build(RouteType.ACTIVITY, UserIdentityAuthActivity.class, "/user/activity_identity_auth", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_login_sms", RouteMeta.build(RouteType.ACTIVITY, LoginSmsActivity.class, "/user/activity_login_sms", "user", null, -1, Integer.MIN_VALUE));
    // Here data has code 9, while every other route in this file gives data code 10. A value
    // passed under data must therefore be of a different kind on this route than on the others.
    atlas.put("/user/activity_photo_image", RouteMeta.build(RouteType.ACTIVITY, ImagePhotoViewActivity.class, "/user/activity_photo_image", "user", new HashMap<String, Integer>() {{put("data", 9); put("position", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/user/activity_setting", "user", null, -1, Integer.MIN_VALUE));
    // The title extra has code 8 on every route that declares it.
    atlas.put("/user/activity_user_daily", RouteMeta.build(RouteType.ACTIVITY, UserDailyActivity.class, "/user/activity_user_daily", "user", new HashMap<String, Integer>() {{put("data", 10); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The daily edit route and the movie edit route take the same four extras with the same codes.
    // publish_type and role_type share one code.
    atlas.put("/user/activity_user_daily_my_list_edit", RouteMeta.build(RouteType.ACTIVITY, UserEditDailyActivity.class, "/user/activity_user_daily_my_list_edit", "user", new HashMap<String, Integer>() {{put("publish_type", 3); put("data", 10); put("role_type", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_user_info", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/user/activity_user_info", "user", new HashMap<String, Integer>() {{put("data", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_user_like", RouteMeta.build(RouteType.ACTIVITY, UserLikeActivity.class, "/user/activity_user_like", "user", null, -1, Integer.MIN_VALUE));
    // This parameter map is identical to the one on the daily edit route above.
    atlas.put("/user/activity_user_movie_my_list_edit", RouteMeta.build(RouteType.ACTIVITY, UserEditMovieActivity.class, "/user/activity_user_movie_my_list_edit", "user", new HashMap<String, Integer>() {{put("publish_type", 3); put("data", 10); put("role_type", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_user_sub", RouteMeta.build(RouteType.ACTIVITY, UserSubActivity.class, "/user/activity_user_sub", "user", null, -1, Integer.MIN_VALUE));
    // The fragment routes declare no extras and pass null. Their keys keep the same "aritst"
    // spelling as the activity routes.
    atlas.put("/user/fragment_aritst_detail", RouteMeta.build(RouteType.FRAGMENT, HomeArtistDetailFragment.class, "/user/fragment_aritst_detail", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/fragment_aritst_group_detail", RouteMeta.build(RouteType.FRAGMENT, HomeArtistGroupFragment.class, "/user/fragment_aritst_group_detail", "user", null, -1, Integer.MIN_VALUE));
    // fragment_user_aritst_detail opens UserRoleArtFragment, which is a different class from the
    // one at fragment_aritst_detail. In the same way, fragment_user_group_detail opens a class
    // different from the one at fragment_aritst_group_detail.
    atlas.put("/user/fragment_user_aritst_detail", RouteMeta.build(RouteType.FRAGMENT, UserRoleArtFragment.class, "/user/fragment_user_aritst_detail", "user", null, -1, Integer.MIN_VALUE));
    // DailyFragment takes no extras, whereas the activity_user_daily_my_list_edit route declares
    // four.
    atlas.put("/user/fragment_user_daily_my_list", RouteMeta.build(RouteType.FRAGMENT, DailyFragment.class, "/user/fragment_user_daily_my_list", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/fragment_user_group_detail", RouteMeta.build(RouteType.FRAGMENT, UserRoleGroupFragment.class, "/user/fragment_user_group_detail", "user", null, -1, Integer.MIN_VALUE));
  }
}
