package com.application.zomato.zomaland;

/**
 * Holder for int constants only. Being final, it cannot be subclassed; the ids live in the nested
 * class below.
 */
public final class ZomalandResources {

	/**
	 * Every field here is public static final int with a literal value, so it is a compile-time
	 * constant. javac copies the number into every class that reads it. A changed value only
	 * reaches other classes after they are recompiled, and until then they keep the old number.
	 * Being constants, the fields can also serve as switch case labels. That needs distinct
	 * values, and no two fields in this class share one.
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
		 * values are positive and stay below Integer.MAX_VALUE (2147483647). The highest,
		 * 2131624396, leaves a margin of 15859251 before int arithmetic on these ids would
		 * overflow.
		 */
		public static final int comment_delete_ask = 2131624396;
	}
}
