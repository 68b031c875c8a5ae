/*
 * Turns one restaurant's details into an ordered list of view items for a restaurant page, one
 * section at a time. A subclass supplies the bundle parsing, request parameters, loading state and
 * a few item factories, and provideData starts the fetch through the inherited list view model.
 * Callers then pass a list and a section key to addSectionsForKey, which picks the private
 * builders that append header, menu, photo, review, rating and detail items. Most builders check
 * their slice of the restaurant and add nothing when it is missing or empty. A header, when one is
 * added, is appended before its rows, and a trailing spacer or "see all" row closes the block.
 */
package com.zomato.restaurantkit.newRestaurant.sections;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.RestaurantHelper;
import com.zomato.restaurantkit.newRestaurant.RestaurantStatusChecker;
import com.zomato.restaurantkit.newRestaurant.listeners.FlagListener;
import com.zomato.restaurantkit.newRestaurant.model.RestaurantCustomObject;
import com.zomato.restaurantkit.newRestaurant.model.ChainText;
import com.zomato.restaurantkit.newRestaurant.model.CostInfo;
import com.zomato.restaurantkit.newRestaurant.model.DiscountInfo;
import com.zomato.restaurantkit.newRestaurant.model.Dish;
import com.zomato.restaurantkit.newRestaurant.model.EventInfo;
import com.zomato.restaurantkit.newRestaurant.model.FakeReviewAdvisoryData;
import com.zomato.restaurantkit.newRestaurant.model.ImageText;
import com.zomato.restaurantkit.newRestaurant.model.MenuCategory;
import com.zomato.restaurantkit.newRestaurant.model.MenuClassified;
import com.zomato.restaurantkit.newRestaurant.model.FeaturedMenuLogo;
import com.zomato.restaurantkit.newRestaurant.model.PhotoSection;
import com.zomato.restaurantkit.newRestaurant.model.PriceDetail;
import com.zomato.restaurantkit.newRestaurant.model.PriceInfo;
import com.zomato.restaurantkit.newRestaurant.model.ResRatingMeta;
import com.zomato.restaurantkit.newRestaurant.model.RestaurantDetails;
import com.zomato.restaurantkit.newRestaurant.model.ReviewSectionText;
import com.zomato.restaurantkit.newRestaurant.model.ReviewSummary;
import com.zomato.restaurantkit.newRestaurant.model.SectionIcon;
import com.zomato.restaurantkit.newRestaurant.model.Disclaimer;
import com.zomato.restaurantkit.newRestaurant.items.AboutItem;
import com.zomato.restaurantkit.newRestaurant.items.ActionItem2;
import com.zomato.restaurantkit.newRestaurant.items.FooterItem2;
import com.zomato.restaurantkit.newRestaurant.items.ItemResInfoBarData;
import com.zomato.restaurantkit.newRestaurant.items.ListItemConfig;
import com.zomato.restaurantkit.newRestaurant.items.MenuItem2;
import com.zomato.restaurantkit.newRestaurant.items.TextPair;
import com.zomato.restaurantkit.newRestaurant.items.MenuType;
import com.zomato.restaurantkit.newRestaurant.items.FollowerItem;
import com.zomato.restaurantkit.newRestaurant.items.HeaderItem2;
import com.zomato.restaurantkit.newRestaurant.items.PhotoItem;
import com.zomato.restaurantkit.newRestaurant.items.PlaceHolderType;
import com.zomato.restaurantkit.newRestaurant.items.BaseItem;
import com.zomato.restaurantkit.newRestaurant.items.RestaurantActionType;
import com.zomato.restaurantkit.newRestaurant.items.ReviewHighlightsItem;
import com.zomato.restaurantkit.newRestaurant.items.ReviewItem;
import com.zomato.restaurantkit.newRestaurant.items.ReviewSummaryItem;
import com.zomato.restaurantkit.newRestaurant.items.ReviewsItem;
import com.zomato.restaurantkit.newRestaurant.items.MediaItem;
import com.zomato.restaurantkit.newRestaurant.items.GenericPostItem;
import com.zomato.restaurantkit.newRestaurant.items.SnippetItem;
import com.zomato.restaurantkit.newRestaurant.items.TagListItem;
import com.zomato.restaurantkit.newRestaurant.items.common.PhotoAlbumData;
import com.zomato.restaurantkit.newRestaurant.items.common.PhotoAlbumItem;
import com.zomato.restaurantkit.newRestaurant.items.common.SectionTitleItem;
import com.zomato.restaurantkit.newRestaurant.items.common.SeeAllAlbumsData;
import com.zomato.restaurantkit.newRestaurant.items.common.SubtitleItem;
import com.zomato.restaurantkit.newRestaurant.items.common.TextItem;
import com.zomato.restaurantkit.newRestaurant.items.common.TitlePriceItem;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ContactItemData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.DishesData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.TagData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.FooterPaddingData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ItemListData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResRatingHistogramData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.IconTextViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.LinkData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.MenuSectionData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.PairViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RatingItemViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResRatingStreakData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewSectionTextData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.SpacerItem;
import com.zomato.restaurantkit.newRestaurant.viewmodel.SuspiciousReviewData;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.nitro.TextViewNew.TextViewNewData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;
import com.zomato.zdatakit.restaurantModals.Event;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Offer2;
import com.zomato.zdatakit.restaurantModals.Menu2;
import com.zomato.zdatakit.restaurantModals.Shareable;
import com.zomato.zdatakit.restaurantModals.PhotoAlbum;
import com.zomato.zdatakit.restaurantModals.PhotoUrls;
import com.zomato.zdatakit.restaurantModals.RestaurantTimings;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ReviewPost;
import com.zomato.zdatakit.restaurantModals.ScoreCard;
import com.zomato.zdatakit.restaurantModals.TimingEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generic over the restaurant model RES that subclasses load and the listener type L. It also acts
 * as the FlagListener handed to link and entry rows, keeping their flags in a map it creates on
 * first use.
 */
public abstract class RestaurantSectionBuilder<RES extends RestaurantDetails, L extends RestaurantSectionBuilder.SectionListener> extends BaseListViewModel<L> implements FlagListener, RestaurantStateFlags {
    /**
     * Fixed ordered list of nineteen section keys, filled once when the class loads; it is private
     * and static, so every instance shares the same list.
     */
    private static List<String> sectionKeys = new ArrayList<>();
    static {
        sectionKeys.add("info");
        sectionKeys.add("about");
        sectionKeys.add("business_action");
        sectionKeys.add("rating");
        sectionKeys.add("photos");
        sectionKeys.add("menu");
        sectionKeys.add("address");
        sectionKeys.add("details");
        sectionKeys.add("function_booking");
        sectionKeys.add("text_menu");
        sectionKeys.add("daily_menu");
        sectionKeys.add("buffet");
        sectionKeys.add("brunch");
        sectionKeys.add("posts");
        sectionKeys.add("specials");
        sectionKeys.add("reviews");
        sectionKeys.add("collections");
        sectionKeys.add("sponsored_ads");
        sectionKeys.add("recently_viewed_restaurants");
    }

    /**
     * Null until a subclass assigns it and again after onDestroy. While it is null,
     * addSectionsForKey appends nothing, buildFilterModel returns null and isAvailable returns
     * false.
     */
    protected RES restaurant;

    /**
     * Read only by isAvailable. This class never sets it to true, so subclasses decide when the
     * builder counts as stopped.
     */
    protected boolean stopped = false;
    /**
     * Cached by addHeader from computeTagline, so getTagline returns null until a header has been
     * built.
     */
    private String tagline;
    /**
     * Cached by addHeader from computeStatusText and read back through getStatusText; it is null
     * before the first header is built.
     */
    private String statusText;
    /**
     * Cached by addHeader from the timing UI's extra info, or "" when there is no timing UI; it is
     * null before any header is built.
     */
    private String extraInfo;
    /**
     * Lazily created by setFlag. A null map means every flag reads as false.
     */
    private HashMap<String, Boolean> flags;

    protected RestaurantSectionBuilder(Bundle bundle) {
        super(bundle);
    }

    /**
     * Subclass hook that must populate state from the bundle, typically the fields the request
     * parameters need. It runs on every provideData call, right before getRequestParams.
     */
    protected abstract void loadFromBundle(Bundle bundle);

