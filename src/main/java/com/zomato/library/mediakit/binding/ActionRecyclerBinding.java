/*
 * Binds a PhotoGalleryViewModel to a layout that holds a FrameLayout root, a photo RecyclerView
 * and a ZUKButton. setViewModel and change notifications from the observed view model set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits, then pushes
 * only the affected values into the views: the action label goes to the button, and the scroll
 * index and the view model go to the list. A click on the button reaches the view model's
 * onDoneClick through _internalCallbackOnClick.
 */
package com.zomato.library.mediakit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zomato.library.mediakit.photos.photos.viewmodel.PhotoGalleryViewModel;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

public class ActionRecyclerBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray sparseIncludes = null;
    public final ZUKButton actionButton;
    @NonNull
    private final FrameLayout container;
    public final RecyclerView photoList;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @Nullable
    private PhotoGalleryViewModel viewModel;
    /**
     * Bit 0x1 means a new view model or a change to all its fields, 0x2 means field 84 changed,
     * and 0x4 means a full invalidation. The start value of -1 sets every bit, so the first pass
     * binds everything.
     */
    private long dirtyFlags = -1;

    public ActionRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three tagged views are expected: index 0 is the root FrameLayout, 1 the list and 2 the
        // button. Each tag is nulled once its view has been looked up.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sparseIncludes);
        this.actionButton = (ZUKButton) bindings[2];
        this.actionButton.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.photoList = (RecyclerView) bindings[1];
        this.photoList.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but every mask in executeBindings (0x7, 0x5, 0x4) includes
                // it, so a full invalidation rebinds all views.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 823 is accepted. Any other id changes nothing and returns false, so the
        // caller knows this layout has no such variable.
        if (823 == variableId) {
            setViewModel((PhotoGalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PhotoGalleryViewModel viewModel) {
        // Observes the new view model in slot 0, replacing whatever slot 0 held, so its change
        // notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((PhotoGalleryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(PhotoGalleryViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is handled like a new view model (0x1). Field 84 sets only 0x2, which
            // refreshes the button title but leaves the list alone.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 84: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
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
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String buttonTitle = null;
        int viewModelGetScrollIndex21 = 0;
        PhotoGalleryViewModel viewModel = this.viewModel;
        // Example: after only field 84 changes, dirtyFlags is 0x2. Then 0x2 & 0x7 is non-zero, so
        // the label is read, but 0x2 & 0x5 is zero, so the scroll index and the list are skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view model, the title stays null and the scroll index stays 0, and both
            // are still pushed to the views.
            if (viewModel != null) {
                buttonTitle = viewModel.getActionLabel();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    viewModelGetScrollIndex21 = viewModel.getScrollIndex();
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click listener is attached only on a full invalidation, since the same object is
            // used for the life of the binding.
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.actionButton.setTitle(buttonTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.bindScrollPosition(this.photoList, viewModelGetScrollIndex21);
            ViewBindingAdapters.bindRecyclerView(this.photoList, viewModel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once, so the null check and the call use the same view model. A click
        // while none is set does nothing, and sourceId is not consulted.
        PhotoGalleryViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelOnDoneClickJavaLangObjectLandroidViewViewVoidM = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelOnDoneClickJavaLangObjectLandroidViewViewVoidM = true;
        }
        if(viewModelOnDoneClickJavaLangObjectLandroidViewViewVoidM) {
            viewModel.onDoneClick();
        }
    }
}
