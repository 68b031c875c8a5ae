package com.application.zomato.zomaland;

// Groups generated resource ID constants.
public final class ZomalandResources {

    // View ID constants.
    public static final class ViewIds {
        /**
         * Every final field here has a constant initializer, so javac copies the number into each
         * class that uses it. Changing a value therefore has no effect until those classes are
         * recompiled too. Within this class the values strictly increase in declaration order.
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
         * These four fields are not final, unlike most of their neighbours. Each starts at 0 and
         * holds whatever a later assignment stores. Java reads them when the code runs, so they
         * are not copied into the classes that use them. They also cannot be used as switch case
         * labels. Until something assigns them, 0 matches none of the constant values in this
         * class, so code should not pass them on as if they named a view.
         */
        public static int show_desc;
        public static int show_img;
        public static int show_time;
        public static int show_title;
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
         * ticket_button_container, ticket_chat_button and ticket_content are mutable, with a
         * default of 0, while ticket_button and ticket_date around them are compile-time
         * constants. Code that handles the whole ticket group in one switch can only list the
         * final ones as case labels. The others must be compared with if statements when the code
         * runs.
         */
        public static int ticket_button_container;
        public static int ticket_chat_button;
        public static int ticket_content;
        public static final int ticket_date = 2131300635;
        public static final int ticket_entry = 2131300636;
        /**
         * ticket_information, ticket_list_toolbar, tickets_list_rv and tickets_list_toolbar follow
         * the same rule. They stay 0 until assigned and are read fresh on every access.
         */
        public static int ticket_information;
        public static int ticket_list_toolbar;
        public static final int ticket_subtitle = 2131300639;
        public static final int ticket_title = 2131300640;
        public static int tickets_list_rv;
        public static int tickets_list_toolbar;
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
         * title is mutable and defaults to 0, while title1, title2, titleText and title_text are
         * fixed constants with their own values. These names are separate entries, not aliases of
         * one another, so swapping one for another addresses a different view.
         */
        public static int title;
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
         * toolbar_layout is the only mutable entry in the toolbar group. It reads as 0 until
         * assigned, and it is the one toolbar ID that cannot serve as a case label.
         */
        public static int toolbar_layout;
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
    }
}
