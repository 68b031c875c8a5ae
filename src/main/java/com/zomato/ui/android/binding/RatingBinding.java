/*
 * Binds a ReviewInputViewModel to a rating card and drives one nested binding, an
 * ItemResponseBinding included inside the content section. executeBindings copies the texts,
 * rating listeners, current rating, visibilities and text watcher from the model. It then hands
 * the model's checkbox view model to the nested binding and runs that binding's pending work in
 * the same pass. invalidateAll and hasPendingBindings both take the nested binding into account,
 * so a refresh or a pending check covers both layers.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.R;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.reviewinput.ReviewInputViewModel;
import com.zomato.ui.android.rating.DeliveryRating;

/**
 * Binds a ReviewInputViewModel to item_rating: the title and subtitle, the rating blocks and their
 * listeners, and, while the content shows, the tags (the included item_response, bound to the view
 * model's checkbox group) and the review text with its hint. Any change of the view model rebinds
 * all.
 */
public class RatingBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    static {
        // 8 is the total number of bound slots, including the included binding. The include sits
        // under the view at index 4, the content layout, and its binding is built from
        // item_response into slot 7.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(4, new String[] {"item_response"}, new int[] {7}, new int[] {R.layout.item_response});
    }

    @NonNull
    private final LinearLayout container;
    @NonNull
    public final NitroTextView title;
    @NonNull
    public final NitroTextView subtitle;
    @NonNull
    public final DeliveryRating rating;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final EditText review;
    @NonNull
    public final NitroZSeparator footer;
    @Nullable
    public final ItemResponseBinding reasons;
    @Nullable
    private ReviewInputViewModel mViewModel;
    @Nullable
    private TextWatcher boundWatcher;
    /**
     * Starting at -1 sets every bit, so this binding reports pending work until its first
     * execution.
     */
    private long mDirtyFlags = -1L;

    public RatingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (NitroTextView) bindings[1];
        this.title.setTag(null);
        this.subtitle = (NitroTextView) bindings[2];
        this.subtitle.setTag(null);
        this.rating = (DeliveryRating) bindings[3];
        this.rating.setTag(null);
        this.content = (LinearLayout) bindings[4];
        this.content.setTag(null);
        this.review = (EditText) bindings[5];
        this.review.setTag(null);
        this.footer = (NitroZSeparator) bindings[6];
        this.footer.setTag(null);
        this.reasons = (ItemResponseBinding) bindings[7];
        // Registers the nested binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.reasons);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RatingBinding bind(@NonNull View view) {
        return (RatingBinding) DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The nested binding is reset as well, so a full rebind also refreshes the tags section.
        reasons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, even when this binding has nothing
        // dirty.
        return reasons.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewmodel == variableId) {
            setViewModel((ReviewInputViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ReviewInputViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property change on the model at slot 0 marks everything dirty; the property id is
        // not looked at.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a change that comes in during the
            // pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        ReviewInputViewModel viewModel = mViewModel;
        // With no model, none of these views is written, but the nested binding below still runs.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.title.setText(viewModel.getTitle());
            this.subtitle.setText(viewModel.getSubtitle());
            this.rating.setDeliveryRatingListener(viewModel.getRatingListener());
            this.rating.setResetClickListener(viewModel.getRatingAdapter());
            this.rating.setCurrentRating(viewModel.getRating());
            this.content.setVisibility(viewModel.getContentVisibility());
            this.review.setHint(viewModel.getHintText());
            // Watchers are compared by identity and swapped only when the model hands out a
            // different one. The old watcher is removed first, so the EditText never holds two
            // watchers from this binding. For example, with A bound: if the model returns B, A is
            // removed and B is added; if it returns B again, nothing changes.
            if (boundWatcher != viewModel.getTextWatcher()) {
                if (boundWatcher != null) {
                    this.review.removeTextChangedListener(boundWatcher);
                }
                boundWatcher = viewModel.getTextWatcher();
                this.review.addTextChangedListener(boundWatcher);
            }
            this.footer.setVisibility(viewModel.getFooterVisibility());
            // The nested model is set before the nested execution below, so the tags bind the new
            // checkbox model in this same pass.
            this.reasons.setViewModel(viewModel.getCheckboxViewModel());
        }
        // This runs outside the dirty check, so the nested binding's own pending changes are
        // flushed on every pass, whether or not this binding has a model.
        executeBindingsOn(reasons);
    }
}
