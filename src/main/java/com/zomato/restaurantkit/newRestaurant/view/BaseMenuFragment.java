/*
 * Shows a restaurant's menu photos grouped by section in a vertical list, under a header with the
 * restaurant name and locality. After the view is created, setup reads the restaurant and the menu
 * from MenuHolder's shared getters. It then builds the header into linearScrollLayout and binds
 * one TagListItem per non-empty photo section, or shows an error. A thumbnail click builds a
 * gallery Bundle and passes it to the subclass through launchGallery, logEvent and trackEvent, in
 * that order. The fragment arguments are copied into the saved state so that a recreated fragment
 * reads the same keys.
 */
package com.zomato.restaurantkit.newRestaurant.view;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.items.NitroItem;
import com.zomato.restaurantkit.newRestaurant.items.TagListItem;
import com.zomato.restaurantkit.newRestaurant.menu.adapter.MenuThumbAdapter;
import com.zomato.restaurantkit.newRestaurant.model.MenuClassified;
import com.zomato.restaurantkit.newRestaurant.model.MenuHolder;
import com.zomato.restaurantkit.newRestaurant.model.PhotoSection;
import com.zomato.restaurantkit.newRestaurant.model.RestaurantDetails;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.baseClasses.BaseFragment;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;
import com.zomato.zdatakit.restaurantModals.PhotoUrls;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class BaseMenuFragment extends BaseFragment implements MenuThumbAdapter.MenuThumbListener {

    /**
     * Set in setup from MenuHolder. When null, no header is built and the gallery bundle gets no
     * res_id or res_phone.
     */
    protected RestaurantDetails restaurant;
    private View rootView;
    private MenuClassified menus;
    /**
     * Saved state takes precedence over the fragment arguments. onSaveInstanceState copies this
     * bundle back out, so keys such as trigger_identifier and BUNDLE_FOR_MENU_GALLERY survive
     * recreation.
     */
    private Bundle args;
    private RecyclerView menuRecyclerView;
    private StatusViews statusViews;
    /**
     * Passed to trackEvent on every thumbnail click. It stays empty when args is null or has no
     * trigger_identifier.
     */
    private String triggerIdentifier = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation, savedInstanceState already holds every key that onSaveInstanceState
        // copied from args, so it can replace getArguments().
        if(savedInstanceState != null) {
            args = savedInstanceState;
        } else {
            args = getArguments();
        }

        if (args != null) {
            triggerIdentifier = args.getString("trigger_identifier", "");
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean onFragmentResult(Bundle data) {
        return false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if(args != null) {
            // putAll copies each argument key into outState so that onCreate can read them back
            // from savedInstanceState.
            outState.putAll(args);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_menu, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setup runs here rather than in onCreate because it looks up child views of rootView,
        // which exist only after onCreateView.
        setup();
    }

    private void setup() {
        // The restaurant must be loaded before initRecyclerView, because refreshHeader builds the
        // header from it.
        restaurant = MenuHolder.getSharedAdapter();
        initRecyclerView();
        showMenus();
    }

    @Nullable
    private View findChildView(@IdRes int id) {
        // Returns null before onCreateView has run. initRecyclerView and StatusViews cast and
        // dereference the result directly, so they depend on fragment_menu containing each id they
        // ask for.
        return rootView == null ? null : rootView.findViewById(id);
    }

    private void initRecyclerView() {
        // Built here because its constructor looks up the status views, and rootView must be
        // inflated first.
        statusViews = new StatusViews();
        menuRecyclerView = (RecyclerView) findChildView(R.id.menu_recyclerview);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        menuRecyclerView.setLayoutManager(llm);

        refreshHeader();
    }

    private void refreshHeader() {
        LinearLayout linearScrollLayout = (LinearLayout) findChildView(R.id.linearScrollLayout);
        if(linearScrollLayout != null) {
            int childCount = linearScrollLayout.getChildCount();
            // Children are removed from the last index down so the indices still to be removed
            // stay valid. For example, with 3 children it removes 2, 1 and 0. With a single child
            // nothing is removed, and the new header is placed in front of it.
            if(childCount > 1) {
                // Remove header views
                for (int i = childCount - 1; i >= 0; i--) {
                    linearScrollLayout.removeViewAt(i);
                }
            }
            View view = createHeaderView();
            // addView fails for a view that already has a parent. The check guards against an
            // overridden createHeaderView returning a view that is already attached.
            if(view != null && view.getParent() == null) {
                linearScrollLayout.addView(view, 0);
            }
        }
    }


    @Nullable
    protected View createHeaderView() {
        NitroPageHeaderViewModel model = buildHeaderInfo();
        if (model != null) {
            PageHeaderBinding binding;
            // Inflated with no root, so the returned view has no parent and passes the check in
            // refreshHeader.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.page_header_layout, null);
            binding = PageHeaderBinding.bind(v);
            binding.setViewModel(model);
            return v;
        }
        return null;
    }

    @Nullable
    private NitroPageHeaderViewModel buildHeaderInfo() {
        if (restaurant != null) {
            // Uses the verbose locality as the subtitle when it is non-empty, and otherwise falls
            // back to the plain locality.
            NitroPageHeaderItem header = new NitroPageHeaderItem(
                    restaurant.getName(),
                    (TextUtils.isEmpty(restaurant.getLocalityVerbose())) ? restaurant.getLocality()
                            : restaurant.getLocalityVerbose());
            return new NitroPageHeaderViewModel(header);
        }
        return null;
    }

    @Override
    public void onMenuThumbClick(String[] urls, int position, String[] labels) {
        // Starts from a caller-supplied bundle when args has one under BUNDLE_FOR_MENU_GALLERY.
        // The keys written below replace any keys of the same name already in it.
        Bundle bundleForGallery = (args == null) ? null : args.getBundle("BUNDLE_FOR_MENU_GALLERY");
        if (bundleForGallery == null) {
            bundleForGallery = new Bundle();
        }
        if (restaurant != null) {
            bundleForGallery.putInt("res_id", restaurant.getId());
            bundleForGallery.putString("res_phone", restaurant.getPhone());
        }
        bundleForGallery.putStringArray("photos", urls);
        bundleForGallery.putInt("position", position);
        bundleForGallery.putString("type", "menu");
        bundleForGallery.putStringArray("title", labels);
        bundleForGallery.putString("source", "SOURCE_RESTAURANT_PAGE");
        launchGallery(bundleForGallery);
        logEvent("menu_overlay", position);
        trackEvent("opened_menu", triggerIdentifier);
    }

    /**
     * Navigation and analytics hooks for subclasses. onMenuThumbClick calls them in the order
     * launchGallery, logEvent, trackEvent.
     */
    protected abstract void launchGallery(Bundle args);
    protected abstract void trackEvent(String gaActionIsOpenedMenu, String triggerIdentifier);
    protected abstract void logEvent(String menuOverlay, int position);

    /**
     * Fades the progress view in, then either binds the shared menu and hides the progress view at
     * once with GONE, or reports an error. When menus is null, the condition in hideStatus is
     * false, so showError fades out the progress view and shows the inline error label.
     */
    public void showMenus() {
        statusViews.showLoading();
        menus = MenuHolder.getSharedMenu();
        if (menus != null) {
            bindMenus(menus);
            statusViews.progressView.setVisibility(View.GONE);
        } else {
            statusViews.hideStatus();

            //Show error
            statusViews.showError(ResourceUtils.getString(R.string.error_generic));
        }
    }

    private void bindMenus(MenuClassified menus) {
        // Reuses the adapter when showMenus runs again. Only the first call creates one, with this
        // fragment as its thumbnail click listener.
        MenuThumbAdapter adapter = (MenuThumbAdapter) menuRecyclerView.getAdapter();
        if(adapter == null) {
            adapter = new MenuThumbAdapter(this);
            menuRecyclerView.setAdapter(adapter);
        }
        adapter.setItems(buildMenuItems(menus));
    }

    private ArrayList<NitroItem> buildMenuItems(MenuClassified menus) {
        ArrayList<NitroItem> items = new ArrayList<>(1);
        if(menus != null && !ListUtils.isNullOrEmpty(menus.getMenuClassified())) {
            for(PhotoSection section: menus.getMenuClassified()) {
                // Sections whose entries are null or empty are skipped, so the list can have fewer
                // items than there are sections.
                if(!ListUtils.isNullOrEmpty(section.getPhotoEntries())) {
                    int size = section.getPhotoEntries().size();
                    ArrayList<String> thumbItems = new ArrayList<>(size);
                    ArrayList<String> urlItems = new ArrayList<>(size);
                    ArrayList<String> titleItems = new ArrayList<>(size);
                    for(PhotoUrls photoUrls : section.getPhotoEntries()) {
                        thumbItems.add(photoUrls.getThumbUrl());
                        urlItems.add(photoUrls.getUrl());
                        // The section label is repeated once per photo so that titles lines up
                        // index by index with urls. For example, a section "Food" with 3 photos
                        // gives three "Food" titles.
                        titleItems.add(section.getLabel());
                    }

                    // Arrays.copyOf with String[].class turns the Object[] returned by toArray
                    // into the String[] that TagListItem and the gallery bundle take.
                    String[] urls = Arrays.copyOf(urlItems.toArray(), urlItems.toArray().length, String[].class);
                    String[] titles = Arrays.copyOf(titleItems.toArray(), titleItems.toArray().length, String[].class);
                    if(!ListUtils.isNullOrEmpty(thumbItems)) {
                        TagListItem tagListItem = new TagListItem(section.getLabel(),
                                thumbItems, urls, titles);
                        tagListItem.setSelectable(true);
                        items.add(tagListItem);
                    }
                }
            }
        }
        return items;
    }

    /**
     * Holds the progress and error views. It reads the outer menus field to decide between a toast
     * and the inline error.
     */
    private class StatusViews {
        private View errorHouse;
        private TextView errorLabel;
        private ZProgressView progressView;

        StatusViews() {
            errorHouse = findChildView(R.id.menus_error_house);
            errorLabel = (TextView) findChildView(R.id.menus_error_label);
            progressView = (ZProgressView) findChildView(R.id.menus_progress_view);
            // The error container starts fully transparent, so it stays hidden until showError
            // fades it in.
            errorHouse.setAlpha(0);
        }

        void hideStatus() {
            // Fades both status views out only when menus has at least one section.
            if(menus != null && menus.getMenuClassified().size() > 0) {
                errorHouse.animate().alpha(0).setDuration(200).start();
                progressView.animate().alpha(0).setDuration(200).start();
            }
        }

        public void showLoading() {
            // Fades the progress view in over 100 ms and the error container out over 200 ms.
            progressView.animate().alpha(1).setDuration(100).start();
            errorHouse.animate().alpha(0).setDuration(200).start();
        }

        void showError(String error) {
            progressView.animate().alpha(0).setDuration(200).start();
            // When sections are already shown, the error appears as a long Toast so the list stays
            // visible. Otherwise the error label is set and its container fades in over 300 ms.
            if(menus != null && menus.getMenuClassified().size() > 0) {
                Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();

            } else {
                errorLabel.setText(error);
                errorHouse.animate().alpha(1).setDuration(300).start();
            }
        }
    }
}
