/*
 * Builds and displays the rows of a location picker that has two modes. When the
 * suggested-location list is empty it shows saved user addresses, optional action rows and nearby
 * auto-suggestions. Otherwise it shows only the suggested locations. Each of the three list
 * setters stores its list and calls curateData, which rebuilds the whole flat TypedItem list from
 * the stored lists and flags. The view-type constants then drive both view-holder creation and
 * binding. Row clicks go to a LocationSelectionRvInterface, which receives the clicked UserAddress
 * or Location3, or an add-address or current-location action. The display flags are only read
 * inside curateData, so they take effect at the next list setter call.
 */
package com.library.zomato.ordering.nitro.locationselection.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.nitro.locationselection.recyclerview.data.TitleRvData;
import com.library.zomato.ordering.nitro.locationselection.recyclerview.data.TitleSubtitleRvData;
import com.library.zomato.ordering.nitro.locationselection.recyclerview.data.ZActionViewRvData;
import com.library.zomato.ordering.nitro.locationselection.recyclerview.viewholders.TitleRvViewHolder;
import com.library.zomato.ordering.nitro.locationselection.recyclerview.viewholders.TitleSubtitleRvViewHolder;
import com.library.zomato.ordering.nitro.locationselection.recyclerview.viewholders.ZActionViewRvViewHolder;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.wallets.model.PaymentMethodItem;
import com.zomato.library.payments.paymentmethods.viewholder.PageHeaderView;
import com.zomato.library.payments.paymentmethods.item.PaymentHeaderItem;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViewHolder;
import com.zomato.zdatakit.restaurantModals.Location3;

import java.util.ArrayList;

public class LocationSelectionRvAdapter extends TypedAdapter {

    /**
     * View-type ids shared by the item data and the two switch statements, so their values only
     * need to be distinct. ITEM_FOOTER_PROGRESS_VIEW has no case of its own and falls to the
     * default empty view.
     */
    public static final int ITEM_FOOTER_PROGRESS_VIEW = 222;
    public static final int ITEM_SECTION_HEADER = 333;
    public static final int ITEM_TITLE_SUBTITLE = 444;
    public static final int ITEM_TITLE = 555;
    public static final int ITEM_ACTION_VIEW = 666;
    public static final int ITEM_PAGE_HEADER = 777;
    public static final int ITEM_SEPARATOR = 888;

    /**
     * The three source lists are kept between calls, so each curateData run combines the newest
     * value of each list. A null list is treated like an empty one.
     */
    private ArrayList<UserAddress> userAddresses;
    private ArrayList<Location3> suggestedLocation;
    private ArrayList<Location3> autoSuggestedLocation;

    /**
     * Receives row clicks. It may be null, and every click handler checks it before calling it.
     */
    private LocationSelectionRvInterface locationSelectionRvInterface;
    /**
     * When true, every saved address is shown enabled under one saved-addresses header. When
     * false, addresses are split by whether the restaurant delivers to them.
     */
    private boolean showAddressBook;

    /**
     * Visibility flags set together by setViewsVisibility and read only in curateData.
     */
    private boolean showAddAddress;
    private boolean showCurrentLocation;
    private boolean showSavedAddressHeader;

    public LocationSelectionRvAdapter(Context context) {
        super(context);
    }

