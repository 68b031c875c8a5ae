/*
 * Drives the screen that lists the photos already selected in the shared DevicePhotoManager before
 * they are sent on. The constructor restores the store's state from the arguments bundle, sets the
 * action label, fills in missing crop sizes, builds the adapter from the store's picker items and
 * derives a scroll index. The "source" argument, which falls back to PHOTO_UPLOAD, and whether
 * "res_id" is set decide both the label and what onDoneClick does. mergeState folds new arguments
 * in and recomputes the label. Adapter events and removals go to the SelectedMediaCallback, which
 * onDestroy clears.
 */
package com.zomato.library.mediakit.photos.photos.viewmodel;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.MediaKitBR;
import com.zomato.library.mediakit.MediaKitR;
import com.zomato.library.mediakit.photos.photos.MediaFileUtils;
import com.zomato.library.mediakit.photos.photos.adapter.SelectedMediaAdapter;
import com.zomato.library.mediakit.photos.photos.items.DevicePhotoManager;
import com.zomato.library.mediakit.photos.photos.items.PickerSource;
import com.zomato.library.mediakit.photos.photos.items.SelectedPhoto;
import com.zomato.library.mediakit.photos.photos.view.SelectedMediaActivity;
import com.zomato.library.mediakit.service.ServiceHolder;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel2;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class PhotoGalleryViewModel extends BaseViewModel2 implements Observer {

    private SelectedMediaAdapter galleryAdapter;
    private String actionLabel;
    private SelectedMediaActivity.SelectedMediaCallback callback;
    private Bundle arguments;
    private DevicePhotoManager photoStore;
    private boolean singleSelect;
    private Context context;

    public PhotoGalleryViewModel(Context context, SelectedMediaActivity.SelectedMediaCallback callback, Bundle arguments) {
        this.context = context;
        this.callback = callback;
        this.arguments = arguments;
        photoStore = DevicePhotoManager.getInstance(context);
        // State is restored before anything reads the selection, because the label, the size
        // scaling and the adapter items all come from the store.
        photoStore.restoreState(arguments);
        photoStore.addObserver(this);
        updateActionLabel();
        scaleMissingSizes();
        setupAdapter();

        // A stored index is shifted by one; for example 2 becomes 3. When the key is absent, the
        // default of -1 leaves scrollIndex at 0.
        int scrollIndex = arguments.getInt("scroll_index", -1);
        if (scrollIndex != -1) {
            scrollIndex += 1;
            this.scrollIndex = scrollIndex;
        }
    }

    public void updateActionLabel() {
        PickerSource source = getSource();
        // There are three label cases. An external share with no res_id asks the user to pick a
        // restaurant. A direct upload, or an external share with a res_id, says upload photo or
        // upload photos depending on the count, where 0 or 1 selected gives the singular. Any
        // other source shows done.
        if (source == PickerSource.EXTERNAL_PHOTO_SHARE && arguments.getInt("res_id", -1) == -1) {
            actionLabel = ResourceUtils.getString(MediaKitR.MediaKitStrings.select_restaurant);
        } else if (source == PickerSource.PHOTO_UPLOAD
                || (source == PickerSource.EXTERNAL_PHOTO_SHARE && arguments.getInt("res_id", -1) != -1)) {
            if (photoStore.getSelectedCount() <= 1) {
                actionLabel = ResourceUtils.getString(MediaKitR.MediaKitStrings.upload_photo);
            } else {
                actionLabel = ResourceUtils.getString(MediaKitR.MediaKitStrings.upload_photos);
            }
        } else {
            actionLabel = ResourceUtils.getString(MediaKitR.MediaKitStrings.done_lowercase);
        }
        notifyPropertyChanged(MediaKitBR.actionLabel);
    }

    private void scaleMissingSizes() {
        ArrayList<SelectedPhoto> items = photoStore.getSelectedItems();
        if (items == null) {
            return;
        }
        int len = items.size();
        for (int i = 0; i < len; i++) {
            SelectedPhoto item = items.get(i);
            // A photo is measured when its crop width or crop height is still 0; photos that
            // already have both sizes are left alone.
            if (item.getCropY() == 0 || item.getCropX() == 0) {
                scalePhoto(item);
            }
        }
    }

    private void setupAdapter() {
        galleryAdapter = new SelectedMediaAdapter();
        PickerSource source = getSource();
        galleryAdapter.setShowShareItem(source == PickerSource.PHOTO_UPLOAD || source == PickerSource.EXTERNAL_PHOTO_SHARE);
        galleryAdapter.setItems(photoStore.getPickerItems(source));
        galleryAdapter.setListener(new SelectedMediaAdapter.SelectedMediaListener() {
            @Override
            public void onShareClick() {
                callback.openPicker();
            }

            @Override
            public void onShareToggled(boolean isChecked) {
                // The toggle is only stored here; submitPhotos later passes it to the service.
                singleSelect = isChecked;
            }

            @Override
            public void onMediaSelected(String path) {
                callback.openEditPhoto(path);
            }

            @Override
            public void onCaptionChanged(int position, String path) {
                // A caption-changed event from the adapter is sent to confirmDelete with its
                // position and path.
                callback.confirmDelete(position, path);
            }
        });
    }

    private PickerSource getSource() {
        PickerSource source = (PickerSource) arguments.getSerializable("source");
        // When the arguments carry no source, it counts as PHOTO_UPLOAD.
        return source == null ? PickerSource.PHOTO_UPLOAD : source;
    }

    private void scalePhoto(SelectedPhoto item) {
        // inJustDecodeBounds reads only the image size, without loading its pixels.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        float rightPadding = ResourceUtils.getDisplayMetrics().widthPixels - (ResourceUtils.getDimensionOffset(MediaKitR.MediaKitDimens.nitro_side_padding) * 2);
        BitmapFactoryInstrumentation.decodeFile(item.getPath(), opts);
        // The width is fixed to the screen width minus both side paddings, and the height keeps
        // the aspect ratio. For example, a 1080 px screen with 40 px padding gives 1000; a
        // 4000x3000 photo then has scale 0.25 and a crop height of 750.
        float scale = rightPadding / opts.outWidth;
        item.setCropX((int) rightPadding);
        item.setCropY((int) (opts.outHeight * scale));
    }

    private int scrollIndex;

    public int getScrollIndex() {
        return scrollIndex;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getGalleryAdapter();
    }

    public ItemAdapter getGalleryAdapter() {
        return galleryAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context ctx) {
        return new LinearLayoutManager(ctx);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
        photoStore.deleteObserver(this);
        galleryAdapter.setListener(null);
    }

    @Override
    public RecyclerView.OnScrollListener getScrollListenerForLoadMore() {
        return null;
    }

    @Override
    public void update(Observable observable, Object item) {
    }

    public void replaceSelectedPath(String oldPath, String newPath) {
        // The store swaps the path. The new file is measured again, bound views are notified, and
        // the media scanner is asked to index the new file.
        SelectedPhoto newPhoto = photoStore.replaceSelectedPath(oldPath, newPath);
        scalePhoto(newPhoto);
        newPhoto.notifyChange();
        MediaFileUtils.scanFile(context, newPath);
    }

    public void openCamera() {
        galleryAdapter.notifyShareItemChanged();
    }

    public void onDoneClick() {
        PickerSource source = getSource();
        // An external share without a restaurant opens the editor if a restaurant can be chosen,
        // and the preview if not. A direct upload, or a share with a res_id, submits. The
        // write-review row returns the selection, and any other source finishes with a result.
        if (source == PickerSource.EXTERNAL_PHOTO_SHARE && arguments.getInt("res_id", -1) == -1) {
            if (ServiceHolder.getInstance().canSelectRestaurant()) {
                callback.openEditor();
            } else {
                callback.openPreview();
            }
        } else if (source == PickerSource.PHOTO_UPLOAD || (source == PickerSource.EXTERNAL_PHOTO_SHARE && arguments.getInt("res_id", -1) != -1)) {
            submitPhotos();
        } else if (source == PickerSource.WRITE_REVIEW_PHOTO_ROW) {
            callback.finishWithSelection(photoStore.getSelectedItems());
        } else {
            callback.finishWithResult();
        }
    }

    public void submitPhotos() {
        String resName = arguments.getString("res_name");
        // resID is -1 when no restaurant was given. The selection, the restaurant and the
        // single-select toggle go to the service, and then the callback's openCamera runs.
        int resID = arguments.getInt("res_id", -1);
        ArrayList<SelectedPhoto> items = photoStore.getSelectedItems();
        ServiceHolder.getInstance().openGallery(items, resID, resName, singleSelect);
        callback.openCamera();
    }

    public String getActionLabel() {
        return actionLabel;
    }

    public void restoreState(Bundle outState) {
        // Despite the method's name, this writes the store's state into the given bundle.
        photoStore.saveState(outState);
    }

    public boolean submitIfWriteReview() {
        if (getSource() == PickerSource.WRITE_REVIEW_PHOTO_ROW) {
            callback.finishWithSelection(photoStore.getSelectedItems());
            return true;
        }
        return false;
    }

    public void mergeState(Bundle data) {
        // New keys replace old ones. The label is recomputed because it depends on source and
        // res_id.
        arguments.putAll(data);
        updateActionLabel();
    }

    public void removePhoto(int position, String path) {
        // The item is removed from the adapter and the store first, so the count below already
        // excludes it. With one photo left, the subtitle is refreshed. With none left, the
        // write-review row returns the empty selection and other sources close the screen.
        galleryAdapter.removeItem(position);
        photoStore.removeSelected(path);
        updateActionLabel();
        int count = photoStore.getSelectedCount();
        if (count == 1) {
            galleryAdapter.updatePageSubtitle(photoStore.getSelectedSubtitle(getSource()));
        } else if (count == 0) {
            if (getSource() == PickerSource.WRITE_REVIEW_PHOTO_ROW) {
                callback.finishWithSelection(photoStore.getSelectedItems());
            } else {
                callback.closeScreen();
            }
        }
    }
}
