/*
 * Hosts the pager, the bottom tabs and the activity-wide presenter. onCreate builds the views and
 * pager, wires the tabs, highlights the home tab, tints the cart icon and only then starts the
 * presenter with the intent extras. Tab taps and swipes both report the page to the presenter,
 * which answers through selectPage and updateCartIcon. Lifecycle calls, new intents and activity
 * results go to the presenter. It can pass results back through sendOnActivityResultToFragments or
 * open the chain outlets sheet through showBottomSheet.
 */
package com.library.zomato.ordering.nitro.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.fragments.NitroHomeFragment;
import com.library.zomato.ordering.nitro.home.fragments.NitroHomeFragmentPresenter;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVHInterface;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData;
import com.library.zomato.ordering.order.orderstatus.NewOrderStatusFragment;
import com.library.zomato.ordering.order.orderstatus.OrderStatusPresenter;
import com.zomato.ui.android.baseClasses.BaseAppCompactActivity;

import java.util.ArrayList;

/**
 * The online ordering home: three pages under a bottom tab bar, restaurants delivering here
 * (NitroHomeFragment), the user's cart and active orders (NewOrderStatusFragment), and the
 * ordering account (NewMyAccountPageFragment). One HomeActivityPresenter serves the pages: the
 * fragments get it from getHomePresenter and getCartStatusPresenter, which wrap their own
 * presenters in it.
 */
public class NitroOrderingHomeActivity extends BaseAppCompactActivity implements HomeActivityViewInterface {

    /**
     * Created in onCreate and shared with the fragments through getHomePresenter and
     * getCartStatusPresenter.
     */
    private HomeActivityPresenter presenter;
    private NitroHomeActivityViewHolder viewHolder;
    private HomePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nitro_ordering_home);
        // Null when the intent has no extras. The same value goes to the pager adapter and to
        // presenter.start.
        Bundle extras = getIntent().getExtras();
        presenter = new HomeActivityPresenter(this);
        viewHolder = new NitroHomeActivityViewHolder(findViewById(android.R.id.content));

        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), extras);
        // The limit is set to the page count, so no page's fragment is dropped while another page
        // is shown.
        viewHolder.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewHolder.viewPager.setAdapter(pagerAdapter);
        viewHolder.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                presenter.onPageChanged(position);
            }
        });
        setTabClick(viewHolder.firstTab, HomePagerAdapter.HOME_FRAG_POSITION);
        setTabClick(viewHolder.secondTab, HomePagerAdapter.ORDER_STATUS_FRAG_POSITION);
        setTabClick(viewHolder.thirdTab, HomePagerAdapter.ACCOUNT_FRAG_POSITION);
        // The home tab is highlighted before the presenter starts, so the bar is never shown with
        // nothing selected.
        selectPage(HomePagerAdapter.HOME_FRAG_POSITION);
        // This runs after selectPage, and both tint cartImageView, so the cart icon's first colour
        // comes from here.
        updateCartIcon();
        // Started last, once the views, pager and tabs exist for it to act on.
        presenter.start(extras);
    }

    private void setTabClick(View tab, final int position) {
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager jumps without animation. When the page changes, ViewPager also fires
                // onPageSelected, so one tap can reach onPageChanged twice. Tapping the current
                // tab reaches it once.
                viewHolder.viewPager.setCurrentItem(position, false);
                presenter.onPageChanged(position);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes later getIntent calls return the new one. Its extras go to
        // the presenter only when present.
        setIntent(intent);
        if (intent.getExtras() != null) {
            presenter.setNewValuesFromBundle(intent.getExtras());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the presenter, which may hand them back to the fragments through
        // sendOnActivityResultToFragments.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The home page's presenter: a presenter for the fragment, set into (and reached through) the
     * activity's presenter.
     */
    public HomeActivityPresenter getHomePresenter(NitroHomeFragment fragment) {
        // Each call builds a new NitroHomeFragmentPresenter for the given fragment and replaces
        // the one set before. The shared activity presenter is returned, not the new one.
        presenter.setNitroHomeFragmentPresenter(new NitroHomeFragmentPresenter(fragment, false));
        return presenter;
    }

    /**
     * The cart and orders page's presenter, set into (and reached through) the activity's presenter.
     */
    public HomeActivityPresenter getCartStatusPresenter(NewOrderStatusFragment fragment) {
        // Like getHomePresenter, each call replaces the order status presenter held by the shared
        // presenter.
        presenter.setOrderStatusPresenter(new OrderStatusPresenter(fragment));
        return presenter;
    }

    @Override
    public void updateCartIcon() {
        // The icon is tinted z_color_green when isTabPresent is true, and with the unselected tab
        // colour otherwise.
        int color = ContextCompat.getColor(this, HomeActivityPresenter.isTabPresent()
                ? R.color.z_color_green : R.color.color_bottom_tab_unselected);
        viewHolder.cartImageView.setColorFilter(color);
    }

    @Override
    public void fireThirdPartyLoggingAsync() {
    }

    @Override
    public void selectPage(int position) {
        // For a known position exactly one tab is coloured as selected. Any other value leaves all
        // three unselected.
        highlight(viewHolder.foodImageView, viewHolder.foodBottomTv, position == HomePagerAdapter.HOME_FRAG_POSITION);
        highlight(viewHolder.cartImageView, viewHolder.cartBottomTv, position == HomePagerAdapter.ORDER_STATUS_FRAG_POSITION);
        highlight(viewHolder.accountsImageView, viewHolder.accountBottomTv, position == HomePagerAdapter.ACCOUNT_FRAG_POSITION);
        if (position == HomePagerAdapter.ACCOUNT_FRAG_POSITION) {
            // Opening the account page hides its notification mark. Nothing in this class shows it
            // again.
            viewHolder.accountNotificationIcon.setVisibility(View.GONE);
        }
    }

    private void highlight(android.widget.ImageView icon, android.widget.TextView text, boolean selected) {
        int color = ContextCompat.getColor(this, selected ? R.color.z_color_red : R.color.color_bottom_tab_unselected);
        icon.setColorFilter(color);
        text.setTextColor(color);
    }

    @Override
    public void sendOnActivityResultToFragments(int requestCode, int resultCode, Intent data) {
        // Null entries are skipped, and only added fragments are called. Each of those receives
        // every result, whatever its request code.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void showBottomSheet(final ArrayList<RestaurantHomeVHData> dataList, final RestaurantHomeVHData data) {
        // Taps and tracking in the chain outlets sheet are passed to the presenter with the same
        // arguments. The sheet is shown under the tag "chain_outlets".
        NitroHomeFragment.MyChainOutletsBottomSheet.newInstance(new RestaurantHomeVHInterface() {
            @Override
            public void onRestaurantClickedViewHolder(int position, int resId, String queryParam, int preAddress, int vendorId,
                                                      ArrayList<RestaurantHomeVHData> chainOutlets, RestaurantHomeVHData outletData,
                                                      TrackingData trackingData, String searchTitle, ImageProperties imageProperties,
                                                      boolean isPickUp) {
                presenter.onRestaurantClickedPresenter(position, resId, queryParam, preAddress, vendorId, chainOutlets,
                        outletData, trackingData, searchTitle, imageProperties, isPickUp);
            }

            @Override
            public void trackResClick(int position, RestaurantHomeVHData resData) {
                presenter.trackResClick(position, resData);
            }
        }, dataList, data).show(getSupportFragmentManager(), "chain_outlets");
    }
}