    /**
     * Rebuilds the full row list from scratch on every call rather than patching it, so the order
     * below is exactly the on-screen order.
     */
    private void curateData() {

        ArrayList<TypedItem> typedItems = new ArrayList<TypedItem>();

        // Address mode, used when there is no suggestion list. Rows appear in this order: page
        // heading, current-location action, separator, add-address action, address groups, then
        // the nearby-locations group.
        if (ListUtils.isNullOrEmpty(suggestedLocation)) { //show addresses
            if (showSavedAddressHeader) {
                addSavedAddressedPageHeading(typedItems);
            }

            if (showCurrentLocation) {
                setCurrentLocationCell(typedItems);
            }

            // The separator row is added only when the page heading and the add-address row are
            // both shown.
            if (showAddAddress) {
                if(showSavedAddressHeader) {
                    typedItems.add(new TypedItem(ITEM_SEPARATOR));
                }

                addAddressData(typedItems);
            }

            // These two flags mark whether the first row of each address group is still to come,
            // so that only that first row gets a top separator.
            boolean showCheckedIconTop = true; //presently applicable to only needed for user addresses
            boolean showUncheckedIconTop = true;

            if (!ListUtils.isNullOrEmpty(userAddresses)) {

                ArrayList<TypedItem> deliversData = new ArrayList<>();
                ArrayList<TypedItem> doesNotDeliverData = new ArrayList<>();

                // Each address becomes one title/subtitle row that carries the UserAddress itself,
                // so a click can hand it back through userAddressClicked.
                for (UserAddress userAddress : userAddresses) {
                    TitleSubtitleRvData titleSubtitleRvData = new TitleSubtitleRvData();
                    titleSubtitleRvData.setTitle(userAddress.getAlias());
                    titleSubtitleRvData.setData(userAddress);

                    // Non-empty parts are joined with ", ". For example, address text "A", subzone
                    // "B" and an empty pincode give the subtitle "A, B".
                    String subtitle = userAddress.getAddressText();

                    if (!TextUtils.isEmpty(userAddress.getDeliverySubzoneName())) {
                        subtitle += ", " + userAddress.getDeliverySubzoneName();
                    }

                    if (!TextUtils.isEmpty(userAddress.getPincode())) {
                        subtitle += ", " + userAddress.getPincode();
                    }

                    titleSubtitleRvData.setSubtitle(subtitle);

                    // In address-book mode the delivery check is skipped, and all addresses go
                    // enabled into deliversData.
                    if (showAddressBook) {
                        if (showCheckedIconTop) {
                            titleSubtitleRvData.setShowTopSeparator(true);
                            showCheckedIconTop = false;
                        }

                        titleSubtitleRvData.setDisabled(false);
                        deliversData.add(titleSubtitleRvData);
                    } else {

                        // Addresses the restaurant does not deliver to are marked disabled and
                        // collected separately, so they can be listed after the deliverable ones.
                        if (userAddress.isRestaurantDelivers()) {
                            if(showCheckedIconTop) {
                                titleSubtitleRvData.setShowTopSeparator(true);
                                showCheckedIconTop = false;
                            }

                            titleSubtitleRvData.setDisabled(false);
                            deliversData.add(titleSubtitleRvData);
                        } else {
                            if (showUncheckedIconTop) {
                                titleSubtitleRvData.setShowTopSeparator(true);
                                showUncheckedIconTop = false;
                            }
                            titleSubtitleRvData.setDisabled(true);
                            doesNotDeliverData.add(titleSubtitleRvData);
                        }
                    }
                }

                // Example with showAddressBook false and addresses X (delivers), Y (doesn't) and Z
                // (delivers): a delivers-to header, X with a top separator, Z, a does-not-deliver
                // header, then Y with a top separator and disabled. A group with no addresses gets
                // no header.
                if (showAddressBook) {
                    addSavedAddressedHeader(typedItems);
                    typedItems.addAll(deliversData);
                } else {

                    if (!ListUtils.isNullOrEmpty(deliversData)) {
                        addDeliversToHeader(typedItems);
                        typedItems.addAll(deliversData);
                    }

                    if (!ListUtils.isNullOrEmpty(doesNotDeliverData)) {
                        addDoesNotDeliversToHeader(typedItems);
                        typedItems.addAll(doesNotDeliverData);
                    }
                }
            }

            //add auto-suggested location to typedItems only if suggested location is empty
            if (!ListUtils.isNullOrEmpty(autoSuggestedLocation)) {
                // The nearby group is reached only in address mode, so auto-suggestions never mix
                // with search suggestions.
                addSuggestedLocationHeader(typedItems);
                boolean showTopSeperator = true;

                for (Location3 autoLocation : autoSuggestedLocation) {
                    TitleRvData autoSuggestedTitle = new TitleRvData();
                    // Falls back to the place name when the location has an empty name.
                    autoSuggestedTitle.setTitle(!TextUtils.isEmpty(autoLocation.getName()) ? autoLocation.getName() : autoLocation.getPlace().getPlaceName());
                    autoSuggestedTitle.setData(autoLocation);

                    if (showTopSeperator) {
                        autoSuggestedTitle.setShowTopSeparator(true);
                        showTopSeperator = false;
                    }

                    typedItems.add(autoSuggestedTitle);
                }
            }

        } else {
            // Search mode shows only the optional current-location action followed by the
            // suggested locations. Address rows, headers and auto-suggestions are all left out.
            if (showCurrentLocation) {
                setCurrentLocationCell(typedItems);
            }

            boolean showTopSpearator = true;
            for (Location3 location : suggestedLocation) {
                TitleRvData suggestedLocationData = new TitleRvData();

                // A positive id picks the location's own name. Any other id takes the title from
                // its place's name.
                if (location.getId() > 0) {
                    suggestedLocationData.setTitle(location.getName());
                } else {
                    suggestedLocationData.setTitle(location.getPlace().getPlaceName());
                }

                suggestedLocationData.setData(location);

                // The current-location cell already draws a top separator, so the first suggestion
                // gets one only when that cell is absent.
                if (showTopSpearator && !showCurrentLocation) {
                    suggestedLocationData.setShowTopSeparator(true);
                    showTopSpearator = false;
                }

                typedItems.add(suggestedLocationData);
            }
        }

        // Hands the rebuilt list to the inherited setData. onBindViewHolder later reads rows back
        // from recyclerViewData by position.
        setData(typedItems);
    }