    @Override
    public void provideData() {
        // isDestroyed also returns true once the listener has been cleared, so this guard also
        // keeps the next line from calling a null listener.
        if (isDestroyed()) {
            return;
        }
        listener.onDataFetchStarted();
        loadFromBundle(bundle);
        Map<String, String> requestParams = getRequestParams();
        // Hands the subclass's parameters to the inherited fetch with a null first argument. The
        // inherited implementation decides what happens to the result.
        fetchFromNetwork(null, requestParams);
    }

    /**
     * Subclass hook producing the query parameters for the fetch in provideData.
     */
    protected abstract Map<String, String> getRequestParams();

    /**
     * Appends the items for one section key to itemList. A null key, a null list, no restaurant
     * yet, or a key that matches no case leaves the list unchanged.
     */
    protected void addSectionsForKey(ArrayList<ListItem> itemList, String key) {
        if(key != null && itemList != null && restaurant != null) {
            switch (key) {
            // The order matters here: subclass sections go first, then the header without a bottom
            // card, the info bar, and finally the disclaimer rows.
            case "info" :
                addSubclassSections(itemList);
                addHeader(itemList, false);
                addInfoSection(itemList);
                addSpecialItems(itemList);
                break;
            case "about" :
                addAbout(itemList);
                break;
            case "menu" :
                // Image menus come first, then the text menu, then the daily menu. addTextMenu
                // sits on the left of &&, so it runs whatever addMenu returned.
                boolean hasMenu = addMenu(itemList);
                hasMenu = addTextMenu(itemList) && hasMenu;
                addDailyMenu(itemList);
                break;
            case "buffet" :
                addBuffet(itemList);
                break;
            case "brunch" :
                addBrunch(itemList);
                break;
            case "photos" :
                addPhotos(itemList);
                break;
            case "reviews" :
                addReviews(itemList);
                break;
            case "details" :
                // The details block is followed by the chain and group outlet links. Each of the
                // two methods adds its own header.
                addAboutDetails(itemList);
                addOutletLinks(itemList);
                break;
            case "events" :
                addEvents(itemList);
                break;
            // At most two posts are shown, with a row for the rest; see addPosts.
            case "posts" : {
                addPosts(itemList);
            }
                break;
            case "function_booking":
                addFunctionBooking(itemList);
                break;
            // This key is recognised but appends nothing.
            case "address":
                break;
            // The review section header and fake-review card come first, followed by the
            // histogram, spam notice and streak summary.
            case "ratings_meta":
                addRatingsHeader(itemList);
                addRatingsSummary(itemList);
                break;
            }
        }
    }

    /**
     * Each disclaimer becomes a special-type MenuItem2 marked as favourite, with its title,
     * subtitle and image, kept in list order. No items are added when the list is null or empty.
     */
    private void addSpecialItems(ArrayList<ListItem> itemList) {
        if(!ListUtils.isNullOrEmpty(restaurant.getDisclaimers())) {
            List<MenuItem2> disclaimerItems = new ArrayList<>(0);
            int count = restaurant.getDisclaimers().size();
            for (int i = 0; i < count; i++) {
                Disclaimer specialInfo = restaurant.getDisclaimers().get(i);
                MenuItem2 menuItem2 = new MenuItem2(MenuType.TYPE_SPECIAL);
                menuItem2.setName(specialInfo.getTitle());
                menuItem2.setDescription(specialInfo.getSubtitle());
                menuItem2.setImageUrl(specialInfo.getImageUrl());
                menuItem2.setFavorite(true);
                disclaimerItems.add(menuItem2);
            }

            if(!ListUtils.isNullOrEmpty(disclaimerItems)) {
                itemList.addAll(disclaimerItems);
            }
        }
    }

    /**
     * Adds a single TagData card with the function-booking title, description, phones and image,
     * followed by a large spacer. Nothing is added when the restaurant has no function booking or
     * its description is empty.
     */
    private void addFunctionBooking(ArrayList<ListItem> itemList) {
        if(restaurant == null) {
            return;
        }
        EventInfo info = restaurant.getFunctionBooking();
        if(info != null && itemList != null) {
            // A booking with a title but no description shows nothing at all.
            if(TextUtils.isEmpty(info.getDescription())) {
                return;
            }

            TagData eventHeaderData = new TagData(info.getTitle(), info.getDescription(), info.getEventPhones(), info.getImgUrl());
            itemList.add(eventHeaderData);
            addSpacer(itemList);
        }
    }

    /**
     * Adds a large spacer. This is the usual separator between section blocks throughout the
     * class.
     */
    protected final void addSpacer(ArrayList<ListItem> itemList) {
        SpacerItem spacerItem = new SpacerItem();
        spacerItem.setLarge(true);
        itemList.add(spacerItem);
    }

    /**
     * Adds a small spacer with its line hidden. It separates rows inside one block, as in the
     * outlet links.
     */
    protected final void addDivider(ArrayList<ListItem> itemList) {
        SpacerItem itemSpacer = new SpacerItem();
        itemSpacer.setLarge(false);
        itemSpacer.setShowLine(false);
        itemList.add(itemSpacer);
    }

    /**
     * Adds one info bar. It carries delivery-only mode, whether any phone number exists, whether
     * image menus exist, and the total review count.
     */
    private void addInfoSection(ArrayList<ListItem> itemList) {
        boolean hasMenu = !ListUtils.isNullOrEmpty(restaurant.getMenuClassified());
        itemList.add(new ItemResInfoBarData(restaurant.isDeliveryOnly(), !ListUtils.isNullOrEmpty(restaurant.getPhoneList()), hasMenu, restaurant.getAllReviewsCount()));
    }

    /**
     * Builds the header card and also caches the tagline, status text and extra info that the
     * public getters return. The brand colour falls back to white when it is empty, unparseable or
     * parses to 0.
     */
    protected void addHeader(ArrayList<ListItem> itemList, boolean showBottomCard) {
        int lColor = 0;
        String locality = "";
        // The verbose locality is preferred. The plain locality is used when the verbose one is
        // empty.
        if(!TextUtils.isEmpty(restaurant.getLocalityVerbose())) {
            locality = restaurant.getLocalityVerbose();
        } else {
            locality = restaurant.getLocality();
        }
        // Color.parseColor throws IllegalArgumentException on a malformed string. The exception is
        // logged and lColor stays 0.
        try {
            if (!TextUtils.isEmpty(restaurant.getBrandColor())) {
                lColor = Color.parseColor(restaurant.getBrandColor());
            }
        } catch (IllegalArgumentException e) {
            CrashlyticsLogger.logException(e);
        }
        // A 0 here covers three cases: no brand colour, a parse failure, or a colour that parses
        // to 0 (fully transparent black). All three give white.
        if (lColor == 0) {
            lColor = ResourceUtils.getColor(R.color.color_white);
        }
        tagline = computeTagline();
        statusText = computeStatusText();
        extraInfo = restaurant.getTimingUi() == null ? "" : restaurant.getTimingUi().getExtraInfo();

        // The closed argument is true unless the status id is 1 and the temporary-closed flag is
        // off, the same test getOpeningStatus uses. The second rating argument is always 0.0F.
        HeaderItem2 headerItem = new HeaderItem2(restaurant.getName(), getOpeningStatus(), restaurant.getAddress(),
                RestaurantHelper.buildSubtitle(restaurant.getCuisines(),
                        restaurant.getEstablishmentTypeNames()),
                restaurant.getUserRating(), 0.0F,
                restaurant.getBrandLogo(),
                statusText, tagline,
                restaurant.getAllReviewsCount(), restaurant.getPhotoCount(),
                restaurant.getObpUrl(), lColor,  hasHighlights(),
                !(restaurant.getStatusId() == 1 && !restaurant.isTempClosedFlag()),
                extraInfo,
                restaurant.getLatitude(), restaurant.getLongitude(),
                !ListUtils.isNullOrEmpty(restaurant.getMenuClassified()), showBottomCard, isEnabled(), isEmpty());

        itemList.add(headerItem);
    }

    /**
     * Returns the restaurant's own status text when its status id is not 1 or it is temporarily
     * closed. It returns the opening-soon string when it is open for business but opening soon,
     * and "" otherwise.
     */
    protected String getOpeningStatus() {
        String status = "";
        if (restaurant.getStatusId() != 1 || restaurant.isTempClosedFlag()) {
            status = restaurant.getStatusText();
        } else if (restaurant.isOpeningSoon()) {
            status = ResourceUtils.getString(R.string.opening_soon);
        }
        return status;
    }


