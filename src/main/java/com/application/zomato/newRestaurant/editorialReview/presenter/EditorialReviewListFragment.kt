/*
 * Backs a restaurant editorial review screen: it builds the grid list from the review data, tracks
 * scrolling to fade and offset the header, and switches between list content and an overlay. The
 * repository is registered as the data source in the constructor; its fetch callbacks rebuild the
 * item list through refreshContent, buildItems and the adapter. The host implements
 * EditorialReviewInteraction and performs every navigation, dialog, tracking and header-position
 * call. Scroll position, cached content height and overlay visibility are shared state between the
 * scroll listener, the item builder and the bound view properties.
 */
package com.application.zomato.newRestaurant.editorialReview.presenter

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import java.lang.ref.WeakReference
import com.application.zomato.R
import com.application.zomato.app.AppUtils
import com.application.zomato.newRestaurant.editorialReview.adapter.EditorialAdapter as EditorialReviewAdapter
import com.application.zomato.newRestaurant.editorialReview.model.AcceptRejectItem
import com.application.zomato.newRestaurant.editorialReview.model.AcceptRejectItem.ButtonType
import com.application.zomato.newRestaurant.editorialReview.model.BoldTextItem
import com.application.zomato.newRestaurant.editorialReview.model.ImageGalleryItem
import com.application.zomato.newRestaurant.editorialReview.model.ReviewHeaderItem
import com.application.zomato.newRestaurant.editorialReview.model.SpacerItem
import com.application.zomato.newRestaurant.editorialReview.model.data.ListVideoData
import com.application.zomato.newRestaurant.editorialReview.model.data.MerchantSection
import com.application.zomato.newRestaurant.editorialReview.model.viewmodel.EditorialReviewViewModel
import com.application.zomato.user.profile.feed.PlaceholderFeedItem
import com.library.zomato.ordering.video.VideoData
import com.library.zomato.ordering.video.VideoDataInterface
import com.library.zomato.ordering.video.VideoFrameCache
import com.library.zomato.ordering.video.VideoUtils
import com.library.zomato.ordering.video.toro.CacheManager
import com.library.zomato.ordering.video.toro.media.PlaybackInfo
import com.library.zomato.ordering.video.toro.widget.Container
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.items.common.TextItem as RestaurantTextItem
import com.zomato.restaurantkit.newRestaurant.model.RestaurantAction as ButtonAction
import com.zomato.ui.android.RecyclerView.SpacingProvider
import com.zomato.ui.android.buttons.items.ButtonItem
import com.zomato.ui.android.text.items.TextItem
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.mvvm.viewmodel.list.ContainerInfoProvider
import com.zomato.ui.android.nitro.CaptionImageView
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.simpleRvActivity.AbstractRecyclerViewModel
import com.zomato.ui.android.util.ViewUtils
import com.zomato.zdatakit.interfaces.ClickHandler
import com.zomato.zdatakit.restaurantModals.Photo
import com.zomato.zdatakit.restaurantModals.Restaurant2

/**
 * The repository and interaction arrive through the constructor, so the list can start fetching as
 * soon as the instance exists.
 */
