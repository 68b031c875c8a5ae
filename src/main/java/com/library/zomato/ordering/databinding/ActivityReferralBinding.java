/*
 * Binds the referral screen layout to one nullable PaymentHeaderItem and forwards that item into
 * an included page header binding. The constructor maps the inflated view tree into typed fields,
 * attaches the included header as a child binding and marks the whole binding dirty. setTitle or
 * setVariable store the item, raise a dirty bit and ask for a rebind. executeBindings later takes
 * and clears the bits, passes the item to the header's view model when the title or full-rebind
 * bit is set, and then runs the header's own pending bindings in the same pass.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.zomato.library.payments.paymentmethods.item.PaymentHeaderItem;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.buttons.ZDashedButton;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ActivityReferralBinding extends ViewDataBinding  {

    /**
     * Describes the single included layout: the view in slot 1 of the bindings array contains the
     * include, and its binding is stored in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to bindings-array slots 3 to 8, so views with no binding expressions
     * still get a field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ZDashedButton freeMealPromocodeText;
    /**
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all dereference
     * this without a null check, so they rely on the constructor having found the include in slot
     * 2.
     */
    @Nullable
    public final PageHeaderBinding headerContainer;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final NoContentView referralNoData;
    @NonNull
    public final LinearLayout referralProgressContainer;
    @NonNull
    public final NitroTextView shareMsg;
    @NonNull
    public final NitroTextView shareMsgSubtext;
    @NonNull
    public final ZUKButton sharePromoButton;
    @NonNull
    public final RelativeLayout sharePromoContainer;
    // Bits: 0x1 title, 0x2 header container, 0x4 full rebind
    private long mDirtyFlags = -1L;
    @Nullable
    private PaymentHeaderItem mTitle;

    static {
        // Nine slots: 0 is the root, 1 the share container, 2 the header include and 3 to 8 the
        // id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"page_header_layout"},
                new int[]{2}, new int[]{R.layout.page_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.library.zomato.ordering.R.id.share_msg, 3);
        sViewsWithIds.put(com.library.zomato.ordering.R.id.share_msg_subtext, 4);
        sViewsWithIds.put(com.library.zomato.ordering.R.id.free_meal_promocode_text, 5);
        sViewsWithIds.put(com.library.zomato.ordering.R.id.share_promo_button, 6);
        sViewsWithIds.put(com.library.zomato.ordering.R.id.referral_no_data, 7);
        sViewsWithIds.put(com.library.zomato.ordering.R.id.referral_progress_container, 8);
    }
    public ActivityReferralBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves two observable slots, 0 for the title and 1 for the header,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.freeMealPromocodeText = (ZDashedButton) bindings[5];
        this.headerContainer = (PageHeaderBinding) bindings[2];
        // Makes this binding the parent of the header binding, so the header is rebound as part of
        // this one.
        setContainedBinding(this.headerContainer);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.referralNoData = (NoContentView) bindings[7];
        this.referralProgressContainer = (LinearLayout) bindings[8];
        this.shareMsg = (NitroTextView) bindings[3];
        this.shareMsgSubtext = (NitroTextView) bindings[4];
        this.sharePromoButton = (ZUKButton) bindings[6];
        this.sharePromoContainer = (RelativeLayout) bindings[1];
        this.sharePromoContainer.setTag(null);
        // Associates this binding with the root view so it can be looked up from the view later.
        setRootTag(root);
        // The constructor ends with only the full-rebind bit set, so the first executeBindings
        // pushes the title to the header even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 is part of the 0x5 mask in
                // executeBindings, so it already covers the title bit.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well, because it keeps its own dirty state, which this
        // binding's flags do not track.
        headerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header rebind also counts, since executeBindings always runs the header's
        // bindings.
        if (headerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted. Any other id leaves the state unchanged and returns false.
        if (766 == variableId) {
            setTitle((PaymentHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable PaymentHeaderItem Title) {
        // Observes the new item under local slot 0, so its change notifications reach
        // onFieldChange case 0.
        updateRegistration(0, Title);
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that the title property changed, using the
        // same id that setVariable accepts.
        notifyPropertyChanged(766);
        super.requestRebind();
    }
    @Nullable
    public PaymentHeaderItem getTitle() {
        return mTitle;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((PaymentHeaderItem) object, fieldId);
            case 1 :
                return onChangeHeaderContainer((PageHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(PaymentHeaderItem Title, int fieldId) {
        // Only field id 0, a change reported for the whole object, marks the title dirty. A
        // single-property change returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderContainer(PageHeaderBinding HeaderContainer, int fieldId) {
        // Bit 0x2 is not in the 0x5 mask, so executeBindings clears it without calling
        // setViewModel. The header is still refreshed through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. A setter running during this pass sets
            // fresh bits and requests another rebind rather than losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentHeaderItem title = mTitle;
        // Example: after construction the flags are 0x4, and 0x4 & 0x5 is non-zero, so the title
        // is pushed. With only 0x2 set, 0x2 & 0x5 is 0, so nothing is pushed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.headerContainer.setViewModel(title);
        }
        // Runs the header's pending bindings now, so it shows the new view model in the same
        // frame.
        executeBindingsOn(headerContainer);
    }

    @NonNull
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_referral, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil having created a binding of this class for this
        // layout.
        return (ActivityReferralBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_referral, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReferralBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReferralBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout, so a different layout cannot
        // be bound with these slot indices.
        if (!"layout/activity_referral_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReferralBinding(bindingComponent, view);
    }
}
