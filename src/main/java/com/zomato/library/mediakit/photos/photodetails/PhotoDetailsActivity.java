/*
 * The view half of a presenter pair. onCreate wires the back icon and the pager, then starts
 * PhotoDetailsPresenterImpl with the intent extras. The presenter calls back through the
 * PhotoDetailsView methods to show progress, photos, uploader details and load state. On each page
 * selection, showPage tells the presenter which photo is on screen and, on a placeholder page,
 * asks it for more. addPhotoUrls extends the existing adapter rather than replacing it.
 */
package com.zomato.library.mediakit.photos.photodetails;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.R;
import com.zomato.ui.android.baseClasses.BaseAppCompactActivity;

import java.util.ArrayList;

/**
 * A restaurant's photos full screen, one a page, with who posted each and when. The photos are
 * those of the shared PhotoDetailsData, or a page of the album fetched from the extras (res_id,
 * category_id, position, ...). While more photos remain, the last page stands for them and loads
 * the next page when shown.
 */
public class PhotoDetailsActivity extends BaseAppCompactActivity implements PhotoDetailsView {

    private PhotoDetailsViewHolder views;
    private PhotoDetailsPresenter presenter;
    /**
     * Stays null until the first showPhotos; showPage and addPhotoUrls check it, so their pager
     * work is skipped until photos have been shown.
     */
    private PhotoPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_details);
        views = new PhotoDetailsViewHolder(findViewById(R.id.photo_details_root));
        views.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        views.viewPager.setSwipeable(true);
        views.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        presenter = new PhotoDetailsPresenterImpl(this);
        presenter.start(getIntent().getExtras());
    }

    private void showPage(int position) {
        presenter.onPhotoShown(position);
        // A placeholder page has the URL "dummy_url", and showing it asks for the photos after
        // position. Since showPage also runs after each append, a page that is still a placeholder
        // at that point asks again.
        if (adapter != null && "dummy_url".equals(adapter.getUrl(position))) {
            presenter.loadMorePhotos(position);
        }
    }

    private boolean hasMoreAfter(int loaded) {
        // More pages exist only when isOrderMenuPage is true and the presenter has a photo at
        // index loaded, one past the last loaded photo; with 10 URLs loaded it checks index 10.
        return presenter.isOrderMenuPage() && presenter.hasPhotoAt(loaded);
    }

    @Override
    public void showProgress() {
        views.noDataContainer.setVisibility(View.GONE);
        views.fullProgressBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCachedPhotos() {
        // Cached and fresh photos take the same path through showPhotos.
        showPhotos();
    }

    @Override
    public void showPhotos() {
        views.fullProgressBarContainer.setVisibility(View.GONE);
        views.noDataContainer.setVisibility(View.GONE);
        ArrayList<String> urls = presenter.getImageUrls();
        // A null list is shown as an empty pager instead of failing.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        adapter = new PhotoPagerAdapter(urls, hasMoreAfter(urls.size()), this);
        views.viewPager.setAdapter(adapter);
        // Clamps the presenter's position to the adapter's range, placeholder page included. With
        // 5 pages, 9 becomes 4. With 0 pages, min gives -1 and max raises it to 0.
        int position = Math.max(0, Math.min(presenter.getPosition(), adapter.getCount() - 1));
        views.viewPager.setCurrentItem(position, false);
        // The presenter marks itself ready only after this returns, so the first page's details
        // are shown on the next turn of the main loop.
        views.viewPager.post(new Runnable() {
            @Override
            public void run() {
                showPage(views.viewPager.getCurrentItem());
            }
        });
    }

    @Override
    public void showVerifiedUploader(String url) {
        // showUploader hides the verified icon, so it has to run before the icon is shown;
        // swapping these lines would leave the icon hidden.
        showUploader(url);
        views.verifiedUserIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUploader(String url) {
        views.uploaderImage.setVisibility(View.VISIBLE);
        views.verifiedUserIcon.setVisibility(View.GONE);
        ImageLoader.load(views.uploaderImage, url);
    }

    @Override
    public void clearUploaderImage() {
        views.uploaderImage.setImageDrawable(null);
        views.uploaderImage.setVisibility(View.GONE);
        views.verifiedUserIcon.setVisibility(View.GONE);
    }

    @Override
    public void showTitledPhotoInfo(String resName, String placeName, String duration) {
        views.imageInfo.setText(resName + "\n" + joinInfo(placeName, duration));
    }

    @Override
    public void showPhotoInfo(String placeName, String duration) {
        views.imageInfo.setText(joinInfo(placeName, duration));
    }

    @Override
    public void showOwnerImage(String url) {
        showUploader(url);
    }

    @Override
    public void showZomatoBadge() {
        views.uploaderImage.setVisibility(View.VISIBLE);
        // Uses the bundled zavatar drawable instead of loading a URL, with the verified icon shown
        // beside it.
        views.uploaderImage.setImageResource(R.drawable.zavatar);
        views.verifiedUserIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOwnerPhotoInfo(String resName, String placeName, String duration) {
        views.imageInfo.setText(ResourceUtils.getString(R.string.photo_by_owner, resName) + "\n"
                + joinInfo(placeName, duration));
    }

    @Override
    public void showInstagramPhotoInfo(String restName, String instaUsername, String placeName, String duration) {
        views.imageInfo.setText(ResourceUtils.getString(R.string.photo_by_user_at, instaUsername, restName) + "\n"
                + joinInfo(placeName, duration));
    }

    /**
     * tagMode: 0 tagged people only, 1 restaurant only, 2 both, 3 neither.
     */
    @Override
    public void showUserPhoto(String username, int userId, int tagMode, int pageNumber, String placeName, String duration) {
        // Modes 1 and 2 add the restaurant name, looked up by pageNumber through the presenter.
        // Any other value, including one outside 0 to 3, shows the username alone.
        String who = (tagMode == 1 || tagMode == 2)
                ? ResourceUtils.getString(R.string.photo_by_user_at, username, presenter.getResNameAt(pageNumber))
                : username;
        views.imageInfo.setText(who + "\n" + joinInfo(placeName, duration));
    }

    private String joinInfo(String placeName, String duration) {
        if (TextUtils.isEmpty(placeName)) {
            return duration == null ? "" : duration;
        }
        // For "A" and "5m" the result is "A · 5m". An empty place gives just the duration, or ""
        // when the duration is null; an empty duration gives just the place.
        return TextUtils.isEmpty(duration) ? placeName : placeName + " · " + duration;
    }

    @Override
    public void updateState(boolean failed, final Bundle bundle) {
        // The progress view is hidden in both cases. On failure, the retry button restarts the
        // presenter with the bundle given here, and each failure replaces the previous listener.
        views.fullProgressBarContainer.setVisibility(View.GONE);
        if (failed) {
            views.noDataContainer.setVisibility(View.VISIBLE);
            views.emptyText.setText(ResourceUtils.getString(R.string.photos_load_failed));
            views.noInternetRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.start(bundle);
                }
            });
        } else {
            views.noDataContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void addPhotoUrls(ArrayList<String> urls) {
        if (adapter != null) {
            // The photo count after the append: the adapter's count less one for the trailing
            // placeholder, plus the new URLs. For example, 10 photos plus a placeholder (11) and 8
            // new URLs gives 18.
            int loaded = adapter.getCount() - 1 + (urls == null ? 0 : urls.size());
            adapter.appendUrls(urls, hasMoreAfter(loaded));
            // Re-runs showPage for the current page so its details refresh and, if it is still a
            // placeholder, the next load starts.
            showPage(views.viewPager.getCurrentItem());
        }
    }

    @Override
    public void onPhotoLoadFailed(int index) {
    }

    @Override
    public void onPhotoPageFailed(int index) {
    }
}
