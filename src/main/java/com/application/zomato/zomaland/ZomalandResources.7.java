package com.application.zomato.zomaland;

/**
 * Holds layout identifiers only as static constants. None of the shown members need an instance to
 * be read.
 */
public final class ZomalandResources {

	/**
	 * Each field is an int identifier for one layout, named by its layout. Lookups go by the
	 * field, so renaming a field breaks every caller that names it, even if the number stays the
	 * same.
	 */
	public static final class Layout2 {
		/**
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
		public static final int item_booking_success;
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
		public static final int item_iconfont_textview;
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
		public static final int item_other_food_zone;
		public static final int item_page_image_header;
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
		public static final int item_qr_code_view;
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
		public static final int item_show;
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
		 * Last field of the nested class. Its value, 2131428299, is the largest shown, and the
		 * class has no static initializer or methods.
		 */
		public static final int ordering_comment_footer = 2131428299;
	}

}
