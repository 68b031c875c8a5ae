/*
 * Binds a user-tag row. A UserTagItemViewModel supplies a user tag: its name fills the title and
 * its profile image URL loads into the rounded image. A click on the proceed button is forwarded
 * to the view model's onItemClicked. Setting the view model, or a whole-object change on it, sets
 * a bit in dirtyFlags and requests a rebind; executeBindings reads and clears the bits and then
 * rebinds all three views together. The UserTagItem itself is not observed, so its changes reach
 * the views only when the view model reports field 0 or is replaced.
 */
package com.zomato.library.mediakit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.library.mediakit.reviews.writereview.tag.UserTagItem;
import com.zomato.library.mediakit.reviews.writereview.tag.UserTagItemViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class TagUserItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the view with id proceed to binding index 4, which is read into icon below.
        sViewsWithIds.put(R.id.proceed, 4);
    }
    // Bit set of bound values that still have to be pushed to the views
    private long dirtyFlags = -1L;
    @NonNull
    public final RoundedImageView image;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final RelativeLayout proceedButton;
    @NonNull
    private final NitroTextView title;
    @NonNull
    public final IconFont icon;
    @Nullable
    private UserTagItemViewModel viewModel;
    private TagUserClickListener clickListener;

    public TagUserItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single observation slot, 0, for the view model.
        super(bindingComponent, root, 1);
        // Gathers 5 views by index: root, proceed button, image, title, then the id-mapped view.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.image = (RoundedImageView) bindings[2];
        this.image.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.proceedButton = (RelativeLayout) bindings[1];
        this.proceedButton.setTag(null);
        this.title = (NitroTextView) bindings[3];
        this.title.setTag(null);
        this.icon = (IconFont) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-invalidate bit; together with 0x1 for the view model, it makes
                // up mask 0x3 below.
                dirtyFlags = 0x2L;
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
        // 823 is the only variable id this binding accepts; other ids return false.
        if (823 == variableId) {
            setViewModel((UserTagItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UserTagItemViewModel ViewModel) {
        // Shifts observation to the new view model, so the old one's changes are ignored.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onViewModelChange((UserTagItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(UserTagItemViewModel ViewModel, int fieldId) {
        // Only a whole-object change, field 0, triggers a rebind; other fields return false.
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
            // Snapshot and reset under the lock, so changes during this pass are kept for the
            // next.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TagUserClickListener viewModelOnItemClickedAndroidViewViewAndroidViewView = null;
        java.lang.String viewModelUserTagImageUrl = null;
        UserTagItem viewModelUserTag = null;
        java.lang.String viewModelUserTagTitle = null;

        UserTagItemViewModel ViewModel = this.viewModel;

        // Both bits share mask 0x3, so any pending change refreshes the image, the listener and
        // the title together.
        if ((dirtyFlags & 0x3L) != 0) {
                // One listener is reused and re-pointed at the current view model; with a null
                // view model it stays null, the proceed button loses its click listener, and the
                // title and image get null.
                if (ViewModel != null) {
                    // read ViewModel::onItemClicked{void (view)}
                    viewModelOnItemClickedAndroidViewViewAndroidViewView = (clickListener == null) ? (clickListener = new TagUserClickListener()) : clickListener;
                    viewModelOnItemClickedAndroidViewViewAndroidViewView = viewModelOnItemClickedAndroidViewViewAndroidViewView.setViewModel(ViewModel);
                    // read ViewModel.UserTag
                    viewModelUserTag = ViewModel.getUserTag();
                }


                // A view model without a user tag leaves the title and the image URL null.
                if (viewModelUserTag != null) {
                    // read ViewModel.UserTag.Title
                    viewModelUserTagTitle = viewModelUserTag.getName();
                    // read ViewModel.UserTag.ImageUrl
                    viewModelUserTagImageUrl = viewModelUserTag.getProfileImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.bindImage(this.image, viewModelUserTagImageUrl);
            this.proceedButton.setOnClickListener(viewModelOnItemClickedAndroidViewViewAndroidViewView);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelUserTagTitle);
        }
    }
    @NonNull
    public static TagUserItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TagUserItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A wrong or missing root tag throws a RuntimeException.
        if (!"layout/item_tag_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TagUserItemBinding(bindingComponent, view);
    }
    /**
     * setViewModel returns null for a null view model, so no listener is installed; otherwise it
     * returns itself and forwards clicks to onItemClicked.
     */
    public static class TagUserClickListener implements View.OnClickListener{
        private UserTagItemViewModel value;
        public TagUserClickListener setViewModel(UserTagItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClicked(arg0);
        }
    }
}
