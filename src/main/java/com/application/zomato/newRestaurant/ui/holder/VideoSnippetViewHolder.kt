/*
 * Builds view holders for editorial video snippets. Each factory inflates a VideoSnippetBinding
 * against the parent, creates an EditorialVideoViewModel from the given interaction and a height,
 * binds it, then wraps the binding and view model together. create uses the restaurant header
 * height dimension, while createFullHeight passes MATCH_PARENT.
 */
package com.application.zomato.newRestaurant.ui.holder

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup

import com.application.zomato.R
import com.application.zomato.databinding.VideoSnippetBinding
import com.application.zomato.newRestaurant.editorialReview.model.data.VideoSnippetData
import com.application.zomato.newRestaurant.editorialReview.presenter.EditorialVideoViewModel
import com.library.zomato.ordering.video.ListVideoVH
import com.zomato.commons.resources.ResourceUtils

/**
 * ViewHolder for editorial video
 */
class VideoSnippetViewHolder(binding: ViewDataBinding, viewModel: EditorialVideoViewModel) : ListVideoVH<VideoSnippetData, EditorialVideoViewModel.Interaction, EditorialVideoViewModel>(binding, viewModel) {

    companion object {

        private fun createWithHeight(parent: ViewGroup, interaction: EditorialVideoViewModel.Interaction?, height: Int): VideoSnippetViewHolder {
            // attachToRoot is false so that the parent's layout params apply, while RecyclerView
            // adds the view itself.
            val binding = VideoSnippetBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            val viewModel = EditorialVideoViewModel(interaction, height)

            // The same view model goes to both the binding and the holder, so layout bindings and
            // holder code share one state.
            binding.setViewModel(viewModel)

            return VideoSnippetViewHolder(binding, viewModel)
        }

        fun create(parent: ViewGroup, interaction: EditorialVideoViewModel.Interaction?): VideoSnippetViewHolder {
            return createWithHeight(parent, interaction, ResourceUtils.getDimensionSize(R.dimen.restaurant_header_height))
        }

        fun createFullHeight(parent: ViewGroup, interaction: EditorialVideoViewModel.Interaction?): VideoSnippetViewHolder {
            return createWithHeight(parent, interaction, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

}
