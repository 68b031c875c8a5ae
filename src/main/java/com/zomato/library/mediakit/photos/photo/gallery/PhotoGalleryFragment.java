/*
 * Hosts the photo grid screen and forwards its events to a presenter that uses this fragment as
 * its view. The presenter is created and given the fragment arguments in onCreateView, and the
 * grid is assembled in onActivityCreated from the items the presenter then builds, so the first
 * page appears only if that order holds. Scrolling near the end asks the presenter for more, and
 * the presenter answers through appendPhotos or showError. Taps go to the presenter, which opens
 * either the details screen or the media viewer.
 */
package com.zomato.library.mediakit.photos.photo.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.MediaKitR;
import com.zomato.library.mediakit.photos.photo.adapter.PhotoGridAdapter;
import com.zomato.library.mediakit.photos.photodetails.PhotoDetailsActivity;
import com.zomato.library.mediakit.service.ServiceHolder;
import com.zomato.ui.android.R;
import com.zomato.ui.android.Helpers.EndlessScrollListener;
import com.zomato.ui.android.baseClasses.BaseFragment;
import com.zomato.ui.android.scroll.ScrollListenerWrapper;

public class PhotoGalleryFragment extends BaseFragment implements PhotoGalleryView {

    private PhotoGalleryViews views;
    private PhotoGridAdapter adapter;
    Activity activity;
    PhotoGalleryPresenter presenter;

    public static PhotoGalleryFragment newInstance(Bundle bundle) {
        PhotoGalleryFragment fragment = new PhotoGalleryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(MediaKitR.LayoutResources.fragment_photo, container, false);
        // This must run before setUpGrid in onActivityCreated, which reads the photos that start
        // stores.
        presenter = new PhotoGalleryPresenterImpl(this);
        presenter.start(getArguments());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        views = new PhotoGalleryViews(getView());
        setUpGrid();
    }

    private void setUpGrid() {
        // Three spans per row; the span lookup below and the thumbnail height formula in the
        // adapter both rely on this count.
        final GridLayoutManager manager = new GridLayoutManager(activity, 3);

        // Arguments are evaluated left to right, so buildItems(true) sets the header offset before
        // getHeaderOffset reads it; swapping them would pass a stale offset.
        adapter = new PhotoGridAdapter(presenter.buildItems(true), presenter.getHeaderOffset());
        adapter.setListener(createItemClickListener());
        views.recyclerView.setLayoutManager(manager);
        views.recyclerView.setAdapter(adapter);

        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(manager, 9) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The presenter ignores this while a request is in flight or once everything is
                // loaded, so repeated scroll callbacks start no extra requests.
                presenter.loadMore();
            }
        };
        views.recyclerView.addOnScrollListener(ScrollListenerWrapper.wrap(endlessScrollListener));

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // The header, count row, footer and spacer span all three columns; only thumbnails
                // (type 1) take a single column.
                return (adapter.getItemViewType(position) == 0 || adapter.getItemViewType(position) == 4
                        || adapter.getItemViewType(position) == 2 || adapter.getItemViewType(position) == 3)
                        ? 3 : 1;
            }
        });

    }

    private PhotoGridAdapter.ItemClickListener createItemClickListener() {
        return new PhotoGridAdapter.ItemClickListener() {

            @Override
            public void onItemClick(int position) {
                presenter.openPhoto(position);
            }
        };
    }

    @Override
    public void openDetails() {
        startActivity(new Intent(activity, PhotoDetailsActivity.class));
    }

    @Override
    public void appendPhotos() {
        // Builds items from the latest batch only and without the header, so rows already shown
        // are not added twice.
        adapter.setPhotos(presenter.buildItems(false));
    }


    @Override
    public void showError() {
        // Drops the progress footer so the grid stops showing a loader after a failed page; the
        // toast text depends on whether the network is unavailable.
        adapter.removeFooter();
        // handle no network here
        if (NetworkUtils.isNetworkUnavailable(activity)) {
            Toast.makeText(activity, ResourceUtils.getString(R.string.emptycases_no_internet), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, ResourceUtils.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void openPhotoViewer(Bundle bundle) {
        ServiceHolder.getInstance().launchMedia(getContext(), bundle);
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean onFragmentResult(Bundle bundle) {
        return false;
    }

}
