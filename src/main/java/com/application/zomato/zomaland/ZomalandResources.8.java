package com.application.zomato.zomaland;

/**
 * Holds only public static final int fields, grouped in nested classes. Each one is set from a
 * literal, so under Java's rules it is a compile-time constant. Other classes that read one get
 * the number copied into their own compiled code. Changing a value here reaches only callers
 * recompiled against it; a caller that is not recompiled keeps the old number and raises no error.
 */
public final class ZomalandResources {
    /**
     * Names run in alphabetical order, and values rise by one per name, from 2131296256
     * (ACTION_BUTTON, the lowest value in the class) to 2131296374. The span holds 119 numbers but
     * only 109 constants. The ten unnamed values are 2131296262, 2131296294, 2131296312,
     * 2131296320, 2131296329 to 2131296332, 2131296359 and 2131296364. Code that walks this span
     * as a contiguous range will meet numbers with no name here.
     */
    public static final class ViewIds {
        public static final int ACTION_BUTTON = 2131296256;
        public static final int ACTION_TITLE = 2131296257;
        public static final int ACTION_TITLE_BOLD = 2131296258;
        public static final int ACTION_TITLE_LARGE = 2131296259;
        public static final int AD = 2131296260;
        public static final int ALL_LEFT_ROUNDED = 2131296261;
        /**
         * The value jumps from 2131296261 to 2131296263, so 2131296262 has no constant in this
         * group.
         */
        public static final int ATTRIBUTE = 2131296263;
        public static final int BASE_BODY = 2131296264;
        public static final int BASE_BODY_BOLD = 2131296265;
        public static final int BASE_BODY_PARA = 2131296266;
        public static final int BIG = 2131296267;
        public static final int BIGGER = 2131296268;
        public static final int BIGGER_MEDIUM = 2131296269;
        public static final int BLACK = 2131296270;
        public static final int BLUE = 2131296271;
        public static final int BMD_DISCOUNT = 2131296272;
        public static final int BODY = 2131296273;
        public static final int BODY_LINKS = 2131296274;
        public static final int BODY_SUBTEXT = 2131296275;
        public static final int BODY_SUB_HEADING = 2131296276;
        public static final int BOLD = 2131296277;
        public static final int BOTH_SIDE_INDENT = 2131296278;
        public static final int BOTTOM = 2131296279;
        public static final int BUTTON_FONT_BUTTON = 2131296280;
        public static final int BUTTON_TEXT = 2131296281;
        public static final int CAPTION = 2131296282;
        public static final int CHANGE_PAYMENT_CART = 2131296283;
        public static final int CHECKBOX = 2131296284;
        public static final int CHECKBOX_COST = 2131296285;
        public static final int CIRCULAR_BIG = 2131296286;
        public static final int CLEAR = 2131296287;
        public static final int COLORED = 2131296288;
        public static final int COLORED_BIG = 2131296289;
        public static final int COLORED_WITH_FONT_ICON = 2131296290;
        public static final int COMMENT = 2131296291;
        public static final int COMPACT = 2131296292;
        public static final int CROSS = 2131296293;
        public static final int CUSTOM = 2131296295;
        public static final int CUSTOM_COLOR = 2131296296;
        public static final int CUSTOM_COLOR_WITH_ICON = 2131296297;
        public static final int DARK = 2131296298;
        public static final int DASHED = 2131296299;
        public static final int DEFAULT = 2131296300;
        public static final int DESCRIPTOR = 2131296301;
        public static final int DESCRIPTOR_COPY = 2131296302;
        public static final int DIRECTION = 2131296303;
        public static final int DISCOUNT = 2131296304;
        public static final int DISCOUNT_LARGE = 2131296305;
        public static final int DOTTED = 2131296306;
        public static final int DUAL_TITLE_DUAL_ICON_ACTION = 2131296307;
        public static final int DUAL_TITLE_ICON_ACTION = 2131296308;
        public static final int DUAL_TITLE_NO_ACTION = 2131296309;
        public static final int DUAL_TITLE_TEXT_ACTION = 2131296310;
        public static final int DUSTY_GREY = 2131296311;
        public static final int EBEBEB = 2131296313;
        public static final int EMAIL = 2131296314;
        public static final int EMPTY = 2131296315;
        public static final int EMPTY_CASE = 2131296316;
        public static final int END = 2131296317;
        public static final int END_TO_END = 2131296318;
        public static final int EXTRA_SMALL = 2131296319;
        public static final int FACEBOOK = 2131296321;
        public static final int FILLED = 2131296322;
        public static final int FLAT = 2131296323;
        public static final int FLOATING_LABEL_HIGHLIGHT = 2131296324;
        public static final int FLOATING_LABEL_NONE = 2131296325;
        public static final int FLOATING_LABEL_NORMAL = 2131296326;
        public static final int FOODIE_LEVEL_TAG = 2131296327;
        public static final int FULL_SCREEN = 2131296328;
        /**
         * This is the widest gap in the group: the value jumps from 2131296328 to 2131296333,
         * skipping four numbers.
         */
        public static final int GOLD = 2131296333;
        public static final int GOOGLE = 2131296334;
        public static final int GREEN = 2131296335;
        public static final int GREY = 2131296336;
        public static final int HEADER_TAG_ID = 2131296337;
        public static final int HERO = 2131296338;
        public static final int HIGHLIGHTER_BIG = 2131296339;
        public static final int HIGHLIGHTER_ITALIC = 2131296340;
        public static final int HIGHLIGHTER_NORMAL = 2131296341;
        public static final int HIGHLIGHTER_SMALL = 2131296342;
        public static final int HIGHLIGHTER_SUPER_TINY = 2131296343;
        public static final int HIGHLIGHTER_TINY = 2131296344;
        public static final int LARGE = 2131296345;
        public static final int LARGEST = 2131296346;
        public static final int LARGE_WITH_MINI_TEXT = 2131296347;
        public static final int LEFT = 2131296348;
        public static final int LEFT_ICON_LABEL = 2131296349;
        public static final int LEFT_INDENT = 2131296350;
        public static final int LIGHT = 2131296351;
        public static final int LIGHTER = 2131296352;
        public static final int LIGHT_GREY = 2131296353;
        public static final int LIKE = 2131296354;
        public static final int LINE = 2131296355;
        public static final int LOGIN_FACEBOOK = 2131296356;
        public static final int LOGIN_GOOGLE = 2131296357;
        public static final int LOGIN_SIGN_UP = 2131296358;
        public static final int MARQUEE = 2131296360;
        public static final int MEDIUM = 2131296361;
        public static final int MEDIUM_ACTION_TITLE_BOLD = 2131296362;
        public static final int MENU = 2131296363;
        public static final int MICRO = 2131296365;
        public static final int MICRO_MINI = 2131296366;
        public static final int MIDDLE = 2131296367;
        public static final int MINI = 2131296368;
        public static final int MINIATURE = 2131296369;
        public static final int MORE_COUNT = 2131296370;
        public static final int NAVIGATION_LINK_STATES = 2131296371;
        public static final int NEW_WHITE_TOOLBAR = 2131296372;
        /**
         * Like EMPTY and DEFAULT, this is an ordinary positive value, not a sentinel. No constant
         * in this class is 0 or negative, so a caller that stores 0 or -1 for "unset" cannot
         * mistake it for one of these.
         */
        public static final int NONE = 2131296373;
        public static final int NON_VEG = 2131296374;
    }

