/*
 * Binds a CaptionImageView.CaptionViewModel to a layout holding an image and a caption text. It
 * loads the image with a placeholder, styles the caption, and sends image clicks to the model's
 * onClick. setViewModel and property notices from the observed model set bits in mDirtyFlags: 1
 * for a new model, 2 for the image url, 4 for caption text, 8 for caption colour, 16 for caption
 * background and 32 for full invalidation. executeBindings clears the mask, reads the getters
 * whose masks match and updates only those views. The container view is exposed to callers but
 * never bound.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.CaptionImageView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class LayoutCaptionImageviewBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block so that mapBindings can find the container by its id and place it
     * in slot 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView image;
    @Nullable
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1;
    @Nullable
    private CaptionImageView.CaptionViewModel mViewModel;
    @NonNull
    private final NitroTextView caption;

    // Maps view ids to their binding indices
    static {
        // The id is taken from android.support.design.R, so slot 3 is filled only when the
        // layout's container carries that id.
        sViewsWithIds.put(R.id.container, 3);
    }

    @NonNull
    public static LayoutCaptionImageviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCaptionImageviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates layout_caption_imageview from the app's R, not the design library R imported
        // above.
        return (LayoutCaptionImageviewBinding) DataBindingUtil.inflate(inflater, com.application.zomato.R.layout.layout_caption_imageview, root, attachToRoot, bindingComponent);
    }

    public LayoutCaptionImageviewBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 1);
        // The 1 passed to super counts observed objects, the view model alone; the 4 here counts
        // views: root FrameLayout at 0, image at 1, caption at 2 and container at 3.
        Object[] bindings = mapBindings(component, root, 4, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[3];
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.caption = (NitroTextView) bindings[2];
        this.caption.setTag(null);
        setRootTag(root);
        // This is the only callback and its id is 1; it is attached to the image rather than the
        // root.
        this.mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 32 alone reaches every group, because each mask in executeBindings includes it.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((CaptionImageView.CaptionViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable CaptionImageView.CaptionViewModel ViewModel) {
        // Moves the slot-0 observer to the new model so its property notices reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 sits in every group mask, so a new model refreshes the image and every caption
            // property.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CaptionImageView.CaptionViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(CaptionImageView.CaptionViewModel ViewModel, int fieldId) {
        // BR._all is handled like a new model through bit 1.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.imageUrl) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.imageCaption) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.captionColor) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != BR.captionBackground) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Defaults hold for a null model or a clean group: a null caption, colours of 0 (fully
        // transparent), visibility 0 (View.VISIBLE) and placeholder 0.
        CaptionImageView.CaptionViewModel ViewModel = this.mViewModel;
        String caption = null;
        int backgroundColor = 0;
        int textColor = 0;
        int visibility = 0;
        int placeholder = 0;
        String imageUrl = null;
        if ((63 & dirtyFlags) != 0) {
            if (!((dirtyFlags & 37) == 0 || ViewModel == null)) {
                caption = ViewModel.getCaption();
            }
            if (!((dirtyFlags & 49) == 0 || ViewModel == null)) {
                backgroundColor = ViewModel.getBackgroundColor();
            }
            if (!((dirtyFlags & 41) == 0 || ViewModel == null)) {
                textColor = ViewModel.getTextColor();
            }
            // The placeholder and url are read together because loadImage takes both, so a url
            // notice also re-reads the placeholder.
            if (!((dirtyFlags & 35) == 0 || ViewModel == null)) {
                placeholder = ViewModel.getPlaceholder();
                imageUrl = ViewModel.getImageUrl();
            }
            // Caption visibility has no property bit of its own, so it refreshes only on a new
            // model, BR._all or full invalidation.
            if (!((dirtyFlags & 33) == 0 || ViewModel == null)) {
                visibility = ViewModel.getVisibility();
            }
        }
        if ((dirtyFlags & 32) != 0) {
            // The listener is attached only on full invalidation; the handler reads mViewModel
            // when the image is clicked.
            this.image.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 35) != 0) {
            // Worked case: a BR.imageUrl notice sets 2, and 2 & 35 is nonzero, so the image
            // reloads; 2 masked with 37, 41, 33 or 49 gives 0, so the caption is untouched.
            ImageBindingAdapter.loadImage(this.image, imageUrl, placeholder);
        }
        if ((dirtyFlags & 37) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.caption, caption);
        }
        if ((dirtyFlags & 41) != 0) {
            this.caption.setTextColor(textColor);
        }
        if ((dirtyFlags & 33) != 0) {
            this.caption.setVisibility(visibility);
        }
        if ((dirtyFlags & 49) != 0) {
            this.caption.setBackgroundColor(backgroundColor);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CaptionImageView.CaptionViewModel ViewModel = this.mViewModel;
        // With no model, image clicks are ignored.
        if (ViewModel != null) {
            ViewModel.onClick();
        }
    }
}
