package com.chaos.engine.js;

public final class R {

    public static final class attr {
        public static final int font = 2130903457;
        public static final int fontProviderAuthority = 2130903459;
        public static final int fontProviderCerts = 2130903460;
        public static final int fontProviderFetchStrategy = 2130903461;
        public static final int fontProviderFetchTimeout = 2130903462;
        public static final int fontProviderPackage = 2130903463;
        public static final int fontProviderQuery = 2130903464;
        public static final int fontStyle = 2130903466;
        public static final int fontWeight = 2130903468;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034350;
        public static final int notification_icon_bg_color = 2131034351;
        public static final int ripple_material_light = 2131034406;
        public static final int secondary_text_default_material_light = 2131034408;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099738;
        public static final int compat_button_inset_vertical_material = 2131099739;
        public static final int compat_button_padding_horizontal_material = 2131099740;
        public static final int compat_button_padding_vertical_material = 2131099741;
        public static final int compat_control_corner_material = 2131099742;
        public static final int notification_action_icon_size = 2131100073;
        public static final int notification_action_text_size = 2131100074;
        public static final int notification_big_circle_margin = 2131100075;
        public static final int notification_content_margin_start = 2131100076;
        public static final int notification_large_icon_height = 2131100077;
        public static final int notification_large_icon_width = 2131100078;
        public static final int notification_main_column_padding_top = 2131100079;
        public static final int notification_media_narrow_margin = 2131100080;
        public static final int notification_right_icon_size = 2131100081;
        public static final int notification_right_side_padding_top = 2131100082;
        public static final int notification_small_icon_background_padding = 2131100083;
        public static final int notification_small_icon_size_as_large = 2131100084;
        public static final int notification_subtext_size = 2131100085;
        public static final int notification_top_pad = 2131100086;
        public static final int notification_top_pad_large_text = 2131100087;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165395;
        public static final int notification_bg = 2131165396;
        public static final int notification_bg_low = 2131165397;
        public static final int notification_bg_low_normal = 2131165398;
        public static final int notification_bg_low_pressed = 2131165399;
        public static final int notification_bg_normal = 2131165400;
        public static final int notification_bg_normal_pressed = 2131165401;
        public static final int notification_icon_background = 2131165402;
        public static final int notification_template_icon_bg = 2131165403;
        public static final int notification_template_icon_low_bg = 2131165404;
        public static final int notification_tile_bg = 2131165405;
        public static final int notify_panel_notification_icon_bg = 2131165406;
    }

    public static final class id {
        public static final int action_container = 2131230784;
        public static final int action_divider = 2131230786;
        public static final int action_image = 2131230787;
        public static final int action_text = 2131230793;
        public static final int actions = 2131230795;
        public static final int async = 2131230818;
        public static final int blocking = 2131230843;
        public static final int chronometer = 2131230883;
        public static final int forever = 2131230990;
        public static final int icon = 2131231024;
        public static final int icon_group = 2131231025;
        public static final int info = 2131231049;
        public static final int italic = 2131231054;
        public static final int line1 = 2131231086;
        public static final int line3 = 2131231087;
        public static final int normal = 2131231192;
        public static final int notification_background = 2131231194;
        public static final int notification_main_column = 2131231197;
        public static final int notification_main_column_container = 2131231198;
        public static final int right_icon = 2131231302;
        public static final int right_side = 2131231303;
        public static final int text = 2131231402;
        public static final int text2 = 2131231403;
        public static final int time = 2131231424;
        public static final int title = 2131231425;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296285;
    }

    public static final class layout {
        public static final int notification_action = 2131427451;
        public static final int notification_action_tombstone = 2131427452;
        public static final int notification_template_custom_big = 2131427460;
        public static final int notification_template_icon_group = 2131427461;
        public static final int notification_template_part_chronometer = 2131427465;
        public static final int notification_template_part_time = 2131427466;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755346;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820989;
        public static final int TextAppearance_Compat_Notification_Info = 2131820990;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820992;
        public static final int TextAppearance_Compat_Notification_Time = 2131820995;
        public static final int TextAppearance_Compat_Notification_Title = 2131820997;
        public static final int Widget_Compat_NotificationActionContainer = 2131821233;
        public static final int Widget_Compat_NotificationActionText = 2131821234;
    }

    public static final class styleable {
        public static final int[] FontFamily = { 2130903459, 2130903460, 2130903461, 2130903462, 2130903463, 2130903464, 2130903465 };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int[] FontFamilyFont = {  };
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
    }

    public static final class xml {
        public static final int ind_file_paths = 2131951619;
    }
}
