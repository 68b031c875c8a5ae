/*
 * Binds the restaurant page layout to a RestaurantPageViewModel and passes that model's photo
 * loader to an included photos binding. Observable changes reach onFieldChange, which sets bits in
 * dirtyFlags under the object lock and returns true so a rebind is scheduled. setViewModel and
 * invalidateAll set bits directly. executeBindings takes and clears the bits, reads from the view
 * model only the values whose bits are set, and pushes them to the views. It ends by running the
 * included binding. The view model, its photo loader and its header snippet are observed in local
 * slots 1, 2 and 3, and slot 0 changes are treated as coming from the included photos binding.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.R;

public class RestaurantFragmentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table size matches the 17 binding slots given to mapBindings. Slots 0–11 are tagged
        // views, slot 12 is the include, and slots 13–16 are views found only by id. The include
        // below sits under slot 6, the content frame, and its binding lands in slot 12.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(6, new String[] {"restaurant_photos_container"}, new int[] {12}, new int[] {R.layout.restaurant_photos_container});
        // Views that have an id but no binding expression get slots after the include, so they are
        // looked up by id and not by a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 13);
        sViewsWithIds.put(R.id.restaurantAppBarLayout, 14);
        sViewsWithIds.put(R.id.toolbar_arrow_back, 15);
        sViewsWithIds.put(R.id.toolbar_share_icon, 16);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatImageView backImage;
    /**
     * Receives the view model's photo loader in executeBindings, and its own pending work is
     * carried out by executeBindingsOn at the end of every pass of this binding.
     */
    @Nullable
    public final com.zomato.restaurantkit.databinding.RestaurantPhotosBinding restaurantPhotos;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.view.View shareOverlay;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final com.zomato.ui.android.EmptyStates.NoContentView noContentView;
    @NonNull
    private final com.zomato.ui.android.shimmer.ShimmerView loadingShimmer;
    @NonNull
    private final android.support.constraint.ConstraintLayout loadingLayout;
    @NonNull
    private final android.view.View scrimView;
    @NonNull
    private final com.zomato.ui.android.shimmer.ShimmerView contentShimmer;
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final com.library.zomato.ordering.video.toro.widget.Container recyclerContainer;
    @NonNull
    public final com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet restaurantSnippet;
    @NonNull
    public final com.zomato.ui.android.IconFonts.IconFont backIcon;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final com.zomato.ui.android.IconFonts.IconFont shareIcon;
    // variables
    @Nullable
    private com.application.zomato.newRestaurant.viewmodel.RestaurantPageViewModel viewModel;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x1000,
     * the bit present in every read and apply mask in executeBindings, so the first pass binds
     * every view.
     */
    private long dirtyFlags = -1L;
    public RestaurantFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observed local slots, matching cases 0–3 in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.backImage = (android.support.v7.widget.AppCompatImageView) bindings[4];
        // setTag(null) removes the binding tag that mapBindings used to find each view. The views
        // at slots 13–16 were found by id and are left untouched.
        this.backImage.setTag(null);
        this.restaurantPhotos = (com.zomato.restaurantkit.databinding.RestaurantPhotosBinding) bindings[12];
        setContainedBinding(this.restaurantPhotos);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[13];
        this.shareOverlay = (android.view.View) bindings[1];
        this.shareOverlay.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[6];
        this.contentFrame.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noContentView = (com.zomato.ui.android.EmptyStates.NoContentView) bindings[11];
        this.noContentView.setTag(null);
        this.loadingShimmer = (com.zomato.ui.android.shimmer.ShimmerView) bindings[2];
        this.loadingShimmer.setTag(null);
        this.loadingLayout = (android.support.constraint.ConstraintLayout) bindings[3];
        this.loadingLayout.setTag(null);
        this.scrimView = (android.view.View) bindings[7];
        this.scrimView.setTag(null);
        this.contentShimmer = (com.zomato.ui.android.shimmer.ShimmerView) bindings[9];
        this.contentShimmer.setTag(null);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[14];
        this.recyclerContainer = (com.library.zomato.ordering.video.toro.widget.Container) bindings[10];
        this.recyclerContainer.setTag(null);
        this.restaurantSnippet = (com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet) bindings[5];
        this.restaurantSnippet.setTag(null);
        this.backIcon = (com.zomato.ui.android.IconFonts.IconFont) bindings[15];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[8];
        this.toolbar.setTag(null);
        this.shareIcon = (com.zomato.ui.android.IconFonts.IconFont) bindings[16];
        setRootTag(root);
        // Schedules the first bind with everything marked stale. Until that pass runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-refresh bit, and every mask tested in executeBindings
                // includes it, so the next pass reads every value and sets every view. Assigning
                // rather than OR-ing drops narrower pending bits, which this bit already covers.
                dirtyFlags = 0x1000L;
        }
        // The included binding keeps its own dirty bits, so it is invalidated separately. It is
        // run at the end of this binding's executeBindings.
        restaurantPhotos.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because this binding runs it during
        // its own pass.
        if (restaurantPhotos.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 823 is the only variable id this binding accepts. Any other id leaves the view model as
        // it was and returns false.
        if (823 == variableId) {
            setViewModel((com.application.zomato.newRestaurant.viewmodel.RestaurantPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.application.zomato.newRestaurant.viewmodel.RestaurantPageViewModel viewModel) {
        // Moves the change listener in local slot 1 from the previous view model to this one, so
        // later property changes arrive in onFieldChange. With a null view model, every read in
        // executeBindings falls back to its default.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is part of every read mask. Replacing the view model therefore refreshes
            // every bound value, including the click listener, which has no bit of its own.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included photos binding follows the same lifecycle as this
        // one.
        this.restaurantPhotos.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRestaurantPhotos((com.zomato.restaurantkit.databinding.RestaurantPhotosBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.application.zomato.newRestaurant.viewmodel.RestaurantPageViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelMenuData((com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoCarouselViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelSnippetData((com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRestaurantPhotos(com.zomato.restaurantkit.databinding.RestaurantPhotosBinding RestaurantPhotos, int fieldId) {
        // Field id 0 stands for all properties. It sets 0x1, which lies outside the 0x1ffe range
        // tested in executeBindings, so such a change skips every view model read and only the
        // trailing executeBindingsOn call does work for it.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field to data mapping: 285 banner height, 688 header snippet, 77 subtitle, 700 selected tab,
     * 468 photo loader, 275 scale, 76 toolbar colour, 534 loading, 199 show header, 392 page index.
     * Unknown ids return false.
     */
    private boolean onChangeViewModel(com.application.zomato.newRestaurant.viewmodel.RestaurantPageViewModel ViewModel, int fieldId) {
        // Field 0 sets 0x2, the same bit as replacing the view model, so every value is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 688) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 700) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 468) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 275) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 534) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 392) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMenuData(com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoCarouselViewModel ViewModelMenuData, int fieldId) {
        // Sets 0x4, the same bit as view model id 468. Either source re-reads the loader and hands
        // it to the included binding.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSnippetData(com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel ViewModelSnippetData, int fieldId) {
        // Sets 0x8, the bit of view model id 688. A change inside the snippet therefore re-runs
        // the header snippet block and its visibility choice.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. Changes that arrive while views are being
        // set then mark fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value starts at its default (0, 0f, false or null). Each apply block below uses
        // the same mask as its read block, so a default reaches a view only when the view model is
        // null.
        float viewModelScale = 0f;
        com.application.zomato.newRestaurant.viewmodel.RestaurantPageViewModel viewModel = this.viewModel;
        com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoCarouselViewModel viewModelPhotoLoader = null;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        String viewModelSubtitle = null;
        com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel viewModelHeaderSnippet = null;
        int viewModelSubtitleEmptyViewGONEViewVISIBLE = 0;
        int viewModelBannerHeight = 0;
        int viewModelSelectedTabInt = 0;
        boolean viewModelShowHeader = false;
        int viewModelPageIndex = 0;
        int viewModelHeaderSnippetNullViewVISIBLEViewGONE = 0;
        int viewModelHeaderSnippetNullViewGONEViewVISIBLE = 0;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelToolbarType = 0;

        // 0x1ffe covers bits 0x2 through 0x1000. When only 0x1 is set, nothing is read from the
        // view model and only the included binding is run.
        if ((dirtyFlags & 0x1ffeL) != 0) {


            // safeUnbox turns a null selected tab, or a missing view model, into 0.
            if ((dirtyFlags & 0x1042L) != 0) {

                    // read Int.value(viewModel.selectedTab)
                    viewModelSelectedTabInt = android.databinding.ViewDataBinding.safeUnbox((viewModel != null) ? viewModel.getSelectedTab() : null);
            }
            if ((dirtyFlags & 0x1082L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scale
                        viewModelScale = viewModel.getScale();
                    }
            }
            // When loading is true, recyclerContainer becomes VISIBLE and contentShimmer GONE;
            // when false, the reverse. With no view model, loading counts as false.
            if ((dirtyFlags & 0x1202L) != 0) {

                    boolean viewModelLoading = false;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.isLoading();
                    }
                if((dirtyFlags & 0x1202L) != 0) {
                    if(viewModelLoading) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.loading ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.loading ? View.GONE : View.VISIBLE
                    viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The click listener has no property bit of its own. It is re-read only when the view
            // model is replaced, reports field id 0, or everything is invalidated.
            if ((dirtyFlags & 0x1002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onClickListener
                        viewModelOnClickListener = viewModel.getOnClickListener();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageIndex
                        viewModelPageIndex = viewModel.getPageIndex();
                    }
            }
            if ((dirtyFlags & 0x1012L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bannerHeight
                        viewModelBannerHeight = viewModel.getBannerHeight();
                    }
            }
            // The int from getRating, or 0 when it is null or there is no view model, is handed to
            // bindBackgroundColor for the toolbar below.
            if ((dirtyFlags & 0x1102L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rating (the brand colour)
                        viewModelToolbarType = safeUnbox(viewModel.getRating());
                    }
            }
            if ((dirtyFlags & 0x1402L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showHeader
                    viewModelShowHeader = viewModel.isShowHeader();
                }
            }
            // Example: a null or empty subtitle makes TextUtils.isEmpty true, so backImage is set
            // GONE. A non-empty subtitle leaves it VISIBLE. Either way the subtitle is passed to
            // bindImage.
            if ((dirtyFlags & 0x1022L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }


                    // read TextUtils.isEmpty(viewModel.subtitle)
                    boolean viewModelSubtitleEmpty = android.text.TextUtils.isEmpty(viewModelSubtitle);
                if((dirtyFlags & 0x1022L) != 0) {
                    if(viewModelSubtitleEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.subtitle) ? View.GONE : View.VISIBLE
                    viewModelSubtitleEmptyViewGONEViewVISIBLE = ((viewModelSubtitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Re-registering slot 2 moves the listener to whichever loader is current, or to none
            // when it is null. Changes inside a replaced loader then stop marking 0x4.
            if ((dirtyFlags & 0x1006L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.menuData
                        viewModelPhotoLoader = viewModel.getPhotoLoader();
                    }
                    updateRegistration(2, viewModelPhotoLoader);
            }
            // A null header snippet, which includes the case of no view model, shows
            // loadingShimmer and hides loadingLayout. A non-null snippet does the reverse. In both
            // cases the snippet is passed to restaurantSnippet, and slot 3 is re-registered for
            // the same reason as slot 2.
            if ((dirtyFlags & 0x100aL) != 0) {

                    // read viewModel.snippetData
                    viewModelHeaderSnippet = (viewModel != null) ? viewModel.getHeaderSnippet() : null;
                    updateRegistration(3, viewModelHeaderSnippet);
                    // read viewModel.snippetData == null
                    boolean viewModelHeaderSnippetNull = viewModelHeaderSnippet == null;
                if((dirtyFlags & 0x100aL) != 0) {
                    if(viewModelHeaderSnippetNull) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.snippetData == null ? View.GONE : View.VISIBLE
                    viewModelHeaderSnippetNullViewGONEViewVISIBLE = ((viewModelHeaderSnippetNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.snippetData == null ? View.VISIBLE : View.GONE
                    viewModelHeaderSnippetNullViewVISIBLEViewGONE = ((viewModelHeaderSnippetNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1022L) != 0) {

            this.backImage.setVisibility(viewModelSubtitleEmptyViewGONEViewVISIBLE);
            com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.bindImage(this.backImage, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x1042L) != 0) {

            // Only the selected tab number varies here. The radius, grey colour and padding are
            // read from resources each time this block runs.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindViewBorder(this.backImage, this.backImage.getResources().getDimension(R.dimen.corner_radius), viewModelSelectedTabInt, getColorFromResource(this.backImage, R.color.sushi_color_grey), this.backImage.getResources().getDimension(R.dimen.nitro_vertical_padding_2));
        }
        if ((dirtyFlags & 0x1006L) != 0) {

            // The included binding records the new loader, and its bind is carried out by
            // executeBindingsOn at the end of this method.
            this.restaurantPhotos.setViewModel(viewModelPhotoLoader);
        }
        if ((dirtyFlags & 0x1012L) != 0) {

            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindLayoutHeight(this.shareOverlay, viewModelBannerHeight);
        }
        // noContentView takes three separately tracked inputs: showHeader (0x400), pageIndex
        // (0x800) and the click listener, which is refreshed only through 0x2 or 0x1000.
        if ((dirtyFlags & 0x1402L) != 0) {

            com.zomato.ui.android.EmptyStates.NoContentView.setContentVisible(this.noContentView, (viewModelShowHeader));
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.noContentView.setNoContentViewType(viewModelPageIndex);
        }
        if ((dirtyFlags & 0x1002L) != 0) {

            this.noContentView.setOnRefreshListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x100aL) != 0) {

            this.loadingShimmer.setVisibility(viewModelHeaderSnippetNullViewVISIBLEViewGONE);
            this.loadingLayout.setVisibility(viewModelHeaderSnippetNullViewGONEViewVISIBLE);
            this.restaurantSnippet.setSnippetData(viewModelHeaderSnippet);
        }
        if ((dirtyFlags & 0x1082L) != 0) {

            // View.setAlpha exists only from API 11, so on older builds the scale is not applied
            // to the scrim.
            if(getBuildSdkInt() >= 11) {
                this.scrimView.setAlpha(viewModelScale);
            }
        }
        if ((dirtyFlags & 0x1202L) != 0) {

            this.contentShimmer.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
            this.recyclerContainer.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1102L) != 0) {

            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindBackgroundColor(this.toolbar, viewModelToolbarType);
        }
        // Sits outside every mask, so the included binding flushes its own pending work on every
        // pass, including one triggered only by bit 0x1.
        executeBindingsOn(restaurantPhotos);
    }

    @NonNull
    public static RestaurantFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RestaurantFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding class tied to fragment_restaurant, which is what
        // makes this cast hold.
        return (RestaurantFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_restaurant, root, attachToRoot, bindingComponent);
    }
}
