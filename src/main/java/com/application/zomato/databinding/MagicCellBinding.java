/*
 * Binds a card layout with an image, a tag, a title, a subtitle row and a footer to a
 * NitroItemViewModel, and sends clicks on the container back to the model. Changes arrive through
 * setModel or the model's property notices, each of which sets a bit in mDirtyFlags.
 * executeBindings then calls only the getters, and updates only the views, that the set bits
 * cover. Bit 0x1 is a new model or a change to all properties, 0x2 is property id 9, 0x4 is
 * property id 10 and 0x8 is invalidateAll. The click listener is attached only on a pass that
 * includes 0x8, which the constructor's invalidateAll supplies for the first pass.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.views.customViews.nitro.NitroItemViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.Tags.Tag;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * Implementing the callback interface lets the OnClickListener callback route clicks back to
 * _internalCallbackOnClick with its source id.
 */
public class MagicCellBinding extends ViewDataBinding implements OnClickListener.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final NitroTextView titleText;
    @NonNull
    private final LinearLayout infoLayout;
    @NonNull
    private final NitroTextView subtitleText;
    @NonNull
    private final IconFont iconFont;
    /**
     * Built once in the constructor with source id 1 and routed to _internalCallbackOnClick, which
     * reads the current model at click time, so swapping models needs no new listener.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    public final RoundedImageView image;
    @NonNull
    public final Tag tag;
    @NonNull
    public final LinearLayout footer;
    @Nullable
    private NitroItemViewModel model;
    private long mDirtyFlags = -1;

    public MagicCellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Eight views in tag order: 0 container, 1 image, 2 footer, 3 tag, 4 titleText, 5
        // infoLayout, 6 subtitleText and 7 iconFont.
        final Object[] bindings = mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds);
        this.image = (RoundedImageView) bindings[1];
        this.image.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (NitroTextView) bindings[4];
        this.titleText.setTag(null);
        this.infoLayout = (LinearLayout) bindings[5];
        this.infoLayout.setTag(null);
        this.subtitleText = (NitroTextView) bindings[6];
        this.subtitleText.setTag(null);
        this.iconFont = (IconFont) bindings[7];
        this.iconFont.setTag(null);
        this.tag = (Tag) bindings[3];
        this.tag.setTag(null);
        this.footer = (LinearLayout) bindings[2];
        this.footer.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        // Sets bit 0x8, so the first pass binds every view and attaches clickListener to the
        // container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each mask tested in executeBindings includes 0x8, so this bit alone rebinds
                // everything.
                mDirtyFlags = 0x8L;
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
            setModel((NitroItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable NitroItemViewModel Model) {
        // Moves the observer in slot 0 to the new model so its notices reach onChangeModel; with
        // null the old model is simply no longer observed.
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
                return onChangeModel((NitroItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 is the all-properties notice and sets the same bit as a new model; ids 9 and
     * 10 each get their own bit so that only the views depending on them refresh, and any other id
     * is ignored.
     */
    private boolean onChangeModel(NitroItemViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 10: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // Every value starts at 0 or null. With a null model the ints stay 0, which setVisibility
        // treats as View.VISIBLE, so the image, container, title and footer are shown with null
        // text and color 0 rather than hidden.
        NitroItemViewModel model = this.model;
        int modelBackgroundColor = 0;
        int floatModelImageHeight = 0;
        int modelImageVisibility = 0;
        java.lang.String modelImageUrl = null;
        int modelOverlayVisibility = 0;
        int modelTextColor = 0;
        int modelSubtitleTextVisibility = 0;
        java.lang.String modelTitleText = null;
        int modelFooterVisibility = 0;
        int modelFooterColor = 0;
        int floatModelImageWidth = 0;
        int modelTitleTextVisibility = 0;
        int modelSubtitleTextColor = 0;
        java.lang.String modelTagText = null;
        int modelTagBorderColor = 0;
        java.lang.String modelSubtitleText = null;

        // 0xf is the union of all four bits; the inner masks choose which getters are called.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0x9 (new model or invalidateAll) reads the bulk of the getters; a change to
            // property 9 or 10 alone skips them and leaves those views untouched.
            if ((dirtyFlags & 0x9L) != 0) {

                // Values are wired by getter, not by local name: the image width comes from
                // getFixedHeight, the image background from getSubtitleColor, title text, color
                // and visibility from getActionUrl, getActionColor and getActionVisibility, tag
                // text from getTitle, tag text color from getSecondaryColor, tag background from
                // getTitleColor and footer visibility from getSubtitleVisibility.
                if (model != null) {
                    // read model.subtitleColor
                    modelBackgroundColor = model.getSubtitleColor();
                    // read model.imageHeight
                    floatModelImageHeight = model.getImageHeight();
                    // read model.imageVisibility
                    modelImageVisibility = model.getImageVisibility();
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.containerVisibility
                    modelOverlayVisibility = model.getContainerVisibility();
                    // read model.titleColor
                    modelFooterColor = model.getTitleColor();
                    // read model.fixedHeight
                    floatModelImageWidth = model.getFixedHeight();
                    // read model.subtitleVisibility
                    modelFooterVisibility = model.getSubtitleVisibility();
                    // read model.title
                    modelTagText = model.getTitle();
                    // read model.secondaryColor
                    modelTagBorderColor = model.getSecondaryColor();
                    // read model.actionVisibility
                    modelTitleTextVisibility = model.getActionVisibility();
                    // read model.actionColor
                    modelTextColor = model.getActionColor();
                    // read model.actionUrl
                    modelTitleText = model.getActionUrl();
                }
            }
            // Mask 0xd adds property 10, so a change to it re-reads only getBorderColor, whose
            // value colors both subtitleText and iconFont.
            if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.borderColor
                    modelSubtitleTextColor = model.getBorderColor();
                }
            }
            // Mask 0xb adds property 9, so a change to it re-reads only getCaption and recomputes
            // whether infoLayout shows: a null or empty caption makes it GONE, any other text
            // makes it VISIBLE, and a null model leaves the caption null and so GONE.
            if ((dirtyFlags & 0xbL) != 0) {

                if (model != null) {
                    // read model.caption
                    modelSubtitleText = model.getCaption();
                }


                // read TextUtils.isEmpty(model.subtitleText)
                boolean valIsEmptyModelSubtitleTextJavaLangObjectNull = TextUtils.isEmpty(modelSubtitleText);
                if((dirtyFlags & 0xbL) != 0) {
                    if(valIsEmptyModelSubtitleTextJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read TextUtils.isEmpty(model.subtitleText) ? View.GONE : View.VISIBLE
                modelSubtitleTextVisibility = ((valIsEmptyModelSubtitleTextJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            ViewBindingAdapters.bindLayoutWidth(this.image, floatModelImageWidth);
            ViewBindingAdapters.bindLayoutHeight(this.image, floatModelImageHeight);
            this.image.setVisibility(modelImageVisibility);
            ImageBindingAdapter.setImageUrl(this.image, modelImageUrl);
            ViewBindingAdapters.bindBackgroundColor(this.image, modelBackgroundColor);
            this.container.setVisibility(modelOverlayVisibility);
            this.titleText.setVisibility(modelTitleTextVisibility);
            this.titleText.setTextColor(modelTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitleText);
            Tag.setTagTextColor(this.tag, modelTagBorderColor);
            Tag.setTagText(this.tag, modelTagText);
            Tag.setTagBackgroundColor(this.tag, modelFooterColor);
            this.footer.setVisibility(modelFooterVisibility);
        }
        // Runs only on a pass that includes invalidateAll's bit, so the listener is set once and
        // not reattached on every model change.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.container.setOnClickListener(this.clickListener);
        }
        // Setting the row's visibility and its text in the same pass keeps the caption and whether
        // its row shows in step.
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            this.infoLayout.setVisibility(modelSubtitleTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelSubtitleText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.subtitleText.setTextColor(modelSubtitleTextColor);
            this.iconFont.setTextColor(modelSubtitleTextColor);
        }
    }

    /**
     * sourceId is not checked, since this binding creates a single callback with id 1. The model
     * is read into a local once, so the null check and the call see the same object; with a null
     * model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // model
        NitroItemViewModel model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.onItemClicked();
        }
    }

    @NonNull
    public static MagicCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MagicCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching to one.
        return bind(inflater.inflate(R.layout.layout_magic_cell, null, false), bindingComponent);
    }
    @NonNull
    public static MagicCellBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MagicCellBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of layout_magic_cell carries this tag; any other view fails here with a
        // RuntimeException that names the tag it found.
        if (!"layout/layout_magic_cell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MagicCellBinding(bindingComponent, view);
    }

}
