/*
 * Binds a header row to a RichTextViewModel: two text views, a rounded image, two separators and a
 * content container. Property notices and setViewModel set bits in dirtyFlags, and executeBindings
 * takes them and reads the model's text, color, image and flag getters in one pass. Only the
 * hasText property has its own bit, so a notice for it reruns just the content visibility. Every
 * other value refreshes only when the whole model is replaced, field 0 is notified, or the binding
 * is invalidated.
 */
package com.zomato.restaurantkit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RichTextViewModel;

public class ItemResItemHeaderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // text_layout has no binding expression, so it is found by id at index 7 and is not
        // tag-cleared below.
        sViewsWithIds.put(R.id.text_layout, 7);
    }
    // views
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView titleView;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView imageView;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final com.zomato.ui.android.SeparatorNew.NitroZSeparator topSeparator;
    @NonNull
    private final com.zomato.ui.android.SeparatorNew.NitroZSeparator bottomSeparator;
    @NonNull
    public final android.widget.LinearLayout textLayout;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView subtitleView;
    // variables
    @Nullable
    private RichTextViewModel viewModel;
    private long dirtyFlags = -1;

    public ItemResItemHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Eight views are mapped, indexes 0 to 7, with the root RelativeLayout at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.titleView = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[5];
        this.titleView.setTag(null);
        this.imageView = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.topSeparator = (com.zomato.ui.android.SeparatorNew.NitroZSeparator) bindings[2];
        this.topSeparator.setTag(null);
        this.bottomSeparator = (com.zomato.ui.android.SeparatorNew.NitroZSeparator) bindings[6];
        this.bottomSeparator.setTag(null);
        this.textLayout = (android.widget.LinearLayout) bindings[7];
        this.subtitleView = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[4];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate bit and lies in both masks used by executeBindings, 0x5
            // and 0x7.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 823 is the only variable id accepted; any other returns false.
        if (823 == variableId) {
            setViewModel((RichTextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RichTextViewModel viewModel) {
        // Observed as local field 0 in place of any earlier model, so notices from it reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RichTextViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 (all properties) sets 0x1 and 680 sets 0x2, the bit for hasText. Any other notice
     * returns false and leaves the views as they are until the model is replaced or the binding is
     * invalidated.
     */
    private boolean onChangeViewModel(RichTextViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 680) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so notices arriving during binding set fresh
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null view model all three flags stay false, so the content layout and both
        // separators become GONE. Both texts and the image URL are null and the text color is 0.
        android.text.SpannableString viewModelKnowMoreText = null;
        int viewModelContentVisibility = 0;
        String viewModelImageUrl = null;
        android.text.SpannableString viewModelTextText = null;
        int viewModelTopDeliverSeparatorVisibility = 0;
        int viewModelBottomSeparatorVisibility = 0;
        boolean viewModelIsEnabled = false;
        int viewModelTextTextColor = 0;
        boolean viewModelHasText = false;
        boolean viewModelIsVisible = false;
        com.zomato.restaurantkit.newRestaurant.viewmodel.RichTextViewModel viewModel = this.viewModel;

        // Example: a hasText notice alone leaves 0x2. 0x2 & 0x7 is nonzero, so hasText is read and
        // the content layout updated, but 0x2 & 0x5 is zero, so texts, image and separators are
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasText
                        viewModelHasText = viewModel.hasText();
                    }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelHasText) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.hasText ? View.VISIBLE : View.GONE
                viewModelContentVisibility = ((viewModelHasText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // Bits 0x1 or 0x4 mean the model was replaced or everything was invalidated, so every
            // other value is reread here.
            if ((dirtyFlags & 0x5L) != 0) {

                        if (viewModel != null) {
                            //read viewModel.knowMoreText
                            viewModelKnowMoreText = viewModel.buildKnowMoreText();
                        }
                        if (viewModel != null) {
                            //read viewModel.enabled
                            viewModelIsEnabled = viewModel.isEnabled();
                        }
                        // The image URL passed to the image adapter is the model's
                        // getSecondaryText value.
                        if (viewModel != null) {
                            //read viewModel.secondaryText
                            viewModelImageUrl = viewModel.getSecondaryText();
                        }
                        if (viewModel != null) {
                            //read viewModel.textColor
                            viewModelTextTextColor = viewModel.getTextColor();
                        }

                        if ((dirtyFlags & 0x5L) != 0) {
                            // The top separator is shown only when the model is enabled, and is
                            // GONE otherwise.
                            if (viewModelIsEnabled) {
                                dirtyFlags |= 0x40L;
                            } else {
                                dirtyFlags |= 0x20L;
                            }
                        }


                        // read viewModel.enabled ? View.VISIBLE : View.GONE
                        viewModelTopDeliverSeparatorVisibility = ((viewModelIsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                        if (viewModel != null) {
                            //read viewModel.visible
                            viewModelIsVisible = viewModel.isVisible();
                        }
                        if (viewModel != null) {
                            //read viewModel.spannedText
                            viewModelTextText = viewModel.buildSpannedText();
                        }

                        if ((dirtyFlags & 0x5L) != 0) {
                            // The bottom separator is shown only when the model reports visible,
                            // and is GONE otherwise.
                            if (viewModelIsVisible) {
                                dirtyFlags |= 0x100L;
                            } else {
                                dirtyFlags |= 0x80L;
                            }
                        }


                        // read viewModel.visible ? View.VISIBLE : View.GONE
                        viewModelBottomSeparatorVisibility = ((viewModelIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            }
        if ((dirtyFlags & 0x5L) != 0) {

            // bindLinkMovement receives the whole view model, not a single property, and runs
            // before the title's color and text are set.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindLinkMovement(this.titleView, viewModel);
            this.titleView.setTextColor(viewModelTextTextColor);
            // The title shows the know-more text and the subtitle shows the spanned text; the
            // model builds both on every pass through this block.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelKnowMoreText);
            com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.setImageUrl(this.imageView, viewModelImageUrl);
            this.topSeparator.setVisibility(viewModelTopDeliverSeparatorVisibility);
            this.bottomSeparator.setVisibility(viewModelBottomSeparatorVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelTextText);
        }
        // contentLayout is updated on any of 0x1, 0x2 or 0x4.
        if ((dirtyFlags & 0x7L) != 0) {

            this.contentLayout.setVisibility(viewModelContentVisibility);
        }
    }
    @NonNull
    public static ItemResItemHeaderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemResItemHeaderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root carries this layout's inflation tag.
        if (!"layout/item_res_item_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemResItemHeaderBinding(bindingComponent, view);
    }
}
