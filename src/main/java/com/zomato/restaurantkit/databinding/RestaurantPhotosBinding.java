/*
 * Binds a PhotoCarouselViewModel to a layout that has a title, a NoSwipeViewPager with an
 * OverflowPagerIndicator, leftIcon and rightIcon, an action button and an included banner binding.
 * Setting the model, or any change to one of its observed properties, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits, calls only the model
 * getters whose masks match, pushes the results into the views, and finally runs the included
 * banner's own bindings. Bit 16384 comes from invalidateAll and is part of every mask, so it
 * forces a full pass; it is also the only bit that wires the click listeners and attaches the
 * indicator to the pager. Clicks on leftIcon, rightIcon and the action button come back through
 * _internalCallbackOnClick, which forwards them to whatever model is current at click time.
 */
package com.zomato.restaurantkit.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.adapter.PhotoPagerAdapter;
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoCarouselViewModel;
import com.zomato.restaurantkit.newRestaurant.widgets.indicator.OverflowPagerIndicator;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.ZViewPager.NoSwipeViewPager;
import com.zomato.ui.android.binding.LayoutFakeReviewCardBinding;
import com.zomato.ui.android.buttons.ZLinkButton;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel;

public class RestaurantPhotosBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    @Nullable
    private static final SparseIntArray sViews;
    /**
     * Pending changes, always read and written under synchronized(this): bits 1 to 8192 stand for
     * the model and its observed properties, and 16384 stands for a full invalidation; the initial
     * -1 is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final Guideline leftGuideline;
    @NonNull
    private final ConstraintLayout headerLayout;
    @Nullable
    private final LayoutFakeReviewCardBinding bannerInclude;
    @NonNull
    private final NitroTextView titleText;
    @NonNull
    private final View divider;
    @NonNull
    private final IconFont backIcon;
    @NonNull
    public final OverflowPagerIndicator pageIndicator;
    @NonNull
    public final ZLinkButton actionButton;
    @Nullable
    private final View.OnClickListener actionClickListener;
    @NonNull
    public final ConstraintLayout bottomContainer;
    @NonNull
    public final IconFont leftIcon;
    @Nullable
    private final View.OnClickListener leftIconClickListener;
    @NonNull
    public final IconFont rightIcon;
    @Nullable
    private final View.OnClickListener rightIconClickListener;
    @NonNull
    public final Guideline rightGuideline;
    @NonNull
    public final NoSwipeViewPager photoPager;
    /**
     * May be null; executeBindings then falls back to null, 0 or false for every value it would
     * have read.
     */
    @Nullable
    private PhotoCarouselViewModel viewModel;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_fake_reviews_banner"}, new int[]{12}, new int[]{R.layout.layout_fake_reviews_banner});
        sViews = new SparseIntArray();
        sViews.put(R.id.leftGuideline, 13);
        sViews.put(R.id.rightGuideline, 14);
    }

    public RestaurantPhotosBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument gives one observable slot; setViewModel registers the model in slot 0.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree once and fills 15 slots from the binding tags, the
        // include and the sViews ids; every cast below depends on those fixed indexes.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViews);
        this.constraintRoot = (ConstraintLayout) bindings[7];
        // The binding tag that mapBindings used to find each view is cleared once the view has
        // been stored.
        this.constraintRoot.setTag(null);
        this.photoImage = (ImageView) bindings[2];
        this.photoImage.setTag(null);
        this.leftGuideline = (Guideline) bindings[13];
        this.headerLayout = (ConstraintLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.bannerInclude = (LayoutFakeReviewCardBinding) bindings[12];
        setContainedBinding(this.bannerInclude);
        this.titleText = (NitroTextView) bindings[11];
        this.titleText.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.backIcon = (IconFont) bindings[8];
        this.backIcon.setTag(null);
        this.pageIndicator = (OverflowPagerIndicator) bindings[10];
        this.pageIndicator.setTag(null);
        this.actionButton = (ZLinkButton) bindings[9];
        this.actionButton.setTag(null);
        this.bottomContainer = (ConstraintLayout) bindings[1];
        this.bottomContainer.setTag(null);
        this.leftIcon = (IconFont) bindings[5];
        this.leftIcon.setTag(null);
        this.rightIcon = (IconFont) bindings[6];
        this.rightIcon.setTag(null);
        this.rightGuideline = (Guideline) bindings[14];
        this.photoPager = (NoSwipeViewPager) bindings[4];
        this.photoPager.setTag(null);
        // Stores this binding as the root view's tag so it can later be looked up from the view.
        setRootTag(root);
        // The numbers 1, 2 and 3 are source ids that _internalCallbackOnClick switches on;
        // executeBindings assigns these listeners to rightIcon (2), actionButton (3) and leftIcon
        // (1).
        this.rightIconClickListener = new OnClickListener(this, 2);
        this.actionClickListener = new OnClickListener(this, 3);
        this.leftIconClickListener = new OnClickListener(this, 1);
        // Schedules the first full pass, which is also the pass that attaches the listeners
        // created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 16384 is in every mask used by executeBindings, so every
            // value is recomputed no matter which bits were already set.
            this.mDirtyFlags = 16384;
        }
        // The included banner is invalidated too, so its views are refreshed when
        // executeBindingsOn runs at the end of the next pass.
        this.bannerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included banner counts as well, even when this binding's own flags
        // are clear.
        if (this.bannerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 823 is accepted; any other id returns false, which tells the caller
            // the variable does not belong to this layout.
            case 823:
                setViewModel((PhotoCarouselViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PhotoCarouselViewModel ViewModel) {
        // Moves observation slot 0 from the previous model to this one, so property changes on the
        // old model no longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is in every mask in executeBindings, so a new model causes every getter to be
            // called again.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bannerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed slot, and it holds the view model.
                return onViewModelChange((PhotoCarouselViewModel) object, fieldId);
            default:
                return false;
        }
    }

    // Each observable field id of the view model marks its own dirty bit.
    private boolean onViewModelChange(PhotoCarouselViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object reported a change, and it sets bit 1 just as a new
        // model does. A single property such as id 473 sets bit 2, which only mask 16391 contains,
        // so only the placeholder image is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 473) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 472) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 681) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 420) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 467) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 686) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 391) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 64) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 465) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 461) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId != 532) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PhotoCarouselViewModel viewModel = this.viewModel;
        Float viewModelBackgroundAlpha = null;
        boolean viewModelIsSlideAheadEnabled = false;
        String viewModelPhotoCountText = null;
        int viewModelPhotosVisibility = 0;
        int viewModelPhotoPosition = 0;
        int viewModelPhotoCount = 0;
        PhotoPagerAdapter viewModelCarouselAdapter = null;
        int viewModelHeaderBackgroundVisibility = 0;
        boolean viewModelIsEmpty = false;
        boolean viewModelPhotoExists = false;
        boolean viewModelIsSmoothScroll = false;
        int viewModelBannerVisibility = 0;
        ViewPager.OnPageChangeListener viewModelGetOnPageChangeListener = null;
        String viewModelPlaceHolderUrl = null;
        String viewModelTitleText = null;
        int viewModelParentHeight = 0;
        int viewModelGetPlaceHolderResId = 0;
        int dividerVisibility = 0;
        int titleTextVisibility = 0;
        float bottomContainerArrowTranslationCount = 0.0f;
        // 32767 covers all fifteen bits from 1 to 16384, so any pending change enters the read
        // phase. Each inner mask is 16384 + 1 plus the bits of the properties that getter depends
        // on.
        if ((32767 & dirtyFlags) != 0) {
            // Mask 16385 has no property bits, so swipeability, parent height and the page change
            // listener are read only for a new model or a full invalidation;
            // createPageChangeListener runs once in each such pass.
            if ((16385 & dirtyFlags) != 0 && viewModel != null) {
                viewModelIsSlideAheadEnabled = viewModel.isSwipeEnabled();
                viewModelParentHeight = viewModel.getParentHeight();
                viewModelGetOnPageChangeListener = viewModel.createPageChangeListener();
            }
            if ((16391 & dirtyFlags) != 0 && viewModel != null) {
                viewModelPlaceHolderUrl = viewModel.getPlaceholderImage();
                viewModelGetPlaceHolderResId = viewModel.getPlaceholderResId();
            }
            // 16897 is 16384 + 512 + 1, so property id 64 drives this value. It comes from
            // getAspectRatio and is used below only as an alpha. With a null model the Float stays
            // null and safeUnbox turns it into 0f, so constraintRoot and titleText get alpha 0.
            if ((16897 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelBackgroundAlpha = viewModel.getAspectRatio();
                } else {
                    viewModelBackgroundAlpha = null;
                }
                bottomContainerArrowTranslationCount = safeUnbox(viewModelBackgroundAlpha);
            }
            // canSwipe decides the pager's visibility: true gives 0 (VISIBLE), while false or a
            // null model gives 4 (INVISIBLE), which hides the pager but keeps its space in the
            // layout.
            if ((16401 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelPhotoExists = viewModel.canSwipe();
                }
                if ((16401 & dirtyFlags) != 0) {
                    if (viewModelPhotoExists) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                if (viewModelPhotoExists) {
                    viewModelPhotosVisibility = 0;
                } else {
                    viewModelPhotosVisibility = 4;
                }
            }
            if ((20481 & dirtyFlags) != 0 && viewModel != null) {
                viewModelPhotoCountText = viewModel.getPhotoCountText();
            }
            if ((16545 & dirtyFlags) != 0 && viewModel != null) {
                viewModelPhotoPosition = viewModel.getCurrentPage();
                viewModelIsSmoothScroll = viewModel.isNavigating();
            }
            if ((16641 & dirtyFlags) != 0 && viewModel != null) {
                viewModelPhotoCount = viewModel.getPageIndex();
            }
            // getPhotoVisibility is boxed, so a null model or a null result unboxes to 0, and
            // backIcon, pageIndicator and actionButton all end up VISIBLE.
            if ((18433 & dirtyFlags) != 0) {
                viewModelBannerVisibility = safeUnbox(viewModel != null ? viewModel.getPhotoVisibility() : null);
            }
            if ((17409 & dirtyFlags) != 0) {
                // The same unboxing rule applies here: a null from getNameVisibility, or a null
                // model, leaves constraintRoot visible.
                viewModelHeaderBackgroundVisibility = safeUnbox(viewModel != null ? viewModel.getNameVisibility() : null);
            }
            // Title visibility follows from the text: null or empty (as with a null model) gives 8
            // (GONE), so the title takes no space, and any other text gives 0.
            if ((24577 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getName();
                }
                viewModelIsEmpty = TextUtils.isEmpty(viewModelTitleText);
                if ((24577 & dirtyFlags) != 0) {
                    if (viewModelIsEmpty) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                if (viewModelIsEmpty) {
                    titleTextVisibility = 8;
                } else {
                    titleTextVisibility = 0;
                }
            }
            // getNavVisibility is passed straight to the divider's visibility; mask 16393 ties it
            // to property id 181.
            if ((16393 & dirtyFlags) != 0 && viewModel != null) {
                dividerVisibility = viewModel.getNavVisibility();
            }
            if ((16449 & dirtyFlags) != 0 && viewModel != null) {
                viewModelCarouselAdapter = viewModel.getPhotoAdapter();
            }
        }
        if ((16897 & dirtyFlags) != 0) {
            // View.setAlpha exists only from API 11, so older builds skip these two calls.
            // bannerInclude.setAlpha is a setter on a binding, not a View call, and runs on every
            // build.
            if (getBuildSdkInt() >= 11) {
                this.constraintRoot.setAlpha(bottomContainerArrowTranslationCount);
                this.titleText.setAlpha(bottomContainerArrowTranslationCount);
            }
            this.bannerInclude.setAlpha(viewModelBackgroundAlpha);
        }
        if ((17409 & dirtyFlags) != 0) {
            this.constraintRoot.setVisibility(viewModelHeaderBackgroundVisibility);
        }
        if ((16391 & dirtyFlags) != 0) {
            ViewBindingAdapters.bindImageNoCallback(this.photoImage, viewModelPlaceHolderUrl, viewModelGetPlaceHolderResId);
        }
        if ((16385 & dirtyFlags) != 0) {
            // Each new model is also handed to the banner, so both bindings read from the same
            // object.
            this.bannerInclude.setViewModel(viewModel);
            ViewBindingAdapters.bindLayoutHeight(this.bottomContainer, viewModelParentHeight);
            this.photoPager.setSwipeable(viewModelIsSlideAheadEnabled);
            this.photoPager.setOnPageChangeListener(viewModelGetOnPageChangeListener);
        }
        if ((24577 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((16393 & dirtyFlags) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
        if ((18433 & dirtyFlags) != 0) {
            this.backIcon.setVisibility(viewModelBannerVisibility);
            this.pageIndicator.setVisibility(viewModelBannerVisibility);
            this.actionButton.setVisibility(viewModelBannerVisibility);
        }
        // Only bit 16384 reaches this block, so the indicator is attached and the three click
        // listeners are set once per invalidateAll, not on every property change.
        if ((16384 & dirtyFlags) != 0) {
            OverflowPagerIndicator.attachToPager(this.pageIndicator, this.photoPager);
            this.actionButton.setOnClickListener(this.actionClickListener);
            this.leftIcon.setOnClickListener(this.leftIconClickListener);
            this.rightIcon.setOnClickListener(this.rightIconClickListener);
        }
        if ((20481 & dirtyFlags) != 0) {
            // Property id 461 (mask 20481) updates the button's link text; with a null model the
            // text passed is null.
            ZLinkButton.bindLink(this.actionButton, viewModelPhotoCountText, 0, 0);
        }
        if ((16641 & dirtyFlags) != 0) {
            // getPageIndex is cast to float and applied as icon spacing to both leftIcon and
            // rightIcon.
            RestaurantSnippetModel.setIconSpacing(this.leftIcon, (float) viewModelPhotoCount);
            RestaurantSnippetModel.setIconSpacing(this.rightIcon, (float) viewModelPhotoCount);
        }
        if ((16401 & dirtyFlags) != 0) {
            this.photoPager.setVisibility(viewModelPhotosVisibility);
        }
        if ((16449 & dirtyFlags) != 0) {
            // The adapter is set before the offset below, so when both change in the same pass,
            // the position is applied with the new adapter already in place.
            this.photoPager.setAdapter(viewModelCarouselAdapter);
        }
        if ((16545 & dirtyFlags) != 0) {
            // getCurrentPage and isNavigating (mask 16545, property ids 420 and 686) choose the
            // page and whether the move is smooth; a null model gives page 0 with no smooth
            // scroll.
            ViewBindingAdapters.bindViewPagerOffset(this.photoPager, viewModelPhotoPosition, viewModelIsSmoothScroll);
        }
        // Runs the included banner's pending bindings at the end of this pass, after it has
        // received the model and alpha set above.
        executeBindingsOn(this.bannerInclude);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PhotoCarouselViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                boolean viewModelNull = viewModel != null;
                if (viewModelNull) {
                    viewModel.scrollPrevious();
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                boolean viewModelNull2 = viewModel != null;
                if (viewModelNull2) {
                    viewModel.scrollNext();
                    return;
                }
                return;
            case 3:
                viewModel = this.viewModel;
                boolean viewModelNull3 = viewModel != null;
                if (viewModelNull3) {
                    viewModel.onPhotoSectionClick();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
