package com.zenlalin.michelthomasapp;

public final class R {

  private R() {}

  public static final class anim {
    public static int fade_in = 2130771999;

    public static int fade_out = 2130772000;

    public static int slide_in_from_bottom = 2130772011;

    public static int slide_in_from_left = 2130772012;

    public static int slide_in_from_right = 2130772013;

    public static int slide_out_to_bottom = 2130772014;

    public static int slide_out_to_left = 2130772015;

    public static int slide_out_to_right = 2130772016;

    private anim() {}
  }

  public static final class attr {
    public static int activeCardResource = 2130968615;

    public static int allTextViewColor = 2130968624;

    public static int backgroundColor = 2130968652;

    public static int cardElevation = 2130968721;

    public static int centerColor1 = 2130968737;

    public static int centerColor2 = 2130968738;

    public static int checkboxTitle = 2130968746;

    public static int color = 2130968811;

    public static int defaultCardResource = 2130968929;

    public static int disableEditText = 2130968949;

    public static int editHintTextView = 2130968980;

    public static int editTextView = 2130968985;

    public static int enableBottomLine = 2130968991;

    public static int enabledPassword = 2130968995;

    public static int endColor = 2130968996;

    public static int endProgress = 2130969003;

    public static int headingLbl = 2130969108;

    public static int headingLblVisibility = 2130969109;

    public static int hour = 2130969127;

    public static int icon = 2130969129;

    public static int iconResource = 2130969133;

    public static int isEditTextSavedEnabled = 2130969159;

    public static int leftImageButton = 2130969278;

    public static int leftImageButtonVisibility = 2130969279;

    public static int leftImageLbl = 2130969280;

    public static int leftImageLblVisibility = 2130969281;

    public static int lineSpacing = 2130969286;

    public static int lowerLeftTitleLbl = 2130969308;

    public static int lowerLeftTitleLblVisibility = 2130969309;

    public static int max = 2130969351;

    public static int minutes = 2130969372;

    public static int progress = 2130969492;

    public static int progressBackgroundColor = 2130969493;

    public static int progressBackgroundWidth = 2130969494;

    public static int progressColor = 2130969497;

    public static int progressWidth = 2130969499;

    public static int rightImageButton = 2130969522;

    public static int rightImageButtonVisibility = 2130969523;

    public static int rightTextLbl = 2130969524;

    public static int rightTextLblVisibility = 2130969525;

    public static int scratchDrawable = 2130969552;

    public static int scratchWidth = 2130969553;

    public static int second = 2130969560;

    public static int separator = 2130969571;

    public static int startColor = 2130969639;

    public static int startProgress = 2130969646;

    public static int subtitle = 2130969664;

    public static int tab_one = 2130969712;

    public static int tab_two = 2130969713;

    public static int tagHeight = 2130969714;

    public static int tagPaddingHorizontal = 2130969715;

    public static int tagTextSize = 2130969716;

    public static int text = 2130969722;

    public static int textColor = 2130969766;

    public static int textSize = 2130969784;

    public static int thumbColor = 2130969793;

    public static int thumbWidth = 2130969801;

    public static int titleLbl = 2130969815;

    public static int titleLblVisibility = 2130969816;

    public static int titleTextView = 2130969827;

    private attr() {}
  }

  public static final class bool {
    public static int isTablet = 2131034118;

    private bool() {}
  }

  public static final class color {
    public static int black = 2131099681;

    public static int bundle_color = 2131099692;

    public static int colorTransparent = 2131099700;

    public static int com_facebook_blue = 2131099701;

    public static int dialog_color = 2131099767;

    public static int dialog_default_color = 2131099768;

    public static int divider = 2131099773;

    public static int foundation_color = 2131099778;

    public static int intermediate_color = 2131099781;

    public static int language_builder_color = 2131099782;

    public static int learning_room_color = 2131099783;

    public static int mt_black = 2131100206;

    public static int mt_black_50pct = 2131100207;

    public static int mt_black_60pct = 2131100208;

    public static int mt_button_black = 2131100209;

    public static int mt_button_green = 2131100210;

    public static int mt_button_red = 2131100211;

    public static int mt_dark_blue = 2131100212;

    public static int mt_gray = 2131100213;

    public static int mt_gray_disabled = 2131100214;

    public static int mt_gray_light = 2131100215;

    public static int mt_gray_medium = 2131100216;

    public static int mt_gray_text = 2131100217;

    public static int mt_green = 2131100218;

    public static int mt_green_50pct = 2131100219;

    public static int mt_grey_hint = 2131100220;

    public static int mt_light_gray = 2131100221;

    public static int mt_light_purple = 2131100222;

    public static int mt_line_color = 2131100223;

    public static int mt_main_tab_background_color = 2131100224;

    public static int mt_red = 2131100225;

    public static int mt_red_50pct = 2131100226;

    public static int mt_tab_main = 2131100227;

    public static int mt_unique_dark_grey = 2131100228;

    public static int mt_unique_grey = 2131100229;

    public static int mt_white = 2131100230;

    public static int nactarine = 2131100282;

    public static int nactarine_light = 2131100283;

    public static int purple_200 = 2131100296;

    public static int splash_screen_color = 2131100307;

    public static int tab_light_color = 2131100314;

    public static int vocabulary_color = 2131100320;

    public static int white = 2131100321;

    private color() {}
  }

  public static final class dimen {
    public static int layout_padding_16dp = 2131165365;

    public static int main_padding_bottom = 2131165525;

    public static int mt_button_height_outlined = 2131165566;

    public static int mt_card_corner_radius = 2131165567;

    public static int mt_corner_radius = 2131165568;

    public static int mt_elevation = 2131165569;

    public static int mt_letterspacing = 2131165570;

    public static int mt_linespacing_extra = 2131165571;

    public static int mt_linespacing_multiplier = 2131165572;

    public static int mt_margin_fine = 2131165573;

    public static int mt_margin_normal = 2131165574;

    public static int mt_textsize_extra_large = 2131165575;

    public static int mt_textsize_large = 2131165576;

    public static int mt_textsize_medium = 2131165577;

    public static int mt_textsize_regular = 2131165578;

    public static int mt_textsize_small = 2131165579;

    public static int mt_textsize_thin = 2131165580;

    public static int preference_item_height = 2131165792;

    private dimen() {}
  }

  public static final class drawable {
    public static int about_mt = 2131230812;

    public static int achieve_a_lifelong_goal = 2131230813;

    public static int add = 2131230814;

    public static int age = 2131230815;

    public static int alarm_01 = 2131230816;

    public static int alarm_02 = 2131230817;

    public static int animating_progress_bar = 2131230818;

    public static int arrow_down_white = 2131230819;

    public static int arrow_right_gray = 2131230821;

    public static int arrow_up_white = 2131230822;

    public static int audio_player_checkbox = 2131230824;

    public static int audio_room_pause = 2131230825;

    public static int audio_room_play = 2131230826;

    public static int background_rounded_grey = 2131230829;

    public static int bg_background = 2131230830;

    public static int bg_bottom_sheet = 2131230831;

    public static int bg_charity_icon = 2131230832;

    public static int bg_course_selection = 2131230833;

    public static int bg_course_selection_screen = 2131230834;

    public static int bg_dashboard_view = 2131230835;

    public static int bg_flashcard_flip = 2131230836;

    public static int bg_footer_waiting_learning_room_dark = 2131230837;

    public static int bg_header_waiting_learning_room_dark = 2131230838;

    public static int bg_learning_room = 2131230839;

    public static int bg_menu_learning_room = 2131230840;

    public static int bg_menu_learning_room_dark = 2131230841;

    public static int bg_menu_learning_room_dark_normal = 2131230842;

    public static int bg_menu_learning_room_normal = 2131230843;

    public static int bg_menu_learning_room_selected = 2131230844;

    public static int bg_review_audio_flashcard = 2131230845;

    public static int bg_tab = 2131230846;

    public static int bg_theme = 2131230847;

    public static int bg_waiting_learning_room = 2131230848;

    public static int blue_hex = 2131230849;

    public static int bond_with_my_family = 2131230850;

    public static int career = 2131230859;

    public static int checkbox = 2131230860;

    public static int checkbox_course = 2131230861;

    public static int checkbox_course_session = 2131230862;

    public static int checkbox_green = 2131230863;

    public static int checkbox_green_selected = 2131230864;

    public static int checkbox_green_unselected = 2131230865;

    public static int checkbox_play_pause = 2131230866;

    public static int circle_blue = 2131230867;

    public static int circle_gray = 2131230868;

    public static int circle_light_blue = 2131230869;

    public static int circle_light_blue_transparent_10 = 2131230870;

    public static int circle_light_pink = 2131230871;

    public static int circle_pink = 2131230872;

    public static int circle_play_button = 2131230873;

    public static int circle_purple = 2131230874;

    public static int circle_transparent = 2131230875;

