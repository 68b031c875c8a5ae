/*
 * Builds a titled list at bind time. ItemListViewModel gives a title and a list of
 * NitroTableCellClickViewModel, and executeBindings turns each item into a newly created ZListItem
 * inside a LinearLayout. setViewModel, or any observed property change, marks the binding dirty
 * and requests a rebind. Each rebind throws away every existing row and builds the rows again from
 * the list.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.itemlist.ItemListViewModel;
import com.zomato.ui.android.nitro.tablecell.NitroTableCellClickViewModel;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

/**
 * Binds an ItemListViewModel to item_reason: its title, then one table cell (ZListItem) per item,
 * each with the item's title and click. Any change of the view model rebuilds the rows.
 */
public class ReasonBinding extends ViewDataBinding {

    @NonNull
    private final LinearLayout container;
    @NonNull
    public final NitroTextView title;
    @NonNull
    public final LinearLayout items;
    @Nullable
    private ItemListViewModel mViewModel;
    /**
     * Starting at -1 sets every bit, so the binding reports pending work from construction.
     */
    private long mDirtyFlags = -1L;

    public ReasonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The layout has three tagged views: the root container, the title and the row container.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (NitroTextView) bindings[1];
        this.title.setTag(null);
        this.items = (LinearLayout) bindings[2];
        this.items.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ReasonBinding bind(@NonNull View view) {
        // DataBindingUtil chooses the binding class from the view's layout tag, so the cast fails
        // if the view comes from another layout.
        return (ReasonBinding) DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewmodel == variableId) {
            setViewModel((ItemListViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ItemListViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property change on the model at slot 0 triggers a full rebuild of the title and all
        // rows.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemListViewModel viewModel = mViewModel;
        // With no model, the title and rows from the last bind stay in place.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.title.setText(viewModel.getTitle());
            // Old rows are removed before new ones are added, so a rebind never duplicates them;
            // any reference kept to an earlier row no longer points into the layout.
            this.items.removeAllViews();
            // A null list leaves the container empty, just as an empty list does.
            if (viewModel.getItems() != null) {
                for (NitroTableCellClickViewModel item : viewModel.getItems()) {
                    // Rows are created with the container's context and added in list order.
                    ZListItem row = new ZListItem(this.items.getContext());
                    // A null title becomes an empty string; any other title is turned into a
                    // String with String.valueOf.
                    ZListItem.bindTitleText(row, item.getItemDetails().getTitleText() != null
                            ? String.valueOf(item.getItemDetails().getTitleText()) : "");
                    row.setOnClickListener(item.getOnClick());
                    this.items.addView(row);
                }
            }
        }
    }
}
