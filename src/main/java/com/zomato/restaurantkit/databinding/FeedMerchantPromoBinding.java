/*
 * Binds an EventViewModel to a promo card. The card is a clickable LinearLayout holding a title
 * and a description NitroTextView, plus four included layouts: feed header, merchant post header,
 * event action snippet and feed bottom. setViewModel stores the model, observes it through
 * registration slot 0 and schedules a rebind. executeBindings then reads getOfferText and
 * getSubtitle into the two text views, passes the same model to each included binding and runs
 * their bindings in the same pass. Bits in mDirtyFlags record what changed: 1 for a new model or a
 * whole-object change, 2 for a change to field 183, 4 for a full invalidate. A click on the
 * container reaches the model's onEventClick.
 */
package com.zomato.restaurantkit.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.ui.android.binding.NitroZSeparatorBinding;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.restaurantkit.newRestaurant.viewmodel.EventViewModel;

public class FeedMerchantPromoBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Declares seven binding slots; the static block below fills in the include entries for the
     * four child layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final EventActionBinding eventActionSnippet;
    @Nullable
    private final NitroZSeparatorBinding feedBottom;
    @Nullable
    private final FeedHeaderBinding feedHeader;
    @Nullable
    private final TagTitleBinding merchantPostHeader;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final NitroTextView descriptionText;
    @NonNull
    private final LinearLayout container;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 4 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private EventViewModel viewModel;

    static {
        // Places the four included layouts under view index 0, the container, at slot indices 3 to
        // 6; the constructor reads those slots back as typed child bindings.
        sIncludes.setIncludes(0, new String[]{"layout_feed_header", "layout_merchant_post_header", "layout_feed_event_action_snippet", "layout_feed_bottom"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.layout_feed_header, R.layout.layout_merchant_post_header, R.layout.layout_feed_event_action_snippet, R.layout.layout_feed_bottom});
    }

    public FeedMerchantPromoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which setViewModel uses as slot 0 through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // The returned array is indexed as in the layout tags: 0 is the container, 1 the title, 2
        // the description and 3 to 6 the includes.
        Object[] os = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titleText = (NitroTextView) os[1];
        this.titleText.setTag(null);
        this.descriptionText = (NitroTextView) os[2];
        this.descriptionText.setTag(null);
        this.feedHeader = (FeedHeaderBinding) os[3];
        // Links each child binding to this one as its container.
        setContainedBinding(this.feedHeader);
        this.container = (LinearLayout) os[0];
        this.container.setTag(null);
        this.merchantPostHeader = (TagTitleBinding) os[4];
        setContainedBinding(this.merchantPostHeader);
        this.eventActionSnippet = (EventActionBinding) os[5];
        setContainedBinding(this.eventActionSnippet);
        this.feedBottom = (NitroZSeparatorBinding) os[6];
        setContainedBinding(this.feedBottom);
        // Tags the root so DataBindingUtil can find this binding from the view.
        setRootTag(root);
        // Creates the single click callback with source id 1; its clicks arrive in
        // _internalCallbackOnClick.
        this.clickListener = new OnClickListener(this, 1);
        // Schedules the first binding pass, which also attaches the click listener.
        invalidateAll();
    }

    @NonNull
    public static FeedMerchantPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedMerchantPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FeedMerchantPromoBinding) DataBindingUtil.inflate(inflater, R.layout.layout_feed_merchant_promo, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. Bit 4 alone selects every update in
            // executeBindings, because masks 5 and 7 both contain it. The write happens under the
            // same lock that executeBindings uses to read and clear the flags.
            this.mDirtyFlags = 4;
        }
        // Child bindings are invalidated too, so the whole card rebinds.
        this.feedHeader.invalidateAll();
        this.merchantPostHeader.invalidateAll();
        this.eventActionSnippet.invalidateAll();
        this.feedBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flags first; failing that, a child with pending work also
            // counts.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.feedHeader.hasPendingBindings()) {
            return true;
        }
        if (this.merchantPostHeader.hasPendingBindings()) {
            return true;
        }
        if (this.eventActionSnippet.hasPendingBindings()) {
            return true;
        }
        if (this.feedBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Handles only variable id 819. A value of another type fails the cast with
        // ClassCastException, and any other id returns false without storing anything.
        if (819 == variableId) {
            setViewModel((EventViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EventViewModel viewModel) {
        // Moves the property observer to the new model in slot 0, so the model's later change
        // notifications arrive in onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 makes the next pass re-read both texts and reassign the model to all four
            // child bindings.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to each included binding.
        this.feedHeader.setLifecycleOwner(lifecycleOwner);
        this.merchantPostHeader.setLifecycleOwner(lifecycleOwner);
        this.eventActionSnippet.setLifecycleOwner(lifecycleOwner);
        this.feedBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object. A true result tells the base class that the change
        // needs a rebind.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((EventViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(EventViewModel viewModel, int fieldId) {
        // Field id 0 is a whole-object change and is treated like a new model (bit 1). Field 183
        // sets bit 2, which refreshes only the description. Any other field returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 183) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String titleTextViewModelGetTitle = null;
        CharSequence descriptionTextViewModelGetSubtitle = null;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads the model once, so the whole pass uses the same model even if setViewModel runs
        // meanwhile.
        EventViewModel viewModel = this.viewModel;
        if ((7 & dirtyFlags) != 0) {
            // The title depends on bits 1 and 4 only, so a bit-2 change leaves the title and the
            // child bindings untouched. For example, flags 2 read only getSubtitle, while flags 1
            // or 4 read both texts.
            if ((5 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    titleTextViewModelGetTitle = viewModel.getOfferText();
                }
            }
            // With no model both locals stay null, so the text views are given null and the child
            // bindings receive null.
            if (viewModel != null) {
                descriptionTextViewModelGetSubtitle = viewModel.getSubtitle();
            }
        }
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextViewModelGetTitle);
            // Each included layout gets the same model, through setters named setViewModel,
            // setModel or setData.
            this.feedHeader.setViewModel(viewModel);
            this.merchantPostHeader.setModel(viewModel);
            this.eventActionSnippet.setViewModel(viewModel);
            this.feedBottom.setData(viewModel);
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, descriptionTextViewModelGetSubtitle);
        }
        // The listener is attached only on a full invalidate, which the constructor performs once.
        if ((dirtyFlags & 4) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
        // Runs each child's pending bindings now, so the children update in the same pass as this
        // card.
        executeBindingsOn(this.feedHeader);
        executeBindingsOn(this.merchantPostHeader);
        executeBindingsOn(this.eventActionSnippet);
        executeBindingsOn(this.feedBottom);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Only one callback exists, so sourceId is not consulted. A click made while no model is
        // set does nothing.
        EventViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onEventClick();
        }
    }
}
