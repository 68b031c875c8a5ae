/*
 * The data-binding class for a recommendation header row: a root `LinearLayout`, a title and a
 * subtitle. The `HeaderViewModel` passed to `setItem`, or to `setVariable` with id 860, is
 * observed in slot 0. A whole-object change sets dirty bit 1 and requests a rebind.
 * `executeBindings` then copies the title, the subtitle, the subtitle's visibility and the click
 * listener into the views. Bit 2, set by `invalidateAll`, forces the same full pass.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.nitro.home.cardviewmodels.HeaderViewModel;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * Binding of item_home_recommentdation_header: a "For You" card's heading (title, subtitle) bound
 * to a HeaderViewModel, clickable as a whole.
 */
public class ItemHomeRecommentdationHeaderBinding extends ViewDataBinding {

    /**
     * With no includes and no id-mapped views, all three views come from binding indices 0 to 2.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout container;
    @NonNull
    public final NitroTextView title;
    @NonNull
    public final NitroTextView subtitle;
    @Nullable
    private HeaderViewModel item;
    /**
     * -1 only until the constructor's `invalidateAll` sets 2.
     */
    private long mDirtyFlags = -1;

    public ItemHomeRecommentdationHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (NitroTextView) bindings[1];
        this.title.setTag(null);
        this.subtitle = (NitroTextView) bindings[2];
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside the mask 3 tested in `executeBindings`, so every view is rebound.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 860 is the id of the `item` variable; any other id is refused with false.
        if (860 == variableId) {
            setItem((HeaderViewModel) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable HeaderViewModel item) {
        // Observing the item in slot 0 makes its changes arrive in `onFieldChange` as local field
        // 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(860);
        super.requestRebind();
    }

    @Nullable
    public HeaderViewModel getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (field 0) marks the row dirty. A change to a single property
        // returns false, so the row rebinds only when the whole item is notified.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so changes during binding set fresh bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderViewModel viewModel = this.item;
        // Either bit rebinds all four values together; there is no separate bit per property.
        if ((dirtyFlags & 3) != 0) {
            String title = viewModel == null ? null : viewModel.getTitle();
            String subtitle = viewModel == null ? null : viewModel.getSubtitle();
            // With no item, the click listener is removed and both texts are set to null.
            this.container.setOnClickListener(viewModel == null ? null : viewModel.getOnClickListener());
            TextViewBindingAdapter.setText(this.title, title);
            TextViewBindingAdapter.setText(this.subtitle, subtitle);
            // With no item the subtitle is hidden; otherwise the model's value goes straight to
            // `setVisibility`.
            this.subtitle.setVisibility(viewModel == null ? View.GONE : viewModel.getSubtitleVisibility());
        }
    }

    @NonNull
    public static ItemHomeRecommentdationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // `DataBindingUtil` inflates the layout and returns this binding class for it.
        return DataBindingUtil.inflate(inflater, R.layout.item_home_recommentdation_header, root, attachToRoot);
    }

    @NonNull
    public static ItemHomeRecommentdationHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's layout tag must match this layout; a view from any other layout throws with
        // the tag it carries.
        if ("layout/item_home_recommentdation_header_0".equals(view.getTag())) {
            return new ItemHomeRecommentdationHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
