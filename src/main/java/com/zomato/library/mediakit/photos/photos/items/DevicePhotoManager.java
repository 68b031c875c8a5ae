/*
 * Keeps one shared in-memory view of the device's images and the user's selection, and sends
 * integer state codes to java.util.Observer listeners. loadPhotos queries the media store newest
 * first and fills two parallel maps: album name to its set, and album name to its photo list, with
 * an "all photos" entry holding every image. The same photo objects sit in both the album lists
 * and the selection map, so changing one selected flag updates every place it is shown. Screens
 * read rows from getAlbumItems, getPickerItems and getAlbumRows after the matching notification.
 * Removing the last observer stops the media store watch and drops the singleton.
 */
package com.zomato.library.mediakit.photos.photos.items;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;

import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.MediaKitR.MediaKitStrings;
import com.zomato.library.mediakit.photos.photos.MediaFileUtils;
import com.zomato.ui.android.mvvm.view.ListItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Device Photo Manager
 *
 * Loads photos from the device's media store and notifies observers
 *
 */
public class DevicePhotoManager extends Observable {

    /**
     * Single shared instance, created by getInstance and cleared in deleteObserver once no
     * observers remain.
     */
    private static DevicePhotoManager instance;

    /**
     * Holds the application context, so the long-lived singleton does not keep a screen alive.
     */
    private Context context;
    /**
     * Registered only by registerObserver and unregistered when the last observer is removed.
     */
    private ContentObserver contentObserver;

    // Contains map of valid albums
    private LinkedHashMap<String, PlaceholderFragment> albums;

    // Contains list of photo path and selected state
    private LinkedHashMap<String, SelectedPhoto> selectedItems;

    // Contains list of photos against every album
    private SimpleArrayMap<String, ArrayList<SelectedPhoto>> albumMap;

    // user selected album
    private String selectedAlbum = null;

    /**
     * ALL Photos Label
     *
     * Album collection without clustering by folder
     */
    public static final String allPhotosLabel = ResourceUtils.getString(MediaKitStrings.all_photos);

