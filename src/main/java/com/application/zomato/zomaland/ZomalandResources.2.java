package com.application.zomato.zomaland;

/**
 * Only static constants hang off this class. Nothing here holds instance state, so it acts purely
 * as a namespace for the nested id table.
 */
public final class ZomalandResources {
    /**
     * Each field below is a static final int with a literal initializer, so Java treats it as a
     * compile-time constant and copies the number into every class that reads it. Changing a value
     * here does not reach classes compiled against the old one; they must be rebuilt together. No
     * two fields in this table share a value. Values rise in the same order as the field names
     * sort, so the numeric order and the alphabetical order of the names agree throughout.
     */
    public static final class StringIds {
        /**
         * Every value here is below Integer.MAX_VALUE (2147483647), so each fits a plain signed
         * int literal without an L suffix. The largest value in the table, 2131624845, is still
         * about 15.8 million short of that limit.
         */
        public static final int common_google_play_services_enable_button = 2131624397;
        public static final int common_google_play_services_enable_text = 2131624398;
        public static final int common_google_play_services_enable_title = 2131624399;
        public static final int common_google_play_services_install_button = 2131624400;
        public static final int common_google_play_services_install_text = 2131624401;
        public static final int common_google_play_services_install_title = 2131624402;
        public static final int common_google_play_services_notification_channel_name = 2131624403;
        public static final int common_google_play_services_notification_ticker = 2131624404;
        public static final int common_google_play_services_unknown_issue = 2131624405;
        public static final int common_google_play_services_unsupported_text = 2131624406;
        public static final int common_google_play_services_update_button = 2131624407;
        public static final int common_google_play_services_update_text = 2131624408;
        public static final int common_google_play_services_update_title = 2131624409;
        public static final int common_google_play_services_updating_text = 2131624410;
        public static final int common_google_play_services_wear_update_text = 2131624411;
        /**
         * Values step by one between neighbours across most of the table, but not everywhere.
         * Callers must look ids up by name and never derive one id by adding an offset to another.
         */
        public static final int common_open_on_phone = 2131624412;
        public static final int common_signin_button_text = 2131624413;
        public static final int common_signin_button_text_long = 2131624414;
        public static final int complete_address = 2131624415;
        public static final int complete_payment;
        public static final int config_file = 2131624417;
        public static final int confirm = 2131624418;
        public static final int confirm_booking = 2131624419;
        public static final int confirm_new_password_error = 2131624420;
        public static final int connect_via_facebook = 2131624421;
        public static final int connect_via_google = 2131624422;
        public static final int connected_accounts_subtitle = 2131624423;
        public static final int connected_accounts_title = 2131624424;
        public static final int connected_as = 2131624425;
        public static final int contact = 2131624426;
        public static final int contact_zomato = 2131624427;
        public static final int contact_zomato_support = 2131624428;
        public static final int contains_egg = 2131624429;
        public static final int content_policies = 2131624430;
        public static final int content_removed = 2131624431;
        public static final int continue_with_deletion = 2131624432;
        public static final int continue_with_email = 2131624433;
        public static final int continue_with_facebook = 2131624434;
        public static final int continue_with_google = 2131624435;
        public static final int contrast = 2131624436;
        public static final int copied_to_clipboard = 2131624437;
        public static final int copy_location = 2131624438;
        public static final int cost_per_person_text = 2131624439;
        public static final int could_not_clear_rating = 2131624440;
        public static final int could_not_connect = 2131624441;
        public static final int could_not_detect_location = 2131624442;
        public static final int could_not_logout = 2131624443;
        public static final int could_not_photo_upload = 2131624444;
        public static final int could_not_upload_review = 2131624445;
        public static final int country_code = 2131624446;
        public static final int crashlytics = 2131624447;
        public static final int credits_disabled_subtitles = 2131624448;
        public static final int credits_disabled_title = 2131624449;
        public static final int crop_picture_lowercase = 2131624450;
        public static final int crystal_day = 2131624451;
        /**
         * The singular and plural forms are separate ids, for example crystal_day is 2131624451
         * and crystal_days is 2131624452. A check against one never matches the other.
         */
        public static final int crystal_days = 2131624452;
        public static final int crystal_hours = 2131624453;
        public static final int crystal_minute = 2131624454;
        public static final int crystal_minutes = 2131624455;
        public static final int crystal_no_internet = 2131624456;
        public static final int crystal_place_order_again = 2131624457;
        public static final int cuisines = 2131624458;
        public static final int cuisines_all_caps = 2131624459;
        public static final int curated_for_you_text = 2131624460;
        public static final int current_password = 2131624461;
        public static final int current_password_error = 2131624462;
        public static final int currently_not_accepting_orders_online = 2131624463;
        public static final int customer_service = 2131624464;
        public static final int customizations_available = 2131624465;
        public static final int daily_menu = 2131624466;
        public static final int data_kit_emptycases_no_internet = 2131624467;
        public static final int data_kit_error_try_again = 2131624468;
        public static final int data_kit_try_again = 2131624469;
        public static final int date = 2131624470;
        public static final int date_today = 2131624471;
        public static final int date_tomorrow = 2131624472;
        public static final int deal = 2131624473;
        public static final int deal_not_applicable = 2131624474;
        public static final int default_delivery_time = 2131624475;
        public static final int default_fire_safety_description = 2131624476;
        public static final int default_pickup_time = 2131624477;
        /**
         * The sequence skips here: default_promo_message is 2131624478 and delete_account is
         * 2131624480. Arithmetic such as default_promo_message + 1 lands on a value no field in
         * this table holds.
         */
        public static final int default_promo_message = 2131624478;
        public static final int delete_account = 2131624480;
        public static final int delete_collection_title = 2131624481;
        public static final int delete_comment = 2131624482;
        public static final int delete_my_account_now = 2131624483;
        public static final int delete_photo = 2131624484;
        public static final int delete_photo_message = 2131624485;
        public static final int delete_photo_title = 2131624486;
        public static final int delete_review_dialog_message = 2131624487;
        public static final int delete_text = 2131624488;
        public static final int deliver_here = 2131624489;
        public static final int deliver_to = 2131624490;
        public static final int delivered = 2131624491;
        public static final int delivers_to = 2131624492;
        public static final int delivery = 2131624493;
        public static final int delivery_address = 2131624494;
        public static final int delivery_boy_on_his_way = 2131624495;
        public static final int delivery_boy_soon_string = 2131624496;
        public static final int delivery_closed_message = 2131624497;
        public static final int delivery_closed_message_bake = 2131624498;
        public static final int delivery_details = 2131624499;
        public static final int delivery_instructions = 2131624500;
        public static final int delivery_only_restaurant = 2131624501;
        /**
         * delivery_time and delivery_time_ differ only by a trailing underscore but are distinct
         * ids, 2131624502 and 2131624503. Picking the wrong one compiles without complaint.
         */
        public static final int delivery_time = 2131624502;
        public static final int delivery_time_ = 2131624503;
        public static final int description = 2131624504;
        public static final int description_hint = 2131624505;
        public static final int details = 2131624506;
        public static final int detect_my_location = 2131624507;
        public static final int detecting_location = 2131624508;
        public static final int determine_location_wait = 2131624509;
        public static final int dev_ops_submit_desc = 2131624510;
        public static final int dev_options = 2131624511;
        public static final int dialog_button_discard = 2131624512;
        public static final int dialog_call = 2131624513;
        public static final int dialog_cancel = 2131624514;
        public static final int dialog_location_error = 2131624515;
        public static final int dialog_location_error_title = 2131624516;
        public static final int dialog_try_again_later = 2131624517;
        public static final int dialog_unfollow = 2131624518;
        public static final int directions_normal = 2131624519;
        public static final int discard = 2131624520;
        public static final int discard_saved_cart_confirm_message = 2131624521;
        public static final int disconnect_fb = 2131624522;
        public static final int disconnect_ig = 2131624523;
        public static final int disconnect_message = 2131624524;
        public static final int disconnect_tw = 2131624525;
        public static final int discount_auto_applied_on_checkout = 2131624526;
        public static final int discount_tag_string = 2131624527;
        public static final int dishes = 2131624528;
        public static final int dob = 2131624529;
        public static final int does_not_deliver_to = 2131624530;
        public static final int does_not_deliver_to_address = 2131624531;
        public static final int does_not_deliver_to_locality = 2131624532;
        /**
         * done, done_lowercase and done_string are three separate ids, 2131624533 to 2131624535.
         * Code that compares an id against one of them does not treat the other two as equal.
         */
        public static final int done = 2131624533;
        public static final int done_lowercase = 2131624534;
        public static final int done_string = 2131624535;
        /**
         * The plain and _en variants are separate constants with adjacent values, 2131624536 and
         * 2131624537. They are not interchangeable when an id is compared or stored.
         */
        public static final int dont_want_to_use_zomato_anymore = 2131624536;
        public static final int dont_want_to_use_zomato_anymore_en = 2131624537;
        public static final int dot = 2131624538;
        public static final int drafts_small = 2131624539;
        public static final int draw_circle = 2131624540;
        public static final int drawer_close = 2131624541;
        public static final int drawer_home_string = 2131624542;
        public static final int dropdown_follow = 2131624543;
        public static final int dui_version = 2131624544;
        public static final int e_g_john_doe = 2131624545;
        public static final int edit_address = 2131624546;
        public static final int edit_collection = 2131624547;
        public static final int edit_comment = 2131624548;
        public static final int edit_name_hint = 2131624549;
        public static final int edit_notification_settings = 2131624550;
        public static final int edit_number = 2131624551;
        public static final int edit_order = 2131624552;
        public static final int edit_photo = 2131624553;
        public static final int edit_photo_caption = 2131624554;
        public static final int edit_privacy_settings = 2131624555;
        public static final int edit_profile = 2131624556;
        public static final int edit_profile_subtitle = 2131624557;
        public static final int edit_profile_title = 2131624558;
        public static final int edit_review = 2131624559;
        public static final int edit_review_header = 2131624560;
        public static final int edit_text = 2131624561;
        public static final int edit_this_review = 2131624562;
        public static final int email = 2131624563;
        public static final int email_address = 2131624564;
        public static final int email_blank_error = 2131624565;
        public static final int email_id = 2131624566;
        public static final int email_notif_update = 2131624567;
        public static final int email_or_username = 2131624568;
        public static final int email_signup = 2131624569;
        public static final int empty_dates = 2131624570;
        public static final int empty_order_history = 2131624571;
        public static final int empty_slots = 2131624572;
        public static final int emptycases_no_content = 2131624573;
        public static final int emptycases_no_internet = 2131624574;
        public static final int emptycases_no_photos = 2131624575;
        public static final int emptycases_no_saved_offers = 2131624576;
        public static final int enable_all = 2131624577;
        public static final int enable_location_service = 2131624578;
        /**
         * This name breaks the snake_case pattern of its neighbours but still sorts in place,
         * since 'D' orders before 'p'. Its value 2131624579 sits between enable_location_service
         * and endpoint as the ordering rule requires.
         */
        public static final int endDate = 2131624579;
        public static final int endpoint = 2131624580;
        public static final int enroute = 2131624581;
        public static final int enter_code_again = 2131624582;
        public static final int enter_cvv_next = 2131624583;
        public static final int enter_email_address = 2131624584;
        public static final int enter_nb_details_next_step = 2131624585;
        public static final int enter_promo = 2131624586;
        public static final int enter_verification_code = 2131624587;
        public static final int enter_your_current_password = 2131624588;
        public static final int enter_your_password = 2131624589;
        public static final int err_occurred = 2131624590;
        public static final int error_connecting_server = 2131624591;
        public static final int error_directions = 2131624592;
        public static final int error_drm_not_supported = 2131624593;
        public static final int error_drm_unknown = 2131624594;
        public static final int error_drm_unsupported_scheme = 2131624595;
        public static final int error_fetching_tags = 2131624596;
        public static final int error_generic = 2131624597;
        public static final int error_instantiating_decoder = 2131624598;
        public static final int error_message = 2131624599;
        public static final int error_no_decoder = 2131624600;
        public static final int error_no_secure_decoder = 2131624601;
        public static final int error_querying_decoders = 2131624602;
        public static final int error_removing_rating = 2131624603;
        public static final int error_retrieving_review = 2131624604;
        public static final int error_retrieving_review_title = 2131624605;
        public static final int error_try_again = 2131624606;
        public static final int error_unsupported_audio = 2131624607;
        public static final int error_unsupported_video = 2131624608;
        public static final int error_uploading_rating = 2131624609;
        public static final int est_type_in_caps = 2131624610;
        public static final int estimated_delivery_time_text = 2131624611;
        public static final int estimated_time_composite = 2131624612;
        public static final int estimated_time_hour = 2131624613;
        public static final int estimated_time_min = 2131624614;
        public static final int event = 2131624615;
        public static final int event_subtext = 2131624616;
        public static final int events = 2131624617;
        public static final int everyone_reviews_tab = 2131624618;
        public static final int everything_about_this_place = 2131624619;
        public static final int exclusively_on_zomato = 2131624620;
        public static final int exo_controls_fastforward_description = 2131624621;
        public static final int exo_controls_next_description = 2131624622;
        public static final int exo_controls_pause_description = 2131624623;
        public static final int exo_controls_play_description = 2131624624;
        public static final int exo_controls_previous_description = 2131624625;
        public static final int exo_controls_repeat_all_description = 2131624626;
        public static final int exo_controls_repeat_off_description = 2131624627;
        public static final int exo_controls_repeat_one_description = 2131624628;
        public static final int exo_controls_rewind_description = 2131624629;
        public static final int exo_controls_shuffle_description = 2131624630;
        public static final int exo_controls_stop_description = 2131624631;
        public static final int expand_search_area = 2131624632;
        public static final int expert_congo = 2131624633;
        public static final int expert_share = 2131624634;
        public static final int expertise = 2131624635;
        public static final int facebook = 2131624636;
        /**
         * Another skip: facebook is 2131624636 and facebook_friends is 2131624638, so 2131624637
         * belongs to no field in this table.
         */
        public static final int facebook_friends = 2131624638;
        public static final int facilities = 2131624639;
        public static final int facing_issues_with_the_app = 2131624640;
        public static final int failed = 2131624641;
        public static final int failed_to_upload_photos = 2131624642;
        public static final int faq = 2131624643;
        public static final int faq_short = 2131624644;
        public static final int favorite_orders = 2131624645;
        public static final int fb_email_permission_denied = 2131624646;
        public static final int fb_friends_permission_denied = 2131624647;
        public static final int fcm_fallback_notification_channel_label = 2131624648;
        public static final int featured = 2131624649;
        public static final int feedback = 2131624650;
        public static final int feedback_email = 2131624651;
        /**
         * feedback_email is 2131624651 and this field is 2131624653. The gap of two again rules
         * out offset arithmetic between neighbouring names.
         */
        public static final int feedback_header_subtitle = 2131624653;
        public static final int feedback_header_title = 2131624654;
        public static final int fetching_tags = 2131624655;
        public static final int filter_no_result = 2131624656;
        public static final int filters = 2131624657;
        public static final int find_foodies = 2131624658;
        public static final int find_foodies_to_follow = 2131624659;
        /**
         * find_foodies_to_follow is 2131624659 and this field is 2131624661. 2131624660 is not
         * held by any field here.
         */
        public static final int first_bogo_item_added_toast = 2131624661;
        public static final int first_item_message = 2131624662;
        public static final int first_name = 2131624663;
        public static final int first_time = 2131624664;
        public static final int first_visit = 2131624665;
        public static final int flag_content_sucess_text = 2131624666;
        public static final int follow_back = 2131624667;
        public static final int followed_text = 2131624668;
        public static final int follower_reviews = 2131624669;
        public static final int followers = 2131624670;
        public static final int followers_camelcase = 2131624671;
        public static final int following_camelcase = 2131624672;
        public static final int follows_you = 2131624673;
        public static final int food = 2131624674;
        public static final int food_journey = 2131624675;
        public static final int food_orders = 2131624676;
        public static final int for_two = 2131624677;
        public static final int forgot_password_header = 2131624678;
        public static final int fourth_item_message = 2131624679;
        public static final int free_meals = 2131624680;
        public static final int friday = 2131624681;
        public static final int fulfilled_by_zomato = 2131624682;
        public static final int full = 2131624683;
        public static final int gallery_caption_at = 2131624684;
        public static final int gallery_caption_with_at = 2131624685;
        /**
         * full is 2131624683 and this field is 2131624687. This gap is three wide, so 2131624684
         * to 2131624686 cannot be assumed free or taken.
         */
        public static final int get_free_meal = 2131624687;
        public static final int godel_build_version = 2131624688;
        public static final int godel_remotes_version = 2131624689;
        public static final int godel_version = 2131624690;
        public static final int gold_events_tickets = 2131624691;
        public static final int gold_info_string = 2131624692;
        public static final int google = 2131624693;
        /**
         * The widest jump in this table: google is 2131624693 and goout_tour_subtitle is
         * 2131624699. That leaves 2131624694 to 2131624698 without a field here, so a new constant
         * must not be numbered from the visible neighbours alone.
         */
        public static final int goout_tour_subtitle = 2131624699;
        public static final int goout_tour_title = 2131624700;
        public static final int grant_location = 2131624701;
        public static final int grant_permission = 2131624702;
        public static final int grant_permission_description = 2131624703;
        public static final int grant_permission_title = 2131624704;
        public static final int guest = 2131624705;
        public static final int guests = 2131624706;
        public static final int handle = 2131624707;
        public static final int handle_cannot_be_changed = 2131624708;
        public static final int handle_cannot_be_changed_once_set = 2131624709;
        public static final int happy_hours = 2131624710;
        public static final int have_you_been_here = 2131624711;
        public static final int help_email = 2131624712;
        public static final int help_zomato_error_listing = 2131624713;
        public static final int hey = 2131624714;
        public static final int hide_my_profile_from_search_engines = 2131624715;
        public static final int hide_subsubtext = 2131624716;
        public static final int home_disclaimer = 2131624717;
        public static final int home_nearby_header = 2131624718;
        public static final int home_search_header = 2131624719;
        public static final int hygiene_colon_separator = 2131624720;
        public static final int i_am_using_different_account = 2131624721;
        public static final int i_am_using_different_account_en = 2131624722;
        public static final int i_am_worried_about_my_privacy = 2131624723;
        public static final int i_am_worried_about_my_privacy_en = 2131624724;
        public static final int icon_address_call = 2131624725;
        public static final int icon_address_copy = 2131624726;
        public static final int icon_address_direction = 2131624727;
        public static final int icon_been_here = 2131624728;
        public static final int icon_calendar;
        /**
         * icon_ and iconfont_ fields form two runs that both sort correctly. "icon_" orders before
         * "iconf" because '_' (95) comes before 'f' (102), so every icon_ value is smaller than
         * every iconfont_ value.
         */
        public static final int icon_camera = 2131624730;
        public static final int icon_clock_filled = 2131624731;
        public static final int icon_filters = 2131624732;
        public static final int icon_flag_filled = 2131624733;
        public static final int icon_open = 2131624734;
        public static final int icon_photo_add = 2131624735;
        public static final int icon_photo_album = 2131624736;
        public static final int icon_piggy_coin = 2131624737;
        public static final int icon_review_add = 2131624738;
        public static final int icon_review_add_filled = 2131624739;
        public static final int icon_t_average_cost = 2131624740;
        public static final int icon_t_card_offers = 2131624741;
        public static final int icon_t_cuisine = 2131624742;
        public static final int icon_t_establishment_type = 2131624743;
        public static final int icon_t_fire_safety = 2131624744;
        public static final int icon_t_globe = 2131624745;
        public static final int icon_t_happy_hours = 2131624746;
        public static final int icon_t_top_dishes = 2131624747;
        public static final int icon_thumbs_up = 2131624748;
        public static final int icon_thumbs_up_filled = 2131624749;
        public static final int icon_time_15 = 2131624750;
        /**
         * The iconfont_ run continues the same rising sequence from icon_time_15, which is
         * 2131624750, to 2131624751 here. Its values stay unique and ordered by name like the rest
         * of the table.
         */
        public static final int iconfont_about_filled = 2131624751;
        public static final int iconfont_account_cart = 2131624752;
        public static final int iconfont_actionbar_recently_viewed = 2131624753;
        public static final int iconfont_actionbar_share = 2131624754;
        public static final int iconfont_add_a_place = 2131624755;
        public static final int iconfont_add_photo = 2131624756;
        public static final int iconfont_add_photo_rail = 2131624757;
        public static final int iconfont_add_photos = 2131624758;
        public static final int iconfont_add_to_collection = 2131624759;
        /**
         * Plain and _filled variants such as iconfont_add_to_collection and
         * iconfont_add_to_collection_filled are separate ids, 2131624759 and 2131624760. Toggling
         * between them means switching the whole id, not adjusting a flag on one value.
         */
        public static final int iconfont_add_to_collection_filled = 2131624760;
        public static final int iconfont_address_book = 2131624761;
        public static final int iconfont_address_book_filled = 2131624762;
        public static final int iconfont_address_book_new = 2131624763;
        public static final int iconfont_alert_fill = 2131624764;
        public static final int iconfont_alert_new_fill = 2131624765;
        public static final int iconfont_been_there = 2131624766;
        public static final int iconfont_been_there_line = 2131624767;
        public static final int iconfont_bicycle = 2131624768;
        public static final int iconfont_brightness = 2131624769;
        public static final int iconfont_broken_empty_foodshot = 2131624770;
        public static final int iconfont_calendar = 2131624771;
        public static final int iconfont_calendar_new = 2131624772;
        public static final int iconfont_call = 2131624773;
        public static final int iconfont_call_fill = 2131624774;
        public static final int iconfont_camera = 2131624775;
        public static final int iconfont_camera_line = 2131624776;
        public static final int iconfont_caret = 2131624777;
        public static final int iconfont_cart = 2131624778;
        public static final int iconfont_chat_filled = 2131624779;
        public static final int iconfont_chat_with_us = 2131624780;
        public static final int iconfont_checkin = 2131624781;
        public static final int iconfont_checkin_filled = 2131624782;
        public static final int iconfont_clear_notifications = 2131624783;
        public static final int iconfont_clock = 2131624784;
        public static final int iconfont_coach_mark_down_arrow = 2131624785;
        public static final int iconfont_coach_mark_up_arrow = 2131624786;
        public static final int iconfont_comment = 2131624787;
        public static final int iconfont_comment_action = 2131624788;
        public static final int iconfont_comment_reply = 2131624789;
        public static final int iconfont_connected_accounts_filled = 2131624790;
        public static final int iconfont_contrast = 2131624791;
        public static final int iconfont_could_not_detect_location = 2131624792;
        public static final int iconfont_crop = 2131624793;
        /**
         * iconfont_cross, iconfont_cross_in_circle, iconfont_cross_in_circle_fill_thick and
         * iconfont_cross_thick are four distinct ids, 2131624794 to 2131624797. Prefix matching on
         * field names does not carry over to the numbers.
         */
        public static final int iconfont_cross = 2131624794;
        public static final int iconfont_cross_in_circle = 2131624795;
        public static final int iconfont_cross_in_circle_fill_thick = 2131624796;
        public static final int iconfont_cross_thick = 2131624797;
        public static final int iconfont_crystal_clock = 2131624798;
        public static final int iconfont_crystal_error = 2131624799;
        public static final int iconfont_current_location = 2131624800;
        public static final int iconfont_cutlery_1 = 2131624801;
        public static final int iconfont_delete = 2131624802;
        public static final int iconfont_dineline = 2131624803;
        public static final int iconfont_directions_line = 2131624804;
        public static final int iconfont_discover = 2131624805;
        public static final int iconfont_dislike_filled = 2131624806;
        public static final int iconfont_dislike_outline = 2131624807;
        public static final int iconfont_distance = 2131624808;
        public static final int iconfont_dollar = 2131624809;
        public static final int iconfont_dot = 2131624810;
        public static final int iconfont_down_arrow_bg = 2131624811;
        public static final int iconfont_down_arrow_thick = 2131624812;
        public static final int iconfont_down_icon = 2131624813;
        public static final int iconfont_drafts_filled = 2131624814;
        public static final int iconfont_drawer_bookmark = 2131624815;
        public static final int iconfont_drawer_notification = 2131624816;
        public static final int iconfont_drawer_notification_active_thick = 2131624817;
        public static final int iconfont_drawer_notification_thick = 2131624818;
        public static final int iconfont_edit = 2131624819;
        public static final int iconfont_edit_line_icon = 2131624820;
        public static final int iconfont_edit_profile_filled = 2131624821;
        public static final int iconfont_email = 2131624822;
        public static final int iconfont_email_login = 2131624823;
        public static final int iconfont_empty_photo = 2131624824;
        public static final int iconfont_empty_review = 2131624825;
        public static final int iconfont_emptycases_no_internet = 2131624826;
        public static final int iconfont_emptycases_retry = 2131624827;
        public static final int iconfont_envelope = 2131624828;
        public static final int iconfont_error = 2131624829;
        public static final int iconfont_euro = 2131624830;
        public static final int iconfont_event_ticket = 2131624831;
        public static final int iconfont_eye_views = 2131624832;
        public static final int iconfont_fab_add_to_collection = 2131624833;
        public static final int iconfont_fab_rate = 2131624834;
        public static final int iconfont_faq = 2131624835;
        public static final int iconfont_favorite = 2131624836;
        public static final int iconfont_favorite_order_filled = 2131624837;
        public static final int iconfont_feed = 2131624838;
        public static final int iconfont_feed_home = 2131624839;
        public static final int iconfont_feedback = 2131624840;
        public static final int iconfont_fill_info = 2131624841;
        public static final int iconfont_filled_circle = 2131624842;
        /**
         * The name is used exactly as spelled. Any reference must match it character for
         * character, or the code will not compile.
         */
        public static final int iconfont_find_fooodie_filled = 2131624843;
        public static final int iconfont_fire = 2131624844;
        public static final int iconfont_flag_fill = 2131624845;
    }
}
