package com.application.zomato.zomaland;

/**
 * Holds integer resource handles grouped by kind: view ids in ViewIds and dimension ids in Dimen.
 * Every member is a public static final int, so any API taking an int accepts it, and nothing in
 * the type system stops a Dimen value from being passed where a view id is expected.
 */
public final class ZomalandResources {

    /**
     * View ids, listed in alphabetical order of name. The entries up to toolbar_layout hold
     * literal numbers. The entries after it copy the value of the field with the same name in
     * R.id.
     */
    public static final class ViewIds {
        /**
         * A static final int set from a literal is a compile-time constant, so javac copies the
         * number into every class that reads it. If a literal here changes, its callers must be
         * recompiled or they keep the old number. Nothing ties these literals to the resource
         * table, so they stay as written if the ids are regenerated.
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
         * This is the highest value in Dimen, at 2131165223. Values must stay distinct, so a new
         * name placed anywhere in this run cannot reuse a number already taken without clashing
         * with the entry that holds it.
         */
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165223;
    }
}
