/*
 * Copies a TableCellViewModel onto the views of z_list_item_row. The binding registers no observer
 * slot, so only setData or invalidateAll marks it dirty and schedules executeBindings. Changes
 * made inside the model after that stay unseen until setData is called again. executeBindings then
 * copies the text, visibility and listeners of every child view from the model in one pass.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.R;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.tablecell.TableCellViewModel;

/**
 * Binding of z_list_item_row, the inside of a ZListItem, to its TableCellViewModel: title,
 * description (header), secondary description (subtitle), caption, tag (secondary text), image
 * (footer url), the edit text shown in compact mode, the right icon (action text) with the model's
 * click listener (the row's option icon; a tap on the rest of the row is the ZListItem's own), the
 * separators. ZListItem rebinds after each change, so the model is not observed.
 * Dirty bits: 0x1 the model changed, 0x2 full rebind.
 */
public class ZListItemBinding2 extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings finds views only by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final NitroZSeparator topSeparator;
    @NonNull
    public final ZImageView image;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final NitroTextView descriptionText;
    @NonNull
    public final NitroTextView secondaryDescriptionText;
    @NonNull
    public final NitroTextView captionText;
    @NonNull
    public final ZEditTextFinal editText;
    @NonNull
    public final NitroTextView tagText;
    @NonNull
    public final IconFont rightArrow;
    @NonNull
    public final NitroZSeparator bottomSeparator;
    @Nullable
    private TableCellViewModel mData;
    /**
     * -1 keeps the binding pending until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ZListItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observer slots: the model is never registered, which is why onFieldChange always
        // refuses.
        super(bindingComponent, root, 0);
        // Eleven slots: the root and ten children, each read from the index its binding tag gives.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topSeparator = (NitroZSeparator) bindings[1];
        this.topSeparator.setTag(null);
        this.image = (ZImageView) bindings[2];
        this.image.setTag(null);
        this.titleText = (NitroTextView) bindings[3];
        this.titleText.setTag(null);
        this.descriptionText = (NitroTextView) bindings[4];
        this.descriptionText.setTag(null);
        this.secondaryDescriptionText = (NitroTextView) bindings[5];
        this.secondaryDescriptionText.setTag(null);
        this.captionText = (NitroTextView) bindings[6];
        this.captionText.setTag(null);
        this.editText = (ZEditTextFinal) bindings[7];
        this.editText.setTag(null);
        this.tagText = (NitroTextView) bindings[8];
        this.tagText.setTag(null);
        this.rightArrow = (IconFont) bindings[9];
        this.rightArrow.setTag(null);
        this.bottomSeparator = (NitroZSeparator) bindings[10];
        this.bottomSeparator.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        if (BR.data == variableId) {
            setData((TableCellViewModel) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable TableCellViewModel data) {
        // There is no updateRegistration here, so swapping models leaves no listener on either
        // one.
        this.mData = data;
        synchronized (this) {
            // ORed, so a pending full rebind (0x2) survives. After construction and one setData
            // the flags are 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public TableCellViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can arrive for any slot.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. A setData during the pass sets the flags again
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TableCellViewModel data = mData;
        // Any dirty bit means a full copy. With no model, the views stay as they were last bound.
        if ((dirtyFlags & 0x3L) == 0 || data == null) {
            return;
        }
        topSeparator.setVisibility(data.isTopLineVisible() ? View.VISIBLE : View.GONE);
        bottomSeparator.setVisibility(data.isBottomLineVisible() ? View.VISIBLE : View.GONE);
        image.setVisibility(data.getFooterVisibility());
        // Called even when the footer visibility hides the image, so the URL is still handed to
        // the adapter.
        ImageBindingAdapter.loadImage(image, data.getFooterText());
        titleText.setText(data.getTitleText());
        descriptionText.setText(data.getHeaderText());
        descriptionText.setVisibility(data.getHeaderVisibility());
        secondaryDescriptionText.setText(data.getSubtitle());
        secondaryDescriptionText.setVisibility(data.getSubtitleVisibility());
        captionText.setText(data.getCaption());
        captionText.setVisibility(data.getCaptionVisibility());
        // The edit box shows only in compact mode. Its listeners are replaced on every pass, even
        // while it is hidden.
        editText.setVisibility(data.isCompact() ? View.VISIBLE : View.GONE);
        editText.setOnEditorActionListener(data.getEditorActionListener());
        // The focus listener goes on the inner EditText returned by getEditText, not on the
        // ZEditTextFinal wrapper.
        editText.getEditText().setOnFocusChangeListener(data.getFocusChangeListener());
        tagText.setText(data.getSecondaryText());
        tagText.setVisibility(data.getSecondaryVisibility());
        rightArrow.setText(data.getActionText());
        rightArrow.setVisibility(data.getActionVisibility());
        rightArrow.setOnClickListener(data.getClickListener());
        // setOnClickListener makes a view clickable for a non-null listener but leaves clickable
        // alone for null. This line therefore makes a null listener leave the icon untappable
        // after an earlier model made it tappable.
        rightArrow.setClickable(data.getClickListener() != null);
    }

    @NonNull
    public static ZListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.z_list_item_row, root, attachToRoot);
    }

    @NonNull
    public static ZListItemBinding2 bind(@NonNull View view) {
        // Rejects any view not tagged as this layout's root with a RuntimeException that names the
        // tag found.
        if (!"layout/z_list_item_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZListItemBinding2(DataBindingUtil.getDefaultComponent(), view);
    }
}
