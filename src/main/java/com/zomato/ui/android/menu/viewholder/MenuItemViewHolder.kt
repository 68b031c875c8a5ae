/*
 * Binds one CartItem to a menu-row layout inside a RecyclerView. The constructor looks up every
 * child view once and stores them in lateinit fields. bind then sets text, visibility, colours,
 * tag images and the stepper for the given item, and it is called again on the same holder for
 * other items as rows are recycled. Most sections set both their shown and their hidden state, so
 * nothing from the previous item stays visible. Taps on the read-more link and the stepper go to
 * the CartItemListener given at construction, together with the holder's current adapter position.
 */
package com.zomato.ui.android.menu.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.commons.image.ImageLoader
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.Tags.Tag
import com.zomato.ui.android.buttons.ZStepper
import com.zomato.ui.android.layout.FlowLayout
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView
import com.zomato.ui.android.l.factory.CartItemListener
import com.zomato.ui.android.l.item.CartItem
import com.zomato.ui.android.util.ViewUtils
import com.zomato.ui.android.util.font.FontLoader

class MenuItemViewHolder(itemView: View, cartRvItemListener: CartItemListener) : RecyclerView.ViewHolder(itemView) {

    private lateinit var title: NitroTextView
    private lateinit var description: NitroTextView
    private lateinit var price: NitroTextView
    private lateinit var subDescription: NitroTextView
    private lateinit var oldPrice: NitroTextView
    private lateinit var bottomText: NitroTextView
    private lateinit var bogoTag: NitroTextView
    private lateinit var subText: NitroTextView
    private lateinit var stepper: ZStepper
    private lateinit var customization: TextView
    private lateinit var listener: CartItemListener
    private lateinit var vegNonVegIcon: ImageView
    private lateinit var context: Context
    private lateinit var itemTags: FlowLayout
    private lateinit var outOfStockTag: Tag
    private lateinit var totalPrice: NitroTextView
    /**
     * Holds the text colours the layout gives bottomText, read before any bind, so that a later
     * item without a subtitle can restore them after an earlier item set a parsed colour.
     */
    private lateinit var bottomTextDefaultColors: ColorStateList
    /**
     * Recomputed from the dimension resource on every read and used as the left and right padding
     * of each bound row.
     */
    private val sidePadding: Int
        get() = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)

    init {
        bindViews(cartRvItemListener)
    }

    /**
     * Each !! makes construction throw if the inflated layout lacks that id. A layout that drops
     * one of these views therefore fails here and not later in bind.
     */
    private fun bindViews(cartRvItemListener: CartItemListener) {
        title = itemView.findViewById<NitroTextView>(R.id.tv_menu_item_title)!!
        description = itemView.findViewById<NitroTextView>(R.id.tv_menu_item_desc)!!
        price = itemView.findViewById<NitroTextView>(R.id.tv_menu_item_price)!!
        subText = itemView.findViewById<NitroTextView>(R.id.tv_menu_item_sub_text)!!
        customization = itemView.findViewById<TextView>(R.id.tv_customization)!!
        vegNonVegIcon = itemView.findViewById<ImageView>(R.id.veg_non_veg_icon)!!
        stepper = itemView.findViewById<ZStepper>(R.id.stepper_menu_item)!!
        subDescription = itemView.findViewById<NitroTextView>(R.id.tv_menu_item_sub_desc)!!
        oldPrice = itemView.findViewById<NitroTextView>(R.id.tv_old_item_price)!!
        listener = cartRvItemListener
        context = itemView.context
        bottomText = itemView.findViewById<NitroTextView>(R.id.treats_item_bottom_text)!!
        bottomTextDefaultColors = bottomText.textColors
        itemTags = itemView.findViewById<FlowLayout>(R.id.tag_images_container)!!
        // The price colour is set once per holder and not on each bind, because no branch of bind
        // changes it.
        price.setTextColor(ResourceUtils.getColor(R.color.z_price_color))
        bogoTag = itemView.findViewById<NitroTextView>(R.id.bogo_tag)!!
        outOfStockTag = itemView.findViewById<Tag>(R.id.out_of_stock_tag)!!
        totalPrice = itemView.findViewById<NitroTextView>(R.id.item_total_price)!!
    }

    fun bind(item: CartItem?) {
        // A null item returns at once and leaves the views showing whatever the previous bind set.
        if (item == null) return
        with(itemView) {
            setBackgroundColor(ResourceUtils.getColor(item.backgroundColor))
            // The top and bottom padding come from the item, while both sides always use
            // sidePadding.
            setPadding(sidePadding, item.paddingTop, sidePadding, item.paddingBottom)
        }
        title.text = item.name

        // Sub text
        if (TextUtils.isEmpty(item.imageUrl)) {
            subText.visibility = View.GONE
        } else {
            subText.visibility = View.VISIBLE
            subText.text = item.imageUrl
        }
        // Total price
        totalPrice.setTextOrHide(item.unit)

        // Description
        if (TextUtils.isEmpty(item.price)) {
            description.visibility = View.GONE
        } else {
            description.visibility = View.VISIBLE
            // When isAvailable is false, the text gets a read-more link. Tapping the link shows
            // the full price text and sets isAvailable to true, so any later bind of the same item
            // takes the plain-text branch below.
            if (!item.isAvailable) {
                description.setTextWithReadMore(
                    item.price,
                    ResourceUtils.getString(R.string.small_read_more),
                    80,
                    ResourceUtils.getString(R.string.triple_dotted),
                    object : View.OnClickListener {
                        override fun onClick(view: View) {
                            description.text = item.price
                            item.isAvailable = true
                            listener.onItemDecremented(item, adapterPosition)
                        }
                    },
                    NitroTextView.getReadMoreOptions(0)
                )
            } else {
                description.text = item.price
            }
        }

        // Old item price
        if (TextUtils.isEmpty(item.tag)) {
            price.text = item.category
            oldPrice.visibility = View.GONE
        } else {
            // The strike-through flag is OR-ed onto the existing paint flags, so repeated binds
            // leave it set without stacking anything. price.text gets item.category in both
            // branches.
            oldPrice.visibility = View.VISIBLE
            oldPrice.text = item.tag
            oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            price.text = item.category
        }

        // Customization
        if (item.isRemovable) {
            customization.visibility = View.VISIBLE
            customization.setAllCaps(false)
            customization.setTextColor(ResourceUtils.getColor(R.color.customization_available))
        } else {
            customization.visibility = View.GONE
        }

        // Size of icon
        val vegIconSize = ViewUtils.getScreenWidth() / 25

        // Veg / non-veg icon
        if (!TextUtils.isEmpty(item.quantityText)) {
            ImageLoader.load(vegNonVegIcon, null, item.quantityText)
            vegNonVegIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
            vegNonVegIcon.visibility = View.INVISIBLE
        }

        // Bogo text
        if (item.isEnabled) {
            bogoTag.visibility = View.VISIBLE
            ViewUtils.setSimpleBackground(
                bogoTag, ResourceUtils.getColor(R.color.z_color_blue), 0f
            )
        } else {
            bogoTag.visibility = View.GONE
        }

        // Tags Container
        itemTags.removeAllViews()
        // The container is cleared just above because the holder is reused. One LayoutParams
        // instance is shared by every tag image in this bind, so each image is a vegIconSize
        // square, vertically centred.
        val imageParams = LinearLayout.LayoutParams(vegIconSize, vegIconSize)
        imageParams.gravity = Gravity.CENTER_VERTICAL
        // Null or empty options add no images and leave the container empty.
        if (!ListUtils.isNullOrEmpty(item.options)) {
            for (url in item.options!!) {
                itemTags.addView(createTagImage(vegIconSize, imageParams, url))
            }
        }

        // Sub description
        if (TextUtils.isEmpty(item.description)) {
            subDescription.visibility = View.GONE
        } else {
            subDescription.visibility = View.VISIBLE
            subDescription.text = item.description
        }

        // Out of stock tag
        if (item.isVisible) {
            // When isVisible is true, the out-of-stock tag with item.note replaces the stepper,
            // and this bind sets no stepper listener.
            stepper.visibility = View.GONE
            outOfStockTag.visibility = View.VISIBLE
            outOfStockTag.setTagText(item.note)
        } else {
            stepper.visibility = View.VISIBLE
            outOfStockTag.visibility = View.GONE

            // Stepper state
            if (item.isVeg) {
                // The pair passed to configure is chosen from two flags. Expanded gives selected 2
                // and deselected 1. Not expanded gives 2, 2 when isSelected is true and 1, 2
                // otherwise. Items with isVeg false reset the stepper instead.
                var selected: Int
                var deselected: Int
                if (item.isExpanded) {
                    selected = 2
                    deselected = 1
                } else {
                    selected = 2
                    deselected = 2
                    if (item.isSelected) deselected = 2
                    else selected = 1
                }

                stepper.configure(item.count, selected, deselected)
            } else {
                stepper.reset()
            }
            // The stepper's maximum count comes from item.position.
            stepper.setMaxCount(item.position)
            // The listener is replaced on every bind and captures this item, so a recycled holder
            // reports the item it currently shows. adapterPosition is read when a callback fires,
            // not at bind time.
            stepper.setStepperInterface(object : ZStepper.StepperListener {
                override fun onDecrement() {
                    if (item.isVeg) {
                        item.expand()
                        listener.onItemIncremented(item, adapterPosition)
                    }
                }

                // With isVeg false, an increment goes to onActionSelected with the item's count,
                // code and label, the same call made when an increment fails.
                override fun onIncrement() {
                    if (item.isVeg) {
                        item.refresh()
                        listener.onItemSelected(item, adapterPosition)
                    } else {
                        listener.onActionSelected(item.count, item.code, item.label)
                    }
                }

                override fun onIncrementFail() {
                    listener.onActionSelected(item.count, item.code, item.label)
                }
            })
        }

        // Bottom Text
        if (TextUtils.isEmpty(item.productName)) {
            bottomText.visibility = View.GONE
        } else {
            bottomText.visibility = View.VISIBLE
            // The regular typeface is set again on each bind that shows bottom text.
            bottomText.typeface = FontLoader.getTypeface(context, FontLoader.FontType.Regular)
            bottomText.text = item.productName
            // subtitle must be a colour string Color.parseColor accepts, such as "#RRGGBB", or
            // this throws IllegalArgumentException. If subtitle is empty, the layout's default
            // colour is used.
            if (!TextUtils.isEmpty(item.subtitle)) bottomText.setTextColor(Color.parseColor(item.subtitle))
            else bottomText.setTextColor(bottomTextDefaultColors)
        }
    }

    // Tag item creation
    private fun createTagImage(vegIconSize: Int, imageParams: LinearLayout.LayoutParams, url: String): ImageView {
        // Builds one image view per tag URL. CENTER_INSIDE scales the loaded image down, keeping
        // its aspect ratio, to fit the shared square params.
        val context = itemView.context
        val imageView = ImageView(context)
        imageView.layoutParams = imageParams
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        ImageLoader.load(imageView, url)
        return imageView
    }
}
