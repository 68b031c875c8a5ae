/*
 * Binds a chef detail view model to a name text, a description with a read-more control, and a
 * divider view that carries the click listener and ripple foreground. A new or changed view model
 * sets bit 1 and a full invalidation sets bit 2; executeBindings applies every value whenever
 * either bit is set. bind attaches a new binding to an already inflated view after checking that
 * view's layout tag.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.application.zomato.newRestaurant.viewmodel.ChefDetailViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ChefDetailItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    @NonNull
    private final NitroTextView titleView;
    @NonNull
    private final NitroTextView subtitleView;
    @NonNull
    private final FrameLayout frame;
    @NonNull
    private final View divider;
    /**
     * Bit 1 means the view model; bit 2 means a full invalidation. The value is -1 until
     * invalidateAll sets 2 in the constructor.
     */
    private long dirtyFlags = -1L;

    public ChefDetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots: frame 0, title 1, subtitle 2 and divider 3. All are found by binding tags,
        // since viewIds is null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.titleView = (NitroTextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (NitroTextView) bindings[2];
        this.subtitleView.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 823 is the only variable id accepted; others return false.
        if (823 == variableId) {
            this.setViewModel((ChefDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChefDetailViewModel viewModel) {
        // Slot 0 watches the view model, so its property changes reach onViewModelChanged.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    private ChefDetailViewModel viewModel;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ChefDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ChefDetailViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelReadMoreText = null;
        String viewModelChefName = null;
        int viewModelMaxLines = 0;
        boolean viewModelShowReadMore = false;
        Drawable viewModelRippleDrawable = null;
        String viewModelChefDescription = null;
        View.OnClickListener viewModelClickListener = null;
        // The flags are copied and cleared under the lock, so a change made during this pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChefDetailViewModel viewModel = this.viewModel;
        // With a null view model every local keeps its default: null strings, maxLines 0,
        // showReadMore false, and a null listener and drawable.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                // read viewModel.readMoreText
                viewModelReadMoreText = viewModel.getReadMoreText();
                // read viewModel.chefName
                viewModelChefName = viewModel.getChefName();
                // read viewModel.maxLines
                viewModelMaxLines = viewModel.getMaxLines();
                // read viewModel.showReadMore
                viewModelShowReadMore = viewModel.getShowReadMore();
                // read viewModel.rippleDrawable
                viewModelRippleDrawable = viewModel.getRippleDrawable();
                // read viewModel.chefDescription
                viewModelChefDescription = viewModel.getChefDescription();
                // read viewModel.clickListener
                viewModelClickListener = viewModel.getClickListener();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelChefName);
            // The description is shown with maxLines, the read-more text and the showReadMore
            // flag; the adapter's other string and listener arguments are passed as null.
            ViewBindingAdapters.setReadMoreText(this.subtitleView, viewModelChefDescription, viewModelReadMoreText, viewModelMaxLines, (String) null, (View.OnClickListener) null, viewModelShowReadMore);
            // The click listener goes on the divider view, not on the frame. A null listener
            // leaves the divider with no listener.
            this.divider.setOnClickListener(viewModelClickListener);
            // View foreground is only available from API 23
            if (getBuildSdkInt() >= 23) {
                this.divider.setForeground(viewModelRippleDrawable);
            }
        }
    }

    @NonNull
    public static ChefDetailItemBinding bind(@NonNull View view) {
        // This overload uses the default binding component.
        return ChefDetailItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChefDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/chef_detail_item_0. Any other tag, or no tag, throws
        // with the tag value in the message.
        if (!"layout/chef_detail_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChefDetailItemBinding(bindingComponent, view);
    }
}