    public static int circle_transparent_gray_border = 2131230876;

    public static int circle_white = 2131230877;

    public static int circle_yellow = 2131230878;

    public static int community_scroll_down_line = 2131230921;

    public static int confident = 2131230922;

    public static int contribute_to_cross_cultural_understanding = 2131230923;

    public static int create_equity_for_marginalized_communities = 2131230924;

    public static int custom_password_toggl = 2131230925;

    public static int dashed_white_line = 2131230926;

    public static int default_pager_dot = 2131230927;

    public static int edit_text_error = 2131230933;

    public static int edittext_background_grey = 2131230934;

    public static int edittext_background_white = 2131230935;

    public static int expand_my_education_and_potential = 2131230936;

    public static int expand_my_identity = 2131230937;

    public static int eye = 2131230938;

    public static int eyeslash = 2131230939;

    public static int facebook = 2131230940;

    public static int faqs = 2131230941;

    public static int feel_cool_and_clever = 2131230942;

    public static int feel_more_connected_in_a_global_society = 2131230943;

    public static int flashcard_block_default = 2131230944;

    public static int flashcard_disabled = 2131230945;

    public static int flashcard_drawable = 2131230946;

    public static int flashcard_selected = 2131230947;

    public static int flashcard_unselected = 2131230948;

    public static int flashcards = 2131230949;

    public static int flip_image = 2131230950;

    public static int globesimple = 2131230951;

    public static int goals = 2131230952;

    public static int green_hex = 2131230955;

    public static int headphone = 2131230956;

    public static int hobby = 2131230957;

    public static int ic_arrowcounterclockwise = 2131230959;

    public static int ic_back_black = 2131230960;

    public static int ic_back_white = 2131230961;

    public static int ic_charity_amount_raised = 2131230962;

    public static int ic_charity_block = 2131230963;

    public static int ic_charity_header = 2131230964;

    public static int ic_charity_time_learning = 2131230965;

    public static int ic_checked = 2131230966;

    public static int ic_checked_green_blue = 2131230967;

    public static int ic_close_red = 2131230969;

    public static int ic_dashboard_mandla = 2131230970;

    public static int ic_dashboard_phrases = 2131230971;

    public static int ic_drophalf = 2131230972;

    public static int ic_eclipse_green_outline = 2131230973;

    public static int ic_eclipse_white = 2131230974;

    public static int ic_eclipse_white_outline = 2131230975;

    public static int ic_flashcard_completed = 2131230976;

    public static int ic_flashcard_disabled = 2131230977;

    public static int ic_flashcard_review_audio = 2131230978;

    public static int ic_info_white = 2131230979;

    public static int ic_language = 2131230981;

    public static int ic_launcher_background = 2131230982;

    public static int ic_launcher_foreground = 2131230983;

    public static int ic_lotus = 2131230984;

    public static int ic_mandala_black = 2131230988;

    public static int ic_menu_charity = 2131230989;

    public static int ic_menu_charity_normal = 2131230990;

    public static int ic_menu_charity_selected = 2131230991;

    public static int ic_menu_dashboard = 2131230992;

    public static int ic_menu_dashboard_normal = 2131230993;

    public static int ic_menu_dashboard_selected = 2131230994;

    public static int ic_menu_flashcard = 2131230995;

    public static int ic_menu_flashcard_normal = 2131230996;

    public static int ic_menu_flashcard_selected = 2131230997;

    public static int ic_menu_learning_room_selected = 2131230998;

    public static int ic_menu_phrase_list_normal = 2131230999;

    public static int ic_menu_phrase_list_selected = 2131231000;

    public static int ic_menu_phraselist = 2131231001;

    public static int ic_mini_clock_black = 2131231002;

    public static int ic_mini_clock_green = 2131231003;

    public static int ic_notification = 2131231008;

    public static int ic_pause_learning_room = 2131231009;

    public static int ic_pause_recording = 2131231010;

    public static int ic_pause_white_small = 2131231011;

    public static int ic_phrase_list_selector = 2131231012;

    public static int ic_play_audio = 2131231013;

    public static int ic_play_pause_white_small = 2131231014;

    public static int ic_play_white_small = 2131231015;

    public static int ic_playpause_learning_room = 2131231016;

    public static int ic_review_audio = 2131231017;

    public static int ic_scroll_down = 2131231018;

    public static int ic_smile_black = 2131231019;

    public static int ic_start_recording = 2131231020;

    public static int ic_tab_indicator = 2131231021;

    public static int ic_unchecked = 2131231022;

    public static int increase_my_empathy_and_understanding = 2131231023;

    public static int info = 2131231024;

    public static int learn_my_heritage_language = 2131231025;

    public static int list = 2131231026;

    public static int listening = 2131231027;

    public static int live_in_a_foreign_country = 2131231028;

    public static int logout = 2131231029;

    public static int lotus = 2131231030;

    public static int main_tab_indicator = 2131231039;

    public static int meet_the_love_of_my_life = 2131231050;

    public static int mobile_smile = 2131231060;

    public static int mt_button_outlined_black = 2131231061;

    public static int mt_button_outlined_green = 2131231062;

    public static int mt_button_outlined_red = 2131231063;

    public static int mt_button_rounded = 2131231064;

    public static int mt_button_rounded_blue = 2131231065;

    public static int mt_button_rounded_disabled = 2131231066;

    public static int mt_button_rounded_facebook = 2131231067;

    public static int mt_button_rounded_green = 2131231068;

    public static int mt_gradient = 2131231069;

    public static int mt_logo_dark_green = 2131231070;

    public static int mt_logo_dark_green2 = 2131231071;

    public static int mt_splash_screen_logo = 2131231072;

    public static int orange_hex = 2131231096;

    public static int pink_hex = 2131231097;

    public static int preferences = 2131231099;

    public static int privacy = 2131231100;

    public static int rate_the_app = 2131231101;

    public static int round_rect_nectarine = 2131231102;

    public static int rounded_black = 2131231103;

    public static int selected_pager_dot = 2131231105;

    public static int sent_email = 2131231106;

    public static int settings = 2131231107;

    public static int shadow_charity_community = 2131231108;

    public static int shadow_charity_community_bottom = 2131231109;

    public static int shadow_main_tab = 2131231110;

    public static int shadow_white = 2131231111;

    public static int shoppingcartsimple = 2131231112;

    public static int slow_down_my_brain_aging_process = 2131231113;

    public static int style1 = 2131231114;

    public static int style2 = 2131231115;

    public static int submit_a_question = 2131231116;

    public static int switch_off = 2131231117;

    public static int switch_on = 2131231118;

    public static int switch_toggle_blue = 2131231119;

    public static int tab_layout_button_background = 2131231120;

    public static int tab_layout_button_left_background = 2131231121;

    public static int tab_layout_button_right_background = 2131231122;

    public static int tab_layout_button_text_color = 2131231123;

    public static int tab_pager_selector = 2131231124;

    public static int target = 2131231125;

    public static int terms_and_conditions = 2131231126;

    public static int thumbs_up = 2131231129;

    public static int travel = 2131231132;

    public static int user = 2131231133;

    public static int volunteer_for_a_cause_i_believe_in = 2131231134;

    public static int watch_foreign_films_without_subtitles = 2131231135;

    public static int white_hex = 2131231136;

    public static int white_mandela = 2131231137;

    private drawable() {}
  }

  public static final class font {
    public static int lato = 2131296256;

    public static int lato_black = 2131296257;

    public static int lato_black_italic = 2131296258;

    public static int lato_bold = 2131296259;

    public static int lato_bold_italic = 2131296260;

    public static int lato_italic = 2131296261;

    public static int lato_light = 2131296262;

    public static int lato_light_italic = 2131296263;

    public static int lato_regular = 2131296264;

    public static int lato_thin = 2131296265;

    public static int lato_thin_italic = 2131296266;

    public static int neuzeitgro = 2131296267;

    public static int neuzeitgro_bold = 2131296268;

    private font() {}
  }

  public static final class id {
    public static int aboutApp = 2131361806;

    public static int aboutLbl = 2131361807;

    public static int accountLbl = 2131361842;

    public static int action_courseDownloaderFragment_to_goalScreenFragment = 2131361856;

    public static int action_courseSelectionScreenFragment_to_goalScreenFragment = 2131361857;

    public static int action_createAccountFragment_to_ageVerificationFragment = 2131361858;

    public static int action_createAccountFragment_to_mtSignInFragment = 2131361859;

    public static int action_detailFragment_to_datePickerFragment = 2131361860;

    public static int action_detailFragment_to_resetPasswordFragment = 2131361861;

    public static int action_faqListFragment_to_faqLoadDataFragment = 2131361863;

    public static int action_flipCard_to_reviewAudioFragment = 2131361864;

    public static int action_forgetPasswordFragment_to_forgetConfirmationFragment = 2131361865;

