/*
 * Binds a HeaderViewModel onto a header card: an image, a title, a subtitle and a clickable action
 * row. setItem and observed property changes set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits and updates the views whose masks match, with bit 32
 * meaning a full refresh. A click on the action row goes through mCallback1 into
 * _internalCallbackOnClick, which forwards it to whichever model is current at that moment.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.nitro.home.cardviewmodels.HeaderViewModel;
import com.zomato.commons.image.loader.ImageLoadListener;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class NitroHomeCardBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Five property bits plus bit 32 for a full refresh, read and written only under the object
     * lock.
     */
    private long dirtyFlags;
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final ZImageView mboundView1;
    @NonNull
    private final NitroTextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @Nullable
    private HeaderViewModel mItem;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final NitroTextView titleText;

    static {
        viewsWithIds = new SparseIntArray();
        // The guideline is found by id at index 5 and carries no bound values.
        viewsWithIds.put(R.id.guideline4, 5);
    }

    public NitroHomeCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // Six slots: indices 0 to 4 come from tagged views and index 5 from viewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.guideline = (Guideline) bindings[5];
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.mboundView1 = (ZImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (NitroTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText = (NitroTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // Source id 1 routes clicks back into _internalCallbackOnClick; it is assigned before the
        // first full pass attaches it.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone matches every mask in executeBindings.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        // Only variable id 819 is accepted; any other id returns false.
        if (819 == variableId) {
            setItem((HeaderViewModel) variable);
        } else {
            z = false;
        }
        return z;
    }

    public void setItem(@Nullable HeaderViewModel Item) {
        // Observes the new model in slot 0 and stops observing the old one, which is the only slot
        // onFieldChange handles.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // Bit 1 is in every mask, so a new or null model rereads everything; a null model
            // gives null texts and 0 for all visibilities and the image type.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Nullable
    public HeaderViewModel getItem() {
        return this.mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onItemFieldChanged((HeaderViewModel) object, fieldId);
    }

    private boolean onItemFieldChanged(HeaderViewModel Item, int fieldId) {
        // Bit 1 covers field 0 and a new model; bits 2, 4, 8 and 16 cover fields 771, 777, 722 and
        // 728.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 771) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 777) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 722) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 728) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock keeps a change reported mid-pass for the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HeaderViewModel Item = this.mItem;
        int item_titleVisibility;
        CharSequence item_title;
        int item_actionVisibility;
        int item_imageType;
        String item_imageUrl;
        ImageLoadListener item_imageLoadListener;
        int item_subtitleVisibility;
        int item_imageVisibility;
        CharSequence item_subtitle;
        // 63 covers all six bits; with none set, no view is written.
        if ((63 & dirtyFlags) != 0) {
            // 37 is 32 + 4 + 1, so this runs on a full refresh, on a new model, or on field 777.
            item_titleVisibility = (37 & dirtyFlags) != 0 && Item != null ? Item.getTitleVisibility() : 0;
            // Mask 33 has no property bit, so the title, action visibility and image values change
            // only for a new model or a full refresh; they are read together here and written
            // together below.
            if ((33 & dirtyFlags) != 0 && Item != null) {
                item_title = Item.getTitle();
                item_actionVisibility = Item.getActionVisibility();
                item_imageType = Item.getImageType();
                item_imageUrl = Item.getImageUrl();
                item_imageLoadListener = Item.getImageLoadListener();
            } else {
                item_title = null;
                item_imageUrl = null;
                item_imageLoadListener = null;
                item_actionVisibility = 0;
                item_imageType = 0;
            }
            item_subtitleVisibility = (49 & dirtyFlags) != 0 && Item != null ? Item.getSubtitleVisibility() : 0;
            // 35 is 32 + 2 + 1 (field 771), and 41 on the next line is 32 + 8 + 1 (field 722).
            item_imageVisibility = (35 & dirtyFlags) != 0 && Item != null ? Item.getImageVisibility() : 0;
            item_subtitle = (41 & dirtyFlags) != 0 && Item != null ? Item.getSubtitle() : null;
        } else {
            item_imageUrl = null;
            item_title = null;
            item_imageLoadListener = null;
            item_subtitle = null;
            item_imageVisibility = 0;
            item_actionVisibility = 0;
            item_imageType = 0;
            item_subtitleVisibility = 0;
            item_titleVisibility = 0;
        }
        if ((35 & dirtyFlags) != 0) {
            this.mboundView1.setVisibility(item_imageVisibility);
        }
        if ((33 & dirtyFlags) != 0) {
            // The URL, image type and load listener are passed in one call, so the image loads
            // with settings taken from the same model.
            ViewBindingAdapters.bindImageWithListener(this.mboundView1, item_imageUrl, item_imageType, item_imageLoadListener);
            this.mboundView4.setVisibility(item_actionVisibility);
            TextViewBindingAdapter.setText(this.titleText, item_title);
        }
        if ((41 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, item_subtitle);
        }
        if ((49 & dirtyFlags) != 0) {
            this.mboundView3.setVisibility(item_subtitleVisibility);
        }
        if ((32 & dirtyFlags) != 0) {
            // setItem does not reattach the listener, because the callback looks up the current
            // model itself.
            this.mboundView4.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 37) != 0) {
            this.titleText.setVisibility(item_titleVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        HeaderViewModel Item = this.mItem;
        // The model is read at click time, so a click after setItem reaches the new model and a
        // click with no model set does nothing; sourceId is not checked.
        boolean jobInputDataLocal1 = Item != null;
        if (jobInputDataLocal1) {
            Item.onActionClicked();
        }
    }
}
