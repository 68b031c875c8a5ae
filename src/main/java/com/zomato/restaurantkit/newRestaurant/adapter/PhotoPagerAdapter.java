/*
 * Pages through a restaurant's photos, where the reported page count can exceed the photos already
 * held. The photos list is indexed by page position and is shared by every path. instantiateItem
 * binds a held photo or asks PhotoListLoader for a batch starting at that page. The loader first
 * reserves null slots, then fills them and rebinds. A photo with an id but no URL is fetched by id
 * first. Image outcomes go to PhotoLoadListener, and clicks and list updates go to
 * PhotoClickListener.
 */
package com.zomato.restaurantkit.newRestaurant.adapter;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.context.AppContextHolder;
import com.zomato.restaurantkit.newRestaurant.photos.FetchPhotoDetailsService;
import com.zomato.restaurantkit.newRestaurant.photos.PhotoListLoader;
import com.zomato.zdatakit.restaurantModals.Photo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public class PhotoPagerAdapter extends PagerAdapter {

    /**
     * Told when an image finishes loading or fails. onPhotoFailed can receive null when the
     * details fetch fails for a position beyond the list.
     */
    public interface PhotoLoadListener{
        void onPhotoLoaded(int position, Photo photo);
        void onPhotoFailed(int position, Photo photo);
    }

    /**
     * onPhotosUpdated receives the adapter's own list object after each loaded batch, not a
     * separate list.
     */
    public interface PhotoClickListener{
        void onPhotoClicked(int position);
        void onPhotosUpdated(ArrayList<Photo> photos);
    }

    private String source;
    private PhotoLoadListener photoListener;
    private PhotoClickListener clickListener;

    /**
     * A null entry marks a slot that was reserved for a batch fetch and is not yet filled.
     */
    private ArrayList<Photo> photos;
    /**
     * The number of pages the pager shows. Positions from photos.size() up to this value are
     * fetched on demand.
     */
    private int count;
    private boolean loadPreview = true;
    protected int restaurantId;

    public PhotoPagerAdapter(List<Photo> photos, int count, int restaurantId,String source){
        // The list is pre-sized to count, but it starts with only the given photos; the remaining
        // slots are added later by onPageChanged.
        this.photos = new ArrayList<>(count);
        this.photos.addAll(0, photos);
        this.count = count;
        this.restaurantId = restaurantId;
        this.source = source;
    }

    public void setClickListener(PhotoClickListener listener) {
        clickListener = listener;
    }

    public ArrayList<Photo> getPhotos() {
        return photos;
    }

    /**
     * Replaces the contents in place, so listeners holding the list see the change. A null or
     * empty input leaves the list empty. count is not changed.
     */
    public void setPhotos(List<Photo> photos){
        if(this.photos == null) {
            this.photos = new ArrayList<>(photos.size());
        }
        else {
            this.photos.clear();
        }
        if(!ListUtils.isNullOrEmpty(photos))
            this.photos.addAll(photos);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * Changes the page count without calling notifyDataSetChanged.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setPhotoListener(PhotoLoadListener photoListener) {
        this.photoListener = photoListener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself, so the key and the view are the same
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        DebugLogger.info("test_","inst item= "+position);
        View inflatedView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_restaurant_photos_pager, null);
        final PhotoViewHolder holder = new PhotoViewHolder(inflatedView);

        // The click reports the page position captured when this page was built.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener != null){
                    clickListener.onPhotoClicked(position);
                }
            }
        });

        // A position inside the list may still hold a null slot; bindPhoto sends that case back to
        // loadPage.
        if(position < photos.size()){
            bindPhoto(position, holder);
        }
        else {
            loadPage(position, holder);
        }

        container.addView(inflatedView);
        return inflatedView;
    }

    private void loadPage(int position, final PhotoViewHolder holder) {
        try {
            // Fetches at most 4 photos, clamped to the pages left. With count 10 at position 8,
            // countLeft is 2, so 2 are loaded; at position 3 the batch is 4.
            int loadCount = 4;
            int countLeft = count-position;
            if(countLeft < loadCount){
                loadCount = countLeft;
            }
            new PhotoListLoader(restaurantId, position, loadCount,source) {

                @Override
                protected void onPageChanged(int start, int loadMore) {
                    DebugLogger.info("test_","asyncstart position = "+start+"load more = "+loadMore);
                    // reserve empty slots for the photos being fetched
                    try {
                        // set throws once i reaches photos.size(). The catch then appends nulls
                        // from the current size up to start + loadMore. Example: with size 5,
                        // start 5 and loadMore 4, set(5) throws and indices 5 to 8 are added,
                        // giving size 9. Slots set before the throw stay null.
                        for(int i = start; i< start + loadMore; i++)
                            photos.set(i, null);
                    } catch (Exception e) {
                        for(int i = photos.size(); i< start + loadMore; i++)
                            photos.add(i,null);
                    }
                    DebugLogger.info("test_","asyncstart end , size = "+photos.size());
                }

                @Override
                protected void onPhotosLoaded(ArrayList<Photo> loadPhotos, int start, int count) {
                    DebugLogger.info("test_","asyncend position = "+start+"count = "+count);
                    if(!ListUtils.isNullOrEmpty(loadPhotos) && photos != null) {
                        // Each loaded photo goes to start + i, replacing a reserved slot or
                        // appending. An empty or null result leaves the reserved nulls in place.
                        for(int i = 0; i<loadPhotos.size(); i++){
                            int pos = start+i;
                            if(pos<photos.size()) {
                                photos.set(pos, loadPhotos.get(i));
                            }
                            else {
                                photos.add(loadPhotos.get(i));
                            }
                        }
                        notifyDataSetChanged();
                        // The batch began at this page's position, so binding start fills the
                        // holder that triggered the load.
                        bindPhoto(start, holder);
                        if(clickListener != null) {
                            clickListener.onPhotosUpdated(photos);
                        }
                    }
                    DebugLogger.info("test_","asyncend end , size = "+photos.size());
                }
            }.loadPhotos();
        } catch (RejectedExecutionException e) {
            CrashlyticsLogger.logException(e);
        }
    }

    private void bindPhoto(int position, PhotoViewHolder holder) {
        // There are three cases. A null slot or blank id fetches the batch again. An id with a URL
        // is shown directly. An id without a URL fetches details by id.
        if(photos.get(position) != null && !StringUtils.isBlank(photos.get(position).getId())){
            if(!StringUtils.isBlank(photos.get(position).getUrl())){
                displayImage(holder, photos.get(position).getUrl(), position, photos.get(position));
            }
            else {
                loadPhotoDetails(holder, position, photos.get(position).getId());
            }
        }
        else {
            loadPage(position, holder);
        }
    }

    /**
     * Loads one photo's details by id. A failed call hides the spinner and is reported to the
     * photo listener. The result is shown at the photo's position.
     */
    private void loadPhotoDetails(final PhotoViewHolder holder, final int position, String photoId) {
        FetchPhotoDetailsService service = RetrofitProvider.createService(FetchPhotoDetailsService.class);
        Call<Photo> call = service.getPhotoDetails(photoId, AppPreferences.getUserID(), "both",
                AppContextHolder.getInstance().getResourceId());
        call.enqueue(new Callback<Photo>() {
            @Override
            public void onResponse(Call<Photo> call, Response<Photo> response) {
                Photo photo = response.body();
                // A response without a body, id or URL is dropped, and no listener is called. The
                // fetched photo is shown but not stored in photos.
                if(photo != null && !StringUtils.isBlank(photo.getId()) && !StringUtils.isBlank(photo.getUrl())){
                    displayImage(holder, photo.getUrl(), position, photo);
                }
            }

            @Override
            public void onFailure(Call<Photo> call, Throwable t) {
                if(holder.progressBar != null) {
                    holder.progressBar.setVisibility(View.GONE);
                }
                if(photoListener != null) {
                    // The bounds check guards positions past the list, which are reported with a
                    // null photo.
                    photoListener.onPhotoFailed(position, position < photos.size() ? photos.get(position) : null);
                }
            }
        });
    }

    private void displayImage(final PhotoViewHolder holder, String imageUrl, final int position, final Photo photo){
        if(holder != null && holder.image != null) {
            // The listener only forwards success and failure to photoListener; the start event
            // does nothing here.
            ImageLoader.ImageLoadingListener listener = new ImageLoader.ImageLoadingListener(){

                @Override
                public void onLoadingStarted(View view){

                }

                @Override
                public void onLoadingFailed(View view){
                    if(photoListener == null)
                        return;
                    photoListener.onPhotoFailed(position, photo);
                }

                @Override
                public void onLoadingComplete(View view, Bitmap bitmap){
                    if(photoListener == null)
                        return;
                    photoListener.onPhotoLoaded(position, photo);
                }

            };
            // Passes 2 when previews are enabled and this is not the first page; otherwise it
            // passes 6.
            ImageLoader.load(holder.image, holder.progressBar
                    , imageUrl, loadPreview && position != 0 ? 2
                            : 6, listener);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is removed. The photos list keeps its entry, so revisiting the page
        // rebinds from the list without a new fetch.
        container.removeView((View) object);
    }

    /**
     * Affects only images whose loading starts after this call.
     */
    public void setLoadPreview(boolean loadPreview) {
        this.loadPreview = loadPreview;
    }

    /**
     * Looks up the page's image view and spinner once per inflated page.
     */
    private class PhotoViewHolder{

        ImageView image;
        ProgressBar progressBar;

        public PhotoViewHolder(View view){
            progressBar = (ProgressBar)view.findViewById(R.id.progress_bar_restaurant_header_pager_item);
            image = (ImageView)view.findViewById(R.id.item_restaurant_page_image_view);
        }
    }
}
