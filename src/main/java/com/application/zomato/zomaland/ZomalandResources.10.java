package com.application.zomato.zomaland;

/**
 * Holds resource identifiers as plain int constants. The class is final with no instance state, so
 * code reads the values through the nested class and never needs an instance or a subclass.
 */
public final class ZomalandResources {

    // Resource identifiers for views.
    public static final class ViewIds {
        /**
         * Each field here that is static final and set from a literal is a compile-time constant.
         * Java copies its value into every class that reads it, so changing a number here has no
         * effect on already compiled callers until they are rebuilt. These fields can also serve
         * as switch case labels, which needs every value in one switch to be distinct. In this
         * table every value differs from every other.
         */
        public static final int card_phone = 2131297020;
        public static final int card_progress_bar = 2131297021;
        public static final int card_progress_container = 2131297022;
        public static final int card_right_anchor = 2131297023;
        public static final int card_selector = 2131297024;
        public static final int card_separator = 2131297025;
        public static final int card_separator_container = 2131297026;
        public static final int card_subtext = 2131297027;
        public static final int card_text = 2131297028;
        public static final int card_text_container = 2131297029;
        public static final int cards_container = 2131297030;
        /**
         * The numbers are not contiguous. cards_container is 2131297030 and this entry is
         * 2131297033, so no field here holds 2131297031 or 2131297032. Code must not derive one id
         * from another by adding an offset.
         */
        public static final int cart_contents_main_container = 2131297033;
        public static final int cart_contents_sub_container = 2131297034;
        public static final int cart_dish_text = 2131297035;
        public static final int cart_icon = 2131297036;
        public static final int cart_icon_container = 2131297037;
        public static final int cart_item_count = 2131297038;
        public static final int cart_items_list_view_inline = 2131297039;
        public static final int cart_order_item_root_view = 2131297040;
        public static final int cart_price = 2131297041;
        public static final int cart_recycler_view = 2131297042;
        public static final int cart_summary_container = 2131297044;
        public static final int cart_summary_header = 2131297045;
        public static final int cart_tax_string = 2131297046;
        public static final int cart_total = 2131297048;
        public static final int cash_on_delivery_container = 2131297049;
        public static final int cash_on_delivery_selector = 2131297050;
        public static final int cash_on_delivery_separator = 2131297051;
        public static final int cash_on_delivery_separator_container = 2131297052;
        public static final int cash_on_delivery_subtext = 2131297053;
        public static final int cash_on_delivery_text = 2131297054;
        public static final int cash_on_delivery_text_container = 2131297055;
        public static final int cashback_earned = 2131297056;
        public static final int catalyst_redbox_title = 2131297057;
        public static final int category_divider_bottom = 2131297058;
        public static final int category_divider_top = 2131297059;
        /**
         * Another gap: category_divider_top is 2131297059 and this entry is 2131297067, a step of
         * 8. Neighbouring names do not imply neighbouring values.
         */
        public static final int category_subtext = 2131297067;
        public static final int ccp_image = 2131297070;
        public static final int center = 2131297073;
        public static final int centerCrop = 2131297074;
        public static final int centerInside = 2131297075;
        public static final int center_text_layout = 2131297078;
        public static final int center_title_text = 2131297080;
        public static final int cft_container = 2131297084;
        public static final int cft_label = 2131297087;
        public static final int cft_separator = 2131297088;
        public static final int chainArrowIcon = 2131297092;
        public static final int chainInfoLayout = 2131297093;
        public static final int chains = 2131297094;
        public static final int change = 2131297095;
        public static int change_button;
        public static final int changing = 2131297098;
        public static final int chat_details = 2131297100;
        public static final int chat_support_container = 2131297101;
        public static final int chat_support_subcontainer = 2131297102;
        public static final int chat_support_text = 2131297103;
        public static final int check_icon = 2131297109;
        public static final int check_label_save_card = 2131297110;
        public static final int checkbox = 2131297111;
        public static final int checkbox_group = 2131297112;
        public static final int checkbox_icon = 2131297113;
        public static final int checkbox_text = 2131297114;
        public static final int choose_restaurant_list_parent = 2131297116;
        public static final int choosen_payment_option_education = 2131297118;
        public static final int chronometer = 2131297120;
        public static final int circular = 2131297121;
        public static final int circular_button = 2131297122;
        public static final int city_search_header = 2131297123;
        public static final int city_suggestions_text = 2131297124;
        public static final int clear_and_total = 2131297126;
        public static final int clear_button = 2131297127;
        public static final int click_area = 2131297128;
        public static final int close = 2131297131;
        public static final int close_button = 2131297132;
        public static final int close_button_banner = 2131297133;
        public static final int closed_for_order = 2131297137;
        public static final int collapseActionView = 2131297148;
        public static final int collapsing_toolbar = 2131297150;
        public static final int collapsing_toolbar_layout = 2131297151;
        public static final int column = 2131297172;
        public static final int column_reverse = 2131297173;
        public static final int commentEditText = 2131297184;
        public static final int comment_container = 2131297185;
        public static final int comment_like_container = 2131297187;
        public static final int comment_like_count_container = 2131297188;
        public static final int comment_new_text = 2131297189;
        public static final int comment_new_user_image = 2131297190;
        public static final int comment_user_image = 2131297193;
        public static final int comments_content = 2131297195;
        public static final int comments_date = 2131297196;
        public static final int comments_new_user_image_container = 2131297197;
        public static final int comments_new_user_image_verified = 2131297198;
        public static final int comments_text = 2131297199;
        public static final int comments_user_image = 2131297200;
        public static final int comments_user_image_container = 2131297201;
        public static final int comments_user_image_verified = 2131297202;
        public static final int comments_user_name = 2131297203;
        public static final int complete_comment = 2131297205;
        public static final int confirm_group_selection = 2131297206;
        public static final int confirm_screen_layout = 2131297207;
        public static final int confirm_seperator = 2131297208;
        public static final int confirmed_left = 2131297210;
        public static final int confirmed_message_layout = 2131297211;
        public static final int confirmed_message_textview = 2131297212;
        public static final int confirmed_order_container = 2131297213;
        public static final int confirmed_order_image = 2131297214;
        public static final int confirmed_right = 2131297215;
        /**
         * This name differs from the next one, constraintlayout, only by letter case. Java treats
         * them as two separate fields with their own values, 2131297218 and 2131297219. A lookup
         * that ignores case would merge them.
         */
        public static final int constraintLayout = 2131297218;
        public static final int constraintlayout = 2131297219;
        /**
         * contact, container and content (2131297220, 2131297222, 2131297259) are separate entries
         * despite the shared prefix. Pick by the exact field name, not by a prefix match.
         */
        public static final int contact = 2131297220;
        public static final int contact_buttons_container = 2131297221;
        public static final int container = 2131297222;
        public static final int container_1 = 2131297223;
        public static final int container_action_aerobar = 2131297224;
        public static final int container_address = 2131297226;
        public static final int container_container = 2131297229;
        public static final int container_data = 2131297231;
        public static final int container_edit = 2131297232;
        public static final int container_filters = 2131297233;
        public static final int container_first_tab = 2131297234;
        public static final int container_layout = 2131297237;
        public static final int container_left = 2131297238;
        public static final int container_parent = 2131297240;
        public static final int container_rating = 2131297242;
        public static final int container_right_action = 2131297245;
        public static final int container_root = 2131297246;
        public static final int container_search = 2131297247;
        public static final int container_second_tab = 2131297250;
        public static final int container_stepper_cost = 2131297251;
        public static final int container_subtotal = 2131297252;
        public static final int container_switch = 2131297253;
        public static final int container_third_tab = 2131297255;
        public static final int container_top = 2131297256;
        public static final int container_tv_aerobar = 2131297257;
        public static final int content = 2131297259;
        public static final int contentPanel = 2131297260;
        public static final int content_below_address_container = 2131297261;
        public static final int content_container = 2131297262;
        public static final int content_layout = 2131297263;
        public static final int content_scroll = 2131297264;
        public static final int continue_button = 2131297266;
        public static final int coordinator = 2131297268;
        public static final int copyLocationLayout = 2131297272;
        public static final int copy_button = 2131297273;
        public static final int copy_help_text = 2131297274;
        public static final int cost = 2131297275;
        public static final int cost_button = 2131297276;
        public static final int cost_container = 2131297277;
        public static final int cost_per_person = 2131297286;
        public static final int cost_per_person_invisible = 2131297287;
        public static final int cost_text = 2131297296;
        public static final int count_item_bottom_separator = 2131297302;
        public static final int count_item_top_separator = 2131297303;
        public static final int count_view = 2131297304;
        public static final int count_view_menu_header = 2131297305;
        public static final int country_code = 2131297306;
        public static final int country_isd_code = 2131297307;
        public static final int country_line = 2131297309;
        public static final int country_name = 2131297310;
        public static final int country_ncv = 2131297311;
        public static final int country_ncv_container = 2131297312;
        public static final int country_progress_view = 2131297313;
        public static final int country_result_container = 2131297314;
        public static final int cover_button1 = 2131297316;
        public static final int cover_button2 = 2131297317;
        public static final int cover_image = 2131297318;
        public static final int cover_image_relative_layout = 2131297319;
        public static final int cover_linear_layout = 2131297320;
        public static final int cover_message = 2131297321;
        public static final int cover_relative_layout = 2131297322;
        public static final int cover_title = 2131297323;
        public static final int credits_amount = 2131297327;
        public static final int credits_coming_soon = 2131297328;
        public static final int credits_container = 2131297329;
        public static final int credits_header_container = 2131297330;
        public static final int credits_label = 2131297331;
        public static final int credits_layout = 2131297332;
        public static final int credits_loader = 2131297333;
        public static final int credits_message_text = 2131297334;
        public static final int credits_refund_education = 2131297335;
        public static final int credits_selector = 2131297336;
        public static final int credits_separator = 2131297337;
        public static final int credits_text = 2131297338;
        public static final int credits_text_container = 2131297339;
        public static final int crop_view = 2131297340;
        public static final int cross = 2131297341;
        public static final int cross_icon = 2131297342;
        public static final int crystal_delivery_edit_text = 2131297343;
        public static final int crystal_delivery_rating = 2131297344;
        public static final int crystal_delivery_subtitle = 2131297345;
        public static final int crystal_delivery_title = 2131297346;
        public static final int crystal_heading_layout = 2131297347;
        public static final int crystal_review_heading = 2131297348;
        public static final int crystal_review_subheading = 2131297349;
        public static final int cuisine = 2131297353;
        public static final int cuisine_container = 2131297354;
        public static final int cuisine_icon12 = 2131297358;
        public static final int cuisine_label = 2131297359;
        public static final int cuisine_text = 2131297361;
        public static final int cuisines_list = 2131297364;
        public static final int current_location_container = 2131297372;
        public static final int cusine_item = 2131297375;
        public static final int cusines_header = 2131297376;
        public static final int custom = 2131297377;
        public static final int customPanel = 2131297378;
        public static final int custom_back_icon = 2131297379;
        public static final int custom_button = 2131297380;
        public static final int customizations_available_text = 2131297382;
        public static final int customized_layout = 2131297383;
        public static final int customlabel_cell_horizontal_house = 2131297384;
        public static final int customview_customlabel_icon = 2131297385;
        public static final int customview_customlabel_icon_left = 2131297386;
        public static final int customview_customlabel_icon_right = 2131297387;
        public static final int customview_customlabel_iconfont_left = 2131297388;
        public static final int customview_customlabel_iconfont_right = 2131297389;
        public static final int customview_customlabel_proceed = 2131297390;
        public static final int customview_customlabel_subtext = 2131297391;
        public static final int customview_customlabel_title = 2131297392;
        public static final int customview_customlabel_twofields_left_title = 2131297393;
        public static final int customview_customlabel_twofields_right_title = 2131297394;
        public static final int customview_new_container = 2131297395;
        public static final int customview_new_desc = 2131297396;
        public static final int customview_new_label = 2131297397;
        public static final int dark = 2131297403;
        public static final int dashed_line = 2131297405;
        public static final int dataBinding = 2131297406;
        public static final int data_container = 2131297407;
        public static final int date = 2131297408;
        public static final int date_container = 2131297411;
        public static final int date_header = 2131297412;
        public static final int date_picker = 2131297413;
        public static final int date_separator = 2131297415;
        public static final int date_textview = 2131297416;
        public static final int deals_image_container = 2131297418;
        public static final int decor_content_parent = 2131297419;
        public static final int default_activity_button = 2131297420;
        public static final int default_button = 2131297421;
        /**
         * deleteButton (2131297423) and delete_button (2131297424) are two distinct constants.
         * Switching one for the other in calling code compiles cleanly but refers to a different
         * value.
         */
        public static final int deleteButton = 2131297423;
        public static final int delete_button = 2131297424;
        public static final int delete_comment = 2131297425;
        public static final int deliver_order_to_header = 2131297427;
        public static final int deliver_to_container = 2131297428;
        public static final int deliver_to_text = 2131297429;
        public static final int delivered_and_rated_text = 2131297430;
        public static final int delivered_by_zomato_container = 2131297431;
        public static final int delivered_left = 2131297432;
        public static final int delivered_ripple = 2131297433;
        public static final int delivered_root = 2131297434;
        public static final int deliversToProgressBar = 2131297435;
        public static final int delivers_to_label = 2131297436;
        public static final int delivery_address_container = 2131297437;
        public static final int delivery_address_layout = 2131297438;
        public static final int delivery_boy_location_map = 2131297439;
        public static final int delivery_boy_location_map_container = 2131297440;
        public static final int delivery_charge_layout = 2131297441;
        public static final int delivery_charge_seperator = 2131297442;
        public static final int delivery_charge_text = 2131297443;
        public static final int delivery_circle = 2131297444;
        public static final int delivery_container = 2131297445;
        public static final int delivery_dot_separator = 2131297446;
        public static final int delivery_executive_info = 2131297447;
        public static final int delivery_exp_rating = 2131297448;
        public static final int delivery_info = 2131297449;
        public static final int delivery_info_container = 2131297450;
        public static final int delivery_info_container_top_separator = 2131297451;
        public static final int delivery_info_icon = 2131297452;
        public static final int delivery_item_price_and_bogo = 2131297453;
        public static final int delivery_menu = 2131297454;
        public static final int delivery_menu_category_name = 2131297455;
        public static final int delivery_menu_empty_view = 2131297456;
        public static final int delivery_menu_fragment_container = 2131297457;
        public static final int delivery_menu_group_container = 2131297458;
        public static final int delivery_menu_group_cost_text = 2131297459;
        public static final int delivery_menu_group_dialog_title = 2131297460;
        public static final int delivery_menu_group_dialog_title_container = 2131297461;
        public static final int delivery_menu_group_dialog_title_info = 2131297462;
        public static final int delivery_menu_group_name = 2131297463;
        public static final int delivery_menu_group_name_container = 2131297464;
        public static final int delivery_menu_group_name_separator = 2131297465;
        public static final int delivery_menu_group_root = 2131297466;
        public static final int delivery_menu_group_selection = 2131297467;
        public static final int delivery_menu_group_selection_change = 2131297468;
        public static final int delivery_menu_group_selection_price = 2131297469;
        public static final int delivery_menu_item_add = 2131297470;
        public static final int delivery_menu_item_add_new = 2131297471;
        public static final int delivery_menu_item_add_new_button = 2131297472;
        public static final int delivery_menu_item_add_text = 2131297473;
        public static final int delivery_menu_item_added = 2131297474;
        public static final int delivery_menu_item_choice_text = 2131297475;
        public static final int delivery_menu_item_container = 2131297476;
        public static final int delivery_menu_item_customization = 2131297477;
        public static final int delivery_menu_item_description = 2131297478;
        public static final int delivery_menu_item_existing_quantity = 2131297479;
        public static final int delivery_menu_item_group_seperator = 2131297480;
        public static final int delivery_menu_item_groups_container = 2131297481;
        public static final int delivery_menu_item_groups_container_scroll = 2131297482;
        public static final int delivery_menu_item_image = 2131297483;
        public static final int delivery_menu_item_image_container = 2131297484;
        public static final int delivery_menu_item_image_progress_bar = 2131297485;
        public static final int delivery_menu_item_name = 2131297486;
        public static final int delivery_menu_item_name_veg_or_non_veg_icon = 2131297487;
        public static final int delivery_menu_item_price = 2131297488;
        public static final int delivery_menu_item_price_text = 2131297489;
        public static final int delivery_menu_item_quantity = 2131297490;
        public static final int delivery_menu_item_quantity_layout = 2131297491;
        public static final int delivery_menu_item_remove = 2131297492;
        public static final int delivery_menu_item_sub_description = 2131297493;
        public static final int delivery_menu_item_top_seperator = 2131297494;
        public static final int delivery_menu_item_unit_cost = 2131297495;
        public static final int delivery_menu_item_unit_cost_multiplier = 2131297496;
        public static final int delivery_menu_loader = 2131297497;
        public static final int delivery_menu_page_content = 2131297498;
        public static final int delivery_menu_page_content_parent = 2131297499;
        public static final int delivery_menu_page_header = 2131297500;
        public static final int delivery_menu_search_container = 2131297501;
        public static final int delivery_menu_search_list = 2131297502;
        public static final int delivery_menu_subvariant_action_container = 2131297503;
        public static final int delivery_menu_subvariant_cancel = 2131297504;
        public static final int delivery_menu_subvariant_confirm = 2131297505;
        public static final int delivery_menu_subvariant_container = 2131297506;
        public static final int delivery_menu_subvariant_container_scroll = 2131297507;
        public static final int delivery_menu_tabs = 2131297508;
        public static final int delivery_menu_variant_container = 2131297509;
        public static final int delivery_menu_variant_name = 2131297510;
        public static final int delivery_menu_variant_price = 2131297511;
        public static final int delivery_menu_variant_selector = 2131297512;
        public static final int delivery_menu_variants_choice_container = 2131297513;
        public static final int delivery_menu_variants_choice_text = 2131297514;
        public static final int delivery_menu_variants_details = 2131297515;
        public static final int delivery_menu_variants_mandatory_text = 2131297516;
        public static final int delivery_menu_view_pager = 2131297517;
        public static final int delivery_mode = 2131297518;
        public static final int delivery_or_pickup_time_container = 2131297519;
        public static final int delivery_pickup_layout = 2131297520;
        public static final int delivery_rating = 2131297521;
        public static final int delivery_rating_layout = 2131297522;
        public static final int delivery_res_details = 2131297523;
        public static final int delivery_restaurant_featured_image = 2131297524;
        public static final int delivery_restaurant_featured_image_default = 2131297525;
        public static final int delivery_restaurant_image_container = 2131297526;
        public static final int delivery_selector = 2131297527;
        public static final int delivery_stats_container = 2131297528;
        public static final int delivery_status_layout = 2131297529;
        public static final int delivery_status_layout_separator = 2131297530;
        public static final int delivery_status_text = 2131297531;
        public static final int delivery_text = 2131297532;
        public static final int delivery_time = 2131297533;
        public static final int delivery_time_container = 2131297534;
        public static final int delivery_time_label = 2131297535;
        public static final int delivery_time_text = 2131297536;
        public static final int delivery_variant_scrollview = 2131297537;
        public static final int delivery_zone_search_loader = 2131297538;
        public static final int demote_common_words = 2131297539;
        public static final int demote_rfc822_hostnames = 2131297540;
        public static int description;
        /**
         * descriptionText (2131297544) and description_text (2131297546) are likewise different
         * fields whose names differ only in separator and case. They are not interchangeable.
         */
        public static final int descriptionText = 2131297544;
        public static final int description_text = 2131297546;
        public static final int design_bottom_sheet = 2131297548;
        public static final int design_menu_item_action_area = 2131297549;
        public static final int design_menu_item_action_area_stub = 2131297550;
        public static final int design_menu_item_text = 2131297551;
        public static final int design_navigation_view = 2131297552;
        public static final int details_barrier = 2131297553;
        public static final int detect_location_loader = 2131297555;
        public static final int detect_my_location_icon = 2131297556;
        public static final int detect_my_location_label = 2131297557;
        public static final int dimensions = 2131297562;
        public static final int direct = 2131297576;
        public static final int directionLayout = 2131297577;
        public static final int directionsImage = 2131297581;
        public static final int directionsText = 2131297582;
        public static final int directions_button = 2131297583;
        public static final int disableHome = 2131297584;
        public static final int discount_tag = 2131297589;
        public static final int dish_bottom_seperator = 2131297590;
        public static final int dish_container_1 = 2131297591;
        public static final int dish_container_2 = 2131297592;
        public static final int dish_cost_container = 2131297593;
        public static final int dish_desc = 2131297594;
        public static final int dish_error = 2131297595;
        public static final int dish_item_container = 2131297596;
        public static final int dish_large_view = 2131297597;
        public static final int dish_large_view_container = 2131297598;
        public static final int dish_name = 2131297599;
        public static final int dish_quantity = 2131297601;
        public static final int dish_quantity_container = 2131297602;
        public static final int dish_top_seperator = 2131297603;
        public static final int dish_total_price = 2131297604;
        public static final int dish_unit_cost = 2131297605;
        public static final int dish_updated_quantity = 2131297606;
        public static final int dish_updated_total_price = 2131297607;
        public static final int dish_updated_unit_cost = 2131297608;
        public static final int dish_view_bottom_container = 2131297609;
        public static final int dishes_recyclerview = 2131297611;
        public static final int dismiss_button = 2131297612;
        public static final int dismiss_fragment = 2131297613;
        public static final int dismiss_loyalty_button = 2131297614;
        public static final int dismiss_loyalty_container = 2131297615;
        /**
         * divider, divider1 and divider2 hold three consecutive values, 2131297621 to 2131297623.
         * The numeric suffix is part of the name only. It is not an index that can be added to the
         * base id.
         */
        public static final int divider = 2131297621;
        public static final int divider1 = 2131297622;
        public static final int divider2 = 2131297623;
        public static final int divider_edit_text_final = 2131297624;
        public static final int doLater = 2131297625;
        public static final int dot = 2131297626;
        public static final int dot_bottom = 2131297627;
        public static final int dot_container = 2131297628;
        public static final int dot_icon = 2131297629;
        public static final int dot_top = 2131297630;
        public static final int dotted = 2131297631;
        public static final int down = 2131297632;
        public static final int down_arrow = 2131297633;
        public static final int drawable = 2131297638;
        public static final int drawer_container = 2131297639;
        public static final int drawer_guest_login_container = 2131297640;
        public static final int drawer_layout = 2131297641;
        public static final int drawer_my_stuff = 2131297642;
        public static final int drawer_notification_count = 2131297643;
        public static final int drawer_scroll = 2131297644;
        public static final int drawer_user_container = 2131297645;
        public static final int drawer_user_image = 2131297646;
        public static final int drawer_user_name = 2131297647;
        public static final int drawer_user_photo_verified = 2131297648;
        public static final int drawer_user_profile_container = 2131297649;
        public static final int dual_title_container = 2131297650;
        public static final int dual_title_dropdown = 2131297651;
        public static final int dummyFocussableView = 2131297652;
        /**
         * dummyView (2131297654) and dummy_view (2131297661) are separate entries, with other
         * dummy entries listed between them.
         */
        public static final int dummySpaceView = 2131297653;
        public static final int dummyView = 2131297654;
        public static final int dummy_container = 2131297655;
        public static final int dummy_reveal_status_bar = 2131297658;
        public static final int dummy_text_view = 2131297660;
        public static final int dummy_view = 2131297661;
        /**
         * edit, editButton, editText, edit_button and edit_text are five different constants.
         * editText is 2131297665 and edit_text is 2131297690, so the camel-case and underscore
         * forms of a name never share a value here.
         */
        public static final int edit = 2131297663;
        public static final int editButton = 2131297664;
        public static final int editText = 2131297665;
        public static final int edit_actions_container = 2131297666;
        public static final int edit_button = 2131297669;
        public static final int edit_comment = 2131297673;
        public static final int edit_comment_container = 2131297675;
        public static final int edit_query = 2131297688;
        public static final int edit_selector = 2131297689;
        public static final int edit_text = 2131297690;
        public static final int edit_text_card_number = 2131297691;
        public static final int edit_text_city = 2131297692;
        public static final int edit_text_complete_address = 2131297693;
        public static final int edit_text_container = 2131297694;
        /**
         * This is the last and largest value in the table, 2131297695. A new entry that sorts
         * after this name and keeps the ascending order needs a number above it.
         */
        public static final int edit_text_cvv = 2131297695;
    }
}
