/*
 * Pages through caption images, creating a CaptionImageView per position and handing that view
 * itself back as the page key. A click on any page reports its position with the photo details of
 * every image to listener, which may be set after construction.
 */
package com.application.zomato.newRestaurant.editorialReview.adapter

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.android.nitro.CaptionImageView
import com.zomato.zdatakit.restaurantModals.Photo

class EditorialImagePagerAdapter(
    var images: List<CaptionImageView.Item>?
) : PagerAdapter() {
    var listener: CaptionImageView.PhotoListener? = null

    override fun getCount(): Int = images?.size ?: 0

    /**
     * The identity check works because instantiateItem returns the very view it added.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = CaptionImageView(container.context)
        images?.let { img ->
            view.setData(img[position])
            view.setOnCaptionImageClickListener(object : CaptionImageView.ClickListener {
                override fun onImageClick(photo: Photo?) {
                    // The list is rebuilt from images on each click.
                    val imgs = ArrayList<Photo>(images!!.size)
                    images?.forEach {
                        imgs.add(it.photoDetails)
                    }
                    listener?.onPhotosSelected(position, imgs)
                }
            })
        }

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
