/*
 * Binds a table-booking section to a TableFinderViewModel: the subtitle shows getSummaryText(),
 * and the book button calls submitSelection() when tapped. The heading and recycler view are only
 * located and exposed, not bound. Setting the view model, or a whole-object change on it, marks
 * bit 1, and a full invalidation marks bit 2. executeBindings clears both, updates the subtitle on
 * either bit, and attaches the click listener only on a full rebind. The static bind methods
 * accept a view only when its tag matches this layout.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.TableFinderViewModel;
import com.zomato.ui.android.RecyclerView.ZTouchInterceptRecyclerView;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemResTableBookingBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ZTextButton bookButton;
    @NonNull
    public final NitroTextView heading;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bit 1 means the view model was set or changed as a whole, and bit 2 means a full rebind. The
     * value starts at -1 until invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private TableFinderViewModel mViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ZTouchInterceptRecyclerView recyclerView;
    @NonNull
    public final NitroTextView subtitle;

    static {
        sViewsWithIds.put(R.id.heading, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }

    public ItemResTableBookingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bookButton = (ZTextButton) bindings[2];
        this.bookButton.setTag(null);
        this.heading = (NitroTextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (ZTouchInterceptRecyclerView) bindings[4];
        this.subtitle = (NitroTextView) bindings[1];
        this.subtitle.setTag(null);
        setRootTag(root);
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (819 == variableId) {
            setViewModel((TableFinderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TableFinderViewModel ViewModel) {
        // The view model is observed as local field 0, so its property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Nullable
    public TableFinderViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TableFinderViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(TableFinderViewModel TableFinderViewModel, int fieldId) {
        // Only id 0 marks the view model dirty. Any specific property id is ignored, so a change
        // to a single property does not refresh getSummaryText().
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelSummaryText = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TableFinderViewModel viewModel = this.mViewModel;
        // Mask 3: after a whole-object change the flags are 1, 1 & 3 is nonzero, and the summary
        // is reread. With a null view model the subtitle is set to null.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            viewModelSummaryText = viewModel.getSummaryText();
        }
        if ((dirtyFlags & 2) != 0) {
            this.bookButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, viewModelSummaryText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        TableFinderViewModel viewModel = this.mViewModel;
        boolean viewModelNonNull = viewModel != null;
        if (viewModelNonNull) {
            viewModel.submitSelection();
        }
    }

    @NonNull
    public static ItemResTableBookingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResTableBookingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag, or with no tag at all, fails this check, and bind throws.
        if ("layout/item_res_table_booking_0".equals(view.getTag())) {
            return new ItemResTableBookingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
