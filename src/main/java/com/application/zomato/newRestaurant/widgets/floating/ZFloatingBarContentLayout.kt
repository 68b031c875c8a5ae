/*
 * Builds a row of four tappable actions (bookmark, photo, review and recommend) with thin dividers
 * between them. It fills each action's title, icon and badge tip from a ZFloatingBarState and
 * forwards taps to a ZFloatingUIListener. The state object must be supplied through
 * setZFloatingListener, which calls refreshItems. Each refresh is posted to a Handler, so all four
 * items are redrawn together later on its looper. Items the state reports as disabled turn grey,
 * stop being clickable and are recorded in disabledItems, which the one-second click debounce
 * checks before it restores a tapped item.
 */
package com.application.zomato.newRestaurant.widgets.floating

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Handler
import android.support.annotation.ColorInt
import android.support.v4.view.ViewCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.application.zomato.R
import com.zomato.commons.resources.NumberFormatter
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.IconFonts.IconFont
import com.zomato.ui.android.nitro.TextViewNew.ZBaseTextView
import com.zomato.ui.android.util.ViewUtils

class ZFloatingBarContentLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0 /*Don't use defStyle*/
) : FrameLayout(context, attributeSet, defStyleAttr),
    View.OnClickListener {

    /**
     * Milliseconds an item stays unclickable after a tap; it is passed directly as the postDelayed
     * delay.
     */
    private val CLICK_DEBOUNCE_TIME: Long = 1000

    private var floatingUIListener: ZFloatingUIListener? = null

    /**
     * Late-initialised: refreshItems, the update methods and onClick all read it, so
     * setZFloatingListener must run first or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var floatingListener: ZFloatingBarState

    /**
     * Used by createItemView to inflate each item row.
     */
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    private val DISABLED_STATE_COLOR by lazy {
        ResourceUtils.getColor(R.color.sushi_color_dusty_grey)
    }

    private val ENABLED_STATE_COLOR by lazy {
        ResourceUtils.getColor(R.color.sushi_color_white)
    }

    /**
     * Created on first use with the looper of the calling thread; refreshes and debounce restores
     * run through it, and onDetachedFromWindow clears it.
     */
    private val mainHandler by lazy {
        Handler()
    }

    init {
        // Item views are added by the init block after the item properties, and again in
        // onFinishInflate when this view is inflated from XML.
        LayoutInflater.from(context).inflate(R.layout.layout_zfloating_content, this)

        // Announce content changes politely
        ViewCompat.setAccessibilityLiveRegion(this, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE)
    }

    /**
     * Shared by every separator: width comes from the dpi_1 dimension, and full height is inset
     * top and bottom by nitro_vertical_padding_12.
     */
    private val separatorLayoutParams by lazy {
        val l = LinearLayout.LayoutParams(ResourceUtils.getDimensionSize(R.dimen.dpi_1), ViewGroup.LayoutParams.MATCH_PARENT)

        val verticalPadding = ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_12)
        l.topMargin = verticalPadding
        l.bottomMargin = verticalPadding
        l
    }

    /**
     * One instance is shared by all four items; zero width with weight 1 makes them split the
     * row's remaining width equally.
     */
    private val weightedLayoutParams by lazy {
        val l = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        l.weight = 1f
        l
    }

    private var bookmarkView: View? = null
    private var reviewView: View? = null
    private var photoView: View? = null
    private var recommendView: View? = null
    private var itemContainer: ViewGroup? = null

    /**
     * Holds the items last marked disabled by setItemEnabled; debounceClick checks it so the
     * delayed restore never makes a disabled item clickable.
     */
    private val disabledItems = mutableSetOf<View>()

    init {
        setupItems()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupItems()
    }

    /**
     * Clearing the container first stops the second call from onFinishInflate from duplicating
     * items. The order yields seven children: bookmark, separator, photo, separator, review,
     * separator, recommend. The container itself also gets this listener, but onClick only
     * debounces it because no branch matches it.
     */
    private fun setupItems() {
        itemContainer = findViewById(R.id.itemRootView)
        itemContainer?.setOnClickListener(this)
        itemContainer?.removeAllViews()
        addBookmarkItem()
        addSeparator()
        addPhotoItem()
        addSeparator()
        addReviewItem()
        addSeparator()
        addRecommendItem()
    }

    /**
     * Does nothing while itemContainer is null; the line is drawn at a quarter of the separator
     * colour's opacity.
     */
    private fun addSeparator() {
        itemContainer?.apply {
            View(context).apply {
                layoutParams = separatorLayoutParams
                setBackgroundColor(ResourceUtils.getColor(R.color.z_color_separator))
                alpha = 0.25f
                addView(this)
            }
        }
    }

    /**
     * Inflated without a parent so the shared weighted params can be set directly before the
     * caller adds the view.
     */
    @SuppressLint("InflateParams")
    private fun createItemView(): View {
        return layoutInflater.inflate(R.layout.layout_zfloating_content_item, null).apply {
            this.layoutParams = weightedLayoutParams
        }
    }

    /**
     * The !! makes a missing tip, icon or title id in the item layout fail at once with a
     * NullPointerException.
     */
    private fun View.getTipView(): ZBaseTextView {
        return findViewById<ZBaseTextView>(R.id.tip)!!
    }

    private fun View.getIconView(): IconFont {
        return findViewById<IconFont>(R.id.icon)!!
    }

    private fun View.getTitleView(): ZBaseTextView {
        return findViewById<ZBaseTextView>(R.id.title)!!
    }

    /**
     * Does nothing on a null receiver. The eight equal radii round all four corners by the
     * nitro_vertical_padding_2 dimension, and the null inset arguments give a solid fill in the
     * given colour.
     */
    private fun View?.applyRoundBackground(@ColorInt color: Int) {
        this?.apply {
            ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_2).toFloat().apply {
                val ss = RoundRectShape(
                    floatArrayOf(this, this, this, this, this, this, this, this),
                    null,
                    null
                )

                val shapeDrawable = ShapeDrawable(ss)
                shapeDrawable.paint.color = color
                ViewUtils.setBackgroundCompat(this@applyRoundBackground, shapeDrawable)
            }
        }
    }

    /**
     * The tip gets a green badge here; its text and visibility are set later by
     * updateRecommendView.
     */
    private fun addRecommendItem() {
        createItemView().apply {
            this@apply.getTitleView().apply {
                text = ResourceUtils.getString(R.string.recommend).uppercase()
            }

            this@apply.getTipView().applyRoundBackground(ResourceUtils.getColor(R.color.color_green))

            this@apply.getIconView().apply {
                text = ResourceUtils.getString(R.string.icon_thumbs_up)
            }

            this@apply.setOnClickListener(this@ZFloatingBarContentLayout)
            itemContainer?.addView(this@apply)
            recommendView = this@apply
        }
    }

    /**
     * The green tip badge later shows the user's rating through updateReviewView.
     */
    private fun addReviewItem() {
        createItemView().apply {
            this@apply.getTitleView().apply {
                text = ResourceUtils.getString(R.string.action_add_review).uppercase()
            }

            this@apply.getTipView().applyRoundBackground(ResourceUtils.getColor(R.color.color_green))

            this@apply.getIconView().apply {
                text = ResourceUtils.getString(R.string.icon_review_add)
            }

            this@apply.setOnClickListener(this@ZFloatingBarContentLayout)
            itemContainer?.addView(this@apply)
            reviewView = this@apply
        }
    }

    /**
     * Unlike the other items, the photo item's tip gets no round background, and updatePhotoView
     * never touches it.
     */
    private fun addPhotoItem() {
        createItemView().apply {
            this@apply.getTitleView().apply {
                text = ResourceUtils.getString(R.string.action_add_photo).uppercase()
            }
            this@apply.getIconView().apply {
                text = ResourceUtils.getString(R.string.icon_photo_add)
            }
            this@apply.setOnClickListener(this@ZFloatingBarContentLayout)
            itemContainer?.addView(this@apply)
            photoView = this@apply
        }
    }

    /**
     * The red tip badge later shows the bookmark count through updateBookmarkView.
     */
    private fun addBookmarkItem() {
        createItemView().apply {
            this@apply.getTitleView().apply {
                text = ResourceUtils.getString(R.string.action_bookmark).uppercase()
            }
            this@apply.getTipView().applyRoundBackground(ResourceUtils.getColor(R.color.z_red))
            this@apply.getIconView().apply {
                text = ResourceUtils.getString(R.string.iconfont_navbar_bookmark_thick)
            }
            this@apply.setOnClickListener(this@ZFloatingBarContentLayout)
            itemContainer?.addView(this@apply)
            bookmarkView = this@apply
        }
    }

    /**
     * State is read when the posted block runs, not when this is called, so several quick calls
     * each redraw from the latest state.
     */
    fun refreshItems() {
        mainHandler.post {
            val isWishlistedState = floatingListener.isWishlisted()
            updateBookmarkView(isWishlistedState, floatingListener.getBookmarkCount())
            updateReviewView()
            updateRecommendView(floatingListener.isRecommended(), floatingListener.getRecommendCount())
            updatePhotoView()
        }
    }

    private fun updatePhotoView() {
        photoView?.apply {
            val isPhotoEnabled = floatingListener.isPhotoEnabled()
            setItemEnabled(this, isPhotoEnabled)
        }
    }

    /**
     * Example: isRecommended true with count 0 shows the filled thumb and the recommended title
     * and hides the tip; any count above 0 shows the tip with text from
     * NumberFormatter.formatCount.
     */
    private fun updateRecommendView(isRecommended: Boolean, count: Int) {
        recommendView?.apply {

            val titleTextLabel = if (isRecommended) {
                R.string.recommended
            } else {
                R.string.recommend
            }

            val iconLabel = if (isRecommended) {
                R.string.icon_thumbs_up_filled
            } else {
                R.string.icon_thumbs_up
            }

            this@apply.getTitleView().apply {
                text = ResourceUtils.getString(titleTextLabel).uppercase()
            }

            this@apply.getIconView().apply {
                text = ResourceUtils.getString(iconLabel)
            }

            this@apply.getTipView().apply {
                if (count <= 0) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = NumberFormatter.formatCount(count)
                }
            }

            // The enabled flag is read from floatingListener here rather than passed in like the
            // count.
            val isRecommendEnabled = floatingListener.isRecommendEnabled()
            setItemEnabled(this, isRecommendEnabled)
        }
    }

    private fun updateReviewView() {
        reviewView?.apply {
            this@apply.getTitleView().apply {
                val titleTextLabel = if (floatingListener.hasReview()) {
                    R.string.action_edit_review
                } else {
                    R.string.action_add_review
                }
                text = ResourceUtils.getString(titleTextLabel).uppercase()
            }

            this@apply.getIconView().apply {
                val iconLabel = if (floatingListener.hasReview()) {
                    R.string.icon_review_add_filled
                } else {
                    R.string.icon_review_add
                }
                text = ResourceUtils.getString(iconLabel)
            }

            // Any rating above zero is shown with Double.toString, so 4.0 appears as "4.0"; a zero
            // rating or null state hides the tip.
            this@apply.getTipView().apply {
                if (floatingListener.getRating() > 0) {
                    visibility = View.VISIBLE
                    text = floatingListener.getRating().toString()
                } else {
                    visibility = View.GONE
                }
            }

            val isReviewEnabled = floatingListener.isReviewEnabled()
            setItemEnabled(this, isReviewEnabled)
        }
    }

    private fun updateBookmarkView(isWishlisted: Boolean, count: Int) {
        bookmarkView?.apply {

            this@apply.getTitleView().apply {
                val bookmarkLabel = if (isWishlisted) {
                    R.string.Bookmarked
                } else {
                    R.string.action_bookmark
                }

                text = ResourceUtils.getString(bookmarkLabel).uppercase()
            }

            this@apply.getIconView().apply {
                val iconLabel = if (isWishlisted) {
                    R.string.iconfont_navbar_bookmark_filled_thick
                } else {
                    R.string.iconfont_navbar_bookmark_thick
                }
                text = ResourceUtils.getString(iconLabel)
            }

            // Visibility follows the count argument while the text reads getBookmarkCount again;
            // refreshItems passes that same value, so both agree.
            this@apply.getTipView().apply {
                if (count <= 0) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = NumberFormatter.formatCount(floatingListener.getBookmarkCount())
                }
            }

            val isBookmarkEnabled = floatingListener.isBookmarkEnabled()
            setItemEnabled(this, isBookmarkEnabled)
        }
    }

    /**
     * Replacing the state object redraws every item through refreshItems.
     */
    fun setZFloatingListener(floatingListener: ZFloatingBarState) {
        this.floatingListener = floatingListener
        refreshItems()
    }

    fun setZFloatingUIListener(floatingUIListener: ZFloatingUIListener?) {
        this.floatingUIListener = floatingUIListener
    }

    /**
     * Clearing queued work stops posted refreshes and debounce restores from running after the
     * view is detached.
     */
    override fun onDetachedFromWindow() {
        mainHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    private fun setItemEnabled(itemLayout: View, enabled: Boolean) {
        if (enabled) {
            enableItem(itemLayout)
        } else {
            disableItem(itemLayout)
        }
    }

    /**
     * Greys the text and drops clickability; the item stays in disabledItems until enableItem
     * removes it.
     */
    private fun disableItem(itemLayout: View?) {
        itemLayout?.apply {
            isClickable = false
            disabledItems.add(this)
            this.getIconView().setTextColor(DISABLED_STATE_COLOR)
            this.getTitleView().setTextColor(DISABLED_STATE_COLOR)
        }
    }

    private fun enableItem(itemLayout: View?) {
        itemLayout?.apply {
            isClickable = true
            disabledItems.remove(this)
            this.getIconView().setTextColor(ENABLED_STATE_COLOR)
            this.getTitleView().setTextColor(ENABLED_STATE_COLOR)
        }
    }

    /**
     * Example: tapping an enabled item makes it unclickable; 1000 ms later it becomes clickable
     * again unless setItemEnabled marked it disabled in the meantime.
     */
    private fun debounceClick(clickedView: View?) {
        clickedView?.apply {
            isClickable = false
            mainHandler.postDelayed({
                clickedView.isClickable = clickedView !in disabledItems
            }, CLICK_DEBOUNCE_TIME)
        }
    }

    /**
     * Toggles send the opposite of the current state, so tapping bookmark while isWishlisted is
     * true calls onBookmarkToggle(false). The item's look changes only after a later refreshItems.
     * With no UI listener set, the tap is only debounced.
     */
    override fun onClick(v: View?) {
        debounceClick(v)

        when (v) {
            bookmarkView -> {
                floatingUIListener?.onBookmarkToggle(!floatingListener.isWishlisted())
            }
            reviewView -> {
                floatingUIListener?.onReviewClick()
            }
            photoView -> {
                floatingUIListener?.onPhotoClick()
            }
            recommendView -> {
                floatingUIListener?.onRecommendToggle(!floatingListener.isRecommended())
            }
        }
    }
}
