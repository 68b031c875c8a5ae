/*
 * Hosts the photo picker. A SelectMediaViewModel does the work and calls back here for anything
 * that needs the activity: permission requests, the camera, opening the selected-photos screen and
 * returning a result. Its arguments are the intent extras with any saved state laid over them.
 * Nothing is loaded until storage read permission is known to be granted, either at binding time
 * or in the permission result.
 */
package com.zomato.library.mediakit.photos.photos.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.binding.CameraPermissionBinding;
import com.zomato.library.mediakit.photos.photos.items.SelectedPhoto;
import com.zomato.library.mediakit.photos.photos.viewmodel.SelectMediaViewModel;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.mvvm.viewmodel.activity.ViewModelActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The photo picker: the device's photos of one album in a grid, a camera cell, the album chooser and
 * "done". Extras: "source" (a PickerSource, PHOTO_UPLOAD when absent), res_id and res_name for
 * uploads, and a selection to start from ("selected_media_photo_list"). Where the picker was opened
 * for a result, the chosen photos come back under "selected_media_photo_list".
 */
public class SelectMediaActivity extends ViewModelActivity {

    public interface MediaSelectionCallback {
        void requestStoragePermission();

        void openCamera(int maxItems, int totalCount);

        void openSelectedMedia(Bundle bundle);

        void openSelectedMediaForResult(Bundle bundle);

        void onMediaSelected(ArrayList<SelectedPhoto> selectedPhotos);
    }

    /**
     * Result key used here and by SelectedMediaActivity's finishWithSelection, so a caller reads
     * either screen's selection the same way.
     */
    public static final String SELECTED_PHOTOS = "selected_media_photo_list";
    /**
     * Request codes: one for the permission request and two for activity results, matched in
     * onRequestPermissionsResult and onActivityResult.
     */
    private static final int REQUEST_STORAGE = 11;
    private static final int REQUEST_SELECTED_MEDIA = 12;
    private static final int REQUEST_CAMERA = 13;

    private SelectMediaViewModel viewModel;
    private CameraPermissionBinding binding;

    @Override
    protected BaseViewModel createViewModel(Bundle savedInstanceState) {
        // The extras are copied so that putAll below leaves the intent's own extras unchanged.
        // Saved values win where keys clash, so extras holding a source plus a saved selection
        // give one bundle holding both.
        Bundle arguments = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        if (savedInstanceState != null) {
            arguments.putAll(savedInstanceState);
        }
        viewModel = new SelectMediaViewModel(this, new MediaSelectionCallback() {
            @Override
            public void requestStoragePermission() {
                ActivityCompat.requestPermissions(SelectMediaActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            }

            @Override
            public void openCamera(int maxItems, int totalCount) {
                // With no room left, meaning maxItems of zero or below, the tap does nothing.
                if (maxItems > 0) {
                    // No output file is given, so the camera returns its photo as a Bitmap in the
                    // "data" extra, which onActivityResult then saves.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                }
            }

            @Override
            public void openSelectedMedia(Bundle bundle) {
                Intent intent = new Intent(SelectMediaActivity.this, SelectedMediaActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void openSelectedMediaForResult(Bundle bundle) {
                Intent intent = new Intent(SelectMediaActivity.this, SelectedMediaActivity.class);
                intent.putExtras(bundle);
                // Started for a result so that a RESULT_OK from that screen comes back through
                // onActivityResult.
                startActivityForResult(intent, REQUEST_SELECTED_MEDIA);
            }

            @Override
            public void onMediaSelected(ArrayList<SelectedPhoto> selectedPhotos) {
                Intent data = new Intent();
                data.putExtra(SELECTED_PHOTOS, selectedPhotos);
                setResult(Activity.RESULT_OK, data);
                // Ends the picker; the caller reads the list under SELECTED_PHOTOS.
                finish();
            }
        }, arguments);
        return viewModel;
    }

    @Override
    protected ViewDataBinding createBindingClass() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_media);
        return binding;
    }

    @Override
    protected void setViewModelToBinding() {
        binding.setViewModel(viewModel);
        // Without the permission nothing is loaded here, and loading waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            onStoragePermitted();
        }
    }

    private void onStoragePermitted() {
        // Shared by the binding-time check and the permission result, so both paths start loading
        // the same way.
        viewModel.setUploading(true);
        viewModel.resetSelection();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since the request asks for a single permission.
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onStoragePermitted();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The selected-photos screen shares the selection and may have changed it.
        viewModel.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from either request change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SELECTED_MEDIA) {
            // When submitSelected(false) returns false, the selected-photos screen's result is
            // passed on unchanged to this picker's caller.
            if (!viewModel.submitSelected(false)) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        } else if (requestCode == REQUEST_CAMERA && data != null && data.getExtras() != null) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            String path = saveCameraPhoto(photo);
            if (path != null) {
                // The new path joins the selection, and the grid is refreshed to show it.
                viewModel.addSelectedPaths(new ArrayList<>(Collections.singletonList(path)));
                viewModel.refresh();
            }
        }
    }

    private String saveCameraPhoto(Bitmap photo) {
        if (photo == null) {
            return null;
        }
        // Named by the current time in milliseconds inside the app's external files directory, for
        // example camera_1234.jpg.
        File file = new File(getExternalFilesDir(null), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Written as JPEG at quality 90; a write failure returns null, so the photo is not
            // added.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after the superclass has filled outState; createViewModel lays the saved bundle
        // over the extras when the activity is recreated.
        viewModel.restoreState(outState);
    }
}
