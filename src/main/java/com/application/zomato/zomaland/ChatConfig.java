/*
 * Gathers fixed int identifiers into two nested holder classes, ViewIds and Dimen, which hold
 * nothing but final fields and have no methods. Nothing computes or changes at run time except the
 * one static block in Dimen, which fills ten Dimen fields once when Dimen is first initialized.
 * Within each nested class the values rise strictly in declaration order, so no two fields in a
 * group share a value. The two groups' ranges, 2131298563 to 2131299331 and 2131165267 to
 * 2131166186, do not overlap. No state is shared beyond these final fields, and no call order is
 * needed to read them.
 */
package com.application.zomato.zomaland;

/**
 * Holds groups of constants and nothing else. Being final, it cannot be subclassed, so no subclass
 * can add entries or hide the nested groups. ViewIds and Dimen here carry on the tables of the same
 * names in ZomalandResources.
 */
public final class ChatConfig {

    /**
     * Every field in ViewIds is a static final int with a literal initializer, so each is a
     * compile-time constant that can serve as a switch case label or an annotation element value.
     * Reading one does not run ViewIds class initialization, because its value is copied into the
     * reading class. The values rise strictly from 2131298563 here to 2131299331 at the end. A
     * switch with one case per field therefore never has two equal labels, which the compiler
     * would reject.
     */
    public static final class ViewIds {
        /**
         * The lowest value in ViewIds. A class compiled against this field stores 2131298563
         * itself rather than looking it up, so if this number is edited, any reader compiled
         * earlier keeps the old value until it is recompiled too.
         */
        public static final int item_image_tag = 2131298563;
        public static final int item_joker_menu_title_icon = 2131298564;
        public static final int item_joker_menu_title_image = 2131298565;
        public static final int item_layout = 2131298566;
        public static final int item_name = 2131298567;
        /**
         * The item_order_ fields from item_order_ad through item_order_track take the 25
         * consecutive values 2131298568 to 2131298592. For example, item_order_ad plus 24 equals
         * item_order_track. That arithmetic is tied to this exact run of fields and stops holding
         * once a field between them is added, removed or renumbered.
         */
        public static final int item_order_ad = 2131298568;
        public static final int item_order_address = 2131298569;
        public static final int item_order_description = 2131298570;
        public static final int item_order_discount_tag_shimmer = 2131298571;
        public static final int item_order_eta = 2131298572;
        public static final int item_order_exclusive = 2131298573;
        public static final int item_order_image_container = 2131298574;
        public static final int item_order_piggybank_image = 2131298575;
        public static final int item_order_piggybank_text = 2131298576;
        public static final int item_order_price_text = 2131298577;
        public static final int item_order_res_address = 2131298578;
        public static final int item_order_res_cft = 2131298579;
        public static final int item_order_res_cuisine = 2131298580;
        public static final int item_order_res_description = 2131298581;
        public static final int item_order_res_horizontal_container = 2131298582;
        public static final int item_order_res_image = 2131298583;
        public static final int item_order_res_image_layout = 2131298584;
        public static final int item_order_res_name = 2131298585;
        public static final int item_order_res_rating = 2131298586;
        public static final int item_order_subtitle = 2131298587;
        public static final int item_order_tag_discount = 2131298588;
        public static final int item_order_tag_zomato_exclusive = 2131298589;
        public static final int item_order_title = 2131298590;
        public static final int item_order_top_separator = 2131298591;
        public static final int item_order_track = 2131298592;
        public static final int item_overlay = 2131298593;
        /**
         * The values are not consecutive everywhere. item_overlay is 2131298593 and
         * item_price_text is 2131298595, so no field here holds 2131298594. Code that walks these
         * ints by adding one would land on numbers that match no field.
         */
        public static final int item_price_text = 2131298595;
        public static final int item_restaurant_page_image_view = 2131298596;
        public static final int item_title_container = 2131298599;
        public static final int item_total_price = 2131298600;
        public static final int item_touch_helper_previous_elevation = 2131298601;
        public static final int item_variant_attached_to_selection_layout = 2131298602;
        public static final int item_view_in_list = 2131298603;
        /**
         * iv_fav_tile is 2131298608 and iv_how_it_works is 2131298613, a step of five. The iv_
         * fields are therefore not a contiguous block, and a loop from iv_aerobar to
         * iv_treats_message_icon would pass through values no field here holds.
         */
        public static final int iv_aerobar = 2131298604;
        public static final int iv_banner = 2131298605;
        public static final int iv_brand = 2131298606;
        public static final int iv_cuisine = 2131298607;
        public static final int iv_fav_tile = 2131298608;
        public static final int iv_how_it_works = 2131298613;
        public static final int iv_message_header_image = 2131298614;
        public static final int iv_res_image = 2131298616;
        public static final int iv_restaurant_home = 2131298617;
        public static final int iv_right_edit_text_final = 2131298618;
        public static final int iv_special_offer = 2131298621;
        public static final int iv_treats_message_icon = 2131298622;
        /**
         * joker_menu_layout_parent is 2131298624, and the three dortarix_ fields that follow take
         * 2131298633 to 2131298635 before key_0 at 2131298636. Their names do not sort between
         * joker_ and key_, but their values do. Field order in this table follows the value, so a
         * new field belongs where its number fits.
         */
        public static final int joker_menu_layout_parent = 2131298624;
        public static final int dortarix_browser_frame = 2131298633;
        public static final int dortarix_browser_view = 2131298634;
        public static final int dortarix_dui_container = 2131298635;
        /**
         * key_0 through key_3 hold 2131298636 to 2131298639, so within this run key_N equals key_0
         * plus N for N from 0 to 3. The rule stops there: key_text is 2131298647, not key_0 plus
         * 4.
         */
        public static final int key_0 = 2131298636;
        public static final int key_1 = 2131298637;
        public static final int key_2 = 2131298638;
        public static final int key_3 = 2131298639;
        public static final int key_text = 2131298647;
        /**
         * The five key_value_view_ fields take consecutive values 2131298649 to 2131298653.
         * key_text sits at 2131298647, so key_text plus one, 2131298648, is not
         * key_value_view_date.
         */
        public static final int key_value_view_date = 2131298649;
        public static final int key_value_view_delivery_address = 2131298650;
        public static final int key_value_view_order_number = 2131298651;
        public static final int key_value_view_payment = 2131298652;
        public static final int key_value_view_phone_number = 2131298653;
        /**
         * The four kitchen_ fields run 2131298655 to 2131298658 without a gap. knownForLayout
         * follows at 2131298660. Its mixed-case name is a separate Java identifier from any
         * lower-case spelling, since Java names are case sensitive.
         */
        public static final int kitchen_container = 2131298655;
        public static final int kitchen_ripple = 2131298656;
        public static final int kitchen_root = 2131298657;
        public static final int kitchen_title_layout = 2131298658;
        public static final int knownForLayout = 2131298660;
        public static final int label = 2131298661;
        public static final int label_cell_menu_header = 2131298662;
        public static final int label_cell_payment_item = 2131298663;
        public static final int largeLabel = 2131298665;
        public static final int large_icon_uri = 2131298666;
        public static final int last_name = 2131298667;
        public static final int layout_1 = 2131298670;
        public static final int layout_cuisines = 2131298680;
        public static final int layout_delivery_area = 2131298682;
        public static final int layout_event_promo = 2131298683;
        public static final int layout_holder = 2131298684;
        public static final int layout_location = 2131298687;
        public static final int layout_res_image = 2131298688;
        public static final int layout_root = 2131298690;
        public static final int layout_text = 2131298693;
        public static final int layout_time_order = 2131298694;
        public static final int layout_time_order_invisible = 2131298695;
        public static final int layout_toggle_button = 2131298696;
        /**
         * The three leaderboard_user_foodie_rank fields take 2131298707, 2131298708 and 2131298709
         * in declaration order. The bare rank field is therefore one below its _number variant and
         * two below its _text variant.
         */
        public static final int leaderboard_user_foodie_rank = 2131298707;
        public static final int leaderboard_user_foodie_rank_number = 2131298708;
        public static final int leaderboard_user_foodie_rank_text = 2131298709;
        public static final int left = 2131298713;
        /**
         * The six left_ fields from left_action to left_iconfont hold 2131298715 to 2131298720
         * consecutively. The plain left field is 2131298713, two below left_action rather than
         * one, so it does not join that run.
         */
        public static final int left_action = 2131298715;
        public static final int left_drawer = 2131298716;
        public static final int left_house = 2131298717;
        public static final int left_icon = 2131298718;
        public static final int left_icon_container = 2131298719;
        public static final int left_iconfont = 2131298720;
        public static final int light = 2131298725;
        public static final int like = 2131298726;
        public static final int like_and_comment_view = 2131298727;
        public static final int like_and_comment_view_comments = 2131298728;
        public static final int like_and_comment_view_likes = 2131298729;
        public static final int like_button = 2131298730;
        public static final int like_count = 2131298731;
        public static final int like_seperator = 2131298733;
        public static final int like_snippet_count = 2131298734;
        public static final int like_snippet_heart = 2131298735;
        public static final int like_snippet_separator = 2131298736;
        public static final int like_snippet_text = 2131298737;
        public static final int liked_icon = 2131298738;
        /**
         * line1 is 2131298743 and line3 is 2131298745, and no field here holds 2131298744. A line
         * id cannot be derived by adding an index to line1 and expecting each result to match a
         * field.
         */
        public static final int line1 = 2131298743;
        public static final int line3 = 2131298745;
        public static final int line_container = 2131298749;
        public static final int linear = 2131298750;
        /**
         * linearLayout is 2131298751 and linearLayout3 is 2131298753. As with line1 and line3, the
         * number in a name does not step the value by one per unit, and 2131298752 belongs to no
         * field here.
         */
        public static final int linearLayout = 2131298751;
        public static final int linearLayout3 = 2131298753;
        public static final int linear_layout_container = 2131298755;
        public static final int linkButton = 2131298756;
        public static final int link_textview = 2131298757;
        public static final int linked_wallets_container = 2131298758;
        public static final int linked_wallets_header_container = 2131298759;
        public static final int list = 2131298760;
        public static final int listMode = 2131298761;
        public static final int listViewContainer = 2131298762;
        public static final int list_container = 2131298763;
        public static final int list_filter_title_text_view = 2131298765;
        public static final int list_icon = 2131298770;
        public static final int list_item = 2131298772;
        public static final int list_item_zmenu_header = 2131298783;
        public static final int list_name = 2131298787;
        /**
         * The six list_ncv ids (2131298788 to 2131298793) stand in ZomalandResources.ViewIds.
         */
        public static final int listview = 2131298811;
        public static final int ll = 2131298813;
        /**
         * The five ll_container_ fields, actions, below_restaurant_image, cuisines, filter and
         * sort, take the consecutive values 2131298814 to 2131298818. ll_main then jumps to
         * 2131298820.
         */
        public static final int ll_container_actions = 2131298814;
        public static final int ll_container_below_restaurant_image = 2131298815;
        public static final int ll_container_cuisines = 2131298816;
        public static final int ll_container_filter = 2131298817;
        public static final int ll_container_sort = 2131298818;
        public static final int ll_main = 2131298820;
        public static final int ll_rootview = 2131298821;
        public static final int ll_scroll = 2131298822;
        public static final int loader_full_screen_location = 2131298825;
        public static final int loader_root_layout = 2131298826;
        public static final int loader_text = 2131298827;
        public static final int loading_layout = 2131298829;
        public static final int loading_text = 2131298830;
        /**
         * From locality through location_container the values run without a gap from 2131298831 to
         * 2131298842, twelve fields in all. The locality_ group ends at locality_search_view with
         * 2131298841, and location_container takes the next number.
         */
        public static final int locality = 2131298831;
        public static final int locality_header = 2131298832;
        public static final int locality_header_container = 2131298833;
        public static final int locality_header_dropdown = 2131298834;
        public static final int locality_header_text = 2131298835;
        public static final int locality_list = 2131298836;
        public static final int locality_overlay = 2131298837;
        public static final int locality_search_close = 2131298838;
        public static final int locality_search_container = 2131298839;
        public static final int locality_search_loader = 2131298840;
        public static final int locality_search_view = 2131298841;
        public static final int location_container = 2131298842;
        public static final int location_header = 2131298845;
        public static final int location_icon = 2131298847;
        public static final int location_imageview = 2131298848;
        public static final int location_item = 2131298849;
        public static final int location_name = 2131298850;
        public static final int location_progress_bar = 2131298851;
        public static final int location_root = 2131298852;
        public static final int location_snippet = 2131298855;
        public static final int location_snippet_container = 2131298856;
        public static final int location_snippet_layout = 2131298857;
        public static final int location_suggestions_text = 2131298858;
        /**
         * login_button is 2131298863 and login_container 2131298864, but login_header is
         * 2131298867, so the login_ fields are not one block. logout follows at 2131298878.
         */
        public static final int login_button = 2131298863;
        public static final int login_container = 2131298864;
        public static final int login_header = 2131298867;
        public static final int logout = 2131298878;
        public static final int logoutConfirmationRelativeLayout = 2131298879;
        public static final int logout_container = 2131298880;
        public static final int lottie_layer_name = 2131298883;
        /**
         * The eight loyalty fields from loyaltyIconView to loyalty_text run 2131298885 to
         * 2131298892 consecutively. The camel-case names come first because upper-case letters
         * sort before the underscore. mTag then follows at 2131298893.
         */
        public static final int loyaltyIconView = 2131298885;
        public static final int loyaltyLinearLayout = 2131298886;
        public static final int loyaltyRestaurantsLayout = 2131298887;
        public static final int loyalty_complete_background = 2131298888;
        public static final int loyalty_details = 2131298889;
        public static final int loyalty_icon = 2131298890;
        public static final int loyalty_subtext = 2131298891;
        public static final int loyalty_text = 2131298892;
        public static final int mTag = 2131298893;
        public static final int mainContent = 2131298896;
        public static final int main_container = 2131298898;
        public static final int main_layout = 2131298899;
        public static final int manage_cards = 2131298905;
        public static final int manage_credit_card_content = 2131298906;
        public static final int managementCommentsRecyclerView = 2131298907;
        public static final int management_message_layout = 2131298910;
        public static final int management_message_root_layout = 2131298911;
        public static final int management_response_layout = 2131298913;
        public static final int manual_location_button = 2131298917;
        /**
         * map is 2131298918 and map_container 2131298921, while mapview jumps to 2131298953. The
         * map_ fields are spread out, so range checks between two of them would take in values no
         * field holds.
         */
        public static final int map = 2131298918;
        public static final int map_container = 2131298921;
        public static final int map_detail_header = 2131298926;
        public static final int map_fragment = 2131298930;
        public static final int map_fragment_container = 2131298931;
        public static final int mapview = 2131298953;
        public static final int marker = 2131298954;
        public static final int markerLayout = 2131298955;
        public static final int masked = 2131298957;
        public static final int match_global_nicknames = 2131298958;
        public static final int match_header = 2131298959;
        public static final int max_text = 2131298960;
        /**
         * The nine me_ fields take the consecutive values 2131298961 to 2131298969, from
         * me_current_order_container to me_order_status, before meals_parent at 2131298970.
         */
        public static final int me_current_order_container = 2131298961;
        public static final int me_delivery_time_text = 2131298962;
        public static final int me_open_orders_container = 2131298963;
        public static final int me_open_orders_top_separator_big = 2131298964;
        public static final int me_order_label = 2131298965;
        public static final int me_order_restaurant_image = 2131298966;
        public static final int me_order_restautant_name = 2131298967;
        public static final int me_order_seperator = 2131298968;
        public static final int me_order_status = 2131298969;
        public static final int meals_parent = 2131298970;
        public static final int media_actions = 2131298971;
        public static final int membership = 2131298972;
        public static final int membership_id = 2131298973;
        public static final int membership_item_image = 2131298974;
        public static final int menu_button = 2131298977;
        public static final int menu_category_list = 2131298978;
        public static final int menu_extra_padding = 2131298980;
        public static final int menu_fab = 2131298981;
        /**
         * menu_item_postion_in_screen is 2131298991 and menu_item_variant_postion_in_screen is
         * 2131298994. They are two distinct fields whose names differ only by the variant part, so
         * code must name the one it means.
         */
        public static final int menu_item_postion_in_screen = 2131298991;
        public static final int menu_item_separator = 2131298992;
        public static final int menu_item_title_layout = 2131298993;
        public static final int menu_item_variant_postion_in_screen = 2131298994;
        public static final int menu_items_frame_layout = 2131298995;
        public static final int menu_rating = 2131299000;
        public static final int menu_search = 2131299002;
        public static final int menu_search_close = 2131299003;
        public static final int menu_search_container = 2131299004;
        public static final int menu_search_edittext_container = 2131299005;
        public static final int menu_search_loader = 2131299006;
        public static final int menu_snippet_add_container = 2131299008;
        public static final int menu_snippet_item_quantity_layout = 2131299009;
        public static final int merchant_photo_fragment_container = 2131299036;
        public static final int merchant_photos_root = 2131299037;
        /**
         * message_one is 2131299041 and message_two is 2131299043, but message_text_view sits
         * between them at 2131299042. So message_one plus one gives message_text_view, not
         * message_two.
         */
        public static final int message = 2131299038;
        public static final int message_container = 2131299039;
        public static final int message_cross_icon = 2131299040;
        public static final int message_one = 2131299041;
        public static final int message_text_view = 2131299042;
        public static final int message_two = 2131299043;
        public static final int middle = 2131299046;
        public static final int middle_guideline = 2131299048;
        public static final int min_order_container = 2131299049;
        public static final int min_order_icon = 2131299050;
        public static final int min_order_layout = 2131299051;
        public static final int min_order_text = 2131299052;
        public static final int min_order_warning_text = 2131299053;
        public static final int mini = 2131299054;
        public static final int minimum_order_container = 2131299055;
        public static final int minimum_order_label = 2131299056;
        public static final int minutes = 2131299058;
        public static final int mobile_edit_text = 2131299059;
        public static final int modeSelectionLayout = 2131299060;
        /**
         * mode_left is 2131299061 and mode_right is 2131299062, adjacent values directly after
         * modeSelectionLayout at 2131299060.
         */
        public static final int mode_left = 2131299061;
        public static final int mode_right = 2131299062;
        public static final int more_filter_container = 2131299064;
        public static final int more_filter_label = 2131299065;
        public static final int more_support_container = 2131299068;
        public static final int more_support_header = 2131299069;
        public static final int more_support_text = 2131299070;
        public static final int mosaic_list = 2131299072;
        public static final int multiply = 2131299074;
        public static final int mute_container = 2131299075;
        public static final int my_address_container = 2131299076;
        public static final int my_addresses = 2131299077;
        public static final int name = 2131299082;
        public static final int name_address_container = 2131299083;
        public static final int name_container = 2131299084;
        public static final int name_edit_text = 2131299085;
        public static final int name_layout = 2131299086;
        public static final int navigation_header_container = 2131299087;
        public static final int near_locations_container = 2131299090;
        public static final int nearby_locations = 2131299092;
        public static final int nearby_locations_container = 2131299093;
        public static final int need_help_container = 2131299094;
        public static final int need_help_header_container = 2131299095;
        public static final int need_help_sub_container = 2131299096;
        /**
         * negative_button is 2131299097 and negetive_button, two lines below, is 2131299099. They
         * are separate fields with separate values, so code reading one of them never gets the
         * other's number, whatever the spelling.
         */
        public static final int negative_button = 2131299097;
        public static final int negative_textview = 2131299098;
        public static final int negetive_button = 2131299099;
        public static final int nested_scroll_view = 2131299100;
        /**
         * The eleven netbanking_ fields, from netbanking_change to netbanking_text_container, take
         * the consecutive values 2131299101 to 2131299111.
         */
        public static final int netbanking_change = 2131299101;
        public static final int netbanking_coming_soon = 2131299102;
        public static final int netbanking_container = 2131299103;
        public static final int netbanking_label = 2131299104;
        public static final int netbanking_right_anchor = 2131299105;
        public static final int netbanking_selector = 2131299106;
        public static final int netbanking_separator = 2131299107;
        public static final int netbanking_separator_container = 2131299108;
        public static final int netbanking_subtext = 2131299109;
        public static final int netbanking_text = 2131299110;
        public static final int netbanking_text_container = 2131299111;
        public static final int never = 2131299113;
        public static final int next_text = 2131299123;
        public static final int nickname_address_container = 2131299124;
        public static final int nito_tooltip = 2131299125;
        /**
         * nitroTextView, nitroTextView2 and nitroTextView3 are 2131299126, 2131299127 and
         * 2131299128. The suffix here happens to match the step from the first, but the same
         * naming pattern does not hold for line1 and line3 or for linearLayout and linearLayout3.
         */
        public static final int nitroTextView = 2131299126;
        public static final int nitroTextView2 = 2131299127;
        public static final int nitroTextView3 = 2131299128;
        public static final int nitroZSeparator2 = 2131299129;
        public static final int nitro_follow_button = 2131299131;
        public static final int nitro_overlay = 2131299132;
        public static final int nitro_rating_view = 2131299133;
        public static final int nitro_user_snippet = 2131299135;
        public static final int noOfStampsLayout = 2131299136;
        public static final int no_content = 2131299137;
        public static final int no_content_layout = 2131299140;
        public static final int no_content_layout_order = 2131299141;
        public static final int no_content_view = 2131299142;
        public static final int no_data_container = 2131299145;
        public static final int no_data_retry_container = 2131299146;
        public static final int no_data_text = 2131299147;
        public static final int no_location_container = 2131299148;
        public static final int no_of_stamps = 2131299150;
        public static final int no_promos = 2131299152;
        public static final int no_results_container = 2131299153;
        public static final int no_results_found = 2131299154;
        public static final int no_results_found_textview = 2131299155;
        public static final int no_results_textview = 2131299156;
        public static final int no_search_results_found_textview = 2131299157;
        public static final int non_veg_or_veg_icon = 2131299158;
        /**
         * none is 2131299159 and one is 2131299225. Like every other field here, these are large
         * ints, not zero or one. Since the smallest ViewIds value is 2131298563, a test such as
         * value == 0 or value == 1 is never true for any field in this class.
         */
        public static final int none = 2131299159;
        public static final int normal = 2131299160;
        public static final int notification_background = 2131299163;
        public static final int notification_count = 2131299165;
        public static final int notification_icon = 2131299167;
        public static final int notification_item_bottom_separator = 2131299168;
        public static final int notification_item_top_separator = 2131299169;
        public static final int notification_main_column = 2131299172;
        public static final int notification_main_column_container = 2131299173;
        public static final int notification_time = 2131299177;
        public static final int notifications_container = 2131299179;
        public static final int nowrap = 2131299183;
        public static final int ntv_page_desc = 2131299184;
        public static final int ntv_page_header = 2131299185;
        public static final int number_already_used_message = 2131299187;
        public static final int oder_info_inner_container = 2131299194;
        public static final int offer_auto_apply_message_tv = 2131299195;
        public static final int offer_bottom_seperator = 2131299196;
        /**
         * The offer_ fields run from offer_bottom_seperator at 2131299196 to offer_whole_text at
         * 2131299210, with 2131299201 and 2131299204 taken by no field here. Counting offer_
         * fields from offer_container by adding an index therefore drifts after
         * offer_message_separator.
         */
        public static final int offer_container = 2131299197;
        public static final int offer_image = 2131299198;
        public static final int offer_layout = 2131299199;
        public static final int offer_message_separator = 2131299200;
        public static final int offer_seperator = 2131299202;
        public static final int offer_seperator_bg = 2131299203;
        public static final int offer_short_text = 2131299205;
        public static final int offer_text = 2131299206;
        public static final int offer_text_container = 2131299207;
        public static final int offer_text_icon = 2131299208;
        public static final int offer_top_seperator = 2131299209;
        public static final int offer_whole_text = 2131299210;
        public static final int ok_add_meals = 2131299217;
        public static final int old_item_price = 2131299219;
        public static final int old_item_price_text = 2131299220;
        public static final int omnibox_title_section = 2131299221;
        public static final int omnibox_url_section = 2131299222;
        public static final int onAttachStateChangeListener = 2131299223;
        public static final int onDateChanged = 2131299224;
        public static final int one = 2131299225;
        public static final int online_payment_container = 2131299227;
        public static final int online_payment_icon = 2131299228;
        public static final int online_payment_text = 2131299229;
        public static final int open_orders_header = 2131299234;
        public static final int open_orders_seperator = 2131299235;
        /**
         * The order_ fields from order_all_items_container at 2131299241 to order_time_info at
         * 2131299278 are mostly consecutive. The only gap is at 2131299242, between
         * order_all_items_container and order_cost_container.
         */
        public static final int order_all_items_container = 2131299241;
        public static final int order_cost_container = 2131299243;
        public static final int order_date = 2131299244;
        public static final int order_date_text = 2131299245;
        public static final int order_delivered_container = 2131299246;
        public static final int order_delivered_text = 2131299247;
        public static final int order_detail_header = 2131299248;
        public static final int order_details_description = 2131299249;
        public static final int order_details_header = 2131299250;
        public static final int order_dish_image_view = 2131299251;
        public static final int order_dish_text = 2131299252;
        public static final int order_failed_status_text = 2131299253;
        public static final int order_history = 2131299254;
        public static final int order_history_list_layout = 2131299255;
        public static final int order_history_nocontent = 2131299256;
        public static final int order_items_container = 2131299257;
        public static final int order_number_container = 2131299258;
        public static final int order_number_text = 2131299259;
        public static final int order_price_text = 2131299260;
        public static final int order_question = 2131299261;
        public static final int order_question_image = 2131299262;
        public static final int order_rating_bar = 2131299263;
        public static final int order_refund_status_text = 2131299264;
        public static final int order_restaurant_snippet = 2131299265;
        public static final int order_status = 2131299266;
        public static final int order_status_body = 2131299267;
        public static final int order_status_container = 2131299268;
        public static final int order_status_header = 2131299269;
        public static final int order_status_highlighter = 2131299270;
        public static final int order_status_items_container = 2131299271;
        public static final int order_status_layout = 2131299272;
        public static final int order_status_separator = 2131299273;
        public static final int order_status_timing = 2131299274;
        public static final int order_summary_header = 2131299275;
        public static final int order_summary_item_quantity = 2131299276;
        public static final int order_summer_header = 2131299277;
        public static final int order_time_info = 2131299278;
        /**
         * From ordering_back_arrow at 2131299279 through
         * original_item_attached_to_selection_layout at 2131299309 the values run without a gap,
         * 31 fields in all. The run covers the ordering_, orders_ and ordersdk_ names.
         */
        public static final int ordering_back_arrow = 2131299279;
        public static final int ordering_banner_pager_item_root = 2131299280;
        public static final int ordering_cart_actionbar_header = 2131299281;
        public static final int ordering_crystal_question_layout = 2131299282;
        public static final int ordering_crystal_refund_option_layout = 2131299283;
        public static final int ordering_crystal_see_other_res_layout = 2131299284;
        public static final int ordering_crystal_share_promo_container = 2131299285;
        public static final int ordering_crystal_single_button_container = 2131299286;
        public static final int ordering_delivery_info_actionbar_header = 2131299287;
        public static final int ordering_delivery_menu_layout_header_blank_view = 2131299288;
        public static final int ordering_delivery_menu_layout_header_container = 2131299289;
        public static final int ordering_delivery_menu_layout_tabs = 2131299290;
        public static final int ordering_delivery_status_snippet_root = 2131299291;
        public static final int ordering_item_bottom_container = 2131299292;
        public static final int ordering_item_bottom_progress_bar = 2131299293;
        public static final int ordering_item_key_value_container = 2131299294;
        public static final int ordering_item_seperator = 2131299295;
        public static final int ordering_menu_custom_actionbar_header = 2131299296;
        public static final int ordering_post_refund_layout = 2131299297;
        public static final int ordering_reject_screen_layout = 2131299298;
        public static final int ordering_root_cardview = 2131299299;
        public static final int ordering_treats_refund_option_layout = 2131299300;
        public static final int orders_layout = 2131299301;
        public static final int orders_no_data_container = 2131299302;
        public static final int orders_no_data_retry_container = 2131299303;
        public static final int orders_no_data_text = 2131299304;
        public static final int orders_no_data_text_header = 2131299305;
        public static final int orders_no_data_view = 2131299306;
        public static final int orders_section_header = 2131299307;
        public static final int ordersdk_no_content_layout = 2131299308;
        public static final int original_item_attached_to_selection_layout = 2131299309;
        /**
         * otpTextView is 2131299311 and no field here holds 2131299310, the number just after
         * original_item_attached_to_selection_layout. The consecutive run before it therefore ends
         * at 2131299309.
         */
        public static final int otpTextView = 2131299311;
        public static final int out_of_stock_label = 2131299312;
        public static final int out_of_stock_layout = 2131299313;
        public static final int out_of_stock_tag = 2131299314;
        public static final int oval_button_icon = 2131299317;
        public static final int oval_button_layout = 2131299318;
        public static final int oval_button_text = 2131299319;
        public static final int overflow_count = 2131299321;
        /**
         * overflow_count is 2131299321 and overlay 2131299323. The four overlay_ fields that
         * follow take 2131299324 to 2131299326, then overlay_viewholder skips to 2131299328.
         */
        public static final int overlay = 2131299323;
        public static final int overlay_layout = 2131299324;
        public static final int overlay_over_image = 2131299325;
        public static final int overlay_progress_container = 2131299326;
        public static final int overlay_viewholder = 2131299328;
        public static final int packed = 2131299330;
        /**
         * The highest value in ViewIds. Integer.MAX_VALUE is 2147483647, so adding more than
         * 16184316 to this value overflows int and wraps to a negative number. Sums or offsets
         * built on these ids must stay below that margin.
         */
        public static final int padded_view = 2131299331;
        // page_count_text, page_header and page_header_container (2131299333 to 2131299337)
        // stand in ZomalandResources.ViewIds.
    }

