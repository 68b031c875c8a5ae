/*
 * Binds a restaurant-section view model to a section footer: a clickable root with elevation, a
 * text button whose text, size, minimum height and margin come from the model, an arrow icon and
 * two separators. Eight change ids from the model each map to their own dirty bit, so one
 * notification rewrites a single view. A model swap (bit 0x1) or a full refresh (0x100) rewrites
 * all of them. Taps on the root forward to the current model's section-click handler. The static
 * bind methods check the layout tag before attaching to an inflated view.
 */
package com.zomato.restaurantkit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SectionFooterBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final com.zomato.ui.android.IconFonts.IconFont icon;
    @NonNull
    public final com.zomato.ui.android.SeparatorNew.NitroZSeparator topSeparator;
    @NonNull
    private final android.support.constraint.ConstraintLayout root;
    @NonNull
    public final com.zomato.ui.android.buttons.ZTextButton button;
    @NonNull
    public final com.zomato.ui.android.SeparatorNew.NitroZSeparator bottomSeparator;
    // variables
    @Nullable
    private com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSectionViewModel viewModel;
    // bit mask of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener rootClickListener;

    public SectionFooterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five views are collected by tag and indexed by their order in the layout: root 0, bottom
        // separator 1, button 2, icon 3, top separator 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.icon = (com.zomato.ui.android.IconFonts.IconFont) bindings[3];
        this.icon.setTag(null);
        this.topSeparator = (com.zomato.ui.android.SeparatorNew.NitroZSeparator) bindings[4];
        this.topSeparator.setTag(null);
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.button = (com.zomato.ui.android.buttons.ZTextButton) bindings[2];
        this.button.setTag(null);
        this.bottomSeparator = (com.zomato.ui.android.SeparatorNew.NitroZSeparator) bindings[1];
        this.bottomSeparator.setTag(null);
        setRootTag(root);
        // listeners
        rootClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is the bit above the eight field bits (0x1 to 0x80). Every mask below includes
            // it, and the root listener is attached only when it is set.
            mDirtyFlags = 0x100L;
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
        // Only variable id 823 is handled; other ids return false.
        if (823 == variableId) {
            setViewModel((com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSectionViewModel viewModel) {
        // Moves the change listener from the old model to the new one; null removes it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChange((com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSectionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChange(com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSectionViewModel ViewModel, int fieldId) {
        // Field ids map to bits as follows: 0 to 0x1, 787 to 0x2, 784 to 0x4, 67 to 0x8, 766 to
        // 0x10, 746 to 0x20, 568 to 0x40, 73 to 0x80. For example, a notification for 67 sets 0x8,
        // which only the margin mask 0x109 tests.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 787: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 784: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 67: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 766: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 746: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 568: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 73: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and reset under the lock, so notifications during the pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        int viewModelTopSeparatorVisibility = 0;
        int viewModelHeaderVisibility = 0;
        int viewModelFooterItemMinHeight = 0;
        com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSectionViewModel viewModel = this.viewModel;
        int viewModelFooterItemTextSize = 0;
        int viewModelElevation = 0;
        int viewModelFooterItemMarginLateral = 0;
        int viewModelArrowVisibility = 0;
        java.lang.String viewModelFooterTitle = null;

        // 0x1ff covers the model-swap bit, the eight field bits and the full-refresh bit. Each
        // read below is skipped for a null model, leaving 0 or null.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Elevation is read from getTopMargin(). It has no field bit, so it changes only on a
            // model swap, a whole-object notification or a full refresh.
            if ((dirtyFlags & 0x101L) != 0 && viewModel != null) {
                // read viewModel.elevation
                viewModelElevation = viewModel.getTopMargin();
            }
            // 0x181 adds field 73 (0x80) for the top separator.
            if ((dirtyFlags & 0x181L) != 0 && viewModel != null) {
                // read viewModel.topSeparatorVisibility
                viewModelTopSeparatorVisibility = viewModel.getDividerVisibility();
            }
            // The button text size type comes from getCount() and refreshes on field 746 (0x20).
            if ((dirtyFlags & 0x121L) != 0 && viewModel != null) {
                // read viewModel.footerItemTextSize
                viewModelFooterItemTextSize = viewModel.getCount();
            }
            // 0x141 adds field 568 (0x40) for the arrow.
            if ((dirtyFlags & 0x141L) != 0 && viewModel != null) {
                // read viewModel.arrowVisibility
                viewModelArrowVisibility = viewModel.getArrowVisibility();
            }
            // 0x111 adds field 766 (0x10) for the button title.
            if ((dirtyFlags & 0x111L) != 0 && viewModel != null) {
                // read viewModel.footerTitle
                viewModelFooterTitle = viewModel.getTitle();
            }
            // 0x105 adds field 784 (0x4); the minimum height is read from getBottomMargin().
            if ((dirtyFlags & 0x105L) != 0 && viewModel != null) {
                // read viewModel.footerItemMinHeight
                viewModelFooterItemMinHeight = viewModel.getBottomMargin();
            }
            // 0x109 adds field 67 (0x8); the value is read from getSideMargin().
            if ((dirtyFlags & 0x109L) != 0 && viewModel != null) {
                // read viewModel.footerItemMarginLateral
                viewModelFooterItemMarginLateral = viewModel.getSideMargin();
            }
            // 0x103 adds field 787 (0x2); this value drives the bottom separator.
            if ((dirtyFlags & 0x103L) != 0 && viewModel != null) {
                // read viewModel.headerVisibility
                viewModelHeaderVisibility = viewModel.getHeaderVisibility();
            }
        }
        // With a null model, the icon and both separators get 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x141L) != 0) {

            this.icon.setVisibility(viewModelArrowVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.topSeparator.setVisibility(viewModelTopSeparatorVisibility);
        }
        // elevation is only available from API 21
        if ((dirtyFlags & 0x101L) != 0 && getBuildSdkInt() >= 21) {

            // The int from the model is widened to the float that setElevation takes.
            this.root.setElevation(viewModelElevation);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Attached only on a full refresh; the listener reads the model at click time.
            this.root.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel.bindMinHeight(this.button, viewModelFooterItemMinHeight);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The side-margin value is cast to float and applied as the button's bottom margin.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindBottomMargin((View) this.button, (float) viewModelFooterItemMarginLateral);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSnippetViewModel.bindButtonText(this.button, viewModelFooterTitle);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.button.setTextSizeType(viewModelFooterItemTextSize);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            this.bottomSeparator.setVisibility(viewModelHeaderVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // The field is read once, so the null test and the call use the same reference; taps
        // before a model is set do nothing.
        com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSectionViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSectionClick();
        }
    }
    @NonNull
    public static SectionFooterBinding bind(@NonNull View view) {
        // Uses the process-wide default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SectionFooterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // The root must carry the footer layout's tag; any other view fails fast, and the message
        // includes its tag.
        if (!"layout/item_res_section_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SectionFooterBinding(component, view);
    }
}