    /**
     * Picks the first match in a fixed priority order. A non-empty timing UI status text wins
     * first. Next comes "open now", which needs open now, status id 1, not opening soon and not
     * temporarily closed. Then "opening to public" when opening soon. Anything else is "closed
     * now".
     */
    protected String computeStatusText() {
        String statusText = ResourceUtils.getString(R.string.closed_now);
        // The server-sent timing text overrides every locally derived state, so a restaurant
        // flagged open still shows this text whenever it is present.
        if (restaurant.getTimingUi() != null && !TextUtils.isEmpty(restaurant.getTimingUi().getStatusText())) {
            statusText = restaurant.getTimingUi().getStatusText();
        } else if (restaurant.isOpenNow() && restaurant.getStatusId() == 1 && !restaurant.isOpeningSoon() && !restaurant.isTempClosedFlag()) {
            statusText = ResourceUtils.getString(R.string.FILTER_OPEN_NOW);
        } else if (restaurant.isOpeningSoon()) {
            statusText = ResourceUtils.getString(R.string.opening_to_public);
        }
        return statusText;
    }

    /**
     * Returns the timing UI tagline, or "" when there is no timing UI or its tagline is empty. The
     * result is never null.
     */
    protected String computeTagline() {
        String tagline = "";
        if(restaurant.getTimingUi() != null) {
            if (!TextUtils.isEmpty(restaurant.getTimingUi().getTagline())) {
                tagline = restaurant.getTimingUi().getTagline();
            }
        }
        return tagline;
    }

    /**
     * True when the restaurant is loaded and has at least one timing entry. The header receives
     * this value as its highlights flag.
     */
    protected boolean hasHighlights() {
        return restaurant != null && restaurant.getAllTimings() != null && restaurant.getAllTimings().size() > 0;
    }

    /**
     * Adds an "about us" title with the restaurant name, then the about text. Both are skipped
     * when the text is empty.
     */
    private void addAbout(ArrayList<ListItem> itemList) {
        if(!TextUtils.isEmpty(restaurant.getAboutRestaurant())) {
            SubtitleItem subtitleItem = createHeaderItem(ResourceUtils.getString(R.string.about_us) + " " + restaurant.getName());
            subtitleItem.setTitleType(3);
            itemList.add(subtitleItem);
            itemList.add(new AboutItem(restaurant.getAboutRestaurant()));
        }
    }

    /**
     * Shows at most the first two merchant posts, picking an item class by the post's concrete
     * type. Event maps to ReviewItem, Offer2 to ReviewSummaryItem, Menu2 to MediaItem and
     * ReviewPost to GenericPostItem. Any other type is skipped but still counts toward the two.
     */
    private void addPosts(ArrayList<ListItem> itemList) {
        if(!ListUtils.isNullOrEmpty(restaurant.getPosts())) {
            SubtitleItem subtitleItem = createHeaderItem(ResourceUtils.getString(R.string.posts));
            subtitleItem.setShowAction(true);
            subtitleItem.setBottomPadding(0);
            itemList.add(subtitleItem);
            List<ZMerchantPost> posts = restaurant.getPosts();
            // Math.min caps the loop. For example, with five posts only indices 0 and 1 are built,
            // and with one post only index 0.
            for (int i = 0; i < Math.min(2, restaurant.getPosts().size()); i++) {
                ZMerchantPost view = posts.get(i);
                Object item = null;
                Shareable post = view.getPost();
                // The instanceof chain is checked in order. Event, Offer2 and Menu2 items get
                // priority 0, and only the Event item is expanded.
                if (post instanceof Event) {
                    Event event = (Event) post;
                    item = new ReviewItem(restaurant, null, FeedHeaderSnippet.SnippetType.NONE, event);
                    ((ReviewItem) item).setPriority(0);
                    ((ReviewItem) item).setExpanded(true);


                } else if (post instanceof Offer2) {
                    Offer2 offer = (Offer2) post;
                    item = new ReviewSummaryItem(restaurant, null, FeedHeaderSnippet.SnippetType.NONE, offer);
                    ((ReviewSummaryItem) item).setPriority(0);

                } else if (post instanceof Menu2) {
                    Menu2 menu = (Menu2) post;
                    item = new MediaItem(restaurant, null, FeedHeaderSnippet.SnippetType.NONE, menu);
                    ((MediaItem) item).setPriority(0);
                } else if (post instanceof ReviewPost) {

                    ReviewPost bookmark = (ReviewPost) post;
                    item = new GenericPostItem(bookmark, restaurant.getId());
                }

                // item is typed Object because four unrelated classes can land here, so the add
                // goes through a raw ArrayList. A post of any other type leaves item null and adds
                // nothing.
                if (item != null) {
                    ((ArrayList) itemList).add(item);
                }
            }

            // With more than one post, the closing action rows are added. For example, three posts
            // give two shown items plus a "see all 3" row.
            if (posts.size() > 1) {
                if (isEmpty()) {
                    // The create-a-post row appears only when isEmpty() holds, and always above
                    // the "see all" row.
                    ListItemConfig actionCreate = new ListItemConfig("+ Create a post", RestaurantActionType.TYPE_CREATE_A_POST, false, false, true);
                    actionCreate.setShowTopSeparator(true);
                    itemList.add(actionCreate);
                }
                // The format argument is the full post count, not the two that are shown.
                ListItemConfig actionItem = new ListItemConfig(ResourceUtils.getFormattedString(R.string.see_all_n_post, posts.size()), RestaurantActionType.TYPE_POSTS_SEE_ALL, false, false, true);
                actionItem.setShowTopSeparator(true);
                actionItem.setShowBottomSeparator(true);
                itemList.add(actionItem);
            }
        }
    }

    /**
     * Mirrors addPosts for events: a header with an action and no bottom padding, up to two
     * expanded event items, and a "see all" row only when there are more than two.
     */
    private void addEvents(ArrayList<ListItem> itemList) {
        ArrayList<Event> eventList = restaurant.getZomatoEvents();
        if(!ListUtils.isNullOrEmpty(eventList)) {
            SubtitleItem item = createHeaderItem(ResourceUtils.getString(R.string.events));
            item.setShowAction(true);
            item.setBottomPadding(0);
            itemList.add(item);

            // Null events among the first two are skipped and not replaced. With events [null, A,
            // B], only A is shown, while the see-all row still counts three.
            for (int i = 0; i < Math.min(2, eventList.size()); i++) {
                Event event = eventList.get(i);
                if (event != null) {
                    ReviewItem eventItem = new ReviewItem(restaurant, null, FeedHeaderSnippet.SnippetType.NONE, event);
                    eventItem.setPriority(0);
                    eventItem.setExpanded(true);
                    itemList.add(eventItem);
                }
            }

            // The threshold is more than two, which matches the cap above. For example, two events
            // give no see-all row and three events give "see all 3".
            if(eventList.size() > 2) {
                ListItemConfig actionItem = new ListItemConfig(ResourceUtils.getFormattedString(R.string.see_all_n_events, eventList.size()), RestaurantActionType.TYPE_EVENTS_SEE_ALL, false, false, true);
                actionItem.setShowTopSeparator(true);
                actionItem.setShowBottomSeparator(true);
                itemList.add(actionItem);
            }
        }
    }