    /**
     * Dimen mixes two kinds of field. Most have literal initializers and are compile-time
     * constants copied into readers. Ten are blank finals filled by the static block below.
     * Reading one of those ten makes the JVM initialize Dimen and run that block first, while
     * reading a literal one does not. Across all fields, in declaration order, the values rise
     * strictly from 2131165267 to 2131166186, so no two Dimen fields are equal.
     */
    public static final class Dimen {

        /**
         * A blank final, so the compiler requires the static block to assign it exactly once;
         * dropping or doubling that assignment fails to compile. Because it is not a constant
         * expression, it cannot be a switch case label or an annotation value, and readers fetch
         * its current value at run time.
         */
        public static final int action_bar_offset;

        public static final int elevation_small;

        public static final int featured_image_logo_dimen;

        /**
         * The five blank finals before nitro_restaurant_logo_width hold 2131165267, 2131165473,
         * 2131165497, 2131165652 and 2131165703, set in the static block. They stay ascending and
         * below 2131165713, so ascending order by declaration holds through this first stretch
         * too.
         */
        public static final int menu_grid_layout_height;

        /**
         * nitro_padding_8 is 2131165703 and nitro_vertical_padding_8 is 2131165734. They are
         * unrelated values despite sharing the number in their names, so swapping one for the
         * other changes the int passed on.
         */
        public static final int nitro_padding_8;

