/*
 * Binds a TrustworthyViewModel to a rounded card that shows an icon from the badge image, a title
 * whose text and visibility come from the model, and a subtitle holding the description. Setting
 * the item, or changing one of its observed properties, ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings then rereads only the getters whose bits are set. Bit 1 marks a new
 * item, bits 2, 4, 8 and 16 map property IDs 766, 36, 177 and 170, and bit 32 marks a full
 * invalidation. The inflate methods build instances through DataBindingUtil.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.TrustworthyViewModel;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemResTrustworthyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final NitroTextView titleView;
    @NonNull
    public final NitroTextView subtitleView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private TrustworthyViewModel item;
    private long dirtyFlags = -1;

    public ItemResTrustworthyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five slots: index 0 is the root, and indices 1 to 4 hold the container, subtitle, icon
        // and title, as the casts below expect.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.iconView = (AppCompatImageView) bindings[3];
        this.iconView.setTag(null);
        this.titleView = (NitroTextView) bindings[4];
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (NitroTextView) bindings[2];
        this.subtitleView.setTag(null);
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is the only bit that triggers the background styling, so the rounded grey
            // background is applied only on a full invalidation, such as the one the constructor
            // starts.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 823:
                this.setItem((TrustworthyViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable TrustworthyViewModel Item) {
        this.updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    public TrustworthyViewModel getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onItemChanged((TrustworthyViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each recognised property sets its own bit, so executeBindings rereads only the matching
     * getter; for example, property 36 sets bit 4, and only the badge image mask (37 = 32 + 4 + 1)
     * includes that bit.
     */
    private boolean onItemChanged(TrustworthyViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 766) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 177) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 170) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        String title = null;
        int visibility = 0;
        String description = null;
        String badgeImage = null;

        long dirtyFlags;
        // The same snapshot-and-clear step runs under the lock, so flag updates made concurrently
        // survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TrustworthyViewModel item = this.item;
        if ((dirtyFlags & 63L) != 0L) {
            // With a null item every value keeps its default: visibility 0 (View.VISIBLE), null
            // text and a null image are passed on to the views.
            if ((dirtyFlags & 41L) != 0L && item != null) {
                visibility = item.getVisibility();
            }

            if ((dirtyFlags & 49L) != 0L && item != null) {
                description = item.getDescription();
            }

            if ((dirtyFlags & 37L) != 0L && item != null) {
                badgeImage = item.getBadgeImage();
            }

            // Mask 35 is bits 1, 2 and 32, so a change of property 766 alone refreshes only the
            // title text.
            if ((dirtyFlags & 35L) != 0L && item != null) {
                title = item.getTitle();
            }
        }

        if ((dirtyFlags & 37L) != 0L) {
            ImageBindingAdapter.bindImage(this.iconView, badgeImage, false);
        }

        if ((dirtyFlags & 41L) != 0L) {
            // The getVisibility value is applied only to the title view; the subtitle and icon
            // keep their current visibility.
            this.titleView.setVisibility(visibility);
        }

        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, description);
        }

        if ((dirtyFlags & 35L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }

        if ((dirtyFlags & 32L) != 0L) {
            // The background is built from a fixed grey colour resource and the small corner
            // radius dimension; neither depends on the item, which is why only bit 32 guards it.
            ViewBindingAdapters.bindBackgroundCorner(this.container, getColorFromResource(this.container, R.color.sushi_color_bg_grey_2), this.container.getResources().getDimension(R.dimen.corner_radius_small));
        }

    }

    @NonNull
    public static ItemResTrustworthyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResTrustworthyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout and returns the binding that DataBindingUtil builds for it; the cast
        // relies on that binding being this class.
        return (ItemResTrustworthyBinding) DataBindingUtil.inflate(inflater, R.layout.item_res_trustworthy_layout, root, attachToRoot, bindingComponent);
    }
}
