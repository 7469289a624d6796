/*
 * Builds ARouter route paths by joining a group segment, a kind prefix and a name, so
 * ACTIVITY_SPLASH becomes "/main/activity_splash". Every public path is itself a compile-time
 * constant, which lets it serve both as an annotation value and in navigation calls. ARouter takes
 * the first path segment as the route's group, so the group prefix decides where a page is
 * registered. The activity_ or fragment_ prefix only keeps pages of different kinds from sharing a
 * name.
 */
package com.app.taoren.router;

/**
 * ARouter 路由所用的path
 */
public class PathConfig {
    /**
     * These private building blocks are visible only inside this class. Each group string carries
     * both slashes, so a joined path needs no separator.
     */
    private static final String DELEGATE = "delegate_";
    private static final String ACTIVITY = "activity_";
    private static final String FRAGMENT = "fragment_";
    private static final String GROUP_MAIN = "/main/";
    private static final String GROUP_HOME = "/home/";
    private static final String GROUP_MESSAGE = "/message/";
    private static final String GROUP_ZENREFEN = "/zenrefen/";
    private static final String GROUP_USER = "/user/";
    private static final String GROUP_WORKS = "/works/";
    private static final String GROUP_UTILS = "/utils/";

    public static final String ACTIVITY_SPLASH = GROUP_MAIN + ACTIVITY + "splash";
    public static final String ACTIVITY_MAIN = GROUP_MAIN + ACTIVITY + "main";

    /**
     * User pages all sit under "/user/". The constant name and the name part can differ:
     * ACTIVITY_GROUP_USER_LOGIN_SMS is "/user/activity_login_sms".
     */
    public static final String ACTIVITY_GROUP_SELECT_ROLE = GROUP_USER + ACTIVITY + "group_select_role";
    public static final String ACTIVITY_GROUP_USER_LOGIN_SMS = GROUP_USER + ACTIVITY + "login_sms";
    public static final String ACTIVITY_GROUP_USER_BINDING_LOGIN_SMS = GROUP_USER + ACTIVITY + "binding_login_sms";
    public static final String ACTIVITY_USER_IDENTITY_AUTH = GROUP_USER + ACTIVITY + "identity_auth";
    public static final String ACTIVITY_USER_ART_EDIT_BASE = GROUP_USER + ACTIVITY + "art_edit_base";
    public static final String ACTIVITY_USER_ART_EDIT_PHONE = GROUP_USER + ACTIVITY + "art_edit_phone";
    public static final String ACTIVITY_USER_ART_EDIT_TAG = GROUP_USER + ACTIVITY + "art_edit_tag";
    public static final String ACTIVITY_USER_ART_EDIT_EXPERIENCE = GROUP_USER + ACTIVITY + "art_edit_experience";
    public static final String ACTIVITY_GROUP_EDITINFO = GROUP_USER + ACTIVITY + "edit_user_info";
    public static final String ACTIVITY_USER_ART_EDIT_LIKE = GROUP_USER + ACTIVITY + "art_edit_like";
    public static final String ACTIVITY_GROUP_APPLYWORK = GROUP_USER + ACTIVITY + "apply_work";
    public static final String ACTIVITY_USER_LIKE = GROUP_USER + ACTIVITY + "user_like";
    public static final String ACTIVITY_USER_SUB = GROUP_USER + ACTIVITY + "user_sub";
    public static final String ACTIVITY_USER_DAILY = GROUP_USER + ACTIVITY + "user_daily";
    public static final String USER_ACTIVITY_USER_INFO = GROUP_USER + ACTIVITY + "user_info";

    public static final String ACTIVITY_GROUP_PHOTO_IMAGE = GROUP_USER + ACTIVITY + "photo_image";
    /**
     * These detail pages live in the user group although their names mention home.
     * "/user/activity_aritst_detail" and "/user/fragment_aritst_detail" differ only in the kind
     * prefix.
     */
    public static final String ACTIVITY_GROUP_HOME_ARITST_DETAIL = GROUP_USER + ACTIVITY + "aritst_detail";
    public static final String FRAGMENT_GROUP_HOME_ARITST_DETAIL = GROUP_USER + FRAGMENT + "aritst_detail";
    public static final String ACTIVITY_GROUP_HOME_ARITST_GROUP_DETAIL = GROUP_USER + ACTIVITY + "aritst_group_detail";
    public static final String FRAGMENT_GROUP_HOME_ARITST_GROUP_DETAIL = GROUP_USER + FRAGMENT + "aritst_group_detail";

    public static final String FRAGMENT_GROUP_USER_ROLE_ARITST_DETAIL = GROUP_USER + FRAGMENT + "user_aritst_detail";
    public static final String FRAGMENT_GROUP_USER_ROLE_GROUP_DETAIL = GROUP_USER + FRAGMENT + "user_group_detail";