        /**
         * The first Dimen field with a literal initializer, and so the first compile-time constant
         * here. Changing 2131165713 requires recompiling every class that reads it, unlike the
         * blank finals around it.
         */
        public static final int nitro_restaurant_logo_width = 2131165713;

        public static final int nitro_search_primary_text_size = 2131165714;

        /**
         * A blank final whose static-block value, 2131165715, falls between
         * nitro_search_primary_text_size at 2131165714 and nitro_tab_indicator_height at
         * 2131165716. The run of consecutive values across these three fields holds even though
         * this one is assigned later.
         */
        public static final int nitro_side_padding;

        public static final int nitro_tab_indicator_height = 2131165716;

        public static final int nitro_tab_padding = 2131165717;

        /**
         * The nitro_vertical_padding_ values follow the string order of the names, not the number
         * in them: _10 is 2131165718, _12 is 2131165719, _16 is 2131165720, then _2 is 2131165721.
         * Comparing two of these ints therefore does not rank them by that number.
         */
        public static final int nitro_vertical_padding_10 = 2131165718;

        public static final int nitro_vertical_padding_12 = 2131165719;

        /**
         * Blank final set to 2131165720 in the static block. Its neighbours _12 and _2 are
         * literals at 2131165719 and 2131165721, so only this field among the three triggers Dimen
         * initialization when read.
         */
        public static final int nitro_vertical_padding_16;

