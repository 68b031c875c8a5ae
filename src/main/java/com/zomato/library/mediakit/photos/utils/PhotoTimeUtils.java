package com.zomato.library.mediakit.photos.utils;

import com.zomato.library.mediakit.MediaTextUtils;

/**
 * How long ago a photo was posted.
 */
public class PhotoTimeUtils {

    /**
     * timestamp is in epoch seconds, as the server sends it.
     */
    public static String formatTimestamp(long timestamp) {
        return MediaTextUtils.timeAgo(timestamp);
    }
}
