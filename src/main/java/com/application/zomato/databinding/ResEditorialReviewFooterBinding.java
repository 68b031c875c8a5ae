/*
 * Binds a RatingInfoViewModel to a row of text views and icons: a header text, a subtitle, a
 * footer line with a chevron, and a right-hand text whose visibility comes from the model. Five
 * model property ids and full invalidation each own one dirty bit, and executeBindings re-reads
 * only the getters whose masks match. The footer line and its chevron are hidden when the footer
 * is empty. Two fixed click callbacks, made in the constructor, send clicks on titleText and
 * rightText to the model's onClick and onShare, reading mModel at click time.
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
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.RatingInfoViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ResEditorialReviewFooterBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final NitroTextView subtitleText;
    @NonNull
    public final IconFont shareIcon;
    @NonNull
    public final NitroTextView actionText;
    @NonNull
    public final NitroTextView rightText;
    @NonNull
    public final IconFont chevronIcon;
    @NonNull
    private final ConstraintLayout root;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private RatingInfoViewModel mModel;
    private long mDirtyFlags = -1;

    static {
        // shareIcon has no bound value, so it is found through its id and placed in slot 6.
        sViewsWithIds.put(R.id.shareIcon, 6);
    }

    public ResEditorialReviewFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Seven slots: 0 root, 1 actionText, 2 subtitleText, 3 titleText, 4 chevronIcon, 5
        // rightText, 6 shareIcon.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titleText = (NitroTextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (NitroTextView) bindings[2];
        this.subtitleText.setTag(null);
        // Inside this constructor the name root means the View parameter, which hides the field of
        // the same name, so setRootTag below receives the parameter.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.rightText = (NitroTextView) bindings[5];
        this.rightText.setTag(null);
        this.shareIcon = (IconFont) bindings[6];
        this.actionText = (NitroTextView) bindings[1];
        this.actionText.setTag(null);
        this.chevronIcon = (IconFont) bindings[4];
        this.chevronIcon.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 let _internalCallbackOnClick tell a titleText click apart from a
        // rightText click.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 32 is the only bit that attaches the click listeners, and it is part of every
            // refresh mask.
            this.mDirtyFlags = 32;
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
            setModel((RatingInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable RatingInfoViewModel Model) {
        // Moves the slot-0 listener from the old model to the new one, so only the current model's
        // changes set dirty bits.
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
                return onModelFieldChange((RatingInfoViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps property ids to bits: 766 gives 2 (actionText), 165 gives 4 (subtitleText), 9 gives 8
     * (footer text and visibility), 617 gives 16 (rightText visibility), and 0 gives 1
     * (everything). Other ids return false.
     */
    private boolean onModelFieldChange(RatingInfoViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 766) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 165) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 617) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under one lock, so changes made during binding are
            // kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String RatingInfoViewModelheader = null;
        String RatingInfoViewModelactionText = null;
        RatingInfoViewModel model = this.mModel;
        String RatingInfoViewModelsubtitle = null;
        // 0 is View.VISIBLE, so with a null model rightText stays visible, while titleText is
        // hidden because a null footer counts as empty.
        int rightTextVISIBLEGONE = 0;
        int titleTextVISIBLEGONE = 0;
        if ((63 & dirtyFlags) != 0) {
            // Mask 35 = 32|2|1. The value from getTitle is shown in actionText, not in titleText.
            if (!((35 & dirtyFlags) == 0 || model == null)) {
                RatingInfoViewModelheader = model.getTitle();
            }
            // Mask 49 = 32|16|1. Visibility is taken as is from the model's getVisibility.
            if (!((49 & dirtyFlags) == 0 || model == null)) {
                rightTextVISIBLEGONE = model.getVisibility();
            }
            // Mask 41 = 32|8|1. Unlike the other getters, the footer is checked even with a null
            // model. TextUtils.isEmpty treats null like "", so both give 8 (View.GONE), while a
            // non-empty footer gives 0 (VISIBLE).
            if ((41 & dirtyFlags) != 0) {
                String RatingInfoViewModelfooter;
                if (model != null) {
                    RatingInfoViewModelfooter = model.getFooter();
                } else {
                    RatingInfoViewModelfooter = null;
                }
                boolean footerIsEmpty = TextUtils.isEmpty(RatingInfoViewModelfooter);
                if ((41 & dirtyFlags) != 0) {
                    if (footerIsEmpty) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // the footer text and its chevron are hidden when there is no footer
                if (footerIsEmpty) {
                    titleTextVISIBLEGONE = 8;
                }
                // The footer string becomes titleText's text.
                RatingInfoViewModelactionText = RatingInfoViewModelfooter;
            }
            // Mask 37 = 32|4|1, reached by property id 165.
            if (!((37 & dirtyFlags) == 0 || model == null)) {
                RatingInfoViewModelsubtitle = model.getSubtitle();
            }
        }
        // Set only on full invalidation, because both callback objects never change.
        if ((dirtyFlags & 32) != 0) {
            this.titleText.setOnClickListener(this.mCallback1);
            this.rightText.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 41) != 0) {
            // titleText and chevronIcon share one visibility value, so the chevron appears or
            // hides together with the footer text.
            TextViewBindingAdapter.setText(this.titleText, RatingInfoViewModelactionText);
            this.titleText.setVisibility(titleTextVISIBLEGONE);
            this.chevronIcon.setVisibility(titleTextVISIBLEGONE);
        }
        if ((37 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, RatingInfoViewModelsubtitle);
        }
        if ((49 & dirtyFlags) != 0) {
            this.rightText.setVisibility(rightTextVISIBLEGONE);
        }
        if ((dirtyFlags & 35) != 0) {
            TextViewBindingAdapter.setText(this.actionText, RatingInfoViewModelheader);
        }
    }

    /**
     * Source 1 comes from titleText and calls onClick, and source 2 comes from rightText and calls
     * onShare. A null model or an unknown source id does nothing.
     */
    public final void _internalCallbackOnClick(int _sourceId, View _callbackArg_0) {
        boolean modelIsValid = false;
        RatingInfoViewModel RatingInfoViewModel12;
        switch (_sourceId) {
            case 1:
                RatingInfoViewModel12 = this.mModel;
                modelIsValid = RatingInfoViewModel12 != null;
                if (modelIsValid) {
                    RatingInfoViewModel12.onClick();
                    return;
                }
                return;
            case 2:
                RatingInfoViewModel12 = this.mModel;
                modelIsValid = RatingInfoViewModel12 != null;
                if (modelIsValid) {
                    RatingInfoViewModel12.onShare();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static ResEditorialReviewFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResEditorialReviewFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, including null, throws a RuntimeException that
        // names the tag.
        if ("layout/item_res_editorial_review_footer_0".equals(view.getTag())) {
            return new ResEditorialReviewFooterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
