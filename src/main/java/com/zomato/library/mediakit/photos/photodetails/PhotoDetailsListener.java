/*
 * Fetch events from PhotoDetailsData, plus one for a restored earlier page.
 */
package com.zomato.library.mediakit.photos.photodetails;

import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;

interface PhotoDetailsListener extends BaseListViewModel.ListListener {

    void onRestoredPhotos();
}
