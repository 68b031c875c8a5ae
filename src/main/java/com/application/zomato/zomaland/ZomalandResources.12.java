package com.application.zomato.zomaland;

// Holds the nested ViewIds class, which groups view id constants.
public final class ZomalandResources {

    /**
     * Every member is a static final int initialised with a literal, so it is a compile-time
     * constant and javac copies the value into each class that reads it. Changing a number here
     * has no effect on callers that are not recompiled, and these constants may be used as case
     * labels in a switch.
     */
    public static final class ViewIds {
        /**
         * Zero is not a valid Android resource id; the build tools never assign it. Passing this
         * constant to findViewById therefore cannot match a declared view. Callers must be ready
         * for a null view, or skip the lookup when the id is 0.
         */
        public static final int page_header_image = 0;

        /**
         * Nonzero values follow the standard 0xPPTTEEEE resource id layout. For example,
         * 2131299339 is 0x7F090C0B: package byte 0x7F, type byte 0x09 and entry 0x0C0B. Every
         * nonzero value in this class shares the 0x7F09 prefix, so a replacement value must keep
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

        /**
         * This shares the value 0 with page_header_image and page_title_text, so the three cannot
         * be told apart by value. Two of them as case labels in one switch would not compile, and
         * a map keyed by id would merge them into one entry.
         */
        public static final int page_subtitle_text = 0;

        public static final int page_title = 2131299346;

        public static final int page_title_text = 0;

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
         * Entries are kept in ASCII order of their names, and the nonzero values rise in the same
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
         * The three popup_toolbar constants are all 0, unlike popup_header and popup_image around
         * them. A lookup with any of them finds no view (see the note on page_header_image).
         */
        public static final int popup_toolbar = 0;

        public static final int popup_toolbar_gradient_status_bar = 0;

        public static final int popup_view_toolbar_dummy = 0;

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
         * qr_image, qr_subtitle and qr_title are all 0, so none of them can locate a view. They
         * also collide with the other zero-valued constants in any switch or id-keyed map.
         */
        public static final int qr_image = 0;

        public static final int qr_subtitle = 0;

        public static final int qr_title = 0;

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
         * retry_button is 0 while retry_container beside it has a real id. Code that looks up the
         * button by this constant always gets no view, even when the container is found.
         */
        public static final int retry_button = 0;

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
         * This is the highest value in the class, 2131300118 = 0x7F090F16, still under the same
         * 0x7F09 prefix as the first nonzero entry. An entry added after it in name order should
         * keep a value above it so the ascending order holds.
         */
        public static final int savings_text = 2131300118;

    }

}
