/*
 * Binds a RestaurantCardViewModel onto a card made of a container, an inner card frame, an image
 * and three text views, and sends taps on the container to the model's onSelected. setData and
 * property changes from the observed model set bits in dirtyFlags and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and re-reads and re-applies
 * only the getters whose bits are set. Bit 0x1 (the model itself) and bit 0x800 (full refresh, set
 * by invalidateAll) are part of every per-view mask, so replacing the model or invalidating
 * refreshes every view. Instances come from the static inflate and bind factories, which first
 * check the root view's layout tag.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantCardViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemResCollectionBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final FrameLayout cardContainer;
    @NonNull
    private final ImageView image;
    @NonNull
    private final NitroTextView titleView;
    @NonNull
    private final NitroTextView subtitleView;
    @NonNull
    private final NitroTextView valueView;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @Nullable
    private RestaurantCardViewModel data;
    /**
     * Holds one pending-change bit per model property (0x1 to 0x400) plus 0x800 for a full
     * refresh. It starts with all bits set, and invalidateAll replaces that in the constructor. It
     * is read and written only under synchronized(this).
     */
    private long dirtyFlags = -1L;

    public ItemResCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Looks up the 6 bound views under the root. Indices 0 to 5 fill the fields below, and
        // each view's tag is cleared once it has been found.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.cardContainer = (FrameLayout) bindings[1];
        this.cardContainer.setTag(null);
        this.image = (ImageView) bindings[2];
        this.image.setTag(null);
        this.titleView = (NitroTextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (NitroTextView) bindings[4];
        this.subtitleView.setTag(null);
        this.valueView = (NitroTextView) bindings[5];
        this.valueView.setTag(null);
        this.setRootTag(root);
        // Listener id 1 sends clicks back into _internalCallbackOnClick, the only click source in
        // this binding.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs last so the first rebind sees every view field already assigned.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x800 instead of OR-ing it in. That bit alone is enough because every mask
            // in executeBindings contains 0x800, so it refreshes all views and also runs the setup
            // guarded by 0x800 alone.
            this.dirtyFlags = 0x800L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any change until executeBindings resets the flags to 0.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 823 is the id this binding accepts for its model. Any other id returns false and leaves
        // the binding untouched.
        if (823 == variableId) {
            this.setData((RestaurantCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable RestaurantCardViewModel data) {
        // Points observer slot 0 at the new model so its property changes reach onFieldChange with
        // localFieldId 0. Passing null stops observing.
        this.updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    public RestaurantCardViewModel getData() {
        return this.data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot returns false and nothing is rebound.
        switch (localFieldId) {
            case 0:
                return this.onChangeData((RestaurantCardViewModel) object, fieldId);
        }
        return false;
    }

    // Maps each observable property id of the view model to its own dirty bit.
    private boolean onChangeData(RestaurantCardViewModel Data, int fieldId) {
        // fieldId 0 sets bit 0x1, which every mask contains, so it refreshes all views. Each other
        // recognised id sets one bit. For example, 240 sets 0x2, which only mask 0x803 (margin
        // start) contains.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 240) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == 325) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == 100) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == 106) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 306) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 766) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 778) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 722) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 727) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 475) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        // Unknown property ids return false, so no dirty bit is set and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults of null and 0 are what the views receive when data is null, so a missing model
        // clears texts and passes 0 for sizes.
        String placeCountText = null;
        String subtitle = null;
        String titleValue = null;
        String addressValue = null;
        int secondCount = 0;
        int paddingStart = 0;
        int paddingEnd = 0;
        int cardHeight = 0;
        int iconSize = 0;
        int count = 0;
        int subtitleVisible = 0;
        RestaurantCardViewModel data = this.data;
        // 0xfff covers every bit. Each inner mask is one property bit plus 0x1 and 0x800; for
        // example, 0xc01 = 0x400 | 0x800 | 0x1.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                if (data != null) {
                    placeCountText = data.getPlaceCountText();
                }
            }
            if ((dirtyFlags & 0x821L) != 0) {
                if (data != null) {
                    subtitle = data.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x901L) != 0) {
                if (data != null) {
                    addressValue = data.getAddress();
                }
                // A null model or an empty address both give GONE. For example, address "" gives
                // GONE and "x" gives VISIBLE, and the text view receives the same address value.
                boolean address = !TextUtils.isEmpty(addressValue);
                if ((dirtyFlags & 0x901L) != 0) {
                    if (address) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                subtitleVisible = address ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x841L) != 0) {
                if (data != null) {
                    titleValue = data.getName();
                }
            }
            if ((dirtyFlags & 0x809L) != 0) {
                if (data != null) {
                    secondCount = data.getSecondCount();
                }
            }
            if ((dirtyFlags & 0x805L) != 0) {
                if (data != null) {
                    paddingStart = data.getPaddingStart();
                }
            }
            if ((dirtyFlags & 0x803L) != 0) {
                if (data != null) {
                    paddingEnd = data.getPaddingEnd();
                }
            }
            if ((dirtyFlags & 0x881L) != 0) {
                if (data != null) {
                    cardHeight = data.getCellHeight();
                }
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                if (data != null) {
                    iconSize = data.getIconSize();
                }
            }
            if ((dirtyFlags & 0x811L) != 0) {
                if (data != null) {
                    count = data.getCount();
                }
            }
        }
        // Runs only on a full refresh: it attaches the click listener and clips the card to the
        // corner_radius_small dimension, neither of which depends on the model.
        if ((dirtyFlags & 0x800L) != 0) {
            this.container.setOnClickListener(this.clickListener);
            ViewBindingAdapters.bindRoundRectClip(this.cardContainer, this.cardContainer.getResources().getDimension(R.dimen.corner_radius_small));
        }
        // Each apply block uses exactly the mask of the read that fills its local. If the two
        // drifted apart, a view could be set from a default 0 or null instead of the model's
        // value.
        if ((dirtyFlags & 0x803L) != 0) {
            ViewBindingAdapters.bindMarginStart(this.cardContainer, paddingEnd);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            ViewBindingAdapters.bindMarginEnd(this.cardContainer, paddingStart);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            ViewBindingAdapters.bindLayoutHeight(this.cardContainer, secondCount);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            ViewBindingAdapters.bindLayoutWidth(this.cardContainer, count);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            ViewBindingAdapters.bindImageDimensions(this.image, subtitle, (String) null, 0f);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            this.titleView.setTextViewType(cardHeight);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, addressValue);
            this.subtitleView.setVisibility(subtitleVisible);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            this.subtitleView.setTextViewType(iconSize);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, placeCountText);
        }
    }

    /**
     * sourceId is not checked because only one listener exists. The model is read at click time,
     * so a click with no model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // data.onSelected
        RestaurantCardViewModel data = this.data;
        // data != null
        boolean dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            data.onSelected();
        }
    }

    @NonNull
    public static ItemResCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemResCollectionBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the returned binding's
        // root to its own parent.
        return ItemResCollectionBinding.bind(inflater.inflate(R.layout.item_res_collection, null, false), bindingComponent);
    }

    @NonNull
    public static ItemResCollectionBinding bind(@NonNull View view) {
        return ItemResCollectionBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from item_res_collection by throwing a RuntimeException
        // that quotes the tag it found.
        if (!"layout/item_res_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemResCollectionBinding(bindingComponent, view);
    }

}
