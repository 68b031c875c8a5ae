package com.application.zomato.zomaland;

/**
 * Holds integer ids that point into the app's compiled Android resource table. The class only
 * groups constants and has no instance state or behavior.
 */
public final class ZomalandResources {

    // Dimension resource ids.
    public static final class Dimen {
        /**
         * Every value here is a compile-time constant, so Java copies the number into each class
         * that reads it when that class is compiled. Changing a number here without recompiling
         * those readers leaves them holding the old id. The ids follow the Android
         * package/type/entry layout. For example, 2131165224 is 0x7F070028: package 0x7F, type
         * 0x07 and entry 0x0028, which is 40. Every initialized id in this class shares the upper
         * half 0x7F07 and differs only in the entry number. Resource lookups key on the number,
         * not the field name, so each value must stay unique within this class.
         */
        public static final int abc_dialog_list_padding_top_no_title = 2131165224;
        public static final int abc_dialog_min_width_major = 2131165225;
        public static final int abc_dialog_min_width_minor = 2131165226;
        public static final int abc_dialog_padding_material = 2131165227;
        public static final int abc_dialog_padding_top_material = 2131165228;
        public static final int abc_dialog_title_divider_material = 2131165229;
        public static final int abc_disabled_alpha_material_dark = 2131165230;
        public static final int abc_disabled_alpha_material_light = 2131165231;
        public static final int abc_dropdownitem_icon_width = 2131165232;
        public static final int abc_dropdownitem_text_padding_left = 2131165233;
        public static final int abc_dropdownitem_text_padding_right = 2131165234;
        public static final int abc_edit_text_inset_bottom_material = 2131165235;
        public static final int abc_edit_text_inset_horizontal_material = 2131165236;
        public static final int abc_edit_text_inset_top_material = 2131165237;
        public static final int abc_floating_window_z = 2131165238;
        public static final int abc_list_item_padding_horizontal_material = 2131165239;
        public static final int abc_panel_menu_list_width = 2131165240;
        public static final int abc_progress_bar_height_material = 2131165241;
        public static final int abc_search_view_preferred_height = 2131165242;
        public static final int abc_search_view_preferred_width = 2131165243;
        public static final int abc_seekbar_track_background_height_material = 2131165244;
        public static final int abc_seekbar_track_progress_height_material = 2131165245;
        public static final int abc_select_dialog_padding_start_material = 2131165246;
        public static final int abc_switch_padding = 2131165247;
        public static final int abc_text_size_body_1_material = 2131165248;
        public static final int abc_text_size_body_2_material = 2131165249;
        public static final int abc_text_size_button_material = 2131165250;
        public static final int abc_text_size_caption_material = 2131165251;
        public static final int abc_text_size_display_1_material = 2131165252;
        public static final int abc_text_size_display_2_material = 2131165253;
        public static final int abc_text_size_display_3_material = 2131165254;
        public static final int abc_text_size_display_4_material = 2131165255;
        public static final int abc_text_size_headline_material = 2131165256;
        public static final int abc_text_size_large_material = 2131165257;
        public static final int abc_text_size_medium_material = 2131165258;
        public static final int abc_text_size_menu_header_material = 2131165259;
        public static final int abc_text_size_menu_material = 2131165260;
        public static final int abc_text_size_small_material = 2131165261;
        public static final int abc_text_size_subhead_material = 2131165262;
        public static final int abc_text_size_subtitle_material_toolbar = 2131165263;
        public static final int abc_text_size_title_material = 2131165264;
        public static final int abc_text_size_title_material_toolbar = 2131165265;
        public static final int account_icon_height = 2131165266;
        public static final int action_bar_offset;
        public static final int actionbar_primary_height = 2131165268;
        public static final int actionbar_standard_back_iconfont_size = 2131165269;
        public static final int actionbar_standard_height = 2131165270;
        public static final int actionbar_standard_iconfont_margin_left = 2131165271;
        public static final int actionbar_standard_iconfont_padding_top_bottom = 2131165272;
        public static final int actionbar_standard_iconfont_size = 2131165273;
        public static final int activity_horizontal_margin = 2131165274;
        public static final int activity_vertical_margin = 2131165275;
        public static final int ad_view_corner_radius = 2131165276;
        public static final int ad_view_margin_top = 2131165277;
        public static final int ad_view_padding_side = 2131165278;
        public static final int ad_view_padding_top = 2131165279;
        public static final int add_card_image_height = 2131165280;
        public static final int add_card_image_width = 2131165281;
        /**
         * The sequence skips 2131165282 here, so ids are not contiguous. Never derive an id by
         * adding an offset to a neighbouring one; always read it through its field name.
         */
        public static final int aerobar_default_indicator_height = 2131165283;
        public static final int aerobar_end_margin = 2131165284;
        public static final int aerobar_height = 2131165285;
        public static final int aerobar_imageview_dimentation = 2131165286;
        public static final int aerobar_imageview_radius_dimentation = 2131165287;
        public static final int aerobar_start_margin = 2131165288;
        /**
         * A larger jump, from 2131165288 to 2131165299, leaves ten entry numbers that no field in
         * this class uses.
         */
        public static final int banner_image_size = 2131165299;
        public static final int bmd_grey_dummy_space = 2131165301;
        public static final int bottom_button_container = 2131165303;
        public static final int bottom_ellipsis_height = 2131165304;
        public static final int bottom_tabs_height = 2131165305;
        public static final int bottom_tabs_height_neg = 2131165306;
        public static final int bottom_text_size = 2131165307;
        public static final int bottomsheet_default_sheet_width = 2131165308;
        public static final int browser_actions_context_menu_max_width = 2131165309;
        public static final int browser_actions_context_menu_min_padding = 2131165310;
        public static final int bubble_padding_side = 2131165312;
        public static final int button_margin = 2131165313;
        public static final int camera_tray_height = 2131165315;
        public static final int camera_view_height = 2131165316;
        public static final int cardview_compat_inset_shadow = 2131165317;
        public static final int cardview_default_elevation = 2131165318;
        public static final int cardview_default_radius = 2131165319;
        public static final int cart_add_item_button_height = 2131165320;
        public static final int cart_add_item_button_width = 2131165321;
        public static final int cart_restaurant_image_size = 2131165322;
        /**
         * Two more entry numbers, 2131165323 and 2131165324, are skipped before this field.
         */
        public static final int cell_height_minimum = 2131165325;
        public static final int chain_tag_height = 2131165326;
        public static final int collection_description_height = 2131165331;
        public static final int collection_save_button_width = 2131165336;
        public static final int column_width = 2131165339;
        public static final int combo_cart_header_image_height = 2131165356;
        public static final int combo_customisation_error_popup_height = 2131165357;
        public static final int combo_customisation_tab_corner = 2131165358;
        public static final int combo_customisation_tab_stroke = 2131165359;
        public static final int combo_header_image_height = 2131165360;
        public static final int compat_button_inset_horizontal_material = 2131165361;
        public static final int compat_button_inset_vertical_material = 2131165362;
        public static final int compat_button_padding_horizontal_material = 2131165363;
        public static final int compat_button_padding_vertical_material = 2131165364;
        public static final int compat_control_corner_material = 2131165365;
        public static final int corner_radius = 2131165366;
        public static final int corner_radius_circular_user_image = 2131165368;
        public static final int corner_radius_circular_user_image_large = 2131165369;
        public static final int corner_radius_four_collections = 2131165371;
        public static final int corner_radius_huge = 2131165372;
        public static final int corner_radius_large = 2131165373;
        public static final int corner_radius_small = 2131165375;
        public static final int corner_radius_tiny = 2131165376;
        public static final int corner_stroke_one = 2131165379;
        public static final int corner_stroke_one_half = 2131165380;
        public static final int corner_stroke_two = 2131165381;
        public static final int crop_indicator_size = 2131165382;
        public static final int crop_min_side = 2131165383;
        public static final int crop_touch_tolerance = 2131165384;
        public static final int crsytal_restaurant_image_corner = 2131165385;
        public static final int crsytal_restaurant_image_height = 2131165386;
        public static final int crsytal_restaurant_image_width = 2131165387;
        public static final int crystal_map_height = 2131165388;
        public static final int customlabel_cell_icon_height = 2131165389;
        public static final int customlabel_cell_icon_padding_left = 2131165390;
        public static final int customlabel_cell_icon_padding_right = 2131165391;
        public static final int customlabel_cell_icon_width = 2131165392;
        public static final int customlabel_cell_padding_bottom = 2131165393;
        public static final int customlabel_cell_padding_top = 2131165394;
        public static final int customlabel_cell_text_padding_left = 2131165395;
        public static final int customlabel_cell_text_padding_right = 2131165396;
        public static final int customlabel_icon_height_regular = 2131165397;
        public static final int customlabel_icon_width_regular = 2131165398;
        public static final int customview_customlabel_height = 2131165399;
        public static final int customview_zcheckbox_height = 2131165400;
        public static final int deals_icon_height = 2131165405;
        public static final int default_padding_bottom = 2131165406;
        public static final int default_padding_top = 2131165407;
        public static final int default_separator_height = 2131165408;
        public static final int delivery_rating_block_border_width = 2131165409;
        public static final int delivery_rating_block_corner_radius = 2131165410;
        public static final int design_appbar_elevation = 2131165411;
        public static final int design_bottom_navigation_active_item_max_width = 2131165412;
        public static final int design_bottom_navigation_active_text_size = 2131165413;
        public static final int design_bottom_navigation_elevation = 2131165414;
        public static final int design_bottom_navigation_height = 2131165415;
        public static final int design_bottom_navigation_item_max_width = 2131165416;
        public static final int design_bottom_navigation_item_min_width = 2131165417;
        public static final int design_bottom_navigation_margin = 2131165418;
        public static final int design_bottom_navigation_shadow_height = 2131165419;
        public static final int design_bottom_navigation_text_size = 2131165420;
        public static final int design_bottom_sheet_modal_elevation = 2131165421;
        public static final int design_bottom_sheet_peek_height_min = 2131165422;
        public static final int design_fab_border_width = 2131165423;
        public static final int design_fab_elevation = 2131165424;
        public static final int design_fab_image_size = 2131165425;
        public static final int design_fab_size_mini = 2131165426;
        public static final int design_fab_size_normal = 2131165427;
        public static final int design_fab_translation_z_pressed = 2131165428;
        public static final int design_navigation_elevation = 2131165429;
        public static final int design_navigation_icon_padding = 2131165430;
        public static final int design_navigation_icon_size = 2131165431;
        public static final int design_navigation_max_width = 2131165432;
        public static final int design_navigation_padding_bottom = 2131165433;
        public static final int design_navigation_separator_vertical_padding = 2131165434;
        public static final int design_snackbar_action_inline_max_width = 2131165435;
        public static final int design_snackbar_background_corner_radius = 2131165436;
        public static final int design_snackbar_elevation = 2131165437;
        public static final int design_snackbar_extra_spacing_horizontal = 2131165438;
        public static final int design_snackbar_max_width = 2131165439;
        public static final int design_snackbar_min_width = 2131165440;
        public static final int design_snackbar_padding_horizontal = 2131165441;
        public static final int design_snackbar_padding_vertical = 2131165442;
        public static final int design_snackbar_padding_vertical_2lines = 2131165443;
        public static final int design_snackbar_text_size = 2131165444;
        public static final int design_tab_max_width = 2131165445;
        public static final int design_tab_scrollable_min_width = 2131165446;
        public static final int design_tab_text_size = 2131165447;
        public static final int design_tab_text_size_2line = 2131165448;
        public static final int disabled_alpha_material_dark = 2131165449;
        public static final int disabled_alpha_material_light = 2131165450;
        public static final int dotted_separator_height = 2131165452;
        public static final int dpi_1 = 2131165453;
        public static final int drawer_barSize = 2131165455;
        public static final int drawer_drawableSize = 2131165456;
        public static final int drawer_gapBetweenBars = 2131165457;
        public static final int drawer_middleBarArrowSize = 2131165458;
        public static final int drawer_thickness = 2131165459;
        public static final int drawer_topBottomBarArrowSize = 2131165460;
        public static final int drawer_user_container_height = 2131165461;
        public static final int edit_text_extra_padding = 2131165462;
        public static final int editorial_review_card_badge_height = 2131165463;
        public static final int edittexts_editext_min_height = 2131165464;
        public static final int edittexts_editext_stroke = 2131165465;
        public static final int edittexts_edittext_primary_size = 2131165466;
        public static final int edittexts_edittext_standard_size = 2131165467;
        public static final int edittexts_height = 2131165468;
        public static final int elevation_1dp = 2131165469;
        public static final int elevation_big = 2131165470;
        public static final int elevation_huge = 2131165471;
        public static final int elevation_regular = 2131165472;
        public static final int elevation_small;
        public static final int exo_media_button_height = 2131165475;
        public static final int exo_media_button_width = 2131165476;
        public static final int expanded_image_menu_item = 2131165477;
        public static final int fab_actions_spacing = 2131165478;
        public static final int fab_icon_size = 2131165482;
        public static final int fab_labels_margin = 2131165483;
        public static final int fab_plus_icon_size = 2131165484;
        public static final int fab_plus_icon_stroke = 2131165485;
        public static final int fab_shadow_offset = 2131165486;
        public static final int fab_shadow_radius = 2131165487;
        public static final int fab_size_mini = 2131165488;
        public static final int fab_size_normal = 2131165489;
        public static final int fab_size_primary = 2131165490;
        public static final int fab_stroke_width = 2131165491;
        public static final int fastscroll_default_thickness = 2131165493;
        public static final int fastscroll_margin = 2131165494;
        public static final int fastscroll_minimum_range = 2131165495;
        public static final int favourite_cell_image_size = 2131165496;
        public static final int featured_image_logo_dimen;
        public static final int feedback_edit_text_min_height = 2131165498;
        public static final int feedback_ripple_radius = 2131165499;
        public static final int floating_label_text_size = 2131165500;
        public static final int follow_button_length = 2131165501;
        /**
         * This holds an id (2131165502), not the number four. The real size comes from looking the
         * id up in the resources at runtime, for example through Resources.getDimensionPixelSize.
         * Code that uses the constant directly as a pixel count gets a value near two billion.
         */
        public static final int fourdp = 2131165502;
        public static final int gold_expired_height = 2131165505;
        public static final int gold_expired_width = 2131165506;
        public static final int gold_profile_border = 2131165507;
        public static final int gold_profile_image_size = 2131165508;
        public static final int gold_unlock_bottom_dummy = 2131165509;
        public static final int gold_vertical_plan_height = 2131165510;
        public static final int grid_divider = 2131165511;
        public static final int grid_item_image_layout_height = 2131165512;
        public static final int half_dp = 2131165514;
        public static final int header_hygiene_image_size = 2131165515;
        public static final int header_image_height = 2131165516;
        public static final int height1 = 2131165517;
        /**
         * A number inside a name does not track id spacing. height1 is 2131165517 and height75 is
         * 2131165533, only 16 ids apart.
         */
        public static final int height75 = 2131165533;
        public static final int highlight_alpha_material_colored = 2131165536;
        public static final int highlight_alpha_material_dark = 2131165537;
        public static final int highlight_alpha_material_light = 2131165538;
        public static final int hint_alpha_material_dark = 2131165540;
        public static final int hint_alpha_material_light = 2131165541;
        public static final int hint_pressed_alpha_material_dark = 2131165542;
        public static final int hint_pressed_alpha_material_light = 2131165543;
        public static final int home_cuisine_item_height = 2131165545;
        public static final int home_cuisine_item_width = 2131165546;
        public static final int home_piggy_image_max_height = 2131165547;
        public static final int home_piggy_image_max_width = 2131165548;
        public static final int home_video_snippet_width = 2131165549;
        public static final int iconfont_custom_notloggedin_zlogo_drawer = 2131165552;
        public static final int iconfont_emptycase_size = 2131165553;
        public static final int iconfont_imageview_size = 2131165554;
        public static final int iconfont_size = 2131165555;
        public static final int iconfont_size_50 = 2131165556;
        public static final int iconfont_size_80 = 2131165557;
        public static final int iconfont_size_big = 2131165558;
        public static final int iconfont_size_bigger = 2131165559;
        public static final int iconfont_size_bit_bigger = 2131165560;
        public static final int iconfont_size_bit_larger = 2131165561;
        public static final int iconfont_size_drawer = 2131165562;
        public static final int iconfont_size_home_location = 2131165563;
        public static final int iconfont_size_large = 2131165564;
        public static final int iconfont_size_larger = 2131165565;
        public static final int iconfont_size_largest = 2131165566;
        public static final int iconfont_size_medium = 2131165567;
        public static final int iconfont_size_regular = 2131165568;
        public static final int iconfont_size_sixdp = 2131165569;
        public static final int iconfont_size_small = 2131165570;
        public static final int iconfont_size_tiny = 2131165571;
        public static final int iconfont_size_very_small = 2131165572;
        public static final int image_emptycase_size = 2131165573;
        public static final int inner_components_spacing = 2131165576;
        public static final int inner_padding_left = 2131165577;
        public static final int inner_padding_right = 2131165578;
        public static final int instruction_item_image_height = 2131165579;
        public static final int instruction_item_image_width = 2131165580;
        public static final int internal_textview_eight = 2131165581;
        public static final int internal_textview_eighteen = 2131165582;
        public static final int internal_textview_eleven = 2131165583;
        public static final int internal_textview_fifteen = 2131165584;
        public static final int internal_textview_fifty_six = 2131165585;
        public static final int internal_textview_fifty_two = 2131165586;
        public static final int internal_textview_five = 2131165587;
        public static final int internal_textview_forty = 2131165588;
        public static final int internal_textview_forty_eight = 2131165589;
        public static final int internal_textview_forty_five = 2131165590;
        public static final int internal_textview_forty_six = 2131165591;
        public static final int internal_textview_fourteen = 2131165592;
        public static final int internal_textview_nine = 2131165593;
        public static final int internal_textview_seven = 2131165594;
        public static final int internal_textview_seventeen = 2131165595;
        public static final int internal_textview_sixteen = 2131165596;
        public static final int internal_textview_sixty = 2131165597;
        public static final int internal_textview_ten = 2131165598;
        public static final int internal_textview_thirteen = 2131165599;
        public static final int internal_textview_thirty = 2131165600;
        public static final int internal_textview_thirty_six = 2131165601;
        public static final int internal_textview_three = 2131165602;
        public static final int internal_textview_twelve = 2131165603;
        public static final int internal_textview_twenty = 2131165604;
        public static final int internal_textview_twenty_eight = 2131165605;
        public static final int internal_textview_twenty_two = 2131165606;
        public static final int internal_textview_two = 2131165607;
        public static final int interstitial_rating_block_border_width = 2131165608;
        public static final int interstitial_rating_block_corner_radius = 2131165609;
        public static final int item_header_image_width = 2131165611;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165614;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165615;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165616;
        public static final int dortarix_content_area_height = 2131165617;
        public static final int keyboard_height_padding = 2131165618;
        public static final int kit_drawer_height = 2131165619;
        public static final int kit_drawer_width = 2131165620;
        public static final int kit_management_response_arrow = 2131165621;
        public static final int kit_minimum_clickable_area = 2131165622;
        public static final int left_padding_large = 2131165623;
        public static final int list_item_spacing = 2131165627;
        public static final int list_item_spacing_half = 2131165628;
        public static final int list_video_height = 2131165629;
        public static final int list_video_medium_button_height = 2131165630;
        public static final int list_video_play_button_height = 2131165631;
        public static final int list_video_small_button_height = 2131165632;
        public static final int login_icon_left_padding = 2131165634;
        public static final int loyalty_first_icon_height = 2131165636;
        public static final int loyalty_icon_height = 2131165637;
        public static final int loyalty_icon_restaurant_height = 2131165638;
        public static final int loyalty_icon_restaurant_width = 2131165639;
        public static final int loyalty_icon_size = 2131165640;
        public static final int loyalty_icon_width = 2131165641;
        public static final int loyalty_image_size = 2131165642;
        public static final int loyalty_second_icon_height = 2131165643;
        public static final int magic_cell_bottom_image_height = 2131165644;
        public static final int map_bottom_padding = 2131165645;
        public static final int menu_button_height = 2131165648;
        public static final int menu_emptycase_size = 2131165649;
        public static final int menu_grid_item_image_height = 2131165650;
        public static final int menu_grid_item_width = 2131165651;
        public static final int menu_grid_layout_height;
        public static final int menu_hygiene_height = 2131165653;
        public static final int menu_item_bogo_tag_height = 2131165654;
        public static final int menu_item_bogo_tag_width = 2131165655;
        public static final int menu_new_grid_item_image_height = 2131165656;
        public static final int menu_new_grid_item_image_width = 2131165657;
        public static final int menu_piggy_image_size = 2131165658;
        public static final int menu_rating_width = 2131165659;
        public static final int menu_rating_width_total = 2131165660;
        public static final int menu_separator_height = 2131165661;
        public static final int menu_triangle_half_width = 2131165662;
        public static final int menu_triangle_height = 2131165663;
        public static final int min_order_bar = 2131165666;
        /**
         * Like every other field here, this is a positive id. Any negative size it stands for can
         * only come from the resource lookup, never from the constant itself.
         */
        public static final int minusonedp = 2131165668;
        public static final int mosaic_list_height = 2131165670;
        public static final int new_padding_7 = 2131165674;
        public static final int new_padding_size_18 = 2131165675;
        public static final int new_text_size_9 = 2131165676;
        public static final int new_zbutton_back_image_height = 2131165677;
        public static final int new_zbutton_back_image_width = 2131165678;
        public static final int new_zbutton_corner_radius_confirm = 2131165679;
        public static final int new_zbutton_corner_radius_default = 2131165680;
        public static final int new_zbutton_height_confirm = 2131165681;
        public static final int new_zbutton_height_default = 2131165682;
        public static final int new_zbutton_padding_left_default = 2131165683;
        public static final int new_zbutton_padding_right_default = 2131165684;
        public static final int new_zbutton_parent_height = 2131165685;
        public static final int new_zbutton_small_line_width = 2131165686;
        public static final int new_zbutton_small_width = 2131165687;
        public static final int nitro_between_padding = 2131165688;
        public static final int nitro_between_padding_small = 2131165689;
        public static final int nitro_button_bottom_padding = 2131165690;
        public static final int nitro_button_top_padding = 2131165691;
        public static final int nitro_cart_dummy_bottom_space = 2131165692;
        public static final int nitro_dummy_bottom_space = 2131165693;
        public static final int nitro_edit_text_hint_size = 2131165694;
        public static final int nitro_edit_text_side_clear_padding = 2131165695;
        public static final int nitro_edit_text_size = 2131165696;
        public static final int nitro_menu_button_height = 2131165697;
        public static final int nitro_menu_dummy_bottom_space = 2131165698;
        public static final int nitro_options_button_bottom_padding = 2131165699;
        public static final int nitro_padding_1 = 2131165700;
        public static final int nitro_padding_10 = 2131165701;
        public static final int nitro_padding_16 = 2131165702;
        public static final int nitro_padding_8;
        public static final int nitro_quantity_view_dimen = 2131165704;
        public static final int nitro_rating_circle_big = 2131165705;
        public static final int nitro_rating_circle_margin = 2131165706;
        public static final int nitro_rating_circle_medium = 2131165707;
        public static final int nitro_rating_circle_small = 2131165708;
        public static final int nitro_rating_text_size_big = 2131165709;
        public static final int nitro_rating_text_size_medium = 2131165710;
        public static final int nitro_rating_text_size_small = 2131165711;
        /**
         * This is the highest id in the class: 2131165712, or 0x7F070210, entry 528. From entry 40
         * at the first field, that spans 489 entry numbers, which is more than the fields declared
         * here. This confirms the gaps, so a field's position in the list cannot be turned into
         * its id.
         */
        public static final int nitro_restaurant_logo_height = 2131165712;
    }
}
