package com.application.zomato.zomaland;

/**
 * This outer class has no fields or methods of its own and only groups the nested holder. Being
 * final, it cannot be subclassed.
 */
public final class ChatConfig {

    /**
     * Every field is a public static final int, of two kinds. Those with a literal initializer are
     * compile-time constants, and javac copies their value into the bytecode of any class that
     * reads them, so a changed value reaches already-compiled callers only after those callers are
     * recompiled. The blank finals assigned in the static block below are read from this class at
     * run time. Reading one of them first causes Dimen to be initialized.
     */
    public static final class Dimen {

        /**
         * This field is a blank final, so it is not a constant expression. It cannot serve as a
         * switch case label or as an annotation element value, while the inline-literal fields
         * can. Its value, 2131165267, is set in the static block.
         */
        public static final int action_bar_offset;

        /**
         * This is a blank final; it is assigned 2131165473 in the static block, not inline.
         */
        public static final int elevation_small;

        /**
         * This is a blank final; it is assigned 2131165497 in the static block.
         */
        public static final int featured_image_logo_dimen;

        /**
         * This is a blank final; it is assigned 2131165652 in the static block.
         */
        public static final int menu_grid_layout_height;

        /**
         * This is a blank final; it is assigned 2131165703 in the static block.
         */
        public static final int nitro_padding_8;

        /**
         * A javac-compiled class that reads this field holds 2131165713 directly in its own
         * bytecode, not a reference to the field. Editing the literal here leaves such classes on
         * the old number until they are rebuilt.
         */
        public static final int nitro_restaurant_logo_width = 2131165713;

        public static final int nitro_search_primary_text_size = 2131165714;

        /**
         * This is a blank final assigned 2131165715 in the static block. That places it in order
         * between nitro_search_primary_text_size (2131165714) and nitro_tab_indicator_height
         * (2131165716).
         */
        public static final int nitro_side_padding;

        public static final int nitro_tab_indicator_height = 2131165716;

        public static final int nitro_tab_padding = 2131165717;

        public static final int nitro_vertical_padding_10 = 2131165718;

        public static final int nitro_vertical_padding_12 = 2131165719;

        /**
         * This is a blank final assigned 2131165720 in the static block. The value falls between
         * nitro_vertical_padding_12 (2131165719) and nitro_vertical_padding_2 (2131165721).
         */
        public static final int nitro_vertical_padding_16;

        public static final int nitro_vertical_padding_2 = 2131165721;

        public static final int nitro_vertical_padding_20 = 2131165722;

        /**
         * This is a blank final assigned 2131165723 in the static block.
         */
        public static final int nitro_vertical_padding_24;

        /**
         * The value is positive despite the name. Code that needs a negative quantity cannot take
         * the sign from this field.
         */
        public static final int nitro_vertical_padding_24_neg = 2131165724;

        public static final int nitro_vertical_padding_28 = 2131165725;

        public static final int nitro_vertical_padding_32 = 2131165726;

        public static final int nitro_vertical_padding_36 = 2131165727;

        /**
         * This is a blank final assigned 2131165728 in the static block.
         */
        public static final int nitro_vertical_padding_4;

        public static final int nitro_vertical_padding_44 = 2131165729;

        public static final int nitro_vertical_padding_48 = 2131165730;

        public static final int nitro_vertical_padding_56 = 2131165731;

        public static final int nitro_vertical_padding_6 = 2131165732;

        public static final int nitro_vertical_padding_60 = 2131165733;

        /**
         * Values rise in declaration order throughout the class, so every field holds a distinct
         * value. A field added out of order would break this pattern only, not compilation. Two
         * fields given the same literal would compare equal.
         */
        public static final int nitro_vertical_padding_8 = 2131165734;

        public static final int no_content_view_drawable_height = 2131165735;

        public static final int no_content_view_drawable_width = 2131165736;

