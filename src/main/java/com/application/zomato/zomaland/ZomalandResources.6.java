package com.application.zomato.zomaland;

// String and layout resource identifiers.
public final class ZomalandResources {

    /**
     * Each field holds the int id of one string resource. Some fields are initialised where they
     * are declared and the rest in the static block below. The two kinds behave differently when
     * compiled, so moving a field from one kind to the other changes how callers see it.
     */
    public static final class Strings {
        /**
         * This field and the others declared without a value are blank finals. The static block
         * must assign each of them exactly once, or the class does not compile. Because they are
         * not constant expressions, they cannot be used as switch case labels or annotation
         * values. Each read goes through the field, which first forces Strings to initialise.
         */
        public static final int complete_payment;
        public static final int icon_calendar;
        public static final int iconfont_forward_arrow_round;
        public static final int iconfont_t_map_pin_line;
        public static final int netbanking;
        public static final int ok;
        public static final int order_payment_failed;
        public static final int order_retry_different_payment_method;
        public static final int order_your_order;
        public static final int payment_card_verification;
        public static final int payment_mode;
        public static final int payment_wallet_payment;
        public static final int retry;
        public static final int retry_generic;
        public static final int something_went_wrong_generic;
        /**
         * From here on, fields with an inline literal are compile-time constants. javac copies the
         * number into every class that reads them. If one of these values changes, classes
         * compiled against the old value keep using it until they are rebuilt. These constants can
         * be used in switch labels.
         */
        public static final int test_cuisine_string = 2131626144;
        public static final int text_menu = 2131626145;
        public static final int thank_you_for_feedback = 2131626146;
        public static final int thanks_for_confirming = 2131626147;
        public static final int thanksfor_signing_up = 2131626148;
        public static final int the_app_is_not_working_properly = 2131626149;
        public static final int the_app_is_not_working_properly_en = 2131626150;
        public static final int third_item_message = 2131626151;
        public static final int thumb_up_empty = 2131626152;
        public static final int thumb_up_filled = 2131626153;
        public static final int thursday = 2131626154;
        public static final int timings = 2131626155;
        public static final int timings_info = 2131626156;
        public static final int title_activity_booking_history = 2131626157;
        public static final int title_activity_booking_summary = 2131626158;
        public static final int title_activity_booking_verification_summary = 2131626159;
        public static final int title_activity_make_booking = 2131626160;
        public static final int title_activity_reviews = 2131626161;
        public static final int title_activity_show_foodies = 2131626162;
        public static final int to_change_email_get_in_touch_at = 2131626163;
        public static final int to_see_more_results = 2131626164;
        public static final int toast_copy_promocode = 2131626165;
        /**
         * Blank final. Its value, 2131626166 from the static block, sits between
         * toast_copy_promocode (2131626165) and todays_offer (2131626167). Giving it a number
         * already used by another field would make both names resolve to the same string.
         */
        public static final int toast_share_longpress;
        public static final int todays_offer = 2131626167;
        public static final int too_far_out_map_subtitle = 2131626168;
        public static final int too_far_out_map_title = 2131626169;
        public static final int too_many_communications_from_us = 2131626170;
        public static final int top_dishes_people_order = 2131626171;
        public static final int total = 2131626172;
        public static final int total_label = 2131626173;
        /**
         * Blank final. Its value, 2131626174, fills the slot between total_label (2131626173) and
         * tour_never_badmeal_text (2131626175).
         */
        public static final int total_price;
        public static final int tour_never_badmeal_text = 2131626175;
        public static final int tr_subtext = 2131626176;
        public static final int track = 2131626177;
        public static final int treats_complete_purchase = 2131626178;
        public static final int triple_dotted = 2131626179;
        public static final int trustworthy_reviews = 2131626180;
        public static final int tuesday = 2131626181;
        public static final int twitter = 2131626182;
        public static final int type_delivery_area = 2131626183;
        public static final int typecuisine = 2131626184;
        public static final int typelocation = 2131626185;
        public static final int ui_kit__retry_in = 2131626186;
        public static final int ui_kit_ad_text = 2131626187;
        public static final int ui_kit_call_in = 2131626188;
        public static final int ui_kit_call_me = 2131626189;
        public static final int ui_kit_change = 2131626190;
        public static final int ui_kit_checkout = 2131626191;
        public static final int ui_kit_continue = 2131626192;
        public static final int ui_kit_edit_phone_number = 2131626193;
        public static final int ui_kit_enter_otp_4_digit = 2131626194;
        public static final int ui_kit_feedback_email = 2131626195;
        public static final int ui_kit_feedback_header_subtitle = 2131626196;
        public static final int ui_kit_feedback_header_title = 2131626197;
        public static final int ui_kit_gold = 2131626198;
        public static final int ui_kit_incorrect_verification_code = 2131626199;
        public static final int ui_kit_mobile_hint = 2131626200;
        public static final int ui_kit_name = 2131626201;
        public static final int ui_kit_no = 2131626202;
        public static final int ui_kit_no_email_clients = 2131626203;
        public static final int ui_kit_order_chat_support_title = 2131626204;
        public static final int ui_kit_personal_details_name_error = 2131626205;
        public static final int ui_kit_posting_rating = 2131626206;
        public static final int ui_kit_rating_failure = 2131626207;
        public static final int ui_kit_rating_success = 2131626208;
        public static final int ui_kit_red_chat_tag = 2131626209;
        public static final int ui_kit_resend_code = 2131626210;
        public static final int ui_kit_retry_in = 2131626211;
        public static final int ui_kit_send_mail = 2131626212;
        public static final int ui_kit_start_typing_your_feedback = 2131626213;
        public static final int ui_kit_submit = 2131626214;
        public static final int ui_kit_thank_you_for_feedback = 2131626215;
        public static final int ui_kit_tr_chat_support = 2131626216;
        public static final int ui_kit_verification_code_message = 2131626217;
        public static final int ui_kit_verification_prompt = 2131626218;
        public static final int ui_kit_write_review_optional = 2131626219;
        public static final int ui_kit_yes = 2131626220;
        public static final int ui_select_city_hint = 2131626221;
        public static final int uikit_apply = 2131626222;
        public static final int uikit_location_primary_search_subtext = 2131626223;
        public static final int uikit_remove = 2131626224;
        public static final int uikit_use_current_location = 2131626225;
        public static final int unable_to_open = 2131626226;
        public static final int unfollow = 2131626227;
        public static final int unfollow_caps = 2131626228;
        public static final int unlock_dineline = 2131626229;
        public static final int unlock_now_to_start_sharing = 2131626230;
        public static final int unsaved_photo_message = 2131626231;
        public static final int unsaved_photo_title = 2131626232;
        public static final int unsaved_photos_message = 2131626233;
        public static final int unsaved_photos_title = 2131626234;
        public static final int upcoming_booking_small = 2131626235;
        public static final int upcoming_experiences = 2131626236;
        public static final int update_google_play_services = 2131626237;
        public static final int upload = 2131626238;
        public static final int upload_photo = 2131626239;
        public static final int upload_photos = 2131626240;
        public static final int uploading_multiple_photos = 2131626241;
        public static final int uploading_photo = 2131626242;
        public static final int uploading_photo_for = 2131626243;
        public static final int uploading_photos_for = 2131626244;
        public static final int uploading_review = 2131626245;
        public static final int uploading_review_for = 2131626246;
        public static final int uppercase_top_reviewers = 2131626247;
        public static final int use_camera = 2131626248;
        public static final int user_comment_header_text = 2131626249;
        public static final int user_comment_header_text_single = 2131626250;
        public static final int user_follow = 2131626251;
        public static final int user_id = 2131626252;
        public static final int user_info = 2131626253;
        public static final int user_self_been_none = 2131626254;
        public static final int user_snippet_follow = 2131626255;
        public static final int user_stats_points_to_level_up_xml = 2131626256;
        public static final int user_stats_total_points_title_xml = 2131626257;
        public static final int valid_email = 2131626258;
        public static final int veg = 2131626259;
        public static final int veg_only = 2131626260;
        public static final int verfication = 2131626261;
        public static final int verification_code_message = 2131626262;
        public static final int verify = 2131626263;
        public static final int verify_age = 2131626264;
        public static final int verify_age_instruction = 2131626265;
        public static final int verify_age_invalid = 2131626266;
        public static final int verify_age_valid = 2131626267;
        public static final int verify_email = 2131626268;
        public static final int verify_phone_sms = 2131626269;
        public static final int verify_your_email = 2131626270;
        public static final int verify_your_email_caps = 2131626271;
        public static final int verifying_code = 2131626272;
        public static final int verifying_creds = 2131626273;
        public static final int version_name = 2131626274;
        public static final int very_good = 2131626275;
        public static final int view_all_outlets = 2131626276;
        public static final int view_cart = 2131626277;
        public static final int view_cart_on_next_step = 2131626278;
        public static final int view_details = 2131626279;
        public static final int view_order_details = 2131626280;
        public static final int view_page_on_zomato = 2131626281;
        public static final int view_replies = 2131626282;
        public static final int view_website = 2131626283;
        public static final int view_your_fav_orders = 2131626284;
        public static final int visit_our_sponsors = 2131626285;
        public static final int visit_the_restaurant = 2131626286;
        public static final int waiting_for_rest_to_accept_order = 2131626287;
        public static final int we_would_love_to_hear_more = 2131626288;
        public static final int website_text = 2131626289;
        public static final int wednesday = 2131626290;
        public static final int welcome_to_zomato = 2131626291;
        public static final int why_would_you_like_to_delete_your_account = 2131626292;
        public static final int with_user_1 = 2131626293;
        public static final int with_user_2 = 2131626294;
        public static final int with_user_3 = 2131626295;
        public static final int with_user_n = 2131626296;
        public static final int with_user_tag_edit_text_string_1 = 2131626297;
        public static final int with_user_tag_edit_text_string_2 = 2131626298;
        public static final int with_user_tag_edit_text_string_3 = 2131626299;
        public static final int with_user_tag_edit_text_string_n = 2131626300;
        public static final int woot_woot = 2131626301;
        public static final int would_you_rather_delete_your_account = 2131626302;
        public static final int write_a_caption_all_small = 2131626303;
        public static final int write_review = 2131626304;
        public static final int x_days = 2131626305;
        public static final int x_hours = 2131626306;
        public static final int x_minutes = 2131626307;
        public static final int x_months = 2131626308;
        public static final int x_seconds = 2131626309;
        public static final int x_weeks = 2131626310;
        public static final int x_years = 2131626311;
        public static final int yes = 2131626312;
        public static final int yes_button_text = 2131626313;
        public static final int yes_manager_text = 2131626314;
        public static final int you_are_about_to_delete_your_account = 2131626315;
        public static final int you_are_sending_me_too_many_email_notifications = 2131626316;
        public static final int you_are_sending_me_too_many_email_notifications_en = 2131626317;
        public static final int you_have_been_here = 2131626318;
        public static final int you_haven_t_bookmarked_any_restaurants_at_this_location = 2131626319;
        public static final int your_cart = 2131626320;
        public static final int your_delivery_location = 2131626321;
        public static final int your_details = 2131626322;
        public static final int your_location = 2131626323;
        public static final int your_order_will_be_cancelled = 2131626324;
        public static final int your_orders = 2131626325;
        public static final int your_payment_is_successful = 2131626326;
        public static final int your_rating = 2131626327;
        public static final int your_total_is = 2131626328;
        public static final int zbutton_order_online = 2131626329;
        public static final int zbutton_submit = 2131626330;
        public static final int zevent_title = 2131626331;
        public static final int zicon_address_location = 2131626332;
        public static final int zicon_android_back_icon = 2131626333;
        public static final int zicon_bio = 2131626334;
        public static final int zicon_booking = 2131626335;
        public static final int zicon_call = 2131626336;
        public static final int zicon_cart = 2131626337;
        public static final int zicon_chat = 2131626338;
        public static final int zicon_chat_line_icon = 2131626339;
        public static final int zicon_coin_stack = 2131626340;
        public static final int zicon_connected = 2131626341;
        public static final int zicon_cross_fill = 2131626342;
        public static final int zicon_delivery = 2131626343;
        public static final int zicon_down_arrow = 2131626344;
        public static final int zicon_draw_circle = 2131626345;
        public static final int zicon_earth = 2131626346;
        public static final int zicon_empty_blocker = 2131626347;
        public static final int zicon_enjoy_your_meal = 2131626348;
        public static final int zicon_expertise = 2131626349;
        public static final int zicon_facebook = 2131626350;
        public static final int zicon_filter = 2131626351;
        public static final int zicon_filter_applied = 2131626352;
        public static final int zicon_find_friends = 2131626353;
        public static final int zicon_find_friends_line_icon = 2131626354;
        public static final int zicon_finger_draw = 2131626355;
        public static final int zicon_link = 2131626356;
        public static final int zicon_list = 2131626357;
        public static final int zicon_location_arrow = 2131626358;
        public static final int zicon_loyalty_0 = 2131626359;
        public static final int zicon_loyalty_1 = 2131626360;
        public static final int zicon_loyalty_10 = 2131626361;
        public static final int zicon_loyalty_2 = 2131626362;
        public static final int zicon_loyalty_3 = 2131626363;
        public static final int zicon_loyalty_4 = 2131626364;
        public static final int zicon_loyalty_5 = 2131626365;
        public static final int zicon_loyalty_6 = 2131626366;
        public static final int zicon_loyalty_7 = 2131626367;
        public static final int zicon_loyalty_8 = 2131626368;
        public static final int zicon_loyalty_9 = 2131626369;
        public static final int zicon_loyalty_empty = 2131626370;
        public static final int zicon_loyalty_filled = 2131626371;
        public static final int zicon_map_view = 2131626372;
        public static final int zicon_min_order = 2131626373;
        public static final int zicon_new_cart = 2131626374;
        public static final int zicon_no_order = 2131626375;
        public static final int zicon_no_results = 2131626376;
        public static final int zicon_open_now = 2131626377;
        public static final int zicon_open_orders = 2131626378;
        public static final int zicon_paperplane = 2131626379;
        public static final int zicon_pickup = 2131626380;
        public static final int zicon_rating_primary = 2131626381;
        public static final int zicon_rating_secondary = 2131626382;
        public static final int zicon_recently_viewed_line = 2131626383;
        public static final int zicon_referral_icon = 2131626384;
        public static final int zicon_rotate = 2131626385;
        public static final int zicon_save_offers = 2131626386;
        public static final int zicon_selected_radio_button = 2131626387;
        public static final int zicon_settings = 2131626388;
        public static final int zicon_suggest_restaurant = 2131626389;
        public static final int zicon_thin_location_line = 2131626390;
        public static final int zicon_top_bloggers = 2131626391;
        public static final int zicon_top_foodies = 2131626392;
        public static final int zicon_tr_support = 2131626393;
        public static final int zicon_unselected_radio_button = 2131626394;
        public static final int zicon_verified_fill = 2131626395;
        public static final int zicon_waiter = 2131626396;
        public static final int zicon_wallet = 2131626397;
        public static final int zicon_zomato_credits_new = 2131626398;
        public static final int zomaland = 2131626399;
        /**
         * From here to zomaland_your_tickets, blank finals and inline constants alternate. They
         * share one run from 2131626399 (zomaland) to 2131626417 (zomaland_your_tickets). For
         * example, zomaland_choose_payment_method gets 2131626400 and zomaland_dont_miss_out gets
         * 2131626401, then the inline zomaland_download takes 2131626402.
         */
        public static final int zomaland_choose_payment_method;
        public static final int zomaland_dont_miss_out;
        /**
         * Inline constant set in the middle of the blank-final run. Its 2131626402 lies between
         * zomaland_dont_miss_out (2131626401) and zomaland_explore (2131626403).
         */
        public static final int zomaland_download = 2131626402;
        public static final int zomaland_explore;
        public static final int zomaland_fetching_data;
        public static final int zomaland_get_directions;
        public static final int zomaland_price_per_person;
        public static final int zomaland_purchase_details;
        public static final int zomaland_select_tickets;
        public static final int zomaland_sold_out;
        public static final int zomaland_tap_to_see_qr_code;
        public static final int zomaland_thank_you = 2131626411;
        public static final int zomaland_ticket_desc = 2131626412;
        /**
         * Blank final, set to 2131626413. This places it after the inline zomaland_ticket_desc
         * (2131626412) and before zomaland_total_cost (2131626414).
         */
        public static final int zomaland_ticket_number;
        public static final int zomaland_total_cost;
        public static final int zomaland_view_tickets = 2131626415;
        public static final int zomaland_x_person = 2131626416;
        public static final int zomaland_your_tickets;
        public static final int zomato_gold = 2131626418;
        public static final int zomato_specials = 2131626419;
        public static final int zomato_treats = 2131626420;
        public static final int zpayments_add = 2131626421;
        public static final int zpayments_close = 2131626422;
        public static final int zpayments_more_than_three_payment_wallets = 2131626423;
        public static final int zpayments_three_payment_wallets = 2131626424;
        public static final int zpayments_two_payment_wallets = 2131626425;

