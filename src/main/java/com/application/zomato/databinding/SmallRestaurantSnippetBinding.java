/*
 * Binds a restaurant snippet view to a SmallRestaurantSnippetViewModel: the view model's snippet
 * data is pushed into the NitroRestaurantSnippet, and clicks on the surrounding RelativeLayout
 * reach the view model's onClick. Setters and change notices only set bits in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * applies just what they cover. Bit 1 means the view model was set or changed; bit 2 means a full
 * invalidation, which also installs the click listener.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.application.zomato.newRestaurant.viewmodel.SmallRestaurantSnippetViewModel;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData;

public class SmallRestaurantSnippetBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final NitroRestaurantSnippet snippet;
    @Nullable
    private SmallRestaurantSnippetViewModel snippetViewModel;
    /**
     * Made once with source id 1. It calls back into _internalCallbackOnClick, which reads the
     * view model at click time, so replacing the view model needs no new listener.
     */
    @Nullable
    private final View.OnClickListener clickCallback;
    // bit 1: view model changed, bit 2: everything invalidated
    private long dirtyFlags = -1;

    /**
     * Slot 0 of the mapped views is the container and slot 1 is the snippet. Their tags are
     * cleared once mapped, and the closing invalidateAll makes the first pass bind everything.
     */
    public SmallRestaurantSnippetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.snippet = (NitroRestaurantSnippet) bindings[1];
        this.snippet.setTag(null);
        setRootTag(root);
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which drops a pending bit 1. That bit is not lost in
            // effect, because executeBindings tests mask 3, which includes bit 2.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (819 == variableId) {
            setSnippetViewModel((SmallRestaurantSnippetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSnippetViewModel(@Nullable SmallRestaurantSnippetViewModel snippetViewModel) {
        updateRegistration(0, snippetViewModel);
        this.snippetViewModel = snippetViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSnippetViewModel((SmallRestaurantSnippetViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSnippetViewModel(SmallRestaurantSnippetViewModel snippetViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty; a notice for any other field id returns false
        // and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        RestaurantSnippetData snippetViewModelSnippetData = null;
        // Reading and zeroing together under the lock means a change arriving while views are
        // updated sets new bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SmallRestaurantSnippetViewModel snippetViewModel = this.snippetViewModel;
        // Example: after setSnippetViewModel alone the flags are 1, so 1 & 3 rebinds the snippet
        // data, while 1 & 2 is 0 and the click listener is left alone. A null view model sends
        // null data to the snippet.
        if ((dirtyFlags & 3) != 0 && snippetViewModel != null) {
            snippetViewModelSnippetData = snippetViewModel.getSnippetData();
        }
        if ((dirtyFlags & 2) != 0) {
            this.container.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 3) != 0) {
            this.snippet.setRestaurantSnippetData(snippetViewModelSnippetData);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SmallRestaurantSnippetViewModel snippetViewModel = this.snippetViewModel;
        boolean snippetViewModelJavaLangObjectNull = snippetViewModel != null;
        if (snippetViewModelJavaLangObjectNull) {
            snippetViewModel.onClick();
        }
    }

    @NonNull
    public static SmallRestaurantSnippetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SmallRestaurantSnippetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout tag; any other tag, or none, throws, because the
        // constructor casts views by slot position.
        if ("layout/layout_small_restaurant_snippet_0".equals(view.getTag())) {
            return new SmallRestaurantSnippetBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
