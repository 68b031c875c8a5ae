/*
 * Binds one row of a profile action list to a ProfileActionItemViewModel. The title goes to a text
 * view, the icon string and resource id go to an image view through
 * ViewBindingAdapters.bindImageResource, and the model's click listener goes to the row layout.
 * Bit 0x1 of dirtyFlags marks a new or changed model and 0x2 full invalidation. executeBindings
 * takes both under the lock and, on either, reads all four values and pushes them to the views.
 * The icon font view is only looked up, never bound.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.user.profile.viewModel.ProfileActionItemViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class IconItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The icon font has an id but no binding tag, so it is found by id at slot 4 and its tag
        // is left alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconfont, 4);
    }
    // views
    @NonNull
    public final IconFont iconFont;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    public final ZImageView imageView;
    @NonNull
    public final NitroTextView titleText;
    // variables
    @Nullable
    private ProfileActionItemViewModel viewModel;

    /**
     * The initial all-ones value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public IconItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, used for the view model in setViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.iconFont = (IconFont) bindings[4];
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.imageView = (ZImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleText = (NitroTextView) bindings[3];
        this.titleText.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 156 is the only variable id this layout accepts; any other id returns false.
        if (156 == variableId) {
            setViewModel((ProfileActionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProfileActionItemViewModel viewModel) {
        // Observing the model in slot 0 routes its changes to onChangeViewModel, which reacts only
        // to fieldId 0, the whole-object change.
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
                return onChangeViewModel((ProfileActionItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProfileActionItemViewModel viewModel, int fieldId) {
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
        String title = null;
        Integer iconResId = null;
        String icon = null;
        View.OnClickListener onClickListener = null;
        int iconResIdJava_lang_ObjectNull = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileActionItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every value stays null, so the row loses its title, image and
                // click handler.
                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                    // read viewModel::getOnClickListener
                    onClickListener = viewModel.getOnClickListener();
                    // read viewModel.icon
                    icon = viewModel.getIcon();
                    // read viewModel.iconResId
                    iconResId = viewModel.getIconResId();
                }

            // safeUnbox turns a null Integer into 0. For example, a model with no resource id
            // passes 0 to bindImageResource.
            iconResIdJava_lang_ObjectNull = ViewDataBinding.safeUnbox(iconResId);
        }
        // All three views share mask 0x3, so they are updated together.
        if ((dirtyFlags & 0x3L) != 0) {

            this.contentLayout.setOnClickListener(onClickListener);
            ViewBindingAdapters.bindImageResource(this.imageView, icon, iconResIdJava_lang_ObjectNull);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

}
