/*
 * Binds a HeaderTextProvider to a LinearLayout that holds a title and a subtitle NitroTextView.
 * setModel, and each change to an observed property, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits, then sets only the texts or the visibility
 * whose masks match. invalidateAll sets bit 16, which every mask includes, so it forces a full
 * pass.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.HeaderTextProvider;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class SubtitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViews = null;
    /**
     * Bit 1 is the model, 2 is property 139, 4 is property 210, 8 is property 209 and 16 is a full
     * invalidation; the initial -1 is overwritten when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final NitroTextView titleView;
    @NonNull
    private final NitroTextView subtitleView;
    @Nullable
    private HeaderTextProvider model;

    public SubtitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViews);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (NitroTextView) bindings[1];
        titleView.setTag(null);
        subtitleView = (NitroTextView) bindings[2];
        subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 156 is accepted; any other id returns false.
            case 156:
                setModel((HeaderTextProvider) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(@Nullable HeaderTextProvider Model) {
        // Moves observation slot 0 to the new model, so notifications from the old model stop
        // reaching onModelChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChange((HeaderTextProvider) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onModelChange(HeaderTextProvider Model, int fieldId) {
        // Id 0, a whole-object change, sets bit 1, which every mask contains, so all three values
        // are read again; unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 139) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 210) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 209) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then clearing under the lock means that changes made during the pass set
            // new bits and schedule another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderTextProvider model = this.model;
        CharSequence modelGetTitle = null;
        CharSequence modelSubtitleText = null;
        int modelSubtitleVisibility = 0;
        if ((31 & dirtyFlags) != 0) {
            // 25 is 16+8+1 (subtitle, property 209), 21 is 16+4+1 (property 210) and 19 is 16+2+1
            // (title, property 139). With a null model both texts stay null and the visibility
            // stays 0.
            if ((25 & dirtyFlags) != 0 && model != null) {
                modelSubtitleText = model.getSubtitle();
            }
            if ((21 & dirtyFlags) != 0 && model != null) {
                // The value from getCount is passed straight to setVisibility, so 8 (GONE) hides
                // the subtitle and 0 shows it.
                modelSubtitleVisibility = model.getCount();
            }
            if ((19 & dirtyFlags) != 0 && model != null) {
                modelGetTitle = model.getTitle();
            }
        }
        if ((19 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, modelGetTitle);
        }
        if ((21 & dirtyFlags) != 0) {
            // When both values change in one pass, visibility is applied before the subtitle text.
            this.subtitleView.setVisibility(modelSubtitleVisibility);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, modelSubtitleText);
        }
    }
}
