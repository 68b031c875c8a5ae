/*
 * Gives each of 885 names its own int id, from 0 to 884, as public static final fields of a class
 * with no methods, no instance fields and no mutable state, so nothing has to be called or set up
 * before an id is read. The ids fall in two runs: 844 names numbered 0 to 843 in the order
 * String.compareTo gives for these ASCII names, then 41 names from 844 to 884 placed after them. A
 * name's id is its position in that listing, so any code that stores, compares or switches on
 * these ints depends on each value staying where it is. Every field is a constant variable, so a
 * read from another class is resolved when that class is compiled and does not trigger
 * initialization of this one.
 */
package com.library.zomato.ordering;

/**
 * Maps each name to a fixed int id, the one table of the app's binding ids. The ids from 0 to 843
 * run without gaps and follow the case-sensitive (ASCII) order of the names, so uppercase letters
 * and digits sort before lowercase ones; names added later come after them, from 844 on, so that
 * no earlier id moves. Each field is a compile-time constant, so Java copies the value into every
 * class that reads it, and those classes keep the old number until they are recompiled. Being
 * constants, they can also serve as switch case labels.
 */
public class BR {
    /**
     * _all takes id 0 because '_' (0x5F) sorts after every uppercase letter, which end at 'Z'
     * (0x5A), and before every lowercase one, which start at 'a' (0x61), and every other name here
     * starts with a lowercase letter. A new name starting with an uppercase letter or a digit
     * would therefore sort ahead of _all, so in sorted order it would push every id up by one.
     */
    public static final int _all = 0;
    public static final int acceptedWalletViewModels = 1;
    public static final int accountSettingsVisibility = 2;
    public static final int actionButtonClickListener = 3;
    public static final int actionButtonClickable = 4;
    public static final int actionButtonListener = 5;
    public static final int actionButtonText = 6;
    public static final int actionButtonVisibility = 7;
    public static final int actionButtonVisible = 8;
    public static final int actionText = 9;
    public static final int actionTextColor = 10;
    /**
     * actionTextVisibility (11) and actionTextVisiblity (12) both stand, each with its own id.
     * They first differ at the sixth letter of the suffix, 'i' (0x69) against 'l' (0x6C), which
     * puts the -Visibility spelling first. The same comparison orders every -Visibility/-Visiblity
     * pair in this class, such as imageVisibility 307 before imageVisiblity 308. A check written
     * as id == BR.actionTextVisibility does not match 12.
     */
    public static final int actionTextVisibility = 11;
    public static final int actionTextVisiblity = 12;
    public static final int adapter = 13;
    /**
     * The two add names whose fourth letter is uppercase, 'P' and 'R' (0x50, 0x52), take 14 and 15
     * and precede addedBackgroundVisibility (16), because both letters sort below lowercase 'e'
     * (0x65). address (17) then follows, since 'e' < 'r' at the fourth character. A camel-case
     * hump therefore pulls a name ahead of a same-prefix name spelled in lowercase, and this
     * matters when working out where a name would fall.
     */
    public static final int addPhotoVisibility = 14;
    public static final int addReviewVisibility = 15;
    public static final int addedBackgroundVisibility = 16;
    public static final int address = 17;
    public static final int addressDistance = 18;
    public static final int addressHeader = 19;
    public static final int albumName = 20;
    public static final int allCaps = 21;
    public static final int allFilterSelectedColor = 22;
    public static final int alpha = 23;
    public static final int animation = 24;
    public static final int appRatingCallback = 25;
    public static final int applyEnabled = 26;
    public static final int arrorVisiblity = 27;
    public static final int arrowTipEnabled = 28;
    /**
     * bGActionButtonVisibility (29) and bGUrl (30) sit between arrowTipEnabled (28) and background
     * (31): at the second character 'G' (0x47) is below 'a' (0x61), and between the two bG names
     * 'A' < 'U' decides. The same rule places cCPImage and cCPVisibility (89, 90) before
     * callButtonVisibility (91).
     */
    public static final int bGActionButtonVisibility = 29;
    public static final int bGUrl = 30;
    public static final int background = 31;
    public static final int backgroundColor = 32;
    public static final int backgroundImage = 33;
    public static final int backgroundImageUrl = 34;
    public static final int badgeImageUrl = 35;
    public static final int badgeUrl = 36;
    public static final int bannerImage = 37;
    public static final int beenHereColor = 38;
    public static final int beenHereIconFont = 39;
    public static final int beenHereMarked = 40;
    public static final int beenHereText = 41;
    public static final int beenThereCount = 42;
    public static final int belowLayout = 43;
    public static final int bodyVisibility = 44;
    public static final int bodyVisible = 45;
    public static final int bookingCancelable = 46;
    public static final int bookingDateText = 47;
    public static final int bookingDateTextVisibility = 48;
    public static final int bookingDetailsHeader = 49;
    public static final int bookingModifiable = 50;
    public static final int bookingProviderLayoutVisibility = 51;
    public static final int bookmarkColor = 52;
    public static final int bookmarkCount = 53;
    public static final int bookmarkCountMargin = 54;
    public static final int bookmarkCountVisibility = 55;
    public static final int bookmarkDisabled = 56;
    public static final int bookmarkIcon = 57;
    public static final int bookmarkIconFont = 58;
    public static final int bookmarkText = 59;
    public static final int bookmarkTitle = 60;
    public static final int borderColor = 61;
    /**
     * bothSideIntended (62) and bothSideIntented (63) both stand, each with its own id. They first
     * differ at 'd' against 't', so the 'd' spelling comes first. Deleting either field would
     * leave a hole in the gapless run from 0 to 843, and any class compiled while it existed still
     * holds its number.
     */
    public static final int bothSideIntended = 62;
    public static final int bothSideIntented = 63;
    public static final int bottomBarAlpha = 64;
    public static final int bottomBarVisibility = 65;
    public static final int bottomMargin = 66;
    public static final int bottomPadding = 67;
    public static final int bottomPaddingForActivity = 68;
    public static final int bottomSeparatorDisabled = 69;
    public static final int bottomSeparatorStartMargin = 70;
    /**
     * bottomSeparatorType (71), bottomSeperatorType (72) and bottomSeperatorVisibility (73) are
     * three distinct ids. "Sepa" sorts before "Sepe" since 'a' < 'e', and the two Seperator names
     * then order on 'T' (0x54) against 'V' (0x56). separatorVisibility, separatorVisiblity (608,
     * 609) and seperatorType (610) show the same split further down.
     */
    public static final int bottomSeparatorType = 71;
    public static final int bottomSeperatorType = 72;
    public static final int bottomSeperatorVisibility = 73;
    public static final int bottomSheetView = 74;
    public static final int bottomText = 75;
    public static final int brandColor = 76;
    public static final int brandLogoUrl = 77;
    public static final int businessActionsVMList = 78;
    public static final int buttonClickListener = 79;
    public static final int buttonEnabled = 80;
    public static final int buttonListener = 81;
    public static final int buttonPrimaryText = 82;
    public static final int buttonSubtitle = 83;
    public static final int buttonText = 84;
    public static final int buttonTitle = 85;
    public static final int buttonVisibility = 86;
    public static final int buttonVisible = 87;
    public static final int buttonsVisibility = 88;
    public static final int cCPImage = 89;
    public static final int cCPVisibility = 90;
    public static final int callButtonVisibility = 91;
    public static final int callback = 92;
    public static final int cameraSize = 93;
    public static final int cameraTranslationY = 94;
    public static final int cancelBookingClickListener = 95;
    public static final int captionBackground = 96;
    public static final int captionColor = 97;
    /**
     * card (98) opens a run that ends at cards (107). The bare prefix comes first because a string
     * that is a prefix of a longer one sorts before it. The camel-case names cardAdapter through
     * cardWidth follow in the order of their uppercase letters, and cards comes last because
     * lowercase 's' (0x73) is above every uppercase letter.
     */
    public static final int card = 98;
    public static final int cardAdapter = 99;
    public static final int cardHeight = 100;
    public static final int cardManager = 101;
    public static final int cardRenewalVM = 102;
    public static final int cardRenewalVMVisibility = 103;
    public static final int cardVM = 104;
    public static final int cardVMVisibility = 105;
    public static final int cardWidth = 106;
    public static final int cards = 107;
    public static final int cftIcon = 108;
    public static final int cftToolTipIconVisibility = 109;
    public static final int cftViewModels = 110;
    public static final int chainAvailable = 111;
    public static final int chainGroupAvailable = 112;
    public static final int chainGroupText = 113;
    public static final int chainText = 114;
    public static final int charCountVisibility = 115;
    public static final int characterCount = 116;
    public static final int checkboxListener = 117;
    public static final int city = 118;
    public static final int clearVisibility = 119;
    public static final int clickHandler = 120;
    public static final int clickListener = 121;
    public static final int clickable = 122;
    public static final int clickableIfDisabled = 123;
    public static final int clickableSpanClickListener = 124;
    public static final int closeButtonVisibility = 125;
    public static final int collapsedLayoutManager = 126;
    public static final int collectionCount = 127;
    public static final int collectionsVisibility = 128;
    public static final int color = 129;
    public static final int comment = 130;
    public static final int commentClickListener = 131;
    public static final int commentsCount = 132;
    public static final int confirmationItemVM = 133;
    public static final int confirmationLayoutVisibility = 134;
    public static final int congratulationText = 135;
    public static final int congratulationTextVisibility = 136;
    public static final int containerBottomPadding = 137;
    public static final int cornerRadii = 138;
    public static final int costText = 139;
    public static final int countText = 140;
    public static final int countViewModel = 141;
    public static final int countryId = 142;
    public static final int crystalImageUrl = 143;
    public static final int ctaAvailable = 144;
    public static final int ctaButtonText = 145;
    public static final int ctaButtonTheme = 146;
    public static final int ctaIcon = 147;
    public static final int ctaIconColor = 148;
    public static final int ctaIconVisibility = 149;
    public static final int ctaText = 150;
    public static final int ctaVisibility = 151;
    public static final int cuisineIcon = 152;
    public static final int cuisineViewModels = 153;
    public static final int customTimeText = 154;
    public static final int darkGreyColor = 155;
    /**
     * data (156), data1 (157) and data2 (158) show the prefix rule and the digit rule together:
     * the digits '1' and '2' (0x31, 0x32) sort below every letter, so data1 would also precede a
     * name such as dataA. When checking order by hand, compare code points; dictionary order,
     * which often ignores case, does not give these positions.
     */
    public static final int data = 156;
    public static final int data1 = 157;
    public static final int data2 = 158;
    public static final int date = 159;
    public static final int day = 160;
    public static final int deliveryRating = 161;
    public static final int deliveryRatingListener = 162;
    public static final int deliveryResetClickListener = 163;
    public static final int deliveryTimeText = 164;
    public static final int desc = 165;
    public static final int descIcon = 166;
    public static final int descText = 167;
    public static final int descTextColor = 168;
    public static final int descVisibility = 169;
    public static final int description = 170;
    public static final int descriptionCount = 171;
    public static final int descriptionLineSpacing = 172;
    public static final int descriptionText = 173;
    public static final int descriptionTextType = 174;
    public static final int descriptionTextViewType = 175;
    public static final int descriptionTextWatcher = 176;
    public static final int descriptionVisibility = 177;
    public static final int dimensionRatio = 178;
    public static final int directionButtonListener = 179;
    public static final int directionVisibility = 180;
    public static final int disabledViewVisibility = 181;
    public static final int disclaimer = 182;
    public static final int disclaimerText = 183;
    public static final int dishes = 184;
    public static final int dislikeIconFontColor = 185;
    public static final int dislikeIconFontString = 186;
    public static final int dividerVisibility = 187;
    public static final int dotVisibility = 188;
    public static final int doubleHighlights = 189;
    public static final int drawButtonVisibility = 190;
    public static final int drawOverlayVisibility = 191;
    public static final int drawableSize = 192;
    public static final int dynamicActionButtonVisibility = 193;
    /**
     * eTADisplaySubtTitleVisibility (194), eTADisplayTitleVisibility (195) and
     * eTASeparatorVisibility (196) come before editing (197), because uppercase 'T' is below
     * lowercase 'd'. The first two split after "eTADisplay" on 'S' (0x53) < 'T' (0x54), and "eTAD"
     * < "eTAS" places the third.
     */
    public static final int eTADisplaySubtTitleVisibility = 194;
    public static final int eTADisplayTitleVisibility = 195;
    public static final int eTASeparatorVisibility = 196;
    public static final int editing = 197;
    /**
     * enableHandle (198) sits just before errorStateEnabled (199). The later name enabled (853)
     * would fall between them in sorted order, because after "enable" 'H' < 'd', and "ena" <
     * "err". Given 199, it would have moved the 645 ids from 199 to 843 up by one; holding 853
     * leaves them as they are.
     */
    public static final int enableHandle = 198;
    public static final int errorStateEnabled = 199;
    public static final int errorText = 200;
    public static final int errorTextVisibility = 201;
    public static final int errorVisibility = 202;
    public static final int eventDescription = 203;
    public static final int eventsTicketsVisibility = 204;
    public static final int eventsVisibility = 205;
    public static final int expandableHeaderClickListener = 206;
    public static final int expertSubzoneArrayList = 207;
    public static final int expertiseViewVisibility = 208;
    public static final int extraCostText = 209;
    public static final int extraTextVisibility = 210;
    public static final int fakeModel = 211;
    public static final int fakeReviewAdvisoryImage = 212;
    public static final int fakeReviewAdvisorySubtitle = 213;
    public static final int fakeReviewAdvisorySubtitleColor = 214;
    public static final int fakeReviewAdvisoryTitle = 215;
    public static final int fakeReviewAdvisoryTitleColor = 216;
    public static final int fakeReviewCardBackgroundColor = 217;
    public static final int fakeReviewCardImage = 218;
    public static final int fakeReviewCardSubtitle = 219;
    public static final int fakeReviewCardSubtitleColor = 220;
    public static final int fakeReviewCardTitle = 221;
    public static final int fakeReviewCardTitleColor = 222;
    public static final int fakeReviewCardVisibility = 223;
    public static final int featuredPartnerImageWidth = 224;
    public static final int feedHeaderData = 225;
    public static final int feedTypeVisible = 226;
    public static final int fetchingData = 227;
    /**
     * filter3SelectedColor (228) and filter4SelectedColor (229) precede filterApplied (230)
     * because the digits '3' and '4' (0x33, 0x34) sort below 'A' (0x41). The run then continues
     * with filterButtonsVisibility, filterLayoutManager and filterSelectedColor (231 to 233), in
     * the order of 'B', 'L' and 'S'.
     */
    public static final int filter3SelectedColor = 228;
    public static final int filter4SelectedColor = 229;
    public static final int filterApplied = 230;
    public static final int filterButtonsVisibility = 231;
    public static final int filterLayoutManager = 232;
    public static final int filterSelectedColor = 233;
    public static final int first = 234;
    public static final int firstActionButtonVM = 235;
    public static final int firstButtonData = 236;
    public static final int firstButtonVisibility = 237;
    public static final int firstImage = 238;
    public static final int firstItem = 239;
    public static final int firstItemMargin = 240;
    public static final int firstTagImage = 241;
    public static final int firstTagVisibility = 242;
    public static final int followerCount = 243;
    public static final int following = 244;
    public static final int followsBackContainerTopPadding = 245;
    public static final int followsBackVisibility = 246;
    public static final int foodRatingCallback = 247;
    public static final int foodieLevelBackgroundRadius = 248;
    public static final int forthActionButtonVM = 249;
    public static final int freeMealsVisibility = 250;
    public static final int fullLoaderVisibility = 251;
    public static final int fullWidthActionButtonBottomVisiblity = 252;
    public static final int fullWidthActionButtonTopVisiblity = 253;
    public static final int genericPreSearchTileItem = 254;
    public static final int goldProgressiveViewData = 255;
    public static final int goldProgressiveViewVisibility = 256;
    public static final int goldSectionVisibility = 257;
    public static final int goldSubSectionsVisibility = 258;
    public static final int googleApiConnecting = 259;
    public static final int gradientColor = 260;
    public static final int gravity = 261;
    public static final int guestNameText = 262;
    public static final int guestNameTextVisibility = 263;
    public static final int guestPhoneText = 264;
    public static final int guestPhoneTextVisibility = 265;
    public static final int guestSizeText = 266;
    public static final int guestSizeTextVisibility = 267;
    public static final int halfWidthActionButtonLeftVisiblity = 268;
    public static final int halfWidthActionButtonRightVisiblity = 269;
    public static final int halfWidthMiniActionButtonBottomVisiblity = 270;
    public static final int halfWidthMiniActionButtonTopVisiblity = 271;
    public static final int handle = 272;
    public static final int handleBottomText = 273;
    public static final int header = 274;
    public static final int headerCoverAlpha = 275;
    public static final int headerImageHeight = 276;
    public static final int headerImagePlaceholder = 277;
    public static final int headerImageUrl = 278;
    public static final int headerImageVisibile = 279;
    public static final int headerViewModel = 280;
    /**
     * headerViewPagerEnabled (281) is followed directly by headingColor (282), since "header" and
     * "headin" differ at 'e' < 'i'. The later names headerModel (884) and headerVisibility (859)
     * both belong in this stretch in sorted order: headerModel just before headerViewModel (280),
     * and headerVisibility right after this line. Sorting them in would have shifted every id from
     * 280 on, so both sit past 843.
     */
    public static final int headerViewPagerEnabled = 281;
    public static final int headingColor = 282;
    public static final int headingText = 283;
    public static final int headingVisibility = 284;
    public static final int height = 285;
    public static final int hint = 286;
    public static final int hintText = 287;
    public static final int histogramBarViewModels = 288;
    public static final int horizontalGuidelineValue = 289;
    public static final int hygieneDescRvData = 290;
    /**
     * icon (291) through icons (298) form one run. The bare prefix comes first, the camel-case
     * names follow by their next hump (Array, Color, Colors, FontText, Sizes, Visibility), and
     * icons ends the run because lowercase 's' is above every uppercase letter. iconColor (293)
     * before iconColors (294) is the prefix rule again.
     */
    public static final int icon = 291;
    public static final int iconArray = 292;
    public static final int iconColor = 293;
    public static final int iconColors = 294;
    public static final int iconFontText = 295;
    public static final int iconSizes = 296;
    public static final int iconVisibility = 297;
    public static final int icons = 298;
    public static final int image = 299;
    public static final int imageCaption = 300;
    public static final int imageClickListener = 301;
    public static final int imageClickable = 302;
    public static final int imageLayoutVisibility = 303;
    public static final int imageRatio = 304;
    /**
     * imageURL (305) and imageUrl (306) differ only in the case of their last two letters. At the
     * seventh character 'R' (0x52) < 'r' (0x72), so imageURL comes first. Each spelling has its
     * own id, so the two cannot stand in for each other wherever an id is compared.
     */
    public static final int imageURL = 305;
    public static final int imageUrl = 306;
    public static final int imageVisibility = 307;
    public static final int imageVisiblity = 308;
    public static final int imageWidth = 309;
    public static final int impressions = 310;
    public static final int infoString = 311;
    public static final int initialTimeLineVM = 312;
    /**
     * isFilterApplied (313), isLogistics (314) and isVisitedStateVisibility (315) follow
     * initialTimeLineVM (312) because "is" > "in" ('s' > 'n'), and they end before itemData (316)
     * because 's' < 't'.
     */
    public static final int isFilterApplied = 313;
    public static final int isLogistics = 314;
    public static final int isVisitedStateVisibility = 315;
    /**
     * itemData (316) is the first "item" name in the sorted run. The later name item (860) is a
     * prefix of it and would take 316 in sorted order, pushing the 528 ids from 316 to 843 up by
     * one; items (861) would then come right after it. Holding 860 and 861 leaves this run
     * unchanged.
     */
    public static final int itemData = 316;
    /**
     * itemDecoration (317) and itemDecorator (318) share every letter up to the last few, where
     * "ion" and "or" split on 'i' < 'o', so itemDecoration comes first. Each has its own id.
     */
    public static final int itemDecoration = 317;
    public static final int itemDecorator = 318;
    public static final int itemHeight = 319;
    public static final int itemItemSelectionListener = 320;
    public static final int itemVisibility = 321;
    public static final int itemWidth = 322;
    public static final int journeyTypeText = 323;
    public static final int knownForText = 324;
    public static final int lastItemMargin = 325;
    public static final int layoutSize = 326;
    public static final int likeAndCommentViewClickListener = 327;
    public static final int likeClickListener = 328;
    public static final int likeIconFontColor = 329;
    public static final int likeIconFontString = 330;
    public static final int liked = 331;
    public static final int likesCount = 332;
    public static final int linkButtonColor = 333;
    public static final int linkButtonText = 334;
    public static final int linkButtonTextVisibility = 335;
    public static final int linkButtonUnderlineColor = 336;
    public static final int linkLayoutVisibility = 337;
    public static final int linkText = 338;
    public static final int linkTextColor = 339;
    public static final int linkTextVisibility = 340;
    /**
     * listData1, listData2 and listData3 (341 to 343) sort before listItemData (344) because
     * "listD" < "listI" ('D' < 'I'), and within the three the digit decides. A listData10 would
     * land between listData1 and listData2, because the comparison stops at the first differing
     * character and never reads the number's value.
     */
    public static final int listData1 = 341;
    public static final int listData2 = 342;
    public static final int listData3 = 343;
    public static final int listItemData = 344;
    public static final int listItemRvData = 345;
    public static final int listItemRvWrapperListener = 346;
    public static final int listItemRvWrapperVMS = 347;
    public static final int listVisibility = 348;
    public static final int listVisible = 349;
    public static final int listener = 350;
    public static final int loaderViewModel = 351;
    public static final int loaderVisibility = 352;
    public static final int loaderVisible = 353;
    public static final int loadingStateEnabled = 354;
    public static final int locationHeaderData = 355;
    public static final int locationHeaderVisibility = 356;
    public static final int loginSignUpVisibility = 357;
    public static final int logoImageVisibility = 358;
    public static final int logoUrl = 359;
    public static final int manager = 360;
    public static final int mapImage = 361;
    public static final int mapImageUrl = 362;
    public static final int mapRestaurant = 363;
    public static final int mapState = 364;
    public static final int mapVisibility = 365;
    public static final int mapVisible = 366;
    public static final int marginEnd = 367;
    public static final int menuVisibility = 368;
    public static final int messageFromResSectionVisibility = 369;
    public static final int messageFromResText = 370;
    public static final int miniPhotoViewModels = 371;
    public static final int miscDetails = 372;
    public static final int model = 373;
    public static final int modifiedProgressDrawable = 374;
    public static final int modifyBookingClickListener = 375;
    public static final int month = 376;
    public static final int moreText = 377;
    public static final int mostRecentLayoutVisibility = 378;
    public static final int multipleAllowed = 379;
    public static final int muteButtonImage = 380;
    public static final int muteButtonVisibility = 381;
    public static final int myLocationVisibility = 382;
    /**
     * nCVMessage (383) and nCVVisibility (384) come before nameIconColors (385), since 'C' (0x43)
     * is below 'a'. The lowercase ncvErrorType through ncvType (392 to 396) form a separate run
     * after navigationArrowTopMargin (391), because "nc" > "na", so the two casings never sit next
     * to each other.
     */
    public static final int nCVMessage = 383;
    public static final int nCVVisibility = 384;
    public static final int nameIconColors = 385;
    public static final int nameIconSizes = 386;
    public static final int nameIconText = 387;
    public static final int nameIconTextColor = 388;
    public static final int nameIconVisibility = 389;
    public static final int nameIcons = 390;
    public static final int navigationArrowTopMargin = 391;
    public static final int ncvErrorType = 392;
    /**
     * ncvRefeshListener (393) and ncvRefreshListener (394) both stand, each with its own id. After
     * "ncvRef", 'e' (0x65) < 'r' (0x72) puts the shorter spelling first.
     */
    public static final int ncvRefeshListener = 393;
    public static final int ncvRefreshListener = 394;
    public static final int ncvText = 395;
    public static final int ncvType = 396;
    public static final int negativeButtonText = 397;
    public static final int negativeClickListener = 398;
    public static final int nitroOverlayData = 399;
    public static final int noBookmarks = 400;
    public static final int noBookmarksText = 401;
    public static final int noContentViewMessage = 402;
    public static final int noContentViewType = 403;
    public static final int noInternet = 404;
    public static final int noResultsFound = 405;
    public static final int normalActionButtonVisibility = 406;
    public static final int notVisitedStateVisibility = 407;
    public static final int note = 408;
    public static final int noteVisibility = 409;
    public static final int notesText = 410;
    public static final int notesTextVisibility = 411;
    public static final int number = 412;
    public static final int numberOfGuests = 413;
    public static final int offerColor = 414;
    public static final int offerGradient = 415;
    public static final int offerIdText = 416;
    public static final int offerIdVisibility = 417;
    public static final int offerValidText = 418;
    public static final int offerValidVisibility = 419;
    public static final int offset = 420;
    /**
     * onActionClickListener (421) through onTrendingItemClick (433) sort ahead of onlyMap (434)
     * and openChat (435). Each of those names has an uppercase letter right after "on", and every
     * uppercase letter is below lowercase 'l'. openChat then follows onlyMap because 'l' < 'p'.
     */
    public static final int onActionClickListener = 421;
    public static final int onBackActionListener = 422;
    public static final int onBookmarkClicked = 423;
    public static final int onClickListener = 424;
    public static final int onClickRetryNCV = 425;
    public static final int onCrossClickListener = 426;
    public static final int onLocationHeaderClick = 427;
    public static final int onLocationItemClickListener = 428;
    public static final int onRefreshClickListener = 429;
    public static final int onRestaurantItemClick = 430;
    public static final int onScratchListener = 431;
    public static final int onSearchItemClick = 432;
    public static final int onTrendingItemClick = 433;
    public static final int onlyMap = 434;
    public static final int openChat = 435;
    public static final int openTextColor = 436;
    public static final int orderCallback = 437;
    public static final int orderDetails = 438;
    public static final int orderSectionVisibility = 439;
    public static final int orderStatus = 440;
    public static final int orderSummaryHelper = 441;
    public static final int othersTW = 442;
    public static final int overlayData = 443;
    public static final int overlayImageUrl = 444;
    public static final int pageHeader = 445;
    public static final int pageHeaderData = 446;
    public static final int pageHeaderVM = 447;
    public static final int pageHeaderViewModel = 448;
    public static final int pagerAdapter = 449;
    public static final int parkingImage = 450;
    public static final int parkingText = 451;
    public static final int pauseButtonVisibility = 452;
    public static final int percentTextValue = 453;
    public static final int permissionsGranted = 454;
    public static final int phoneCallback = 455;
    public static final int phoneNumber = 456;
    public static final int phoneNumberAvailable = 457;
    public static final int phoneNumberEmpty = 458;
    public static final int phoneNumberList = 459;
    public static final int photoCount = 460;
    public static final int photoCountText = 461;
    public static final int photoDetails = 462;
    public static final int photoLeftIconVisibility = 463;
    public static final int photoRightIconVisibility = 464;
    public static final int photoSectionVisibility = 465;
    public static final int photos = 466;
    public static final int photosAdapter = 467;
    public static final int photosViewModel = 468;
    public static final int pickUpButton = 469;
    public static final int pickUpButtonVisibility = 470;
    public static final int piggyBankVisibility = 471;
    public static final int placeHolderDisplayOption = 472;
    public static final int placeHolderPath = 473;
    public static final int placeholder = 474;
    public static final int placesString = 475;
    public static final int playVisibility = 476;
    public static final int playerHeight = 477;
    public static final int positiveButtonText = 478;
    public static final int positiveClickListener = 479;
    public static final int postToTwitter = 480;
    public static final int postType = 481;
    public static final int previewButtonVisibility = 482;
    public static final int priceText = 483;
    public static final int priceTextType = 484;
    public static final int priceVisiblity = 485;
    public static final int profileImage = 486;
    public static final int profileImageTVText = 487;
    public static final int profileSubtitle = 488;
    public static final int profileTitle = 489;
    public static final int profileViewAlpha = 490;
    public static final int progressBarVisibility = 491;
    public static final int progressVisibility = 492;
    public static final int promoImage = 493;
    public static final int promoText = 494;
    public static final int providerImageUrl = 495;
    /**
     * qABinaryVM (496) and qALayoutVisibility (497) come before questionText (498), because 'A'
     * (0x41) sorts below 'u' (0x75).
     */
    public static final int qABinaryVM = 496;
    public static final int qALayoutVisibility = 497;
    public static final int questionText = 498;
    public static final int rateBookingStateVisibility = 499;
    public static final int rating = 500;
    public static final int ratingCallback = 501;
    public static final int ratingColor = 502;
    public static final int ratingItemVM = 503;
    public static final int ratingListener = 504;
    public static final int ratingState = 505;
    public static final int ratingValue = 506;
    public static final int ratingVisibility = 507;
    public static final int ratings = 508;
    public static final int reasonHint = 509;
    public static final int reasonItemVM = 510;
    public static final int reasonLayoutVisibility = 511;
    public static final int recyclerViewTouchListener = 512;
    public static final int recyclerViewVisibility = 513;
    public static final int refreshButtonText = 514;
    public static final int refreshButtonVisibility = 515;
    public static final int refreshEnabled = 516;
    public static final int refreshListener = 517;
    public static final int refreshing = 518;
    public static final int reportIncidentVisibility = 519;
    /**
     * The ids from 520 to 547 hold several "res" prefixes in one stretch. The resA, resD, resN and
     * resV names come first because uppercase sorts low. resetVisibility (526) and the respo names
     * (527 to 529) follow, since 'e' < 'p'. restPhotoCountText and restPhotoCountVisibility (530,
     * 531) then come before restaurantCurrentStatus (532) because 'P' is below 'a'. Among the
     * respo names, "responseItemVM" precedes "responseItemVisibility" because 'M' < 'i'.
     */
    public static final int resAddress = 520;
    public static final int resAddressVM = 521;
    public static final int resData = 522;
    public static final int resNumberListener = 523;
    public static final int resNumbers = 524;
    public static final int resViewModel = 525;
    public static final int resetVisibility = 526;
    public static final int responseItemVM = 527;
    public static final int responseItemVisibility = 528;
    public static final int responseList = 529;
    public static final int restPhotoCountText = 530;
    public static final int restPhotoCountVisibility = 531;
    public static final int restaurantCurrentStatus = 532;
    public static final int restaurantData = 533;
    public static final int restaurantFullDataLoaded = 534;
    public static final int restaurantImage = 535;
    public static final int restaurantImageVisibility = 536;
    public static final int restaurantItemData = 537;
    public static final int restaurantLocality = 538;
    public static final int restaurantLogoUrl = 539;
    public static final int restaurantName = 540;
    public static final int restaurantPlaceHolderImage = 541;
    public static final int restaurantRating = 542;
    public static final int restaurantRightIcon = 543;
    public static final int restaurantSnippetClick = 544;
    public static final int restaurantSnippetData = 545;
    public static final int restaurantSnippetType = 546;
    public static final int restaurantSnippetVisible = 547;
    public static final int review = 548;
    public static final int reviewCount = 549;
    public static final int reviewCountText = 550;
    public static final int reviewCountVisibility = 551;
    public static final int reviewDraftsVisibility = 552;
    public static final int reviewEditTextVisibility = 553;
    public static final int reviewHighlightsVisibility = 554;
    public static final int reviewLimitIconFontColor = 555;
    public static final int reviewLimitMessage = 556;
    public static final int reviewLimitVisibility = 557;
    public static final int reviewTW = 558;
    public static final int reviewText = 559;
    public static final int reviewTextOnFab = 560;
    public static final int reviewTiming = 561;
    public static final int reviewVisibility = 562;
    public static final int reviewsText = 563;
    public static final int riderDescriptionVisibility = 564;
    public static final int riderDisplaySubTextVisibility = 565;
    public static final int riderDisplayTextVisibility = 566;
    public static final int riderTipCallback = 567;
    public static final int rightArrowVisibility = 568;
    public static final int rightTextColor = 569;
    public static final int rightTextViewType = 570;
    public static final int rootClickListener = 571;
    public static final int roundImageViewCornerRadius = 572;
    public static final int roundImageViewHeight = 573;
    public static final int roundImageViewWidth = 574;
    public static final int roundedRadius = 575;
    public static final int runnrAvailable = 576;
    public static final int rvAdapter = 577;
    public static final int rvTouchListener = 578;
    public static final int score = 579;
    public static final int scratchListener = 580;
    public static final int scrollListener = 581;
    public static final int searchHereButtonVisibility = 582;
    public static final int searchHint = 583;
    public static final int searchItemData = 584;
    public static final int searchLayoutVisibility = 585;
    public static final int searchLoaderVisible = 586;
    public static final int searchSeparatorVisibility = 587;
    public static final int searchSnippetVisibility = 588;
    public static final int searchTW = 589;
    public static final int searchTextWatcher = 590;
    public static final int seatingPrefText = 591;
    public static final int seatingPrefTextVisibility = 592;
    public static final int second = 593;
    public static final int secondActionButtonVM = 594;
    public static final int secondButtonData = 595;
    public static final int secondButtonVisibility = 596;
    public static final int secondImage = 597;
    public static final int secondItemVisibility = 598;
    public static final int secondTagImage = 599;
    public static final int secondTagVisibility = 600;
    public static final int sectionHeaderData = 601;
    /**
     * selectPaymentRecyclerViewAdapter (602) precedes selected (603) because after "select"
     * uppercase 'P' (0x50) is below lowercase 'e' (0x65). selected is in turn a prefix of
     * selectedDraft and the other selected names that follow.
     */
    public static final int selectPaymentRecyclerViewAdapter = 602;
    public static final int selected = 603;
    public static final int selectedDraft = 604;
    public static final int selectedMediaCount = 605;
    public static final int selectedPhotosList = 606;
    public static final int selectedUserTag = 607;
    public static final int separatorVisibility = 608;
    public static final int separatorVisiblity = 609;
    public static final int seperatorType = 610;
    public static final int shareBookingListener = 611;
    public static final int shareBookingTextVisibility = 612;
    public static final int shareButtonText = 613;
    public static final int shareClickListener = 614;
    public static final int shareText = 615;
    public static final int shareTextClickListener = 616;
    public static final int shareTextVisibility = 617;
    public static final int shareVisibility = 618;
    public static final int sheetCallEnabled = 619;
    public static final int sheetCallProgressShown = 620;
    public static final int sheetCallbackText = 621;
    public static final int sheetCloseText = 622;
    public static final int sheetSupportText = 623;
    public static final int sheetTitleText = 624;
    public static final int sheetVisible = 625;
    public static final int shortDescription = 626;
    public static final int shortDescriptionVisibility = 627;
    /**
     * shouldShowGradient, shouldShowNCV and shouldShowProgressView (628 to 630) come before every
     * "show" name because "shou" < "show" ('u' < 'w'). showAddressDistance (631) then opens a run
     * of 52 names that ends at 682.
     */
    public static final int shouldShowGradient = 628;
    public static final int shouldShowNCV = 629;
    public static final int shouldShowProgressView = 630;
    public static final int showAddressDistance = 631;
    public static final int showBlogs = 632;
    public static final int showBottomSeparator = 633;
    public static final int showBrandLogo = 634;
    public static final int showButton = 635;
    public static final int showButtonLoader = 636;
    public static final int showCollapsedRV = 637;
    public static final int showDescriptionCount = 638;
    public static final int showDirectionLayout = 639;
    public static final int showEndSeparator = 640;
    public static final int showFab = 641;
    public static final int showFeaturedLogo = 642;
    public static final int showFollowButton = 643;
    public static final int showFooter = 644;
    public static final int showFullAddress = 645;
    public static final int showHighlights = 646;
    public static final int showImage = 647;
    public static final int showImageView = 648;
    public static final int showLoader = 649;
    public static final int showManagementComment = 650;
    public static final int showMap = 651;
    public static final int showMapButton = 652;
    public static final int showMenuButton = 653;
    public static final int showMoreVisibility = 654;
    /**
     * showNCV (655) precedes showNoContentView (656) because after "showN" uppercase 'C' is below
     * lowercase 'o'. Pairs such as showImage and showImageView (647, 648) follow the prefix rule
     * within the same run.
     */
    public static final int showNCV = 655;
    public static final int showNoContentView = 656;
    public static final int showNumberOfPlaces = 657;
    public static final int showOffer = 658;
    public static final int showPageHeaderViewModel = 659;
    public static final int showPhotoButton = 660;
    public static final int showPlaceholderImage = 661;
    public static final int showPriceText = 662;
    public static final int showPriceVisibility = 663;
    public static final int showProgressView = 664;
    public static final int showReasonText = 665;
    public static final int showResponseItem = 666;
    public static final int showRestSnippet = 667;
    public static final int showRestaurantType = 668;
    public static final int showReviewButton = 669;
    public static final int showReviewET = 670;
    public static final int showReviewSocialActions = 671;
    public static final int showSearchLoader = 672;
    public static final int showSeparator = 673;
    public static final int showStatus = 674;
    public static final int showSubmitButtonLoader = 675;
    public static final int showSupportedWallet = 676;
    public static final int showText = 677;
    public static final int showTopSeparator = 678;
    public static final int showUploadPhoto = 679;
    public static final int showView = 680;
    public static final int showViewPager = 681;
    /**
     * This name (682) ends the show run. shrinkMap (683) comes next because "shr" > "sho" ('r' >
     * 'o').
     */
    public static final int showWriteReview = 682;
    public static final int shrinkMap = 683;
    public static final int sidePadding = 684;
    public static final int size = 685;
    public static final int smoothScroll = 686;
    public static final int snippetClickListener = 687;
    public static final int snippetData = 688;
    public static final int snippetWidth = 689;
    public static final int spamModifiedText = 690;
    public static final int spamTextIconColors = 691;
    public static final int spamTextIconValues = 692;
    public static final int spamTextVisibility = 693;
    public static final int spanString = 694;
    public static final int splOccasionText = 695;
    public static final int splOccasionTextVisibility = 696;
    public static final int squareButtonVisible = 697;
    public static final int starTextValue = 698;
    public static final int status = 699;
    public static final int statusBarHeight = 700;
    public static final int statusColor = 701;
    public static final int subDescTextVisibility = 702;
    public static final int subDescriptionText = 703;
    /**
     * subHeadingText (704) and subheadingText (716) are two names, each with its own id. The
     * uppercase 'H' places the first among the subD, subH, subT names, ahead of every lowercase
     * sub name. subheadingColor, subheadingText and subheadingVisibility (715 to 717) come later,
     * after subdescDesc and subdescTitle.
     */
    public static final int subHeadingText = 704;
    public static final int subText = 705;
    public static final int subTextColor = 706;
    public static final int subTextVisiblity = 707;
    /**
     * subTitle (708) and subtitle (722) show the widest case split in the class. subTitleColor
     * through subTitleVisiblity (709 to 712), then subdescDesc, the subheading names and the
     * submit names (713 to 721) all fall between them, because 'T' (0x54) sorts below 'd', 'h' and
     * 'm', and those in turn sort below 't' (0x74).
     */
    public static final int subTitle = 708;
    public static final int subTitleColor = 709;
    public static final int subTitleText = 710;
    public static final int subTitleVisibility = 711;
    public static final int subTitleVisiblity = 712;
    public static final int subdescDesc = 713;
    public static final int subdescTitle = 714;
    public static final int subheadingColor = 715;
    public static final int subheadingText = 716;
    public static final int subheadingVisibility = 717;
    public static final int submitButtonClickListener = 718;
    public static final int submitButtonEnable = 719;
    public static final int submitButtonVisibility = 720;
    public static final int submitClickListener = 721;
    public static final int subtitle = 722;
    public static final int subtitleColor = 723;
    public static final int subtitleMessage = 724;
    public static final int subtitleSupportImage = 725;
    public static final int subtitleText = 726;
    public static final int subtitleType = 727;
    public static final int subtitleVisibility = 728;
    /**
     * subtitleVisibility (728) and subtitleVisiblity (729) repeat the -Visibility/-Visiblity
     * split, as do subTitleVisibility and subTitleVisiblity (711, 712) under the other casing. All
     * four are separate ids.
     */
    public static final int subtitleVisiblity = 729;
    public static final int subzoneExpert = 730;
    public static final int supportedWalletImage = 731;
    public static final int swipeRefreshListener = 732;
    /**
     * tRInfoVisibility (733) and tRVisibility (734) precede tag (735) because 'R' sorts below 'a'.
     * The lowercase trImageUrl and trImageVisibility (790, 791) come only after touchCallback
     * (789), because "tr" > "to".
     */
    public static final int tRInfoVisibility = 733;
    public static final int tRVisibility = 734;
    public static final int tag = 735;
    public static final int tagColor = 736;
    /**
     * tagText (737), tagText1 (738), tagText2 (739) and tagTextColor (740) apply the prefix rule
     * and then the digit rule: the bare name comes first, then the digits, then 'C' (0x43), which
     * is above '2' (0x32).
     */
    public static final int tagText = 737;
    public static final int tagText1 = 738;
    public static final int tagText2 = 739;
    public static final int tagTextColor = 740;
    public static final int tagTextVisibility = 741;
    public static final int tagTitle = 742;
    public static final int tagVisibility = 743;
    public static final int tailText = 744;
    public static final int text = 745;
    /**
     * textButtonSize (746) and zTextButtonSize (841) are separate ids. The z name sorts near the
     * end because 'z' is the highest first letter in the class. The later textWatcher (879) would
     * sort between textViewType (750) and thirdActionButtonVM (751) in sorted order, since 'V' <
     * 'W' and "te" < "th".
     */
    public static final int textButtonSize = 746;
    public static final int textContainerBottomMargin = 747;
    public static final int textForNegativeButton = 748;
    public static final int textForPositiveButton = 749;
    public static final int textViewType = 750;
    public static final int thirdActionButtonVM = 751;
    public static final int thirdImage = 752;
    public static final int thirdItemVisibility = 753;
    public static final int thumbImage = 754;
    public static final int thumbImageDisplayOption = 755;
    public static final int thumbImageVisibility = 756;
    public static final int thumbUrl = 757;
    public static final int time = 758;
    public static final int timeLimeVM = 759;
    public static final int timeOrRiderDisplayTextVisibility = 760;
    public static final int timeText = 761;
    public static final int timerVisibility = 762;
    public static final int timingIcons = 763;
    public static final int tipRiderString = 764;
    public static final int tipsClickListener = 765;
    public static final int title = 766;
    public static final int titleColor = 767;
    public static final int titleContainerVisibility = 768;
    public static final int titleIconColors = 769;
    public static final int titleIcons = 770;
    public static final int titleImageVisibility = 771;
    public static final int titleMessage = 772;
    public static final int titleText = 773;
    public static final int titleTextColor = 774;
    public static final int titleTextType = 775;
    public static final int titleTextViewType = 776;
    public static final int titleTextVisibility = 777;
    public static final int titleType = 778;
    public static final int titleVisibility = 779;
    public static final int titleVisible = 780;
    public static final int topAlign = 781;
    public static final int topFoodiesVisibility = 782;
    public static final int topMargin = 783;
    public static final int topPadding = 784;
    public static final int topSectionVisibility = 785;
    public static final int topSeparatorType = 786;
    public static final int topSeperatorVisibility = 787;
    public static final int topTextVisibility = 788;
    public static final int touchCallback = 789;
    public static final int trImageUrl = 790;
    public static final int trImageVisibility = 791;
    public static final int trackingText = 792;
    public static final int trackingTextColor = 793;
    public static final int triggerDeeplink = 794;
    public static final int tryAgainListener = 795;
    public static final int userBio = 796;
    public static final int userBioVisibility = 797;
    public static final int userCityVisibility = 798;
    public static final int userFollowersReviewsString = 799;
    public static final int userHandle = 800;
    public static final int userHandleVisibility = 801;
    public static final int userLevel = 802;
    public static final int userLevelColor = 803;
    public static final int userLevelForeground = 804;
    public static final int userLevelString = 805;
    public static final int userLevelVisible = 806;
    public static final int userName = 807;
    public static final int userQuoteVisible = 808;
    public static final int userRating = 809;
    public static final int userRatingVisibility = 810;
    public static final int userSnippetVisible = 811;
    /**
     * verticalGuideline1Value (812) and verticalGuideline2Value (813) order on their digit. The
     * later verticalPadding (880) would come right after them in sorted order, because 'G' < 'P',
     * and before videoSubtitle (814), because "ve" < "vi". It would take 814 and shift the 30 ids
     * from 814 to 843.
     */
    public static final int verticalGuideline1Value = 812;
    public static final int verticalGuideline2Value = 813;
    public static final int videoSubtitle = 814;
    public static final int videoTitle = 815;
    public static final int viewCompleteText = 816;
    public static final int viewCompleteTextVisibility = 817;
    public static final int viewHeight = 818;
    /**
     * viewModel (819) and viewmodel (823) are separate ids that differ only in the case of 'M'.
     * viewPager, viewRestaurantVisibility and viewState (820 to 822) fall between them because
     * 'M', 'P', 'R' and 'S' all sort below lowercase 'm' (0x6D).
     */
    public static final int viewModel = 819;
    public static final int viewPager = 820;
    public static final int viewRestaurantVisibility = 821;
    public static final int viewState = 822;
    public static final int viewmodel = 823;
    /**
     * visibility (824) and visibilityHandler (825) are followed by vm (826). The later visible
     * (882) would sort between visibilityHandler and vm, because "visibi" < "visibl" and "vi" <
     * "vm". Put in that place, it would have moved the 18 ids from 826 to 843.
     */
    public static final int visibility = 824;
    public static final int visibilityHandler = 825;
    public static final int vm = 826;
    public static final int walletText = 827;
    public static final int website = 828;
    public static final int websiteIcon = 829;
    public static final int websiteIconColors = 830;
    public static final int websiteText = 831;
    public static final int websiteVisibility = 832;
    public static final int width = 833;
    public static final int wishlistIconClickListener = 834;
    public static final int wrapperListener = 835;
    /**
     * zCell1Title (836) through zTextButtonSize (841) sort before the two names starting with "zo"
     * (842, 843), because uppercase 'C', 'L' and 'T' sort below lowercase 'o'. Within the zCell
     * names the digit comes before the Title/Visible split.
     */
    public static final int zCell1Title = 836;
    public static final int zCell1Visible = 837;
    public static final int zCell2Title = 838;
    public static final int zCell2Visible = 839;
    public static final int zListItemData = 840;
    public static final int zTextButtonSize = 841;
    public static final int zomalandChatVisibility = 842;
    /**
     * This is the last id of the sorted run. Ids start at 0, so 843 is also the count of names
     * before it, and the run holds 844 names. Any name sorted in ahead of this one would push it,
     * and every id from the point of insertion on, up by one.
     */
    public static final int zomalandSectionVisibility = 843;

