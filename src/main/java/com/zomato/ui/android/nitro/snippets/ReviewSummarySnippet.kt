/*
 * Inflates the review summary layout through data binding into this LinearLayout and binds it to
 * any ReviewSummaryViewModel. The static bind helper only forwards to setViewModel.
 */
package com.zomato.ui.android.nitro.snippets

import android.content.Context
import android.databinding.Observable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zomato.ui.android.binding.ReviewSummarySnippetBinding

class ReviewSummarySnippet : LinearLayout {
    lateinit var binding: ReviewSummarySnippetBinding

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initBinding()
    }

    fun initBinding() {
        // Attaches the inflated layout directly to this view, so the binding's root lives inside
        // the snippet. Both constructors run this step.
        binding = ReviewSummarySnippetBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setViewModel(iViewModel: ReviewSummaryViewModel) {
        if (binding == null) return
        binding.setData(iViewModel)
        // Applies the new data right away instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    /**
     * Extends data binding's Observable, so the binding can listen for property changes and
     * refresh the rating, count, summary and description.
     */
    interface ReviewSummaryViewModel : Observable {
        val rating: Float

        val reviewCount: Int

        val summary: CharSequence

        val description: CharSequence
    }

    companion object {

        fun bind(reviewSummarySnippet: ReviewSummarySnippet, iViewModel: ReviewSummaryViewModel) {
            reviewSummarySnippet.setViewModel(iViewModel)
        }
    }
}