    /**
     * Collects every photo of every classified menu section into three parallel lists (thumbnail,
     * full URL, section type) plus a comma-joined label string. The menu strip is added only if at
     * least one thumbnail exists. Returns whether it was added.
     */
    private boolean addMenu(ArrayList<ListItem> itemList) {
        boolean added = false;
        ArrayList<String> tags = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        ArrayList<String> urlsThumbnails = new ArrayList<>();
        StringBuilder filterText = new StringBuilder();
        int menuCount = 0;
        if (!ListUtils.isNullOrEmpty(restaurant.getMenuClassified())) {

            for (PhotoSection section : restaurant.getMenuClassified()) {
                // Each label is prefixed with ", " and the first one is stripped afterwards. For
                // example, labels Food and Bar build ", Food, Bar", which becomes "Food, Bar".
                filterText.append(", ").append(section.getLabel());
                for (PhotoUrls photoUrls : section.getPhotoEntries()) {
                    urlsThumbnails.add(photoUrls.getThumbUrl());
                    urls.add(photoUrls.getUrl());
                    // One tag is added per photo, not per section, so index i of tags, urls and
                    // thumbnails always refers to the same photo.
                    tags.add(section.getType());
                }
            }
            menuCount = restaurant.getMenuClassified().size();
            // replaceFirst takes a regex, but ", " contains no special characters, so only the
            // leading separator is removed.
            filterText = new StringBuilder(filterText.toString().replaceFirst(", ", ""));
        }
        // Copies the Object[] from toArray into String[] of the same length. With no sections both
        // arrays are empty, not null.
        String[] tagUrls = Arrays.copyOf(urls.toArray(), urls.toArray().length, String[].class);
        String[] tagsArr = Arrays.copyOf(tags.toArray(), tags.toArray().length, String[].class);
        // A menu whose sections hold no photos adds nothing, including no logo, dishes or spacer,
        // and the method returns false.
        if (!ListUtils.isNullOrEmpty(urlsThumbnails)) {
            TagListItem tagListItem = new TagListItem(ResourceUtils.getString(R.string.Menu), urlsThumbnails, tagUrls, tagsArr, isEmpty());
            tagListItem.setMultiline(true);
            tagListItem.setSelectable(true);
            itemList.add(tagListItem);
            // The featured logo row comes from the subclass factory, with this builder passed as
            // the flag listener.
            if(restaurant.getFeaturedMenuLogo() != null) {
                itemList.add(createLinkItem(restaurant.getFeaturedMenuLogo(), this, restaurant.getId()));
            }
            if (!TextUtils.isEmpty(restaurant.getDish())) {
                DishesData dishesData = new DishesData(restaurant.getDish());
                itemList.add(dishesData);
            }
            // The "see all menus" row needs more than one section. With a single section a plain
            // spacer closes the block instead. For example, two sections labelled Food and Bar
            // give a row formatted with "Food, Bar".
            if (menuCount > 1 && !TextUtils.isEmpty(filterText.toString())) {
                ListItemConfig menu_item = new ListItemConfig(ResourceUtils.getFormattedString(R.string.see_all_menus_with_type, filterText.toString()), RestaurantActionType.MENU_SEE_MORE, false, true, true);
                menu_item.setShowTopSeparator(true);
                menu_item.setShowSpacing(true);
                menu_item.setShowBottomSeparator(true);
                itemList.add(menu_item);
            }
            else {
                addSpacer(itemList);
            }
            added = true;
        }
        return added;
    }

    /**
     * Uses only the first daily menu. It shows up to four of its non-null dishes under a title
     * with the timings, then a "see all" row. It needs a non-null first menu with at least one
     * dish.
     */
    private boolean addDailyMenu(ArrayList<ListItem> itemList) {
        int dailyMenuCount = 0;
        if(!ListUtils.isNullOrEmpty(restaurant.getDailyMenus()) && restaurant.getDailyMenus().get(0) != null && !ListUtils.isNullOrEmpty(restaurant.getDailyMenus().get(0).getDishes())) {
            SubtitleItem titleItem = new SubtitleItem(ResourceUtils.getString(R.string.daily_menu), getDailyMenuTimings(), "", false);
            itemList.add(titleItem);

            for(Dish dish : restaurant.getDailyMenus().get(0).getDishes()) {
                if(dish == null) {
                    continue;
                }
                // The check runs before adding, so at most four dishes are shown. Null dishes are
                // skipped before they reach the counter, so they do not use up a slot.
                if(dailyMenuCount == 4) {
                    break;
                }
                itemList.add(new TitlePriceItem(dish.getName(), dish.getPrice()));
                dailyMenuCount++;
            }

            ListItemConfig config = new ListItemConfig(ResourceUtils.getString(R.string.see_all_daily_menus), RestaurantActionType.TYPE_RESTAURANT_DAILY_MENU, false, true, true);
            config.setShowSpacing(true);
            config.setShowTopSeparator(true);
            config.setShowBottomSeparator(true);
            itemList.add(config);
            return true;
        }

        return false;
    }

    /**
     * Uses only the first text menu. Each category adds a section title and then its dishes, and
     * the count stops at four dishes across all categories. The last dish shown is expanded, and a
     * "see full menu" row follows.
     */
    private boolean addTextMenu(ArrayList<ListItem> itemList) {
        int menuCount = 0;
        TitlePriceItem lastItem = null;
        if(!ListUtils.isNullOrEmpty(restaurant.getTextMenus()) && restaurant.getTextMenus().get(0) != null && !ListUtils.isNullOrEmpty(restaurant.getTextMenus().get(0).getCategories())) {
            SubtitleItem subtitleItem = createHeaderItem(ResourceUtils.getString(R.string.text_menu));
            itemList.add(subtitleItem);

            // A category title is added before its dishes are counted. So with categories A of
            // three dishes and B of five, the list shows A, its three dishes, B, and B's first
            // dish.
            for(MenuCategory category : restaurant.getTextMenus().get(0).getCategories()) {
                itemList.add(new SectionTitleItem(category.getCategoryName()));

                // A category with no dishes still adds its title and leaves the count unchanged.
                for(Dish dish : category.getDishes()) {
                    menuCount++;
                    lastItem = new TitlePriceItem(dish.getName(), dish.getPrice(), dish.getDescription(), 13);
                    itemList.add(lastItem);
                    // The inner break only leaves this category. The matching check below stops
                    // the outer loop too.
                    if(menuCount == 4) {
                        break;
                    }
                }
                if(menuCount == 4) {
                    break;
                }
            }
            // lastItem stays null only if none of the shown categories had a dish. In that case
            // nothing is expanded.
            if(lastItem != null) {
                lastItem.setExpanded(true);
            }

            ListItemConfig config = new ListItemConfig(ResourceUtils.getString(R.string.see_full_text_menu), RestaurantActionType.TYPE_RESTAURANT_TEXT_MENU, false, true, true);
            config.setShowTopSeparator(true);
            config.setShowSpacing(true);
            config.setShowBottomSeparator(true);
            itemList.add(config);
            return true;
        }

        // Reached only when the guard above failed. menuCount is then still 0, so this returns
        // false.
        return menuCount != 0;
    }

    /**
     * Adds a buffet header, up to the first two non-null price entries, and a "see all" row. Only
     * the last shown entry is expanded.
     */
    private void addBuffet(ArrayList<ListItem> itemList) {


        if (!ListUtils.isNullOrEmpty(restaurant.getBuffetDetails())) {
            int priceDetailCount = 0;
            TitlePriceItem lastItem = null;
            SubtitleItem item = createHeaderItem(ResourceUtils.getString(R.string.buffet));
            itemList.add(item);
            for(PriceInfo priceDetail: restaurant.getBuffetDetails()) {
                if(priceDetail == null) {
                    continue;
                }
                priceDetailCount++;
                // The price text is the currency, a space and the price, plus a space and the
                // plus-tax string when taxes are extra.
                String price = restaurant.getCurrency() + " " + priceDetail.getPrice();
                if(priceDetail.isTaxesExtra()) {
                    price += " " + ResourceUtils.getString(R.string.plus_tax);
                }
                lastItem = new TitlePriceItem(price, "", priceDetail.getDetail(), 31);
                itemList.add(lastItem);
                // Null entries do not count, so for example [null, A, B, C] shows A and B.
                if(priceDetailCount == 2) {
                    break;
                }
            }

            // This is null only if every entry was null. The header and the see-all row are still
            // added in that case.
            if(lastItem != null) {
                lastItem.setExpanded(true);
            }

            ListItemConfig config = new ListItemConfig(ResourceUtils.getString(R.string.see_all_buffet), RestaurantActionType.TYPE_RESTAURANT_BUFFET, false, true, true);
            config.setShowTopSeparator(true);
            config.setShowBottomSeparator(true);
            config.setShowSpacing(true);
            itemList.add(config);
        }
    }

