package com.example.addiction;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 2130968582;
        public static int ic_launcher_foreground = 2130968583;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131230720;
        public static int ic_launcher_round = 2131230721;
    }

    public static final class string {
        private string() {}

        public static int accessibility_service_description = 2131296256;
        public static int accessibility_service_label = 2131296257;
        public static int app_name = 2131296261;
        public static int developer_details = 2131296273;
        public static int permission_explanation = 2131296346;
        public static int setup_choose_service = 2131296350;
        public static int setup_permission_reason = 2131296351;
        public static int setup_privacy_reason = 2131296352;
        public static int setup_return_to_app = 2131296353;
        public static int tempt_purpose = 2131296362;
        public static int why_tempt = 2131296365;
    }

    public static final class style {
        private style() {}

        public static int Theme_Addiction = 2131361801;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2131492864;
        public static int data_extraction_rules = 2131492865;
        public static int short_video_accessibility_service = 2131492866;
    }
}