        public static final int nitro_vertical_padding_2 = 2131165721;

        public static final int nitro_vertical_padding_20 = 2131165722;

        /**
         * Blank final set to 2131165723 in the static block, between _20 at 2131165722 and _24_neg
         * at 2131165724. _24 and _24_neg are separate fields, one apart in value.
         */
        public static final int nitro_vertical_padding_24;

        public static final int nitro_vertical_padding_24_neg = 2131165724;

        public static final int nitro_vertical_padding_28 = 2131165725;

        public static final int nitro_vertical_padding_32 = 2131165726;

        public static final int nitro_vertical_padding_36 = 2131165727;

        /**
         * Blank final set to 2131165728. In value it sorts after _36 at 2131165727 and before _44
         * at 2131165729, again by the string order of the names.
         */
        public static final int nitro_vertical_padding_4;

        public static final int nitro_vertical_padding_44 = 2131165729;

        public static final int nitro_vertical_padding_48 = 2131165730;

        public static final int nitro_vertical_padding_56 = 2131165731;

        public static final int nitro_vertical_padding_6 = 2131165732;

        public static final int nitro_vertical_padding_60 = 2131165733;

        /**
         * The last nitro_vertical_padding_ field, 2131165734, although 8 is not the largest number
         * among those names. _60 is 2131165733, one below it, because "6" sorts before "8".
         */
        public static final int nitro_vertical_padding_8 = 2131165734;

