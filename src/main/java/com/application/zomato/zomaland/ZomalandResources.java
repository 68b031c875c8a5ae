package com.application.zomato.zomaland;

/**
 * Holder for int constants only. Being final, it cannot be subclassed; the ids live in the nested
 * classes below, grouped by kind. Every member is a public static final int, so any API taking an
 * int accepts it, and nothing in the type system stops a Dimen value from being passed where a
 * view id is expected. The dimension ids that the code reads stand in ChatConfig.Dimen.
 */
public final class ZomalandResources {

	/**
	 * Each field holds the int id of one string resource. Some fields are initialised where they
	 * are declared and the rest in the static block below. The two kinds behave differently when
	 * compiled, so moving a field from one kind to the other changes how callers see it.
	 * Every field here with a literal value is a compile-time
	 * constant. javac copies the number into every class that reads it. A changed value only
	 * reaches other classes after they are recompiled, and until then they keep the old number.
	 * Being constants, these fields can also serve as switch case labels. That needs distinct
	 * values, and no two fields in this class share one.
	 * The fields declared without a value are blank finals. The static block
	 * must assign each of them exactly once, or the class does not compile. Because they are
	 * not constant expressions, they cannot be used as switch case labels or annotation
	 * values. Each read goes through the field, which first forces StringIds to initialise.
	 */
	public static final class StringIds {
		/**
		 * Values rise in the same order as the names sorted by character code. ALL_CUISINES starts
		 * at 2131623936 and each next name is one higher, except where a jump is noted below. For
		 * example, Bookmarked is 2131623937 and Bookmarks is 2131623938. A new name cannot be
		 * slotted in alphabetically without renumbering its neighbours.
		 */
		public static final int ALL_CUISINES = 2131623936;
		public static final int Bookmarked = 2131623937;
		public static final int Bookmarks = 2131623938;
		public static final int COD_only = 2131623939;
		public static final int Collections = 2131623940;
		public static final int Confirmed = 2131623941;
		public static final int Contact_Zomato = 2131623942;
		public static final int Contact_us = 2131623943;
		public static final int ERROR = 2131623944;
		public static final int Enter_the_details = 2131623945;
		public static final int Event = 2131623946;
		public static final int FEED_TIME_DAY = 2131623947;
		public static final int FEED_TIME_HOUR = 2131623948;
		public static final int FEED_TIME_MONTH = 2131623949;
		public static final int FEED_TIME_YEAR = 2131623950;
		public static final int FILTER_CATEGORY = 2131623951;
		public static final int FILTER_COST_S = 2131623952;
		public static final int FILTER_DISTANCE_S = 2131623953;
		public static final int FILTER_EXCLUDE_CHAIN = 2131623954;
		public static final int FILTER_MORE = 2131623955;
		public static final int FILTER_OPEN_AT = 2131623956;
		public static final int FILTER_OPEN_NOW = 2131623957;
		public static final int FILTER_POPULARITY_S = 2131623958;
		public static final int FILTER_RATING_S = 2131623959;
		public static final int FILTER_SORT_BY = 2131623960;
		public static final int Hide_subtext = 2131623961;
		public static final int Login = 2131623962;
		public static final int Menu = 2131623963;
		public static final int NOW = 2131623964;
		public static final int Number_where_we_can_reach_you = 2131623965;
		public static final int Phone_number = 2131623966;
		public static final int Photo = 2131623967;
		public static final int Photos = 2131623968;
		public static final int Photos_value = 2131623969;
		public static final int Please_share_your_concern = 2131623970;
		public static final int Please_tell_us_more = 2131623971;
		public static final int Quickies = 2131623972;
		/**
		 * Digits and underscores are legal in Java identifiers, so this name is used exactly as it
		 * stands and sorts after Quickies by character code.
		 */
		public static final int Rated3_5 = 2131623973;
		public static final int Restaurant_Offers = 2131623974;
		public static final int Reviews = 2131623975;
		public static final int Reviews_value = 2131623976;
		public static final int SPONSORED = 2131623977;
		public static final int SUCCESS = 2131623978;
		public static final int See_More = 2131623979;
		/**
		 * Names starting with an uppercase letter all come before this one because 'A' to 'Z' (65
		 * to 90) sort below 'a' to 'z' (97 to 122). For example, See_More (2131623979) precedes
		 * this id (2131623980).
		 */
		public static final int abc_action_bar_home_description = 2131623980;
		public static final int abc_action_bar_up_description = 2131623981;
		public static final int abc_action_menu_overflow_description = 2131623982;
		public static final int abc_action_mode_done = 2131623983;
		public static final int abc_activity_chooser_view_see_all = 2131623984;
		public static final int abc_activitychooserview_choose_application = 2131623985;
		public static final int abc_capital_off = 2131623986;
		public static final int abc_capital_on = 2131623987;
		public static final int abc_font_family_body_1_material = 2131623988;
		public static final int abc_font_family_body_2_material = 2131623989;
		public static final int abc_font_family_button_material = 2131623990;
		public static final int abc_font_family_caption_material = 2131623991;
		public static final int abc_font_family_display_1_material = 2131623992;
		public static final int abc_font_family_display_2_material = 2131623993;
		public static final int abc_font_family_display_3_material = 2131623994;
		public static final int abc_font_family_display_4_material = 2131623995;
		public static final int abc_font_family_headline_material = 2131623996;
		public static final int abc_font_family_menu_material = 2131623997;
		public static final int abc_font_family_subhead_material = 2131623998;
		public static final int abc_font_family_title_material = 2131623999;
		public static final int abc_search_hint = 2131624000;
		public static final int abc_searchview_description_clear = 2131624001;
		public static final int abc_searchview_description_query = 2131624002;
		public static final int abc_searchview_description_search = 2131624003;
		public static final int abc_searchview_description_submit = 2131624004;
		public static final int abc_searchview_description_voice = 2131624005;
		public static final int abc_shareactionprovider_share_with = 2131624006;
		public static final int abc_shareactionprovider_share_with_application = 2131624007;
		public static final int abc_toolbar_collapse_description = 2131624008;
		public static final int about_text = 2131624009;
		public static final int about_us = 2131624010;
		public static final int about_us_open_source_libraries = 2131624011;
		public static final int about_us_privacypolicy = 2131624012;
		public static final int about_us_terms_of_use = 2131624013;
		/**
		 * 2131624014 is not assigned in this class, so about_us_terms_of_use + 1 does not equal
		 * access_token. No id here may be derived by adding an offset to a neighbour; read the
		 * named field instead.
		 */
		public static final int access_token = 2131624015;
		public static final int access_uuid = 2131624016;
		public static final int account_settings_subtitle = 2131624017;
		public static final int account_settings_title = 2131624018;
		public static final int account_subtext = 2131624019;
		public static final int action_add_photo = 2131624020;
		public static final int action_add_review = 2131624021;
		public static final int action_bar_nearby_heading = 2131624022;
		public static final int action_been_here = 2131624023;
		public static final int action_bookmark = 2131624024;
		public static final int action_call = 2131624025;
		public static final int action_edit_review = 2131624026;
		public static final int action_photo = 2131624027;
		public static final int action_send = 2131624028;
		public static final int action_settings = 2131624029;
		public static final int action_share = 2131624030;
		public static final int activity = 2131624031;
		public static final int ad_text_caps = 2131624032;
		/**
		 * The sequence jumps from ad_text_caps (2131624032) to add (2131624040), leaving the seven
		 * values 2131624033 to 2131624039 unassigned in this class. ad_text_caps still sorts first
		 * because '_' (95) is below 'd' (100).
		 */
		public static final int add = 2131624040;
		public static final int add_a_place = 2131624041;
		public static final int add_address = 2131624042;
		public static final int add_address_at_next_step = 2131624043;
		public static final int add_address_to_start = 2131624044;
		public static final int add_caption = 2131624045;
		public static final int add_comment = 2131624046;
		public static final int add_follower_now_link = 2131624047;
		public static final int add_item_to_cart = 2131624048;
		public static final int add_meal = 2131624049;
		public static final int add_money_next_step = 2131624050;
		public static final int add_more_items = 2131624051;
		public static final int add_new = 2131624052;
		/**
		 * add_new (2131624052) precedes add_new_address (2131624053) because a name that is a
		 * prefix of another sorts first. The same rule puts Photos before Photos_value and
		 * add_review before add_review_text.
		 */
		public static final int add_new_address = 2131624053;
		public static final int add_photo = 2131624054;
		public static final int add_photos = 2131624055;
		public static final int add_reply = 2131624056;
		public static final int add_review = 2131624057;
		public static final int add_review_text = 2131624058;
		public static final int add_special_cooking_instructions = 2131624059;
		public static final int add_to_cart = 2131624060;
		public static final int add_to_collection = 2131624061;
		public static final int added_places_title = 2131624062;
		public static final int additional_cost = 2131624063;
		public static final int address = 2131624064;
		public static final int address_alias_hint_text = 2131624065;
		public static final int address_book = 2131624066;
		public static final int address_delete_ask = 2131624067;
		public static final int address_example = 2131624068;
		public static final int address_hint_text = 2131624069;
		public static final int address_nickname_home = 2131624070;
		public static final int address_nickname_other = 2131624071;
		public static final int address_nickname_work = 2131624072;
		public static final int adjustable_description = 2131624073;
		public static final int aerobar_action_text_view = 2131624074;
		public static final int aerobar_cancel = 2131624075;
		public static final int aerobar_draft_saved_subtitle = 2131624076;
		public static final int aerobar_draft_saved_title = 2131624077;
		public static final int aerobar_photo_subtitle_multiple_failed = 2131624078;
		public static final int aerobar_photo_subtitle_singular_failed = 2131624079;
		public static final int aerobar_photo_subtitle_uploading = 2131624080;
		public static final int aerobar_photo_uploaded_multiple = 2131624081;
		public static final int aerobar_photo_uploaded_singular = 2131624082;
		public static final int aerobar_retry = 2131624083;
		public static final int aerobar_review_subtext_failed = 2131624084;
		public static final int aerobar_review_subtext_uploaded = 2131624085;
		public static final int aerobar_review_subtext_uploading = 2131624086;
		public static final int aerobar_saved_cart_message = 2131624087;
		public static final int aerobar_saved_cart_subtitle = 2131624088;
		public static final int aggregate_views_title_text = 2131624089;
		public static final int albums = 2131624090;
		public static final int alert = 2131624091;
		public static final int all_gold_restaurants = 2131624092;
		public static final int all_levels = 2131624093;
		public static final int all_photos = 2131624094;
		public static final int all_places_around = 2131624095;
		public static final int all_posts = 2131624096;
		public static final int already_a_member = 2131624097;
		public static final int already_expert_in = 2131624098;
		public static final int already_have_account = 2131624099;
		public static final int alternate_phone_dialog_no = 2131624100;
		public static final int alternate_phone_dialog_yes = 2131624101;
		public static final int ambiance = 2131624102;
		public static final int anniversary = 2131624103;
		public static final int anything_else_you_would_add = 2131624104;
		public static final int app_add_a_place = 2131624105;
		public static final int app_add_place_extra_info_hint = 2131624106;
		public static final int app_add_your_review_description = 2131624107;
		public static final int app_added_on = 2131624108;
		public static final int app_additional_requests = 2131624109;
		public static final int app_advertising_policy = 2131624110;
		public static final int app_am_time = 2131624111;
		public static final int app_are_you_owner = 2131624112;
		public static final int app_at_restaurant = 2131624113;
		public static final int app_bookmark_education_homepage = 2131624114;
		public static final int app_chat_with_zomato_support = 2131624115;
		public static final int app_connect_instagram_account = 2131624116;
		public static final int app_connected_accounts = 2131624117;
		public static final int app_cost_for_two_text = 2131624118;
		public static final int app_cuisines_camel_case = 2131624119;
		public static final int app_daily_menu_timings = 2131624120;
		public static final int app_default_sort_text = 2131624121;
		public static final int app_directions_google_maps = 2131624122;
		public static final int app_do_you_have_additional_comments = 2131624123;
		public static final int app_edit_connect_with_fb = 2131624124;
		public static final int app_edit_connect_with_twitter = 2131624125;
		public static final int app_edit_profile_description_hint = 2131624126;
		public static final int app_enter_number_to_receive_callback = 2131624127;
		public static final int app_enter_restaurant_details = 2131624128;
		public static final int app_enter_your_number = 2131624129;
		public static final int app_enter_your_reason_here = 2131624130;
		public static final int app_facebook_non_caps = 2131624131;
		public static final int app_featured_in_collection = 2131624132;
		public static final int app_fields_are_mandatory = 2131624133;
		public static final int app_filter_cost_high_to_low = 2131624134;
		public static final int app_filter_cost_low_to_high = 2131624135;
		public static final int app_filter_distance_title = 2131624136;
		public static final int app_filter_establishment_type_text = 2131624137;
		public static final int app_filter_rating_title = 2131624138;
		public static final int app_final_delete_page_subtext = 2131624139;
		public static final int app_gold_hi = 2131624140;
		public static final int app_gold_visit_id_is = 2131624141;
		public static final int app_gold_visit_left = 2131624142;
		public static final int app_gold_visit_no = 2131624143;
		public static final int app_gold_visits_left = 2131624144;
		public static final int app_gold_visits_left_long = 2131624145;
		public static final int app_help = 2131624146;
		public static final int app_home_disclaimer = 2131624147;
		public static final int app_home_disclaimer_url = 2131624148;
		public static final int app_issues_with_app_sub_text = 2131624149;
		public static final int app_more_filters_text = 2131624150;
		public static final int app_my_addresses = 2131624151;
		public static final int app_name = 2131624152;
		public static final int app_no_internet_message = 2131624153;
		public static final int app_no_notification = 2131624154;
		public static final int app_notifications_sub_text = 2131624155;
		public static final int app_number_3_point_5 = 2131624156;
		public static final int app_owner_details = 2131624157;
		public static final int app_plus = 2131624158;
		public static final int app_pm_time = 2131624159;
		public static final int app_popular_locations_in = 2131624160;
		public static final int app_privacy_concern_subtext = 2131624161;
		public static final int app_push_notifications = 2131624162;
		public static final int app_quick_filters = 2131624163;
		public static final int app_rate_gold_experience = 2131624164;
		public static final int app_recency = 2131624165;
		public static final int app_recent_locations = 2131624166;
		public static final int app_recommendations_for_you = 2131624167;
		public static final int app_report_issues = 2131624168;
		public static final int app_request_a_callback = 2131624169;
		public static final int app_restaurant_name_star = 2131624170;
		public static final int app_restaurant_phone_number_star = 2131624171;
		public static final int app_search_for_a_location = 2131624172;
		public static final int app_search_here = 2131624173;
		public static final int app_search_within_your_bookmarks = 2131624174;
		public static final int app_select_establishment_type_text = 2131624175;
		public static final int app_select_location_star = 2131624176;
		public static final int app_select_this_location = 2131624177;
		public static final int app_set_location = 2131624178;
		public static final int app_set_location_map_desc = 2131624179;
		public static final int app_sorry_no_search_results = 2131624180;
		public static final int app_sort_filter_title = 2131624181;
		public static final int app_sort_text = 2131624182;
		public static final int app_thanks_for_feedback = 2131624183;
		public static final int app_twitter_non_caps = 2131624184;
		public static final int app_use_my_current_location = 2131624185;
		public static final int app_version = 2131624186;
		public static final int appbar_scrolling_view_behavior = 2131624187;
		public static final int apply = 2131624188;
		public static final int are_we_missing = 2131624189;
		public static final int ask_delete_draft = 2131624190;
		public static final int available_booking_slots = 2131624191;
		public static final int average_cost = 2131624192;
		public static final int avg_time_to_deliver_in_caps = 2131624193;
		/**
		 * '_' (95) sorts below 'a' (97), so b_bloggers (2131624194) comes before back_to_Settings
		 * (2131624195). The capital S inside back_to_Settings does not move it, because ordering
		 * is decided at the first differing character ('_' against 'a').
		 */
		public static final int b_bloggers = 2131624194;
		public static final int back_to_Settings = 2131624195;
		public static final int bank_offers = 2131624196;
		public static final int base_app_rating_manager_enjoying_zomato = 2131624197;
		public static final int base_app_rating_manager_enjoying_zomato_order = 2131624198;
		public static final int base_app_rating_manager_improve_us = 2131624199;
		public static final int base_app_rating_manager_not_now = 2131624200;
		public static final int base_app_rating_manager_not_really = 2131624201;
		public static final int base_app_rating_manager_ok_sure = 2131624202;
		public static final int base_app_rating_manager_rate_us = 2131624203;
		public static final int base_app_rating_manager_yes_with_exclamation = 2131624204;
		public static final int base_price = 2131624205;
		public static final int be_first_one_been_here = 2131624206;
		public static final int became_an_expert_feed = 2131624207;
		public static final int became_an_expert_in = 2131624208;
		public static final int been_here = 2131624209;
		public static final int been_there_camelcase = 2131624210;
		public static final int benefits_of_confirming = 2131624211;
		public static final int birthday = 2131624212;
		public static final int blocker_email_subject = 2131624213;
		public static final int blocker_text = 2131624214;
		public static final int blog = 2131624215;
		public static final int blogs = 2131624216;
		public static final int blogs_followers_string = 2131624217;
		public static final int bogo_awesome = 2131624218;
		public static final int bogo_congrats = 2131624219;
		public static final int bogo_education_text = 2131624220;
		public static final int bogo_label = 2131624221;
		public static final int bogo_offer_applied_text = 2131624222;
		public static final int bogo_super = 2131624223;
		public static final int bogo_sweet = 2131624224;
		public static final int bogo_toast_on_bogo_completing_bogo_pair = 2131624225;
		public static final int bogo_toast_on_bogo_completing_multiple_bogo_pairs = 2131624226;
		public static final int bogo_woohoo = 2131624227;
		public static final int book_a_table = 2131624228;
		public static final int book_add_personal_details = 2131624229;
		public static final int book_additional_request_hint = 2131624230;
		public static final int book_chat_support = 2131624231;
		public static final int book_close = 2131624232;
		public static final int book_contact_zomato = 2131624233;
		public static final int book_detailed_feedback = 2131624234;
		public static final int book_edit_booking = 2131624235;
		public static final int book_email_subject = 2131624236;
		public static final int book_feedback_error = 2131624237;
		public static final int book_feedback_hint = 2131624238;
		public static final int book_feedback_response = 2131624239;
		public static final int book_feedback_response_without_email = 2131624240;
		public static final int book_how_many_people = 2131624241;
		public static final int book_kit_date = 2131624242;
		public static final int book_kit_guests = 2131624243;
		public static final int book_kit_name = 2131624244;
		public static final int book_kit_note_from_res = 2131624245;
		public static final int book_kit_save = 2131624246;
		public static final int book_kit_seating_preferences = 2131624247;
		public static final int book_kit_time_at = 2131624248;
		public static final int book_kit_time_slot_unavailable = 2131624249;
		public static final int book_kit_time_slot_unavailable_desc = 2131624250;
		public static final int book_message_from_the_restaurant = 2131624251;
		public static final int book_mobile_number = 2131624252;
		public static final int book_next = 2131624253;
		public static final int book_no_internet_message = 2131624254;
		public static final int book_personal_details = 2131624255;
		public static final int book_phone_verified = 2131624256;
		public static final int book_rate_your_experience = 2131624257;
		public static final int book_read_more = 2131624258;
		public static final int book_res_details = 2131624259;
		public static final int book_save_changes = 2131624260;
		public static final int book_selected_date_and_time = 2131624261;
		public static final int book_send_email = 2131624262;
		public static final int book_sending_your_booking = 2131624263;
		public static final int book_share_via = 2131624264;
		public static final int book_slot_not_available = 2131624265;
		/**
		 * The double underscore is part of the identifier and must be written exactly.
		 * book_step_1_2_select_date_time with one underscore would be a different, undeclared
		 * name.
		 */
		public static final int book_step_1_2__select_date_time = 2131624266;
		public static final int book_table = 2131624267;
		public static final int book_table_bookings = 2131624268;
		public static final int book_table_for = 2131624269;
		public static final int book_this_booking_was_powered_by = 2131624270;
		public static final int book_view_booking_details = 2131624271;
		public static final int book_wait_while_booking_confirmed = 2131624272;
		public static final int book_what_day = 2131624273;
		public static final int book_what_time = 2131624274;
		public static final int booking_details = 2131624275;
		public static final int booking_experience = 2131624276;
		public static final int booking_history_date_time = 2131624277;
		public static final int booking_request_sent = 2131624278;
		public static final int booking_status = 2131624279;
		public static final int booking_unavailable = 2131624280;
		public static final int booking_unavailable_dialog_substring = 2131624281;
		public static final int bookmark_restaurant_page = 2131624282;
		public static final int bookmarked_restaurant_page = 2131624283;
		/**
		 * The many and one variants are two independent ids, 2131624284 and 2131624285. Nothing in
		 * this class links them, so each must be referenced by its own name.
		 */
		public static final int bookmarks_many = 2131624284;
		public static final int bookmarks_one = 2131624285;
		public static final int bottom_sheet_behavior = 2131624286;
		public static final int brightness = 2131624287;
		public static final int browse_places = 2131624288;
		public static final int brunch_price = 2131624289;
		public static final int brunch_timings = 2131624290;
		public static final int buffet = 2131624291;
		public static final int build_info = 2131624292;
		public static final int build_new_order = 2131624293;
		public static final int build_time = 2131624294;
		public static final int build_version = 2131624295;
		public static final int by_user = 2131624296;
		public static final int by_zomato_for_small = 2131624297;
		public static final int call_caps = 2131624298;
		public static final int call_small = 2131624299;
		public static final int cancel = 2131624300;
		public static final int cancel_booking = 2131624301;
		public static final int cancel_caps = 2131624302;
		public static final int cancellation_charges = 2131624303;
		public static final int cannot_load_image = 2131624304;
		public static final int card = 2131624305;
		public static final int card_error_not_found = 2131624306;
		public static final int card_name_empty_error = 2131624307;
		public static final int card_offers = 2131624308;
		public static final int cart = 2131624309;
		public static final int cashback_earned = 2131624310;
		public static final int catalyst_copy_button = 2131624311;
		public static final int catalyst_debugjs = 2131624312;
		public static final int catalyst_debugjs_nuclide = 2131624313;
		public static final int catalyst_debugjs_nuclide_failure = 2131624314;
		public static final int catalyst_debugjs_off = 2131624315;
		public static final int catalyst_dismiss_button = 2131624316;
		public static final int catalyst_element_inspector = 2131624317;
		public static final int catalyst_heap_capture = 2131624318;
		public static final int catalyst_hot_module_replacement = 2131624319;
		public static final int catalyst_hot_module_replacement_off = 2131624320;
		public static final int catalyst_jsload_error = 2131624321;
		public static final int catalyst_live_reload = 2131624322;
		public static final int catalyst_live_reload_off = 2131624323;
		public static final int catalyst_loading_from_url = 2131624324;
		public static final int catalyst_perf_monitor = 2131624325;
		public static final int catalyst_perf_monitor_off = 2131624326;
		public static final int catalyst_poke_sampling_profiler = 2131624327;
		public static final int catalyst_reload_button = 2131624328;
		public static final int catalyst_reloadjs = 2131624329;
		public static final int catalyst_remotedbg_error = 2131624330;
		public static final int catalyst_remotedbg_message = 2131624331;
		public static final int catalyst_report_button = 2131624332;
		public static final int catalyst_settings = 2131624333;
		public static final int catalyst_settings_title = 2131624334;
		public static final int change = 2131624335;
		public static final int change_caps = 2131624336;
		public static final int change_email = 2131624337;
		public static final int change_email_subject = 2131624338;
		public static final int change_password = 2131624339;
		public static final int change_payment_method = 2131624340;
		public static final int change_photo = 2131624341;
		public static final int character_counter_pattern = 2131624342;
		public static final int chat_support_crystal = 2131624343;
		public static final int chat_with_Zomato = 2131624344;
		public static final int chat_with_us = 2131624345;
		public static final int chatsdk_chat_support = 2131624346;
		public static final int chatsdk_something_went_wrong_generic = 2131624347;
		public static final int check_inbox = 2131624348;
		public static final int check_spam_folder = 2131624349;
		public static final int checkin_nearby_restaurants = 2131624350;
		public static final int checkout = 2131624351;
		public static final int chef_details = 2131624352;
		public static final int choose_delivery_mode = 2131624353;
		public static final int choose_establishments = 2131624354;
		public static final int choose_restaurant_suggestions = 2131624355;
		public static final int chose_location = 2131624356;
		public static final int city = 2131624357;
		public static final int city_changed_to = 2131624358;
		public static final int clear = 2131624359;
		public static final int clear_new = 2131624360;
		public static final int click_to_get_map_view_in_caps = 2131624361;
		public static final int click_to_retry = 2131624362;
		public static final int close = 2131624363;
		public static final int close_to_expert_in = 2131624364;
		public static final int closed_for_delivery = 2131624365;
		public static final int closed_for_online_bookings = 2131624366;
		public static final int closed_for_online_orders = 2131624367;
		public static final int closed_for_ordering = 2131624368;
		public static final int closed_now = 2131624369;
		/**
		 * collection_one_restaurant, at 2131624371, is the end of the unbroken run that follows
		 * add. It equals 2131623936 + 435 counted from ALL_CUISINES, allowing for the jumps noted
		 * above.
		 */
		public static final int collection_many_restaurant = 2131624370;
		public static final int collection_one_restaurant = 2131624371;
		/**
		 * This value jumps to 2131624396, which is 25 above collection_one_restaurant
		 * (2131624371), so the 24 values from 2131624372 to 2131624395 have no field here. All
		 * values are positive and stay below Integer.MAX_VALUE (2147483647). The highest in this
		 * class, 2131626425, leaves a margin of 15857222 before int arithmetic on these ids would
		 * overflow.
		 */
		public static final int comment_delete_ask = 2131624396;
		/**
		 * Each field from here to iconfont_flag_fill, except the blank finals complete_payment and
		 * icon_calendar, is a static final int with a literal initializer, so Java treats it as a
		 * compile-time constant and copies the number into every class that reads it. Changing a
		 * value here does not reach classes compiled against the old one; they must be rebuilt
		 * together. No two fields in this table share a value. Values rise in the same order as the
		 * field names sort, so the numeric order and the alphabetical order of the names agree
		 * throughout this run. Every value here is below Integer.MAX_VALUE (2147483647), so each
		 * fits a plain signed int literal without an L suffix. The largest value in the table,
		 * 2131626425, is still about 15.9 million short of that limit.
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
		 * gallery_caption_with_at is 2131624685 and this field is 2131624687, so 2131624686
		 * cannot be assumed free or taken.
		 */
		public static final int get_free_meal = 2131624687;
		public static final int godel_build_version = 2131624688;
		public static final int godel_remotes_version = 2131624689;
		public static final int godel_version = 2131624690;
		public static final int gold_events_tickets = 2131624691;
		public static final int gold_info_string = 2131624692;
		public static final int google = 2131624693;
		/**
		 * The widest jump in this run: google is 2131624693 and goout_tour_subtitle is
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
		/**
		 * Static nested class, so an id is read as ZomalandResources.StringIds.name without any
		 * outer instance. Every field from here to no_order_history is a static final int set from
		 * a literal, which makes it a compile-time constant. Such constants can serve as switch
		 * case labels, and javac copies their values into every class that reads them. Changing a
		 * number here therefore has no effect on already-compiled callers until those callers are
		 * recompiled too. This run keeps one rule throughout: names run in alphabetical order, and
		 * each value is exactly one more than the value before it. That gives 422 distinct ids,
		 * from 2131624846 to 2131625267. This is the lowest id in the run. Every later entry equals
		 * this value plus its position, so the tenth entry, iconfont_free_meals_filled, is
		 * 2131624846 + 9 = 2131624855.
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
		 * These three dortarix names share the same numbering as the UI text ids around them,
		 * though their names do not sort between joker_menu and km_away.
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
		 * The highest id in this run. The next name, no_promo_code_available, keeps the one-apart
		 * rule and takes 2131625268. A name that sorts anywhere earlier instead
		 * forces every following value up by one.
		 */
		public static final int no_order_history = 2131625267;
		/**
		 * Each initialised field here is a compile-time constant, so Java copies its value into every
		 * class that uses it. Changing a number therefore takes effect in a caller only after that
		 * caller is recompiled. Because they are constants, these fields can also be used as switch
		 * case labels.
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
		 * are 417 values, one per line in this block. The next run goes on at 2131625685 with
		 * payment_rename_card.
		 */
		public static final int payment_remove_wallet_message = 2131625684;
		/**
		 * Each initialized field here is a compile-time constant, so javac copies its value into every
		 * class that reads it. Changing a number here has no effect on already-compiled callers until
		 * they are rebuilt too. The four blank finals below get their values in the static block.
		 */
		public static final int payment_wallet_payment;
		public static final int retry;
		public static final int retry_generic;
		public static final int something_went_wrong_generic;
		/**
		 * This is the largest value in this run, yet it is declared first; it falls between
		 * tap_to_place_order (2131626142) and test_cuisine_string (2131626144). Declaration order
		 * does not affect constant values, so it can sit here without shifting any other entry.
		 */
		public static final int test_build = 2131626143;
		/**
		 * From here to tap_to_place_order, values rise by one in step with the roughly alphabetical
		 * order of the names. For example, payment_rename_card is 2131625685 and the next entry,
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
		 * The literal count skips one value here: payment_wallet_otp is 2131625718 and
		 * payment_wallet_recharge is 2131625720. 2131625719 belongs to the blank final
		 * payment_wallet_payment.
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
		 * 2131625949 and 2131625950 belong to the blank finals retry and retry_generic.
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
		 * (2131625969) and saturation (2131625977). This is the largest gap in this run.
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
		 * One value, 2131626092, lies between sold_out (2131626091) and sorry (2131626093). It
		 * belongs to the blank final something_went_wrong_generic.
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
			// Runs once, when StringIds is first initialised, and gives each blank final its only
			// value. Every right-hand side is a literal, so the order of these assignments does
			// not matter. Each name must appear here exactly once: a repeat or an omission is a
			// compile error.
			complete_payment = 2131624416;
			icon_calendar = 2131624729;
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
	 * Ids of layout resources, with names in alphabetical order and values that rise with them,
	 * apart from the second block at the end. Unlike StringIds, the values do not step by one. For
	 * example, activity_add_bank is 2131427359 and activity_add_card is 2131427361, so an id cannot
	 * be worked out by adding to a neighbour's value.
	 */
	public static final class Layout2 {
		/**
		 * The abc_ entries run contiguously from 2131427328 to 2131427354 (abc_tooltip). Every
		 * layout value lies below every string value in StringIds, so ids of the two kinds do not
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
		public static final int activity_photo_details = 2131427419;
		public static final int activity_photos = 2131427420;
		public static final int activity_pin_map = 2131427421;
		public static final int activity_placed_order = 2131427422;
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
		public static final int activity_test_paging = 2131427448;
		public static final int activity_vendor_add_address = 2131427455;
		public static final int activity_verification_payment = 2131427456;
		public static final int activity_wallet = 2131427457;
		public static final int activity_write_review = 2131427458;
		/**
		 * Inline constant placed after the slot of activity_zomaland_cart (2131427459), which is
		 * declared in the second block at the end. Its 2131427460 must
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
		/**
		 * Each field is an int identifier for one layout, named by its layout. Lookups go by the
		 * field, so renaming a field breaks every caller that names it, even if the number stays the
		 * same.
		 * Each initialized field here is a compile-time constant. Java copies such values into the
		 * classes that read them, so a changed number only reaches those classes once they are
		 * recompiled. The same fact lets these values serve as case labels in a switch.
		 */
		public static final int buy_treats_header = 2131427498;
		public static final int cancellation_cost_snippet = 2131427499;
		public static final int cart_bottom_sheet_layout = 2131427500;
		/**
		 * Numbers are not contiguous: 2131427500 is followed by 2131427502. Code must not derive
		 * one identifier from another by adding an offset, or reach a layout by stepping through a
		 * range.
		 */
		public static final int check_button_tag = 2131427502;
		public static final int city_search_header = 2131427506;
		public static final int colored_font_icon_tag = 2131427511;
		public static final int colored_tag = 2131427512;
		public static final int combo_customisation_error_popup = 2131427518;
		public static final int combo_customisation_menu_item = 2131427519;
		public static final int comment_bottom_sheet = 2131427520;
		/**
		 * Values rise in the same order as the names, but with gaps between neighbours. Sorting by
		 * name and sorting by value agree here, which does not make the numbers evenly spaced.
		 */
		public static final int comment_list_header = 2131427522;
		public static final int complete_snippet_review = 2131427525;
		public static final int complete_snippet_review_for_list = 2131427526;
		public static final int cross_tag = 2131427530;
		public static final int crystal_card_offer_header = 2131427531;
		public static final int crystal_card_offer_layout = 2131427532;
		public static final int crystal_directions_button = 2131427533;
		public static final int crystal_heading_layout = 2131427534;
		public static final int crystal_heading_with_call = 2131427535;
		public static final int crystal_image = 2131427536;
		public static final int crystal_question_view = 2131427537;
		public static final int crystal_rating_layout = 2131427538;
		public static final int crystal_refund_layout = 2131427539;
		public static final int crystal_restaurant_suggestion_layout = 2131427540;
		public static final int crystal_scratch_card = 2131427541;
		public static final int crystal_suggested_rest_layout = 2131427542;
		public static final int crystal_time_layout = 2131427543;
		public static final int crystal_v4_app_rating_item = 2131427544;
		public static final int crystal_v4_ask_item = 2131427545;
		public static final int crystal_v4_cards = 2131427546;
		public static final int crystal_v4_cards_image_item = 2131427547;
		public static final int crystal_v4_cards_item = 2131427548;
		public static final int crystal_v4_chat_item = 2131427549;
		public static final int crystal_v4_food_rating = 2131427550;
		public static final int crystal_v4_heading = 2131427551;
		public static final int crystal_v4_loyalty_item = 2131427552;
		public static final int crystal_v4_map_item = 2131427553;
		public static final int crystal_v4_rider_info = 2131427554;
		public static final int crystal_v4_rider_rating = 2131427555;
		public static final int crystal_v4_similar_restaurants = 2131427556;
		public static final int crystal_v4_takeaway_details = 2131427557;
		public static final int crystal_v4_timeline_item = 2131427558;
		public static final int crystal_view_all_restaurants_layout = 2131427559;
		/**
		 * Every initialized value in this class is distinct. Two fields sharing a number would
		 * make a switch over them fail to compile, since case labels must differ.
		 */
		public static final int cuisine_rv_list_item = 2131427560;
		public static final int cuisine_sticky_header_layout = 2131427561;
		public static final int customization_header = 2131427566;
		public static final int customlabel_cell_top_aligned = 2131427567;
		public static final int customview_customlabel = 2131427568;
		public static final int customview_customlabel_with_two_text_fields = 2131427569;
		public static final int customview_like_and_comment_view = 2131427570;
		public static final int customview_zcheckbox = 2131427571;
		public static final int delivery_description = 2131427574;
		public static final int delivery_rating = 2131427575;
		public static final int delivery_rating_block = 2131427576;
		public static final int design_bottom_navigation_item = 2131427577;
		public static final int design_bottom_sheet_dialog = 2131427578;
		public static final int design_layout_snackbar = 2131427579;
		public static final int design_layout_snackbar_include = 2131427580;
		public static final int design_layout_tab_icon = 2131427581;
		public static final int design_layout_tab_text = 2131427582;
		public static final int design_menu_item_action_area = 2131427583;
		public static final int design_navigation_item = 2131427584;
		public static final int design_navigation_item_header = 2131427585;
		public static final int design_navigation_item_separator = 2131427586;
		public static final int design_navigation_item_subheader = 2131427587;
		public static final int design_navigation_menu = 2131427588;
		public static final int design_navigation_menu_item = 2131427589;
		public static final int design_text_input_password_icon = 2131427590;
		public static final int details_layout = 2131427591;
		public static final int dev_loading_view = 2131427592;
		public static final int dialog_zcustom = 2131427595;
		public static final int discount_tag = 2131427601;
		public static final int discount_tag_large = 2131427602;
		public static final int emptystates_no_content = 2131427612;
		public static final int enter_review_prompt_view = 2131427613;
		public static final int events_action_snippet = 2131427615;
		/**
		 * Each of these identifiers is a separate int with its own value, though the names share a
		 * prefix. No code may treat the prefix as a group or range.
		 */
		public static final int exo_playback_control_view = 2131427617;
		public static final int exo_playback_control_view_for_list = 2131427618;
		public static final int exo_player_control_view = 2131427619;
		public static final int exo_player_control_view_fullscreen = 2131427620;
		public static final int exo_player_view = 2131427621;
		public static final int exo_simple_player_view = 2131427622;
		public static final int fav_orders_header = 2131427629;
		public static final int feed_header_snippet = 2131427632;
		public static final int feed_type = 2131427639;
		public static final int feedback_page = 2131427640;
		public static final int feedback_page_ui_kit = 2131427641;
		public static final int floating_circular_button = 2131427651;
		public static final int food_label_layout = 2131427652;
		public static final int fps_view = 2131427654;
		public static final int fragment_activity_reviews = 2131427655;
		public static final int fragment_bank_transfer_verification = 2131427657;
		public static final int fragment_base_web_view = 2131427658;
		public static final int fragment_container_layout = 2131427664;
		public static final int fragment_dialog_filter = 2131427668;
		public static final int fragment_field_executive_map = 2131427671;
		public static final int fragment_filter_list_dialog = 2131427672;
		public static final int fragment_filter_list_dialog_collapsed_filter_item = 2131427673;
		public static final int fragment_filter_list_dialog_filter_inner_cft_item = 2131427674;
		public static final int fragment_filter_list_dialog_filter_inner_cuisine_item = 2131427675;
		public static final int fragment_filter_list_dialog_filter_inner_item = 2131427676;
		public static final int fragment_filter_list_dialog_filter_inner_quick_item = 2131427677;
		public static final int fragment_filter_list_dialog_filter_item = 2131427678;
		public static final int fragment_filter_list_dialog_quick_filter_item = 2131427679;
		public static final int fragment_dortarix_browser = 2131427681;
		public static final int fragment_lazy_view_stub = 2131427682;
		public static final int fragment_location_selection = 2131427686;
		public static final int fragment_new_menu_customization = 2131427689;
		public static final int fragment_nitro_home = 2131427690;
		public static final int fragment_order_history = 2131427692;
		public static final int fragment_order_status = 2131427693;
		public static final int fragment_personal_details = 2131427694;
		public static final int fragment_photo = 2131427696;
		public static final int fragment_reviews = 2131427702;
		public static final int fragment_select_bank_bottom_sheet = 2131427708;
		public static final int fragment_webiew_app_blocker = 2131427718;
		public static final int fragment_zomato_recache = 2131427719;
		public static final int gold_tag = 2131427733;
		public static final int grid_sheet_view = 2131427735;
		public static final int ic_volume_off_black_12dp = 2131427740;
		public static final int ic_volume_up_black_12dp = 2131427741;
		public static final int icon_font_text_view = 2131427742;
		public static final int iconfont_rounded_text = 2131427743;
		public static final int iconfont_tab = 2131427744;
		public static final int image_tag = 2131427745;
		public static final int image_title_tab = 2131427746;
		public static final int inapp_activity = 2131427748;
		public static final int inapp_cover = 2131427749;
		public static final int inapp_cover_image = 2131427750;
		public static final int inapp_footer = 2131427751;
		public static final int inapp_half_interstitial = 2131427752;
		public static final int inapp_half_interstitial_image = 2131427753;
		public static final int inapp_header = 2131427754;
		public static final int inapp_html_footer = 2131427755;
		public static final int inapp_html_full = 2131427756;
		public static final int inapp_html_header = 2131427757;
		public static final int inapp_interstitial = 2131427758;
		public static final int inapp_interstitial_image = 2131427759;
		public static final int inflow_ordering_address_selection = 2131427760;
		public static final int item_add_bank = 2131427764;
		public static final int item_add_more = 2131427765;
		public static final int item_aerobar_indicator = 2131427768;
		public static final int item_banner = 2131427769;
		public static final int item_bookmarks_education = 2131427771;
		public static final int item_broad_separator = 2131427772;
		public static final int item_cart = 2131427774;
		public static final int item_cart_info_text = 2131427776;
		public static final int item_cart_ledger = 2131427777;
		public static final int item_cart_recommendation = 2131427778;
		public static final int item_cart_tip = 2131427779;
		public static final int item_chain_header = 2131427781;
		public static final int item_chat = 2131427782;
		public static final int item_check_label = 2131427783;
		public static final int item_combo_header = 2131427787;
		public static final int item_combo_section_header = 2131427788;
		public static final int item_combos_savings_text = 2131427789;
		public static final int item_confirmation = 2131427790;
		public static final int item_country_chooser = 2131427791;
		public static final int item_current_location = 2131427793;
		public static final int item_custom_product = 2131427794;
		public static final int item_delivered_by_zomato = 2131427797;
		public static final int item_delivery_details = 2131427798;
		public static final int item_dual_text = 2131427799;
		public static final int item_earn_more_credits = 2131427800;
		public static final int item_empty_state = 2131427802;
		public static final int item_favourite_cell = 2131427806;
		public static final int item_favourite_tile = 2131427807;
		public static final int item_filter_cell_home = 2131427808;
		public static final int item_food_rating = 2131427809;
		public static final int item_header_layout = 2131427812;
		public static final int item_home_brand_item = 2131427813;
		public static final int item_home_footer = 2131427817;
		public static final int item_horizontal_rv_list = 2131427823;
		public static final int item_hygiene_rating = 2131427825;
		public static final int item_item_total = 2131427827;
		public static final int item_joker_menu_home = 2131427828;
		public static final int item_loading = 2131427829;
		public static final int item_marker_maps = 2131427830;
		public static final int item_menu_category_header = 2131427831;
		public static final int item_menu_footer = 2131427832;
		public static final int item_menu_header = 2131427833;
		public static final int item_menu_item = 2131427834;
		public static final int item_menu_item_menu_page = 2131427835;
		public static final int item_menu_page_grid_menu_item = 2131427836;
		public static final int item_menu_page_grid_menu_item_expanded = 2131427837;
		public static final int item_menu_page_grid_menu_item_expanded_alt = 2131427838;
		public static final int item_menu_page_grid_menu_item_meals = 2131427839;
		public static final int item_menu_sticky_header = 2131427840;
		public static final int item_message = 2131427841;
		public static final int item_new_cart_tip = 2131427842;
		public static final int item_new_menu_category_header = 2131427843;
		public static final int item_new_promo = 2131427844;
		public static final int item_new_res_address = 2131427845;
		public static final int item_nitrotextview = 2131427846;
		public static final int item_notification = 2131427847;
		public static final int item_order_item_bmd_cart = 2131427848;
		public static final int item_order_item_cart = 2131427849;
		public static final int item_order_res_tile_home = 2131427850;
		public static final int item_order_res_tile_home_v2 = 2131427851;
		public static final int item_payment_offer_header = 2131427854;
		public static final int item_payment_offer_promo = 2131427855;
		public static final int item_payment_offer_rail = 2131427856;
		public static final int item_payment_offer_rails = 2131427857;
		public static final int item_payment_offer_term = 2131427858;
		public static final int item_payment_section = 2131427859;
		public static final int item_personal_details = 2131427860;
		public static final int item_pickup_details = 2131427862;
		public static final int item_piggy_bank_sign_up = 2131427863;
		public static final int item_piggy_details = 2131427864;
		public static final int item_piggy_image = 2131427865;
		public static final int item_prev_ordered_res = 2131427871;
		public static final int item_primary_search_et = 2131427872;
		public static final int item_promo = 2131427873;
		public static final int item_promo_applied = 2131427874;
		public static final int item_promo_apply = 2131427875;
		public static final int item_promo_disabled = 2131427876;
		public static final int item_promo_error = 2131427877;
		public static final int item_promo_header = 2131427878;
		public static final int item_promo_new = 2131427879;
		public static final int item_qa_binary = 2131427880;
		public static final int item_rating = 2131427882;
		public static final int item_reason = 2131427883;
		public static final int item_res_address = 2131427887;
		/**
		 * The jump from 2131427887 to 2131427930 is 43. Any check that assumes neighbouring fields
		 * differ by one or a few is wrong across this spot.
		 */
		public static final int item_res_timing_popup = 2131427930;
		public static final int item_response = 2131427935;
		public static final int item_restaurant = 2131427937;
		public static final int item_restaurant_meal = 2131427939;
		public static final int item_restaurant_photos_pager = 2131427940;
		public static final int item_restaurant_tile_chain = 2131427942;
		public static final int item_restaurant_tile_home = 2131427943;
		public static final int item_restaurant_tile_home_combo = 2131427944;
		public static final int item_rider_marker_maps = 2131427945;
		public static final int item_rider_rating = 2131427946;
		public static final int item_rv_cart_suggestion = 2131427947;
		public static final int item_search_default = 2131427949;
		public static final int item_search_default_header = 2131427950;
		public static final int item_search_footer = 2131427951;
		public static final int item_search_suggestion_trending = 2131427960;
		public static final int item_secondary_search_et = 2131427963;
		public static final int item_select_album = 2131427964;
		public static final int item_select_media = 2131427965;
		public static final int item_selected_media = 2131427966;
		public static final int item_separator = 2131427967;
		public static final int item_separator_no_padding = 2131427968;
		public static final int item_separator_side_padding = 2131427969;
		public static final int item_separator_with_all_side_padding = 2131427970;
		public static final int item_share_social_media = 2131427972;
		public static final int item_special_instruction = 2131427974;
		public static final int item_sponsored_res = 2131427975;
		public static final int item_subtotal_individual = 2131427978;
		public static final int item_subtotal_total = 2131427979;
		public static final int item_tag_user = 2131427982;
		public static final int item_ticket = 2131427983;
		public static final int item_timeline_layout = 2131427984;
		public static final int item_tips_text_and_image = 2131427985;
		public static final int item_treats_flow_treats_menu_item = 2131427986;
		public static final int item_tv_base_body_para = 2131427987;
		public static final int item_uv_separator = 2131427990;
		public static final int item_wide_button = 2131427993;
		public static final int item_z_image_grid = 2131427994;
		public static final int item_z_image_grid_header = 2131427995;
		public static final int item_z_image_grid_loading_more = 2131427996;
		public static final int item_z_image_grid_overflow = 2131427997;
		public static final int item_zaction_view_select_location = 2131427998;
		public static final int item_zactionview = 2131427999;
		public static final int item_zcredit_toggle = 2131428000;
		public static final int item_zlabel_cell_location_selection = 2131428001;
		public static final int item_zlist_item_select_location = 2131428002;
		public static final int item_zlistitem = 2131428003;
		public static final int item_zmenu_header = 2131428004;
		public static final int item_ztextbutton = 2131428005;
		/**
		 * Ints compared with == identify layouts only among values from this class. Mixing in an
		 * int from another source can match by accident, because nothing in the type tells the
		 * sources apart.
		 */
		public static final int item_zuk_button = 2131428006;
		public static final int joker_restaurant_snippet = 2131428007;
		public static final int key_value_view_layout = 2131428010;
		public static final int layout_aerobar = 2131428015;
		public static final int layout_aerobar_item = 2131428016;
		public static final int layout_button = 2131428020;
		public static final int layout_caption_imageview = 2131428023;
		public static final int layout_cart_button = 2131428025;
		public static final int layout_chat_helper = 2131428026;
		public static final int layout_checkbox_cost = 2131428027;
		public static final int layout_checkbox_text = 2131428028;
		public static final int layout_edit_text_holder = 2131428040;
		public static final int layout_fake_reviews_banner = 2131428045;
		public static final int layout_feed_bottom = 2131428047;
		public static final int layout_hygiene_description = 2131428078;
		public static final int layout_hygiene_experience = 2131428079;
		public static final int layout_hygiene_rating = 2131428080;
		public static final int layout_hygiene_rating_details = 2131428081;
		public static final int layout_menu_button = 2131428086;
		public static final int layout_new_rating_chips = 2131428091;
		public static final int layout_nitro_rating_bar = 2131428092;
		public static final int layout_no_content_and_progress_view = 2131428093;
		public static final int layout_order_status_header = 2131428094;
		public static final int layout_overlay = 2131428095;
		public static final int layout_photo_text_view = 2131428097;
		public static final int layout_progress_temp = 2131428100;
		public static final int layout_radio_button_cost = 2131428101;
		public static final int layout_radio_button_text = 2131428102;
		public static final int layout_rating_bar_new = 2131428103;
		public static final int layout_rating_chunk = 2131428104;
		public static final int layout_review_summary = 2131428113;
		public static final int layout_search_edit_text = 2131428117;
		public static final int layout_share_button = 2131428128;
		public static final int layout_user_snippet = 2131428142;
		public static final int layout_video = 2131428143;
		public static final int layout_video_menu = 2131428144;
		public static final int layout_webview = 2131428147;
		public static final int layout_zedit_text_final = 2131428148;
		public static final int layout_zfab_sections = 2131428150;
		public static final int layout_zplayerview = 2131428155;
		public static final int layout_ztextbutton = 2131428156;
		public static final int link_button_layout = 2131428161;
		public static final int list_thumbnail_item = 2131428164;
		public static final int loader_layout = 2131428166;
		public static final int location_activity_search = 2131428167;
		public static final int location_container = 2131428168;
		public static final int location_item_add_address = 2131428169;
		public static final int location_item_current_location = 2131428170;
		public static final int location_item_error = 2131428171;
		public static final int location_item_location = 2131428172;
		public static final int location_item_search_edit_text = 2131428173;
		public static final int location_layout = 2131428174;
		public static final int location_snippet = 2131428176;
		public static final int login_image = 2131428180;
		public static final int management_comment_layout = 2131428182;
		public static final int menu_custom_choose_many = 2131428187;
		public static final int menu_custom_choose_one = 2131428188;
		public static final int menu_custom_header = 2131428189;
		public static final int menu_customization_tab_view = 2131428190;
		public static final int menu_fab = 2131428193;
		public static final int menu_fab_list_row = 2131428194;
		public static final int menu_rating = 2131428196;
		public static final int menu_row_separator = 2131428198;
		public static final int more_count_tag = 2131428201;
		/**
		 * Names containing "list" or "tile" are still single identifiers. Nothing here ties one
		 * field to another beyond the shared name part.
		 */
		public static final int mosaic_list_parent = 2131428202;
		public static final int mosaic_tile = 2131428203;
		public static final int my_account_page = 2131428204;
		public static final int network_state_item = 2131428208;
		public static final int new_address_item = 2131428209;
		public static final int new_menu_customisation = 2131428212;
		public static final int new_my_account_page = 2131428213;
		public static final int new_popular_cuisine_item = 2131428214;
		public static final int new_rating_layout = 2131428215;
		public static final int new_rating_view_layout = 2131428217;
		public static final int new_search_dish_item = 2131428219;
		public static final int new_search_dishes_view = 2131428220;
		public static final int new_search_layout = 2131428221;
		public static final int new_tag_row_item = 2131428222;
		public static final int new_trending_brand = 2131428223;
		public static final int new_zuk_button = 2131428224;
		public static final int nitro_guide_snippet = 2131428230;
		public static final int nitro_recylcerview_activity = 2131428233;
		public static final int nitro_restaurant_snippet = 2131428235;
		public static final int nitro_tab_view = 2131428237;
		public static final int nitro_tooltip = 2131428238;
		public static final int nitro_user_snippet = 2131428239;
		public static final int no_caps_round_rect_tag = 2131428240;
		public static final int notification_action = 2131428241;
		public static final int notification_action_tombstone = 2131428242;
		public static final int notification_media_action = 2131428245;
		public static final int notification_media_cancel_action = 2131428246;
		public static final int notification_template_big_media = 2131428247;
		public static final int notification_template_big_media_custom = 2131428248;
		public static final int notification_template_big_media_narrow = 2131428249;
		public static final int notification_template_big_media_narrow_custom = 2131428250;
		public static final int notification_template_custom_big = 2131428251;
		public static final int notification_template_icon_group = 2131428252;
		public static final int notification_template_lines_media = 2131428253;
		public static final int notification_template_media = 2131428254;
		public static final int notification_template_media_custom = 2131428255;
		public static final int notification_template_part_chronometer = 2131428256;
		public static final int notification_template_part_time = 2131428257;
		public static final int offer_card_layout = 2131428261;
		public static final int offer_card_renewal_layout = 2131428262;
		public static final int offer_layout = 2131428263;
		public static final int opening_hours_timing_layout = 2131428266;
		public static final int order_details_description_layout = 2131428267;
		public static final int order_details_layout = 2131428268;
		public static final int order_dish_image_layout = 2131428269;
		/**
		 * This block shares the "order" prefix, and its values run in steps of one from 2131428266
		 * to 2131428299. They stay independent constants, so the run gives no reason to compute
		 * them by offset.
		 */
		public static final int order_fragment_container = 2131428270;
		public static final int order_fragment_map = 2131428271;
		public static final int order_history_fragment_layout = 2131428272;
		public static final int order_info_view = 2131428273;
		public static final int order_page_header_layout = 2131428274;
		public static final int order_rating_layout = 2131428275;
		public static final int order_restaurant_header_layout = 2131428276;
		public static final int order_summary_activity_layout = 2131428277;
		public static final int order_summary_footer_layout = 2131428278;
		public static final int order_summary_layout = 2131428279;
		public static final int order_timeline_layout = 2131428280;
		/**
		 * The "_test" suffix is part of the name only. It is an ordinary constant, read and
		 * inlined like the rest.
		 */
		public static final int order_timeline_layout_test = 2131428281;
		public static final int ordering_action_bar = 2131428282;
		public static final int ordering_add_address_actionbar = 2131428283;
		public static final int ordering_add_new_address_headerview = 2131428284;
		public static final int ordering_add_user_address = 2131428285;
		public static final int ordering_address_location_list_snippet = 2131428286;
		public static final int ordering_address_selection = 2131428287;
		public static final int ordering_age_verification = 2131428288;
		public static final int ordering_banner_deal_cardview = 2131428289;
		public static final int ordering_banner_pager_item_cardview = 2131428290;
		public static final int ordering_blocker_fragment_layout = 2131428291;
		public static final int ordering_call_restaurant_item = 2131428292;
		public static final int ordering_cart_actionbar = 2131428293;
		public static final int ordering_cart_cost_info = 2131428294;
		public static final int ordering_cart_delivery_timeslots_layout = 2131428295;
		public static final int ordering_cart_fragment = 2131428296;
		public static final int ordering_cart_summary_snippet = 2131428297;
		public static final int ordering_chat_intiation_fragment = 2131428298;
		/**
		 * Last field of this run. Its value, 2131428299, is the largest in it, and the next run
		 * starts at 2131428300. The class has no static initializer or methods.
		 */
		public static final int ordering_comment_footer = 2131428299;
		/**
		 * The literal ranges of ViewIds and Layout2 do not overlap. The highest literal ViewIds
		 * value, 2131300879, is below the lowest Layout2 value, 2131427328. A literal drawn from
		 * either group therefore identifies its group by range alone.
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

	/**
	 * View ids. Names run in alphabetical order and values rise with them from ACTION_BUTTON to
	 * tv_field2; the ids from item_overlay to padded_view stand in ChatConfig.ViewIds. A second
	 * alphabetical block at the end holds literal ids up to toolbar_layout and R.id values after
	 * it.
	 */
	public static final class ViewIds {
		/**
		 * Names run in alphabetical order, and values rise by one per name, from 2131296256
		 * (ACTION_BUTTON, the lowest value in the class) to 2131296374. The span holds 119 numbers but
		 * only 109 constants. The ten unnamed values are 2131296262, 2131296294, 2131296312,
		 * 2131296320, 2131296329 to 2131296332, 2131296359 and 2131296364. Code that walks this span
		 * as a contiguous range will meet numbers with no name here.
		 */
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
		 * This is the widest gap in this run: the value jumps from 2131296328 to 2131296333,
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
		/**
		 * Each field set to a literal here is a compile-time constant. javac copies the value into
		 * every class that reads it, so a changed value only reaches callers that are recompiled. Such
		 * fields can also serve as switch case labels, because their values are constant and, rising
		 * strictly down the list, never repeat.
		 * Names run in plain ASCII order, so every name starting with an upper-case letter comes
		 * before every lower-case one. The values rise with that same order. Placing a new entry
		 * by name, with a value between its neighbours, keeps both sequences in step.
		 */
		public static final int NORMAL = 2131296375;
		public static final int NORMAL_TEXT_SIZE_SMALL = 2131296376;
		public static final int NO_CAPS_ROUND_RECT = 2131296377;
		public static final int NO_INTERNET_CASE = 2131296378;
		public static final int NUMBER = 2131296379;
		public static final int NUMBER_PASSWORD = 2131296380;
		public static final int ONE_SIDE_ROUNDED = 2131296381;
		public static final int OPTIONS = 2131296382;
		public static final int ORANGE = 2131296383;
		public static final int ORDER_ONLINE = 2131296384;
		public static final int ORDER_RES_HEADER = 2131296385;
		public static final int OVERLAY = 2131296386;
		public static final int PAGE_HEADING = 2131296387;
		public static final int PAGE_SUB_HEADING = 2131296388;
		public static final int PASSWORD = 2131296389;
		public static final int PERSON_NAME = 2131296390;
		public static final int PINK = 2131296391;
		public static final int PRIMARY = 2131296392;
		public static final int PRIMARY_SECTION_HEADING = 2131296393;
		public static final int PRIMARY_SIZE = 2131296394;
		public static final int RADIOBUTTON = 2131296395;
		public static final int RADIOBUTTON_COST = 2131296396;
		public static final int RECYCLER_VIEW_ITEM = 2131296397;
		public static final int RECYCLER_VIEW_ITEM_FILL = 2131296398;
		public static final int RED = 2131296399;
		public static final int REGULAR = 2131296400;
		public static final int REGULAR_SIXTEEN = 2131296401;
		public static final int REGULAR_TWENTY = 2131296402;
		public static final int RESTAURANT_BIG = 2131296403;
		public static final int RESTAURANT_NORMAL = 2131296404;
		public static final int RESTAURANT_SMALL = 2131296405;
		public static final int RES_HEADING = 2131296406;
		public static final int RES_PAGE_HEADER = 2131296407;
		public static final int RIGHT = 2131296408;
		public static final int SECTION_HEADER = 2131296409;
		public static final int SECTION_HEADING = 2131296410;
		public static final int SECTION_SUBHEADING = 2131296411;
		public static final int SECTION_SUB_HEADING_BLACK = 2131296412;
		public static final int SEMIBOLD = 2131296413;
		/**
		 * Values are not contiguous. SEMIBOLD is 2131296413 and this is 2131296415, so 2131296414
		 * has no name in this class. Neighbouring values therefore do not prove that two names are
		 * adjacent.
		 */
		public static final int SINGLE_TITLE_DUAL_ICON_ACTION = 2131296415;
		public static final int SINGLE_TITLE_ICON_ACTION = 2131296416;
		public static final int SINGLE_TITLE_NO_ACTION = 2131296417;
		public static final int SINGLE_TITLE_TEXT_ACTION = 2131296418;
		public static final int SIZE_TWELVE = 2131296419;
		public static final int SKIP_LOGIN_BUTTON = 2131296420;
		public static final int SMALL = 2131296421;
		public static final int SMALL_ACTION_BAR_BUTTON = 2131296422;
		public static final int SMALL_ACTION_TITLE = 2131296423;
		public static final int SMALL_TEXT_BUTTON = 2131296424;
		public static final int STANDARD = 2131296425;
		public static final int START = 2131296426;
		public static final int STRAIGHT = 2131296427;
		public static final int STRAIGHT_THICK = 2131296428;
		public static final int SUBMIT = 2131296429;
		public static final int SUBTEXT = 2131296430;
		public static final int SUBTEXT_LOWERCASE = 2131296431;
		/**
		 * Another gap: SUBTEXT_LOWERCASE is 2131296431 and this is 2131296437, leaving five values
		 * unnamed here.
		 */
		public static final int TAB_FONT_SELECTED_BUTTON = 2131296437;
		public static final int TAB_FONT_UNSELECTED_BUTTON = 2131296438;
		public static final int TAB_HEADING = 2131296439;
		public static final int TAG = 2131296440;
		public static final int TAG_BIG = 2131296441;
		public static final int TEXT_CAP_SENTENCES = 2131296442;
		public static final int TICK = 2131296443;
		public static final int TINIER = 2131296444;
		public static final int TINY = 2131296445;
		public static final int TITLE = 2131296446;
		public static final int TITLE_HEADING = 2131296447;
		public static final int TITLE_SUBHEADING = 2131296448;
		public static final int TOP = 2131296449;
		public static final int TWITTER = 2131296450;
		public static final int TWO_SIDE_ROUNDED = 2131296451;
		public static final int TYPE_CROSS = 2131296452;
		public static final int TYPE_LEFT_ARROW = 2131296453;
		public static final int TYPE_NO_CONTENT = 2131296454;
		public static final int TYPE_NO_ICON = 2131296455;
		public static final int TYPE_SOMETHING_WRONG = 2131296456;
		public static final int UNDERLINE = 2131296457;
		public static final int USER = 2131296458;
		public static final int USER_CIRCULAR = 2131296459;
		public static final int USER_SMALL = 2131296460;
		public static final int VEG = 2131296461;
		public static final int VERIFIED_BLUE = 2131296462;
		public static final int VERTICAL = 2131296463;
		public static final int VERTICAL_DOTTED = 2131296464;
		public static final int WEEK_BADGE = 2131296465;
		public static final int WEEK_BADGE_MICRO_MINI = 2131296466;
		public static final int WEEK_BADGE_SMALL = 2131296467;
		public static final int WHITE = 2131296468;
		public static final int YELLOW = 2131296469;
		/**
		 * ZImageView comes before ZOMATO_EXCLUSIVE because 'I' sorts before 'O'. Case of the later
		 * letters does not matter once an earlier letter differs.
		 */
		public static final int ZImageView = 2131296470;
		public static final int ZOMATO_EXCLUSIVE = 2131296471;
		/**
		 * This is the last upper-case-initial name, and 'Z' (90) sorts before 'a' (97). That is
		 * why the lower-case block starts right after it.
		 */
		public static final int ZUKButton = 2131296472;
		/**
		 * The values jump from 2131296472 to 2131296479 here. The lower-case block continues the
		 * same rising sequence rather than restarting.
		 */
		public static final int about_us_main = 2131296479;
		public static final int aboutus = 2131296484;
		public static final int acc_expiry = 2131296485;
		public static final int acc_name = 2131296486;
		public static final int acc_name_title = 2131296487;
		public static final int acc_number = 2131296488;
		public static final int acc_number_title = 2131296489;
		public static final int accepted_right = 2131296490;
		public static final int accessibility_hint = 2131296493;
		public static final int accessibility_role = 2131296494;
		public static final int account_notification_icon = 2131296495;
		public static final int account_page_actionbar = 2131296496;
		public static final int account_page_blank_view = 2131296497;
		public static final int account_page_item_action_container = 2131296498;
		public static final int account_page_item_action_rv = 2131296499;
		public static final int account_page_no_data_container = 2131296500;
		public static final int account_page_recyclerview = 2131296501;
		public static final int account_page_root = 2131296502;
		public static final int account_page_rv_header_image = 2131296503;
		public static final int account_page_rv_header_layout = 2131296504;
		public static final int account_page_user_image = 2131296505;
		public static final int account_page_user_name = 2131296506;
		public static final int action = 2131296507;
		public static final int action0 = 2131296508;
		public static final int actionButtonsContainer = 2131296509;
		/**
		 * '_' (95) sorts after upper-case letters such as 'B' (66) but before lower-case letters.
		 * So every actionX camel-case name comes before every action_ name, and action_1 and
		 * action_2 come before action_add because digits sort before letters.
		 */
		public static final int action_1 = 2131296515;
		public static final int action_2 = 2131296516;
		public static final int action_add = 2131296517;
		public static final int action_bar = 2131296518;
		public static final int action_bar_activity_content = 2131296519;
		public static final int action_bar_container = 2131296521;
		public static final int action_bar_root = 2131296522;
		public static final int action_bar_spinner = 2131296523;
		public static final int action_bar_subtitle = 2131296524;
		public static final int action_bar_title = 2131296525;
		public static final int action_button = 2131296526;
		public static final int action_button_container = 2131296527;
		public static final int action_button_layout = 2131296528;
		public static final int action_button_progress = 2131296529;
		public static final int action_button_text = 2131296531;
		public static final int action_buttons_container = 2131296532;
		public static final int action_container = 2131296534;
		public static final int action_context_bar = 2131296535;
		public static final int action_delete = 2131296536;
		public static final int action_delete_card = 2131296537;
		public static final int action_divider = 2131296538;
		public static final int action_edit = 2131296541;
		public static final int action_icon_progress = 2131296543;
		public static final int action_image = 2131296544;
		public static final int action_item = 2131296545;
		public static final int action_link_button = 2131296546;
		public static final int action_menu_divider = 2131296548;
		public static final int action_menu_presenter = 2131296549;
		public static final int action_mode_bar = 2131296550;
		public static final int action_mode_bar_stub = 2131296551;
		public static final int action_mode_close_button = 2131296552;
		public static final int action_one = 2131296554;
		public static final int action_recharge_wallet = 2131296555;
		public static final int action_remove_bank = 2131296556;
		public static final int action_remove_upi_option = 2131296557;
		public static final int action_remove_user_acc_detail = 2131296558;
		public static final int action_remove_wallet = 2131296559;
		public static final int action_rename_card = 2131296560;
		public static final int action_text = 2131296565;
		public static final int action_three = 2131296566;
		public static final int action_two = 2131296567;
		public static final int action_view = 2131296568;
		public static final int actionbar_action_text = 2131296570;
		public static final int actionbar_background = 2131296571;
		public static final int actionbar_cart_container = 2131296572;
		public static final int actionbar_order_count = 2131296573;
		public static final int actionbar_overlay = 2131296574;
		public static final int actionbar_title = 2131296576;
		public static final int actions = 2131296577;
		public static final int actions_container = 2131296578;
		public static final int actions_icon = 2131296579;
		public static final int active_offer_container = 2131296580;
		public static final int activity_chooser_view_content = 2131296582;
		public static final int activity_root = 2131296588;
		public static final int actual_cost = 2131296592;
		public static final int ad = 2131296594;
		public static final int add = 2131296596;
		public static final int add_address_button = 2131296599;
		public static final int add_address_button1 = 2131296600;
		public static final int add_address_container = 2131296601;
		public static final int add_address_education_snippet = 2131296602;
		public static final int add_address_icon = 2131296603;
		public static final int add_address_layout = 2131296604;
		public static final int add_address_subtitle = 2131296605;
		public static final int add_address_text = 2131296606;
		public static final int add_bank_add_acc_name = 2131296607;
		public static final int add_bank_add_acc_number = 2131296608;
		public static final int add_bank_add_button = 2131296609;
		public static final int add_bank_choose_bank = 2131296610;
		public static final int add_bank_overlay = 2131296611;
		public static final int add_bank_page_header = 2131296612;
		public static final int add_card_container = 2131296617;
		public static final int add_card_education_container = 2131296618;
		public static final int add_card_header = 2131296619;
		public static final int add_card_hint = 2131296620;
		public static final int add_card_icon = 2131296621;
		public static final int add_card_icon_text = 2131296622;
		public static final int add_card_text = 2131296623;
		public static final int add_card_toggle = 2131296624;
		public static final int add_card_warning = 2131296625;
		public static final int add_cards_header = 2131296626;
		public static final int add_comment_container = 2131296627;
		public static final int add_credit_card_layout = 2131296629;
		public static final int add_credit_card_subroot = 2131296630;
		public static final int add_credit_layout_header = 2131296631;
		public static final int add_item_layout = 2131296632;
		public static final int add_item_to_cart = 2131296633;
		public static final int add_item_to_cart_container = 2131296634;
		public static final int add_money_header = 2131296635;
		public static final int add_ons = 2131296636;
		public static final int add_photo_container = 2131296638;
		public static final int add_promo_header = 2131296643;
		public static final int add_promo_subcontainer = 2131296644;
		public static final int add_to_cart = 2131296647;
		public static final int add_user_progress_container = 2131296648;
		public static final int address = 2131296654;
		/**
		 * For the same reason, addressBookProgressBar, addressLayout and addressScrollView come
		 * before address_alias, even though the underscore names form the larger group.
		 */
		public static final int addressBookProgressBar = 2131296655;
		public static final int addressLayout = 2131296656;
		public static final int addressScrollView = 2131296657;
		public static final int address_alias = 2131296658;
		public static final int address_alias_label = 2131296659;
		public static final int address_book = 2131296660;
		public static final int address_book_container = 2131296661;
		public static final int address_book_icon = 2131296662;
		public static final int address_book_layout = 2131296663;
		public static final int address_change = 2131296664;
		public static final int address_city_field = 2131296666;
		public static final int address_city_label = 2131296667;
		public static final int address_city_suggestions = 2131296668;
		public static final int address_city_suggestions_list = 2131296669;
		public static final int address_container = 2131296670;
		public static final int address_correct_notify_text = 2131296671;
		public static final int address_description = 2131296672;
		public static final int address_distance = 2131296673;
		public static final int address_iconfont = 2131296674;
		public static final int address_incorrect_notify_text = 2131296675;
		public static final int address_item = 2131296676;
		public static final int address_label = 2131296677;
		public static final int address_layout = 2131296678;
		public static final int address_line_1 = 2131296679;
		public static final int address_locality_edittext_layout = 2131296680;
		public static final int address_locality_field = 2131296681;
		public static final int address_locality_label = 2131296682;
		public static final int address_locality_progressbar = 2131296683;
		public static final int address_location_suggestions = 2131296684;
		public static final int address_location_suggestions_list = 2131296685;
		public static final int address_map_image = 2131296686;
		public static final int address_min_order_text = 2131296687;
		public static final int address_selection_header = 2131296688;
		public static final int address_selector = 2131296689;
		public static final int address_seperator = 2131296690;
		public static final int address_snippet_parent = 2131296691;
		public static final int address_special_intructions_label = 2131296692;
		public static final int address_subtitle = 2131296693;
		public static final int address_subzone = 2131296694;
		public static final int address_subzone_container = 2131296695;
		public static final int address_subzone_delivers_message_container = 2131296696;
		public static final int address_subzone_error = 2131296697;
		public static final int address_subzone_not_delivers_message_container = 2131296698;
		public static final int address_subzone_subcontainer = 2131296699;
		public static final int address_subzone_text = 2131296700;
		public static final int address_text = 2131296701;
		public static final int address_title = 2131296702;
		public static final int address_wrong_text = 2131296703;
		public static final int addresses_container = 2131296704;
		public static final int addresses_container_scroll = 2131296705;
		public static final int addresses_seperator = 2131296706;
		public static final int adjust_height = 2131296707;
		public static final int adjust_width = 2131296708;
		public static final int age_verfication_scroll = 2131296715;
		public static final int album_name = 2131296725;
		public static final int album_photo_count = 2131296726;
		public static final int alertTitle = 2131296727;
		public static final int allBanksLayout = 2131296729;
		public static final int all_bank_container = 2131296730;
		public static final int all_bank_label = 2131296731;
		public static final int always = 2131296735;
		public static final int amount = 2131296736;
		public static final int amu_text = 2131296737;
		public static final int another_payment_button = 2131296738;
		public static final int apicall_progress_container = 2131296740;
		public static final int app_bar_layout = 2131296741;
		public static final int app_rating_details = 2131296742;
		public static final int app_rating_negative_button = 2131296743;
		public static final int app_rating_positive_button = 2131296744;
		public static final int app_rating_title = 2131296745;
		public static final int appbar = 2131296748;
		public static final int apply_button = 2131296751;
		public static final int apply_promo = 2131296752;
		public static final int apply_promo_container = 2131296753;
		public static final int arrow_down = 2131296755;
		public static final int arrow_up = 2131296756;
		public static final int ask_email_container = 2131296757;
		public static final int ask_if_delivered = 2131296758;
		public static final int async = 2131296759;
		public static final int attach_photo = 2131296760;
		public static final int auto = 2131296763;
		public static final int auto_apply_offer_text = 2131296764;
		public static final int auto_fit = 2131296765;
		public static final int av_from_code = 2131296767;
		public static final int b_primary = 2131296769;
		public static final int back_icon = 2131296770;
		public static final int background = 2131296772;
		public static final int backgroundImage = 2131296773;
		public static final int background_frame = 2131296774;
		public static final int background_image = 2131296775;
		public static final int balance_header = 2131296778;
		public static final int balance_title = 2131296779;
		public static final int bank_image = 2131296782;
		public static final int bank_name = 2131296784;
		public static final int bank_scroll_view = 2131296786;
		public static final int bank_selector = 2131296787;
		public static final int bank_separator = 2131296788;
		public static final int bannerLayout = 2131296789;
		public static final int bannerView = 2131296790;
		public static final int banner_content = 2131296792;
		public static final int banner_image = 2131296793;
		public static final int banner_image_container = 2131296794;
		public static final int banner_subtitle = 2131296795;
		public static final int banner_subtitle_invisible = 2131296796;
		public static final int banner_title = 2131296797;
		public static final int banner_title_invisible = 2131296798;
		public static final int banners_recycler_view_1 = 2131296799;
		public static final int banners_recycler_view_2 = 2131296800;
		public static final int barrier = 2131296801;
		public static final int barrier1 = 2131296802;
		public static final int barrier2 = 2131296803;
		public static final int barrier3 = 2131296804;
		public static final int barrier4 = 2131296805;
		public static final int barrier5 = 2131296806;
		public static final int barrierStepper = 2131296808;
		public static final int baseline = 2131296809;
		public static final int beginning = 2131296815;
		public static final int below_image_container = 2131296816;
		public static final int bill_amount_container = 2131296818;
		public static final int bill_summary_header = 2131296819;
		public static final int bill_summary_header_container = 2131296820;
		public static final int blank_view = 2131296821;
		public static final int block1 = 2131296822;
		public static final int block2 = 2131296823;
		public static final int block3 = 2131296824;
		public static final int block4 = 2131296825;
		public static final int block5 = 2131296826;
		public static final int blocker_container = 2131296827;
		public static final int blocker_text = 2131296828;
		public static final int blocking = 2131296829;
		public static final int blog_url = 2131296830;
		public static final int blog_url_container = 2131296831;
		public static final int body = 2131296834;
		public static final int bogo_bottom_seperator = 2131296835;
		public static final int bogo_education_text_layout = 2131296836;
		public static final int bogo_education_text_view = 2131296837;
		public static final int bogo_item_layout = 2131296838;
		public static final int bogo_offer_applied_text = 2131296839;
		public static final int bogo_tag = 2131296840;
		public static final int bogo_top_seperator = 2131296841;
		/**
		 * The values pick up at 2131296865, well past bogo_top_seperator at 2131296841. Anything
		 * relying on a fixed step between consecutive names would fail across this stretch.
		 */
		public static final int both = 2131296865;
		public static final int bottom = 2131296866;
		public static final int bottomSeparator = 2131296868;
		public static final int bottom_house_sheet_cart = 2131296878;
		public static final int bottom_left_text = 2131296880;
		public static final int bottom_left_text_layout = 2131296881;
		public static final int bottom_left_top_text = 2131296882;
		public static final int bottom_line = 2131296883;
		public static final int bottom_promo_layout = 2131296886;
		public static final int bottom_right_text = 2131296887;
		public static final int bottom_separator = 2131296888;
		public static final int bottom_sheet_house = 2131296891;
		public static final int branding_text = 2131296906;
		public static final int broad_separator = 2131296907;
		public static final int browser_actions_header_text = 2131296908;
		public static final int browser_actions_menu_item_icon = 2131296909;
		public static final int browser_actions_menu_item_text = 2131296910;
		public static final int browser_actions_menu_items = 2131296911;
		public static final int browser_actions_menu_view = 2131296912;
		public static final int bt_cart_next = 2131296914;
		public static final int bt_menu = 2131296915;
		public static final int bt_rate_delivery_experience = 2131296916;
		public static final int bt_restaurant_call = 2131296917;
		public static final int bt_title = 2131296919;
		public static final int btn_call_restaurant = 2131296922;
		public static final int btn_cancel = 2131296923;
		public static final int btn_change_address_subzone = 2131296924;
		public static final int btn_chat_with_us = 2131296925;
		public static final int btn_chat_with_us_single = 2131296926;
		public static final int btn_done = 2131296928;
		public static final int btn_feedback_1 = 2131296929;
		public static final int btn_feedback_2 = 2131296930;
		public static final int btn_feedback_3 = 2131296931;
		public static final int btn_feedback_4 = 2131296932;
		public static final int btn_feedback_5 = 2131296933;
		public static final int btn_feedback_6 = 2131296934;
		public static final int btn_nickname_address_home = 2131296936;
		public static final int btn_nickname_address_other = 2131296937;
		public static final int btn_nickname_address_work = 2131296938;
		public static final int btn_proceed = 2131296939;
		public static final int btn_rating_submit = 2131296940;
		public static final int btn_view_order_details = 2131296942;
		public static final int button = 2131296946;
		public static final int buttonPanel = 2131296947;
		public static final int button_add = 2131296948;
		public static final int button_add_address = 2131296949;
		public static final int button_add_new = 2131296950;
		public static final int button_apply_filters = 2131296951;
		public static final int button_done = 2131296953;
		public static final int button_pay = 2131296957;
		public static final int button_preview = 2131296958;
		public static final int button_progress = 2131296959;
		public static final int button_remove = 2131296960;
		public static final int button_reset = 2131296961;
		public static final int button_save_address = 2131296962;
		public static final int button_submit = 2131296964;
		public static final int button_text = 2131296966;
		public static final int button_textview = 2131296967;
		public static final int buttons_container = 2131296968;
		public static final int buy_treats_recycler_view = 2131296969;
		public static final int callLayout = 2131296973;
		public static final int call_button = 2131296974;
		public static final int call_details = 2131296976;
		public static final int call_restaurant_container = 2131296979;
		public static final int call_restaurant_header = 2131296980;
		public static final int call_restaurant_icon = 2131296981;
		public static final int call_restaurant_number = 2131296982;
		public static final int cam_icon = 2131296986;
		public static final int camera_button = 2131296987;
		public static final int camera_overlay_rectangle = 2131296988;
		public static final int camera_preview = 2131296989;
		public static final int cancel_action = 2131296991;
		public static final int cancel_add_credit = 2131296992;
		public static final int cancel_group_selection = 2131296994;
		public static final int cancel_info = 2131296995;
		public static final int cancel_item_selection = 2131296996;
		public static final int cancel_progress_cancel_button = 2131296997;
		public static final int cancel_progress_container = 2131296998;
		public static final int cancel_progress_view = 2131296999;
		public static final int cancel_promo = 2131297000;
		public static final int caption = 2131297001;
		public static final int cardDetailLayout = 2131297004;
		public static final int cardLayout = 2131297005;
		public static final int card_change = 2131297006;
		public static final int card_coming_soon = 2131297007;
		public static final int card_container = 2131297008;
		public static final int card_cvv_data_container = 2131297009;
		public static final int card_cvv_enter_cvv = 2131297010;
		public static final int card_cvv_header = 2131297011;
		public static final int card_cvv_page_desc = 2131297012;
		public static final int card_cvv_submit = 2131297013;
		public static final int card_education_text_view = 2131297014;
		public static final int card_image = 2131297015;
		public static final int card_label = 2131297016;
		public static final int card_label_no_cards = 2131297017;
		public static final int card_name = 2131297018;
		/**
		 * The largest value in this run, 2131297019, is still below Integer.MAX_VALUE (2147483647),
		 * so every constant fits in int without a long suffix. The margin is about sixteen million,
		 * so arithmetic that adds to these values, rather than only comparing them, should keep
		 * that limit in mind.
		 */
		public static final int card_number = 2131297019;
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
		 * This is the last and largest value in this run, 2131297695. A new entry that sorts
		 * after this name and keeps the ascending order needs a number above it.
		 */
		public static final int edit_text_cvv = 2131297695;
		/**
		 * Names run in byte (ASCII) order: digits sort before capitals, and capitals before the
		 * underscore. So "icon_dot1" precedes "icon_dot_2", "homeAsUp" precedes "home_container", and
		 * "image5" precedes "imageRadiusContainer", which precedes "image_container". Values strictly
		 * increase down the list, so no two assigned values are equal. A new entry should go where its
		 * name sorts and take a value between its neighbours' values, or the increasing order breaks.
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
		 * − 2131297696 + 1 = 867 values against 465 constants, counting fragment_container and
		 * gateway_failure, which are declared in the last block. Neither an entry's position nor
		 * the number of entries can be worked out from the values.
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
		 * This is the widest gap in this run: 2131298037 − 2131297960 = 77, so 76 values between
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
		/**
		 * Every member from here to savings_text is a static final int initialised with a literal,
		 * so it is a compile-time
		 * constant and javac copies the value into each class that reads it. Changing a number here
		 * has no effect on callers that are not recompiled, and these constants may be used as case
		 * labels in a switch. page_header_image (2131299338), page_subtitle_text and
		 * page_title_text are declared in the last block of this class.
		 * Values follow the standard 0xPPTTEEEE resource id layout. For example,
		 * 2131299339 is 0x7F090C0B: package byte 0x7F, type byte 0x09 and entry 0x0C0B. Every
		 * literal value in this class shares the 0x7F09 prefix, so a replacement value must keep
		 * it to stay in the same id space.
		 */
		public static final int page_header_layout = 2131299339;

