package com.application.zomato.zomaland;

/**
 * Holds only the nested id table and no state of its own. Being final, it cannot be subclassed to
 * add or shadow ids.
 */
public final class ZomalandResources {

    /**
     * Static nested class, so an id is read as ZomalandResources.StringIds.name without any outer
     * instance. Every field is a static final int set from a literal, which makes it a
     * compile-time constant. Such constants can serve as switch case labels, and javac copies
     * their values into every class that reads them. Changing a number here therefore has no
     * effect on already-compiled callers until those callers are recompiled too. The table keeps
     * one rule throughout: names run in alphabetical order, and each value is exactly one more
     * than the value before it. That gives 422 distinct ids, from 2131624846 to 2131625267.
     */
    public static final class StringIds {
        /**
         * The lowest id in the table. Every later entry equals this value plus its position, so
         * the tenth entry, iconfont_free_meals_filled, is 2131624846 + 9 = 2131624855.
         */
        public static final int iconfont_flash_off = 2131624846;
        public static final int iconfont_follow = 2131624847;
        public static final int iconfont_followed = 2131624848;
        public static final int iconfont_fork_knife = 2131624849;
        public static final int iconfont_forward_arrow = 2131624850;
        public static final int iconfont_forward_arrow_filled = 2131624851;
        public static final int iconfont_forward_arrow_round = 2131624852;
        public static final int iconfont_forward_arrow_thickest = 2131624853;
        public static final int iconfont_free_meals = 2131624854;
        public static final int iconfont_free_meals_filled = 2131624855;
        public static final int iconfont_gallery = 2131624856;
        public static final int iconfont_gold_experience = 2131624857;
        /**
         * The five visit levels are consecutive, so level n is 2131624858 + n. For example,
         * iconfont_gold_visit_3 is 2131624858 + 3 = 2131624861. That holds only while no name
         * sorts in between them.
         */
        public static final int iconfont_gold_visit_0 = 2131624858;
        public static final int iconfont_gold_visit_1 = 2131624859;
        public static final int iconfont_gold_visit_2 = 2131624860;
        public static final int iconfont_gold_visit_3 = 2131624861;
        public static final int iconfont_gold_visit_4 = 2131624862;
        public static final int iconfont_golden_leaf_left = 2131624863;
        public static final int iconfont_golden_leaf_right = 2131624864;
        public static final int iconfont_google = 2131624865;
        public static final int iconfont_hamburger_menu = 2131624866;
        public static final int iconfont_hamburger_menu_active_thick = 2131624867;
        public static final int iconfont_hamburger_menu_thick = 2131624868;
        public static final int iconfont_happy_face = 2131624869;
        public static final int iconfont_heart_empty = 2131624870;
        public static final int iconfont_heart_filled = 2131624871;
        public static final int iconfont_home = 2131624872;
        public static final int iconfont_home_bookmark = 2131624873;
        public static final int iconfont_home_bottomtab = 2131624874;
        public static final int iconfont_home_filled = 2131624875;
        public static final int iconfont_info = 2131624876;
        public static final int iconfont_infobar_direction = 2131624877;
        public static final int iconfont_infobar_menu = 2131624878;
        public static final int iconfont_infobar_reviews = 2131624879;
        public static final int iconfont_information = 2131624880;
        public static final int iconfont_information_action_bar = 2131624881;
        public static final int iconfont_instagram = 2131624882;
        public static final int iconfont_instructions = 2131624883;
        public static final int iconfont_inverted_caret = 2131624884;
        public static final int iconfont_invite_friends_filled = 2131624885;
        public static final int iconfont_left_arrow = 2131624886;
        public static final int iconfont_level_fill = 2131624887;
        public static final int iconfont_like_heart = 2131624888;
        public static final int iconfont_liked_heart_filled = 2131624889;
        public static final int iconfont_line_envelope = 2131624890;
        public static final int iconfont_link = 2131624891;
        public static final int iconfont_lira = 2131624892;
        /**
         * This entry and the next differ only in word order, yet they are distinct ids, 2131624893
         * and 2131624894. Neither is an alias of the other, so swapping one for the other in a
         * caller changes which entry is looked up.
         */
        public static final int iconfont_location_icon_thick = 2131624893;
        public static final int iconfont_location_thick_icon = 2131624894;
        public static final int iconfont_logout = 2131624895;
        public static final int iconfont_loyalty_stamp = 2131624896;
        public static final int iconfont_manage_cards = 2131624897;
        public static final int iconfont_map_pin_filled = 2131624898;
        /**
         * Separate from iconfont_plus (2131624940) and iconfont_plus_thick (2131624941). The
         * alphabetical rule places it far from those two, so similar names do not imply nearby
         * numbers.
         */
        public static final int iconfont_material_plus = 2131624899;
        public static final int iconfont_menu_share = 2131624900;
        public static final int iconfont_more = 2131624901;
        public static final int iconfont_my_address = 2131624902;
        public static final int iconfont_my_location = 2131624903;
        public static final int iconfont_nav_chat = 2131624904;
        public static final int iconfont_nav_chat_active = 2131624905;
        public static final int iconfont_navbar_bookmark_filled_thick = 2131624906;
        public static final int iconfont_navbar_bookmark_thick = 2131624907;
        public static final int iconfont_nearby = 2131624908;
        public static final int iconfont_new_camera = 2131624909;
        public static final int iconfont_new_cross = 2131624910;
        public static final int iconfont_new_phone = 2131624911;
        public static final int iconfont_new_refresh = 2131624912;
        public static final int iconfont_new_rotate = 2131624913;
        public static final int iconfont_new_search = 2131624914;
        public static final int iconfont_new_tick = 2131624915;
        public static final int iconfont_new_trash = 2131624916;
        public static final int iconfont_new_user = 2131624917;
        public static final int iconfont_nif_icon = 2131624918;
        public static final int iconfont_not_logged_in = 2131624919;
        public static final int iconfont_notification_bell = 2131624920;
        public static final int iconfont_notification_bell_new = 2131624921;
        public static final int iconfont_offer_new = 2131624922;
        public static final int iconfont_one_filled_in_circle = 2131624923;
        public static final int iconfont_order = 2131624924;
        public static final int iconfont_order_history = 2131624925;
        public static final int iconfont_order_history_filled = 2131624926;
        public static final int iconfont_order_history_new = 2131624927;
        public static final int iconfont_order_online = 2131624928;
        public static final int iconfont_pay_new = 2131624929;
        public static final int iconfont_payment_filled = 2131624930;
        public static final int iconfont_person = 2131624931;
        public static final int iconfont_photo = 2131624932;
        public static final int iconfont_photo_line_icon = 2131624933;
        public static final int iconfont_photo_nav_back = 2131624934;
        public static final int iconfont_photo_nav_front = 2131624935;
        public static final int iconfont_picture = 2131624936;
        public static final int iconfont_placeholder_text_left = 2131624937;
        public static final int iconfont_placeholder_text_right = 2131624938;
        public static final int iconfont_places_you_added = 2131624939;
        public static final int iconfont_plus = 2131624940;
        public static final int iconfont_plus_thick = 2131624941;
        public static final int iconfont_popout = 2131624942;
        public static final int iconfont_popularity = 2131624943;
        public static final int iconfont_pound = 2131624944;
        public static final int iconfont_prev = 2131624945;
        public static final int iconfont_proceed = 2131624946;
        public static final int iconfont_qr_code = 2131624947;
        public static final int iconfont_rate = 2131624948;
        public static final int iconfont_rate_app_filled = 2131624949;
        public static final int iconfont_rate_sort_down = 2131624950;
        /**
         * Plain and filled ratings alternate in pairs. The plain id for rating k is 2131624951 +
         * 2(k - 1), and its filled variant is one more. For k = 4 that gives 2131624957 and
         * 2131624958, which match the entries below.
         */
        public static final int iconfont_rating_1 = 2131624951;
        public static final int iconfont_rating_1_filled = 2131624952;
        public static final int iconfont_rating_2 = 2131624953;
        public static final int iconfont_rating_2_filled = 2131624954;
        public static final int iconfont_rating_3 = 2131624955;
        public static final int iconfont_rating_3_filled = 2131624956;
        public static final int iconfont_rating_4 = 2131624957;
        public static final int iconfont_rating_4_filled = 2131624958;
        public static final int iconfont_rating_5 = 2131624959;
        public static final int iconfont_rating_5_filled = 2131624960;
        /**
         * The filled and unfilled bar ids sit next to each other, 2131624961 and 2131624962. Only
         * the alphabetical order puts filled first.
         */
        public static final int iconfont_rating_bar_filled = 2131624961;
        public static final int iconfont_rating_bar_unfilled = 2131624962;
        public static final int iconfont_recently_viewed_empty = 2131624963;
        public static final int iconfont_recently_viewed_filled = 2131624964;
        public static final int iconfont_recently_viewed_new = 2131624965;
        public static final int iconfont_rectangular_half_pin = 2131624966;
        public static final int iconfont_rectangular_pin = 2131624967;
        public static final int iconfont_red_visit_history = 2131624968;
        public static final int iconfont_repeat = 2131624969;
        public static final int iconfont_restaurant_brunch = 2131624970;
        public static final int iconfont_review = 2131624971;
        public static final int iconfont_review_dish = 2131624972;
        public static final int iconfont_review_drafts = 2131624973;
        public static final int iconfont_review_filled = 2131624974;
        public static final int iconfont_review_line = 2131624975;
        public static final int iconfont_review_quotes = 2131624976;
        public static final int iconfont_review_star_line = 2131624977;
        public static final int iconfont_review_star_thick = 2131624978;
        public static final int iconfont_reviews_bin = 2131624979;
        public static final int iconfont_right_arrow = 2131624980;
        public static final int iconfont_right_arrow_thin = 2131624981;
        public static final int iconfont_rotate_images = 2131624982;
        public static final int iconfont_round_forward_arrow = 2131624983;
        public static final int iconfont_runnr = 2131624984;
        public static final int iconfont_runnr_tips = 2131624985;
        public static final int iconfont_rupee = 2131624986;
        public static final int iconfont_sad_face = 2131624987;
        public static final int iconfont_saturation = 2131624988;
        public static final int iconfont_saved_offers_filled = 2131624989;
        public static final int iconfont_scooter_fill = 2131624990;
        public static final int iconfont_search = 2131624991;
        public static final int iconfont_search_default = 2131624992;
        public static final int iconfont_search_location = 2131624993;
        public static final int iconfont_selected_checkbox = 2131624994;
        public static final int iconfont_selected_radiobutton = 2131624995;
        public static final int iconfont_send_feedback_filled = 2131624996;
        public static final int iconfont_settings = 2131624997;
        public static final int iconfont_settings_account = 2131624998;
        /**
         * This entry and the next look alike but carry different values, 2131624999 and
         * 2131625000. Removing either and keeping the one-apart rule would shift every id after it
         * by one.
         */
        public static final int iconfont_settings_fill = 2131624999;
        public static final int iconfont_settings_filled = 2131625000;
        public static final int iconfont_share = 2131625001;
        public static final int iconfont_share_line_icon = 2131625002;
        public static final int iconfont_share_new = 2131625003;
        public static final int iconfont_share_thick = 2131625004;
        public static final int iconfont_signout_filled = 2131625005;
        public static final int iconfont_signup_star = 2131625006;
        public static final int iconfont_small_dot = 2131625007;
        public static final int iconfont_smiley = 2131625008;
        public static final int iconfont_sort = 2131625009;
        /**
         * Because the list is alphabetical, all three "down" variants (dollar, pound, rupee) come
         * before all three "up" variants. The up id for a currency is therefore its down id plus
         * 3. For rupee, 2131625012 + 3 = 2131625015.
         */
        public static final int iconfont_sort_cost_down_dollar = 2131625010;
        public static final int iconfont_sort_cost_down_pound = 2131625011;
        public static final int iconfont_sort_cost_down_rupee = 2131625012;
        public static final int iconfont_sort_cost_up_dollar = 2131625013;
        public static final int iconfont_sort_cost_up_pound = 2131625014;
        public static final int iconfont_sort_cost_up_rupee = 2131625015;
        /**
         * There is a rate-up sort id but no rate-down one under the sort_ prefix. The closest name
         * is iconfont_rate_sort_down at 2131624950, which sorts under "rate" instead.
         */
        public static final int iconfont_sort_rate_up = 2131625016;
        public static final int iconfont_star = 2131625017;
        public static final int iconfont_star_badge = 2131625018;
        public static final int iconfont_stats = 2131625019;
        public static final int iconfont_suggested_restaurant_filled = 2131625020;
        public static final int iconfont_t_cross_ban = 2131625021;
        public static final int iconfont_t_flag_fill = 2131625022;
        public static final int iconfont_t_map_pin_line = 2131625023;
        public static final int iconfont_table_booking_fill = 2131625024;
        public static final int iconfont_table_reservation_filled = 2131625025;
        public static final int iconfont_tag = 2131625026;
        public static final int iconfont_tag_at = 2131625027;
        public static final int iconfont_tag_photo = 2131625028;
        public static final int iconfont_tag_restaurant = 2131625029;
        public static final int iconfont_takeaway = 2131625030;
        public static final int iconfont_thick_down = 2131625031;
        public static final int iconfont_thick_up = 2131625032;
        public static final int iconfont_thin_down_arrow = 2131625033;
        public static final int iconfont_thin_location_line = 2131625034;
        public static final int iconfont_thin_search = 2131625035;
        public static final int iconfont_thin_up_arrow = 2131625036;
        public static final int iconfont_three_dots_more_option = 2131625037;
        public static final int iconfont_three_dots_vertical = 2131625038;
        /**
         * The circled one, two and three ids are not adjacent, because their names sort by the
         * spelled-out word. iconfont_one_filled_in_circle is 2131624923,
         * iconfont_three_filled_in_circle is 2131625039 and iconfont_two_filled_in_circle is
         * 2131625053.
         */
        public static final int iconfont_three_filled_in_circle = 2131625039;
        public static final int iconfont_tick = 2131625040;
        public static final int iconfont_tick_circle = 2131625041;
        public static final int iconfont_tick_in_circle = 2131625042;
        public static final int iconfont_tick_in_circle_fill_thick = 2131625043;
        public static final int iconfont_time_clock = 2131625044;
        public static final int iconfont_time_to_deliver = 2131625045;
        public static final int iconfont_top_foodies = 2131625046;
        public static final int iconfont_top_foodies_fill = 2131625047;
        public static final int iconfont_tracking = 2131625048;
        public static final int iconfont_trash = 2131625049;
        public static final int iconfont_treats_logo = 2131625050;
        public static final int iconfont_treats_logo_line = 2131625051;
        public static final int iconfont_trending_search = 2131625052;
        public static final int iconfont_two_filled_in_circle = 2131625053;
        public static final int iconfont_unselected_checkbox = 2131625054;
        public static final int iconfont_up_arrow = 2131625055;
        public static final int iconfont_up_arrow_bg = 2131625056;
        public static final int iconfont_vegan_icon = 2131625057;
        public static final int iconfont_verified_star = 2131625058;
        public static final int iconfont_verified_star_circle = 2131625059;
        public static final int iconfont_video_maximize = 2131625060;
        public static final int iconfont_video_minimize = 2131625061;
        public static final int iconfont_video_sound_mute = 2131625062;
        public static final int iconfont_video_sound_on = 2131625063;
        public static final int iconfont_visit_history = 2131625064;
        public static final int iconfont_wishlist = 2131625065;
        public static final int iconfont_wishlist_fill = 2131625066;
        public static final int iconfont_wishlist_thin = 2131625067;
        public static final int iconfont_write_review = 2131625068;
        public static final int iconfont_your_membership = 2131625069;
        public static final int iconfont_zcredits_filled = 2131625070;
        /**
         * Both zomaland icon ids sort near the end of the iconfont_ block, at 2131625071 and
         * 2131625072, right before the last icon, iconfont_zomatologo.
         */
        public static final int iconfont_zomaland_ticket = 2131625071;
        public static final int iconfont_zomaland_v2 = 2131625072;
        public static final int iconfont_zomatologo = 2131625073;
        /**
         * The iconfont_ prefix ends here, but the numbering continues without a gap.
         * iconfont_zomatologo is 2131625073 and this entry is 2131625074. Counting from the top,
         * 228 icon ids precede the 194 other names.
         */
        public static final int image_button_description = 2131625074;
        public static final int image_description = 2131625075;
        public static final int incorrect_verification_code = 2131625076;
        public static final int info_title_opening_hours = 2131625077;
        public static final int instagram = 2131625078;
        public static final int instagram_add_hashtag = 2131625079;
        public static final int instagram_attach_to_reviews = 2131625080;
        public static final int instructions_caps = 2131625081;
        public static final int intent_chooser_heading = 2131625082;
        public static final int internal_code = 2131625083;
        public static final int invalid_email = 2131625084;
        public static final int invalid_number = 2131625085;
        public static final int invite_message = 2131625086;
        public static final int item_in_cart = 2131625087;
        public static final int items_in_cart = 2131625088;
        public static final int items_label = 2131625089;
        public static final int joker_menu = 2131625090;
        /**
         * These three dortarix names share the same numbering as the UI text ids around them.
         * Nothing in the table separates them from the rest, so inserting a name that sorts before
         * them shifts them as well.
         */
        public static final int dortarix_analytics_endpoint = 2131625091;
        public static final int dortarix_config_location = 2131625092;
        public static final int dortarix_encryption_version = 2131625093;
        /**
         * The km and mile forms each come as a pair of adjacent ids: 2131625094 and 2131625095,
         * then 2131625190 and 2131625191. Each pair is ordered the same way, singular first.
         */
        public static final int km_away = 2131625094;
        public static final int kms_away = 2131625095;
        public static final int know_more = 2131625096;
        public static final int known_for = 2131625097;
        public static final int label_for_you = 2131625098;
        public static final int label_hygiene_rating = 2131625099;
        public static final int label_hyperpure = 2131625100;
        public static final int label_more_info = 2131625101;
        public static final int label_recommended_by = 2131625102;
        public static final int label_see_more_outlet = 2131625103;
        public static final int label_status = 2131625104;
        public static final int label_view_all = 2131625105;
        public static final int last_name = 2131625106;
        public static final int last_six_months = 2131625107;
        public static final int leader_not_available = 2131625108;
        public static final int leaderboard = 2131625109;
        public static final int leaderboard_blog_points = 2131625110;
        public static final int leaderboard_photo_points = 2131625111;
        public static final int leaderboard_review_points = 2131625112;
        public static final int learn_more = 2131625113;
        public static final int let_us_know_your_experience = 2131625114;
        public static final int level_up_stats = 2131625115;
        public static final int like = 2131625116;
        public static final int like_thumb_up = 2131625117;
        public static final int liked = 2131625118;
        public static final int limit_exceeded = 2131625119;
        public static final int link = 2131625120;
        public static final int link_description = 2131625121;
        public static final int list = 2131625122;
        public static final int list_view = 2131625123;
        public static final int load_more_replies_management = 2131625124;
        public static final int load_previous_comments = 2131625125;
        public static final int loading_comments = 2131625126;
        public static final int local_feed = 2131625127;
        public static final int locality = 2131625128;
        public static final int location = 2131625129;
        public static final int location_changed_to = 2131625130;
        public static final int location_disabled = 2131625131;
        public static final int location_fail = 2131625132;
        public static final int location_hint = 2131625133;
        public static final int location_icon = 2131625134;
        public static final int location_search_city_hint = 2131625135;
        public static final int location_search_hint = 2131625136;
        /**
         * log_in and login are distinct ids, 2131625137 and 2131625140. Three names that sort
         * between them keep them apart.
         */
        public static final int log_in = 2131625137;
        public static final int logged_out_dineline_button = 2131625138;
        public static final int logged_out_dineline_title = 2131625139;
        public static final int login = 2131625140;
        public static final int login_later = 2131625141;
        public static final int login_now = 2131625142;
        public static final int login_or_signup_to_get_started = 2131625143;
        public static final int login_signup = 2131625144;
        public static final int login_signup_text = 2131625145;
        public static final int login_terms = 2131625146;
        public static final int login_using_email = 2131625147;
        public static final int logout = 2131625148;
        public static final int logout_caps = 2131625149;
        public static final int logout_caps_consumer = 2131625150;
        public static final int logout_confirm = 2131625151;
        public static final int logs = 2131625152;
        public static final int make_payment = 2131625153;
        public static final int management_reply = 2131625154;
        public static final int mandatory = 2131625155;
        public static final int mandatory_field_message = 2131625156;
        public static final int many_expertise = 2131625157;
        public static final int many_followers = 2131625158;
        public static final int many_place = 2131625159;
        public static final int many_posts = 2131625160;
        public static final int many_reviews = 2131625161;
        public static final int map = 2131625162;
        public static final int map_no_result_string = 2131625163;
        public static final int map_view = 2131625164;
        public static final int maps_dialog_cancel = 2131625165;
        public static final int maps_dialog_settings = 2131625166;
        public static final int mark_as_favorite = 2131625167;
        public static final int mark_as_read = 2131625168;
        public static final int max_cart_limit = 2131625169;
        /**
         * The choice-count ids are spread apart by the alphabetical rule. max_n_choices is
         * 2131625170, min_n_choices is 2131625193, and the combined min_n_max_n_choices is
         * 2131625194, one above the min form.
         */
        public static final int max_n_choices = 2131625170;
        public static final int maximum_cart = 2131625171;
        public static final int me_notifications = 2131625172;
        public static final int me_save_offer = 2131625173;
        public static final int meal_in_cart = 2131625174;
        public static final int meal_on_us = 2131625175;
        public static final int meals_in_cart = 2131625176;
        public static final int medio_confirmation_info = 2131625177;
        public static final int menu_disclaimer = 2131625178;
        public static final int menu_image_current_no = 2131625179;
        public static final int menu_incorrect = 2131625180;
        public static final int menu_prices_change_notice = 2131625181;
        public static final int menu_source = 2131625182;
        public static final int menu_source_text = 2131625183;
        public static final int merchant_post_bookmark_title = 2131625184;
        public static final int merchant_post_bookmark_title_after_bookmark = 2131625185;
        public static final int merchant_pst_bookmark_subtitle = 2131625186;
        public static final int merchant_pst_bookmark_subtitle_after_bookmark = 2131625187;
        public static final int mezzo_confirmation_info = 2131625188;
        public static final int middle_dot = 2131625189;
        public static final int mile_away = 2131625190;
        public static final int miles_away = 2131625191;
        public static final int min_max_custom = 2131625192;
        public static final int min_n_choices = 2131625193;
        public static final int min_n_max_n_choices = 2131625194;
        public static final int min_order_in_caps = 2131625195;
        public static final int min_order_string = 2131625196;
        /**
         * This name is used exactly as spelled. min_order_string (2131625196) and
         * min_order_in_caps (2131625195) are separate entries just above it.
         */
        public static final int minimun_order_value = 2131625197;
        public static final int mk_report = 2131625198;
        public static final int mk_review_details = 2131625199;
        public static final int modify_booking = 2131625200;
        public static final int modify_confirmation = 2131625201;
        public static final int monday = 2131625202;
        public static final int more = 2131625203;
        public static final int more_count_tag_string = 2131625204;
        public static final int more_info = 2131625205;
        public static final int more_menus = 2131625206;
        public static final int more_settings = 2131625207;
        public static final int more_support = 2131625208;
        public static final int most_recent = 2131625209;
        public static final int multiple_outlets = 2131625210;
        public static final int multiple_photos_selected = 2131625211;
        public static final int my_addresses = 2131625212;
        public static final int my_feed = 2131625213;
        /**
         * The n_ prefixed ids run contiguously from 2131625214 to 2131625220, seven entries in
         * alphabetical order.
         */
        public static final int n_comments = 2131625214;
        public static final int n_in_cart_placeholder = 2131625215;
        public static final int n_likes_camel_case = 2131625216;
        public static final int n_more = 2131625217;
        public static final int n_others = 2131625218;
        public static final int n_photos_already_exist = 2131625219;
        public static final int n_restaurants = 2131625220;
        public static final int name = 2131625221;
        public static final int name_cant_blank = 2131625222;
        public static final int name_error_msg = 2131625223;
        public static final int name_hint = 2131625224;
        /**
         * The ncv_ ids form a block of nine, from 2131625225 to 2131625233. Adding a tenth ncv_
         * name would renumber every entry after its insertion point.
         */
        public static final int ncv_add_review = 2131625225;
        public static final int ncv_empty_been_there = 2131625226;
        public static final int ncv_empty_dineline = 2131625227;
        public static final int ncv_no_added_places = 2131625228;
        public static final int ncv_no_current_user_photos = 2131625229;
        public static final int ncv_no_current_user_reviews = 2131625230;
        public static final int ncv_no_favourite_order = 2131625231;
        public static final int ncv_no_user_photos = 2131625232;
        public static final int ncv_no_user_reviews = 2131625233;
        public static final int nearby_locations = 2131625234;
        public static final int negative = 2131625235;
        public static final int netbanking = 2131625236;
        public static final int network = 2131625237;
        public static final int network_logs = 2131625238;
        public static final int neutrality_email = 2131625239;
        public static final int new_caps = 2131625240;
        public static final int new_expert_desc = 2131625241;
        public static final int new_leaderboard_blog_initiate = 2131625242;
        public static final int new_leaderboard_photo_initiate = 2131625243;
        public static final int new_leaderboard_review_initiate = 2131625244;
        public static final int new_password = 2131625245;
        public static final int new_password_error = 2131625246;
        public static final int new_to_zomato = 2131625247;
        public static final int next = 2131625248;
        public static final int nickname_address = 2131625249;
        /**
         * no and no_button_text are separate ids, 2131625250 and 2131625254.
         */
        public static final int no = 2131625250;
        public static final int no_addresses_message = 2131625251;
        public static final int no_addresses_saved = 2131625252;
        public static final int no_bookings_yet = 2131625253;
        public static final int no_button_text = 2131625254;
        public static final int no_combo = 2131625255;
        public static final int no_deals_available = 2131625256;
        public static final int no_email_clients = 2131625257;
        public static final int no_favorite_yet = 2131625258;
        public static final int no_followers = 2131625259;
        public static final int no_following = 2131625260;
        public static final int no_internet = 2131625261;
        public static final int no_internet_message = 2131625262;
        public static final int no_keep_cart = 2131625263;
        public static final int no_menu_uploaded = 2131625264;
        public static final int no_network_retry_message = 2131625265;
        public static final int no_online_ordering_restaurants = 2131625266;
        /**
         * The highest id in the table. Appending a name that sorts after this one and keeping the
         * one-apart rule would give it 2131625268. A name that sorts anywhere earlier instead
         * forces every following value up by one.
         */
        public static final int no_order_history = 2131625267;
    }
}