    /**
     * The block needs a non-empty subtitle and at least one price detail. The title falls back to
     * the Sunday-brunch string, and the "see details" row is formatted with that same title.
     */
    private void addBrunch(ArrayList<ListItem> itemList) {
        if(!TextUtils.isEmpty(restaurant.getBrunchSubtitle()) && !ListUtils.isNullOrEmpty(restaurant.getBrunchPriceDetails())) {
            String timingString = restaurant.getBrunchSubtitle();
            String title = TextUtils.isEmpty(restaurant.getBrunchTitle()) ? ResourceUtils.getString(R.string.sunday_brunch) : restaurant.getBrunchTitle();
            itemList.add(new SubtitleItem(title, timingString, null, false));
            int priceDetailCount = 0;
            TitlePriceItem lastItem = null;
            for(PriceDetail priceDetail: restaurant.getBrunchPriceDetails()) {
                if(priceDetail == null) {
                    continue;
                }
                priceDetailCount++;
                // Unlike the buffet, the price is built from a format resource taking the currency
                // and the price. The plus-tax suffix is added the same way.
                String price = ResourceUtils.getFormattedString(R.string.brunch_price,restaurant.getCurrency(), priceDetail.getPrice());
                if(priceDetail.isTaxesExtra()) {
                    price += " " + ResourceUtils.getString(R.string.plus_tax);
                }
                lastItem = new TitlePriceItem(price, "", priceDetail.getDetails(), 31);
                itemList.add(lastItem);
                // Same rule as the buffet: the first two non-null entries, with the last one
                // expanded.
                if(priceDetailCount == 2) {
                    break;
                }
            }
            if(lastItem != null) {
                lastItem.setExpanded(true);
            }

            ListItemConfig config = new ListItemConfig(ResourceUtils.getFormattedString(R.string.see_brunch_details, title), RestaurantActionType.TYPE_RESTAURANT_BRUNCH, false, true, true);
            config.setShowTopSeparator(true);
            config.setShowBottomSeparator(true);
            config.setShowSpacing(true);
            itemList.add(config);
        }
    }

