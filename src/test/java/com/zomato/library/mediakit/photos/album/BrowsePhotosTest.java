package com.zomato.library.mediakit.photos.album;

import static com.library.zomato.ordering.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.library.mediakit.MediaKitTestHost;
import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.ResultCallback2;
import com.zomato.library.mediakit.photos.network.PhotoService;
import com.zomato.library.mediakit.photos.photo.MerchantPhotosActivity;
import com.zomato.library.mediakit.photos.photodetails.PhotoDetailsActivity;
import com.zomato.library.mediakit.photos.photodetails.PhotoDetailsData;
import com.zomato.ui.android.StandInHostApp;
import com.zomato.zdatakit.restaurantModals.AlbumList;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Job 10, browse restaurant photos: the restaurant's albums from the stand-in server, an album's
 * photos in a grid, then one photo full screen with who posted it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class BrowsePhotosTest {

    /**
     * The album page as the restaurant page opens it (the app's MerchantAlbumPageActivity), its
     * albums read from the restaurant's merchant albums.
     */
    public static class AlbumsPage extends PhotoAlbumsPage {
        @Override
        public PhotoAlbumFetcher getDataFetcher() {
            return new PhotoAlbumFetcher() {
                @Override
                public void fetchAlbums(long restId, int pageLimit, int pageOffset, final ResultCallback2<? super AlbumList> data) {
                    RetrofitProvider.createService(PhotoService.class)
                            .getCategoryPhotos((int) restId, null, pageLimit, pageOffset, NetworkUtils.getLocaleParamsMap())
                            .enqueue(new Callback<AlbumList>() {
                                @Override
                                public void onResponse(Call<AlbumList> call, Response<AlbumList> response) {
                                    data.onSuccess(response.body());
                                }

                                @Override
                                public void onFailure(Call<AlbumList> call, Throwable t) {
                                    data.onError(t);
                                }
                            });
                }
            };
        }

        @Override
        public int getPageLimit() {
            return 24;
        }
    }

    @Before
    public void setUp() {
        PhotoDetailsData.reset();
        MediaKitTestHost.register();
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    static RecyclerView.ViewHolder firstOfType(RecyclerView list, int type) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == type) {
                return list.findViewHolderForAdapterPosition(i);
            }
        }
        return null;
    }

    @Test
    public void albumsThenAnAlbumsGridThenOnePhotoFullScreen() throws Exception {
        Restaurant2 restaurant = new Restaurant2();
        restaurant.setId(5001);
        restaurant.setName("Saffron Court");
        restaurant.setLocalityVerbose("Market Square, Springfield");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AlbumsPage.class).putExtra("REST_COMPACT", restaurant);
        AlbumsPage page = Robolectric.buildActivity(AlbumsPage.class, open).setup().visible().get();
        final RecyclerView albums = find(page.getWindow().getDecorView(), RecyclerView.class);
        // header, "2 albums", food and ambience
        waitUntil(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() == 4);
        assertEquals(4, albums.getAdapter().getItemCount());
        layOut(albums);

        RecyclerView.ViewHolder food = firstOfType(albums, 3);
        assertNotNull(food);
        food.itemView.performClick();
        Intent photos = shadowOf(page).getNextStartedActivity();
        assertEquals(MerchantPhotosActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(5, photos.getIntExtra("total_photo_count", 0));

        MerchantPhotosActivity album = Robolectric.buildActivity(MerchantPhotosActivity.class, photos).setup().visible().get();
        final RecyclerView grid = find(album.getWindow().getDecorView(), RecyclerView.class);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        layOut(grid);
        ShadowLooper.idleMainLooper();
        int thumbs = 0;
        RecyclerView.ViewHolder second = null;
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            if (grid.getAdapter().getItemViewType(i) == 1) {
                thumbs++;
                if (thumbs == 2) {
                    second = grid.findViewHolderForAdapterPosition(i);
                }
            }
        }
        assertEquals("the food album's five thumbnails", 5, thumbs);
        second.itemView.performClick();

        Intent details = shadowOf(album).getNextStartedActivity();
        assertEquals(PhotoDetailsActivity.class.getName(), details.getComponent().getClassName());
        PhotoDetailsActivity full = Robolectric.buildActivity(PhotoDetailsActivity.class, details).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = full.findViewById(R.id.photo_details_view_pager);
        assertEquals(1, pager.getCurrentItem());
        String info = ((TextView) full.findViewById(R.id.photo_details_image_info)).getText().toString();
        assertTrue(info, info.startsWith("Asha Rao at Saffron Court"));
    }
}
