/*
 * Keeps the views of a z_label_cell layout in step with one TableCellViewModel. setData registers
 * the model in observer slot 0 and marks it dirty, and a later property change on the model
 * reaches onFieldChange through that slot and marks it dirty again. Each dirty mark schedules
 * executeBindings, which snapshots and clears the flags under the lock and then copies every shown
 * value from the model in one pass. With no model set, the pass changes nothing, so the views keep
 * whatever they last showed.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zomato.commons.image.ImageLoader;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.R;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.tablecell.TableCellViewModel;

/**
 * Binding of z_label_cell to the TableCellViewModel that ZLabelCell fills: the title (its colour
 * the model's background colour, centred when the model's dot is enabled), the description
 * (header text), the secondary description (subtitle), the image (footer text, a URL) and the two
 * separators. Dirty bits: 0x1 the model or its fields changed, 0x2 full rebind.
 */
public class ZLabelCellBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings finds views only through their binding tags, not through ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final NitroZSeparator topSeparator;
    @NonNull
    public final ImageView image;
    @NonNull
    public final NitroTextView title;
    @NonNull
    public final NitroTextView description;
    @NonNull
    public final NitroTextView secondaryDescription;
    @NonNull
    public final NitroZSeparator bottomSeparator;
    @Nullable
    private TableCellViewModel mData;
    /**
     * -1 keeps everything pending until the constructor's invalidateAll narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1;

    public ZLabelCellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observer slot, slot 0, which setData registers the model in.
        super(bindingComponent, root, 1);
        // Fills 7 slots from the layout's binding tags: the root at 0 and the six child views
        // after it, in the order the constructor reads them.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each tag is cleared once the view is mapped, so no view keeps its binding marker as a
        // tag.
        this.rootLayout.setTag(null);
        this.topSeparator = (NitroZSeparator) bindings[1];
        this.topSeparator.setTag(null);
        this.image = (ImageView) bindings[2];
        this.image.setTag(null);
        this.title = (NitroTextView) bindings[3];
        this.title.setTag(null);
        this.description = (NitroTextView) bindings[4];
        this.description.setTag(null);
        this.secondaryDescription = (NitroTextView) bindings[5];
        this.secondaryDescription.setTag(null);
        this.bottomSeparator = (NitroZSeparator) bindings[6];
        this.bottomSeparator.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which binds nothing until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 alone. setData ORs 0x1 on top, so constructing the binding and then
            // setting a model leaves 0x3.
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
        // Moves observation from the previous model to this one before the field is replaced, or
        // stops it on null, so changes on the old model no longer dirty this binding.
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its data property changed.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public TableCellViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model. Returning true makes the library schedule a rebind.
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
            // Reading and clearing under the lock means a change that lands during the pass sets
            // the flags again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TableCellViewModel data = mData;
        // Either bit triggers a full copy, and no view is updated selectively by bit. A null model
        // returns early without hiding or clearing anything.
        if ((dirtyFlags & 0x3L) == 0 || data == null) {
            return;
        }
        topSeparator.setVisibility(data.isTopLineVisible() ? View.VISIBLE : View.GONE);
        bottomSeparator.setVisibility(data.isBottomLineVisible() ? View.VISIBLE : View.GONE);

        title.setText(data.getTitleText());
        // An empty or null title hides the line: a title of "" gives GONE, while "Open" gives
        // VISIBLE.
        title.setVisibility(TextUtils.isEmpty(data.getTitleText()) ? View.GONE : View.VISIBLE);
        title.setTextColor(data.getBackgroundColor());
        // Centred horizontally when the dot is enabled, and aligned to the start edge otherwise.
        title.setGravity(data.isDotEnabled() ? Gravity.CENTER_HORIZONTAL : Gravity.START);

        description.setText(data.getHeaderText());
        // The model supplies a ready View visibility constant, so no check is made here.
        description.setVisibility(data.getHeaderVisibility());

        secondaryDescription.setText(data.getSubtitle());
        secondaryDescription.setVisibility(data.getSubtitleVisibility());

        String imageUrl = data.getFooterText();
        // An empty or null URL hides the image without loading anything. Otherwise the image is
        // shown and ImageLoader is asked to load the URL into it.
        if (TextUtils.isEmpty(imageUrl)) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            ImageLoader.load(image, imageUrl);
        }
    }

    @NonNull
    public static ZLabelCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.z_label_cell, root, attachToRoot);
    }

    @NonNull
    public static ZLabelCellBinding bind(@NonNull View view) {
        // Only a root carrying this layout's tag is accepted. Any other view, including one with
        // no tag, throws.
        if (!"layout/z_label_cell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZLabelCellBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