    public void showTextProgress(boolean show) {
    }

    private void addDoesNotDeliversToHeader(ArrayList<TypedItem> typedItems) {
        SectionHeaderData sectionHeaderData = new SectionHeaderData();
        sectionHeaderData.setTitle(ResourceUtils.getString(R.string.does_not_deliver_to));
        sectionHeaderData.setType(LocationSelectionRvAdapter.ITEM_SECTION_HEADER);
        typedItems.add(sectionHeaderData);
    }

    private void addSuggestedLocationHeader(ArrayList<TypedItem> typedItems) {
        SectionHeaderData sectionHeaderData = new SectionHeaderData();
        sectionHeaderData.setType(LocationSelectionRvAdapter.ITEM_SECTION_HEADER);
        sectionHeaderData.setTitle(ResourceUtils.getString(R.string.nearby_locations));
        typedItems.add(sectionHeaderData);
    }

    private void addSavedAddressedHeader(ArrayList<TypedItem> typedItems) {
        SectionHeaderData sectionHeaderData = new SectionHeaderData();
        sectionHeaderData.setTitle(ResourceUtils.getString(R.string.saved_addresses));
        sectionHeaderData.setType(LocationSelectionRvAdapter.ITEM_SECTION_HEADER);
        typedItems.add(sectionHeaderData);
    }

    private void addDeliversToHeader(ArrayList<TypedItem> typedItems) {
        SectionHeaderData sectionHeaderData = new SectionHeaderData();
        sectionHeaderData.setTitle(ResourceUtils.getString(R.string.order_delivers_to));
        sectionHeaderData.setType(LocationSelectionRvAdapter.ITEM_SECTION_HEADER);
        typedItems.add(sectionHeaderData);
    }

    /**
     * The page heading reuses a payments PaymentMethodItem typed as ITEM_PAGE_HEADER. It is bound
     * by wrapping it in a PaymentHeaderItem in onBindViewHolder.
     */
    private void addSavedAddressedPageHeading(ArrayList<TypedItem> typedItems) {
        PaymentMethodItem headerItem = getPageHeaderItem();
        headerItem.setPageTitle(ResourceUtils.getString(R.string.saved_addresses));
        typedItems.add(headerItem);
    }

    @NonNull
    private PaymentMethodItem getPageHeaderItem() {
        PaymentMethodItem headerItem = new PaymentMethodItem();
        headerItem.setType(ITEM_PAGE_HEADER);
        return headerItem;
    }

    /**
     * The add-address and current-location rows share ITEM_ACTION_VIEW. They differ only by icon,
     * separators and title text, and the click handler tells them apart by that title.
     */
    private void addAddressData(ArrayList<TypedItem> typedItems) {
        ZActionViewRvData zActionViewRvData = new ZActionViewRvData(ITEM_ACTION_VIEW);
        zActionViewRvData.setIconFontSource(ResourceUtils.getString(R.string.iconfont_plus));
        zActionViewRvData.setTitleText(getAddAddressTitle());
        zActionViewRvData.setShowBottomSeparator(true);
        typedItems.add(zActionViewRvData);
    }

