package com.application.zomato.zomaland;

/**
 * Holds only static int constants and cannot be subclassed, so it carries no state. Each constant
 * given a value at its declaration is a compile-time constant, and javac copies that value into
 * every class that reads it. A changed value reaches a caller only once that caller is recompiled
 * as well.
 */
public final class ZomalandResources {

    /**
     * Names run in byte (ASCII) order: digits sort before capitals, and capitals before the
     * underscore. So "icon_dot1" precedes "icon_dot_2", "homeAsUp" precedes "home_container", and
     * "image5" precedes "imageRadiusContainer", which precedes "image_container". Values strictly
     * increase down the list, so no two assigned values are equal. A new entry should go where its
     * name sorts and take a value between its neighbours' values, or the increasing order breaks.
     */
    public static final class ViewIds {
        /**
         * The values span 2131297696 to 2131298562, well under Integer.MAX_VALUE (2147483647), so
         * every one fits in a positive int.
         */
        public static final int edit_text_expiry_date = 2131297696;
        public static final int edit_text_instructions = 2131297697;
        public static final int edit_text_locality = 2131297698;
        public static final int edit_text_name_on_card = 2131297699;
        public static final int edit_text_nickname = 2131297700;
        public static final int edit_text_other_address = 2131297701;
        public static final int edit_text_other_nickname = 2131297702;
        public static final int edit_text_title = 2131297703;
        /**
         * Values are not contiguous. Nothing here uses 2131297704 through 2131297709, between
         * edit_text_title and egg_switch_container. Over the whole list the span covers 2131298562
         * − 2131297696 + 1 = 867 values against 465 constants. Neither an entry's position nor the
         * number of entries can be worked out from the values.
         */
        public static final int egg_switch_container = 2131297710;
        public static final int egg_text = 2131297711;
        public static final int email = 2131297712;
        public static final int email_edit_text = 2131297713;
        public static final int emoji_text = 2131297716;
        public static final int empty_icon = 2131297720;
        public static final int empty_icon_blocker = 2131297721;
        public static final int empty_icon_orders = 2131297724;
        public static final int empty_image = 2131297726;
        public static final int empty_image_text = 2131297727;
        public static final int empty_image_title = 2131297728;
        public static final int empty_results_container = 2131297729;
        public static final int empty_text = 2131297730;
        public static final int emptycase_no_content_image = 2131297734;
        public static final int emptycase_no_content_title = 2131297735;
        public static final int emptycase_no_iconfont = 2131297736;
        public static final int emptycases_no_content_text = 2131297737;
        public static final int end = 2131297740;
        public static final int end_guideline = 2131297742;
        public static final int end_padder = 2131297743;
        public static final int enroute_left = 2131297747;
        public static final int enroute_right = 2131297748;
        public static final int enroute_ripple = 2131297749;
        public static final int enroute_root = 2131297750;
        public static final int enroute_snippet = 2131297751;
        public static final int enroute_title_layout = 2131297752;
        public static final int enter_address_header = 2131297755;
        public static final int enter_delivery_address_header = 2131297756;
        public static final int error = 2131297757;
        public static final int error_iconfont = 2131297759;
        public static final int error_message = 2131297760;
        public static final int error_message_delivery_boy = 2131297761;
        public static final int error_msg = 2131297762;
        public static final int error_text = 2131297763;
        public static final int error_view = 2131297764;
        public static final int et_container = 2131297776;
        public static final int et_final = 2131297779;
        public static final int et_final_container = 2131297780;
        public static final int et_search = 2131297786;
        public static final int et_search_home = 2131297787;
        public static final int et_special_instruction = 2131297788;
        public static final int events_actions_layout = 2131297811;
        /**
         * camelCase and snake_case names sit side by side and are used exactly as written.
         * Renaming a constant breaks every source reference to it, even when the value stays the
         * same.
         */
        public static final int exclusiveText = 2131297812;
        public static final int existing_address_container = 2131297813;
        public static final int exo_artwork = 2131297815;
        public static final int exo_content_frame = 2131297816;
        public static final int exo_controller = 2131297817;
        public static final int exo_controller_placeholder = 2131297818;
        public static final int exo_duration = 2131297819;
        public static final int exo_ffwd = 2131297820;
        public static final int exo_fullscreen = 2131297821;
        public static final int exo_mute = 2131297822;
        public static final int exo_next = 2131297823;
        public static final int exo_overlay = 2131297824;
        public static final int exo_pause = 2131297825;
        public static final int exo_play = 2131297826;
        public static final int exo_position = 2131297827;
        public static final int exo_prev = 2131297828;
        public static final int exo_progress = 2131297829;
        public static final int exo_repeat_toggle = 2131297830;
        public static final int exo_rew = 2131297831;
        public static final int exo_shuffle = 2131297832;
        public static final int exo_shutter = 2131297833;
        public static final int exo_subtitles = 2131297834;
        public static final int exo_unmute = 2131297835;
        public static final int expand_activities_button = 2131297836;
        public static final int expanded_list = 2131297837;
        public static final int expanded_menu = 2131297838;
        public static final int expectedTimeProgress = 2131297839;
        public static final int expiredTitle = 2131297865;
        public static final int expressSearchList = 2131297866;
        public static final int express_image = 2131297867;
        public static final int express_image_container = 2131297868;
        public static final int express_items_container = 2131297869;
        public static final int extra_bottom_space = 2131297870;
        public static final int extra_charge_message_container = 2131297871;
        public static final int extra_charge_message_tv = 2131297872;
        public static final int extra_charge_separator = 2131297873;
        public static final int extra_costs_container = 2131297874;
        public static final int fab = 2131297875;
        public static final int fab_button = 2131297878;
        public static final int fab_cashless = 2131297879;
        public static final int fab_container = 2131297881;
        public static final int fab_expand_menu_button = 2131297882;
        public static final int fab_home_container = 2131297883;
        public static final int fab_icon = 2131297884;
        public static final int fab_iconfont = 2131297885;
        public static final int fab_image = 2131297886;
        public static final int fab_label = 2131297887;
        public static final int fab_list = 2131297888;
        public static final int fab_order_count = 2131297889;
        public static final int fab_ordering = 2131297890;
        public static final int fab_text = 2131297902;
        public static final int fab_text_container = 2131297903;
        public static final int fakeReviewCardContainer = 2131297911;
        public static final int fakeReviewImage = 2131297912;
        public static final int fakeReviewSubtitle = 2131297913;
        public static final int fakeReviewTitle = 2131297914;
        public static final int faq = 2131297915;
        public static final int fav_item_restaurant_snippet = 2131297917;
        public static final int fav_orders = 2131297918;
        public static final int fav_orders_layout = 2131297919;
        public static final int favorite_icon = 2131297920;
        public static final int favorite_orders = 2131297921;
        public static final int fcb_brightness = 2131297932;
        public static final int fcb_contrast = 2131297933;
        public static final int fcb_crop = 2131297934;
        public static final int fcb_open_payments = 2131297935;
        public static final int fcb_open_settings = 2131297936;
        public static final int fcb_open_user_addresses = 2131297937;
        public static final int fcb_saturation = 2131297938;
        public static final int featured_photo_container = 2131297940;
        public static final int featured_photo_like_icon = 2131297941;
        public static final int featured_photo_view = 2131297942;
        public static final int feed_list = 2131297960;
        /**
         * This is the widest gap in the list: 2131298037 − 2131297960 = 77, so 76 values between
         * feed_list and feed_user_snippet_line are unused here.
         */
        public static final int feed_user_snippet_line = 2131298037;
        public static final int feedback = 2131298038;
        public static final int feedback_container = 2131298039;
        public static final int feedback_content = 2131298040;
        public static final int feedback_email = 2131298041;
        public static final int feedback_page_root = 2131298043;
        public static final int field1_container = 2131298045;
        public static final int field2_container = 2131298046;
        public static final int field_holder = 2131298048;
        public static final int fill = 2131298049;
        public static final int fillRipple = 2131298050;
        public static final int filled_circle = 2131298053;
        public static final int filter = 2131298054;
        public static final int filter_apply_button = 2131298055;
        public static final int filter_cuisine_search = 2131298059;
        public static final int filter_cuisines_header = 2131298060;
        public static final int filter_cuisines_text = 2131298061;
        public static final int filter_footer = 2131298063;
        public static final int filter_fragment = 2131298064;
        public static final int filter_icon = 2131298065;
        public static final int filter_item_layout = 2131298067;
        public static final int filter_scroll = 2131298079;
        public static final int filter_text = 2131298083;
        public static final int filter_text_container = 2131298084;
        public static final int filters = 2131298085;
        public static final int filters_container = 2131298087;
        public static final int filters_cuisine_main = 2131298088;
        public static final int filters_cuisine_progress_container = 2131298089;
        public static final int filters_progress_container = 2131298092;
        public static final int filters_recycler_view = 2131298093;
        public static final int filters_selector = 2131298094;
        public static final int first_action_count = 2131298101;
        public static final int first_name = 2131298105;
        public static final int first_row = 2131298106;
        public static final int first_run_container = 2131298107;
        public static final int first_run_ok = 2131298108;
        public static final int first_run_root_view = 2131298109;
        public static final int first_run_seperator_line = 2131298110;
        public static final int first_run_text = 2131298111;
        public static final int first_run_text_container = 2131298112;
        public static final int first_title_switcher = 2131298113;
        public static final int fit = 2131298114;
        /**
         * fitBottomStart sorts before fitCenter because 'B' precedes 'C', and both come after
         * plain "fit", which is a prefix of each.
         */
        public static final int fitBottomStart = 2131298115;
        public static final int fitCenter = 2131298116;
        public static final int fitEnd = 2131298117;
        public static final int fitStart = 2131298118;
        public static final int fitXY = 2131298119;
        public static final int five = 2131298120;
        public static final int fixed = 2131298121;
        public static final int fixed_height = 2131298122;
        public static final int fixed_width = 2131298123;
        public static final int fl_container_filters = 2131298124;
        public static final int flag = 2131298125;
        public static final int flex_end = 2131298126;
        public static final int flex_start = 2131298127;
        public static final int focusCrop = 2131298131;
        public static final int food_rating = 2131298139;
        public static final int foodie_rank_icon = 2131298143;
        public static final int footer_button_1 = 2131298144;
        public static final int footer_button_2 = 2131298145;
        public static final int footer_frame_layout = 2131298148;
        public static final int footer_icon = 2131298149;
        public static final int footer_layout = 2131298150;
        public static final int footer_linear_layout_1 = 2131298151;
        public static final int footer_linear_layout_2 = 2131298152;
        public static final int footer_linear_layout_3 = 2131298153;
        public static final int footer_message = 2131298154;
        public static final int footer_progress_bar = 2131298155;
        public static final int footer_progress_bar_small = 2131298156;
        public static final int footer_relative_layout = 2131298157;
        public static final int footer_retry_text = 2131298158;
        public static final int footer_text = 2131298160;
        public static final int footer_title = 2131298161;
        public static final int footer_view = 2131298162;
        public static final int forever = 2131298163;
        public static final int four = 2131298170;
        public static final int fps_text = 2131298171;
        public static final int fragment = 2131298172;
        public static final int fragment_container;
        public static final int fragment_frame_container = 2131298174;
        public static final int frame = 2131298176;
        public static final int frame_layout_container = 2131298177;
        public static final int frame_user_photo_container = 2131298180;
        public static final int free_meal_desc = 2131298181;
        public static final int free_meal_promocode_container = 2131298182;
        public static final int free_meal_promocode_image = 2131298183;
        public static final int free_meal_promocode_text = 2131298184;
        public static final int free_meal_promocode_text_container = 2131298185;
        public static final int free_meal_promocode_title = 2131298186;
        public static final int free_meal_title = 2131298187;
        public static final int free_meal_upper_container = 2131298188;
        public static final int friend_image = 2131298190;
        public static final int friends_order_layout = 2131298193;
        public static final int friends_order_text = 2131298194;
        public static final int fulfilled_by_zomato = 2131298197;
        public static final int gateway_failure;
        public static final int get_direction_container = 2131298225;
        public static final int ghost_view = 2131298226;
        public static final int gifImage = 2131298227;
        public static final int gifView = 2131298228;
        public static final int gifView1 = 2131298229;
        public static final int give_rider_tip_button = 2131298231;
        public static final int glide_custom_view_target_tag = 2131298232;
        public static final int glide_tag = 2131298233;
        public static final int go_ahead_icon = 2131298234;
        public static final int gone = 2131298239;
        public static final int gradient = 2131298240;
        public static final int grid = 2131298242;
        public static final int groupArrowIcon = 2131298244;
        public static final int groupChainInfoLayout = 2131298245;
        public static final int guide_action = 2131298247;
        public static final int guide_cancel = 2131298248;
        public static final int guide_header = 2131298249;
        public static final int guide_layout = 2131298250;
        public static final int guideline = 2131298251;
        /**
         * guideline1 through guideline7 take consecutive values, 2131298252 to 2131298258.
         * guideline_bottom then jumps to 2131298263, leaving 2131298259 to 2131298262 unused here.
         */
        public static final int guideline1 = 2131298252;
        public static final int guideline2 = 2131298253;
        public static final int guideline3 = 2131298254;
        public static final int guideline4 = 2131298255;
        public static final int guideline5 = 2131298256;
        public static final int guideline6 = 2131298257;
        public static final int guideline7 = 2131298258;
        public static final int guideline_bottom = 2131298263;
        public static final int half_interstitial_button1 = 2131298264;
        public static final int half_interstitial_button2 = 2131298265;
        public static final int half_interstitial_image = 2131298266;
        public static final int half_interstitial_image_relative_layout = 2131298267;
        public static final int half_interstitial_linear_layout = 2131298268;
        public static final int half_interstitial_message = 2131298269;
        public static final int half_interstitial_relative_layout = 2131298270;
        public static final int half_interstitial_title = 2131298271;
        public static final int hamburger_count = 2131298272;
        public static final int header = 2131298274;
        public static final int header_action = 2131298275;
        public static final int header_button_1 = 2131298276;
        public static final int header_button_2 = 2131298277;
        public static final int header_button_left = 2131298278;
        public static final int header_button_progress_bar = 2131298279;
        public static final int header_button_right = 2131298280;
        public static final int header_button_right_cancel = 2131298281;
        public static final int header_button_right_icon = 2131298282;
        public static final int header_button_right_reset = 2131298284;
        public static final int header_container = 2131298285;
        public static final int header_frame_layout = 2131298288;
        public static final int header_icon = 2131298289;
        public static final int header_layout = 2131298291;
        public static final int header_layout_empty_view = 2131298292;
        public static final int header_linear_layout_1 = 2131298293;
        public static final int header_linear_layout_2 = 2131298294;
        public static final int header_linear_layout_3 = 2131298295;
        public static final int header_message = 2131298296;
        public static final int header_relative_layout = 2131298299;
        public static final int header_seperator = 2131298302;
        public static final int header_subtitle = 2131298303;
        public static final int header_text = 2131298307;
        public static final int header_text_1 = 2131298308;
        public static final int header_text_2 = 2131298309;
        public static final int header_title = 2131298312;
        public static final int header_view = 2131298313;
        public static final int heading = 2131298314;
        public static final int heading_add_credit = 2131298315;
        public static final int helper_count = 2131298318;
        public static final int hide_subsubtext = 2131298320;
        public static final int hide_subtext = 2131298321;
        public static final int highlight = 2131298322;
        public static final int history_no_data_container = 2131298328;
        public static final int history_recycler_view = 2131298330;
        public static final int home = 2131298331;
        public static final int homeAsUp = 2131298332;
        public static final int homeLayoutGuidelineExtremeFar = 2131298333;
        public static final int homeLayoutGuidelineExtremeLeft = 2131298334;
        public static final int homeLayoutGuidelineExtremeRight = 2131298335;
        public static final int homeLayoutGuidelineFar = 2131298336;
        public static final int homeLayoutGuidelineLeft = 2131298337;
        public static final int homeLayoutGuidelineRight = 2131298338;
        public static final int home_container = 2131298339;
        public static final int home_filters_cuisine_page = 2131298340;
        public static final int home_filters_page = 2131298342;
        public static final int home_icon_container = 2131298343;
        public static final int home_pager = 2131298344;
        public static final int homenew_root = 2131298345;
        public static final int horiz_scroll = 2131298346;
        public static final int horizontal = 2131298348;
        public static final int how_it_works_button = 2131298355;
        public static final int how_it_works_container = 2131298356;
        public static final int how_it_works_items_container = 2131298357;
        public static final int how_it_works_label = 2131298358;
        public static final int how_it_works_section = 2131298359;
        public static final int hsv_cuisine = 2131298360;
        public static final int html = 2131298361;
        public static final int hybrid = 2131298362;
        public static final int hygiene_description_ll = 2131298363;
        public static final int hygiene_fragment_container = 2131298364;
        public static final int hygiene_rating_container = 2131298365;
        public static final int icon = 2131298366;
        public static final int icon1 = 2131298367;
        public static final int icon2 = 2131298368;
        public static final int icon3 = 2131298369;
        public static final int iconFont = 2131298371;
        public static final int icon_accounts_bottom_tab = 2131298373;
        public static final int icon_anchored_to_tv = 2131298374;
        public static final int icon_arrow_menu_header = 2131298375;
        public static final int icon_back = 2131298377;
        public static final int icon_back_container = 2131298378;
        public static final int icon_cart_bottom_tab = 2131298379;
        public static final int icon_container = 2131298380;
        public static final int icon_deal_dot = 2131298381;
        public static final int icon_dot = 2131298382;
        public static final int icon_dot1 = 2131298383;
        public static final int icon_dot_2 = 2131298384;
        public static final int icon_font_delete = 2131298385;
        public static final int icon_font_edit_text_final = 2131298386;
        public static final int icon_font_filter_applied = 2131298387;
        public static final int icon_font_left = 2131298388;
        public static final int icon_font_left_edit_text_final = 2131298389;
        public static final int icon_font_notification_unread = 2131298390;
        public static final int icon_food_bottom_tab = 2131298391;
        public static final int icon_group = 2131298392;
        public static final int icon_left_action_aerobar = 2131298394;
        public static final int icon_menu = 2131298395;
        public static final int icon_menu_item_container = 2131298396;
        public static final int icon_next = 2131298397;
        public static final int icon_only = 2131298398;
        public static final int icon_proceed = 2131298400;
        public static final int icon_right_action_aerobar = 2131298401;
        public static final int icon_uri = 2131298403;
        public static final int iconfont = 2131298405;
        public static final int iconfont_caret = 2131298407;
        public static final int iconfont_field1 = 2131298410;
        public static final int iconfont_field2 = 2131298411;
        public static final int iconfont_inverted_carret = 2131298412;
        public static final int iconfont_right_click_dummy = 2131298415;
        public static final int iconfont_rotate = 2131298416;
        public static final int iconfont_status = 2131298417;
        public static final int ifRoom = 2131298419;
        public static final int if_delivered_by_zomato = 2131298420;
        public static final int image = 2131298421;
        /**
         * image1 is 2131298422 and image2 is 2131298424, so consecutive name suffixes do not imply
         * consecutive values. image4 to image5 likewise skips from 2131298426 to 2131298428.
         */
        public static final int image1 = 2131298422;
        public static final int image2 = 2131298424;
        public static final int image3 = 2131298425;
        public static final int image4 = 2131298426;
        public static final int image5 = 2131298428;
        public static final int imageRadiusContainer = 2131298429;
        public static final int imageView2 = 2131298431;
        public static final int imageView3 = 2131298432;
        public static final int imageView4 = 2131298433;
        public static final int image_container = 2131298439;
        public static final int image_dish_info = 2131298443;
        public static final int image_holder = 2131298445;
        public static final int image_icon = 2131298446;
        public static final int image_map_separator = 2131298447;
        public static final int image_progress_bar = 2131298449;
        public static final int image_title_layout = 2131298452;
        public static final int image_view = 2131298453;
        public static final int image_view_holder = 2131298454;
        public static final int image_view_loader = 2131298455;
        public static final int image_view_mastercard = 2131298456;
        public static final int image_view_pci_dss = 2131298457;
        public static final int image_view_visa = 2131298458;
        public static final int imageview = 2131298459;
        public static final int imageview_menu_page_header_default = 2131298460;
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
        public static final int index_entity_types = 2131298475;
        public static final int indicator_aerobar = 2131298476;
        public static final int info = 2131298478;
        public static final int info_container = 2131298479;
        public static final int info_fields_container = 2131298480;
        public static final int info_text = 2131298484;
        public static final int inline = 2131298487;
        public static final int inner_layout = 2131298488;
        public static final int instant_message = 2131298495;
        public static final int instruction_button = 2131298496;
        public static final int instruction_image = 2131298497;
        public static final int instruction_item_label = 2131298498;
        public static final int instruction_item_text = 2131298499;
        public static final int instructions = 2131298500;
        public static final int instructions_header = 2131298501;
        public static final int intent_action = 2131298502;
        public static final int intent_activity = 2131298503;
        public static final int intent_data = 2131298504;
        public static final int intent_data_id = 2131298505;
        public static final int intent_extra_data = 2131298506;
        public static final int internalProgressBar = 2131298507;
        public static final int interstitial_button1 = 2131298509;
        public static final int interstitial_button2 = 2131298510;
        public static final int interstitial_empty_view = 2131298511;
        public static final int interstitial_image = 2131298512;
        public static final int interstitial_image_relative_layout = 2131298513;
        public static final int interstitial_linear_layout = 2131298514;
        public static final int interstitial_loader = 2131298515;
        public static final int interstitial_message = 2131298516;
        public static final int interstitial_relative_layout = 2131298517;
        public static final int interstitial_title = 2131298518;
        public static final int intro_layout = 2131298519;
        public static final int invalid_addresses_container = 2131298520;
        public static final int invalid_addresses_header = 2131298521;
        public static final int invalid_addresses_internal_container = 2131298522;
        public static final int invalid_card_container = 2131298523;
        public static final int invalid_card_header = 2131298524;
        public static final int invisible = 2131298525;
        public static final int invite_button = 2131298526;
        public static final int invite_button_subtitle = 2131298527;
        public static final int invite_button_title = 2131298528;
        public static final int invite_code = 2131298529;
        public static final int invite_full_button_subtitle = 2131298530;
        public static final int invite_full_button_title = 2131298531;
        public static final int invite_layout = 2131298532;
        public static final int invite_progress = 2131298533;
        public static final int invite_text = 2131298534;
        public static final int is_selected = 2131298535;
        public static final int is_valid = 2131298536;
        public static final int isd_text = 2131298537;
        public static final int italic = 2131298538;
        public static final int item1 = 2131298539;
        /**
         * itemLine1 through itemLine5 run 2131298540 to 2131298544 with no gap, and item1 sits
         * directly before them at 2131298539, since '1' sorts before 'L'.
         */
        public static final int itemLine1 = 2131298540;
        public static final int itemLine2 = 2131298541;
        public static final int itemLine3 = 2131298542;
        public static final int itemLine4 = 2131298543;
        public static final int itemLine5 = 2131298544;
        public static final int item_added = 2131298546;
        public static final int item_attached_to_selection_layout = 2131298548;
        public static final int item_chain_first_desc = 2131298550;
        public static final int item_chain_left_footer = 2131298551;
        public static final int item_chain_right_footer = 2131298552;
        public static final int item_chain_second_desc = 2131298553;
        public static final int item_content_name = 2131298554;
        public static final int item_contents_container = 2131298555;
        public static final int item_delivery_details = 2131298556;
        public static final int item_id_for_view = 2131298559;
        public static final int item_image = 2131298560;
        public static final int item_image_container = 2131298561;
        public static final int item_image_expanded = 2131298562;
    }
}