        /**
         * The sequence skips 2131165737 here. The values are not contiguous, so no field's value
         * can be derived from a neighbour by adding an offset.
         */
        public static final int notification_action_icon_size = 2131165738;

        public static final int notification_action_text_size = 2131165739;

        public static final int notification_big_circle_margin = 2131165740;

        public static final int notification_content_margin_start = 2131165741;

        public static final int notification_large_icon_height = 2131165742;

        public static final int notification_large_icon_width = 2131165743;

        public static final int notification_main_column_padding_top = 2131165744;

        public static final int notification_media_narrow_margin = 2131165745;

        public static final int notification_right_icon_size = 2131165746;

        public static final int notification_right_side_padding_top = 2131165747;

        public static final int notification_small_icon_background_padding = 2131165748;

        public static final int notification_small_icon_size_as_large = 2131165749;

        public static final int notification_subtext_size = 2131165750;

        public static final int notification_top_pad = 2131165751;

        public static final int notification_top_pad_large_text = 2131165752;

        public static final int o2_add_width = 2131165753;

        public static final int o2_rating_padding = 2131165754;

        /**
         * Each value here is close to Integer.MAX_VALUE. Arithmetic on them overflows quickly:
         * 2131165755 + 2131165755 = 4262331510 wraps to a negative int. Use them only as whole
         * values, never as operands.
         */
        public static final int o2_rating_textsize = 2131165755;

        public static final int onboarding_image_height = 2131165756;

        public static final int order_cost_container_default_height = 2131165757;

        public static final int order_dashed_line_stroke_width = 2131165758;

        public static final int order_dashed_path_effect = 2131165759;

        public static final int order_dashed_path_y_offset = 2131165760;

        public static final int order_item_rest_image_height = 2131165761;

        public static final int order_item_rest_image_width = 2131165762;

        public static final int order_item_rest_square_image_side = 2131165763;

        public static final int order_joker_restaurant_item_height = 2131165764;

        public static final int order_joker_restaurant_snippet_width = 2131165765;

        public static final int order_menu_dummy_image_height = 2131165766;

        public static final int order_menu_header_image_height = 2131165767;

        public static final int ordersdk_bottom_button = 2131165768;

        public static final int ordersdk_bottom_button_container = 2131165769;

        public static final int ordersdk_corner_radius = 2131165770;

        public static final int ordersdk_cuisine_height = 2131165771;

        public static final int ordersdk_custom_icon_height = 2131165772;

        public static final int ordersdk_custom_icon_width = 2131165773;

        /**
         * The suffix numbers in ordersdk_height1, ordersdk_height150 and ordersdk_height55 are
         * unrelated to their values. The three are consecutive (2131165774 to 2131165776).
         */
        public static final int ordersdk_height1 = 2131165774;

        public static final int ordersdk_height150 = 2131165775;

        public static final int ordersdk_height55 = 2131165776;

        public static final int ordersdk_min_order_bar = 2131165777;

        public static final int ordersdk_online_icon_height = 2131165778;

        public static final int ordersdk_online_icon_width = 2131165779;

        public static final int ordersdk_toolbar_height = 2131165780;

        public static final int ordersdk_wallet_height = 2131165781;

        public static final int ordersdk_wallet_width = 2131165782;

        public static final int osd_collapsed_height = 2131165783;

        /**
         * The value is 2131165784, not 36. The number in the name is not the field's value.
         */
        public static final int padding_36 = 2131165784;

        public static final int padding_big = 2131165786;

        public static final int padding_bigger = 2131165787;

        public static final int padding_biggest = 2131165788;

        public static final int padding_bit_small = 2131165789;

        public static final int padding_edit_text_field = 2131165790;

        public static final int padding_edit_text_top_bottom = 2131165791;

        public static final int padding_huge = 2131165792;

        public static final int padding_material_default = 2131165793;

        public static final int padding_medium = 2131165794;

        /**
         * The value is 2131165795, not 0. It must not stand in for a literal zero.
         */
        public static final int padding_null = 2131165795;

