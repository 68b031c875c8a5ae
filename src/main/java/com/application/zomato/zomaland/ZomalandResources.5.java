package com.application.zomato.zomaland;

/**
 * Holder for integer identifiers only; it declares no methods and no state beyond the nested
 * constants.
 */
public final class ZomalandResources {

    /**
     * Each initialized field here is a compile-time constant, so javac copies its value into every
     * class that reads it. Changing a number here has no effect on already-compiled callers until
     * they are rebuilt too.
     */
    public static final class StringIds {
        public static final int payment_wallet_payment;
        public static final int retry;
        public static final int retry_generic;
        public static final int something_went_wrong_generic;
        /**
         * This is the largest value in the class, yet it is declared first. Declaration order does
         * not affect constant values, so it can sit here without shifting any other entry.
         */
        public static final int test_build = 2131626143;
        /**
         * From here to the end, values rise by one in step with the roughly alphabetical order of
         * the names. For example, payment_rename_card is 2131625685 and the next entry,
         * payment_resend_code, is 2131625686. A new name slotted into the middle would need a
         * number no other entry already uses.
         */
        public static final int payment_rename_card = 2131625685;
        public static final int payment_resend_code = 2131625686;
        public static final int payment_restaurant_online_payment_not_allowed = 2131625687;
        public static final int payment_retry_in = 2131625688;
        public static final int payment_save_card = 2131625689;
        public static final int payment_saved = 2131625690;
        public static final int payment_select_bank = 2131625691;
        public static final int payment_select_bank_next_step = 2131625692;
        public static final int payment_select_card = 2131625693;
        public static final int payment_select_wallet = 2131625694;
        public static final int payment_set_as_default = 2131625695;
        public static final int payment_share_promo_code = 2131625696;
        public static final int payment_share_your_promo_code = 2131625697;
        public static final int payment_subtotal = 2131625698;
        public static final int payment_summary_title_default = 2131625699;
        public static final int payment_tap_to_add_card = 2131625700;
        public static final int payment_tap_to_complete_payment = 2131625701;
        public static final int payment_toast_copy_promocode = 2131625702;
        public static final int payment_today = 2131625703;
        public static final int payment_total = 2131625704;
        public static final int payment_transaction_cancelled = 2131625705;
        public static final int payment_unlink = 2131625706;
        public static final int payment_unlinked_wallets = 2131625707;
        public static final int payment_upi_app_not_available_message = 2131625708;
        public static final int payment_upi_complete_payment = 2131625709;
        public static final int payment_use_wallet = 2131625710;
        public static final int payment_use_zomato_credits = 2131625711;
        public static final int payment_valid_cards = 2131625712;
        public static final int payment_verification_code_wallet = 2131625713;
        public static final int payment_wallet = 2131625714;
        public static final int payment_wallet_continue = 2131625715;
        public static final int payment_wallet_email_hint = 2131625716;
        public static final int payment_wallet_mobile_number_hint = 2131625717;
        public static final int payment_wallet_otp = 2131625718;
        /**
         * The count skips one value here: payment_wallet_otp is 2131625718 and
         * payment_wallet_recharge is 2131625720. No name in this class holds 2131625719.
         */
        public static final int payment_wallet_recharge = 2131625720;
        public static final int payment_wallets = 2131625721;
        public static final int payment_want_more_credits = 2131625722;
        public static final int payment_we_accept_cards = 2131625723;
        public static final int payment_your_cards = 2131625724;
        public static final int payment_your_credit_balance = 2131625725;
        public static final int payment_zomato_credits = 2131625726;
        public static final int payment_zomato_credits_only = 2131625727;
        public static final int payment_zwallet_default_balance = 2131625728;
        public static final int payments = 2131625729;
        public static final int payments_account_header_title = 2131625730;
        public static final int payments_account_name = 2131625731;
        public static final int payments_account_number = 2131625732;
        public static final int payments_add_a_card = 2131625733;
        public static final int payments_add_bank = 2131625734;
        public static final int payments_add_bank_desc = 2131625735;
        public static final int payments_add_card = 2131625736;
        public static final int payments_add_card_security = 2131625737;
        public static final int payments_add_method = 2131625738;
        public static final int payments_bank_transfer_instruction = 2131625739;
        public static final int payments_card_name = 2131625740;
        public static final int payments_card_not_supported = 2131625741;
        public static final int payments_card_number = 2131625742;
        public static final int payments_choose_bank = 2131625743;
        public static final int payments_copied_account_number = 2131625744;
        public static final int payments_credit_balance = 2131625745;
        public static final int payments_cvv = 2131625746;
        public static final int payments_earn_credits_by_referring = 2131625747;
        public static final int payments_edit_card = 2131625748;
        public static final int payments_enter_otp_4_digit = 2131625749;
        public static final int payments_expiry_date = 2131625750;
        public static final int payments_invalid_card_number = 2131625751;
        public static final int payments_invalid_cvv = 2131625752;
        public static final int payments_invalid_expiry_date = 2131625753;
        public static final int payments_link_account_header_subtitle = 2131625754;
        public static final int payments_link_wallet_email_error = 2131625755;
        public static final int payments_link_wallet_header_subtitle = 2131625756;
        public static final int payments_name_on_card = 2131625757;
        public static final int payments_nickname_business = 2131625758;
        public static final int payments_nickname_for_card = 2131625759;
        public static final int payments_nickname_hint_text = 2131625760;
        public static final int payments_nickname_other = 2131625761;
        public static final int payments_nickname_personal = 2131625762;
        public static final int payments_payment_methods = 2131625763;
        public static final int payments_save_card_details_securely = 2131625764;
        public static final int payments_saved_payment_methods = 2131625765;
        public static final int payments_transfer = 2131625766;
        public static final int payments_verification_prompt = 2131625767;
        public static final int payments_wallet_header_title = 2131625768;
        public static final int payments_zomato_credits_as_cash = 2131625769;
        public static final int people_been_here = 2131625770;
        public static final int people_liked = 2131625771;
        public static final int permission_camera_message = 2131625772;
        public static final int permission_camera_rationale = 2131625773;
        public static final int permission_camera_title = 2131625774;
        public static final int permission_contacts_message = 2131625775;
        public static final int permission_contacts_rationale = 2131625776;
        public static final int permission_contacts_title = 2131625777;
        public static final int permission_dialog_gotosettings = 2131625778;
        public static final int permission_dialog_negative = 2131625779;
        public static final int permission_dialog_neveragain_message = 2131625780;
        public static final int permission_dialog_positive = 2131625781;
        public static final int permission_location_message = 2131625782;
        public static final int permission_location_rationale = 2131625783;
        public static final int permission_location_title = 2131625784;
        public static final int permission_phone_message = 2131625785;
        public static final int permission_phone_rationale = 2131625786;
        public static final int permission_phone_title = 2131625787;
        public static final int permission_sms_message = 2131625788;
        public static final int permission_sms_rationale = 2131625789;
        public static final int permission_sms_title = 2131625790;
        public static final int permission_storage_message = 2131625791;
        public static final int permission_storage_rationale = 2131625792;
        public static final int permission_storage_title = 2131625793;
        public static final int person_been_here = 2131625794;
        public static final int personal_details = 2131625795;
        public static final int personal_preferences = 2131625796;
        public static final int phone_number = 2131625797;
        public static final int phone_verified = 2131625798;
        public static final int photo_albums_all_caps = 2131625799;
        public static final int photo_all_caps = 2131625800;
        public static final int photo_already_exists = 2131625801;
        public static final int photo_delete_ask = 2131625802;
        public static final int photo_edit_cancel = 2131625803;
        public static final int photo_upload_failed = 2131625804;
        public static final int photos = 2131625805;
        public static final int photos_all_caps = 2131625806;
        public static final int photos_by_users = 2131625807;
        public static final int photos_count = 2131625808;
        public static final int photos_in_order = 2131625809;
        public static final int pickedup = 2131625810;
        public static final int pickup = 2131625811;
        public static final int pickup_details = 2131625812;
        public static final int pickup_time_icon = 2131625813;
        public static final int pickup_up_details = 2131625814;
        /**
         * Two values are skipped between pickup_up_details (2131625814) and place_order
         * (2131625817). Neither 2131625815 nor 2131625816 appears in this class.
         */
        public static final int place_order = 2131625817;
        public static final int please_add_your_delivery_address_to_proceed = 2131625818;
        public static final int please_change_your_delivery_address_to_proceed = 2131625819;
        public static final int please_enter_phone = 2131625820;
        public static final int please_login_to_continue = 2131625821;
        public static final int please_select = 2131625822;
        public static final int please_verify_phone = 2131625823;
        public static final int please_wait_generic = 2131625824;
        public static final int plus_tax = 2131625825;
        public static final int points_distribution_text = 2131625826;
        public static final int popular = 2131625827;
        public static final int popular_locations_header = 2131625828;
        public static final int popular_sub_zones_header = 2131625829;
        public static final int positive = 2131625830;
        public static final int post_activity = 2131625831;
        public static final int post_activity_twitter = 2131625832;
        public static final int post_comment = 2131625833;
        public static final int post_comment_hint = 2131625834;
        public static final int post_comment_review = 2131625835;
        public static final int posts = 2131625836;
        public static final int posts_section_header = 2131625837;
        public static final int prepared = 2131625838;
        public static final int preview_review = 2131625839;
        public static final int preview_review_desc = 2131625840;
        public static final int previous_booking_small = 2131625841;
        public static final int privacy_concern_email_subject = 2131625842;
        public static final int privacy_concerns = 2131625843;
        public static final int privacy_page_bottom_text = 2131625844;
        public static final int privacy_subtitle = 2131625845;
        public static final int privacy_title = 2131625846;
        public static final int proceed = 2131625847;
        public static final int proceed_for_payment = 2131625848;
        public static final int proceed_to_pay = 2131625849;
        public static final int proceed_to_pay_with = 2131625850;
        /**
         * A single value is skipped after proceed_to_pay_with (2131625850). Code that iterates or
         * compares by range must not assume every number in the span has a name.
         */
        public static final int promo_cannot_be_applied = 2131625852;
        public static final int promo_cod_disabled_detail = 2131625853;
        public static final int promo_code = 2131625854;
        public static final int promo_code_copied = 2131625855;
        public static final int promo_code_unlocked = 2131625856;
        public static final int promo_disabled_subtitles = 2131625857;
        public static final int promo_disabled_title = 2131625858;
        public static final int purchase_membership = 2131625859;
        public static final int quick_reorder_alert_title = 2131625860;
        public static final int quick_searches = 2131625861;
        public static final int rate_app = 2131625862;
        public static final int rate_booking_exp = 2131625863;
        public static final int rate_delivery_experience_2 = 2131625864;
        public static final int rate_dialog_google_text = 2131625865;
        public static final int rate_dialog_message = 2131625866;
        public static final int rate_dialog_never = 2131625867;
        public static final int rate_dialog_rate_now = 2131625868;
        public static final int rate_dialog_remind = 2131625869;
        public static final int rate_this_place = 2131625870;
        public static final int rate_your_experience = 2131625871;
        public static final int rated = 2131625872;
        public static final int rated_caps1 = 2131625873;
        public static final int rated_caps2 = 2131625874;
        public static final int rated_text = 2131625875;
        public static final int read_all = 2131625876;
        public static final int read_all_reviews = 2131625877;
        public static final int read_all_x = 2131625878;
        public static final int read_all_x_reviews = 2131625879;
        public static final int read_full_post = 2131625880;
        public static final int read_more = 2131625881;
        public static final int read_more_all_small = 2131625882;
        public static final int recent_notifications = 2131625883;
        public static final int recent_order_rating_streak_in_caps = 2131625884;
        public static final int recent_reviews = 2131625885;
        public static final int recent_searches = 2131625886;
        public static final int recently_viewed = 2131625887;
        public static final int recommend = 2131625888;
        public static final int recommendations_camelcase = 2131625889;
        public static final int recommended = 2131625890;
        public static final int recommended_dishes = 2131625891;
        public static final int recommending_users = 2131625892;
        public static final int red_all_visits_unlocked = 2131625893;
        public static final int red_home_tooltip_text = 2131625894;
        public static final int red_membership_details = 2131625895;
        public static final int red_nif_hint = 2131625896;
        public static final int red_not_a_gold_member = 2131625897;
        public static final int red_partner = 2131625898;
        /**
         * red_plural_visit_left and red_singular_visit_left are not adjacent (2131625899 and
         * 2131625901). red_referral_page_title lies between them, so code must not step from one
         * to the other by adding or subtracting one.
         */
        public static final int red_plural_visit_left = 2131625899;
        public static final int red_referral_page_title = 2131625900;
        public static final int red_singular_visit_left = 2131625901;
        public static final int red_visit_history = 2131625902;
        public static final int red_your_details = 2131625903;
        public static final int red_your_membership = 2131625904;
        public static final int refer_friends_to_earn = 2131625905;
        public static final int refer_have_a_promo_code = 2131625906;
        public static final int refresh_map = 2131625907;
        public static final int registering = 2131625908;
        public static final int remove = 2131625909;
        public static final int remove_collection = 2131625910;
        public static final int remove_customizations_message = 2131625911;
        public static final int remove_from_favorites = 2131625912;
        public static final int remove_picture = 2131625913;
        public static final int reorder_icon = 2131625914;
        public static final int repeat_last = 2131625915;
        public static final int repeat_last_item = 2131625916;
        public static final int repeat_new_password = 2131625917;
        public static final int repeat_order = 2131625918;
        public static final int repeat_your_new_password = 2131625919;
        public static final int replace_meal = 2131625920;
        public static final int replace_meal_desc = 2131625921;
        public static final int replace_meals = 2131625922;
        public static final int replace_meals_desc = 2131625923;
        public static final int reply_to_x_reviews = 2131625924;
        public static final int report_an_error = 2131625925;
        public static final int report_error_text = 2131625926;
        public static final int report_inappropriate = 2131625927;
        public static final int required_field = 2131625928;
        public static final int resend_code = 2131625929;
        public static final int resend_email = 2131625930;
        public static final int resend_verification_email = 2131625931;
        public static final int reservation_history = 2131625932;
        public static final int reserve = 2131625933;
        public static final int reserve_instant = 2131625934;
        public static final int reserve_large_party = 2131625935;
        public static final int reset = 2131625936;
        public static final int reset_result = 2131625937;
        public static final int rest_additional_options_dialog_report = 2131625938;
        public static final int restaurant_delivery_areas = 2131625939;
        public static final int restaurant_delivery_location = 2131625940;
        public static final int restaurant_details = 2131625941;
        public static final int restaurant_non_delivery_areas = 2131625942;
        public static final int restaurant_non_delivery_areas_substring = 2131625943;
        public static final int restaurant_non_delivery_location = 2131625944;
        public static final int restaurant_price_range = 2131625945;
        public static final int restaurant_review_score_tooltip_string = 2131625946;
        public static final int restaurants = 2131625947;
        public static final int restaurants_delivering_to = 2131625948;
        /**
         * The sequence jumps from restaurants_delivering_to (2131625948) to retry_in (2131625951).
         * That leaves 2131625949 and 2131625950 without a name here.
         */
        public static final int retry_in = 2131625951;
        public static final int review = 2131625952;
        public static final int review_delete_ask = 2131625953;
        public static final int review_disclaimer = 2131625954;
        public static final int review_enter_details = 2131625955;
        public static final int review_highlights_fsa_title = 2131625956;
        public static final int review_highlights_tags_title = 2131625957;
        public static final int review_not_long_enough = 2131625958;
        public static final int review_provide_rating = 2131625959;
        public static final int review_small = 2131625960;
        public static final int review_upload_failed = 2131625961;
        public static final int review_write_hint = 2131625962;
        public static final int review_your_order = 2131625963;
        public static final int reviews = 2131625964;
        /**
         * reviews_count_many and reviews_count_one are two distinct constants one apart
         * (2131625965 and 2131625966). Choosing between them is left to the code that reads them.
         */
        public static final int reviews_count_many = 2131625965;
        public static final int reviews_count_one = 2131625966;
        public static final int reviews_followers_string = 2131625967;
        public static final int reviews_in_order = 2131625968;
        public static final int runnr_only = 2131625969;
        /**
         * Seven consecutive values, 2131625970 through 2131625976, have no name between runnr_only
         * (2131625969) and saturation (2131625977). This is the largest gap in the sequence.
         */
        public static final int saturation = 2131625977;
        public static final int saturday = 2131625978;
        public static final int save = 2131625979;
        public static final int save_to_drafts = 2131625980;
        public static final int saved_addresses = 2131625981;
        public static final int saved_addresses_for_vendor = 2131625982;
        public static final int saved_cart_header = 2131625983;
        public static final int saved_payment_methods = 2131625984;
        public static final int scores_based_on_reviews = 2131625985;
        public static final int search_all = 2131625986;
        public static final int search_by_country_name = 2131625987;
        public static final int search_by_restaurant = 2131625988;
        public static final int search_by_restaurant_name = 2131625989;
        public static final int search_by_user_name = 2131625990;
        public static final int search_description = 2131625991;
        public static final int search_dishes = 2131625992;
        public static final int search_for_a_restaurant = 2131625993;
        public static final int search_for_a_restaurant_or_dish = 2131625994;
        public static final int search_for_restaurants = 2131625995;
        public static final int search_header = 2131625996;
        public static final int search_menu_title = 2131625997;
        public static final int search_no_content = 2131625998;
        public static final int search_on_fb = 2131625999;
        public static final int search_on_zomato = 2131626000;
        public static final int search_restuarant_hint = 2131626001;
        public static final int second_item_message = 2131626002;
        public static final int see_all = 2131626003;
        public static final int see_all_albums = 2131626004;
        public static final int see_all_buffet = 2131626005;
        public static final int see_all_daily_menus = 2131626006;
        public static final int see_all_menus_with_type = 2131626007;
        public static final int see_all_n = 2131626008;
        public static final int see_all_n_events = 2131626009;
        public static final int see_all_n_post = 2131626010;
        public static final int see_all_recently_viewed_res_footer = 2131626011;
        public static final int see_all_without_arrow = 2131626012;
        public static final int see_brunch_details = 2131626013;
        public static final int see_full_address = 2131626014;
        public static final int see_full_text_menu = 2131626015;
        public static final int see_other_restaurants = 2131626016;
        public static final int select_a_time_slot = 2131626017;
        public static final int select_address = 2131626018;
        public static final int select_city_small = 2131626019;
        public static final int select_country_code = 2131626020;
        public static final int select_cuisine = 2131626021;
        public static final int select_cuisines = 2131626022;
        public static final int select_delivery_area = 2131626023;
        public static final int select_delivery_loc_in_caps = 2131626024;
        public static final int select_neighborhood = 2131626025;
        public static final int select_restaurant = 2131626026;
        public static final int select_time_slot = 2131626027;
        public static final int select_your_country = 2131626028;
        public static final int selected_location = 2131626029;
        public static final int selected_media_preview = 2131626030;
        public static final int selected_media_preview_subtitle_posting_plural = 2131626031;
        public static final int selected_media_preview_subtitle_posting_singular = 2131626032;
        public static final int selected_media_preview_subtitle_uploading_plural = 2131626033;
        public static final int selected_media_preview_subtitle_uploading_singular = 2131626034;
        public static final int send_mail = 2131626035;
        public static final int sent = 2131626036;
        public static final int server_error = 2131626037;
        public static final int server_name = 2131626038;
        public static final int serves = 2131626039;
        public static final int service = 2131626040;
        public static final int session = 2131626041;
        public static final int set_brightness = 2131626042;
        public static final int set_contrast = 2131626043;
        public static final int set_password = 2131626044;
        public static final int set_saturation = 2131626045;
        public static final int settings_invite_friends = 2131626046;
        public static final int settings_left_recent = 2131626047;
        public static final int settings_title = 2131626048;
        /**
         * sha_key holds only an integer identifier like every other entry here, not any key
         * material itself.
         */
        public static final int sha_key = 2131626049;
        public static final int share_collections = 2131626050;
        public static final int share_event = 2131626051;
        public static final int share_expert_story = 2131626052;
        public static final int share_other_photo = 2131626053;
        public static final int share_other_photo_restaurant = 2131626054;
        public static final int share_photos_social_media = 2131626055;
        public static final int share_promo = 2131626056;
        public static final int share_restaurant = 2131626057;
        public static final int share_restaurant_menu = 2131626058;
        public static final int share_review = 2131626059;
        public static final int share_review_social_media = 2131626060;
        public static final int share_special_menu = 2131626061;
        public static final int share_user_others = 2131626062;
        public static final int share_user_self = 2131626063;
        public static final int share_via = 2131626064;
        public static final int share_zomato_app = 2131626065;
        /**
         * The shortcut_id_* and shortcut_label_* constants come in matching groups of four with
         * the same suffixes. Each label value sits exactly four above its id, so bookmark is
         * 2131626066 and 2131626070.
         */
        public static final int shortcut_id_bookmark = 2131626066;
        public static final int shortcut_id_nearby = 2131626067;
        public static final int shortcut_id_order = 2131626068;
        public static final int shortcut_id_share = 2131626069;
        public static final int shortcut_label_bookmark = 2131626070;
        public static final int shortcut_label_nearby = 2131626071;
        public static final int shortcut_label_order = 2131626072;
        public static final int shortcut_label_share = 2131626073;
        public static final int sign_in = 2131626074;
        public static final int signing_in = 2131626075;
        public static final int signup_terms = 2131626076;
        public static final int signup_terms_order = 2131626077;
        public static final int signup_using_email = 2131626078;
        public static final int single_album = 2131626079;
        public static final int single_mandatory_choice = 2131626080;
        public static final int single_photo_all_caps = 2131626081;
        public static final int skip = 2131626082;
        public static final int skip_login = 2131626083;
        public static final int small_delete = 2131626084;
        public static final int small_ok = 2131626085;
        public static final int small_read_more = 2131626086;
        public static final int social_snippet_comment = 2131626087;
        public static final int social_snippet_like = 2131626088;
        public static final int social_snippet_liked = 2131626089;
        public static final int social_snippet_share = 2131626090;
        public static final int sold_out = 2131626091;
        /**
         * One value, 2131626092, is skipped between sold_out (2131626091) and sorry (2131626093).
         */
        public static final int sorry = 2131626093;
        public static final int sort_by_text = 2131626094;
        public static final int special_cooking_instructions = 2131626095;
        public static final int special_instructions_hint_text = 2131626096;
        public static final int special_instructions_message = 2131626097;
        public static final int special_occasion_text = 2131626098;
        public static final int sponsored = 2131626099;
        public static final int srp_daily_menu_label = 2131626100;
        /**
         * staging_server and server_name are plain integer constants like their neighbours.
         * Nothing in this class picks between them at run time.
         */
        public static final int staging_server = 2131626101;
        public static final int stamps = 2131626102;
        public static final int stamps_earned = 2131626103;
        /**
         * startDate keeps camelCase while the surrounding names use underscores. Callers refer to
         * it by exactly this spelling, so renaming it means updating every reference.
         */
        public static final int startDate = 2131626104;
        public static final int start_date_to_end_date = 2131626105;
        public static final int start_following_friends = 2131626106;
        public static final int start_typing = 2131626107;
        public static final int start_typing_name = 2131626108;
        public static final int start_typing_your_feedback = 2131626109;
        public static final int start_writing = 2131626110;
        public static final int start_writing_your_review = 2131626111;
        public static final int statistics = 2131626112;
        public static final int status = 2131626113;
        public static final int status_bar_notification_info_overflow = 2131626114;
        public static final int stepper_add = 2131626115;
        /**
         * stepper_add_sign and stepper_remove_sign are separate constants from stepper_add and
         * stepper_added, even though the names overlap. Callers must pick the exact name they
         * mean.
         */
        public static final int stepper_add_sign = 2131626116;
        public static final int stepper_added = 2131626117;
        public static final int stepper_remove_sign = 2131626118;
        public static final int still_prefer_tap_to_call = 2131626119;
        public static final int string_view_restaurant = 2131626120;
        public static final int submit = 2131626121;
        public static final int submit_review = 2131626122;
        public static final int subtotal = 2131626123;
        public static final int suggested_foodies = 2131626124;
        public static final int suggested_foodies_to_follow_small = 2131626125;
        public static final int sunday = 2131626126;
        public static final int sunday_brunch = 2131626127;
        public static final int tabbed_order_search_hint = 2131626128;
        public static final int tabbed_restaurant_search_hint = 2131626129;
        public static final int table_bookings = 2131626130;
        public static final int tag_and_caption = 2131626131;
        public static final int tag_dish = 2131626132;
        public static final int tag_restaurant = 2131626133;
        public static final int tag_users = 2131626134;
        public static final int tag_your_friends = 2131626135;
        public static final int tags = 2131626136;
        public static final int tags_hint = 2131626137;
        public static final int tap_the = 2131626138;
        public static final int tap_to_call = 2131626139;
        public static final int tap_to_complete_payment = 2131626140;
        public static final int tap_to_make_payment = 2131626141;
        /**
         * This is the highest value in the ascending run, one below test_build. A name appended
         * after this one and numbered by simply adding one would land on test_build's value.
         */
        public static final int tap_to_place_order = 2131626142;
    }
}
