/*
 * Backs one restaurant search-result snippet. bind copies a TableFinderItem's listener, flags,
 * table-finder data and ads list onto fields, then setResult stores the RestaurantDetails and
 * precomputes the cuisine subtitle, the RestaurantSnippetData and the cost text before notifying
 * bindings. Getters derive text, visibility and card or button lists on demand from the result and
 * the outlet type, and a "ccp" outlet type turns off most optional sections. Taps are forwarded to
 * RestaurantActionListener, and most click paths also send search tracking and boosted-ad click
 * events. Impression tracking sets a flag on the result itself, so repeated calls report a result
 * once.
 */
package com.application.zomato.listing.viewmodel;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.app.AppUtils;
import com.application.zomato.listing.data.SearchActionItem;
import com.application.zomato.listing.data.SearchVisualCard;
import com.application.zomato.listing.data.TableFinderItem;
import com.application.zomato.search.SlotTimeAdapter;
import com.application.zomato.search.v2.model.RestaurantDetails;
import com.application.zomato.search.v2.view.map.SearchItemBindings;
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper;
import com.library.zomato.ordering.utils.ZTracker;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.RestaurantHelper;
import com.zomato.restaurantkit.newRestaurant.model.DiscountInfo;
import com.zomato.ui.android.internal.debounce.DebouncedClickListener;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.mvvm.viewmodel.list.RecyclerViewSetup;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData;
import com.zomato.ui.android.nitro.tablecell.TableCellViewModel;
import com.zomato.ui.android.util.font.FontLoader;
import com.zomato.ui.android.util.FontSpan;
import com.zomato.zdatakit.restaurant.Rating;
import com.zomato.zdatakit.restaurantModals.DealSlot;
import com.zomato.zdatakit.restaurantModals.KeyValue;
import com.zomato.zdatakit.restaurantModals.PhotoAlbum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SearchItemBindings overrides supply subtitle, cuisine, rating, photo, tag and title values
 * from the bound result; the RecyclerViewSetup override fills the horizontal slot row.
 */
public class RestaurantSnippetViewModel extends BaseViewModel implements SearchItemBindings, RecyclerViewSetup {

    /**
     * Copied from TableFinderItem.isVisible() in bind and exposed through isEnabled.
     */
    private boolean enabled = true;
    /**
     * Copied from TableFinderItem.isSelected() in bind; read only by isGoldMemberOnly.
     */
    private boolean goldMember = false;

    /**
     * True for outlet types "chain", "group", "ccp" or "reslist"; an empty type or no result gives
     * false. getChainTypeVisibility maps this to VISIBLE or GONE.
     */
    public boolean isChainType() {
        return result != null && !TextUtils.isEmpty(outletType) &&
                (outletType.equals("chain") ||
                        outletType.equals("group") ||
                        isCcpOutlet() ||
                        outletType.equals("reslist"));
    }

    public boolean hasTextMenu() {
        return result != null && !ListUtils.isNullOrEmpty(result.getTextMenuList()) && !isCcpOutlet();
    }

    /**
     * Requires tableFinderData to be null, while hasTableSlots requires it to be set, so for one
     * result at most one of the two is true. When true, buildActionItems adds the book action.
     */
    public boolean supportsTableBooking() {
        return tableFinderData == null && result != null && result.isZomatoBookRes()
                && (result.isMezzoSupport() || result.isMedioSupport()) && !isCcpOutlet();
    }

    /**
     * Compact when the result shows photo albums or the outlet is ccp; bindSnippet then caps the
     * snippet at 2 items instead of 5.
     */
    public boolean isCompactLayout() {
        return result != null && (result.isShowPhotoAlbums() || isCcpOutlet());
    }

    /**
     * Needs UI flag C, active red data and a non-empty tag caption; getGoldMessage returns that
     * caption.
     */
    public boolean hasGoldMessage() {
        return result != null && result.isSearchUiFlagC() && result.getRedData() != null &&
                result.getRedData().isActive() && !isGoldMemberOnly() &&
                !TextUtils.isEmpty(result.getRedData().getTagCaption()) && !isCcpOutlet();
    }

    /**
     * Only the first entry of the offers list is checked; it must be non-null with a non-empty
     * title, which getEventName returns and buildOffers shows on the event card.
     */
    public boolean hasEvent() {
        return result != null && result.isSearchUiFlagD() && !ListUtils.isNullOrEmpty(result.getOffersList())
                && result.getOffersList().get(0) != null && !TextUtils.isEmpty(result.getOffersList().get(0).getTitle())
                && !isCcpOutlet();
    }

