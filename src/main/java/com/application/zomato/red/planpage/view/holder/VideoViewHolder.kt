/*
 * Builds list rows for plan videos. The factory inflates the video layout and creates a
 * PlanVideoViewModel around the interaction. It attaches the view model to the binding, rounds the
 * row's corners, and passes both binding and view model to the generic ListVideoVH base.
 */
package com.application.zomato.red.planpage.view.holder

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup

import com.application.zomato.R
import com.application.zomato.databinding.GoldVideoBinding
import com.application.zomato.red.planpage.model.data.GoldPlanVideoData
import com.application.zomato.red.planpage.presenter.PlanVideoViewModel
import com.library.zomato.ordering.video.ListVideoVH
import com.library.zomato.ordering.video.VideoVM
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters

class VideoViewHolder(binding: ViewDataBinding, viewModel: PlanVideoViewModel) : ListVideoVH<GoldPlanVideoData, VideoVM.Interaction<in GoldPlanVideoData>, PlanVideoViewModel>(binding, viewModel) {
    companion object {
        /**
         * The interaction may be null; it is handed to the view model as given.
         */
        fun create(parent: ViewGroup, interaction: VideoVM.Interaction<in GoldPlanVideoData>?): VideoViewHolder {
            // attachToParent is false because the RecyclerView adds the row to its parent itself.
            val binding: GoldVideoBinding = GoldVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val viewModel = PlanVideoViewModel(interaction)
            binding.setViewModel(viewModel)
            // Clips the root layout to rounded corners using the small corner radius.
            ViewBindingAdapters.bindRoundRectClip(binding.rootLayout, ResourceUtils.getDimension(R.dimen.corner_radius_small));
            return VideoViewHolder(binding, viewModel)
        }
    }
}
