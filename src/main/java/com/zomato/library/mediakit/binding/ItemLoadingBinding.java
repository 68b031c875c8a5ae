/*
 * Binds a loading row's text to the status of a TagStatusItemViewModel. It watches two objects:
 * the view model in slot 0, and the TagStatusModel returned by getStatus in slot 1, which is
 * registered again on every bind so the watch follows whichever status object is current. A change
 * to either one, or invalidateAll, marks the flags, and executeBindings re-reads the status text
 * and writes it to the single NitroTextView.
 */
package com.zomato.library.mediakit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zomato.library.mediakit.reviews.writereview.tag.TagStatusItemViewModel;
import com.zomato.library.mediakit.reviews.writereview.tag.TagStatusModel;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemLoadingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final NitroTextView loadingText;

    @Nullable
    private TagStatusItemViewModel viewModel;
    /**
     * Bit 0x1: view model set or replaced; 0x2: status object changed as a whole; 0x4: status
     * property 745 changed; 0x8: full rebind.
     */
    private long dirtyFlags = -1L;

    public ItemLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: slot 0 for the view model, slot 1 for its current status object.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.loadingText = (NitroTextView) bindings[1];
        this.loadingText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (823 == variableId) {
            setViewModel((TagStatusItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TagStatusItemViewModel viewModel) {
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((TagStatusItemViewModel) object, fieldId);
            case 1:
                // Slot 1 events come from the status object registered during executeBindings, not
                // from the view model.
                return onTagDataChanged((TagStatusModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(TagStatusItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTagDataChanged(TagStatusModel TagData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 745) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TagStatusModel tagData = null;
        TagStatusItemViewModel viewModel = this.viewModel;
        String tagDataStatusText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // The status is fetched again on every pass, because a new view model or a replaced
            // status leaves the earlier object out of date.
            tagData = viewModel == null ? null : viewModel.getStatus();

            // Moving slot 1 to the current status keeps later status events flowing into
            // onTagDataChanged from the object now on screen.
            updateRegistration(1, tagData);

            if (tagData != null) {
                tagDataStatusText = tagData.getStatusText();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Any of the four bits rewrites the text; with no model or no status, null is passed
            // as the text.
            TextViewBindingAdapter.setText(this.loadingText, tagDataStatusText);
        }

    }

    @NonNull
    public static ItemLoadingBinding inflate(@NonNull View root) {
        return inflate(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLoadingBinding inflate(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; any other tag, including null, throws
        // with the tag that was found in the message.
        if (!"layout/item_loading_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemLoadingBinding(bindingComponent, root);
    }
}