		/**
		 * The values are not consecutive: 2131299340 here is followed by 2131299342 on the next
		 * entry. An id therefore cannot be derived from a neighbour by adding an offset; each one
		 * has to be read from its own constant.
		 */
		public static final int page_header_subtitle = 2131299340;

		public static final int page_header_title = 2131299342;

		public static final int page_header_title_container = 2131299343;

		public static final int page_subtitle = 2131299344;

		public static final int page_title = 2131299346;

		public static final int parallax = 2131299348;

		public static final int parent = 2131299349;

		public static final int parentLayout = 2131299350;

		public static final int parentPanel = 2131299351;

		public static final int parentScroll = 2131299352;

		public static final int parent_layout = 2131299354;

		public static final int parent_matrix = 2131299355;

		public static final int parkingImage = 2131299357;

		public static final int parkingLayout = 2131299358;

		public static final int partner_layout = 2131299359;

		public static final int partner_text_layout = 2131299361;

		public static final int pay_amount_text = 2131299364;

		public static final int payment_and_place_order_container = 2131299365;

		public static final int payment_change_button = 2131299366;

		public static final int payment_container = 2131299367;

		public static final int payment_detail_fragment_container = 2131299368;

		public static final int payment_detail_progress_container = 2131299369;

		public static final int payment_details_root = 2131299370;

