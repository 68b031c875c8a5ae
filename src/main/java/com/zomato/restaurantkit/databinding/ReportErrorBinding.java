/*
 * Makes a report-an-error row clickable and forwards each click on its root to the current
 * ReviewActionViewModel's refresh method. The icons, separator and text views are matched by id
 * and exposed as fields, but no model value is written to them. The model is still registered in
 * slot 0, so whole-model notifications set bit 0x1. executeBindings acts only on bit 0x2, which
 * invalidateAll sets in order to install the click listener.
 */
package com.zomato.restaurantkit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewActionViewModel;

public class ReportErrorBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five child views are matched by id into slots 1 to 5; only the root has its tag cleared in
     * the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.separator, 1);
        sViewsWithIds.put(R.id.errorIcon, 2);
        sViewsWithIds.put(com.facebook.core.R.id.title, 3);
        sViewsWithIds.put(R.id.subTitle, 4);
        sViewsWithIds.put(R.id.proceedIcon, 5);
    }
    // views
    @NonNull
    public final com.zomato.ui.android.IconFonts.IconFont errorIcon;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final com.zomato.ui.android.IconFonts.IconFont proceedIcon;
    @NonNull
    public final com.zomato.ui.android.SeparatorNew.NitroZSeparator separator;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView subTitleView;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView titleView;
    // variables
    @Nullable
    private ReviewActionViewModel viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback183;

    public ReportErrorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Six slots: 0 is the root and 1 to 5 are the views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.errorIcon = (com.zomato.ui.android.IconFonts.IconFont) bindings[2];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.proceedIcon = (com.zomato.ui.android.IconFonts.IconFont) bindings[5];
        this.separator = (com.zomato.ui.android.SeparatorNew.NitroZSeparator) bindings[1];
        this.subTitleView = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[4];
        this.titleView = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback183 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so a full invalidation is what
                // installs the click listener, including the one the constructor triggers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 823 is the binding id of the view model variable
        if (823 == variableId) {
            setViewModel((ReviewActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ReviewActionViewModel viewModel) {
        // Moves the slot-0 registration to the new model, or clears it for null.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Sets 0x1, which executeBindings never tests. A new model still takes effect because
            // the click handler reads this.viewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }
    @Nullable
    public ReviewActionViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ReviewActionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ReviewActionViewModel object, int fieldId) {
        // field id 0 means the whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any field id other than 0 returns false and marks nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and zeroed under the lock, so a change arriving mid-pass waits
            // for the next pass.
            mDirtyFlags = 0;
        }
        ReviewActionViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x2L) != 0) {

            // Installed on the whole root, so a tap anywhere on the row reaches the model.
            this.rootLayout.setOnClickListener(mCallback183);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time; with no model set, the click does nothing.
        com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewActionViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.refresh();
        }
    }
    @NonNull
    public static ReportErrorBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReportErrorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, null included, makes this throw a RuntimeException naming
        // that tag.
        if ("layout/item_res_report_an_error_0".equals(view.getTag())) {
            return new ReportErrorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