        public static final int padding_regular = 2131165796;

        public static final int padding_semi_medium = 2131165797;

        public static final int padding_side = 2131165798;

        public static final int padding_small = 2131165799;

        public static final int padding_tiny = 2131165800;

        public static final int padding_very_small = 2131165801;

        public static final int payment_verification_edit_text_size = 2131165802;

        public static final int payment_zlistitem_image_height = 2131165803;

        public static final int payment_zlistitem_image_width = 2131165804;

        public static final int photo_album_top_placeholder_image_height = 2131165805;

        public static final int photo_album_top_placeholder_image_height_large = 2131165806;

        public static final int pickup_image_width = 2131165807;

        public static final int pickup_image_with_margin = 2131165808;

        /**
         * The sequence skips 2131165809 here, which is another gap between neighbouring values.
         */
        public static final int pin_h = 2131165810;

        public static final int pin_w = 2131165811;

        public static final int pink_separator_height = 2131165812;

        public static final int pink_separator_width = 2131165813;

        /**
         * The sequence jumps from 2131165813 to 2131165826 here, a gap of 13.
         */
        public static final int preview_margin = 2131165826;

        public static final int quick_filter_image_height = 2131165827;

        public static final int rating_container_corner = 2131165829;

        public static final int rating_view_image_height = 2131165830;

        public static final int rating_view_image_width = 2131165831;

        public static final int ratingview_min_width = 2131165832;

        public static final int ratingview_min_width_normal = 2131165833;

        public static final int recommendation_item_width = 2131165835;

        public static final int red_container_height = 2131165836;

        public static final int red_container_width = 2131165837;

        public static final int red_image_size = 2131165838;

        public static final int res_detail_parking_image_size = 2131165847;

        public static final int res_page_toolbar_margin_side = 2131165849;

        public static final int res_page_toolbar_padding_side = 2131165850;

        public static final int res_section_top_spacing = 2131165851;

        public static final int rest_header_and_tabs_height = 2131165852;

        public static final int rest_tabs_height = 2131165854;

        public static final int restaurant_address_map_image_height = 2131165855;

        public static final int restaurant_address_map_image_width = 2131165856;

        public static final int restaurant_header_height = 2131165858;

        public static final int restaurant_header_image_height = 2131165859;

        public static final int restaurant_image_border = 2131165860;

        public static final int restaurant_image_border_large = 2131165861;

        public static final int restaurant_image_height = 2131165862;

        public static final int restaurant_image_height_pick_up = 2131165863;

        public static final int restaurant_image_small_height = 2131165864;

        public static final int restaurant_image_small_width = 2131165865;

        public static final int restaurant_image_width = 2131165866;

        public static final int restaurant_image_width_pick_up = 2131165867;

        public static final int restaurant_specials_image_height = 2131165871;

        public static final int restaurant_tag_margin = 2131165872;

        public static final int restaurant_tag_text_size = 2131165873;

        public static final int review_photo_size = 2131165874;

        public static final int review_start_margin = 2131165875;

        public static final int review_start_margin_big = 2131165876;

        public static final int rider_image_height = 2131165877;

        public static final int rider_image_radius = 2131165878;

        public static final int rider_image_width = 2131165879;

        public static final int ripple_dot = 2131165880;

        public static final int ripple_size = 2131165881;

        public static final int rounded_button_icon_and_text_size = 2131165882;

        public static final int rounded_imageview_actionbar_side = 2131165883;

        public static final int rounded_imageview_with_border_height = 2131165884;

        public static final int rounded_imageview_with_border_width = 2131165885;

        public static final int runnr_rating_text_size = 2131165886;

        public static final int runnr_tip_image_size = 2131165887;

        public static final int rv_footer_height = 2131165888;

        public static final int scratch_card_view_margin = 2131165889;

        public static final int scratch_view_height_outer = 2131165890;

        public static final int search_cross_padding_right = 2131165893;