    @NonNull
    private String getAddAddressTitle() {
        return ResourceUtils.getString(R.string.order_add_address);
    }

    /**
     * Gets a top separator and no bottom separator. The suggestion loop in curateData depends on
     * this top separator when deciding where to draw its own.
     */
    private void setCurrentLocationCell(ArrayList<TypedItem> typedItems) {
        ZActionViewRvData zActionViewRvData = new ZActionViewRvData(ITEM_ACTION_VIEW);
        zActionViewRvData.setIconFontSource(ResourceUtils.getString(R.string.zicon_location_arrow));
        zActionViewRvData.setTitleText(getCurrentLocationTitle());
        zActionViewRvData.setShowTopSeparator(true);
        zActionViewRvData.setShowBottomSeparator(false);
        typedItems.add(zActionViewRvData);
    }

    @NonNull
    private String getCurrentLocationTitle() {
        return ResourceUtils.getString(R.string.uikit_use_current_location);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        // Each known type inflates its own layout with side padding only. Title, subtitle and
        // action rows are also forced to full width and wrap-content height.
        switch (viewType) {
            case ITEM_SEPARATOR:
                View view = inflateViewFromLayout(R.layout.item_separator, parent);
                return new RecyclerView.ViewHolder(view) {};

            case ITEM_PAGE_HEADER:
                PageHeaderBinding pageHeaderBinding = PageHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new PageHeaderView(pageHeaderBinding);

            case ITEM_SECTION_HEADER:
                View sectionHeaderView = inflateViewFromLayout(R.layout.item_header_layout, parent);
                setSidePaddingOnly(sectionHeaderView);
                return new SectionHeaderViewHolder(sectionHeaderView);

            case ITEM_TITLE_SUBTITLE:
                View titleSubtitleItem = inflateViewFromLayout(R.layout.item_zlist_item_select_location, parent);
                titleSubtitleItem.setPadding(getSidePadding(), 0, getSidePadding(), 0);
                titleSubtitleItem.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new TitleSubtitleRvViewHolder(titleSubtitleItem);

            case ITEM_TITLE:
                View titleItem = inflateViewFromLayout(R.layout.item_zlabel_cell_location_selection, parent);
                titleItem.setPadding(getSidePadding(), 0, getSidePadding(), 0);
                titleItem.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new TitleRvViewHolder(titleItem);

            case ITEM_ACTION_VIEW:
                View actionView = inflateViewFromLayout(R.layout.item_zaction_view_select_location, parent);
                actionView.setPadding(getSidePadding(), 0, getSidePadding(), 0);
                actionView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ZActionViewRvViewHolder(actionView);

            // Any type without a case, including the separator-free footer id, gets an empty
            // full-width placeholder view. onBindViewHolder binds nothing for these types or for
            // ITEM_SEPARATOR.
            default:
                View defaultView = new View(parent.getContext());
                defaultView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(defaultView) {};
        }
    }

    private void setSidePaddingOnly(View sectionHeaderView) {
        sectionHeaderView.setPadding(getSidePadding(), 0, getSidePadding(), 0);
    }

