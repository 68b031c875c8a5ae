/*
 * Supplies the text, image, colors and visibility of a fake-reviews header card from an optional
 * banner, plus a bindable alpha for a bottom bar. Every banner getter tolerates a null banner:
 * strings become empty and the card is hidden. Colors are parsed from the banner's strings, with a
 * white or red resource color passed as the default.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu

import android.view.View
import com.library.zomato.ordering.BR
import com.library.zomato.ordering.R
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.identifier.FakeReviewsIdentifier
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.util.UiUtils
import com.zomato.ui.android.util.ViewUtils
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner

class FakeViewModel(private val fakeReviewsHeaderBanner: FakeReviewsHeaderBanner?) : BaseViewModel(), FakeReviewsIdentifier {


    /**
     * Writing this field directly skips the binding notification; use setBottomBarAlpha.
     */
    internal var bottomBarAlpha: Float = 1f

    override fun getParentHeight(): Int {
        // 0.5625 is 9/16, a 16:9 height from the screen width; for example, 1080 px gives 607.5,
        // truncated to 607.
        return (ViewUtils.getScreenWidth() * 0.5625).toInt()
    }

    override fun getFakeReviewCardVisibility(): Int? {
        // The card shows whenever a banner exists, even if its fields are empty.
        return if(hasFakeReviews()) View.VISIBLE else View.GONE
    }

    private fun hasFakeReviews(): Boolean {
        return fakeReviewsHeaderBanner != null
    }
    override fun getFakeReviewCardTitle(): String {
        return fakeReviewsHeaderBanner?.title ?: ""
    }

    override fun getFakeReviewCardTitleColor(): Int {
        return UiUtils.parseColorSafe(fakeReviewsHeaderBanner?.titleColor, ResourceUtils.getColor(R.color.sushi_color_white))

    }

    override fun getFakeReviewCardSubtitle(): String {
        return fakeReviewsHeaderBanner?.subtitle ?: ""
    }

    override fun getFakeReviewCardSubtitleColor(): Int {
        return UiUtils.parseColorSafe(fakeReviewsHeaderBanner?.subtitleColor, ResourceUtils.getColor(R.color.sushi_color_white))

    }

    override fun getFakeReviewCardImage(): String {
        return fakeReviewsHeaderBanner?.image ?: ""
    }

    override fun getFakeReviewCardBackgroundColor(): Int {
        return  UiUtils.parseColorSafe(fakeReviewsHeaderBanner?.backgroundColor, ResourceUtils.getColor(R.color.sushi_color_red))

    }

    /**
     * Declared nullable, but it always returns the stored value.
     */
    fun getBottomBarAlpha(): Float? {
        return bottomBarAlpha
    }

    fun setBottomBarAlpha(bottomBarAlpha: Float) {
        this.bottomBarAlpha = bottomBarAlpha
        // Tells data binding to re-read bottomBarAlpha so bound views update.
        notifyPropertyChanged(BR.bottomBarAlpha)
    }

}