        public static final int search_edit_text_left_padding = 2131165894;

        public static final int search_icon_left_padding = 2131165895;

        public static final int search_restaurant_image_size = 2131165896;

        public static final int section_header_bottom_big_padding = 2131165897;

        public static final int section_header_bottom_padding = 2131165898;

        public static final int section_header_default_separator_height = 2131165899;

        public static final int section_header_top_big_padding = 2131165900;

        public static final int section_header_top_padding = 2131165901;

        public static final int see_all_deals_container_height = 2131165902;

        public static final int selected_pin_h = 2131165903;

        public static final int selected_pin_w = 2131165904;

        public static final int separator_bold_height = 2131165905;

        public static final int separator_height = 2131165906;

        public static final int separator_left_margin = 2131165907;

        public static final int separator_right_margin = 2131165908;

        public static final int shadow_height = 2131165909;

        public static final int shadow_margin = 2131165910;

        public static final int shadow_width = 2131165911;

        public static final int showcase_corner_radius = 2131165912;

        public static final int showcase_image_height = 2131165913;

        public static final int showcase_image_width_max = 2131165914;

        public static final int showcase_layout_margin = 2131165915;

        public static final int showcase_radius = 2131165916;

        public static final int showcase_radius_inner = 2131165917;

        public static final int showcase_radius_outer = 2131165918;

        public static final int showcase_radius_showcase = 2131165919;

        public static final int showcase_view_detail_size = 2131165920;

        public static final int showcase_view_title_size = 2131165921;

        /**
         * size4 and size9 differ by 10 (2131165942 and 2131165952), not by 5. The digits in these
         * names are not offsets between the values.
         */
        public static final int size4 = 2131165942;

        public static final int size9 = 2131165952;

        public static final int social_snippet_height = 2131165957;

        public static final int sort_filter_width = 2131165958;

        public static final int splash_logo_height = 2131165959;

        public static final int splash_logo_width = 2131165960;

        public static final int status_bar_height = 2131165961;

        /**
         * The stepper fields run consecutively from 2131165969 to 2131165977. Their values still
         * cannot be derived from one another safely, because gaps occur elsewhere in the sequence.
         */
        public static final int stepper_height = 2131165969;

        public static final int stepper_height_mini = 2131165970;

        public static final int stepper_height_small = 2131165971;

        public static final int stepper_textview_width = 2131165972;

        public static final int stepper_textview_width_small = 2131165973;

        public static final int stepper_title_width = 2131165974;

        public static final int stepper_title_width_small = 2131165975;

        public static final int stepper_width = 2131165976;

        public static final int stepper_width_small = 2131165977;

        public static final int straight_separator_height = 2131165978;

        public static final int tab_height = 2131165979;

        public static final int tab_image_size = 2131165980;

        public static final int tab_indicator_height = 2131165981;

        public static final int tab_notification_circle_height = 2131165982;

        public static final int tab_notification_circle_width = 2131165983;

        public static final int tab_text_size = 2131165985;

        public static final int textView_rating_big = 2131165987;

        public static final int textView_rating_string_mini = 2131165988;

        public static final int textView_rating_string_normal = 2131165989;

        public static final int text_padding = 2131165991;

        public static final int textview_action_highlighter_tiny = 2131165992;

        public static final int textview_action_subtitle = 2131165993;

        public static final int textview_action_title = 2131165994;

        public static final int textview_basebody = 2131165995;

        public static final int textview_basebody_para = 2131165996;

        public static final int textview_basebodybold = 2131165997;

        public static final int textview_bigtext = 2131165998;

        public static final int textview_bodylinks = 2131165999;

        public static final int textview_bodysubtext = 2131166000;

        public static final int textview_bodytext = 2131166001;

        public static final int textview_buttonfont = 2131166002;

        public static final int textview_buttontext = 2131166003;

        public static final int textview_buttontext_kern = 2131166004;

