/*
 * Binds the order-tracking activity layout to a CrystalV4ViewModel and a set of callbacks, feeding
 * a map view, a timeline, a tip view and twelve included sub-layouts. Setters and LiveData change
 * handlers only record what changed, as bits in two long masks, and then request a rebind.
 * executeBindings later takes and clears those masks, re-reads each changed LiveData, derives
 * visibilities and writes only to the views whose inputs changed. Most sections are shown when
 * their LiveData holds a non-null value and gone otherwise. The map, its separator and the header
 * image follow combined rules over the order status icon, the logistics flag and map visibility,
 * and two listener objects built in the constructor route map events back into the current
 * callbacks.
 */
package com.library.zomato.ordering.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.network.data.Cards;
import com.library.zomato.ordering.crystal.v4.interactions.AppRatingInteractor;
import com.library.zomato.ordering.crystal.v4.interactions.OpenChat;
import com.library.zomato.ordering.crystal.v4.interactions.OpenDirections;
import com.library.zomato.ordering.crystal.v4.interactions.OrderSummaryHelper;
import com.library.zomato.ordering.crystal.v4.interactions.RiderTip;
import com.library.zomato.ordering.crystal.v4.interactions.ShrinkMap;
import com.library.zomato.ordering.crystal.v4.interactions.TriggerDeeplink;
import com.library.zomato.ordering.crystal.v4.recyclerview.CardsAdapter;
import com.library.zomato.ordering.crystal.v4.response.AppRatingDetails;
import com.library.zomato.ordering.crystal.v4.response.AskIfDelivered;
import com.library.zomato.ordering.crystal.v4.response.ChatSupportDetails;
import com.library.zomato.ordering.crystal.v4.response.DeliveryDetails;
import com.library.zomato.ordering.crystal.v4.response.DeliveryRatingDetails;
import com.library.zomato.ordering.crystal.v4.response.DirectionsButton;
import com.library.zomato.ordering.crystal.v4.response.FoodRatingDetails;
import com.library.zomato.ordering.crystal.v4.response.LoyaltyDetails;
import com.library.zomato.ordering.crystal.v4.response.MapCustomerDetails;
import com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails;
import com.library.zomato.ordering.crystal.v4.response.MapRiderDetails;
import com.library.zomato.ordering.crystal.v4.response.MapVisibility;
import com.library.zomato.ordering.crystal.v4.response.OrderDetails;
import com.library.zomato.ordering.crystal.v4.response.OrderMiscDetails;
import com.library.zomato.ordering.crystal.v4.response.OrderStatusDetails;
import com.library.zomato.ordering.crystal.v4.response.PathDetails;
import com.library.zomato.ordering.crystal.v4.response.ScratchCardDetails;
import com.library.zomato.ordering.crystal.v4.response.SimilarRestaurantsDetails;
import com.library.zomato.ordering.crystal.v4.response.TakeawayDetails;
import com.library.zomato.ordering.crystal.v4.response.TipDetails;
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView;
import com.library.zomato.ordering.crystal.v4.view.CrystalV4Activity;
import com.library.zomato.ordering.crystal.v4.view.CustomTipView;
import com.library.zomato.ordering.crystal.v4.view.DataboundTimeLine;
import com.library.zomato.ordering.crystal.v4.view.OnDirectionsButtonClickListener;
import com.library.zomato.ordering.crystal.v4.view.OnShrinkListener;
import com.library.zomato.ordering.crystal.v4.view.ScratchView;
import com.library.zomato.ordering.crystal.v4.viewmodel.CrystalV4ViewModel;
import com.library.zomato.ordering.crystal.v4.viewmodel.ScratchCardViewModel;
import com.library.zomato.ordering.crystal.view.MapTouchWrapper;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.TipData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.TipViewHolder;
import com.library.zomato.ordering.nitro.home.recyclerview.JokerRestaurantsAdapter;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.rating.DeliveryRating;
import com.zomato.ui.android.rating.RunnrDeliveryRating;

/**
 * Binding for the activity_crystal_v4 layout. It also implements the two Listener interfaces, so
 * the map view's shrink and directions-button events arrive at the _internalCallback methods at
 * the end of the class.
 */
@SuppressWarnings("unchecked")
public class ActivityCrystalV4Binding extends ViewDataBinding implements android.databinding.generated.callback.OnDirectionsButtonClickListener.Listener, android.databinding.generated.callback.OnShrinkListener.Listener {