    private int position = 0;
    private TableFinderData tableFinderData;

    /**
     * Set from TableFinderItem.isEnabled(); when false, trackImpression sends nothing.
     */
    private boolean trackImpressions = true;

    /**
     * Returns the image of the first available-time entry, or "" when the list, the entry or its
     * image is missing; buildOffers uses it as the only image of the wallet card.
     */
    public String getFirstOfferTitle() {
        if (result != null && !ListUtils.isNullOrEmpty(result.getAvailableTimes())
                && result.getAvailableTimes().get(0) != null
                && result.getAvailableTimes().get(0).getImage() != null) {
            return result.getAvailableTimes().get(0).getImage();
        } else {
            return "";
        }
    }

    /**
     * Returns null rather than "" when there is no first entry; the wallet card passes it as its
     * label.
     */
    public String getFirstOfferLabel() {
        if (result != null && !ListUtils.isNullOrEmpty(result.getAvailableTimes())
                && result.getAvailableTimes().get(0) != null) {
            return result.getAvailableTimes().get(0).getName();
        } else {
            return null;
        }
    }

    public void setOffersVisible(boolean offersVisible) {
        this.offersVisible = offersVisible;
    }

    /**
     * Defaults to "" and is replaced in bind by the item's title; compared exactly against "ccp",
     * "chain", "group" and "reslist".
     */
    private String outletType = "";

    public String getViewAllOutletsText() {
        return ResourceUtils.getString(R.string.view_all_outlets) + " $";
    }

