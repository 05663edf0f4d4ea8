package com.selsatec.analytics.plugin;

public final class R {

    public static final class attr {
        public static final int buttonSize = 0x7f0100d1;
        public static final int colorScheme = 0x7f0100d2;
        public static final int scopeUris = 0x7f0100d3;
        public static final int circleCrop = 0x7f0100b9;
        public static final int imageAspectRatio = 0x7f0100b8;
        public static final int imageAspectRatioAdjust = 0x7f0100b7;
    }

    public static final class bool {
        public static final int phone = 0x7f080001;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f090072;
        public static final int common_google_signin_btn_text_dark_default = 0x7f090001;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f090002;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f090003;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f090004;
        public static final int common_google_signin_btn_text_light = 0x7f090073;
        public static final int common_google_signin_btn_text_light_default = 0x7f090005;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f090006;
        public static final int common_google_signin_btn_text_light_focused = 0x7f090007;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f090008;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f020071;
        public static final int common_google_signin_btn_icon_dark = 0x7f020072;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020073;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020074;
        public static final int common_google_signin_btn_icon_light = 0x7f020077;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020078;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020079;
        public static final int common_google_signin_btn_text_dark = 0x7f02007b;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02007c;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f02007d;
        public static final int common_google_signin_btn_text_light = 0x7f020080;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020081;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020082;
    }

    public static final class id {
        public static final int adjust_height = 0x7f0a001d;
        public static final int adjust_width = 0x7f0a001e;
        public static final int auto = 0x7f0a0027;
        public static final int dark = 0x7f0a0028;
        public static final int icon_only = 0x7f0a0024;
        public static final int light = 0x7f0a0029;
        public static final int none = 0x7f0a000e;
        public static final int standard = 0x7f0a0025;
        public static final int wide = 0x7f0a0026;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f0b0003;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 0x7f050029;
        public static final int common_google_play_services_enable_text = 0x7f05002a;
        public static final int common_google_play_services_enable_title = 0x7f05002b;
        public static final int common_google_play_services_install_button = 0x7f05002c;
        public static final int common_google_play_services_install_title = 0x7f05002e;
        public static final int common_google_play_services_notification_ticker = 0x7f050030;
        public static final int common_google_play_services_unknown_issue = 0x7f050031;
        public static final int common_google_play_services_unsupported_text = 0x7f050032;
        public static final int common_google_play_services_update_button = 0x7f050033;
        public static final int common_google_play_services_update_text = 0x7f050034;
        public static final int common_google_play_services_update_title = 0x7f050035;
        public static final int common_google_play_services_updating_text = 0x7f050036;
        public static final int common_google_play_services_wear_update_text = 0x7f050037;
        public static final int common_open_on_phone = 0x7f050038;
        public static final int common_signin_button_text = 0x7f050039;
        public static final int common_signin_button_text_long = 0x7f05003a;
    }

    public static final class styleable {
        public static final int[] LoadingImageView = {0x7f0100b7, 0x7f0100b8, 0x7f0100b9};
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int[] SignInButton = {0x7f0100d1, 0x7f0100d2, 0x7f0100d3};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
