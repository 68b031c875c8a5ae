/*
 * Starts three card flows (edit, recache and add) and passes their results and analytics events
 * back to caller callbacks through LiveData held in the companion object. Each start method first
 * puts a new MutableLiveData in the matching static field and attaches a forever observer that
 * wraps the caller's listener. It then turns the request model into JSON with GsonHelper and opens
 * a screen, or adds a fragment, with that JSON and the service type in a Bundle. Each
 * "WithAnalytics" variant sets up its analytics LiveData before calling the plain start method.
 * Observers detach themselves on terminal results or when a null value arrives.
 */
package com.library.zomato.zcardkit

import android.app.Activity
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.library.zomato.zcardkit.expiry.GsonHelper
import com.library.zomato.zcardkit.model.Card2
import com.library.zomato.zcardkit.model.CardAddModel
import com.library.zomato.zcardkit.model.CardEditModel
import com.library.zomato.zcardkit.model.CardError
import com.library.zomato.zcardkit.model.CardRecacheModel
import com.library.zomato.zcardkit.model.livedata.CardAddLiveDataModel
import com.library.zomato.zcardkit.model.livedata.CardAnalyticsLiveDataModel
import com.library.zomato.zcardkit.model.livedata.GenericLiveDataModel
import com.library.zomato.zcardkit.view.CardAnalyticsListeners
import com.library.zomato.zcardkit.view.CardCallbacks
import com.library.zomato.zcardkit.views.activities.ZomatoAddCardActivity
import com.library.zomato.zcardkit.views.activities.ZomatoRenameCardActivity
import com.library.zomato.zcardkit.views.fragments.RecacheFragment

/**
 * mServiceType is written under "service_type" into the Bundle of every flow this instance starts.
 */
class CardFlowManager(private val mServiceType: String) {

    companion object {
        /**
         * Each call returns a new instance, not a shared one, but all instances share the
         * companion fields, so starting a flow from any instance replaces the LiveData of an
         * earlier flow of the same kind.
         */
        @JvmStatic
        fun getInstance(serviceType: String) = CardFlowManager(serviceType)

        /**
         * These are lateinit, so reading one before its observe method has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var liveDataEditCard: MutableLiveData<GenericLiveDataModel>
        lateinit var liveDataRecacheCard: MutableLiveData<GenericLiveDataModel>
        lateinit var liveDataAddCard: MutableLiveData<CardAddLiveDataModel>

        /**
         * The analytics fields stay null until the matching WithAnalytics method runs, and until
         * then the getters below return null.
         */
        private var liveDataEditCardAnalytics: MutableLiveData<CardAnalyticsLiveDataModel>? = null
        private var liveDataRecacheAnalytics: MutableLiveData<CardAnalyticsLiveDataModel>? = null
        private var liveDataAddCardAnalytics: MutableLiveData<CardAnalyticsLiveDataModel>? = null

        @JvmStatic
        fun getLiveDataEditCardAnalytics(): MutableLiveData<CardAnalyticsLiveDataModel>? = liveDataEditCardAnalytics

        @JvmStatic
        fun getLiveDataRecacheAnalytics(): MutableLiveData<CardAnalyticsLiveDataModel>? = liveDataRecacheAnalytics

        @JvmStatic
        fun getLiveDataAddCardAnalytics(): MutableLiveData<CardAnalyticsLiveDataModel>? = liveDataAddCardAnalytics
    }

    fun startEditCard(context: Context, cardEditModel: CardEditModel, editCardListener: CardCallbacks.CardEditCallback) {
        // The observer is attached before the screen is launched, so the LiveData it watches is
        // already in the field when the screen opens.
        observeEditCard(editCardListener)

        val bundle = Bundle()
        // If toJson returns null, no screen opens, but the observer set up above stays attached.
        val cardEditJson = GsonHelper.toJson(cardEditModel, CardEditModel::class.java
        )
        cardEditJson?.let {
            bundle.putString("edit_card_request", it)
            bundle.putString("service_type", mServiceType)
            launchActivity(context, bundle, ZomatoRenameCardActivity::class.java)
        }
    }

