package io.sentry.android;

public final class R {
  private R() {}

  public static final class anim {
    public static int fragment_fast_out_extra_slow_in = 2130772001;

    private anim() {}
  }

  public static final class animator {
    public static int fragment_close_enter = 2130837507;
    public static int fragment_close_exit = 2130837508;
    public static int fragment_fade_enter = 2130837509;
    public static int fragment_fade_exit = 2130837510;
    public static int fragment_open_enter = 2130837511;
    public static int fragment_open_exit = 2130837512;

    private animator() {}
  }

  public static final class attr {
    public static int alpha = 2130968629;
    public static int font = 2130969080;
    public static int fontProviderAuthority = 2130969082;
    public static int fontProviderCerts = 2130969083;
    public static int fontProviderFetchStrategy = 2130969084;
    public static int fontProviderFetchTimeout = 2130969085;
    public static int fontProviderPackage = 2130969086;
    public static int fontProviderQuery = 2130969087;
    public static int fontStyle = 2130969089;
    public static int fontVariationSettings = 2130969090;
    public static int fontWeight = 2130969091;
    public static int ttcIndex = 2130969858;

    private attr() {}
  }

  public static final class color {
    public static int androidx_core_ripple_material_light = 2131099675;
    public static int androidx_core_secondary_text_default_material_light = 2131099676;
    public static int notification_action_color_filter = 2131100284;
    public static int notification_icon_bg_color = 2131100285;
    public static int ripple_material_light = 2131100299;
    public static int secondary_text_default_material_light = 2131100304;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 2131165293;
    public static int compat_button_inset_vertical_material = 2131165294;
    public static int compat_button_padding_horizontal_material = 2131165295;
    public static int compat_button_padding_vertical_material = 2131165296;
    public static int compat_control_corner_material = 2131165297;
    public static int compat_notification_large_icon_max_height = 2131165298;
    public static int compat_notification_large_icon_max_width = 2131165299;
    public static int notification_action_icon_size = 2131165775;
    public static int notification_action_text_size = 2131165776;
    public static int notification_big_circle_margin = 2131165777;
    public static int notification_content_margin_start = 2131165778;
    public static int notification_large_icon_height = 2131165779;
    public static int notification_large_icon_width = 2131165780;
    public static int notification_main_column_padding_top = 2131165781;
    public static int notification_media_narrow_margin = 2131165782;
    public static int notification_right_icon_size = 2131165783;
    public static int notification_right_side_padding_top = 2131165784;
    public static int notification_small_icon_background_padding = 2131165785;
    public static int notification_small_icon_size_as_large = 2131165786;
    public static int notification_subtext_size = 2131165787;
    public static int notification_top_pad = 2131165788;
    public static int notification_top_pad_large_text = 2131165789;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background = 2131231084;
    public static int notification_bg = 2131231085;
    public static int notification_bg_low = 2131231086;
    public static int notification_bg_low_normal = 2131231087;
    public static int notification_bg_low_pressed = 2131231088;
    public static int notification_bg_normal = 2131231089;
    public static int notification_bg_normal_pressed = 2131231090;
    public static int notification_icon_background = 2131231091;
    public static int notification_template_icon_bg = 2131231092;
    public static int notification_template_icon_low_bg = 2131231093;
    public static int notification_tile_bg = 2131231094;
    public static int notify_panel_notification_icon_bg = 2131231095;

    private drawable() {}
  }

  public static final class id {
    public static int accessibility_action_clickable_span = 2131361809;
    public static int accessibility_custom_action_0 = 2131361810;
    public static int accessibility_custom_action_1 = 2131361811;
    public static int accessibility_custom_action_10 = 2131361812;
    public static int accessibility_custom_action_11 = 2131361813;
    public static int accessibility_custom_action_12 = 2131361814;
    public static int accessibility_custom_action_13 = 2131361815;
    public static int accessibility_custom_action_14 = 2131361816;
    public static int accessibility_custom_action_15 = 2131361817;
    public static int accessibility_custom_action_16 = 2131361818;
    public static int accessibility_custom_action_17 = 2131361819;
    public static int accessibility_custom_action_18 = 2131361820;
    public static int accessibility_custom_action_19 = 2131361821;
    public static int accessibility_custom_action_2 = 2131361822;
    public static int accessibility_custom_action_20 = 2131361823;
    public static int accessibility_custom_action_21 = 2131361824;
    public static int accessibility_custom_action_22 = 2131361825;
    public static int accessibility_custom_action_23 = 2131361826;
    public static int accessibility_custom_action_24 = 2131361827;
    public static int accessibility_custom_action_25 = 2131361828;
    public static int accessibility_custom_action_26 = 2131361829;
    public static int accessibility_custom_action_27 = 2131361830;
    public static int accessibility_custom_action_28 = 2131361831;
    public static int accessibility_custom_action_29 = 2131361832;
    public static int accessibility_custom_action_3 = 2131361833;
    public static int accessibility_custom_action_30 = 2131361834;
    public static int accessibility_custom_action_31 = 2131361835;
    public static int accessibility_custom_action_4 = 2131361836;
    public static int accessibility_custom_action_5 = 2131361837;
    public static int accessibility_custom_action_6 = 2131361838;
    public static int accessibility_custom_action_7 = 2131361839;
    public static int accessibility_custom_action_8 = 2131361840;
    public static int accessibility_custom_action_9 = 2131361841;
    public static int action_container = 2131361854;
    public static int action_divider = 2131361862;
    public static int action_image = 2131361886;
    public static int action_text = 2131361914;
    public static int actions = 2131361916;
    public static int async = 2131361939;
    public static int blocking = 2131361958;
    public static int chronometer = 2131362024;
    public static int dialog_button = 2131362103;
    public static int forever = 2131362212;
    public static int fragment_container_view_tag = 2131362218;
    public static int icon = 2131362304;
    public static int icon_group = 2131362306;
    public static int info = 2131362321;
    public static int italic = 2131362327;
    public static int line1 = 2131362356;
    public static int line3 = 2131362357;
    public static int normal = 2131362464;
    public static int notification_background = 2131362466;
    public static int notification_main_column = 2131362467;
    public static int notification_main_column_container = 2131362468;
    public static int right_icon = 2131362549;
    public static int right_side = 2131362550;
    public static int special_effects_controller_view_tag = 2131362639;
    public static int tag_accessibility_actions = 2131362687;
    public static int tag_accessibility_clickable_spans = 2131362688;
    public static int tag_accessibility_heading = 2131362689;
    public static int tag_accessibility_pane_title = 2131362690;
    public static int tag_screen_reader_focusable = 2131362694;
    public static int tag_transition_group = 2131362696;
    public static int tag_unhandled_key_event_manager = 2131362697;
    public static int tag_unhandled_key_listeners = 2131362698;
    public static int text = 2131362708;
    public static int text2 = 2131362709;
    public static int time = 2131362732;
    public static int title = 2131362736;
    public static int view_tree_lifecycle_owner = 2131362788;
    public static int view_tree_saved_state_registry_owner = 2131362790;
    public static int view_tree_view_model_store_owner = 2131362791;
    public static int visible_removing_fragment_view_tag = 2131362793;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 2131427385;

