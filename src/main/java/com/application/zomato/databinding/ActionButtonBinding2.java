/*
 * Keeps an action card's views in step with an ItemViewModel. The constructor looks up six views
 * from the root. setViewModel starts listening to the model. markDirty turns each changed property
 * id into a dirty bit. executeBindings later reads those bits once and updates only the views
 * whose mask matches. mDirtyFlags is the shared state; every method that touches it holds
 * synchronized (this), and bit 0x80 means rebind everything.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.nitro.home.item.viewmodel.ItemViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ActionButtonBinding2 extends ViewDataBinding {

    /**
     * Null means mapBindings gets no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that mapBindings finds by resource id, each with its slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final NitroTextView titleText;

    @NonNull
    private final NitroTextView subtitleText;
    @NonNull
    public final IconFont icon;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    private final CardView card;
    @Nullable
    private ItemViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    static {
        // Puts the content container in slot 5 so it is found by its id; no binding expression
        // updates it later.
        sViewsWithIds.put(R.id.container_action_button_content, 5);
    }

    public ActionButtonBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed locals; local field 0, the view model, is the only one,
        // which is why onFieldChange handles only case 0.
        super(bindingComponent, root, 1);
        // Six slots, 0 to 5; slot 0 is the root card.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.icon = (IconFont) bindings[4];
        // Clears the tag that mapBindings used to locate the view, so the view keeps no binding
        // tag.
        this.icon.setTag(null);
        this.contentContainer = (LinearLayout) bindings[5];
        this.thumbImage = (ImageView) bindings[1];
        this.thumbImage.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.titleText = (NitroTextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (NitroTextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // markDirty never sets 0x80, but every mask in executeBindings contains it, so this
            // value forces all six view updates.
            mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now; several invalidations before the
        // pass share one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 819 is the binding id of the view model variable
        if (819 == variableId) {
            setViewModel((ItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ItemViewModel viewModel) {
        // Moves the slot 0 listener from the old view model to this one, so its property changes
        // reach onFieldChange; null only removes the listener.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 is in every executeBindings mask, so a new view model, including null, rebinds
            // all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirty((ItemViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed view model property as dirty
    private boolean markDirty(ItemViewModel object, int fieldId) {
        // Field id 0 is handled like a new view model: bit 0x1 rebinds every view.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 306) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 472) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 773) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 338) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 340) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // An unknown id leaves the flags alone, and false tells the caller no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock. A change that arrives during the pass
        // sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemViewModel viewModel = this.viewModel;
        // These defaults are what the views receive when viewModel is null: false hides, null
        // clears the text, 0 is the placeholder option.
        int imagePlaceHolderOption = 0;
        boolean iconVisible = false;
        String imageUrl = null;
        String dealDescription = null;
        boolean contentVisible = false;
        View.OnClickListener buttonClickListener = null;
        String dealTitle = null;

        // 0xff covers all eight bits; if none is set, the model getters are skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: field 340 sets 0x20. 0x20 & 0xa1 is nonzero, so the visibility is read
            // again. 0x20 & 0x87 is 0, so the image is left alone.
            if (((dirtyFlags & 0xa1L) != 0) && (viewModel != null)) {
                contentVisible = viewModel.isDealTitleVisible();
            }

            if (((dirtyFlags & 0xc1L) != 0) && (viewModel != null)) {
                iconVisible = viewModel.isIconVisible();
            }

            if (((dirtyFlags & 0x89L) != 0) && (viewModel != null)) {
                dealDescription = viewModel.getDealDescription();
            }

            if (((dirtyFlags & 0x81L) != 0) && (viewModel != null)) {
                buttonClickListener = viewModel.getClickListener();
            }

            // Both values share mask 0x87 because the single image call below uses both.
            if (((dirtyFlags & 0x87L) != 0) && (viewModel != null)) {
                imagePlaceHolderOption = viewModel.getImagePlaceHolderOption();
                imageUrl = viewModel.getImageUrl();
            }

            if (((dirtyFlags & 0x91L) != 0) && (viewModel != null)) {
                dealTitle = viewModel.getDealTitle();
            }
        }

        if ((dirtyFlags & 0xc1L) != 0) {

            ImageBindingAdapter.setVisible(this.icon, iconVisible);
        }
        if ((dirtyFlags & 0x87L) != 0) {

            ViewBindingAdapters.bindImageNoCallback(this.thumbImage, imageUrl, imagePlaceHolderOption);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The listener goes on the whole card; a null view model clears it.
            this.card.setOnClickListener(buttonClickListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // titleText shows the deal description; the deal title goes to subtitleText below.
            TextViewBindingAdapter.setText(this.titleText, dealDescription);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, dealTitle);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // subtitleText's visibility follows isDealTitleVisible, which is driven by bit 0x20.
            ImageBindingAdapter.setVisible(this.subtitleText, contentVisible);
        }
    }
}
