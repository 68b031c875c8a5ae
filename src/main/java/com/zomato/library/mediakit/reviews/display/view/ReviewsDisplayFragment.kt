/*
 * Shows a tabbed pager of review lists for one restaurant id. onCreateView reads a serialized
 * restaurant or "res_id" from saved state or arguments, builds a ReviewsDisplayViewModel with a
 * list listener, and binds it to the inflated layout. Once the view model reports network data,
 * setupPager looks up the ReviewsPresenter for that id and builds a ReviewsPagerAdapter whose
 * pages and tabs come from the presenter's keys. Page selection flows back to the presenter. The
 * presenter can call onPageChanged to have the pager rebuilt. The adapter registers the presenter
 * with the shared ReviewObservable, and onDestroy removes it.
 */
package com.zomato.library.mediakit.reviews.display.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zomato.commons.common.RepositoryNotInitializedException
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.library.mediakit.R
import com.zomato.library.mediakit.behaviour.NestedScrollPagerAdapter
import com.zomato.library.mediakit.behaviour.OnPrimaryViewChangeListener
import com.zomato.library.mediakit.binding.ReviewsActivityBinding
import com.zomato.library.mediakit.photos.photodetails.PhotoDetailsActivity
import com.zomato.library.mediakit.reviews.display.comments.ReviewsPresenter
import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewsDisplayViewModel
import com.zomato.library.mediakit.service.MediaKit
import com.zomato.ui.android.Helpers.UrlLauncher
import com.zomato.ui.android.Tabs.customtablayout.TabItem
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.mvvm.viewmodel.fragment.BaseViewModelFragment
import com.zomato.ui.android.snippets.network.events.ReviewObservable
import com.zomato.zdatakit.restaurantModals.Restaurant2

open class ReviewsDisplayFragment : BaseViewModelFragment(), ReviewsPresenter.PageListener {
    private var behaviourHost: OnPrimaryViewChangeListener? = null
    private var binding: ReviewsActivityBinding? = null
    private var dataListener: BaseListViewModel.ListListener? = null
    private var pagerAdapter: ReviewsPagerAdapter? = null
    private var resId: Int = 0
    private var restaurant: Restaurant2? = null
    private var viewPager: ViewPager? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private var observedRepository: ReviewsPresenter? = null
    /**
     * Passed to every ReviewsFragment page; onNavigate opens PhotoDetailsActivity only when the
     * communicator's loadState is exactly true, otherwise it hands the bundle to launchMedia.
     */
    val reviewListener: ReviewsFragment.ReviewsListener = object : ReviewsFragment.ReviewsListener {
        override fun onNavigate(data: Bundle?) {
            val mediaKitService = MediaKit.getCommunicator()
            if (mediaKitService.loadState == true) {
                startActivity(Intent(this@ReviewsDisplayFragment.context, PhotoDetailsActivity::class.java))
            } else {
                MediaKit.getCommunicator().launchMedia(this@ReviewsDisplayFragment.context, data)
            }
        }

        override fun onMessage(url: String) {
            val hostActivity = activity
            // Opens the link only while a host activity exists and is not finishing, and only for
            // a non-empty url.
            if (hostActivity != null && !hostActivity.isFinishing && !TextUtils.isEmpty(url)) {
                UrlLauncher.openUrl(url, activity, null)
            }
        }
    }

    /**
     * Subclass hook; the base returns null, and initViewModel replaces viewModel during
     * onCreateView in any case.
     */
    protected open fun newReviewsViewModel(savedState: BaseViewModel.SavedState?): ReviewsDisplayViewModel? = null

    override fun createViewModel(savedState: BaseViewModel.SavedState?): BaseViewModel? {
        return newReviewsViewModel(savedState)
    }

    /**
     * A serialized restaurant's id takes precedence over "res_id". With null args, resId keeps its
     * current value (0 on first use) and dataListener stays null, but a view model is still
     * created.
     */
    private fun initViewModel(args: Bundle?) {
        if (args != null) {
            restaurant = args.getSerializable("restaurant") as Restaurant2?
            resId = if (restaurant != null) restaurant!!.id else args.getInt("res_id")
            // Only a network fetch builds the pager; the cache and failure callbacks do nothing,
            // so no tabs appear until network data arrives.
            dataListener = object : BaseListViewModel.ListListener {
                override fun onDataFetchStarted() {
                }

                override fun onDataFetchedFromNetwork() {
                    try {
                        // setupPager is declared to throw RepositoryNotInitializedException; it is
                        // logged and the pager is left as it was.
                        setupPager(resId)
                    } catch (e: RepositoryNotInitializedException) {
                        CrashlyticsLogger.logException(e)
                    }
                }

                override fun onDataFetchedFromCache() {
                }

                override fun onDataFetchFailed() {
                }
            }
        }
        this.viewModel = ReviewsDisplayViewModel(resId, dataListener,args)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the arguments into saved state so onCreateView, which prefers savedInstanceState,
        // finds "restaurant" or "res_id" again after recreation.
        outState.putAll(this.arguments)
    }

    override fun onResume() {
        super.onResume()
        (viewModel as ReviewsDisplayViewModel).onResume()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Hosts that do not implement the interface leave behaviourHost null, and the adapter then
        // gets a null listener.
        if (context is OnPrimaryViewChangeListener) {
            behaviourHost = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        behaviourHost = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.activity_reviews, container, false)
        // Saved state takes precedence over the fragment arguments.
        initViewModel(if (savedInstanceState != null) savedInstanceState else arguments)
        binding = ReviewsActivityBinding.bind(view)
        binding?.setViewModel(viewModel as ReviewsDisplayViewModel?)
        return view
    }

