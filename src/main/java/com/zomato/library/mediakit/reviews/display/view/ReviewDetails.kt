/*
 * Shows one review read from the per-restaurant ReviewsPresenter by resId and reviewId, with the
 * oldest management comment, a management reply list, a user comment list and a bar for posting.
 * onCreate either forces a network fetch or reads the stored review, and onResume reads it again.
 * Every successful fetch or matching event ends in bindReview, which rebuilds the snippet, its
 * click handlers, both lists and the post bar. ReviewObservable events carry ids in their count,
 * rank or index fields, which are matched against reviewId or the author's id before the stored
 * Review is changed in place. showManagementMessage is the shared switch between posting a reply
 * and posting a comment.
 */
package com.zomato.library.mediakit.reviews.display.view

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Toast
import com.makeramen.roundedimageview.RoundedImageView
import com.zomato.commons.common.RepositoryNotInitializedException
import com.zomato.commons.image.ImageLoader
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.AppPreferences
import com.zomato.commons.resources.KeyboardHelper
import com.zomato.commons.resources.ResourceUtils
import com.zomato.library.mediakit.R
import com.zomato.library.mediakit.ResultCallback
import com.zomato.library.mediakit.binding.ReviewCellBinding
import com.zomato.library.mediakit.service.MediaKit
import com.zomato.library.mediakit.photos.photodetails.PhotoDetailsActivity
import com.zomato.library.mediakit.photos.photodetails.PhotoDetailsData
import com.zomato.library.mediakit.reviews.display.actions.ReviewActions
import com.zomato.library.mediakit.reviews.display.adapter.ReviewListAdapter
import com.zomato.library.mediakit.reviews.display.data.ReviewItem
import com.zomato.library.mediakit.reviews.display.comments.ReviewDisplayMarker
import com.zomato.library.mediakit.reviews.display.comments.ReviewsPresenter
import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewListViewModel
import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewCommentListViewModel
import com.zomato.library.mediakit.reviews.listeners.CommentActionCallback
import com.zomato.library.mediakit.reviews.views.ReviewSnippet
import com.zomato.library.mediakit.reviews.views.viewmodels.ReviewItemViewModel
import com.zomato.ui.android.CollectionViews.ZBottomSheetHouse
import com.zomato.ui.android.EmptyStates.NoContentHolder
import com.zomato.ui.android.Helpers.UrlLauncher
import com.zomato.ui.android.SeparatorNew.NitroZSeparator
import com.zomato.ui.android.baseClasses.ZToolBarActivity
import com.zomato.ui.android.binding.PageHeaderBinding
import com.zomato.ui.android.buttons.ZTextButton
import com.zomato.ui.android.dialog.CustomDialog
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView
import com.zomato.ui.android.nitro.editText.ZEditTextFinal
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel
import com.zomato.ui.android.nitro.tablecell.ZListItem
import com.zomato.ui.android.snippets.network.events.ReviewAction
import com.zomato.ui.android.snippets.network.events.ReviewObservable
import com.zomato.ui.android.state.CountFlag
import com.zomato.ui.android.state.CountFlagTarget
import com.zomato.ui.android.state.CountFlagTargetIndex
import com.zomato.ui.android.state.CountFlagTargetRank
import com.zomato.ui.android.state.RestaurantEntry
import com.zomato.ui.android.state.StatusPayload
import com.zomato.ui.android.toolbar.ZToolBar
import com.zomato.ui.android.util.UiUtils
import com.zomato.zdatakit.restaurant.ReviewResponse
import com.zomato.zdatakit.interfaces.ClickHandler
import com.zomato.zdatakit.interfaces.ItemClickListener
import com.zomato.zdatakit.interfaces.StringResultListener
import com.zomato.zdatakit.restaurantModals.Restaurant2
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.utils.AppUtils
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

/**
 * Screen for one review, with its management response and two comment lists. It listens to the
 * global ReviewObservable and registers with the restaurant's ReviewsPresenter. Only
 * ReviewObservable notifications are acted on in update.
 */
class ReviewDetails : ZToolBarActivity(), ReviewDisplayMarker, Observer {

    /**
     * Presenter for resId, set by loadReview on each resume and by fetchReviewFromIntent on a
     * forced fetch; it is dereferenced with !! in callbacks, onStop and onDestroy, so one of those
     * two must have run first.
     */
    private var repository: ReviewsPresenter? = null
    private var overlayViewHolder: NoContentHolder? = null
    /**
     * Both ids default to 0 and come from the intent extras, or from the saved state when the
     * intent has no extras; the two-argument newIntent sets no res id, so resId stays 0 then.
     */
    private var reviewId: Int = 0
    private var resId: Int = 0
    /**
     * When true, posting sends a reply through addReply instead of addComment and the management
     * message banner is shown; set true only by the management list's onRetry and cleared by back,
     * a banner tap or a list scroll.
     */
    private var showManagementMessage: Boolean = false
    private var postCommentEditText: ZEditTextFinal? = null
    private var managementMessageLayout: RelativeLayout? = null

    /**
     * Same string as the companion's resIdKey, used for the bundle handed to relaunch when the
     * restaurant is tapped.
     */
    private val resIdBundleKey = "res_id"
    private val resNameKey = "res_name"

    /**
     * A launch with this source skips the forced fetch in onCreate and reads the stored review
     * instead.
     */
    private val reviewActivitySource = "review_activity"