    /**
     * The row is hidden unless table-finder data is set and the result's photo list is non-empty;
     * that list is given to SlotTimeAdapter as DealSlotWrapper entries in a horizontal layout.
     */
    @Override
    public void setupRecyclerView(RecyclerView recyclerView) {
        if (tableFinderData == null || result == null || ListUtils.isNullOrEmpty(result.getPhotos())) {
            recyclerView.setVisibility(View.GONE);
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets a new ArrayList, not the result's own list object.
        ArrayList<DealSlot.DealSlotWrapper> dealSlots = new ArrayList<>(result.getPhotos());
        SlotTimeAdapter adapter = new SlotTimeAdapter(dealSlots, tableFinderData, 0);
        recyclerView.setAdapter(adapter);

        // The listener is told of the chosen slot when set, and a boosted click is tracked either
        // way.
        adapter.setOnSlotClickListener(new SlotTimeAdapter.OnSlotClickListener() {
            @Override
            public void onSlotClick(DealSlot slot) {
                if (listener != null) {
                    listener.onSlotSelected(slot);
                }
                trackBoostedClick();
            }
        });
        // Made visible only after the layout manager and adapter are in place, undoing the GONE of
        // the early return.
        recyclerView.setVisibility(View.VISIBLE);
    }

    public boolean hasTableSlots() {
        return tableFinderData != null && result != null && result.isZomatoBookRes() && (result.isMezzoSupport() || result.isMedioSupport()) && !isCcpOutlet();
    }

    public int getSlotsInfoVisibility() {
        return TextUtils.isEmpty(getSlotsInfoText()) ? View.GONE : View.VISIBLE;
    }

    /**
     * Only when hasTableSlots holds: a non-empty photo list picks the mezzo text if mezzo is
     * supported, else the medio text; an empty list picks the no-slots text. Any other case gives
     * "", which getSlotsInfoVisibility turns into GONE.
     */
    public String getSlotsInfoText() {
        if (hasTableSlots()) {
            int id;
            if (!ListUtils.isNullOrEmpty(result.getPhotos())) {
                if (result.isMezzoSupport()) {
                    id = R.string.mezzo_confirmation_info;
                } else {
                    id = R.string.medio_confirmation_info;
                }
            } else {
                id = R.string.no_slots_available_tr;
            }
            return ResourceUtils.getString(id);
        }
        return "";
    }

    public void setTableFinderData(TableFinderData tableFinderData) {
        this.tableFinderData = tableFinderData;
    }

    /**
     * canBook is true only when table booking is supported and the result is not open, so the same
     * button shows either the book text or the closed-for-bookings text.
     */
    public String getBookButtonText() {
        return canBook() ?
                ResourceUtils.getString(R.string.book_a_table) + " $" :
                ResourceUtils.getString(R.string.closed_for_online_bookings);
    }

    public int getBookButtonType() {
        return canBook() ? 3 : 1;
    }

    public String getOrderButtonText() {
        return canOrder() ?
                ResourceUtils.getString(R.string.order_now_value) + " $" :
                ResourceUtils.getString(R.string.closed_for_ordering);
    }

    public String[] getOrderIcons() {
        return getArrowIcons();
    }

    public String[] getBookIcons() {
        return getArrowIcons();
    }

    public String[] getDailyMenuIcons() {
        return getArrowIcons();
    }

    public String[] getTextMenuIcons() {
        return getArrowIcons();
    }

    /**
     * One forward-arrow icon shared by the order, book, daily-menu and text-menu actions; a new
     * array is built on each call.
     */
    public String[] getArrowIcons() {
        return new String[]{
                ResourceUtils.getString(R.string.iconfont_forward_arrow_round),
        };
    }

    public int getOrderButtonKind() {
        return canOrder() ? 2 : 1;
    }

    /**
     * Reads result directly, so result must be set first; setResult calls it before bindSnippet,
     * which copies this cuisine text into the snippet data.
     */
    public void updateCuisines() {
        cuisines = RestaurantHelper.buildSubtitle(result.getCuisines(), result.getTags());
    }

    /**
     * A new debounced listener is made on each call and routes taps to onSnippetClick.
     */
    public View.OnClickListener getSnippetClickListener() {
        return new DebouncedClickListener(new DebouncedClickListener.Listener() {
            @Override
            public void onClick(View view) {
                onSnippetClick();
            }
        });
    }

    /**
     * A non-empty view-all deeplink takes priority over onSnippetTap; generic tap and boosted
     * click tracking run in both cases.
     */
    private void onSnippetClick() {
        String deeplink = result.getViewAllDeeplink();
        if (!TextUtils.isEmpty(deeplink)) {
            openDeepLink(deeplink);
        } else if (listener != null) {
            listener.onSnippetTap();
        }

        if (result != null) {
            SearchTrackingHelper.trackGenericTap(result.getTrackingData());
        }

        trackBoostedClick();
    }

    public void setOutletType(String outletType) {
        this.outletType = outletType;
    }

    /**
     * Exact, case-sensitive match; most has* and can* checks return false for this type.
     */
    public boolean isCcpOutlet() {
        return outletType.equals("ccp");
    }
    
    /**
     * Field mapping: title becomes the outlet type, isClickable becomes offersVisible, isEnabled
     * becomes trackImpressions, getRestaurants becomes the ads list, isSelected becomes goldMember
     * and isVisible becomes enabled. The outlet type is set before setResult because bindSnippet
     * reads isCcpOutlet.
     */
    public void bind(TableFinderItem data) {
        setActionListener(data.getListener());

        setOutletType(data.getTitle());

        setPosition(data.getPosition());
        setOffersVisible(data.isClickable());
        setTableFinderData(data.getTableFinderData());
        setTrackImpressions(data.isEnabled());
        setAdsList(data.getRestaurants());
        setResult(data.getSearchResult());
        goldMember = data.isSelected();
        enabled = data.isVisible();
    }

    /**
     * Builds a new cell on every call and replaces the stored one; without a hygiene rating the
     * cell comes back unconfigured.
     */
    public TableCellViewModel getHygieneCell() {
        hygieneCell = new TableCellViewModel();
        if (hasHygieneRating()) {
            hygieneCell.setPaddingEnd(ResourceUtils.getDimensionSize(R.dimen.nitro_padding_8));
            hygieneCell.setSidePadding(0);
            hygieneCell.setTopLineVisible(false);
            hygieneCell.setTitleText(buildHygieneText());
            hygieneCell.setBackgroundColor(ResourceUtils.getColor(R.color.hygiene_snip_text_color));
            hygieneCell.setFooterText(result.getHygieneRating().getRatingImage());
            hygieneCell.setSpanCount(17);
        }
        return hygieneCell;
    }

    /**
     * Formats title and rating text into one string and sets a bold, colored, sized FontSpan from
     * two characters past the first colon to the end; for a string such as "Title: Good", ':' is
     * at 5, so the span covers "Good" from index 7.
     */
    private CharSequence buildHygieneText() {
        if (!hasHygieneRating()) {
            return "";
        }

        String ratingTitle = ResourceUtils.getString(R.string.hygiene_colon_separator, result.getHygieneRating().getTitle(), result.getHygieneRating().getRatingText());
        // With no colon, indexOf gives -1 and the span starts at index 1.
        int indexOfSpan = ratingTitle.indexOf(":") + 2;
        SpannableString title = new SpannableString(ratingTitle);

        title.setSpan(new FontSpan(FontLoader.getTypefaceFromAssets(FontLoader.FontType.Bold), ResourceUtils.getColor(R.color.hygiene_snip_text_color), ResourceUtils.getDimension(R.dimen.textview_title_subheading)),
                indexOfSpan, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return title;
    }

    /**
     * Caps the list at four through subList, a view of the result's list: six dishes give the
     * first four, three give all three. Returns null when hasBankOffers is false.
     */
    public List<DiscountInfo> getBankOffers() {
        if (hasBankOffers()) {
            if (result.getDishes().size() > 4) {
                return result.getDishes().subList(0, 4);
            } else {
                return result.getDishes();
            }
        }
        return null;
    }

    /**
     * The discount detail of the first dish, shown as the bank-offers card label; "" when there
     * are no bank offers or that entry is null.
     */
    public String getFirstBankOfferName() {
        if (hasBankOffers() && result.getDishes().get(0) != null) {
            return result.getDishes().get(0).getDiscountDetail();
        }
        return "";
    }

    public String getEventName() {
        if (hasEvent()) {
            return result.getOffersList().get(0).getTitle();
        }
        return "";
    }

    public void setActionListener(RestaurantActionListener listener) {
        this.listener = listener;
    }

    /**
     * Extends SelectionListener, whose onSelected and onSelectedAt are called by refresh and the
     * photo click listener.
     */
    public interface RestaurantActionListener extends SelectionListener {
        /**
         * Fired when snippet region is tapped.
         */
        void onSnippetTap();

        /**
         * Fired when order button is tapped.
         */
        void onOrderTap();

        /**
         * Fired when daily menu button is tapped.
         */
        void onDailyMenuTap();

        /**
         * Fired when text menu button is tapped.
         */
        void onTextMenuTap();

        /**
         * Fired when book button is tapped.
         */
        void onBookTap();

        /**
         * Fired when View all outlets is tapped, useful in chain.
         */
        void onChainTap(int chainId);

        /**
         * Fired with the deep link to open.
         */
        void onDeepLinkTap(String deeplink);

        /**
         * Fired when a particular slot is selected.
         */
        void onSlotSelected(DealSlot slot);
    }

    /**
     * Built by updateCuisines from the result's cuisines and tags; null until setResult has run.
     */
    private String cuisines;

    public String getCuisineText() {
        return cuisines;
    }

    public CharSequence getCostText() {
        return costText;
    }

    /**
     * 12 when updateCostText found a non-empty numeric cost, else 0.
     */
    public int getCostPadding() {
        return showCost ? 12 : 0;
    }

    public boolean hasCostText() {
        return !TextUtils.isEmpty(getCostText()) && !isCcpOutlet();
    }

    /**
     * costText and showCost are always set together in updateCostText.
     */
    private CharSequence costText;
    private boolean showCost;

    /**
     * When non-null, used instead of the result's ad metadata for boosted impression and click
     * tracking.
     */
    private ArrayList<KeyValue> adsList;
    private TableCellViewModel hygieneCell;
    /**
     * May be null; every callback made through it is guarded.
     */
    private RestaurantActionListener listener;
    /**
     * Rebuilt from scratch by bindSnippet on each new result.
     */
    private RestaurantSnippetData snippetData;
    /**
     * Most getters return "", null, false or 0 when this is null.
     */
    private RestaurantDetails result;
    /**
     * Set from TableFinderItem.isClickable(); separate from getOffersVisibility, which depends
     * only on the built offer cards.
     */
    private boolean offersVisible = false;
    /**
     * Photo totals above this value produce the "+N" description.
     */
    private final int maxItems = 4;

    public RestaurantSnippetViewModel() {
    }

    /**
     * Any item that is not a TableFinderItem fails the cast with ClassCastException.
     */
    @Override
    public void setItem(Object data) {
        bind((TableFinderItem) data);
    }

    @Override
    public String getSubtitle() {
        if (result == null) return "";
        return result.getNameText();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTrackImpressions(boolean trackImpressions) {
        this.trackImpressions = trackImpressions;
    }

    @Override
    public String getCuisinesText() {
        if (result == null) return "";
        return getCuisineText();
    }

    /**
     * Reads the rating-info photo album: an offset at or past the list size returns "", so with
     * three photos offset 3 gives "" and offset 2 the third thumbnail.
     */
    @Override
    public String getPhotoThumbUrl(int offset) {
        String res;

        if (result == null) return "";

        PhotoAlbum album = result.getRatingInfo();

        if (album == null || ListUtils.isNullOrEmpty(album.getPhotoList())) {
            res = "";
        } else{
            if( album.getPhotoList().size() <= offset )
                return "";

            res = album.getPhotoList().get(offset).getThumbUrl();
        }

        return res;
    }

    @Override
    public int getSubtitleTextViewType() {
        return 1;
    }

    @Override
    public int getSubtitleTextColorType() {
        return 17;
    }

    @Override
    public Rating getRating() {
        if(result == null) return null;
        return result.getRating();
    }

    public String getRestaurantName() {
        if (result == null) return "";
        return result.getLocalityName();
    }

    /**
     * An equal result is ignored, skipping the rebuild and notifyChange. Cuisines are computed
     * before bindSnippet because the snippet copies them, and notifyChange comes last so bindings
     * read the updated fields.
     */
    public void setResult(RestaurantDetails result) {
        if (this.result != null && this.result.equals(result)) {
            return;
        }

        this.result = result;
        updateCuisines();
        bindSnippet();
        updateCostText();
        notifyChange();
    }

    /**
     * Sends a boosted-ad impression for boosted results, then the search impression, then marks
     * the result so later calls send nothing for that result object.
     */
    public void trackImpression() {
        if(result == null) return;

        if (trackImpressions && !result.isImpressionTracked() ) {
            if (result.isBoostedAd()) {
                ArrayList<KeyValue> boostedList = adsList == null ? result.getAdsMetaDeta() : adsList;
                ZTracker.trackBoostedAd(boostedList, "impression");
            }
            
            SearchTrackingHelper.trackImpression(result.getTrackingData());
            result.setImpressionTracked(true);

            // One bank_offers_shown event is sent per dish in the full list, not only the four
            // returned by getBankOffers.
            if (hasBankOffers() && result.getDishes() != null) {
                for (DiscountInfo discountInfo : result.getDishes()) {
                    JumboEvent.builder()
                            .setEventName("bank_offers_shown")
                            .setVariable1(discountInfo.getType())
                            .setVariable2(String.valueOf(result.getId2()))
                            .send();
                }
            }

        }
    }

    /**
     * Starts from new RestaurantSnippetData with rating, wishlist and distance display off, then
     * applies the compact or full layout, then the ccp overrides, which run last so they win.
     */
    private void bindSnippet() {
        if(result == null) return;
        snippetData = new RestaurantSnippetData();
        snippetData.setShowRating(false);
        snippetData.setShowWishlist(false);
        snippetData.setShowDistance(false);

        //Snippet name
        snippetData.setRestaurantName(result.getNameText());

        snippetData.setRating(result.getRating());
        if (isCompactLayout()) {
            snippetData.setMaxItems(2);
            snippetData.setShowAddBackground(false);
            snippetData.setOffset(ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding));
        } else {
            // setOffset is called again with the display mode a few lines on, and that later value
            // is the one kept.
            snippetData.setOffset(0);

            snippetData.setMaxItems(5);
            snippetData.setOffset(result.getDisplayMode());

            // The cuisine text, tag label and tag color go into the logo-url, subtitle and
            // rating-count setters.
            snippetData.setLogoUrl(getCuisineText());
            snippetData.setSubtitle(getTagLabel());
            snippetData.setRatingCount(getTagColor());
            snippetData.setShowAddBackground(true);
        }

        //Getting the address text
        String address;
        // ccp outlets show the multiple-outlets text instead of the locality and clear rating and
        // thumbnail.
        if(isCcpOutlet()) {
            address = ResourceUtils.getString(R.string.multiple_outlets);
            snippetData.setRating(null);
            snippetData.setMaxItems(2);
            snippetData.setThumbImage("");
            snippetData.setShowAddBackground(false);
        } else {
            address = result.getLocalityName();
        }

        snippetData.setRestaurantAddress(address);


        notifyPropertyChanged(533);
    }

    /**
     * Formats only the first CFT object; a missing result, CFT or empty CFT list clears the cost.
     */
    private void updateCostText() {
        if(result == null || result.getGenericCFT() == null || ListUtils.isNullOrEmpty(result.getGenericCFT().getCftObjects())) {
            costText = "";
            showCost = false;
        } else {
            costText = RestaurantHelper.getFormattedText(result.getGenericCFT().getCftObjects().get(0), true);
            // The cost counts as shown only when formatting gave text and the first CFT object
            // reports a numeric value.
            showCost = !TextUtils.isEmpty(costText) && result.getGenericCFT().getCftObjects().get(0).isNumericValue();
        }
    }

    /**
     * Rebuilds the full offer list on each call just to test whether it is empty.
     */
    public int getOffersVisibility() {
        return ListUtils.isNullOrEmpty(buildOffers()) ? View.GONE : View.VISIBLE;
    }

    public boolean isOffersVisible() {
        return offersVisible;
    }

    /**
     * Wraps each built card in a SearchItemViewModel; an empty build returns the shared immutable
     * empty list.
     */
    public List<SearchItemViewModel> getOffers() {
        List<SearchVisualCard> offers = buildOffers();
        if (ListUtils.isNullOrEmpty(offers)) {
            return Collections.emptyList();
        }

        List<SearchItemViewModel> viewModels = new ArrayList<>();
        for (SearchVisualCard offer : offers) {
            viewModels.add(new SearchItemViewModel(offer));
        }

        return viewModels;
    }

    /**
     * Adds up to three cards in a fixed order: event, bank offers (logos of up to four dishes,
     * skipping null entries), then payment wallet from the first available-time entry.
     */
    private List<SearchVisualCard> buildOffers() {
        List<SearchVisualCard> searchVisualCards = new ArrayList<>();

        if (hasEvent()) {
            searchVisualCards.add(new SearchVisualCard(
                    ResourceUtils.getString(R.string.event),
                    ResourceUtils.getColor(R.color.color_yellow_dark),
                    getEventName(),
                    Collections.EMPTY_LIST));
        }

        if (hasBankOffers()) {
            List<String> imageUrls = new ArrayList<>();
            List<DiscountInfo> bankOffers = getBankOffers();

            if (bankOffers != null) {
                for (DiscountInfo discountInfo : bankOffers) {
                    if (discountInfo == null) {
                        continue;
                    }

                    imageUrls.add(discountInfo.getLogoImage());
                }

                searchVisualCards.add(new SearchVisualCard(
                        ResourceUtils.getString(R.string.bank_offers),
                        ResourceUtils.getColor(R.color.color_red),
                        getFirstBankOfferName(),
                        imageUrls));
            }

        }

        // Needs only a non-null first entry, so the card can carry a null label or a single ""
        // image.
        if (result != null && !ListUtils.isNullOrEmpty(result.getAvailableTimes())
                && result.getAvailableTimes().get(0) != null) {


            searchVisualCards.add(new SearchVisualCard(
                    ResourceUtils.getString(R.string.payment_wallet),
                    ResourceUtils.getColor(R.color.color_pink_separator),
                    getFirstOfferLabel(),
                    Collections.singletonList(getFirstOfferTitle())));
        }

        return searchVisualCards;

    }

    /**
     * One click listener is shared by all wrapped items and dispatches by action type to the
     * matching on*Click method; other types are ignored.
     */
    public List<ClickableViewModel> getActionItems() {
        List<SearchActionItem> actionItems = buildActionItems();
        if (ListUtils.isNullOrEmpty(actionItems)) {
            return Collections.emptyList();
        }

        List<ClickableViewModel> viewModels = new ArrayList<>();
        ClickableViewModel.ClickListener clickListener = new ClickableViewModel.ClickListener() {
            @Override
            public void onItemClicked(SearchActionItem.ActionType type) {
                switch (type) {
                    case BOOK:
                        onBookClick();
                        break;
                    case ORDER:
                        onOrderClick();
                        break;
                    case DAILY_MENU:
                        onDailyMenuClick();
                        break;
                    case TEXT_MENU:
                        onTextMenuClick();
                        break;
                    default:
                        break;
                }
            }
        };
        for (SearchActionItem actionItem : actionItems) {
            if (actionItem == null) {
                continue;
            }

            viewModels.add(new ClickableViewModel(actionItem, clickListener));
        }

        return viewModels;
    }

    /**
     * Order is fixed: order, book, daily menu, text menu, each added only when its check passes;
     * the menu actions always use kind 8.
     */
    public List<SearchActionItem> buildActionItems() {
        List<SearchActionItem> actionItems = new ArrayList<>();

        if (canOrder()) {
            actionItems.add(new SearchActionItem(getOrderButtonText(), getOrderIcons(), getOrderButtonKind(),
                    SearchActionItem.ActionType.ORDER));
        }

        if (supportsTableBooking()) {
            actionItems.add(new SearchActionItem(getBookButtonText(), getBookIcons(), getBookButtonType(),
                    SearchActionItem.ActionType.BOOK));
        }

        if (hasDailyMenu()) {
            actionItems.add(new SearchActionItem(ResourceUtils.getString(R.string.daily_menu) + "$",
                    getDailyMenuIcons(), 8, SearchActionItem.ActionType.DAILY_MENU));
        }

        if (hasTextMenu()) {
            actionItems.add(new SearchActionItem(ResourceUtils.getString(R.string.text_menu) + "$",
                    getTextMenuIcons(), 8, SearchActionItem.ActionType.TEXT_MENU));
        }

        return actionItems;
    }

    /**
     * Rebuilds the action list on each call just to test whether it is empty.
     */
    public int getActionsVisibility() {
        return ListUtils.isNullOrEmpty(buildActionItems()) ? View.GONE : View.VISIBLE;
    }

    /**
     * Upper-cases the campaign title; "" without a result.
     */
    public String getTagLabel() {
        return result != null ? result.getCampaignTitle().toUpperCase() : "";
    }

    /**
     * Parses the campaign text color, falling back to the default text color only when there is no
     * result.
     */
    public int getTagColor() {
        return result != null ? AppUtils.parseColor(result.getCampaignTextColor()) : ResourceUtils.getColor(R.color.z_text_color);
    }

    /**
     * Boosted flag from the result, forced off for ccp outlets; getTagVisibility returns 0 or 8
     * from it.
     */
    public boolean isBoosted() {
        return result != null && result.isBoostedAd() && !isCcpOutlet();
    }

    @Override
    public int getTagVisibility() {
        return isBoosted() ? 0 : 8;
    }

    public boolean hasReviewText() {
        return result != null && !TextUtils.isEmpty(result.getHighlightReview()) && !isCcpOutlet();
    }


    /**
     * Trims the review, collapses runs of spaces and wraps it in double quotes: "  Great   food "
     * becomes "\"Great food\"".
     */
    public String getQuotedReview() {
        if (hasReviewText()) {
            String review = result.getHighlightReview().trim().replaceAll(" +", " ");
            return "\"" + review + "\"";
        }
        return "";

    }

    @Override
    public int getImageSize() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_60);
    }

