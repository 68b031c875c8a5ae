/*
 * Binds an info-bar layout to a ReviewsItemViewModel: four views take their visibility from it, a
 * link button takes its review-count text, and four views get click listeners that forward to the
 * model. setViewModel or a property notice sets bits in dirtyFlags, and executeBindings takes and
 * clears them, applying only the affected values. Each click listener is a generated
 * OnClickListener holding a source id. It calls back into _internalCallbackOnClick, which reads
 * the current view model at click time and routes by that id. The static bind methods check the
 * root view's layout tag before building the binding.
 */
package com.zomato.restaurantkit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.items.ReviewsItemViewModel;
import com.zomato.ui.android.buttons.ZLinkButton;

public class ItemResInfoBarBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The barrier has no binding expression, so it is located by its resource id at index 6
        // rather than by tag.
        sViewsWithIds.put(R.id.barrierInfoBar, 6);
    }
    // views
    @NonNull
    public final android.support.constraint.Barrier barrierInfoBar;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.LinearLayout infoBarContainer;
    @NonNull
    public final android.widget.LinearLayout leftLayout;
    @NonNull
    public final android.widget.LinearLayout rightLayout;
    // variables
    @Nullable
    private ReviewsItemViewModel viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback1;
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private final android.view.View.OnClickListener callback3;
    @Nullable
    private final android.view.View.OnClickListener callback4;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ZLinkButton linkButton;
    private long dirtyFlags = -1;

    public ItemResInfoBarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Seven views are mapped; the six at indexes 0 to 5 carry binding tags, which are cleared
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.barrierInfoBar = (android.support.constraint.Barrier) bindings[6];
        this.iconView = (android.support.v7.widget.AppCompatImageView) bindings[5];
        this.iconView.setTag(null);
        this.infoBarContainer = (android.widget.LinearLayout) bindings[1];
        this.infoBarContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linkButton = (ZLinkButton) bindings[4];
        this.linkButton.setTag(null);
        this.leftLayout = (android.widget.LinearLayout) bindings[2];
        this.leftLayout.setTag(null);
        this.rightLayout = (android.widget.LinearLayout) bindings[3];
        this.rightLayout.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        callback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // callback3 carries source id 4 and callback4 carries source id 3. Routing goes by id, so
        // iconView (callback3) calls onAddReviewClick and rightLayout (callback4) calls
        // onReviewsClick.
        callback3 = new android.databinding.generated.callback.OnClickListener(this, 4);
        callback4 = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-invalidate bit and the only one that attaches the click listeners
            // in executeBindings.
            dirtyFlags = 0x20L;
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
        // 823 is the only variable id accepted; any other returns false.
        if (823 == variableId) {
            setViewModel((ReviewsItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ReviewsItemViewModel viewModel) {
        // Observed as local field 0 in place of any earlier registration, so property notices from
        // the model reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    public ReviewsItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ReviewsItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means every property changed and sets 0x1. 180 sets 0x2 (delivery visibility),
     * 368 sets 0x4 (fallback visibility), 563 sets 0x8 (review-count text) and 91 sets 0x10 (phone
     * visibility). Other ids return false and trigger no rebind.
     */
    private boolean onChangeViewModel(ReviewsItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 368) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 563) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so notices that arrive during binding are
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null view model these defaults apply: every visibility stays 0, which is
        // View.VISIBLE, and the link button gets null text.
        int viewModelFallbackVisibility = 0;
        String viewModelReviewCountText = null;
        int viewModelPhoneVisibility = 0;
        com.zomato.restaurantkit.newRestaurant.items.ReviewsItemViewModel viewModel = this.viewModel;
        int viewModelDeliveryVisibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        //read viewModel.fallbackVisibility
                        viewModelFallbackVisibility = viewModel.getFallbackVisibility();
                    }
            }

            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        //read viewModel.reviewCountText
                        viewModelReviewCountText = viewModel.getReviewCountText();
                    }
            }

            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        //read viewModel.phoneVisibility
                        viewModelPhoneVisibility = viewModel.getPhoneVisibility();
                    }
            }

            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        //read viewModel.deliveryVisibility
                        viewModelDeliveryVisibility = viewModel.getDeliveryVisibility();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The icon's visibility comes from phoneVisibility, bit 0x10, or from a model swap or
            // invalidate.
            this.iconView.setVisibility(viewModelPhoneVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.infoBarContainer.setVisibility(viewModelDeliveryVisibility);
        }
        // Listeners are set only on a full invalidate. They need no refresh when the model
        // changes, because each click reads this.viewModel itself.
        if ((dirtyFlags & 0x20L) != 0) {

            this.iconView.setOnClickListener(callback3);
            this.infoBarContainer.setOnClickListener(callback1);
            this.leftLayout.setOnClickListener(callback2);
            this.rightLayout.setOnClickListener(callback4);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // leftLayout follows fallbackVisibility, so a fallback notice (0x4 & 0x25) changes it
            // without touching the other views.
            this.leftLayout.setVisibility(viewModelFallbackVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.zomato.ui.android.buttons.ZLinkButton.bindLink(this.linkButton, viewModelReviewCountText, 0, 0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zomato.restaurantkit.newRestaurant.items.ReviewsItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // When no view model is set, this is false and every click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Source ids route as follows: 1 from infoBarContainer to onMapClick, 2 from leftLayout to
        // onMenuClick, 3 from rightLayout to onReviewsClick, and 4 from iconView to
        // onAddReviewClick.
        switch(sourceId) {
            case 2: {
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMenuClick();
                }
                break;
            }
            case 4: {
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAddReviewClick();
                }
                break;
            }
            case 1: {
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMapClick();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {


                    viewModel.onReviewsClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemResInfoBarBinding bind(@NonNull View view) {
        // Delegates with the DataBindingUtil default component, which may be null.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemResInfoBarBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag given by inflation for this layout. Any other view,
        // including one with a null tag, makes this throw a RuntimeException instead of mapping
        // the wrong views.
        if (!"layout/item_res_info_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemResInfoBarBinding(bindingComponent, view);
    }
}
