/*
 * Binds an UnlockCardViewModel to four views, an IconFont, two text views and a root
 * RelativeLayout, tracking the model's properties one by one. setModel, or setVariable with id
 * 819, stores and observes the model. Each property notification reaches onModelChange and sets
 * its own bit in mDirtyFlags. executeBindings then refreshes only the views whose mask contains a
 * set bit. Bit 0x1 (whole model) and bit 0x80 (invalidateAll) appear in every mask, so either one
 * refreshes every view.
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
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.red.nitro.unlockflow.list.UnlockCardViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class GoldDisclaimerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
        null;

    @NonNull
    public final IconFont icon;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final NitroTextView titleView;
    @NonNull
    public final NitroTextView caption;
    @Nullable
    private UnlockCardViewModel model;
    /**
     * Bits are 0x1 for model replaced or whole change, 0x2 for field 291, 0x4 for field 293, 0x8
     * for field 766, 0x10 for field 767, 0x20 for field 722, 0x40 for field 723, and 0x80 for full
     * invalidation.
     */
    private long mDirtyFlags = -1;

    public GoldDisclaimerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        // There are four slots; index 0 is the root RelativeLayout and indices 1 to 3 must match
        // the icon and the two text views cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (IconFont) bindings[1];
        this.icon.setTag((Object)null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.titleView = (NitroTextView) bindings[3];
        this.titleView.setTag((Object)null);
        this.caption = (NitroTextView) bindings[2];
        this.caption.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone is enough, because every mask in executeBindings includes it.
            this.mDirtyFlags = 0x80L;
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
        // This layout accepts id 819 rather than the 823 the other bindings here use; any other id
        // returns false.
        if (819 == variableId) {
            this.setModel((UnlockCardViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable final UnlockCardViewModel model) {
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onModelChange((UnlockCardViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onModelChange(final UnlockCardViewModel model, final int fieldId) {
        // Each recognised field id sets exactly one bit, so a single property change costs one
        // getter call and one view update; an unrecognised id returns false and marks nothing
        // dirty.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 291: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 293: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 766: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 767: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 722: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 723: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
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
        String iconUrl = null;
        int iconColor = 0;
        long dirtyFlags = 0L;
        int subtitleColor = 0;
        int titleColor = 0;
        String title = null;
        String subtitle = null;
        int subtitleVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UnlockCardViewModel model = this.model;
        // Example: field 766 sets 0x8; 0x8 & 0xFF is nonzero, and of the inner masks only 0x89
        // contains 0x8, so getTitle is the only getter called and only caption's text is updated.
        if ((dirtyFlags & 0xFFL) != 0x0L) {
            if ((dirtyFlags & 0xC1L) != 0x0L && model != null) {
                subtitleColor = model.getSubtitleColor();
            }
            if ((dirtyFlags & 0x89L) != 0x0L && model != null) {
                title = model.getTitle();
            }
            // No field id maps to subtitle visibility, so it is refreshed only when bit 0x1 or
            // 0x80 is set.
            if ((dirtyFlags & 0x81L) != 0x0L && model != null) {
                subtitleVisibility = model.getSubtitleVisibility();
            }
            if ((dirtyFlags & 0x83L) != 0x0L && model != null) {
                iconUrl = model.getIconUrl();
            }
            if ((dirtyFlags & 0x85L) != 0x0L && model != null) {
                final int n = model.getIconColor();
                iconColor = n;
            }
            if ((dirtyFlags & 0x91L) != 0x0L && model != null) {
                final int n = model.getTitleColor();
                titleColor = n;
            }
            if ((dirtyFlags & 0xA1L) != 0x0L && model != null) {
                subtitle = model.getSubtitle();
            }
        }
        if ((dirtyFlags & 0x83L) != 0x0L) {
            // The icon is an IconFont text view, so the model's icon value is applied as text and
            // is coloured with setTextColor.
            TextViewBindingAdapter.setText(this.icon, iconUrl);
        }
        if ((dirtyFlags & 0x85L) != 0x0L) {
            this.icon.setTextColor(iconColor);
        }
        if ((dirtyFlags & 0xA1L) != 0x0L) {
            // The model's subtitle, subtitle colour and subtitle visibility drive titleView, while
            // its title and title colour drive caption.
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if ((dirtyFlags & 0xC1L) != 0x0L) {
            this.titleView.setTextColor(subtitleColor);
        }
        if ((dirtyFlags & 0x81L) != 0x0L) {
            this.titleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0x0L) {
            TextViewBindingAdapter.setText(this.caption, title);
        }
        if ((dirtyFlags & 0x91L) != 0x0L) {
            this.caption.setTextColor(titleColor);
        }
    }

    @NonNull
    public static GoldDisclaimerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoldDisclaimerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_gold_disclaimer, root, attachToRoot, bindingComponent);
    }
}