    @Throws(RepositoryNotInitializedException::class)
    private fun setupPager(resId: Int) {
        // Does nothing while detached, since the data callbacks can arrive after the activity is
        // gone.
        if (activity != null) {
            val reviewsRepository = ReviewsPresenter.getExisting(resId)
            pagerAdapter = ReviewsPagerAdapter(childFragmentManager, reviewsRepository, reviewListener)
            pagerAdapter?.listener = behaviourHost
            viewPager = binding?.viewPager
            val listener = PageChangeListener(reviewsRepository)
            // Drops the listener from an earlier setup so repeated rebuilds do not stack listeners
            // that each call selectKeyAt.
            pageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }
            pageChangeListener = listener
            viewPager?.addOnPageChangeListener(listener)
            viewPager?.adapter = pagerAdapter
            // Keeps up to five pages on each side of the current one alive.
            viewPager?.offscreenPageLimit = 5
            binding?.tabLayout?.setupWithViewPager(viewPager)
        }
    }

    /**
     * Tells the presenter which key index is current whenever the user selects a tab.
     */
    class PageChangeListener(private val presenter: ReviewsPresenter) : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            presenter.selectKeyAt(position)
        }
    }

    override fun onDestroy() {
        // All cleanup sits in one try so that any exception is logged and super.onDestroy still
        // runs; the view model is destroyed before references are dropped.
        try {
            (viewModel as ReviewsDisplayViewModel).onDestroy()
            dataListener = null
            viewModel = null
            viewPager = null
            pagerAdapter = null
            unregisterObservers()
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
        }

        super.onDestroy()
    }

    private fun unregisterObservers() {
        // This removes only the observer this fragment added to the shared ReviewObservable
        // instance.
        observedRepository?.let { ReviewObservable.getInstance().deleteObserver(it) }
        // Clearing it makes a second call do nothing.
        observedRepository = null
    }

    /**
     * Called by the presenter; builds a fresh adapter and presenter lookup, and the new adapter's
     * init registers it again.
     */
    override fun onPageChanged() {
        try {
            pagerAdapter = null
            setupPager(resId)
            // Together with getItemPosition returning POSITION_NONE, this makes the pager recreate
            // every page from the current keys.
            pagerAdapter?.notifyDataSetChanged()
        } catch (e: RepositoryNotInitializedException) {
            CrashlyticsLogger.logException(e)
        }
    }

    inner class ReviewsPagerAdapter(
        fm: FragmentManager,
        private val reviewsRepository: ReviewsPresenter,
        private val reviewListFragmentListener: ReviewsFragment.ReviewsListener
    ) : NestedScrollPagerAdapter(fm), TabItem.TabItemProvider {
        /**
         * Each adapter built registers its presenter as the page listener and observer;
         * observedRepository keeps only the latest one for unregisterObservers.
         */
        init {
            reviewsRepository.setPageListener(this@ReviewsDisplayFragment)
            ReviewObservable.getInstance().addObserver(reviewsRepository)
            observedRepository = reviewsRepository
        }

        override fun getItem(position: Int): Fragment {
            // Each page is a new ReviewsFragment for the key and description at that position.
            return ReviewsFragment.newInstance(resId, reviewsRepository.getKeyAt(position), reviewsRepository.getDescriptionAt(position), reviewListFragmentListener)
        }

        override fun getCount(): Int = reviewsRepository.keyCount

        override fun getPageTitle(position: Int): CharSequence {
            val pageTitle = reviewsRepository.getKeyAt(position)
            // A null or empty key gives an empty title.
            return if (TextUtils.isEmpty(pageTitle)) "" else pageTitle
        }

        override fun getTabItem(position: Int): TabItem {
            val key = reviewsRepository.getKeyAt(position)
            return TabItem(position, key, null)
        }

        // POSITION_NONE: pages are recreated on every data set change
        override fun getItemPosition(obj: Any): Int = -2

        /**
         * Nothing is saved or restored, since pages are always rebuilt from the presenter's keys.
         */
        override fun restoreState(parcelable: Parcelable?, classLoader: ClassLoader?) {}

        override fun saveState(): Parcelable? = null
    }

    companion object ReviewsFragmentFactory {
        fun newInstance(bundle: Bundle?): ReviewsDisplayFragment {
            val reviewsFragment = ReviewsDisplayFragment()
            if (bundle != null) {
                reviewsFragment.arguments = bundle
            }
            return reviewsFragment
        }

        /**
         * The restaurant, title, subtitle and flag go into the arguments; initViewModel reads
         * "restaurant" and passes the whole bundle to the view model.
         */
        fun newInstanceForRestaurant(
            restaurant: Restaurant2?,
            showPageTitle: Boolean = false,
            pageTitle: String = "",
            pageSubtitle: String = ""
        ): ReviewsDisplayFragment {
            val reviewsFragment = ReviewsDisplayFragment()
            val args = Bundle()
            args.putSerializable("restaurant", restaurant)
            args.putString("title", pageTitle)
            args.putString("subtitle", pageSubtitle)
            args.putBoolean("show_page_title", showPageTitle)
            reviewsFragment.arguments = args
            return reviewsFragment
        }
    }


}
