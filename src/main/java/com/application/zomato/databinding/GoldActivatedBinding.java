/*
 * Binds an UnlockAnimationViewModel to six views: four text views show the model's title, visit
 * id, unlock time and unlock date, and an icon view plays the model's current animation. setModel,
 * or setVariable with id 823, stores the model, observes it and sets a dirty bit. A change the
 * model reports sets a narrower bit through onFieldChange. executeBindings later snapshots and
 * clears the bits, then pushes only the values those bits select. Every method reads and writes
 * mDirtyFlags under this object's lock.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.red.nitro.unlockflow.list.UnlockAnimationViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class GoldActivatedBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
        null;

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final NitroTextView titleView;
    @NonNull
    private final IconFont iconView;
    @NonNull
    private final NitroTextView subtitleView;
    @NonNull
    private final NitroTextView amountView;
    @NonNull
    private final NitroTextView actionView;
    @Nullable
    private UnlockAnimationViewModel model;
    /**
     * Bit 0x1 means the model was replaced or reported a whole-object change, 0x2 means field id
     * 24 changed, and 0x4 means a full invalidation; the starting -1 is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public GoldActivatedBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        // The array length 6 and each index-to-type cast below must agree with the views bound in
        // layout_gold_activated, or a cast here fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag((Object)null);
        this.titleView = (NitroTextView) bindings[1];
        this.titleView.setTag((Object)null);
        this.iconView = (IconFont) bindings[2];
        this.iconView.setTag((Object)null);
        this.subtitleView = (NitroTextView) bindings[3];
        this.subtitleView.setTag((Object)null);
        this.amountView = (NitroTextView) bindings[4];
        this.amountView.setTag((Object)null);
        this.actionView = (NitroTextView) bindings[5];
        this.actionView.setTag((Object)null);
        this.setRootTag(root);
        // Forces the first executeBindings to fill every view, so with no model yet the four texts
        // are set to null and the icon is given a null animation.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 already falls inside every mask executeBindings
            // tests and makes any other pending bit redundant.
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Any id other than 823 returns false, so the caller can tell that the variable does not
        // belong to this layout.
        if (823 == variableId) {
            this.setModel((UnlockAnimationViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable final UnlockAnimationViewModel model) {
        // Observes the new model under local slot 0, which is why onFieldChange routes
        // localFieldId 0 to onModelChange.
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onModelChange((UnlockAnimationViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onModelChange(final UnlockAnimationViewModel model, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // only rebinds the icon animation
            case 24: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String visitId = null;
        String title = null;
        String unlockDate = null;
        String unlockTime = null;
        Animation currentAnimation = null;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UnlockAnimationViewModel model = this.model;
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // Example: after only field 24 changes, dirtyFlags is 0x2; 0x2 & 0x7 is nonzero but
            // 0x2 & 0x5 is zero, so the four text getters are skipped and only getCurrentAnimation
            // runs.
            if ((dirtyFlags & 0x5L) != 0x0L && model != null) {
                unlockTime = model.getUnlockTime();
                visitId = model.getVisitId();
                title = model.getTitle();
                unlockDate = model.getUnlockDate();
            }
            // A null model leaves currentAnimation null, and that null is still handed to
            // bindAnimation below.
            if (model != null) {
                currentAnimation = model.getCurrentAnimation();
            }
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, visitId);
            TextViewBindingAdapter.setText(this.amountView, unlockTime);
            TextViewBindingAdapter.setText(this.actionView, unlockDate);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            ViewBindingAdapters.bindAnimation(this.iconView, currentAnimation);
        }
    }

    @NonNull
    public static GoldActivatedBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoldActivatedBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates layout_gold_activated through DataBindingUtil; the three-argument overload
        // above passes the default binding component.
        return DataBindingUtil.inflate(inflater, R.layout.layout_gold_activated, root, attachToRoot, bindingComponent);
    }
}
