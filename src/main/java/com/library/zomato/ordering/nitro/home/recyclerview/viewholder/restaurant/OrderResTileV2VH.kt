/*
 * Binds a restaurant tile to an OrderResTileV2VM and relays the view model's events. A tap on the
 * root calls the view model's onItemClicked. clickLD then hands the item back through
 * clickObserver, which forwards it with the adapter position and image view to the interaction
 * listener. backgroundLD drives the zigzag promo background. Both observers are registered with
 * observeForever when the view attaches to the window and removed on detach, so those two
 * callbacks must stay paired. startAnimation runs a looping shimmer over the discount tag only
 * while showShimmer is set.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant

import android.arch.lifecycle.Observer
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Outline
import android.support.v4.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.ItemOrderResTileHomeV2Binding
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.OrderResTileV2VM
import com.library.zomato.ordering.nitro.home.views.PromoZigZagBackground
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.Helpers.DebouncedClickListener
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.view.WindowAttachListener

class OrderResTileV2VH private constructor(private val viewBinding: ItemOrderResTileHomeV2Binding, private val interactionListener: OrderHomeRestaurantInteractionListener, vm: OrderResTileV2VM?) : ItemViewHolder<RestaurantHomeVHData, OrderResTileV2VM>(viewBinding, vm), VHAnimationInterface, WindowAttachListener {

    private val filter: ColorMatrixColorFilter
    /**
     * The same radius shapes the shimmer outline and the promo background.
     */
    val cornerRadius = ResourceUtils.getDimension(R.dimen.corner_radius_small)
    private val promoBackgroundObserver: Observer<Int?>
    private val clickObserver: Observer<RestaurantHomeVHData?>

    init {
        // A saturation of 0 makes this filter render colours as greyscale.
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        filter = ColorMatrixColorFilter(matrix)

        // If the holder was built without a view model, a tap does nothing.
        viewBinding.rootContainer.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                vm?.onItemClicked()
            }
        })

        // The left edge is pushed out by the radius so only the right corners show as rounded
        viewBinding.shimmerView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(cornerRadius.toInt() * -1, 0, view.width, view.height, cornerRadius)
            }
        }
        // Without clipToOutline the outline would only shape shadows, and the shimmer would not be
        // clipped to the rounded shape.
        viewBinding.shimmerView.clipToOutline = true

        promoBackgroundObserver = object : Observer<Int?> {
            override fun onChanged(bgColor: Int?) {
                viewBinding.promoText.apply {
                    if (bgColor != null) {
                        // Posting waits until after layout, so width and height are measured.
                        // Building the background straight away could see a size of 0 on the first
                        // bind.
                        post(object : Runnable {
                            override fun run() {
                                val bg = PromoZigZagBackground(0f, 0f, width.toFloat(), height.toFloat(), bgColor, cornerRadius, 0, 0.7f)
                                background = bg
                            }
                        })
                    } else {
                        // A null colour removes the promo background.
                        background = null
                    }
                }
            }
        }

        clickObserver = object : Observer<RestaurantHomeVHData?> {
            override fun onChanged(item: RestaurantHomeVHData?) {
                // Null emissions are ignored, so no click reaches the listener.
                item?.let {
                    onItemClicked(it)
                }
            }
        }
    }

    private fun onItemClicked(item: RestaurantHomeVHData) {
        // adapterPosition is read at click time, so it matches the current position, or
        // RecyclerView.NO_POSITION if the holder has left the adapter.
        interactionListener.onItemClicked(item, adapterPosition, ImageProperties(item.imageUrl, viewBinding.itemOrderResImage))
    }

    companion object {
        fun get(parent: ViewGroup, interactionListener: OrderHomeRestaurantInteractionListener): OrderResTileV2VH {
            val binding = ItemOrderResTileHomeV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Each holder gets its own view model, set on the binding before the holder is built.
            val vm = OrderResTileV2VM()
            binding.setData(vm)
            return OrderResTileV2VH(binding, interactionListener, vm)
        }
    }

    override fun startAnimation() {
        // Holders are recycled, so a tile without shimmer also clears any animation left from an
        // earlier binding.
        if (!viewModel.showShimmer) {
            stopAnimation()
            return
        }
        viewBinding.itemOrderDiscountTagShimmer.post(object : Runnable {
            override fun run() {
                // The shimmer slides horizontally from minus half to plus half of its own width,
                // with no vertical movement. For a 200 px view it moves from -100 to +100. The
                // post ensures the width has been measured.
                val animation = TranslateAnimation(Animation.ABSOLUTE, -1 * viewBinding.itemOrderDiscountTagShimmer.width.toFloat() / 2, Animation.ABSOLUTE, viewBinding.itemOrderDiscountTagShimmer.width.toFloat() / 2, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)
                animation.duration = 1500
                animation.fillAfter = false
                animation.interpolator = AccelerateDecelerateInterpolator()
                animation.repeatMode = Animation.RESTART
                // The animation restarts every 1500 ms with no end and runs until stopAnimation
                // clears it.
                animation.repeatCount = Animation.INFINITE
                viewBinding.itemOrderDiscountTagShimmer.startAnimation(animation)
            }
        })
    }

    override fun stopAnimation() {
        viewBinding.itemOrderDiscountTagShimmer.clearAnimation()
    }

    override fun onAttachToWindow() {
        // observeForever is not tied to a lifecycle, so onDetachFromWindow must remove these
        // observers, or the view model would keep holding this holder.
        viewModel?.clickLD?.observeForever(clickObserver)
        viewModel?.backgroundLD?.observeForever(promoBackgroundObserver)
    }

    override fun onDetachFromWindow() {
        viewModel?.clickLD?.removeObserver(clickObserver)
        viewModel?.backgroundLD?.removeObserver(promoBackgroundObserver)
    }

    override fun setItem(item: RestaurantHomeVHData?) {
        super.setItem(item)
        // The image's transition name is taken from the item title, and a null item or title
        // passes null.
        ViewCompat.setTransitionName(viewBinding.itemOrderResImage, item?.title)
    }
}