    /**
     * result is dereferenced only after isOnlineDeliveryAvailable has confirmed it is non-null.
     */
    public boolean canOrder() {
        return isOnlineDeliveryAvailable() && result.isDeliveringNow();
    }

    /**
     * Also relies on supportsTableBooking for the null check before reading isOpen.
     */
    public boolean canBook() {
        return supportsTableBooking() && !result.isOpen();
    }

    /**
     * Needs online delivery on the result, no temporary closure, the app-wide ordering switch and
     * a non-ccp outlet.
     */
    public boolean isOnlineDeliveryAvailable() {
        return result != null && result.isHasOnlineDelivery() && !result.isTempClosedFlag() && AppUtils.isOnlineOrderingAvailable() && !isCcpOutlet();
    }

    public boolean hasDailyMenu() {
        return result != null && !ListUtils.isNullOrEmpty(result.getDailyMenuList()) && !isCcpOutlet();
    }

    public int getChainTypeVisibility() {
        return isChainType() ? View.VISIBLE : View.GONE;
    }

    /**
     * Notifies the listener if set; order tracking and boosted click tracking run regardless.
     */
    public void onOrderClick() {
        if (listener != null) {
            listener.onOrderTap();
        }
        if (result != null) {
            SearchTrackingHelper.trackOrderTap(result.getTrackingData());
        }

        trackBoostedClick();
    }

