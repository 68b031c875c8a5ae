/*
 * Binds a SuspiciousReviewViewModel to a single NitroIconFontTextView that is the layout root,
 * setting its visibility, its icon-font text with labels and colors, and a fixed rounded border.
 * Five dirty bits track the whole object (1) and the field ids 693, 691, 690 and 692 (2, 4, 8 and
 * 16); invalidateAll sets bit 32. executeBindings tests three masks, so a single property change
 * re-runs only the adapters that depend on it. Unlike the other bindings here, it accepts variable
 * id 823.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.SuspiciousReviewViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;

public class SuspiciousReviewItemBinding extends ViewDataBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with the
     * full-rebind bit 32.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final NitroIconFontTextView reviewText;
    @Nullable
    private SuspiciousReviewViewModel mViewModel;

    public SuspiciousReviewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.reviewText = (NitroIconFontTextView)bindings[0];
        this.reviewText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the full-rebind bit and falls inside every mask executeBindings tests (63, 61,
            // 35 and 32), so this refreshes visibility, text and border.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 823 is accepted; any other id returns false and the binding is left as
        // it was.
        if (823 == variableId) {
            this.setViewModel((SuspiciousReviewViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable SuspiciousReviewViewModel ViewModel) {
        // Observing the view model in slot 0 is what delivers its field ids to onChangeViewModel
        // through onFieldChange.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    public SuspiciousReviewViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((SuspiciousReviewViewModel)object, fieldId);
            default:
                return false;
        }
    }

    // Maps the view model's observable field ids to dirty flag bits.
    private boolean onChangeViewModel(SuspiciousReviewViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 693) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 691) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 690) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 692) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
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
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the mask under the lock keeps changes made during the pass for
            // the next rebind.
            this.mDirtyFlags = 0L;
        }
        String[] labels = null;
        int reviewVisibility = 0;
        int[] colors = null;
        String text = null;
        SuspiciousReviewViewModel viewModel = this.mViewModel;

        // 63 is 1|2|4|8|16|32, meaning any tracked change; the inner tests narrow this down.
        if ((dirtyFlags & 63L) != 0L) {
            // 61 is 1|4|8|16|32. For example, a notification for field 693 sets only bit 2. Since
            // 2 & 61 = 0 and 2 & 35 = 2, only the visibility is read again and applied.
            if ((dirtyFlags & 61L) != 0L && viewModel != null) {
                labels = viewModel.getLabels();
                colors = viewModel.getColors();
                text = viewModel.getText();
            }

            // 35 is 1|2|32, so visibility depends only on a whole-object change, field 693, or a
            // full rebind.
            if ((dirtyFlags & 35L) != 0L && viewModel != null) {
                reviewVisibility = viewModel.getVisibility();
            }
        }

        if ((dirtyFlags & 35L) != 0L) {
            this.reviewText.setVisibility(reviewVisibility);
        }

        if ((dirtyFlags & 61L) != 0L) {
            // With a null view model the text, labels and colors are all null when passed here;
            // the float array argument is always null.
            ViewBindingAdapters.bindIconFontText(this.reviewText, text, labels, colors, (float[])null, false);
        }

        // Bit 32 is only set by invalidateAll, so the border is applied on a full rebind.
        if ((dirtyFlags & 32L) != 0L) {
            // The corner_radius_small dimension and the color_white and color_red colors are
            // looked up from the text view's own resources each time, and 0 is passed as the last
            // argument.
            ViewBindingAdapters.bindViewBorder(this.reviewText, this.reviewText.getResources().getDimension(R.dimen.corner_radius_small), getColorFromResource(this.reviewText, R.color.color_white), getColorFromResource(this.reviewText, R.color.color_red), 0.0F);
        }

    }        @NonNull
    public static SuspiciousReviewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SuspiciousReviewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag. Any other tag, including null, throws a
        // RuntimeException instead of building a binding over the wrong view.
        if (!"layout/item_suspicious_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SuspiciousReviewItemBinding(bindingComponent, view);
        }
    }
}