        public static final int no_content_view_drawable_height = 2131165735;

        /**
         * no_content_view_drawable_height and _width are 2131165735 and 2131165736. The next
         * field, notification_action_icon_size, is 2131165738, so no field here holds 2131165737.
         */
        public static final int no_content_view_drawable_width = 2131165736;

        /**
         * The fifteen notification_ fields run without a gap from 2131165738 to 2131165752, from
         * notification_action_icon_size to notification_top_pad_large_text.
         */
        public static final int notification_action_icon_size = 2131165738;

        public static final int notification_action_text_size = 2131165739;

        public static final int notification_big_circle_margin = 2131165740;

        public static final int notification_content_margin_start = 2131165741;

        public static final int notification_large_icon_height = 2131165742;

        public static final int notification_large_icon_width = 2131165743;

        public static final int notification_main_column_padding_top = 2131165744;

        public static final int notification_media_narrow_margin = 2131165745;

        public static final int notification_right_icon_size = 2131165746;

        public static final int notification_right_side_padding_top = 2131165747;

        public static final int notification_small_icon_background_padding = 2131165748;

        public static final int notification_small_icon_size_as_large = 2131165749;

        public static final int notification_subtext_size = 2131165750;

        public static final int notification_top_pad = 2131165751;

        public static final int notification_top_pad_large_text = 2131165752;

        public static final int o2_add_width = 2131165753;

        public static final int o2_rating_padding = 2131165754;

        public static final int o2_rating_textsize = 2131165755;

        public static final int onboarding_image_height = 2131165756;

        /**
         * The order_ and ordersdk_ fields run from 2131165757 to 2131165782 without a gap, 26
         * fields in all. osd_collapsed_height continues the run at 2131165783 and padding_36 at
         * 2131165784.
         */
        public static final int order_cost_container_default_height = 2131165757;

        public static final int order_dashed_line_stroke_width = 2131165758;

        public static final int order_dashed_path_effect = 2131165759;

        public static final int order_dashed_path_y_offset = 2131165760;

        public static final int order_item_rest_image_height = 2131165761;

        public static final int order_item_rest_image_width = 2131165762;

        public static final int order_item_rest_square_image_side = 2131165763;

        public static final int order_joker_restaurant_item_height = 2131165764;

        public static final int order_joker_restaurant_snippet_width = 2131165765;

        public static final int order_menu_dummy_image_height = 2131165766;

        public static final int order_menu_header_image_height = 2131165767;

        public static final int ordersdk_bottom_button = 2131165768;

        public static final int ordersdk_bottom_button_container = 2131165769;

        public static final int ordersdk_corner_radius = 2131165770;

        public static final int ordersdk_cuisine_height = 2131165771;

        public static final int ordersdk_custom_icon_height = 2131165772;

        public static final int ordersdk_custom_icon_width = 2131165773;

        public static final int ordersdk_height1 = 2131165774;

        public static final int ordersdk_height150 = 2131165775;

        public static final int ordersdk_height55 = 2131165776;

        public static final int ordersdk_min_order_bar = 2131165777;

        public static final int ordersdk_online_icon_height = 2131165778;

        public static final int ordersdk_online_icon_width = 2131165779;

        public static final int ordersdk_toolbar_height = 2131165780;

        public static final int ordersdk_wallet_height = 2131165781;

        public static final int ordersdk_wallet_width = 2131165782;

        public static final int osd_collapsed_height = 2131165783;