		public static final int payment_gateway_failure_toolbar = 2131299371;

		public static final int payment_gateway_failure_view_container = 2131299372;

		public static final int payment_image = 2131299373;

		public static final int payment_info = 2131299374;

		public static final int payment_method = 2131299375;

		public static final int payment_method_recycler_view = 2131299376;

		public static final int payment_mode_container = 2131299377;

		public static final int payment_mode_separator = 2131299378;

		public static final int payment_mode_text = 2131299379;

		public static final int payment_option_header = 2131299380;

		public static final int payment_options_subcontainer = 2131299382;

		public static final int payment_ripple = 2131299383;

		public static final int payment_root = 2131299384;

		public static final int payment_snippet_container = 2131299385;

		public static final int payment_states_container = 2131299386;

		public static final int payment_subtitle = 2131299387;

		public static final int payment_title = 2131299388;

		public static final int payment_title_layout = 2131299389;

		public static final int payment_type_cash_message = 2131299390;

		public static final int pb_aerobar = 2131299391;

		public static final int percent = 2131299392;

		public static final int personal_detail_section_header = 2131299393;

		public static final int phone = 2131299397;

		public static final int phone_change = 2131299398;

		public static final int phone_country_code = 2131299400;

		public static final int phone_icon = 2131299401;

		public static final int phone_number = 2131299404;