    fun startEditCardWithAnalytics(context: Context, cardEditModel: CardEditModel, editCardListener: CardCallbacks.CardEditCallback, editCardAnalyticsListener: CardAnalyticsListeners.EditCardAnalyticsListener) {
        // The analytics LiveData and observer are in place before startEditCard launches the
        // screen.
        observeEditCardAnalytics(editCardAnalyticsListener)
        startEditCard(context, cardEditModel, editCardListener)
    }

    private fun observeEditCard(cardEditListener: CardCallbacks.CardEditCallback) {
        // Replacing the field means later posts go to this new instance, while the earlier
        // instance is no longer reachable through the field.
        liveDataEditCard = MutableLiveData()

        if (!liveDataEditCard.hasObservers()) {
            // The observer detaches itself once the edit succeeds or no result is delivered
            liveDataEditCard.observeForever(object : Observer<GenericLiveDataModel> {
                override fun onChanged(liveDataModel: GenericLiveDataModel?) {
                    liveDataModel?.let {
                        if (it.success) {
                            cardEditListener.onCardEdited(it.message)
                            removeObserver(liveDataEditCard, this)
                        } else {
                            // A failure keeps the observer attached, so repeated failures each
                            // reach onCardEditFailed and a later success still reaches
                            // onCardEdited.
                            cardEditListener.onCardEditFailed(it.message)
                        }
                    } ?: removeObserver(liveDataEditCard, this)
                }
            })
        }
    }

    private fun observeEditCardAnalytics(cardEditAnalyticsListener: CardAnalyticsListeners.EditCardAnalyticsListener) {
        liveDataEditCardAnalytics = MutableLiveData()

        if (!liveDataEditCardAnalytics!!.hasObservers()) {

            liveDataEditCardAnalytics?.observeForever(object : Observer<CardAnalyticsLiveDataModel> {
                override fun onChanged(analyticsModel: CardAnalyticsLiveDataModel?) {
                    analyticsModel?.let {
                        // Request code 100 maps to opened and 200 to closed; any other code is
                        // ignored and leaves the observer attached, because only a null value
                        // detaches it.
                        when (it.requestCode) {
                            100 -> cardEditAnalyticsListener.onEditCardOpened()
                            200 -> cardEditAnalyticsListener.onEditCardClosed()
                        }
                    } ?: removeObserver(liveDataEditCardAnalytics, this)
                }
            })
        }
    }

    /**
     * The caller's bundle is changed in place: "service_type" and "recache_card_model" are added
     * to it before it is handed to RecacheFragment.newInstance.
     */
    fun startRecache(activity: AppCompatActivity, containerId: Int, cardRecacheModel: CardRecacheModel, bundle: Bundle, recacheListener: CardCallbacks.CardVerifyListener) {
        observeRecache(recacheListener)

        bundle.putString("service_type", mServiceType)

        val recacheCardJson = GsonHelper.toJson(cardRecacheModel, CardRecacheModel::class.java)

        recacheCardJson?.let {
            bundle.putString("recache_card_model", it)
            val recacheCard = RecacheFragment.newInstance(bundle)

            // This uses the framework fragmentManager, not the support one, and add() stacks the
            // fragment in containerId rather than replacing what is there. Its tag is the string
            // "5000". commit() only schedules the transaction, and it throws IllegalStateException
            // if called after the activity has saved its state.
            activity.fragmentManager
                    .beginTransaction()
                    .add(containerId, recacheCard, 5000.toString())
                    .commit()
        }
    }

    fun startRecacheWithAnalytics(activity: AppCompatActivity, containerId: Int, cardRecacheModel: CardRecacheModel, bundle: Bundle, recacheListener: CardCallbacks.CardVerifyListener, analyticsListener: CardAnalyticsListeners.RecacheAnalyticsListener) {
        observeRecacheAnalytics(analyticsListener)
        startRecache(activity, containerId, cardRecacheModel, bundle, recacheListener)
    }