    /**
     * Compared ignoring case with the delete response status in deleteReview.
     */
    val successStatus = "success"

    private var commentKeyboardPending = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_details)
        // Starts with the plain toolbar; bindReview calls this again once the author is known.
        setUpToolbar(false)

        // Must come before any fetch, because the fetch listener and status events dereference
        // overlayViewHolder.
        setupOverlay()
        // Saved ids are used only when the activity was started without extras; otherwise the
        // intent wins, so a recreated screen launched with extras re-reads them from the intent.
        if (intent.extras == null) {
            if (savedInstanceState != null && savedInstanceState.containsKey(resIdKey) && savedInstanceState.containsKey(reviewIdKey)) {
                reviewId = savedInstanceState.getInt(reviewIdKey, 0)
                resId = savedInstanceState.getInt(resIdKey, 0)
            }
        } else {
            reviewId = intent.getIntExtra(reviewIdKey, 0)
            resId = intent.getIntExtra(resIdKey, 0)
        }
        // Both views are looked up inside postLayout before the first load, because a stored
        // review is bound at once and bindReview dereferences them.
        postCommentEditText = findViewById<View>(R.id.postLayout)!!.findViewById<View>(R.id.commentEditText) as ZEditTextFinal
        managementMessageLayout = findViewById<View>(R.id.postLayout)!!.findViewById<View>(R.id.management_message_layout) as RelativeLayout
        // With a review id and any source other than review_activity, including none, the
        // presenter is recreated and a refresh is forced; otherwise the stored copy is read.
        // onResume then calls loadReview again either way.
        if (intent.hasExtra(reviewIdKey) && intent.getStringExtra(sourceKey) != reviewActivitySource) {
            fetchReviewFromIntent()
        } else {
            loadReview()
        }

        // From here ReviewObservable events reach update until onDestroy unregisters.
        registerObserver()
        val recyclerView = findViewById<RecyclerView>(R.id.userCommentsRecyclerView)!!
        // Runs on every layout pass, keeping the user comment list's bottom padding equal to the
        // post bar's height plus 20 pixels, so the padding follows the bar's height as it changes.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            val recycler = findViewById<RecyclerView>(R.id.userCommentsRecyclerView)!!
            val commentsLayout = findViewById<View>(R.id.postLayout)!!
            recycler.setPadding(0, 0, 0, commentsLayout.height + 20)
        }
        // The "add comment" extra opens the keyboard on the comment box straight away; this lookup
        // is by id on the whole window rather than inside postLayout.
        if (intent.getBooleanExtra("add comment", false)) {
            commentKeyboardPending = true
            val postCommentEditText = findViewById<View>(R.id.commentEditText) as ZEditTextFinal
            showKeyboard(postCommentEditText)
        }
        setupHeader()
    }

    /**
     * The page header appears only when the communicator is enabled; its action button opens the
     * page for this reviewId through selectPage, and the header is hidden otherwise.
     */
    private fun setupHeader() {
        if (MediaKit.getCommunicator().isEnabled) {
            val pageHeadinfo = DataBindingUtil.bind<PageHeaderBinding>(findViewById<View>(R.id.page_header_layout))
            if (pageHeadinfo != null) {
                val reviewTitleText = ResourceUtils.getString(R.string.mk_review_details)
                pageHeadinfo.viewModel = buildTitleHeader(reviewTitleText)
            }
            findViewById<ZTextButton>(R.id.header_action)!!.setOnClickListener { openReviewDetailsPage() }
            val headerLL = findViewById<LinearLayout>(R.id.page_header)!!
            headerLL.visibility = View.VISIBLE
        } else {
            val headerLL = findViewById<LinearLayout>(R.id.page_header)!!
            headerLL.visibility = View.GONE
        }
    }

    /**
     * Binds the oldest management comment into its own layout, or hides that layout when the
     * review has none; if DataBindingUtil returns null the view model is not set, but the layout
     * is still made visible.
     */
    private fun setupManagementComments(review: Review) {
        if (review.oldestManagementComment != null) {
            val binding = DataBindingUtil.bind<ReviewCellBinding>(findViewById<View>(R.id.management_response_layout))
            val reviewItem = buildManagementResponse(review)
            binding?.setReview(reviewItem)
            reviewItem.setCommentsCount(true)
            findViewById<View>(R.id.management_response_layout)!!.visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.management_response_layout)!!.visibility = View.GONE
        }
    }

    /**
     * Maps the oldest management comment's text, author thumb, friendly time and author name into
     * a view model; setupManagementComments has already checked that this comment is not null. The
     * item limit is set to 50.
     */
    private fun buildManagementResponse(review: Review): ReviewItemViewModel {
        val commentText = review.oldestManagementComment.text
        val avatarUrl = review.oldestManagementComment.user.get_thumb_image()
        val profileNamme = review.oldestManagementComment.userName
        val responseDate = review.oldestManagementComment.friendlyTime

        val `object` = ReviewItemViewModel(commentText, avatarUrl, responseDate, profileNamme)
        `object`.setMaxItems(50)
        return `object`
    }

    private fun openReviewDetailsPage() {
        MediaKit.communicator.selectPage(reviewId)
    }

    /**
     * Android calls onStart and onResume after onRestart, so a restart runs loadReview twice,
     * registering and binding each time.
     */
    override fun onRestart() {
        super.onRestart()
        loadReview()
    }

    override fun onResume() {
        super.onResume()
        loadReview()
    }

    /**
     * Detaches the fetch listener so presenter callbacks stop reaching this screen while it is
     * stopped; loadReview attaches a fresh one on resume.
     */
    override fun onStop() {
        super.onStop()
        repository!!.setViewFor(resId, null)
    }

    /**
     * Reattaches to the existing presenter for resId and binds the stored review if present,
     * without a network call. When ReviewsPresenter.getExisting throws
     * RepositoryNotInitializedException, the exception is logged and turned into a forced fetch.
     */
    private fun loadReview() {
        try {
            repository = ReviewsPresenter.getExisting(resId)
            repository!!.setViewFor(resId, getReviewDetailFetchListener())
            repository!!.addObserver(this)
            val review = getExisting(reviewId)
            if (review != null) {
                bindReview(review)
            }
        } catch (e: RepositoryNotInitializedException) {
            CrashlyticsLogger.logException(e)
            fetchReviewFromIntent()
        }

    }

    /**
     * Creates the presenter for resId, passes the source extra (empty when absent), forces refresh
     * and asks for reviewId; progress, success and failure then arrive through the listener and
     * status events. reviewId is re-read from the intent, defaulting to 0. The overlay's retry
     * button also calls this.
     */
    private fun fetchReviewFromIntent() {
        reviewId = intent.getIntExtra(reviewIdKey, 0)
        repository = ReviewsPresenter.createForView(resId, getReviewDetailFetchListener())
        repository!!.setViewFor(resId, getReviewDetailFetchListener())
        val source = intent.getStringExtra(sourceKey)
        repository!!.setSourceKey(if (source != null) source else "")
        repository!!.setForceRefresh(true)
        repository!!.addObserver(this)
        requestReviewRefresh()
    }

    private fun requestReviewRefresh() {
        repository!!.fetchReviews(reviewId)
    }

    /**
     * The overlay's refresh action retries the whole fetch, presenter creation included.
     */
    private fun setupOverlay() {
        overlayViewHolder = NoContentHolder(findViewById<View>(R.id.overlay_viewholder))
        overlayViewHolder!!.setRefreshListener(object : ClickHandler {
            override fun onClick(view: View?) {
                fetchReviewFromIntent()
            }
        })
    }

    private fun registerObserver() {
        ReviewObservable.getInstance().addObserver(this)
    }

    override fun update(o: Observable?, arg: Any?) {
        if (o is ReviewObservable) {
            // The subtypes of CountFlag come before it, so each event reaches its own handler.
            when (arg) {
                is CountFlagTargetRank -> {
                    onReviewUpdated(arg)
                }
                is CountFlagTargetIndex -> {
                    onFollowChanged(arg)
                }
                is CountFlagTarget -> {
                    onReviewDeleted(arg)
                }
                is CountFlag -> {
                    onReviewSnippetUpdate(arg)
                }
                is RestaurantEntry -> {
                    onGalleryPhotoChanged(arg)
                }
                is StatusPayload -> {
                    onFetchStatusEvent(arg)
                }
            }
        }
    }

    private fun buildTitleHeader(titleText: String): NitroPageHeaderViewModel {
        val headerItem = NitroPageHeaderItem(titleText)
        return NitroPageHeaderViewModel(headerItem)
    }

    /**
     * Ignores null payloads and those targeted FAILURE. FINISHED hides the overlay and stores the
     * payload's review in the presenter under that review's own id, then rebinds only if reviewId
     * is now stored, so a payload for another review is kept without a rebind. STARTED shows the
     * progress overlay; other statuses do nothing.
     */
    private fun onFetchStatusEvent(`object`: StatusPayload?) {
        if (`object` == null || `object`.target == ReviewAction.FAILURE) {
            return
        }

        if (`object`.status == StatusPayload.Status2.FINISHED) {
            overlayViewHolder!!.setVisible(false)
            overlayViewHolder!!.setProgressVisible(false)
            if (`object`.review != null) {
                val rev = `object`.review
                repository!!.putReview(rev.reviewIdNumber, `object`.review)
                if (getExisting(reviewId) != null) {
                    val review = getExisting(reviewId)
                    if (review != null) {
                        bindReview(review)
                    }
                }
            }
        } else if (`object`.status == StatusPayload.Status2.STARTED) {
            overlayViewHolder!!.setVisible(true)
            overlayViewHolder!!.setProgressVisible(true)
        }
    }

    /**
     * Applies a like change when count equals reviewId: isFlag becomes the liked state and rank
     * the like count. The stored Review is changed in place, and the screen rebinds unless the
     * event's target is REVIEW_DETAILS.
     */
    private fun onReviewUpdated(`object`: CountFlagTargetRank?) {
        if (`object` != null && reviewId == `object`.count && getExisting(reviewId) != null) {
            val rev = getExisting(reviewId)
            if (rev != null) {
                rev.setLikedByUser(`object`.isFlag)
            }
            val rev2 = getExisting(reviewId)
            if (rev2 != null) {
                rev2.setLikes(`object`.rank)
            }
            if (`object`.target != ReviewAction.REVIEW_DETAILS) {
                val review = getExisting(reviewId)
                if (review != null) {
                    bindReview(review)
                }
            }
        }

    }

    /**
     * Here rank holds the review id and index the photo position; the photo at that position gets
     * event.restaurant as its photo. A rebind follows only for ZGALLERY or REVIEW_DETAILS targets,
     * unlike the like and follow handlers, which skip REVIEW_DETAILS.
     */
    private fun onGalleryPhotoChanged(event: RestaurantEntry?) {
        if (event != null && reviewId == event.rank && getExisting(reviewId) != null) {

            val review = getExisting(reviewId)
            if (review != null) {
                val photos = review.photos
                if (photos != null) {
                    val photo = photos[event.index]
                    photo?.photo = event.restaurant
                }
            }
            if (event.target == ReviewAction.ZGALLERY || event.target == ReviewAction.REVIEW_DETAILS) {
                val review = getExisting(reviewId)
                if (review != null) {
                    bindReview(review)
                }
            }
        }
    }

    /**
     * count is compared with the author's user id, not the review id: for author 42, an event with
     * count 42, isFlag true and index 100 marks the author followed with 100 followers, then
     * rebinds unless the target is REVIEW_DETAILS.
     */
    private fun onFollowChanged(`object`: CountFlagTargetIndex?) {
        if (`object` != null) {
            val review = getExisting(reviewId)
            if (review != null && review.user != null && review.user!!.id == `object`.count) {

                val rev = getExisting(reviewId)
                if (rev != null) {
                    val user = rev.user
                    user?.setFollowedByBrowser(`object`.isFlag)
                }

                val rev2 = getExisting(reviewId)
                if (rev2 != null) {
                    val user2 = rev2.user
                    user2?.setFollowersCount(`object`.index)
                }

                if (`object`.target != ReviewAction.REVIEW_DETAILS) {
                    val rev2 = getExisting(reviewId)
                    if (rev2 != null) {
                        bindReview(rev2)
                    }
                }
            }
        }

    }

    /**
     * A plain CountFlag for this review refreshes only the snippet from the stored review;
     * listeners, lists and toolbar stay as they are.
     */
    private fun onReviewSnippetUpdate(`object`: CountFlag?) {
        if (`object` != null && reviewId == `object`.count && getExisting(reviewId) != null) {
            val reviewSnippet = findViewById<ReviewSnippet>(R.id.review_details_snippet)!!
            reviewSnippet.setReview(getExisting(reviewId)!!)
        }

    }

    /**
     * count is matched against the stored review's reviewIdNumber. On a match the overlay is
     * hidden and isFlag picks the outcome: true closes the screen, false shows a generic error
     * toast. Nothing happens when the review is not stored.
     */
    private fun onReviewDeleted(`object`: CountFlagTarget?) {
        if (`object` == null || getExisting(reviewId) == null) {
            return
        }
        val review = getExisting(reviewId)
        if (review != null) {
            if (review.reviewIdNumber == `object`.count) {
                overlayViewHolder!!.setVisible(false)
                overlayViewHolder!!.setProgressVisible(false)

                if (`object`.isFlag) {
                    finish()
                } else {
                    Toast.makeText(this, getString(R.string.something_went_wrong_generic), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Returns a new listener on each call. Network success rebinds the stored review and hides the
     * overlay; failure shows the no-content state, whose refresh retries through
     * fetchReviewFromIntent; start shows progress; cache hits do nothing, since loadReview binds
     * stored data itself.
     */
    private fun getReviewDetailFetchListener(): ReviewsPresenter.ReviewsView {
        return object : ReviewsPresenter.ReviewsView {
            override fun onDataFetchedFromNetwork() {
                val review = getExisting(reviewId)
                if (review != null) {
                    bindReview(review)
                }
                overlayViewHolder!!.setVisible(false)
            }

            override fun onDataFetchFailed() {
                overlayViewHolder!!.setVisible(true)
                overlayViewHolder!!.setNoContentVisible(true)
            }

            override fun onDataFetchedFromCache() {

            }

            override fun onDataFetchStarted() {
                overlayViewHolder!!.setVisible(true)
                overlayViewHolder!!.setProgressVisible(true)
            }
        }
    }

    // True when the logged-in user wrote this review in a non-default app.
    private val isOwnReview: Boolean
        get() {
            // Also false when the review is not stored or has no user.
            val ownReview: Boolean

            val user = getExisting(reviewId)?.user
            if (user != null && user.id == AppPreferences.getUserID()) {
                ownReview = !MediaKit.getCommunicator().isDefaultApp && UiUtils.isLoggedIn()
            } else {
                ownReview = false
            }

            return ownReview
        }

    /**
     * Rebuilds the whole screen from review and runs again on each fetch or matching event,
     * replacing every listener each time. The toolbar is reset first from the stored author; the
     * management response, banner click, both lists and the post bar follow, in that order.
     */
    fun bindReview(review: Review) {
        setUpToolbar(isOwnReview)
        val reviewSnippet = findViewById<ReviewSnippet>(R.id.review_details_snippet)!!
        reviewSnippet.setReview(review, NoOpReviewCallback())
        findViewById<ReviewSnippet>(R.id.review_details_snippet)!!.setReviewActionTrackInterface(object : CommentActionCallback {

            override fun onFollowToggled(position: Int, followState: Boolean) {
                // A follow tap is tracked only when it turns following on; unfollows are not
                // tracked.
                if (followState) {
                    repository!!.trackTap()
                }
            }

            override fun onCommentToggled(position: Int, commentCount: Int, followState: Boolean) {
                repository!!.trackState(followState)
            }

            override fun onItemSelected(position: Int) {
                repository!!.trackImpression()
            }

            override fun onItemRemoved(position: Int) {
                repository!!.trackDismiss()
            }
        })
        findViewById<ReviewSnippet>(R.id.review_details_snippet)!!.setOnNitroUserSnippetClickListener(object : ClickHandler {
            override fun onClick(view: View?) {
                // Uses the review captured by this bind, not a fresh read, and requires its author
                // to be non-null.
                val user = review.user
                openUserProfile(user!!.id)
            }
        })
        findViewById<ReviewSnippet>(R.id.review_details_snippet)!!.setOnRestaurantSnippetClickListener(object : ClickHandler {
            override fun onClick(view: View?) {
                val bundle = Bundle()
                // Relaunches with the restaurant id read from the stored review, under the res_id
                // key.
                bundle.putInt(resIdBundleKey, getRestaurant().id)
                MediaKit.communicator.relaunch(this@ReviewDetails, bundle)
            }
        })
        findViewById<ReviewSnippet>(R.id.review_details_snippet)!!.setOnReviewImageClickListener(object : ItemClickListener {
            override fun onItemClick(position: Int, view: View) {
                val restaurant = getRestaurant()
                // The default app hands the photos to the shared PhotoDetailsData and opens
                // PhotoDetailsActivity, which starts even when the review has no photos or is not
                // stored. Other apps send photo ids, position, total count and navigation extras
                // through launchMedia.
                if (MediaKit.getCommunicator().isDefaultApp) {
                    if (getExisting(reviewId) != null) {
                        val photos1 = getExisting(reviewId)!!.photos
                        if (photos1 != null) {
                            val totalPhotoCount = photos1.size
                            PhotoDetailsData.getInstance().populate(restaurant.id, "order_reviews_page",
                                    restaurant.name, getExisting(reviewId)?.photos,
                                    position, totalPhotoCount, "", restaurant.thumbimage, restaurant.localityVerbose)
                        }
                    }
                    val intent = Intent(this@ReviewDetails, PhotoDetailsActivity::class.java)
                    startActivity(intent)

                } else {

                    val photosList = getExisting(reviewId)?.photos
                    // null when the review has no photo list; total_photo_count is then left out
                    // of the bundle too.
                    val idList: ArrayList<String>?
                    if (photosList != null) {
                        val list = photosList.map {
                            it.photo.id
                        }
                        idList = ArrayList(list)
                    } else {
                        idList = null
                    }

                    val bundle = Bundle()
                    bundle.putString("source", "user_reviews")
                    bundle.putSerializable("photo_id_array", idList)
                    bundle.putInt("position", position)
                    val reviewExist = getExisting(reviewId)
                    if (reviewExist != null && reviewExist.photos != null) {
                        val totalPhotos = reviewExist.photos!!.size
                        bundle.putInt("total_photo_count", totalPhotos)
                    }
                    bundle.putString("navigate", "user_page")
                    // The user id comes from the presenter, not from the review's author.
                    bundle.putInt("nav_user_id", repository!!.getUserId())
                    bundle.putInt("reviewId", reviewId)
                    MediaKit.communicator.launchMedia(this@ReviewDetails, bundle)
                }

            }
        })
        findViewById<ReviewSnippet>(R.id.review_details_snippet)!!.setCommentClickListener(object : ClickHandler {
            override fun onClick(view: View?) {
                // Opening the keyboard from the snippet's comment action leaves reply mode as it
                // is, so the banner shows only if showManagementMessage is already true.
                commentKeyboardPending = false
                val postCommentEditText = findViewById<View>(R.id.commentEditText) as ZEditTextFinal
                showKeyboard(postCommentEditText)
            }
        })
        findViewById<ReviewSnippet>(R.id.review_details_snippet)!!.setShareClickListener(object : StringResultListener {
            override fun onResult(`object`: String?) {
                // Empty or null share URLs are ignored, as are empty external URLs for the full
                // post below.
                if (!TextUtils.isEmpty(`object`)) {
                    MediaKit.communicator.launchUrl(this@ReviewDetails, `object`)
                }
            }
        })

        findViewById<ReviewSnippet>(R.id.review_details_snippet)!!.setOnFullPostClick(object : ClickHandler {
            override fun onClick(view: View?) {
                if (!TextUtils.isEmpty(review.externalUrl)) {
                    UrlLauncher.openUrl(review.externalUrl, this@ReviewDetails, null)
                }
            }
        })

        setupManagementComments(review)
        setupManagementLayoutClick()
        setupCommentsLists(review)
        setupPostComment()
    }

    private fun setupManagementLayoutClick() {
        // Tapping the banner leaves reply mode, so the next post goes through addComment.
        managementMessageLayout!!.setOnClickListener {
            commentKeyboardPending = true
            showManagementMessage = false
            managementMessageLayout!!.visibility = View.GONE
        }
    }

    private fun setupPostComment() {
        val commentsLayout = findViewById<View>(R.id.postLayout)!!
        // The bar's elevation comes from the padding_big dimension. If reply mode was on before
        // this rebind, the banner is shown again.
        commentsLayout.elevation = ResourceUtils.getDimension(R.dimen.padding_big)

        if (showManagementMessage) {
            managementMessageLayout!!.visibility = View.VISIBLE
        }
        // Pressing back inside the edit text leaves reply mode and hides the banner.
        this.postCommentEditText!!.setOnBackActionListener(object : ZEditTextFinal.OnBackActionListener {
            override fun onBack() {
                commentKeyboardPending = true
                showManagementMessage = false
                managementMessageLayout!!.visibility = View.GONE
            }

        })

        val postCommentTextView = findViewById<NitroTextView>(R.id.postCommentTextView)!!
        // Logged-in users post the typed text as a reply or a comment according to
        // showManagementMessage; empty text is ignored, and the field is not cleared here but by
        // the lists' onScrolledTo. Logged-out users get the keyboard hidden and openWithFlag(this,
        // false).
        postCommentTextView.setOnClickListener {
            if (UiUtils.isLoggedIn()) {
                val text = (findViewById<View>(R.id.commentEditText) as ZEditTextFinal).text.toString()
                if (!TextUtils.isEmpty(text)) {
                    if (showManagementMessage) {
                        repository!!.addReply(reviewId, text)
                    } else {
                        repository!!.addComment(reviewId, text)
                    }
                }
            } else {
                hideKeyboard()
                MediaKit.communicator.openWithFlag(this, false)
            }
        }
        val userImage = findViewById<RoundedImageView>(R.id.userImage)!!
        // The avatar comes from the thumbUrl preference, defaulting to an empty string.
        ImageLoader.load(userImage, null, AppPreferences.getString("thumbUrl", ""), 0)
    }

    /**
     * Builds two lists for reviewId on the same presenter: management replies on
     * managementCommentsRecyclerView and user comments on userCommentsRecyclerView. Both show a
     * network error toast on onLoadingFinished, and on onScrolledTo both hide the keyboard, clear
     * the comment box, scroll to the bottom of their own list and leave reply mode.
     */
    private fun setupCommentsLists(review: Review) {
        val listView = findViewById<RecyclerView>(R.id.managementCommentsRecyclerView)!!
        val shortcommentViewModel = ReviewListViewModel.create(this, repository!!, object : ReviewListViewModel.ReviewPagingCallback {
            override fun onLoadingFinished() {
                AppUtils.showNetworkErrorToast(this@ReviewDetails)
            }

            override fun onScrolledTo(currentPage: Int) {
                hideKeyboard()
                (findViewById<View>(R.id.commentEditText) as ZEditTextFinal).clearText()
                (findViewById<View>(R.id.commentEditText) as ZEditTextFinal).clearInputFocus()
                val scrollView = findViewById<ScrollView>(R.id.scrollView)!!
                val managmentRecyclerView = findViewById<RecyclerView>(R.id.managementCommentsRecyclerView)!!
                scrollView.smoothScrollTo(0, managmentRecyclerView.bottom)
                commentKeyboardPending = true
                showManagementMessage = false
                managementMessageLayout!!.visibility = View.GONE
            }
        }, reviewId)
        shortcommentViewModel.setCallback(object : ReviewListViewModel.ReviewListCallback {
            // Retry on the management list enters reply mode; showManagementMessage is set before
            // showKeyboard, which then shows the banner.
            override fun onRetry() {
                commentKeyboardPending = false
                showManagementMessage = true
                val postCommentEditText = findViewById<View>(R.id.commentEditText) as ZEditTextFinal
                showKeyboard(postCommentEditText)
            }
        })
        shortcommentViewModel.setupRecyclerView(listView)

        val separator = findViewById<NitroZSeparator>(R.id.separator)!!
        // The divider between the two lists shows only in the presenter's local mode.
        separator.visibility = if (repository!!.isLocalMode()) View.VISIBLE else View.GONE

        val commentViewModel = ReviewCommentListViewModel.create(this, repository!!, object : ReviewCommentListViewModel.ReviewCommentPagingCallback {
            override fun onLoadingFinished() {
                AppUtils.showNetworkErrorToast(this@ReviewDetails)
            }

            override fun onScrolledTo(currentPage: Int) {
                hideKeyboard()
                (findViewById<View>(R.id.commentEditText) as ZEditTextFinal).clearText()
                (findViewById<View>(R.id.commentEditText) as ZEditTextFinal).clearInputFocus()
                val scrollView = findViewById<ScrollView>(R.id.scrollView)!!
                val reviewRecyclerView = findViewById<RecyclerView>(R.id.userCommentsRecyclerView)!!
                scrollView.smoothScrollTo(0, reviewRecyclerView.bottom)
                commentKeyboardPending = true
                showManagementMessage = false
                managementMessageLayout!!.visibility = View.GONE
            }
        }, reviewId)
        commentViewModel.setCallback(object : ReviewCommentListViewModel.ReviewCommentListCallback {
            override fun onRetry() {
                // Retry on the user comment list only hides the keyboard, unlike the management
                // list.
                hideKeyboard()
            }

            override fun onCommentClicked(item: ReviewItem?) {
                if (item != null) {
                    openUserProfile(item.userId)
                }
            }

            // Losing focus restores the post bar that onEditRequested hides; gaining focus moves
            // input away from the post box and raises the keyboard for the focused view.
            override fun onFocusChanged(hasFocus: Boolean, view: View) {
                if (!hasFocus) {
                    val postLayout = findViewById<View>(R.id.postLayout)!!
                    postLayout.visibility = View.VISIBLE
                    hideKeyboard()
                } else {
                    (findViewById<View>(R.id.commentEditText) as ZEditTextFinal).clearInputFocus()
                    commentKeyboardPending = true
                    showKeyboard(view)
                }
            }

            // Editing needs a connection and a ReviewListAdapter. The item is put at the top for
            // editing and the post bar is hidden. Deleting needs only a connection; both fall back
            // to AppUtils.showNetworkErrorToast offline.
            override fun onEditRequested(item: ReviewItem?) {
                showCommentOptionsSheet(item, View.OnClickListener {
                    val adapter = commentViewModel.adapter
                    if (NetworkUtils.isNetworkConnected(this@ReviewDetails) && adapter is ReviewListAdapter) {
                        (findViewById<View>(R.id.commentEditText) as ZEditTextFinal).clearInputFocus()
                        adapter.addItemToTop(item)
                        val postLayout = findViewById<View>(R.id.postLayout)!!
                        postLayout.visibility = View.GONE
                    } else {
                        AppUtils.showNetworkErrorToast(this@ReviewDetails)
                    }
                }, View.OnClickListener {
                    if (NetworkUtils.isNetworkConnected(this@ReviewDetails)) {
                        // item is non-null here, because showCommentOptionsSheet returns before
                        // attaching the listeners when it is null.
                        repository!!.deleteComment(reviewId, item)
                    } else {
                        AppUtils.showNetworkErrorToast(this@ReviewDetails)
                    }
                })
            }
        })
        commentViewModel.setupRecyclerView(findViewById<RecyclerView>(R.id.userCommentsRecyclerView))
    }

    /**
     * Focus is requested 200 ms later through FocusViewRunnable while the keyboard is toggled now;
     * the banner's visibility is synced to showManagementMessage on every call.
     */
    fun showKeyboard(view: View) {
        view.postDelayed(FocusViewRunnable(view), 200)
        KeyboardHelper.toggleKeyboard(this)
        if (showManagementMessage) {
            managementMessageLayout!!.visibility = View.VISIBLE
        } else {
            managementMessageLayout!!.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen leaves the foreground.
        hideKeyboard()
    }

    fun hideKeyboard() {
        // Focus is cleared before hiding, so no input view keeps it.
        currentFocus?.clearFocus()
        KeyboardHelper.hideKeyboard(this)
    }

    /**
     * Reads through ReviewsPresenter.getExisting(resId) rather than the field. Returns null while
     * the review is not cached.
     */
    fun getExisting(reviewId: Int): Review? {
        return ReviewsPresenter.getExisting(resId).getReviewAt(reviewId)
    }

    /**
     * Reads the restaurant from the stored review; its callers are click handlers set in
     * bindReview and openEditPage after its null check.
     */
    private fun getRestaurant(): Restaurant2 {
        val review = ReviewsPresenter.getExisting(resId).getReviewAt(reviewId)
        val res = review.restaurant
        return res
    }

    override fun onDestroy() {
        unregisterObserver()
        // Unregisters from both observables and turns off the forced refresh that
        // fetchReviewFromIntent turned on.
        repository!!.setForceRefresh(false)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These ids are restored in onCreate only when the intent has no extras.
        outState.putInt(resIdKey, resId)
        outState.putInt(reviewIdKey, reviewId)

    }

    private fun unregisterObserver() {
        ReviewObservable.getInstance().deleteObserver(this)
        repository!!.removeObserver(this)
    }

    /**
     * Does nothing for a null item or when the layout has no ZBottomSheetHouse. Each button
     * dismisses the sheet before running its listener, and a tap on the blank area only dismisses.
     * The keyboard is hidden first and the sheet is added 200 ms later.
     */
    private fun showCommentOptionsSheet(reviewItem: ReviewItem?, editListener: View.OnClickListener, deleteListener: View.OnClickListener) {
        if (reviewItem == null || findViewById<ZBottomSheetHouse>(R.id.parentLayout) == null) {
            return
        }
        findViewById<ZBottomSheetHouse>(R.id.parentLayout)!!.setSheetOpen(true)
        val sheet = LayoutInflater.from(this).inflate(R.layout.comment_bottom_sheet, null)
        val deleteReview = sheet.findViewById<ZListItem>(R.id.deleteButton)!!
        deleteReview.setOnClickListener {
            dismissBottomSheet()
            deleteListener.onClick(sheet)
        }
        val editReview = sheet.findViewById<ZListItem>(R.id.editButton)!!
        editReview.setOnClickListener {
            dismissBottomSheet()
            editListener.onClick(sheet)
        }

        val blankView = sheet.findViewById<View>(R.id.blank_view)!!
        blankView.setOnClickListener {
            dismissBottomSheet()
        }
        hideKeyboard()
        findViewById<ZBottomSheetHouse>(R.id.parentLayout)!!.postDelayed({
            findViewById<ZBottomSheetHouse>(R.id.parentLayout)!!.addSheet(sheet)
        }, 200)
    }

    private fun dismissBottomSheet() {
        if (findViewById<ZBottomSheetHouse>(R.id.parentLayout) == null) {
            return
        }
        val bottomSheet = findViewById<ZBottomSheetHouse>(R.id.parentLayout)!!
        // Dismisses only a sheet that is showing, so a second call does nothing.
        if (bottomSheet.isShowing) {
            findViewById<ZBottomSheetHouse>(R.id.parentLayout)!!.dismiss()
        }
    }

    override fun onBackPressed() {
        hideKeyboard()
        super.onBackPressed()
    }

    /**
     * Another user's review gets a plain toolbar from toolbar_review with an empty title; the
     * writer's own review gets red edit and delete icons on the current toolbar, reached with ?.
     * since it may be null. Delete asks for confirmation: positive dismisses and calls
     * deleteReview, negative only dismisses, and the dialog is cancelable.
     */
    private fun setUpToolbar(isOwnReview: Boolean) {

        if (!isOwnReview) {
            this.setUpNewActionBarFromXml(findViewById<View>(R.id.toolbar_review) as Toolbar, "", false, 0)
        } else {
            getCurrentToolBar()?.setToolBarType(ZToolBar.ToolBarType.SINGLE_TITLE_DUAL_ICON_ACTION)

            getCurrentToolBar()?.setFirstActionIconFontSource(ResourceUtils.getString(R.string.iconfont_edit))
            getCurrentToolBar()?.setSecondActionIconFontSource(ResourceUtils.getString(R.string.iconfont_trash))
            getCurrentToolBar()?.setToolbarIconsColor(ResourceUtils.getColor(R.color.color_iconfont_red))
            getCurrentToolBar()?.setOnFirstActionClickListener(View.OnClickListener {
                openEditPage()
            })
            getCurrentToolBar()?.setOnSecondActionClickListener(View.OnClickListener {

                val builder = CustomDialog.Builder(this)
                builder.setMessage(getString(R.string.delete_review_dialog_message))
                builder.setPositiveButtonText(R.string.delete_text).setNegativeButtonText(R.string.dialog_cancel).setDialogClickListener(object : CustomDialog.ButtonClickListener {
                    override fun onPositiveButtonClicked(customDialog: CustomDialog) {
                        customDialog.dismiss()
                        deleteReview()
                    }

                    override fun onNegativeButtonClicked(customDialog: CustomDialog) {
                        customDialog.dismiss()
                    }
                }).show().setCancelable(true)
            })
        }
    }

    private fun openUserProfile(id: Int) {
        val bundleD = Bundle()
        // Passes the user id under the USERID key to launchFromCache.
        bundleD.putInt("USERID", id)
        MediaKit.communicator.launchFromCache(this, bundleD)
    }

    private fun openEditPage() {
        // Opens the edit flow only when the presenter holds the review.
        if (repository!!.getReviewAt(reviewId) != null) {
            MediaKit.communicator.openReviews(this, getRestaurant(), repository!!.getReviewAt(reviewId))
        }
    }

    /**
     * Shows the progress overlay, then reports the outcome only through
     * ReviewObservable.publishAction. Success needs status success and message Review deleted,
     * both ignoring case, and publishes REVIEW_DETAILS with true; any other response publishes
     * FAILURE, with flag true when only the status matched, e.g. status SUCCESS with another
     * message. Errors publish FAILURE with false, and a null wrapper publishes nothing.
     */
    private fun deleteReview() {
        overlayViewHolder!!.setVisible(true)
        overlayViewHolder!!.setProgressVisible(true)

        ReviewActions.loadReviewer(reviewId, object : ResultCallback<ReviewResponse.ResponseWrapper> {
            override fun onSuccess(responseWrapper: ReviewResponse.ResponseWrapper?) {
                if (responseWrapper != null) {
                    val status = responseWrapper.response.status
                    val message = responseWrapper.response.message
                    val rev = responseWrapper.response.review
                    // Shadows the field: the published id is the one in the response's review.
                    val reviewId = rev.reviewIdNumber

                    if (status.equals(successStatus, ignoreCase = true) && message.equals("Review deleted", ignoreCase = true)) {
                        ReviewObservable.getInstance().publishAction(reviewId, status.equals(successStatus, ignoreCase = true), ReviewAction.REVIEW_DETAILS)
                    } else {
                        ReviewObservable.getInstance().publishAction(reviewId, status.equals(successStatus, ignoreCase = true), ReviewAction.FAILURE)
                    }
                }
            }

            override fun onError(e: Throwable?) {
                ReviewObservable.getInstance().publishAction(reviewId, false, ReviewAction.FAILURE)
            }
        })
    }

    companion object {

        /**
         * Intent and saved-state keys; resIdKey holds the same string as the activity's
         * resIdBundleKey.
         */
        private val reviewIdKey = "review_id"
        private val resIdKey = "res_id"
        private val sourceKey = "source"
        private val pushNotificationKey = "isSourcePushNotification"
        private val groupIdKey = "group_id"

        /**
         * Adds the source and the push-notification flag to the review-id-only intent, so resId is
         * still unset.
         */
        fun newIntent(context: Context, reviewId: Int, source: String, isSourcePushNotification: Boolean): Intent {
            val intent = newIntent(context, reviewId)
            intent.putExtra(sourceKey, source)
            intent.putExtra(pushNotificationKey, isSourcePushNotification)
            return intent
        }

        /**
         * Carries only the review id, so resId stays 0 in onCreate.
         */
        fun newIntent(context: Context, reviewId: Int): Intent {
            val intent = Intent(context, ReviewDetails::class.java)
            intent.putExtra(reviewIdKey, reviewId)
            return intent
        }

        /**
         * The only overload that sets resId.
         */
        fun newIntent(context: Context, reviewId: Int, resId: Int, source: String): Intent {
            val intent = Intent(context, ReviewDetails::class.java)
            intent.putExtra(reviewIdKey, reviewId)
            intent.putExtra(resIdKey, resId)
            intent.putExtra(sourceKey, source)
            return intent
        }
    }

}