		public static final int phone_number_container = 2131299406;

		/**
		 * Entries are kept in ASCII order of their names, and the values rise in the same
		 * order. photoCountContainer (2131299408) comes before photo_actions_comment (2131299412)
		 * because 'C' (0x43) sorts before '_' (0x5F). Mixed-case and underscore names therefore
		 * interleave in that order rather than alphabetically.
		 */
		public static final int photoCountContainer = 2131299408;

		public static final int photo_actions_comment = 2131299412;

		public static final int photo_actions_comments = 2131299413;

		public static final int photo_actions_like = 2131299414;

		public static final int photo_actions_likes = 2131299415;

		public static final int photo_actions_share = 2131299416;

		public static final int photo_count = 2131299418;

		public static final int photo_details_empty_icon = 2131299419;

		public static final int photo_details_empty_text = 2131299420;

		public static final int photo_details_full_progress_bar = 2131299421;

		public static final int photo_details_full_progress_bar_container = 2131299422;

		public static final int photo_details_header = 2131299423;

		public static final int photo_details_header_icon_container = 2131299424;

		public static final int photo_details_image_info = 2131299425;

		public static final int photo_details_image_view = 2131299426;

		public static final int photo_details_left_icon = 2131299427;

		public static final int photo_details_no_content_view = 2131299428;

		public static final int photo_details_no_data_container = 2131299429;

		public static final int photo_details_no_internet_retry = 2131299430;

		public static final int photo_details_progress_bar = 2131299431;

		public static final int photo_details_progress_bar_container = 2131299432;

		public static final int photo_details_root = 2131299433;

		public static final int photo_details_uploader_image = 2131299434;

		public static final int photo_details_verified_user_icon = 2131299435;

		public static final int photo_details_view_pager = 2131299436;

		public static final int photo_grid_row = 2131299439;

		public static final int photo_recylerview = 2131299446;

		public static final int photos_count = 2131299451;

		public static final int photos_layout = 2131299456;

		public static final int photos_page_header = 2131299457;

		public static final int pick_up_container = 2131299461;

		public static final int pick_up_selector = 2131299462;

		public static final int pick_up_text = 2131299463;

		public static final int pickup_details = 2131299465;

		public static final int pickup_details_container = 2131299466;

		public static final int pickup_distance = 2131299467;

		public static final int pickup_distance_container = 2131299468;

		public static final int pickup_distance_icon_font = 2131299469;

		public static final int pickup_header = 2131299470;

		public static final int pickup_mode = 2131299471;

		public static final int pickup_time = 2131299472;

		public static final int pickup_time_container = 2131299473;

		public static final int pickup_time_font = 2131299474;

		public static final int pickup_time_icon_font = 2131299475;

		public static final int piggy_balance = 2131299476;

		public static final int piggy_balance_info = 2131299477;

		public static final int piggy_first_separator = 2131299479;

		public static final int piggy_image = 2131299480;

		public static final int piggy_partners = 2131299481;

		public static final int piggy_partners_description = 2131299482;

		public static final int piggy_partners_info = 2131299483;

		public static final int piggy_partners_photo = 2131299484;

		public static final int piggy_promocode_text = 2131299485;

		public static final int piggy_second_separator = 2131299486;

		public static final int piggy_share_subtitle = 2131299487;

		public static final int piggy_share_title = 2131299488;

		public static final int piggy_top_row_container = 2131299489;

		public static final int piggy_top_row_image = 2131299490;

		public static final int piggy_top_row_text = 2131299491;

		public static final int pin = 2131299492;

		public static final int pin_map_address = 2131299493;

		public static final int pin_map_address_alias = 2131299494;

		public static final int pin_map_data_container = 2131299495;

		public static final int pin_map_layout = 2131299496;

		public static final int pin_map_map_desc = 2131299497;

		public static final int pin_map_map_desc_container = 2131299498;

		public static final int pin_map_no_data_container = 2131299499;

		public static final int pin_map_page_desc = 2131299500;

		public static final int pin_map_page_heading = 2131299501;

		public static final int pin_map_pin = 2131299502;

		public static final int pin_map_save = 2131299503;

		public static final int place_order_container = 2131299512;

		public static final int plain = 2131299513;

		public static final int player = 2131299522;

		public static final int playerView = 2131299523;

		public static final int plus = 2131299524;

		public static final int popularBanksLayout = 2131299532;

		public static final int popular_bank_container = 2131299533;

		public static final int popular_bank_label = 2131299534;

		public static final int popular_cuisines_container = 2131299535;

		public static final int popup_button = 2131299536;

		public static final int popup_dummy_container = 2131299537;

		public static final int popup_header = 2131299538;

		public static final int popup_image = 2131299539;

		public static final int popup_text = 2131299541;

		/**
		 * The three popup_toolbar ids (2131299542 to 2131299544), which sort between popup_text and
		 * positive_button, are declared in the last block of this class.
		 */
		public static final int positive_button = 2131299545;

		public static final int positive_textview = 2131299546;

		/**
		 * postCommentTextView and postLayout sort after positive_textview because 'C' and 'L'
		 * follow 'i' only when compared as the fifth character after "pos". The rule is plain
		 * character-by-character ASCII comparison.
		 */
		public static final int postCommentTextView = 2131299549;

		public static final int postLayout = 2131299550;

		public static final int pre_acceptance_container = 2131299555;

		public static final int pre_acceptance_inner_container = 2131299556;

		public static final int pre_address_message_tv = 2131299557;

		public static final int pre_order_header_image = 2131299558;

		public static final int pre_order_items_container = 2131299559;

		public static final int pre_orders_header = 2131299560;

		public static final int preorder_timeslots_container = 2131299562;

		public static final int preorders_layout = 2131299563;

		public static final int prev_ratings_layout = 2131299564;

		public static final int prev_ratings_list = 2131299565;

		public static final int prev_ratings_seperator = 2131299566;

		public static final int preview_separator = 2131299567;

		public static final int price = 2131299568;

		public static final int proceed = 2131299572;

		public static final int proceedIconView = 2131299574;

		public static final int proceedTextView = 2131299575;

		public static final int proceed_button = 2131299576;

		public static final int proceed_button_progress = 2131299577;

		public static final int proceed_button_text = 2131299578;

		public static final int proceed_container = 2131299579;

		public static final int proceed_icon = 2131299580;

		public static final int product_name = 2131299581;

		public static final int progress = 2131299585;

		/**
		 * progressBar, progress_bar, progressview and progress_view are four separate ids with
		 * different values. Choosing the wrong spelling resolves to a different view or to none,
		 * and the compiler will not catch it because all four are valid ints.
		 */
		public static final int progressBar = 2131299586;

		public static final int progress_bar = 2131299588;

		public static final int progress_bar_container = 2131299589;

		public static final int progress_bar_layout = 2131299591;

		public static final int progress_bar_parent = 2131299592;

		public static final int progress_bar_restaurant_header_pager_item = 2131299593;

		public static final int progress_circular = 2131299594;

		public static final int progress_container = 2131299595;

		public static final int progress_footer_view = 2131299597;

		public static final int progress_horizontal = 2131299598;

		public static final int progress_layout = 2131299599;

		public static final int progress_loader = 2131299600;

		public static final int progress_view = 2131299602;

		public static final int progress_view_filters = 2131299603;

		public static final int progress_view_frame_layout = 2131299604;

		public static final int progressview = 2131299606;

		public static final int promo_container = 2131299609;

		public static final int promo_container_view = 2131299610;

		public static final int promo_description = 2131299612;

		public static final int promo_disabled_container = 2131299613;

		public static final int promo_edit_text = 2131299615;

		public static final int promo_failure_message = 2131299616;

		public static final int promo_failure_message_container = 2131299617;

		public static final int promo_group = 2131299618;

		public static final int promo_header = 2131299619;

		public static final int promo_recycler_view = 2131299621;

		public static final int promo_text = 2131299622;

		public static final int promo_use_code_text = 2131299623;

		public static final int promocode_desc_container = 2131299625;

		public static final int promocode_text = 2131299626;

		public static final int promocode_text_container = 2131299627;

		public static final int prompt_rating_bar = 2131299631;

		public static final int pure_veg_container = 2131299634;

		public static final int pv_subtotal = 2131299636;

		/**
		 * qr_image, qr_subtitle and qr_title (2131299637 to 2131299639) are declared in the last
		 * block of this class.
		 */
		public static final int question_text = 2131299640;

		public static final int question_view_parent = 2131299641;

		public static final int quick_filter = 2131299642;

		public static final int quick_filter_restaurant_list = 2131299643;

		public static final int quick_filter_restaurant_list_layout = 2131299644;

		/**
		 * radio, radio_button and radiobutton are distinct ids; the same spelling caution as the
		 * progress group applies.
		 */
		public static final int radio = 2131299668;

		public static final int radio_button = 2131299669;

		public static final int radio_group = 2131299670;

		public static final int radiobutton = 2131299671;

		public static final int railItem1 = 2131299672;

		public static final int railItem2 = 2131299673;

		public static final int railItem3 = 2131299674;

		public static final int rate = 2131299682;

		public static final int rated_view = 2131299683;

		public static final int rating = 2131299684;

		public static final int rating_and_tag_layout = 2131299689;

		public static final int rating_block = 2131299690;

		public static final int rating_chunk_1 = 2131299691;

		public static final int rating_chunk_2 = 2131299692;

		public static final int rating_chunk_3 = 2131299693;

		public static final int rating_chunk_4 = 2131299694;

		public static final int rating_chunk_5 = 2131299695;

		public static final int rating_container = 2131299696;

		public static final int rating_details_ll = 2131299697;

		public static final int rating_layout = 2131299700;

