/*
 * List view holder that plays a video inside a scrolling Toro container by passing the player
 * lifecycle to its VideoVM. The container checks wantsToPlay against visibility, then calls
 * initialize, play, pause and release, and each call goes to the view model. Play and pause record
 * auto-play tracking before acting. Window attach and detach events are passed on the same way.
 */
package com.library.zomato.ordering.video

import android.databinding.ViewDataBinding
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.LayoutVideoBinding
import com.library.zomato.ordering.video.toro.ToroPlayer
import com.library.zomato.ordering.video.toro.ToroUtil
import com.library.zomato.ordering.video.toro.media.PlaybackInfo
import com.library.zomato.ordering.video.toro.widget.Container
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.view.WindowAttachListener
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters

open class ListVideoVH<D : VideoDataInterface, I : VideoVM.Interaction<in D>, VM : VideoVM<D, out I>>(
        binding: ViewDataBinding, viewModel: VM
) : ItemViewHolder<D, VM>(binding, viewModel), ToroPlayer, WindowAttachListener {

    companion object {
        /**
         * Inflates the video layout, binds a new VideoVM for the given interaction, and clips the
         * root view to small rounded corners.
         */
        fun get(parent: ViewGroup, interaction: VideoVM.Interaction<*>?): ListVideoVH<*, *, *> {
            val binding = LayoutVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val vm = VideoVM(interaction)
            binding.viewModel = vm
            ViewBindingAdapters.bindRoundRectClip(binding.root, ResourceUtils.getDimension(R.dimen.corner_radius_small))
            return ListVideoVH(binding, vm)
        }
    }

    /**
     * Both views must exist in the layout, because a missing id throws a null-pointer exception
     * when the holder is built.
     */
    private val zPlayerView: PlayerView = binding.root.findViewById<PlayerView>(R.id.playerView)!!
    private val progressBar: ProgressBar = binding.root.findViewById<ProgressBar>(R.id.progress_bar)!!

    /**
     * Hides the built-in playback controls, keeps the shutter transparent and tints the loading
     * spinner white.
     */
    init {
        zPlayerView.useController = false
        zPlayerView.setShutterBackgroundColor(Color.TRANSPARENT)
        progressBar.indeterminateDrawable?.setColorFilter(ResourceUtils.getColor(R.color.color_white), PorterDuff.Mode.SRC_IN)
    }

    override fun initialize(container: Container, info: PlaybackInfo?) {
        viewModel?.initialize(this, container, info)
    }

    override fun play() {
        viewModel.trackAutoPlay()
        viewModel.play()
    }

    override fun pause() {
        viewModel.trackAutoPause()
        viewModel.pause()
    }

    /**
     * Sets the fraction of the player view that must be visible before it may play, and subclasses
     * can override it.
     */
    open fun getVisibleAreaOffsetToPlay(): Float {
        return 0.65f
    }

    override fun isPlaying(): Boolean {
        return viewModel?.isPlaying() ?: false
    }

    override fun release() {
        viewModel?.release()
    }

    override fun getPlayerView(): View {
        return zPlayerView
    }

    /**
     * With the default 0.65, a player that is 70% visible returns true and one that is 60% visible
     * returns false.
     */
    override fun wantsToPlay(): Boolean {
        return ToroUtil.visibleAreaOffset(this, itemView.parent) >= getVisibleAreaOffsetToPlay()

    }

    /**
     * The adapter position is also the index that the player selector uses to look up this
     * holder's item.
     */
    override fun getPlayerOrder(): Int {
        return adapterPosition
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        return viewModel.currentPlaybackInfo
    }

    override fun onSettled(container: Container?) {}

    override fun onAttachToWindow() {
        viewModel.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        viewModel.onDetachedFromWindow()
    }
}
