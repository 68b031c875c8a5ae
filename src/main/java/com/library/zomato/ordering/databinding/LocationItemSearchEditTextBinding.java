/*
 * Inflates or wraps the search-field row layout and pushes one SearchFieldItemVM into its four
 * views. setData registers the view model in observer slot 0 and sets dirty bit 1, invalidateAll
 * sets bit 2, and a change the view model announces reaches onFieldChange and sets bit 1 again.
 * Each pass of executeBindings takes and clears these bits under the lock. It then rewrites the
 * hint, sub-text and loader, and attaches the text watcher only when bit 2 was pending. The static
 * inflate and bind methods create the instance.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.text.TextWatcher;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.library.zomato.ordering.location.search.recyclerview.data.SearchFieldItemData;
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.SearchFieldItemVM;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;

/**
 * Binds location_item_search_edit_text to a SearchFieldItemVM: the field's hint and watcher, the line under it, and the loader.
 */
public class LocationItemSearchEditTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ZEditTextFinal searchEditText;
    @NonNull
    public final TextView subText;
    @NonNull
    public final ProgressBar loader;
    @Nullable
    private SearchFieldItemVM mData;
    /**
     * Bit 1 means the view model or its properties changed, and bit 2 means a full rebind.
     * Starting at -1 (all bits set), the flags count as pending until the first pass clears them.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings finds the four views of the layout in index order, and clearing their tags
     * afterwards removes the binding tags it used. The 1 passed to super is the number of observer
     * slots, matching slot 0 in setData.
     */
    public LocationItemSearchEditTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEditText = (ZEditTextFinal) bindings[1];
        this.searchEditText.setTag(null);
        this.subText = (TextView) bindings[2];
        this.subText.setTag(null);
        this.loader = (ProgressBar) bindings[3];
        this.loader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        if (BR.data == variableId) {
            setData((SearchFieldItemVM) variable);
            return true;
        }
        return false;
    }

    /**
     * Any change the view model announces rebinds every view.
     */
    public void setData(@Nullable SearchFieldItemVM data) {
        // Moves observer slot 0 from the old view model to the new one, or empties it on null, so
        // later change notices from this view model land in onFieldChange.
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public SearchFieldItemVM getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are snapshotted and zeroed under the lock. A change that arrives while views are
        // being written therefore sets fresh bits and brings another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchFieldItemVM data = mData;
        // Every value falls back to null or false when the view model or its item data is missing,
        // so null data clears the hint and the sub-text and hides the loader.
        SearchFieldItemData itemData = data == null ? null : data.getItemData();
        TextWatcher textWatcher = data == null ? null : data.getSearchTW();
        String hint = itemData == null ? null : itemData.getHint();
        String subText = itemData == null ? null : itemData.getSubText();
        boolean showLoader = itemData != null && itemData.getShowLoader();
        // Example: setData before the first pass leaves flags at 2|1 = 3, so both blocks run. A
        // setData after that pass leaves 1, so the views update but the watcher block is skipped.
        if ((dirtyFlags & 3) != 0) {
            searchEditText.setHint(hint);
            this.subText.setText(subText);
            // The field is shadowed by the local String, hence this.subText. A null or empty text
            // takes the line out of layout (GONE) instead of leaving blank space.
            this.subText.setVisibility(subText == null || subText.isEmpty() ? View.GONE : View.VISIBLE);
            loader.setVisibility(showLoader ? View.VISIBLE : View.GONE);
        }
        // The watcher is attached only on a pass where bit 2 is set, that is after invalidateAll,
        // and only if the view model supplies one; setData alone does not attach it.
        if ((dirtyFlags & 2) != 0 && textWatcher != null) {
            SearchFieldItemVM.setTWOnEditTextWithDebounce(searchEditText, textWatcher);
        }
    }

    @NonNull
    public static LocationItemSearchEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocationItemSearchEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.location_item_search_edit_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LocationItemSearchEditTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocationItemSearchEditTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Inflating this layout puts this tag on its root. Any other view is refused with a
        // RuntimeException before its children are cast.
        if (!"layout/location_item_search_edit_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LocationItemSearchEditTextBinding(bindingComponent, view);
    }
}