		public static final int rating_low_feedback_container = 2131299701;

		public static final int rating_primary_1 = 2131299702;

		public static final int rating_primary_2 = 2131299703;

		public static final int rating_primary_3 = 2131299704;

		public static final int rating_primary_4 = 2131299705;

		public static final int rating_primary_5 = 2131299706;

		public static final int rating_secondary_1 = 2131299708;

		public static final int rating_secondary_2 = 2131299709;

		public static final int rating_secondary_3 = 2131299710;

		public static final int rating_secondary_4 = 2131299711;

		public static final int rating_secondary_5 = 2131299712;

		public static final int rating_tag = 2131299715;

		public static final int rating_text = 2131299716;

		public static final int rating_view = 2131299718;

		public static final int react_test_id = 2131299719;

		public static final int recharge_wallet = 2131299723;

		public static final int recharge_wallet_separator = 2131299724;

		public static final int rectangle = 2131299732;

		public static final int rectangle1 = 2131299733;

		public static final int rectangle2 = 2131299734;

		/**
		 * recycleView, recyclerView and recycler_view differ only in spelling but hold three
		 * different ids. rv and recyler_view_order_tabs are further separate entries, not aliases
		 * of these.
		 */
		public static final int recycleView = 2131299735;

		public static final int recyclerView = 2131299736;

		public static final int recycler_view = 2131299737;

		public static final int recyler_view_order_tabs = 2131299739;

		public static final int red_description_text = 2131299754;

		public static final int red_image_container = 2131299756;

		public static final int red_imageview = 2131299758;

		public static final int red_layout = 2131299761;

		public static final int red_main_container = 2131299762;

		public static final int red_proceed_icon = 2131299767;

		public static final int red_title_text = 2131299772;

		public static final int referral_container = 2131299782;

		public static final int referral_detail_message = 2131299783;

		public static final int referral_dialog_root = 2131299784;

		public static final int referral_new = 2131299785;

		public static final int referral_no_data = 2131299786;

		public static final int referral_progress_container = 2131299787;

		public static final int refresh_button = 2131299788;

		public static final int refund_amount_text = 2131299789;

		public static final int refund_credits_option_button = 2131299790;

		public static final int refund_image = 2131299791;

		public static final int refund_on_card_button = 2131299792;

		public static final int refund_on_card_subtitle = 2131299793;

		public static final int refund_status = 2131299794;

		public static final int refund_status_container = 2131299795;

		public static final int refund_status_description = 2131299796;

		public static final int refund_status_text_separator = 2131299797;

		public static final int refund_subtitle = 2131299798;

		public static final int refund_title = 2131299799;

		public static final int refund_via_choosen_payment_option_button = 2131299800;

		public static final int refunded_credits_text_message = 2131299801;

		public static final int reject_screen_container = 2131299802;

		public static final int reject_seperator = 2131299803;

		public static final int rejected_message_consolation = 2131299804;

		public static final int rejected_message_textview = 2131299805;

		public static final int rejected_order_image = 2131299806;

		public static final int rejected_order_legend = 2131299807;

		public static final int relativeLayout = 2131299808;

		public static final int renewal_card_root = 2131299810;

		public static final int reorder_button = 2131299811;

		public static final int reorder_button_progress = 2131299812;

		public static final int reorder_button_text = 2131299813;

		public static final int repeat_last = 2131299814;

		public static final int repeat_order_button = 2131299815;

		public static final int repeat_order_container = 2131299816;

		/**
		 * resClosedTextView (2131299822) and res_closed_textview (2131299826) are two different
		 * ids for similarly named views. The camel-case form sorts first only because 'C' precedes
		 * '_' in ASCII.
		 */
		public static final int resClosedTextView = 2131299822;

		public static final int res_address_text = 2131299825;

		public static final int res_closed_textview = 2131299826;

		public static final int res_featured_image = 2131299829;

		public static final int res_image = 2131299830;

		public static final int res_info_seperator = 2131299832;

		public static final int res_name = 2131299835;

		public static final int res_name_and_cuisines_container = 2131299836;

		public static final int res_name_invisible = 2131299837;

		public static final int res_sep = 2131299839;

		public static final int res_snippet_order_menu_header = 2131299841;

		public static final int reset_button = 2131299844;

		public static final int reset_container = 2131299845;

		public static final int reslist_layout = 2131299847;

		public static final int response_item_edit_text = 2131299848;

		public static final int rest_address_map = 2131299849;

		public static final int rest_address_map_container = 2131299850;

		public static final int rest_image = 2131299864;

		public static final int restart = 2131299872;

		public static final int restaurantSnippet = 2131299875;

		public static final int restaurant_address = 2131299876;

		public static final int restaurant_cuisines = 2131299879;

		public static final int restaurant_detail_header = 2131299880;

		public static final int restaurant_details = 2131299881;

		public static final int restaurant_does_not_deliver_message_tv = 2131299884;

		public static final int restaurant_estimated_delivery_or_pickup_time = 2131299885;

		public static final int restaurant_estimated_time_icon = 2131299886;

		public static final int restaurant_image = 2131299888;

		public static final int restaurant_image_container = 2131299890;

		public static final int restaurant_image_progress_bar = 2131299891;

		public static final int restaurant_image_view = 2131299892;

		public static final int restaurant_info_container = 2131299895;

		public static final int restaurant_list = 2131299897;

		public static final int restaurant_list_layout = 2131299898;

		public static final int restaurant_locality = 2131299899;

		public static final int restaurant_min_order = 2131299901;

		public static final int restaurant_name = 2131299902;

		public static final int restaurant_overlay_layout = 2131299907;

		public static final int restaurant_photo_mask = 2131299908;

		public static final int restaurant_rating = 2131299913;

		public static final int restaurant_selection_edit_text = 2131299920;

		public static final int restaurant_selection_search_icon = 2131299921;

		public static final int restaurant_snippet = 2131299923;

		public static final int restaurant_snippet_address = 2131299924;

		public static final int restaurant_snippet_iconfont_right = 2131299926;

		public static final int restaurant_snippet_image = 2131299927;

		public static final int restaurant_snippet_name = 2131299928;

		public static final int restaurant_snippet_rating = 2131299929;

		public static final int restaurant_snippet_root = 2131299931;

		public static final int restaurant_thumb_image = 2131299934;

		public static final int restaurant_total_amount_container = 2131299937;

		public static final int restaurant_total_amount_separator = 2131299938;

		public static final int restaurants_button = 2131299940;

		public static final int restaurants_header = 2131299941;

		public static final int restaurants_message = 2131299942;

		public static final int restaurants_message_subtext = 2131299943;

		public static final int results_container = 2131299944;

		/**
		 * retry_button (2131299946), beside retry_container, is declared in the last block of this
		 * class.
		 */
		public static final int retry_container = 2131299947;

		public static final int reveal_child = 2131299949;

		public static final int reverse = 2131299951;

		public static final int review_details_snippet = 2131299961;

		public static final int review_follow_button = 2131299964;

		public static final int review_impression_count = 2131299978;

		public static final int review_impressions_container = 2131299979;

		public static final int review_photos = 2131299981;

		public static final int review_section_root = 2131299983;

		public static final int review_snippet = 2131299984;

		public static final int review_snippet_review_text = 2131299985;

		public static final int review_snippet_review_time = 2131299986;

		public static final int review_tabs = 2131299988;

		public static final int review_text = 2131299989;

		public static final int review_text_layout = 2131299990;

		public static final int review_text_snippet = 2131299991;

		public static final int review_with_user = 2131299992;

		public static final int reviewsText = 2131299993;

		public static final int reviews_count = 2131299994;

		/**
		 * reviews_photos_layout crosses into 2131300000, but its prefix is still 0x7F09. The
		 * decimal rollover does not mark any boundary between resource types.
		 */
		public static final int reviews_layout = 2131299996;

		public static final int reviews_list = 2131299997;

		public static final int reviews_photos_layout = 2131300000;

		public static final int rfc822 = 2131300007;

		public static final int rider_call_button = 2131300008;

		public static final int rider_details = 2131300009;

		public static final int rider_image_rating = 2131300010;

		public static final int rider_info_container = 2131300011;

		public static final int rider_rating = 2131300012;

		public static final int rider_tip = 2131300013;

		public static final int rider_tip_given_text = 2131300014;

		public static final int right = 2131300015;

		public static final int rightText = 2131300017;

		public static final int right_arrow_icon = 2131300018;

		public static final int right_barrier = 2131300019;

		public static final int right_container = 2131300020;

		public static final int right_icon = 2131300021;

		public static final int right_icon_layout = 2131300022;

		public static final int right_iconfont = 2131300023;

		public static final int right_side = 2131300024;

		public static final int right_title = 2131300027;

		public static final int ripple_background = 2131300029;

		public static final int ripple_layout = 2131300030;

		public static final int rn_frame_file = 2131300032;

		public static final int rn_frame_method = 2131300033;

		public static final int rn_redbox_copy_button = 2131300034;

		public static final int rn_redbox_dismiss_button = 2131300035;

		public static final int rn_redbox_line_separator = 2131300036;

		public static final int rn_redbox_loading_indicator = 2131300037;

		public static final int rn_redbox_reload_button = 2131300038;

		public static final int rn_redbox_report_button = 2131300039;

		public static final int rn_redbox_report_label = 2131300040;

		public static final int rn_redbox_stack = 2131300041;

		/**
		 * root, root_container, root_frame_layout and the other root_* constants are independent
		 * ids. A lookup on one says nothing about whether another exists in the same layout.
		 */
		public static final int root = 2131300042;

		public static final int root_cart_activity = 2131300044;

		public static final int root_container = 2131300045;

		public static final int root_frame_layout = 2131300049;

		public static final int root_menu_item = 2131300051;

		public static final int root_nocontent = 2131300052;

		public static final int root_page_header = 2131300053;

		public static final int root_progressview = 2131300054;

		public static final int root_recyclerview = 2131300055;

		public static final int root_scroll_inner_container = 2131300056;

		public static final int root_scroll_view = 2131300057;

		public static final int root_scrollview = 2131300058;

		public static final int root_showcase_layout = 2131300059;

		public static final int root_zfab_sections = 2131300060;

		/**
		 * row and row_reverse sit among view ids but are ordinary constants here like the rest.
		 * They are looked up by value exactly as the layout ids are, with no special handling in
		 * this class.
		 */
		public static final int row = 2131300063;

		public static final int row_reverse = 2131300065;

		public static final int row_sub_title1 = 2131300067;

		public static final int row_sub_title2 = 2131300068;

		public static final int row_sub_title3 = 2131300069;

		public static final int row_title1 = 2131300070;

		public static final int row_title2 = 2131300071;

		public static final int row_title3 = 2131300072;

		public static final int row_title4 = 2131300073;

		public static final int runnr_delivery_rating = 2131300075;

		public static final int rv = 2131300076;

		public static final int rv_cart = 2131300079;

		public static final int rv_chain_outlets = 2131300080;

		public static final int rv_cities = 2131300081;

		public static final int rv_combo = 2131300082;

		public static final int rv_country = 2131300083;

		public static final int rv_cuisines = 2131300084;

		public static final int rv_favourite = 2131300086;

		public static final int rv_filters = 2131300087;

		public static final int rv_home = 2131300089;

		public static final int rv_info_banners = 2131300090;

		public static final int rv_localities = 2131300092;

		public static final int rv_location_selection = 2131300093;

		public static final int rv_menu_search = 2131300094;

		public static final int rv_notifications = 2131300096;

		public static final int rv_order_menu = 2131300097;

		public static final int rv_timeslots = 2131300099;

		public static final int satellite = 2131300100;

		public static final int save_btn = 2131300101;

		public static final int save_card_layout = 2131300102;

		public static final int save_image_matrix = 2131300104;

		public static final int save_non_transition_alpha = 2131300105;

		public static final int save_scale_type = 2131300106;

		public static final int saved_cart_bottom_separator = 2131300107;

		public static final int saved_cart_header = 2131300108;

		public static final int saved_cart_header_container = 2131300109;

		public static final int saved_cart_layout = 2131300110;

		public static final int saving_text = 2131300117;

		/**
		 * This is the highest value in this run, 2131300118 = 0x7F090F16, still under the same
		 * 0x7F09 prefix as the first entry of the run. An entry added after it in name order should
		 * keep a value above it so the ascending order holds.
		 */
		public static final int savings_text = 2131300118;

