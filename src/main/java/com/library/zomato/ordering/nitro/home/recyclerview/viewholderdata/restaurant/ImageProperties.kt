/*
 * Pairs an image URL with its target ImageView; clone returns a shallow copy sharing the same
 * view.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant

import android.widget.ImageView

import java.io.Serializable

class ImageProperties(var imageUrl: String?, var imageView: ImageView) : Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
