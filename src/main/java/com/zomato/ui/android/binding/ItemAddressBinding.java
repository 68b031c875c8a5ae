/*
 * Binds an ItemAddressViewModel to a row inflated from R.layout.item_res_address, which holds a
 * container, title and subtitle texts, a rounded image and a text button. The view model is
 * watched through registration slot 0. setViewModel or a property change sets bits in dirtyFlags,
 * requestRebind schedules a pass, and executeBindings takes and clears those bits and writes only
 * the views whose masks match. Flag 256 stands for a full rebind: invalidateAll sets it, and the
 * click listeners are attached only under it. Clicks come back through _internalCallbackOnClick,
 * which reads the current view model at click time.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.customViewGroups.MeasurableLinearLayout;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.viewmodels.ItemAddressViewModel;

/**
 * Implements OnClickListener.Listener so the two listeners built in the constructor can call back
 * into _internalCallbackOnClick with their source ids 1 and 2.
 */
public class ItemAddressBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RoundedImageView imageView;
    @NonNull
    public final MeasurableLinearLayout container;
    /**
     * Source id 1; it is set on actionButton and routed to onButtonClicked.
     */
    @Nullable
    private final View.OnClickListener firstClickListener;
    /**
     * Source id 2; it is set on imageView and routed to onImageClicked.
     */
    @Nullable
    private final View.OnClickListener secondClickListener;
    @NonNull
    public final NitroTextView subtitleText;
    @NonNull
    public final ZTextButton actionButton;
    // Bit set of bindings that still have to be re-evaluated.
    private long dirtyFlags;
    @NonNull
    public final LinearLayout textLayout;
    @NonNull
    public final NitroTextView titleText;
    @Nullable
    private ItemAddressViewModel viewModel;

    static {
        // Slot 5 matches bindings[5], the textLayout read in the constructor. mapBindings finds
        // this view by id, so unlike the other five its tag is never cleared.
        sViewsWithIds.put(R.id.text_layout, 5);
    }

    public ItemAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setViewModel and onFieldChange use as local
        // field id 0.
        super(bindingComponent, root, 1);
        // -1 marks every bit until invalidateAll narrows it to 256 at the end of the constructor.
        this.dirtyFlags = -1;
        // Six views are collected: index 0 is the container, 1 the subtitle, 2 the title, 3 the
        // button, 4 the image and 5 the id-mapped text layout.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        NitroTextView nitroTextView = (NitroTextView) bindings[2];
        this.titleText = nitroTextView;
        nitroTextView.setTag(null);
        RoundedImageView roundedImageView = (RoundedImageView) bindings[4];
        this.imageView = roundedImageView;
        roundedImageView.setTag(null);
        MeasurableLinearLayout measurableLinearLayout = (MeasurableLinearLayout) bindings[0];
        this.container = measurableLinearLayout;
        measurableLinearLayout.setTag(null);
        nitroTextView = (NitroTextView) bindings[1];
        this.subtitleText = nitroTextView;
        nitroTextView.setTag(null);
        ZTextButton zTextButton = (ZTextButton) bindings[3];
        this.actionButton = zTextButton;
        zTextButton.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[5];
        this.textLayout = linearLayout;
        setRootTag(root);
        // Both listeners are created once and attached only under the full-rebind flag, because
        // they look up this.viewModel when clicked rather than holding one.
        this.firstClickListener = new OnClickListener(this, 1);
        this.secondClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is the full-rebind bit. Every mask in executeBindings includes it, so the next
            // pass rewrites all views and attaches the listeners.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a full rebind that has not run yet, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewmodel is accepted; any other id changes nothing and returns false.
        if (BR.viewmodel == variableId) {
            setViewModel((ItemAddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ItemAddressViewModel viewModel) {
        // Moves slot 0 to the new object, so property changes from a previous view model stop
        // reaching onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is in every view-model mask, so a new view model (or null) refreshes every
            // text, visibility, image and container binding. The click listeners need only 256, so
            // they are not reattached.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other local id reports no change.
        switch (localFieldId) {
            case 0:
                return markDirty((ItemAddressViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps each property id to one bit: _all 1, address 2, addressDistance 4, showAddressDistance
     * 8, showFullAddress 16, zTextButtonSize 32, mapImageUrl 64, showMap 128. Returning true tells
     * the base class a rebind is needed. For example, a BR.showMap change sets 128; only mask 385
     * (256|128|1) then matches, so only the image visibility is written.
     */
    private boolean markDirty(ItemAddressViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.address) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.addressDistance) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.showAddressDistance) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BR.showFullAddress) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == BR.zTextButtonSize) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == BR.mapImageUrl) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == BR.showMap) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemAddressViewModel viewModel = this.viewModel;
        String title = null;
        String imageUrl;
        ItemAddressViewModel itemAddressViewModel;
        String subtitle;
        int titleVisibility;
        int imageVisibility;
        int buttonVisibility;
        int textSizeType;
        // 511 covers bits 1 to 256. With none of them set, every value keeps its default and no
        // view is touched below.
        if ((511 & dirtyFlags) != 0) {
            // Mask 257 is 256|1, so the container callback changes only when the view model itself
            // changes or on a full rebind.
            if ((257 & dirtyFlags) != 0 && viewModel != null) {
                itemAddressViewModel = viewModel;
            } else {
                itemAddressViewModel = null;
            }
            if ((385 & dirtyFlags) != 0) {
                boolean imageVisible;
                if (viewModel != null) {
                    imageVisible = viewModel.isImageVisible();
                } else {
                    imageVisible = false;
                }
                if ((385 & dirtyFlags) != 0) {
                    if (imageVisible) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                // A hidden image is INVISIBLE and keeps its space, while the title and button use
                // GONE. A null view model therefore leaves an empty image slot but collapses the
                // other two.
                if (!imageVisible) {
                    imageVisibility = View.INVISIBLE;
                } else {
                    imageVisibility = View.VISIBLE;
                }
            } else {
                imageVisibility = 0;
            }
            // Mask 259 is 256|2|1, so a BR.address change rereads getSubtitle.
            if ((259 & dirtyFlags) != 0 && viewModel != null) {
                subtitle = viewModel.getSubtitle();
            } else {
                subtitle = null;
            }
            // Mask 289 is 256|32|1, so BR.zTextButtonSize rereads the button text size type; it is
            // 0 when the view model is null.
            if ((289 & dirtyFlags) != 0 && viewModel != null) {
                textSizeType = viewModel.getButtonTextSizeType();
            } else {
                textSizeType = 0;
            }
            // Mask 321 is 256|64|1, so BR.mapImageUrl rereads the image URL.
            if ((321 & dirtyFlags) != 0 && viewModel != null) {
                imageUrl = viewModel.getImageUrl();
            } else {
                imageUrl = null;
            }
            // Mask 261 is 256|4|1, so BR.addressDistance rereads getTitle; title otherwise stays
            // null.
            if ((261 & dirtyFlags) != 0 && viewModel != null) {
                title = viewModel.getTitle();
            }
            // Mask 265 is 256|8|1, so BR.showAddressDistance rereads isTitleVisible.
            if ((265 & dirtyFlags) != 0) {
                boolean titleVisible;
                if (viewModel != null) {
                    titleVisible = viewModel.isTitleVisible();
                } else {
                    titleVisible = false;
                }
                if ((265 & dirtyFlags) != 0) {
                    if (titleVisible) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if (!titleVisible) {
                    titleVisibility = View.GONE;
                } else {
                    titleVisibility = View.VISIBLE;
                }
            } else {
                titleVisibility = 0;
            }
            // Mask 273 is 256|16|1, so BR.showFullAddress rereads isButtonVisible; false or a null
            // view model gives GONE.
            if ((273 & dirtyFlags) != 0) {
                boolean buttonVisible;
                if (viewModel != null) {
                    buttonVisible = viewModel.isButtonVisible();
                } else {
                    buttonVisible = false;
                }
                if ((273 & dirtyFlags) != 0) {
                    if (buttonVisible) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                buttonVisibility = !buttonVisible ? View.GONE : View.VISIBLE;
            } else {
                buttonVisibility = 0;
            }
        } else {
            // These defaults are never applied, because every write below is gated by a mask that
            // falls inside 511.
            title = null;
            imageUrl = null;
            itemAddressViewModel = null;
            subtitle = null;
            titleVisibility = 0;
            imageVisibility = 0;
            buttonVisibility = 0;
            textSizeType = 0;
        }
        if ((dirtyFlags & 261) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 265) != 0) {
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 321) != 0) {
            // A null view model passes a null URL to bindImagePlaceholder.
            ViewBindingAdapters.bindImagePlaceholder(this.imageView, imageUrl);
        }
        if ((dirtyFlags & 256) != 0) {
            this.imageView.setOnClickListener(this.secondClickListener);
            this.actionButton.setOnClickListener(this.firstClickListener);
        }
        if ((dirtyFlags & 385) != 0) {
            this.imageView.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 257) != 0) {
            ViewBindingAdapters.bindMeasurableCallback(this.container, itemAddressViewModel);
        }
        if ((dirtyFlags & 259) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 273) != 0) {
            this.actionButton.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 289) != 0) {
            this.actionButton.setTextSizeType(textSizeType);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ItemAddressViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onButtonClicked();
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onImageClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.item_res_address through DataBindingUtil and casts the binding it
        // returns.
        return (ItemAddressBinding) DataBindingUtil.inflate(inflater, R.layout.item_res_address, root, attachToRoot, bindingComponent);
    }
}
