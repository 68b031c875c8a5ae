/*
 * Hosts the selected-photos screen. A PhotoGalleryViewModel holds the selection and calls back
 * here for dialogs, filters, the restaurant chooser and ending the screen. Filtering decodes the
 * photo, runs a PresetFactory preset, writes the result as a new JPEG and swaps the new path into
 * the selection, while removal asks for confirmation first. Results go back to
 * SelectMediaActivity, which answers a RESULT_OK by calling submitSelected.
 */
package com.zomato.library.mediakit.photos.photos.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.binding.ActionRecyclerBinding;
import com.zomato.library.mediakit.photos.filters.presets.PresetFactory;
import com.zomato.library.mediakit.photos.photos.items.PickerSource;
import com.zomato.library.mediakit.photos.photos.items.SelectedPhoto;
import com.zomato.library.mediakit.photos.photos.viewmodel.PhotoGalleryViewModel;
import com.zomato.library.mediakit.service.ServiceHolder;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.mvvm.viewmodel.activity.ViewModelActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The chosen photos before they are posted: each can get a filter and a caption, or be removed.
 * Extras as for SelectMediaActivity; a selection to show comes under "selected_media_photo_list"
 * and "scroll_index" scrolls to one of them.
 */
public class SelectedMediaActivity extends ViewModelActivity {

    /**
     * Actions the view model hands to the activity; all of them are implemented in
     * createViewModel.
     */
    public interface SelectedMediaCallback {
        void openPicker();

        void openEditPhoto(String path);

        void confirmDelete(int position, String path);

        void openEditor();

        void openPreview();

        void finishWithSelection(ArrayList<SelectedPhoto> selectedPhotos);

        void finishWithResult();

        void openCamera();

        void closeScreen();
    }

    /** The filter presets of PresetFactory, in the order they are offered. */
    static final String[] PRESETS = {"Original", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "13", "14", "15", "16", "17"};

    /**
     * Request code for the restaurant chooser opened by openEditor.
     */
    private static final int REQUEST_RESTAURANT = 21;

    private PhotoGalleryViewModel viewModel;
    private ActionRecyclerBinding binding;

    @Override
    protected BaseViewModel createViewModel(Bundle savedInstanceState) {
        // Copied so putAll leaves the intent untouched; saved keys override extras.
        Bundle arguments = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        if (savedInstanceState != null) {
            arguments.putAll(savedInstanceState);
        }
        viewModel = new PhotoGalleryViewModel(this, new SelectedMediaCallback() {
            @Override
            public void openPicker() {
                // A share (from URLRouter, no picker below) opens the picker on its photos.
                if (getCallingActivity() == null && getIntent().getSerializableExtra("source") == PickerSource.EXTERNAL_PHOTO_SHARE) {
                    // The picker gets this screen's extras, so it starts with the same source and
                    // photos.
                    startActivity(new Intent(SelectedMediaActivity.this, SelectMediaActivity.class).putExtras(getIntent()));
                }
                // Finishes in every case, whether or not a picker was started.
                finish();
            }

            @Override
            public void openEditPhoto(String path) {
                showFilters(path);
            }

            @Override
            public void confirmDelete(final int position, final String path) {
                // Cancel just dismisses the dialog. Only the positive button removes the photo,
                // using the position and path captured when the dialog was opened.
                new AlertDialog.Builder(SelectedMediaActivity.this)
                        .setMessage(R.string.media_remove_confirm)
                        .setPositiveButton(R.string.media_remove, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                viewModel.removePhoto(position, path);
                            }
                        })
                        .setNegativeButton(R.string.dialog_cancel, null)
                        .show();
            }

            @Override
            public void openEditor() {
                // The restaurant for shared photos is picked in the app's chooser; see onActivityResult.
                ServiceHolder.getInstance().openAt(SelectedMediaActivity.this, REQUEST_RESTAURANT);
            }

            @Override
            public void openPreview() {
                // Both openPreview and openCamera end the screen with a bare RESULT_OK and no
                // data.
                finishWithResult();
            }

            @Override
            public void finishWithSelection(ArrayList<SelectedPhoto> selectedPhotos) {
                Intent data = new Intent();
                // Uses the same key as the picker's own result, so a caller reads either screen's
                // selection the same way.
                data.putExtra(SelectMediaActivity.SELECTED_PHOTOS, selectedPhotos);
                setResult(Activity.RESULT_OK, data);
                finish();
            }

            @Override
            public void finishWithResult() {
                // RESULT_OK with no data; in SelectMediaActivity this leads to
                // submitSelected(false).
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void openCamera() {
                finishWithResult();
            }

            @Override
            public void closeScreen() {
                // Ends without setting a result, so a caller sees RESULT_CANCELED unless a result
                // was set earlier.
                finish();
            }
        }, arguments);
        return viewModel;
    }

    @Override
    protected ViewDataBinding createBindingClass() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selected_media);
        return binding;
    }

    @Override
    protected void setViewModelToBinding() {
        binding.setViewModel(viewModel);
    }

    /**
     * Offers the filter presets; the picked one is applied to the photo, which is saved as a new
     * file that replaces it in the selection.
     */
    private void showFilters(final String path) {
        // Choosing a preset item both dismisses the dialog and calls the listener, as
        // AlertDialog's setItems does.
        new AlertDialog.Builder(this)
                .setTitle(R.string.media_apply_filter)
                .setItems(PRESETS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index which points into PRESETS, so the list shown and the name
                        // passed to PresetFactory always match; the second item, for example,
                        // gives preset "1".
                        String newPath = applyFilter(path, PRESETS[which]);
                        // A failed decode or write leaves the selection as it was.
                        if (newPath != null) {
                            viewModel.replaceSelectedPath(path, newPath);
                        }
                    }
                })
                .show();
    }

    String applyFilter(String path, String preset) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Asks for a mutable bitmap, which processFilter may then edit.
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Null when the file is missing or cannot be decoded.
        if (bitmap == null) {
            return null;
        }
        Bitmap filtered = PresetFactory.buildPreset(preset, this).processFilter(bitmap);
        // Each filter run writes a new file named by the current millisecond; the source file is
        // not overwritten.
        File file = new File(getExternalFilesDir(null), "filtered_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Written as JPEG at quality 90; on an IOException the path is null.
            filtered.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Receives outState after the superclass has filled it; createViewModel lays the saved
        // bundle over the extras when the activity is recreated.
        viewModel.restoreState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the restaurant chooser is merged into the view model's state;
        // cancelling leaves that state as it was.
        if (requestCode == REQUEST_RESTAURANT && resultCode == Activity.RESULT_OK) {
            viewModel.mergeState(data.getExtras());
        }
    }

    @Override
    public void onBackPressed() {
        // A selection made for the write-review photo row goes back to it.
        if (!viewModel.submitIfWriteReview()) {
            super.onBackPressed();
        }
    }
}
