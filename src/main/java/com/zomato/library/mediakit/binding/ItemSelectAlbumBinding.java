/*
 * Binds an album tile to a PhotoViewModel: the album's name, photo count text and cover image come
 * from the AlbumItem returned by getPhoto, and a tap on the root layout calls select on the model.
 * The view model is the only observed object; setting it, or a whole-object change, raises bit
 * 0x1, and invalidateAll raises bit 0x2. executeBindings refreshes the text and image for either
 * bit but attaches the click listener only under bit 0x2. Taps arrive through
 * OnClickListener.Listener, whose callback reads the current view model field at the moment of the
 * tap.
 */
package com.zomato.library.mediakit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.zomato.library.mediakit.photos.photos.items.AlbumItem;
import com.zomato.library.mediakit.photos.photos.viewmodel.MediaItemViewModel;
import com.zomato.library.mediakit.photos.photos.viewmodel.PhotoViewModel;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemSelectAlbumBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image_view_holder, 4);
    }
    @NonNull
    public final NitroTextView titleView;
    @NonNull
    public final NitroTextView countView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout imageHolder;
    @Nullable
    private PhotoViewModel viewModel;
    /**
     * A single listener instance with callback id 1, which forwards taps to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public ItemSelectAlbumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.titleView = (NitroTextView) bindings[2];
        this.titleView.setTag(null);
        this.countView = (NitroTextView) bindings[3];
        this.countView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.imageHolder = (FrameLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only trigger for attaching the click listener; setViewModel raises
            // only 0x1, so the listener is not reattached on a model swap.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (823 == variableId) {
            setViewModel((PhotoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PhotoViewModel viewModel) {
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((PhotoViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(PhotoViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String viewModelPhotoCoverPath = null;
        String viewModelPhotoPhotosCountText = null;
        PhotoViewModel viewModel = this.viewModel;
        String viewModelPhotoAlbumName = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model or a null album, null is still written to both texts and passed to
            // loadImage as the cover path.
            AlbumItem photo = viewModel == null ? null : viewModel.getPhoto();
            if (photo != null) {
                viewModelPhotoAlbumName = photo.getAlbumName();
                viewModelPhotoPhotosCountText = photo.getPhotosCountText();
                viewModelPhotoCoverPath = photo.getCoverPath();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelPhotoAlbumName);
            TextViewBindingAdapter.setText(this.countView, viewModelPhotoPhotosCountText);
            MediaItemViewModel.loadImage(this.imageView, viewModelPhotoCoverPath);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener never changes; only the model it reads at tap time does.
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int __internalCallbackId, android.view.View view) {
        // localize the view model for thread safety
        PhotoViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // The callback id is not checked, as id 1 is the only listener created; taps while no
        // model is set do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.select();
        }
    }
    @NonNull
    public static ItemSelectAlbumBinding inflate(@NonNull View root) {
        return inflate(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectAlbumBinding inflate(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; any other tag, including null, throws
        // with the tag that was found in the message.
        if (!"layout/item_select_album_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemSelectAlbumBinding(bindingComponent, root);
    }
}