    private int getSidePadding() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }

    /**
     * Casts the holder and the item by the item's type. This relies on getViewHolderByType having
     * built the matching holder class for that same type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TypedItem typedItem = recyclerViewData.get(position);

        switch (typedItem.getType()) {
            case ITEM_PAGE_HEADER:
                PageHeaderView pageHeaderView = (PageHeaderView) holder;
                PaymentMethodItem headerItem = (PaymentMethodItem) typedItem;
                pageHeaderView.bind(new PaymentHeaderItem(headerItem));
                break;

            case ITEM_SECTION_HEADER:
                SectionHeaderViewHolder sectionViewHolder = (SectionHeaderViewHolder) holder;
                sectionViewHolder.bind(((SectionHeaderData) typedItem));
                break;

            // A fresh click listener is attached on every bind. It captures that row's data, so a
            // recycled holder always reports the row it currently shows.
            case ITEM_ACTION_VIEW:
                final ZActionViewRvData zActionViewRvData = (ZActionViewRvData) typedItem;
                ZActionViewRvViewHolder zActionRvViewHolder = (ZActionViewRvViewHolder) holder;
                zActionRvViewHolder.bind(zActionViewRvData, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (zActionViewRvData == null) {
                            return;
                        }

                        final String actionStringFrag = zActionViewRvData.getTitleText();

                        // The row is recognised by comparing its title, ignoring case, with the
                        // same string resources used to build it. Two actions with equal titles
                        // would both go to the add-address branch.
                        if(actionStringFrag.equalsIgnoreCase(getAddAddressTitle())) {
                            if(locationSelectionRvInterface != null) {
                                locationSelectionRvInterface.addAddressClicked();
                            }
                        } else if(actionStringFrag.equalsIgnoreCase(getCurrentLocationTitle())) {
                            if (locationSelectionRvInterface != null) {
                                locationSelectionRvInterface.onUserCurrentLocationClicked();
                            }
                        }
                    }
                });
                break;

            case ITEM_TITLE_SUBTITLE:

                final TitleSubtitleRvData titleSubtitleRvData = (TitleSubtitleRvData) typedItem;
                TitleSubtitleRvViewHolder titleSubtitleRvViewHolder = (TitleSubtitleRvViewHolder) holder;
                titleSubtitleRvViewHolder.bind(titleSubtitleRvData, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows without an attached data object are ignored. Data that is not a
                        // UserAddress raises a ClassCastException that is caught and only printed,
                        // so the click is dropped.
                        if (titleSubtitleRvData == null || titleSubtitleRvData.getData() == null) {
                            return;
                        }

                        if (locationSelectionRvInterface != null) {
                            // Title rows carry Location3 objects from either the suggested or the
                            // auto-suggested list. Both are reported through locationClicked.
                            try {
                                locationSelectionRvInterface.userAddressClicked(((UserAddress) titleSubtitleRvData.getData()));
                            } catch (ClassCastException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;

            case ITEM_TITLE:

                final TitleRvData titleRvData = (TitleRvData) typedItem;
                TitleRvViewHolder titleRvViewHolder = (TitleRvViewHolder) holder;
                titleRvViewHolder.bind(titleRvData, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (titleRvData == null) {
                            return;
                        }

                        if (locationSelectionRvInterface != null) {
                            try {
                                locationSelectionRvInterface.locationClicked(((Location3) titleRvData.getData()));
                            } catch (ClassCastException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Each list setter stores its list and rebuilds immediately. Setting all three lists in a row
     * therefore rebuilds three times, and only the last result stays.
     */
    public void setUserAddresses(ArrayList<UserAddress> userAddresses) {
        this.userAddresses = userAddresses;
        curateData();
    }

    public void setSuggestedLocation(ArrayList<Location3> suggestedLocation) {
        this.suggestedLocation = suggestedLocation;
        curateData();
    }

    public void setAutoSuggestedLocation(ArrayList<Location3> autoSuggestedLocation) {
        this.autoSuggestedLocation = autoSuggestedLocation;
        curateData();
    }

    public void setLocationSelectionInterface(LocationSelectionRvInterface interfaceObj) {
        this.locationSelectionRvInterface = interfaceObj;
    }

    /**
     * Does not rebuild the list. The new value is used only when a later list setter calls
     * curateData.
     */
    public void setShowAddressBook(boolean showAddressBook) {
        this.showAddressBook = showAddressBook;
    }


    /**
     * Like setShowAddressBook, this only stores the flags. Call it before the list setters so the
     * next rebuild reflects them.
     */
    public void setViewsVisibility(boolean showAddAddress, boolean showCurrentLocation, boolean showSavedAddressHeader) {
        this.showAddAddress = showAddAddress;
        this.showCurrentLocation = showCurrentLocation;
        this.showSavedAddressHeader = showSavedAddressHeader;
    }

    /**
     * Callbacks from the adapter's rows. Each click path calls one of these only when an
     * implementation has been set.
     */
    public interface LocationSelectionRvInterface{
        void addAddressClicked();
        void userAddressClicked(UserAddress uAddress);
        void locationClicked(Location3 location3);
        void onTextChanged(String s);
        void onUserCurrentLocationClicked();
    }
}