    /**
     * Two parts. First a strip of user photo albums, shown while loading even when there are none.
     * Then, when merchant albums exist, a label and a grid of up to six albums, two per row, with
     * a "see all albums" tile. Nothing is added for a null or permanently closed restaurant.
     */
    private void addPhotos(ArrayList<ListItem> itemList) {
        if(isUnavailable()) {
            return;
        }

        List<TextViewNewData> itemList2 = new ArrayList<>();
        boolean albumThumbNailsAdded = false;
        // Each non-null album becomes one entry with its name and the thumbnail of its first
        // photo. The thumbnail is "" when that photo or its image is missing.
        if (!ListUtils.isNullOrEmpty(restaurant.getPhotoAlbums())) {
            for (PhotoAlbum album : restaurant.getPhotoAlbums()) {
                if (album == null) {
                    continue;
                }

                String url = "";
                if (!ListUtils.isNullOrEmpty(album.getPhotos())) {
                    Photo.PhotoItem item = album.getPhotos().get(0);
                    if (item != null && item.getPhoto() != null) {
                        url = item.getPhoto().getThumbUrl();
                    }
                }
                String albumTitle = album.getName();
                TextViewNewData fswItem = new TextViewNewData(albumTitle, url, 0);
                itemList2.add(fswItem);
            }
        }
        // While loading, a PhotoItem is added even with an empty album list. Its loading flag can
        // then mark the strip as pending.
        boolean loading = isLoading();
        if (!ListUtils.isNullOrEmpty(restaurant.getPhotoAlbums()) || loading) {
            PhotoItem photoItem = new PhotoItem(itemList2, loading);
            itemList.add(photoItem);
            albumThumbNailsAdded = true;
        }
        if(albumThumbNailsAdded) {
            addSpacer(itemList);
        }

        // Without merchant albums the method ends after the user-album strip and its spacer.
        if(ListUtils.isNullOrEmpty(restaurant.getMerchantAlbums())) {
            return;
        }

        TextItem photoLabel = new TextItem(ResourceUtils.getString(R.string.photo_albums_all_caps), 9, 1, ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding), 0, ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding), 0);
        itemList.add(photoLabel);

        List<PhotoAlbumItem> itemList1 = new ArrayList<>();
        int index = 0;

        // Albums are shown two per row, at most six
        while (index < restaurant.getMerchantAlbums().size() && index < 6) {
            PhotoAlbumData left = new PhotoAlbumData(restaurant.getMerchantAlbums().get(index));
            PhotoAlbumData right = null;
            index ++;
            if (index < restaurant.getMerchantAlbums().size()) {
                right = new PhotoAlbumData(restaurant.getMerchantAlbums().get(index));
                index ++;
            }
            // right stays null when the count is odd. For example, five albums give rows (0,1),
            // (2,3), (4,null), and seven albums stop at six, giving (0,1), (2,3), (4,5).
            itemList1.add(new PhotoAlbumItem(left, right));
        }

        if(!ListUtils.isNullOrEmpty(itemList1)) {

            // A single album gets no see-all tile. Otherwise the tile fills the empty right slot
            // of the last row, or starts a new row. For example, five albums give (4, see all),
            // and six give an extra row (see all, null).
            if(restaurant.getMerchantAlbums().size() > 1) {
                PhotoAlbumItem lastItem = itemList1.get(itemList1.size() - 1);
                if(lastItem.getSecondPhotoAlbumData() == null) {
                    lastItem.setSecondPhotoAlbumData(new SeeAllAlbumsData());
                } else {
                    itemList1.add(new PhotoAlbumItem(new SeeAllAlbumsData(), null));
                }
            }
            itemList.addAll(itemList1);
        }
    }

    /**
     * Builds a section header with no subtitle. Each builder in this class that needs a plain
     * header goes through here, so the edit action in isEmpty mode applies to all of them at once.
     */
    public SubtitleItem createHeaderItem(String title) {
        SubtitleItem subtitleItem = new SubtitleItem(title, "", "", false);
        // In isEmpty mode, headers carry an edit action and a larger bottom padding.
        if(isEmpty()) {
            subtitleItem.setActionText(ResourceUtils.getString(R.string.edit_text));
            subtitleItem.setShowAction(true);
            subtitleItem.setBottomPadding(ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_24));
        }
        else {
            subtitleItem.setBottomPadding(ResourceUtils.getDimensionSize(R.dimen.nitro_padding_10));
        }
        return subtitleItem;
    }

    /**
     * flags is passed straight through as the title type. The bottom padding matches the one
     * createHeaderItem uses outside isEmpty mode.
     */
    public SubtitleItem createRowItem(int flags, String title, String subtitle) {
        SubtitleItem subtitleItem = new SubtitleItem(title, "", subtitle, false);
        subtitleItem.setTitleType(flags);
        subtitleItem.setBottomPadding(ResourceUtils.getDimensionSize(R.dimen.nitro_padding_10));
        return subtitleItem;
    }


    /**
     * Groups the highlight rows from buildItemRows two per row into one ReviewsItem, headed by the
     * highlights icon string, then adds a spacer. Nothing is added when there are no rows.
     */
    private void addTaggedItems(int bottomPadding, ArrayList<ListItem> itemList) {
        if(itemList == null) {
            itemList = new ArrayList<>(1);
        }
        List<IconTextViewModel> pairItems = buildItemRows();

        String header = "";
        if(restaurant != null && restaurant.getHighlights2() != null) {
            header = restaurant.getHighlights2().getIcon();
        }

        List<PairViewModel> rowItems = new ArrayList<>();
        if(!ListUtils.isNullOrEmpty(pairItems)) {
            // The step is 2. For example, five models give rows (0,1), (2,3) and (4, blank).
            for (int i = 0; i < pairItems.size(); i += 2) {
                IconTextViewModel left = pairItems.get(i);
                // When the count is odd, the last left cell gets an empty IconTextViewModel as its
                // partner, so every PairViewModel has two cells.
                IconTextViewModel right = i == pairItems.size() - 1 ? new IconTextViewModel() : pairItems.get(i + 1);
                PairViewModel rowItem = new PairViewModel(left, right);
                rowItems.add(rowItem);
            }

            itemList.add(new ReviewsItem(header, rowItems));
            addSpacer(itemList);
        }
    }


    /**
     * Needs the review section text. When the restaurant reports fake reviews and a card exists,
     * the fake-review card comes first. Then comes the title with no bottom padding, then the
     * description block if the description is non-null.
     */
    private void addRatingsHeader(ArrayList<ListItem> itemList) {
        ReviewSectionText text = restaurant.getReviewsSection();
        if (text == null)
            return;
        FakeReviewAdvisoryData fakeRatingData = restaurant.getFakeReviewCard();

        // Both conditions must hold. The flag alone adds no card, and neither does a card without
        // the flag.
        if (restaurant.hasFakeReviews() && fakeRatingData != null) {
            itemList.add(fakeRatingData);
        }

        SubtitleItem titleItem = new SubtitleItem(text.getTitle(), "", "", false);
        titleItem.setBottomPadding(0);
        itemList.add(titleItem);

        if (text.getDescription() != null) {
            ReviewSectionTextData reviewSectionTextData = new ReviewSectionTextData(text.getDescription(), text.getDescriptionLong(), text.getImage());
            itemList.add(reviewSectionTextData);
        }
    }

    /**
     * Runs only with at least one review and rating metadata present. The order is fixed:
     * histogram, then spam notice, then streak.
     */
    private void addRatingsSummary(ArrayList<ListItem> itemList) {
        if (restaurant.getAllReviewsCount() <= 0)
            return;

        ResRatingMeta ratingMeta = restaurant.getRatingMeta();

        if (ratingMeta == null)
            return;

        addTotalVotesRow(itemList);
        addUserRatingRow(itemList);
        addRatingStreak(itemList);

        // When the restaurant has fake reviews, no spacer is added here.
        if (!restaurant.hasFakeReviews()) {
            addSpacer(itemList);
        }
    }

    /**
     * Adds the streak heading and entries only when the streak array is non-empty.
     */
    private void addRatingStreak(ArrayList<ListItem> itemList) {
        ResRatingMeta ratingMeta = restaurant.getRatingMeta();
        if (ratingMeta == null || ListUtils.isNullOrEmpty(ratingMeta.getRatingStreakArray())) {
            return;
        }

        ResRatingStreakData streakData = new ResRatingStreakData(ratingMeta.getRatingStreakHeading(), ratingMeta.getRatingStreakArray());
        itemList.add(streakData);
    }

    /**
     * The histogram row pairs the restaurant's user rating with the total-votes text. It is
     * skipped when the histogram array is null or empty.
     */
    private void addTotalVotesRow(ArrayList<ListItem> itemList) {
        ResRatingMeta ratingMeta = restaurant.getRatingMeta();

        if (ratingMeta == null || ListUtils.isNullOrEmpty(ratingMeta.getHistogramArray())) {
            return;
        }

        ResRatingHistogramData data = new ResRatingHistogramData(restaurant.getUserRating(), ratingMeta.getTotalVotesText(), ratingMeta.getHistogramArray());
        itemList.add(data);
    }

    /**
     * Adds a suspicious-review notice when the spam review text is non-empty. A null text is
     * treated as "" and adds nothing.
     */
    private void addUserRatingRow(ArrayList<ListItem> itemList) {
        ResRatingMeta ratingMeta = restaurant.getRatingMeta();

        if (ratingMeta == null) {
            return;
        }

        String message = ratingMeta.getSpamReviewText() != null ? ratingMeta.getSpamReviewText() : "";

        if (message.isEmpty())
            return;

        SuspiciousReviewData suspiciousReviewData = new SuspiciousReviewData(restaurant.getRatingMeta().getSpamReviewText());
        itemList.add(suspiciousReviewData);
    }

    /**
     * Builds the reviews block: optional score highlights, an optional subclass snippet, then the
     * highlighted reviews or a write-review prompt, then a "reply to" or "read all" row. A large
     * spacer always ends the method, even when nothing else was added.
     */
    private void addReviews(ArrayList<ListItem> itemList) {
        ReviewSummary reviewSummary = restaurant.getHighlightedReviews();
        ArrayList<Review> reviews;
        // A missing summary or missing review list is treated as empty, so the code below can
        // iterate without null checks.
        if(reviewSummary != null && reviewSummary.getReviews() != null) {
            reviews = reviewSummary.getReviews();
        } else {
            reviews = new ArrayList<>();
        }
        boolean hasReviews = !ListUtils.isNullOrEmpty(reviews);

        // Score highlights need at least one section scoring above 0, the expanded state, and no
        // fake-review flag.
        boolean showRating = hasRatedReviews() && isExpanded() && !restaurant.hasFakeReviews();
        boolean isRestricted = RestaurantStatusChecker.isRestrictedStatus(32, restaurant);
        // With no score highlights and no reviews, the whole block is skipped and only the
        // trailing spacer is added.
        if (!showRating && !hasReviews) {
            restaurant.getAllReviewsCount();
        } else {
            if(itemList == null) {
                itemList = new ArrayList<>(1);
            }

            if(showRating) {
                List<RatingItemViewModel> ratingItems = new ArrayList<>(1);
                // showRating implies hasRatedReviews, which already confirmed the review
                // highlights and a non-empty section list, so this loop does not meet a null.
                for (ScoreCard scoreItem: restaurant.getReviewHighlights().getSections()) {
                    // The score is scaled by 20 and rounded to an int. For example, 4.2 gives 84
                    // and 3.55 gives 71.
                    RatingItemViewModel ratingItem = new RatingItemViewModel(scoreItem.getTitle(), Math.round(scoreItem.getScore() * 20.0f));
                    ratingItems.add(ratingItem);
                }
                ReviewHighlightsItem reviewHighlightsItem =
                        new ReviewHighlightsItem(ratingItems, hasReviews, restaurant.getUserRating());
                // The highlights item is added but hidden when a rating histogram exists, so the
                // two summaries are not shown together.
                reviewHighlightsItem.setVisible(!hasRatingSummary());
                itemList.add(reviewHighlightsItem);
            }

            // The subclass snippet, null by default, sits between the score highlights and the
            // review list.
            ListItem snippet = createSnippet();

            if(snippet != null) {
                itemList.add(snippet);
            }

            if(hasReviews) {
                // The summary title appears only in the expanded state. reviewSummary is non-null
                // whenever hasReviews holds, so the "" fallback is not reached there.
                if(isExpanded()) {
                    String title = reviewSummary != null ? reviewSummary.getTitle() : "";
                    TextItem reviewTitle = new TextItem(title, 4, 0, ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_16), ResourceUtils.getDimensionSize(R.dimen.nitro_between_padding), ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding), 0);
                    itemList.add(reviewTitle);
                }
                for (Review reviewObject : reviews) {
                    FollowerItem followerItem = new FollowerItem(reviewObject);
                    itemList.add(followerItem);
                }
            } else if(isRestricted){
                // The prompt is added only when there are no reviews and the status check passes.
                // It goes in without its own header.
                addWriteReviewPrompt(itemList, false);
            }

            String replyThankyou;

            // The review count is always passed in as the format argument.
            if (isEmpty()) {
                replyThankyou = ResourceUtils.getFormattedString(R.string.reply_to_x_reviews, restaurant.getAllReviewsCount());
            }
            else {
                replyThankyou = ResourceUtils.getFormattedString(R.string.read_all_x_reviews, restaurant.getAllReviewsCount());
            }

            // This footer row closes the block whenever scores or reviews were shown.
            ListItemConfig config = new ListItemConfig(replyThankyou, RestaurantActionType.TYPE_RESTAURANT_REVIEWS, false, false, false);
            config.setShowBottomSeparator(true);
            config.setShowSpacing(true);
            itemList.add(config);
        }
        addSpacer(itemList);
    }

    /**
     * True when rating metadata carries a non-empty histogram array. This is the same condition
     * under which addTotalVotesRow adds the histogram row.
     */
    private boolean hasRatingSummary() {
        return !(restaurant == null || restaurant.getRatingMeta() == null || ListUtils.isNullOrEmpty(restaurant.getRatingMeta().getHistogramArray()));
    }

    /**
     * Adds an optional "Reviews" row title, a descriptive text and an "add review" action. Without
     * the header, the text gets the side padding on its left as well.
     */
    private void addWriteReviewPrompt(ArrayList<ListItem> itemList, boolean addHeader) {

        if(addHeader) {
            SubtitleItem title = createRowItem(1, ResourceUtils.getString(R.string.Reviews), null);
            itemList.add(title);
        }

        String text = ResourceUtils.getString(R.string.app_add_your_review_description);
        TextItem item = new TextItem(text, 13, 1, addHeader ? 0 : ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding), 0, ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding), 0);
        itemList.add(item);

        ListItemConfig action = new ListItemConfig(ResourceUtils.getString(R.string.add_review_text), RestaurantActionType.TYPE_ADD_REVIEW);
        itemList.add(action);
    }

    /**
     * True when the review highlights contain at least one section with a score above 0. It is
     * false when the highlights are missing or have no sections.
     */
    private boolean hasRatedReviews() {
        boolean ratings = false;
        if (restaurant.getReviewHighlights() != null) {
            if (!ListUtils.isNullOrEmpty(restaurant.getReviewHighlights().getSections())) {
                if (!ListUtils.isNullOrEmpty(restaurant.getReviewHighlights().getSections())) {
                    for (ScoreCard scorecard : restaurant.getReviewHighlights().getSections()) {
                        if (scorecard.getScore() > 0) {
                            ratings = true;
                        }
                    }
                }
            } else {
                ratings = false;
            }
        }

        return ratings;
    }

    /**
     * True when no restaurant is loaded or it is permanently closed. addPhotos uses this to skip
     * both album blocks.
     */
    protected boolean isUnavailable() {
        return restaurant == null || restaurant.isPermanentlyClosed();
    }

    /**
     * Subclass hook reporting whether data is still being fetched. addPhotos reads it to show the
     * album strip in its pending state.
     */
    protected abstract boolean isLoading();

    /**
     * Footer padding is added for every status id except 2. The footer item itself is always
     * added.
     */
    protected void addFooter(ArrayList<ListItem> itemList) {

        if(restaurant.getStatusId() != 2)
            itemList.add(new FooterPaddingData());

        itemList.add(new FooterItem2());
    }

    /**
     * Builds the highlight models in order: available items, then unavailable items, then parking
     * entries. Each highlight gets an icon and colour from its key and availability. Items with an
     * info tip use the constructor that also takes the tip.
     */
    private List<IconTextViewModel> buildItemRows() {
        List<IconTextViewModel> viewModelItems = new ArrayList<>(1);
        if(restaurant.getHighlights2() == null || restaurant.getHighlights2().getItemCount() == 0) {
            return viewModelItems;
        }

        // Available highlights get the tick icon and green colour, unless their key is VEG or
        // NON_VEG.
        if (!ListUtils.isNullOrEmpty(restaurant.getHighlights2().getAvailable())) {
            for (RestaurantDetails.Highlights.HighlightItem item : restaurant.getHighlights2().getAvailable()) {
                if(TextUtils.isEmpty(item.getInfotip())) {
                    IconTextViewModel model = new IconTextViewModel(item.getText(), getVegLabel(item, true), getVegColor(item, true));
                    viewModelItems.add(model);
                }
                else {
                    IconTextViewModel model = new IconTextViewModel(item.getText(), item.getInfotip(), getVegLabel(item, true), getVegColor(item, true));
                    viewModelItems.add(model);
                }
            }
        }

        // Unavailable highlights get the cross icon and red colour, with the same VEG and NON_VEG
        // exception.
        if (!ListUtils.isNullOrEmpty(restaurant.getHighlights2().getUnavailable())) {
            for (RestaurantDetails.Highlights.HighlightItem item : restaurant.getHighlights2().getUnavailable()) {
                if(TextUtils.isEmpty(item.getInfotip())) {
                    IconTextViewModel model = new IconTextViewModel(item.getText(), getVegLabel(item, false), getVegColor(item, false));
                    viewModelItems.add(model);
                }
                else {
                    IconTextViewModel model = new IconTextViewModel(item.getText(), item.getInfotip(), getVegLabel(item, false), getVegColor(item, false));
                    viewModelItems.add(model);
                }
            }
        }

        // Parking entries keep their own text and image URL. Null entries are skipped.
        if (!ListUtils.isNullOrEmpty(restaurant.getParkingAvailability())) {
            for (ImageText imageText : restaurant.getParkingAvailability()) {
                if(imageText == null) {
                    continue;
                }
                IconTextViewModel model = new IconTextViewModel(imageText.getText(), imageText.getImageUrl());
                viewModelItems.add(model);
            }
        }


        return viewModelItems;
    }

    /**
     * Returns null until addHeader has run at least once.
     */
    public String getStatusText() {
        return statusText;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getTagline() {
        return tagline;
    }

    @NonNull
    String getDailyMenuTimings() {
        String timings = "";
        // Both getDailyMenuStartTime() and getDailyMenuEndTime() are needed. Otherwise the timings
        // are empty rather than half formatted.
        if (!TextUtils.isEmpty(restaurant.getDailyMenuStartTime()) && !TextUtils.isEmpty(restaurant.getDailyMenuEndTime())) {
            timings = ResourceUtils.getFormattedString(R.string.app_daily_menu_timings, restaurant.getDailyMenuStartTime(), restaurant.getDailyMenuEndTime());
        }

        return timings;
    }

    public RES getRestaurant() {
        return restaurant;
    }

    /**
     * Stores the value under the flag name, creating the map on first use. A later call with the
     * same name overwrites the earlier value.
     */
    @Override
    public void setFlag(String flag, boolean value) {
        if(flags == null) {
            flags = new HashMap<>();
        }
        flags.put(flag, value);
    }

    @Override
    public boolean isFlag(String flag) {
        // A flag that was never set reads as false. containsKey guards the unboxing of get, which
        // returns null for a missing key.
        return flags != null && (flags.containsKey(flag) && flags.get(flag));
    }

    /**
     * Subclass factory for the featured menu logo row. addMenu passes this builder as the flag
     * listener, along with the restaurant id.
     */
    protected abstract SnippetItem createLinkItem(FeaturedMenuLogo link, FlagListener listener, int resId);

    /**
     * Subclass factory for one bank offer row. addAboutDetails sets its section key and expanded
     * state afterwards.
     */
    protected abstract BaseItem createEntryRow(int resId, DiscountInfo info, FlagListener flagListener);

    /**
     * Adds a "see more outlets" header when a chain or group link object exists. Then it adds a
     * contact row and a small divider for each of them whose text is non-empty. The boolean
     * argument is false for the chain row and true for the group row.
     */
    private void addOutletLinks(ArrayList<ListItem> itemList) {
        if (restaurant == null)
            return;
        ChainText chain_info = restaurant.getChainInfo();
        ChainText group_info = restaurant.getGroupInfo();

        // The header depends only on the objects being non-null. When both exist but have empty
        // text, the header is added with no rows under it.
        if (chain_info == null && group_info == null)
            return;
        SubtitleItem subtitleItem = new SubtitleItem(ResourceUtils.getString(R.string.label_see_more_outlet), "", "", false);
        subtitleItem.setBottomPadding(0);
        itemList.add(subtitleItem);

        if (chain_info != null && !TextUtils.isEmpty(chain_info.getText())) {
            ContactItemData data = new ContactItemData(restaurant.getId(), chain_info, false);
            itemList.add(data);
            addDivider(itemList);
        }

        if (group_info != null && !TextUtils.isEmpty(group_info.getText())) {
            ContactItemData data = new ContactItemData(restaurant.getId(), group_info, true);
            itemList.add(data);
            addDivider(itemList);
        }
    }

    /**
     * Builds the "everything about this place" block. Each sub-block is skipped when its data is
     * empty. The section icon strings fill the subtitles and fall back to "" when there are no
     * icons.
     */
    private void addAboutDetails(ArrayList<ListItem> itemList) {

        SectionIcon icon = restaurant.getSectionIcons();
        // The header is added even when none of the blocks below produce a row. Blocks follow in a
        // fixed order: known for, cuisines, custom objects, establishment types, cost, bank
        // offers, tagged items, fire safety, happy hours, timings, website. Each block ends with a
        // large spacer.
        SubtitleItem subtitleItem = new SubtitleItem(ResourceUtils.getString(R.string.everything_about_this_place), "", "", false);
        subtitleItem.setBottomPadding(0);
        itemList.add(subtitleItem);

        // The known-for text goes in the website slot of the LinkData, so it shows as the row's
        // body.
        if(!TextUtils.isEmpty(restaurant.getKnownFor())) {
            LinkData link = new LinkData();
            link.setTitle(ResourceUtils.getString(R.string.known_for));
            link.setWebsite(restaurant.getKnownFor());
            link.setSubtitle(icon != null ? icon.getKnownFor() : "");
            itemList.add(link);
            addSpacer(itemList);
        }

        if(!ListUtils.isNullOrEmpty(restaurant.getCuisines2())) {
            ItemListData highlightsData = new ItemListData(icon != null ? icon.getCuisine() : "", restaurant.getCuisines2());
            itemList.add(highlightsData);

            addSpacer(itemList);
        }

        // Each custom object becomes its own link row with its own title, text and icon, followed
        // by its own spacer.
        if(!ListUtils.isNullOrEmpty(restaurant.getCustomObjects())) {
            for(RestaurantCustomObject bankOffer : restaurant.getCustomObjects()) {
                LinkData link = new LinkData();
                link.setTitle(bankOffer.getTitle());
                link.setWebsite(bankOffer.getText());
                link.setSubtitle(bankOffer.getIcon());
                itemList.add(link);
                addSpacer(itemList);
            }
        }

        // The establishment type names are joined into one string. The row is skipped when the
        // join gives an empty string.
        String establishmentTypeNamesString = RestaurantHelper.joinStrings(restaurant.getEstablishmentTypeNames(), false);
        if (!TextUtils.isEmpty(establishmentTypeNamesString)) {
            LinkData link = new LinkData();
            link.setTitle(ResourceUtils.getString(R.string.est_type_in_caps));
            link.setWebsite(establishmentTypeNamesString);
            link.setSubtitle(icon != null ? icon.getEstablishmentType() : "");
            itemList.add(link);
            addSpacer(itemList);
        }

        // The cost rows come first from the cost objects and then from each extra text line. The
        // title comes from the cost block's icon string, and the accepted wallets go in as
        // entries.
        if(restaurant.getGenericCFT() != null && !ListUtils.isNullOrEmpty(restaurant.getGenericCFT().getCftObjects())) {
            ArrayList<TextPair> costList = new ArrayList<>();
            for (CostInfo costInfo : restaurant.getGenericCFT().getCftObjects()) {
                costList.add(new TextPair(costInfo));
            }
            if(!ListUtils.isNullOrEmpty(restaurant.getGenericCFT().getExtraText())) {
                for(String special : restaurant.getGenericCFT().getExtraText()) {
                    costList.add(new TextPair(special));
                }
            }

            MenuSectionData data = new MenuSectionData();
            data.setTitle(restaurant.getGenericCFT().getIcon());
            data.setRows(costList);
            data.setSubtitle(restaurant.getGenericCFT().getTooltipText());
            data.setEntries(restaurant.getAcceptedWallets());
            itemList.add(data);
            addSpacer(itemList);
        }

        // Offers that are null or have empty detail text are skipped. Each kept offer gets its own
        // row and spacer.
        if (!ListUtils.isNullOrEmpty(restaurant.getBankOffers())) {
            int count = restaurant.getBankOffers().size();
            for (int i = 0; i < count; i++) {
                DiscountInfo discountInfo = restaurant.getBankOffers().get(i);

                if (discountInfo == null || TextUtils.isEmpty(discountInfo.getDiscountDetail()))
                    continue;

                BaseItem item = createEntryRow(restaurant.getId(), discountInfo, this);
                item.setSectionKey(icon != null ? icon.getBankOffer() : "");
                // Only the entry at index 0 of the offer list is expanded. When that entry is
                // skipped above, none of the shown offer rows is expanded.
                item.setExpanded(i == 0);
                itemList.add(item);

                addSpacer(itemList);
            }
        }
        // The tagged highlights sit between the bank offers and the fire-safety documents. Their
        // rows come from buildItemRows.
        addTaggedItems(ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_24), itemList);

        // The documents object supplies both the title and the action payload.
        if(restaurant.getFireSafetyDocuments() != null) {
            ActionItem2 safetyDocuments = new ActionItem2(restaurant.getFireSafetyDocuments().getTitle(), restaurant.getFireSafetyDocuments());
            itemList.add(safetyDocuments);
            addSpacer(itemList);
        }

        RestaurantTimings timingsCustomized = restaurant.getAllTimingsCustomized();
        if(timingsCustomized != null) {
            List<TimingEntry> timingEntryList = timingsCustomized.getHappyHours();
            if(!ListUtils.isNullOrEmpty(timingEntryList)) {
                StringBuilder timingText = new StringBuilder("");
                // All entries but the last are joined with ", " and the last is appended bare, so
                // there is no trailing separator. For example, ["12-3", "6-9"] gives "12-3, 6-9",
                // and a single entry gives just that entry.
                for(int i = 0; i < timingEntryList.size() - 1; i ++) {
                    TimingEntry timingItem = timingEntryList.get(i);
                    timingText.append(timingItem.getTiming());
                    timingText.append(", ");
                }

                timingText.append(timingEntryList.get(timingEntryList.size() - 1).getTiming());
                LinkData link = new LinkData();
                link.setTitle(ResourceUtils.getString(R.string.happy_hours));
                link.setWebsite(timingText.toString());
                link.setSubtitle(icon != null ? icon.getHappyHours() : "");
                itemList.add(link);
                addSpacer(itemList);
            }
        }

        // Free-form timing text from the restaurant, shown as its own row when non-empty.
        String timingsInfo = restaurant.getCustomTimingsText();
        if(!TextUtils.isEmpty(timingsInfo)) {
            LinkData link = new LinkData();
            link.setTitle(ResourceUtils.getString(R.string.timings_info));
            link.setWebsite(timingsInfo);
            link.setSubtitle(icon != null ? icon.getTimingInfo() : "");
            itemList.add(link);
            addSpacer(itemList);
        }

        // Only the website row is given the open icon and the WEBSITE link type. The other link
        // rows in this block stay plain text.
        if(!TextUtils.isEmpty(restaurant.getWebsite())) {
            LinkData link = new LinkData();
            link.setTitle(ResourceUtils.getString(R.string.website_text));
            link.setWebsite(restaurant.getWebsite());
            link.setSubtitle(icon != null ? icon.getWebsite() : "");
            link.setTitleRes(R.string.icon_open);
            link.setLinkType(LinkData.LinkType.WEBSITE);
            itemList.add(link);
            addSpacer(itemList);
        }
    }

    /**
     * The VEG and NON_VEG keys always get the vegan icon, whatever their availability. Other keys
     * get a tick when available and a cross when not. The key is compared without case.
     */
    private String getVegLabel(RestaurantDetails.Highlights.HighlightItem item, boolean available) {
        if(item.getKey().equalsIgnoreCase("NON_VEG") || item.getKey().equalsIgnoreCase("VEG")) {
            return ResourceUtils.getString(R.string.iconfont_vegan_icon);
        }

        if(available) {
            return ResourceUtils.getString(R.string.iconfont_tick_in_circle);
        }
        return ResourceUtils.getString(R.string.zicon_cross_fill);
    }

    /**
     * Returns a colour resource id, not a colour value. NON_VEG is red and VEG is green whatever
     * their availability. Any other key is green when available and red when not.
     */
    private int getVegColor(RestaurantDetails.Highlights.HighlightItem item, boolean available) {
        if(item.getKey().equalsIgnoreCase("NON_VEG")) {
            return R.color.color_red;
        }

        if(item.getKey().equalsIgnoreCase("VEG")) {
            return R.color.color_green;
        }

        if(available) {
            return R.color.color_green;
        }

        return R.color.color_red;
    }

    /**
     * Packs the classified image menus and the text menus into a new MenuClassified. A list that
     * is null or empty is simply not set. The result is null only when no restaurant is loaded.
     */
    public MenuClassified buildFilterModel() {
        if(restaurant != null) {
            MenuClassified menuClassified = new MenuClassified();
            if(!ListUtils.isNullOrEmpty(restaurant.getMenuClassified())) {
                menuClassified.setMenuClassified(restaurant.getMenuClassified());
            }

            if(!ListUtils.isNullOrEmpty(restaurant.getTextMenus())) {
                menuClassified.setMenuItems(restaurant.getTextMenus());
            }
            return menuClassified;
        }
        return null;
    }

    /**
     * True only while a restaurant is loaded and the subclass has not marked the builder stopped.
     */
    public boolean isAvailable() {
        return restaurant != null && !stopped;
    }

    /**
     * Subclass hook called at the start of the info section, so its items come before the header.
     */
    protected abstract void addSubclassSections(ArrayList<ListItem> itemList);

    @Override
    public void onDestroy() {
        // After this, addSectionsForKey adds nothing and isDestroyed returns true, so a later
        // provideData returns early.
        restaurant = null;
        listener = null;
        super.onDestroy();
    }

    @Override
    public boolean isDestroyed() {
        // A cleared listener also counts as destroyed, which keeps provideData from calling back
        // into a released listener.
        return super.isDestroyed() || listener == null;
    }

    /**
     * Default hook for an extra item in the reviews block. Returning null leaves the block
     * unchanged.
     */
    protected ListItem createSnippet() {
        return null;
    }

    /**
     * Listener contract for this builder. On top of the inherited list callbacks, it adds one
     * callback for a full item list with a placeholder status and one for a single item.
     */
    public interface SectionListener extends BaseListViewModel.ListListener {
        void onSectionsReady(ArrayList<ListItem> listItems, PlaceHolderType status);

        void onSectionItem(ListItem listItem);
    }
}