        static {
            // Runs once, when Strings is first initialised, and gives each blank final its only
            // value. Every right-hand side is a literal, so the order of these assignments does
            // not matter. Each name must appear here exactly once: a repeat or an omission is a
            // compile error.
            complete_payment = 2131624416;
            icon_calendar = 2131624729;
            iconfont_forward_arrow_round = 2131624852;
            iconfont_t_map_pin_line = 2131625023;
            netbanking = 2131625236;
            ok = 2131625325;
            order_payment_failed = 2131625443;
            order_retry_different_payment_method = 2131625477;
            order_your_order = 2131625528;
            payment_card_verification = 2131625619;
            payment_mode = 2131625659;
            payment_wallet_payment = 2131625719;
            retry = 2131625949;
            retry_generic = 2131625950;
            something_went_wrong_generic = 2131626092;
            // The values from here to the end of the block fill the gaps left among the inline
            // constants above. Each one equals the number between its two alphabetical neighbours.
            toast_share_longpress = 2131626166;
            total_price = 2131626174;
            zomaland_choose_payment_method = 2131626400;
            zomaland_dont_miss_out = 2131626401;
            zomaland_explore = 2131626403;
            zomaland_fetching_data = 2131626404;
            zomaland_get_directions = 2131626405;
            zomaland_price_per_person = 2131626406;
            zomaland_purchase_details = 2131626407;
            zomaland_select_tickets = 2131626408;
            zomaland_sold_out = 2131626409;
            zomaland_tap_to_see_qr_code = 2131626410;
            zomaland_ticket_number = 2131626413;
            zomaland_total_cost = 2131626414;
            zomaland_your_tickets = 2131626417;
        }
    }