class EditorialReviewListFragment(
	editorialReviewRepository: EditorialReviewViewModel,
	vmInteraction: EditorialReviewInteraction
) : AbstractRecyclerViewModel<EditorialReviewAdapter>(),
	EditorialReviewAdapter.EditorialInteraction,
	EditorialHeaderViewModel.Interactor,
	EditorialReviewViewModel.EditorialReviewListener {

	/* region Properties. */
	val spanCount = 2
	/**
	 * The decoration gets background colours per position range from buildItems through
	 * setColorsByPosition, so it must be refreshed whenever the item list is replaced.
	 */
	private val itemDecoration = EditorialItemDecoration(
			ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding),
			ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_8),
			ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_8),
			ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_4)
	)

	/**
	 * Set from onVisibilityChanged and read by the scroll listener: the overlay is shown after the
	 * header has scrolled away only while this is true.
	 */
	var showingContent: Boolean = true
		private set
	/**
	 * Receives the review header in buildItems and supplies the title for getHeaderTitle.
	 */
	val headerHelper = EditorialHeaderViewModel(this)
	/**
	 * Running vertical scroll total, built by adding each dy; setupRecyclerView sets it back to 0
	 * for every newly set up list.
	 */
	var scrollOffset: Int = 0
	/**
	 * Filled in buildItems only when the review has actions; the primary and secondary buttons are
	 * its first and second entries.
	 */
	private var actionButtons: List<ButtonItem>? = null
	/**
	 * Returns null for a null or empty list, so the index 0 access is reached only when at least
	 * one button exists.
	 */
	val primaryButton: ButtonItem?
		get() {
			if (ListUtils.isNullOrEmpty(actionButtons))
				return null
			return actionButtons!![0]
		}
	/**
	 * Needs two or more buttons; with exactly one, only the primary button is visible.
	 */
	val secondaryButton: ButtonItem?
		get() {
			val buttons = actionButtons
			return if (buttons != null && buttons.size > 1) buttons[1] else null
		}
	val secondaryButtonVisibility: Int
		get() = if (secondaryButton == null) View.GONE else View.VISIBLE
	val primaryButtonVisibility : Int
		get() = if (primaryButton == null) View.GONE else View.VISIBLE
	private val userProfile = PlaceholderFeedItem()

	private var isOverlayVisible: Boolean = false

	/**
	 * Records which RecyclerView already has the decoration and scroll listener, without keeping
	 * that view alive.
	 */
	private var decoratedRecyclerView: WeakReference<RecyclerView?>? = null

	private val repository = editorialReviewRepository
	val interaction = vmInteraction
	//endregion

	//region Constructor.
	init {
		// The listener is set before provideData so that fetch callbacks that arrive during the
		// fetch reach this instance.
		repository.setListener(this)
		repository.provideData()

		// Set overlay listener.
		nitroOverlayData.setRefreshListener(object : ClickHandler {
			override fun onClick(v: View?) {
				// Retry from the overlay starts a new fetch through the repository.
				this@EditorialReviewListFragment.onRetryClicked(nitroOverlayData)
			}
		})
	}
	//endregion

	//region Abstract methods.
	override fun createAdapter(): EditorialReviewAdapter {
		return createAdapterInstance()
	}
	//endregion

	//region Overridden methods.
	protected fun createAdapterInstance(): EditorialReviewAdapter {
		return EditorialReviewAdapter(this, interaction)
	}

	/**
	 * Scales the screen width by the header multiplier, or by 1 when there is none; for example, a
	 * width of 1080 with a multiplier of 0.75 gives 810.
	 */
	fun computeImageHeight(): Int {
		val multiplyFactor: Float = repository.editorialReview?.header?.imageHeightMultiplier ?: 1f
		return (ViewUtils.getScreenWidth() * multiplyFactor).toInt()
	}

	override fun setupRecyclerView(recyclerView: RecyclerView?) {
		super.setupRecyclerView(recyclerView)

		// Comparing with the recorded view stops the decoration and scroll listener from being
		// added twice when the same RecyclerView is set up again.
		if (decoratedRecyclerView?.get() !== recyclerView) {
			recyclerView?.addItemDecoration(itemDecoration)
			// Add scroll listener.
			recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
				override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
					super.onScrolled(recyclerView, dx, dy)

					// Clamps an offset driven below zero by an upward fling, so that later
					// downward scrolling starts from the top again.
					if (scrollOffset < 0) {
						scrollOffset = 0
					}

					scrollOffset += dy
					val contentHeight = contentHeight
					// The header fades in a straight line over the content height; with a height
					// of 660 and an offset of 330, alpha is 0.5, and from 660 onward it is held at
					// 0.
					var alpha = 1f - (scrollOffset / contentHeight.toFloat())
					if (alpha < 0)
						alpha = 0f
					interaction.setHeaderAlpha(alpha)
					// Negative offsets count as the top of the content.
					val offset = if (scrollOffset < 0) 0 else scrollOffset
					// While the header area is still partly on screen, the host moves the sticky
					// and content views by the offset and the overlay is dismissed; once it has
					// scrolled past, the overlay shows only if content is visible.
					if (offset < contentHeight) {
						interaction.setStickyOffset(offset)
						interaction.setContentOffset(offset)
						dismissOverlay(true)
					} else if (showingContent) {
						showOverlay(true)
					}
				}
			})
			// Stored only after the listener is added, so the check above matches only a view that
			// is already decorated.
			decoratedRecyclerView = WeakReference(recyclerView)
		}

		// Only a video Container list gets the cache manager and player selector, which choose
		// which video rows can play.
		if (recyclerView is Container) {
			recyclerView.setCacheManager(CacheManager.DEFAULT)
			recyclerView.setPlayerSelector(VideoUtils.UNPAUSED_VIDEO_PLAYER_SELECTOR)
		}

		// A fresh list starts scrolled to the top, so the offset from a previous view must not
		// carry over.
		scrollOffset = 0
	}

	override fun createLayoutManager(context: Context?): RecyclerView.LayoutManager {
		val gridLayoutManager = GridLayoutManager(context, spanCount)
		gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
			// The grid has 2 spans; items that provide spacing take that many spans, and every
			// other item fills the full row.
			override fun getSpanSize(position: Int): Int {
				val adapter = adapter as EditorialReviewAdapter
				val item = adapter.items[position]
				if (item is SpacingProvider) {
					return item.spacing
				}
				return spanCount
			}
		}
		return gridLayoutManager
	}

	override fun onDataFetchedFromCache() {
		refreshContent()
	}

	override fun onDataFetchStarted() {
		// The same overlay states are used in two places: on the screen-wide overlay when
		// isContentReady is true, and otherwise on a feed overlay item inside the adapter.
		if (isContentReady()) {
			nitroOverlayData.visibilityState = 2
			overlayData = nitroOverlayData
		} else {
			// Show feed overlay.
			userProfile.visibilityState = 2
			(adapter as EditorialReviewAdapter).updateFeedOverlay(userProfile)
		}
	}

	override fun onDataFetchFailed() {
		// 0 marks a network error (no internet), 1 any other failure.
		val emptyStateType = if (interaction.isNetworkError()) 0 else 1
		// The error type is chosen from the host network check before either overlay receives it.
		if (isContentReady()) {
			nitroOverlayData.visibilityState = 1
			nitroOverlayData.emptyStateType = emptyStateType
			overlayData = nitroOverlayData
		} else {
			userProfile.visibilityState = 1
			userProfile.emptyStateType = emptyStateType
			(adapter as EditorialReviewAdapter).updateFeedOverlay(userProfile)
		}
	}

	override fun onDataFetchedFromNetwork() {
		refreshContent()
	}

	override fun onImageRemoved(type: Int) {
		nitroOverlayData.visibilityState = 0
		nitroOverlayData.backgroundColor = ResourceUtils.getColor(R.color.color_white)
		overlayData = nitroOverlayData

		// An ACCEPT removal opens the accept dialog only when the repository has dialog data; a
		// REJECT removal submits at once.
		val buttonType = ButtonType.fromCode(type)
		val dialogData = repository.acceptButtonDialogData
		if (buttonType == ButtonType.ACCEPT && dialogData != null) {
			interaction.showActionDialog(buttonType, dialogData)
		} else if (buttonType == ButtonType.REJECT) {
			interaction.submitAction()
		}
	}

	override fun onImageSelected(type: Int) {
		nitroOverlayData.visibilityState = 0
		nitroOverlayData.backgroundColor = ResourceUtils.getColor(R.color.color_white)
		overlayData = nitroOverlayData

		// Selecting an image resets the overlay and always reports the generic error message.
		interaction.showError(ResourceUtils.getString(R.string.something_went_wrong_generic))
	}
	//endregion

	/* region Refresh Methods. */
	//region Content Refresh.
	private fun refreshContent() {
		// Chooses the same overlay as the fetch callbacks did, so the one that was shown is the
		// one that gets hidden.
		if (isContentReady()) {
			// Hide overlay.
			nitroOverlayData.visibilityState = 0
			overlayData = nitroOverlayData
		} else {
			// Remove feed overlay.
			(adapter as EditorialReviewAdapter).removeFeedOverlay()
		}

		// Items and colour ranges come from one build, so the decoration positions line up with
		// the adapter data set next.
		val (items, colors) = buildItems()
		itemDecoration.setColorsByPosition(colors)
		(adapter as EditorialReviewAdapter).setData(items)
		notifyPropertyChanged(276)
		updateHeaderPopup()
	}

	private fun updateHeaderPopup() {
		val popup = repository.editorialReview?.header?.popup
		val text = popup?.description
		val action = popup?.actionText
		// The popup needs both a description and an action text; if either is empty, nothing is
		// shown.
		if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(action))
			interaction.showPopup(text!!, action!!)
	}

	/**
	 * Model the data for adapter.
	 */
	private fun buildItems(): Pair<ArrayList<ListItem>, HashMap<IntRange, Int>> {
		// Starts with a spacer the height of contentHeight so the first section begins below the
		// header image, then adds items for each section in this order: header, description,
		// videos, carousel, image grid, merchant controls.
		val editorialReview = repository.editorialReview
		val items: ArrayList<ListItem> = ArrayList()
		val colors = HashMap<IntRange, Int>()

		// No items to populate.
		val reviewSections = editorialReview?.sections
		// With no review or no sections, empty lists are returned and no header, buttons or footer
		// are built.
		if (editorialReview == null || reviewSections == null)
			return Pair(items, colors)

		// Check for header props.
		val header = editorialReview.header
		if (header != null) {
			header.isFromRestaurantPage = repository.isFromRestaurantPage
			headerHelper.setHeader(header)
		}
		// Add top spacing.
		items.add(SpacerItem(contentHeight))
		// Generate items.
		for (section in reviewSections) {
			// Keep track of offset for background coloring.
			val offset = items.size
			// Section header.
			val sectionHeader = section.sectionHeader
			if (!TextUtils.isEmpty(sectionHeader?.title)) {
				// A header with only a title becomes a coloured ReviewHeaderItem, with black as
				// the default colour; a header with a subtitle or image URL is added as it is.
				val item = if (TextUtils.isEmpty(sectionHeader?.subtitle) && TextUtils.isEmpty(sectionHeader?.imageUrl)) {
					val color = AppUtils.parseColorOrDefault(sectionHeader?.getTitleColor(), ResourceUtils.getColor(R.color.color_black))
					ReviewHeaderItem(sectionHeader!!.title!!, color)
				} else {
					sectionHeader!!
				}
				items.add(item)
			}
			// Description.
			if (!TextUtils.isEmpty(section.description)) {
				val data = BoldTextItem(section.description!!, section.descriptionTruncationLength, section.descriptionTruncationActionText)
				items.add(data)
			}
			// Video list.
			if (!ListUtils.isNullOrEmpty(section.videos)) {
				// Each video becomes one row, with blank strings in place of a missing URL or
				// thumbnail.
				section.videos?.forEach { item ->
					val video = ListVideoData(repository.resId.toString() + "", item.url ?: "", item.thumbUrl
							?: "", item.aspect_ratio)
					items.add(video)
				}
				// Cached frames for this section's video URLs are dropped while the list is
				// rebuilt.
				VideoFrameCache.getInstance().remove(section.videos?.mapNotNull { it.url })
			}
			// Image carousel.
			if (!ListUtils.isNullOrEmpty(section.carousel)) {
				val carousel = section.carousel!!
				val captionList = ArrayList<CaptionImageView.CaptionData>(carousel.size)
				carousel.forEach {
					captionList.add(CaptionImageView.CaptionData(it, it.captionTextColor, it.captionBgColor, spanCount))
				}
				items.add(ImageGalleryItem(captionList))
			}
			// Image grid.
			if (!ListUtils.isNullOrEmpty(section.imageGrid)) {
				val imageGrid = section.imageGrid!!
				for (row in imageGrid) {
					// A row holding one photo spans both columns, while photos in longer rows take
					// one column each; a grid [[a],[b,c]] shows a full-width, then b and c side by
					// side.
					val span = if (row.size == 1) spanCount else 1
					row.forEach {
						val caption = CaptionImageView.CaptionData(it, it.captionTextColor, it.captionBgColor, span)
						items.add(caption)
					}
				}
			}
			// Merchant section.
			val merchantSection = section.merchantSection
			if (merchantSection != null) {
				if (!TextUtils.isEmpty(merchantSection.warningText)) {
					items.add(RestaurantTextItem(merchantSection.warningText, 24, 1, 0, 0, 0))
				}
				// REJECT is added before ACCEPT, so reject is shown first.
				items.add(AcceptRejectItem(ButtonType.REJECT, merchantSection.rejectButtonText))
				items.add(AcceptRejectItem(ButtonType.ACCEPT, merchantSection.acceptButtonText))
			}
			// Set color for range.
			val range = IntRange(offset, items.size - 1)
			colors[range] = AppUtils.parseColorOrDefault(section.bgColor, ResourceUtils.getColor(R.color.color_white))
		}

		// Add button items
		val actions: List<ButtonAction> = editorialReview.actions?: emptyList()
		if (actions.isNotEmpty()) {
			val buttons: MutableList<ButtonItem> = mutableListOf()
			val size = actions.size
			actions.forEachIndexed { position, action ->
				val buttonColor = ViewUtils.getColorIndex(action.getButtonColor())
				// Only a last button at an even index takes the full row: with 3 actions, indexes
				// 0 and 1 share a row and index 2 spans 2; a single action spans 2.
				val spacing = if (position == size - 1 && position % 2 == 0) spanCount else 1
				val item = ButtonItem(
						action.getButtonText(), action.getSubtitle(),
						action.getActionType(), buttonColor, buttonColor != 5,
						false, action.getButtonDeeplink(), spacing
				)
				buttons.add(item)
			}
			actionButtons = buttons
			items.addAll(buttons)
		}

		// Add footer text item.
		if (!repository.isReviewLoaded) {
			val credits = editorialReview.credits
			items.add(TextItem(editorialReview.footerText, credits?.link, credits?.text))
		}

		return Pair(items, colors)
	}

	/**
	 * Decides whether fetch state goes to the screen-wide overlay or to the feed overlay item in
	 * the adapter.
	 */
	private fun isContentReady(): Boolean {
		return !repository.isReviewLoaded
	}
	//endregion

	fun getHeaderTitle(): String {
		return headerHelper.getTitle() ?: ""
	}

	fun shareEditorialReview() {
		// Sharing stops quietly if there is no share data or share text; a missing link is sent as
		// an empty string.
		val shareData = repository.editorialReview?.shareData ?: return
		val text = shareData.getShareText() ?: return
		interaction.shareText(text)
		interaction.shareEditorialReview(repository.resId.toString(), shareData.link ?: "")
	}

	val placeholderDrawable: Int
		get() = R.drawable.ic_bg

	val overlayVisibility: Int
		get() = if (isOverlayVisible) View.VISIBLE else View.GONE

	val contentHeight: Int
		get() {
			// Computed once on first use and then reused; with an image height of 810 and bars of
			// 150 in total, it is 660.
			if (cachedContentHeight == -1) {
				cachedContentHeight = computeImageHeight() - (interaction.topBarHeight + interaction.bottomBarHeight)
			}
			return cachedContentHeight
		}

	/**
	 * -1 means the height has not been computed yet.
	 */
	private var cachedContentHeight = -1
	//endregion

	/* region Producer API Impl.*/
	override fun onLinkClick(url: String?) {
		if (TextUtils.isEmpty(url))
			return
		interaction.openLink(url!!)
	}

	override fun onRetryClicked(nitroOverlayData: NitroOverlayData?) {
		repository.provideData()
	}

	override fun onRetry() {
		interaction.loadRestaurantEditorial(repository.resId)
	}

	override fun onVisibilityChanged(visible: Boolean, item: ListItem?) {
		showingContent = visible
		if (visible) showOverlay(false)
		else dismissOverlay(false)
	}

	override fun onPhotosSelected(position: Int, photos: ArrayList<Photo>) {
		interaction.openPhotoGallery(repository.resId, position, photos, "carousel")
	}

	override fun onImageClick(zPhotoDetails: Photo) {
		// Searches the image grids of every section in order and opens the gallery for the first
		// photo whose id matches.
		val review = repository.editorialReview ?: return
		val sections = review.sections ?: return
		sections@ for (section in sections) {
			val grid = section.imageGrid ?: continue
			// The position counts photos across all rows of one grid and restarts for each
			// section; in [[a],[b,c]], clicking c gives position 2.
			var position = -1
			rows@ for (row in grid) {
				photos@ for (photo in row) {
					++position
					if (photo.id != zPhotoDetails.id)
						continue@photos
					val allImages = ArrayList<Photo>()
					grid.forEach { subRow -> subRow.forEach { subPhoto -> allImages.add(subPhoto) }}
					interaction.openPhotoGallery(repository.resId, position, allImages, "grid")
					// The labelled break ends every loop after the first match, so the gallery
					// opens only once.
					break@sections
				}
			}
		}
	}

	override fun onFullScreenClicked(videoData: VideoDataInterface, playbackInfo: PlaybackInfo) {
		interaction.playFullScreen(videoData, playbackInfo)
	}

	override fun onStatusClick(buttonType: ButtonType?) {
		// ACCEPT posts the decision at once, while REJECT first asks for confirmation when dialog
		// data exists; onAcceptRejectResult handles the result of that dialog.
		if (buttonType == ButtonType.ACCEPT) {
			showProgressFor(buttonType)
		} else if (buttonType == ButtonType.REJECT) {
			val dialogData = repository.rejectButtonDialog
			if (dialogData != null)
				interaction.showActionDialog(buttonType, dialogData)
		}
	}

	/* region Overlay Visibility. */
	fun showOverlay(smoothScroll: Boolean) {
		// The early return avoids scrolling again and sending a repeated property change while the
		// overlay is already shown.
		if (isOverlayVisible)
			return
		isOverlayVisible = true
		if (smoothScroll)
			interaction.scrollToTop()
		notifyPropertyChanged(88)
	}

	private fun dismissOverlay(smoothScroll: Boolean) {
		if (!isOverlayVisible) return

		val dismiss = {
			isOverlayVisible = false
			notifyPropertyChanged(88)
		}
		// A smooth dismissal waits for the host to run the hide action, while an immediate one
		// hides the overlay now.
		if (smoothScroll) interaction.runAfterOverlay(dismiss) else dismiss()
	}
	/* endregion Overlay Visibility. */

	fun onAcceptRejectResult(buttonType: ButtonType) {
		// After the dialog, REJECT posts the decision and ACCEPT submits the action.
		if (buttonType == ButtonType.REJECT) {
			showProgressFor(buttonType)
		} else if (buttonType == ButtonType.ACCEPT) {
			interaction.submitAction()
		}
	}

	private fun showProgressFor(type: ButtonType) {
		nitroOverlayData.visibilityState = 2
		nitroOverlayData.backgroundColor = ResourceUtils.getColor(R.color.color_white_alpha_fifty)
		overlayData = nitroOverlayData
		// The overlay switches to a translucent background while the decision is posted to the
		// repository by its code.
		repository.postAcceptance(type.value)
	}

	fun onPrimaryButtonClicked() {
		val button = primaryButton ?: return
		// This resolves to the ButtonItem overload, which routes by the button action.
		this.onStatusClick(button)
	}

	fun onSecondaryButtonClicked() {
		val button = secondaryButton ?: return
		this.onStatusClick(button)
	}

	fun playVideo(data: VideoData?, playbackInfo: PlaybackInfo?) {
		if (data == null || playbackInfo == null) return

		(adapter as EditorialReviewAdapter).items.forEachIndexed lit@{ index, item ->
			if (item !is VideoData || item.mediaSource != data.mediaSource)
				return@lit
			// Every adapter position whose media source matches is sent to the host, not just the
			// first.
			interaction.playVideoAt(index, playbackInfo)
		}
	}

	override fun onStatusClick(data: ButtonItem) {
		val restaurant: Restaurant2?
		when (data.buttonAction) {
			"table_booking" -> {
				// Table booking needs the restaurant; without it, the click does nothing.
				restaurant = repository.restaurant ?: return
				interaction.openTableBooking(restaurant)
				// Track Table Book Click.
				interaction.trackTableBookingClick(restaurant)
			}
			"order" -> {
				restaurant = repository.restaurant ?: return
				// Ordering needs both the restaurant and a deeplink, and the click is tracked
				// before the deeplink opens.
				if (TextUtils.isEmpty(data.deeplink)) return
				// Track Order Click.
				interaction.trackOrderClick(restaurant)
				// Open Ordering.
				interaction.openDeeplink(data.deeplink)
			}
			else -> {
				if (TextUtils.isEmpty(data.deeplink)) return
				interaction.openDeeplink(data.deeplink)
			}
		}
	}

	override fun trackPause(videoData: VideoDataInterface, start: Long, duration: Long, autoPlay: Boolean, isLooping: Boolean) {
		interaction.trackPauseEvent(videoData.mediaSource, start, duration, autoPlay, isLooping)
	}

	override fun trackPlay(videoData: VideoDataInterface, start: Long, duration: Long, autoPlay: Boolean, isLooping: Boolean) {
		interaction.trackPlayEvent(videoData.mediaSource, start, duration, autoPlay, isLooping)
	}
	/* endregion Refresh Methods. */

	/* region Contract. */
	interface EditorialReviewInteraction : ContainerInfoProvider {
		/**
		 * The host implements this contract to perform the sharing, navigation, tracking,
		 * header-position and dialog work that this list asks for.
		 */
		fun shareText(message: String)
		fun shareEditorialReview(id: String, link: String)
		fun openDeeplink(deeplink: String)
		fun openLink(url: String)
		fun openPhotoGallery(restaurantId: Int, position: Int, images: ArrayList<Photo>, source: String)
		fun playFullScreen(videoData: VideoDataInterface, playbackInfo: PlaybackInfo)

		/* region Tracking. */
		fun trackTableBookingClick(restaurant: Restaurant2)
		fun trackOrderClick(restaurant: Restaurant2)
		fun trackPauseEvent(mediaSource: String, watchedFrom: Long, watchedTo: Long, isAutoPlay: Boolean, isLooping: Boolean)
		fun trackPlayEvent(mediaSource: String, watchedFrom: Long, watchedTo: Long, isAutoPlay: Boolean, isLooping: Boolean)
		/* endregion Tracking. */

		fun openTableBooking(restaurant: Restaurant2)
		/* region Header Methods. */
		val topBarHeight: Int
		/**
		 * Together with topBarHeight, this is subtracted from the image height to get
		 * contentHeight.
		 */
		val bottomBarHeight: Int

		fun setHeaderAlpha(alpha: Float)
		fun setStickyOffset(offset: Int)
		fun setContentOffset(offset: Int)

		fun playVideoAt(index: Int, playbackInfo: PlaybackInfo)

		fun showPopup(text: String, action: String)
		/* endregion Header Methods. */
		fun showError(message: String)
		fun loadRestaurantEditorial(resId: Int)
		fun isNetworkError(): Boolean
		/**
		 * Runs the given action later for a smooth overlay dismissal.
		 */
		fun runAfterOverlay(action: () -> Unit)
		fun scrollToTop()
		/**
		 * Shows a confirmation dialog for the button type; the result should come back through
		 * onAcceptRejectResult.
		 */
		fun showActionDialog(type: ButtonType, data: MerchantSection.DialogData)
		fun submitAction()
	}
	/* endregion Contract. */
}