    /**
     * Shared by the click paths; prefers the bound ads list over the result's ad metadata.
     */
    private void trackBoostedClick() {
        if (result != null && result.isBoostedAd()) {
            ArrayList<KeyValue> boostedList = adsList == null ? result.getAdsMetaDeta() : adsList;
            ZTracker.trackBoostedAd(boostedList, "click");
        }
    }

    public void onDailyMenuClick() {
        if (listener != null) {
            listener.onDailyMenuTap();
        }

        if (result != null) {
            SearchTrackingHelper.trackDailyMenuTap(result.getTrackingData());
        }

        trackBoostedClick();
    }

    /**
     * A non-empty deeplink opens and returns at once, so no tracking is sent on that path.
     */
    public void onViewAllOutletsClick() {
        String deeplink = result.getViewAllDeeplink();
        if (!TextUtils.isEmpty(deeplink)) {
            openDeepLink(deeplink);
            return;
        }

        // Only "chain" and "ccp" open the chain; "group", "reslist" and other types reach tracking
        // without a callback.
        switch (outletType) {
            case "chain":
            case "ccp":
                openChain(result.getChainID());
        }

        if (result != null) {
            SearchTrackingHelper.trackViewAllOutletsTap(result.getTrackingData());
        }
        trackBoostedClick();
    }

