/*
 * Binds an UnlockRestaurantViewModel to a card: an image view, a root background colour, several
 * coloured text views, and a body section whose visibility follows the model's share flag.
 * setModel, or setVariable with id 823, stores and observes the model, so that a whole-object
 * change marks it dirty. executeBindings then reads every value in one pass whenever bit 0x1 or
 * 0x2 is set. Two click listeners, created once in the constructor, forward body and action taps
 * through _internalCallbackOnClick to the current model. Every method touches the dirty bits under
 * this object's lock.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.red.nitro.unlockflow.list.UnlockRestaurantViewModel;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class GoldCardBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ImageView icon;
    @NonNull
    private final RelativeLayout headerLayout;
    @NonNull
    private final LinearLayout bodyLayout;
    @NonNull
    private final NitroTextView titleView;
    @NonNull
    private final NitroTextView subtitleView;
    @NonNull
    private final NitroTextView actionView;
    @NonNull
    public final NitroTextView primaryText;
    @NonNull
    public final NitroTextView secondaryText;
    @Nullable
    private UnlockRestaurantViewModel model;
    /**
     * Bit 0x1 marks a model replacement or whole-object change, and 0x2 a full invalidation; the
     * starting -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private final View.OnClickListener actionClickListener;
    @Nullable
    private final View.OnClickListener bodyClickListener;

    public GoldCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        // There are eight slots, with index 0 being the root RelativeLayout; each index must match
        // the view type it is cast to below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, GoldCardBinding.sIncludes, GoldCardBinding.sViewsWithIds);
        this.icon = (ImageView)bindings[7];
        this.icon.setTag((Object)null);
        this.headerLayout = (RelativeLayout)bindings[0];
        this.headerLayout.setTag((Object)null);
        this.bodyLayout = (LinearLayout)bindings[3];
        this.bodyLayout.setTag((Object)null);
        this.titleView = (NitroTextView)bindings[4];
        this.titleView.setTag((Object)null);
        this.subtitleView = (NitroTextView)bindings[5];
        this.subtitleView.setTag((Object)null);
        this.actionView = (NitroTextView)bindings[6];
        this.actionView.setTag((Object)null);
        this.primaryText = (NitroTextView)bindings[2];
        this.primaryText.setTag((Object)null);
        this.secondaryText = (NitroTextView)bindings[1];
        this.secondaryText.setTag((Object)null);
        this.setRootTag(root);
        // The source ids 2 and 1 given here are the values _internalCallbackOnClick switches on,
        // so changing either means changing both places.
        this.actionClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.bodyClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 sets only bit 0x2, which lies in both the 0x3 mask for values and the
            // 0x2 mask for listeners, so a full invalidation rebinds every value and attaches both
            // listeners.
            this.mDirtyFlags = 2L;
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
        if (823 == variableId) {
            this.setModel((UnlockRestaurantViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable final UnlockRestaurantViewModel model) {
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
                return this.onModelChange((UnlockRestaurantViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onModelChange(final UnlockRestaurantViewModel model, final int fieldId) {
        // Only a whole-object change (field id 0) counts; a notification for any single property
        // returns false, so the model must report id 0 for the card to refresh.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        int cardBackgroundColor = 0;
        int bodyVisibility = 0;
        String imageUrl = null;
        String title = null;
        int titleColor = 0;
        String subtitle = null;
        int subtitleColor = 0;
        int actionBackgroundColor = 0;
        int actionTextColor = 0;
        String actionText = null;
        String primaryTextValue = null;
        int primaryTextColor = 0;
        String secondaryTextValue = null;
        int secondaryTextColor = 0;
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UnlockRestaurantViewModel model = this.model;
        // Stays false when the model is null, so the body section is hidden in that case.
        boolean share = false;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (model != null) {
                titleColor = model.getTitleColor();
                actionBackgroundColor = model.getButtonColor();
                subtitle = model.getSubtitle();
                secondaryTextColor = model.getIconColor();
                primaryTextValue = model.getUrl();
                share = model.isShare();
                actionText = model.getActionText();
                subtitleColor = model.getSubtitleColor();
                secondaryTextValue = model.getIconUrl();
                actionTextColor = model.getButtonTextColor();
                title = model.getTitle();
                primaryTextColor = model.getAccentColor();
                cardBackgroundColor = model.getHeaderColor();
                imageUrl = model.getImageUrl();
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (share) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Example: share true gives View.VISIBLE for bodyLayout, while share false gives
            // View.GONE, so the body takes no space.
            if (share) {
                bodyVisibility = View.VISIBLE;
            }
            else {
                bodyVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            ImageBindingAdapter.setImage(this.icon, imageUrl, false);
            // convertColorToDrawable wraps the int colour in a ColorDrawable; with a null model
            // the colour stays 0, which is fully transparent.
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(cardBackgroundColor));
            this.bodyLayout.setVisibility(bodyVisibility);
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setTextColor(titleColor);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setTextColor(subtitleColor);
            ViewBindingAdapter.setBackground(this.actionView, Converters.convertColorToDrawable(actionBackgroundColor));
            this.actionView.setTextColor(actionTextColor);
            TextViewBindingAdapter.setText(this.actionView, actionText);
            TextViewBindingAdapter.setText(this.primaryText, primaryTextValue);
            this.primaryText.setTextColor(primaryTextColor);
            TextViewBindingAdapter.setText(this.secondaryText, secondaryTextValue);
            this.secondaryText.setTextColor(secondaryTextColor);
        }
        // Only invalidateAll sets bit 0x2, so a setModel call (bit 0x1) rebinds values but leaves
        // the listeners already attached as they are.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.bodyLayout.setOnClickListener(this.bodyClickListener);
            this.actionView.setOnClickListener(this.actionClickListener);
        }
    }

    /**
     * sourceId 1 is the body listener and 2 is the action listener, as created in the constructor.
     * The model is read at click time, so a tap with no model does nothing and a tap after
     * setModel reaches the new model.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View __) {
        switch (sourceId) {
            case 1: {
                final UnlockRestaurantViewModel model = this.model;
                if (model != null) {
                    model.notifyShareLink();
                    break;
                }
                break;
            }
            case 2: {
                final UnlockRestaurantViewModel model = this.model;
                if (model != null) {
                    model.notifyPrimaryText();
                    break;
                }
                break;
            }
        }
    }

    @NonNull
    public static GoldCardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so custom binding adapters come from
        // whatever default has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoldCardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_gold_card, root, attachToRoot, bindingComponent);
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
