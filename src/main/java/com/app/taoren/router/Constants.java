/*
 * Shared compile-time constants: banner type strings, paging size, a request code, 0/1 flag pairs,
 * Intent extra and Bundle keys, publish and role type codes, module view codes and a result code.
 * As static final primitives and strings, their values are copied into each class that uses them
 * when it is compiled. A change therefore takes effect only after those classes are rebuilt. Keys
 * must match on the writing and reading side, while values only need to be distinct within the
 * field that stores them.
 */
package com.app.taoren.router;

/**
 * 常量值
 */
public class Constants {

    /*
    * 首页首页
    * */
    public static final String BANNER_TYPE_INDEX = "index";
    /*
    * 交流频道
    * */
    public static final String BANNER_TYPE_CHANNEL = "channel";

    //列表页请求分页默认每页条目数
    public static final int LIST_COUNTS_DEFAULT = 20;

    /**
     * ======================基础功能模块相关=============================
     */
    public static final int REQUEST_CODE_CITY = 20;     //城市选择页面的

    /**
     * ======================关注功能模块相关=============================
     */
    public static final int IS_SUBSCRIBE = 1;    //是否关注
    public static final int IS_UN_SUBSCRIBE = 0;    //是否取消关注

    /**
     * ======================首页功能模块相关=============================
     */
    //年龄-性别
    public static final int TAG_USER_MAN = 1;
    /**
     * Gender codes are man 1 and woman 0; any other value matches neither constant.
     */
    public static final int TAG_USER_WOMAN = 0;

    //列表页相关条目
    public static final String SORT_KEY_COUNTRY = "country";    //大地区
    /**
     * The key string is spelled "provice", and every reader and writer of this sort key must use
     * that same spelling.
     */
    public static final String SORT_KEY_PROVICE = "provice";    //省
    public static final String SORT_KEY_CITY = "city";    //城市

    //演唱会相关
    public static final String SONG_TYPE_KEY_TOPIC = "TOPIC"; //话题
    public static final int SING_JOIN_TYPE_DEFAULT = 0;   //未报名
    public static final int SING_JOIN_TYPE_SUCCESS = 1;   //已报名

    //状态
    public static final int IS_HOME_TYPE_DEFAULT = 0;   //首页精选不选
    public static final int IS_NO_HOME_TYPE = 1;   //非首页精选

    /**
     * ======================首页功能模块相关=============================
     */

    /**
     * =====================Intent_Extra===============================
     */
    public static final String INTENT_EXTRA_USER_INFO = "userInfo";

    //艺人相关
    public static final String INTENT_EXTRA_TYPE = "type";    //区分艺人/艺团
    /**
     * These keys are short and generic. An Intent holds one value per key, so putting a second
     * value under "id" or "type" replaces the first.
     */
    public static final String INTENT_EXTRA_ID = "id";
    public static final String INTENT_EXTRA_ITEM_ID = "itemId";
    public static final String INTENT_EXTRA_ACCOM = "accom";
    public static final String INTENT_EXTRA_SCORE = "score";
    public static final String INTENT_EXTRA_AUDIO = "audio";


    /**
     * =====================Intent_Extra===============================
     */

    /**
     * ===================Fragment_args===============================
     */
    public static final String BUNDLE_KEY_POSITION = "position";
    public static final String BUNDLE_KEY_TITLE = "title";
    public static final String BUNDLE_KEY_URL = "url";
    public static final String BUNDLE_KEY_DATA = "data";
    /**
     * This is just the string "show_select_city" and works as a key in an Intent extra or a
     * fragment argument Bundle alike.
     */
    public static final String INTENT_EXTRA_SHOW_SELECT_CITY = "show_select_city";
    /**
     * ===================Fragment_args===============================
     */

    public static final String INTENT_EXTRA_SOURCE = "source";

    //首页界面过滤 搜索的 城市
    public static final String INTENT_EXTRA_AREA = "area";

    public final static String INTENT_EXTRA_KEY_SHOW_SONG_MODE = "show_song_mode"; //演唱会布局格式

    //参演相关 查看不能编辑
    public static final int IS_EDIT_YES = 1;   //可编辑
    public static final int IS_EDIT_NOT = 0;   //不可编辑
    public static final String INTENT_EXTRA_IS_EDIT = "isEdit";

    /**
     * PUBLISH ROLE TYPE
     */
    public static final String INTENT_EXTRA_TYPE_PUBLISH = "publish_type";
    /**
     * These two flags share the value 1 with the identity codes below, so a stored int alone does
     * not tell which set it came from.
     */
    public static final int TYPE_TYPE_PUBLISH_IS_SHOW = 1; //转演出
    public static final int TYPE_TYPE_PUBLISH_IS_DAILY = 0; //不转演出


    //身份
    public static final int TYPE_TYPE_PUBLISH_ARTIST_PERFORM = 1;
    /**
     * Identity codes run from 1 to 6 without gaps; 0 belongs to none of them.
     */
    public static final int TYPE_TYPE_PUBLISH_ARTIST_DAILY = 2;
    public static final int TYPE_TYPE_PUBLISH_GROUP_PERFORM = 3;
    public static final int TYPE_TYPE_PUBLISH_GROUP_DAILY = 4;
    public static final int TYPE_TYPE_PUBLISH_TOURIST_DAILY = 5;
    public static final int TYPE_TYPE_PUBLISH_ARTIST_MOVIE = 6;


    /**
     * MODULE VIEW
     */
    public static final String INTENT_EXTRA_TYPE_ROLE = "role_type";
    //角色类型
    public static final int TYPE_ROLE_TOURIST = 0; //游客
    /**
     * Role codes run from 0 to 4.
     */
    public static final int TYPE_ROLE_USER_ART = 1;    //艺人化
    public static final int TYPE_ROLE_USER_GROUP = 2;     //舞者化
    public static final int TYPE_ROLE_HOME_ART = 3;    //非手机用户艺人化
    public static final int TYPE_ROLE_HOME_GROUP = 4;     //非手机用户舞者化

    public static final int MODULE_VIEW_TOURIST = 0;
    public static final int MODULE_VIEW_USER_ARTIST = 1;
    public static final int MODULE_VIEW_USER_GROUP = 2;
    /**
     * Module view codes reuse 0, 1 and 2 from the role codes but jump to 11 and 21. Role 3 and
     * role 4 therefore have no module view constant of equal value, and a role code cannot stand
     * in for a view code without mapping.
     */
    public static final int MODULE_VIEW_HOME_ARTIST = 11;
    public static final int MODULE_VIEW_HOME_GROUP = 21;


    /**
     * RESULT
     */
    public static final int RESULT_FINISH = 0x201;
}