		/**
		 * Every final field here has a constant initializer, so javac copies the number into each
		 * class that uses it. Changing a value therefore has no effect until those classes are
		 * recompiled too. Within this run the values strictly increase in declaration order.
		 * That order is case-sensitive ASCII order of the names: scratchView comes before
		 * scratch_card because 'V' sorts before '_'. The values must stay unique, or two names
		 * would resolve to the same view. Each value is positive and below Integer.MAX_VALUE
		 * (2147483647), so comparing or sorting them as signed ints keeps declaration order.
		 */
		public static final int scratchView = 2131300120;
		public static final int scratch_card = 2131300121;
		public static final int screen = 2131300122;
		public static final int scroll = 2131300123;
		public static final int scrollIndicatorDown = 2131300124;
		public static final int scrollIndicatorUp = 2131300125;
		/**
		 * scrollView (2131300126) and scroll_view (2131300128) differ only in spelling, but they
		 * are different IDs. The same holds for scroll and scrollable.
		 */
		public static final int scrollView = 2131300126;
		public static final int scroll_container = 2131300127;
		public static final int scroll_view = 2131300128;
		public static final int scroll_view_inner_container = 2131300129;
		/**
		 * The numbering is not contiguous. scroll_view_inner_container is 2131300129 and
		 * scrollable is 2131300131, so nothing here is 2131300130. Adding 1 to an ID does not
		 * reliably give the next declared ID.
		 */
		public static final int scrollable = 2131300131;
		public static final int search = 2131300132;
		public static final int searchBarProgressLayout = 2131300133;
		public static final int searchButton = 2131300134;
		/**
		 * searchEditText, search_edit_text and search_et are three distinct IDs: 2131300135,
		 * 2131300147 and 2131300149. A layout and the code looking it up must use the same one.
		 */
		public static final int searchEditText = 2131300135;
		public static final int searchProgressBar = 2131300136;
		public static final int search_badge = 2131300137;
		public static final int search_bar = 2131300138;
		public static final int search_bar_and_cuisines_layout = 2131300139;
		public static final int search_base_container = 2131300140;
		public static final int search_base_top_separator = 2131300141;
		public static final int search_button = 2131300142;
		public static final int search_close_btn = 2131300144;
		public static final int search_edit_frame = 2131300146;
		public static final int search_edit_text = 2131300147;
		public static final int search_edit_text_container = 2131300148;
		public static final int search_et = 2131300149;
		public static final int search_filters_header_container = 2131300152;
		public static final int search_go_btn = 2131300154;
		public static final int search_header_title = 2131300155;
		public static final int search_icon = 2131300156;
		public static final int search_list = 2131300157;
		public static final int search_mag_icon = 2131300158;
		public static final int search_menu_icon = 2131300160;
		public static final int search_overlay_container = 2131300161;
		public static final int search_plate = 2131300163;
		public static final int search_restaurant_root = 2131300167;
		public static final int search_separator = 2131300171;
		public static final int search_src_text = 2131300173;
		public static final int search_text = 2131300177;
		public static final int search_text_playcard = 2131300178;
		public static final int search_view_menu = 2131300179;
		public static final int search_voice_btn = 2131300180;
		public static final int second_title_switcher = 2131300185;
		public static final int secondaryDescriptionText = 2131300186;
		public static final int secondary_layout = 2131300188;
		/**
		 * sectionItem1 to sectionItem3 happen to be consecutive (2131300189 to 2131300191). Only
		 * these three constants prove that, and it is not a rule for the table as a whole.
		 */
		public static final int sectionItem1 = 2131300189;
		public static final int sectionItem2 = 2131300190;
		public static final int sectionItem3 = 2131300191;
		public static final int section_header_textview = 2131300195;
		public static final int section_separator = 2131300197;
		public static final int section_subtitle = 2131300198;
		public static final int section_subtitle_separator = 2131300199;
		public static final int section_title = 2131300200;
		public static final int see_all_deals_containers = 2131300201;
		public static final int see_all_deals_containers_wrapper = 2131300202;
		public static final int see_full_address = 2131300204;
		public static final int seekbar = 2131300205;
		public static final int select_address_arrow = 2131300206;
		public static final int select_address_container = 2131300207;
		public static final int select_address_container_separator = 2131300208;
		public static final int select_address_dropdown_icon = 2131300209;
		public static final int select_address_header = 2131300210;
		public static final int select_address_main_container = 2131300211;
		public static final int select_address_tv = 2131300212;
		public static final int select_bank_header = 2131300213;
		public static final int select_bank_options = 2131300214;
		public static final int select_card_scroll_view = 2131300215;
		public static final int select_cuisine = 2131300216;
		public static final int select_dialog_listview = 2131300217;
		public static final int selected_address_layout = 2131300219;
		public static final int selected_address_subzone = 2131300220;
		public static final int selected_address_text = 2131300221;
		public static final int selectionModeSeparator = 2131300224;
		public static final int sending_order_tv = 2131300227;
		public static final int sent_timeline = 2131300228;
		public static final int sep1 = 2131300229;
		public static final int sep2 = 2131300230;
		/**
		 * separator, separator2 and the separator_ variants each carry their own value. The
		 * seperator spellings further down are separate entries as well, not aliases.
		 */
		public static final int separator = 2131300231;
		public static final int separator2 = 2131300232;
		public static final int separator_aerobar = 2131300233;
		public static final int separator_both_side_indent = 2131300235;
		public static final int separator_dashed = 2131300236;
		public static final int separator_end_to_end = 2131300237;
		public static final int separator_left_indent = 2131300239;
		/**
		 * seperator (2131300241) and separator (2131300231) are different constants. Replacing one
		 * spelling with the other silently targets a different view.
		 */
		public static final int seperator = 2131300241;
		public static final int seperator_layout = 2131300244;
		public static final int serves_text = 2131300245;
		public static final int serves_text_container = 2131300246;
		public static final int settings = 2131300247;
		public static final int share_action_container = 2131300250;
		public static final int share_button_layout = 2131300251;
		public static final int share_layout = 2131300256;
		public static final int share_msg = 2131300257;
		public static final int share_msg_subtext = 2131300258;
		public static final int share_progress = 2131300259;
		public static final int share_promo_button = 2131300260;
		public static final int share_promo_container = 2131300261;
		public static final int share_text = 2131300262;
		public static final int sheet = 2131300267;
		public static final int shimmerView = 2131300270;
		public static final int shine = 2131300271;
		public static final int shortcut = 2131300272;
		public static final int showCustom = 2131300273;
		public static final int showHome = 2131300274;
		public static final int showTitle = 2131300276;
		/**
		 * show_desc, show_img, show_time and show_title (2131300277 to 2131300284) are declared in
		 * the last block of this class.
		 */
		public static final int showcase_action1 = 2131300285;
		public static final int showcase_button = 2131300286;
		public static final int showcase_description = 2131300287;
		public static final int showcase_imageview = 2131300288;
		public static final int showcase_title = 2131300290;
		public static final int similar_restaurants = 2131300294;
		public static final int single_button_layout = 2131300295;
		public static final int single_section_rating_chunk = 2131300297;
		public static final int single_title = 2131300299;
		public static final int single_title_container = 2131300300;
		public static final int smallLabel = 2131300303;
		public static final int snackbar_action = 2131300304;
		public static final int snackbar_text = 2131300305;
		public static final int snippet_bottom_separator = 2131300310;
		public static final int snippet_container = 2131300311;
		public static final int snippet_root = 2131300312;
		public static final int snippet_top_separator = 2131300313;
		public static final int social_action_layout = 2131300314;
		public static final int social_comment_layout = 2131300315;
		public static final int social_like_layout = 2131300317;
		public static final int social_share_layout = 2131300319;
		public static final int social_snippet = 2131300320;
		public static final int social_snippet_comment_icon = 2131300321;
		public static final int social_snippet_comment_text = 2131300322;
		public static final int social_snippet_like_container = 2131300323;
		public static final int social_snippet_like_icon = 2131300324;
		public static final int social_snippet_like_text = 2131300325;
		public static final int social_snippet_share_icon = 2131300326;
		public static final int social_snippet_share_text = 2131300327;
		public static final int sort_by_container = 2131300328;
		public static final int sort_by_label = 2131300329;
		public static final int sort_icon = 2131300336;
		public static final int space_around = 2131300345;
		public static final int space_between = 2131300346;
		public static final int space_evenly = 2131300347;
		public static final int spacer = 2131300348;
		public static final int specialInstructionHeader = 2131300350;
		public static final int special_instructions = 2131300357;
		public static final int special_instructions_layout = 2131300358;
		public static final int special_item_discounted_price = 2131300359;
		public static final int split_action_bar = 2131300369;
		public static final int spread = 2131300377;
		public static final int spread_inside = 2131300378;
		public static final int src_atop = 2131300379;
		public static final int src_in = 2131300380;
		public static final int src_over = 2131300381;
		public static final int sset_country = 2131300382;
		public static final int staggered_grid = 2131300383;
		public static final int stampDivider = 2131300386;
		public static final int stamp_layout_container = 2131300388;
		public static final int stamp_text = 2131300389;
		public static final int stamps_container = 2131300390;
		public static final int stamps_new = 2131300391;
		public static final int standard = 2131300392;
		/**
		 * star1 to star5 run 2131300393 to 2131300397 without gaps, so star1 + 2 equals star3
		 * today. That arithmetic breaks if another name sorting between them is ever given a
		 * value, so look each one up by name.
		 */
		public static final int star1 = 2131300393;
		public static final int star2 = 2131300394;
		public static final int star3 = 2131300395;
		public static final int star4 = 2131300396;
		public static final int star5 = 2131300397;
		public static final int star_icon = 2131300400;
		public static final int start = 2131300401;
		public static final int start_guideline = 2131300403;
		public static final int statusText = 2131300411;
		public static final int status_accepted = 2131300413;
		public static final int status_accepted_container = 2131300414;
		public static final int status_accepted_icon = 2131300415;
		public static final int status_bar_dummy = 2131300416;
		public static final int status_bar_dummy_view = 2131300417;
		public static final int status_bar_gradient_dummy_view = 2131300419;
		public static final int status_bar_latest_event_content = 2131300420;
		public static final int status_confirmed = 2131300421;
		public static final int status_confirmed_icon = 2131300422;
		public static final int status_delivered = 2131300423;
		public static final int status_delivered_container = 2131300424;
		public static final int status_delivered_icon = 2131300425;
		public static final int status_enroute = 2131300426;
		public static final int status_enroute_container = 2131300427;
		public static final int status_enroute_icon = 2131300428;
		public static final int status_instruction_container = 2131300429;
		/**
		 * status_line1 to status_line3 are consecutive (2131300430 to 2131300432), but
		 * status_sent_container follows at 2131300433. Any loop over the lines must stop at
		 * status_line3 explicitly.
		 */
		public static final int status_line1 = 2131300430;
		public static final int status_line2 = 2131300431;
		public static final int status_line3 = 2131300432;
		public static final int status_sent_container = 2131300433;
		public static final int stepper_container = 2131300435;
		public static final int stepper_grid_item = 2131300436;
		public static final int stepper_menu_item = 2131300437;
		public static final int stepper_parent = 2131300438;
		public static final int sticky = 2131300439;
		public static final int sticky_container = 2131300441;
		public static final int sticky_container_bottom_separator = 2131300442;
		public static final int sticky_header = 2131300444;
		public static final int sticky_header_list_tag_changed_visibility = 2131300445;
		public static final int sticky_scroll_view = 2131300447;
		public static final int stretch = 2131300448;
		public static final int strike_quantity = 2131300449;
		public static final int strokeRipple = 2131300450;
		public static final int sub_description_text = 2131300453;
		public static final int sub_subtitle = 2131300454;
		public static final int sub_title = 2131300455;
		public static final int sub_title_layout = 2131300456;
		public static final int submenuarrow = 2131300459;
		public static final int submit_add_credit = 2131300460;
		public static final int submit_area = 2131300461;
		public static final int submit_button = 2131300462;
		public static final int subtext = 2131300465;
		public static final int subtitle = 2131300466;
		/**
		 * subtitle, subtitle1, subtitle2, sub_title and subtitle_textview are five different IDs:
		 * 2131300466, 2131300467, 2131300468, 2131300455 and 2131300470.
		 */
		public static final int subtitle1 = 2131300467;
		public static final int subtitle2 = 2131300468;
		public static final int subtitle_textview = 2131300470;
		public static final int subtotal_container = 2131300471;
		public static final int subtotal_cost = 2131300472;
		public static final int subtotal_text = 2131300473;
		public static final int subzone_search_list_view = 2131300479;
		public static final int subzone_search_list_view_container = 2131300480;
		public static final int subzone_text = 2131300481;
		public static final int suggest_item = 2131300482;
		public static final int suggested_rest_recycler = 2131300484;
		public static final int suggested_rest_title = 2131300485;
		public static final int surface_view = 2131300495;
		public static final int swipe_refresh_layout = 2131300497;
		public static final int switch_zcredit_toggle = 2131300498;
		public static final int tab = 2131300499;
		public static final int tabMode = 2131300510;
		public static final int tab_details_container = 2131300511;
		public static final int tab_details_loader = 2131300512;
		public static final int tab_image = 2131300513;
		public static final int tab_layout = 2131300514;
		public static final int tab_seperator = 2131300515;
		public static final int tab_status_container = 2131300516;
		public static final int tab_status_text = 2131300517;
		public static final int tab_subtitle_first = 2131300518;
		public static final int tab_subtitle_second = 2131300519;
		public static final int tab_subtitle_third = 2131300520;
		public static final int tab_summary_container = 2131300521;
		public static final int tab_title = 2131300522;
		public static final int tabs = 2131300532;
		public static final int tag = 2131300534;
		/**
		 * tag is 2131300534 and tag_at is 2131300537. The two values in between belong to no name
		 * in this class, which is another gap against offset arithmetic.
		 */
		public static final int tag_at = 2131300537;
		public static final int tag_container = 2131300538;
		public static final int tag_discount = 2131300539;
		public static final int tag_filter_switch = 2131300540;
		public static final int tag_font_text = 2131300541;
		public static final int tag_icon = 2131300542;
		public static final int tag_icon_container = 2131300543;
		public static final int tag_image = 2131300544;
		public static final int tag_images_container = 2131300545;
		public static final int tag_line = 2131300547;
		public static final int tag_text = 2131300549;
		public static final int tag_transition_group = 2131300550;
		public static final int tag_user_image = 2131300551;
		public static final int tag_zomato_exclusive = 2131300553;
		public static final int takeaway_details = 2131300555;
		public static final int tc = 2131300556;
		public static final int terrain = 2131300559;
		/**
		 * text, text1 and text2 are consecutive (2131300561 to 2131300563). textView, textView2
		 * and textView3 are also consecutive (2131300567 to 2131300569). The two groups are
		 * separate ranges, and text_view at 2131300611 is unrelated to either.
		 */
		public static final int text = 2131300561;
		public static final int text1 = 2131300562;
		public static final int text2 = 2131300563;
		public static final int textContent = 2131300564;
		public static final int textSpacerNoButtons = 2131300565;
		public static final int textSpacerNoTitle = 2131300566;
		public static final int textView = 2131300567;
		public static final int textView2 = 2131300568;
		public static final int textView3 = 2131300569;
		public static final int textWatcher = 2131300576;
		public static final int text_area = 2131300581;
		public static final int text_barrier = 2131300582;
		public static final int text_button = 2131300585;
		public static final int text_button_back = 2131300586;
		public static final int text_button_call_restaurant = 2131300587;
		public static final int text_button_clear = 2131300588;
		public static final int text_button_close = 2131300589;
		public static final int text_button_discard = 2131300590;
		public static final int text_button_filters = 2131300591;
		public static final int text_button_reset = 2131300592;
		public static final int text_button_reset_cuisines = 2131300593;
		public static final int text_button_right_action = 2131300594;
		public static final int text_button_sort = 2131300595;
		public static final int text_container = 2131300597;
		public static final int text_content = 2131300599;
		public static final int text_house = 2131300601;
		public static final int text_input_password_toggle = 2131300602;
		public static final int text_layout = 2131300603;
		public static final int text_separator = 2131300609;
		public static final int text_view = 2131300611;
		public static final int text_view_delivery_area = 2131300612;
		public static final int text_view_delivery_title = 2131300613;
		public static final int text_view_notification = 2131300614;
		public static final int text_view_text = 2131300615;
		public static final int text_view_title = 2131300616;
		public static final int textinput_counter = 2131300618;
		public static final int textinput_error = 2131300619;
		public static final int texture_view = 2131300620;
		public static final int textview_edit = 2131300621;
		public static final int textview_filters = 2131300622;
		public static final int theme_image = 2131300624;
		public static final int thing_proto = 2131300625;
		public static final int three = 2131300626;
		public static final int thumbnail = 2131300628;
		public static final int thumbnailName = 2131300629;
		public static final int ticket_button = 2131300631;
		/**
		 * ticket_button_container, ticket_chat_button and ticket_content (2131300632 to 2131300634)
		 * are declared in the last block of this class, while ticket_button and ticket_date around
		 * them are here.
		 */
		public static final int ticket_date = 2131300635;
		public static final int ticket_entry = 2131300636;
		/**
		 * ticket_information, ticket_list_toolbar, tickets_list_rv and tickets_list_toolbar are
		 * declared there too.
		 */
		public static final int ticket_subtitle = 2131300639;
		public static final int ticket_title = 2131300640;
		public static final int time = 2131300645;
		public static final int time_info = 2131300647;
		public static final int time_line = 2131300648;
		public static final int timeline = 2131300649;
		public static final int timeline_root = 2131300650;
		public static final int timeline_textbutton = 2131300651;
		public static final int timer = 2131300652;
		public static final int timer_header = 2131300653;
		public static final int timeslot_separator = 2131300654;
		public static final int timeslotdesc_separator = 2131300655;
		public static final int timing = 2131300658;
		public static final int timing_container = 2131300659;
		/**
		 * tip1 to tip4 are 2131300672 to 2131300675, and tip_separator follows directly at
		 * 2131300676. A count of tips taken from these values must not include the separator.
		 */
		public static final int tip1 = 2131300672;
		public static final int tip2 = 2131300673;
		public static final int tip3 = 2131300674;
		public static final int tip4 = 2131300675;
		public static final int tip_separator = 2131300676;
		public static final int tips_cart = 2131300677;
		public static final int tips_cart_button = 2131300678;
		/**
		 * title (2131300679) is declared in the last block of this class, while title1, title2,
		 * titleText and title_text are here, with their own values. These names are separate
		 * entries, not aliases of one another, so swapping one for another addresses a different
		 * view.
		 */
		public static final int title1 = 2131300680;
		public static final int title1_image = 2131300681;
		public static final int title1_layout = 2131300682;
		public static final int title2 = 2131300683;
		public static final int title2_image = 2131300684;
		public static final int title2_layout = 2131300685;
		public static final int titleDividerNoCustom = 2131300686;
		/**
		 * titleText (2131300688) and title_text (2131300700) are separate constants despite the
		 * similar names.
		 */
		public static final int titleText = 2131300688;
		public static final int title_container = 2131300690;
		public static final int title_dropdown = 2131300691;
		public static final int title_layout = 2131300695;
		public static final int title_parent = 2131300696;
		public static final int title_stepper_container = 2131300698;
		public static final int title_template = 2131300699;
		public static final int title_text = 2131300700;
		public static final int title_text_switcher = 2131300701;
		public static final int title_textview = 2131300702;
		public static final int toggle = 2131300703;
		public static final int toggle_button_business = 2131300704;
		public static final int toggle_button_favorite = 2131300705;
		public static final int toggle_button_home = 2131300706;
		public static final int toggle_button_other = 2131300707;
		public static final int toggle_button_personal = 2131300708;
		public static final int toggle_button_twitter = 2131300709;
		public static final int toggle_button_work = 2131300710;
		public static final int toggle_menu = 2131300711;
		public static final int toggle_menu_egg = 2131300712;
		/**
		 * toolbar (2131300717) and toolbar_background (2131300719) leave 2131300718 unassigned
		 * within this class.
		 */
		public static final int toolbar = 2131300717;
		public static final int toolbar_background = 2131300719;
		public static final int toolbar_cart = 2131300720;
		public static final int toolbar_heading = 2131300722;
		/**
		 * toolbar_layout (2131300723) is declared in the last block of this class.
		 */
		public static final int toolbar_order_menu = 2131300724;
		public static final int toolbar_overlay = 2131300725;
		public static final int toolbar_review = 2131300727;
		public static final int toolbar_subtitle = 2131300730;
		public static final int toolbar_title = 2131300731;
		public static final int toolbar_treats = 2131300732;
		public static final int tooltip_layout = 2131300733;
		public static final int tooltip_overlay = 2131300734;
		public static final int top = 2131300735;
		public static final int topPanel = 2131300736;
		public static final int topSeparator = 2131300737;
		public static final int topThickSeparator = 2131300738;
		public static final int top_container = 2131300739;
		public static final int top_guideline = 2131300743;
		/**
		 * top_separator (2131300749) and top_seperator (2131300750) are adjacent but distinct.
		 * topSeparator (2131300737) is a third, separate ID.
		 */
		public static final int top_separator = 2131300749;
		public static final int top_seperator = 2131300750;
		public static final int top_social_snippet = 2131300751;
		public static final int top_tag = 2131300752;
		public static final int top_title = 2131300753;
		public static final int total = 2131300755;
		public static final int total_amount_container = 2131300756;
		public static final int total_amount_separator = 2131300757;
		public static final int total_cost = 2131300758;
		public static final int total_price_after_bogo_applied = 2131300760;
		public static final int total_price_container = 2131300761;
		public static final int total_price_label = 2131300762;
		public static final int total_price_seperator = 2131300763;
		public static final int total_price_value = 2131300764;
		public static final int total_savings_container = 2131300765;
		public static final int total_savings_separator = 2131300766;
		public static final int total_text = 2131300767;
		public static final int touch_layer = 2131300768;
		public static final int touch_outside = 2131300769;
		public static final int track_order_button = 2131300782;
		public static final int transaction_container = 2131300784;
		public static final int transaction_list_item_amount_label = 2131300785;
		public static final int transaction_list_item_container = 2131300786;
		public static final int transaction_list_item_date_text = 2131300787;
		public static final int transaction_list_item_extra_data = 2131300788;
		public static final int transfer_amount = 2131300789;
		public static final int transfer_details_fragment_container = 2131300790;
		public static final int transfer_instruction_fragment_container = 2131300791;
		public static final int transfer_title = 2131300792;
		public static final int transition_current_scene = 2131300793;
		public static final int transition_layout_save = 2131300794;
		public static final int transition_loader = 2131300795;
		public static final int transition_position = 2131300796;
		public static final int transition_scene_layoutid_cache = 2131300797;
		public static final int transition_transform = 2131300798;
		public static final int treats_bottom_font_text_view = 2131300800;
		public static final int treats_dummy_view = 2131300802;
		public static final int treats_image_container = 2131300803;
		public static final int treats_imageview = 2131300804;
		public static final int treats_item_bottom_text = 2131300805;
		public static final int treats_item_bottom_text_container = 2131300806;
		public static final int treats_layout = 2131300807;
		public static final int treats_main_container = 2131300808;
		public static final int treats_membership = 2131300809;
		public static final int treats_membership_confirmed_layout = 2131300810;
		public static final int treats_message_bottom_seperator = 2131300811;
		public static final int treats_message_container = 2131300812;
		public static final int treats_plan_and_total_container = 2131300813;
		public static final int treats_plan_container = 2131300814;
		public static final int treats_plan_top_separator = 2131300815;
		public static final int treats_refund_amount_text = 2131300816;
		public static final int treats_search_header = 2131300817;
		public static final int treats_search_header_container = 2131300818;
		public static final int treats_see_all_action = 2131300819;
		public static final int treats_sub_subtitle_text = 2131300820;
		public static final int treats_total_amount_container = 2131300821;
		public static final int triangle_view = 2131300822;
		public static final int tv_accounts_bottom_tab = 2131300824;
		public static final int tv_ad = 2131300825;
		public static final int tv_cart_bottom_tab = 2131300829;
		public static final int tv_cart_item_desc = 2131300830;
		public static final int tv_cart_item_sub_desc = 2131300831;
		public static final int tv_cash_only = 2131300832;
		public static final int tv_cft = 2131300833;
		public static final int tv_closed = 2131300834;
		public static final int tv_contact = 2131300835;
		public static final int tv_cost = 2131300836;
		public static final int tv_cost_per_person = 2131300837;
		public static final int tv_cuisine = 2131300840;
		public static final int tv_customization = 2131300841;
		public static final int tv_delivered_by_zomato = 2131300849;
		public static final int tv_delivery_close = 2131300850;
		public static final int tv_delivery_estimation_info = 2131300851;
		public static final int tv_delivery_text = 2131300852;
		public static final int tv_delivery_time = 2131300853;
		public static final int tv_delivery_time_invisible = 2131300854;
		public static final int tv_delivery_time_label = 2131300855;
		public static final int tv_description_text = 2131300858;
		public static final int tv_discard_cart = 2131300859;
		public static final int tv_disclaimer_text = 2131300860;
		public static final int tv_discount_text = 2131300861;
		public static final int tv_fav_sub_title = 2131300866;
		public static final int tv_fav_title = 2131300867;
		public static final int tv_feedback_header = 2131300868;
		/**
		 * tv_field1 and tv_field2 are consecutive (2131300869 and 2131300870).
		 */
		public static final int tv_field1 = 2131300869;
		public static final int tv_field2 = 2131300870;
		public static final int tv_food_bottom_tab = 2131300871;
		public static final int tv_fulfilled_zomato = 2131300873;
		public static final int tv_header_special_instruction = 2131300878;
		public static final int tv_highlighted_dishes = 2131300879;
		/**
		 * This last block lists view ids in alphabetical order of name on its own. The entries up
		 * to toolbar_layout hold literal numbers. The entries after it copy the value of the field
		 * with the same name in R.id. A static final int set from a literal is a compile-time
		 * constant, so javac copies the number into every class that reads it. If a literal here
		 * changes, its callers must be recompiled or they keep the old number. Nothing ties these
		 * literals to the resource table, so they stay as written if the ids are regenerated.
		 */
		public static final int booking_success_image = 2131296857;
		/**
		 * The literals rise with the names but leave gaps. booking_success_image and
		 * booking_success_title are 2131296857 and 2131296858, yet change_button jumps to
		 * 2131297096. One id cannot be worked out from another by arithmetic.
		 */
		public static final int booking_success_title = 2131296858;
		public static final int change_button = 2131297096;
		public static final int description = 2131297543;
		public static final int fragment_container = 2131298173;
		public static final int gateway_failure = 2131298224;
		/**
		 * The six list_ncv entries take the consecutive values 2131298788 to 2131298793, one per
		 * name in sorted order. Ids must stay distinct, so any new literal placed among them needs
		 * a number that no other entry uses.
		 */
		public static final int list_ncv = 2131298788;
		public static final int list_ncv_button = 2131298789;
		public static final int list_ncv_button_container = 2131298790;
		public static final int list_ncv_image = 2131298791;
		public static final int list_ncv_loader = 2131298792;
		public static final int list_ncv_text = 2131298793;
		public static final int page_count_text = 2131299333;
		/**
		 * page_header is 2131299335 and page_header_container is 2131299337, with 2131299336
		 * unused here. Even neighbouring names are not packed densely.
		 */
		public static final int page_header = 2131299335;
		public static final int page_header_container = 2131299337;
		public static final int page_header_image = 2131299338;
		public static final int page_subtitle_text = 2131299345;
		public static final int page_title_text = 2131299347;
		/**
		 * The three popup entries (2131299542 to 2131299544) are consecutive.
		 * popup_view_toolbar_dummy is a separate id from view_toolbar_dummy further down, which
		 * comes from R.id.
		 */
		public static final int popup_toolbar = 2131299542;
		public static final int popup_toolbar_gradient_status_bar = 2131299543;
		public static final int popup_view_toolbar_dummy = 2131299544;
		public static final int qr_image = 2131299637;
		public static final int qr_subtitle = 2131299638;
		public static final int qr_title = 2131299639;
		public static final int retry_button = 2131299946;
		public static final int show_desc = 2131300277;
		public static final int show_img = 2131300279;
		public static final int show_time = 2131300283;
		public static final int show_title = 2131300284;
		public static final int ticket_button_container = 2131300632;
		public static final int ticket_chat_button = 2131300633;
		public static final int ticket_content = 2131300634;
		public static final int ticket_information = 2131300637;
		public static final int ticket_list_toolbar = 2131300638;
		public static final int tickets_list_rv = 2131300641;
		public static final int tickets_list_toolbar = 2131300642;
		/**
		 * title is a bare literal id. It is unrelated to tv_title, page_title_text and show_title,
		 * which each have their own value.
		 */
		public static final int title = 2131300679;
		/**
		 * This is the last literal entry in ViewIds. Every later entry reads its value from R.id.
		 */
		public static final int toolbar_layout = 2131300723;
		/**
		 * From here to the end of ViewIds, each value is read from R.id, so it follows whatever
		 * the generated class holds and does not need to be edited by hand. Whether callers get it
		 * inlined depends on whether that R.id field is itself a constant.
		 */
		public static final int tv_how_it_works = R.id.tv_how_it_works;
		public static final int tv_how_it_works_message = R.id.tv_how_it_works_message;
		public static final int tv_hygiene_rating = R.id.tv_hygiene_rating;
		public static final int tv_hygiene_text = R.id.tv_hygiene_text;
		public static final int tv_hygiene_title = R.id.tv_hygiene_title;
		public static final int tv_info_banners_header = R.id.tv_info_banners_header;
		public static final int tv_item_total_price = R.id.tv_item_total_price;
		public static final int tv_item_unit_price = R.id.tv_item_unit_price;
		public static final int tv_left_action_aerobar = R.id.tv_left_action_aerobar;
		public static final int tv_lifetime_orders = R.id.tv_lifetime_orders;
		public static final int tv_loyalty_text = R.id.tv_loyalty_text;
		public static final int tv_main_message = R.id.tv_main_message;
		public static final int tv_menu = R.id.tv_menu;
		public static final int tv_menu_category_subtitle = R.id.tv_menu_category_subtitle;
		public static final int tv_menu_category_title = R.id.tv_menu_category_title;
		public static final int tv_menu_item_bottom_key = R.id.tv_menu_item_bottom_key;
		public static final int tv_menu_item_bottom_value = R.id.tv_menu_item_bottom_value;
		public static final int tv_menu_item_cost = R.id.tv_menu_item_cost;
		public static final int tv_menu_item_cost_without_discount = R.id.tv_menu_item_cost_without_discount;
		/**
		 * tv_menu_item_desc and tv_menu_item_description are two separate fields, each bound to
		 * its own R.id entry. They are not aliases, so swapping them refers to a different id.
		 */
		public static final int tv_menu_item_desc = R.id.tv_menu_item_desc;
		public static final int tv_menu_item_description = R.id.tv_menu_item_description;
		public static final int tv_menu_item_multiplier = R.id.tv_menu_item_multiplier;
		public static final int tv_menu_item_price = R.id.tv_menu_item_price;
		public static final int tv_menu_item_sub_desc = R.id.tv_menu_item_sub_desc;
		public static final int tv_menu_item_sub_text = R.id.tv_menu_item_sub_text;
		public static final int tv_menu_item_title = R.id.tv_menu_item_title;
		/**
		 * Names ending in _dummy or _invisible, such as this one and tv_min_order_invisible, still
		 * have ids of their own. They do not share a value with the field they are named after.
		 */
		public static final int tv_menu_item_title_dummy = R.id.tv_menu_item_title_dummy;
		public static final int tv_menu_item_total_cost = R.id.tv_menu_item_total_cost;
		public static final int tv_min_order = R.id.tv_min_order;
		public static final int tv_min_order_invisible = R.id.tv_min_order_invisible;
		public static final int tv_need_help_header = R.id.tv_need_help_header;
		public static final int tv_nitro_edit_text_error = R.id.tv_nitro_edit_text_error;
		public static final int tv_no_item = R.id.tv_no_item;
		public static final int tv_no_of_res = R.id.tv_no_of_res;
		public static final int tv_num_outlets = R.id.tv_num_outlets;
		public static final int tv_offer = R.id.tv_offer;
		public static final int tv_offer_text = R.id.tv_offer_text;
		public static final int tv_old_item_price = R.id.tv_old_item_price;
		public static final int tv_old_value = R.id.tv_old_value;
		public static final int tv_opening_timings = R.id.tv_opening_timings;
		public static final int tv_over_image = R.id.tv_over_image;
		public static final int tv_overlay = R.id.tv_overlay;
		public static final int tv_payment_failure_hint = R.id.tv_payment_failure_hint;
		public static final int tv_payment_failure_message = R.id.tv_payment_failure_message;
		public static final int tv_payment_failure_title = R.id.tv_payment_failure_title;
		public static final int tv_payment_info = R.id.tv_payment_info;
		public static final int tv_please_rate_header = R.id.tv_please_rate_header;
		public static final int tv_please_rate_subtext = R.id.tv_please_rate_subtext;
		public static final int tv_plus_tax = R.id.tv_plus_tax;
		public static final int tv_promocode_text = R.id.tv_promocode_text;
		public static final int tv_rating_last_order_title = R.id.tv_rating_last_order_title;
		public static final int tv_rating_prefix = R.id.tv_rating_prefix;
		public static final int tv_refresh = R.id.tv_refresh;
		public static final int tv_res_cuisines = R.id.tv_res_cuisines;
		public static final int tv_res_cuisines_invisible = R.id.tv_res_cuisines_invisible;
		public static final int tv_res_full = R.id.tv_res_full;
		public static final int tv_res_name = R.id.tv_res_name;
		public static final int tv_right_action_aerobar = R.id.tv_right_action_aerobar;
		public static final int tv_right_action_edit_text_final = R.id.tv_right_action_edit_text_final;
		public static final int tv_salt_offer_text = R.id.tv_salt_offer_text;
		public static final int tv_serves = R.id.tv_serves;
		public static final int tv_set_value = R.id.tv_set_value;
		public static final int tv_slot = R.id.tv_slot;
		public static final int tv_special_offer = R.id.tv_special_offer;
		public static final int tv_subtext = R.id.tv_subtext;
		public static final int tv_subtext_aerobar = R.id.tv_subtext_aerobar;
		public static final int tv_subtext_extended_message = R.id.tv_subtext_extended_message;
		public static final int tv_subtext_message = R.id.tv_subtext_message;
		public static final int tv_subtitle_banner = R.id.tv_subtitle_banner;
		public static final int tv_text = R.id.tv_text;
		public static final int tv_time_empty = R.id.tv_time_empty;
		public static final int tv_time_header = R.id.tv_time_header;
		public static final int tv_timeslot_desc = R.id.tv_timeslot_desc;
		public static final int tv_timeslot_subtitle = R.id.tv_timeslot_subtitle;
		public static final int tv_timeslot_title = R.id.tv_timeslot_title;
		public static final int tv_title = R.id.tv_title;
		public static final int tv_title_aerobar = R.id.tv_title_aerobar;
		public static final int tv_title_banner = R.id.tv_title_banner;
		public static final int tv_title_text = R.id.tv_title_text;
		public static final int tv_title_top = R.id.tv_title_top;
		public static final int tv_top_message = R.id.tv_top_message;
		public static final int tv_treats_free_item_price = R.id.tv_treats_free_item_price;
		public static final int tv_treats_item_bottom_text = R.id.tv_treats_item_bottom_text;
		public static final int tv_treats_message = R.id.tv_treats_message;
		public static final int tv_treats_text = R.id.tv_treats_text;
		public static final int tv_value = R.id.tv_value;
		public static final int tv_view_cart = R.id.tv_view_cart;
		public static final int tv_zcredits_info = R.id.tv_zcredits_info;
		/**
		 * Short names such as two, up, vertical, visible and wrap are still ids taken from R.id,
		 * not counts or flags. This field holds R.id.two, not the number 2.
		 */
		public static final int two = R.id.two;
		public static final int under_fab_text = R.id.under_fab_text;
		public static final int uniform = R.id.uniform;
		public static final int unlink_header = R.id.unlink_header;
		public static final int unlink_wallet = R.id.unlink_wallet;
		public static final int unlinked_wallet_separator = R.id.unlinked_wallet_separator;
		public static final int unlinked_wallets_container = R.id.unlinked_wallets_container;
		public static final int unlinked_wallets_header_container = R.id.unlinked_wallets_header_container;
		public static final int up = R.id.up;
		public static final int updated_subtotal_container = R.id.updated_subtotal_container;
		public static final int updated_subtotal_cost = R.id.updated_subtotal_cost;
		public static final int updated_subtotal_text = R.id.updated_subtotal_text;
		public static final int updated_total_container = R.id.updated_total_container;
		public static final int updated_total_cost = R.id.updated_total_cost;
		public static final int updated_total_text = R.id.updated_total_text;
		public static final int urban_spoon_rating = R.id.urban_spoon_rating;
		public static final int url = R.id.url;
		public static final int useLogo = R.id.useLogo;
		public static final int use_location_button = R.id.use_location_button;
		public static final int userCommentsRecyclerView = R.id.userCommentsRecyclerView;
		public static final int userImage = R.id.userImage;
		public static final int user_details = R.id.user_details;
		public static final int user_details_description = R.id.user_details_description;
		public static final int user_details_text = R.id.user_details_text;
		public static final int user_details_title = R.id.user_details_title;
		public static final int user_expertise_icon = R.id.user_expertise_icon;
		public static final int user_expertise_text = R.id.user_expertise_text;
		public static final int user_follow_icon = R.id.user_follow_icon;
		public static final int user_followers = R.id.user_followers;
		public static final int user_followers_count = R.id.user_followers_count;
		public static final int user_image = R.id.user_image;
		public static final int user_image_container = R.id.user_image_container;
		public static final int user_image_verified = R.id.user_image_verified;
		public static final int user_info_container = R.id.user_info_container;
		public static final int user_item = R.id.user_item;
		public static final int user_level = R.id.user_level;
		public static final int user_level_verified_container = R.id.user_level_verified_container;
		public static final int user_name = R.id.user_name;
		public static final int user_name_and_stats = R.id.user_name_and_stats;
		public static final int user_photo_mask = R.id.user_photo_mask;
		public static final int user_restaurant_separator = R.id.user_restaurant_separator;
		public static final int user_review = R.id.user_review;
		public static final int user_review_count = R.id.user_review_count;
		public static final int user_snippet = R.id.user_snippet;
		public static final int user_snippet_custom_subtext = R.id.user_snippet_custom_subtext;
		public static final int user_snippet_follow_action = R.id.user_snippet_follow_action;
		public static final int user_snippet_follow_action_dummy = R.id.user_snippet_follow_action_dummy;
		public static final int user_snippet_image = R.id.user_snippet_image;
		public static final int user_snippet_image_container = R.id.user_snippet_image_container;
		public static final int user_snippet_is_celebrity = R.id.user_snippet_is_celebrity;
		public static final int user_snippet_is_verified = R.id.user_snippet_is_verified;
		public static final int user_snippet_name = R.id.user_snippet_name;
		public static final int user_snippet_stats = R.id.user_snippet_stats;
		public static final int user_stats = R.id.user_stats;
		public static final int user_verified = R.id.user_verified;
		public static final int users_listview = R.id.users_listview;
		public static final int vGuideline = R.id.vGuideline;
		public static final int valid_addresses_container = R.id.valid_addresses_container;
		public static final int valid_addresses_header = R.id.valid_addresses_header;
		public static final int valid_addresses_internal_container = R.id.valid_addresses_internal_container;
		public static final int valid_card_container = R.id.valid_card_container;
		public static final int valid_card_header = R.id.valid_card_header;
		public static final int validity = R.id.validity;
		/**
		 * The digit in value_0 to value_3 is only part of the name. Each value comes from R.id, so
		 * value_1 is not value_0 plus one, and the four cannot be looped over by adding to an id.
		 */
		public static final int value_0 = R.id.value_0;
		public static final int value_0_layout = R.id.value_0_layout;
		public static final int value_1 = R.id.value_1;
		public static final int value_2 = R.id.value_2;
		public static final int value_3 = R.id.value_3;
		public static final int value_text = R.id.value_text;
		public static final int variant_item_clicked = R.id.variant_item_clicked;
		public static final int variant_parent_group_layout = R.id.variant_parent_group_layout;
		public static final int veg_image = R.id.veg_image;
		public static final int veg_non_veg_icon = R.id.veg_non_veg_icon;
		public static final int veg_non_veg_icon_font = R.id.veg_non_veg_icon_font;
		public static final int veg_or_non_veg_icon = R.id.veg_or_non_veg_icon;
		public static final int veg_switch_container = R.id.veg_switch_container;
		public static final int veg_text = R.id.veg_text;
		public static final int vendor_field_label = R.id.vendor_field_label;
		public static final int vendor_field_layout = R.id.vendor_field_layout;
		public static final int vendor_field_text = R.id.vendor_field_text;
		public static final int vendor_fields_layout = R.id.vendor_fields_layout;
		public static final int vendor_offer_header = R.id.vendor_offer_header;
		public static final int vendor_offer_root = R.id.vendor_offer_root;
		public static final int vendor_offers_container = R.id.vendor_offers_container;
		public static final int vendor_order_number_container = R.id.vendor_order_number_container;
		public static final int vendor_order_number_header = R.id.vendor_order_number_header;
		public static final int vendor_order_number_separator = R.id.vendor_order_number_separator;
		public static final int vendor_order_number_text = R.id.vendor_order_number_text;
		public static final int vendor_scroll_view = R.id.vendor_scroll_view;
		public static final int verification_count_down_progress = R.id.verification_count_down_progress;
		public static final int verification_loading_msg = R.id.verification_loading_msg;
		public static final int verify_button = R.id.verify_button;
		public static final int verify_phone_message = R.id.verify_phone_message;
		public static final int verify_phone_text = R.id.verify_phone_text;
		public static final int vertical = R.id.vertical;
		public static final int vertical_button_layout = R.id.vertical_button_layout;
		public static final int vertical_separator = R.id.vertical_separator;
		public static final int video_frame = R.id.video_frame;
		public static final int video_layout = R.id.video_layout;
		public static final int view = R.id.view;
		public static final int view1 = R.id.view1;
		public static final int view2 = R.id.view2;
		public static final int view3 = R.id.view3;
		public static final int view4 = R.id.view4;
		public static final int viewStub = R.id.viewStub;
		public static final int view_alpha = R.id.view_alpha;
		/**
		 * The view_between_* fields come in pairs: one for the view and one ending in _container.
		 * The two members of a pair are different ids.
		 */
		public static final int view_between_accepted_and_enroute = R.id.view_between_accepted_and_enroute;
		public static final int view_between_accepted_and_enroute_container = R.id.view_between_accepted_and_enroute_container;
		public static final int view_between_enroute_and_delivered = R.id.view_between_enroute_and_delivered;
		public static final int view_between_enroute_and_delivered_container = R.id.view_between_enroute_and_delivered_container;
		public static final int view_between_sent_and_accepted = R.id.view_between_sent_and_accepted;
		public static final int view_between_sent_and_accepted_container = R.id.view_between_sent_and_accepted_container;
		public static final int view_details = R.id.view_details;
		public static final int view_dineline_text = R.id.view_dineline_text;
		public static final int view_edit_comment = R.id.view_edit_comment;
		public static final int view_edit_comment_text = R.id.view_edit_comment_text;
		public static final int view_edit_header = R.id.view_edit_header;
		public static final int view_edit_header_text = R.id.view_edit_header_text;
		public static final int view_offset_helper = R.id.view_offset_helper;
		public static final int view_order_details = R.id.view_order_details;
		public static final int view_order_details_container = R.id.view_order_details_container;
		public static final int view_pager = R.id.view_pager;
		public static final int view_separator_1 = R.id.view_separator_1;
		public static final int view_switcher = R.id.view_switcher;
		public static final int view_tag = R.id.view_tag;
		public static final int view_tag_instance_handle = R.id.view_tag_instance_handle;
		public static final int view_tag_native_id = R.id.view_tag_native_id;
		public static final int view_toolbar_dummy = R.id.view_toolbar_dummy;
		public static final int view_toolbar_gradient_status_bar = R.id.view_toolbar_gradient_status_bar;
		public static final int viewpager_aerobar = R.id.viewpager_aerobar;
		public static final int viewpager_container = R.id.viewpager_container;
		public static final int viewpager_home_activity = R.id.viewpager_home_activity;
		public static final int visible = R.id.visible;
		public static final int votes = R.id.votes;
		public static final int voucher_code = R.id.voucher_code;
		public static final int waiting_container = R.id.waiting_container;
		public static final int waiting_overlay = R.id.waiting_overlay;
		public static final int waiting_ripple = R.id.waiting_ripple;
		public static final int waiting_root = R.id.waiting_root;
		public static final int waiting_string = R.id.waiting_string;
		public static final int waiting_subtext = R.id.waiting_subtext;
		public static final int waiting_title_layout = R.id.waiting_title_layout;
		public static final int wallet_balance = R.id.wallet_balance;
		public static final int wallet_balance_separator = R.id.wallet_balance_separator;
		public static final int wallet_change = R.id.wallet_change;
		public static final int wallet_coming_soon = R.id.wallet_coming_soon;
		public static final int wallet_container = R.id.wallet_container;
		public static final int wallet_header = R.id.wallet_header;
		public static final int wallet_history_recyclerview = R.id.wallet_history_recyclerview;
		public static final int wallet_history_separator = R.id.wallet_history_separator;
		public static final int wallet_image = R.id.wallet_image;
		public static final int wallet_label = R.id.wallet_label;
		public static final int wallet_label_no_wallets = R.id.wallet_label_no_wallets;
		public static final int wallet_loader = R.id.wallet_loader;
		public static final int wallet_name = R.id.wallet_name;
		public static final int wallet_no_data_container = R.id.wallet_no_data_container;
		public static final int wallet_nocontent = R.id.wallet_nocontent;
		public static final int wallet_proceed_icon = R.id.wallet_proceed_icon;
		public static final int wallet_progressview = R.id.wallet_progressview;
		public static final int wallet_recharge_add_amount_layout = R.id.wallet_recharge_add_amount_layout;
		public static final int wallet_recharge_amount = R.id.wallet_recharge_amount;
		public static final int wallet_recharge_header = R.id.wallet_recharge_header;
		public static final int wallet_recharge_page_desc = R.id.wallet_recharge_page_desc;
		public static final int wallet_recharge_pay = R.id.wallet_recharge_pay;
		public static final int wallet_right_anchor = R.id.wallet_right_anchor;
		public static final int wallet_scroll_view = R.id.wallet_scroll_view;
		public static final int wallet_selection_container = R.id.wallet_selection_container;
		public static final int wallet_selector = R.id.wallet_selector;
		public static final int wallet_separator = R.id.wallet_separator;
		public static final int wallet_separator_container = R.id.wallet_separator_container;
		public static final int wallet_subtext = R.id.wallet_subtext;
		public static final int wallet_text = R.id.wallet_text;
		public static final int wallet_text_container = R.id.wallet_text_container;
		/**
		 * webView, web_view and webview are three distinct fields, each read from its own R.id
		 * entry. Picking the wrong spelling refers to a different id.
		 */
		public static final int webView = R.id.webView;
		public static final int web_view = R.id.web_view;
		public static final int web_view_overlay = R.id.web_view_overlay;
		public static final int webview = R.id.webview;
		public static final int webview_app_blocker = R.id.webview_app_blocker;
		public static final int wide = R.id.wide;
		public static final int wide_button_container = R.id.wide_button_container;
		public static final int window = R.id.window;
		public static final int withText = R.id.withText;
		public static final int wrap = R.id.wrap;
		public static final int wrap_content = R.id.wrap_content;
		public static final int wrap_reverse = R.id.wrap_reverse;
		public static final int your_card_header = R.id.your_card_header;
		public static final int your_total_savings_textview = R.id.your_total_savings_textview;
		public static final int z_toolbar = R.id.z_toolbar;
		public static final int zav_add_an_address = R.id.zav_add_an_address;
		public static final int zcell_1 = R.id.zcell_1;
		public static final int zcell_2 = R.id.zcell_2;
		public static final int zclc_keep_treats = R.id.zclc_keep_treats;
		public static final int zclc_refund_to_source = R.id.zclc_refund_to_source;
		public static final int zcredits_container = R.id.zcredits_container;
		public static final int zcredits_tv = R.id.zcredits_tv;
		public static final int zcustomdialog_message = R.id.zcustomdialog_message;
		public static final int zcustomdialog_negative_button = R.id.zcustomdialog_negative_button;
		public static final int zcustomdialog_positive_button = R.id.zcustomdialog_positive_button;
		public static final int zcustomdialog_title = R.id.zcustomdialog_title;
		public static final int zef_location_search = R.id.zef_location_search;
		public static final int zetf_enter_otp_4_digit = R.id.zetf_enter_otp_4_digit;
		public static final int zetf_enter_otp_general = R.id.zetf_enter_otp_general;
		public static final int zimagegrid_grid = R.id.zimagegrid_grid;
		public static final int zimagegrid_hsv = R.id.zimagegrid_hsv;
		public static final int zimagegrid_hsv_mini = R.id.zimagegrid_hsv_mini;
		/**
		 * The zl_ entries each have their own id, grouped by prefix: cart, popup, shows and
		 * summary, each with an overlay and an rv. The _btn_next ids exist only for cart and
		 * summary.
		 */
		public static final int zl_cart_btn_next = R.id.zl_cart_btn_next;
		public static final int zl_cart_overlay = R.id.zl_cart_overlay;
		public static final int zl_cart_rv = R.id.zl_cart_rv;
		public static final int zl_popup_overlay = R.id.zl_popup_overlay;
		public static final int zl_popup_rv = R.id.zl_popup_rv;
		public static final int zl_shows_overlay = R.id.zl_shows_overlay;
		public static final int zl_shows_rv = R.id.zl_shows_rv;
		public static final int zl_summary_btn_next = R.id.zl_summary_btn_next;
		public static final int zl_summary_overlay = R.id.zl_summary_overlay;
		public static final int zl_summary_rv = R.id.zl_summary_rv;
		public static final int zli_user_address = R.id.zli_user_address;
		public static final int zlist_view = R.id.zlist_view;
		public static final int zloader_button_root = R.id.zloader_button_root;
		public static final int zomato_exclusive_tag = R.id.zomato_exclusive_tag;
		public static final int zomato_helpline_layout = R.id.zomato_helpline_layout;
		public static final int zomato_helpline_subtitle = R.id.zomato_helpline_subtitle;
		public static final int zomato_helpline_title = R.id.zomato_helpline_title;
		public static final int zomato_web_view = R.id.zomato_web_view;
		public static final int zoom = R.id.zoom;
		public static final int zprogressview = R.id.zprogressview;
		public static final int zreview_tabs = R.id.zreview_tabs;
		public static final int zreview_user = R.id.zreview_user;
		public static final int ztex = R.id.ztex;
		public static final int ztoolbar_container = R.id.ztoolbar_container;
		public static final int ztoolbar_order_home = R.id.ztoolbar_order_home;
		public static final int zukb_first_action = R.id.zukb_first_action;
		public static final int zukb_second_action = R.id.zukb_second_action;
		public static final int zukb_second_action_alternate = R.id.zukb_second_action_alternate;
		public static final int zwallet_amount_display_text = R.id.zwallet_amount_display_text;
		public static final int zwallet_balance_container = R.id.zwallet_balance_container;
		public static final int zwallet_balance_header = R.id.zwallet_balance_header;
		public static final int zwallet_container = R.id.zwallet_container;
		public static final int zwallet_fragment_root = R.id.zwallet_fragment_root;
		public static final int zwallet_history_listview = R.id.zwallet_history_listview;
		public static final int zwallet_progress_container = R.id.zwallet_progress_container;
	}

