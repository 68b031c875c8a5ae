/*
 * Holds two groups of named int constants, nested as Id and ThemeResources, which other code reads
 * by qualified name, for example Resources2.Id.title or Resources2.ThemeResources.color_white.
 * Every member is static and final, so there is no mutable state and no call order to respect.
 * Each field is a compile-time constant, so the Java compiler copies its value into every class
 * that reads it, and a changed value reaches those callers only when they are recompiled. In each
 * group the values rise strictly in declaration order, and the two groups' ranges do not overlap,
 * so every value in the file is distinct.
 */
package com.zomato.commons;

/**
 * Declared final and given no fields of its own, so it acts only as a namespace for the two nested
 * classes. With no explicit constructor the compiler supplies a public no-argument one, but an
 * instance gives access to nothing that the class name does not already reach.
 */
public final class Resources2 {
    /**
     * Values run from 2131296508 (action0) to 2131301256 (wide) and increase with each
     * declaration, in the same order as the names sorted character by character by code value. The
     * steps between neighbours vary, for example 26 from action0 to action_container but 1 from
     * adjust_height to adjust_width, so callers must name each field directly rather than derive
     * one value from another by adding an offset.
     */
    public static final class Id {
        /**
         * Because each field is a constant expression it can serve as a case label in a switch
         * over an int. The compiler rejects duplicate labels, and that check cannot fail for any
         * mix of fields from this file, because no two values in it are equal. action0 sorts ahead
         * of action_container because the digit 0 has a lower character code than the underscore.
         */
        public static final int action0 = 2131296508;
        public static final int action_container = 2131296534;
        public static final int action_divider = 2131296538;
        public static final int action_image = 2131296544;
        public static final int action_text = 2131296565;
        public static final int actions = 2131296577;
        public static final int adjust_height = 2131296707;
        public static final int adjust_width = 2131296708;
        public static final int async = 2131296759;
        public static final int auto = 2131296763;
        public static final int backgroundImage = 2131296773;
        public static final int blocking = 2131296829;
        public static final int bottom = 2131296866;
        public static final int cancel_action = 2131296991;
        public static final int chronometer = 2131297120;
        /**
         * The eight cover_ fields take the consecutive values 2131297316 to 2131297323. A loop
         * that walked that span by arithmetic would still depend on exactly these eight values, so
         * naming each field keeps a caller correct even if a number here changes.
         */
        public static final int cover_button1 = 2131297316;
        public static final int cover_button2 = 2131297317;
        public static final int cover_image = 2131297318;
        public static final int cover_image_relative_layout = 2131297319;
        public static final int cover_linear_layout = 2131297320;
        public static final int cover_message = 2131297321;
        public static final int cover_relative_layout = 2131297322;
        public static final int cover_title = 2131297323;
        public static final int dark = 2131297403;
        public static final int end = 2131297740;
        public static final int end_padder = 2131297743;
        /**
         * The footer_ and header_ fields form matching sets (button_1, button_2, frame_layout,
         * icon, linear_layout_1 to 3, message, relative_layout, title), but the two sets are not a
         * fixed distance apart. footer_button_1 is 2131298144 and header_button_1 is 2131298276, a
         * gap of 132, while footer_title 2131298161 and header_title 2131298312 differ by 151. One
         * set therefore cannot be mapped onto the other by adding a constant.
         */
        public static final int footer_button_1 = 2131298144;
        public static final int footer_button_2 = 2131298145;
        public static final int footer_frame_layout = 2131298148;
        public static final int footer_icon = 2131298149;
        public static final int footer_linear_layout_1 = 2131298151;
        public static final int footer_linear_layout_2 = 2131298152;
        public static final int footer_linear_layout_3 = 2131298153;
        public static final int footer_message = 2131298154;
        public static final int footer_relative_layout = 2131298157;
        public static final int footer_title = 2131298161;
        public static final int forever = 2131298163;
        public static final int gifImage = 2131298227;
        public static final int glide_custom_view_target_tag = 2131298232;
        public static final int glide_tag = 2131298233;
        /**
         * The eight half_interstitial_ fields fill 2131298264 to 2131298271 without a gap. The
         * interstitial_ fields further down do not: interstitial_button2 is 2131298510 and
         * interstitial_image is 2131298512. Matching names across the two sets, such as the
         * button1 and title fields, therefore sit 245 apart in one case and 247 in the other.
         */
        public static final int half_interstitial_button1 = 2131298264;
        public static final int half_interstitial_button2 = 2131298265;
        public static final int half_interstitial_image = 2131298266;
        public static final int half_interstitial_image_relative_layout = 2131298267;
        public static final int half_interstitial_linear_layout = 2131298268;
        public static final int half_interstitial_message = 2131298269;
        public static final int half_interstitial_relative_layout = 2131298270;
        public static final int half_interstitial_title = 2131298271;
        public static final int header_button_1 = 2131298276;
        public static final int header_button_2 = 2131298277;
        public static final int header_frame_layout = 2131298288;
        public static final int header_icon = 2131298289;
        public static final int header_linear_layout_1 = 2131298293;
        public static final int header_linear_layout_2 = 2131298294;
        public static final int header_linear_layout_3 = 2131298295;
        public static final int header_message = 2131298296;
        public static final int header_relative_layout = 2131298299;
        public static final int header_title = 2131298312;
        public static final int icon = 2131298366;
        public static final int icon_group = 2131298392;
        public static final int icon_only = 2131298398;
        /**
         * The eleven inapp_ fields occupy every value from 2131298462 to 2131298472. Their order
         * follows the text of the names, so inapp_html_footer_frame_layout precedes
         * inapp_html_full_relative_layout ('o' before 'u'), and both precede
         * inapp_html_header_frame_layout.
         */
        public static final int inapp_activity_content_container = 2131298462;
        public static final int inapp_activity_relative_layout = 2131298463;
        public static final int inapp_cover_frame_layout = 2131298464;
        public static final int inapp_cover_image_frame_layout = 2131298465;
        public static final int inapp_half_interstitial_frame_layout = 2131298466;
        public static final int inapp_half_interstitial_image_frame_layout = 2131298467;
        public static final int inapp_html_footer_frame_layout = 2131298468;
        public static final int inapp_html_full_relative_layout = 2131298469;
        public static final int inapp_html_header_frame_layout = 2131298470;
        public static final int inapp_interstitial_frame_layout = 2131298471;
        public static final int inapp_interstitial_image_frame_layout = 2131298472;
        public static final int info = 2131298478;
        /**
         * Each value here is greater than every half_interstitial_ value, because "in" sorts after
         * "ha". That holds even though the longer half_interstitial_ names share the same
         * suffixes.
         */
        public static final int interstitial_button1 = 2131298509;
        public static final int interstitial_button2 = 2131298510;
        public static final int interstitial_image = 2131298512;
        public static final int interstitial_image_relative_layout = 2131298513;
        public static final int interstitial_linear_layout = 2131298514;
        public static final int interstitial_message = 2131298516;
        public static final int interstitial_relative_layout = 2131298517;
        public static final int interstitial_title = 2131298518;
        public static final int italic = 2131298538;
        public static final int left = 2131298713;
        public static final int light = 2131298725;
        /**
         * line1 is 2131298743 and line3 is 2131298745; the digit in a name tells neither the value
         * nor a position, so each field should be treated as a key read by name alone.
         */
        public static final int line1 = 2131298743;
        public static final int line3 = 2131298745;
        public static final int media_actions = 2131298971;
        public static final int none = 2131299159;
        public static final int normal = 2131299160;
        public static final int notification_background = 2131299163;
        public static final int notification_main_column = 2131299172;
        public static final int notification_main_column_container = 2131299173;
        public static final int right = 2131300015;
        public static final int right_icon = 2131300021;
        public static final int right_side = 2131300024;
        public static final int standard = 2131300392;
        public static final int start = 2131300401;
        public static final int status_bar_latest_event_content = 2131300420;
        public static final int tag_transition_group = 2131300550;
        public static final int text = 2131300561;
        public static final int text2 = 2131300563;
        public static final int time = 2131300645;
        public static final int title = 2131300679;
        public static final int top = 2131300735;
        public static final int video_frame = 2131301152;
        public static final int wide = 2131301256;