    private void openChain(int chainID) {
        if (listener != null) {
            listener.onChainTap(chainID);
        }
    }

    private void openDeepLink(String deepLink) {
        if (listener != null) {
            listener.onDeepLinkTap(deepLink);
        }
    }

    public void onTextMenuClick() {
        if (listener != null) {
            listener.onTextMenuTap();
        }

        if (result != null) {
            SearchTrackingHelper.trackTextMenuTap(result.getTrackingData());
        }

        trackBoostedClick();
    }

    /**
     * onBookTap fires only when canBook holds, but book and boosted tracking run on every tap.
     */
    public void onBookClick() {
        if (listener != null && canBook()) {
            listener.onBookTap();
        }

        if (result != null) {
            SearchTrackingHelper.trackBookTap(result.getTrackingData());
        }

        trackBoostedClick();
    }

    /**
     * True only for a gold member whose red data is present but inactive, the opposite of the
     * active state hasGoldMessage requires.
     */
    public boolean isGoldMemberOnly() {
        return goldMember && result != null
                && result.getRedData() != null && !result.getRedData().isActive()  && !isCcpOutlet();
    }

    public String getGoldMessage() {
        if (hasGoldMessage()) {
            return result.getRedData().getTagCaption();
        }
        return "";
    }

    public String getNonGoldMessage() {
        if (isGoldMemberOnly()) {
            return ResourceUtils.getString(R.string.red_not_a_gold_member);
        }

        return "";
    }