    /**
     * Ids of layout resources, with names in alphabetical order and values that rise with them.
     * Unlike Strings, the values do not step by one. For example, activity_add_bank is 2131427359
     * and activity_add_card is 2131427361, so an id cannot be worked out by adding to a
     * neighbour's value.
     */
    public static final class Layout2 {
        /**
         * The abc_ entries run contiguously from 2131427328 to 2131427354 (abc_tooltip). Every
         * layout value lies below every string value in Strings, so ids of the two kinds do not
         * collide.
         */
        public static final int abc_action_bar_title_item = 2131427328;
        public static final int abc_action_bar_up_container = 2131427329;
        public static final int abc_action_menu_item_layout = 2131427330;
        public static final int abc_action_menu_layout = 2131427331;
        public static final int abc_action_mode_bar = 2131427332;
        public static final int abc_action_mode_close_item_material = 2131427333;
        public static final int abc_activity_chooser_view = 2131427334;
        public static final int abc_activity_chooser_view_list_item = 2131427335;
        public static final int abc_alert_dialog_button_bar_material = 2131427336;
        public static final int abc_alert_dialog_material = 2131427337;
        public static final int abc_alert_dialog_title_material = 2131427338;
        public static final int abc_dialog_title_material = 2131427339;
        public static final int abc_expanded_menu_layout = 2131427340;
        public static final int abc_list_menu_item_checkbox = 2131427341;
        public static final int abc_list_menu_item_icon = 2131427342;
        public static final int abc_list_menu_item_layout = 2131427343;
        public static final int abc_list_menu_item_radio = 2131427344;
        public static final int abc_popup_menu_header_item_layout = 2131427345;
        public static final int abc_popup_menu_item_layout = 2131427346;
        public static final int abc_screen_content_include = 2131427347;
        public static final int abc_screen_simple = 2131427348;
        public static final int abc_screen_simple_overlay_action_mode = 2131427349;
        public static final int abc_screen_toolbar = 2131427350;
        public static final int abc_search_dropdown_item_icons_2line = 2131427351;
        public static final int abc_search_view = 2131427352;
        public static final int abc_select_dialog_material = 2131427353;
        public static final int abc_tooltip = 2131427354;
        /**
         * After the abc_ entries the values keep rising, but the gaps between neighbours vary. For
         * instance, bmd_discount_tag is 2131427473 and bottom_sheet_chain_outlets is 2131427482.
         */
        public static final int account_page_bottom_sheet_layout = 2131427355;
        public static final int account_page_chat_item = 2131427356;
        public static final int account_page_rv_header_layout = 2131427357;
        public static final int actions_container = 2131427358;
        public static final int activity_add_bank = 2131427359;
        public static final int activity_add_card = 2131427361;
        public static final int activity_add_user_address = 2131427362;
        public static final int activity_bank_transfer_verification = 2131427363;
        public static final int activity_buy_treats = 2131427366;
        public static final int activity_camera = 2131427367;
        public static final int activity_cart = 2131427368;
        public static final int activity_chat = 2131427370;
        public static final int activity_combo_cart = 2131427374;
        public static final int activity_combos = 2131427375;
        public static final int activity_country_chooser = 2131427376;
        public static final int activity_crystal = 2131427377;
        public static final int activity_crystal_runnr = 2131427378;
        public static final int activity_crystal_runnr2 = 2131427379;
        public static final int activity_crystal_v4 = 2131427380;
        public static final int activity_cuisine_filter = 2131427381;
        public static final int activity_edit_photo = 2131427385;
        public static final int activity_fragment_container = 2131427390;
        public static final int activity_fragment_container_layout = 2131427391;
        public static final int activity_full_screen_video = 2131427393;
        public static final int activity_hygiene = 2131427399;
        public static final int activity_link_paytm = 2131427400;
        public static final int activity_location_selection = 2131427403;
        public static final int activity_menu_customization = 2131427405;
        public static final int activity_merchant_photos = 2131427407;
        public static final int activity_new_location_selection = 2131427408;
        public static final int activity_new_search = 2131427409;
        public static final int activity_nitro_home = 2131427412;
        public static final int activity_nitro_recycler_view = 2131427413;
        public static final int activity_nitro_search = 2131427414;
        public static final int activity_notifications = 2131427415;
        public static final int activity_order_history = 2131427416;
        public static final int activity_order_menu = 2131427417;
        public static final int activity_order_summary;
        public static final int activity_photo_details = 2131427419;
        public static final int activity_photos = 2131427420;
        public static final int activity_pin_map = 2131427421;
        public static final int activity_placed_order = 2131427422;
        public static final int activity_popup;
        public static final int activity_preview_review = 2131427424;
        public static final int activity_promos = 2131427425;
        public static final int activity_recycler_view = 2131427427;
        public static final int activity_referral = 2131427430;
        public static final int activity_rename_card = 2131427431;
        public static final int activity_renew_payment_methods = 2131427432;
        public static final int activity_review_details = 2131427435;
        public static final int activity_reviews = 2131427436;
        public static final int activity_select_album = 2131427439;
        public static final int activity_select_media = 2131427440;
        public static final int activity_select_payment = 2131427441;
        public static final int activity_select_saved_payment_methods = 2131427442;
        public static final int activity_selected_media = 2131427443;
        public static final int activity_shows;
        public static final int activity_test_paging = 2131427448;
        public static final int activity_ticket;
        public static final int activity_tickets_list;
        public static final int activity_vendor_add_address = 2131427455;
        public static final int activity_verification_payment = 2131427456;
        public static final int activity_wallet = 2131427457;
        public static final int activity_write_review = 2131427458;
        public static final int activity_zomaland_cart;
        /**
         * Inline constant placed after the blank final activity_zomaland_cart. Its 2131427460 must
         * stay above activity_write_review (2131427458) to keep the ascending order.
         */
        public static final int activity_zomato_add_card = 2131427460;
        public static final int activity_zomato_rename_card = 2131427461;
        public static final int ad_tag = 2131427463;
        public static final int amu_info_window = 2131427465;
        public static final int amu_text_bubble = 2131427466;
        public static final int amu_webview = 2131427467;
        public static final int app_rating_popup = 2131427468;
        public static final int attribute_tag = 2131427469;
        public static final int auto_detect_location_snippet = 2131427470;
        public static final int balance_layout = 2131427471;
        public static final int bank_offers_bottom_sheet = 2131427472;
        public static final int bmd_discount_tag = 2131427473;
        public static final int bottom_sheet_chain_outlets = 2131427482;
        public static final int bottom_sheet_saved_payment = 2131427485;
        public static final int browser_actions_context_menu_page = 2131427492;
        public static final int browser_actions_context_menu_row = 2131427493;
        public static final int buy_treat_step = 2131427496;
        public static final int buy_treats_action_view = 2131427497;
    }
}
