/*
 * Backs the grid where the user picks device photos from the current album of the shared
 * DevicePhotoManager. The constructor sizes the cells, builds the adapter, restores the store's
 * state from the arguments, observes the store and uses the current album name as the title. A tap
 * toggles a photo's selection in the store, limited to MAX_SELECTIONS, or to a single photo for
 * EDIT_PROFILE. After each tap, selectedCount and selectionActive are refreshed for the bound
 * views. Store notifications refill the grid. onDoneClicked, submitSelected and addSelectedPaths
 * pass the selection on according to the "source" argument.
 */
package com.zomato.library.mediakit.photos.photos.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.MediaKitBR;
import com.zomato.library.mediakit.MediaKitR;
import com.zomato.library.mediakit.photos.photos.MediaFileUtils;
import com.zomato.library.mediakit.photos.photos.adapter.MediaGridAdapter;
import com.zomato.library.mediakit.photos.photos.items.DevicePhotoManager;
import com.zomato.library.mediakit.photos.photos.items.PickerSource;
import com.zomato.library.mediakit.photos.photos.items.SelectedPhoto;
import com.zomato.library.mediakit.photos.photos.view.SelectAlbumActivity;
import com.zomato.library.mediakit.photos.photos.view.SelectMediaActivity;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel2;
import com.zomato.ui.android.scroll.ScrollListenerWrapper;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.interfaces.ClickHandler;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class SelectMediaViewModel extends BaseViewModel2 implements Observer {

    public static final int MAX_SELECTIONS = 10;
    private DevicePhotoManager photoStore;

    private MediaGridAdapter mediaAdapter;
    private int itemWidth;

    private SelectMediaActivity.MediaSelectionCallback callback;
    private boolean selectionActive;
    private Bundle arguments;
    private ClickHandler selectClickListener;

    private int scrollY;
    private boolean uploading;

    private String title;
    private Context context;
    private int selectedCount;

    public SelectMediaViewModel(Context context, SelectMediaActivity.MediaSelectionCallback callback, Bundle arguments) {
        this.callback = callback;
        this.arguments = arguments;
        this.context = context;
        // computeItemWidth runs before setupAdapter so the adapter gets the real cell size. The
        // adapter exists before the store is observed because update uses mediaAdapter.
        computeItemWidth();
        setupAdapter();

        photoStore = DevicePhotoManager.getInstance(context);
        photoStore.restoreState(arguments);
        photoStore.addObserver(this);
        setTitle(photoStore.getCurrentAlbum());

        selectClickListener = new ClickHandler() {
            @Override
            public void onClick(@Nullable View v) {
                // Tapping the select control only asks the callback for storage permission.
                callback.requestStoragePermission();
            }
        };

        touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The view dims to 65% while pressed or moving and returns to full opacity on up
                // or cancel. Returning false lets the event go on to other handlers, such as the
                // click listener.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1f);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.65f);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.setAlpha(0.65f);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setAlpha(1f);
                        break;
                }
                return false;
            }
        };
    }

    private void computeItemWidth() {
        int sidePadding = ResourceUtils.getDimensionOffset(MediaKitR.MediaKitDimens.nitro_side_padding);
        int width = ViewUtils.getScreenWidth();
        int maxColumns = 3;
        // Four paddings are taken off for the three columns. For example, a 1080 px screen with 32
        // px padding leaves 952 px, and integer division gives 317 px per cell.
        int availableWidth = width - (sidePadding * 4);
        int itemWidth = availableWidth / maxColumns;
        setItemWidth(itemWidth);
    }

    private void setupAdapter() {
        mediaAdapter = new MediaGridAdapter();
        mediaAdapter.setItemSize(itemWidth);
        mediaAdapter.setListener(new MediaGridAdapter.MediaGridListener() {
            @Override
            public void onMediaClick(SelectedPhoto media) {
                PickerSource source = getSource();
                // Tapping a selected photo always removes it. EDIT_PROFILE replaces the selection
                // with the single photo and skips the limit. Other sources add the photo only
                // below MAX_SELECTIONS; otherwise a toast shows, formatted with 10.
                if (media.isSelected()) {
                    photoStore.removeSelected(media.getPath());
                } else {
                    if (source == PickerSource.EDIT_PROFILE) {
                        photoStore.setSelectedSingle(media);
                    } else if (photoStore.getSelectedCount() < MAX_SELECTIONS) {
                        photoStore.addSelected(media);
                    } else {
                        Toast.makeText(context, ResourceUtils.getFormattedString(MediaKitR.MediaKitStrings.limit_exceeded, 10), Toast.LENGTH_SHORT).show();
                    }
                }
                // The cached count is set before refreshSelectionState, because that method reads
                // selectedCount and not the store.
                setSelectedCount(photoStore.getSelectedCount());
                refreshSelectionState();
            }

            @Override
            public void onHeaderClick() {
                if (callback != null) {
                    // The camera gets the remaining slots and the total; for example, with 7
                    // selected it gets 3 and 10. EDIT_PROFILE always gets 1 and 1.
                    int maxItems = (getSource() == PickerSource.EDIT_PROFILE) ? 1 : MAX_SELECTIONS - photoStore.getSelectedCount();
                    int totalCount = (getSource() == PickerSource.EDIT_PROFILE) ? 1 : MAX_SELECTIONS;
                    callback.openCamera(maxItems, totalCount);
                }
            }
        });
    }

    private PickerSource getSource() {
        PickerSource source = (PickerSource) arguments.getSerializable("source");
        return source == null ? PickerSource.PHOTO_UPLOAD : source;
    }

    public void refreshSelectionState() {
        // The selection counts as active whenever the cached count is not zero, so
        // setSelectedCount must be called first.
        selectionActive = (selectedCount != 0);
        notifyPropertyChanged(MediaKitBR.selectionActive);
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        notifyPropertyChanged(MediaKitBR.itemWidth);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
        photoStore.deleteObserver(this);
        mediaAdapter.setListener(null);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getMediaAdapter();
    }

    public ItemAdapter getMediaAdapter() {
        return mediaAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context ctx) {
        // The span count of 3 matches the three columns used in computeItemWidth.
        return new GridLayoutManager(ctx, 3);
    }

    @Override
    public RecyclerView.OnScrollListener getScrollListenerForLoadMore() {
        return ScrollListenerWrapper.wrap(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is read from the RecyclerView instead of summing dy, so it stays
                // absolute. getHeaderOffset negates it so the header moves up as the list scrolls.
                int y = recyclerView.computeVerticalScrollOffset();
                setScrollY(y);
            }
        });
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(MediaKitBR.title);
    }

    public String getSelectionLabel() {
        // With nothing selected the label is null; one photo uses the singular string, and more
        // use a count-formatted string.
        if (selectedCount == 0) {
            return null;
        } else if (selectedCount == 1) {
            return ResourceUtils.getString(MediaKitR.MediaKitStrings.one_photo_selected);
        } else {
            return ResourceUtils.getFormattedString(MediaKitR.MediaKitStrings.multiple_photos_selected, selectedCount);
        }
    }

    public void setSelectedCount(int count) {
        this.selectedCount = count;
        notifyPropertyChanged(MediaKitBR.selectionLabel);
    }

    public void openAlbumPicker(View view) {
        Context ctx = view.getContext();
        // SelectAlbumActivity is started from the view's own context.
        ctx.startActivity(new Intent(ctx, SelectAlbumActivity.class));
    }

    @Override
    public void update(Observable observable, Object item) {
        // Code 1 fills the grid only while it is empty, so existing contents stay. Code 2 always
        // refills. Code 4 also takes the title from the current album. The selection state is
        // refreshed after any Integer code, including unknown ones.
        if (item != null && item instanceof Integer) {
            Integer type = (Integer) item;
            switch (type) {
                case 1:
                    if (mediaAdapter.getItemCount() == 0) {
                        mediaAdapter.setItems(photoStore.getAlbumItems());
                    }
                    break;
                case 2:
                    mediaAdapter.setItems(photoStore.getAlbumItems());
                    break;
                case 4:
                    setTitle(photoStore.getCurrentAlbum());
                    mediaAdapter.setItems(photoStore.getAlbumItems());
                    break;
            }
            refreshSelectionState();
        }
    }

    public boolean isSelectionActive() {
        return selectionActive;
    }

    public void onDoneClicked() {
        // After onDestroy clears the callback, a late tap does nothing.
        if (callback == null) {
            return;
        }
        Bundle bundle = new Bundle();
        PickerSource source = getSource();
        // The source travels in the bundle, so the next screen works from the same source.
        bundle.putSerializable("source", source);

        //JUMBO TRACK
        switch (source) {
            case EXTERNAL_PHOTO_SHARE:
            case EDIT_PROFILE:
            case PHOTO_UPLOAD:
                JumboManager.trackScreenEvent("proceed_gallery_upload", "gallery_page", "navigation_bar", "", "button_tap");
                break;
            case WRITE_REVIEW_PHOTO_ROW:
            case WRITE_REVIEW:
                JumboManager.trackScreenEvent("proceed_gallery_upload", "gallery_page", "", "", "button_tap");
                break;

        }


        // Only PHOTO_UPLOAD passes on the restaurant name and id and opens the next screen
        // directly; the rest open it for a result. getInt("res_id") gives 0 when the key is
        // absent.
        if (source == PickerSource.PHOTO_UPLOAD) {
            bundle.putString("res_name", arguments.getString("res_name"));
            bundle.putInt("res_id", arguments.getInt("res_id"));
            callback.openSelectedMedia(bundle);
        } else {
            callback.openSelectedMediaForResult(bundle);
        }
    }

    public void refresh() {
        setSelectedCount(photoStore.getSelectedCount());
        refreshSelectionState();
    }

    public int getHeaderOffset() {
        return -scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
        notifyPropertyChanged(MediaKitBR.headerOffset);
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
        notifyPropertyChanged(MediaKitBR.uploading);
    }

    public void restoreState(Bundle outState) {
        // Despite the method's name, this writes the store's state into the given bundle.
        photoStore.saveState(outState);
    }

    public boolean submitSelected(boolean isActive) {
        PickerSource source = getSource();
        // WRITE_REVIEW always hands the selection straight back. EDIT_PROFILE does so only when
        // isActive is false. Both return true; otherwise false tells the caller to carry on.
        if (source == PickerSource.WRITE_REVIEW || (source == PickerSource.EDIT_PROFILE && !isActive)) {
            callback.onMediaSelected(photoStore.getSelectedItems());
            return true;
        }
        return false;
    }

    public void resetSelection() {
        // Photos are reloaded and the store's observer is registered again, which lets update
        // refill the grid.
        photoStore.reloadPhotos();
        photoStore.registerObserver();
    }

    public ClickHandler getSelectClickListener() {
        return selectClickListener;
    }

    private View.OnTouchListener touchListener;

    public void addSelectedPaths(@NonNull ArrayList<String> paths) {
        // For EDIT_PROFILE the old selection is cleared first, so only the new paths stay
        // selected. Each path is then handed to the media scanner.
        if(getSource() == PickerSource.EDIT_PROFILE) {
            photoStore.clearSelected();
        }
        photoStore.addSelectedPaths(paths);
        int count = paths.size();
        for (int i = 0; i < count; i++) {
            String path = paths.get(i);
            MediaFileUtils.scanFile(context, path);
        }
    }

    public View.OnTouchListener getTouchListener() {
        return touchListener;
    }

}
