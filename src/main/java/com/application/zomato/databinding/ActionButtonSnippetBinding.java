/*
 * Binds a search-suggestion view model to an action-button row made of a bordered container, an
 * image, a text title and an icon-font text. The view model is observed in slot 0. Each property
 * notification from it sets one bit in mDirtyFlags, and executeBindings later calls only the
 * getters whose masks overlap those bits and pushes the values into the views. A click on the
 * container goes through one callback to the view model's submit method. Instances come from bind,
 * which checks the root's layout tag before wrapping it.
 */
package com.application.zomato.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.red.screens.search.viewmodel.SearchSuggestionViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ActionButtonSnippetBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id, so mapBindings finds every bound view through its binding
        // tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final IconFont icon;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final NitroTextView title;
    @NonNull
    public final ImageView image;
    // variables
    @Nullable
    private SearchSuggestionViewModel viewModel;
    /**
     * Bit layout: 0x1 is the view model itself or all its properties, 0x2 to 0x20 are one property
     * id each as mapped in onChangeViewModel, and 0x40 is a full rebind. Starting at -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    public ActionButtonSnippetBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed-object slot, which setViewModel fills as slot 0.
        super(bindingComponent, root, 1);
        // Collects the four tagged views into an array indexed by their tag number. The
        // setTag(null) calls afterwards strip those tags once each view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (IconFont) bindings[3];
        this.icon.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.title = (NitroTextView) bindings[2];
        this.title.setTag(null);
        // Here root is the constructor parameter; this stores the binding on the root view so it
        // can be found from that view later.
        setRootTag(root);
        // listeners
        callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, since 0x40 alone already matches every mask in
            // executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (819 == variableId) {
            setViewModel((SearchSuggestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchSuggestionViewModel viewModel) {
        // Replaces any earlier registration in slot 0, so notifications from a previous view model
        // no longer mark this binding dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchSuggestionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own dirty bit. For example, a notification for id 773 sets 0x8;
     * in executeBindings only the 0x49 mask then matches, so only the description is reread and
     * written to title. Unlisted ids return false and cause no rebind.
     */
    private boolean onChangeViewModel(SearchSuggestionViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 773) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 148) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so notifications that arrive while views
            // are being updated set fresh bits and lead to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchSuggestionViewModel viewModel = this.viewModel;
        int viewModelStartColor = 0;
        int viewModelEndColor = 0;
        java.lang.String viewModelTitle = null;
        java.lang.CharSequence viewModelDescription = null;
        java.lang.String viewModelFormattedCost = null;

        // 0x7f covers every bit, so this outer check only skips the reads when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x43L) != 0) {
                // With a null view model the locals keep their defaults, so both colors become 0
                // and all texts null.
                if (viewModel != null) {
                    // read viewModel.startColor
                    viewModelStartColor = viewModel.getStartColor();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.endColor
                    viewModelEndColor = viewModel.getEndColor();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    // read viewModel.formattedCost
                    viewModelFormattedCost = viewModel.getFormattedCost();
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is attached only on a full rebind. It reads this.viewModel at click
            // time, so swapping the view model needs no reattaching.
            this.container.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.icon.setTextColor(viewModelEndColor);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // The border uses the small corner radius dimension and startColor, with the last two
            // arguments fixed at 0 and 0.0f.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindViewBorder(this.container, this.container.getResources().getDimension(R.dimen.corner_radius_small), viewModelStartColor, 0, 0.0f);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The title string is what the image adapter receives for the image view.
            ImageBindingAdapter.bindImage(this.image, viewModelTitle);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelDescription);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The icon view gets formattedCost as its text and endColor as its text color, each
            // refreshed under its own mask.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.icon, viewModelFormattedCost);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SearchSuggestionViewModel viewModel = this.viewModel;

        // The view model is read only when the click happens, so a click with no view model set
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.submit();
        }
    }
    @NonNull
    public static ActionButtonSnippetBinding bind(@NonNull View root) {
        return bind(root, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActionButtonSnippetBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched tag means the root was not inflated from this layout. Failing here stops
        // the constructor from casting the wrong views.
        if (!"layout/item_action_button_snippet_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActionButtonSnippetBinding(bindingComponent, root);
    }

}
