/*
 * Launches the system camera to write a photo into an app-specific file shared through a
 * FileProvider, then reports the outcome to a listener when the activity result arrives.
 * launchCamera stores the file path in imagePath before the camera starts, and onActivityResult
 * reads it back, so both must run on the same instance. Compression is a separate step:
 * compressImage hands a path to the compressor, which calls back onCompressionResult, and that
 * result is passed on as image data or as a failure.
 */
package com.library.zomato.chat.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Helper class responsible for capturing an image via the Camera and compressing it
public class ImagePicker implements ImageCompressor.CompressionCallback {

    /**
     * The first three callbacks report the camera capture; the last two report the compression
     * result, each tagged with the compressor's wrapper string.
     */
    public interface ImagePickerListener {
        // onImagePickerSuccess receives the captured image's file path
        void onImagePickerSuccess(String path);

        void onImagePickerCancelled();

        void onImagePickerFailure(String message);

        void onImageDataReceived(String wrapper, String imageURL, String imageThumbnailURL);

        void onImageDataFailure(String wrapper, String message);
    }

    private ImagePickerListener listener;
    private ImageCompressor compressor;
    @SuppressWarnings("FieldCanBeLocal")
    private String imagePath;

    public ImagePicker(ImagePickerListener imagePickerListener) {
        listener = imagePickerListener;
        compressor = new ImageCompressor(this);
    }

    /**
     * Result codes other than cancelled or OK produce no callback. The path reported on success is
     * the one recorded by the most recent createImageFile call.
     */
    public void onActivityResult(@SuppressWarnings("UnusedParameters") final Activity activity,
                                 final int requestCode, final int resultCode, @SuppressWarnings("UnusedParameters") final Intent intent) {
        // 2108 is the request code used when launching the camera
        if (requestCode != 2108) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            if (listener != null) {
                listener.onImagePickerCancelled();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (listener != null) {
                listener.onImagePickerSuccess(imagePath);
            }
        }
    }

    public void compressImage(String imagePath) {
        compressor.compress(imagePath);
    }

    public void launchCamera(@NonNull Activity activity) {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no activity can handle the capture intent, the failure is reported and no file is
        // created.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            String exceptionMessage = "No Intent available for MediaStore.ACTION_IMAGE_CAPTURE";
            if (listener != null) {
                listener.onImagePickerFailure(exceptionMessage);
            }
            return;
        }
        File file = null;
        try {
            file = createImageFile(activity);
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onImagePickerFailure("IOException in creating Image file");
            }
        }
        // A null file means creation failed and was already reported, so the camera is not
        // started. The authority is the package name plus ".chat.fileprovider", so package a.b
        // gives "a.b.chat.fileprovider".
        if (file != null) {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName()
                    + ".chat.fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(intent, 2108);
        }
    }

    private File createImageFile(@NonNull Activity activity) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile puts generated characters between the prefix and the suffix, so two
        // captures in the same second still get distinct files. If the storage directory is null,
        // it falls back to the system temp directory.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        imagePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onCompressionResult(String wrapper, String imageURL, String imageThumbnailURL) {
        if (listener == null) {
            return;
        }
        // A null URL counts as empty here, just like "".
        if (TextUtils.isEmpty(imageURL) || TextUtils.isEmpty(imageThumbnailURL)) {
            String message = "Failure in Image Compression";
            listener.onImageDataFailure(wrapper, message);
            return;
        }
        listener.onImageDataReceived(wrapper, imageURL, imageThumbnailURL);
    }
}