    /**
     * observeForever and removeObserver on LiveData must run on the main thread, so this method
     * and startRecache are meant for UI-thread callers.
     */
    private fun observeRecache(cardRecacheListener: CardCallbacks.CardVerifyListener) {
        liveDataRecacheCard = MutableLiveData()
        if (!liveDataRecacheCard.hasObservers()) {
            liveDataRecacheCard.observeForever(object : Observer<GenericLiveDataModel> {
                override fun onChanged(liveDataModel: GenericLiveDataModel?) {
                    liveDataModel?.let {
                        if (it.success)
                            // On success, `also` runs the detach right after onVerifyResult(true);
                            // a failure passes the message to onVerifyFailed and keeps observing.
                            cardRecacheListener.onVerifyResult(true).also { removeObserver(liveDataRecacheCard, this) }
                        else
                            cardRecacheListener.onVerifyFailed(it.message)
                    } ?: removeObserver(liveDataRecacheCard, this)
                }
            })
        }
    }

    private fun observeRecacheAnalytics(cardRecacheAnalyticsListener: CardAnalyticsListeners.RecacheAnalyticsListener) {
        liveDataRecacheAnalytics = MutableLiveData()

        if (!liveDataRecacheAnalytics!!.hasObservers()) {
            liveDataRecacheAnalytics?.observeForever(object : Observer<CardAnalyticsLiveDataModel> {
                override fun onChanged(analyticsModel: CardAnalyticsLiveDataModel?) {
                    analyticsModel?.let {
                        // Codes 300, 400 and 500 map to submitted, retried and cancelled; other
                        // codes are ignored.
                        when (it.requestCode) {
                            300 -> cardRecacheAnalyticsListener.onRecacheSubmitted()
                            400 -> cardRecacheAnalyticsListener.onRecacheRetried()
                            500 -> cardRecacheAnalyticsListener.onRecacheCancelled()
                        }
                    } ?: removeObserver(liveDataRecacheAnalytics, this)
                }
            })
        }
    }

    /**
     * As with recache, the caller's bundle gains "service_type" and "add_card_model" before the
     * add-card screen is launched with it.
     */
    fun startAddCard(context: Context, addCardModel: CardAddModel, bundle: Bundle, addCardListener: CardCallbacks.CardActionListener) {
        observeAddCard(addCardListener)

        bundle.putString("service_type", mServiceType)
        val addCardJson = GsonHelper.toJson(addCardModel, CardAddModel::class.java)
        addCardJson?.let {
            bundle.putString("add_card_model", it)
            launchActivity(context, bundle, ZomatoAddCardActivity::class.java)
        }
    }

    fun startAddCardWithAnalytics(context: Context, addCardModel: CardAddModel, bundle: Bundle, addCardListener: CardCallbacks.CardActionListener, cardAddAnalyticsListener: CardAnalyticsListeners.AddCardAnalyticsListener) {
        observeAddCardAnalytics(cardAddAnalyticsListener)
        startAddCard(context, addCardModel, bundle, addCardListener)
    }

    private fun observeAddCard(cardAddListener: CardCallbacks.CardActionListener) {
        liveDataAddCard = MutableLiveData()

        if (!liveDataAddCard.hasObservers()) {
            // Terminal results (added card or card error) detach the observer; messages keep it attached
            liveDataAddCard.observeForever(object : Observer<CardAddLiveDataModel> {
                override fun onChanged(cardActionLiveDataModel: CardAddLiveDataModel?) {
                    cardActionLiveDataModel?.let {
                        // Each response code expects one payload type: 200 and 210 a Card2, 300 a
                        // CardError, 400 and 410 a String. A null or wrongly typed payload calls
                        // nothing and leaves the observer attached. For example, 210 with a Card2
                        // calls onCardSaved and then detaches, so any later value posted to this
                        // LiveData reaches no callback.
                        when (it.responseCode) {
                            200 -> it.any?.let { obj ->
                                (obj as? Card2)?.let { card: Card2 ->
                                    cardAddListener.onCardAdded(card.cardId, card)
                                    removeObserver(liveDataAddCard, this)

                                }
                            }
                            210 -> it.any?.let { obj ->
                                (obj as? Card2)?.let { card: Card2 ->
                                    cardAddListener.onCardSaved(card)
                                    removeObserver(liveDataAddCard, this)
                                }
                            }
                            300 -> it.any?.let { obj ->
                                (obj as? CardError)?.let { card: CardError ->
                                    cardAddListener.onVerificationRequired(card)
                                    removeObserver(liveDataAddCard, this)
                                }
                            }
                            // Codes 400 and 410 never detach, so any number of messages or errors
                            // can arrive before a terminal 200, 210 or 300.
                            400 -> it.any?.let { obj ->
                                (obj as? String)?.let { card: String ->
                                    cardAddListener.onCardMessage(card)
                                }
                            }
                            410 -> it.any?.let { obj ->
                                (obj as? String)?.let { card: String ->
                                    cardAddListener.onCardError(card)
                                }
                            }
                        }
                        // Ending with Unit makes the let block return a non-null value, so the
                        // elvis branch below runs only when the posted model itself is null, not
                        // when a branch's inner let yields null.
                        Unit
                    } ?: removeObserver(liveDataAddCard, this)
                }
            })
        }
    }

