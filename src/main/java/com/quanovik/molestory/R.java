package com.quanovik.molestory;

public final class R {

    public static final class color {
        public static final int black = 2130771968;
        public static final int purple_200 = 2130771969;
        public static final int purple_500 = 2130771970;
        public static final int purple_700 = 2130771971;
        public static final int teal_200 = 2130771972;
        public static final int teal_700 = 2130771973;
        public static final int white = 2130771974;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837504;
        public static final int ic_launcher_round = 2130837505;
        public static final int qk_game_load01 = 2130837506;
        public static final int qk_game_load02 = 2130837507;
        public static final int qk_game_load03 = 2130837508;
        public static final int qk_game_load04 = 2130837509;
        public static final int qk_game_load05 = 2130837510;
        public static final int qk_game_load06 = 2130837511;
        public static final int qk_game_load07 = 2130837512;
        public static final int qk_game_load08 = 2130837513;
        public static final int qk_game_loadbg = 2130837514;
        public static final int qk_game_loading = 2130837515;

        private drawable() {
        }
    }

    public static final class id {
        public static final int qk_img_loading = 2130903040;
        public static final int unitySurfaceView = 2130903041;

        private id() {
        }
    }

    public static final class layout {
        public static final int qk_game_view_loading = 2130968576;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int app_icon = 2131034112;
        public static final int app_icon_round = 2131034113;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131099648;
        public static final int game_view_content_description = 2131099649;
        public static final int product_code = 2131099650;
        public static final int product_key = 2131099651;

        private string() {
        }
    }

    public static final class style {
        public static final int BaseUnityTheme = 2131165184;
        public static final int UnityThemeSelector = 2131165185;
        public static final int UnityThemeSelector_Translucent = 2131165186;
        public static final int qk_game_style_loading = 2131165187;

        private style() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2131230720;
        public static final int file_provider = 2131230721;
        public static final int network_security_config = 2131230722;

        private xml() {
        }
    }

    private R() {
    }
}