    public static int action_global_authentication = 2131361866;

    public static int action_global_browserFragment = 2131361867;

    public static int action_global_courseDownloaderFragment = 2131361868;

    public static int action_global_factoidFragment = 2131361869;

    public static int action_global_mtSignInFragment = 2131361870;

    public static int action_global_themeModeFragment = 2131361871;

    public static int action_global_to_charityListFragment = 2131361872;

    public static int action_global_to_datePickerFragment = 2131361873;

    public static int action_global_to_languageChoice = 2131361874;

    public static int action_global_to_settingsFragment = 2131361875;

    public static int action_goalPreferenceFragment_to_goalQuestionFourFragment = 2131361876;

    public static int action_goalPreferenceFragment_to_goalQuestionOneFragment = 2131361877;

    public static int action_goalPreferenceFragment_to_goalQuestionThreeFragment = 2131361878;

    public static int action_goalPreferenceFragment_to_goalQuestionTwoFragment = 2131361879;

    public static int action_goalPreferenceFragment_to_remindersFragment = 2131361880;

    public static int action_goalScreenFragment_to_createAccountFragment = 2131361881;

    public static int action_goalScreenFragment_to_goalsQuestionsFragment = 2131361882;

    public static int action_goalsQuestionsFragment_to_addRemindersFragment = 2131361883;

    public static int action_goalsQuestionsFragment_to_createAccountFragment = 2131361884;

    public static int action_goalsQuestionsFragment_to_mtLoginMainFragment = 2131361885;

    public static int action_languageChoiceFragment_to_courseSelectionScreenFragment = 2131361887;

    public static int action_mainFeatureScreenFragment_to_languageChoiceFragment = 2131361888;

    public static int action_mainFeatureScreenFragment_to_mtLoginMainFragment = 2131361889;

    public static int action_main_to_flipCardViewPagerFragment = 2131361890;

    public static int action_main_to_goalQuestionThreeFragment = 2131361891;

    public static int action_main_to_goalQuestionTwoFragment = 2131361892;

    public static int action_main_to_my_goal = 2131361893;

    public static int action_main_to_reviewAudioFragment = 2131361894;

    public static int action_main_to_themeModeFragment = 2131361895;

    public static int action_main_to_waitLearningRoomFragment = 2131361896;

    public static int action_mtLoginMainFragment_to_createAccountFragment = 2131361902;

    public static int action_mtSignInFragment_to_forgetPasswordFragment = 2131361903;

    public static int action_mtSignInFragment_to_languageChoiceFragment = 2131361904;

    public static int action_preferenceFragment_to_remindersFragment = 2131361905;

    public static int action_remindersFragment_to_addRemindersFragment = 2131361906;

    public static int action_settingsFragment_to_detailFragment = 2131361907;

    public static int action_settingsFragment_to_faqListFragment = 2131361908;

    public static int action_settingsFragment_to_goalPreferenceFragment = 2131361909;

    public static int action_settingsFragment_to_languageChoiceFragment = 2131361910;

    public static int action_settingsFragment_to_preferenceFragment = 2131361911;

    public static int action_splashFragment_to_mainFeatureScreenFragment = 2131361912;

    public static int action_splashFragment_to_mainFragment = 2131361913;

    public static int action_waitLearningRoomFragment_to_learningRoomFragment = 2131361915;

    public static int addRemindersFragment = 2131361919;

    public static int ageVerificationFragment = 2131361922;

    public static int alarmPickerView = 2131361923;

    public static int am = 2131361929;

    public static int amountBlock = 2131361930;

    public static int arrowImageView = 2131361937;

    public static int audioProgressBar = 2131361940;

    public static int backImageButton = 2131361946;

    public static int background1 = 2131361947;

    public static int background2 = 2131361948;

    public static int backgroundView = 2131361949;

    public static int bgBtnPlayPause = 2131361955;

    public static int bgTabLearningRoom = 2131361956;

    public static int bgTheme = 2131361957;

    public static int bottomButtonLayouts = 2131361961;

    public static int bottomLine = 2131361962;

    public static int browserFragment = 2131361968;

    public static int btnInfo = 2131361974;

    public static int btnPlayRecord = 2131361975;

    public static int button = 2131361976;

    public static int cardPhrase = 2131361982;

    public static int cardTextView = 2131361983;

    public static int cardView = 2131361984;

    public static int cardViewAbout = 2131361985;

    public static int cardViewAccount = 2131361986;

    public static int cardViewAppStore = 2131361987;

    public static int cardViewCourse = 2131361988;

    public static int cardViewDeleteAccount = 2131361989;

    public static int cardViewLogout = 2131361990;

    public static int cardViewPreference = 2131361991;

    public static int cardViewProfileDetail = 2131361992;

    public static int cardview = 2131361993;

    public static int charityBlock = 2131362003;

    public static int charityHexImage = 2131362004;

    public static int charityIcon = 2131362005;

    public static int charityListFragment = 2131362006;

    public static int charityPager = 2131362007;

    public static int charityPointTextView = 2131362008;

    public static int charityTitleTextview = 2131362009;

    public static int chart = 2131362010;

    public static int chartView = 2131362011;

    public static int checkBox = 2131362012;

    public static int checkBox1 = 2131362013;

    public static int checkBox2 = 2131362014;

    public static int checkBox3 = 2131362015;

    public static int checkBox4 = 2131362016;

    public static int circleImageView = 2131362025;

    public static int clickeable = 2131362028;

    public static int confirmButton = 2131362045;

    public static int confirmEmail = 2131362046;

    public static int confirmPassword = 2131362047;

    public static int courseCheckBox = 2131362059;

    public static int courseDownloaderFragment = 2131362060;

    public static int courseLbl = 2131362061;

    public static int courseList = 2131362062;

    public static int courseProgress = 2131362063;

    public static int courseSelectionScreenFragment = 2131362064;

    public static int courseWidgetListener = 2131362065;

    public static int cp_bg_view = 2131362066;

    public static int cp_cardview = 2131362067;

    public static int cp_pbar = 2131362068;

    public static int cp_title = 2131362069;

    public static int cp_view = 2131362070;

    public static int createAccountFragment = 2131362071;

    public static int createAccountTextView = 2131362072;

    public static int currentPassword = 2131362073;

    public static int customDropdown = 2131362076;

    public static int dashboard = 2131362080;

    public static int date = 2131362081;

    public static int dateOfBirth = 2131362082;

    public static int datePickerFragment = 2131362083;

    public static int deleteAccount = 2131362089;

    public static int descriptionTextView = 2131362092;

    public static int descriptiontextView = 2131362093;

    public static int detailFragment = 2131362099;

    public static int dialogDescription = 2131362101;

    public static int dialogTitle = 2131362102;

    public static int divider = 2131362112;

    public static int dob = 2131362113;

    public static int doneButton = 2131362114;

    public static int downloadPercentage = 2131362115;

    public static int dropdownCheckbox = 2131362125;

    public static int dropdownImageView = 2131362126;

    public static int dropdownOverlayView = 2131362127;

    public static int dropdownTitle = 2131362128;

    public static int dropdownTitleLbl = 2131362129;

    public static int editText = 2131362137;

    public static int edtDob = 2131362141;

    public static int edtEmail = 2131362142;

    public static int edtFirstName = 2131362143;

    public static int edtLastName = 2131362144;

    public static int edtPassword = 2131362145;

    public static int edtUserName = 2131362146;

    public static int eight = 2131362147;

    public static int email = 2131362149;

    public static int emptyTextView = 2131362150;

    public static int facebookButton = 2131362159;

    public static int factoidFragment = 2131362160;

    public static int fadingEdgeBottom = 2131362162;

    public static int fadingEdgeLeft = 2131362163;

    public static int fadingEdgeRight = 2131362164;

    public static int fadingEdgeTop = 2131362165;

    public static int faqListFragment = 2131362166;

    public static int faqLoadDataFragment = 2131362167;

    public static int firstName = 2131362172;

    public static int five = 2131362178;

    public static int flashCardProgression = 2131362180;

    public static int flashCardProgressionLbl = 2131362181;

    public static int flashCardTitle = 2131362182;

    public static int flashcardProgressView = 2131362183;

    public static int flipCardViewPagerFragment = 2131362185;

    public static int flipImage = 2131362186;

    public static int footer1 = 2131362188;

    public static int footer10 = 2131362189;

    public static int footer11 = 2131362190;

    public static int footer12 = 2131362191;

    public static int footer13 = 2131362192;

    public static int footer14 = 2131362193;

    public static int footer15 = 2131362194;

    public static int footer16 = 2131362195;

    public static int footer17 = 2131362196;

    public static int footer18 = 2131362197;

    public static int footer19 = 2131362198;

    public static int footer2 = 2131362199;

    public static int footer20 = 2131362200;

    public static int footer21 = 2131362201;

    public static int footer22 = 2131362202;

    public static int footer23 = 2131362203;