        /**
         * padding_36 is 2131165784 and padding_big is 2131165786, and no field here holds
         * 2131165785. The later padding_ fields, padding_bigger through padding_very_small, are
         * consecutive from 2131165787 to 2131165801.
         */
        public static final int padding_36 = 2131165784;

        public static final int padding_big = 2131165786;

        public static final int padding_bigger = 2131165787;

        public static final int padding_biggest = 2131165788;

        public static final int padding_bit_small = 2131165789;

        public static final int padding_edit_text_field = 2131165790;

        public static final int padding_edit_text_top_bottom = 2131165791;

        public static final int padding_huge = 2131165792;

        public static final int padding_material_default = 2131165793;

        public static final int padding_medium = 2131165794;

        /**
         * padding_null holds 2131165795, not zero. Code that needs no padding cannot take the
         * literal value of this field as zero; it is an id like every other here.
         */
        public static final int padding_null = 2131165795;

        public static final int padding_regular = 2131165796;

        public static final int padding_semi_medium = 2131165797;

        public static final int padding_side = 2131165798;

        public static final int padding_small = 2131165799;

        public static final int padding_tiny = 2131165800;

        public static final int padding_very_small = 2131165801;

        public static final int payment_verification_edit_text_size = 2131165802;

        public static final int payment_zlistitem_image_height = 2131165803;

        public static final int payment_zlistitem_image_width = 2131165804;

        public static final int photo_album_top_placeholder_image_height = 2131165805;

        public static final int photo_album_top_placeholder_image_height_large = 2131165806;

        public static final int pickup_image_width = 2131165807;

        public static final int pickup_image_with_margin = 2131165808;

        /**
         * pin_h is 2131165810 and pin_w 2131165811, in that order. Likewise selected_pin_h at
         * 2131165903 is one below selected_pin_w at 2131165904, so in both pairs the _h field
         * precedes the _w field by exactly one.
         */
        public static final int pin_h = 2131165810;

        public static final int pin_w = 2131165811;

        public static final int pink_separator_height = 2131165812;

        public static final int pink_separator_width = 2131165813;

        /**
         * preview_margin jumps to 2131165826 from pink_separator_width at 2131165813. The twelve
         * values between them are held by no field in this table.
         */
        public static final int preview_margin = 2131165826;

        public static final int quick_filter_image_height = 2131165827;

        public static final int rating_container_corner = 2131165829;

        public static final int rating_view_image_height = 2131165830;

        public static final int rating_view_image_width = 2131165831;

        public static final int ratingview_min_width = 2131165832;

        public static final int ratingview_min_width_normal = 2131165833;

        public static final int recommendation_item_width = 2131165835;

        public static final int red_container_height = 2131165836;

        public static final int red_container_width = 2131165837;

        public static final int red_image_size = 2131165838;

        /**
         * res_detail_parking_image_size is 2131165847, nine above red_image_size at 2131165838.
         * The res_ and rest_ fields that follow are spread over 2131165849 to 2131165854 with gaps
         * at 2131165848 and 2131165853.
         */
        public static final int res_detail_parking_image_size = 2131165847;

        public static final int res_page_toolbar_margin_side = 2131165849;

        public static final int res_page_toolbar_padding_side = 2131165850;

        public static final int res_section_top_spacing = 2131165851;

        public static final int rest_header_and_tabs_height = 2131165852;

        public static final int rest_tabs_height = 2131165854;

        public static final int restaurant_address_map_image_height = 2131165855;

        public static final int restaurant_address_map_image_width = 2131165856;

        public static final int restaurant_header_height = 2131165858;

        public static final int restaurant_header_image_height = 2131165859;

        public static final int restaurant_image_border = 2131165860;

        public static final int restaurant_image_border_large = 2131165861;

        /**
         * The restaurant_image_ fields follow name order, not size order. restaurant_image_height
         * is 2131165862, _height_pick_up 2131165863, _small_height 2131165864, _small_width
         * 2131165865, _width 2131165866 and _width_pick_up 2131165867.
         */
        public static final int restaurant_image_height = 2131165862;

        public static final int restaurant_image_height_pick_up = 2131165863;

        public static final int restaurant_image_small_height = 2131165864;

        public static final int restaurant_image_small_width = 2131165865;

        public static final int restaurant_image_width = 2131165866;

        public static final int restaurant_image_width_pick_up = 2131165867;

        public static final int restaurant_specials_image_height = 2131165871;

        public static final int restaurant_tag_margin = 2131165872;

        public static final int restaurant_tag_text_size = 2131165873;

        public static final int review_photo_size = 2131165874;

        public static final int review_start_margin = 2131165875;

        public static final int review_start_margin_big = 2131165876;

        public static final int rider_image_height = 2131165877;

        public static final int rider_image_radius = 2131165878;

        public static final int rider_image_width = 2131165879;

        public static final int ripple_dot = 2131165880;

        public static final int ripple_size = 2131165881;

        public static final int rounded_button_icon_and_text_size = 2131165882;

        public static final int rounded_imageview_actionbar_side = 2131165883;

        public static final int rounded_imageview_with_border_height = 2131165884;

        public static final int rounded_imageview_with_border_width = 2131165885;

        public static final int runnr_rating_text_size = 2131165886;

        public static final int runnr_tip_image_size = 2131165887;

        public static final int rv_footer_height = 2131165888;

        public static final int scratch_card_view_margin = 2131165889;

        public static final int scratch_view_height_outer = 2131165890;

        public static final int search_cross_padding_right = 2131165893;

        public static final int search_edit_text_left_padding = 2131165894;

        public static final int search_icon_left_padding = 2131165895;

        public static final int search_restaurant_image_size = 2131165896;

        public static final int section_header_bottom_big_padding = 2131165897;

        public static final int section_header_bottom_padding = 2131165898;

        public static final int section_header_default_separator_height = 2131165899;

        public static final int section_header_top_big_padding = 2131165900;

        public static final int section_header_top_padding = 2131165901;

        public static final int see_all_deals_container_height = 2131165902;

        public static final int selected_pin_h = 2131165903;

        public static final int selected_pin_w = 2131165904;

        /**
         * separator_bold_height through separator_right_margin are 2131165905 to 2131165908, and
         * the shadow_ and showcase_ fields continue consecutively up to showcase_view_title_size
         * at 2131165921.
         */
        public static final int separator_bold_height = 2131165905;

        public static final int separator_height = 2131165906;

        public static final int separator_left_margin = 2131165907;

        public static final int separator_right_margin = 2131165908;

        public static final int shadow_height = 2131165909;

        public static final int shadow_margin = 2131165910;

        public static final int shadow_width = 2131165911;

        public static final int showcase_corner_radius = 2131165912;

        public static final int showcase_image_height = 2131165913;

        public static final int showcase_image_width_max = 2131165914;

        public static final int showcase_layout_margin = 2131165915;

        public static final int showcase_radius = 2131165916;

        public static final int showcase_radius_inner = 2131165917;

        public static final int showcase_radius_outer = 2131165918;

        public static final int showcase_radius_showcase = 2131165919;

        public static final int showcase_view_detail_size = 2131165920;

        public static final int showcase_view_title_size = 2131165921;

        /**
         * size4 is 2131165942 and size9 is 2131165952. The step of ten is not the difference of
         * five between the numbers in their names, and the values between them belong to no field
         * here.
         */
        public static final int size4 = 2131165942;

        public static final int size9 = 2131165952;

        public static final int social_snippet_height = 2131165957;

        public static final int sort_filter_width = 2131165958;

        public static final int splash_logo_height = 2131165959;

        public static final int splash_logo_width = 2131165960;

        public static final int status_bar_height = 2131165961;

