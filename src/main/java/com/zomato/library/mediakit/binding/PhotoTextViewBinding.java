/*
 * Binds a relative layout holding a rounded image and two text views to an AlbumPhotoViewModel,
 * and sends clicks on that layout to the model. setItem, or a whole-object change notification
 * from the model, sets bit 0x1 in mDirtyFlags and requests a rebind. invalidateAll sets bit 0x2.
 * executeBindings later takes the flags and clears them under the object lock, then pushes the
 * model's values to the views. The static bind methods check the root view's layout tag before
 * building a binding.
 */
package com.zomato.library.mediakit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.library.mediakit.photos.album.AlbumPhotoViewModel;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class PhotoTextViewBinding extends ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no binding expression, so mapBindings puts them at indexes 4
        // and 5 of the bindings array, after the four bound views at 0 to 3.
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.bottom, 5);
    }
    @NonNull
    public final LinearLayout bottomLayout;
    @Nullable
    private AlbumPhotoViewModel item;
    @NonNull
    public final ImageView mboundView4;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RoundedImageView mboundView1;
    @NonNull
    private final NitroTextView mboundView2;
    @NonNull
    private final NitroTextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // holder for activeFlags
    private long mDirtyFlags = -1;

    public PhotoTextViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable slots; only slot 0, the item, is used.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bottomLayout = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once it is mapped; setRootTag then stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (NitroTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (NitroTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Forces a first full pass, so the click listener and the empty view values are set even
        // if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 bit is dropped; 0x2 still matches the
                // 0x3 mask in executeBindings, so the model is re-read anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 819 is accepted; any other id returns false and changes nothing.
        if (819 == variableId) {
            setItem((AlbumPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable AlbumPhotoViewModel item) {
        // Registers the new model in observable slot 0, so its later change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }
    @Nullable
    public AlbumPhotoViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChange((AlbumPhotoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onItemChange(AlbumPhotoViewModel Item, int fieldId) {
        // Field id 0 is the whole-object notification; a change to any single property returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a change that arrives during binding sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int theme5Color = 0;
        java.lang.String itemImageUrl = null;
        java.lang.String itemCaption = null;
        AlbumPhotoViewModel item = this.item;
        java.lang.String itemTitle = null;

        // Mask 0x3 matches an item change or a full pass. With a null item, the height stays 0 and
        // the URL and texts stay null, so the views are cleared instead of keeping old values.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.caption
                    itemCaption = item.getCaption();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.height
                    theme5Color = item.getHeight();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The root layout's height is taken from the model's getHeight, held in theme5Color.
            ViewBindingAdapters.bindLayoutHeight(this.mboundView0, theme5Color);
            ImageBindingAdapter.bindImageUrl(this.mboundView1, itemImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCaption);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full pass; the listener reads this.item at click time, so
            // replacing the item needs no new listener.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        AlbumPhotoViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        // A click with no item set does nothing.
        if (itemJavaLangObjectNull) {

            item.notifyClick();
        }
    }
    @NonNull
    public static PhotoTextViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhotoTextViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other view, including one with a null
        // tag, throws.
        if (!"layout/layout_photo_text_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoTextViewBinding(bindingComponent, view);
    }

}
