package com.application.zomato.zomaland;

/**
 * Holder for the nested id table. Every field in it is static, so callers use the nested class by
 * name and no instance is needed.
 */
public final class ZomalandResources {

    /**
     * Colour resource identifiers.
     */
    public static final class ColorIds {
        /**
         * Ids rise in the same order as the field names sort, with upper-case before lower-case.
         * That is why the NitroTooltip entries come first, holding the lowest value, 2131099648.
         * Each field set by a literal here is a compile-time constant. Its number is copied into
         * every class that uses it, so changing a value means recompiling those classes too. These
         * fields can serve as switch case labels and annotation values, and reading them does not
         * start initialization of ColorIds.
         */
        public static final int NitroTooltip_arrow = 2131099648;
        public static final int NitroTooltip_background = 2131099649;
        public static final int NitroTooltip_text = 2131099650;
        public static final int abc_background_cache_hint_selector_material_dark = 2131099651;
        public static final int abc_background_cache_hint_selector_material_light = 2131099652;
        public static final int abc_btn_colored_borderless_text_material = 2131099653;
        public static final int abc_btn_colored_text_material = 2131099654;
        public static final int abc_color_highlight_material = 2131099655;
        public static final int abc_hint_foreground_material_dark = 2131099656;
        public static final int abc_hint_foreground_material_light = 2131099657;
        public static final int abc_input_method_navigation_guard = 2131099658;
        public static final int abc_primary_text_disable_only_material_dark = 2131099659;
        public static final int abc_primary_text_disable_only_material_light = 2131099660;
        public static final int abc_primary_text_material_dark = 2131099661;
        public static final int abc_primary_text_material_light = 2131099662;
        public static final int abc_search_url_text = 2131099663;
        public static final int abc_search_url_text_normal = 2131099664;
        public static final int abc_search_url_text_pressed = 2131099665;
        public static final int abc_search_url_text_selected = 2131099666;
        public static final int abc_secondary_text_material_dark = 2131099667;
        public static final int abc_secondary_text_material_light = 2131099668;
        public static final int abc_tint_btn_checkable = 2131099669;
        public static final int abc_tint_default = 2131099670;
        public static final int abc_tint_edittext = 2131099671;
        public static final int abc_tint_seek_thumb = 2131099672;
        public static final int abc_tint_spinner = 2131099673;
        public static final int abc_tint_switch_track = 2131099674;
        public static final int accent_material_dark = 2131099675;
        public static final int accent_material_light = 2131099676;
        /**
         * The numbers are not contiguous. 2131099677 and 2131099678 are skipped between
         * accent_material_light and this field. Look up an id by its name rather than adding an
         * offset to a neighbouring id.
         */
        public static final int background_floating_material_dark = 2131099679;
        public static final int background_floating_material_light = 2131099680;
        public static final int background_material_dark = 2131099681;
        public static final int background_material_light = 2131099682;
        public static final int bank_transfer_progress_blue = 2131099683;
        public static final int bank_transfer_progress_grey = 2131099684;
        public static final int black_dark_gradient = 2131099685;
        public static final int black_light_gradient = 2131099686;
        public static final int blue = 2131099688;
        public static final int blue_dark_gradient = 2131099689;
        public static final int blue_light_gradient = 2131099690;
        public static final int bogo_featured_color = 2131099691;
        public static final int bright_foreground_disabled_material_dark = 2131099694;
        public static final int bright_foreground_disabled_material_light = 2131099695;
        public static final int bright_foreground_inverse_material_dark = 2131099696;
        public static final int bright_foreground_inverse_material_light = 2131099697;
        public static final int bright_foreground_material_dark = 2131099698;
        public static final int bright_foreground_material_light = 2131099699;
        public static final int browser_actions_bg_grey = 2131099700;
        public static final int browser_actions_divider_color = 2131099701;
        public static final int browser_actions_text_color = 2131099702;
        public static final int browser_actions_title_color = 2131099703;
        public static final int button_material_dark = 2131099704;
        public static final int button_material_light = 2131099705;
        public static final int cardview_dark_background = 2131099706;
        public static final int cardview_light_background = 2131099707;
        public static final int cardview_shadow_end_color = 2131099708;
        public static final int cardview_shadow_start_color = 2131099709;
        public static final int cart_background = 2131099710;
        public static final int cart_button_root_color = 2131099711;
        public static final int catalyst_redbox_background = 2131099712;
        public static final int color_absolute_black = 2131099713;
        public static final int color_accent = 2131099714;
        public static final int color_background = 2131099715;
        public static final int color_background_green_with_alpha = 2131099716;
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
        /**
         * Another gap: 2131099728 and 2131099729 are absent after color_black_with_alpha. Even
         * with the gap, the values keep rising.
         */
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
        public static final int color_light_banner = 2131099753;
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
        public static final int color_rejected_order_rating = 2131099772;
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
        /**
         * Blank final, given 2131099784 in the static block. That value falls between its
         * neighbours 2131099783 and 2131099785, so the ordering still holds. Because it is not a
         * constant variable, callers read it at run time. It cannot be a case label or an
         * annotation value, and the first read runs the static block.
         */
        public static final int color_text_grey;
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
        /**
         * Blank final like color_text_grey, set to 2131099802 in the static block. That fits
         * between 2131099801 and 2131099803. It is not usable in constant expressions.
         */
        public static final int color_transparent;
        public static final int color_treats_item_card_background = 2131099803;
        public static final int color_treats_membership_card_background = 2131099804;
        public static final int color_treats_text = 2131099805;
        public static final int color_verified_blue_color_feedback = 2131099806;
        /**
         * Blank final, set to 2131099807 in the static block, which slots it between 2131099806
         * and 2131099808. The rules above for non-constant fields apply here too.
         */
        public static final int color_white;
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
        public static final int com_facebook_blue = 2131099824;
        /**
         * The widest gap in the table: the sixteen values from 2131099825 to 2131099840 are absent
         * between com_facebook_blue (2131099824) and this entry (2131099841).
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
        public static final int default_shimmer_child_view_color = 2131099865;
        public static final int default_shimmer_color = 2131099866;
        public static final int delivery_close = 2131099867;
        public static final int design_bottom_navigation_shadow_color = 2131099868;
        public static final int design_error = 2131099869;
        public static final int design_fab_shadow_end_color = 2131099870;
        public static final int design_fab_shadow_mid_color = 2131099871;
        public static final int design_fab_shadow_start_color = 2131099872;
        public static final int design_fab_stroke_end_inner_color = 2131099873;
        public static final int design_fab_stroke_end_outer_color = 2131099874;
        public static final int design_fab_stroke_top_inner_color = 2131099875;
        public static final int design_fab_stroke_top_outer_color = 2131099876;
        public static final int design_snackbar_background_color = 2131099877;
        public static final int design_tint_password_toggle = 2131099878;
        public static final int dim_foreground_disabled_material_dark = 2131099879;
        public static final int dim_foreground_disabled_material_light = 2131099880;
        public static final int dim_foreground_material_dark = 2131099881;
        public static final int dim_foreground_material_light = 2131099882;
        /**
         * 2131099883 and 2131099884 are skipped before this entry.
         */
        public static final int error_color_material = 2131099885;
        public static final int exo_edit_mode_background_color = 2131099886;
        public static final int fab_circle_feedback = 2131099887;
        public static final int fab_photo_background_color = 2131099888;
        public static final int fb_background = 2131099889;
        public static final int fb_background_pressed = 2131099890;
        public static final int foodie_level_background_color = 2131099891;
        public static final int foreground_material_dark = 2131099892;
        public static final int foreground_material_light = 2131099893;
        public static final int gold_dark_gradient = 2131099894;
        public static final int gold_light_gradient = 2131099895;
        public static final int google_background = 2131099896;
        public static final int google_background_pressed = 2131099897;
        public static final int green_dark_gradient = 2131099898;
        public static final int green_highlighter_feedback = 2131099899;
        public static final int green_light_gradient = 2131099900;
        public static final int grey_nitro_feedback = 2131099901;
        public static final int highlighted_text_material_dark = 2131099903;
        public static final int highlighted_text_material_light = 2131099904;
        public static final int hygiene_snip_text_color = 2131099905;
        /**
         * Eight values, 2131099906 to 2131099913, are skipped after hygiene_snip_text_color
         * (2131099905).
         */
        public static final int login_background_color = 2131099914;
        public static final int loyalty_points_color = 2131099915;
        public static final int mask_color = 2131099916;
        public static final int material_blue_active = 2131099917;
        public static final int material_blue_grey_800 = 2131099918;
        public static final int material_blue_grey_900 = 2131099919;
        public static final int material_blue_grey_950 = 2131099920;
        public static final int material_deep_teal_200 = 2131099921;
        public static final int material_deep_teal_500 = 2131099922;
        public static final int material_grey_100 = 2131099923;
        public static final int material_grey_300 = 2131099924;
        /**
         * This field sits after material_grey_300 and before material_grey_600 because names are
         * compared as text: "50" sorts after "300" and before "600".
         */
        public static final int material_grey_50 = 2131099925;
        public static final int material_grey_600 = 2131099926;
        public static final int material_grey_800 = 2131099927;
        public static final int material_grey_850 = 2131099928;
        public static final int material_grey_900 = 2131099929;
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
        public static final int ordersdk_blue_feedback = 2131099941;
        public static final int payment_background = 2131099942;
        public static final int photo_feedback_ripple = 2131099943;
        public static final int photo_pressed_color = 2131099944;
        public static final int piggy_background_color = 2131099945;
        public static final int piggy_dark_pink = 2131099946;
        public static final int piggy_light_pink = 2131099947;
        /**
         * Six values, 2131099948 to 2131099953, are skipped after piggy_light_pink (2131099947).
         */
        public static final int precise_location_dialog_background = 2131099954;
        public static final int primary_dark_material_dark = 2131099955;
        public static final int primary_dark_material_light = 2131099956;
        public static final int primary_material_dark = 2131099957;
        public static final int primary_material_light = 2131099958;
        public static final int primary_text_default_material_dark = 2131099959;
        public static final int primary_text_default_material_light = 2131099960;
        public static final int primary_text_disabled_material_dark = 2131099961;
        public static final int primary_text_disabled_material_light = 2131099962;
        public static final int purple_dark_gradient = 2131099963;
        /**
         * These rating ids follow plain string order, not numeric order. rating_1_5 sorts before
         * rating_1_plus because '5' comes before 'p', and both come before rating_2.
         */
        public static final int rating_1 = 2131099964;
        public static final int rating_1_5 = 2131099965;
        public static final int rating_1_plus = 2131099966;
        public static final int rating_2 = 2131099967;
        public static final int rating_2_5 = 2131099968;
        public static final int rating_3 = 2131099969;
        public static final int rating_3_5 = 2131099970;
        public static final int rating_4 = 2131099971;
        public static final int rating_4_5 = 2131099972;
        public static final int red_dark_gradient = 2131099973;
        public static final int red_end_gradient = 2131099974;
        public static final int red_light_gradient = 2131099975;
        public static final int red_product_color = 2131099976;
        public static final int red_start_gradient = 2131099977;
        public static final int result_heading_color = 2131099981;
        public static final int review_type_post_color = 2131099982;
        public static final int ripple_material_dark = 2131099983;
        public static final int ripple_material_light = 2131099984;
        public static final int runnr_orange = 2131099985;
        public static final int scratch_card_dark_purple = 2131099986;
        public static final int scratch_card_expired_bck = 2131099987;
        public static final int scratch_view_stroke_color = 2131099988;
        public static final int search_blue = 2131099989;
        public static final int secondary_text_default_material_dark = 2131099990;
        public static final int secondary_text_default_material_light = 2131099991;
        public static final int secondary_text_disabled_material_dark = 2131099992;
        public static final int secondary_text_disabled_material_light = 2131099993;
        public static final int smart_card_background = 2131099996;
        public static final int splash_red_bottom = 2131099997;
        public static final int splash_red_top = 2131099998;
        public static final int status_bar_color = 2131099999;
        public static final int strike_off_color_cart = 2131100000;
        public static final int sushi_absolute_black = 2131100001;
        public static final int sushi_color_bg_grey_2 = 2131100002;
        public static final int sushi_color_black = 2131100003;
        /**
         * Blank final, set to 2131100004 in the static block, between its neighbours 2131100003
         * and 2131100005. Since it is not a constant, it is read from this class at run time.
         */
        public static final int sushi_color_blue;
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
        /**
         * Blank final, set to 2131100022 in the static block, between 2131100021 and 2131100023.
         * It cannot be used as a case label.
         */
        public static final int sushi_color_home_grid;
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
        public static final int switch_thumb_disabled_material_dark = 2131100038;
        public static final int switch_thumb_disabled_material_light = 2131100039;
        public static final int switch_thumb_material_dark = 2131100040;
        public static final int switch_thumb_material_light = 2131100041;
        public static final int switch_thumb_normal_material_dark = 2131100042;
        public static final int switch_thumb_normal_material_light = 2131100043;
        public static final int text_shadow = 2131100044;
        public static final int toolbar_feedback = 2131100045;
        public static final int tooltip_background_dark = 2131100046;
        public static final int tooltip_background_light = 2131100047;
        public static final int transparent_super_white = 2131100048;
        public static final int treats_text = 2131100049;
        public static final int tw_background = 2131100050;
        public static final int twitter_blue = 2131100051;
        public static final int twitter_feedback_blue = 2131100052;
        public static final int white_feedback_color = 2131100053;
        public static final int white_trans_twenty = 2131100054;
        public static final int z_blue_text_selector = 2131100055;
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
        public static final int z_green_font_color_feedback = 2131100090;
        public static final int z_green_highlighter = 2131100091;
        public static final int z_grey_dark_color = 2131100092;
        public static final int z_grey_light_color = 2131100093;
        public static final int z_iconfont_notification_settings = 2131100094;
        public static final int z_menu_section_color = 2131100095;
        public static final int z_minimum_order_green = 2131100096;
        public static final int z_pastel_green = 2131100097;
        public static final int z_price_color = 2131100098;
        public static final int z_red = 2131100099;
        public static final int z_red_feedback = 2131100100;
        /**
         * Blank final, set to 2131100101 in the static block, between 2131100100 and 2131100102.
         */
        public static final int z_text_color;
        public static final int z_toggle_grey = 2131100102;
        public static final int z_user_snippet_border = 2131100103;
        public static final int z_white_text_selector = 2131100104;
        public static final int z_yellow_error_background = 2131100105;
        public static final int zfloating_bar_background_color = 2131100106;
        /**
         * The last name in sort order holds the highest id in the table, 2131100107.
         */
        public static final int zhl_dark_custom = 2131100107;

        static {
            // Each of the six blank finals above must be assigned exactly once before this block
            // finishes. Leaving one out, or assigning one twice, fails compilation. None of these
            // assignments reads another field, so their order inside the block does not matter. A
            // read of any of these six fields from another class triggers this block first, so
            // callers never see the default 0.
            color_text_grey = 2131099784;
            color_transparent = 2131099802;
            color_white = 2131099807;
            sushi_color_blue = 2131100004;
            sushi_color_home_grid = 2131100022;
            z_text_color = 2131100101;
        }
    }
}
