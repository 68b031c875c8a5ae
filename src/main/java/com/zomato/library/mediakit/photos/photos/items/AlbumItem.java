/*
 * Wraps one album set as a row for the album chooser. The constructor copies the set's name, cover
 * path and photo count. The count becomes localized text on each call to getPhotosCountText. The
 * row type is always 0.
 */
package com.zomato.library.mediakit.photos.photos.items;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.MediaKitR.MediaKitStrings;
import com.zomato.ui.android.mvvm.view.ListItem;

/**
 * Album Item
 *
 */
public class AlbumItem implements ListItem {
    private String albumName;
    private String coverPath;
    private int photoCount;

    public AlbumItem(PlaceholderFragment set) {
        albumName = set.name;
        coverPath = set.coverPath;
        photoCount = set.count;
    }

    @Override
    public int getType() {
        return 0;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getPhotosCountText() {
        return ResourceUtils.getFormattedString(MediaKitStrings.photos_count, photoCount);
    }
}
