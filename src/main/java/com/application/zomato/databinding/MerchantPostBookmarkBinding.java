/*
 * Binds a row made of a bookmark button, a title and a subtitle to a BookmarkViewModel. Each
 * observed model property has its own dirty bit, so a change to one property re-reads only its
 * getter and updates only the view that shows it. A new model (0x1) or invalidateAll (0x40)
 * refreshes everything. setModel and onChangeModel set bits, executeBindings takes and clears
 * them, and the static inflate and bind methods build an instance from a view that carries the
 * expected layout tag.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.BookmarkViewModel;
import com.zomato.ui.android.buttons.FloatingCircularButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class MerchantPostBookmarkBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final FloatingCircularButton bookmarkButton;
    @NonNull
    private final NitroTextView titleText;
    @NonNull
    private final NitroTextView subtitleText;
    @Nullable
    private BookmarkViewModel model;
    private long mDirtyFlags = -1;

    public MerchantPostBookmarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four views: 0 is the root layout, 1 bookmarkButton, 2 titleText and 3 subtitleText.
        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds);
        // In the constructor the parameter root shadows this field, so this.root is the mapped
        // LinearLayout while the plain root passed to setRootTag is the view given by the caller.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.bookmarkButton = (FloatingCircularButton) bindings[1];
        this.bookmarkButton.setTag(null);
        this.titleText = (NitroTextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (NitroTextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so this bit alone rebinds all
                // views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 819 is accepted; any other id returns false and changes nothing.
        if (819 == variableId) {
            setModel((BookmarkViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable BookmarkViewModel Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((BookmarkViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property ids map to bits as follows: 0 (all properties) to 0x1, 423 to 0x2, 293 to 0x4, 31
     * to 0x8, 772 to 0x10 and 724 to 0x20; any other id returns false and causes no rebind.
     */
    private boolean onChangeModel(BookmarkViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 423: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 293: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 31: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 772: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 724: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelButtonIcon = null;
        java.lang.String modelButtonText = null;
        java.lang.String modelTitleText = null;
        android.view.View.OnClickListener modelOnClickListener = null;
        Drawable modelButtonBackground = null;
        int modelButtonIconColor = 0;
        java.lang.String modelSubtitleText = null;
        BookmarkViewModel model = this.model;

        // 0x7f covers all seven bits; each inner mask is 0x41 plus the one property bit its getter
        // depends on.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 adds 0x20 (property 724) for the subtitle text.
            if ((dirtyFlags & 0x61L) != 0) {

                if (model != null) {
                    // read model.subtitle
                    modelSubtitleText = model.getSubtitle();
                }
            }
            // 0x49 adds 0x8 (property 31) for the drawable from getIcon, which becomes the button
            // background.
            if ((dirtyFlags & 0x49L) != 0) {

                if (model != null) {
                    // read model.icon
                    modelButtonBackground = model.getIcon();
                }
            }
            // 0x45 adds 0x4 (property 293) for getTextColor, used as the button icon color. If
            // only property 293 changed, dirtyFlags is 0x4: 0x7f and 0x45 match while 0x61, 0x49,
            // 0x41, 0x51 and 0x43 do not, so only setButtonIconColor runs.
            if ((dirtyFlags & 0x45L) != 0) {

                if (model != null) {
                    // read model.textColor
                    modelButtonIconColor = model.getTextColor();
                }
            }
            // 0x41 has no property bit of its own, so getBookmarkLabel (the button icon) and
            // getPlaceholder (the button text) are re-read only for a new model, an all-properties
            // notice or invalidateAll.
            if ((dirtyFlags & 0x41L) != 0) {

                if (model != null) {
                    // read model.bookmarkLabel
                    modelButtonIcon = model.getBookmarkLabel();
                    // read model.placeholder
                    modelButtonText = model.getPlaceholder();
                }
            }
            // 0x51 adds 0x10 (property 772) for the title text.
            if ((dirtyFlags & 0x51L) != 0) {

                if (model != null) {
                    // read model.title
                    modelTitleText = model.getTitle();
                }
            }
            // 0x43 adds 0x2 (property 423) for the listener passed to the bookmark button.
            if ((dirtyFlags & 0x43L) != 0) {

                if (model != null) {
                    // read model.clickListener
                    modelOnClickListener = model.getClickListener();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x43L) != 0) {
            // api target 1

            FloatingCircularButton.setListenerOf(this.bookmarkButton, modelOnClickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // api target 1

            FloatingCircularButton.setIconOf(this.bookmarkButton, modelButtonIcon);
            FloatingCircularButton.setTextOf(this.bookmarkButton, modelButtonText);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // api target 1

            this.bookmarkButton.setButtonIconColor(modelButtonIconColor);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // View.setBackground exists from API 16, so on older devices the drawable read above
            // is never applied.
            if (getBuildSdkInt() >= 16) {
                // api target 16

                this.bookmarkButton.setBackground(modelButtonBackground);
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitleText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelSubtitleText);
        }
    }





    @NonNull
    public static MerchantPostBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MerchantPostBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching to one.
        return bind(inflater.inflate(R.layout.layout_merchant_post_bookmark, null, false), bindingComponent);
    }
    @NonNull
    public static MerchantPostBookmarkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of layout_merchant_post_bookmark carries this tag; any other view fails
        // here with a RuntimeException that names the tag it found.
        if (!"layout/layout_merchant_post_bookmark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MerchantPostBookmarkBinding(bindingComponent, view);
    }

}