    public static final String ACTIVITY_USER_GROUP_IDENTITY_AUTH = GROUP_USER + ACTIVITY + "group_identity_auth";
    public static final String ACTIVITY_USER_GROUP_FIRM_IDENTITY_AUTH = GROUP_USER + ACTIVITY + "group_firm_identity_auth";
    public static final String ACTIVITY_USER_GROUP_IDENTITY_SELECT = GROUP_USER + ACTIVITY + "group_identity_select";
    public static final String ACTIVITY_GROUP_USER_SETTING = GROUP_USER + ACTIVITY + "setting";

    public static final String ACTIVITY_USER_DAILY_MY_LIST_EDIT = GROUP_USER + ACTIVITY + "user_daily_my_list_edit";
    public static final String FRAGMENT_USER_DAILY_MY_LIST = GROUP_USER + FRAGMENT + "user_daily_my_list";
    public static final String FRAGMENT_USER_DAILY_MY_LIST_EDIT = GROUP_USER + FRAGMENT + "user_daily_my_list_edit";

    public static final String ACTIVITY_USER_MOVIE_MY_LIST_EDIT = GROUP_USER + ACTIVITY + "user_movie_my_list_edit";


    /**
     * GROUP_MESSAGE_ACTIVITY_FANS is "/message/activity_fans", the same string MsgFragment passes
     * to ARouter as a literal. Changing one without the other breaks that navigation, and the same
     * holds for zan, comment and notice.
     */
    public static final String GROUP_MESSAGE_ACTIVITY_FANS = GROUP_MESSAGE + ACTIVITY + "fans";
    public static final String GROUP_MESSAGE_ACTIVITY_ZAN = GROUP_MESSAGE + ACTIVITY + "zan";
    public static final String GROUP_MESSAGE_ACTIVITY_COMMENT = GROUP_MESSAGE + ACTIVITY + "comment";
    public static final String GROUP_MESSAGE_ACTIVITY_NOTICE = GROUP_MESSAGE + ACTIVITY + "notice";

    public static final String ACTIVITY_ARTDETAIL = GROUP_HOME + ACTIVITY + "artDetail";
    public static final String ACTIVITY_MAIN_ART_DETAIL = GROUP_HOME + ACTIVITY + "main_art_detail";
    /**
     * This has the same name part as ACTIVITY_MAIN_ART_GROUP_DETAIL below but a different group.
     * This path is "/home/activity_main_group_detail" and that one is
     * "/main/activity_main_group_detail", so they are two distinct routes.
     */
    public static final String ACTIVITY_MAIN_GROUP_DETAIL = GROUP_HOME + ACTIVITY + "main_group_detail";
    public static final String ACTIVITY_MAIN_ART_GROUP_DETAIL = GROUP_MAIN + ACTIVITY + "main_group_detail";


    public static final String GROUP_ZENREFEN_ACTIVITY_CREATE = GROUP_ZENREFEN + ACTIVITY + "create";
    /**
     * Path is "/zenrefen/activity_serach". ARouter matches routes by exact string, so the target
     * must declare this spelling.
     */
    public static final String GROUP_ZENREFEN_ACTIVITY_SERACH = GROUP_ZENREFEN + ACTIVITY + "serach";
    public static final String GROUP_ZENREFEN_ACTIVITY_WORKINFO = GROUP_ZENREFEN + ACTIVITY + "workinfo";

    /**
     * Home fragments follow the same pattern, for example "/home/fragment_home_artist_info".
     */
    public static final String FRAGMENT_GROUP_HOME_ARTIST_INFO = GROUP_HOME + FRAGMENT + "home_artist_info";
    public static final String FRAGMENT_GROUP_HOME_ARTIST_VIDEO = GROUP_HOME + FRAGMENT + "home_artist_video";
    public static final String FRAGMENT_GROUP_HOME_ARTIST_DAILY = GROUP_HOME + FRAGMENT + "home_artist_daily";
    public static final String FRAGMENT_GROUP_HOME_ARTIST_MOVIE = GROUP_HOME + FRAGMENT + "home_artist_movie";
    public static final String FRAGMENT_GROUP_HOME_GROUP_INFO = GROUP_HOME + FRAGMENT + "home_group_info";

    /**
     * This is the only path built on the works group: "/works/fragment_work_recruit_list".
     */
    public static final String FRAGMENT_GROUP_WORK_RECRUIT_LIST = GROUP_WORKS + FRAGMENT + "work_recruit_list";
    /**
     * Although listed next to the works path, this is registered under "/home/" as
     * "/home/fragment_artist_list", and the group list as "/home/fragment_group_list".
     */
    public static final String FRAGMENT_GROUP_ARTIST_LIST = GROUP_HOME + FRAGMENT + "artist_list"; //艺人列表
    public static final String FRAGMENT_GROUP_LIST = GROUP_HOME + FRAGMENT + "group_list"; //艺团列表

}