    public static int footer24 = 2131362204;

    public static int footer3 = 2131362205;

    public static int footer4 = 2131362206;

    public static int footer5 = 2131362207;

    public static int footer6 = 2131362208;

    public static int footer7 = 2131362209;

    public static int footer8 = 2131362210;

    public static int footer9 = 2131362211;

    public static int forgetConfirmationFragment = 2131362213;

    public static int forgetPasswordFragment = 2131362214;

    public static int forgetPasswordTextView = 2131362215;

    public static int four = 2131362216;

    public static int fragmentContainer = 2131362217;

    public static int frameCards = 2131362219;

    public static int frameHex = 2131362220;

    public static int frameLayout = 2131362221;

    public static int frameLayout2 = 2131362222;

    public static int frameWeb = 2131362223;

    public static int getComfortable = 2131362226;

    public static int getReadyText = 2131362227;

    public static int globeButton = 2131362231;

    public static int goalPreferenceFragment = 2131362232;

    public static int goalQuestionFourFragment = 2131362233;

    public static int goalQuestionOneFragment = 2131362234;

    public static int goalQuestionThreeFragment = 2131362235;

    public static int goalQuestionTwoFragment = 2131362236;

    public static int goalScreenFragment = 2131362237;

    public static int goalsQuestionsFragment = 2131362238;

    public static int googleButton = 2131362240;

    public static int guideline = 2131362246;

    public static int guideline1 = 2131362247;

    public static int guideline10 = 2131362248;

    public static int guideline2 = 2131362249;

    public static int guideline3 = 2131362250;

    public static int guideline4 = 2131362251;

    public static int guideline5 = 2131362252;

    public static int guideline6 = 2131362253;

    public static int guideline8 = 2131362254;

    public static int header1 = 2131362255;

    public static int header10 = 2131362256;

    public static int header11 = 2131362257;

    public static int header12 = 2131362258;

    public static int header13 = 2131362259;

    public static int header14 = 2131362260;

    public static int header15 = 2131362261;

    public static int header16 = 2131362262;

    public static int header17 = 2131362263;

    public static int header18 = 2131362264;

    public static int header19 = 2131362265;

    public static int header2 = 2131362266;

    public static int header20 = 2131362267;

    public static int header21 = 2131362268;

    public static int header22 = 2131362269;

    public static int header23 = 2131362270;

    public static int header24 = 2131362271;

    public static int header3 = 2131362272;

    public static int header4 = 2131362273;

    public static int header5 = 2131362274;

    public static int header6 = 2131362275;

    public static int header7 = 2131362276;

    public static int header8 = 2131362277;

    public static int header9 = 2131362278;

    public static int headerText = 2131362279;

    public static int heading = 2131362281;

    public static int headingTextView = 2131362282;

    public static int headphoneImageView = 2131362283;

    public static int hexBackground = 2131362284;

    public static int hexProgressBar = 2131362285;

    public static int hexStructure = 2131362286;

    public static int hours = 2131362292;

    public static int iCanDoBetterImageButton = 2131362293;

    public static int icFavorite = 2131362294;

    public static int icFlashcardNotification = 2131362295;

    public static int icFooter = 2131362296;

    public static int icHeader = 2131362297;

    public static int icInfo = 2131362298;

    public static int icLogo = 2131362299;

    public static int icLogoBorder = 2131362300;

    public static int icMenuDashboard = 2131362301;

    public static int icScrollDown = 2131362302;

    public static int icTabLearningRoom = 2131362303;

    public static int imageBackground = 2131362312;

    public static int imageButton = 2131362313;

    public static int imageEmail = 2131362314;

    public static int imageFrame = 2131362315;

    public static int imageIlustration = 2131362316;

    public static int imageTitle = 2131362317;

    public static int imageView = 2131362318;

    public static int inforButton = 2131362322;

    public static int languageChoiceFragment = 2131362333;

    public static int languageName = 2131362334;

    public static int languageTitle = 2131362335;

    public static int lastName = 2131362337;

    public static int layoutDonation = 2131362339;

    public static int layoutNavigation = 2131362340;

    public static int layoutTab = 2131362341;

    public static int learningFragment = 2131362342;

    public static int learningRoomContainer = 2131362343;

    public static int learningRoomTextView = 2131362344;

    public static int learningRoomTextViewLbl = 2131362345;

    public static int learningRoomView = 2131362346;

    public static int leftButton = 2131362348;

    public static int leftImageButton = 2131362349;

    public static int leftImageLbl = 2131362350;

    public static int leftLowerTitle = 2131362351;

    public static int line = 2131362355;

    public static int linearLayout = 2131362359;

    public static int listenTextView = 2131362362;

    public static int llDropdownTitle = 2131362363;

    public static int llSetTime = 2131362364;

    public static int loadingBar = 2131362365;

    public static int lotusImage = 2131362367;

    public static int lotusImageView = 2131362368;

    public static int main = 2131362370;

    public static int mainFeatureScreenFragment = 2131362371;

    public static int mainFragment = 2131362372;

    public static int marketingCheckBox = 2131362373;

    public static int marketingTextView = 2131362374;

    public static int minutes = 2131362403;

    public static int month = 2131362404;

    public static int mtLoginMainFragment = 2131362412;

    public static int mtLogoImage = 2131362413;

    public static int mtSignInFragment = 2131362414;

    public static int navBtnBack = 2131362439;

    public static int nav_host_fragment = 2131362441;

    public static int navigation = 2131362443;

    public static int newPassword = 2131362455;

    public static int newPasswordConfirmed = 2131362456;

    public static int nextButton = 2131362457;

    public static int nine = 2131362458;

    public static int noImageButton = 2131362459;

    public static int nomiatedTimeLbl = 2131362462;

    public static int one = 2131362472;

    public static int overlayView = 2131362476;

    public static int pager = 2131362480;

    public static int password = 2131362486;

    public static int percentTextView = 2131362492;

    public static int phraseContainer = 2131362493;

    public static int phrasesTargetTextView = 2131362494;

    public static int phrasesTextView = 2131362495;

    public static int phrasesView = 2131362496;

    public static int playStopCheckBox = 2131362498;

    public static int pm = 2131362499;

    public static int prefLearningRoom = 2131362503;

    public static int prefMailList = 2131362504;

    public static int prefMyGoal = 2131362505;

    public static int prefNotification = 2131362506;

    public static int prefReminders = 2131362507;

    public static int prefSessionLength = 2131362508;

    public static int prefTime = 2131362509;

    public static int preferenceFragment = 2131362510;

    public static int privacyTextView = 2131362515;

    public static int profileGreeting = 2131362516;

    public static int progessGoogleSignIn = 2131362517;

    public static int progressBarFacebookSignIn = 2131362518;

    public static int progressSignIn = 2131362519;

    public static int progressbarFifth = 2131362527;

    public static int progressbarFirst = 2131362528;

    public static int progressbarFour = 2131362529;

    public static int progressbarSecond = 2131362530;

    public static int progressbarThree = 2131362531;

    public static int rcOptions = 2131362534;

    public static int recyclerView = 2131362536;

    public static int reminderContainer = 2131362538;

    public static int remindersFragment = 2131362539;

    public static int resetPasswordFragment = 2131362540;

    public static int reviewAudioButton = 2131362542;

    public static int reviewAudioFragment = 2131362543;

    public static int rightButton = 2131362545;

    public static int rightImageButton = 2131362546;

    public static int rightTextView = 2131362547;

    public static int roundedCornerProgressBar = 2131362552;

    public static int rvAnswers = 2131362557;

    public static int rvCharities = 2131362558;

    public static int saveButton = 2131362559;

    public static int scratchCard = 2131362564;

    public static int scrollContent = 2131362567;

    public static int scrollView = 2131362570;

    public static int seconds = 2131362582;

    public static int seekBar = 2131362583;

    public static int selectedLanguage = 2131362588;

    public static int sendButton = 2131362590;

    public static int separatorView = 2131362591;

    public static int setTimeButton = 2131362592;

    public static int setTimeButtonIcon = 2131362593;

    public static int setTimeButtonTitle = 2131362594;

    public static int setYourGoalLbl = 2131362595;

    public static int settingAboutMT = 2131362596;

    public static int settingButton = 2131362597;

    public static int settingBuyNewCourse = 2131362598;

    public static int settingFAQs = 2131362599;

    public static int settingLogout = 2131362600;

    public static int settingMyGoals = 2131362601;

    public static int settingMyLanguage = 2131362602;

    public static int settingMyProfile = 2131362603;

    public static int settingPreferences = 2131362604;

    public static int settingPrivacy = 2131362605;

    public static int settingRateApp = 2131362606;

    public static int settingSubmitQuestion = 2131362607;

    public static int settingTermCondition = 2131362608;

    public static int settingsFragment = 2131362609;

    public static int seven = 2131362610;