    /**
     * Describes the twelve included layouts. All of them sit inside binding slot 1, the inner
     * ConstraintLayout, and land in slots 10 to 21 of the array that mapBindings returns, in the
     * order of the layout names. The 27 passed to IncludedLayouts and to mapBindings is the total
     * slot count, 0 to 26.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that take part only by id and have no expressions bound to them. The progress
     * container goes to slot 9, and the four guidelines and the barrier go to slots 22 to 26. The
     * constructor leaves their tags alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Index 1 names the view that hosts these includes. Each name, slot and layout id are
        // matched by position across the three arrays, so reordering one array alone would put an
        // include in the wrong field.
        sIncludes.setIncludes(
            1,
            new String[] {"crystal_v4_heading", "crystal_v4_ask_item", "crystal_v4_rider_info", "crystal_v4_takeaway_details", "crystal_v4_rider_rating", "crystal_v4_food_rating", "crystal_v4_loyalty_item", "crystal_scratch_card", "crystal_v4_chat_item", "crystal_v4_app_rating_item", "crystal_v4_similar_restaurants", "crystal_v4_cards"},
            new int[] {10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21},
            new int[] {R.layout.crystal_v4_heading, R.layout.crystal_v4_ask_item, R.layout.crystal_v4_rider_info, R.layout.crystal_v4_takeaway_details, R.layout.crystal_v4_rider_rating, R.layout.crystal_v4_food_rating, R.layout.crystal_v4_loyalty_item, R.layout.crystal_scratch_card, R.layout.crystal_v4_chat_item, R.layout.crystal_v4_app_rating_item, R.layout.crystal_v4_similar_restaurants, R.layout.crystal_v4_cards});
        sViewsWithIds = new SparseIntArray();
        // Slot 9 sits between the expression-bound views in slots 0 to 8 and the includes in slots
        // 10 to 21; the constructor casts each slot by these exact numbers.
        sViewsWithIds.put(R.id.progress_bar_parent, 9);
        sViewsWithIds.put(R.id.guideline4, 22);
        sViewsWithIds.put(R.id.guideline5, 23);
        sViewsWithIds.put(R.id.guideline6, 24);
        sViewsWithIds.put(R.id.guideline7, 25);
        sViewsWithIds.put(R.id.barrier2, 26);
    }
    // views
    @Nullable
    public final CrystalV4AppRatingItemBinding appRatingDetails;
    @Nullable
    public final CrystalV4AskItemBinding askIfDelivered;
    @NonNull
    public final Barrier barrier2;
    @Nullable
    public final CrystalV4CardsBinding cardsContainer;
    @Nullable
    public final CrystalV4ChatItemBinding chatDetails;
    @Nullable
    public final CrystalV4FoodRatingBinding foodRating;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final Guideline guideline5;
    @NonNull
    public final Guideline guideline6;
    @NonNull
    public final Guideline guideline7;
    @Nullable
    public final CrystalV4HeadingBinding heading;
    /**
     * Separator whose visibility is derived from the order status icon, the logistics flag and map
     * visibility together; the imageMapSeparatorVisibility computation in executeBindings holds
     * the full rule.
     */
    @NonNull
    public final NitroZSeparator imageMapSeparator;
    /**
     * Header image. Its height comes from viewModel.getImageHeight(), while its source and
     * visibility come from the misc details LiveData.
     */
    @NonNull
    public final ImageView imageView2;
    @Nullable
    public final CrystalV4LoyaltyItemBinding loyaltyDetails;
    /**
     * Map view fed by five map-related LiveData values, the misc details, the touch callback and
     * both listener objects. It is GONE unless misc details report logistics and map visibility
     * says to show the map.
     */
    @NonNull
    public final CrystalMapView mapFragmentContainer;
    /**
     * Private because only its tag is cleared; it is slot 1, the parent of all twelve included
     * layouts listed in sIncludes.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Shown only when the loading state is 3. Its type comes from the view model's no-content
     * LiveData, and its refresh listener comes from tryAgainListener.
     */
    @NonNull
    public final NoContentView noContentView;
    @NonNull
    public final NestedScrollView parentScroll;
    @Nullable
    public final View progressBarParent;
    @Nullable
    public final CrystalV4RiderInfoBinding riderDetails;
    @Nullable
    public final CrystalV4RiderRatingBinding riderRating;
    /**
     * Tip view. It is shown, together with tipSeparator, only when the tip LiveData holds a
     * TipDetails whose TipData is non-null.
     */
    @NonNull
    public final CustomTipView riderTip;
    @Nullable
    public final CrystalScratchCardBinding scratchCard;
    @Nullable
    public final CrystalV4SimilarRestaurantsBinding similarRestaurants;
    @Nullable
    public final CrystalV4TakeawayDetailsBinding takeawayDetails;
    /**
     * Receives the order status LiveData object itself rather than its value, plus the unboxed
     * status icon and the order summary helper.
     */
    @NonNull
    public final DataboundTimeLine timeline;
    @NonNull
    public final NitroZSeparator tipSeparator;
    // variables
    @Nullable
    private LinearLayoutManager mManager;
    @Nullable
    private LinearLayoutManager mCardManager;
    /**
     * Read only when the map's shrink listener fires. No view write in executeBindings depends on
     * it.
     */
    @Nullable
    private ShrinkMap mShrinkMap;
    @Nullable
    private RunnrDeliveryRating.DeliveryRatingListener mRatingCallback;
    @Nullable
    private ScratchView.OnScratchListener mScratchListener;
    @Nullable
    private AppRatingInteractor mAppRatingCallback;
    @Nullable
    private OrderSummaryHelper mOrderSummaryHelper;
    /**
     * Source of every LiveData this binding observes. Replacing it sets bit 0x40000000000, which
     * is part of every LiveData read mask, so every observable is re-read and re-registered on the
     * next pass.
     */
    @Nullable
    private CrystalV4ViewModel mViewModel;
    @Nullable
    private CrystalV4Activity.OrderReceivedCallback mOrderCallback;
    @Nullable
    private TriggerDeeplink mTriggerDeeplink;
    @Nullable
    private DeliveryRating.RatingListener mFoodRatingCallback;
    @Nullable
    private TipViewHolder.TipsClickListener mTipsClickListener;
    @Nullable
    private android.view.View.OnClickListener mTryAgainListener;
    @Nullable
    private RiderTip mRiderTipCallback;
    @Nullable
    private OpenChat mOpenChat;
    /**
     * Handed to takeawayDetails during binding, and also read directly from this field when the
     * map's directions button is tapped.
     */
    @Nullable
    private OpenDirections mDirectionButtonListener;
    @Nullable
    private RecyclerView.ItemDecoration mItemDecorator;
    @Nullable
    private MapTouchWrapper.OnDragListener mTouchCallback;
    // OnClickListeners
    @Nullable
    private final OnDirectionsButtonClickListener mCallback35;
    /**
     * Both listener objects are built once in the constructor. They are attached to the map view
     * only on a full-rebind pass (bit 0x20000000000000). They forward to this binding, which reads
     * the current callback fields at event time.
     */
    @Nullable
    private final OnShrinkListener mCallback34;
    // dirty flags
    private long mDirtyFlags = -1L;
    /**
     * mDirtyFlags holds one bit per observed object (local id n is bit 1 << n, for ids 0 to 34),
     * one bit per settable variable (bits 35 to 52) and bit 53 for a full rebind. Its top bits, 54
     * to 63, and all of mDirtyFlags_1 are filled only inside executeBindings, where they record
     * which side of each null or value test was taken. Both fields start at -1, but the
     * constructor's invalidateAll replaces them before any pass runs.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * Pulls every view and included binding out of the 27-slot array that mapBindings builds from
     * the root. It then wires up the listeners and schedules a full first pass.
     */
    public ActivityCrystalV4Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the number of local observable ids, 0 to 34, that onFieldChange dispatches on.
        super(bindingComponent, root, 35);
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.appRatingDetails = (CrystalV4AppRatingItemBinding) bindings[19];
        // setContainedBinding links each included binding to this one, so a rebind requested by
        // the include is routed through this binding.
        setContainedBinding(this.appRatingDetails);
        this.askIfDelivered = (CrystalV4AskItemBinding) bindings[11];
        setContainedBinding(this.askIfDelivered);
        this.barrier2 = (Barrier) bindings[26];
        this.cardsContainer = (CrystalV4CardsBinding) bindings[21];
        setContainedBinding(this.cardsContainer);
        this.chatDetails = (CrystalV4ChatItemBinding) bindings[18];
        setContainedBinding(this.chatDetails);
        this.foodRating = (CrystalV4FoodRatingBinding) bindings[15];
        setContainedBinding(this.foodRating);
        this.guideline4 = (Guideline) bindings[22];
        this.guideline5 = (Guideline) bindings[23];
        this.guideline6 = (Guideline) bindings[24];
        this.guideline7 = (Guideline) bindings[25];
        this.heading = (CrystalV4HeadingBinding) bindings[10];
        setContainedBinding(this.heading);
        this.imageMapSeparator = (NitroZSeparator) bindings[4];
        // Each expression-bound view has its binding marker tag cleared once mapBindings has
        // located it. Id-only views and includes are not touched.
        this.imageMapSeparator.setTag(null);
        this.imageView2 = (ImageView) bindings[2];
        this.imageView2.setTag(null);
        this.loyaltyDetails = (CrystalV4LoyaltyItemBinding) bindings[16];
        setContainedBinding(this.loyaltyDetails);
        this.mapFragmentContainer = (CrystalMapView) bindings[3];
        this.mapFragmentContainer.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noContentView = (NoContentView) bindings[8];
        this.noContentView.setTag(null);
        this.parentScroll = (NestedScrollView) bindings[0];
        this.parentScroll.setTag(null);
        this.progressBarParent = (View) bindings[9];
        this.riderDetails = (CrystalV4RiderInfoBinding) bindings[12];
        setContainedBinding(this.riderDetails);
        this.riderRating = (CrystalV4RiderRatingBinding) bindings[14];
        setContainedBinding(this.riderRating);
        this.riderTip = (CustomTipView) bindings[6];
        this.riderTip.setTag(null);
        this.scratchCard = (CrystalScratchCardBinding) bindings[17];
        setContainedBinding(this.scratchCard);
        this.similarRestaurants = (CrystalV4SimilarRestaurantsBinding) bindings[20];
        setContainedBinding(this.similarRestaurants);
        this.takeawayDetails = (CrystalV4TakeawayDetailsBinding) bindings[13];
        setContainedBinding(this.takeawayDetails);
        this.timeline = (DataboundTimeLine) bindings[5];
        this.timeline.setTag(null);
        this.tipSeparator = (NitroZSeparator) bindings[7];
        this.tipSeparator.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback35 = new android.databinding.generated.callback.OnDirectionsButtonClickListener(this, 2);
        // Source ids 2 and 1 come back as sourceId in the _internalCallback methods. The first
        // full pass attaches both objects to the map view.
        mCallback34 = new android.databinding.generated.callback.OnShrinkListener(this, 1);
        // Runs last, so the full pass it schedules finds both listener objects already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        heading.invalidateAll();
        askIfDelivered.invalidateAll();
        riderDetails.invalidateAll();
        takeawayDetails.invalidateAll();
        riderRating.invalidateAll();
        foodRating.invalidateAll();
        loyaltyDetails.invalidateAll();
        scratchCard.invalidateAll();
        chatDetails.invalidateAll();
        appRatingDetails.invalidateAll();
        similarRestaurants.invalidateAll();
        cardsContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Checks both masks under the lock and then asks each included binding in turn, returning true
     * at the first one that has pending work. The child checks run outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (heading.hasPendingBindings()) {
            return true;
        }
        if (askIfDelivered.hasPendingBindings()) {
            return true;
        }
        if (riderDetails.hasPendingBindings()) {
            return true;
        }
        if (takeawayDetails.hasPendingBindings()) {
            return true;
        }
        if (riderRating.hasPendingBindings()) {
            return true;
        }
        if (foodRating.hasPendingBindings()) {
            return true;
        }
        if (loyaltyDetails.hasPendingBindings()) {
            return true;
        }
        if (scratchCard.hasPendingBindings()) {
            return true;
        }
        if (chatDetails.hasPendingBindings()) {
            return true;
        }
        if (appRatingDetails.hasPendingBindings()) {
            return true;
        }
        if (similarRestaurants.hasPendingBindings()) {
            return true;
        }
        if (cardsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter. The cast throws ClassCastException for an object
     * of the wrong type, and an unknown id returns false without changing anything. Each setter
     * reports the same id back through notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (360 == variableId) {
            setManager((LinearLayoutManager) variable);
        }
        else if (101 == variableId) {
            setCardManager((LinearLayoutManager) variable);
        }
        else if (683 == variableId) {
            setShrinkMap((ShrinkMap) variable);
        }
        else if (501 == variableId) {
            setRatingCallback((RunnrDeliveryRating.DeliveryRatingListener) variable);
        }
        else if (580 == variableId) {
            setScratchListener((ScratchView.OnScratchListener) variable);
        }
        else if (25 == variableId) {
            setAppRatingCallback((AppRatingInteractor) variable);
        }
        else if (441 == variableId) {
            setOrderSummaryHelper((OrderSummaryHelper) variable);
        }
        else if (819 == variableId) {
            setViewModel((CrystalV4ViewModel) variable);
        }
        else if (437 == variableId) {
            setOrderCallback((CrystalV4Activity.OrderReceivedCallback) variable);
        }
        else if (794 == variableId) {
            setTriggerDeeplink((TriggerDeeplink) variable);
        }
        else if (247 == variableId) {
            setFoodRatingCallback((DeliveryRating.RatingListener) variable);
        }
        else if (765 == variableId) {
            setTipsClickListener((TipViewHolder.TipsClickListener) variable);
        }
        else if (795 == variableId) {
            setTryAgainListener((android.view.View.OnClickListener) variable);
        }
        else if (567 == variableId) {
            setRiderTipCallback((RiderTip) variable);
        }
        else if (435 == variableId) {
            setOpenChat((OpenChat) variable);
        }
        else if (179 == variableId) {
            setDirectionButtonListener((OpenDirections) variable);
        }
        else if (318 == variableId) {
            setItemDecorator((RecyclerView.ItemDecoration) variable);
        }
        else if (789 == variableId) {
            setTouchCallback((MapTouchWrapper.OnDragListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x800000000 (bit 35); executeBindings passes this manager only to
     * similarRestaurants.setManager. The field is written before the flag, so the pass that
     * requestRebind schedules reads the new value.
     */
    public void setManager(@Nullable LinearLayoutManager Manager) {
        this.mManager = Manager;
        synchronized(this) {
            mDirtyFlags |= 0x800000000L;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }
    @Nullable
    public LinearLayoutManager getManager() {
        return mManager;
    }
    /**
     * Sets bit 0x1000000000; only cardsContainer.setCardManager depends on it.
     */
    public void setCardManager(@Nullable LinearLayoutManager CardManager) {
        this.mCardManager = CardManager;
        synchronized(this) {
            mDirtyFlags |= 0x1000000000L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Nullable
    public LinearLayoutManager getCardManager() {
        return mCardManager;
    }
    /**
     * Sets bit 0x2000000000, which no write in executeBindings tests. The value is read only when
     * the map's shrink listener fires, so a new callback takes effect at the next event without
     * any view being rewritten.
     */
    public void setShrinkMap(@Nullable ShrinkMap ShrinkMap) {
        this.mShrinkMap = ShrinkMap;
        synchronized(this) {
            mDirtyFlags |= 0x2000000000L;
        }
        notifyPropertyChanged(683);
        super.requestRebind();
    }
    @Nullable
    public ShrinkMap getShrinkMap() {
        return mShrinkMap;
    }
    /**
     * Sets bit 0x4000000000; executeBindings forwards the listener to
     * riderRating.setRatingCallback.
     */
    public void setRatingCallback(@Nullable RunnrDeliveryRating.DeliveryRatingListener RatingCallback) {
        this.mRatingCallback = RatingCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4000000000L;
        }
        notifyPropertyChanged(501);
        super.requestRebind();
    }
    @Nullable
    public RunnrDeliveryRating.DeliveryRatingListener getRatingCallback() {
        return mRatingCallback;
    }
    /**
     * Sets bit 0x8000000000; executeBindings forwards the listener to
     * scratchCard.setOnScratchListener.
     */
    public void setScratchListener(@Nullable ScratchView.OnScratchListener ScratchListener) {
        this.mScratchListener = ScratchListener;
        synchronized(this) {
            mDirtyFlags |= 0x8000000000L;
        }
        notifyPropertyChanged(580);
        super.requestRebind();
    }
    @Nullable
    public ScratchView.OnScratchListener getScratchListener() {
        return mScratchListener;
    }
    /**
     * Sets bit 0x10000000000; executeBindings forwards the callback to
     * appRatingDetails.setCallback.
     */
    public void setAppRatingCallback(@Nullable AppRatingInteractor AppRatingCallback) {
        this.mAppRatingCallback = AppRatingCallback;
        synchronized(this) {
            mDirtyFlags |= 0x10000000000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Nullable
    public AppRatingInteractor getAppRatingCallback() {
        return mAppRatingCallback;
    }
    /**
     * Sets bit 0x20000000000; the same helper goes to both the heading binding and the timeline
     * view.
     */
    public void setOrderSummaryHelper(@Nullable OrderSummaryHelper OrderSummaryHelper) {
        this.mOrderSummaryHelper = OrderSummaryHelper;
        synchronized(this) {
            mDirtyFlags |= 0x20000000000L;
        }
        notifyPropertyChanged(441);
        super.requestRebind();
    }
    @Nullable
    public OrderSummaryHelper getOrderSummaryHelper() {
        return mOrderSummaryHelper;
    }
    /**
     * Sets bit 0x40000000000, which is in every LiveData read mask. A new view model therefore
     * makes the next pass re-read every LiveData and move each observer registration to the new
     * objects. With null, every registration is dropped, every value reads as null, and the
     * sections driven by LiveData are all hidden.
     */
    public void setViewModel(@Nullable CrystalV4ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000000000L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }
    @Nullable
    public CrystalV4ViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Sets bit 0x80000000000; executeBindings forwards the callback to
     * askIfDelivered.setOrderCallback.
     */
    public void setOrderCallback(@Nullable CrystalV4Activity.OrderReceivedCallback OrderCallback) {
        this.mOrderCallback = OrderCallback;
        synchronized(this) {
            mDirtyFlags |= 0x80000000000L;
        }
        notifyPropertyChanged(437);
        super.requestRebind();
    }
    @Nullable
    public CrystalV4Activity.OrderReceivedCallback getOrderCallback() {
        return mOrderCallback;
    }
    /**
     * Sets bit 0x100000000000; the same object becomes the callback of both the heading and the
     * loyalty item.
     */
    public void setTriggerDeeplink(@Nullable TriggerDeeplink TriggerDeeplink) {
        this.mTriggerDeeplink = TriggerDeeplink;
        synchronized(this) {
            mDirtyFlags |= 0x100000000000L;
        }
        notifyPropertyChanged(794);
        super.requestRebind();
    }
    @Nullable
    public TriggerDeeplink getTriggerDeeplink() {
        return mTriggerDeeplink;
    }
    /**
     * Sets bit 0x200000000000; executeBindings forwards the listener to
     * foodRating.setRatingCallback.
     */
    public void setFoodRatingCallback(@Nullable DeliveryRating.RatingListener FoodRatingCallback) {
        this.mFoodRatingCallback = FoodRatingCallback;
        synchronized(this) {
            mDirtyFlags |= 0x200000000000L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }
    @Nullable
    public DeliveryRating.RatingListener getFoodRatingCallback() {
        return mFoodRatingCallback;
    }
    /**
     * Sets bit 0x400000000000; executeBindings forwards the listener to
     * riderTip.setTipsClickListener.
     */
    public void setTipsClickListener(@Nullable TipViewHolder.TipsClickListener TipsClickListener) {
        this.mTipsClickListener = TipsClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400000000000L;
        }
        notifyPropertyChanged(765);
        super.requestRebind();
    }
    @Nullable
    public TipViewHolder.TipsClickListener getTipsClickListener() {
        return mTipsClickListener;
    }
    /**
     * Sets bit 0x800000000000; executeBindings uses it as noContentView's refresh listener.
     */
    public void setTryAgainListener(@Nullable android.view.View.OnClickListener TryAgainListener) {
        this.mTryAgainListener = TryAgainListener;
        synchronized(this) {
            mDirtyFlags |= 0x800000000000L;
        }
        notifyPropertyChanged(795);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getTryAgainListener() {
        return mTryAgainListener;
    }
    /**
     * Sets bit 0x1000000000000; the object is shared by heading (as its phone callback),
     * riderDetails and takeawayDetails.
     */
    public void setRiderTipCallback(@Nullable RiderTip RiderTipCallback) {
        this.mRiderTipCallback = RiderTipCallback;
        synchronized(this) {
            mDirtyFlags |= 0x1000000000000L;
        }
        notifyPropertyChanged(567);
        super.requestRebind();
    }
    @Nullable
    public RiderTip getRiderTipCallback() {
        return mRiderTipCallback;
    }
    /**
     * Sets bit 0x2000000000000; executeBindings forwards the object to chatDetails.setCallback.
     */
    public void setOpenChat(@Nullable OpenChat OpenChat) {
        this.mOpenChat = OpenChat;
        synchronized(this) {
            mDirtyFlags |= 0x2000000000000L;
        }
        notifyPropertyChanged(435);
        super.requestRebind();
    }
    @Nullable
    public OpenChat getOpenChat() {
        return mOpenChat;
    }
    /**
     * Sets bit 0x4000000000000, which rebinds only takeawayDetails.setCallback. The
     * directions-button handler reads the field directly at tap time.
     */
    public void setDirectionButtonListener(@Nullable OpenDirections DirectionButtonListener) {
        this.mDirectionButtonListener = DirectionButtonListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000000000000L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Nullable
    public OpenDirections getDirectionButtonListener() {
        return mDirectionButtonListener;
    }
    /**
     * Sets bit 0x8000000000000; the same decoration instance goes to both the cards list and the
     * similar-restaurants list.
     */
    public void setItemDecorator(@Nullable RecyclerView.ItemDecoration ItemDecorator) {
        this.mItemDecorator = ItemDecorator;
        synchronized(this) {
            mDirtyFlags |= 0x8000000000000L;
        }
        notifyPropertyChanged(318);
        super.requestRebind();
    }
    @Nullable
    public RecyclerView.ItemDecoration getItemDecorator() {
        return mItemDecorator;
    }
    /**
     * Sets bit 0x10000000000000 (bit 52, the last variable bit); executeBindings forwards the
     * listener to mapFragmentContainer.addCallback.
     */
    public void setTouchCallback(@Nullable MapTouchWrapper.OnDragListener TouchCallback) {
        this.mTouchCallback = TouchCallback;
        synchronized(this) {
            mDirtyFlags |= 0x10000000000000L;
        }
        notifyPropertyChanged(789);
        super.requestRebind();
    }
    @Nullable
    public MapTouchWrapper.OnDragListener getTouchCallback() {
        return mTouchCallback;
    }

    /**
     * Passes the owner to this binding and to all twelve included ones. LiveData used in binding
     * expressions, here and in the includes, is only observed once an owner has been set.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        heading.setLifecycleOwner(lifecycleOwner);
        askIfDelivered.setLifecycleOwner(lifecycleOwner);
        riderDetails.setLifecycleOwner(lifecycleOwner);
        takeawayDetails.setLifecycleOwner(lifecycleOwner);
        riderRating.setLifecycleOwner(lifecycleOwner);
        foodRating.setLifecycleOwner(lifecycleOwner);
        loyaltyDetails.setLifecycleOwner(lifecycleOwner);
        scratchCard.setLifecycleOwner(lifecycleOwner);
        chatDetails.setLifecycleOwner(lifecycleOwner);
        appRatingDetails.setLifecycleOwner(lifecycleOwner);
        similarRestaurants.setLifecycleOwner(lifecycleOwner);
        cardsContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local id to its handler, and each handler sets bit 1 << localFieldId. For example, id
     * 4 (loading state) sets 0x10 and id 34 (cards) sets 0x400000000. The ids have to match the
     * first argument of the updateLiveDataRegistration calls in executeBindings. Returning true
     * makes the base class request a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeading((CrystalV4HeadingBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoyaltyDetailsObservable((LiveData<LoyaltyDetails>) object, fieldId);
            case 2 :
                return onChangeCardsContainer((CrystalV4CardsBinding) object, fieldId);
            case 3 :
                return onChangeViewModelAskIfDelivered((LiveData<AskIfDelivered>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingState((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelSimilarRestaurantsDetails((LiveData<SimilarRestaurantsDetails>) object, fieldId);
            case 6 :
                return onChangeAskIfDelivered((CrystalV4AskItemBinding) object, fieldId);
            case 7 :
                return onChangeViewModelDeliveryDetailsObservable((LiveData<DeliveryDetails>) object, fieldId);
            case 8 :
                return onChangeViewModelMapCustomerDetailsObservable((LiveData<MapCustomerDetails>) object, fieldId);
            case 9 :
                return onChangeTakeawayDetails((CrystalV4TakeawayDetailsBinding) object, fieldId);
            case 10 :
                return onChangeViewModelOrderDetailsObservable((LiveData<OrderDetails>) object, fieldId);
            case 11 :
                return onChangeViewModelAppRatingDetails((LiveData<AppRatingDetails>) object, fieldId);
            case 12 :
                return onChangeViewModelMapRestaurantDetailsObservable((LiveData<MapRestaurantDetails>) object, fieldId);
            case 13 :
                return onChangeViewModelTakeawayDetailsObservable((LiveData<TakeawayDetails>) object, fieldId);
            case 14 :
                return onChangeRiderDetails((CrystalV4RiderInfoBinding) object, fieldId);
            case 15 :
                return onChangeLoyaltyDetails((CrystalV4LoyaltyItemBinding) object, fieldId);
            case 16 :
                return onChangeSimilarRestaurants((CrystalV4SimilarRestaurantsBinding) object, fieldId);
            case 17 :
                return onChangeViewModelFoodRatingDetailsObservable((LiveData<FoodRatingDetails>) object, fieldId);
            case 18 :
                return onChangeScratchCard((CrystalScratchCardBinding) object, fieldId);
            case 19 :
                return onChangeFoodRating((CrystalV4FoodRatingBinding) object, fieldId);
            case 20 :
                return onChangeViewModelScratchCardDetailsObservable((LiveData<ScratchCardDetails>) object, fieldId);
            case 21 :
                return onChangeViewModelMapVisibility((LiveData<MapVisibility>) object, fieldId);
            case 22 :
                return onChangeViewModelGetNoContentViewType((MutableLiveData<Integer>) object, fieldId);
            case 23 :
                return onChangeChatDetails((CrystalV4ChatItemBinding) object, fieldId);
            case 24 :
                return onChangeViewModelChatSupportDetailsObservable((LiveData<ChatSupportDetails>) object, fieldId);
            case 25 :
                return onChangeViewModelMapPathDetailsObservable((LiveData<PathDetails>) object, fieldId);
            case 26 :
                return onChangeViewModelOrderStatusDetailsObservable((LiveData<OrderStatusDetails>) object, fieldId);
            case 27 :
                return onChangeViewModelDirectionsButton((LiveData<DirectionsButton>) object, fieldId);
            case 28 :
                return onChangeAppRatingDetails((CrystalV4AppRatingItemBinding) object, fieldId);
            case 29 :
                return onChangeViewModelMapRiderDetailsObservable((LiveData<MapRiderDetails>) object, fieldId);
            case 30 :
                return onChangeViewModelTipDetailsObservable((LiveData<TipDetails>) object, fieldId);
            case 31 :
                return onChangeRiderRating((CrystalV4RiderRatingBinding) object, fieldId);
            case 32 :
                return onChangeViewModelMiscDetailsObservable((LiveData<OrderMiscDetails>) object, fieldId);
            case 33 :
                return onChangeViewModelDeliveryRatingDetailsObservable((LiveData<DeliveryRatingDetails>) object, fieldId);
            case 34 :
                return onChangeViewModelCards((LiveData<Cards>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole object, sets the bit. Any other field id returns
     * false, and no rebind follows.
     */
    private boolean onChangeHeading(CrystalV4HeadingBinding HeadingBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData notifications arrive as field id 0, so every new value sets bit 0x2, which the
     * loyalty read mask in executeBindings tests.
     */
    private boolean onChangeViewModelLoyaltyDetailsObservable(LiveData<LoyaltyDetails> ViewModelLoyaltyDetailsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardsContainer(CrystalV4CardsBinding CardsContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAskIfDelivered(LiveData<AskIfDelivered> ViewModelAskIfDelivered, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads the loading state, which rewrites the heading, noContentView and progress
     * container visibilities together.
     */
    private boolean onChangeViewModelLoadingState(MutableLiveData<Integer> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSimilarRestaurantsDetails(LiveData<SimilarRestaurantsDetails> ViewModelSimilarRestaurantsDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAskIfDelivered(CrystalV4AskItemBinding AskIfDelivered, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeliveryDetailsObservable(LiveData<DeliveryDetails> ViewModelDeliveryDetailsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapCustomerDetailsObservable(LiveData<MapCustomerDetails> ViewModelMapCustomerDetailsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTakeawayDetails(CrystalV4TakeawayDetailsBinding TakeawayDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderDetailsObservable(LiveData<OrderDetails> ViewModelOrderDetailsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppRatingDetails(LiveData<AppRatingDetails> ViewModelAppRatingDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapRestaurantDetailsObservable(LiveData<MapRestaurantDetails> ViewModelMapRestaurantDetailsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTakeawayDetailsObservable(LiveData<TakeawayDetails> ViewModelTakeawayDetailsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRiderDetails(CrystalV4RiderInfoBinding RiderDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoyaltyDetails(CrystalV4LoyaltyItemBinding LoyaltyDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSimilarRestaurants(CrystalV4SimilarRestaurantsBinding SimilarRestaurants, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFoodRatingDetailsObservable(LiveData<FoodRatingDetails> ViewModelFoodRatingDetailsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScratchCard(CrystalScratchCardBinding ScratchCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFoodRating(CrystalV4FoodRatingBinding FoodRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScratchCardDetailsObservable(LiveData<ScratchCardDetails> ViewModelScratchCardDetailsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 appears in the misc, order-status, map-container and separator masks, because
     * map visibility only matters through the logistics branch.
     */
    private boolean onChangeViewModelMapVisibility(LiveData<MapVisibility> ViewModelMapVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 re-reads the no-content type that is passed to
     * noContentView.setNoContentViewType.
     */
    private boolean onChangeViewModelGetNoContentViewType(MutableLiveData<Integer> ViewModelGetNoContentViewType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatDetails(CrystalV4ChatItemBinding ChatDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatSupportDetailsObservable(LiveData<ChatSupportDetails> ViewModelChatSupportDetailsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapPathDetailsObservable(LiveData<PathDetails> ViewModelMapPathDetailsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 rebuilds the timeline and re-evaluates the image-map separator.
     */
    private boolean onChangeViewModelOrderStatusDetailsObservable(LiveData<OrderStatusDetails> ViewModelOrderStatusDetailsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDirectionsButton(LiveData<DirectionsButton> ViewModelDirectionsButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppRatingDetails(CrystalV4AppRatingItemBinding AppRatingDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapRiderDetailsObservable(LiveData<MapRiderDetails> ViewModelMapRiderDetailsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000000 rewrites the tip view, its data and the tip separator.
     */
    private boolean onChangeViewModelTipDetailsObservable(LiveData<TipDetails> ViewModelTipDetailsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRiderRating(CrystalV4RiderRatingBinding RiderRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000000 has the widest reach. It drives the header image, the chat item's misc
     * details, the heading's logistics flag, the map's user location and shrink state, the map
     * container and the separator.
     */
    private boolean onChangeViewModelMiscDetailsObservable(LiveData<OrderMiscDetails> ViewModelMiscDetailsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeliveryRatingDetailsObservable(LiveData<DeliveryRatingDetails> ViewModelDeliveryRatingDetailsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000000 re-reads the Cards value and the cards container's visibility.
     */
    private boolean onChangeViewModelCards(LiveData<Cards> ViewModelCards, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass in three stages. First it reads each LiveData whose mask bits are set,
     * registering its observer and recording value-dependent choice bits. Next it resolves the
     * combined map, image and separator rules. Last it writes to views only where the matching
     * mask is set, then runs pending bindings on every included layout.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_1;
        // Taking and zeroing both masks in one locked step means a change that arrives during the
        // pass sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Each variable is copied once, so the whole pass works from one consistent set even if a
        // setter runs meanwhile.
        LinearLayoutManager manager = mManager;
        LinearLayoutManager cardManager = mCardManager;
        ShrinkMap shrinkMap = mShrinkMap;
        RunnrDeliveryRating.DeliveryRatingListener ratingCallback = mRatingCallback;
        ScratchView.OnScratchListener scratchListener = mScratchListener;
        AppRatingInteractor appRatingCallback = mAppRatingCallback;
        OrderSummaryHelper orderSummaryHelper = mOrderSummaryHelper;
        CrystalV4ViewModel viewModel = mViewModel;
        CrystalV4Activity.OrderReceivedCallback orderCallback = mOrderCallback;
        TriggerDeeplink triggerDeeplink = mTriggerDeeplink;
        DeliveryRating.RatingListener foodRatingCallback = mFoodRatingCallback;
        TipViewHolder.TipsClickListener tipsClickListener = mTipsClickListener;
        android.view.View.OnClickListener tryAgainListener = mTryAgainListener;
        RiderTip riderTipCallback = mRiderTipCallback;
        OpenChat openChat = mOpenChat;
        OpenDirections directionButtonListener = mDirectionButtonListener;
        RecyclerView.ItemDecoration itemDecorator = mItemDecorator;
        MapTouchWrapper.OnDragListener touchCallback = mTouchCallback;
        // Stays null. It is the fallback when MapVisibility is null, so safeUnbox turns it into
        // false and the map counts as not to be shown.
        Boolean defaultShouldShowMap = null;
        OrderStatusDetails orderStatusDetails;
        AskIfDelivered askIfDeliveredValue;
        AppRatingDetails appRatingDetailsValue;
        Cards cardsValue;
        Integer orderStatusIcon;
        ScratchCardViewModel scratchCardViewModel;
        JokerRestaurantsAdapter similarRestaurantsAdapter;
        ChatSupportDetails chatSupportDetails;
        String miscDetailsImage;
        FoodRatingDetails foodRatingDetails;
        OrderDetails orderDetails;
        LoyaltyDetails loyaltyDetailsValue;
        MapCustomerDetails mapCustomerDetails;
        PathDetails mapPathDetails;
        DirectionsButton directionsButtonValue;
        MapRiderDetails mapRiderDetails;
        DeliveryDetails deliveryDetails;
        DeliveryRatingDetails deliveryRatingDetails;
        TipData tipData;
        SimilarRestaurantsDetails similarRestaurantsDetailsValue;
        TakeawayDetails takeawayDetailsValue;
        LiveData<OrderStatusDetails> orderStatusDetailsObservable;
        int appRatingVisibility;
        int cardsVisibility;
        int askIfDeliveredVisibility;
        boolean hasOrderStatus;
        boolean hasMiscDetails;
        int mapHeight;
        int chatVisibility;
        int foodRatingVisibility;
        int headingVisibility;
        int noContentVisibility;
        int progressVisibility;
        int loyaltyVisibility;
        int noContentViewType;
        int riderDetailsVisibility;
        int riderRatingVisibility;
        int scratchCardVisibility;
        int similarRestaurantsVisibility;
        int takeawayVisibility;
        int timelineVisibility;
        int imageHeight;
        CardsAdapter cardsAdapter;
        int orderStatusIconValue;
        boolean logistics;
        int tipVisibility;
        MapRestaurantDetails mapRestaurantDetails;
        OrderMiscDetails miscDetails;
        LiveData<OrderMiscDetails> miscDetailsObservable;

        // This mask joins the full-rebind bit, the view-model bit and every LiveData bit from 0x2
        // to 0x400000000, leaving out the included-binding bits. When none of these is set, the
        // else branch gives every derived value a default, and none of the writes below uses those
        // defaults.
        if ((dirtyFlags & 0x2004076f723dbaL) != 0) {

                // read viewModel.loyaltyDetailsObservable
                long loyaltyDirty = dirtyFlags & 0x20040000000002L;
                // Re-read when the view model, the loyalty LiveData or a full rebind is pending.
                // updateLiveDataRegistration(1, ...) moves the observer for local id 1 to the
                // current object, or drops it when the view model is null.
                if (loyaltyDirty != 0) {
                        LiveData<LoyaltyDetails> loyaltyDetailsObservable;
                        if (viewModel != null) {
                            loyaltyDetailsObservable = viewModel.getLoyaltyDetailsObservable();
                        } else {
                            loyaltyDetailsObservable = null;
                        }
                        updateLiveDataRegistration(1, loyaltyDetailsObservable);
                        if (loyaltyDetailsObservable != null) {
                            loyaltyDetailsValue = loyaltyDetailsObservable.getValue();
                        } else {
                            loyaltyDetailsValue = null;
                        }
                        boolean hasLoyaltyDetails = loyaltyDetailsValue != null;
                        if (loyaltyDirty != 0) {
                            if (hasLoyaltyDetails) {
                                    dirtyFlags_1 |= 0x8000000L;
                            }
                            else {
                                    dirtyFlags_1 |= 0x4000000L;
                            }
                        }
                        // The choice bits 0x8000000 and 0x4000000 only record the branch taken.
                        // The visibility itself follows the null test: a value shows the loyalty
                        // item, and null hides it with GONE.
                        loyaltyVisibility = hasLoyaltyDetails ? View.VISIBLE : View.GONE;
                } else {
                        loyaltyDetailsValue = null;
                        // 0 equals View.VISIBLE, but it is never applied, because the loyalty
                        // write further down is guarded by the same mask as this branch.
                        loyaltyVisibility = 0;
                }

                // read viewModel.askIfDelivered
                long askIfDeliveredDirty = dirtyFlags & 0x20040000000008L;
                // Same pattern with local id 3 and choice bits 0x80000 and 0x40000; a null value
                // hides the ask-if-delivered item.
                if (askIfDeliveredDirty != 0) {
                        LiveData<AskIfDelivered> askIfDeliveredObservable;
                        if (viewModel != null) {
                            askIfDeliveredObservable = viewModel.getAskIfDelivered();
                        } else {
                            askIfDeliveredObservable = null;
                        }
                        updateLiveDataRegistration(3, askIfDeliveredObservable);
                        if (askIfDeliveredObservable != null) {
                            askIfDeliveredValue = askIfDeliveredObservable.getValue();
                        } else {
                            askIfDeliveredValue = null;
                        }
                        boolean hasAskIfDelivered = askIfDeliveredValue != null;
                        if (askIfDeliveredDirty != 0) {
                            if (hasAskIfDelivered) {
                                    dirtyFlags_1 |= 0x80000L;
                            }
                            else {
                                    dirtyFlags_1 |= 0x40000L;
                            }
                        }
                        askIfDeliveredVisibility = hasAskIfDelivered ? View.VISIBLE : View.GONE;
                } else {
                        askIfDeliveredValue = null;
                        askIfDeliveredVisibility = 0;
                }

                // read viewModel.loadingState
                long loadingDirty = dirtyFlags & 0x20040000000010L;
                if (loadingDirty != 0) {
                        MutableLiveData<Integer> loadingState;
                        if (viewModel != null) {
                            loadingState = viewModel.getLoadingState();
                        } else {
                            loadingState = null;
                        }
                        updateLiveDataRegistration(4, loadingState);
                        // safeUnbox turns a missing LiveData or a null value into 0.
                        int loadingStateValue = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
                        // At most one of the three views can be visible. State 1 shows the
                        // progress container, 2 shows the heading and 3 shows the no-content view;
                        // any other value, including the 0 from null, hides all three. For
                        // example, state 2 gives headingVisibility VISIBLE and the other two GONE.
                        boolean isLoadingState3 = loadingStateValue == 3;
                        boolean isLoadingState1 = loadingStateValue == 1;
                        boolean isLoadingState2 = loadingStateValue == 2;
                        if (loadingDirty != 0) {
                            if (isLoadingState3) {
                                    dirtyFlags_1 |= 0x800L;
                            }
                            else {
                                    dirtyFlags_1 |= 0x400L;
                            }
                        }
                        if (loadingDirty != 0) {
                            if (isLoadingState1) {
                                    dirtyFlags |= 0x8000000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000000000000L;
                            }
                        }
                        if ((dirtyFlags & 0x20040000000010L) != 0) {
                            if (isLoadingState2) {
                                    dirtyFlags_1 |= 0x200L;
                            }
                            else {
                                    dirtyFlags_1 |= 0x100L;
                            }
                        }
                        noContentVisibility = isLoadingState3 ? View.VISIBLE : View.GONE;
                        progressVisibility = isLoadingState1 ? View.VISIBLE : View.GONE;
                        headingVisibility = isLoadingState2 ? View.VISIBLE : View.GONE;
                } else {
                        headingVisibility = 0;
                        noContentVisibility = 0;
                        progressVisibility = 0;
                }

                // read viewModel.similarRestaurantsDetails
                long similarRestaurantsDirty = dirtyFlags & 0x20040000000020L;
                // Same pattern with local id 5; bits 0x800000000 and 0x400000000 record whether
                // the similar-restaurants value was present.
                if (similarRestaurantsDirty != 0) {
                        LiveData<SimilarRestaurantsDetails> similarRestaurantsDetails;
                        if (viewModel != null) {
                            similarRestaurantsDetails = viewModel.getSimilarRestaurantsDetails();
                        } else {
                            similarRestaurantsDetails = null;
                        }
                        updateLiveDataRegistration(5, similarRestaurantsDetails);
                        if (similarRestaurantsDetails != null) {
                            similarRestaurantsDetailsValue = similarRestaurantsDetails.getValue();
                        } else {
                            similarRestaurantsDetailsValue = null;
                        }
                        boolean hasSimilarRestaurants = similarRestaurantsDetailsValue != null;
                        if (similarRestaurantsDirty != 0) {
                            if (hasSimilarRestaurants) {
                                    dirtyFlags_1 |= 0x800000000L;
                            }
                            else {
                                    dirtyFlags_1 |= 0x400000000L;
                            }
                        }
                        similarRestaurantsVisibility = hasSimilarRestaurants ? View.VISIBLE : View.GONE;
                } else {
                        similarRestaurantsDetailsValue = null;
                        similarRestaurantsVisibility = 0;
                }

                // read viewModel.deliveryDetailsObservable
                long deliveryDirty = dirtyFlags & 0x20040000000080L;
                // The delivery details drive the rider-info item: the value is bound as its view
                // model, and null hides the item.
                if (deliveryDirty != 0) {
                        LiveData<DeliveryDetails> deliveryDetailsObservable;
                        if (viewModel != null) {
                            deliveryDetailsObservable = viewModel.getDeliveryDetailsObservable();
                        } else {
                            deliveryDetailsObservable = null;
                        }
                        updateLiveDataRegistration(7, deliveryDetailsObservable);
                        if (deliveryDetailsObservable != null) {
                            deliveryDetails = deliveryDetailsObservable.getValue();
                        } else {
                            deliveryDetails = null;
                        }
                        boolean hasDeliveryDetails = deliveryDetails != null;
                        if (deliveryDirty != 0) {
                            if (hasDeliveryDetails) {
                                    dirtyFlags_1 |= 0x800000L;
                            }
                            else {
                                    dirtyFlags_1 |= 0x400000L;
                            }
                        }
                        riderDetailsVisibility = hasDeliveryDetails ? View.VISIBLE : View.GONE;
                } else {
                        deliveryDetails = null;
                        riderDetailsVisibility = 0;
                }

                // read viewModel.mapCustomerDetailsObservable
                if ((dirtyFlags & 0x20040000000100L) != 0) {
                        // Map customer details have no visibility of their own. The value, null
                        // included, is only passed to mapFragmentContainer.updateCustomer.
                        LiveData<MapCustomerDetails> mapCustomerDetailsObservable;
                        if (viewModel != null) {
                            mapCustomerDetailsObservable = viewModel.getMapCustomerDetailsObservable();
                        } else {
                            mapCustomerDetailsObservable = null;
                        }
                        updateLiveDataRegistration(8, mapCustomerDetailsObservable);
                        if (mapCustomerDetailsObservable != null) {
                            mapCustomerDetails = mapCustomerDetailsObservable.getValue();
                        } else {
                            mapCustomerDetails = null;
                        }
                } else {
                        mapCustomerDetails = null;
                }

                // read values that depend on the view model only
                if ((dirtyFlags & 0x20040000000000L) != 0 && viewModel != null) {
                        // These getters return plain values rather than LiveData, so they are read
                        // only on a full rebind or for a new view model. With a null view model
                        // they fall back to null adapters and zero heights, and those fallbacks
                        // are still applied below.
                        scratchCardViewModel = viewModel.getScratchCardViewModel();
                        mapHeight = viewModel.getMapHeight();
                        imageHeight = viewModel.getImageHeight();
                        cardsAdapter = viewModel.getCardsAdapter();
                        similarRestaurantsAdapter = viewModel.getSimilarRestaurantsAdapter();
                } else {
                        scratchCardViewModel = null;
                        cardsAdapter = null;
                        similarRestaurantsAdapter = null;
                        mapHeight = 0;
                        imageHeight = 0;
                }

                // read viewModel.orderDetailsObservable
                if ((dirtyFlags & 0x20040000000400L) != 0) {
                        // Order details are passed to the heading binding as they are, with no
                        // visibility rule.
                        LiveData<OrderDetails> orderDetailsObservable;
                        if (viewModel != null) {
                            orderDetailsObservable = viewModel.getOrderDetailsObservable();
                        } else {
                            orderDetailsObservable = null;
                        }
                        updateLiveDataRegistration(10, orderDetailsObservable);
                        if (orderDetailsObservable != null) {
                            orderDetails = orderDetailsObservable.getValue();
                        } else {
                            orderDetails = null;
                        }
                } else {
                        orderDetails = null;
                }

                // read viewModel.appRatingDetails
                long appRatingDirty = dirtyFlags & 0x20040000000800L;
                // Same pattern with local id 11; a null value hides the app-rating item, and bits
                // 0x20 and 0x10 record the branch.
                if (appRatingDirty != 0) {
                        LiveData<AppRatingDetails> appRatingDetailsObservable;
                        if (viewModel != null) {
                            appRatingDetailsObservable = viewModel.getAppRatingDetails();
                        } else {
                            appRatingDetailsObservable = null;
                        }
                        updateLiveDataRegistration(11, appRatingDetailsObservable);
                        if (appRatingDetailsObservable != null) {
                            appRatingDetailsValue = appRatingDetailsObservable.getValue();
                        } else {
                            appRatingDetailsValue = null;
                        }
                        boolean hasAppRatingDetails = appRatingDetailsValue != null;
                        if (appRatingDirty != 0) {
                            if (hasAppRatingDetails) {
                                    dirtyFlags_1 |= 0x20L;
                            }
                            else {
                                    dirtyFlags_1 |= 0x10L;
                            }
                        }
                        appRatingVisibility = hasAppRatingDetails ? View.VISIBLE : View.GONE;
                } else {
                        appRatingDetailsValue = null;
                        appRatingVisibility = 0;
                }

                // read viewModel.mapRestaurantDetailsObservable
                if ((dirtyFlags & 0x20040000001000L) != 0) {
                        // Shared by the map (updateRestaurant) and takeawayDetails
                        // (setMapRestaurant). The directions-button handler reads this same
                        // LiveData's value again at tap time.
                        LiveData<MapRestaurantDetails> mapRestaurantDetailsObservable;
                        if (viewModel != null) {
                            mapRestaurantDetailsObservable = viewModel.getMapRestaurantDetailsObservable();
                        } else {
                            mapRestaurantDetailsObservable = null;
                        }
                        updateLiveDataRegistration(12, mapRestaurantDetailsObservable);
                        if (mapRestaurantDetailsObservable != null) {
                            mapRestaurantDetails = mapRestaurantDetailsObservable.getValue();
                        } else {
                            mapRestaurantDetails = null;
                        }
                } else {
                        mapRestaurantDetails = null;
                }

                // read viewModel.takeawayDetailsObservable
                long takeawayDirty = dirtyFlags & 0x20040000002000L;
                // Same pattern with local id 13; a null value hides the takeaway item.
                if (takeawayDirty != 0) {
                        LiveData<TakeawayDetails> takeawayDetailsObservable;
                        if (viewModel != null) {
                            takeawayDetailsObservable = viewModel.getTakeawayDetailsObservable();
                        } else {
                            takeawayDetailsObservable = null;
                        }
                        updateLiveDataRegistration(13, takeawayDetailsObservable);
                        if (takeawayDetailsObservable != null) {
                            takeawayDetailsValue = takeawayDetailsObservable.getValue();
                        } else {
                            takeawayDetailsValue = null;
                        }
                        boolean hasTakeawayDetails = takeawayDetailsValue != null;
                        if (takeawayDirty != 0) {
                            if (hasTakeawayDetails) {
                                    dirtyFlags_1 |= 0x8000L;
                            }
                            else {
                                    dirtyFlags_1 |= 0x4000L;
                            }
                        }
                        takeawayVisibility = hasTakeawayDetails ? View.VISIBLE : View.GONE;
                } else {
                        takeawayDetailsValue = null;
                        takeawayVisibility = 0;
                }

                // read viewModel.foodRatingDetailsObservable
                long foodRatingDirty = dirtyFlags & 0x20040000020000L;
                // Same pattern with local id 17, except that its choice bits, 0x200000000000000
                // and 0x100000000000000, go into mDirtyFlags instead of mDirtyFlags_1.
                if (foodRatingDirty != 0) {
                        LiveData<FoodRatingDetails> foodRatingDetailsObservable;
                        if (viewModel != null) {
                            foodRatingDetailsObservable = viewModel.getFoodRatingDetailsObservable();
                        } else {
                            foodRatingDetailsObservable = null;
                        }
                        updateLiveDataRegistration(17, foodRatingDetailsObservable);
                        if (foodRatingDetailsObservable != null) {
                            foodRatingDetails = foodRatingDetailsObservable.getValue();
                        } else {
                            foodRatingDetails = null;
                        }
                        boolean hasFoodRatingDetails = foodRatingDetails != null;
                        if (foodRatingDirty != 0) {
                            if (hasFoodRatingDetails) {
                                    dirtyFlags |= 0x200000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000000000000L;
                            }
                        }
                        foodRatingVisibility = hasFoodRatingDetails ? View.VISIBLE : View.GONE;
                } else {
                        foodRatingDetails = null;
                        foodRatingVisibility = 0;
                }

                // read viewModel.scratchCardDetailsObservable
                long scratchCardDirty = dirtyFlags & 0x20040000100000L;
                // Only presence matters here: the scratch card item gets its visibility from this
                // value, while its view model comes from viewModel.getScratchCardViewModel().
                if (scratchCardDirty != 0) {
                        LiveData<ScratchCardDetails> scratchCardDetailsObservable;
                        if (viewModel != null) {
                            scratchCardDetailsObservable = viewModel.getScratchCardDetailsObservable();
                        } else {
                            scratchCardDetailsObservable = null;
                        }
                        updateLiveDataRegistration(20, scratchCardDetailsObservable);
                        boolean hasScratchCardDetails = (scratchCardDetailsObservable != null ? scratchCardDetailsObservable.getValue() : null) != null;
                        if (scratchCardDirty != 0) {
                            if (hasScratchCardDetails) {
                                    dirtyFlags |= 0x2000000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000000000000L;
                            }
                        }
                        scratchCardVisibility = hasScratchCardDetails ? View.VISIBLE : View.GONE;
                } else {
                        scratchCardVisibility = 0;
                }

                // read viewModel.noContentViewType
                if ((dirtyFlags & 0x20040000400000L) != 0) {
                        // A null value unboxes to 0, and that 0 is still passed to
                        // setNoContentViewType.
                        MutableLiveData<Integer> noContentViewTypeObservable;
                        if (viewModel != null) {
                            noContentViewTypeObservable = viewModel.getNoContentViewType();
                        } else {
                            noContentViewTypeObservable = null;
                        }
                        updateLiveDataRegistration(22, noContentViewTypeObservable);
                        noContentViewType = ViewDataBinding.safeUnbox(noContentViewTypeObservable != null ? noContentViewTypeObservable.getValue() : null);
                } else {
                        noContentViewType = 0;
                }

                // read viewModel.chatSupportDetailsObservable
                long chatDirty = dirtyFlags & 0x20040001000000L;
                // Same pattern with local id 24; the chat value is bound to the chat item, and
                // null hides it.
                if (chatDirty != 0) {
                        LiveData<ChatSupportDetails> chatSupportDetailsObservable;
                        if (viewModel != null) {
                            chatSupportDetailsObservable = viewModel.getChatSupportDetailsObservable();
                        } else {
                            chatSupportDetailsObservable = null;
                        }
                        updateLiveDataRegistration(24, chatSupportDetailsObservable);
                        if (chatSupportDetailsObservable != null) {
                            chatSupportDetails = chatSupportDetailsObservable.getValue();
                        } else {
                            chatSupportDetails = null;
                        }
                        boolean hasChatSupportDetails = chatSupportDetails != null;
                        if (chatDirty != 0) {
                            if (hasChatSupportDetails) {
                                    dirtyFlags_1 |= 0x2L;
                            }
                            else {
                                    dirtyFlags_1 |= 0x1L;
                            }
                        }
                        chatVisibility = hasChatSupportDetails ? View.VISIBLE : View.GONE;
                } else {
                        chatSupportDetails = null;
                        chatVisibility = 0;
                }

                // read viewModel.mapPathDetailsObservable
                if ((dirtyFlags & 0x20040002000000L) != 0) {
                        // The path value, null included, goes only to
                        // mapFragmentContainer.updatePolyline.
                        LiveData<PathDetails> mapPathDetailsObservable;
                        if (viewModel != null) {
                            mapPathDetailsObservable = viewModel.getMapPathDetailsObservable();
                        } else {
                            mapPathDetailsObservable = null;
                        }
                        updateLiveDataRegistration(25, mapPathDetailsObservable);
                        if (mapPathDetailsObservable != null) {
                            mapPathDetails = mapPathDetailsObservable.getValue();
                        } else {
                            mapPathDetails = null;
                        }
                } else {
                        mapPathDetails = null;
                }

                // read viewModel.orderStatusDetailsObservable
                long orderStatusDirty = dirtyFlags & 0x20040104200000L;
                // This mask adds the misc and map-visibility bits to the order-status bit, because
                // imageMapSeparator depends on all three; the order status is therefore re-read
                // whenever any of them changes.
                if (orderStatusDirty != 0) {
                        if (viewModel != null) {
                            orderStatusDetailsObservable = viewModel.getOrderStatusDetailsObservable();
                        } else {
                            orderStatusDetailsObservable = null;
                        }
                        updateLiveDataRegistration(26, orderStatusDetailsObservable);
                        if (orderStatusDetailsObservable != null) {
                            orderStatusDetails = orderStatusDetailsObservable.getValue();
                        } else {
                            orderStatusDetails = null;
                        }
                        hasOrderStatus = orderStatusDetails != null;
                        // timelineDirty narrows the check to order-status changes, the only ones
                        // that rebuild the timeline's visibility and icon.
                        long timelineDirty = dirtyFlags & 0x20040004000000L;
                        if (timelineDirty != 0) {
                            if (hasOrderStatus) {
                                    dirtyFlags_1 |= 0x2000L;
                            }
                            else {
                                    dirtyFlags_1 |= 0x1000L;
                            }
                        }
                        // Bit 0x200000 (a status is present) or 0x100000 (none) in mDirtyFlags_1
                        // decides how the separator is resolved later. The misc block reads
                        // 0x100000 next, so this block has to run before it.
                        if (orderStatusDirty != 0) {
                            if (hasOrderStatus) {
                                    dirtyFlags_1 |= 0x200000L;
                            }
                            else {
                                    dirtyFlags_1 |= 0x100000L;
                            }
                        }
                        // A present status leaves the timeline at 0, which is View.VISIBLE; a
                        // missing one hides it.
                        if (timelineDirty != 0 && !hasOrderStatus) {
                            timelineVisibility = View.GONE;
                        } else {
                            timelineVisibility = 0;
                        }
                        if (timelineDirty != 0) {
                            if (orderStatusDetails != null) {
                                orderStatusIcon = orderStatusDetails.getIcon();
                            } else {
                                orderStatusIcon = null;
                            }
                            // A null icon, or a missing status, unboxes to 0.
                            orderStatusIconValue = ViewDataBinding.safeUnbox(orderStatusIcon);
                        } else {
                            orderStatusIcon = null;
                            orderStatusIconValue = 0;
                        }
                } else {
                        orderStatusIcon = null;
                        orderStatusDetails = null;
                        orderStatusDetailsObservable = null;
                        timelineVisibility = 0;
                        hasOrderStatus = false;
                        orderStatusIconValue = 0;
                }

                // read viewModel.directionsButton
                if ((dirtyFlags & 0x20040008000000L) != 0) {
                        // The directions button value, null included, goes to
                        // mapFragmentContainer.updateDirectionsButton.
                        LiveData<DirectionsButton> directionsButton;
                        if (viewModel != null) {
                            directionsButton = viewModel.getDirectionsButton();
                        } else {
                            directionsButton = null;
                        }
                        updateLiveDataRegistration(27, directionsButton);
                        if (directionsButton != null) {
                            directionsButtonValue = directionsButton.getValue();
                        } else {
                            directionsButtonValue = null;
                        }
                } else {
                        directionsButtonValue = null;
                }

                // read viewModel.mapRiderDetailsObservable
                if ((dirtyFlags & 0x20040020000000L) != 0) {
                        // The rider value, null included, goes to
                        // mapFragmentContainer.updateRider.
                        LiveData<MapRiderDetails> mapRiderDetailsObservable;
                        if (viewModel != null) {
                            mapRiderDetailsObservable = viewModel.getMapRiderDetailsObservable();
                        } else {
                            mapRiderDetailsObservable = null;
                        }
                        updateLiveDataRegistration(29, mapRiderDetailsObservable);
                        if (mapRiderDetailsObservable != null) {
                            mapRiderDetails = mapRiderDetailsObservable.getValue();
                        } else {
                            mapRiderDetails = null;
                        }
                } else {
                        mapRiderDetails = null;
                }

                // read viewModel.tipDetailsObservable
                long tipDirty = dirtyFlags & 0x20040040000000L;
                // Local id 30. The TipData inside TipDetails is what gets bound, so it is
                // extracted here and null-checked separately.
                if (tipDirty != 0) {
                        LiveData<TipDetails> tipDetailsObservable;
                        if (viewModel != null) {
                            tipDetailsObservable = viewModel.getTipDetailsObservable();
                        } else {
                            tipDetailsObservable = null;
                        }
                        updateLiveDataRegistration(30, tipDetailsObservable);
                        TipDetails tipDetails;
                        if (tipDetailsObservable != null) {
                            tipDetails = tipDetailsObservable.getValue();
                        } else {
                            tipDetails = null;
                        }
                        if (tipDetails != null) {
                            tipData = tipDetails.getTipData();
                        } else {
                            tipData = null;
                        }
                        // Visibility follows the TipData, not TipDetails itself, so a TipDetails
                        // whose getTipData() is null still hides both the tip view and its
                        // separator.
                        boolean hasTipData = tipData != null;
                        if (tipDirty != 0) {
                            if (hasTipData) {
                                    dirtyFlags_1 |= 0x2000000000L;
                            }
                            else {
                                    dirtyFlags_1 |= 0x1000000000L;
                            }
                        }
                        tipVisibility = hasTipData ? View.VISIBLE : View.GONE;
                } else {
                        tipData = null;
                        tipVisibility = 0;
                }

                // read viewModel.miscDetailsObservable
                if ((dirtyFlags & 0x20040100200000L) != 0) {
                        // Entered for misc or map-visibility changes, because the map container
                        // rule needs the logistics flag whenever map visibility changes.
                        if (viewModel != null) {
                            miscDetailsObservable = viewModel.getMiscDetailsObservable();
                        } else {
                            miscDetailsObservable = null;
                        }
                        updateLiveDataRegistration(32, miscDetailsObservable);
                        if (miscDetailsObservable != null) {
                            miscDetails = miscDetailsObservable.getValue();
                        } else {
                            miscDetails = null;
                        }
                        // The image and the has-details flag are needed only when misc itself
                        // changed, not when only map visibility changed.
                        long miscImageDirty = dirtyFlags & 0x20040100000000L;
                        if (miscImageDirty != 0) {
                            hasMiscDetails = miscDetails != null;
                            if (miscImageDirty != 0) {
                                if (hasMiscDetails) {
                                        dirtyFlags_1 |= 0x2000000L;
                                }
                                else {
                                        dirtyFlags_1 |= 0x1000000L;
                                }
                            }
                            if (miscDetails != null) {
                                miscDetailsImage = miscDetails.getImage();
                            } else {
                                miscDetailsImage = null;
                            }
                        } else {
                            miscDetailsImage = null;
                            hasMiscDetails = false;
                        }
                        // A null misc value counts as logistics false.
                        if (miscDetails != null) {
                            logistics = miscDetails.getLogistics();
                        } else {
                            logistics = false;
                        }
                        // Bits 0x800000000000000 and 0x400000000000000 of mDirtyFlags record the
                        // logistics flag only when misc details exist, for the header image rule.
                        if ((dirtyFlags_1 & 0x2000000L) != 0) {
                            if (logistics) {
                                    dirtyFlags |= 0x800000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000000000000L;
                            }
                        }
                        // Bits 0x20000 and 0x10000 in mDirtyFlags_1 record logistics for the map
                        // container rule; 0x20000 later allows map visibility to be read.
                        if ((dirtyFlags & 0x20040100200000L) != 0) {
                            if (logistics) {
                                    dirtyFlags_1 |= 0x20000L;
                            }
                            else {
                                    dirtyFlags_1 |= 0x10000L;
                            }
                        }
                        // Bits 0x80000000 and 0x40000000 record logistics for the separator. It is
                        // needed when the order status is missing (0x100000 from the block above)
                        // or when its icon is not 2. The icon test runs later, so that second case
                        // is handled again further down.
                        if ((dirtyFlags & 0x40000000000000L) != 0 || (dirtyFlags_1 & 0x100000L) != 0) {
                            if (logistics) {
                                    dirtyFlags_1 |= 0x80000000L;
                            }
                            else {
                                    dirtyFlags_1 |= 0x40000000L;
                            }
                        }
                } else {
                        // Logistics defaults to false here. The later blocks re-read it when the
                        // order-status outcome needs it.
                        miscDetails = null;
                        miscDetailsObservable = null;
                        miscDetailsImage = null;
                        hasMiscDetails = false;
                        logistics = false;
                }

                // read viewModel.deliveryRatingDetailsObservable
                long deliveryRatingDirty = dirtyFlags & 0x20040200000000L;
                // Same pattern with local id 33; the delivery rating value is bound to the
                // rider-rating item, and null hides it.
                if (deliveryRatingDirty != 0) {
                        LiveData<DeliveryRatingDetails> deliveryRatingDetailsObservable;
                        if (viewModel != null) {
                            deliveryRatingDetailsObservable = viewModel.getDeliveryRatingDetailsObservable();
                        } else {
                            deliveryRatingDetailsObservable = null;
                        }
                        updateLiveDataRegistration(33, deliveryRatingDetailsObservable);
                        if (deliveryRatingDetailsObservable != null) {
                            deliveryRatingDetails = deliveryRatingDetailsObservable.getValue();
                        } else {
                            deliveryRatingDetails = null;
                        }
                        boolean hasDeliveryRatingDetails = deliveryRatingDetails != null;
                        if (deliveryRatingDirty != 0) {
                            if (hasDeliveryRatingDetails) {
                                    dirtyFlags_1 |= 0x8L;
                            }
                            else {
                                    dirtyFlags_1 |= 0x4L;
                            }
                        }
                        riderRatingVisibility = hasDeliveryRatingDetails ? View.VISIBLE : View.GONE;
                } else {
                        deliveryRatingDetails = null;
                        riderRatingVisibility = 0;
                }

                // read viewModel.cards
                long cardsDirty = dirtyFlags & 0x20040400000000L;
                // The Cards value goes to cardsContainer.setCards, and its presence decides the
                // container's visibility.
                if (cardsDirty != 0) {
                        LiveData<Cards> cardsObservable;
                        if (viewModel != null) {
                            cardsObservable = viewModel.getCards();
                        } else {
                            cardsObservable = null;
                        }
                        updateLiveDataRegistration(34, cardsObservable);
                        if (cardsObservable != null) {
                            cardsValue = cardsObservable.getValue();
                        } else {
                            cardsValue = null;
                        }
                        boolean hasCards = cardsValue != null;
                        if (cardsDirty != 0) {
                            if (hasCards) {
                                    dirtyFlags_1 |= 0x80L;
                            }
                            else {
                                    dirtyFlags_1 |= 0x40L;
                            }
                        }
                        cardsVisibility = hasCards ? View.VISIBLE : View.GONE;
                } else {
                        cardsValue = null;
                        cardsVisibility = 0;
                }
        } else {
                orderStatusDetails = null;
                askIfDeliveredValue = null;
                appRatingDetailsValue = null;
                cardsValue = null;
                cardsAdapter = null;
                orderStatusIcon = null;
                miscDetails = null;
                miscDetailsObservable = null;
                scratchCardViewModel = null;
                similarRestaurantsAdapter = null;
                chatSupportDetails = null;
                miscDetailsImage = null;
                foodRatingDetails = null;
                orderDetails = null;
                loyaltyDetailsValue = null;
                mapCustomerDetails = null;
                mapPathDetails = null;
                directionsButtonValue = null;
                mapRestaurantDetails = null;
                mapRiderDetails = null;
                deliveryDetails = null;
                deliveryRatingDetails = null;
                tipData = null;
                similarRestaurantsDetailsValue = null;
                takeawayDetailsValue = null;
                orderStatusDetailsObservable = null;
                appRatingVisibility = 0;
                cardsVisibility = 0;
                imageHeight = 0;
                askIfDeliveredVisibility = 0;
                hasOrderStatus = false;
                orderStatusIconValue = 0;
                hasMiscDetails = false;
                logistics = false;
                mapHeight = 0;
                chatVisibility = 0;
                foodRatingVisibility = 0;
                headingVisibility = 0;
                noContentVisibility = 0;
                progressVisibility = 0;
                loyaltyVisibility = 0;
                noContentViewType = 0;
                riderDetailsVisibility = 0;
                riderRatingVisibility = 0;
                tipVisibility = 0;
                scratchCardVisibility = 0;
                similarRestaurantsVisibility = 0;
                takeawayVisibility = 0;
                timelineVisibility = 0;
        }
        // batch finished

        int logisticsImageVisibility;
        // Reached when misc details exist (0x2000000) or the order status is missing (0x100000).
        // In the second case the misc block may have been skipped, for example when only the order
        // status LiveData changed, leaving logistics at its false default. This re-reads the misc
        // details so that the separator rule sees the real flag.
        if ((dirtyFlags_1 & 0x2100000L) != 0) {
                miscDetailsObservable = viewModel != null ? viewModel.getMiscDetailsObservable() : miscDetailsObservable;
                updateLiveDataRegistration(32, miscDetailsObservable);
                miscDetails = miscDetailsObservable != null ? miscDetailsObservable.getValue() : miscDetails;
                if (miscDetails != null) {
                    logistics = miscDetails.getLogistics();
                }
                if ((dirtyFlags_1 & 0x2000000L) != 0) {
                    if (logistics) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
                }
                if ((dirtyFlags & 0x20040100200000L) != 0) {
                    if (logistics) {
                            dirtyFlags_1 |= 0x20000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x40000000000000L) != 0 || (dirtyFlags_1 & 0x100000L) != 0) {
                    if (logistics) {
                            dirtyFlags_1 |= 0x80000000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x40000000L;
                    }
                }
                // The header image is hidden when misc details exist and report logistics;
                // otherwise this stays 0, which is View.VISIBLE.
                if ((dirtyFlags_1 & 0x2000000L) != 0 && logistics) {
                    logisticsImageVisibility = View.GONE;
                } else {
                    logisticsImageVisibility = 0;
                }
        } else {
                logisticsImageVisibility = 0;
        }

        // read viewModel.orderStatusDetailsObservable.getValue().getIcon() == 2
        long iconDirty = dirtyFlags_1 & 0x200000L;
        boolean isIconTwo;
        // The icon is compared with 2 only when an order status is present. The result goes to bit
        // 0x80000000000000 (icon is 2) or 0x40000000000000 (it is not).
        if (iconDirty != 0) {
                // Uses the status value read earlier when it is available, else the earlier boxed
                // icon; a null icon unboxes to 0.
                orderStatusIconValue = ViewDataBinding.safeUnbox(orderStatusDetails != null ? orderStatusDetails.getIcon() : orderStatusIcon);
                isIconTwo = orderStatusIconValue == 2;
                if (iconDirty != 0) {
                    if (isIconTwo) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
        } else {
                isIconTwo = false;
        }

        int imageVisibility;
        // Applies when misc changed. No misc details hides the image; otherwise
        // logisticsImageVisibility decides. For example, misc present with logistics false gives
        // 0, VISIBLE, and logistics true gives GONE.
        if ((dirtyFlags & 0x20040100000000L) != 0) {
                imageVisibility = !hasMiscDetails ? View.GONE : logisticsImageVisibility;
        } else {
                imageVisibility = 0;
        }

        // An icon other than 2, with an order status present, also needs logistics for the
        // separator. As in the block above, the misc block may not have run, so logistics is read
        // again and its choice bits set.
        if ((dirtyFlags & 0x40000000000000L) != 0) {
                if (viewModel != null) {
                    miscDetailsObservable = viewModel.getMiscDetailsObservable();
                }
                updateLiveDataRegistration(32, miscDetailsObservable);
                if (miscDetailsObservable != null) {
                    miscDetails = miscDetailsObservable.getValue();
                }
                if (miscDetails != null) {
                    logistics = miscDetails.getLogistics();
                }
                if ((dirtyFlags_1 & 0x2000000L) != 0) {
                    if (logistics) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
                }
                if ((dirtyFlags & 0x20040100200000L) != 0) {
                    if (logistics) {
                            dirtyFlags_1 |= 0x20000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x40000000000000L) != 0 || (dirtyFlags_1 & 0x100000L) != 0) {
                    if (logistics) {
                            dirtyFlags_1 |= 0x80000000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x40000000L;
                    }
                }
        }

        // read viewModel.mapVisibility
        int mapContainerVisibility;
        int separatorVisibility;
        // Map visibility is read only when logistics is true on either the separator path
        // (0x80000000) or the map container path (0x20000). With logistics false, both views end
        // up GONE anyway, so the value is not needed.
        if ((dirtyFlags_1 & 0x80020000L) != 0) {
                LiveData<MapVisibility> mapVisibility;
                if (viewModel != null) {
                    mapVisibility = viewModel.getMapVisibility();
                } else {
                    mapVisibility = null;
                }
                updateLiveDataRegistration(21, mapVisibility);
                MapVisibility mapVisibilityValue;
                if (mapVisibility != null) {
                    mapVisibilityValue = mapVisibility.getValue();
                } else {
                    mapVisibilityValue = null;
                }
                // A null MapVisibility falls back to defaultShouldShowMap, which is null and
                // unboxes to false.
                boolean shouldShowMap = ViewDataBinding.safeUnbox(mapVisibilityValue != null ? mapVisibilityValue.getShouldShowMap() : defaultShouldShowMap);
                if ((dirtyFlags_1 & 0x80000000L) != 0) {
                    if (shouldShowMap) {
                            dirtyFlags_1 |= 0x20000000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x10000000L;
                    }
                }
                if ((dirtyFlags_1 & 0x20000L) != 0) {
                    if (shouldShowMap) {
                            dirtyFlags_1 |= 0x200000000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x100000000L;
                    }
                }
                // On the logistics path the separator hides when the map is shown, and the
                // container hides when the map is not shown, so the two take opposite outcomes
                // from the same flag.
                if ((dirtyFlags_1 & 0x80000000L) != 0 && shouldShowMap) {
                    separatorVisibility = View.GONE;
                } else {
                    separatorVisibility = 0;
                }
                mapContainerVisibility = (dirtyFlags_1 & 0x20000L) != 0 && !shouldShowMap ? View.GONE : 0;
        } else {
                mapContainerVisibility = 0;
                separatorVisibility = 0;
        }

        // Final map container rule when misc or map visibility changed: logistics false hides it,
        // and logistics true keeps the result above. For example, logistics true with
        // shouldShowMap false gives GONE, while both true gives 0, VISIBLE.
        long mapContainerDirty = dirtyFlags & 0x20040100200000L;
        if (mapContainerDirty != 0) {
                if (!logistics) {
                    mapContainerVisibility = View.GONE;
                }
        } else {
                mapContainerVisibility = 0;
        }
        // The separator needs logistics only when the order status is missing or its icon is not
        // 2. Outside those cases this value is reset to 0, and the icon rule below decides.
        if ((dirtyFlags & 0x40000000000000L) == 0 && (dirtyFlags_1 & 0x100000L) == 0) {
                separatorVisibility = 0;
        } else if (!logistics) {
                separatorVisibility = View.GONE;
        }
        long separatorDirty = dirtyFlags & 0x20040104200000L;
        // Worked cases: a status present with icon 2 gives GONE. Otherwise, logistics false gives
        // GONE, logistics true with the map shown gives GONE, and logistics true with the map not
        // shown gives 0, VISIBLE.
        int imageMapSeparatorVisibility = separatorDirty != 0
                ? (hasOrderStatus
                        ? ((dirtyFlags_1 & 0x200000L) != 0 ? (isIconTwo ? View.GONE : separatorVisibility) : 0)
                        : separatorVisibility)
                : 0;

        // batch finished
        if ((dirtyFlags & 0x20040000000800L) != 0) {
            // Writes start here. Each one is guarded by the bits its inputs depend on, so a single
            // LiveData change touches only its own views, while a full rebind touches all of them.
            // An included item's root visibility and its bound value are always set together.
            this.appRatingDetails.getRoot().setVisibility(appRatingVisibility);
            this.appRatingDetails.setViewmodel(appRatingDetailsValue);
        }
        if ((dirtyFlags & 0x20010000000000L) != 0) {
            this.appRatingDetails.setCallback(appRatingCallback);
        }
        if ((dirtyFlags & 0x20040000000008L) != 0) {
            this.askIfDelivered.getRoot().setVisibility(askIfDeliveredVisibility);
            this.askIfDelivered.setViewmodel(askIfDeliveredValue);
        }
        if ((dirtyFlags & 0x20080000000000L) != 0) {
            this.askIfDelivered.setOrderCallback(orderCallback);
        }
        if ((dirtyFlags & 0x20040400000000L) != 0) {
            this.cardsContainer.getRoot().setVisibility(cardsVisibility);
            this.cardsContainer.setCards(cardsValue);
        }
        // Plain view-model values: the two adapters, the two heights and the scratch card view
        // model. They are applied on a full rebind or for a new view model.
        if ((dirtyFlags & 0x20040000000000L) != 0) {
            this.cardsContainer.setCardAdapter(cardsAdapter);
            ViewBindingAdapters.bindLayoutHeight(this.imageView2, imageHeight);
            ViewBindingAdapters.bindLayoutHeight(this.mapFragmentContainer, mapHeight);
            this.scratchCard.setViewmodel(scratchCardViewModel);
            this.similarRestaurants.setAdapter(similarRestaurantsAdapter);
        }
        if ((dirtyFlags & 0x20001000000000L) != 0) {
            this.cardsContainer.setCardManager(cardManager);
        }
        if ((dirtyFlags & 0x28000000000000L) != 0) {
            this.cardsContainer.setItemDecoration(itemDecorator);
            this.similarRestaurants.setItemDecoration(itemDecorator);
        }
        if ((dirtyFlags & 0x20040001000000L) != 0) {
            this.chatDetails.getRoot().setVisibility(chatVisibility);
            this.chatDetails.setViewmodel(chatSupportDetails);
        }
        if ((dirtyFlags & 0x22000000000000L) != 0) {
            this.chatDetails.setCallback(openChat);
        }
        // One misc details value feeds five targets across the chat item, heading, header image
        // and map, so a misc change rebinds all of them.
        if ((dirtyFlags & 0x20040100000000L) != 0) {
            this.chatDetails.setMiscDetails(miscDetails);
            this.heading.setIsLogistics(logistics);
            this.imageView2.setVisibility(imageVisibility);
            ImageBindingAdapter.loadImage(this.imageView2, miscDetailsImage);
            this.mapFragmentContainer.showUserLocation(miscDetails);
            this.mapFragmentContainer.toShrinkOrNot(miscDetails);
        }
        if ((dirtyFlags & 0x20040000020000L) != 0) {
            this.foodRating.getRoot().setVisibility(foodRatingVisibility);
            this.foodRating.setViewmodel(foodRatingDetails);
        }
        if ((dirtyFlags & 0x20200000000000L) != 0) {
            this.foodRating.setRatingCallback(foodRatingCallback);
        }
        if ((dirtyFlags & 0x20100000000000L) != 0) {
            this.heading.setCallback(triggerDeeplink);
            this.loyaltyDetails.setCallback(triggerDeeplink);
        }
        // All three loading-state views are written together, so at most one of them is visible
        // after the pass.
        if ((dirtyFlags & 0x20040000000010L) != 0) {
            this.heading.getRoot().setVisibility(headingVisibility);
            this.noContentView.setVisibility(noContentVisibility);
            this.progressBarParent.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x20040000000400L) != 0) {
            this.heading.setOrderDetails(orderDetails);
        }
        if ((dirtyFlags & 0x20020000000000L) != 0) {
            this.heading.setOrderSummaryHelper(orderSummaryHelper);
            this.timeline.orderSummaryHelper(orderSummaryHelper);
        }
        if ((dirtyFlags & 0x21000000000000L) != 0) {
            this.heading.setPhoneCallback(riderTipCallback);
            this.riderDetails.setRiderTipCallback(riderTipCallback);
            this.takeawayDetails.setRiderTipCallback(riderTipCallback);
        }
        // Uses the same mask as the order-status read, so the separator is rewritten whenever the
        // order status, misc details or map visibility changes.
        if (separatorDirty != 0) {
            this.imageMapSeparator.setVisibility(imageMapSeparatorVisibility);
        }
        if ((dirtyFlags & 0x20040000000002L) != 0) {
            this.loyaltyDetails.getRoot().setVisibility(loyaltyVisibility);
            this.loyaltyDetails.setViewmodel(loyaltyDetailsValue);
        }
        if (mapContainerDirty != 0) {
            this.mapFragmentContainer.setVisibility(mapContainerVisibility);
        }
        if ((dirtyFlags & 0x30000000000000L) != 0) {
            this.mapFragmentContainer.addCallback(touchCallback);
        }
        // Only the full-rebind bit attaches the two listener objects, so they are added to the map
        // view once per invalidateAll. Their targets are read from fields at event time, so later
        // setShrinkMap or setDirectionButtonListener calls need no re-attachment.
        if ((dirtyFlags & 0x20000000000000L) != 0) {
            this.mapFragmentContainer.shrinkView(mCallback34);
            this.mapFragmentContainer.addDirectionsListener(mCallback35);
        }
        if ((dirtyFlags & 0x20040000000100L) != 0) {
            this.mapFragmentContainer.updateCustomer(mapCustomerDetails);
        }
        if ((dirtyFlags & 0x20040002000000L) != 0) {
            this.mapFragmentContainer.updatePolyline(mapPathDetails);
        }
        if ((dirtyFlags & 0x20040008000000L) != 0) {
            this.mapFragmentContainer.updateDirectionsButton(directionsButtonValue);
        }
        // The same restaurant value updates both the map marker data and the takeaway item.
        if ((dirtyFlags & 0x20040000001000L) != 0) {
            this.mapFragmentContainer.updateRestaurant(mapRestaurantDetails);
            this.takeawayDetails.setMapRestaurant(mapRestaurantDetails);
        }
        if ((dirtyFlags & 0x20040020000000L) != 0) {
            this.mapFragmentContainer.updateRider(mapRiderDetails);
        }
        if ((dirtyFlags & 0x20800000000000L) != 0) {
            this.noContentView.setOnRefreshListener(tryAgainListener);
        }
        if ((dirtyFlags & 0x20040000400000L) != 0) {
            this.noContentView.setNoContentViewType(noContentViewType);
        }
        if ((dirtyFlags & 0x20040000000080L) != 0) {
            this.riderDetails.getRoot().setVisibility(riderDetailsVisibility);
            this.riderDetails.setViewmodel(deliveryDetails);
        }
        if ((dirtyFlags & 0x20040200000000L) != 0) {
            this.riderRating.getRoot().setVisibility(riderRatingVisibility);
            this.riderRating.setViewmodel(deliveryRatingDetails);
        }
        if ((dirtyFlags & 0x20004000000000L) != 0) {
            this.riderRating.setRatingCallback(ratingCallback);
        }
        // The tip view and its separator share one visibility value.
        if ((dirtyFlags & 0x20040040000000L) != 0) {
            this.riderTip.setVisibility(tipVisibility);
            this.riderTip.bindFromCrystal(tipData);
            this.tipSeparator.setVisibility(tipVisibility);
        }
        if ((dirtyFlags & 0x20400000000000L) != 0) {
            this.riderTip.setTipsClickListener(tipsClickListener);
        }
        // Only visibility comes from the scratch card LiveData; the card's own data comes from the
        // view model set in the plain view-model block.
        if ((dirtyFlags & 0x20040000100000L) != 0) {
            this.scratchCard.getRoot().setVisibility(scratchCardVisibility);
        }
        if ((dirtyFlags & 0x20008000000000L) != 0) {
            this.scratchCard.setOnScratchListener(scratchListener);
        }
        if ((dirtyFlags & 0x20040000000020L) != 0) {
            this.similarRestaurants.getRoot().setVisibility(similarRestaurantsVisibility);
            this.similarRestaurants.setViewmodel(similarRestaurantsDetailsValue);
        }
        if ((dirtyFlags & 0x20000800000000L) != 0) {
            this.similarRestaurants.setManager(manager);
        }
        if ((dirtyFlags & 0x20040000002000L) != 0) {
            this.takeawayDetails.getRoot().setVisibility(takeawayVisibility);
            this.takeawayDetails.setViewmodel(takeawayDetailsValue);
        }
        if ((dirtyFlags & 0x24000000000000L) != 0) {
            this.takeawayDetails.setCallback(directionButtonListener);
        }
        // With a null view model, the timeline receives a null LiveData and an icon of 0.
        if ((dirtyFlags & 0x20040004000000L) != 0) {
            this.timeline.setVisibility(timelineVisibility);
            this.timeline.configure(orderStatusIconValue);
            this.timeline.orderStatus(orderStatusDetailsObservable);
        }
        // The included bindings run after their variables were set above, so they bind the values
        // from this pass.
        executeBindingsOn(heading);
        executeBindingsOn(askIfDelivered);
        executeBindingsOn(riderDetails);
        executeBindingsOn(takeawayDetails);
        executeBindingsOn(riderRating);
        executeBindingsOn(foodRating);
        executeBindingsOn(loyaltyDetails);
        executeBindingsOn(scratchCard);
        executeBindingsOn(chatDetails);
        executeBindingsOn(appRatingDetails);
        executeBindingsOn(similarRestaurants);
        executeBindingsOn(cardsContainer);
    }

    /**
     * Entry point for the directions-button listener object. It reads the listener and view model
     * fields once, then calls openGoogleMaps with the current map restaurant value, which may be
     * null. It does nothing when the listener, the view model or that LiveData is null.
     */
    @Override
    public final void _internalCallbackOnButtonTapped(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        CrystalV4ViewModel viewModel = mViewModel;
        // directionButtonListener
        OpenDirections directionButtonListener = mDirectionButtonListener;

        if (directionButtonListener != null && viewModel != null) {
            LiveData<MapRestaurantDetails> viewModelMapRestaurantDetailsObservable = viewModel.getMapRestaurantDetailsObservable();
            if (viewModelMapRestaurantDetailsObservable != null) {
                // read directionButtonListener.openGoogleMaps(viewModel.mapRestaurantDetailsObservable.getValue())
                directionButtonListener.openGoogleMaps(viewModelMapRestaurantDetailsObservable.getValue());
            }
        }
    }
    /**
     * Entry point for the shrink listener object. It passes the event's view, the current map
     * customer value and the current misc details to shrinkMapNow, and either value may be null.
     * Nothing happens when the shrink callback, the view model or either LiveData is null.
     */
    @Override
    public final void _internalCallbackOnStatusChanged(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // shrinkMap
        ShrinkMap shrinkMap = mShrinkMap;
        // viewModel
        CrystalV4ViewModel viewModel = mViewModel;
        if (shrinkMap != null && viewModel != null) {
            LiveData<MapCustomerDetails> mapCustomerDetailsObservable = viewModel.getMapCustomerDetailsObservable();
            if (mapCustomerDetailsObservable != null) {
                MapCustomerDetails customerValue = mapCustomerDetailsObservable.getValue();
                LiveData<OrderMiscDetails> miscDetailsObservable = viewModel.getMiscDetailsObservable();
                if (miscDetailsObservable != null) {
                    shrinkMap.shrinkMapNow(callbackArg_0, customerValue, miscDetailsObservable.getValue());
                }
            }
        }
    }
    /**
     * Inflates into the given parent using the default binding component.
     */
    @NonNull
    public static ActivityCrystalV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_crystal_v4, optionally attaching it to root, and returns
     * its binding cast to this type.
     */
    @NonNull
    public static ActivityCrystalV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCrystalV4Binding)DataBindingUtil.inflate(inflater, com.application.zomato.R.layout.activity_crystal_v4, root, attachToRoot, bindingComponent);
    }
    /**
     * Without a parent, the layout is inflated detached and then its new root is bound.
     */
    @NonNull
    public static ActivityCrystalV4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCrystalV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.application.zomato.R.layout.activity_crystal_v4, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view using the default binding component.
     */
    @NonNull
    public static ActivityCrystalV4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view tagged layout/activity_crystal_v4_0. A missing or different tag throws a
     * RuntimeException that names the tag found.
     */
    @NonNull
    public static ActivityCrystalV4Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if ((tag!=null && "layout/activity_crystal_v4_0".equals(tag)) ) {
            return new ActivityCrystalV4Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