        public static final int textview_caption = 2131166005;

        public static final int textview_caption_kern = 2131166006;

        public static final int textview_count = 2131166007;

        public static final int textview_descriptors = 2131166008;

        public static final int textview_entitytext = 2131166009;

        public static final int textview_foodie_level_tag = 2131166010;

        public static final int textview_herotext = 2131166011;

        public static final int textview_highlighter_big = 2131166012;

        public static final int textview_highlighter_small = 2131166013;

        public static final int textview_microtext = 2131166014;

        public static final int textview_navigationlinkstates = 2131166015;

        public static final int textview_overlaytext = 2131166016;

        public static final int textview_pageheading = 2131166017;

        public static final int textview_pagesubheading = 2131166018;

        public static final int textview_primarytext = 2131166019;

        public static final int textview_primarytext_rating = 2131166020;

        public static final int textview_rating_micro_mini = 2131166021;

        public static final int textview_rating_normal = 2131166022;

        public static final int textview_rating_tiny = 2131166023;

        public static final int textview_regular_twenty = 2131166024;

        public static final int textview_res_heading = 2131166025;

        public static final int textview_scratch_card = 2131166026;

        public static final int textview_sectionheader = 2131166027;

        public static final int textview_sectionheader_kern = 2131166028;

        public static final int textview_sectionheading = 2131166029;

        public static final int textview_sectionsubtext = 2131166030;

        public static final int textview_small_action_title = 2131166031;

        public static final int textview_smallactionbarbutton = 2131166032;

        public static final int textview_smalltextbutton = 2131166033;

        public static final int textview_subtext = 2131166034;

        public static final int textview_subtext_kern = 2131166035;

        public static final int textview_tabfontselectedbutton = 2131166036;

        public static final int textview_tabfontunselectedbutton = 2131166037;

        public static final int textview_tag = 2131166038;

        public static final int textview_tag_baby = 2131166039;

        public static final int textview_tag_big = 2131166040;

        public static final int textview_tinytext = 2131166041;

        public static final int textview_title = 2131166042;

        public static final int textview_title_heading = 2131166043;

        public static final int textview_title_kern = 2131166044;

        public static final int textview_title_subheading = 2131166045;

        public static final int textview_titletext = 2131166046;

        public static final int textview_underline = 2131166047;

        public static final int textview_week_badge_corner_radius = 2131166048;

        public static final int textview_week_badge_micro_mini = 2131166049;

        public static final int textview_weekbadge = 2131166050;

        public static final int textview_weekbadge_small = 2131166051;

        /**
         * The value is 2131166053. The name's wording does not describe the stored number.
         */
        public static final int three_half_dp = 2131166053;

        public static final int timeslot_scroller_height = 2131166055;

        public static final int tip_toggle_height = 2131166056;

        public static final int tip_toggle_width = 2131166057;

        public static final int toast_bottom_offset = 2131166058;

        public static final int toggle_text_size = 2131166059;

        public static final int toolbar_back_icon_size = 2131166062;

        /**
         * This is a blank final assigned 2131166065 in the static block. The value falls between
         * toolbar_back_icon_size (2131166062) and toolbar_icon_dropdown_arrow_size (2131166066).
         */
        public static final int toolbar_height_restaurant;

        public static final int toolbar_icon_dropdown_arrow_size = 2131166066;

        public static final int toolbar_margin_side = 2131166067;

        public static final int toolbar_padding_side = 2131166068;

        public static final int toolbar_title_left_margin = 2131166070;

        public static final int tooltip_corner_radius = 2131166071;

        public static final int tooltip_horizontal_padding = 2131166072;

        public static final int tooltip_margin = 2131166073;

        public static final int tooltip_precise_anchor_extra_offset = 2131166074;

        public static final int tooltip_precise_anchor_threshold = 2131166075;

        public static final int tooltip_vertical_padding = 2131166076;

        public static final int tooltip_y_offset_non_touch = 2131166077;