    public static int signInButton = 2131362617;

    public static int signInTextLbl = 2131362618;

    public static int signInTextView = 2131362619;

    public static int six = 2131362621;

    public static int skipButton = 2131362622;

    public static int sourceLanguageText = 2131362633;

    public static int space1 = 2131362635;

    public static int spaceEnd = 2131362636;

    public static int spaceLeft = 2131362637;

    public static int splashFragment = 2131362641;

    public static int studySession = 2131362661;

    public static int studySessionLength = 2131362662;

    public static int studySessionTextViewTitle = 2131362663;

    public static int studySessionView = 2131362664;

    public static int switchBox = 2131362668;

    public static int switchButton = 2131362669;

    public static int tab = 2131362671;

    public static int tab1 = 2131362672;

    public static int tab1Indicator = 2131362673;

    public static int tab2 = 2131362674;

    public static int tab2Indicator = 2131362675;

    public static int tabCharity = 2131362676;

    public static int tabDashboard = 2131362677;

    public static int tabFlashcards = 2131362678;

    public static int tabLayout = 2131362679;

    public static int tabLearningRoom = 2131362680;

    public static int tabOne = 2131362682;

    public static int tabPhraseList = 2131362683;

    public static int tabSeparator = 2131362684;

    public static int tabTwo = 2131362685;

    public static int tabView = 2131362686;

    public static int targetLanguageText = 2131362700;

    public static int ten = 2131362701;

    public static int termConditionTextView = 2131362702;

    public static int termsCheckBox = 2131362703;

    public static int text = 2131362708;

    public static int textInput = 2131362711;

    public static int textView = 2131362716;

    public static int textView2 = 2131362717;

    public static int textView3 = 2131362718;

    public static int textViewSubTitle = 2131362719;

    public static int textViewTitle = 2131362720;

    public static int themeModeFragment = 2131362730;

    public static int three = 2131362731;

    public static int timeLearningBlock = 2131362733;

    public static int timePickerView = 2131362734;

    public static int timeTextViewLbl = 2131362735;

    public static int title = 2131362736;

    public static int titleTextView = 2131362738;

    public static int tmpButton = 2131362740;

    public static int tvCharityTitle = 2131362753;

    public static int tvChartLabel = 2131362754;

    public static int tvCurrent = 2131362755;

    public static int tvCurrentTime = 2131362756;

    public static int tvDescription = 2131362757;

    public static int tvLanguage = 2131362758;

    public static int tvLanguageHeader = 2131362759;

    public static int tvName = 2131362760;

    public static int tvPrice = 2131362761;

    public static int tvQuestionTitle = 2131362762;

    public static int tvTimeLeft = 2131362763;

    public static int tvTimeLeftFooter = 2131362764;

    public static int tvTitle = 2131362765;

    public static int tvTopicName = 2131362766;

    public static int tvTotalTime = 2131362767;

    public static int tvValueDonated = 2131362768;

    public static int tvVersion = 2131362769;

    public static int two = 2131362770;

    public static int upperLine = 2131362776;

    public static int username = 2131362778;

    public static int valueEditText = 2131362779;

    public static int valueTextView = 2131362780;

    public static int viewBgPopup = 2131362782;

    public static int viewBottomBackground = 2131362783;

    public static int viewPager = 2131362784;

    public static int viewScrollDown = 2131362785;

    public static int waitLearningRoomFragment = 2131362794;

    public static int waitingLearningRoomContent = 2131362795;

    public static int webView = 2131362796;

    public static int weekPicker = 2131362797;

    public static int weekView = 2131362798;

    public static int year = 2131362814;

    public static int yesImageButton = 2131362815;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 2131558428;

    public static int add_reminder_list = 2131558429;

    public static int alarm_picker_list = 2131558430;

    public static int alarm_picker_view = 2131558431;

    public static int audio_room_block_view = 2131558432;

    public static int bottom_buttons = 2131558433;

    public static int charity_block = 2131558436;

    public static int checkbox_with_text = 2131558437;

    public static int course_progress_circle_view = 2131558443;

    public static int custom_button_tabs = 2131558444;

    public static int custom_drop_down = 2131558446;

    public static int custom_progress_dialog = 2131558447;

    public static int dashboard_view = 2131558448;

    public static int expandle_course_list = 2131558466;

    public static int facebook_signin = 2131558467;

    public static int faq_list_view = 2131558468;

    public static int flash_card_progression = 2131558469;

    public static int flashcard_progress_view = 2131558470;

    public static int fragment_add_reminders = 2131558471;

    public static int fragment_age_verification = 2131558472;

    public static int fragment_answer_detail = 2131558473;

    public static int fragment_browser = 2131558474;

    public static int fragment_card_flip = 2131558475;

    public static int fragment_charity = 2131558476;

    public static int fragment_charity_community = 2131558477;

    public static int fragment_charity_individual = 2131558478;

    public static int fragment_charity_list = 2131558479;

    public static int fragment_course_downloader = 2131558480;

    public static int fragment_course_selection_screen = 2131558481;

    public static int fragment_course_selection_screen_view_pager = 2131558482;

    public static int fragment_create_a_account_screen_one = 2131558483;

    public static int fragment_create_account = 2131558484;

    public static int fragment_create_account_screen_two = 2131558485;

    public static int fragment_dashboard = 2131558486;

    public static int fragment_date_picker = 2131558487;

    public static int fragment_detail = 2131558488;

    public static int fragment_factoid = 2131558489;

    public static int fragment_faq_list = 2131558490;

    public static int fragment_flip_card_view_pager = 2131558491;

    public static int fragment_forget_password = 2131558492;

    public static int fragment_forget_password_confirmation = 2131558493;

    public static int fragment_goal_preference = 2131558494;

    public static int fragment_goal_question_four = 2131558495;

    public static int fragment_goal_question_one = 2131558496;

    public static int fragment_goal_question_three = 2131558497;

    public static int fragment_goal_question_two = 2131558498;

    public static int fragment_goal_screen = 2131558499;

    public static int fragment_goals_questions = 2131558500;

    public static int fragment_language_choice = 2131558501;

    public static int fragment_learning_room = 2131558502;

    public static int fragment_main = 2131558503;

    public static int fragment_main_feature_screen = 2131558504;

    public static int fragment_main_feature_view_pager = 2131558505;

    public static int fragment_main_flash_card = 2131558506;

    public static int fragment_main_learning_room = 2131558507;

    public static int fragment_mt_login_main = 2131558508;

    public static int fragment_mt_sign_in = 2131558509;

    public static int fragment_phrase_list = 2131558510;

    public static int fragment_preference = 2131558511;

    public static int fragment_reminders = 2131558512;

    public static int fragment_reset_password = 2131558513;

    public static int fragment_review_audio = 2131558514;

    public static int fragment_settings = 2131558515;

    public static int fragment_splash = 2131558516;

    public static int fragment_theme_mode = 2131558517;

    public static int fragment_wait_learning_room = 2131558518;

    public static int goal_question_one_cardview = 2131558519;

    public static int google_sign = 2131558520;

    public static int item_charity = 2131558522;

    public static int item_faq_answer = 2131558524;

    public static int item_flashcard_block = 2131558525;

    public static int language_choice_cardview = 2131558526;

    public static int layout_logo_header = 2131558528;

    public static int learning_room_dropdown = 2131558531;

    public static int mt_date_picker = 2131558556;

    public static int mt_dialog = 2131558557;

    public static int mt_dialog_option = 2131558558;

    public static int mt_edit_text_view = 2131558559;

    public static int navigation_view = 2131558590;

    public static int phrase_list = 2131558606;

    public static int preference_edit_text = 2131558613;

    public static int preference_item = 2131558616;

    public static int preference_textview = 2131558620;

    public static int reminder_empty_list = 2131558626;

    public static int rounded_text_view = 2131558627;

    public static int sign_in = 2131558631;

    public static int study_session_block_view = 2131558632;

    public static int switch_preference = 2131558634;

    public static int time_picker_view = 2131558651;

    public static int title_view_list = 2131558652;

    public static int view_charity_community_chart = 2131558653;

    public static int view_learning_room = 2131558654;

    public static int view_learning_room_background = 2131558655;

    public static int view_two_tabs = 2131558656;

    private layout() {}
  }

  public static final class mipmap {
    public static int animating_progress_bar = 2131623936;

    public static int ic_launcher = 2131623937;

    public static int ic_launcher_round = 2131623938;

    private mipmap() {}
  }

  public static final class navigation {
    public static int main_graph = 2131689472;

    private navigation() {}
  }

  public static final class string {
    public static int about_michel_thomas = 2131886110;

    public static int about_mt = 2131886111;

    public static int about_this_app = 2131886112;

    public static int account = 2131886113;

    public static int achieve_a_lifelong_goal = 2131886114;

    public static int advance_my_career = 2131886115;

    public static int age_title = 2131886116;

