/*
 * Listens on a subclass's PubNub channels, parses each incoming message on a background
 * HandlerThread, and hands its payload to the constructor's callback on the main thread once for
 * each matching entry in type. Raw messages arrive through subscribeCallback and pass the
 * timetoken filter in handleMessage. They then go through parseAndInvokeAction into a ParseTask,
 * which posts DispatchTasks to the main looper. mConnectionTimeStamp is the shared cutoff:
 * connecting sets it to the current time and each accepted message advances it, so older live or
 * history messages are skipped. Call destroy to stop the thread and unsubscribe.
 */
package com.zomato.commons.model

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import com.google.gson.JsonElement
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNReconnectionPolicy
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.history.PNHistoryResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.zomato.commons.resources.AppPreferences
import com.zomato.commons.resources.ListUtils

/**
 * Used for listening to PubNub
 *
 * When Pubnub is connected, current timestamp will be the last timestamp .
 * recallLastMessage requests the last message from the history of each
 * channel and handles it only if it is newer than the last saved timestamp.
 */
abstract class PubNubPoller<T : Payload>(private val pubNubPollingHelper: (name: String, data: T) -> Boolean) {

    /**
     * Its looper exists only after start() is called in init, and workedHandler is built from it
     * right after.
     */
    private var parsingThread = HandlerThread("parsingThread", Process.THREAD_PRIORITY_BACKGROUND)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Cutoff in PubNub timetoken units; live messages below it are ignored. It starts at 0, so
     * before the connected status arrives every live message passes.
     */
    private var mConnectionTimeStamp: Long = 0

    private lateinit var workedHandler: Handler
    private lateinit var pubnub: PubNub

    /**
     * Declared before the init block so it is already built when setUp registers it as a listener.
     */
    private val subscribeCallback = object : SubscribeCallback() {
        override fun status(pubnub: PubNub?, status: PNStatus?) {
            when (status?.category) {
                // A fresh connection moves the cutoff to now, so anything published earlier is
                // dropped.
                PNStatusCategory.PNConnectedCategory -> {
                    setStatusConnected()
                    PubnubLogger.logPubnubConnected(channelNamesString)
                }

                PNStatusCategory.PNReconnectedCategory -> {
                    // Only the subclass hook runs here and the cutoff stays at the last handled
                    // message, so recallLastMessage can catch up from that point.
                    onReconnect()
                    PubnubLogger.logPubnubReconnected(channelNamesString)
                }

                // These categories, and every category not matched above, are only logged; nothing
                // here retries beyond the linear reconnection policy set in init.
                PNStatusCategory.PNUnexpectedDisconnectCategory,
                PNStatusCategory.PNTimeoutCategory,
                PNStatusCategory.PNNetworkIssuesCategory,
                PNStatusCategory.PNBadRequestCategory -> {
                    PubnubLogger.logPubnubDisconnected(channelNamesString)
                }
                else -> PubnubLogger.logPubnubDisconnected(channelNamesString)
            }
        }

        override fun message(pubnub: PubNub?, message: PNMessageResult?) {
            handleMessage(message)
        }

        override fun presence(pubnub: PubNub?, presence: PNPresenceEventResult?) {
        }
    }

    init {
        val pnConfiguration = PNConfiguration()
        pnConfiguration.reconnectionPolicy = PNReconnectionPolicy.LINEAR
        pnConfiguration.subscribeKey = "YOUR_PUBNUB_SUBSCRIBE_KEY"
        pnConfiguration.setUuid(AppPreferences.getDeviceId())
        pnConfiguration.setPresenceTimeoutWithCustomInterval(300, 0)
        // setUp must run before subscribe because it initializes the lateinit pubnub field.
        setUp(pnConfiguration)
        parsingThread.start()
        // Built only after start() so that the thread's looper is available.
        workedHandler = Handler(parsingThread.looper)
        pubnub.subscribe().channels(channelNames).execute()
        PubnubLogger.logPubnubSubscribed(channelNamesString)
    }

    abstract fun getParsedResponse(message: JsonElement): Envelope<T>

