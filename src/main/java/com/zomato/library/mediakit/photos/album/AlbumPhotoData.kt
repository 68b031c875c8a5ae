/*
 * Album tile data: the title, image URL and type, plus the album id and caption.
 */
package com.zomato.library.mediakit.photos.album

import com.zomato.ui.android.nitro.TextViewNew.TextViewNewData

class AlbumPhotoData(val albumId: String?, name: String?, val caption : String?, url: String?, type :Int) : TextViewNewData(name, url, type) {

}
