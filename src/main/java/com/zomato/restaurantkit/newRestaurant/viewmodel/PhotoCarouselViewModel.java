/*
 * Drives a photo pager cell in a restaurant list. setData copies fields from a
 * RestaurantListItemData, builds or refreshes a PhotoPagerAdapter through bindPhotos, and
 * recomputes the previous/next arrow flags. Page selections from the ViewPager listener record the
 * position, update the arrows and forward the position to an optional PageChangedListener. Swiping
 * is switched off in bindPhotos and switched back on when the photo at position 0 reports loaded
 * or failed through PhotoLoadListener. The FakeReviewsIdentifier card getters read a
 * FakeReviewsHeaderBanner, with white and red fallbacks when none is set.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.BR;
import com.zomato.restaurantkit.newRestaurant.RestaurantHelper;
import com.zomato.restaurantkit.newRestaurant.adapter.PhotoPagerAdapter;
import com.zomato.restaurantkit.newRestaurant.items.RestaurantListItemData;
import com.zomato.restaurantkit.newRestaurant.items.common.ItemAction;
import com.zomato.ui.android.identifier.FakeReviewsIdentifier;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;

public class PhotoCarouselViewModel extends BaseViewModel implements PhotoPagerAdapter.PhotoLoadListener, FakeReviewsIdentifier {

    private PhotoPagerAdapter photoAdapter;
    private boolean prevVisible = false;
    private boolean nextVisible = false;
    private boolean loading = false;
    private boolean swipeable = false;
    private boolean swipeEnabled = true;
    private boolean navigating = false;
    /**
     * Set by setSwipeEnabled and combined with loading in canSwipe.
     */
    private boolean visible = true;
    /**
     * Holds the span count from setData, but scrollPrevious and scrollNext store -1 and 1 here, a
     * relative step rather than an index.
     */
    private int currentPage = 0;
    private int pageIndex = 0;
    private String placeholderUrl = "";
    private String name = "";
    private Float aspectRatio = 0f;
    /**
     * Last position reported by onPageSelected, which setNavigationEnabled reads to decide which
     * arrows to show.
     */
    private int pageCount = 0;
    private ItemAction photoSection;
    private int photoCount;
    private PageChangedListener pageListener;
    private int sectionIndex;
    private FakeReviewsHeaderBanner fakeReview;
    private RestaurantHelper.PhotoCallback pagerListener;
    private boolean hasMore;

    @Override
    public void setItem(Object object) {
        setData((RestaurantListItemData) object);
    }

    public PhotoCarouselViewModel(RestaurantHelper.PhotoCallback listener) {
        this.pagerListener = listener;
    }

    public ViewPager.OnPageChangeListener createPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Recorded before the adapter check, so the latest position is kept even while no
                // adapter is bound.
                pageCount = position;

                if (photoAdapter == null) return;

                updatePageControls(position);
                if (pageListener != null) {
                    pageListener.onPageChanged(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }

    /**
     * shows/hides/next/previous media controls
     */
    public void updatePageControls(int position) {
        if (photoAdapter == null) return;

        // Next is hidden on the first page or when there is one photo. With 3 photos: position 0
        // hides next and shows prev, position 1 shows both, position 2 shows next and hides prev.
        if (position == 0 || photoAdapter.getCount() == 1)
            setNextVisible(false);
        else
            setNextVisible(true);

        // With a single photo, position 0 is also count - 1, so both arrows end up hidden.
        if (position == photoAdapter.getCount() - 1)
            setPrevVisible(false);
        else
            setPrevVisible(true);
    }

    public void setNavigationEnabled (boolean enabled) {
        if (photoAdapter == null) return;

        // With navigation enabled, pageCount 0 and 4 photos, next is false and prev is true (0 <
        // 3). Passing false hides both arrows.
        setNextVisible(enabled && pageCount > 0);
        setPrevVisible(enabled && pageCount < photoAdapter.getCount() - 1);
    }

    public void setPrevVisible(boolean prevVisible) {
        // Returns early when the value is unchanged, so bindings are notified only on real
        // changes. Both arrow setters notify the same navigationArrowTopMargin id.
        if (this.prevVisible == prevVisible) return;

        this.prevVisible = prevVisible;
        notifyPropertyChanged(BR.navigationArrowTopMargin);
    }

    public void setNextVisible(boolean nextVisible) {
        if (this.nextVisible == nextVisible) return;

        this.nextVisible = nextVisible;
        notifyPropertyChanged(BR.navigationArrowTopMargin);
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void scrollPrevious() {
        // navigating is flagged first so the smoothScroll binding updates before the offset does.
        // Neither method resets the flag.
        setNavigating(true);
        setCurrentPage(-1);
    }

    public void scrollNext() {
        setNavigating(true);
        setCurrentPage(1);
    }

    public void bindPhotos (RestaurantListItemData data, RestaurantHelper.PhotoCallback listener) {

        // initialise or reuse adapter
        if (photoAdapter == null) {
            // The helper may return null. In that case the adapter-dependent methods return early,
            // and the next bindPhotos call tries to build the adapter again.
            photoAdapter = RestaurantHelper.buildPhotoAdapter(data, listener);
            if (photoAdapter != null) photoAdapter.setPhotoListener(this);
            notifyPropertyChanged(BR.photosAdapter);
        } else {
            // update the existing adapter
            photoAdapter.setCount(data.getCategoryType());
            photoAdapter.setRestaurantId(data.getRestaurantId());
            photoAdapter.setPhotos(data.getItems());
        }

        // handle swipe navigation
        setSwipeEnabled(false);
        setHasMore(data.getExpanded());
    }

    public PhotoPagerAdapter getPhotoAdapter() {
        return photoAdapter;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int page) {
        currentPage = page;
        notifyPropertyChanged(BR.offset);
    }

    public boolean isNavigating() {
        return navigating;
    }

    public void setNavigating(boolean navigating) {
        this.navigating = navigating;
        notifyPropertyChanged(BR.smoothScroll);
    }

    public boolean canSwipe () {
        // Swiping requires both the visible flag and loading being false.
        return visible && !loading;
    }

    public void setSwipeEnabled(boolean swipeable) {

        visible = swipeable;
        notifyPropertyChanged(BR.showViewPager);

        // Arrows are only hidden here. Turning swipe back on does not restore them;
        // updatePageControls or setNavigationEnabled must run for that.
        if (!canSwipe()) {
            setNextVisible(false);
            setPrevVisible(false);
        }
    }

    public void setHasMore(boolean hasMore) {

        this.hasMore = hasMore;
        notifyPropertyChanged(BR.moreText);
    }

    public int getNavVisibility() {
        // The navigation view shows only while loading is true.
        return (loading) ? View.VISIBLE : View.GONE;
    }

    public String getPlaceholderImage() {
        return TextUtils.isEmpty(placeholderUrl) ? "vector://" + R.drawable.ic_bg : placeholderUrl;
    }

    /**
     * The drawable shown while the placeholder image loads, the same one getPlaceholderImage falls
     * back to.
     */
    public int getPlaceholderResId() {
        return R.drawable.ic_bg;
    }

    public void setData (RestaurantListItemData data) {
        if (data == null) return;

        // Reset to 1 on every bind. setAspectRatio can change it afterwards.
        aspectRatio = 1f;
        name = data.getTag();
        photoSection = data.getAction();
        // bindPhotos runs before loading is reassigned, but its setSwipeEnabled(false) sets
        // visible to false, so canSwipe is false either way and both arrows are hidden.
        bindPhotos(data, pagerListener);
        photoCount = data.getCategoryType();
        sectionIndex = data.getPosition();
        swipeEnabled = data.getClickable();
        currentPage = data.getSpanCount();
        pageIndex = data.getMaxLines();
        loading = data.getShown();
        swipeable = data.getLoading();
        fakeReview = data.getRestaurantData();
        // Runs after bindPhotos so that a freshly built adapter exists. It uses the span count as
        // the page position.
        updatePageControls(data.getSpanCount());
        placeholderUrl = data.getPlaceHolderImageUrl();

        // notifyChange refreshes every bound property at once, including the fields assigned above
        // without their own notification.
        notifyChange();
    }

    public void onPhotoSectionClick () {
        if (pagerListener != null) {
            pagerListener.onClose();
        }
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /*
     * Rendered caption
     */
    public Integer getPhotoVisibility() {
        return (photoCount <= 1) ? View.GONE : View.VISIBLE;
    }

    public String getPhotoCountText() {
        // With photoCount 3, the order_multiple_photo string is formatted with 3. A count of 1 or
        // less yields an empty string, matching getPhotoVisibility hiding the caption.
        return (photoCount > 1) ? ResourceUtils.getFormattedString(R.string.order_multiple_photo, photoCount) : "";
    }

    public Float getAspectRatio() {
        return aspectRatio;
    }

    public String getName() {
        return name;
    }

    public Integer getNameVisibility() {
        return (!TextUtils.isEmpty(name) && photoCount > 1) ? View.VISIBLE : View.GONE;
    }

    @Override
    public void onPhotoLoaded(int position, Photo photo) {
        // Only the first page's result re-enables swiping. canSwipe still stays false while
        // loading is true.
        if (position == 0) {
            setSwipeEnabled(true);
        }
    }

    @Override
    public void onPhotoFailed(int position, Photo photo) {
        if (position == 0) {
            setSwipeEnabled(true);
        }
    }

    /*
     * Review card properties
     */
    @Override
    public Integer getFakeReviewCardVisibility() {
        // Follows the swipeable field, which setData fills from data.getLoading().
        return (swipeable) ? View.VISIBLE : View.GONE;
    }

    @Override
    public String getFakeReviewCardTitle() {
        return (fakeReview == null || fakeReview.getTitle() == null) ? "" : fakeReview.getTitle();
    }

    @Override
    public int getFakeReviewCardTitleColor() {
        // A missing banner falls back to the white resource color; otherwise the banner's color
        // string is parsed.
        return (fakeReview == null) ? ResourceUtils.getColor(R.color.sushi_color_white) : UiUtils.parseColorSafe(fakeReview.getTitleColor());
    }

    @Override
    public String getFakeReviewCardSubtitle() {
        return (fakeReview == null || fakeReview.getSubtitle() == null) ? "" : fakeReview.getSubtitle();
    }

    @Override
    public int getFakeReviewCardSubtitleColor() {
        return (fakeReview == null) ? ResourceUtils.getColor(R.color.sushi_color_white) : UiUtils.parseColorSafe(fakeReview.getSubtitleColor());
    }

    @Override
    public String getFakeReviewCardImage() {
        return (fakeReview == null || fakeReview.getImage() == null) ? "" : fakeReview.getImage();
    }

    @Override
    public int getFakeReviewCardBackgroundColor() {
        return (fakeReview == null) ? ResourceUtils.getColor(R.color.sushi_color_red) : UiUtils.parseColorSafe(fakeReview.getBackgroundColor());
    }

    @Override
    public int getParentHeight() {
        // The height is the screen width divided by 1.6; for example, a 1080-pixel width gives
        // 675.
        return (int) (ViewUtils.getScreenWidth() / 1.6f);
    }

    public void setAspectRatio(Float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // Notifies the bottomBarAlpha binding id rather than a full change.
        notifyPropertyChanged(BR.bottomBarAlpha);
    }

    public int getMaxPhotos () {
        return 6;
    }

    public interface PageChangedListener {
        void onPageChanged (int position);
    }
}