    /**
     * The ranges of the two groups do not overlap. The highest ViewIds value, 2131296374, is below
     * the lowest Layout2 value, 2131427418. An int drawn from either group therefore identifies
     * its group by range alone.
     */
    public static final class Layout2 {
        /**
         * Values rise with name order through this block, but not always by one. For example,
         * oval_button (2131428428) and page_header_layout (2131428429) are adjacent, yet
         * pager_tab_nitro (2131428431) is followed by payment_gateway_failure_view (2131428433),
         * skipping 2131428432. A field's value cannot be computed from its neighbour's.
         */
        public static final int ordering_comments_snippet = 2131428300;
        public static final int ordering_completed_order_list_item = 2131428301;
        public static final int ordering_completion_hint_value = 2131428302;
        public static final int ordering_cost_snippet = 2131428303;
        public static final int ordering_country_isd_list_snippet = 2131428304;
        public static final int ordering_crystal_confirmed_message = 2131428305;
        public static final int ordering_crystal_confirmed_screen = 2131428306;
        public static final int ordering_crystal_confirmed_time_info = 2131428307;
        public static final int ordering_crystal_help_container = 2131428308;
        public static final int ordering_crystal_post_refund_screen = 2131428309;
        public static final int ordering_crystal_question = 2131428310;
        public static final int ordering_crystal_refund_option = 2131428311;
        public static final int ordering_crystal_reject_message = 2131428312;
        public static final int ordering_crystal_reject_screen = 2131428313;
        public static final int ordering_crystal_share_promo_layout = 2131428314;
        public static final int ordering_crystal_single_button_decision = 2131428315;
        public static final int ordering_cuisines_locality_list = 2131428316;
        public static final int ordering_delivery_area_selection_fragment = 2131428317;
        public static final int ordering_delivery_closed_layout = 2131428318;
        public static final int ordering_delivery_info_actionbar = 2131428319;
        public static final int ordering_delivery_info_fragment = 2131428320;
        public static final int ordering_delivery_menu = 2131428321;
        public static final int ordering_delivery_menu_address_container = 2131428322;
        public static final int ordering_delivery_menu_cart_deliverydetails_layout = 2131428323;
        public static final int ordering_delivery_menu_cart_groupview = 2131428324;
        public static final int ordering_delivery_menu_cart_layout = 2131428325;
        public static final int ordering_delivery_menu_cart_list_inline = 2131428326;
        public static final int ordering_delivery_menu_category = 2131428327;
        public static final int ordering_delivery_menu_fragment_layout = 2131428328;
        public static final int ordering_delivery_menu_group = 2131428329;
        public static final int ordering_delivery_menu_item_add_button = 2131428330;
        public static final int ordering_delivery_menu_item_customization = 2131428331;
        public static final int ordering_delivery_menu_item_image_bottom_view = 2131428332;
        public static final int ordering_delivery_menu_item_snippet = 2131428333;
        public static final int ordering_delivery_menu_layout = 2131428334;
        public static final int ordering_delivery_menu_layout_header = 2131428335;
        public static final int ordering_delivery_menu_layout_tabs = 2131428336;
        public static final int ordering_delivery_menu_modify_quantity_snippet = 2131428337;
        public static final int ordering_delivery_menu_selection_header = 2131428338;
        public static final int ordering_delivery_menu_variant = 2131428339;
        public static final int ordering_delivery_status_snippet = 2131428340;
        public static final int ordering_drawer_layout = 2131428341;
        public static final int ordering_dummy_view = 2131428342;
        public static final int ordering_edit_comment_view = 2131428343;
        public static final int ordering_express_meal_header = 2131428344;
        public static final int ordering_express_meal_snippet = 2131428345;
        public static final int ordering_express_meals_fragment = 2131428346;
        public static final int ordering_fab_home = 2131428347;
        public static final int ordering_favorite_order_list_item = 2131428348;
        public static final int ordering_filter_checkbox_item = 2131428349;
        public static final int ordering_filter_fragment = 2131428350;
        public static final int ordering_filter_item = 2131428351;
        public static final int ordering_filters_cuisine = 2131428352;
        public static final int ordering_first_run_layout = 2131428353;
        public static final int ordering_footer = 2131428354;
        public static final int ordering_fulfilledbyzomato_snippet = 2131428355;
        public static final int ordering_home_action_bar = 2131428356;
        public static final int ordering_homenew = 2131428357;
        public static final int ordering_instructions_item = 2131428358;
        public static final int ordering_item_content_snippet = 2131428359;
        public static final int ordering_item_summary_layout = 2131428360;
        public static final int ordering_item_view = 2131428361;
        public static final int ordering_layout_action_bottom_button = 2131428362;
        public static final int ordering_layout_proceed_button = 2131428363;
        public static final int ordering_layout_stamps = 2131428364;
        public static final int ordering_list_header = 2131428365;
        public static final int ordering_loyalty_complete = 2131428366;
        public static final int ordering_loyalty_restaurant_list = 2131428367;
        public static final int ordering_loyalty_restaurant_snippet = 2131428368;
        public static final int ordering_mark_favorite_action_bar = 2131428369;
        public static final int ordering_me_open_order_snippet = 2131428370;
        public static final int ordering_menu_custom_action_bar = 2131428371;
        public static final int ordering_min_order_text_layout = 2131428372;
        public static final int ordering_order_changed_dialog = 2131428373;
        public static final int ordering_order_item = 2131428374;
        public static final int ordering_order_list_snippet = 2131428375;
        public static final int ordering_order_loader_screen_fragment = 2131428376;
        public static final int ordering_order_pending_animation = 2131428377;
        public static final int ordering_order_status_fragment = 2131428378;
        public static final int ordering_order_status_item = 2131428379;
        public static final int ordering_order_total_cost_container = 2131428380;
        public static final int ordering_orders_list = 2131428381;
        public static final int ordering_phone_verification = 2131428382;
        public static final int ordering_pickup_details = 2131428383;
        public static final int ordering_placed_order_fragment = 2131428384;
        public static final int ordering_popup_header = 2131428385;
        public static final int ordering_popup_layout = 2131428386;
        public static final int ordering_pre_order_header = 2131428387;
        public static final int ordering_quick_filter = 2131428388;
        public static final int ordering_rate_order_fragment = 2131428389;
        public static final int ordering_recommending_users = 2131428390;
        public static final int ordering_referral_custom_dialog_layout = 2131428391;
        public static final int ordering_res_specialevent_layout = 2131428392;
        public static final int ordering_restaurant_info_snippet = 2131428393;
        public static final int ordering_restaurant_snippet = 2131428394;
        public static final int ordering_router = 2131428395;
        public static final int ordering_saved_cart_layout = 2131428396;
        public static final int ordering_search_action_bar = 2131428397;
        public static final int ordering_search_filter = 2131428398;
        public static final int ordering_search_header = 2131428399;
        public static final int ordering_search_restaurant = 2131428400;
        public static final int ordering_special_instructions_footer = 2131428401;
        public static final int ordering_tab_details_fragment = 2131428402;
        public static final int ordering_tab_status_layout = 2131428403;
        public static final int ordering_tagging_view = 2131428404;
        public static final int ordering_text_with_right_arrow_snippet = 2131428405;
        public static final int ordering_timeslot_grid_item = 2131428406;
        public static final int ordering_timeslot_grid_item_deals = 2131428407;
        public static final int ordering_timeslot_item = 2131428408;
        public static final int ordering_treats_item_bottom_text_snippet = 2131428409;
        public static final int ordering_treats_membership_confirmed_snippet = 2131428410;
        public static final int ordering_treats_refund_option = 2131428411;
        public static final int ordering_updated_order_fragment = 2131428412;
        public static final int ordering_updated_order_list_snippet = 2131428413;
        public static final int ordering_updated_order_total_cost_container = 2131428414;
        public static final int ordering_user_address_snippet = 2131428415;
        public static final int ordering_user_addresses = 2131428416;
        public static final int ordering_user_addresses_activity = 2131428417;
        public static final int ordering_user_addresses_item = 2131428418;
        public static final int ordering_user_addresses_recyclerview_footer = 2131428419;
        public static final int ordering_user_addresses_recylerview_header = 2131428420;
        public static final int ordering_user_addresses_recylerview_row = 2131428421;
        public static final int ordering_user_snippet = 2131428422;
        public static final int ordering_vendor_add_new_address_headerview = 2131428423;
        public static final int ordering_vendor_add_user_address = 2131428424;
        public static final int ordering_vendor_address_location_list_snippet = 2131428425;
        public static final int ordering_vendor_offer_snippet = 2131428426;
        public static final int ordering_vendor_saved_addresses_fragment = 2131428427;
        public static final int oval_button = 2131428428;
        public static final int page_header_layout = 2131428429;
        public static final int page_header_layout_uikit = 2131428430;
        public static final int pager_tab_nitro = 2131428431;
        /**
         * 2131428432 is skipped between the previous line and this one.
         */
        public static final int payment_gateway_failure_view = 2131428433;
        public static final int payment_method_layout = 2131428434;
        public static final int payment_states_layout = 2131428435;
        public static final int photo_details_view_pager_layout = 2131428437;
        public static final int photo_grid_row = 2131428438;
        public static final int photo_row_layout = 2131428439;
        public static final int photo_text_view = 2131428440;
        /**
         * The value jumps by eight here, from 2131428440 to 2131428448.
         */
        public static final int popular_cuisines_view = 2131428448;
        public static final int post_comment_layout = 2131428450;
        public static final int progress_footer = 2131428452;
        public static final int progress_view_holder_layout = 2131428453;
        public static final int rated_view = 2131428459;
        public static final int rating_chunk_separator = 2131428460;
        public static final int rating_view = 2131428461;
        public static final int recycler_view_fragment = 2131428462;
        public static final int redbox_item_frame = 2131428469;
        public static final int redbox_item_title = 2131428470;
        public static final int redbox_view = 2131428471;
        public static final int restaurant_header_snippet = 2131428485;
        public static final int review_comment = 2131428495;
        public static final int review_count_item = 2131428496;
        public static final int review_item = 2131428499;
        public static final int review_item_reply = 2131428500;
        public static final int review_loader_item = 2131428501;
        public static final int rider_rating_layout = 2131428506;
        public static final int row_item_ledger = 2131428507;
        public static final int runnr_rating = 2131428508;
        public static final int screen_header_layout = 2131428512;
        public static final int search_base_bottom_layout = 2131428514;
        public static final int search_header = 2131428518;
        public static final int search_header_layout = 2131428519;
        public static final int search_item = 2131428521;
        public static final int search_snippet = 2131428527;
        public static final int section_header_item_favourite_cell = 2131428531;
        public static final int see_all_deals_view = 2131428533;
        public static final int select_dialog_item_material = 2131428534;
        public static final int select_dialog_multichoice_material = 2131428535;
        public static final int select_dialog_singlechoice_material = 2131428536;
        public static final int separator_end_to_end = 2131428538;
        public static final int separator_with_both_margins = 2131428539;
        public static final int separator_with_left_margin = 2131428540;
        public static final int sheet_grid_item = 2131428541;
        public static final int shimmer_home_order = 2131428543;
        public static final int shimmer_home_section_item = 2131428544;
        public static final int shimmer_promo = 2131428545;
        public static final int showcase_button = 2131428548;
        public static final int showcase_layout = 2131428549;
        public static final int simple_player_view_without_controls = 2131428550;
        public static final int single_choice_radio_button = 2131428551;
        public static final int snippet_like = 2131428553;
        public static final int snippet_photo_actions = 2131428554;
        public static final int snippet_social_action = 2131428555;
        public static final int snippets_restaurant = 2131428556;
        public static final int snippets_restaurant_right = 2131428557;
        public static final int snippets_restaurant_small = 2131428558;
        public static final int snippets_review_text = 2131428559;
        public static final int snippets_review_text_for_list = 2131428560;
        public static final int snippets_user = 2131428561;
        public static final int snippets_user_small = 2131428562;
        public static final int snippets_user_small_highlight = 2131428563;
        public static final int special_instruction_bottom_sheet = 2131428565;
        public static final int stepper_layout = 2131428567;
        public static final int suggested_item_view = 2131428568;
        public static final int support_simple_spinner_dropdown_item = 2131428570;
        public static final int tab_inapp_half_interstitial = 2131428571;
        public static final int tab_inapp_half_interstitial_image = 2131428572;
        public static final int tab_inapp_interstitial = 2131428573;
        public static final int tab_inapp_interstitial_image = 2131428574;
        public static final int tag_and_text = 2131428577;
        public static final int tagging_suggestions_view = 2131428578;
        public static final int text_button_layout = 2131428580;
        public static final int tick_tag = 2131428583;
        public static final int tip_toggle = 2131428586;
        public static final int tips_cart_parent = 2131428587;
        public static final int tips_crystal_view = 2131428588;
        public static final int tooltip_textview = 2131428589;
        public static final int treats_fragment_container = 2131428592;
        public static final int treats_membership_item = 2131428593;
        public static final int treats_plan_view = 2131428594;
        public static final int treats_renew_item = 2131428595;
        public static final int treats_renewal_payment_method = 2131428596;
        public static final int treats_webview_actionbar_activity = 2131428597;
        public static final int treats_webview_layout = 2131428598;
        public static final int user_details_layout = 2131428601;
        public static final int user_snippet = 2131428610;
        public static final int vendor_edittext_field = 2131428613;
        public static final int wallet_item_history = 2131428615;
        public static final int wide_button = 2131428619;
        public static final int z_red_view = 2131428621;
        public static final int zactionview = 2131428623;
        public static final int zactionview_view_holder = 2131428624;
        public static final int zedittext_title = 2131428625;
        public static final int zfab_single_section = 2131428626;
        public static final int zlabelcell = 2131428628;
        public static final int zlabelcellvertical = 2131428629;
        public static final int zlistitem = 2131428630;
        public static final int zloader_button = 2131428631;
        public static final int zomato_exclusive_tag = 2131428632;
        public static final int zomato_webview_actionbar_activity = 2131428634;
        public static final int zomato_webview_observable_toolbar_activity = 2131428635;
        public static final int zpayment_cart_proceed_button = 2131428636;
        public static final int zpayment_layout_cart_proceed = 2131428637;
        public static final int zpayment_transaction_list_item = 2131428638;
        public static final int zpayment_vendor_offer_layout = 2131428639;
        public static final int zpayments_action_button_bottom = 2131428640;
        public static final int zpayments_action_button_proceed = 2131428641;
        public static final int zpayments_bank_selection = 2131428642;
        public static final int zpayments_bank_snippet = 2131428643;
        public static final int zpayments_banner_strip = 2131428644;
        public static final int zpayments_card_action_dialog = 2131428645;
        public static final int zpayments_card_add_layout = 2131428646;
        public static final int zpayments_card_cvv = 2131428647;
        public static final int zpayments_card_selection = 2131428648;
        public static final int zpayments_cost_container = 2131428649;
        public static final int zpayments_cost_snippet = 2131428650;
        public static final int zpayments_external_wallet = 2131428651;
        public static final int zpayments_manage_payments = 2131428652;
        public static final int zpayments_page = 2131428653;
        public static final int zpayments_promo_layout = 2131428654;
        public static final int zpayments_referral_custom_dialog_layout = 2131428655;
        public static final int zpayments_saved_card_layout = 2131428656;
        public static final int zpayments_share_promo_layout = 2131428657;
        public static final int zpayments_wallet_create = 2131428658;
        public static final int zpayments_wallet_recharge = 2131428659;
        public static final int zpayments_wallet_selection = 2131428660;
        public static final int zpayments_wallet_snippet = 2131428661;
        public static final int zpayments_webview = 2131428662;
        public static final int zpayments_zwallet_display_amount = 2131428663;
        public static final int zpayments_zwallet_fragment_layout = 2131428664;
        public static final int zpayments_zwallet_history_fragment_layout = 2131428665;
        public static final int zprogress_view_holder_layout = 2131428667;
        public static final int zsectionheader_layout = 2131428669;
        public static final int ztoolbar = 2131428670;
        public static final int zuk_dashed_layout = 2131428671;
        /**
         * This is the largest value in the class. It sits 16054975 below Integer.MAX_VALUE
         * (2147483647 - 2131428672). Adding an int offset larger than that wraps to a negative
         * number.
         */
        public static final int zuk_toggle_layout = 2131428672;

        /**
         * This second block breaks the numeric order of the fields above. activity_order_summary
         * (2131427418) is 882 below ordering_comments_snippet (2131428300), even though it is
         * declared after every field in the first block. Anything that needs Layout2 values in
         * numeric order has to sort them, not take them in declaration order.
         */
        public static final int activity_order_summary = 2131427418;
        public static final int activity_popup = 2131427423;
        public static final int activity_shows = 2131427445;
        public static final int activity_ticket = 2131427449;
        public static final int activity_tickets_list = 2131427450;
        /**
         * Between activity_tickets_list (2131427450) and this field (2131427459) the value jumps
         * by nine. Between this field and item_booking_success (2131427770) it jumps by 311.
         */
        public static final int activity_zomaland_cart = 2131427459;
        public static final int item_booking_success = 2131427770;
        public static final int item_iconfont_textview = 2131427826;
        public static final int item_other_food_zone = 2131427852;
        public static final int item_page_image_header = 2131427853;
        public static final int item_qr_code_view = 2131427881;
        /**
         * item_show is the highest value in this block, at 2131427973. It is still 327 below the
         * first value of the alphabetical block, 2131428300, so neither block's range overlaps the
         * other's.
         */
        public static final int item_show = 2131427973;
    }
}
