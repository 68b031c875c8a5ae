/*
 * Binds the order menu screen's views once from the inflated root: toolbar, menu list, menu
 * button, search overlay, sticky category header, header image area, floating menu button and
 * overlays. It also sizes the default header image and its overlay to the full screen width at a
 * 9/16 height ratio, and sets the transition loader's top margin from that height. These sizes are
 * fixed at construction and do not follow later width changes.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.MenuButton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.MenuCategoryHeaderRvVH;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.MenuStickyHeaderViewHolder;
import com.zomato.ui.android.EmptyStates.NoContentHolder;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.animations.RevealLinearLayout;
import com.zomato.ui.android.fab.MenuFab;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText;
import com.zomato.ui.android.sticky.StickyHeadContainer;

public class OrderMenuViewHolder {

    public View mainLayout;
    public RecyclerView recyclerView;
    public MenuButton menuButton;
    public Toolbar toolbar;

    public RevealLinearLayout searchLayout;

    // Search flow
    public View backIconForSearch;
    public SecondarySearchEditText secondarySearchEditText;
    public RecyclerView searchRv;
    public View root;
    View dummyView;
    View gradientView;
    View dummyRevealStatusBar;
    FrameLayout dummyLayout;
    View searchSeparator;

    StickyHeadContainer stickyHeadContainer;
    MenuStickyHeaderViewHolder stickyMenuHeaderVH;

    public View revealChildLayout;
    View imageOverLay;
    int imageViewHeight;
    NitroTextView overImageText;
    /**
     * Height-to-width ratio of the header image. A 1080 px wide screen, for example, gives
     * (int)(1080 × 0.5625) = 607 px.
     */
    public static final double RESTAURANT_IMAGE_ASPECT_RATIO = 0.5625;
    View viewPagerContainer;

    ImageView defaultHeaderImage;

    public NoContentHolder overlayViewHolder;

    MenuFab menuFab;
    View transitionLoader;
    NitroZSeparator stickyHeaderSeparator;
    private MenuCategoryHeaderRvVH.MenuCategoryHeaderInterface listener;

    /**
     * Each lookup expects its id under view. stickyHeadContainer, transitionLoader,
     * defaultHeaderImage and imageOverLay are dereferenced within this constructor, so a missing
     * id among them throws here.
     */
    public OrderMenuViewHolder(View view, MenuCategoryHeaderRvVH.MenuCategoryHeaderInterface listener) {
        this.root = view;
        this.listener = listener;
        revealChildLayout = view.findViewById(R.id.reveal_child);
        mainLayout = root.findViewById(R.id.main_layout);
        overlayViewHolder = new NoContentHolder(root.findViewById(R.id.overlay_viewholder));
        recyclerView  = (RecyclerView) root.findViewById(R.id.rv_order_menu);
        menuButton = (MenuButton) root.findViewById(R.id.bt_menu);
        toolbar = (Toolbar) root.findViewById(R.id.toolbar_order_menu);

        // SEARCH
        searchLayout = (RevealLinearLayout) root.findViewById(R.id.container_search);
        backIconForSearch = root.findViewById(R.id.left_icon_container);

        secondarySearchEditText = (SecondarySearchEditText) root.findViewById(R.id.search_view_menu);
        searchRv = (RecyclerView) root.findViewById(R.id.rv_menu_search);
        dummyView = view.findViewById(R.id.view_toolbar_dummy);
        gradientView = view.findViewById(R.id.view_toolbar_gradient_status_bar);
        dummyRevealStatusBar = view.findViewById(R.id.dummy_reveal_status_bar);
        dummyLayout = (FrameLayout) view.findViewById(R.id.dummy_container);
        searchSeparator = view.findViewById(R.id.search_separator);


        stickyHeadContainer = (StickyHeadContainer)view.findViewById(R.id.sticky_container);
        stickyMenuHeaderVH = new MenuStickyHeaderViewHolder(view.findViewById(R.id.sticky_header));

        imageOverLay = view.findViewById(R.id.overlay_over_image);
        overImageText = (NitroTextView) view.findViewById(R.id.tv_over_image);
        viewPagerContainer = view.findViewById(R.id.viewpager_container);
        defaultHeaderImage = (ImageView) view.findViewById(R.id.imageview_menu_page_header_default);

        menuFab = (MenuFab) view.findViewById(R.id.menu_fab);

        // Searched inside stickyHeadContainer rather than root, so the separator must be a
        // descendant of the sticky container.
        stickyHeaderSeparator = (NitroZSeparator) stickyHeadContainer.findViewById(R.id.sticky_container_bottom_separator);

        // System display metrics give the whole display's width in pixels, not the width of this
        // layout's parent.
        int width = getScreenWidth();
        imageViewHeight = (int) (width *  RESTAURANT_IMAGE_ASPECT_RATIO);
        transitionLoader = view.findViewById(R.id.transition_loader);
        FrameLayout.LayoutParams loaderParams = (FrameLayout.LayoutParams)transitionLoader.getLayoutParams();
        // Puts the loader's top edge at mid-height of the header image; with the 607 px example
        // the margin is 303 px. This cast requires the loader's parent to be a FrameLayout.
        loaderParams.topMargin = imageViewHeight/2;
        transitionLoader.setLayoutParams(loaderParams);
        // One params object is shared by the header image and its overlay, so both get exactly
        // width by imageViewHeight. Editing one view's params in place would also change the
        // other.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, imageViewHeight);
        defaultHeaderImage.setLayoutParams(params );
        imageOverLay.setLayoutParams(params);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

}