    public static int age_verification_description = 2131886117;

    public static int app_name = 2131886119;

    public static int back = 2131886121;

    public static int become_a_language_master = 2131886122;

    public static int billing_generic_error = 2131886123;

    public static int billing_unavailable = 2131886124;

    public static int bond_with_my_family = 2131886125;

    public static int bravo = 2131886128;

    public static int build_your_proficiency = 2131886129;

    public static int buy_course = 2131886130;

    public static int buy_new_course = 2131886131;

    public static int cancel = 2131886132;

    public static int cannot_sync_data = 2131886133;

    public static int channel_description = 2131886134;

    public static int channel_name = 2131886135;

    public static int charity = 2131886139;

    public static int charity_block_earned = 2131886140;

    public static int charity_blocks_earnt = 2131886141;

    public static int charity_milestones = 2131886142;

    public static int charity_time_learning = 2131886143;

    public static int charity_total = 2131886144;

    public static int check_your_email = 2131886145;

    public static int choose_a_new_language = 2131886147;

    public static int choose_a_style = 2131886148;

    public static int choose_course = 2131886149;

    public static int choose_email_application = 2131886150;

    public static int choose_language = 2131886151;

    public static int close = 2131886153;

    public static int collection = 2131886154;

    public static int collection_selected = 2131886155;

    public static int community = 2131886197;

    public static int completed_flashcards = 2131886198;

    public static int completed_phrases = 2131886199;

    public static int confirm = 2131886200;

    public static int confirm_email = 2131886201;

    public static int confirm_new_password = 2131886202;

    public static int confirm_password = 2131886203;

    public static int congratulations = 2131886204;

    public static int continue_lbl = 2131886205;

    public static int continue_with_email = 2131886206;

    public static int continue_with_facebook = 2131886207;

    public static int continue_with_google = 2131886208;

    public static int contribute_to_cross_cultural_understanding = 2131886209;

    public static int course_data_not_available = 2131886211;

    public static int course_downloading = 2131886212;

    public static int course_selected = 2131886213;

    public static int courses = 2131886214;

    public static int create_account = 2131886215;

    public static int create_an_account = 2131886216;

    public static int create_equity_for_marginalized_communities = 2131886217;

    public static int current = 2131886218;

    public static int current_password = 2131886219;

    public static int currently_learning = 2131886220;

    public static int dark = 2131886221;

    public static int dark_mode = 2131886222;

    public static int dashboard = 2131886223;

    public static int date_of_birth = 2131886224;

    public static int default_web_client_id = 2131886225;

    public static int delete = 2131886226;

    public static int delete_account = 2131886227;

    public static int delete_and_retry_download = 2131886228;

    public static int do_it_later = 2131886229;

    public static int done = 2131886230;

    public static int download = 2131886231;

    public static int download_completed = 2131886232;

    public static int download_failure = 2131886233;

    public static int downloading_0 = 2131886234;

    public static int edit_reminder = 2131886235;

    public static int email = 2131886236;

    public static int email_error = 2131886237;

    public static int email_not_matching = 2131886238;

    public static int empty_reminder = 2131886239;

    public static int every_friday = 2131886241;

    public static int every_monday = 2131886242;

    public static int every_saturday = 2131886243;

    public static int every_sunday = 2131886244;

    public static int every_thursday = 2131886245;

    public static int every_tuesday = 2131886246;

    public static int every_wednesday = 2131886247;

    public static int expand_my_education_and_potential = 2131886258;

    public static int expand_my_identity = 2131886259;

    public static int faqs = 2131886263;

    public static int feedback_popup_content = 2131886265;

    public static int feedback_popup_title = 2131886266;

    public static int feel_more_confident = 2131886267;

    public static int feel_more_connected_in_a_global_society = 2131886268;

    public static int first_name = 2131886269;

    public static int flashcard_how_do_you_say = 2131886270;

    public static int flashcard_you_say = 2131886271;

    public static int flashcards = 2131886272;

    public static int flip = 2131886273;

    public static int forgot_password = 2131886274;

    public static int free_trail = 2131886275;

    public static int gcm_defaultSenderId = 2131886276;

    public static int get_ready = 2131886277;

    public static int go_to_courses = 2131886278;

    public static int go_to_settings = 2131886279;

    public static int goal_and_reminders = 2131886280;

    public static int goal_description = 2131886281;

    public static int goal_title = 2131886282;

    public static int google_api_key = 2131886283;

    public static int google_app_id = 2131886284;

    public static int google_crash_reporting_api_key = 2131886285;

    public static int google_storage_bucket = 2131886286;

    public static int how_it_works = 2131886288;

    public static int i_agree_to_terms_and_conditions = 2131886289;

    public static int i_am_not_over_13 = 2131886290;

    public static int i_am_over_13 = 2131886291;

    public static int i_am_ready = 2131886292;

    public static int i_can_do_better = 2131886293;

    public static int immerse_myself_in_a_new_culture = 2131886295;

    public static int in_app = 2131886296;

    public static int incomplete_data = 2131886297;

    public static int increase_my_empathy_and_understanding = 2131886298;

    public static int individual = 2131886299;

    public static int italian = 2131886303;

    public static int item_already_owned = 2131886304;

    public static int langauge_builder = 2131886307;

    public static int languageSelectTitle = 2131886308;

    public static int last_name = 2131886309;

    public static int learn_about_our_charity = 2131886310;

    public static int learn_my_heritage_language = 2131886311;

    public static int learning_room = 2131886312;

    public static int leave = 2131886313;

    public static int let_s_get_started = 2131886314;

    public static int lib_media_api = 2131886315;

    public static int light = 2131886316;

    public static int light_mode = 2131886317;

    public static int listen = 2131886318;

    public static int live_in_a_foreign_country = 2131886319;

    public static int logout = 2131886320;

    public static int love_it = 2131886321;

    public static int maybe_later = 2131886357;

    public static int meet_the_love_of_my_life = 2131886358;

    public static int msg_accept_receive_email = 2131886360;

    public static int msg_accept_term_condition = 2131886361;

    public static int msg_after_purchase = 2131886362;

    public static int msg_charity_earned = 2131886363;

    public static int msg_charity_earned_first_time = 2131886364;

    public static int msg_choose_theme = 2131886365;

    public static int msg_community_chart_item = 2131886366;

    public static int msg_community_chart_item_donated = 2131886367;

    public static int msg_completed_all_flashcards = 2131886368;

    public static int msg_completed_course = 2131886369;

    public static int msg_completed_course_try_next_level = 2131886370;

    public static int msg_confirm_leaving_session = 2131886371;

    public static int msg_confirm_purchase_course = 2131886372;

    public static int msg_create_account = 2131886373;

    public static int msg_delete_account = 2131886374;

    public static int msg_download_failed = 2131886375;

    public static int msg_downloading = 2131886376;

    public static int msg_email_updated = 2131886377;

    public static int msg_go_back_learning_room = 2131886378;

    public static int msg_great_thanks = 2131886379;

    public static int msg_learningroom_set_time = 2131886380;

    public static int msg_lorem = 2131886381;

    public static int msg_new_block_unlocked = 2131886382;

    public static int msg_no_selected_language = 2131886383;

    public static int msg_ok_thanks = 2131886384;

    public static int msg_please_select_course = 2131886385;

    public static int msg_purchase_bundle = 2131886386;

    public static int msg_purchase_to_play = 2131886387;

    public static int msg_reminder_notification = 2131886388;

    public static int msg_remove_course = 2131886389;

    public static int msg_session_ended = 2131886390;

    public static int msg_set_your_goal = 2131886391;

    public static int msg_setting_preferences_mail = 2131886392;

    public static int msg_setting_preferences_notification = 2131886393;

    public static int msg_splash = 2131886394;

    public static int msg_switch_course = 2131886395;

    public static int msg_switch_course_purchased = 2131886396;

    public static int msg_trial_notification = 2131886397;

    public static int msg_unknown_error = 2131886398;

    public static int msg_unlocked_block = 2131886399;

    public static int msg_update_user_data_success = 2131886400;

    public static int msg_upgrade_level = 2131886401;

    public static int msg_wait_learning_room = 2131886402;

    public static int msg_welcome = 2131886403;

    public static int msg_well_done = 2131886404;

    public static int my_goals = 2131886441;

    public static int my_impact = 2131886442;

    public static int my_intention = 2131886443;

    public static int my_languages = 2131886444;

    public static int name_of_charity = 2131886445;

    public static int never = 2131886448;

    public static int new_password = 2131886449;

    public static int next = 2131886450;

    public static int next_donation = 2131886451;

    public static int next_level = 2131886452;

    public static int no = 2131886453;

    public static int no_network_available = 2131886454;

    public static int no_network_connection = 2131886455;

    public static int no_thanks = 2131886456;

    public static int not_right_now = 2131886457;

    public static int ok = 2131886459;

    public static int oops = 2131886460;

