/*
 * Builds the holder for photo gallery rows. It inflates editorial_photos_view_pager, creates an
 * EditorialReviewViewModel and binds the two. Each bind passes the ImageGalleryItem to the base
 * holder and then links the pager indicator to the photos pager.
 */
package com.application.zomato.newRestaurant.editorialReview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.EditorialPhotosViewPagerBinding
import com.application.zomato.newRestaurant.editorialReview.model.ImageGalleryItem
import com.application.zomato.newRestaurant.editorialReview.presenter.EditorialReviewViewModel
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.nitro.CaptionImageView

class PhotosViewPagerHolder(binding: EditorialPhotosViewPagerBinding, viewModel: EditorialReviewViewModel): ItemViewHolder<Any?, EditorialReviewViewModel>(binding, viewModel) {

    companion object {
        fun create(parent: ViewGroup, captionListener: AdapterInteractionListener): PhotosViewPagerHolder {
            val binding = EditorialPhotosViewPagerBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.editorial_photos_view_pager, parent, false))
            val viewModel = EditorialReviewViewModel()
            // The caption listener is set only when the adapter listener implements
            // CaptionImageView.CaptionListener; otherwise the view model gets none.
            if (captionListener is CaptionImageView.CaptionListener) viewModel.setCaptionListener(captionListener)
            binding.setViewModel(viewModel)
            return PhotosViewPagerHolder(binding, viewModel)
        }
    }

    override fun setItem(o: Any?) {
        // The cast is to a non-null type, so a null item or one that is not an ImageGalleryItem
        // throws here.
        bind(o as ImageGalleryItem)
    }

    fun bind(item: ImageGalleryItem) {
        super.setItem(item)
        (binding as EditorialPhotosViewPagerBinding).let {
            // Runs after the base holder has received the item, and runs again on every bind of
            // this holder.
            it.pagerIndicator.setupWithViewPager(it.photosPager)
        }
    }
}
