/*
 * Binds a ReviewItemViewModel to a header with a rounded image, a title and a subtitle.
 * onChangeViewModel maps five property ids to bits 0x2 through 0x20. executeBindings reads and
 * applies each value only when its bit, 0x1 (model swap or whole-object change) or 0x40
 * (invalidateAll) is set. The image and subtitle visibility share mask 0x41 and always move
 * together. inflate builds the layout without a parent and passes it through bind, which checks
 * the root's tag before constructing.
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
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.editorialReview.presenter.ReviewItemViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class SectionHeaderWithImageBinding extends ViewDataBinding {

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
    private final RelativeLayout root;

    @Nullable
    private ReviewItemViewModel viewModel;

    /**
     * All bits start set until the constructor's invalidateAll leaves only 0x40.
     */
    private long dirtyFlags = -1L;

    public SectionHeaderWithImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four views are mapped: the RelativeLayout at index 0, the image at 1, the subtitle at 2
        // and the title at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView = (RoundedImageView)bindings[1];
        this.imageView.setTag(null);
        this.root = (RelativeLayout)bindings[0];
        this.root.setTag(null);
        this.titleText = (NitroTextView)bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (NitroTextView)bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is outside the property bits and sits in every mask in executeBindings, so
                // it refreshes every view.
                dirtyFlags = 0x40L;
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
        // Only id 819 is accepted, and other ids return false and leave the binding unchanged.
        if (819 == variableId) {
            setViewModel((ReviewItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ReviewItemViewModel viewModel) {
        // Moves the observer to the new model so its property notifications reach onFieldChange as
        // local field 0.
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
                return onChangeViewModel((ReviewItemViewModel) object, fieldId);
        }
        return false;
    }
    // maps each changed property id to its own dirty flag bit
    private boolean onChangeViewModel(ReviewItemViewModel viewModel, int fieldId) {
        // fieldId 0 sets 0x1, which is in every mask. The rest map as follows: 299 sets 0x2 for
        // the image url, 773 sets 0x4 for the subtitle, 767 sets 0x8 for the subtitle color, 726
        // sets 0x10 for the title and 723 sets 0x20 for the title color. Unknown ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
            else if (fieldId == 299) {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            else if (fieldId == 773) {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            else if (fieldId == 767) {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            else if (fieldId == 726) {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            else if (fieldId == 723) {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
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
            // Copying and clearing under the lock means a change during the pass sets new bits
            // instead of being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelTitle = null;
        int viewModelSubtitleTextColor = 0;
        ReviewItemViewModel viewModel = this.viewModel;
        int viewModelTitleTextColor = 0;
        int viewModelImageVisibility = 0;
        int viewModelSubtitleVisibility = 0;
        java.lang.String viewModelImageUrl = null;

        // 0x7f covers all seven bits. For example, a notification for 723 leaves the flags at
        // 0x20, which matches only 0x61, so only the title color is read and set.
        if (((dirtyFlags & 0x7fL) != 0)) {

            // Image and subtitle visibility have no property bit of their own. They refresh only on
            // a model swap, a whole-object change or a full invalidation.
            if ((dirtyFlags & 0x41L) != 0) {

                    if (viewModel != null) {
                        viewModelImageVisibility = viewModel.getImageVisibility();
                        viewModelSubtitleVisibility = viewModel.getSubtitleVisibility();
                    }
            }
            // 0x61 brings in property 723, the title color.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        viewModelTitleTextColor = viewModel.getTitleTextColor();
                    }
            }
            // 0x51 brings in property 726, the title.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            // 0x45 brings in property 773, the subtitle.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
            }
            // 0x49 brings in property 767, the subtitle color.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        viewModelSubtitleTextColor = viewModel.getSubtitleTextColor();
                    }
            }
            // 0x43 brings in property 299, the image url.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
            }
        }
        // With a null model both visibilities stay 0, which is View.VISIBLE, so the image and
        // subtitle remain shown.
        if ((dirtyFlags & 0x41L) != 0) {
            this.imageView.setVisibility(viewModelImageVisibility);
            this.subtitleText.setVisibility(viewModelSubtitleVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            ImageBindingAdapter.loadRoundedImage(this.imageView, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // A null model leaves the color at 0, the fully transparent color int, and the
            // subtitle color below behaves the same way.
            this.titleText.setTextColor(viewModelTitleTextColor);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.subtitleText.setTextColor(viewModelSubtitleTextColor);
        }
    }

    @NonNull
    public static SectionHeaderWithImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SectionHeaderWithImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with a null parent and not attached, so the returned binding's
        // root has no parent yet.
        return bind(inflater.inflate(R.layout.layout_section_header_with_image, null, false), bindingComponent);
    }
    @NonNull
    public static SectionHeaderWithImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's binding tag, and otherwise a RuntimeException naming
        // the found tag is thrown.
        if (!"layout/layout_section_header_with_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SectionHeaderWithImageBinding(bindingComponent, view);
    }
}
