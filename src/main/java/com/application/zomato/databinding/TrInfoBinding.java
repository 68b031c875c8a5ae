/*
 * Binds an info row to a SearchHeaderView. Its getTableFinderText fills the text view, its
 * getVisibility sets the root layout's visibility, and taps on the action button call
 * onTableFinderClicked. Changes only set bits in dirtyFlags and request a rebind. executeBindings
 * consumes the bits, rebinding text and visibility for bit 1 or 2 and attaching the button
 * listener only on bit 2, the full invalidation.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.search.v2.view.map.SearchHeaderView;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class TrInfoBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ZTextButton actionButton;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final IconFont infoIcon;
    @NonNull
    public final NitroTextView infoText;
    @NonNull
    public final NitroZSeparator infoSeparator;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickCallback;
    // bit 1: view model changed, bit 2: everything invalidated
    private long dirtyFlags;
    @Nullable
    private SearchHeaderView viewModel;

    static {
        // Views listed here are located by resource id into slots 3 to 5; the constructor clears
        // tags only on slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tr_info_container, 3);
        sViewsWithIds.put(R.id.tr_info_icon_font, 4);
        sViewsWithIds.put(R.id.tr_info_separator_rest_list, 5);
    }

    /**
     * Slots: 0 root layout, 1 text, 2 action button, 3 container, 4 icon, 5 separator. dirtyFlags
     * starts at -1, and invalidateAll then narrows it to 2.
     */
    public TrInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.infoText = (NitroTextView) bindings[1];
        this.infoText.setTag(null);
        this.infoContainer = (LinearLayout) bindings[3];
        this.infoIcon = (IconFont) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoSeparator = (NitroZSeparator) bindings[5];
        this.actionButton = (ZTextButton) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 819 is handled, the same id passed to notifyPropertyChanged in setViewModel;
        // other ids return false.
        if (819 == variableId) {
            setViewModel((SearchHeaderView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SearchHeaderView viewModel) {
        // Registers the view model under local field id 0 before storing it, so its field-0 change
        // notices reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SearchHeaderView) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(SearchHeaderView viewModel, int fieldId) {
        // A notice for any field id other than 0 is ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        CharSequence viewModelHintText2 = null;
        int rootLayoutJavaLangObjectNullV = 0;
        // Flags are read and zeroed under the lock, so a change during binding sets bits for a
        // later pass rather than being cleared.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchHeaderView viewModel = this.viewModel;
        // With no view model the visibility stays 0, which is View.VISIBLE, and the text stays
        // null, so the row shows with empty text.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            rootLayoutJavaLangObjectNullV = viewModel.getVisibility();
            viewModelHintText2 = viewModel.getTableFinderText();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.infoText, viewModelHintText2);
            this.rootLayout.setVisibility(rootLayoutJavaLangObjectNullV);
        }
        // The listener depends on no view-model value, so it is attached only on full
        // invalidation; a view-model change (bit 1 alone) skips this.
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(this.clickCallback);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SearchHeaderView viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = viewModel != null;
        // A tap with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onTableFinderClicked();
        }
    }
}