    public int getGoldVisibility() {
        return isGoldMemberOnly() ? View.VISIBLE : View.GONE;
    }

    /**
     * Tied to getDescription, so the title shows only when there are more than maxItems photos.
     */
    @Override
    public int getTitleVisibility() {
        return TextUtils.isEmpty(getDescription()) ? View.GONE : View.VISIBLE;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 0 when there is no result or rating-info album.
     */
    @Override
    public int getPhotoCount() {
        PhotoAlbum album = result == null ? null : result.getRatingInfo();
        return album == null ? 0 : album.getTotalPhotoCount();
    }

    /**
     * Returns "+" and the total when it exceeds maxItems: 7 photos give "+7", 4 give "".
     */
    @Override
    public String getDescription() {
        PhotoAlbum albumTemp = result == null ? null : result.getRatingInfo();
        if (albumTemp == null) {
            return "";
        }

        int totalCount = albumTemp.getTotalPhotoCount();

        if (totalCount > maxItems) {
            return "+" + totalCount;
        }

        return "";
    }

    /**
     * Tracks a more-photos tap, then hands the whole result to the listener's onSelected when both
     * exist.
     */
    @Override
    public void refresh() {
        if (result != null) {
            SearchTrackingHelper.trackMorePhotosTap(result.getTrackingData());
        }
        if (result == null || listener == null) {
            return;
        }

        listener.onSelected(result);
    }

    /**
     * The photo tap is tracked first; without a listener it stops there, so onSelectedAt and the
     * boosted click are skipped.
     */
    @Override
    public View.OnClickListener getClickListener(final int index) {
        return new DebouncedClickListener(new DebouncedClickListener.Listener() {
            @Override
            public void onClick(View view) {
                if (result != null) {
                    SearchTrackingHelper.trackPhotoTap(result.getTrackingData());
                }
                if (listener == null) {
                    return;
                }

                listener.onSelectedAt(result, index);
                trackBoostedClick();
            }
        });
    }

    public int getDistanceVisibility() {
        return TextUtils.isEmpty(getDistance()) ? View.GONE : View.VISIBLE;
    }

    public String getDistanceText() {
        return "$ " + getDistance();
    }

    public String[] getLocationIcons() {
        return new String[]{
                ResourceUtils.getString(R.string.location_icon)
        };
    }

    public int[] getLocationColors() {
        return new int[]{
                ResourceUtils.getColor(R.color.runnr_orange)
        };
    }

    /**
     * Set from TableFinderItem.getRestaurants() in bind; null falls back to the result's ad
     * metadata.
     */
    public void setAdsList(ArrayList<KeyValue> adsList) {
        this.adsList = adsList;
    }

    private String getDistance() {
        return "";
    }

    // UI flags

    public boolean hasBankOffers() {
        // Needs UI flag E and a non-empty dish list; the dishes are the source for bank-offer
        // cards and bank_offers_shown events.
        return result != null && result.isSearchUiFlagE() && !ListUtils.isNullOrEmpty(result.getDishes()) && !isCcpOutlet();
    }

    /**
     * Unlike most checks, this one is not turned off for ccp outlets; title, rating text and
     * rating image must all be non-empty.
     */
    public boolean hasHygieneRating() {
        return result != null && result.isShowHygieneTagInCollection() && result.getHygieneRating() != null &&
                !TextUtils.isEmpty(result.getHygieneRating().getRatingImage()) &&
                !TextUtils.isEmpty(result.getHygieneRating().getRatingText()) &&
                !TextUtils.isEmpty(result.getHygieneRating().getTitle());
    }
}
