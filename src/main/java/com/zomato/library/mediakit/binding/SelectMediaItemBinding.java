/*
 * Binds one media grid cell. A MediaItemViewModel supplies the container's click handler, and the
 * SelectedPhoto it holds supplies the image path and the selected flag. That flag shows or hides
 * the check icon and the overlay together. Setters and observed field changes only set bits in
 * dirtyFlags and request a rebind; executeBindings later reads and clears those bits and updates
 * just the views whose inputs changed. The view model is watched in observation slot 0 and its
 * photo in slot 1, and the photo registration is refreshed during binding.
 */
package com.zomato.library.mediakit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zomato.library.mediakit.photos.photos.items.SelectedPhoto;
import com.zomato.library.mediakit.photos.photos.viewmodel.MediaItemViewModel;

public class SelectMediaItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // Bit set of bound values that still have to be pushed to the views
    private long dirtyFlags = -1L;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final com.zomato.ui.android.IconFonts.IconFont iconView;
    @NonNull
    public final android.view.View overlay;
    @Nullable
    private MediaItemViewModel media;
    private SelectMediaClickListener clickListener;

    public SelectMediaItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 2 reserves two observation slots, 0 for the media view model and 1 for its photo,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the 4 tagged views of the layout by index; the casts below rely on that order,
        // with index 0 being the root container.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.iconView = (com.zomato.ui.android.IconFonts.IconFont) bindings[3];
        this.iconView.setTag(null);
        this.overlay = (android.view.View) bindings[2];
        this.overlay.setTag(null);
        setRootTag(root);
        // Schedules the first full bind of every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 0x8 is part of every mask in executeBindings, so any
                // pending bits it overwrites would be refreshed anyway.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 823 is the only variable id this binding accepts; any other id returns false so the
        // caller can tell the variable was not applied.
        if (823 == variableId) {
            setMedia((MediaItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedia(@Nullable MediaItemViewModel Media) {
        // Moves slot 0 to the new view model, so change events from a replaced one no longer reach
        // onFieldChange.
        updateRegistration(0, Media);
        this.media = Media;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the change as one that needs a rebind; unknown slots return false
        // and are ignored.
        switch (localFieldId) {
            case 0 :
                return onMediaChange((MediaItemViewModel) object, fieldId);
            case 1 :
                return onItemChange((SelectedPhoto) object, fieldId);
        }
        return false;
    }
    private boolean onMediaChange(MediaItemViewModel Media, int fieldId) {
        // Field id 0 means the whole object changed, which is handled the same as replacing the
        // view model.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemChange(SelectedPhoto Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 603) {
            // Field 603 gets its own bit 0x4, which lies outside masks 0x9 and 0xb, so a change to
            // it only refreshes the visibility views and skips reloading the image and the click
            // listener.
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change arriving while the views are
        // updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemPath = null;
        SelectMediaClickListener mediaClick = null;
        boolean itemSelected = false;
        int iconViewVISIBLEGONE = 0;

        MediaItemViewModel media = this.media;
        SelectedPhoto item = null;

        // Bits: 0x1 view model, 0x2 photo, 0x4 photo field 603, 0x8 full invalidate. For example,
        // a selection toggle on the photo that reports field 603 leaves flags at 0x4: visibility
        // is recomputed, while 0x4 & 0xb is 0 so the image is not reloaded.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0x9L) != 0 && media != null) {
                    // One listener is created lazily and re-pointed at the current view model on
                    // later passes; with a null view model mediaClick stays null and the
                    // container's click listener is cleared.
                    mediaClick = (clickListener == null) ? (clickListener = new SelectMediaClickListener()) : clickListener;
                    mediaClick = mediaClick.setMedia(media);
                }
                if (media != null) {
                    item = media.getMedia();
                }
                // Rebinds slot 1 to whatever photo the view model holds now, so a swapped photo is
                // observed instead of the old one; a null item clears the slot.
                updateRegistration(1, item);

                if ((dirtyFlags & 0xbL) != 0 && item != null) {
                    itemPath = item.getPath();
                }
                if (item != null) {
                    itemSelected = item.isSelected();
                }
                if((dirtyFlags & 0xfL) != 0) {
                    if(itemSelected) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // A selected photo shows the icon and overlay; an unselected or missing photo
                // hides both.
                iconViewVISIBLEGONE = ((itemSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs for bits 0x1, 0x2 or 0x8; with no photo a null path is passed to loadImage.
            MediaItemViewModel.loadImage(this.imageView, itemPath);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.container.setOnClickListener(mediaClick);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.iconView.setVisibility(iconViewVISIBLEGONE);
            this.overlay.setVisibility(iconViewVISIBLEGONE);
        }
    }
    @NonNull
    public static SelectMediaItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectMediaItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one without a tag, gets a
        // RuntimeException.
        if (!"layout/item_select_media_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectMediaItemBinding(bindingComponent, view);
    }
    /**
     * A reusable click forwarder. setMedia returns null for a null view model, so no listener is
     * installed; otherwise it returns itself, and clicks go to the view model's onItemClick.
     */
    public static class SelectMediaClickListener implements android.view.View.OnClickListener{
        private MediaItemViewModel value;
        public SelectMediaClickListener setMedia(MediaItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0);
        }
    }
}