        public static final int tooltip_y_offset_touch = 2131166078;

        public static final int tour_circle_radius = 2131166080;

        public static final int tour_intro_image_view_padding = 2131166081;

        public static final int tour_intro_next_button_margin = 2131166082;

        public static final int tour_intro_next_button_padding = 2131166083;

        public static final int tour_line_stroke = 2131166084;

        public static final int tour_next_button_margin = 2131166085;

        public static final int tour_next_button_padding = 2131166086;

        public static final int tour_next_button_size = 2131166087;

        public static final int tour_skip_button_margin = 2131166088;

        public static final int tour_skip_button_padding = 2131166089;

        public static final int tour_subtitle_size = 2131166090;

        public static final int tour_title_size = 2131166091;

        public static final int tour_title_subtitle_margin = 2131166092;

        /**
         * The values here are 2131166093 and 2131166094, not 100 and 50.
         */
        public static final int translation_100 = 2131166093;

        public static final int translation_50 = 2131166094;

        public static final int treats_container_height = 2131166095;

        public static final int treats_container_width = 2131166096;

        public static final int treats_image_size = 2131166097;

        public static final int treats_plan_container_height = 2131166098;

        public static final int treats_plan_container_width = 2131166099;

        public static final int ttlm_default_corner_radius = 2131166100;

        public static final int ttlm_default_elevation = 2131166101;

        public static final int ttlm_default_padding = 2131166102;

        public static final int ttlm_default_stroke_weight = 2131166103;

        /**
         * The value is 2131166104, not 2.
         */
        public static final int twodp = 2131166104;

        public static final int user_snippet_minimum_height = 2131166105;

        public static final int user_tag_cell_height = 2131166106;

        public static final int user_thumb_image_size = 2131166107;

        public static final int veg_non_veg_icon_dimen = 2131166108;

        public static final int verified_icon_width = 2131166109;

        public static final int verified_iconfont_radius = 2131166110;

        public static final int verified_iconfont_size = 2131166111;

        public static final int vertical_dotted_separator_width = 2131166112;

        public static final int wp_selector_dash_length = 2131166113;

        public static final int wp_selector_off_length = 2131166114;

        public static final int z_image_grid_view_hsv_size_mini = 2131166115;

        public static final int z_image_grid_view_hsv_size_normal = 2131166116;

        public static final int z_image_grid_view_spacing = 2131166117;

        public static final int z_progressview_horizontal_height_default = 2131166118;

        public static final int z_progressview_horizontal_height_mini = 2131166119;

        public static final int z_progressview_size_default = 2131166120;

        public static final int z_progressview_size_mini = 2131166121;

        public static final int zbutton_corner_radius = 2131166122;

        public static final int zbutton_corner_radius_small = 2131166123;

        public static final int zbutton_height_default = 2131166124;

        public static final int zbutton_height_large = 2131166125;

        public static final int zbutton_height_largest = 2131166126;

        public static final int zbutton_height_medium = 2131166127;

        public static final int zbutton_height_mini = 2131166128;

        public static final int zbutton_minimum_height_mini = 2131166129;

        public static final int zbutton_minimum_width_large = 2131166130;

        public static final int zbutton_minimum_width_mini = 2131166131;

        public static final int zbutton_padding_left_default = 2131166132;

        public static final int zbutton_text_large = 2131166133;

        public static final int zbutton_text_large_caps = 2131166134;

        public static final int zbutton_text_largest = 2131166135;

        public static final int zbutton_text_mini = 2131166136;

        public static final int zbutton_text_mini_caps = 2131166137;

        public static final int zbutton_tips_height = 2131166138;

        public static final int zbutton_tips_width = 2131166139;

        public static final int zbuttonicon_radius = 2131166140;

        public static final int zbuttonicon_stroke_thickness = 2131166141;

        public static final int zbuttonicon_text = 2131166142;

        public static final int zchecklabel_top_margin = 2131166143;