	/**
	 * Dimension resource ids, all given as literals, so the inlining note on ViewIds applies here
	 * too. These are ids, not sizes. They have to be resolved through the Android resources, for
	 * example Resources.getDimensionPixelSize, before they are used as a measurement.
	 */
	public static final class Dimen {
		/**
		 * The values run without gaps from 2131165184, one per name in sorted order. For example,
		 * NitroTooltip_padding is the seventh entry: 2131165184 + 6 = 2131165190. The last entry,
		 * abc_dialog_list_padding_bottom_no_buttons, is 2131165223, which gives 40 entries in all.
		 */
		public static final int NitroTooltip_animation_padding = 2131165184;
		public static final int NitroTooltip_arrow_height = 2131165185;
		public static final int NitroTooltip_arrow_width = 2131165186;
		public static final int NitroTooltip_margin = 2131165187;
		public static final int NitroTooltip_max_width = 2131165188;
		public static final int NitroTooltip_overlay_offset = 2131165189;
		public static final int NitroTooltip_padding = 2131165190;
		/**
		 * The sort is by character code, so names starting with the capital N of NitroTooltip come
		 * before those starting with lower-case abc_. The sequence carries on at 2131165191
		 * directly after NitroTooltip_padding.
		 */
		public static final int abc_action_bar_content_inset_material = 2131165191;
		public static final int abc_action_bar_content_inset_with_nav = 2131165192;
		public static final int abc_action_bar_default_height_material = 2131165193;
		public static final int abc_action_bar_default_padding_end_material = 2131165194;
		public static final int abc_action_bar_default_padding_start_material = 2131165195;
		public static final int abc_action_bar_elevation_material = 2131165196;
		public static final int abc_action_bar_icon_vertical_padding_material = 2131165197;
		public static final int abc_action_bar_overflow_padding_end_material = 2131165198;
		public static final int abc_action_bar_overflow_padding_start_material = 2131165199;
		public static final int abc_action_bar_progress_bar_size = 2131165200;
		public static final int abc_action_bar_stacked_max_height = 2131165201;
		public static final int abc_action_bar_stacked_tab_max_width = 2131165202;
		public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165203;
		public static final int abc_action_bar_subtitle_top_margin_material = 2131165204;
		public static final int abc_action_button_min_height_material = 2131165205;
		public static final int abc_action_button_min_width_material = 2131165206;
		public static final int abc_action_button_min_width_overflow_material = 2131165207;
		public static final int abc_alert_dialog_button_bar_height = 2131165208;
		public static final int abc_alert_dialog_button_dimen = 2131165209;
		public static final int abc_button_inset_horizontal_material = 2131165210;
		public static final int abc_button_inset_vertical_material = 2131165211;
		public static final int abc_button_padding_horizontal_material = 2131165212;
		public static final int abc_button_padding_vertical_material = 2131165213;
		public static final int abc_cascading_menus_min_smallest_width = 2131165214;
		/**
		 * abc_config_prefDialogWidth keeps its mixed-case name as written. It sits between
		 * abc_cascading_menus_min_smallest_width and abc_control_corner_material because the sort
		 * compares its earlier characters, and it takes the next number in the run, 2131165215.
		 */
		public static final int abc_config_prefDialogWidth = 2131165215;
		public static final int abc_control_corner_material = 2131165216;
		public static final int abc_control_inset_material = 2131165217;
		public static final int abc_control_padding_material = 2131165218;
		/**
		 * The four abc_dialog_fixed_ entries (2131165219 to 2131165222) differ only in suffix.
		 * Each is a separate id, so the major and minor variants are not interchangeable.
		 */
		public static final int abc_dialog_fixed_height_major = 2131165219;
		public static final int abc_dialog_fixed_height_minor = 2131165220;
		public static final int abc_dialog_fixed_width_major = 2131165221;
		public static final int abc_dialog_fixed_width_minor = 2131165222;
		/**
		 * This is the highest value in this run, at 2131165223. Values must stay distinct, so a new
		 * name placed anywhere in this run cannot reuse a number already taken without clashing
		 * with the entry that holds it.
		 */
		public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165223;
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
		 * at the first field of this run, that spans 489 entry numbers, which is more than the
		 * fields declared here. This confirms the gaps, so a field's position in the list cannot be
		 * turned into its id.
		 */
		public static final int nitro_restaurant_logo_height = 2131165712;
	}