    public static int password = 2131886461;

    public static int password_hint = 2131886462;

    public static int password_not_matching = 2131886463;

    public static int password_policy = 2131886464;

    public static int phrase_list = 2131886470;

    public static int phrases = 2131886471;

    public static int please_note = 2131886472;

    public static int preferences = 2131886474;

    public static int privacy = 2131886475;

    public static int privacy_policy = 2131886476;

    public static int profile = 2131886477;

    public static int project_id = 2131886479;

    public static int purchase = 2131886480;

    public static int questionOneTitle = 2131886481;

    public static int question_three_description = 2131886482;

    public static int question_three_title = 2131886483;

    public static int question_two_title = 2131886484;

    public static int rate_the_app = 2131886485;

    public static int record_your_answer = 2131886486;

    public static int redownload = 2131886487;

    public static int relaxed_learning_listening = 2131886488;

    public static int reminder = 2131886489;

    public static int reminder_title = 2131886490;

    public static int reminders = 2131886491;

    public static int reminders_description = 2131886492;

    public static int remove_course = 2131886493;

    public static int reset_password = 2131886494;

    public static int rest_password_description = 2131886495;

    public static int restore = 2131886496;

    public static int retry_download = 2131886498;

    public static int review_audio = 2131886499;

    public static int room_for_improvement = 2131886500;

    public static int save = 2131886501;

    public static int see_flashcards = 2131886503;

    public static int send = 2131886504;

    public static int session_length = 2131886505;

    public static int set_reminders = 2131886506;

    public static int set_time = 2131886507;

    public static int set_your_goals = 2131886508;

    public static int setting_mailing_list = 2131886509;

    public static int setting_notification = 2131886510;

    public static int sign_in = 2131886511;

    public static int sign_int_label = 2131886512;

    public static int skip = 2131886513;

    public static int slow_down_my_brain_aging_process = 2131886514;

    public static int start_description1 = 2131886515;

    public static int start_description2 = 2131886516;

    public static int start_description3 = 2131886517;

    public static int start_description4 = 2131886518;

    public static int start_description5 = 2131886519;

    public static int start_description6 = 2131886520;

    public static int start_title1 = 2131886521;

    public static int start_title2 = 2131886522;

    public static int start_title3 = 2131886523;

    public static int start_title4 = 2131886524;

    public static int start_title5 = 2131886525;

    public static int start_title6 = 2131886526;

    public static int submit_a_question = 2131886528;

    public static int successful = 2131886529;

    public static int switchLbl = 2131886531;

    public static int switch_course = 2131886532;

    public static int sync = 2131886533;

    public static int terms_and_conditions = 2131886534;

    public static int time = 2131886535;

    public static int time_a_week = 2131886536;

    public static int time_left = 2131886537;

    public static int title_charity_community_graph = 2131886538;

    public static int title_charity_earned_first_time = 2131886539;

    public static int title_choose_language_first = 2131886540;

    public static int title_set_your_goal = 2131886541;

    public static int total_time = 2131886542;

    public static int travel_the_world = 2131886543;

    public static int try_again = 2131886544;

    public static int type_here = 2131886545;

    public static int username = 2131886546;

    public static int vocabulary_course = 2131886549;

    public static int volunteer_for_a_cause_i_believe_in = 2131886550;

    public static int watch_foreign_films_without_subtitles = 2131886551;

    public static int we_have_sent_an_email_with_instructions_on_how_to_recover_your_password = 2131886552;

    public static int weekly_study_goals = 2131886553;

    public static int yes = 2131886554;

    public static int yes_i_do = 2131886555;

    public static int yes_please = 2131886556;

    public static int your_answer_here = 2131886557;

    public static int your_donation_journey = 2131886558;

    public static int your_other_language = 2131886559;

    private string() {}
  }

  public static final class style {
    public static int CustomDialogTheme = 2131951889;

    public static int Mt_BottomSheetDialogTheme = 2131951927;

    public static int Mt_BottomSheetStyle = 2131951928;

    public static int Mt_Button = 2131951929;

    public static int Mt_Button_Facebook = 2131951930;

    public static int Mt_Button_Google = 2131951931;

    public static int Mt_Button_Outlined = 2131951932;

    public static int Mt_Button_Outlined_Black = 2131951933;

    public static int Mt_Button_Outlined_Red = 2131951934;

    public static int Mt_CardView = 2131951935;

    public static int Mt_CheckBox = 2131951936;

    public static int Mt_CheckBox_Course = 2131951937;

    public static int Mt_CheckBox_CourseSession = 2131951938;

    public static int Mt_CheckBox_FlashCard = 2131951939;

    public static int Mt_CheckBox_Green = 2131951940;

    public static int Mt_CheckBox_PlayPause = 2131951941;

    public static int Mt_EditText = 2131951942;

    public static int Mt_EditText_Background_Grey_Large = 2131951943;

    public static int Mt_EditText_Background_White_Medium = 2131951944;

    public static int Mt_NumberPicker = 2131951945;

    public static int Mt_PasswordToggle = 2131951946;

    public static int Mt_Switch = 2131951947;

    public static int Mt_TextView = 2131951948;

    public static int Mt_TextView_Bold = 2131951949;

    public static int Mt_TextView_ExtraLarge = 2131951950;

    public static int Mt_TextView_ExtraLarge_Bold = 2131951951;

    public static int Mt_TextView_Fine = 2131951952;

    public static int Mt_TextView_Fine_Bold = 2131951953;

    public static int Mt_TextView_Large = 2131951954;

    public static int Mt_TextView_Large_Bold = 2131951955;

    public static int Mt_TextView_Medium = 2131951956;

    public static int Mt_TextView_Medium_Bold = 2131951957;

    public static int Mt_TextView_Medium_Light = 2131951958;

    public static int Mt_TextView_Tab_Main = 2131951959;

    public static int Mt_TextView_Thin = 2131951960;

    public static int Mt_TextView_Thin_Bold = 2131951961;

    public static int Mt_TextView_Thin_Light = 2131951962;

    public static int Mt_Theme_White = 2131951963;

    public static int Mt_View = 2131951964;

    public static int Mt_View_TabLayout = 2131951965;

    public static int Mt_View_TabLayout_Button = 2131951966;

    public static int Mt_View_TabLayout_Button_Left = 2131951967;

    public static int Mt_View_TabLayout_Button_Right = 2131951968;

    public static int Theme_ZenlaLinApp = 2131952318;

    private style() {}
  }

  public static final class styleable {
    public static int AngularGradientProgressBar_centerColor1;

    public static int AngularGradientProgressBar_centerColor2 = 1;

    public static int AngularGradientProgressBar_endColor = 2;

    public static int AngularGradientProgressBar_max = 3;

    public static int AngularGradientProgressBar_progress = 4;

    public static int AngularGradientProgressBar_progressBackgroundColor = 5;

    public static int AngularGradientProgressBar_progressBackgroundWidth = 6;

    public static int AngularGradientProgressBar_progressWidth = 7;

    public static int AngularGradientProgressBar_startColor = 8;

    public static int[] AngularGradientProgressBar;

    public static int CharityBlock_android_title;

    public static int CharityBlock_backgroundColor = 1;

    public static int CharityBlock_cardElevation = 2;

    public static int CharityBlock_icon = 3;

    public static int CharityBlock_subtitle = 4;

    public static int CharityBlock_textColor = 5;

    public static int[] CharityBlock;

    public static int FlashcardProgressView_activeCardResource;

    public static int FlashcardProgressView_defaultCardResource = 1;

    public static int FlashcardProgressView_progressBackgroundColor = 2;

    public static int[] FlashcardProgressView;

    public static int HexagonProgressBar_max;

    public static int HexagonProgressBar_progress = 1;

    public static int HexagonProgressBar_progressBackgroundColor = 2;

    public static int HexagonProgressBar_progressColor = 3;

    public static int HexagonProgressBar_progressWidth = 4;

    public static int[] HexagonProgressBar;

    public static int LearningRoomSeekbar_progressBackgroundColor;

    public static int LearningRoomSeekbar_progressColor = 1;

    public static int LearningRoomSeekbar_thumbColor = 2;

    public static int LearningRoomSeekbar_thumbWidth = 3;

    public static int[] LearningRoomSeekbar;

    public static int[] MtAlarmPickerView;

    public static int MtCheckboxGreen_checkboxTitle;

    public static int[] MtCheckboxGreen;

    public static int[] MtCourseProgressRings;

    public static int MtEditTextView_disableEditText;

    public static int MtEditTextView_editHintTextView = 1;

    public static int MtEditTextView_editTextView = 2;

    public static int MtEditTextView_enabledPassword = 3;

    public static int MtEditTextView_isEditTextSavedEnabled = 4;

    public static int MtEditTextView_titleTextView = 5;

    public static int[] MtEditTextView;

    public static int MtNavigationView_allTextViewColor;

