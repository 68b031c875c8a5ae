/*
 * Binds one booking-summary screen's view tree to a BookSummaryViewModel. It pushes that model's
 * texts, visibilities, listeners, images and child view models into plain views, two timeline rows
 * and four included layouts. Change callbacks from the model and its child view models arrive
 * through onFieldChange and set bits in the shared long dirtyFlags. executeBindings later
 * snapshots and clears those bits under the instance lock. It then re-reads only the getters whose
 * bits are set and writes only the matching views. Included bindings get their data first and are
 * then executed in the same pass, so nothing waits for a later frame.
 */
package com.zomato.android.book.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.android.book.nitro.summary.viewmodel.BookSummaryHeaderViewModel;
import com.zomato.android.book.nitro.summary.viewmodel.BookSummaryViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSnippetViewModel;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.binding.AddressBinding;
import com.zomato.ui.android.binding.ItemHeaderLayoutBinding;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.header.viewmodel.SectionHeaderViewModel;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;
import com.zomato.ui.android.nitro.timeline.BaseTimeLineItem;
import com.zomato.ui.android.nitro.timeline.items.TimelineItem;
import com.zomato.ui.android.nitro.timeline.items.TimelineItemViewModel;

/**
 * Each dirtyFlags bit stands for one thing that can change. The low 11 bits (0x1 to 0x400) are the
 * observed slots 0 to 10. Higher bits up to 0x2000000000 are single model properties. 0x4000000000
 * means rebind everything. Bits from 0x8000000000 upward are only set on the local copy inside
 * executeBindings, to record which branch a boolean took.
 */
public class BookSummaryBinding extends ViewDataBinding {

    /**
     * Describes the four layouts included under view index 1 (containerLayout), so that
     * mapBindings can build their bindings into slots 26 to 29 of the 30-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no view is looked up by id alone; every bound view is found through its tag index
     * in the mapped array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final BaseTimeLineItem firstTimeline;
    @NonNull
    public final BaseTimeLineItem secondTimeline;
    /**
     * Slot 27 of the mapped array, built from the first item_header_layout include; it receives
     * the item header view model in executeBindings.
     */
    @Nullable
    public final ItemHeaderLayoutBinding pageHeaderBinding;
    /**
     * Slot 26, built from page_header_layout; it receives the page header view model in
     * executeBindings.
     */
    @Nullable
    public final PageHeaderBinding itemHeaderBinding;
    /**
     * Slot 29, the address include; it receives the header view model in executeBindings.
     */
    @Nullable
    public final AddressBinding addressBinding;
    /**
     * Slot 28, the second item_header_layout include; it receives the second item header view
     * model in executeBindings.
     */
    @Nullable
    public final ItemHeaderLayoutBinding secondItemHeaderBinding;
    @NonNull
    public final NoContentView emptyStateView;
    @NonNull
    public final ZProgressView progressView;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    public final NitroTextView totalLabel;
    @NonNull
    public final NitroTextView discountLabel;
    @NonNull
    public final NitroTextView amountLabel;
    @NonNull
    public final NitroTextView detailLabel;
    @NonNull
    public final NitroTextView priceLabel;
    @NonNull
    public final NitroTextView subtitleLabel;
    @NonNull
    public final NitroTextView titleLabel;
    @NonNull
    private final ZTextButton actionButton;
    @NonNull
    private final NitroTextView badgeText;
    @NonNull
    private final NitroTextView badgeLabel;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final RoundedImageView logoImage;
    @NonNull
    private final FrameLayout contentFrame;
    @NonNull
    public final NitroTextView amountText;
    @NonNull
    public final NitroTextView detailText;
    @NonNull
    public final NitroTextView discountText;
    @NonNull
    public final NitroTextView priceText;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final NitroTextView subtitleText;
    @NonNull
    public final NitroTextView totalText;
    /**
     * Current model, read only through the local copy taken at the start of executeBindings; null
     * leaves every getter unread and every value at its default.
     */
    @Nullable
    private BookSummaryViewModel viewModel;
    /**
     * Starts as all ones, but the constructor's call to invalidateAll replaces it with the single
     * full-rebind bit. Reads and writes happen inside synchronized(this) because change callbacks
     * can arrive while a rebind is running.
     */
    private long dirtyFlags = -1L;

