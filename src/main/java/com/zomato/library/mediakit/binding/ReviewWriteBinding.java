/*
 * Binds the write-review screen to a WriteReviewViewModel, and binds an included page header to
 * whatever the view model's getPreview returns. Observed property changes land in onChangeRating,
 * which maps each property id to one bit of mDirtyFlags. executeBindings then calls only the
 * getters whose bit group is set and pushes the values into the rating view, review text, photo
 * row, title, subtitle and container visibilities. Bit 8192 means full refresh and is part of
 * every mask, bit 2 a new view model, and bit 1 a change of the header model. Data also flows
 * back: rating edits in the view reach setRating through mRatingCallback, and a click on the photo
 * container calls pickPhotos.
 */
package com.zomato.library.mediakit.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.application.zomato.R;
import com.zomato.library.mediakit.model.MediaItem;
import com.zomato.library.mediakit.model.UserProfile;
import com.zomato.library.mediakit.reviews.writereview.WriteReviewViewModel;
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText;
import com.zomato.ui.android.CollectionViews.ZPhotoRow;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;
import com.zomato.ui.android.rating.DeliveryRating;
import com.zomato.zdatakit.interfaces.ItemClickListener;

import java.util.ArrayList;

public class ReviewWriteBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout photoContainer;
    @NonNull
    public final IconFont camIcon;
    @NonNull
    public final DeliveryRating ratingView;
    @NonNull
    public final NitroTagEditText reviewText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Binding of the included page_header_layout, in slot 12. Invalidation, the pending check, the
     * lifecycle owner and execution are all forwarded to it below.
     */
    @Nullable
    private final PageHeaderBinding pageHeader;
    @NonNull
    private final LinearLayout headerContainer;
    @NonNull
    private final IconFont titleIcon;
    @NonNull
    private final NitroTextView titleText;
    @NonNull
    private final NitroTextView subtitleText;
    @NonNull
    private final ZPhotoRow photoRow;
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final RecyclerView reviewList;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Created with source id 1 and attached to photoContainer only on a full refresh; its clicks
     * arrive in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mBackClickListener;
    // Bit set of bindings that still have to be executed.
    private long mDirtyFlags;
    @Nullable
    private WriteReviewViewModel viewModel;
    // Pushes rating changes made in the view back into the view model.
    private InverseBindingListener mRatingCallback;

    public ReviewWriteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: 0 for the header model returned by getPreview, 1 for the view
        // model.
        super(bindingComponent, root, 2);
        this.mRatingCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The view model is read when the change fires, so a rating edit made while no
                // model is set is not stored anywhere.
                int currentRating = DeliveryRating.getRating(ReviewWriteBinding.this.ratingView);
                WriteReviewViewModel vm = ReviewWriteBinding.this.viewModel;
                boolean vmNotNull0 = vm != null;
                if (vmNotNull0) {
                    vm.setRating(currentRating);
                }

            }
        };
        this.mDirtyFlags = -1L;
        // Slots 0 to 11 are the bound views, 12 the included header, and 13 to 15 the id-mapped
        // toolbar, scroll view and camera icon; only the bound views have their tag cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.photoContainer = (FrameLayout)bindings[8];
        this.photoContainer.setTag(null);
        this.camIcon = (IconFont)bindings[15];
        this.ratingView = (DeliveryRating)bindings[2];
        this.ratingView.setTag(null);
        this.reviewText = (NitroTagEditText)bindings[7];
        this.reviewText.setTag(null);
        this.contentLayout = (LinearLayout)bindings[1];
        this.contentLayout.setTag(null);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.pageHeader = (PageHeaderBinding)bindings[12];
        // Registers the header binding as a child of this binding.
        this.setContainedBinding(this.pageHeader);
        this.headerContainer = (LinearLayout)bindings[3];
        this.headerContainer.setTag(null);
        this.titleIcon = (IconFont)bindings[4];
        this.titleIcon.setTag(null);
        this.titleText = (NitroTextView)bindings[5];
        this.titleText.setTag(null);
        this.subtitleText = (NitroTextView)bindings[6];
        this.subtitleText.setTag(null);
        this.photoRow = (ZPhotoRow)bindings[9];
        this.photoRow.setTag(null);
        this.bottomContainer = (FrameLayout)bindings[11];
        this.bottomContainer.setTag(null);
        this.reviewList = (RecyclerView)bindings[10];
        this.reviewList.setTag(null);
        this.scrollView = (ScrollView)bindings[14];
        this.toolbar = (Toolbar)bindings[13];
        this.setRootTag(root);
        this.mBackClickListener = new OnClickListener(this, 1);
        // invalidateAll overwrites the -1 with 8192 and also invalidates the header, so the first
        // pass sets every view and registers the one-time listeners.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8192L;
        }

        // The included header is invalidated too, so a full refresh reaches both bindings.
        this.pageHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included header counts as pending here, even when this binding's own
        // flags are clear.
        if (pageHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (823 == variableId) {
            this.setViewModel((WriteReviewViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable WriteReviewViewModel viewModel) {
        // Local field 1 observes the view model; its notifications are decoded by onChangeRating.
        this.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner arg0) {
        super.setLifecycleOwner(arg0);
        // The same owner is forwarded to the included header binding.
        pageHeader.setLifecycleOwner(arg0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangePageHeader((NitroPageHeaderViewModel)object, fieldId);
            case 1:
                return this.onChangeRating((WriteReviewViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePageHeader(NitroPageHeaderViewModel viewModel, int fieldId) {
        // A whole-object change of the header model sets bit 1, which makes mask 8195 fetch
        // getPreview again and pass the result to the header.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeRating(WriteReviewViewModel viewModel, int fieldId) {
        // Property ids map to bits: 0 to 2 (all view-model bindings), 448 to 1 (header model), 161
        // to 4 (rating), 505 to 8 (rating state), 557 to 16 (header container), 555 to 32 (title
        // icon), 556 to 64 (title text), 116 to 128 (subtitle text), 115 to 256 (subtitle
        // visibility), 604 to 512 (draft), 607 to 1024 (review text tag), 606 to 2048 (photo row),
        // 649 to 4096 (bottom container). Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 448) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 161) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 505) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 557) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 555) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else if (fieldId == 556) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else if (fieldId == 115) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else if (fieldId == 604) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        } else if (fieldId == 607) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }

            return true;
        } else if (fieldId == 606) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }

            return true;
        } else if (fieldId == 649) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String titleIconUrl = null;
        int viewModelIsSubmitEnabledViewVISIBLEViewGON = 0;
        SpannableString titleTextAndroidDatabindingCollectionsVAR = null;
        String charCountText = null;
        MediaItem reviewTextJavaLangObjectNullReviewTextValue = null;
        UserProfile reviewTextTag = null;
        DeliveryRating.RatingAdapter resetClickListener = null;
        ItemClickListener imageClickListener = null;
        NitroTagEditText.CharacterCountListener characterCountListener = null;
        NitroTagEditText.TagQueryListener queryChangeListener = null;
        DeliveryRating.RatingListener deliveryRatingListener = null;
        float rating = 0.0F;
        int ratingState = 0;
        int viewModelIsShouldShowReviewPhotosViewVI = 0;
        int headerContainerAndroidViewVISIBILITY = 0;
        ArrayList<String> viewModelGetPhotoUrlsPhotoRowOptionalStringIn = null;
        int viewModelGetPhotoUrlsSize = 0;
        NitroPageHeaderViewModel pageHeaderViewModel = null;
        synchronized (this) {
            // Flags are read and cleared under the lock; changes that arrive during the pass set
            // new bits and are applied in a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        WriteReviewViewModel viewModel = this.viewModel;
        boolean viewModelIsShouldShowReviewPhotos;
        boolean viewModelIsSubmitEnabled;

        // 8210 = 8192|16|2: isPreviewVisible sets headerContainer to 0 (View.VISIBLE) when true
        // and to 8 (View.GONE) when false or when there is no model.
        if ((dirtyFlags & 8210L) != 0L) {
            viewModelIsShouldShowReviewPhotos = false;
            if ((dirtyFlags & 8210L) != 0L && viewModel != null) {
                viewModelIsShouldShowReviewPhotos = viewModel.isPreviewVisible();
            }

            if ((dirtyFlags & 8210L) != 0L) {
                if (viewModelIsShouldShowReviewPhotos) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }

            headerContainerAndroidViewVISIBILITY = viewModelIsShouldShowReviewPhotos ? 0 : 8;
        }

        // 8194 = 8192|2: the rating adapter and the four listeners are read again only on a full
        // refresh or a new view model, never on a single property change.
        if ((dirtyFlags & 8194L) != 0L && viewModel != null) {
            resetClickListener = viewModel.getRatingAdapter();
            imageClickListener = viewModel.getItemClickListener();
            characterCountListener = viewModel.getCharacterCountListener();
            queryChangeListener = viewModel.getTagQueryListener();
            deliveryRatingListener = viewModel.getRatingListener();
        }

        // 9218 = 8192|1024|2 selects the value later stored as the review text's view tag.
        if ((dirtyFlags & 9218L) != 0L && viewModel != null) {
            reviewTextTag = viewModel.getPreviewCallback();
        }

        // 12290 = 8192|4096|2: isLoading drives bottomContainer, 0 when true and 8 when false or
        // with no model; the boolean local is reused for it.
        if ((dirtyFlags & 12290L) != 0L) {
            viewModelIsShouldShowReviewPhotos = false;
            if ((dirtyFlags & 12290L) != 0L && viewModel != null) {
                viewModelIsShouldShowReviewPhotos = viewModel.isLoading();
            }

            if ((dirtyFlags & 12290L) != 0L) {
                if (viewModelIsShouldShowReviewPhotos) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }

            viewModelIsShouldShowReviewPhotosViewVI = viewModelIsShouldShowReviewPhotos ? 0 : 8;
        }

        // 8450 = 8192|256|2: isSubmitEnabled decides the visibility of subtitleText, the same view
        // that shows the character count.
        if ((dirtyFlags & 8450L) != 0L) {
            viewModelIsSubmitEnabled = false;
            if ((dirtyFlags & 8450L) != 0L && viewModel != null) {
                viewModelIsSubmitEnabled = viewModel.isSubmitEnabled();
            }

            if ((dirtyFlags & 8450L) != 0L) {
                if (viewModelIsSubmitEnabled) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }

            viewModelIsSubmitEnabledViewVISIBLEViewGON = viewModelIsSubmitEnabled ? 0 : 8;
        }

        // 8195 includes bit 1, so a header-model change fetches getPreview again;
        // updateRegistration moves local field 0 onto the returned object, and a null view model
        // gives a null header model.
        if ((dirtyFlags & 8195L) != 0L) {
            pageHeaderViewModel = viewModel != null ? viewModel.getPreview() : null;
            this.updateRegistration(0, pageHeaderViewModel);
        }

        if ((dirtyFlags & 8322L) != 0L && viewModel != null) {
            charCountText = viewModel.getCharCountText();
        }

        if ((dirtyFlags & 8226L) != 0L && viewModel != null) {
            titleIconUrl = viewModel.getIconBackgroundColor();
        }

        // 10242 = 8192|2048|2. When there is no model or getPhotoUrls returns null, the size stays
        // 0. Example: a list of three URLs is bound as bindPhotoRowStrings(photoRow, list, 3).
        if ((dirtyFlags & 10242L) != 0L) {
            if ((dirtyFlags & 10242L) != 0L && viewModel != null) {
                viewModelGetPhotoUrlsPhotoRowOptionalStringIn = viewModel.getPhotoUrls();
            }

            if (viewModelGetPhotoUrlsPhotoRowOptionalStringIn != null) {
                viewModelGetPhotoUrlsSize = viewModelGetPhotoUrlsPhotoRowOptionalStringIn.size();
            }
        }

        if ((dirtyFlags & 8706L) != 0L && viewModel != null) {
            reviewTextJavaLangObjectNullReviewTextValue = viewModel.getDraft();
        }

        if ((dirtyFlags & 8258L) != 0L && viewModel != null) {
            titleTextAndroidDatabindingCollectionsVAR = viewModel.getLinkText();
        }

        // 8198 = 8192|4|2; with no model the rating stays 0.0.
        if ((dirtyFlags & 8198L) != 0L && viewModel != null) {
            rating = viewModel.getRating();
        }

        // 8202 = 8192|8|2; with no model the state stays 0.
        if ((dirtyFlags & 8202L) != 0L && viewModel != null) {
            ratingState = viewModel.getState();
        }

        // These are set only on a full refresh: the photo container click, the rating change
        // callback and the title text adapter call.
        if ((dirtyFlags & 8192L) != 0L) {
            this.photoContainer.setOnClickListener(this.mBackClickListener);
            // Registers mRatingCallback, so a rating changed in the view is written back through
            // setRating.
            DeliveryRating.setRatingAttrChanged(this.ratingView, this.mRatingCallback);
            ViewBindingAdapters.bindTextView(this.titleText, (android.databinding.InverseBindingListener) null);
        }

        if ((dirtyFlags & 8198L) != 0L) {
            this.ratingView.setCurrentRating(rating);
        }

        if ((dirtyFlags & 8194L) != 0L) {
            this.ratingView.setDeliveryRatingListener(deliveryRatingListener);
            this.ratingView.setResetClickListener(resetClickListener);
            this.reviewText.setOnCharacterCountChangeListener(characterCountListener);
            this.reviewText.setOnQueryChangeListener(queryChangeListener);
            this.photoRow.setOnImageClickListener(imageClickListener);
            // The recycler view is bound with the whole view model, which may be null.
            ViewBindingAdapters.bindRecyclerView(this.reviewList, viewModel);
        }

        if ((dirtyFlags & 8202L) != 0L) {
            this.ratingView.setState(ratingState);
        }

        if ((dirtyFlags & 8706L) != 0L) {
            this.reviewText.setReviewText(reviewTextJavaLangObjectNullReviewTextValue);
        }

        if ((dirtyFlags & 9218L) != 0L) {
            this.reviewText.setTag(reviewTextTag);
        }

        if ((dirtyFlags & 8195L) != 0L) {
            // The header model is handed over here; the header's own views update when
            // executeBindingsOn runs at the end.
            this.pageHeader.setViewModel(pageHeaderViewModel);
        }

        if ((dirtyFlags & 8210L) != 0L) {
            this.headerContainer.setVisibility(headerContainerAndroidViewVISIBILITY);
        }

        if ((dirtyFlags & 8226L) != 0L) {
            ImageBindingAdapter.setIcon(this.titleIcon, titleIconUrl);
        }

        if ((dirtyFlags & 8258L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleTextAndroidDatabindingCollectionsVAR);
        }

        if ((dirtyFlags & 8322L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, charCountText);
        }

        if ((dirtyFlags & 8450L) != 0L) {
            this.subtitleText.setVisibility(viewModelIsSubmitEnabledViewVISIBLEViewGON);
        }

        if ((dirtyFlags & 10242L) != 0L) {
            ViewBindingAdapters.bindPhotoRowStrings(this.photoRow, viewModelGetPhotoUrlsPhotoRowOptionalStringIn, viewModelGetPhotoUrlsSize);
        }

        if ((dirtyFlags & 12290L) != 0L) {
            this.bottomContainer.setVisibility(viewModelIsShouldShowReviewPhotosViewVI);
        }

        // Runs the included header's pending bindings after this pass, so a header model set above
        // is applied in this same pass.
        executeBindingsOn(this.pageHeader);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read at click time; with none set the click does nothing. sourceId is not
        // checked because only one callback exists.
        WriteReviewViewModel viewModel = this.viewModel;
        boolean viewModelNotNull0 = viewModel != null;
        if (viewModelNotNull0) {
            viewModel.pickPhotos();
        }

    }

    static {
        // Declares that the view in slot 1 (contentLayout) contains the included
        // page_header_layout, stored in slot 12.
        sIncludes.setIncludes(1, new String[]{"page_header_layout"}, new int[]{12}, new int[]{R.layout.page_header_layout});
        sViewsWithIds = new SparseIntArray();
        // The toolbar, scroll view and camera icon are found by id into slots 13 to 15;
        // executeBindings never touches them.
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.cam_icon, 15);
    }
}
