/*
 * Binds a HygieneRatingViewModel to a rating row. A left image is loaded from the model's image
 * URL, the title comes from its description, and the subtitle comes from its rating span. A click
 * on the root layout is sent to onRatingClick. Each of three property ids owns a dirty bit, and
 * with the model bit 1 and the full-invalidation bit 16 these bits decide which views
 * executeBindings refreshes. The know-more button and the forward icon are only mapped and exposed
 * as fields; nothing is bound to them here.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.HygieneRatingViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ResHygieneRatingBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final NitroTextView title;
    @NonNull
    public final NitroTextView subtitle;
    @NonNull
    public final AppCompatImageView leftImage;
    @NonNull
    public final ZTextButton knowMoreButton;
    @NonNull
    public final IconFont forwardIcon;
    @NonNull
    private final ConstraintLayout root;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private HygieneRatingViewModel mModel;
    private long mDirtyFlags = -1;

    static {
        // These two views have no bound values and are found by id into slots 4 and 5.
        sViewsWithIds.put(R.id.knowMore, 4);
        sViewsWithIds.put(R.id.forwardIcon, 5);
    }

    public ResHygieneRatingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Six slots: 0 root, 1 leftImage, 2 subtitle, 3 title, 4 knowMoreButton, 5 forwardIcon.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.forwardIcon = (IconFont) bindings[5];
        this.leftImage = (AppCompatImageView) bindings[1];
        this.leftImage.setTag(null);
        this.knowMoreButton = (ZTextButton) bindings[4];
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.title = (NitroTextView) bindings[3];
        this.title.setTag(null);
        this.subtitle = (NitroTextView) bindings[2];
        this.subtitle.setTag(null);
        setRootTag(root);
        // The one callback uses source id 1, and _internalCallbackOnClick ignores the id.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is the only bit that attaches the root click listener, and it is part of every
            // refresh mask.
            this.mDirtyFlags = 16;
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
        boolean variableSet = true;
        if (823 == variableId) {
            setModel((HygieneRatingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable HygieneRatingViewModel Model) {
        // Moves the slot-0 listener to the new model, so a replaced model's property changes no
        // longer rebind this row.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelFieldChange((HygieneRatingViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Property 299 gives bit 2 (image), 766 gives bit 4 (subtitle), 708 gives bit 8 (title), and 0
     * gives bit 1 (all three). Other ids return false.
     */
    private boolean onModelFieldChange(HygieneRatingViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 299) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 766) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 708) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The snapshot and reset happen under one lock, so changes that arrive during binding
            // are kept for the next pass.
            this.mDirtyFlags = 0;
        }
        String HygieneRatingViewModellogoUrl = null;
        String HygieneRatingViewModeltitle = null;
        // Kept as a CharSequence instead of a String, so a styled span is passed to the text view
        // as it is.
        CharSequence HygieneRatingViewModelsubtitle = null;
        HygieneRatingViewModel model = this.mModel;
        if ((dirtyFlags & 31) != 0) {
            // Mask 25 = 16|8|1. The title view shows getDescription, not a title getter.
            if (!((dirtyFlags & 25) == 0 || model == null)) {
                HygieneRatingViewModeltitle = model.getDescription();
            }
            // Mask 21 = 16|4|1, reached by property id 766.
            if (!((dirtyFlags & 21) == 0 || model == null)) {
                HygieneRatingViewModelsubtitle = model.getRatingSpan();
            }
            // Mask 19 = 16|2|1. With a null model the URL stays null and is still passed to the
            // adapter.
            if ((dirtyFlags & 19) != 0 && model != null) {
                HygieneRatingViewModellogoUrl = model.getImageUrl();
            }
        }
        if ((dirtyFlags & 19) != 0) {
            ImageBindingAdapter.setImageUrl(this.leftImage, HygieneRatingViewModellogoUrl);
        }
        if ((dirtyFlags & 16) != 0) {
            // The listener is attached to the root layout, not to knowMoreButton.
            this.root.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.title, HygieneRatingViewModeltitle);
        }
        if ((dirtyFlags & 21) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, HygieneRatingViewModelsubtitle);
        }
    }

    public final void _internalCallbackOnClick(int _sourceId, View _callbackArg_0) {
        boolean modelIsValid = false;
        HygieneRatingViewModel model = this.mModel;
        modelIsValid = model != null;
        // A click with no model set is ignored.
        if (modelIsValid) {
            model.onRatingClick();
        }
    }

    @NonNull
    public static ResHygieneRatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResHygieneRatingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, including null, throws a RuntimeException that
        // names the tag.
        if ("layout/item_res_hygiene_rating_0".equals(view.getTag())) {
            return new ResHygieneRatingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
