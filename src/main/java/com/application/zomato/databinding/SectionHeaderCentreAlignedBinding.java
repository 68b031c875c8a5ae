/*
 * Binds a ReviewTextViewModel to a header with a rounded image, a title and a subtitle. The image
 * shows the model's body: getBodyVisibility sets the image's visibility and getBody is loaded as
 * its url, while the heading and subheading fill the title and subtitle. onChangeViewModel gives
 * each of six property ids its own dirty bit. executeBindings reads and writes each value under a
 * mask of that bit plus 0x1 (model swap or whole-object change) and 0x80 (invalidateAll), so one
 * property notification touches only its own view attribute. bind checks the root's tag before
 * constructing the binding.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.application.zomato.newRestaurant.editorialReview.presenter.ReviewTextViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class SectionHeaderCentreAlignedBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RoundedImageView imageView;

    @NonNull
    public final NitroTextView subtitleText;

    @NonNull
    private final NitroTextView titleText;

    @NonNull
    public final RelativeLayout root;

    @Nullable
    private ReviewTextViewModel viewModel;

    /**
     * All bits start set until the constructor's invalidateAll leaves only 0x80.
     */
    private long dirtyFlags = -1L;

    public SectionHeaderCentreAlignedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four views are mapped: the RelativeLayout at index 0, the image at 1, the subtitle at 2
        // and the title at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView = (RoundedImageView)bindings[1];
        this.imageView.setTag(null);
        this.titleText = (NitroTextView)bindings[3];
        this.titleText.setTag(null);
        this.root = (RelativeLayout)bindings[0];
        this.root.setTag(null);
        this.subtitleText = (NitroTextView)bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies outside the six property bits and the model bit, and it appears in
                // every mask, so it refreshes all views.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 819 is accepted, and other ids return false.
        if (819 == variableId) {
            setViewModel((ReviewTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ReviewTextViewModel viewModel) {
        // Moves the observer to the new model so its property notifications arrive here as local
        // field 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ReviewTextViewModel) object, fieldId);
        }
        return false;
    }
    // maps each changed property id to its own dirty flag bit
    private boolean onChangeViewModel(ReviewTextViewModel viewModel, int fieldId) {
        // fieldId 0 sets 0x1, which is in every mask. The other ids each set one bit: 307 sets
        // 0x2, 299 sets 0x4, 773 sets 0x8, 779 sets 0x10, 726 sets 0x20 and 728 sets 0x40. Any
        // other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
            else if (fieldId == 307) {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            else if (fieldId == 299) {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            else if (fieldId == 773) {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            else if (fieldId == 779) {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            else if (fieldId == 726) {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
            else if (fieldId == 728) {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock lets a notification that arrives mid-pass
            // schedule its own pass.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelHeadSub = null;
        int viewModelImageVisibility = 0;
        java.lang.String viewModelImageUrl = null;
        int viewModelTitleVisibility = 0;
        int viewModelSubtitleVisibility = 0;
        java.lang.String viewModelHeading = null;
        ReviewTextViewModel viewModel = this.viewModel;

        // 0xff covers every bit. For example, a notification for 773 leaves the flags at 0x8,
        // which matches only 0x89, so only the subheading is read and only the subtitle text is
        // set.
        if (((dirtyFlags & 0xffL) != 0)) {

            // 0x83 is 0x80, 0x2 and 0x1, so property 307 or a full refresh re-reads the body
            // visibility for the image.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewModel != null) {
                        viewModelImageVisibility = viewModel.getBodyVisibility();
                    }
            }
            // 0xc1 brings in property 728, the heading visibility.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        viewModelTitleVisibility = viewModel.getHeadingVisibility();
                    }
            }
            // 0x89 brings in property 773, the subheading.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        viewModelHeadSub = viewModel.getSubheading();
                    }
            }
            // 0x91 brings in property 779, the subheading visibility.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        viewModelSubtitleVisibility = viewModel.getSubheadingVisibility();
                    }
            }
            // 0x85 brings in property 299, the body that is loaded as the image url.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        viewModelImageUrl = viewModel.getBody();
                    }
            }
            // 0xa1 brings in property 726, the heading.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        viewModelHeading = viewModel.getHeading();
                    }
            }
        }
        // Each attribute is written under the same mask that read its value, so a value skipped in
        // this pass is never written with its default of 0 or null.
        if ((dirtyFlags & 0x83L) != 0) {
            this.imageView.setVisibility(viewModelImageVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            ImageBindingAdapter.loadRoundedImage(this.imageView, viewModelImageUrl);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelHeading);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.titleText.setVisibility(viewModelTitleVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelHeadSub);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.subtitleText.setVisibility(viewModelSubtitleVisibility);
        }
    }

    @NonNull
    public static SectionHeaderCentreAlignedBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SectionHeaderCentreAlignedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's binding tag, and any other tag, null included, throws
        // a RuntimeException that names the tag found.
        if (!"layout/layout_section_header_centre_aligned_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SectionHeaderCentreAlignedBinding(bindingComponent, view);
    }
}
