package com.application.zomato.zomaland;

/**
 * Holds integer identifiers only, with no behaviour. Each name maps to one fixed number, and
 * callers pass that number wherever a string identifier is expected.
 */
public final class ZomalandResources {
    /**
     * Each initialised field here is a compile-time constant, so Java copies its value into every
     * class that uses it. Changing a number therefore takes effect in a caller only after that
     * caller is recompiled. Because they are constants, these fields can also be used as switch
     * case labels.
     */
    public static final class StringIds {
        /**
         * Names are listed in alphabetical order, and the numbers rise by exactly one per entry in
         * that same order. This entry starts the run at 2131625268. The next one,
         * no_restaurants_bookmarked, is 2131625269. Any new name inserted in the middle would
         * shift every value after it, so the numbers must not be treated as stable across a
         * regenerated listing.
         */
        public static final int no_promo_code_available = 2131625268;
        public static final int no_restaurants_bookmarked = 2131625269;
        public static final int no_results = 2131625270;
        public static final int no_results_user = 2131625271;
        public static final int no_reviews_yet = 2131625272;
        public static final int no_reviews_yet_add_yours = 2131625273;
        public static final int no_slots = 2131625274;
        public static final int no_slots_available_tr = 2131625275;
        public static final int no_stamps = 2131625276;
        public static final int no_table_booking_message = 2131625277;
        public static final int no_table_booking_title = 2131625278;
        public static final int no_upcoming_bookings = 2131625279;
        public static final int no_user_found = 2131625280;
        public static final int no_user_reviews = 2131625281;
        public static final int no_users_found = 2131625282;
        /**
         * non_veg and the later ordersdk_zicon_veg_non_veg are separate identifiers with different
         * numbers (2131625283 and 2131625587). Picking one for the other returns a different
         * entry.
         */
        public static final int non_veg = 2131625283;
        public static final int not_following_empty = 2131625284;
        public static final int not_following_friends_count = 2131625285;
        public static final int not_following_single_friend_count = 2131625286;
        public static final int not_manager_text = 2131625287;
        public static final int not_now = 2131625288;
        public static final int nothing_here = 2131625289;
        public static final int nothing_here_404 = 2131625290;
        public static final int nothing_here_yet = 2131625291;
        public static final int notification_button = 2131625292;
        public static final int notification_channel_alerts = 2131625293;
        public static final int notification_channel_chat = 2131625294;
        public static final int notification_channel_media_uploads = 2131625295;
        public static final int notification_channel_offers = 2131625296;
        public static final int notification_channel_others = 2131625297;
        public static final int notification_channel_social = 2131625298;
        public static final int notification_channel_subscription = 2131625299;
        public static final int notification_follow_me = 2131625300;
        public static final int notification_join = 2131625301;
        public static final int notification_miscellaneous = 2131625302;
        public static final int notification_n_count = 2131625303;
        public static final int notification_n_more = 2131625304;
        public static final int notification_one_more = 2131625305;
        public static final int notification_photo = 2131625306;
        public static final int notification_preferences = 2131625307;
        public static final int notification_review = 2131625308;
        public static final int notification_settings_subtitle = 2131625309;
        public static final int notification_settings_title = 2131625310;
        public static final int notification_weekly_newsletter = 2131625311;
        public static final int notification_zomato = 2131625312;
        public static final int notifications_header = 2131625313;
        public static final int now = 2131625314;
        public static final int now_you_can_save_offers = 2131625315;
        public static final int num_of_albums = 2131625316;
        public static final int num_of_photos_all_caps = 2131625317;
        /**
         * The singular and plural forms, and the _1 and _2 suffixes, are separate constants with
         * separate numbers, not variants of one identifier. number_of_comment_1 is 2131625318 and
         * number_of_comments_1 is 2131625319. Code choosing between them by count has to pick the
         * name itself.
         */
        public static final int number_of_comment_1 = 2131625318;
        public static final int number_of_comments_1 = 2131625319;
        public static final int number_of_comments_2 = 2131625320;
        public static final int number_of_like_photo_1 = 2131625321;
        public static final int number_of_likes_photo_1 = 2131625322;
        public static final int number_of_likes_photo_2 = 2131625323;
        public static final int offer_auto_applies_text = 2131625324;
        public static final int ok;
        public static final int ok_caps = 2131625326;
        public static final int one_comment = 2131625327;
        /**
         * The plain one_* names here are a different range from the order_one_* names further
         * down. For example, one_day is 2131625328 while order_one_day is 2131625435. Swapping one
         * prefix for the other silently selects a different entry.
         */
        public static final int one_day = 2131625328;
        public static final int one_expertise = 2131625329;
        public static final int one_follower = 2131625330;
        public static final int one_hour = 2131625331;
        public static final int one_like_camel_case = 2131625332;
        public static final int one_minute = 2131625333;
        public static final int one_month = 2131625334;
        public static final int one_other = 2131625335;
        public static final int one_photo_selected = 2131625336;
        public static final int one_place = 2131625337;
        public static final int one_post = 2131625338;
        public static final int one_restaurant = 2131625339;
        public static final int one_review = 2131625340;
        public static final int one_week = 2131625341;
        public static final int one_year = 2131625342;
        public static final int online_ordering = 2131625343;
        public static final int only_payment_message = 2131625344;
        public static final int oops = 2131625345;
        public static final int open_order_at = 2131625346;
        public static final int open_orders_header = 2131625347;
        public static final int open_source_libraries = 2131625348;
        public static final int opening_hours = 2131625349;
        public static final int opening_soon = 2131625350;
        public static final int opening_to_public = 2131625351;
        public static final int or = 2131625352;
        public static final int order_about_app_version = 2131625353;
        public static final int order_about_description = 2131625354;
        public static final int order_about_open_source_url = 2131625355;
        public static final int order_about_privacy_policy_description = 2131625356;
        public static final int order_about_privacy_policy_url = 2131625357;
        public static final int order_about_terms_conditions_description_ = 2131625358;
        public static final int order_about_terms_conditions_url = 2131625359;
        public static final int order_account_bottom_tab_title = 2131625360;
        public static final int order_active = 2131625361;
        public static final int order_active_order = 2131625362;
        public static final int order_active_text = 2131625363;
        public static final int order_add_address = 2131625364;
        public static final int order_add_address_2 = 2131625365;
        public static final int order_add_menu_customization = 2131625366;
        public static final int order_add_payment_method = 2131625367;
        public static final int order_add_pin = 2131625368;
        public static final int order_add_your_review = 2131625369;
        public static final int order_address_details_step_header = 2131625370;
        public static final int order_address_details_step_subtitle = 2131625371;
        public static final int order_back = 2131625372;
        public static final int order_bank_transfer_button_text = 2131625373;
        public static final int order_call_restaurant_on_number = 2131625374;
        public static final int order_cancel = 2131625375;
        public static final int order_cart_bottom_tab_title = 2131625376;
        public static final int order_chat_support_toolbar_text = 2131625377;
        public static final int order_closed_online = 2131625378;
        public static final int order_copied = 2131625379;
        public static final int order_crystal_done_review = 2131625380;
        public static final int order_crystal_post_review = 2131625381;
        public static final int order_crystal_you_are_here = 2131625382;
        public static final int order_delete_card = 2131625383;
        public static final int order_delivering_food_to = 2131625384;
        public static final int order_delivers_to = 2131625385;
        public static final int order_delivery_address_title = 2131625386;
        public static final int order_delivery_rating_for_last_x_order = 2131625387;
        public static final int order_delivery_rating_for_last_x_orders = 2131625388;
        public static final int order_delivery_service_feedback = 2131625389;
        public static final int order_delivery_time = 2131625390;
        public static final int order_delivery_time_browse_valid_places = 2131625391;
        public static final int order_delivery_time_prefix = 2131625392;
        public static final int order_delivery_time_suffix = 2131625393;
        public static final int order_details = 2131625394;
        public static final int order_empty_cart_message = 2131625395;
        public static final int order_empty_slots = 2131625396;
        public static final int order_enter_dish_name = 2131625397;
        public static final int order_enter_maximum_characters = 2131625398;
        public static final int order_enter_minimum_characters = 2131625399;
        public static final int order_enter_personal_details = 2131625400;
        public static final int order_extras = 2131625401;
        public static final int order_feedback_description = 2131625402;
        public static final int order_food_bottom_tab_title = 2131625403;
        public static final int order_give_location = 2131625404;
        public static final int order_grand_total = 2131625405;
        public static final int order_history = 2131625406;
        public static final int order_in = 2131625407;
        public static final int order_item_quantity_multiplier = 2131625408;
        public static final int order_joker_valid_for = 2131625409;
        public static final int order_last_built_order = 2131625410;
        public static final int order_location_disclaimer = 2131625411;
        public static final int order_location_greeting = 2131625412;
        public static final int order_location_primary_search_hint = 2131625413;
        public static final int order_management_comment = 2131625414;
        public static final int order_many_restaurant = 2131625415;
        public static final int order_mark_your_address = 2131625416;
        public static final int order_membership = 2131625417;
        public static final int order_membership_id = 2131625418;
        public static final int order_menu = 2131625419;
        public static final int order_menu_and_more = 2131625420;
        public static final int order_menu_empty_state_message = 2131625421;
        public static final int order_minimum_order_for_discount = 2131625422;
        public static final int order_multiple_photo = 2131625423;
        public static final int order_my_reviews = 2131625424;
        public static final int order_negative_button = 2131625425;
        public static final int order_next = 2131625426;
        public static final int order_no_delivery = 2131625427;
        public static final int order_no_matching_results = 2131625428;
        public static final int order_no_notifications_yet = 2131625429;
        public static final int order_no_saved_payment_methods = 2131625430;
        public static final int order_now = 2131625431;
        public static final int order_now_value = 2131625432;
        public static final int order_number = 2131625433;
        public static final int order_number_copied = 2131625434;
        public static final int order_one_day = 2131625435;
        public static final int order_one_hour = 2131625436;
        public static final int order_one_minute = 2131625437;
        public static final int order_one_month = 2131625438;
        public static final int order_one_restaurant = 2131625439;
        public static final int order_one_week = 2131625440;
        public static final int order_one_year = 2131625441;
        public static final int order_online = 2131625442;
        public static final int order_payment_failed;
        public static final int order_personal_details = 2131625444;
        public static final int order_personal_details_header = 2131625445;
        public static final int order_personal_details_no_separator = 2131625446;
        public static final int order_personal_details_step_header = 2131625447;
        public static final int order_personal_details_step_subtitle = 2131625448;
        /**
         * The trailing digit in these three names is part of the name, not an index into the
         * values. header_0 is 2131625449 and header_2 is 2131625451, so a loop over 0..2 only
         * lines up with them while they stay adjacent.
         */
        public static final int order_photo_categories_header_0 = 2131625449;
        public static final int order_photo_categories_header_1 = 2131625450;
        public static final int order_photo_categories_header_2 = 2131625451;
        public static final int order_photo_details_by_user = 2131625452;
        public static final int order_photo_details_by_zomato_for_small = 2131625453;
        public static final int order_photo_details_caption_at = 2131625454;
        public static final int order_photo_details_caption_with_at = 2131625455;
        public static final int order_photo_details_location_time_only = 2131625456;
        public static final int order_pin_map_map_desc = 2131625457;
        public static final int order_pin_map_page_desc = 2131625458;
        public static final int order_place_failed = 2131625459;
        public static final int order_please_review_the_food = 2131625460;
        public static final int order_plus_taxes = 2131625461;
        public static final int order_positive_button = 2131625462;
        public static final int order_post_rating_failed = 2131625463;
        public static final int order_pure_veg = 2131625464;
        public static final int order_rating = 2131625465;
        public static final int order_rating_has_been_posted = 2131625466;
        public static final int order_received_my_order = 2131625467;
        public static final int order_recharge_wallet = 2131625468;
        public static final int order_referral_description = 2131625469;
        public static final int order_remove_account = 2131625470;
        public static final int order_remove_bank = 2131625471;
        public static final int order_remove_upi_option = 2131625472;
        public static final int order_remove_wallet = 2131625473;
        public static final int order_rename_payment_method = 2131625474;
        public static final int order_restaurant_should_have_delivered = 2131625475;
        public static final int order_restaurant_total_title = 2131625476;
        public static final int order_retry_different_payment_method;
        public static final int order_retry_with_card = 2131625478;
        public static final int order_review_posted_success = 2131625479;
        public static final int order_review_will_be_posted_on_the_restaurant_page = 2131625480;
        public static final int order_save = 2131625481;
        public static final int order_save_address = 2131625482;
        public static final int order_say_something_good_or_bad_optional = 2131625483;
        public static final int order_sdk_pay_via = 2131625484;
        public static final int order_search_no_results_found = 2131625485;
        public static final int order_select_cuisine = 2131625486;
        public static final int order_select_location_manually = 2131625487;
        public static final int order_select_tip_amount = 2131625488;
        public static final int order_settings = 2131625489;
        public static final int order_share_your_promo_code_lower_case = 2131625490;
        public static final int order_showing_places = 2131625491;
        public static final int order_singular_photo = 2131625492;
        public static final int order_skip_for_now = 2131625493;
        public static final int order_sponsored = 2131625494;
        public static final int order_status_2 = 2131625495;
        public static final int order_subscriptions = 2131625496;
        public static final int order_subtext = 2131625497;
        public static final int order_summary = 2131625498;
        public static final int order_summary_title = 2131625499;
        public static final int order_tap_to_copy = 2131625500;
        public static final int order_tax_and_charges = 2131625501;
        public static final int order_taxes_and_charges = 2131625502;
        public static final int order_to_delivery = 2131625503;
        public static final int order_track_order = 2131625504;
        public static final int order_treats_renewal_payment_supported = 2131625505;
        public static final int order_treats_renewal_payment_unsupported = 2131625506;
        public static final int order_validity = 2131625507;
        public static final int order_vendor_locality_error = 2131625508;
        public static final int order_view_all_restaurants = 2131625509;
        public static final int order_view_more_comments = 2131625510;
        public static final int order_view_more_replies = 2131625511;
        public static final int order_view_one_comment = 2131625512;
        public static final int order_view_one_reply = 2131625513;
        public static final int order_view_order_history = 2131625514;
        public static final int order_view_order_summary = 2131625515;
        public static final int order_view_x_more = 2131625516;
        public static final int order_was_order_delivered_on_time = 2131625517;
        public static final int order_we_calling_res_manager = 2131625518;
        public static final int order_write_a_review_optional = 2131625519;
        /**
         * These unit names follow alphabetical order, not duration order: days, hours, minutes,
         * months, seconds, weeks, years. As a result, order_x_seconds (2131625524) sits between
         * months and weeks. Code should not step through these numbers expecting units to grow or
         * shrink.
         */
        public static final int order_x_days = 2131625520;
        public static final int order_x_hours = 2131625521;
        public static final int order_x_minutes = 2131625522;
        public static final int order_x_months = 2131625523;
        public static final int order_x_seconds = 2131625524;
        public static final int order_x_weeks = 2131625525;
        public static final int order_x_years = 2131625526;
        public static final int order_your_delivery_today_was_powered = 2131625527;
        public static final int order_your_order;
        public static final int order_your_order_will_be_delievered_by = 2131625529;
        public static final int order_your_total_saving = 2131625530;
        public static final int order_zomato_credits = 2131625531;
        public static final int ordered_on = 2131625532;
        public static final int ordersdk_add_other_items = 2131625533;
        public static final int ordersdk_added = 2131625534;
        public static final int ordersdk_and_rated = 2131625535;
        public static final int ordersdk_call_the_restaurant = 2131625536;
        public static final int ordersdk_cart_recommendation_title = 2131625537;
        public static final int ordersdk_chat_with_us = 2131625538;
        public static final int ordersdk_close = 2131625539;
        public static final int ordersdk_connecting_to = 2131625540;
        public static final int ordersdk_connecting_to_payment_gateway = 2131625541;
        public static final int ordersdk_continue_to_place_order = 2131625542;
        public static final int ordersdk_credits_user_education = 2131625543;
        public static final int ordersdk_delivers_to_none_of_saved_addresses = 2131625544;
        public static final int ordersdk_do_it_later = 2131625545;
        public static final int ordersdk_feedback_delivered_late = 2131625546;
        public static final int ordersdk_feedback_food_not_delivered = 2131625547;
        public static final int ordersdk_feedback_item_food_quality_not_good = 2131625548;
        public static final int ordersdk_feedback_item_not_delivered = 2131625549;
        public static final int ordersdk_feedback_other = 2131625550;
        public static final int ordersdk_feedback_person_rude = 2131625551;
        public static final int ordersdk_how_it_works_2 = 2131625552;
        public static final int ordersdk_how_order_works_message = 2131625553;
        public static final int ordersdk_instant_transfer_to_zomato_credits = 2131625554;
        public static final int ordersdk_item_added = 2131625555;
        public static final int ordersdk_keep = 2131625556;
        public static final int ordersdk_loading = 2131625557;
        public static final int ordersdk_menu_out_of_stock = 2131625558;
        public static final int ordersdk_no_address_added = 2131625559;
        public static final int ordersdk_order_declined_by_restaurant = 2131625560;
        public static final int ordersdk_order_from_another_place = 2131625561;
        public static final int ordersdk_out_of_stock = 2131625562;
        public static final int ordersdk_placing_your_order = 2131625563;
        public static final int ordersdk_please_rate_overall_experience = 2131625564;
        public static final int ordersdk_preorders_heading_in_caps = 2131625565;
        public static final int ordersdk_refund_status_label = 2131625566;
        public static final int ordersdk_refund_status_label_normal = 2131625567;
        public static final int ordersdk_rejected_message_consolation = 2131625568;
        public static final int ordersdk_remove = 2131625569;
        public static final int ordersdk_select_a_city = 2131625570;
        public static final int ordersdk_select_locality_sublocality = 2131625571;
        public static final int ordersdk_sending_order = 2131625572;
        public static final int ordersdk_sending_order_to_restaurant = 2131625573;
        public static final int ordersdk_start_inviting = 2131625574;
        public static final int ordersdk_subtotal_must_be_greater_than = 2131625575;
        public static final int ordersdk_the_restaurant = 2131625576;
        public static final int ordersdk_treats_membership_requires_online_payment = 2131625577;
        public static final int ordersdk_use_code = 2131625578;
        public static final int ordersdk_vendor_can_use_promocode = 2131625579;
        public static final int ordersdk_vendor_can_use_promocodes = 2131625580;
        public static final int ordersdk_view_order_summary = 2131625581;
        public static final int ordersdk_wait_for_response = 2131625582;
        public static final int ordersdk_what_went_wrong = 2131625583;
        public static final int ordersdk_will_help_other_foodies_message = 2131625584;
        public static final int ordersdk_zicon_filter = 2131625585;
        public static final int ordersdk_zicon_filter_applied = 2131625586;
        public static final int ordersdk_zicon_veg_non_veg = 2131625587;
        public static final int ordersdk_zomato = 2131625588;
        public static final int other = 2131625589;
        public static final int other_en = 2131625590;
        public static final int outlet_closed = 2131625591;
        public static final int parking = 2131625592;
        public static final int password = 2131625593;
        public static final int password_toggle_content_description = 2131625594;
        public static final int passwords_dont_match = 2131625595;
        public static final int path_password_eye = 2131625596;
        public static final int path_password_eye_mask_strike_through = 2131625597;
        public static final int path_password_eye_mask_visible = 2131625598;
        public static final int path_password_strike_through = 2131625599;
        public static final int pay_on_delivery = 2131625600;
        public static final int pay_online = 2131625601;
        public static final int payemnt_use_zomato_credits_amount = 2131625602;
        public static final int payment = 2131625603;
        public static final int payment_add_card = 2131625604;
        public static final int payment_add_card_warning = 2131625605;
        public static final int payment_add_cards = 2131625606;
        public static final int payment_add_money = 2131625607;
        public static final int payment_add_money_next_step = 2131625608;
        public static final int payment_add_payment = 2131625609;
        public static final int payment_add_promo = 2131625610;
        public static final int payment_all_banks = 2131625611;
        public static final int payment_apply_promo = 2131625612;
        public static final int payment_bank_not_active = 2131625613;
        public static final int payment_bill_summary = 2131625614;
        public static final int payment_bogo_your_total_savings = 2131625615;
        public static final int payment_cancel_transaction = 2131625616;
        public static final int payment_card = 2131625617;
        public static final int payment_card_name_error_msg = 2131625618;
        public static final int payment_card_verification;
        public static final int payment_cash_on_delivery = 2131625620;
        public static final int payment_cashless_card_name_hint = 2131625621;
        public static final int payment_cashless_card_phone_hint = 2131625622;
        public static final int payment_change = 2131625623;
        public static final int payment_coming_soon_camelcase = 2131625624;
        public static final int payment_credits_applicable = 2131625625;
        public static final int payment_credits_disabled = 2131625626;
        public static final int payment_credits_history = 2131625627;
        public static final int payment_credits_used = 2131625628;
        public static final int payment_current_balance = 2131625629;
        public static final int payment_delete_card = 2131625630;
        public static final int payment_delete_card_ask = 2131625631;
        public static final int payment_edit_card = 2131625632;
        public static final int payment_enter_cvv = 2131625633;
        public static final int payment_enter_cvv_next = 2131625634;
        public static final int payment_enter_cvv_of_card = 2131625635;
        public static final int payment_enter_cvv_to_proceed = 2131625636;
        public static final int payment_enter_nb_details_next_step = 2131625637;
        public static final int payment_enter_otp_to_proceed = 2131625638;
        public static final int payment_enter_promo_code = 2131625639;
        public static final int payment_enter_promo_text = 2131625640;
        public static final int payment_error_invalid_card_no = 2131625641;
        public static final int payment_error_unable_to_add_card = 2131625642;
        public static final int payment_first_name = 2131625643;
        public static final int payment_gateway_failure_hint = 2131625644;
        public static final int payment_gateway_failure_message = 2131625645;
        public static final int payment_gateway_failure_title = 2131625646;
        public static final int payment_get_free_meal = 2131625647;
        public static final int payment_hold_to_edit_card = 2131625648;
        public static final int payment_how_it_works = 2131625649;
        public static final int payment_insufficient_balance = 2131625650;
        public static final int payment_invalid_cards = 2131625651;
        public static final int payment_last_name = 2131625652;
        public static final int payment_link_wallet = 2131625653;
        public static final int payment_link_wallet_next_step = 2131625654;
        public static final int payment_linked_wallets = 2131625655;
        public static final int payment_login_to_apply_promo_text = 2131625656;
        public static final int payment_max_recharge_amount = 2131625657;
        public static final int payment_min_recharge_amount = 2131625658;
        public static final int payment_mode;
        public static final int payment_name_error_msg = 2131625660;
        public static final int payment_netbanking = 2131625661;
        public static final int payment_no_transaction_history = 2131625662;
        public static final int payment_not_available = 2131625663;
        public static final int payment_options = 2131625664;
        public static final int payment_options_in_caps = 2131625665;
        public static final int payment_pay_on_delivery = 2131625666;
        public static final int payment_plus_taxes = 2131625667;
        public static final int payment_popular_banks = 2131625668;
        public static final int payment_proceed = 2131625669;
        public static final int payment_proceed_to_add_money = 2131625670;
        public static final int payment_proceed_to_pay = 2131625671;
        public static final int payment_proceed_to_pay_wallet = 2131625672;
        public static final int payment_promo_code_not_enabled = 2131625673;
        /**
         * The amounts in these four names sort as text, not as numbers: 100, 1000, 2000, 500.
         * Their values run 2131625674 to 2131625677 in that text order. So payment_recharge_500
         * has the largest number even though it has the second smallest amount. Mapping an amount
         * to a constant must go by name, not by arithmetic on the value.
         */
        public static final int payment_recharge_100 = 2131625674;
        public static final int payment_recharge_1000 = 2131625675;
        public static final int payment_recharge_2000 = 2131625676;
        public static final int payment_recharge_500 = 2131625677;
        public static final int payment_recharge_wallet = 2131625678;
        public static final int payment_refer_friends_to_earn = 2131625679;
        public static final int payment_referral_custom_dialog_dismiss = 2131625680;
        public static final int payment_remove_bank = 2131625681;
        public static final int payment_remove_promo_code = 2131625682;
        public static final int payment_remove_wallet = 2131625683;
        /**
         * This is the last entry and closes the run at 2131625684. From 2131625268 to here there
         * are 417 values, one per line in this block. A new name sorting after this one would take
         * the next number in sequence.
         */
        public static final int payment_remove_wallet_message = 2131625684;
    }
}