    /**
     * Names that the UI kit's view models notify and that none of the ids above covers. They come
     * after the sorted block so that every id above keeps its value.
     */
    public static final int bottomSize = 844;
    /**
     * buttonSetListener (845) follows bottomSize (844) because "bo" < "bu". The names from 844 to
     * 883 are themselves in code-point order, so the checks used above apply within this run as
     * well.
     */
    public static final int buttonSetListener = 845;
    /**
     * checkboxItems, checkboxViewModel and checked (846 to 848) order on "checkboxI" < "checkboxV"
     * and then "checkb" < "checke". In the sorted run above they would fall next to
     * checkboxListener (117), so sorting them in would have shifted most ids from 117 on.
     */
    public static final int checkboxItems = 846;
    public static final int checkboxViewModel = 847;
    public static final int checked = 848;
    public static final int confirmationTitle = 849;
    public static final int contentVisible = 850;
    public static final int descriptionLines = 851;
    public static final int dividerMode = 852;
    public static final int enabled = 853;
    public static final int expandable = 854;
    public static final int firstClickListener = 855;
    public static final int followersText = 856;
    /**
     * footerVisibility (857) precedes footerVisible (858) for the same reason -Visibility precedes
     * -Visiblity elsewhere: at the sixth letter of the suffix, 'i' < 'l'.
     */
    public static final int footerVisibility = 857;
    public static final int footerVisible = 858;
    /**
     * headerVisibility (859) keeps its place here even though headerModel would sort just before
     * it. headerModel holds 884 instead, so the ids from 859 to 883 stay where they are.
     */
    public static final int headerVisibility = 859;
    public static final int item = 860;
    public static final int items = 861;
    public static final int loading = 862;
    public static final int maxRating = 863;
    public static final int noText = 864;
    public static final int padding = 865;
    public static final int ratingSubtitle = 866;
    public static final int ratingTitle = 867;
    public static final int reviewTextWatcher = 868;
    public static final int rightText = 869;
    /**
     * secondClickListener (870) precedes secondaryText (871) because 'C' (0x43) < 'a' (0x61).
     * secondaryText and secondaryTextColor (872) then follow the prefix rule.
     */
    public static final int secondClickListener = 870;
    public static final int secondaryText = 871;
    public static final int secondaryTextColor = 872;
    public static final int selectionIndex = 873;
    public static final int spanSize = 874;
    public static final int subtitleStyle = 875;
    public static final int tableCellDataContainerBinding = 876;
    public static final int tagIndex = 877;
    public static final int textLines = 878;
    /**
     * textLines (878) and textWatcher (879) order on 'L' < 'W' after the shared "text".
     */
    public static final int textWatcher = 879;
    /**
     * verticalPadding (880) is a prefix of verticalPaddingRight (881) and so comes first.
     */
    public static final int verticalPadding = 880;
    public static final int verticalPaddingRight = 881;
    public static final int visible = 882;
    public static final int yesText = 883;
    /**
     * headerModel (884) is the only name in this run that is out of code-point order; sorted, it
     * would sit before headerVisibility (859). Holding the highest id keeps 844 to 883 as they
     * are. The next free id is 885. If a new field reused an id, two names would compare equal
     * wherever ids are compared, and a switch using both as case labels would not compile.
     */
    public static final int headerModel = 884;
}
