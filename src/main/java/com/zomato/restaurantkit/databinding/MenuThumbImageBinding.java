/*
 * Binds a MediaListProvider to a strip of up to five RoundedImageViews and a label. Positions 0 to
 * 3 map to image1 to image4, and position 4 maps to image5 inside a FrameLayout overlay. The label
 * shows getSeeAllText, and its visibility follows hasMore. setViewModel and the model's change
 * notifications set bits in mDirtyFlags, and executeBindings recomputes only what those bits
 * select. Bit 1 (new model or whole change) refreshes everything, bit 2 (field 75) only the label
 * text, bit 4 (field 677) only the label visibility, and bit 8 (invalidateAll) everything plus the
 * click listeners. Each click forwards its item position to onItemClicked.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.MediaListProvider;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class MenuThumbImageBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Five click callbacks with source ids 1 to 5: one for each of image1 to image4, plus one for
     * the overlay.
     */
    @Nullable
    private final View.OnClickListener callback1;
    @Nullable
    private final View.OnClickListener callback2;
    @Nullable
    private final View.OnClickListener callback3;
    @Nullable
    private final View.OnClickListener callback4;
    @Nullable
    private final View.OnClickListener callback5;
    @NonNull
    private final RoundedImageView image1;
    @NonNull
    private final RoundedImageView image2;
    @NonNull
    private final RoundedImageView image3;
    @NonNull
    private final RoundedImageView image4;
    @NonNull
    private final RoundedImageView image5;
    @NonNull
    private final NitroTextView label;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout overlay;
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this value with 8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private MediaListProvider viewModel;

    public MenuThumbImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed-field slot, which setViewModel registers as slot 0.
        super(bindingComponent, root, 1);
        // Maps eight views and no includes: 0 is the root, 1 to 4 are image1 to image4, 5 the
        // overlay, 6 image5 and 7 the label.
        Object[] os = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.image1 = (RoundedImageView) os[1];
        this.image1.setTag(null);
        this.image2 = (RoundedImageView) os[2];
        this.image2.setTag(null);
        this.image3 = (RoundedImageView) os[3];
        this.image3.setTag(null);
        this.image4 = (RoundedImageView) os[4];
        this.image4.setTag(null);
        this.overlay = (FrameLayout) os[5];
        this.overlay.setTag(null);
        this.image5 = (RoundedImageView) os[6];
        this.image5.setTag(null);
        this.label = (NitroTextView) os[7];
        this.label.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll, so the first pass can attach them.
        this.callback5 = new OnClickListener(this, 5);
        this.callback3 = new OnClickListener(this, 3);
        this.callback4 = new OnClickListener(this, 4);
        this.callback1 = new OnClickListener(this, 1);
        this.callback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask that executeBindings tests (8, 9, 11, 13 and 15), so a full
            // invalidate refreshes the images, the label and the listeners.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so only this binding's own flags matter.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Handles only variable id 522. Other ids return false, and a value that is not a
        // MediaListProvider fails the cast.
        if (522 == variableId) {
            setViewModel((MediaListProvider) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MediaListProvider viewModel) {
        // Moves the observer to the new model in slot 0, so the model's change notifications reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is part of every data mask, so a new model recomputes all images and both
            // label properties.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(522);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((MediaListProvider) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(MediaListProvider viewModel, int fieldId) {
        // Field 0 (the whole object) sets bit 1. Field 75 sets bit 2, which refreshes only the
        // label text (mask 11). Field 677 sets bit 4, which refreshes only the label visibility
        // (mask 13). Any other field returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 677) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes during the pass set new bits
            // and cause another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads the model once, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        MediaListProvider viewModel = this.viewModel;
        String image1Url;
        int image1Visibility;
        String image2Url;
        int image2Visibility;
        String image4Url;
        int image4Visibility;
        String image3Url;
        int image3Visibility;
        int overlayVisibility;
        String image5Url;
        String labelText;
        int labelVisibility;
        // Mask 15 covers all four low bits; when none of them is set, nothing below writes to a
        // view.
        if ((15 & dirtyFlags) != 0) {
            // Label visibility is recomputed for bits 1, 4 or 8. For example, hasMore true gives 0
            // (View.VISIBLE), while false or a null model gives 8 (View.GONE).
            long labelFlags = dirtyFlags & 13;
            // image4 defaults to View.GONE (8) and turns visible only when hasItem(3) is true.
            image4Visibility = 8;
            if (labelFlags != 0) {
                boolean labelVisible = viewModel != null ? viewModel.hasMore() : false;
                if (labelFlags != 0) {
                    if (labelVisible) {
                        // Records in the local copy which branch was chosen; mDirtyFlags is
                        // already cleared, so these high bits never carry over to the next pass.
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                if (!labelVisible) {
                    labelVisibility = 8;
                } else {
                    labelVisibility = 0;
                }
            } else {
                // With mask 13 clear, this value is not written to the label.
                labelVisibility = 0;
            }
            // The images are recomputed for bits 1 or 8, but not for bits 2 or 4.
            long imageFlags = dirtyFlags & 9;
            if (imageFlags != 0) {
                boolean image2Visible;
                boolean overlayVisible;
                boolean image3Visible;
                boolean image4Visible;
                boolean image1Visible;
                // Each URL comes from getItemTitle at its position, and each visibility from
                // hasItem at the same position; image5's URL uses position 4.
                if (viewModel != null) {
                    image1Visible = viewModel.hasItem(0);
                    image3Url = viewModel.getItemTitle(2);
                    image5Url = viewModel.getItemTitle(4);
                    image3Visible = viewModel.hasItem(2);
                    overlayVisible = viewModel.hasItem(4);
                    image1Url = viewModel.getItemTitle(0);
                    image4Url = viewModel.getItemTitle(3);
                    image2Visible = viewModel.hasItem(1);
                    image2Url = viewModel.getItemTitle(1);
                    image4Visible = viewModel.hasItem(3);
                } else {
                    image2Url = null;
                    image2Visible = false;
                    overlayVisible = false;
                    image5Url = null;
                    image3Visible = false;
                    image4Visible = false;
                    image1Visible = false;
                    image3Url = null;
                    image1Url = null;
                    image4Url = null;
                }
                if (imageFlags != 0) {
                    if (image1Visible) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                if ((dirtyFlags & 9) != 0) {
                    if (image3Visible) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                if ((dirtyFlags & 9) != 0) {
                    if (overlayVisible) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
                if ((dirtyFlags & 9) != 0) {
                    if (image2Visible) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if ((dirtyFlags & 9) != 0) {
                    if (image4Visible) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // Each visibility is 0 (View.VISIBLE) or 8 (View.GONE). For example, a model whose
                // hasItem is true only for 0 to 2 shows image1 to image3 and hides image4 and the
                // overlay.
                if (image1Visible) {
                    image1Visibility = 0;
                } else {
                    image1Visibility = 8;
                }
                image3Visibility = image3Visible ? 0 : 8;
                // the fifth position toggles the whole overlay frame
                overlayVisibility = overlayVisible ? 0 : 8;
                image2Visibility = image2Visible ? 0 : 8;
                if (image4Visible) {
                    image4Visibility = 0;
                }
            } else {
                // These values are not written to any view, because the image writes below are
                // gated by the same mask 9 that was clear here.
                image2Url = null;
                image2Visibility = 0;
                image5Url = null;
                image3Url = null;
                image3Visibility = 0;
                image4Visibility = 0;
                image1Visibility = 0;
                image1Url = null;
                overlayVisibility = 0;
                image4Url = null;
            }
            // The label text is read for bits 1, 2 or 8; a null model gives null text.
            if ((dirtyFlags & 11) != 0 && viewModel != null) {
                labelText = viewModel.getSeeAllText();
            } else {
                labelText = null;
            }
        } else {
            // Nothing is dirty here, and none of these values is written, since every write below
            // needs one of the low bits.
            image1Url = null;
            image1Visibility = 0;
            image2Url = null;
            image2Visibility = 0;
            image4Url = null;
            image4Visibility = 0;
            image3Url = null;
            image3Visibility = 0;
            overlayVisibility = 0;
            image5Url = null;
            labelText = null;
            labelVisibility = 0;
        }
        // Listeners are attached only on a full invalidate, which the constructor performs once.
        if ((8 & dirtyFlags) != 0) {
            this.image1.setOnClickListener(this.callback1);
            this.image2.setOnClickListener(this.callback2);
            this.image3.setOnClickListener(this.callback3);
            this.image4.setOnClickListener(this.callback4);
            this.overlay.setOnClickListener(this.callback5);
        }
        // image5 is given a URL only; its own visibility is not set here, only the overlay's.
        if ((9 & dirtyFlags) != 0) {
            ImageBindingAdapter.loadImage(this.image1, image1Url);
            this.image1.setVisibility(image1Visibility);
            ImageBindingAdapter.loadImage(this.image2, image2Url);
            this.image2.setVisibility(image2Visibility);
            ImageBindingAdapter.loadImage(this.image3, image3Url);
            this.image3.setVisibility(image3Visibility);
            ImageBindingAdapter.loadImage(this.image4, image4Url);
            this.image4.setVisibility(image4Visibility);
            this.overlay.setVisibility(overlayVisibility);
            ImageBindingAdapter.loadImage(this.image5, image5Url);
        }
        // Label text and label visibility use separate masks, so a bit-2 or bit-4 change touches
        // only one of them.
        if ((11 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.label, labelText);
        }
        if ((dirtyFlags & 13) != 0) {
            this.label.setVisibility(labelVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MediaListProvider viewModel;
        boolean viewModelNotNull;
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onItemClicked(0);
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onItemClicked(1);
                    return;
                }
                return;
            case 3:
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onItemClicked(2);
                    return;
                }
                return;
            case 4:
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onItemClicked(3);
                    return;
                }
                return;
            case 5:
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onItemClicked(4);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
