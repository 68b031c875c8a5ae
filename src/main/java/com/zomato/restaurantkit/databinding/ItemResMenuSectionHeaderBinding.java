/*
 * Binds one NitroTextView to a MenuSectionHeaderViewModel, setting its text from the title and
 * hiding it when the model reports no title. setViewModel and property notices set bits in
 * dirtyFlags, and executeBindings takes them and updates text and visibility independently. Bit
 * 0x1 is the whole model, 0x2 the title, 0x4 hasTitle and 0x8 a full invalidate.
 */
package com.zomato.restaurantkit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodel.MenuSectionHeaderViewModel;

public class ItemResMenuSectionHeaderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView titleView;
    // variables
    @Nullable
    private MenuSectionHeaderViewModel viewModel;
    /**
     * Holds the pending-update bits, guarded by synchronized(this). invalidateAll in the
     * constructor replaces -1 with 0x8.
     */
    private long dirtyFlags = -1;

    public ItemResMenuSectionHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The root view at index 0 is the title view itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.titleView = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 819 is the only variable id accepted; any other returns false.
        if (819 == variableId) {
            setViewModel((MenuSectionHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MenuSectionHeaderViewModel viewModel) {
        // Observed as local field 0, so title and hasTitle notices reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MenuSectionHeaderViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1, 766 sets 0x2 (title) and 824 sets 0x4 (hasTitle). Other ids return
     * false and schedule nothing.
     */
    private boolean onChangeViewModel(MenuSectionHeaderViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 766) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 824) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps notices that arrive mid-binding for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null view model the title is null and hasTitle is false, so the view is cleared
        // and set to GONE.
        String viewModelTitle = null;
        int viewModelTitleViewVisibility = 0;
        com.zomato.restaurantkit.newRestaurant.viewmodel.MenuSectionHeaderViewModel viewModel = this.viewModel;
        boolean viewModelHasTitle = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1|0x2|0x8, so the text is reread only when the model, its title, or
            // everything changed.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        //read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }

            // Example: a hasTitle notice alone leaves 0x4. 0x4 & 0xd is nonzero and 0x4 & 0xb is
            // zero, so visibility is recomputed but setText is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        //read viewModel.hasTitle
                        viewModelHasTitle = viewModel.hasTitle();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelHasTitle) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read viewModel.hasTitle ? View.VISIBLE : View.GONE
                    viewModelTitleViewVisibility = ((viewModelHasTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.titleView.setVisibility(viewModelTitleViewVisibility);
        }
    }
    @NonNull
    public static ItemResMenuSectionHeaderBinding bind(@NonNull View view) {
        // Delegates with the DataBindingUtil default component, which may be null.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemResMenuSectionHeaderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root view carries the tag that inflation gives this layout.
        if (!"layout/item_res_menu_section_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemResMenuSectionHeaderBinding(bindingComponent, view);
    }
}
