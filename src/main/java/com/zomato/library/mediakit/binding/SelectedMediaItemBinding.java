/*
 * Binds a selected-media row that has a caption editor. The CaptionViewModel supplies the text
 * watcher and the editable flag. The SelectedPhoto it holds supplies the caption, the image path
 * and the crop height. Changes to the view model or the photo only set bits in dirtyFlags and
 * request a rebind; executeBindings reads and clears them and updates the views tied to those
 * bits. Two click callbacks are created in the constructor and attached on a full bind; they route
 * through _internalCallbackOnClick by source id and read the current view model when clicked.
 */
package com.zomato.library.mediakit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zomato.library.mediakit.photos.photos.items.SelectedPhoto;
import com.zomato.library.mediakit.photos.photos.viewmodel.CaptionViewModel;
import com.zomato.library.mediakit.photos.photos.viewmodel.MediaItemViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.ZBaseTextView;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

public class SelectedMediaItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Bit set of bound values that still have to be pushed to the views
    private long dirtyFlags = -1L;
    @NonNull
    public final ZEditTextFinal editText;
    @NonNull
    public final ZBaseTextView textView;
    /**
     * Source id 1; attached to the icon and routed to finishEditing.
     */
    @Nullable
    private final View.OnClickListener callbackOne;
    @NonNull
    public final IconFont icon;
    @NonNull
    public final ImageView imageView;
    @Nullable
    private CaptionViewModel viewModel;
    @NonNull
    private final LinearLayout root;
    /**
     * Source id 2; attached to the text view and routed to removeMedia.
     */
    @Nullable
    private final View.OnClickListener callbackTwo;

    public SelectedMediaItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Two observation slots: 0 for the caption view model and 1 for the photo it holds.
        super(bindingComponent, view, 2);
        // Gathers the 5 tagged views by index: root, image, icon, text view, then edit text.
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        editText = (ZEditTextFinal) bindings[4];
        editText.setTag(null);
        textView = (ZBaseTextView) bindings[3];
        textView.setTag(null);
        icon = (IconFont) bindings[2];
        icon.setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        root = (LinearLayout) bindings[0];
        root.setTag(null);
        setRootTag(view);
        // Both callbacks report back to this binding with their source id, so one method handles
        // both clicks.
        callbackOne = new android.databinding.generated.callback.OnClickListener(this, 1);
        callbackTwo = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate bit; it is in every mask used in executeBindings, and it
            // alone attaches the click listeners.
            dirtyFlags = 0x4L;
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
        // 823 is the only variable id this binding accepts; other ids return false.
        if (823 == variableId) {
            setViewModel((CaptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CaptionViewModel ViewModel) {
        // Moves slot 0 to the new view model, so a replaced one's changes are no longer observed.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChange((CaptionViewModel) object, fieldId);
            case 1 :
                return onSelectedPhotoChange((SelectedPhoto) object, fieldId);
        }
        return false;
    }
    private boolean onItemChange(CaptionViewModel Item, int fieldId) {
        // Field id 0 means the whole view model changed; it sets the same bit as a replacement.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedPhotoChange(SelectedPhoto SelectedPhoto, int fieldId) {
        // For the photo, only field id 0 triggers a rebind; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change made during this pass sets new bits
            // for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CaptionViewModel Item = this.viewModel;
        java.lang.String selectedPhotoPath = null;
        SelectedPhoto selectedPhoto = null;
        java.lang.String selectedPhotoCaption = null;
        int itemVisibility = 0;
        int selectedPhotoCropY = 0;
        TextWatcher textEditWatcher = null;
        boolean itemEditable = false;
        // Bits: 0x1 view model, 0x2 photo, 0x4 full invalidate. For example, a photo-only change
        // gives 0x2, which passes 0x7 but not 0x5: caption, image and height refresh, while the
        // watcher and the editor visibility stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (Item != null) {
                    textEditWatcher = Item.getTextWatcher();
                    itemEditable = Item.isEditable();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemEditable) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // A missing view model counts as not editable, so the editor is hidden.
                itemVisibility = ((itemEditable) ? (View.VISIBLE) : (View.GONE));
            }

            if (Item != null) {
                selectedPhoto = Item.getMedia();
            }

            // Observes the photo the view model currently holds; a null photo clears slot 1.
            updateRegistration(1, selectedPhoto);


            if (selectedPhoto != null) {
                selectedPhotoCaption = selectedPhoto.getCaption();
                // With no photo, the caption and path stay null and the crop height stays 0.
                selectedPhotoCropY = selectedPhoto.getCropY();
                selectedPhotoPath = selectedPhoto.getPath();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.editText.setText(selectedPhotoCaption);
            MediaItemViewModel.loadImage(this.imageView, selectedPhotoPath);
            // The photo's crop Y is applied as the image view's layout height.
            ViewBindingAdapters.bindLayoutHeight(this.imageView, selectedPhotoCropY);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.editText.setTextWatcher(textEditWatcher);
            this.editText.setVisibility(itemVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full invalidate, because the callbacks look up the view model when
            // clicked rather than holding one.
            this.textView.setOnClickListener(callbackTwo);
            this.icon.setOnClickListener(callbackOne);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Reads the field at click time; a null view model makes the click do nothing, and
            // case 2 follows the same rule.
            case 1: {
                // viewModel.finishEditing()
                final CaptionViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.finishEditing();
                }
                break;
            }
            case 2: {
                // viewModel.removeMedia()
                final CaptionViewModel viewModel1 = this.viewModel;
                boolean viewModel1JavaLangObjectNull = false;
                // viewModel != null
                viewModel1JavaLangObjectNull = (viewModel1) != (null);
                if (viewModel1JavaLangObjectNull) {
                    viewModel1.removeMedia();
                }
                break;
            }
        }
    }
    @NonNull
    public static SelectedMediaItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectedMediaItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException is thrown.
        if (!"layout/item_selected_media_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectedMediaItemBinding(bindingComponent, view);
    }
}
