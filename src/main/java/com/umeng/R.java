package com.umeng;

public final class R {

    private R() {}

    public static final class style {

        private style() {}

        public static final int Theme_UMDefault = 2131820931;
        public static final int umeng_socialize_popup_dialog = 2131821130;
    }

    public static final class string {

        private string() {}

        public static final int app_name = 2131755069;
        public static final int umeng_socialize_sharetodouban = 2131755599;
        public static final int umeng_socialize_sharetolinkin = 2131755600;
        public static final int umeng_socialize_sharetorenren = 2131755601;
        public static final int umeng_socialize_sharetosina = 2131755602;
        public static final int umeng_socialize_sharetotencent = 2131755603;
        public static final int umeng_socialize_sharetotwitter = 2131755604;
    }

    public static final class layout {

        private layout() {}

        public static final int socialize_share_menu_item = 2131493339;
        public static final int umeng_socialize_oauth_dialog = 2131493343;
        public static final int umeng_socialize_share = 2131493344;
    }

    public static final class id {

        private id() {}

        public static final int progress_bar_parent = 2131297319;
        public static final int root = 2131297410;
        public static final int socialize_image_view = 2131297541;
        public static final int socialize_text_view = 2131297542;
        public static final int umeng_back = 2131297821;
        public static final int umeng_del = 2131297822;
        public static final int umeng_image_edge = 2131297823;
        public static final int umeng_share_btn = 2131297824;
        public static final int umeng_share_icon = 2131297825;
        public static final int umeng_socialize_follow = 2131297826;
        public static final int umeng_socialize_follow_check = 2131297827;
        public static final int umeng_socialize_share_bottom_area = 2131297828;
        public static final int umeng_socialize_share_edittext = 2131297829;
        public static final int umeng_socialize_share_titlebar = 2131297830;
        public static final int umeng_socialize_share_word_num = 2131297831;
        public static final int umeng_socialize_titlebar = 2131297832;
        public static final int umeng_title = 2131297833;
        public static final int umeng_web_title = 2131297834;
        public static final int webView = 2131297922;
    }

    public static final class drawable {

        private drawable() {}

        public static final int umeng_socialize_back_icon = 2131231413;
        public static final int umeng_socialize_btn_bg = 2131231414;
        public static final int umeng_socialize_copy = 2131231415;
        public static final int umeng_socialize_copyurl = 2131231416;
        public static final int umeng_socialize_delete = 2131231417;
        public static final int umeng_socialize_edit_bg = 2131231418;
        public static final int umeng_socialize_menu_default = 2131231420;
        public static final int umeng_socialize_more = 2131231421;
        public static final int umeng_socialize_share_music = 2131231424;
        public static final int umeng_socialize_share_video = 2131231425;
        public static final int umeng_socialize_share_web = 2131231426;
    }
}
