/*
 * Fills a review card layout from a FakeReviewsIdentifier and fades its image and texts by an
 * alpha that is set separately. setViewModel sets bit 1, setAlpha sets bit 2 and invalidateAll
 * sets bit 4. executeBindings clears the mask, then reapplies height, background, visibility,
 * image and texts when bit 1 or 4 is set (mask 5), and alpha when bit 2 or 4 is set (mask 6). The
 * two inputs are independent, so the setters can be called in either order.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.identifier.FakeReviewsIdentifier;

/**
 * Binds the fake review card to a FakeReviewsIdentifier plus a separate alpha. Nothing is
 * observed (super(..., 0), and onFieldChange returns false), so changes inside the view model show
 * only after setViewModel or invalidateAll.
 */
public class LayoutFakeReviewCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ZImageView image;
    /**
     * Stays null until setAlpha is called; a null alpha is applied as 0.0f.
     */
    @Nullable
    private Float mAlpha;
    /**
     * Overwritten with 4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private FakeReviewsIdentifier mViewModel;
    @NonNull
    public final NitroTextView subtitle;
    @NonNull
    public final NitroTextView title;

    public LayoutFakeReviewCardBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // Four view slots: 0 is the root ConstraintLayout, 1 the image, 2 the title and 3 the
        // subtitle; each tag is cleared after mapping.
        Object[] bindings = mapBindings(component, root, 4, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.image = (ZImageView) bindings[1];
        this.image.setTag(null);
        this.subtitle = (NitroTextView) bindings[3];
        this.subtitle.setTag(null);
        this.title = (NitroTextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 falls inside both masks 5 and 6, so a full pass applies both content and alpha.
            this.mDirtyFlags = 4;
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
        // Two variables are accepted, BR.viewmodel for the view model and BR.alpha for the alpha. Any other id
        // returns false.
        if (BR.viewmodel == variableId) {
            setViewModel((FakeReviewsIdentifier) variable);
        } else if (BR.alpha == variableId) {
            setAlpha((Float) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable FakeReviewsIdentifier ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 matches only mask 5, so a new model re-reads every getter but leaves the
            // current alpha untouched.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    public void setAlpha(@Nullable Float Alpha) {
        this.mAlpha = Alpha;
        synchronized (this) {
            // Bit 2 matches only mask 6, so a new alpha fades the views without re-reading the
            // model; setAlpha(0.5f) sets 0.5 on the image, title and subtitle.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.alpha);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FakeReviewsIdentifier ViewModel = this.mViewModel;
        Float Alpha = this.mAlpha;
        Integer integerFakeReviewCardVisibility = null;
        int intFakeReviewCardVisibility = 0;
        int colorInt = 0;
        String stringFakeReviewCardTitle = null;
        int integerParentHeight = 0;
        String stringFakeReviewCardSubtitle = null;
        int colorInt_1 = 0;
        String stringFakeReviewCardImage = null;
        int colorInt_2 = 0;
        // With a null model every getter is skipped: visibility, height and colours stay 0, and
        // the texts and image stay null.
        if ((5 & dirtyFlags) != 0) {
            if (ViewModel != null) {
                integerFakeReviewCardVisibility = ViewModel.getFakeReviewCardVisibility();
                colorInt = ViewModel.getFakeReviewCardTitleColor();
                stringFakeReviewCardTitle = ViewModel.getFakeReviewCardTitle();
                integerParentHeight = ViewModel.getParentHeight();
                stringFakeReviewCardSubtitle = ViewModel.getFakeReviewCardSubtitle();
                colorInt_1 = ViewModel.getFakeReviewCardBackgroundColor();
                stringFakeReviewCardImage = ViewModel.getFakeReviewCardImage();
                colorInt_2 = ViewModel.getFakeReviewCardSubtitleColor();
            }
            // safeUnbox turns a null visibility into 0, which is View.VISIBLE.
            intFakeReviewCardVisibility = safeUnbox(integerFakeReviewCardVisibility);
        }
        float Alpha_ = 0.0f;
        if ((dirtyFlags & 6) != 0) {
            // A null alpha unboxes to 0.0f, so until setAlpha supplies a value, a full pass makes
            // the image and texts fully transparent on API 11 and up.
            Alpha_ = safeUnbox(Alpha);
        }
        if ((5 & dirtyFlags) != 0) {
            ViewBindingAdapters.bindLayoutHeight(this.constraintLayout, integerParentHeight);
            // The background colour int is wrapped in a ColorDrawable by convertColorToDrawable
            // before being set.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.constraintLayout, android.databinding.adapters.Converters.convertColorToDrawable(colorInt_1));
            this.constraintLayout.setVisibility(intFakeReviewCardVisibility);
            ViewBindingAdapters.bindImageDimensions(this.image, stringFakeReviewCardImage, null, 0.0f);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, stringFakeReviewCardSubtitle);
            this.subtitle.setTextColor(colorInt_2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, stringFakeReviewCardTitle);
            this.title.setTextColor(colorInt);
        }
        // View.setAlpha needs API 11, so older builds skip the fade; the root layout itself is
        // never faded.
        if (!((dirtyFlags & 6) == 0 || getBuildSdkInt() < 11)) {
            this.image.setAlpha(Alpha_);
            this.subtitle.setAlpha(Alpha_);
            this.title.setAlpha(Alpha_);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