    static {
        // Thirty slots: indices 0 to 25 are views tagged in this layout, and 26 to 29 are the
        // included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The three arrays run in parallel, so the n-th layout name, slot index and layout
        // resource belong together. Reordering one without the others would hand mapBindings a
        // binding of the wrong type.
        sIncludes.setIncludes(1, new String[] {"page_header_layout", "item_header_layout", "item_header_layout", "item_new_res_address"},
                new int[] {26, 27, 28, 29},
                new int[] {R.layout.page_header_layout, R.layout.item_header_layout, R.layout.item_header_layout,
                        R.layout.item_new_res_address});
    }

    public BookSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 11 observable slots, matching cases 0 to 10 in onFieldChange and the low 11
        // dirty bits.
        super(bindingComponent, root, 11);
        // Walks the view tree once and returns views and included bindings indexed by their tag
        // number. The casts below depend on each index holding the type that is cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.amountText = (NitroTextView) bindings[4];
        // Clears the binding tag on each mapped view after it is captured, so the tag is not read
        // again as binding data.
        this.amountText.setTag(null);
        this.detailText = (NitroTextView) bindings[6];
        this.detailText.setTag(null);
        this.discountText = (NitroTextView) bindings[8];
        this.discountText.setTag(null);
        this.priceText = (NitroTextView) bindings[16];
        this.priceText.setTag(null);
        this.titleText = (NitroTextView) bindings[10];
        this.titleText.setTag(null);
        this.subtitleText = (NitroTextView) bindings[12];
        this.subtitleText.setTag(null);
        this.totalText = (NitroTextView) bindings[14];
        this.totalText.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.actionButton = (ZTextButton) bindings[18];
        this.actionButton.setTag(null);
        this.badgeText = (NitroTextView) bindings[19];
        this.badgeText.setTag(null);
        this.badgeLabel = (NitroTextView) bindings[20];
        this.badgeLabel.setTag(null);
        this.footerLayout = (LinearLayout) bindings[21];
        this.footerLayout.setTag(null);
        this.logoImage = (RoundedImageView) bindings[22];
        this.logoImage.setTag(null);
        this.contentFrame = (FrameLayout) bindings[23];
        this.contentFrame.setTag(null);
        this.emptyStateView = (NoContentView) bindings[24];
        this.emptyStateView.setTag(null);
        this.progressView = (ZProgressView) bindings[25];
        this.progressView.setTag(null);
        // Slot 27 goes into pageHeaderBinding and slot 26 into itemHeaderBinding. The field names
        // do not follow the include names, so check the include order in the static block before
        // moving either one.
        this.pageHeaderBinding = (ItemHeaderLayoutBinding) bindings[27];
        // Makes the include a child of this binding, so its pending work and lifecycle are handled
        // through the calls below.
        setContainedBinding(this.pageHeaderBinding);
        this.itemHeaderBinding = (PageHeaderBinding) bindings[26];
        setContainedBinding(this.itemHeaderBinding);
        this.secondItemHeaderBinding = (ItemHeaderLayoutBinding) bindings[28];
        setContainedBinding(this.secondItemHeaderBinding);
        this.addressBinding = (AddressBinding) bindings[29];
        setContainedBinding(this.addressBinding);
        this.firstTimeline = (BaseTimeLineItem) bindings[2];
        this.firstTimeline.setTag(null);
        this.secondTimeline = (BaseTimeLineItem) bindings[3];
        this.secondTimeline.setTag(null);
        this.titleLabel = (NitroTextView) bindings[5];
        this.titleLabel.setTag(null);
        this.subtitleLabel = (NitroTextView) bindings[7];
        this.subtitleLabel.setTag(null);
        this.priceLabel = (NitroTextView) bindings[9];
        this.priceLabel.setTag(null);
        this.detailLabel = (NitroTextView) bindings[17];
        this.detailLabel.setTag(null);
        this.amountLabel = (NitroTextView) bindings[11];
        this.amountLabel.setTag(null);
        this.discountLabel = (NitroTextView) bindings[13];
        this.discountLabel.setTag(null);
        this.totalLabel = (NitroTextView) bindings[15];
        this.totalLabel.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so views show model values even if
        // no property ever changes.
        invalidateAll();
    }

    /**
     * Forces a full rebind by marking everything dirty here and in each include, then schedules a
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, so any bits already pending are dropped. Nothing is lost,
            // because every gate that reads the model or writes a view includes this bit
            // (0x4000000000).
            dirtyFlags = 274877906944L;
        }
        // The includes are invalidated as well, because this binding only passes data to them;
        // they decide for themselves what to redraw.
        itemHeaderBinding.invalidateAll();
        pageHeaderBinding.invalidateAll();
        secondItemHeaderBinding.invalidateAll();
        addressBinding.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations made in a
        // row share one pass.
        requestRebind();
    }

    /**
     * Reports true if this binding or any of the four includes still has work to apply.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock because the callbacks write these flags from the same
            // monitor.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked in order and returns as soon as one include reports pending work; the lock is
        // not held for these calls.
        if (itemHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (pageHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (secondItemHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (addressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 823 and treats it as the view model; any other id returns false and
     * leaves the state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast fails with a ClassCastException if a non-null object of another type is passed
        // under this id.
        if (823 == variableId) {
            setViewModel((BookSummaryViewModel) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swaps in a new model, or null, and schedules a full re-read from it.
     */
    public void setViewModel(@Nullable BookSummaryViewModel viewModel) {
        // Moves the property listener from the old model to the new one in slot 3, so later
        // changes reach onViewModelChanged.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is part of every gate in executeBindings, so a new model refreshes every
            // view it feeds.
            dirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 823 changed.
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    /**
     * Passes the same owner down so the includes follow the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemHeaderBinding.setLifecycleOwner(lifecycleOwner);
        pageHeaderBinding.setLifecycleOwner(lifecycleOwner);
        secondItemHeaderBinding.setLifecycleOwner(lifecycleOwner);
        addressBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends a change event from observed slot n to the handler for that slot. A true return means
     * a dirty bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 3 for the model, and 1, 2, 4, 7, 8 and
        // 9 for the child view models fetched in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onPageHeaderChanged((ItemHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onNitroPageHeaderChanged((NitroPageHeaderViewModel) object, fieldId);
            case 2 :
                return onHeaderViewModelChanged((BookSummaryHeaderViewModel) object, fieldId);
            case 3 :
                return onViewModelChanged((BookSummaryViewModel) object, fieldId);
            case 4 :
                return onButtonViewModelChanged((SectionHeaderViewModel) object, fieldId);
            case 5 :
                return onItemHeaderChanged((PageHeaderBinding) object, fieldId);
            case 6 :
                return onAddressChanged((AddressBinding) object, fieldId);
            case 7 :
                return onSecondButtonViewModelChanged((SectionHeaderViewModel) object, fieldId);
            case 8 :
                return onFirstTimelineChanged((TimelineItemViewModel) object, fieldId);
            case 9 :
                return onSecondTimelineChanged((TimelineItemViewModel) object, fieldId);
            case 10 :
                return onFooterChanged((ItemHeaderLayoutBinding) object, fieldId);
        }
        // An unknown slot sets no bits, so no rebind follows.
        return false;
    }

    /**
     * Slot 0 handler. Only field id 0 is handled and sets 0x1; any other field id is ignored. 0x1
     * is left out of the read mask in executeBindings.
     */
    private boolean onPageHeaderChanged(ItemHeaderLayoutBinding pageHeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onNitroPageHeaderChanged(NitroPageHeaderViewModel nitroPageHeaderViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderViewModelChanged(BookSummaryHeaderViewModel headerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Converts one model property id into the dirty bits for the getters that property feeds. Some
     * ids set two bits because one property feeds both a visibility and a text. Example: id 47 ORs
     * 0x1800, which re-reads both getTitleVisibility (gate 0x800) and getTitleText (gate 0x1000).
     */
    private boolean onViewModelChanged(BookSummaryViewModel viewModel, int fieldId) {
        // Field id 0 sets the same bit as setViewModel, which triggers a full re-read from the
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 448) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 312) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 759) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 47) {
            // Example of a two-bit update: 0x1800 is 0x800 | 0x1000, so title visibility and title
            // text are both refreshed.
            synchronized(this) {
                dirtyFlags |= 0x1800L;
            }
            return true;
        }
        else if (fieldId == 266) {
            // 0x6000 covers price visibility (0x2000) and price text (0x4000); id 267 just below
            // only touches visibility.
            synchronized(this) {
                dirtyFlags |= 0x6000L;
            }
            return true;
        }
        else if (fieldId == 267) {
            synchronized(this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 263) {
            synchronized(this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 262) {
            synchronized(this) {
                dirtyFlags |= 0x18000L;
            }
            return true;
        }
        else if (fieldId == 264) {
            synchronized(this) {
                dirtyFlags |= 0x60000L;
            }
            return true;
        }
        else if (fieldId == 265) {
            synchronized(this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 592) {
            synchronized(this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 591) {
            synchronized(this) {
                dirtyFlags |= 0x180000L;
            }
            return true;
        }
        else if (fieldId == 695) {
            synchronized(this) {
                dirtyFlags |= 0x600000L;
            }
            return true;
        }
        else if (fieldId == 696) {
            synchronized(this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 411) {
            synchronized(this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 410) {
            synchronized(this) {
                dirtyFlags |= 0x1800000L;
            }
            return true;
        }
        else if (fieldId == 611) {
            synchronized(this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 612) {
            synchronized(this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 613) {
            // 0xc000000 refreshes show-button visibility (0x4000000) and its text (0x8000000); id
            // 612 only touches visibility.
            synchronized(this) {
                dirtyFlags |= 0xc000000L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // Bit 0x10 gates fetching getSecondItemHeaderViewModel, which then feeds
            // secondItemHeaderBinding.
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 521) {
            // Bit 0x4 gates fetching getHeaderViewModel, which then feeds addressBinding.
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 369) {
            synchronized(this) {
                dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 370) {
            synchronized(this) {
                dirtyFlags |= 0x30000000L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 495) {
            synchronized(this) {
                dirtyFlags |= 0xc0000000L;
            }
            return true;
        }
        else if (fieldId == 655) {
            // Bit 0x100000000 re-reads isEmpty. That drives the empty-state visibility and,
            // together with isLoading, the content frame.
            synchronized(this) {
                dirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 227) {
            // Bit 0x200000000 re-reads isLoading. That drives the progress view and, together with
            // isEmpty, the content frame.
            synchronized(this) {
                dirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 403) {
            synchronized(this) {
                dirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 393) {
            synchronized(this) {
                dirtyFlags |= 0x800000000L;
            }
            return true;
        }
        // An unknown property id sets nothing and returns false.
        return false;
    }

    private boolean onButtonViewModelChanged(SectionHeaderViewModel buttonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemHeaderChanged(PageHeaderBinding itemHeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onAddressChanged(AddressBinding addressBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondButtonViewModelChanged(SectionHeaderViewModel secondButtonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 re-fetches the first timeline view model (0x100). Field id 156 sets 0x1000000000,
     * which only re-reads its item and calls bind; setTimeLineVM is not gated on that bit.
     */
    private boolean onFirstTimelineChanged(TimelineItemViewModel firstTimeline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                dirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same scheme as the first timeline: 0x200 for field id 0, and 0x2000000000 for field id 156.
     */
    private boolean onSecondTimelineChanged(TimelineItemViewModel secondTimeline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                dirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only field id 0 sets 0x400, and that bit is outside the read mask in executeBindings, like
     * the other include slots.
     */
    private boolean onFooterChanged(ItemHeaderLayoutBinding footerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass. It reads the needed getters first, then writes the
     * views, and then runs the includes. Each read and each write is wrapped in a mask test, so a
     * single property change touches only its own views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and zeroes the field under one lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults apply whenever the model is null or a getter is skipped. Texts are null,
        // visibilities are 0 (View.VISIBLE) and both flags are false.
        android.view.View.OnClickListener viewModelShowButtonClickListener = null;
        String viewModelShowButtonText = null;
        String viewModelPaymentIcon = null;
        String viewModelHeaderImage = null;
        android.view.View.OnClickListener viewModelRefreshListener = null;
        SectionHeaderViewModel viewModelItemHeaderViewModel = null;
        NitroPageHeaderViewModel nitroPageHeaderViewModel = null;
        SectionHeaderViewModel buttonViewModel = null;
        BookSummaryHeaderViewModel headerViewModel = null;
        TimelineItem viewModelFirstTimelineViewModelTimeLineItem = null;
        TimelineItemViewModel viewModelFirstTimelineViewModel = null;
        TimelineItem viewModelSecondTimelineViewModelTimeLineItem = null;
        TimelineItemViewModel viewModelSecondTimelineViewModel = null;
        String viewModelTitleText = null;
        String viewModelPriceText = null;
        String viewModelPriceSubtitleText = null;
        String viewModelSubtitleText = null;
        String viewModelAmountText = null;
        String viewModelDiscountText = null;
        String viewModelTotalText = null;
        int viewModelPriceSubtitleVisibility = 0;
        int viewModelTitleVisibility = 0;
        int viewModelPriceVisibility = 0;
        int viewModelSubtitleVisibility = 0;
        int viewModelAmountVisibility = 0;
        int viewModelDiscountVisibility = 0;
        int viewModelTotalVisibility = 0;
        int viewModelShowButtonVisibility = 0;
        int viewModelPaymentVisibility = 0;
        boolean viewModelIsLoading = false;
        boolean viewModelIsEmpty = false;
        int viewModelFooterVisibility = 0;
        int emptyStateVisibility = 0;
        int viewModelNoContentViewType = 0;
        int progressVisibility = 0;
        boolean showContentFrame = false;
        int contentFrameVisibility = 0;
        // Local copy, so that a setViewModel call made during this pass cannot switch models
        // halfway through.
        BookSummaryViewModel viewModel1 = viewModel;

        // Skips all model reads when only 0x1, 0x20, 0x40 or 0x400 are dirty. 0x7ffffffb9e has
        // every bit from 0x2 to 0x4000000000 set except those four.
        if ((dirtyFlags & 0x7ffffffb9eL) != 0) {

            // Runs on a new model, on a full rebind, or on a change to property 227.
            if ((dirtyFlags & 0x4200000008L) != 0) {

                if (viewModel1 != null) {
                    viewModelIsLoading = viewModel1.isLoading();
                }
                // These bits only mark which branch was taken on the local copy; the field was
                // already cleared, so they never carry into the next pass.
                if ((dirtyFlags & 0x4200000008L) != 0) {
                    if (viewModelIsLoading) {
                        dirtyFlags |= 0x10000000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }

                // The spinner is shown only while loading; otherwise it is GONE and takes no
                // space.
                progressVisibility = ((viewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x4000040008L) != 0) {

                if (viewModel1 != null) {
                    viewModelAmountText = viewModel1.getAmountText();
                }
            }
            if ((dirtyFlags & 0x4000080008L) != 0) {

                if (viewModel1 != null) {
                    viewModelDiscountVisibility = viewModel1.getDiscountVisibility();
                }
            }
            if ((dirtyFlags & 0x4040000008L) != 0) {

                if (viewModel1 != null) {
                    viewModelFooterVisibility = viewModel1.getFooterVisibility();
                }
            }
            if ((dirtyFlags & 0x4000020008L) != 0) {

                if (viewModel1 != null) {
                    viewModelAmountVisibility = viewModel1.getAmountVisibility();
                }
            }
            // Fetches the child view model on a model change (0x8) or its own change (0x2) and
            // re-registers slot 1, so the listener follows the current child.
            if ((dirtyFlags & 0x400000000aL) != 0) {

                if (viewModel1 != null) {
                    nitroPageHeaderViewModel = viewModel1.getPageHeaderViewModel();
                }
                // Passing null, which happens when the model is null, empties slot 1 so no
                // listener stays attached to an old child.
                updateRegistration(1, nitroPageHeaderViewModel);
            }
            if ((dirtyFlags & 0x400000000cL) != 0) {

                if (viewModel1 != null) {
                    headerViewModel = viewModel1.getHeaderViewModel();
                }
                updateRegistration(2, headerViewModel);
            }
            if ((dirtyFlags & 0x4001000008L) != 0) {

                if (viewModel1 != null) {
                    viewModelSubtitleText = viewModel1.getSubtitleText();
                }
            }
            if ((dirtyFlags & 0x4008000008L) != 0) {

                if (viewModel1 != null) {
                    viewModelShowButtonText = viewModel1.getShowButtonText();
                }
            }
            if ((dirtyFlags & 0x4020000008L) != 0) {

                if (viewModel1 != null) {
                    viewModelPaymentIcon = viewModel1.getPaymentIcon();
                }
            }
            if ((dirtyFlags & 0x4000000808L) != 0) {

                if (viewModel1 != null) {
                    viewModelTitleVisibility = viewModel1.getTitleVisibility();
                }
            }
            if ((dirtyFlags & 0x4000004008L) != 0) {

                if (viewModel1 != null) {
                    viewModelPriceText = viewModel1.getPriceText();
                }
            }
            if ((dirtyFlags & 0x4000002008L) != 0) {

                if (viewModel1 != null) {
                    viewModelPriceVisibility = viewModel1.getPriceVisibility();
                }
            }
            if ((dirtyFlags & 0x4000800008L) != 0) {

                if (viewModel1 != null) {
                    viewModelSubtitleVisibility = viewModel1.getSubtitleVisibility();
                }
            }
            if ((dirtyFlags & 0x4000010008L) != 0) {

                if (viewModel1 != null) {
                    viewModelPriceSubtitleText = viewModel1.getPriceSubtitleText();
                }
            }
            if ((dirtyFlags & 0x4800000008L) != 0) {

                if (viewModel1 != null) {
                    viewModelRefreshListener = viewModel1.getRefreshListener();
                }
            }
            // The variable named buttonViewModel holds getSecondItemHeaderViewModel and is
            // registered in slot 4, so its changes set 0x10.
            if ((dirtyFlags & 0x4000000018L) != 0) {

                if (viewModel1 != null) {
                    buttonViewModel = viewModel1.getSecondItemHeaderViewModel();
                }
                updateRegistration(4, buttonViewModel);
            }
            if ((dirtyFlags & 0x4000200008L) != 0) {

                if (viewModel1 != null) {
                    viewModelTotalVisibility = viewModel1.getTotalVisibility();
                }
            }
            if ((dirtyFlags & 0x4400000008L) != 0) {

                if (viewModel1 != null) {
                    viewModelNoContentViewType = viewModel1.getNoContentViewType();
                }
            }
            // getItemHeaderViewModel is registered in slot 7, whose change bit 0x80 is the same
            // bit that property 49 sets.
            if ((dirtyFlags & 0x4000000088L) != 0) {

                if (viewModel1 != null) {
                    viewModelItemHeaderViewModel = viewModel1.getItemHeaderViewModel();
                }
                updateRegistration(7, viewModelItemHeaderViewModel);
            }
            if ((dirtyFlags & 0x4010000008L) != 0) {

                if (viewModel1 != null) {
                    viewModelPaymentVisibility = viewModel1.getPaymentVisibility();
                }
            }
            if ((dirtyFlags & 0x4000400008L) != 0) {

                if (viewModel1 != null) {
                    viewModelTotalText = viewModel1.getTotalText();
                }
            }
            if ((dirtyFlags & 0x4000008008L) != 0) {

                if (viewModel1 != null) {
                    viewModelPriceSubtitleVisibility = viewModel1.getPriceSubtitleVisibility();
                }
            }
            if ((dirtyFlags & 0x4000001008L) != 0) {

                if (viewModel1 != null) {
                    viewModelTitleText = viewModel1.getTitleText();
                }
            }
            // Runs either when the child changes or when only its item changes (0x1000000000). The
            // child must be fetched again here because its item is read from it.
            if ((dirtyFlags & 0x5000000108L) != 0) {

                if (viewModel1 != null) {
                    viewModelFirstTimelineViewModel = viewModel1.getFirstTimelineViewModel();
                }
                updateRegistration(8, viewModelFirstTimelineViewModel);

                // With no timeline view model, the item stays null and the bind call below
                // receives null.
                if (viewModelFirstTimelineViewModel != null) {
                    viewModelFirstTimelineViewModelTimeLineItem = viewModelFirstTimelineViewModel.getItem();
                }
            }
            if ((dirtyFlags & 0x4000100008L) != 0) {

                if (viewModel1 != null) {
                    viewModelDiscountText = viewModel1.getDiscountText();
                }
            }
            // isEmpty is read here whenever either empty-state input or the content frame might
            // change, because both depend on it.
            if ((dirtyFlags & 0x4300000008L) != 0) {

                if (viewModel1 != null) {
                    viewModelIsEmpty = viewModel1.isEmpty();
                }
                // Only the marker 0x80000000000 (not empty) is tested later, to decide whether
                // isLoading has to be re-read.
                if ((dirtyFlags & 0x4100000008L) != 0) {
                    if (viewModelIsEmpty) {
                        dirtyFlags |= 0x40000000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x4300000008L) != 0) {
                    if (viewModelIsEmpty) {
                        dirtyFlags |= 0x100000000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                if ((dirtyFlags & 0x4100000008L) != 0) {

                    // The no-content view appears only when the model reports empty.
                    emptyStateVisibility = ((viewModelIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Mirrors the first timeline, using slot 9 and bits 0x200 and 0x2000000000.
            if ((dirtyFlags & 0x6000000208L) != 0) {

                if (viewModel1 != null) {
                    viewModelSecondTimelineViewModel = viewModel1.getSecondTimelineViewModel();
                }
                updateRegistration(9, viewModelSecondTimelineViewModel);

                if (viewModelSecondTimelineViewModel != null) {
                    viewModelSecondTimelineViewModelTimeLineItem = viewModelSecondTimelineViewModel.getItem();
                }
            }
            if ((dirtyFlags & 0x4004000008L) != 0) {

                if (viewModel1 != null) {
                    viewModelShowButtonVisibility = viewModel1.getShowButtonVisibility();
                }
            }
            if ((dirtyFlags & 0x4002000008L) != 0) {

                if (viewModel1 != null) {
                    viewModelShowButtonClickListener = viewModel1.getShowButtonClickListener();
                }
            }
            if ((dirtyFlags & 0x4080000008L) != 0) {

                if (viewModel1 != null) {
                    viewModelHeaderImage = viewModel1.getHeaderImage();
                }
            }
        }

        // when the content is not empty, the loading state decides whether the frame is shown
        if ((dirtyFlags & 0x80000000000L) != 0) {

            // Re-reads isLoading when the content is not empty, because the block at the top may
            // have been skipped. Example: only property 655 changed and isEmpty is now false. Bit
            // 0x200000000 is clear, so isLoading was not read and would stay at its default of
            // false. Without this re-read the frame would hide while loading.
            if (viewModel1 != null) {
                viewModelIsLoading = viewModel1.isLoading();
            }
            // Same branch markers as above; they are not read again later in this pass.
            if ((dirtyFlags & 0x4200000008L) != 0) {
                if (viewModelIsLoading) {
                    dirtyFlags |= 0x10000000000L;
                }
                else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
        }
        if ((dirtyFlags & 0x4300000008L) != 0) {

            // empty ? true : isLoading
            showContentFrame = ((viewModelIsEmpty) ? (true) : (viewModelIsLoading));
            // The markers set here are only branch records; no later test reads 0x400000000000 or
            // 0x200000000000.
            if ((dirtyFlags & 0x4300000008L) != 0) {
                if (showContentFrame) {
                    dirtyFlags |= 0x400000000000L;
                }
                else {
                    dirtyFlags |= 0x200000000000L;
                }
            }

            // Worked cases: empty gives VISIBLE; not empty and loading gives VISIBLE; not empty
            // and not loading gives GONE.
            contentFrameVisibility = ((showContentFrame) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One visibility value drives two views. getTitleVisibility goes to amountText and
        // titleLabel, and each pair below is wired the same way, so both views of a pair always
        // show or hide together.
        if ((dirtyFlags & 0x4000000808L) != 0) {
            this.amountText.setVisibility(viewModelTitleVisibility);
            this.titleLabel.setVisibility(viewModelTitleVisibility);
        }
        // getPriceVisibility goes to detailText and subtitleLabel.
        if ((dirtyFlags & 0x4000002008L) != 0) {
            this.detailText.setVisibility(viewModelPriceVisibility);
            this.subtitleLabel.setVisibility(viewModelPriceVisibility);
        }
        if ((dirtyFlags & 0x4000008008L) != 0) {
            this.discountText.setVisibility(viewModelPriceSubtitleVisibility);
            this.priceLabel.setVisibility(viewModelPriceSubtitleVisibility);
        }
        // getSubtitleVisibility goes to priceText and detailLabel.
        if ((dirtyFlags & 0x4000800008L) != 0) {
            this.priceText.setVisibility(viewModelSubtitleVisibility);
            this.detailLabel.setVisibility(viewModelSubtitleVisibility);
        }
        if ((dirtyFlags & 0x4000020008L) != 0) {
            this.titleText.setVisibility(viewModelAmountVisibility);
            this.amountLabel.setVisibility(viewModelAmountVisibility);
        }
        if ((dirtyFlags & 0x4000080008L) != 0) {
            this.subtitleText.setVisibility(viewModelDiscountVisibility);
            this.discountLabel.setVisibility(viewModelDiscountVisibility);
        }
        if ((dirtyFlags & 0x4000200008L) != 0) {
            this.totalText.setVisibility(viewModelTotalVisibility);
            this.totalLabel.setVisibility(viewModelTotalVisibility);
        }
        // Listener, visibility and label of the action button are each gated separately, so
        // changing one does not reset the others.
        if ((dirtyFlags & 0x4002000008L) != 0) {
            this.actionButton.setOnClickListener(viewModelShowButtonClickListener);
        }
        if ((dirtyFlags & 0x4004000008L) != 0) {
            this.actionButton.setVisibility(viewModelShowButtonVisibility);
        }
        if ((dirtyFlags & 0x4008000008L) != 0) {
            // The label is set through a static adapter rather than setText; its handling of null
            // comes from that adapter.
            RestaurantSnippetViewModel.bindButtonText(this.actionButton, viewModelShowButtonText);
        }
        if ((dirtyFlags & 0x4010000008L) != 0) {
            this.badgeText.setVisibility(viewModelPaymentVisibility);
            this.badgeLabel.setVisibility(viewModelPaymentVisibility);
        }
        if ((dirtyFlags & 0x4020000008L) != 0) {
            TextViewBindingAdapter.setText(this.badgeLabel, viewModelPaymentIcon);
        }
        if ((dirtyFlags & 0x4040000008L) != 0) {
            this.footerLayout.setVisibility(viewModelFooterVisibility);
        }
        if ((dirtyFlags & 0x4080000008L) != 0) {
            // Loads the header image URL into logoImage through the shared image adapter; a null
            // URL is passed through unchanged.
            ViewBindingAdapters.bindImagePlaceholder(this.logoImage, viewModelHeaderImage);
        }
        // Uses the same mask as the isEmpty block, so the frame is written whenever either flag
        // was re-read.
        if ((dirtyFlags & 0x4300000008L) != 0) {
            this.contentFrame.setVisibility(contentFrameVisibility);
        }
        if ((dirtyFlags & 0x4100000008L) != 0) {
            this.emptyStateView.setVisibility(emptyStateVisibility);
        }
        if ((dirtyFlags & 0x4400000008L) != 0) {
            this.emptyStateView.setNoContentViewType(viewModelNoContentViewType);
        }
        if ((dirtyFlags & 0x4800000008L) != 0) {
            this.emptyStateView.setOnRefreshListener(viewModelRefreshListener);
        }
        // The progress view is gated on isLoading changes alone; isEmpty does not affect it.
        if ((dirtyFlags & 0x4200000008L) != 0) {
            this.progressView.setVisibility(progressVisibility);
        }
        // pageHeaderBinding receives getItemHeaderViewModel, and the next line gives
        // itemHeaderBinding the page header model. Keep this pairing if the fields are renamed.
        if ((dirtyFlags & 0x4000000088L) != 0) {
            this.pageHeaderBinding.setData(viewModelItemHeaderViewModel);
        }
        if ((dirtyFlags & 0x400000000aL) != 0) {
            // Set before executeBindingsOn at the end, so the include shows this value in the same
            // pass.
            this.itemHeaderBinding.setViewModel(nitroPageHeaderViewModel);
        }
        if ((dirtyFlags & 0x4000000018L) != 0) {
            this.secondItemHeaderBinding.setData(buttonViewModel);
        }
        if ((dirtyFlags & 0x400000000cL) != 0) {
            this.addressBinding.setData(headerViewModel);
        }
        // Gated on the first timeline bits and on the item-only bit, so an item change redraws the
        // row without calling setTimeLineVM again.
        if ((dirtyFlags & 0x5000000108L) != 0) {
            this.firstTimeline.bind(viewModelFirstTimelineViewModelTimeLineItem);
        }
        // Not gated on 0x1000000000, so a change to the item alone leaves the stored timeline view
        // model as it is.
        if ((dirtyFlags & 0x4000000108L) != 0) {
            this.firstTimeline.setTimeLineVM(viewModelFirstTimelineViewModel);
        }
        if ((dirtyFlags & 0x6000000208L) != 0) {
            this.secondTimeline.bind(viewModelSecondTimelineViewModelTimeLineItem);
        }
        if ((dirtyFlags & 0x4000000208L) != 0) {
            this.secondTimeline.setTimeLineVM(viewModelSecondTimelineViewModel);
        }
        // Each text setter follows its own text bit, which is separate from the visibility bit for
        // the same views, so text and visibility update independently.
        if ((dirtyFlags & 0x4000001008L) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, viewModelTitleText);
        }
        if ((dirtyFlags & 0x4000004008L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleLabel, viewModelPriceText);
        }
        if ((dirtyFlags & 0x4000010008L) != 0) {
            TextViewBindingAdapter.setText(this.priceLabel, viewModelPriceSubtitleText);
        }
        if ((dirtyFlags & 0x4001000008L) != 0) {
            TextViewBindingAdapter.setText(this.detailLabel, viewModelSubtitleText);
        }
        if ((dirtyFlags & 0x4000040008L) != 0) {
            TextViewBindingAdapter.setText(this.amountLabel, viewModelAmountText);
        }
        if ((dirtyFlags & 0x4000100008L) != 0) {
            TextViewBindingAdapter.setText(this.discountLabel, viewModelDiscountText);
        }
        if ((dirtyFlags & 0x4000400008L) != 0) {
            TextViewBindingAdapter.setText(this.totalLabel, viewModelTotalText);
        }
        // Runs the includes now, after their data was set above, so they do not wait for their own
        // scheduled pass. This covers every include, including those whose only change was their
        // own dirty bit.
        executeBindingsOn(itemHeaderBinding);
        executeBindingsOn(pageHeaderBinding);
        executeBindingsOn(secondItemHeaderBinding);
        executeBindingsOn(addressBinding);
    }
}
