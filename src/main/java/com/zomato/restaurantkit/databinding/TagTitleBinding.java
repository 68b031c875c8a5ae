/*
 * Binds an InfoProvider to a LinearLayout that holds a Tag view, a title and a subtitle. setModel
 * and property 780 set dirty bits and request a rebind. executeBindings clears the bits, calls the
 * getters its masks select, and pushes the colors, the texts and the subtitle's visibility into
 * the views. A new model or invalidateAll rereads everything, while property 780 on its own
 * changes only whether the subtitle is shown.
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

import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.InfoProvider;
import com.zomato.ui.android.Tags.Tag;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class TagTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViews = null;
    /**
     * Bit 1 is the model, 2 is property 780 and 4 is a full invalidation set by invalidateAll; the
     * initial -1 is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Tag tagView;
    @NonNull
    public final NitroTextView titleView;
    @NonNull
    public final NitroTextView subtitleView;
    @Nullable
    private InfoProvider model;

    public TagTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four tagged views, with no includes and no id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViews);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        tagView = (Tag) bindings[1];
        tagView.setTag(null);
        titleView = (NitroTextView) bindings[2];
        titleView.setTag(null);
        subtitleView = (NitroTextView) bindings[3];
        subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks, 5 and 7, that executeBindings uses, so a full pass sets
            // every value.
            mDirtyFlags = 4;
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
            // Only variable id 819 is accepted; any other id returns false.
            case 819:
                setModel((InfoProvider) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(@Nullable InfoProvider Model) {
        // Moves observation slot 0 to the new model, so notifications from the previous model
        // stop.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChange((InfoProvider) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onModelChange(InfoProvider Model, int fieldId) {
        // Id 0, a whole-object change, sets bit 1 just as a new model does; any id other than 0
        // and 780 returns false and no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 780) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking a snapshot and clearing under the lock means changes made during the pass are
            // picked up by a later pass.
            this.mDirtyFlags = 0;
        }
        InfoProvider model = this.model;
        String titleViewAndroidTextString = null;
        String subtitleViewAndroidTextString = null;
        String tagViewText = null;
        int tagViewType = 0;
        int tagViewColor = 0;
        int subtitleViewVisibility = 0;
        boolean modelIsSubtitleVisible = false;
        // 7 covers all three bits. 5 (1 | 4) leaves out bit 2, so a change of property 780 alone
        // rereads only isEnabled, not the texts or the tag.
        if ((7 & dirtyFlags) != 0) {
            if ((5 & dirtyFlags) != 0 && model != null) {
                // getTextColor goes to Tag.bindTextColor and getBackgroundColor to
                // Tag.setTagColor, while the tag's text comes from getDateRange; a null model
                // leaves 0 for both colors and null for every text.
                tagViewType = model.getTextColor();
                tagViewColor = model.getBackgroundColor();
                subtitleViewAndroidTextString = model.getSubtitle();
                titleViewAndroidTextString = model.getTitle();
                tagViewText = model.getDateRange();
            }
            // isEnabled is read in every pass that has any bit set; a null model leaves it false,
            // which makes the subtitle GONE (8), while true shows it with 0.
            if (model != null) {
                modelIsSubtitleVisible = model.isEnabled();
            }
            if ((7 & dirtyFlags) != 0) {
                if (modelIsSubtitleVisible) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (modelIsSubtitleVisible) {
                subtitleViewVisibility = 0;
            } else {
                subtitleViewVisibility = 8;
            }
        }
        if ((5 & dirtyFlags) != 0) {
            // These five calls run only for a new model or invalidateAll; with a null model they
            // receive 0 for both colors and null for every text, so earlier values are replaced
            // rather than kept.
            Tag.bindTextColor(this.tagView, tagViewType);
            Tag.setTagColor(this.tagView, tagViewColor);
            Tag.setTagText(this.tagView, tagViewText);
            TextViewBindingAdapter.setText(this.titleView, titleViewAndroidTextString);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleViewAndroidTextString);
        }
        if ((7 & dirtyFlags) != 0) {
            // Runs in every pass, including one caused by property 780 alone, in which nothing
            // else in the views changes.
            this.subtitleView.setVisibility(subtitleViewVisibility);
        }
    }
}
