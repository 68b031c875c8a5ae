/*
 * Binds a SearchItemViewModel to a tile with two images, a title and a Tag. Model items 0 and 1
 * are loaded as the left and right image urls, the subtitle becomes the tag text, and the count
 * becomes the tag style. Only setViewModel, a whole-object change (bit 0x1) or invalidateAll (bit
 * 0x2) mark the tile dirty, and each pass re-applies every value.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.application.zomato.listing.viewmodel.SearchItemViewModel;
import com.zomato.ui.android.Tags.Tag;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class SnippetTagsBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    private final NitroTextView titleText;

    @NonNull
    public final Tag tagView;

    @NonNull
    private final ConstraintLayout container;

    @Nullable
    private SearchItemViewModel viewModel;

    /**
     * All bits start set until the constructor's invalidateAll leaves only 0x2.
     */
    private long dirtyFlags = -1L;

    public SnippetTagsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five views are mapped: the ConstraintLayout at index 0, the Tag at 1, the title at 2,
        // the left image at 3 and the right image at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageLeft = (ImageView)bindings[3];
        this.imageLeft.setTag(null);
        this.imageRight = (ImageView)bindings[4];
        this.imageRight.setTag(null);
        this.container = (ConstraintLayout)bindings[0];
        this.container.setTag(null);
        this.titleText = (NitroTextView)bindings[2];
        this.titleText.setTag(null);
        this.tagView = (Tag)bindings[1];
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 156 is accepted, and other ids return false and leave the binding
        // unchanged.
        if (156 == variableId) {
            setViewModel((SearchItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchItemViewModel viewModel) {
        // Moves the observer to the new model so its notifications arrive as local field 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SearchItemViewModel viewModel, int fieldId) {
        // Only a whole-object change marks the tile dirty, and single-property notifications
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock lets a change that lands mid-pass request a pass
            // of its own.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelRightImageUrl = null;
        java.lang.String viewModelTitle = null;
        int viewModelTagStyle = 0;
        java.lang.String viewModelTagText = null;
        java.lang.String viewModelLeftImageUrl = null;
        SearchItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the urls, title and tag text stay null and the style stays 0,
                // and the block below still applies them all.
                if (viewModel != null) {
                    // The count from getCount is the int passed to Tag.setTagStyle.
                    viewModelTagStyle = viewModel.getCount();
                    // index 1 is the right image, index 0 the left one
                    viewModelRightImageUrl = viewModel.getItem(1);
                    viewModelTitle = viewModel.getTitle();
                    viewModelTagText = viewModel.getSubtitle();
                    viewModelLeftImageUrl = viewModel.getItem(0);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.imageLeft, viewModelLeftImageUrl);
            ImageBindingAdapter.loadImage(this.imageRight, viewModelRightImageUrl);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            Tag.setTagStyle(this.tagView, viewModelTagStyle);
            Tag.setTagText(this.tagView, viewModelTagText);
        }
    }
}
