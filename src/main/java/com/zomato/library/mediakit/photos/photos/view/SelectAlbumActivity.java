/*
 * Shows the album list through an AlbumListViewModel bound to the activity_select_album layout.
 * The view model is given a CloseListener that finishes this activity, so the view model decides
 * when the screen ends.
 */
package com.zomato.library.mediakit.photos.photos.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.binding.PhotosRecyclerBinding;
import com.zomato.library.mediakit.photos.photos.viewmodel.AlbumListViewModel;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.mvvm.viewmodel.activity.ViewModelActivity;

/**
 * The device's photo albums; picking one shows its photos in the media picker.
 */
public class SelectAlbumActivity extends ViewModelActivity {

    public interface CloseListener {
        void onFinished();
    }

    private AlbumListViewModel viewModel;
    private PhotosRecyclerBinding binding;

    @Override
    protected BaseViewModel createViewModel(Bundle savedInstanceState) {
        viewModel = new AlbumListViewModel(this, new CloseListener() {
            @Override
            public void onFinished() {
                // Finishing the activity is the only effect of onFinished.
                finish();
            }
        });
        return viewModel;
    }

    @Override
    protected ViewDataBinding createBindingClass() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_album);
        return binding;
    }

    @Override
    protected void setViewModelToBinding() {
        // Relies on createViewModel and createBindingClass having already set both fields; if it
        // ran earlier, either one would still be null.
        binding.setViewModel(viewModel);
    }
}