        /**
         * The nine stepper_ fields take the consecutive values 2131165969 to 2131165977, from
         * stepper_height to stepper_width_small.
         */
        public static final int stepper_height = 2131165969;

        public static final int stepper_height_mini = 2131165970;

        public static final int stepper_height_small = 2131165971;

        public static final int stepper_textview_width = 2131165972;

        public static final int stepper_textview_width_small = 2131165973;

        public static final int stepper_title_width = 2131165974;

        public static final int stepper_title_width_small = 2131165975;

        public static final int stepper_width = 2131165976;

        public static final int stepper_width_small = 2131165977;

        public static final int straight_separator_height = 2131165978;

        public static final int tab_height = 2131165979;

        public static final int tab_image_size = 2131165980;

        public static final int tab_indicator_height = 2131165981;

        public static final int tab_notification_circle_height = 2131165982;

        public static final int tab_notification_circle_width = 2131165983;

        public static final int tab_text_size = 2131165985;

        /**
         * textView_rating_big at 2131165987 and its two textView_ siblings come before
         * text_padding at 2131165991, which comes before the textview_ fields. This matches
         * character order, where upper-case V sorts below the underscore and the underscore below
         * lower-case v.
         */
        public static final int textView_rating_big = 2131165987;

        public static final int textView_rating_string_mini = 2131165988;

        public static final int textView_rating_string_normal = 2131165989;

        public static final int text_padding = 2131165991;

        public static final int textview_action_highlighter_tiny = 2131165992;

        public static final int textview_action_subtitle = 2131165993;

        public static final int textview_action_title = 2131165994;

        /**
         * The 60 textview_ fields form one gap-free run, from textview_action_highlighter_tiny at
         * 2131165992 to textview_weekbadge_small at 2131166051. So
         * textview_action_highlighter_tiny plus 59 equals textview_weekbadge_small.
         */
        public static final int textview_basebody = 2131165995;

        public static final int textview_basebody_para = 2131165996;

        public static final int textview_basebodybold = 2131165997;

        public static final int textview_bigtext = 2131165998;

        public static final int textview_bodylinks = 2131165999;

        public static final int textview_bodysubtext = 2131166000;

        public static final int textview_bodytext = 2131166001;

        public static final int textview_buttonfont = 2131166002;

        public static final int textview_buttontext = 2131166003;

        public static final int textview_buttontext_kern = 2131166004;

        public static final int textview_caption = 2131166005;

        public static final int textview_caption_kern = 2131166006;

        public static final int textview_count = 2131166007;

        public static final int textview_descriptors = 2131166008;

        public static final int textview_entitytext = 2131166009;

        public static final int textview_foodie_level_tag = 2131166010;

        public static final int textview_herotext = 2131166011;

        public static final int textview_highlighter_big = 2131166012;

        public static final int textview_highlighter_small = 2131166013;

        public static final int textview_microtext = 2131166014;

        public static final int textview_navigationlinkstates = 2131166015;

        public static final int textview_overlaytext = 2131166016;

        public static final int textview_pageheading = 2131166017;

        public static final int textview_pagesubheading = 2131166018;

        public static final int textview_primarytext = 2131166019;

        public static final int textview_primarytext_rating = 2131166020;

        public static final int textview_rating_micro_mini = 2131166021;

        public static final int textview_rating_normal = 2131166022;

        public static final int textview_rating_tiny = 2131166023;

        /**
         * textview_regular_twenty holds 2131166024. As everywhere in this table, a number in the
         * name does not appear in the value.
         */
        public static final int textview_regular_twenty = 2131166024;

        public static final int textview_res_heading = 2131166025;

        public static final int textview_scratch_card = 2131166026;

        public static final int textview_sectionheader = 2131166027;

        public static final int textview_sectionheader_kern = 2131166028;

        public static final int textview_sectionheading = 2131166029;

        public static final int textview_sectionsubtext = 2131166030;

        public static final int textview_small_action_title = 2131166031;

        public static final int textview_smallactionbarbutton = 2131166032;

        public static final int textview_smalltextbutton = 2131166033;

        public static final int textview_subtext = 2131166034;

        public static final int textview_subtext_kern = 2131166035;

        public static final int textview_tabfontselectedbutton = 2131166036;

        public static final int textview_tabfontunselectedbutton = 2131166037;

        public static final int textview_tag = 2131166038;

        public static final int textview_tag_baby = 2131166039;

        public static final int textview_tag_big = 2131166040;

        public static final int textview_tinytext = 2131166041;

        public static final int textview_title = 2131166042;

        public static final int textview_title_heading = 2131166043;

        public static final int textview_title_kern = 2131166044;

        public static final int textview_title_subheading = 2131166045;

        public static final int textview_titletext = 2131166046;

        public static final int textview_underline = 2131166047;

        public static final int textview_week_badge_corner_radius = 2131166048;

        public static final int textview_week_badge_micro_mini = 2131166049;

        public static final int textview_weekbadge = 2131166050;

        public static final int textview_weekbadge_small = 2131166051;

        /**
         * three_half_dp is 2131166053, and no field here holds 2131166052 after
         * textview_weekbadge_small. Despite its name, the value is a large id like the rest, not a
         * small measure.
         */
        public static final int three_half_dp = 2131166053;

        public static final int timeslot_scroller_height = 2131166055;

        public static final int tip_toggle_height = 2131166056;

        public static final int tip_toggle_width = 2131166057;

        public static final int toast_bottom_offset = 2131166058;

        public static final int toggle_text_size = 2131166059;

        /**
         * toolbar_back_icon_size is 2131166062. The next declared field is
         * toolbar_height_restaurant, assigned 2131166065 in the static block, so 2131166063 and
         * 2131166064 are held by no field here.
         */
        public static final int toolbar_back_icon_size = 2131166062;

        /**
         * Blank final set to 2131166065 in the static block. It falls between
         * toolbar_back_icon_size at 2131166062 and toolbar_icon_dropdown_arrow_size at 2131166066,
         * so ascending declaration order holds. It is the only blank final past the first stretch
         * of nitro_ fields.
         */
        public static final int toolbar_height_restaurant;

        public static final int toolbar_icon_dropdown_arrow_size = 2131166066;

        public static final int toolbar_margin_side = 2131166067;

        public static final int toolbar_padding_side = 2131166068;

        public static final int toolbar_title_left_margin = 2131166070;

        public static final int tooltip_corner_radius = 2131166071;

        public static final int tooltip_horizontal_padding = 2131166072;

        public static final int tooltip_margin = 2131166073;

        public static final int tooltip_precise_anchor_extra_offset = 2131166074;

        public static final int tooltip_precise_anchor_threshold = 2131166075;

        public static final int tooltip_vertical_padding = 2131166076;

        public static final int tooltip_y_offset_non_touch = 2131166077;

        public static final int tooltip_y_offset_touch = 2131166078;

        /**
         * The thirteen tour_ fields run without a gap from tour_circle_radius at 2131166080 to
         * tour_title_subtitle_margin at 2131166092. translation_100 follows at 2131166093.
         */
        public static final int tour_circle_radius = 2131166080;

        public static final int tour_intro_image_view_padding = 2131166081;

        public static final int tour_intro_next_button_margin = 2131166082;

        public static final int tour_intro_next_button_padding = 2131166083;

        public static final int tour_line_stroke = 2131166084;

        public static final int tour_next_button_margin = 2131166085;

        public static final int tour_next_button_padding = 2131166086;

        public static final int tour_next_button_size = 2131166087;

        public static final int tour_skip_button_margin = 2131166088;

        public static final int tour_skip_button_padding = 2131166089;

        public static final int tour_subtitle_size = 2131166090;

        public static final int tour_title_size = 2131166091;

