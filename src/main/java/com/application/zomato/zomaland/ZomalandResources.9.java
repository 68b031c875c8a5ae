package com.application.zomato.zomaland;

// Resource identifiers. The nested ViewIds class holds the static final
// identifiers of views and layout items.
public final class ZomalandResources {

    /**
     * Each field set to a literal here is a compile-time constant. javac copies the value into
     * every class that reads it, so a changed value only reaches callers that are recompiled. Such
     * fields can also serve as switch case labels, because their values are constant and, rising
     * strictly down the list, never repeat.
     */
    public static final class ViewIds {
        /**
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
        public static final int booking_success_image;
        public static final int booking_success_title;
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
         * The largest value, 2131297019, is still below Integer.MAX_VALUE (2147483647), so every
         * constant fits in int without a long suffix. The margin is about sixteen million, so
         * arithmetic that adds to these values, rather than only comparing them, should keep that
         * limit in mind.
         */
        public static final int card_number = 2131297019;
    }
}
