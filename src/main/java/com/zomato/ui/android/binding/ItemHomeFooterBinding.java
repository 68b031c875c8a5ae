/*
 * Binds a TextViewModel to a footer row made of a container, a badge image, a subtitle text view,
 * and one more image found by its id. setData subscribes to the model and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings refreshes all views whenever either bit is set,
 * reading the text, start padding and visibility from the model. Instances are made by inflate.
 */
package com.zomato.ui.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.login.R;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.text.viewmodels.TextViewModel;

public class ItemHomeFooterBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 3);
    }

    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final NitroTextView subtitle;
    /**
     * Bit 0x1 marks a new model or an all-properties event, and bit 0x2 a full invalidation. There
     * are no per-property bits, so any refresh rewrites every view.
     */
    private long mDirtyFlags = -1;
    private TextViewModel mData;

    public ItemHomeFooterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // image keeps its tag, since it was found by id rather than by tag.
        this.image = (ImageView) bindings[3];
        this.badge = (ImageView) bindings[1];
        this.badge.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.subtitle = (NitroTextView) bindings[2];
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setData((TextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable TextViewModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public TextViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((TextViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(TextViewModel Data, int fieldId) {
        // Only the all-properties event marks the binding dirty. An event for a single property
        // returns false and leaves the views unchanged, so a model change shows only when it is
        // announced with BR._all.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence dataText = null;
        int dataHorizontalPadding = 0;
        int dataImage = 0;
        int dataTextVisibility = 0;
        TextViewModel data = mData;

        // Mask 0x3 makes every pass read all three values together. When data is null, they stay
        // null and 0.
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // TextViewModel holds the text as formattedText, its visibility as visibility and
                // the padding as startPadding; it holds no image, so the badge stays empty.
                dataText = data.getFormattedText();
                dataHorizontalPadding = data.getStartPadding();
                dataTextVisibility = data.getVisibility();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.badge.setImageResource(dataImage);
            // The start padding is applied to both the left and right of the container. Example: a
            // getStartPadding of 16 gives 16 on each side.
            android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.container, dataHorizontalPadding);
            android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.container, dataHorizontalPadding);
            this.subtitle.setVisibility(dataTextVisibility);
            // Link movement is set up from the whole model before the text is set; it receives
            // null when there is no model.
            ViewBindingAdapters.bindLinkMovement(this.subtitle, data);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, dataText);
        }
    }

    @NonNull
    public static ItemHomeFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_home_footer through DataBindingUtil and casts the result to this binding.
        // root and attachToRoot have the same meaning as in LayoutInflater.
        return (ItemHomeFooterBinding) android.databinding.DataBindingUtil.inflate(inflater, com.application.zomato.R.layout.item_home_footer, root, attachToRoot, bindingComponent);
    }
}
