/*
 * Builds a card for one editorial review by inflating editorial_review_snippet into this
 * RelativeLayout and binding a TrackableReviewItem to its child views. Every constructor calls
 * initViews, so the child references exist before setItem runs. setItem loads the background
 * image, shows or hides the author tag, title and description, and builds a read-more line from
 * the source. It then treats the subtitle as an image URL for a title image. That image hides the
 * tag while it loads and brings the tag back if loading fails.
 */
package com.application.zomato.newRestaurant.editorialReview.view

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.application.zomato.R
import com.application.zomato.newRestaurant.editorialReview.model.TrackableReviewItem
import com.makeramen.roundedimageview.RoundedImageView
import com.zomato.commons.image.ImageLoader
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.ImageViews.ZImageView
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView

class EditorialReviewSnippet : RelativeLayout, ItemBindable<TrackableReviewItem> {

    private var tagView: NitroTextView? = null
    private var imageBackground: RoundedImageView? = null
    private var titleView: NitroTextView? = null
    private var descriptionView: NitroTextView? = null
    private var readMoreView: NitroIconFontTextView? = null
    /**
     * Assigned in initViews with !!, so construction throws if the layout lacks title_image.
     */
    private lateinit var titleImageView: ZImageView

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.editorial_review_snippet, this, true)
        tagView = findViewById(R.id.tv_tag)
        imageBackground = findViewById(R.id.image_background)
        titleView = findViewById(R.id.tv_title)
        descriptionView = findViewById(R.id.tv_description)
        readMoreView = findViewById(R.id.tv_read_more)
        titleImageView = findViewById<ZImageView>(R.id.title_image)!!
    }

    override fun setItem(item: TrackableReviewItem?) {
        // A null item returns at once and leaves every view as it was.
        val editorialReviewSnippetData = item ?: return
        // An empty URL leaves imageBackground untouched. The 0 passed to ImageLoader.load is
        // forwarded unchanged.
        if (!TextUtils.isEmpty(editorialReviewSnippetData.getUrl())) {
            ImageLoader.load(imageBackground, null, editorialReviewSnippetData.getUrl(), 0)
        }
        setTextOrHide(tagView, editorialReviewSnippetData.getAuthor())
        setTextOrHide(titleView, editorialReviewSnippetData.getTitle())
        setTextOrHide(descriptionView, editorialReviewSnippetData.getDescription())
        // This local copy shadows the field. The failure listener below reaches the field through
        // this@EditorialReviewSnippet.
        val tagView = tagView
        // This overrides the setTextOrHide result for the tag. The tag's visibility follows
        // the title, not author, so an empty author with a non-empty title shows an empty
        // tag.
        if (TextUtils.isEmpty(editorialReviewSnippetData.getTitle())) {
            tagView?.visibility = View.GONE
        } else {
            tagView?.visibility = View.VISIBLE
            tagView?.text = editorialReviewSnippetData.getAuthor()
        }
        val readMoreView = readMoreView
        // The read-more line is shown only when the source is non-empty. The text gets " $"
        // appended and is passed the forward-arrow icon string.
        if (TextUtils.isEmpty(editorialReviewSnippetData.getSource())) {
            readMoreView?.visibility = View.GONE
        } else {
            readMoreView?.visibility = View.VISIBLE
            readMoreView?.setText(editorialReviewSnippetData.getSource() + " $",
                    arrayOf(ResourceUtils.getString(R.string.iconfont_round_forward_arrow)),
                    null, null)
        }

        // The subtitle is used as the URL of the title image. While it loads, the tag is
        // INVISIBLE, so it keeps its space in the layout.
        if (!TextUtils.isEmpty(editorialReviewSnippetData.getSubtitle())) {
            titleImageView.visibility = View.VISIBLE
            tagView?.visibility = View.INVISIBLE
            ImageLoader.load(titleImageView, null, editorialReviewSnippetData.getSubtitle(), 6, object : ImageLoader.ImageLoadingListener {
                override fun onLoadingStarted(view: View?) {

                }

                override fun onLoadingFailed(view: View?) {
                    // On failure, the tag is made VISIBLE even when the title was empty and the
                    // tag had been hidden.
                    titleImageView.visibility = View.GONE
                    this@EditorialReviewSnippet.tagView?.visibility = View.VISIBLE
                }

                override fun onLoadingComplete(view: View?, bitmap: Bitmap) {

                }
            })
        } else {
            // With no subtitle, the tag keeps whatever visibility the title check above gave it.
            titleImageView.visibility = View.GONE
        }
    }

    /**
     * A null view is left alone. Null or empty text hides the view with GONE, and any other text
     * is set and the view is shown.
     */
    private fun setTextOrHide(view: NitroTextView?, text: CharSequence?) {
        if (view != null) {
            if (TextUtils.isEmpty(text)) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                view.text = text
            }
            return
        }
    }
}
