/*
 * Binds one OrderResTileV2VM to a restaurant tile of text, image, rating, tag and promo views held
 * in a constraint layout inside a linear layout. The constructor gathers views by binding index,
 * either from layout tags or from the id map built in the static block, and exposes most of them
 * as public fields. Setting data, or a whole-object notification from it, sets bit 0x1, while
 * invalidateAll sets bit 0x2. executeBindings reads every view-model value in one pass and pushes
 * it to the views, but clips the ad and exclusive label corners only on a full invalidation.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.OrderResTileV2VM;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.CustomViews.ZRatingView;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.Tags.RestaurantTag;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.zdatakit.restaurant.Rating;

public class ItemOrderResTileHomeV2Binding extends ViewDataBinding{

    private static final
    @Nullable
    IncludedLayouts sIncludes = null;
    private static final
    @Nullable
    SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to binding indexes 19 to 28 for views that have an id but no bound
        // expression, so mapBindings places them in the same array as the tagged views 0 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 19);
        sViewsWithIds.put(R.id.start_guideline, 20);
        sViewsWithIds.put(R.id.end_guideline, 21);
        sViewsWithIds.put(R.id.middle_guideline, 22);
        sViewsWithIds.put(R.id.top_guideline, 23);
        sViewsWithIds.put(com.application.zomato.R.id.item_order_discount_tag_shimmer, 24);
        sViewsWithIds.put(R.id.right_barrier, 25);
        sViewsWithIds.put(R.id.text_barrier, 26);
        sViewsWithIds.put(R.id.text_separator, 27);
        sViewsWithIds.put(R.id.details_barrier, 28);
    }

    private
    @Nullable
    OrderResTileV2VM mData;
    /**
     * Pending-work bits: 0x1 means the data changed and 0x2 means a full invalidation. The value
     * starts as all ones until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Public view fields let callers reach views directly. The barriers, guidelines, separator,
     * shimmer image and root container come only from the id map and get no bound values and no
     * setTag call.
     */
    @NonNull
    public final Barrier detailsBarrier;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final NitroTextView itemOrderAd;
    @NonNull
    public final ImageView itemOrderDiscountTagShimmer;
    @NonNull
    public final NitroIconFontTextView itemOrderEta;
    @NonNull
    public final NitroTextView itemOrderExclusive;
    @NonNull
    public final RoundedImageView itemOrderPiggybankImage;
    @NonNull
    public final NitroTextView itemOrderResAddress;
    @NonNull
    public final NitroTextView itemOrderResCft;
    @NonNull
    public final NitroTextView itemOrderResCuisine;
    @NonNull
    public final NitroTextView itemOrderResDescription;
    @NonNull
    public final RoundedImageView itemOrderResImage;
    @NonNull
    public final NitroTextView itemOrderResName;
    @NonNull
    public final ZRatingView itemOrderResRating;
    @NonNull
    public final RestaurantTag itemOrderTagDiscount;
    @NonNull
    public final NitroIconFontTextView itemOrderTrack;
    private
    @NonNull
    final LinearLayout mboundView0;
    @NonNull
    public final Guideline middleGuideline;
    @NonNull
    public final View promoContainer;
    @NonNull
    public final NitroTextView promoDescription;
    @NonNull
    public final Group promoGroup;
    @NonNull
    public final NitroTextView promoText;
    @NonNull
    public final Barrier rightBarrier;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final FrameLayout shimmerView;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Barrier textBarrier;
    @NonNull
    public final NitroZSeparator textSeparator;
    @NonNull
    public final Guideline topGuideline;

    public ItemOrderResTileHomeV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, slot 0, for the data object.
        super(bindingComponent, root, 1);
        // 29 is the size of the binding array, covering indexes 0 to 28: tagged views first, then
        // the id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.detailsBarrier = ((Barrier) bindings[28]);
        this.endGuideline = ((Guideline) bindings[21]);
        this.itemOrderAd = ((NitroTextView) bindings[4]);
        // Only tagged views have their binding marker cleared; id-mapped views such as the
        // barriers keep whatever tag they had.
        this.itemOrderAd.setTag(null);
        this.itemOrderDiscountTagShimmer = ((ImageView) bindings[24]);
        this.itemOrderEta = ((NitroIconFontTextView) bindings[13]);
        this.itemOrderEta.setTag(null);
        this.itemOrderExclusive = ((NitroTextView) bindings[5]);
        this.itemOrderExclusive.setTag(null);
        this.itemOrderPiggybankImage = ((RoundedImageView) bindings[7]);
        this.itemOrderPiggybankImage.setTag(null);
        this.itemOrderResAddress = ((NitroTextView) bindings[9]);
        this.itemOrderResAddress.setTag(null);
        this.itemOrderResCft = ((NitroTextView) bindings[11]);
        this.itemOrderResCft.setTag(null);
        this.itemOrderResCuisine = ((NitroTextView) bindings[10]);
        this.itemOrderResCuisine.setTag(null);
        this.itemOrderResDescription = ((NitroTextView) bindings[12]);
        this.itemOrderResDescription.setTag(null);
        this.itemOrderResImage = ((RoundedImageView) bindings[3]);
        this.itemOrderResImage.setTag(null);
        this.itemOrderResName = ((NitroTextView) bindings[8]);
        this.itemOrderResName.setTag(null);
        this.itemOrderResRating = ((ZRatingView) bindings[6]);
        this.itemOrderResRating.setTag(null);
        this.itemOrderTagDiscount = ((RestaurantTag) bindings[1]);
        this.itemOrderTagDiscount.setTag(null);
        this.itemOrderTrack = ((NitroIconFontTextView) bindings[14]);
        this.itemOrderTrack.setTag(null);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.middleGuideline = ((Guideline) bindings[22]);
        this.promoContainer = ((View) bindings[15]);
        this.promoContainer.setTag(null);
        this.promoDescription = ((NitroTextView) bindings[17]);
        this.promoDescription.setTag(null);
        this.promoGroup = ((Group) bindings[18]);
        this.promoGroup.setTag(null);
        this.promoText = ((NitroTextView) bindings[16]);
        this.promoText.setTag(null);
        this.rightBarrier = ((Barrier) bindings[25]);
        this.rootContainer = ((ConstraintLayout) bindings[19]);
        this.shimmerView = ((FrameLayout) bindings[2]);
        this.shimmerView.setTag(null);
        this.startGuideline = ((Guideline) bindings[20]);
        this.textBarrier = ((Barrier) bindings[26]);
        this.textSeparator = ((NitroZSeparator) bindings[27]);
        this.topGuideline = ((Guideline) bindings[23]);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);

        // Triggers the first bind; with mData still null, this pass also runs the corner clipping
        // guarded by bit 0x2.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly 0x2. executeBindings uses this bit both for the corner clipping and,
            // through mask 0x3, for all data-driven views.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending; no other binding is consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 156 is the only variable id accepted; any other id returns false, telling the caller
        // this layout has no such variable.
        if (156 == variableId) {
            setData((OrderResTileV2VM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable OrderResTileV2VM Data) {
        // Moves the slot 0 listener to the new data object, or removes it when Data is null,
        // before the field is replaced.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces variable 156 to this binding's observers and requests a rebind; the views
        // change later, in executeBindings.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Nullable
    public OrderResTileV2VM getData() {
        return mData;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((OrderResTileV2VM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(OrderResTileV2VM Data, int fieldId) {
        // Only field id 0, a whole-object notification, marks the data dirty. Notifications for a
        // single property return false and do not rebind, so the view model must signal a full
        // change for the tile to refresh.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared together under the lock, so changes raised during the pass
        // set new bits rather than being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These initial values are what gets bound when data is null: texts and URLs null, colours
        // and sizes 0, and visibility flags false. A null data therefore hides the ad, promo,
        // discount tag, rating and shimmer views and clears the texts.
        boolean dataRatingVisibility = false;
        CharSequence dataTrackingText = null;
        String dataPromoDescription = null;
        int dataCostColor = 0;
        String dataPiggyBankImageUrl = null;
        CharSequence dataEtaText = null;
        String dataNameSpan = null;
        int dataPiggyBankImageHeight = 0;
        OrderResTileV2VM data = mData;
        String dataRestaurantImageUrl = null;
        String dataExclusivity = null;
        String dataName = null;
        String dataPromoText = null;
        String[] dataEtaIcon = null;
        String[] dataTrackingIcon = null;
        Rating dataRating = null;
        boolean dataPromoVisibility = false;
        int dataPromoBgColor = 0;
        int dataDescriptionColor = 0;
        String dataImageParams = null;
        String dataDescription = null;
        int dataPiggyBankImageWidth = 0;
        int[] dataTrackingIconColor = null;
        float aspectRatio = 0f;
        String dataAddress = null;
        int[] dataEtaIconColor = null;
        int dataPromoTextColor = 0;
        boolean dataShowShimmer = false;
        String dataDiscountTag = null;
        int dataPromoDescriptionColor = 0;
        boolean dataIsAd = false;
        String dataCost = null;
        boolean dataDiscountTagVisibility = false;
        String dataCuisine = null;

        // Reads every property whenever either bit is set, so a full invalidation also refreshes
        // all values. For example, after setData alone the flags are 0x1, which passes this 0x3
        // test.
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read data.promoVisibility
                dataPromoVisibility = data.getPromoVisibility();
                // read data.costColor
                dataCostColor = data.getCostColor();
                // read data.etaIcon
                dataEtaIcon = data.getEtaIcon();
                // read data.etaText
                dataEtaText = data.getEtaText();
                // read data.promoTextColor
                dataPromoTextColor = data.getPromoTextColor();
                // read data.restaurantImageUrl
                dataRestaurantImageUrl = data.getRestaurantImageUrl();
                // read data.name
                dataName = data.getName();
                // read data.piggyBankImageUrl
                dataPiggyBankImageUrl = data.getPiggyBankImageUrl();
                // read data.showShimmer
                dataShowShimmer = data.getShowShimmer();
                // read data.piggyBankImageWidth
                dataPiggyBankImageWidth = data.getPiggyBankImageWidth();
                // read data.nameSpan
                dataNameSpan = data.getNameSpan();
                // read data.imageParams
                dataImageParams = data.getImageParams();
                // read data.address
                dataAddress = data.getAddress();
                // read data.descriptionColor
                dataDescriptionColor = data.getDescriptionColor();
                // read data.piggyBankImageHeight
                dataPiggyBankImageHeight = data.getPiggyBankImageHeight();
                // read data.trackingText
                dataTrackingText = data.getTrackingText();
                // read data.aspectRatio
                aspectRatio = data.getAspectRatio();
                // read data.etaIconColor
                dataEtaIconColor = data.getEtaIconColor();
                // read data.promoText
                dataPromoText = data.getPromoText();
                // read data.cuisine
                dataCuisine = data.getCuisine();
                // read data.description
                dataDescription = data.getDescription();
                // read data.promoDescription
                dataPromoDescription = data.getPromoDescription();
                // read data.trackingIconColor
                dataTrackingIconColor = data.getTrackingIconColor();
                // read data.trackingIcon
                dataTrackingIcon = data.getTrackingIcon();
                // read data.promoDescriptionColor
                dataPromoDescriptionColor = data.getPromoDescriptionColor();
                // read data.rating
                dataRating = data.getRating();
                // read data.exclusivity
                dataExclusivity = data.getExclusivity();
                // read data.promoBgColor
                dataPromoBgColor = data.getPromoBgColor();
                // read data.discountTagVisibility
                dataDiscountTagVisibility = data.getDiscountTagVisibility();
                // read data.discountTag
                dataDiscountTag = data.getDiscountTag();
                // read data.isAd
                dataIsAd = data.isAd();
                // read data.cost
                dataCost = data.getCost();
            }
            // Rating visibility is derived, not read: it is true only when the view model returns
            // a non-null rating. A null rating leaves it false, so the rating view is hidden.
            if (dataRating != null) {
                dataRatingVisibility = true;
            }
        }
        // Runs only on a full invalidation. After setData alone (flags 0x1) this test gives 0, so
        // the clipping, which uses no data, is not redone.
        if ((dirtyFlags & 0x2L) != 0) {
            // Clips the ad and exclusive labels to rounded rectangles using the corner_radius
            // dimension.
            ViewBindingAdapters.bindRoundRectClip(this.itemOrderAd, this.itemOrderAd.getResources().getDimension(R.dimen.corner_radius));
            ViewBindingAdapters.bindRoundRectClip(this.itemOrderExclusive, this.itemOrderExclusive.getResources().getDimension(R.dimen.corner_radius));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The ad label's visibility follows isAd directly.
            ImageBindingAdapter.setVisible(this.itemOrderAd, dataIsAd);
            // Both icon-font views, the ETA view here and the tracking view below, take a text, an
            // icon array and a colour array, plus a null float array and false.
            ViewBindingAdapters.bindIconFontText(this.itemOrderEta, dataEtaText, dataEtaIcon, dataEtaIconColor, (float[]) null, false);
            ViewBindingAdapters.bindTextWithBufferType(this.itemOrderExclusive, dataExclusivity, (TextView.BufferType) null);
            // The maximum width and height are set before the image URL is bound; with null data
            // both become 0.
            this.itemOrderPiggybankImage.setMaxWidth(dataPiggyBankImageWidth);
            this.itemOrderPiggybankImage.setMaxHeight(dataPiggyBankImageHeight);
            ImageBindingAdapter.bindImage(this.itemOrderPiggybankImage, dataPiggyBankImageUrl);
            // Address, cost and cuisine all share costColor. With null data that colour is 0,
            // which as an ARGB int is fully transparent.
            this.itemOrderResAddress.setTextColor(dataCostColor);
            ViewBindingAdapters.bindTextWithBufferType(this.itemOrderResAddress, dataAddress, (TextView.BufferType) null);
            this.itemOrderResCft.setTextColor(dataCostColor);
            ViewBindingAdapters.bindTextWithBufferType(this.itemOrderResCft, dataCost, (TextView.BufferType) null);
            this.itemOrderResCuisine.setTextColor(dataCostColor);
            ViewBindingAdapters.bindTextWithBufferType(this.itemOrderResCuisine, dataCuisine, (TextView.BufferType) null);
            this.itemOrderResDescription.setTextColor(dataDescriptionColor);
            ViewBindingAdapters.bindTextWithBufferType(this.itemOrderResDescription, dataDescription, (TextView.BufferType) null);
            // The restaurant image gets its URL together with the image parameters and the aspect
            // ratio; aspectRatio is 0f when data is null.
            ViewBindingAdapters.bindImageDimensions(this.itemOrderResImage, dataRestaurantImageUrl, dataImageParams, aspectRatio);
            // The span is set on the name view before its text is bound. The text uses a spannable
            // buffer so it can carry spans.
            this.itemOrderResName.setSpan(dataNameSpan);
            ViewBindingAdapters.bindTextWithBufferType(this.itemOrderResName, dataName, TextView.BufferType.SPANNABLE);
            this.itemOrderResRating.setRating(dataRating);
            ImageBindingAdapter.setVisible(this.itemOrderResRating, dataRatingVisibility);
            // The discount tag's text and its visibility come from separate properties, so the tag
            // can hold text while hidden.
            TextViewBindingAdapter.setText(this.itemOrderTagDiscount, dataDiscountTag);
            ImageBindingAdapter.setVisible(this.itemOrderTagDiscount, dataDiscountTagVisibility);
            ViewBindingAdapters.bindIconFontText(this.itemOrderTrack, dataTrackingText, dataTrackingIcon, dataTrackingIconColor, (float[]) null, false);
            // The promo border uses the small corner radius, the promo background colour, a grey
            // colour resource and 0f. Unlike the corner clipping, it is redone on every data
            // change.
            ViewBindingAdapters.bindViewBorder(this.promoContainer, this.promoContainer.getResources().getDimension(com.application.zomato.R.dimen.corner_radius_small), dataPromoBgColor, getColorFromResource(this.promoContainer, R.color.sushi_color_grey), 0f);
            this.promoDescription.setTextColor(dataPromoDescriptionColor);
            ViewBindingAdapters.bindTextWithBufferType(this.promoDescription, dataPromoDescription, (TextView.BufferType) null);
            // Visibility is set on the constraint Group, which applies it to the views that the
            // group references.
            ImageBindingAdapter.setVisible(this.promoGroup, dataPromoVisibility);
            this.promoText.setTextColor(dataPromoTextColor);
            ViewBindingAdapters.bindTextWithBufferType(this.promoText, dataPromoText, (TextView.BufferType) null);
            // The shimmer frame is shown only while showShimmer is true.
            ImageBindingAdapter.setVisible(this.shimmerView, dataShowShimmer);
        }
    }

    @NonNull
    public static ItemOrderResTileHomeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderResTileHomeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the item_order_res_tile_home_v2 layout through the binding utility, optionally
        // attaching it to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_order_res_tile_home_v2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderResTileHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderResTileHomeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and relies on bind to verify the layout tag.
        return bind(inflater.inflate(R.layout.item_order_res_tile_home_v2, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOrderResTileHomeV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderResTileHomeV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout's root, throwing a RuntimeException that
        // includes the tag it found.
        if (!"layout/item_order_res_tile_home_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderResTileHomeV2Binding(bindingComponent, view);
    }
}
