/*
 * Connects the review preview layout to a PreviewReviewViewModel. It shows the model's feed
 * header, review and button text, and passes its header and social share models to two included
 * layouts. A tap on the share button calls the model's submit. Three objects are observed: the
 * social share model, the header model and the preview model. Changes set bits in mDirtyFlags;
 * executeBindings applies only the properties whose masks match and then runs both included
 * bindings.
 */
package com.zomato.library.mediakit.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.library.mediakit.photos.photos.viewmodel.AlbumItemViewModel;
import com.zomato.library.mediakit.reviews.writereview.preview.PreviewReviewViewModel;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;
import com.zomato.ui.android.snippets.ReviewTextSnippetForList;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.interfaces.ValueListener;
import com.zomato.zdatakit.restaurantModals.Review;

public class WriteReviewPreviewBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final PageHeaderBinding pageHeaderBinding;
    @Nullable
    private final View.OnClickListener clickListener;
    @Nullable
    private final ShareSocialMediaItemBinding shareSocialMediaBinding;
    @NonNull
    private final FeedHeaderSnippet feedHeader;
    @NonNull
    private final LinearLayout footer;
    @NonNull
    public final ZUKButton shareButton;
    @NonNull
    public final ReviewTextSnippetForList reviewTextSnippet;
    // views
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final FrameLayout frameLayout;
    // variables
    @Nullable
    private PreviewReviewViewModel previewModel;

    static {
        // Slot numbers must match the constructor's bindings[] reads: 7 is cast to
        // ShareSocialMediaItemBinding and 6 to PageHeaderBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(4,
                new String[]{"item_share_social_media"},
                new int[]{7},
                new int[]{R.layout.item_share_social_media});
        sIncludes.setIncludes(1,
                new String[]{"page_header_layout"},
                new int[]{6},
                new int[]{R.layout.page_header_layout});
        // No view is found by id, so every slot comes from a binding tag or an include.
        sViewsWithIds = null;
    }

    public WriteReviewPreviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed local fields: 0 the social share model, 1 the header model, 2 the preview
        // model, as onFieldChange routes them.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.feedHeader = (FeedHeaderSnippet) bindings[2];
        this.feedHeader.setTag(null);
        this.footer = (LinearLayout) bindings[4];
        this.footer.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.shareSocialMediaBinding = (ShareSocialMediaItemBinding) bindings[7];
        setContainedBinding(this.shareSocialMediaBinding);
        this.reviewTextSnippet = (ReviewTextSnippetForList) bindings[3];
        this.reviewTextSnippet.setTag(null);
        this.shareButton = (ZUKButton) bindings[5];
        this.shareButton.setTag(null);
        this.pageHeaderBinding = (PageHeaderBinding) bindings[6];
        setContainedBinding(this.pageHeaderBinding);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask, so the first pass, and each pass after invalidateAll, binds
            // every property and attaches the click listener.
            mDirtyFlags = 0x20L;
        }
        pageHeaderBinding.invalidateAll();
        // Both included bindings are invalidated too, so they redraw fully when they run at the
        // end of the next pass.
        shareSocialMediaBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pageHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (shareSocialMediaBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 823 is accepted; other ids return false.
        if (823 == variableId) {
            setPreviewModel((PreviewReviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPreviewModel(@Nullable PreviewReviewViewModel PreviewModel) {
        // Registers the model as local field 2, so its change events reach onChangePreviewModel.
        // Bit 0x4 is in the masks for the button text, social share, header, feed header and
        // review, so a new model rebinds all five.
        updateRegistration(2, PreviewModel);
        this.previewModel = PreviewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pageHeaderBinding.setLifecycleOwner(lifecycleOwner);
        shareSocialMediaBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the social share model and 1 is the header model, both registered in
        // executeBindings; 2 is the preview model from setPreviewModel.
        switch (localFieldId) {
            case 0:
                return onChangePhotos((AlbumItemViewModel) object, fieldId);
            case 1:
                return onChangeHeader((NitroPageHeaderViewModel) object, fieldId);
            case 2:
                return onChangePreviewModel((PreviewReviewViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangePhotos(AlbumItemViewModel Photos, int fieldId) {
        // Bit 0x1 is only in mask 0x25, so a social share change just hands that model to the
        // included share binding again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(NitroPageHeaderViewModel Header, int fieldId) {
        // Bit 0x2 is only in mask 0x26, so a header change just hands the header to the included
        // page header binding again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePreviewModel(PreviewReviewViewModel PreviewModel, int fieldId) {
        // Example: fieldId 548 sets 0x10, which only mask 0x34 holds, so the next pass re-reads
        // the review and rebinds only the review text. fieldId 156 sets 0x8, which only 0x2c
        // holds, so only the feed header is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 156) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 548) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are swapped under the lock the change handlers use, so bits set during
            // this pass start a later pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String previewModelButtonText = null;
        NitroPageHeaderViewModel headerRef = null;
        FeedHeaderSnippet.SnippetData previewModelFeedHeader = null;
        Review previewModelReview = null;
        AlbumItemViewModel photosRef = null;
        PreviewReviewViewModel previewModel = this.previewModel;

        // Masks: 0x24 button text, 0x25 social share, 0x26 header, 0x2c feed header, 0x34 review,
        // and each also holds 0x20 and 0x4. A null preview model leaves every value null, and
        // those nulls are passed on to the views.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (((dirtyFlags & 0x24L) != 0)) {

                if (previewModel != null) {
                    // read previewModel.buttonText
                    previewModelButtonText = previewModel.getButtonText();
                }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                if (previewModel != null) {
                    // read previewModel.socialShare
                    photosRef = previewModel.getSocialShare();
                }
                // Re-registering local field 0 moves change tracking to the share model now
                // returned, so later events come from it rather than an earlier one.
                updateRegistration(0, photosRef);
            }
            if (((dirtyFlags & 0x26L) != 0)) {

                if (previewModel != null) {
                    // read previewModel.header
                    headerRef = previewModel.getHeader();
                }
                // Same for the header model, under local field 1.
                updateRegistration(1, headerRef);
            }
            if (((dirtyFlags & 0x2cL) != 0)) {

                if (previewModel != null) {
                    // read previewModel.feedHeader
                    previewModelFeedHeader = previewModel.getFeedHeader();
                }
            }
            if (((dirtyFlags & 0x34L) != 0)) {

                if (previewModel != null) {
                    // read previewModel.review
                    previewModelReview = previewModel.getReview();
                }
            }
        }
        // Only 0x20 guards this, so a new model or a field change never attaches the listener
        // again.
        if ((dirtyFlags & 0x20L) != 0) {
            this.shareButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.shareButton.setTitle(previewModelButtonText);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.pageHeaderBinding.setViewModel(headerRef);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.feedHeader.setSnippetData(previewModelFeedHeader);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.shareSocialMediaBinding.setViewModel(photosRef);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // No ValueListener is passed, so the snippet gets the review data without a callback.
            ViewBindingAdapters.bindReviewData(this.reviewTextSnippet, previewModelReview, (ValueListener) null);
        }
        // The included bindings run after they were given their models above, so everything
        // updates in one pass.
        executeBindingsOn(this.pageHeaderBinding);
        executeBindingsOn(this.shareSocialMediaBinding);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PreviewReviewViewModel previewModel = this.previewModel;
        boolean previewModelJavaLangObjectNull = false;


        // The field is read once into a local, so the null check and the submit call use the same
        // model. A tap with no model does nothing. sourceId is not checked, since the only
        // listener made uses id 1.
        previewModelJavaLangObjectNull = (previewModel) != (null);
        if (previewModelJavaLangObjectNull) {


            previewModel.submit();
        }
    }
}