    abstract val type: ArrayList<String>

    abstract val channelNames: ArrayList<String>

    abstract fun onReconnect()

    private fun handleMessage(message: PNMessageResult?) {
        // Equal timetokens pass (>=), so a message with the same timetoken as the last handled one
        // is processed again.
        if (message != null && message.timetoken >= mConnectionTimeStamp) {
            if (message.message != null) {
                PubnubLogger.logRawMessageReceived(channelNamesString)
                parseAndInvokeAction(message.message, message.timetoken)
            }
        }
    }

    private fun parseAndInvokeAction(message: JsonElement, timeStamp: Long) {
        // The cutoff advances before parsing, so a later message or history reply that is older
        // fails the checks in handleMessage and recallLastMessage.
        mConnectionTimeStamp = timeStamp

        workedHandler.post(ParseTask(message))
    }

    private fun setStatusConnected() {
        // System time in milliseconds times 10000 gives 100-nanosecond ticks, the scale of PubNub
        // timetokens; for example, 1,700 ms becomes 17,000,000.
        mConnectionTimeStamp = System.currentTimeMillis() * 10000
    }

    fun setUp(pnConfiguration: PNConfiguration) {
        pubnub = PubNub(pnConfiguration)
        pubnub.addListener(subscribeCallback)
    }

    /**
     * Quitting the thread drops any parse tasks still queued on it.
     */
    fun destroy() {
        parsingThread.quit()
        pubnub.removeListener(subscribeCallback)
        pubnub.unsubscribe().channels(channelNames).execute()
        PubnubLogger.logPubnubUnsubscribed(channelNamesString)
    }

    private val channelNamesString: String
        get() = ListUtils.joinWithCommas(channelNames)

    /* Requests one history message per channel and invokes its action
     * if it is newer than the last handled timestamp
     */
    fun recallLastMessage() {
        // Sends one asynchronous request per channel; replies may arrive in any order, and each
        // accepted one updates the shared cutoff.
        for (channelName in channelNames) {
            pubnub.history()
                    .channel(channelName) // where to fetch history from
                    .reverse(false)
                    .includeTimetoken(true)
                    .end(mConnectionTimeStamp + 1)
                    .count(1) // how many items to fetch
                    .async(object : PNCallback<PNHistoryResult>() {
                        override fun onResponse(result: PNHistoryResult?, status: PNStatus?) {
                            if (result != null && !ListUtils.isNullOrEmpty(result.messages)) {

                                //Message is always 1 as we request for one msg only
                                val message = result.messages[0]
                                // Only strictly newer messages pass, unlike the >= check for live
                                // messages, so the message that set the cutoff is not replayed.
                                if (message != null && message.timetoken > mConnectionTimeStamp) {
                                    if (message.entry != null) {
                                        PubnubLogger.logMessageReceived(channelNamesString)
                                        parseAndInvokeAction(message.entry, message.timetoken)
                                    }
                                }
                            }
                        }
                    })
        }
    }

    /**
     * Runs on parsingThread, so parsing stays off the main thread and only the dispatch goes back
     * to it.
     */
    private inner class ParseTask internal constructor(private val message: JsonElement) : Runnable {

        override fun run() {
            val pushMessage = getParsedResponse(message)
            PubnubLogger.logMessageParsed(channelNamesString, pushMessage.id)

            // Each entry in type that equals the parsed type posts its own DispatchTask, so
            // duplicate entries dispatch the same payload more than once. If nothing matches,
            // nothing is dispatched.
            for (actionName in type) {
                if (actionName == pushMessage.type) {
                    PubnubLogger.logMessageActionInvoked(channelNamesString, actionName, pushMessage.id)
                    mainHandler.post(DispatchTask(actionName, pushMessage))
                }
            }
        }

        private inner class DispatchTask(private val actionName: String, private val pushMessage: Envelope<T>) : Runnable {
            override fun run() {
                // Runs on the main looper; the Boolean returned by the callback is ignored.
                pubNubPollingHelper(actionName, pushMessage.data)
            }
        }
    }
}
