/*
 * A gallery row holding a list of captioned images and the index of the one currently selected,
 * reported under the shared view type 813.
 */
package com.application.zomato.newRestaurant.editorialReview.model

import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.nitro.CaptionImageView

class ImageGalleryItem(imagesList: List<CaptionImageView.ImageData>) : ListItem {

    private var images : List<CaptionImageView.ImageData>
    /**
     * Starts at 0 and is stored exactly as given by setSelectedIndex, with no check against the
     * size of images.
     */
    private var selectedIndex = 0

    init {
        images = imagesList
    }

    fun getImages(): List<CaptionImageView.ImageData> {
        return images
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    override fun getType(): Int {
        return viewType
    }

    companion object {
        private var viewType = 813
        fun getViewType(): Int {
            return viewType
        }
    }
}