    private fun observeAddCardAnalytics(cardAddAnalyticsListener: CardAnalyticsListeners.AddCardAnalyticsListener) {
        liveDataAddCardAnalytics = MutableLiveData()
        if (!liveDataAddCardAnalytics!!.hasObservers()) {
            liveDataAddCardAnalytics?.observeForever(object : Observer<CardAnalyticsLiveDataModel> {
                override fun onChanged(analyticsModel: CardAnalyticsLiveDataModel?) {
                    analyticsModel?.let {
                        when (it.requestCode) {
                            600 -> cardAddAnalyticsListener.onDetailsSubmitted()
                            700 -> cardAddAnalyticsListener.onExpiryEntered()
                            800 -> cardAddAnalyticsListener.onCvvEntered()
                            900 -> cardAddAnalyticsListener.onNumberEntered()
                            1000 -> cardAddAnalyticsListener.onNameEntered()
                            1100 -> cardAddAnalyticsListener.onNickNameEntered()
                            1200 -> cardAddAnalyticsListener.onSaveCardCheckboxTapped()
                            1300 -> cardAddAnalyticsListener.onBackTapped()
                            1400 -> cardAddAnalyticsListener.onAddCardScreenOpened()
                            1500 -> {
                                // A bare return here leaves onChanged entirely. With a null
                                // message nothing is reported, an empty message is skipped by the
                                // check below, and the observer stays attached in both cases.
                                val errorCode: String = it.message ?: return
                                if (errorCode != "")
                                    cardAddAnalyticsListener.onCardValidationResponse(errorCode)
                            }
                        }
                    } ?: removeObserver(liveDataAddCardAnalytics, this)
                }
            })
        }
    }

    // Starts the given screen from the activity behind the context, if one can be resolved
    private fun <T> launchActivity(context: Context, bundle: Bundle, cls: Class<T>) {
        // The activity is resolved in order: the context itself, then the activity of a support
        // Fragment (cast through Any because Fragment is not a Context), then the ContextWrapper
        // chain.
        var activity: Activity? = null
        if (context is Activity) activity = context
        else if ((context as Any) is android.support.v4.app.Fragment) activity = (context as Any as android.support.v4.app.Fragment).activity
        // This runs only when neither direct check produced an activity, including when a fragment
        // is not yet attached and its activity is null.
        if (activity == null) activity = findActivity(context)

        // If the context resolves to no Activity, the screen is started in a new task from the
        // given context.
        activity?.let {
            val intent = Intent(it, cls)
            intent.putExtras(bundle)
            // Starting from the resolved activity keeps the new screen in that activity's task
            // without extra flags.
            it.startActivity(intent)
        } ?: context.startActivity(Intent(context, cls).putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Unwraps baseContext step by step; for example, a ContextThemeWrapper around an Activity
     * yields that Activity on the second pass. The loop ends and returns null once it reaches a
     * context that is not a ContextWrapper.
     */
    private fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    private fun <T> removeObserver(liveData: LiveData<T>?, observer: Observer<T>) {
        // The null check covers the nullable analytics fields. The hasObservers check skips
        // removal when nothing is attached, including when this observer was already removed.
        if (liveData != null && liveData.hasObservers())
            liveData.removeObserver(observer)
    }
}
