/*
 * Binds the ordering menu screen to two variables, a FakeViewModel and an OrderMenuVideo, and
 * forwards both to two included child bindings instead of setting any view of its own. The
 * constructor maps 27 views and includes in one pass, exposes most of them as public fields for
 * the screen's code, and attaches the two includes as contained bindings. Changes on the two
 * models and on the video include become bits in mDirtyFlags. executeBindings then gives the fake
 * model and its bottom bar alpha to the banner include and the video model to the video include,
 * and flushes both includes on every pass. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each cover both includes as well as this binding.
 */
package com.library.zomato.ordering.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.MenuButton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.FakeViewModel;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuVideo;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.Tags.Tag;
import com.zomato.ui.android.animations.RevealLinearLayout;
import com.zomato.ui.android.binding.LayoutFakeReviewCardBinding;
import com.zomato.ui.android.fab.MenuFab;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText;
import com.zomato.ui.android.sticky.StickyHeadContainer;

public class ActivityOrderMenuBinding extends ViewDataBinding
{
    /**
     * Describes two includes inside the view at index 1: the video menu layout is placed at index
     * 5 of the mapped array and the reviews banner at index 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by their id rather than by a binding tag, at indices 3, 4 and 7 to 26 of the
     * mapped array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MenuButton btMenu;
    @NonNull
    public final RevealLinearLayout containerSearch;
    @NonNull
    public final FrameLayout dummyContainer;
    @NonNull
    public final View dummyRevealStatusBar;
    /**
     * Bits of pending work: 0x1 means the fake model was replaced or all its properties changed,
     * 0x8 means its property 64 changed, 0x2 means the video model was replaced or wholly changed,
     * 0x4 means the video include changed, and 0x10 means full invalidation.
     */
    private long mDirtyFlags;
    @Nullable
    private FakeViewModel mFakeModel;
    @Nullable
    private OrderMenuVideo mViewModel;
    /**
     * Child binding of the include at index 6; it receives the fake model and the alpha value.
     */
    @Nullable
    private final LayoutFakeReviewCardBinding mboundView0;
    @NonNull
    public final ImageView imageviewMenuPageHeaderDefault;
    @NonNull
    public final IconFont leftIcon;
    @NonNull
    public final FrameLayout leftIconContainer;
    @NonNull
    public final FrameLayout mainLayout;
    @NonNull
    public final MenuFab menuFab;
    @NonNull
    public final View overlayOverImage;
    @Nullable
    public final View overlayViewholder;
    @NonNull
    public final LinearLayout revealChild;
    @NonNull
    public final RecyclerView rvMenuSearch;
    @NonNull
    public final RecyclerView rvOrderMenu;
    @NonNull
    public final FrameLayout searchSeparator;
    @NonNull
    public final SecondarySearchEditText searchViewMenu;
    @NonNull
    public final StickyHeadContainer stickyContainer;
    @Nullable
    public final View stickyHeader;
    @NonNull
    public final Toolbar toolbarOrderMenu;
    @NonNull
    public final ZProgressView transitionLoader;
    @NonNull
    public final NitroTextView tvOverImage;
    @Nullable
    public final LayoutVideoMenuBinding videoLayout;
    @NonNull
    public final View viewToolbarDummy;
    @NonNull
    public final View viewToolbarGradientStatusBar;
    @NonNull
    public final FrameLayout viewpagerContainer;
    @NonNull
    public final Tag zomatoExclusiveTag;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(27)).setIncludes(1, new String[] { "layout_video_menu", "layout_fake_reviews_banner" }, new int[] { 5, 6 }, new int[] { R.layout.layout_video_menu, R.layout.layout_fake_reviews_banner });
        (sViewsWithIds = new SparseIntArray()).put(com.application.zomato.R.id.sticky_header, 3);
        ActivityOrderMenuBinding.sViewsWithIds.put(com.application.zomato.R.id.overlay_viewholder, 4);
        ActivityOrderMenuBinding.sViewsWithIds.put(com.application.zomato.R.id.imageview_menu_page_header_default, 7);
        ActivityOrderMenuBinding.sViewsWithIds.put(com.application.zomato.R.id.overlay_over_image, 8);
        ActivityOrderMenuBinding.sViewsWithIds.put(com.application.zomato.R.id.tv_over_image, 9);
        ActivityOrderMenuBinding.sViewsWithIds.put(R.id.zomato_exclusive_tag, 10);
        ActivityOrderMenuBinding.sViewsWithIds.put(com.application.zomato.R.id.view_toolbar_gradient_status_bar, 11);
        ActivityOrderMenuBinding.sViewsWithIds.put(com.application.zomato.R.id.dummy_container, 12);
        ActivityOrderMenuBinding.sViewsWithIds.put(com.application.zomato.R.id.view_toolbar_dummy, 13);
        ActivityOrderMenuBinding.sViewsWithIds.put(com.application.zomato.R.id.toolbar_order_menu, 14);
        ActivityOrderMenuBinding.sViewsWithIds.put(com.application.zomato.R.id.rv_order_menu, 15);
        ActivityOrderMenuBinding.sViewsWithIds.put(com.application.zomato.R.id.transition_loader, 16);
        ActivityOrderMenuBinding.sViewsWithIds.put(com.application.zomato.R.id.bt_menu, 17);
        ActivityOrderMenuBinding.sViewsWithIds.put(com.application.zomato.R.id.menu_fab, 18);
        ActivityOrderMenuBinding.sViewsWithIds.put(com.application.zomato.R.id.container_search, 19);
        ActivityOrderMenuBinding.sViewsWithIds.put(com.application.zomato.R.id.reveal_child, 20);
        ActivityOrderMenuBinding.sViewsWithIds.put(com.application.zomato.R.id.dummy_reveal_status_bar, 21);
        ActivityOrderMenuBinding.sViewsWithIds.put(com.application.zomato.R.id.left_icon_container, 22);
        ActivityOrderMenuBinding.sViewsWithIds.put(com.application.zomato.R.id.left_icon, 23);
        ActivityOrderMenuBinding.sViewsWithIds.put(com.application.zomato.R.id.search_view_menu, 24);
        ActivityOrderMenuBinding.sViewsWithIds.put(com.application.zomato.R.id.search_separator, 25);
        ActivityOrderMenuBinding.sViewsWithIds.put(com.application.zomato.R.id.rv_menu_search, 26);
    }

    public ActivityOrderMenuBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // Three observable slots: 0 holds the fake model, 1 the video model, and 2 the video
        // include.
        super(bindingComponent, view, 3);
        this.mDirtyFlags = -1L;
        // The 27 entries cover the root at 0, the tagged containers at 1 and 2, the includes at 5
        // and 6, and the views mapped by id.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 27, ActivityOrderMenuBinding.sIncludes, ActivityOrderMenuBinding.sViewsWithIds);
        this.btMenu = (MenuButton)mapBindings[17];
        this.containerSearch = (RevealLinearLayout)mapBindings[19];
        this.dummyContainer = (FrameLayout)mapBindings[12];
        this.dummyRevealStatusBar = (View)mapBindings[21];
        this.imageviewMenuPageHeaderDefault = (ImageView)mapBindings[7];
        this.leftIcon = (IconFont)mapBindings[23];
        this.leftIconContainer = (FrameLayout)mapBindings[22];
        this.mainLayout = (FrameLayout)mapBindings[0];
        this.mainLayout.setTag(null);
        this.mboundView0 = (LayoutFakeReviewCardBinding)mapBindings[6];
        // Attaches the include as a contained binding, so its rebind requests are routed through
        // this binding.
        this.setContainedBinding(this.mboundView0);
        this.menuFab = (MenuFab)mapBindings[18];
        this.overlayOverImage = (View)mapBindings[8];
        this.overlayViewholder = (View)mapBindings[4];
        this.revealChild = (LinearLayout)mapBindings[20];
        this.rvMenuSearch = (RecyclerView)mapBindings[26];
        this.rvOrderMenu = (RecyclerView)mapBindings[15];
        this.searchSeparator = (FrameLayout)mapBindings[25];
        this.searchViewMenu = (SecondarySearchEditText)mapBindings[24];
        // Index 2 is found by binding tag, so its tag is cleared; the sticky header inside it at
        // index 3 is found by id and is not cleared.
        this.stickyContainer = (StickyHeadContainer)mapBindings[2];
        this.stickyContainer.setTag(null);
        this.stickyHeader = (View)mapBindings[3];
        this.toolbarOrderMenu = (Toolbar)mapBindings[14];
        this.transitionLoader = (ZProgressView)mapBindings[16];
        this.tvOverImage = (NitroTextView)mapBindings[9];
        this.videoLayout = (LayoutVideoMenuBinding)mapBindings[5];
        this.setContainedBinding(this.videoLayout);
        this.viewToolbarDummy = (View)mapBindings[13];
        this.viewToolbarGradientStatusBar = (View)mapBindings[11];
        this.viewpagerContainer = (FrameLayout)mapBindings[1];
        this.viewpagerContainer.setTag(null);
        this.zomatoExclusiveTag = (Tag)mapBindings[10];
        this.setRootTag(view);
        // Sets bit 0x10 and invalidates both includes, so the first pass forwards every value and
        // every child view is set.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot numbers match the observer registrations: 0 comes from setFakeModel, 1 from
        // setViewModel, and 2 carries the video include.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeFakeModel((FakeViewModel)o, n2);
            }
            case 1: {
                return this.onChangeViewModel((OrderMenuVideo)o, n2);
            }
            case 2: {
                return this.onChangeVideoLayout((LayoutVideoMenuBinding)o, n2);
            }
        }
    }

    /**
     * Id 0 means all properties may have changed and shares bit 0x1 with replacing the model. Id
     * 64 sets 0x8, which only the alpha mask 0x19 reads. Other ids return false, so no rebind is
     * requested.
     */
    private boolean onChangeFakeModel(final FakeViewModel fakeModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 64) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 0 marks this binding dirty; any other property id of the video model returns false
     * here.
     */
    private boolean onChangeViewModel(final OrderMenuVideo video, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 0 from the video include marks this binding dirty; other ids return false.
     */
    private boolean onChangeVideoLayout(final LayoutVideoMenuBinding binding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        // Invalidating the includes as well makes their next pass rebind all their own views, not
        // just the values this binding forwards.
        this.videoLayout.invalidateAll();
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // This binding's own bits are checked first under the lock; the includes are then asked
        // outside it, so a pending change in either child also counts.
        if (this.videoLayout.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        switch (n) {
            case 211:
                this.setFakeModel((FakeViewModel)o);
                return true;
            case 819:
                this.setViewModel((OrderMenuVideo)o);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final FakeViewModel mFakeModel = this.mFakeModel;
        final OrderMenuVideo mViewModel = this.mViewModel;
        Float bottomBarAlpha = null;
        // 0x19 combines the fake-model bit 0x1, its property bit 0x8 and the full bit 0x10. For
        // example, flags 0x8 from property 64 cause the alpha to be re-read but fail the 0x11
        // test, so the model object is not sent to the include again.
        final long n = mDirtyFlags & 0x19L;
        if (n != 0L && mFakeModel != null) {
            bottomBarAlpha = mFakeModel.getBottomBarAlpha();
        }
        if (n != 0L) {
            // With no fake model, the include receives a null alpha.
            this.mboundView0.setAlpha(bottomBarAlpha);
        }
        if ((mDirtyFlags & 0x11L) != 0x0L) {
            this.mboundView0.setViewModel(mFakeModel);
        }
        if ((mDirtyFlags & 0x12L) != 0x0L) {
            // Bit 0x2 comes from setViewModel or a whole-object change, and bit 0x10 from
            // invalidateAll.
            this.videoLayout.setViewModel(mViewModel);
        }
        // Both includes are flushed on every pass, so changes queued inside them, including the
        // values just set, are applied in this same pass.
        ViewDataBinding.executeBindingsOn(this.videoLayout);
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @Nullable
    public FakeViewModel getFakeModel() {
        return this.mFakeModel;
    }

    @Nullable
    public OrderMenuVideo getViewModel() {
        return this.mViewModel;
    }

    @NonNull
    public static ActivityOrderMenuBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderMenuBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(layoutInflater.inflate(com.application.zomato.R.layout.activity_order_menu, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderMenuBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderMenuBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityOrderMenuBinding)DataBindingUtil.inflate(layoutInflater, com.application.zomato.R.layout.activity_order_menu, viewGroup, b, bindingComponent);
    }

    @NonNull
    public static ActivityOrderMenuBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderMenuBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; a null or different tag throws.
        if ("layout/activity_order_menu_0".equals(view.getTag())) {
            return new ActivityOrderMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so both includes observe with the same lifecycle owner as this binding.
        this.videoLayout.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    public void setFakeModel(@Nullable final FakeViewModel mFakeModel) {
        // Moves the slot 0 observer from the previous fake model to this one before storing it.
        this.updateRegistration(0, mFakeModel);
        this.mFakeModel = mFakeModel;
        synchronized (this) {
            // Bit 0x1 is part of both the alpha mask 0x19 and the model mask 0x11, so the next
            // pass re-sends both to the banner include.
            this.mDirtyFlags |= 0x1L;
        }
        // 211 is the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(211);
        super.requestRebind();
    }

    public void setViewModel(@Nullable final OrderMenuVideo mViewModel) {
        // Moves the slot 1 observer to the new video model; bit 0x2 then makes the next pass hand
        // it to the video include.
        this.updateRegistration(1, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(819);
        super.requestRebind();
    }
}