        public static final int zcustom_label_min_height_default = 2131166144;

        public static final int zcustom_label_min_height_default_without_padding = 2131166145;

        public static final int zcustom_label_min_height_mini = 2131166146;

        public static final int zcustom_label_min_height_tiny = 2131166147;

        public static final int zedittext_standard_size = 2131166148;

        /**
         * The value is 2131166149, not 0. Passing it where a zero amount is expected gives a very
         * large number.
         */
        public static final int zerodp = 2131166149;

        public static final int zfloating_bar_text_size_small = 2131166150;

        public static final int zfloating_bar_text_size_tiny = 2131166151;

        public static final int zgrid_view_min_padding = 2131166152;

        public static final int ziamgeview_user_circular_big_height = 2131166153;

        public static final int ziamgeview_user_circular_big_width = 2131166154;

        public static final int zimageview_drawer_user_image = 2131166155;

        public static final int zimageview_restaurant_big_corner_radius = 2131166156;

        public static final int zimageview_restaurant_big_height = 2131166157;

        public static final int zimageview_restaurant_big_width = 2131166158;

        public static final int zimageview_restaurant_normal_corner_radius = 2131166159;

        public static final int zimageview_restaurant_normal_height = 2131166160;

        public static final int zimageview_restaurant_normal_width = 2131166161;

        public static final int zimageview_restaurant_small_height = 2131166162;

        public static final int zimageview_restaurant_small_width = 2131166163;

        public static final int zimageview_thumbnail_corner_radius = 2131166164;

        public static final int zimageview_thumbnail_image_height = 2131166165;

        public static final int zimageview_thumbnail_image_width = 2131166166;

        public static final int zimageview_user_height = 2131166167;

        public static final int zimageview_user_small_height = 2131166168;

        public static final int zimageview_user_small_width = 2131166169;

        public static final int zimageview_user_tiny_height = 2131166170;

        public static final int zimageview_user_tiny_width = 2131166171;

        public static final int zimageview_user_width = 2131166172;

        public static final int zomato_exclusive_width = 2131166173;

        public static final int zoverflow_grid_view_min_padding = 2131166174;

        public static final int zoverflowcount_size = 2131166175;

        public static final int zpayments_add_card_corner_radius = 2131166176;

        public static final int zpayments_bottom_button = 2131166177;

        public static final int zpayments_corner_radius = 2131166178;

        public static final int zpayments_wallet_height = 2131166179;

        public static final int zpayments_wallet_width = 2131166180;

        public static final int zswitch_corner_radius = 2131166181;

        public static final int ztext_view_week_badge_min_width = 2131166182;

        public static final int zuk_button_half_height = 2131166183;

        public static final int zuk_button_side = 2131166184;

        /**
         * This is the largest value in the class, 2131166186. It is 16317461 below
         * Integer.MAX_VALUE (2147483647), so a literal beyond that limit would not compile as an
         * int.
         */
        public static final int zwsitch_bg_stroke = 2131166186;

        // Assigned here rather than inline, so these are not compile-time constants
        static {
            // Each blank final must be assigned exactly once in this block, or the class does not
            // compile. Another class that reads one of these fields during a circular
            // initialization, before this block has run, sees the default 0 rather than the value
            // set here.
            action_bar_offset = 2131165267;
            elevation_small = 2131165473;
            featured_image_logo_dimen = 2131165497;
            menu_grid_layout_height = 2131165652;
            nitro_padding_8 = 2131165703;
            nitro_side_padding = 2131165715;
            nitro_vertical_padding_16 = 2131165720;
            nitro_vertical_padding_24 = 2131165723;
            nitro_vertical_padding_4 = 2131165728;
            // A new blank final declared above needs its own assignment in this block, or
            // compilation fails. A field moved from here to an inline literal becomes a
            // compile-time constant, with the inlining effect that brings.
            toolbar_height_restaurant = 2131166065;
        }
    }
}