    private integer() {}
  }

  public static final class layout {
    public static int custom_dialog = 2131558445;
    public static int notification_action = 2131558591;
    public static int notification_action_tombstone = 2131558592;
    public static int notification_template_custom_big = 2131558599;
    public static int notification_template_icon_group = 2131558600;
    public static int notification_template_part_chronometer = 2131558604;
    public static int notification_template_part_time = 2131558605;

    private layout() {}
  }

  public static final class string {
    public static int status_bar_notification_info_overflow = 2131886527;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 2131952140;
    public static int TextAppearance_Compat_Notification_Info = 2131952141;
    public static int TextAppearance_Compat_Notification_Line2 = 2131952143;
    public static int TextAppearance_Compat_Notification_Time = 2131952146;
    public static int TextAppearance_Compat_Notification_Title = 2131952148;
    public static int Widget_Compat_NotificationActionContainer = 2131952493;
    public static int Widget_Compat_NotificationActionText = 2131952494;

    private style() {}
  }

  public static final class styleable {
    public static int ColorStateListItem_alpha = 3;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 0;
    public static int ColorStateListItem_android_lStar = 2;
    public static int ColorStateListItem_lStar = 4;
    public static int FontFamilyFont_android_font = 0;
    public static int FontFamilyFont_android_fontStyle = 2;
    public static int FontFamilyFont_android_fontVariationSettings = 4;
    public static int FontFamilyFont_android_fontWeight = 1;
    public static int FontFamilyFont_android_ttcIndex = 3;
    public static int FontFamilyFont_font = 5;
    public static int FontFamilyFont_fontStyle = 6;
    public static int FontFamilyFont_fontVariationSettings = 7;
    public static int FontFamilyFont_fontWeight = 8;
    public static int FontFamilyFont_ttcIndex = 9;
    public static int FontFamily_fontProviderAuthority = 0;
    public static int FontFamily_fontProviderCerts = 1;
    public static int FontFamily_fontProviderFetchStrategy = 2;
    public static int FontFamily_fontProviderFetchTimeout = 3;
    public static int FontFamily_fontProviderPackage = 4;
    public static int FontFamily_fontProviderQuery = 5;
    public static int FontFamily_fontProviderSystemFontFamily = 6;
    public static int FragmentContainerView_android_name = 0;
    public static int FragmentContainerView_android_tag = 1;
    public static int Fragment_android_id = 1;
    public static int Fragment_android_name = 0;
    public static int Fragment_android_tag = 2;
    public static int GradientColorItem_android_color = 0;
    public static int GradientColorItem_android_offset = 1;
    public static int GradientColor_android_centerColor = 7;
    public static int GradientColor_android_centerX = 3;
    public static int GradientColor_android_centerY = 4;
    public static int GradientColor_android_endColor = 1;
    public static int GradientColor_android_endX = 10;
    public static int GradientColor_android_endY = 11;
    public static int GradientColor_android_gradientRadius = 5;
    public static int GradientColor_android_startColor = 0;
    public static int GradientColor_android_startX = 8;
    public static int GradientColor_android_startY = 9;
    public static int GradientColor_android_tileMode = 6;
    public static int GradientColor_android_type = 2;
    public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968629, 2130969198};
    public static int[] FontFamily = {2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088};
    public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969080, 2130969089, 2130969090, 2130969091, 2130969858};
    public static int[] Fragment = {16842755, 16842960, 16842961};
    public static int[] FragmentContainerView = {16842755, 16842961};
    public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] GradientColorItem = {16843173, 16844052};

    private styleable() {}
  }
}
