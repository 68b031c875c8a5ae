/*
 * Binds a MarkdownTextViewModel to a single NitroTextView, pushing text, colour, text type,
 * paddings, margin, line spacing, link movement and gravity from the model. The item is observed
 * as local field 0. Replacing it sets bit 1, a change of property 261 sets bit 2, and
 * invalidateAll sets bit 4. In executeBindings, bits 1 or 4 refresh every view property, while bit
 * 2 alone refreshes only gravity.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodel.MarkdownTextViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel;

public class ItemResTvBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final NitroTextView textView;
    @Nullable
    private MarkdownTextViewModel item;
    private long dirtyFlags = -1;

    public ItemResTvBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The text view is the layout root, so the single mapped slot holds it.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (NitroTextView) bindings[0];
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks of executeBindings, so the constructor's call pushes every
            // property once.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Handles only variable ID 819, the same ID that setItem notifies; any other ID
            // returns false, so callers can tell the variable does not belong to this binding.
            case 819:
                this.setItem((MarkdownTextViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable MarkdownTextViewModel Item) {
        this.updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onItemChanged((MarkdownTextViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only property 261 has its own bit; changes to other model properties return false and leave
     * the view as it is until the item is set again or ID 0 reports that all properties changed.
     */
    private boolean onItemChanged(MarkdownTextViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 261) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        int itemJavaLangObjectNullPaddingBottom = 0;
        boolean itemJavaLangObjectNullExpandedBoolean = false;
        int itemLetterSpacing = 0;
        int itemGetTextColorDimen = 0;
        CharSequence itemGetTextJavaLangObjectNull = null;
        int itemGetPaddingTopDimen = 0;
        int itemGetTextViewadaptersTypeItemInt = 0;
        int itemJavaLangObjectNullPaddingEndDimen = 0;
        int itemTruncationLength = 0;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MarkdownTextViewModel item = this.item;
        if ((dirtyFlags & 7L) != 0L) {
            // Mask 5 is bits 1 and 4, so the eight getters below are reread only when the item is
            // replaced or everything is invalidated, never on a change of property 261 alone.
            if ((dirtyFlags & 5L) != 0L && item != null) {
                itemJavaLangObjectNullPaddingBottom = item.getPaddingBottom();
                itemJavaLangObjectNullExpandedBoolean = item.isExpanded();
                itemLetterSpacing = item.getSpacing();
                itemGetTextColorDimen = item.getTextColor();
                itemGetTextJavaLangObjectNull = item.getText();
                itemGetPaddingTopDimen = item.getPaddingTop();
                itemGetTextViewadaptersTypeItemInt = item.getTitleColor();
                itemJavaLangObjectNullPaddingEndDimen = item.getPaddingEnd();
            }

            // Gravity is read under the outer mask 7 with no further check, so when the flags
            // equal 2 (property 261 changed) it is the only getter called; with a null item it
            // stays 0.
            if (item != null) {
                itemTruncationLength = item.getGravity();
            }
        }

        if ((dirtyFlags & 5L) != 0L) {
            // The getSpacing value is widened to float and used for both the start and the end
            // padding.
            float itemGetSpacingFloat = itemLetterSpacing;
            android.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.textView, itemGetSpacingFloat);
            android.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.textView, itemGetSpacingFloat);
            TextViewBindingAdapter.setText(this.textView, itemGetTextJavaLangObjectNull);
            ViewBindingAdapters.bindTextColor(this.textView, itemGetTextColorDimen);
            // The getTitleColor value is passed to setTextViewType, while getTextColor drives
            // bindTextColor on the line above.
            this.textView.setTextViewType(itemGetTextViewadaptersTypeItemInt);
            RestaurantSnippetModel.bindTopPadding(this.textView, (float) itemGetPaddingTopDimen);
            ViewBindingAdapters.bindBottomMargin(this.textView, (float) itemJavaLangObjectNullPaddingBottom);
            // getPaddingEnd supplies the extra line spacing here, and getPaddingBottom becomes a
            // bottom margin on the line above.
            TextViewBindingAdapter.setLineSpacingExtra(this.textView, itemJavaLangObjectNullPaddingEndDimen);
            // isExpanded is passed to bindLinkMovementIf; with a null item it is false.
            ViewBindingAdapters.bindLinkMovementIf(this.textView, itemJavaLangObjectNullExpandedBoolean);
        }

        if ((dirtyFlags & 7L) != 0L) {
            this.textView.setGravity(itemTruncationLength);
        }

    }

    @NonNull
    public static ItemResTvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResTvBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, and the exception names the
        // tag that was found.
        if (!"layout/item_res_tv_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemResTvBinding(bindingComponent, view);
        }
    }
}
