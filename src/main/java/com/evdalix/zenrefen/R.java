package com.evdalix.zenrefen;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class style {
        public static final int Theme_UMDefault=2131689799;
        public static final int umeng_socialize_popup_dialog=2131689912;

        private style() {}
    }
    public static final class string {
        public static final int app_name=2131623966;
        public static final int umeng_socialize_sharetodouban=2131624455;
        public static final int umeng_socialize_sharetolinkin=2131624456;
        public static final int umeng_socialize_sharetorenren=2131624457;
        public static final int umeng_socialize_sharetosina=2131624458;
        public static final int umeng_socialize_sharetotencent=2131624459;
        public static final int umeng_socialize_sharetotwitter=2131624460;

        private string() {}
    }
    public static final class layout {
        public static final int socialize_share_menu_item=2131427603;
        public static final int umeng_socialize_oauth_dialog=2131427608;
        public static final int umeng_socialize_share=2131427609;

        private layout() {}
    }
    public static final class id {
        public static final int progress_bar_parent=2131296672;
        public static final int root=2131296921;
        public static final int socialize_image_view=2131296993;
        public static final int socialize_text_view=2131296994;
        public static final int umeng_back=2131297100;
        public static final int umeng_del=2131297101;
        public static final int umeng_image_edge=2131297102;
        public static final int umeng_share_btn=2131297103;
        public static final int umeng_share_icon=2131297104;
        public static final int umeng_socialize_follow=2131297105;
        public static final int umeng_socialize_follow_check=2131297106;
        public static final int umeng_socialize_share_bottom_area=2131297107;
        public static final int umeng_socialize_share_edittext=2131297108;
        public static final int umeng_socialize_share_titlebar=2131297109;
        public static final int umeng_socialize_share_word_num=2131297110;
        public static final int umeng_socialize_titlebar=2131297111;
        public static final int umeng_title=2131297112;
        public static final int umeng_web_title=2131297113;
        public static final int webView=2131297139;

        private id() {}
    }
    public static final class drawable {
        public static final int umeng_socialize_back_icon=2131231465;
        public static final int umeng_socialize_btn_bg=2131231466;
        public static final int umeng_socialize_copy=2131231467;
        public static final int umeng_socialize_copyurl=2131231468;
        public static final int umeng_socialize_delete=2131231469;
        public static final int umeng_socialize_edit_bg=2131231470;
        public static final int umeng_socialize_fav=2131231471;
        public static final int umeng_socialize_menu_default=2131231472;
        public static final int umeng_socialize_more=2131231473;
        public static final int umeng_socialize_qq=2131231474;
        public static final int umeng_socialize_qzone=2131231475;
        public static final int umeng_socialize_share_music=2131231476;
        public static final int umeng_socialize_share_video=2131231477;
        public static final int umeng_socialize_share_web=2131231478;
        public static final int umeng_socialize_sina=2131231479;
        public static final int umeng_socialize_wechat=2131231480;
        public static final int umeng_socialize_wxcircle=2131231481;

        private drawable() {}
    }
}
