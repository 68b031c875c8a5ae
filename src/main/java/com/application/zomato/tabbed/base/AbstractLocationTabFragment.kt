/*
 * Base fragment for a tab whose location snippet carries two fixed actions: a bookmark action and
 * a chat action. The bookmark action opens a bookmarks screen for logged-in users or another
 * activity otherwise, then calls onTabActionCompleted. The chat action starts a chat of the last
 * chat type. Whether the chat action is visible is checked against ChatHelper.hasRecentChat each
 * time the fragment is shown, and onChatCount switches its glyph between active and inactive.
 * Tapping the location opens location search with the overridable searchType, and
 * showLocationPrompt anchors a tooltip to the snippet whose two buttons are handled by the primary
 * and secondary location button listener classes.
 */
package com.application.zomato.tabbed.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.application.zomato.R
import com.application.zomato.activities.ZomatoActivity
import com.application.zomato.app.AppUtils
import com.application.zomato.main.ChatBroadcastReceiver
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.fragment.LocationFragment
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.utils.TrackerHelper
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.chat.ChatHelper
import com.zomato.ui.android.nitro.NitroTooltip.Tooltip
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView

@Suppress("LeakingThis")
abstract class AbstractLocationTabFragment : LocationFragment(), ChatBroadcastReceiver.ChatCountListener {

    /**
     * Called at the end of every bookmark-action click, even when no activity was started; the
     * default does nothing.
     */
    open fun onTabActionCompleted() {}
    /**
     * Source id passed to the location search screen.
     */
    open val starterSourceId: Int
        get() = 0

    /**
     * Filled in onAttach, so it is null until the fragment is attached.
     */
    private var chatViewModel: ChatViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing is created while context is null; the fragment implements ChatCountListener,
        // which is how counts reach onChatCount.
        context?.let { ChatBroadcastReceiver(it, this, this) }
    }

    override fun onFragmentShown() {
        super.onFragmentShown()
        // Runs on every show, so the chat action is hidden again when there is no recent chat,
        // even if onChatCount made it visible earlier.
        showLocationSnippetChatItem()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        chatViewModel = get(ChatViewModel::class.java)
    }

    /**
     * Any count, zero included, makes the chat action visible; only the glyph depends on the
     * count, so 0 shows the inactive chat glyph and 3 shows the active one.
     */
    override fun onChatCount(count: Int) {
        locationSnippet?.setSecondActionVisibility(true)
        if (count > 0) {
            locationSnippet?.setSecondActionText(ResourceUtils.getString(R.string.iconfont_nav_chat_active))
        } else {
            locationSnippet?.setSecondActionText(ResourceUtils.getString(R.string.iconfont_nav_chat))
        }
    }

    private fun showLocationSnippetChatItem() {
        // Does nothing while locationSnippet is null, for example before the view exists.
        locationSnippet?.setSecondActionVisibility(ChatHelper.hasRecentChat())
    }

    /**
     * This override and the other three action overrides are final, so subclasses cannot replace
     * either action's icon or click handling.
     */
    final override fun firstActionIconFont(): String {
        return ResourceUtils.getString(R.string.iconfont_home_bookmark) // bookmarks icon
    }

    final override fun secondActionIconFont(): String {
        return ResourceUtils.getString(R.string.iconfont_nav_chat) // inactive chat icon
    }

    final override fun firstActionClickListener(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View?) {
                val context = context
                if (context != null) {
                    if (AppUtils.isLoggedIn()) {
                        startActivity(Intent(context, NitroBookmarksActivity::class.java))
                    } else {
                        startActivity(Intent(context, ZomatoActivity::class.java))
                    }
                }
                // Reached even when context was null and no activity was started.
                onTabActionCompleted()
            }
        }
    }

    final override fun secondActionClickListener(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View?) {
                ChatHelper.startChat(context, ChatHelper.getLastChatType())
            }
        }
    }

    /**
     * Search type used when opening the location search screen.
     */
    open val searchType: SearchType
            get() = SearchType.DEFAULT

    /**
     * The search screen opens only while the fragment has an activity, but the click is tracked in
     * either case.
     */
    override fun onLocationClick() {
        activity?.let {
            LocationKit.instance.startLocationSearchActivity(
                it,
                LocationSearchActivityStarterConfig(
                    searchType = searchType,
                    source = getSourceForLocation()
                )
            )
        }
        // Tracks under the subtab name when getSourceSubtabNameForLocation returns one, otherwise
        // under the page name derived from getSourceForLocation.
        TrackerHelper.trackLocationButtonClicked(getSourceSubtabNameForLocation() ?: getLocationSourcePageName(getSourceForLocation()))
    }

    /**
     * Does nothing when locationSnippet is null. The tooltip is built and filled from prompt here
     * but not shown; LocationPromptImpressionRunnable shows it later.
     */
    fun showLocationPrompt(prompt: ZomatoLocation.LocationPrompt) {
        locationSnippet?.let {
            // Non-modal and not dismissed by touches inside or outside it, so only the two button
            // listeners close it; it sits below the snippet, offset by the negative of
            // nitro_padding_8.
            val tooltip = Tooltip.Builder(context)
                .anchorView(it)
                .dismissOnInsideTouch(false)
                .gravity(Gravity.BOTTOM)
                .dismissOnOutsideTouch(false)
                .modal(false)
                .animated(false)
                .showArrow(false)
                .transparentOverlay(true)
                .offset(-(ResourceUtils.getDimension(R.dimen.nitro_padding_8)))
                .backgroundColor(ResourceUtils.getColor(R.color.precise_location_dialog_background))
                .highlightShape(1)
                .contentView(R.layout.location_tooltip)
                .focusable(true)
                .build()
            tooltip.findViewById<NitroTextView>(R.id.title).text = prompt.title
            tooltip.findViewById<NitroTextView>(R.id.subtitle).text = prompt.subtitle
            tooltip.findViewById<NitroTextView>(R.id.primary_button).apply {
                text = prompt.primaryButtonText
                // Both button listeners receive the tooltip so they can dismiss it; the primary
                // one also uses this fragment to reach its activity.
                setOnClickListener(PrimaryLocationButtonListener(tooltip, this@AbstractLocationTabFragment, prompt))
            }
            tooltip.findViewById<NitroTextView>(R.id.secondary_button).apply {
                text = prompt.secondaryButtonText
                setOnClickListener(SecondaryLocationButtonListener(tooltip, this@AbstractLocationTabFragment, prompt))
            }
            // postDelayed counts in milliseconds, so the tooltip appears, and its impression is
            // tracked, half a second after this call.
            it.postDelayed(LocationPromptImpressionRunnable(tooltip), 500)
        }
    }

    /**
     * Looked up in onAttach; consumeLocationPrompt returns a LocationPrompt or null.
     */
    interface ChatViewModel {
        fun consumeLocationPrompt(): ZomatoLocation.LocationPrompt?
    }
}
