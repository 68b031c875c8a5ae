/*
 * Creates text-row holders that both use a MarkdownTextViewModel. create inflates item_res_tv and
 * binds it through ItemResTvBinding. createCompact inflates item_bullet_tv and binds it through
 * BulletTvBinding. Each factory makes a new view model, sets it on its binding and returns a
 * holder wrapping both.
 */
package com.application.zomato.newRestaurant.editorialReview.viewholder

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.BulletTvBinding
import com.zomato.restaurantkit.databinding.ItemResTvBinding
import com.zomato.restaurantkit.newRestaurant.items.common.TextItem
import com.zomato.restaurantkit.newRestaurant.viewmodel.MarkdownTextViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class TvItemHolder(binding: ViewDataBinding?, viewModel: MarkdownTextViewModel?) : ItemViewHolder<TextItem, MarkdownTextViewModel>(binding, viewModel) {

    companion object factory {

        fun create(parent: ViewGroup): TvItemHolder {
            val itemResTvBinding = ItemResTvBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_res_tv, parent, false))
            val viewModel = MarkdownTextViewModel()
            // ItemResTvBinding takes the view model through setItem, not through setViewModel as
            // the other bindings here do.
            itemResTvBinding.setItem(viewModel)
            return TvItemHolder(itemResTvBinding, viewModel)
        }

        /**
         * Bullet-styled text row; same view model type as create.
         */
        fun createCompact(parent: ViewGroup): TvItemHolder {
            val itemBulletTvBinding = BulletTvBinding.inflate(LayoutInflater.from(parent.context).inflate(R.layout.item_bullet_tv, parent, false))
            val viewModel = MarkdownTextViewModel()
            itemBulletTvBinding.setViewModel(viewModel)
            return TvItemHolder(itemBulletTvBinding, viewModel)
        }
    }
}