    /**
     * Private, so instances come only from getInstance. Handler() binds to the calling thread's
     * Looper, so media store change callbacks run on that thread; a thread without a Looper makes
     * Handler() throw.
     */
    private DevicePhotoManager(Context context) {
        this.context = context.getApplicationContext();

        Handler handler = new Handler();
        contentObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange, Uri selectedImageUri) {
                // Any image change forces a full query, which ends with state 2 on success.
                loadPhotos(true);
            }
        };
    }

    /**
     * Loads the device photos grouped by album
     *
     * @param forceLoad reload even if albums are already loaded
     */
    public void loadPhotos(boolean forceLoad) {
        // State 0 always goes out first, even when cached data is reported right after.
        notifyState(0);

        // Cached path: when not forced and both maps already hold entries, the query is skipped
        // and observers get state 1.
        if (!forceLoad && albumMap != null && albumMap.size() != 0 && albums != null && albums.size() != 0) {
            notifyState(1);
            return;
        }

        // Columns for the photo path and its folder name
        String[] projection = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        };

        // Query images on external storage, newest first
        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, // Which columns to return
                        null,       // Return all image
                        null,       // Return all image
                        MediaStore.Images.Media.DATE_ADDED + " DESC");

        // These are indexes into projection; getColumnIndex then resolves the real cursor column
        // positions.
        int countColumn = 0;
        int nameColumn = 1;
        String folder;
        String photoPath;

        // A null or empty cursor leads to state 3 and leaves any previously loaded maps as they
        // were.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            // Existing maps are cleared so a reload rebuilds every album from scratch.
            if (albumMap == null) {
                albumMap = new SimpleArrayMap<>();
            } else {
                albumMap.clear();
            }

            if (albums == null) {
                albums = new LinkedHashMap<>();
            } else {
                albums.clear();
            }

            do {
                photoPath = cursor.getString(cursor.getColumnIndex(projection[countColumn]));
                folder = cursor.getString(cursor.getColumnIndex(projection[nameColumn]));

                // This runs only on the first row, so "all photos" is the first album in insertion
                // order, its cover is the newest image and its count is the cursor's total row
                // count.
                if (!albums.containsKey(allPhotosLabel)) {
                    PlaceholderFragment set = new PlaceholderFragment(allPhotosLabel, photoPath, cursor.getCount());
                    albums.put(allPhotosLabel, set);
                    albumMap.put(allPhotosLabel, new ArrayList<>(cursor.getCount()));
                }
                // A folder's entry is created on its first row, which is its newest image, so that
                // image becomes the folder cover.
                if (!albums.containsKey(folder)) {
                    PlaceholderFragment set = new PlaceholderFragment(folder, photoPath);
                    albums.put(folder, set);
                    albumMap.put(folder, new ArrayList<>());
                }

                // Reusing the selected object with the same path lets the album lists and
                // selectedItems share one instance, so the selected flag survives a reload. Keys
                // are unique, so at most one entry matches, but the loop still visits every
                // selected item for each row.
                SelectedPhoto photo = null;
                // Search whether the current photo was previously viewed to match the selection state
                if (selectedItems != null) {
                    for (Map.Entry<String, SelectedPhoto> entry : selectedItems.entrySet()) {
                        String selectedPath = entry.getKey();
                        SelectedPhoto selectedPhoto = entry.getValue();
                        if (selectedPath.equals(photoPath)) {
                            photo = selectedPhoto;
                        }
                    }
                }

                // If item is not present or selected, create a new object
                if (photo == null) {
                    // Photos not found in the selection start unselected.
                    photo = new SelectedPhoto(photoPath);
                }

                // Add to "ALL Photos" Collection
                albumMap.get(allPhotosLabel).add(photo);

                // Add to folder collection
                albums.get(folder).count++;
                // The line above adds one to the folder's count for each photo. The same object
                // also goes into both the all-photos list and the folder list.
                albumMap.get(folder).add(photo);

                // moveToFirst above guarantees a first row, and the do/while with moveToNext and
                // isAfterLast visits each row once.
                cursor.moveToNext();
            } while (!cursor.isAfterLast());
            cursor.close();

            // Forced reloads, including media store changes, report state 2; other loads report
            // state 1.
            notifyState(forceLoad ? 2 : 1);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            notifyState(3);
        }
    }

    /**
     * Notifies observers: 0 fetching, 1 albums loaded, 2 photos changed, 3 empty, 4 album changed
     */
    private void notifyState(int state) {
        // java.util.Observable skips notifyObservers unless setChanged was called first.
        setChanged();
        notifyObservers(state);
    }

    /**
     * The first caller's context, reduced to its application context, is kept until deleteObserver
     * drops the instance.
     */
    public static DevicePhotoManager getInstance(Context context) {
        if (instance == null) {
            instance = new DevicePhotoManager(context);
        }
        return instance;
    }

    /**
     * Watches only the external images URI itself; false excludes descendant URIs.
     */
    public void registerObserver() {
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, contentObserver);
    }

    /**
     * Not forced, so cached data gives observers 0 then 1 with no new query.
     */
    public void reloadPhotos() {
        loadPhotos(false);
    }

    /**
     * Once the last observer is removed, the media store watch stops and the singleton is
     * forgotten. The next getInstance starts with no albums, no selection and no chosen album.
     */
    @Override
    public synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        if (countObservers() == 0) {
            context.getContentResolver().unregisterContentObserver(contentObserver);
            instance = null;
        }
    }

    @Nullable
    public ArrayList<SelectedPhoto> getSelectedItems() {
        // Returns a new list in selection order. It is null, not empty, when selectedItems was
        // never created.
        if (selectedItems != null) {
            return new ArrayList<>(selectedItems.values());
        }
        return null;
    }

    /**
     * Returns the list of items to be shown in the picker
     */
    public ArrayList<ListRow> getPickerItems(PickerSource source) {
        // Capacity is the selected count plus a header and a next row, plus a done row for upload
        // and external-share sources. Example: 4 selected for PHOTO_UPLOAD gives 4 + 3 = 7.
        boolean showDone;
        int size = getSelectedCount();

        if (source == PickerSource.PHOTO_UPLOAD || source == PickerSource.EXTERNAL_PHOTO_SHARE) {
            size += 3;
            showDone = true;
        } else {
            size += 2;
            showDone = false;
        }

        ArrayList<ListRow> pickedList = new ArrayList<>(size);

        SelectedMediaHeader headerItem = new SelectedMediaHeader();
        headerItem.setPageTitle(ResourceUtils.getString(MediaKitStrings.selected_media_preview));
        headerItem.setPageSubtitle(getSelectedSubtitle(source));
        // Rows go in this order: header (type 4), the selected photos (type 1) in selection order,
        // an optional done row (type 2), then the next row (type 3).
        pickedList.add(headerItem);

        if (selectedItems != null) {
            pickedList.addAll(selectedItems.values());
        }

        if (showDone) {
            // Anonymous rows carry only a type code and no data.
            ListRow doneItem = new ListRow() {
                @Override
                public int getType() {
                    return 2;
                }
            };
            pickedList.add(doneItem);
        }

        ListRow nextItem = new ListRow() {
            @Override
            public int getType() {
                return 3;
            }
        };
        pickedList.add(nextItem);

        return pickedList;
    }

    public int getSelectedCount() {
        return selectedItems == null ? 0 : selectedItems.size();
    }

    /**
     * Returns the subtitle for the selected picked list
     */
    public String getSelectedSubtitle(PickerSource source) {
        int count = getSelectedCount();
        // EDIT_PROFILE counts as uploading for the wording here, but getPickerItems gives it no
        // done row.
        boolean isUpload = (source == PickerSource.PHOTO_UPLOAD || source == PickerSource.EXTERNAL_PHOTO_SHARE || source == PickerSource.EDIT_PROFILE);

        // Only a count of exactly one is singular; zero falls through to the plural text.
        if (count == 1) {
            return isUpload ? ResourceUtils.getString(MediaKitStrings.selected_media_preview_subtitle_uploading_singular) : ResourceUtils.getString(MediaKitStrings.selected_media_preview_subtitle_posting_singular);
        } else {
            return isUpload ? ResourceUtils.getString(MediaKitStrings.selected_media_preview_subtitle_uploading_plural) : ResourceUtils.getString(MediaKitStrings.selected_media_preview_subtitle_posting_plural);
        }
    }

    /**
     * Builds the grid rows for the current album: a type 0 header row, the album's photos, then
     * type 3 filler rows.
     */
    public ArrayList<ListRow> getAlbumItems() {
        ArrayList<ListRow> albumItems = new ArrayList<>();

        ListRow item = new ListRow() {
            @Override
            public int getType() {
                return 0;
            }
        };
        // header view
        albumItems.add(0, item);

        // photos list
        albumItems.addAll(albumMap.get(getCurrentAlbum()));

        int size = albumItems.size();
        // Pads the row count up to a multiple of 3, then adds three more rows. Example: 7 photos
        // give 8 rows; 8 % 3 = 2 and 3 - 2 = 1, plus 3 gives 4 fillers and 12 rows. With 8 photos
        // there are 9 rows; 0 becomes 3, 3 - 3 = 0, plus 3 gives 3 fillers and 12 rows.
        int allowedSize = size % 3;
        if(allowedSize == 0) {
            allowedSize = 3;
        }
        allowedSize = (3 - allowedSize);

        // Bottom view padding
        allowedSize += 3;

        for (int i=0; i < allowedSize; i++) {
            ListRow bottomPaddingRow = new ListRow() {
                @Override
                public int getType() {
                    return 3;
                }
            };
            albumItems.add(bottomPaddingRow);
        }
        return albumItems;
    }

    /**
     * When no album has been chosen, the all-photos album is used.
     */
    public String getCurrentAlbum() {
        return selectedAlbum == null ? allPhotosLabel : selectedAlbum;
    }

    /**
     * Observers get state 4 and re-read the rows. The name is not checked against the loaded
     * albums.
     */
    public void setSelectedAlbum(String albumName) {
        selectedAlbum = albumName;
        notifyState(4);
    }

    /**
     * Makes one AlbumItem per album in insertion order, so after a successful load the all-photos
     * album comes first.
     */
    public ArrayList<ListItem> getAlbumRows() {
        int size = albums.size();

        ArrayList<ListItem> set = new ArrayList<>(size);

        Collection<PlaceholderFragment> values = albums.values();
        for (PlaceholderFragment album : values) {
            set.add(new AlbumItem(album));
        }
        return set;
    }

    /**
     * Unmarks the removed photo so views bound to that shared object update. An unknown path is
     * ignored.
     */
    public void removeSelected(String path) {
        if (selectedItems == null) {
            return;
        }

        SelectedPhoto s = selectedItems.remove(path);
        if (s != null) {
            s.setSelected(false);
        }
    }

    /**
     * Entries are keyed by path: a photo with an existing path replaces that value but keeps the
     * original position in the order.
     */
    public void addSelected(SelectedPhoto p) {
        if (selectedItems == null) {
            selectedItems = new LinkedHashMap<>();
        }

        p.setSelected(true);
        selectedItems.put(p.getPath(), p);
    }

    /**
     * clearSelected unmarks every earlier photo before this one becomes the only selection.
     */
    public void setSelectedSingle(SelectedPhoto p) {
        if (selectedItems == null) {
            selectedItems = new LinkedHashMap<>();
        } else {
            clearSelected();
        }

        p.setSelected(true);
        selectedItems.put(p.getPath(), p);
    }

    /**
     * Unmarks each photo so the shared album rows update, then empties the map.
     */
    public void clearSelected() {
        if (selectedItems == null || selectedItems.size() == 0) {
            return;
        }

        for (Map.Entry<String, SelectedPhoto> entry : selectedItems.entrySet()) {
            SelectedPhoto o = entry.getValue();
            o.setSelected(false);
        }
        selectedItems.clear();
    }

    /**
     * Moves a selected photo to a new path key. Removing and re-adding puts it last in the
     * selection order. Returns null when the original path was not selected.
     */
    public SelectedPhoto replaceSelectedPath(String origPath, String newPath) {
        if (selectedItems == null) {
            return null;
        }

        SelectedPhoto p = selectedItems.remove(origPath);
        if (p != null) {
            p.setPath(newPath);
            selectedItems.put(newPath, p);
            return p;
        }
        return null;
    }

    /**
     * Only fields still null are filled, so state already in the live singleton wins over the
     * bundle.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        if (selectedAlbum == null) {
            selectedAlbum = savedInstanceState.getString("selected_album");
        }

        // Saved paths are restored first, then serialized photos; a photo with the same path
        // replaces the path-only entry.
        if (selectedItems == null) {
            ArrayList<String> imageList = savedInstanceState.getStringArrayList("selected_media_string_list");

            if (imageList != null) {
                addSelectedPaths(imageList);
            }

            ArrayList<SelectedPhoto> photoList = (ArrayList<SelectedPhoto>) savedInstanceState.getSerializable("selected_media_photo_list");
            if (!(ListUtils.isNullOrEmpty(photoList))) {
                addSelectedItems(photoList);
            }
        }

        // Share extras are read only when nothing was restored above. A missing
        // EXTRA_MULTIPLE_PHOTOS reads as false, which takes the single-URI branch.
        if (selectedItems == null && savedInstanceState.containsKey(Intent.EXTRA_STREAM)) {
            Boolean isMultiple = savedInstanceState.getBoolean("EXTRA_MULTIPLE_PHOTOS");
            if (!isMultiple) {
                Uri uri = savedInstanceState.getParcelable(Intent.EXTRA_STREAM);
                String path = MediaFileUtils.getPathFromUri(context, uri);
                if (!TextUtils.isEmpty(path)) {
                    addSelectedPaths(Collections.singletonList(path));
                }
            } else {
                ArrayList<Uri> uriList = savedInstanceState.getParcelableArrayList(Intent.EXTRA_STREAM);
                if (!ListUtils.isNullOrEmpty(uriList)) {
                    int size = uriList.size();
                    ArrayList<String> pathList = new ArrayList<>(size);
                    // Stops after the first 10 URIs; a URI that yields an empty path still uses up
                    // one of the ten.
                    for (int i = 0; i < size && i < 10; i++) {
                        String path = MediaFileUtils.getPathFromUri(context, uriList.get(i));
                        if (!TextUtils.isEmpty(path)) {
                            pathList.add(path);
                        }
                    }
                    addSelectedPaths(pathList);
                }
            }
        }
    }

    public void addSelectedPaths(@NonNull List<String> paths) {
        String path;
        SelectedPhoto photo;

        int size = paths.size();
        if (selectedItems == null) {
            selectedItems = new LinkedHashMap<>(size);
        }

        for (int i=0; i<size; i++) {
            path = paths.get(i);
            if (path.startsWith("file://")) {
                path = path.substring("file://".length());
            }
            photo = new SelectedPhoto(path);
            photo.setSelected(true);

            selectedItems.put(path, photo);
        }
    }

    /**
     * Adds the photos as given and leaves their selected flag and other fields unchanged.
     */
    public void addSelectedItems(@NonNull List<SelectedPhoto> items) {
        SelectedPhoto selectedPhoto;
        int size = items.size();
        if (selectedItems == null) {
            selectedItems = new LinkedHashMap<>(size);
        }
        for (int i=0; i<size; i++) {
            selectedPhoto = items.get(i);
            selectedItems.put(selectedPhoto.getPath(), selectedPhoto);
        }
    }

    /**
     * Saves only the album name and the selected paths; captions and crop offsets are not written.
     */
    public void saveState(Bundle outState) {
        outState.putString("selected_album", selectedAlbum);

        if (selectedItems != null) {
            ArrayList<String> selectedList = new ArrayList<>(selectedItems.keySet());
            outState.putStringArrayList("selected_media_string_list", selectedList);
        }
    }
}