    public static int MtNavigationView_backgroundColor = 1;

    public static int MtNavigationView_enableBottomLine = 2;

    public static int MtNavigationView_headingLbl = 3;

    public static int MtNavigationView_headingLblVisibility = 4;

    public static int MtNavigationView_leftImageButton = 5;

    public static int MtNavigationView_leftImageButtonVisibility = 6;

    public static int MtNavigationView_leftImageLbl = 7;

    public static int MtNavigationView_leftImageLblVisibility = 8;

    public static int MtNavigationView_lowerLeftTitleLbl = 9;

    public static int MtNavigationView_lowerLeftTitleLblVisibility = 10;

    public static int MtNavigationView_rightImageButton = 11;

    public static int MtNavigationView_rightImageButtonVisibility = 12;

    public static int MtNavigationView_rightTextLbl = 13;

    public static int MtNavigationView_rightTextLblVisibility = 14;

    public static int MtNavigationView_titleLbl = 15;

    public static int MtNavigationView_titleLblVisibility = 16;

    public static int[] MtNavigationView;

    public static int MtTabLayout_tab_one;

    public static int MtTabLayout_tab_two = 1;

    public static int[] MtTabLayout;

    public static int MtTextView_color;

    public static int MtTextView_text = 1;

    public static int MtTextView_textColor = 2;

    public static int MtTextView_textSize = 3;

    public static int[] MtTextView;

    public static int MtTimePickerView_hour;

    public static int MtTimePickerView_minutes = 1;

    public static int MtTimePickerView_second = 2;

    public static int[] MtTimePickerView;

    public static int Preference_allowDividerAbove = 16;

    public static int Preference_allowDividerBelow = 17;

    public static int Preference_android_defaultValue = 11;

    public static int Preference_android_dependency = 10;

    public static int Preference_android_enabled = 2;

    public static int Preference_android_fragment = 13;

    public static int Preference_android_icon;

    public static int Preference_android_iconSpaceReserved = 15;

    public static int Preference_android_key = 6;

    public static int Preference_android_layout = 3;

    public static int Preference_android_order = 8;

    public static int Preference_android_persistent = 1;

    public static int Preference_android_selectable = 5;

    public static int Preference_android_shouldDisableView = 12;

    public static int Preference_android_singleLineTitle = 14;

    public static int Preference_android_summary = 7;

    public static int Preference_android_title = 4;

    public static int Preference_android_widgetLayout = 9;

    public static int Preference_defaultValue = 18;

    public static int Preference_dependency = 19;

    public static int Preference_enableCopying = 20;

    public static int Preference_enabled = 21;

    public static int Preference_fragment = 22;

    public static int Preference_icon = 23;

    public static int Preference_iconSpaceReserved = 24;

    public static int Preference_isPreferenceVisible = 25;

    public static int Preference_key = 26;

    public static int Preference_layout = 27;

    public static int Preference_order = 28;

    public static int Preference_persistent = 29;

    public static int Preference_selectable = 30;

    public static int Preference_separator = 31;

    public static int Preference_shouldDisableView = 32;

    public static int Preference_singleLineTitle = 33;

    public static int Preference_summary = 34;

    public static int Preference_title = 35;

    public static int Preference_widgetLayout = 36;

    public static int[] Preference;

    public static int PreferenceEditTextView_android_title;

    public static int PreferenceEditTextView_separator = 1;

    public static int[] PreferenceEditTextView;

    public static int PreferenceSwitchView_android_title;

    public static int PreferenceSwitchView_separator = 1;

    public static int[] PreferenceSwitchView;

    public static int PreferenceView_android_title;

    public static int PreferenceView_iconResource = 1;

    public static int PreferenceView_separator = 2;

    public static int[] PreferenceView;

    public static int ScratchCard_scratchDrawable;

    public static int ScratchCard_scratchWidth = 1;

    public static int[] ScratchCard;

    public static int TagsView_lineSpacing;

    public static int TagsView_tagHeight = 1;

    public static int TagsView_tagPaddingHorizontal = 2;

    public static int TagsView_tagTextSize = 3;

    public static int[] TagsView;

    public static int TimeProgressBar_endProgress;

    public static int TimeProgressBar_max = 1;

    public static int TimeProgressBar_progressBackgroundColor = 2;

    public static int TimeProgressBar_progressBackgroundWidth = 3;

    public static int TimeProgressBar_progressColor = 4;

    public static int TimeProgressBar_progressWidth = 5;

    public static int TimeProgressBar_startProgress = 6;

    public static int[] TimeProgressBar;

    static {
      AngularGradientProgressBar = new int[] {
              R.attr.centerColor1,
              R.attr.centerColor2,
              R.attr.endColor,
              R.attr.max,
              R.attr.progress,
              R.attr.progressBackgroundColor,
              R.attr.progressBackgroundWidth,
              R.attr.progressWidth,
              R.attr.startColor
      };
      CharityBlock = new int[] {
              android.R.attr.title,
              R.attr.backgroundColor,
              R.attr.cardElevation,
              R.attr.icon,
              R.attr.subtitle,
              R.attr.textColor
      };
      FlashcardProgressView = new int[] {
              R.attr.activeCardResource,
              R.attr.defaultCardResource,
              R.attr.progressBackgroundColor
      };
      HexagonProgressBar = new int[] {
              R.attr.max,
              R.attr.progress,
              R.attr.progressBackgroundColor,
              R.attr.progressColor,
              R.attr.progressWidth
      };
      LearningRoomSeekbar = new int[] {
              R.attr.progressBackgroundColor,
              R.attr.progressColor,
              R.attr.thumbColor,
              R.attr.thumbWidth
      };
      MtAlarmPickerView = new int[] {};
      MtCheckboxGreen = new int[] {
              R.attr.checkboxTitle
      };
      MtCourseProgressRings = new int[] {};
      MtEditTextView = new int[] {
              R.attr.disableEditText,
              R.attr.editHintTextView,
              R.attr.editTextView,
              R.attr.enabledPassword,
              R.attr.isEditTextSavedEnabled,
              R.attr.titleTextView
      };
      MtNavigationView = new int[] {
              R.attr.allTextViewColor,
              R.attr.backgroundColor,
              R.attr.enableBottomLine,
              R.attr.headingLbl,
              R.attr.headingLblVisibility,
              R.attr.leftImageButton,
              R.attr.leftImageButtonVisibility,
              R.attr.leftImageLbl,
              R.attr.leftImageLblVisibility,
              R.attr.lowerLeftTitleLbl,
              R.attr.lowerLeftTitleLblVisibility,
              R.attr.rightImageButton,
              R.attr.rightImageButtonVisibility,
              R.attr.rightTextLbl,
              R.attr.rightTextLblVisibility,
              R.attr.titleLbl,
              R.attr.titleLblVisibility
      };
      MtTabLayout = new int[] {
              R.attr.tab_one,
              R.attr.tab_two
      };
      MtTextView = new int[] {
              R.attr.color,
              R.attr.text,
              R.attr.textColor,
              R.attr.textSize
      };
      MtTimePickerView = new int[] {
              R.attr.hour,
              R.attr.minutes,
              R.attr.second
      };
      // Framework attributes first, then the preference library attributes, in resource id order
      Preference = new int[] {
              16842754,
              16842765,
              16842766,
              16842994,
              16843233,
              16843238,
              16843240,
              16843241,
              16843242,
              16843243,
              16843244,
              16843245,
              16843246,
              16843491,
              16844124,
              16844129,
              2130968625,
              2130968627,
              2130968934,
              2130968937,
              2130968992,
              2130968994,
              2130969094,
              2130969129,
              2130969135,
              2130969164,
              2130969194,
              2130969205,
              2130969431,
              2130969458,
              2130969566,
              2130969571,
              2130969579,
              2130969594,
              2130969673,
              2130969811,
              2130969901
      };
      PreferenceEditTextView = new int[] {
              android.R.attr.title,
              R.attr.separator
      };
      PreferenceSwitchView = new int[] {
              android.R.attr.title,
              R.attr.separator
      };
      PreferenceView = new int[] {
              android.R.attr.title,
              R.attr.iconResource,
              R.attr.separator
      };
      ScratchCard = new int[] {
              R.attr.scratchDrawable,
              R.attr.scratchWidth
      };
      TagsView = new int[] {
              R.attr.lineSpacing,
              R.attr.tagHeight,
              R.attr.tagPaddingHorizontal,
              R.attr.tagTextSize
      };
      TimeProgressBar = new int[] {
              R.attr.endProgress,
              R.attr.max,
              R.attr.progressBackgroundColor,
              R.attr.progressBackgroundWidth,
              R.attr.progressColor,
              R.attr.progressWidth,
              R.attr.startProgress
      };
    }

    private styleable() {}
  }

  public static final class xml {
    public static int network_security_config = 2132082689;

    private xml() {}
  }
}
