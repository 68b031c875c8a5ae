/*
 * Hygiene list row carrying an image string and a title under the fixed view type 100.
 */
package com.application.zomato.hyperpure.item

import com.library.zomato.ordering.hygiene.model.rvdata.HygieneRvData

class ImageTitleRvData(val image: String, val title: String) : HygieneRvData {
    override fun getType(): Int {
        return 100
    }
}
