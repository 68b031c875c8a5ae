/*
 * Binds a RatingRowViewModel to a row holding a progress bar and two text views, with no click
 * handling. Four model properties each own a dirty bit: field 698 (0x2) for the label, 579 (0x4)
 * for the count, 374 (0x8) for the progress drawable and 453 (0x10) for the subtitle. Bit 0x1
 * marks a new or wholly changed item and 0x20 a full rebind. executeBindings takes a snapshot of
 * the bits, reads only the properties whose masks match, and updates just those views.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.zomato.restaurantkit.newRestaurant.viewmodel.RatingRowViewModel;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ProgressItemBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NitroTextView titleText;

    @NonNull
    public final NitroTextView subtitleText;

    @Nullable
    private RatingRowViewModel item;

    private long dirtyFlags = -1;

    public ProgressItemBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);

        // Four slots: the root at 0, the subtitle text at 1, the progress bar at 2 and the title
        // text at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);

        this.titleText = (NitroTextView) bindings[3];
        this.titleText.setTag(null);

        this.subtitleText = (NitroTextView) bindings[1];
        this.subtitleText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x20 is in every mask (0x29, 0x25, 0x31, 0x23), so a full rebind rereads all four
            // properties.
            dirtyFlags = 0x20L;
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
        // Only variable id 156 is accepted and others return false; a value of another type makes
        // the cast throw ClassCastException.
        if (156 == variableId) {
            setItem((RatingRowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable RatingRowViewModel item) {
        // Registration slot 0 routes the model's change events to onFieldChange with localFieldId
        // 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new item refreshes all four views. A null item sets
            // progress 0, passes a null drawable and clears both texts.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((RatingRowViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(RatingRowViewModel item, int fieldId) {
        // Example: field 579 sets 0x4. 0x4 & 0x25 is non-zero, so only the count is read and
        // passed to setProgress. The other three masks give zero, so their views keep their
        // values. Unknown field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 698) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 579) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 374) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 453) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock keeps changes that arrive mid-bind as
            // fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemSubtitle = null;
        Drawable itemProgressDrawable = null;
        int itemCount = 0;
        com.zomato.restaurantkit.newRestaurant.viewmodel.RatingRowViewModel item = this.item;
        java.lang.String itemLabel = null;

        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x29L) != 0 && item != null) {
                    // read item.progressDrawable
                    itemProgressDrawable = item.getProgressDrawable();
                }

                if ((dirtyFlags & 0x25L) != 0 && item != null) {
                    // read item.count
                    itemCount = item.getCount();
                }

                if ((dirtyFlags & 0x31L) != 0 && item != null) {
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                }

                if ((dirtyFlags & 0x23L) != 0 && item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The count is used directly as the bar's progress value, with no scaling here.
            this.progressBar.setProgress(itemCount);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.progressBar.setProgressDrawable(itemProgressDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The subtitle goes into titleText and the label into subtitleText, each under its own
            // mask.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemSubtitle);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemLabel);
        }
    }
}