        public static final int tour_title_subtitle_margin = 2131166092;

        /**
         * translation_100 is 2131166093 and translation_50 is 2131166094. The field with the
         * larger number in its name has the smaller value, because "1" sorts before "5".
         */
        public static final int translation_100 = 2131166093;

        public static final int translation_50 = 2131166094;

        public static final int treats_container_height = 2131166095;

        public static final int treats_container_width = 2131166096;

        public static final int treats_image_size = 2131166097;

        public static final int treats_plan_container_height = 2131166098;

        public static final int treats_plan_container_width = 2131166099;

        public static final int ttlm_default_corner_radius = 2131166100;

        public static final int ttlm_default_elevation = 2131166101;

        public static final int ttlm_default_padding = 2131166102;

        public static final int ttlm_default_stroke_weight = 2131166103;

        /**
         * twodp holds 2131166104, not two. Arithmetic that expects the number in the name would be
         * off by more than two billion.
         */
        public static final int twodp = 2131166104;

        public static final int user_snippet_minimum_height = 2131166105;

        public static final int user_tag_cell_height = 2131166106;

        public static final int user_thumb_image_size = 2131166107;

        public static final int veg_non_veg_icon_dimen = 2131166108;

        public static final int verified_icon_width = 2131166109;

        public static final int verified_iconfont_radius = 2131166110;

        public static final int verified_iconfont_size = 2131166111;

        public static final int vertical_dotted_separator_width = 2131166112;

        public static final int wp_selector_dash_length = 2131166113;

        public static final int wp_selector_off_length = 2131166114;

        public static final int z_image_grid_view_hsv_size_mini = 2131166115;

        public static final int z_image_grid_view_hsv_size_normal = 2131166116;

        public static final int z_image_grid_view_spacing = 2131166117;

        public static final int z_progressview_horizontal_height_default = 2131166118;

        public static final int z_progressview_horizontal_height_mini = 2131166119;

        public static final int z_progressview_size_default = 2131166120;

        public static final int z_progressview_size_mini = 2131166121;

        public static final int zbutton_corner_radius = 2131166122;

        public static final int zbutton_corner_radius_small = 2131166123;

        /**
         * The zbutton_height_ values follow name order: default 2131166124, large 2131166125,
         * largest 2131166126, medium 2131166127, mini 2131166128. Comparing these ints therefore
         * does not rank the heights from small to large.
         */
        public static final int zbutton_height_default = 2131166124;

        public static final int zbutton_height_large = 2131166125;

        public static final int zbutton_height_largest = 2131166126;

        public static final int zbutton_height_medium = 2131166127;

        public static final int zbutton_height_mini = 2131166128;

        public static final int zbutton_minimum_height_mini = 2131166129;

        public static final int zbutton_minimum_width_large = 2131166130;

        public static final int zbutton_minimum_width_mini = 2131166131;

        public static final int zbutton_padding_left_default = 2131166132;

        public static final int zbutton_text_large = 2131166133;

        public static final int zbutton_text_large_caps = 2131166134;

        public static final int zbutton_text_largest = 2131166135;

        public static final int zbutton_text_mini = 2131166136;

        public static final int zbutton_text_mini_caps = 2131166137;

        public static final int zbutton_tips_height = 2131166138;

        public static final int zbutton_tips_width = 2131166139;

        public static final int zbuttonicon_radius = 2131166140;

        public static final int zbuttonicon_stroke_thickness = 2131166141;

        public static final int zbuttonicon_text = 2131166142;

        public static final int zchecklabel_top_margin = 2131166143;

        public static final int zcustom_label_min_height_default = 2131166144;

        public static final int zcustom_label_min_height_default_without_padding = 2131166145;

        public static final int zcustom_label_min_height_mini = 2131166146;

        public static final int zcustom_label_min_height_tiny = 2131166147;

        public static final int zedittext_standard_size = 2131166148;

        /**
         * zerodp holds 2131166149, not zero. A check such as value == 0 is false for it, as for
         * every Dimen field, since the smallest is 2131165267.
         */
        public static final int zerodp = 2131166149;

        public static final int zfloating_bar_text_size_small = 2131166150;

        public static final int zfloating_bar_text_size_tiny = 2131166151;

        public static final int zgrid_view_min_padding = 2131166152;

        public static final int ziamgeview_user_circular_big_height = 2131166153;

        public static final int ziamgeview_user_circular_big_width = 2131166154;

        public static final int zimageview_drawer_user_image = 2131166155;

        public static final int zimageview_restaurant_big_corner_radius = 2131166156;

        public static final int zimageview_restaurant_big_height = 2131166157;

        public static final int zimageview_restaurant_big_width = 2131166158;

        public static final int zimageview_restaurant_normal_corner_radius = 2131166159;

        public static final int zimageview_restaurant_normal_height = 2131166160;

        public static final int zimageview_restaurant_normal_width = 2131166161;

        public static final int zimageview_restaurant_small_height = 2131166162;

        public static final int zimageview_restaurant_small_width = 2131166163;

        public static final int zimageview_thumbnail_corner_radius = 2131166164;

        public static final int zimageview_thumbnail_image_height = 2131166165;

        public static final int zimageview_thumbnail_image_width = 2131166166;

        public static final int zimageview_user_height = 2131166167;

        public static final int zimageview_user_small_height = 2131166168;

        public static final int zimageview_user_small_width = 2131166169;

        public static final int zimageview_user_tiny_height = 2131166170;

        public static final int zimageview_user_tiny_width = 2131166171;

        public static final int zimageview_user_width = 2131166172;

        public static final int zomato_exclusive_width = 2131166173;

        public static final int zoverflow_grid_view_min_padding = 2131166174;

        public static final int zoverflowcount_size = 2131166175;

        public static final int zpayments_add_card_corner_radius = 2131166176;

        public static final int zpayments_bottom_button = 2131166177;

        public static final int zpayments_corner_radius = 2131166178;

        public static final int zpayments_wallet_height = 2131166179;

        public static final int zpayments_wallet_width = 2131166180;

        public static final int zswitch_corner_radius = 2131166181;

        public static final int ztext_view_week_badge_min_width = 2131166182;

        public static final int zuk_button_half_height = 2131166183;

        public static final int zuk_button_side = 2131166184;

        /**
         * The highest value in Dimen, 2131166186. zuk_button_side before it is 2131166184, so no
         * field here holds 2131166185. All Dimen values stay below the lowest ViewIds value,
         * 2131298563.
         */
        public static final int zwsitch_bg_stroke = 2131166186;

        // Assigned here rather than inline, so these are not compile-time constants
        static {
            // The JVM runs this block once per class loader, when Dimen is first initialized.
            // Other threads reading these ten fields during that time wait until it completes, so
            // no reader sees them unset. Each must be assigned exactly once here, or the class
            // does not compile.
            action_bar_offset = 2131165267;
            elevation_small = 2131165473;
            featured_image_logo_dimen = 2131165497;
            menu_grid_layout_height = 2131165652;
            nitro_padding_8 = 2131165703;
            // 2131165715 fills the slot between nitro_search_primary_text_size and
            // nitro_tab_indicator_height. Changing it to a number outside 2131165714 to 2131165716
            // would break the ascending order that makes every Dimen value distinct.
            nitro_side_padding = 2131165715;
            nitro_vertical_padding_16 = 2131165720;
            nitro_vertical_padding_24 = 2131165723;
            nitro_vertical_padding_4 = 2131165728;
            // The last assignment in the block. Its value, 2131166065, is the only static-block
            // value above 2131165728, and it sits between the literals 2131166062 and 2131166066
            // declared around this field.
            toolbar_height_restaurant = 2131166065;
        }
    }
}
