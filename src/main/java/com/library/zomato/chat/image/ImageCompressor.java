/*
 * Runs each compress call on a new thread. That thread calls write twice, once for the large copy
 * and once for the thumbnail, decoding the photo each time, and then posts the results to the
 * callback through a main-looper handler. write picks a power-of-two sample size that keeps the
 * decoded image at least as large as the target. It then scales the long side down to exactly that
 * size.
 */
package com.library.zomato.chat.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a captured photo for chat: a JPEG of at most MAX_SIDE pixels a side and a thumbnail of
 * THUMB_SIDE, written beside the original. The result (the original's path as the wrapper, and
 * the two files' URIs) comes back on the main thread; empty URIs mean it failed.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int THUMB_SIDE = 200;
    private static final int QUALITY = 70;

    public interface CompressionCallback {
        void onCompressionResult(String wrapper, String imageURL, String imageThumbnailURL);
    }

    private final CompressionCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageCompressor(CompressionCallback callback) {
        this.callback = callback;
    }

    public void compress(final String imagePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String image = "";
                String thumbnail = "";
                try {
                    // If the large copy is written but the thumbnail's write returns "", the
                    // callback gets one URI and one empty string. An exception in either step
                    // clears both.
                    image = write(imagePath, MAX_SIDE, "_compressed.jpg");
                    thumbnail = write(imagePath, THUMB_SIDE, "_thumb.jpg");
                } catch (IOException | RuntimeException e) {
                    image = "";
                    thumbnail = "";
                }
                final String imageUrl = image;
                final String thumbnailUrl = thumbnail;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCompressionResult(imagePath, imageUrl, thumbnailUrl);
                    }
                });
            }
        }).start();
    }

    private static String write(String imagePath, int maxSide, String suffix) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bounds);
        // Zero bounds mean the file couldn't be read as an image, and that yields "" rather than
        // an exception.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return "";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample while the long side divided by the next sample still reaches maxSide.
        // For 4000x3000 and 1280: 4000/2 = 2000 passes and 4000/4 = 1000 doesn't, so sample 2
        // decodes about 2000x1500. For the 200 thumbnail it stops at 16, since 4000/32 = 125.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            return "";
        }
        // The scale is capped at 1, so images already smaller than maxSide keep their size. For
        // the 2000-wide decode, 1280/2000 = 0.64 gives 1280x960. Math.max(1, ...) keeps a very
        // thin image from rounding to zero pixels.
        float scale = Math.min(1f, (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        // The suffix is appended to the whole original path, so photo.jpg gives
        // photo.jpg_compressed.jpg in the same folder. FileOutputStream overwrites a file already
        // there.
        File out = new File(imagePath + suffix);
        FileOutputStream stream = new FileOutputStream(out);
        try {
            scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            stream.close();
        }
        return Uri.fromFile(out).toString();
    }
}