	/**
	 * Colour resource identifiers.
	 */
	public static final class ColorIds {
		/**
		 * Ids rise in the same order as the field names sort, with upper-case before lower-case.
		 * That is why the NitroTooltip entries come first, holding the lowest value, 2131099648.
		 * Each field set by a literal here is a compile-time constant. Its number is copied into
		 * every class that uses it, so changing a value means recompiling those classes too. These
		 * fields can serve as switch case labels and annotation values, and reading them does not
		 * start initialization of ColorIds.
		 */
		public static final int NitroTooltip_arrow = 2131099648;
		public static final int NitroTooltip_background = 2131099649;
		public static final int NitroTooltip_text = 2131099650;
		public static final int abc_background_cache_hint_selector_material_dark = 2131099651;
		public static final int abc_background_cache_hint_selector_material_light = 2131099652;
		public static final int abc_btn_colored_borderless_text_material = 2131099653;
		public static final int abc_btn_colored_text_material = 2131099654;
		public static final int abc_color_highlight_material = 2131099655;
		public static final int abc_hint_foreground_material_dark = 2131099656;
		public static final int abc_hint_foreground_material_light = 2131099657;
		public static final int abc_input_method_navigation_guard = 2131099658;
		public static final int abc_primary_text_disable_only_material_dark = 2131099659;
		public static final int abc_primary_text_disable_only_material_light = 2131099660;
		public static final int abc_primary_text_material_dark = 2131099661;
		public static final int abc_primary_text_material_light = 2131099662;
		public static final int abc_search_url_text = 2131099663;
		public static final int abc_search_url_text_normal = 2131099664;
		public static final int abc_search_url_text_pressed = 2131099665;
		public static final int abc_search_url_text_selected = 2131099666;
		public static final int abc_secondary_text_material_dark = 2131099667;
		public static final int abc_secondary_text_material_light = 2131099668;
		public static final int abc_tint_btn_checkable = 2131099669;
		public static final int abc_tint_default = 2131099670;
		public static final int abc_tint_edittext = 2131099671;
		public static final int abc_tint_seek_thumb = 2131099672;
		public static final int abc_tint_spinner = 2131099673;
		public static final int abc_tint_switch_track = 2131099674;
		public static final int accent_material_dark = 2131099675;
		public static final int accent_material_light = 2131099676;
		/**
		 * The numbers are not contiguous. 2131099677 and 2131099678 are skipped between
		 * accent_material_light and this field. Look up an id by its name rather than adding an
		 * offset to a neighbouring id.
		 */
		public static final int background_floating_material_dark = 2131099679;
		public static final int background_floating_material_light = 2131099680;
		public static final int background_material_dark = 2131099681;
		public static final int background_material_light = 2131099682;
		public static final int bank_transfer_progress_blue = 2131099683;
		public static final int bank_transfer_progress_grey = 2131099684;
		public static final int black_dark_gradient = 2131099685;
		public static final int black_light_gradient = 2131099686;
		public static final int blue = 2131099688;
		public static final int blue_dark_gradient = 2131099689;
		public static final int blue_light_gradient = 2131099690;
		public static final int bogo_featured_color = 2131099691;
		public static final int bright_foreground_disabled_material_dark = 2131099694;
		public static final int bright_foreground_disabled_material_light = 2131099695;
		public static final int bright_foreground_inverse_material_dark = 2131099696;
		public static final int bright_foreground_inverse_material_light = 2131099697;
		public static final int bright_foreground_material_dark = 2131099698;
		public static final int bright_foreground_material_light = 2131099699;
		public static final int browser_actions_bg_grey = 2131099700;
		public static final int browser_actions_divider_color = 2131099701;
		public static final int browser_actions_text_color = 2131099702;
		public static final int browser_actions_title_color = 2131099703;
		public static final int button_material_dark = 2131099704;
		public static final int button_material_light = 2131099705;
		public static final int cardview_dark_background = 2131099706;
		public static final int cardview_light_background = 2131099707;
		public static final int cardview_shadow_end_color = 2131099708;
		public static final int cardview_shadow_start_color = 2131099709;
		public static final int cart_background = 2131099710;
		public static final int cart_button_root_color = 2131099711;
		public static final int catalyst_redbox_background = 2131099712;
		public static final int color_absolute_black = 2131099713;
		public static final int color_accent = 2131099714;
		public static final int color_background = 2131099715;
		public static final int color_background_green_with_alpha = 2131099716;
		public static final int color_background_new = 2131099717;
		public static final int color_background_trans_ninety = 2131099718;
		public static final int color_background_with_alpha = 2131099719;
		public static final int color_black = 2131099720;
		public static final int color_black_trans_eighty = 2131099721;
		public static final int color_black_trans_fifty = 2131099722;
		public static final int color_black_trans_ninety = 2131099723;
		public static final int color_black_trans_seventy = 2131099724;
		public static final int color_black_trans_ten = 2131099725;
		public static final int color_black_trans_twenty = 2131099726;
		public static final int color_black_with_alpha = 2131099727;
		/**
		 * Another gap: 2131099728 and 2131099729 are absent after color_black_with_alpha. Even
		 * with the gap, the values keep rising.
		 */
		public static final int color_button = 2131099730;
		public static final int color_button_dark = 2131099731;
		public static final int color_darkest_grey = 2131099732;
		public static final int color_disabled_grey = 2131099733;
		public static final int color_disabled_grey_fifty = 2131099734;
		public static final int color_disabled_grey_with_alpha = 2131099735;
		public static final int color_edittext_error = 2131099736;
		public static final int color_edittext_hint = 2131099737;
		public static final int color_edittext_stroke = 2131099738;
		public static final int color_edittext_text = 2131099739;
		public static final int color_facebook = 2131099740;
		public static final int color_facebook_dark = 2131099741;
		public static final int color_gold_bar = 2131099742;
		public static final int color_google = 2131099743;
		public static final int color_google_dark = 2131099744;
		public static final int color_green = 2131099745;
		public static final int color_green_dull = 2131099746;
		public static final int color_green_feedback = 2131099747;
		public static final int color_iconfont_foreground = 2131099748;
		public static final int color_iconfont_red = 2131099749;
		public static final int color_iconfont_rounded_background = 2131099750;
		public static final int color_iconfont_rounded_foreground = 2131099751;
		public static final int color_iconfont_unset = 2131099752;
		public static final int color_light_banner = 2131099753;
		public static final int color_light_gold = 2131099754;
		public static final int color_light_green = 2131099755;
		public static final int color_light_grey = 2131099756;
		public static final int color_light_grey_for_tabs = 2131099757;
		public static final int color_light_grey_with_alpha = 2131099758;
		public static final int color_light_orange = 2131099759;
		public static final int color_light_red = 2131099760;
		public static final int color_light_yellow_dull = 2131099761;
		public static final int color_logo_bg = 2131099762;
		public static final int color_material_green = 2131099763;
		public static final int color_new_gold = 2131099764;
		public static final int color_orange = 2131099765;
		public static final int color_pink_separator = 2131099766;
		public static final int color_primary = 2131099767;
		public static final int color_primary_dark = 2131099768;
		public static final int color_primary_trans = 2131099769;
		public static final int color_red = 2131099770;
		public static final int color_red_dark = 2131099771;
		public static final int color_rejected_order_rating = 2131099772;
		public static final int color_section_header_divider = 2131099773;
		public static final int color_separator_background_black = 2131099774;
		public static final int color_separator_background_dark = 2131099775;
		public static final int color_separator_background_grey = 2131099776;
		public static final int color_separator_background_light = 2131099777;
		public static final int color_separator_background_light_grey = 2131099778;
		public static final int color_separator_background_section_header = 2131099779;
		public static final int color_sign_up = 2131099780;
		public static final int color_sign_up_dark = 2131099781;
		public static final int color_splash_text = 2131099782;
		public static final int color_tab_background = 2131099783;
		/**
		 * Blank final, given 2131099784 in the static block. That value falls between its
		 * neighbours 2131099783 and 2131099785, so the ordering still holds. Because it is not a
		 * constant variable, callers read it at run time. It cannot be a case label or an
		 * annotation value, and the first read runs the static block.
		 */
		public static final int color_text_grey;
		public static final int color_text_grey_feedback = 2131099785;
		public static final int color_text_view_black = 2131099786;
		public static final int color_text_view_green = 2131099787;
		public static final int color_text_view_grey = 2131099788;
		public static final int color_textview_actionbartext = 2131099789;
		public static final int color_textview_bigtext = 2131099790;
		public static final int color_textview_bodytext = 2131099791;
		public static final int color_textview_buttontext = 2131099792;
		public static final int color_textview_entitytext = 2131099793;
		public static final int color_textview_herotext = 2131099794;
		public static final int color_textview_microtext = 2131099795;
		public static final int color_textview_primarytext = 2131099796;
		public static final int color_textview_subtext = 2131099797;
		public static final int color_textview_tinytext = 2131099798;
		public static final int color_textview_titletext = 2131099799;
		public static final int color_textview_underline = 2131099800;
		public static final int color_textview_weekbadge = 2131099801;
		/**
		 * Blank final like color_text_grey, set to 2131099802 in the static block. That fits
		 * between 2131099801 and 2131099803. It is not usable in constant expressions.
		 */
		public static final int color_transparent;
		public static final int color_treats_item_card_background = 2131099803;
		public static final int color_treats_membership_card_background = 2131099804;
		public static final int color_treats_text = 2131099805;
		public static final int color_verified_blue_color_feedback = 2131099806;
		/**
		 * Blank final, set to 2131099807 in the static block, which slots it between 2131099806
		 * and 2131099808. The rules above for non-constant fields apply here too.
		 */
		public static final int color_white;
		public static final int color_white_alpha_fifty = 2131099808;
		public static final int color_white_shade_2 = 2131099809;
		public static final int color_white_trans_forty = 2131099810;
		public static final int color_white_trans_ninety = 2131099811;
		public static final int color_white_trans_ten = 2131099812;
		public static final int color_white_with_alpha = 2131099813;
		public static final int color_yellow = 2131099814;
		public static final int color_yellow_dark = 2131099815;
		public static final int color_yellow_dark_fifty = 2131099816;
		public static final int color_yellow_dull = 2131099817;
		public static final int color_zbutton_order = 2131099818;
		public static final int color_zbutton_order_disabled = 2131099819;
		public static final int color_zbutton_submit = 2131099820;
		public static final int color_zbutton_submit_disabled = 2131099821;
		public static final int color_zbutton_text = 2131099822;
		public static final int color_zomato_verified_blue = 2131099823;
		public static final int com_facebook_blue = 2131099824;
		/**
		 * The widest gap in the table: the sixteen values from 2131099825 to 2131099840 are absent
		 * between com_facebook_blue (2131099824) and this entry (2131099841).
		 */
		public static final int common_google_signin_btn_text_dark = 2131099841;
		public static final int common_google_signin_btn_text_dark_default = 2131099842;
		public static final int common_google_signin_btn_text_dark_disabled = 2131099843;
		public static final int common_google_signin_btn_text_dark_focused = 2131099844;
		public static final int common_google_signin_btn_text_dark_pressed = 2131099845;
		public static final int common_google_signin_btn_text_light = 2131099846;
		public static final int common_google_signin_btn_text_light_default = 2131099847;
		public static final int common_google_signin_btn_text_light_disabled = 2131099848;
		public static final int common_google_signin_btn_text_light_focused = 2131099849;
		public static final int common_google_signin_btn_text_light_pressed = 2131099850;
		public static final int common_google_signin_btn_tint = 2131099851;
		public static final int crytsal_new_yellow = 2131099852;
		public static final int customization_available = 2131099853;
		public static final int dateRangePickerBg = 2131099854;
		public static final int dateRangePickerCellBg = 2131099855;
		public static final int dateRangePickerDivider = 2131099856;
		public static final int dateRangePickerRangeFirstLast = 2131099857;
		public static final int dateRangePickerSelectedDayBg = 2131099858;
		public static final int dateRangePickerSelectedDayBgDark = 2131099859;
		public static final int dateRangePickerSelectedDayUnavailableBg = 2131099860;
		public static final int dateRangePickerStateDefault = 2131099861;
		public static final int dateRangePickerTodayCircle = 2131099862;
		public static final int dateTimeRangePickerRangeTextColorInactive = 2131099863;
		public static final int dateTimeRangePickerRangeTextColorNonSelectable = 2131099864;
		public static final int default_shimmer_child_view_color = 2131099865;
		public static final int default_shimmer_color = 2131099866;
		public static final int delivery_close = 2131099867;
		public static final int design_bottom_navigation_shadow_color = 2131099868;
		public static final int design_error = 2131099869;
		public static final int design_fab_shadow_end_color = 2131099870;
		public static final int design_fab_shadow_mid_color = 2131099871;
		public static final int design_fab_shadow_start_color = 2131099872;
		public static final int design_fab_stroke_end_inner_color = 2131099873;
		public static final int design_fab_stroke_end_outer_color = 2131099874;
		public static final int design_fab_stroke_top_inner_color = 2131099875;
		public static final int design_fab_stroke_top_outer_color = 2131099876;
		public static final int design_snackbar_background_color = 2131099877;
		public static final int design_tint_password_toggle = 2131099878;
		public static final int dim_foreground_disabled_material_dark = 2131099879;
		public static final int dim_foreground_disabled_material_light = 2131099880;
		public static final int dim_foreground_material_dark = 2131099881;
		public static final int dim_foreground_material_light = 2131099882;
		/**
		 * 2131099883 and 2131099884 are skipped before this entry.
		 */
		public static final int error_color_material = 2131099885;
		public static final int exo_edit_mode_background_color = 2131099886;
		public static final int fab_circle_feedback = 2131099887;
		public static final int fab_photo_background_color = 2131099888;
		public static final int fb_background = 2131099889;
		public static final int fb_background_pressed = 2131099890;
		public static final int foodie_level_background_color = 2131099891;
		public static final int foreground_material_dark = 2131099892;
		public static final int foreground_material_light = 2131099893;
		public static final int gold_dark_gradient = 2131099894;
		public static final int gold_light_gradient = 2131099895;
		public static final int google_background = 2131099896;
		public static final int google_background_pressed = 2131099897;
		public static final int green_dark_gradient = 2131099898;
		public static final int green_highlighter_feedback = 2131099899;
		public static final int green_light_gradient = 2131099900;
		public static final int grey_nitro_feedback = 2131099901;
		public static final int highlighted_text_material_dark = 2131099903;
		public static final int highlighted_text_material_light = 2131099904;
		public static final int hygiene_snip_text_color = 2131099905;
		/**
		 * Eight values, 2131099906 to 2131099913, are skipped after hygiene_snip_text_color
		 * (2131099905).
		 */
		public static final int login_background_color = 2131099914;
		public static final int loyalty_points_color = 2131099915;
		public static final int mask_color = 2131099916;
		public static final int material_blue_active = 2131099917;
		public static final int material_blue_grey_800 = 2131099918;
		public static final int material_blue_grey_900 = 2131099919;
		public static final int material_blue_grey_950 = 2131099920;
		public static final int material_deep_teal_200 = 2131099921;
		public static final int material_deep_teal_500 = 2131099922;
		public static final int material_grey_100 = 2131099923;
		public static final int material_grey_300 = 2131099924;
		/**
		 * This field sits after material_grey_300 and before material_grey_600 because names are
		 * compared as text: "50" sorts after "300" and before "600".
		 */
		public static final int material_grey_50 = 2131099925;
		public static final int material_grey_600 = 2131099926;
		public static final int material_grey_800 = 2131099927;
		public static final int material_grey_850 = 2131099928;
		public static final int material_grey_900 = 2131099929;
		public static final int menu_combos_tab_color = 2131099930;
		public static final int menu_dish_rating_color_end = 2131099931;
		public static final int menu_dish_rating_color_flat = 2131099932;
		public static final int menu_dish_rating_color_grey = 2131099933;
		public static final int menu_dish_rating_color_start = 2131099934;
		public static final int new_dotted_separator = 2131099935;
		public static final int new_z_pink_separator = 2131099936;
		public static final int new_z_separator = 2131099937;
		public static final int notification_action_color_filter = 2131099938;
		public static final int notification_icon_bg_color = 2131099939;
		public static final int notification_material_background_media_default_color = 2131099940;
		public static final int ordersdk_blue_feedback = 2131099941;
		public static final int payment_background = 2131099942;
		public static final int photo_feedback_ripple = 2131099943;
		public static final int photo_pressed_color = 2131099944;
		public static final int piggy_background_color = 2131099945;
		public static final int piggy_dark_pink = 2131099946;
		public static final int piggy_light_pink = 2131099947;
		/**
		 * Six values, 2131099948 to 2131099953, are skipped after piggy_light_pink (2131099947).
		 */
		public static final int precise_location_dialog_background = 2131099954;
		public static final int primary_dark_material_dark = 2131099955;
		public static final int primary_dark_material_light = 2131099956;
		public static final int primary_material_dark = 2131099957;
		public static final int primary_material_light = 2131099958;
		public static final int primary_text_default_material_dark = 2131099959;
		public static final int primary_text_default_material_light = 2131099960;
		public static final int primary_text_disabled_material_dark = 2131099961;
		public static final int primary_text_disabled_material_light = 2131099962;
		public static final int purple_dark_gradient = 2131099963;
		/**
		 * These rating ids follow plain string order, not numeric order. rating_1_5 sorts before
		 * rating_1_plus because '5' comes before 'p', and both come before rating_2.
		 */
		public static final int rating_1 = 2131099964;
		public static final int rating_1_5 = 2131099965;
		public static final int rating_1_plus = 2131099966;
		public static final int rating_2 = 2131099967;
		public static final int rating_2_5 = 2131099968;
		public static final int rating_3 = 2131099969;
		public static final int rating_3_5 = 2131099970;
		public static final int rating_4 = 2131099971;
		public static final int rating_4_5 = 2131099972;
		public static final int red_dark_gradient = 2131099973;
		public static final int red_end_gradient = 2131099974;
		public static final int red_light_gradient = 2131099975;
		public static final int red_product_color = 2131099976;
		public static final int red_start_gradient = 2131099977;
		public static final int result_heading_color = 2131099981;
		public static final int review_type_post_color = 2131099982;
		public static final int ripple_material_dark = 2131099983;
		public static final int ripple_material_light = 2131099984;
		public static final int runnr_orange = 2131099985;
		public static final int scratch_card_dark_purple = 2131099986;
		public static final int scratch_card_expired_bck = 2131099987;
		public static final int scratch_view_stroke_color = 2131099988;
		public static final int search_blue = 2131099989;
		public static final int secondary_text_default_material_dark = 2131099990;
		public static final int secondary_text_default_material_light = 2131099991;
		public static final int secondary_text_disabled_material_dark = 2131099992;
		public static final int secondary_text_disabled_material_light = 2131099993;
		public static final int smart_card_background = 2131099996;
		public static final int splash_red_bottom = 2131099997;
		public static final int splash_red_top = 2131099998;
		public static final int status_bar_color = 2131099999;
		public static final int strike_off_color_cart = 2131100000;
		public static final int sushi_absolute_black = 2131100001;
		public static final int sushi_color_bg_grey_2 = 2131100002;
		public static final int sushi_color_black = 2131100003;
		/**
		 * Blank final, set to 2131100004 in the static block, between its neighbours 2131100003
		 * and 2131100005. Since it is not a constant, it is read from this class at run time.
		 */
		public static final int sushi_color_blue;
		public static final int sushi_color_cart_gradient = 2131100005;
		public static final int sushi_color_dark_green = 2131100006;
		public static final int sushi_color_dark_grey = 2131100007;
		public static final int sushi_color_dark_grey_trans_5 = 2131100008;
		public static final int sushi_color_dark_red = 2131100009;
		public static final int sushi_color_dark_violet = 2131100010;
		public static final int sushi_color_disabled = 2131100011;
		public static final int sushi_color_disabled2 = 2131100012;
		public static final int sushi_color_dodgy_grey = 2131100013;
		public static final int sushi_color_dusty_grey = 2131100014;
		public static final int sushi_color_exclusive_yellow = 2131100015;
		public static final int sushi_color_gold = 2131100016;
		public static final int sushi_color_green = 2131100017;
		public static final int sushi_color_green_trans_15 = 2131100018;
		public static final int sushi_color_green_trans_70 = 2131100019;
		public static final int sushi_color_grey = 2131100020;
		public static final int sushi_color_highlight_blue = 2131100021;
		/**
		 * Blank final, set to 2131100022 in the static block, between 2131100021 and 2131100023.
		 * It cannot be used as a case label.
		 */
		public static final int sushi_color_home_grid;
		public static final int sushi_color_light_green = 2131100023;
		public static final int sushi_color_light_red = 2131100024;
		public static final int sushi_color_light_violet = 2131100025;
		public static final int sushi_color_peach = 2131100026;
		public static final int sushi_color_pink = 2131100027;
		public static final int sushi_color_red = 2131100028;
		public static final int sushi_color_shade_grey = 2131100029;
		public static final int sushi_color_teal_green = 2131100030;
		public static final int sushi_color_teal_green_with_alpha = 2131100031;
		public static final int sushi_color_temp_grey = 2131100032;
		public static final int sushi_color_violet = 2131100033;
		public static final int sushi_color_white = 2131100034;
		public static final int sushi_color_yellow = 2131100035;
		public static final int sushi_home_seperator_color = 2131100036;
		public static final int switch_color = 2131100037;
		public static final int switch_thumb_disabled_material_dark = 2131100038;
		public static final int switch_thumb_disabled_material_light = 2131100039;
		public static final int switch_thumb_material_dark = 2131100040;
		public static final int switch_thumb_material_light = 2131100041;
		public static final int switch_thumb_normal_material_dark = 2131100042;
		public static final int switch_thumb_normal_material_light = 2131100043;
		public static final int text_shadow = 2131100044;
		public static final int toolbar_feedback = 2131100045;
		public static final int tooltip_background_dark = 2131100046;
		public static final int tooltip_background_light = 2131100047;
		public static final int transparent_super_white = 2131100048;
		public static final int treats_text = 2131100049;
		public static final int tw_background = 2131100050;
		public static final int twitter_blue = 2131100051;
		public static final int twitter_feedback_blue = 2131100052;
		public static final int white_feedback_color = 2131100053;
		public static final int white_trans_twenty = 2131100054;
		public static final int z_blue_text_selector = 2131100055;
		public static final int z_cart_loader_background = 2131100056;
		public static final int z_color_blue = 2131100057;
		public static final int z_color_brown = 2131100058;
		public static final int z_color_button_grey = 2131100059;
		public static final int z_color_divider = 2131100060;
		public static final int z_color_error_red = 2131100061;
		public static final int z_color_gold = 2131100062;
		public static final int z_color_gold_type = 2131100063;
		public static final int z_color_green = 2131100064;
		public static final int z_color_green_background = 2131100065;
		public static final int z_color_grey = 2131100066;
		public static final int z_color_menu_button_message = 2131100067;
		public static final int z_color_primary_red = 2131100068;
		public static final int z_color_promo_yellow = 2131100069;
		public static final int z_color_purple = 2131100070;
		public static final int z_color_purple_light = 2131100071;
		public static final int z_color_rating_five = 2131100072;
		public static final int z_color_rating_four = 2131100073;
		public static final int z_color_rating_four_half = 2131100074;
		public static final int z_color_rating_grey = 2131100075;
		public static final int z_color_rating_one = 2131100076;
		public static final int z_color_rating_one_half = 2131100077;
		public static final int z_color_rating_three = 2131100078;
		public static final int z_color_rating_three_half = 2131100079;
		public static final int z_color_rating_two = 2131100080;
		public static final int z_color_rating_two_half = 2131100081;
		public static final int z_color_separator = 2131100082;
		public static final int z_color_treats_background = 2131100083;
		public static final int z_color_yellow = 2131100084;
		public static final int z_error_background = 2131100085;
		public static final int z_favourite_background = 2131100086;
		public static final int z_gold_color = 2131100087;
		public static final int z_gold_color_border = 2131100088;
		public static final int z_gold_text_color = 2131100089;
		public static final int z_green_font_color_feedback = 2131100090;
		public static final int z_green_highlighter = 2131100091;
		public static final int z_grey_dark_color = 2131100092;
		public static final int z_grey_light_color = 2131100093;
		public static final int z_iconfont_notification_settings = 2131100094;
		public static final int z_menu_section_color = 2131100095;
		public static final int z_minimum_order_green = 2131100096;
		public static final int z_pastel_green = 2131100097;
		public static final int z_price_color = 2131100098;
		public static final int z_red = 2131100099;
		public static final int z_red_feedback = 2131100100;
		/**
		 * Blank final, set to 2131100101 in the static block, between 2131100100 and 2131100102.
		 */
		public static final int z_text_color;
		public static final int z_toggle_grey = 2131100102;
		public static final int z_user_snippet_border = 2131100103;
		public static final int z_white_text_selector = 2131100104;
		public static final int z_yellow_error_background = 2131100105;
		public static final int zfloating_bar_background_color = 2131100106;
		/**
		 * The last name in sort order holds the highest id in the table, 2131100107.
		 */
		public static final int zhl_dark_custom = 2131100107;

		static {
			// Each of the six blank finals above must be assigned exactly once before this block
			// finishes. Leaving one out, or assigning one twice, fails compilation. None of these
			// assignments reads another field, so their order inside the block does not matter. A
			// read of any of these six fields from another class triggers this block first, so
			// callers never see the default 0.
			color_text_grey = 2131099784;
			color_transparent = 2131099802;
			color_white = 2131099807;
			sushi_color_blue = 2131100004;
			sushi_color_home_grid = 2131100022;
			z_text_color = 2131100101;
		}
	}

}
