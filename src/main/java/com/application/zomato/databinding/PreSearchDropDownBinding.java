/*
 * Connects a drop-down row layout to a SuggestionViewModel. setItem stores the model, sets dirty
 * bit 0 and asks for a rebind, and executeBindings later puts the model's title into title and its
 * subtitle into image as an image URL. mDirtyFlags is the state these paths share. The
 * constructor's invalidateAll sets bit 1, so the first pass also attaches the root layout's click
 * listener. A tap on the row reaches onItemClicked on whatever item is current at that moment.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.application.zomato.R;
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class PreSearchDropDownBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView image;
    @NonNull
    public final IconFont iconFont;
    @NonNull
    public final NitroTextView title;
    @Nullable
    private SuggestionViewModel item;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;

    static {
        // Putting this id at index 3 is how iconFont is found: it is located by its view id rather
        // than by a binding tag, which is why the constructor never clears its tag.
        sViewsWithIds.put(R.id.proceed, 3);
    }

    public PreSearchDropDownBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconFont = (IconFont) bindings[3];
        this.title = (NitroTextView) bindings[2];
        this.title.setTag(null);
        this.setRootTag(root);
        // This is the only listener, so _internalCallbackOnClick never needs to look at its source
        // id.
        this.clickListener = new OnClickListener(this, 1);
        // This replaces the initial -1 with bit 1 alone, so the first executeBindings pushes both
        // the values and the listener.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags because setItem and observable callbacks may flag changes
        // while executeBindings is reading and clearing them.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 819 is accepted; for any other id false is returned, so the caller
        // knows this binding did not take the value.
        if (819 == variableId) {
            this.setItem((SuggestionViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable SuggestionViewModel Item) {
        // This registers the model as observable slot 0 and drops the previous item's
        // registration; passing null just unregisters.
        this.updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so notifications from any other slot are reported as
        // unhandled.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onItemChange((SuggestionViewModel)object, fieldId);
        }
    }

    private boolean onItemChange(SuggestionViewModel Item, int fieldId) {
        // Field id 0 is the data binding "all properties changed" notification. A notification for
        // a single property returns false and does not refresh the row.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String imageUrl = null;
        String titleText = null;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a bit set after this point
            // survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SuggestionViewModel currentItem = this.item;
        // Bit 0 marks a changed item, bit 1 the first binding pass.
        if ((dirtyFlags & 3L) != 0L && currentItem != null) {
            titleText = currentItem.getTitle();
            imageUrl = currentItem.getSubtitle();
        }

        // With a null item both values stay null and are still pushed, so the row is reset instead
        // of keeping the previous item's image and text.
        if ((dirtyFlags & 3L) != 0L) {
            ImageBindingAdapter.setImageUrl(this.image, imageUrl);
            TextViewBindingAdapter.setText(this.title, titleText);
        }

        // The listener is attached only on a full invalidation. Swapping items keeps the same
        // listener, and it reads this.item when tapped.
        if ((dirtyFlags & 2L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The item is read at tap time, so a tap after setItem(null) does nothing.
        SuggestionViewModel Item = this.item;
        boolean hasItem = Item != null;
        if (hasItem) {
            Item.onItemClicked();
        }

    }

    @NonNull
    public static PreSearchDropDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PreSearchDropDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_pre_search_drop_down and creates its binding, which is
        // returned as this type.
        return (PreSearchDropDownBinding)DataBindingUtil.inflate(inflater, R.layout.layout_pre_search_drop_down, root, attachToRoot, bindingComponent);
    }
}