        /**
         * Explicit public constructor with an empty body. The class holds only static fields, so
         * an instance carries no state, and callers read the constants through the class name
         * instead.
         */
        public Id() {
        }
    }

    /**
     * Values run from 2131099648 to 2131100107, all below the smallest Id value of 2131296508, so
     * a value from this class can never equal one from Id. Both are plain int, though, so the
     * compiler will not stop a field of one class from being passed where the other was meant.
     */
    public static final class ThemeResources {
        /**
         * The three NitroTooltip_ fields hold the lowest values, 2131099648 to 2131099650. They
         * come first because upper-case letters have lower character codes than lower-case ones,
         * and the values follow that code order.
         */
        public static final int NitroTooltip_arrow = 2131099648;
        public static final int NitroTooltip_background = 2131099649;
        public static final int NitroTooltip_text = 2131099650;
        /**
         * Dark and light pairs are adjacent only when no other name sorts between them.
         * black_dark_gradient 2131099685 and black_light_gradient 2131099686 differ by 1, but
         * green_dark_gradient 2131099898 and green_light_gradient 2131099900 differ by 2, because
         * green_highlighter_feedback sorts between them.
         */
        public static final int black_dark_gradient = 2131099685;
        public static final int black_light_gradient = 2131099686;
        public static final int blue = 2131099688;
        public static final int blue_dark_gradient = 2131099689;
        public static final int blue_light_gradient = 2131099690;
        public static final int cart_background = 2131099710;
        public static final int cart_button_root_color = 2131099711;
        /**
         * The color_ fields span 2131099713 to 2131099823, but not in steps of one throughout:
         * color_background is 2131099715 and color_background_new is 2131099717. Sorting by
         * character code puts color_text_grey before color_textview_actionbartext because the
         * underscore sorts below 'v'.
         */
        public static final int color_absolute_black = 2131099713;
        public static final int color_accent = 2131099714;
        public static final int color_background = 2131099715;
        public static final int color_background_new = 2131099717;
        public static final int color_background_trans_ninety = 2131099718;
        public static final int color_background_with_alpha = 2131099719;
        public static final int color_black = 2131099720;
        public static final int color_black_trans_eighty = 2131099721;
        public static final int color_black_trans_fifty = 2131099722;
        public static final int color_black_trans_ninety = 2131099723;
        public static final int color_black_trans_seventy = 2131099724;
        public static final int color_black_trans_ten = 2131099725;
        public static final int color_black_trans_twenty = 2131099726;
        public static final int color_black_with_alpha = 2131099727;
        public static final int color_button = 2131099730;
        public static final int color_button_dark = 2131099731;
        public static final int color_darkest_grey = 2131099732;
        public static final int color_disabled_grey = 2131099733;
        public static final int color_disabled_grey_fifty = 2131099734;
        public static final int color_disabled_grey_with_alpha = 2131099735;
        public static final int color_edittext_error = 2131099736;
        public static final int color_edittext_hint = 2131099737;
        public static final int color_edittext_stroke = 2131099738;
        public static final int color_edittext_text = 2131099739;
        public static final int color_facebook = 2131099740;
        public static final int color_facebook_dark = 2131099741;
        public static final int color_gold_bar = 2131099742;
        public static final int color_google = 2131099743;
        public static final int color_google_dark = 2131099744;
        public static final int color_green = 2131099745;
        public static final int color_green_dull = 2131099746;
        public static final int color_green_feedback = 2131099747;
        public static final int color_iconfont_foreground = 2131099748;
        public static final int color_iconfont_red = 2131099749;
        public static final int color_iconfont_rounded_background = 2131099750;
        public static final int color_iconfont_rounded_foreground = 2131099751;
        public static final int color_iconfont_unset = 2131099752;
        public static final int color_light_gold = 2131099754;
        public static final int color_light_green = 2131099755;
        public static final int color_light_grey = 2131099756;
        public static final int color_light_grey_for_tabs = 2131099757;
        public static final int color_light_grey_with_alpha = 2131099758;
        public static final int color_light_orange = 2131099759;
        public static final int color_light_red = 2131099760;
        public static final int color_light_yellow_dull = 2131099761;
        public static final int color_logo_bg = 2131099762;
        public static final int color_material_green = 2131099763;
        public static final int color_new_gold = 2131099764;
        public static final int color_orange = 2131099765;
        public static final int color_pink_separator = 2131099766;
        public static final int color_primary = 2131099767;
        public static final int color_primary_dark = 2131099768;
        public static final int color_primary_trans = 2131099769;
        public static final int color_red = 2131099770;
        public static final int color_red_dark = 2131099771;
        public static final int color_section_header_divider = 2131099773;
        public static final int color_separator_background_black = 2131099774;
        public static final int color_separator_background_dark = 2131099775;
        public static final int color_separator_background_grey = 2131099776;
        public static final int color_separator_background_light = 2131099777;
        public static final int color_separator_background_light_grey = 2131099778;
        public static final int color_separator_background_section_header = 2131099779;
        public static final int color_sign_up = 2131099780;
        public static final int color_sign_up_dark = 2131099781;
        public static final int color_splash_text = 2131099782;
        public static final int color_tab_background = 2131099783;
        public static final int color_text_grey = 2131099784;
        public static final int color_text_grey_feedback = 2131099785;
        public static final int color_text_view_black = 2131099786;
        public static final int color_text_view_green = 2131099787;
        public static final int color_text_view_grey = 2131099788;
        public static final int color_textview_actionbartext = 2131099789;
        public static final int color_textview_bigtext = 2131099790;
        public static final int color_textview_bodytext = 2131099791;
        public static final int color_textview_buttontext = 2131099792;
        public static final int color_textview_entitytext = 2131099793;
        public static final int color_textview_herotext = 2131099794;
        public static final int color_textview_microtext = 2131099795;
        public static final int color_textview_primarytext = 2131099796;
        public static final int color_textview_subtext = 2131099797;
        public static final int color_textview_tinytext = 2131099798;
        public static final int color_textview_titletext = 2131099799;
        public static final int color_textview_underline = 2131099800;
        public static final int color_textview_weekbadge = 2131099801;
        public static final int color_transparent = 2131099802;
        public static final int color_verified_blue_color_feedback = 2131099806;
        public static final int color_white = 2131099807;
        public static final int color_white_alpha_fifty = 2131099808;
        public static final int color_white_shade_2 = 2131099809;
        public static final int color_white_trans_forty = 2131099810;
        public static final int color_white_trans_ninety = 2131099811;
        public static final int color_white_trans_ten = 2131099812;
        public static final int color_white_with_alpha = 2131099813;
        public static final int color_yellow = 2131099814;
        public static final int color_yellow_dark = 2131099815;
        public static final int color_yellow_dark_fifty = 2131099816;
        public static final int color_yellow_dull = 2131099817;
        public static final int color_zbutton_order = 2131099818;
        public static final int color_zbutton_order_disabled = 2131099819;
        public static final int color_zbutton_submit = 2131099820;
        public static final int color_zbutton_submit_disabled = 2131099821;
        public static final int color_zbutton_text = 2131099822;
        public static final int color_zomato_verified_blue = 2131099823;
        /**
         * The eleven common_ fields fill 2131099841 to 2131099851 with no gap between them.
         */
        public static final int common_google_signin_btn_text_dark = 2131099841;
        public static final int common_google_signin_btn_text_dark_default = 2131099842;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099843;
        public static final int common_google_signin_btn_text_dark_focused = 2131099844;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099845;
        public static final int common_google_signin_btn_text_light = 2131099846;
        public static final int common_google_signin_btn_text_light_default = 2131099847;
        public static final int common_google_signin_btn_text_light_disabled = 2131099848;
        public static final int common_google_signin_btn_text_light_focused = 2131099849;
        public static final int common_google_signin_btn_text_light_pressed = 2131099850;
        public static final int common_google_signin_btn_tint = 2131099851;
        public static final int crytsal_new_yellow = 2131099852;
        public static final int customization_available = 2131099853;
        /**
         * Field names mixing camelCase and underscores, such as dateRangePickerBg beside
         * delivery_close, must be written exactly as spelled, since Java names are case-sensitive.
         * In code order dateRangePickerStateDefault follows
         * dateRangePickerSelectedDayUnavailableBg, because 'e' sorts before 't'.
         */
        public static final int dateRangePickerBg = 2131099854;
        public static final int dateRangePickerCellBg = 2131099855;
        public static final int dateRangePickerDivider = 2131099856;
        public static final int dateRangePickerRangeFirstLast = 2131099857;
        public static final int dateRangePickerSelectedDayBg = 2131099858;
        public static final int dateRangePickerSelectedDayBgDark = 2131099859;
        public static final int dateRangePickerSelectedDayUnavailableBg = 2131099860;
        public static final int dateRangePickerStateDefault = 2131099861;
        public static final int dateRangePickerTodayCircle = 2131099862;
        public static final int dateTimeRangePickerRangeTextColorInactive = 2131099863;
        public static final int dateTimeRangePickerRangeTextColorNonSelectable = 2131099864;
        public static final int delivery_close = 2131099867;
        public static final int fab_photo_background_color = 2131099888;
        public static final int fb_background = 2131099889;
        public static final int fb_background_pressed = 2131099890;
        public static final int foodie_level_background_color = 2131099891;
        public static final int gold_dark_gradient = 2131099894;
        public static final int gold_light_gradient = 2131099895;
        public static final int google_background = 2131099896;
        public static final int google_background_pressed = 2131099897;
        public static final int green_dark_gradient = 2131099898;
        public static final int green_highlighter_feedback = 2131099899;
        public static final int green_light_gradient = 2131099900;
        public static final int grey_nitro_feedback = 2131099901;
        public static final int hygiene_snip_text_color = 2131099905;
        public static final int loyalty_points_color = 2131099915;
        public static final int mask_color = 2131099916;
        public static final int material_blue_active = 2131099917;
        public static final int menu_combos_tab_color = 2131099930;
        public static final int menu_dish_rating_color_end = 2131099931;
        public static final int menu_dish_rating_color_flat = 2131099932;
        public static final int menu_dish_rating_color_grey = 2131099933;
        public static final int menu_dish_rating_color_start = 2131099934;
        public static final int new_dotted_separator = 2131099935;
        public static final int new_z_pink_separator = 2131099936;
        public static final int new_z_separator = 2131099937;
        public static final int notification_action_color_filter = 2131099938;
        public static final int notification_icon_bg_color = 2131099939;
        public static final int notification_material_background_media_default_color = 2131099940;
        public static final int payment_background = 2131099942;
        public static final int photo_feedback_ripple = 2131099943;
        public static final int photo_pressed_color = 2131099944;
        public static final int piggy_background_color = 2131099945;
        public static final int piggy_dark_pink = 2131099946;
        public static final int piggy_light_pink = 2131099947;
        public static final int precise_location_dialog_background = 2131099954;
        public static final int primary_text_default_material_dark = 2131099959;
        public static final int purple_dark_gradient = 2131099963;
        public static final int red_dark_gradient = 2131099973;
        public static final int red_end_gradient = 2131099974;
        public static final int red_light_gradient = 2131099975;
        public static final int red_product_color = 2131099976;
        public static final int red_start_gradient = 2131099977;
        public static final int result_heading_color = 2131099981;
        public static final int review_type_post_color = 2131099982;
        public static final int ripple_material_light = 2131099984;
        public static final int runnr_orange = 2131099985;
        public static final int search_blue = 2131099989;
        public static final int secondary_text_default_material_dark = 2131099990;
        public static final int secondary_text_default_material_light = 2131099991;
        public static final int smart_card_background = 2131099996;
        public static final int splash_red_bottom = 2131099997;
        public static final int splash_red_top = 2131099998;
        public static final int status_bar_color = 2131099999;
        public static final int strike_off_color_cart = 2131100000;
        /**
         * The thirty-six sushi_ fields, from sushi_absolute_black to sushi_home_seperator_color,
         * take every value from 2131100001 to 2131100036. strike_off_color_cart, just above them,
         * holds 2131100000.
         */
        public static final int sushi_absolute_black = 2131100001;
        public static final int sushi_color_bg_grey_2 = 2131100002;
        public static final int sushi_color_black = 2131100003;
        public static final int sushi_color_blue = 2131100004;
        public static final int sushi_color_cart_gradient = 2131100005;
        public static final int sushi_color_dark_green = 2131100006;
        public static final int sushi_color_dark_grey = 2131100007;
        public static final int sushi_color_dark_grey_trans_5 = 2131100008;
        public static final int sushi_color_dark_red = 2131100009;
        public static final int sushi_color_dark_violet = 2131100010;
        public static final int sushi_color_disabled = 2131100011;
        public static final int sushi_color_disabled2 = 2131100012;
        public static final int sushi_color_dodgy_grey = 2131100013;
        public static final int sushi_color_dusty_grey = 2131100014;
        public static final int sushi_color_exclusive_yellow = 2131100015;
        public static final int sushi_color_gold = 2131100016;
        public static final int sushi_color_green = 2131100017;
        public static final int sushi_color_green_trans_15 = 2131100018;
        public static final int sushi_color_green_trans_70 = 2131100019;
        public static final int sushi_color_grey = 2131100020;
        public static final int sushi_color_highlight_blue = 2131100021;
        public static final int sushi_color_home_grid = 2131100022;
        public static final int sushi_color_light_green = 2131100023;
        public static final int sushi_color_light_red = 2131100024;
        public static final int sushi_color_light_violet = 2131100025;
        public static final int sushi_color_peach = 2131100026;
        public static final int sushi_color_pink = 2131100027;
        public static final int sushi_color_red = 2131100028;
        public static final int sushi_color_shade_grey = 2131100029;
        public static final int sushi_color_teal_green = 2131100030;
        public static final int sushi_color_teal_green_with_alpha = 2131100031;
        public static final int sushi_color_temp_grey = 2131100032;
        public static final int sushi_color_violet = 2131100033;
        public static final int sushi_color_white = 2131100034;
        public static final int sushi_color_yellow = 2131100035;
        public static final int sushi_home_seperator_color = 2131100036;
        public static final int switch_color = 2131100037;
        public static final int text_shadow = 2131100044;
        public static final int toolbar_feedback = 2131100045;
        public static final int transparent_super_white = 2131100048;
        public static final int treats_text = 2131100049;
        public static final int tw_background = 2131100050;
        public static final int twitter_blue = 2131100051;
        public static final int twitter_feedback_blue = 2131100052;
        public static final int white_feedback_color = 2131100053;
        public static final int white_trans_twenty = 2131100054;
        /**
         * The z_ fields run from 2131100056 to 2131100105 with a few steps of two, for example
         * z_gold_text_color 2131100089 to z_green_highlighter 2131100091, and z_red 2131100099 to
         * z_text_color 2131100101.
         */
        public static final int z_cart_loader_background = 2131100056;
        public static final int z_color_blue = 2131100057;
        public static final int z_color_brown = 2131100058;
        public static final int z_color_button_grey = 2131100059;
        public static final int z_color_divider = 2131100060;
        public static final int z_color_error_red = 2131100061;
        public static final int z_color_gold = 2131100062;
        public static final int z_color_gold_type = 2131100063;
        public static final int z_color_green = 2131100064;
        public static final int z_color_green_background = 2131100065;
        public static final int z_color_grey = 2131100066;
        public static final int z_color_menu_button_message = 2131100067;
        public static final int z_color_primary_red = 2131100068;
        public static final int z_color_promo_yellow = 2131100069;
        public static final int z_color_purple = 2131100070;
        public static final int z_color_purple_light = 2131100071;
        /**
         * The z_color_rating_ names contain number words, but their values follow the text of the
         * names, not the number mentioned. z_color_rating_five is 2131100072 while
         * z_color_rating_one is 2131100076, so code that picks a field from a score must map each
         * score to its field explicitly rather than compute an offset.
         */
        public static final int z_color_rating_five = 2131100072;
        public static final int z_color_rating_four = 2131100073;
        public static final int z_color_rating_four_half = 2131100074;
        public static final int z_color_rating_grey = 2131100075;
        public static final int z_color_rating_one = 2131100076;
        public static final int z_color_rating_one_half = 2131100077;
        public static final int z_color_rating_three = 2131100078;
        public static final int z_color_rating_three_half = 2131100079;
        public static final int z_color_rating_two = 2131100080;
        public static final int z_color_rating_two_half = 2131100081;
        public static final int z_color_separator = 2131100082;
        public static final int z_color_treats_background = 2131100083;
        public static final int z_color_yellow = 2131100084;
        public static final int z_error_background = 2131100085;
        public static final int z_favourite_background = 2131100086;
        public static final int z_gold_color = 2131100087;
        public static final int z_gold_color_border = 2131100088;
        public static final int z_gold_text_color = 2131100089;
        public static final int z_green_highlighter = 2131100091;
        public static final int z_menu_section_color = 2131100095;
        public static final int z_minimum_order_green = 2131100096;
        public static final int z_pastel_green = 2131100097;
        public static final int z_price_color = 2131100098;
        public static final int z_red = 2131100099;
        public static final int z_text_color = 2131100101;
        public static final int z_toggle_grey = 2131100102;
        public static final int z_user_snippet_border = 2131100103;
        public static final int z_yellow_error_background = 2131100105;
        /**
         * zfloating_bar_background_color follows every z_ field because the underscore has a lower
         * character code than 'f'. Its value, 2131100106, is one more than
         * z_yellow_error_background.
         */
        public static final int zfloating_bar_background_color = 2131100106;
        public static final int zhl_dark_custom = 2131100107;

        /**
         * Explicit public constructor with an empty body, mirroring Id's. All members of the class
         * are static, so nothing depends on an instance being created.
         */
        public ThemeResources() {
        }
    }
}
