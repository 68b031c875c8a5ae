/*
 * Binds an EditorialHeaderViewModel onto a LinearLayout row that holds an image, three text views
 * and a button. Each dirty bit tracks one property, so a change to one observed property refreshes
 * only the views that depend on it. onViewModelChange maps each property id to one bit; bit 1
 * stands for a replaced view model or a whole-object change, and bit 4096 for a full rebind from
 * invalidateAll. executeBindings snapshots the bits, calls each getter only when its mask matches,
 * and then applies the results under the same masks. Button clicks go through a generated callback
 * to the view model's onHeaderTapped.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.newRestaurant.editorialReview.presenter.EditorialHeaderViewModel;
import com.zomato.commons.image.ImageLoader;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class EditorialReviewItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ZTextButton button;
    /**
     * Created once in the constructor with source id 1; clicks on it arrive at
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener callback19;
    private long dirtyFlags;
    @NonNull
    private final ZImageView image;
    @NonNull
    private final NitroTextView mboundView2;
    @NonNull
    private final NitroTextView mboundView3;
    @NonNull
    private final NitroTextView mboundView4;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private EditorialHeaderViewModel viewModel;

    public EditorialReviewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // Six tagged views: index 0 is the root LinearLayout, 1 the image, 2 to 4 the text views
        // and 5 the button; each tag is cleared after the lookup.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image = (ZImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView2 = (NitroTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (NitroTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (NitroTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.button = (ZTextButton) bindings[5];
        this.button.setTag(null);
        setRootTag(root);
        // The listener is built before invalidateAll, so the first pass, which carries bit 4096,
        // can attach it to the button.
        this.callback19 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes bit 4096, so setting only this bit refreshes
            // all views.
            this.dirtyFlags = 4096;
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
        boolean variableSet = true;
        // Accepts only variable id 819; any other id returns false.
        if (819 == variableId) {
            setViewModel((EditorialHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EditorialHeaderViewModel ViewModel) {
        // Registers the new view model at local field id 0 so its property notifications reach
        // onViewModelChange; the old registration is dropped.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((EditorialHeaderViewModel) object, fieldId);
            default:
                return false;
        }
    }

    // Each observed property id marks its own dirty bit.
    private boolean onViewModelChange(EditorialHeaderViewModel EditorialHeaderViewModel, int fieldId) {
        // Bit map: 0 to 1, 137 to 2, 285 to 4, 771 to 8, 740 to 16, 777 to 32, 766 to 64, 767 to
        // 128, 722 to 256, 728 to 512, 723 to 1024, 821 to 2048.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 137) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 285) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 771) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 740) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 777) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 766) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 767) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 722) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 728) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 723) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId != 821) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int tagTextColorVal = 0;
        String title = null;
        int subtitleVisibilityVal = 0;
        int imageVisibilityVal = 0;
        int screenWidth = 0;
        String imageUrl = null;
        int paddingVal = 0;
        // The bits are copied and cleared under the lock, so a change that lands during binding is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int imagePlaceHolder = 0;
        int placeHolderVisibility = 0;
        int subtitleColorVal = 0;
        int titleColorVal = 0;
        int restaurantNameVisibility = 0;
        String tagText = null;
        ImageLoader.ImageLoadingListener imageLoadingListener = null;
        String subtitle = null;
        // With a null view model, every value below keeps its default of 0 or null, and those
        // defaults are still applied to each view whose mask is pending.
        EditorialHeaderViewModel viewModel = this.viewModel;
        // 8191 covers all thirteen bits, so the reads are skipped only when nothing is pending.
        // Each inner mask is 4096 plus bit 1 plus one property bit; for example, 4129 is 4096 + 32
        // + 1, so placeholder visibility is re-read for property 777, a view-model swap or a full
        // rebind.
        if ((8191 & dirtyFlags) != 0) {
            if ((dirtyFlags & 4129) != 0 && viewModel != null) {
                placeHolderVisibility = viewModel.getPlaceholderVisibility();
            }
            if ((dirtyFlags & 5121) != 0 && viewModel != null) {
                subtitleColorVal = viewModel.getSubtitleColor();
            }
            if ((dirtyFlags & 4113) != 0 && viewModel != null) {
                tagTextColorVal = viewModel.getTagTextColor();
            }
            if ((dirtyFlags & 4161) != 0 && viewModel != null) {
                title = viewModel.getTitle();
            }
            if ((dirtyFlags & 4609) != 0 && viewModel != null) {
                subtitleVisibilityVal = viewModel.getSubtitleVisibility();
            }
            // Mask 4097 has no property bit, so these four values are re-read only on a view-model
            // swap, a whole-object change or a full rebind.
            if ((dirtyFlags & 4097) != 0 && viewModel != null) {
                tagText = viewModel.getTagText();
                imageUrl = viewModel.getProductImageUrl();
                imagePlaceHolder = viewModel.getSpanCount();
                imageLoadingListener = viewModel.getImageListener();
            }
            if ((dirtyFlags & 4105) != 0 && viewModel != null) {
                imageVisibilityVal = viewModel.getProductImageVisibility();
            }
            if ((dirtyFlags & 6145) != 0 && viewModel != null) {
                restaurantNameVisibility = viewModel.getRestaurantPageVisibility();
            }
            if ((dirtyFlags & 4099) != 0 && viewModel != null) {
                paddingVal = viewModel.getHorizontalPadding();
            }
            if ((dirtyFlags & 4225) != 0 && viewModel != null) {
                titleColorVal = viewModel.getTitleColor();
            }
            if ((dirtyFlags & 4101) != 0) {
                if (viewModel != null) {
                    screenWidth = viewModel.getScreenWidth();
                }
            }
            if ((dirtyFlags & 4353) != 0 && viewModel != null) {
                subtitle = viewModel.getSubtitle();
            }
        }
        // The apply phase uses the same masks as the read phase, so a view is touched only when
        // its value was just re-read. Example: a lone change to property 723 leaves dirtyFlags at
        // 1024, and only 5121 & 1024 is nonzero, so only the subtitle's text color is set.
        if ((4099 & dirtyFlags) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setPadding(this.rootLayout, paddingVal);
        }
        if ((4101 & dirtyFlags) != 0) {
            ViewBindingAdapters.bindLayoutWidth(this.rootLayout, screenWidth);
        }
        if ((dirtyFlags & 4105) != 0) {
            this.image.setVisibility(imageVisibilityVal);
        }
        if ((dirtyFlags & 4097) != 0) {
            // The image and the first text view's text share mask 4097, so they are refreshed
            // together.
            ViewBindingAdapters.bindImageWithListener(this.image, imageUrl, imagePlaceHolder, imageLoadingListener);
            TextViewBindingAdapter.setText(this.mboundView2, tagText);
        }
        if ((dirtyFlags & 4113) != 0) {
            this.mboundView2.setTextColor(tagTextColorVal);
        }
        if ((dirtyFlags & 4129) != 0) {
            this.mboundView2.setVisibility(placeHolderVisibility);
        }
        if ((dirtyFlags & 4161) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, title);
        }
        if ((4225 & dirtyFlags) != 0) {
            this.mboundView3.setTextColor(titleColorVal);
        }
        if ((4353 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, subtitle);
        }
        if ((dirtyFlags & 4609) != 0) {
            this.mboundView4.setVisibility(subtitleVisibilityVal);
        }
        if ((dirtyFlags & 5121) != 0) {
            this.mboundView4.setTextColor(subtitleColorVal);
        }
        // The click listener never changes, so it is attached only on a full rebind.
        if ((4096 & dirtyFlags) != 0) {
            this.button.setOnClickListener(this.callback19);
        }
        if ((dirtyFlags & 6145) != 0) {
            this.button.setVisibility(restaurantNameVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the view model at click time and drops the tap when none is set; sourceId is not
        // checked because callback19 is the only callback.
        EditorialHeaderViewModel viewModel = this.viewModel;
        Object obj = viewModel != null ? 1 : null;
        if (obj != null) {
            viewModel.onHeaderTapped();
        }
    }
}
