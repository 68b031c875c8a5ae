/*
 * Singleton Observable that broadcasts an estimate of server time to its observers once per
 * second. syncServerTime stores the difference between a server timestamp and the device clock,
 * and serverTime adds that offset to the current device time. When the provider is idle, adding an
 * observer starts a Handler loop whose first tick is aligned to the next whole second. Removing
 * the last observer stops the loop. TimeListener adapts Observer so implementers receive only
 * TimeEvents from the shared instance.
 */
package com.application.zomato.newRestaurant

import android.os.Handler
import android.os.Message
import com.zomato.commons.logging.DebugLogger
import java.util.Observable
import java.util.Observer

class ServerTimeProvider private constructor() : Observable() {

    /**
     * Holds Long.MIN_VALUE until syncServerTime is called, so serverTime before the first sync is
     * a large negative number.
     */
    private var serverOffset: Long = java.lang.Long.MIN_VALUE
    val serverTime: Long
        get() = System.currentTimeMillis() + serverOffset
    private val tickMessage = 1
    private var idle = true

    private val tickHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            synchronized(this) {
                DebugLogger.info("timer_Test", "called " + System.currentTimeMillis())
                // Once idle is set, no next message is posted and the loop ends.
                if (!idle) {
                    setChanged()
                    notifyObservers(TimeEvent(this@ServerTimeProvider.serverTime))
                    // Only the first delay is aligned to a second boundary; each later tick is
                    // simply scheduled 1000 ms after the previous one was handled.
                    sendMessageDelayed(
                        obtainMessage(tickMessage), 1000L
                    )
                }
            }
        }
    }

    private fun startTicking() {
        idle = false
        tickHandler.sendMessageDelayed(tickHandler.obtainMessage(tickMessage), millisUntilNextTick())
    }

    private fun stopTicking() {
        idle = true
        tickHandler.removeMessages(tickMessage)
    }

    private fun millisUntilNextTick(): Long {
        val currentTime = System.currentTimeMillis()
        // At currentTime 12,345,678 ms, 12,345,678 % 1000 = 678, so the delay is 322 and the first
        // tick lands at 12,346,000; on an exact second the delay is a full 1000.
        val delay = 1000L - currentTime % 1000L
        DebugLogger.info("timer_Test", "time delay = $delay at $currentTime")
        return delay
    }

    override fun addObserver(o: Observer?) {
        super.addObserver(o)
        // The loop starts only when idle, so a second observer does not queue a second chain of
        // ticks.
        if (idle) {
            startTicking()
        }
    }

    override fun deleteObserver(o: Observer?) {
        super.deleteObserver(o)
        if (countObservers() == 0) {
            stopTicking()
        }
    }

    interface TimeListener : Observer {
        fun onServerTime(serverTime: Long)

        override fun update(observable: Observable?, data: Any?) {
            // Notifications from any Observable other than the singleton are ignored.
            if (observable != instance) {
                return
            }
            if (data is TimeEvent) {
                onServerTime(data.timeMillis)
            }
        }
    }

    class TimeEvent(val timeMillis: Long)

    companion object {
        private val lazyInstance: Lazy<ServerTimeProvider> = lazy { ServerTimeProvider() }
        val instance: ServerTimeProvider        get() = lazyInstance.value

        fun syncServerTime(serverTime: Long) {
            instance.serverOffset = serverTime - System.currentTimeMillis()
            DebugLogger.info("timer_Test", "time diff b4 = ${instance.serverOffset}")
            // For example, a server 30,000 ms ahead gives an offset of 0, while one 60,000 ms
            // ahead keeps 60,000.
            if (Math.abs(instance.serverOffset) < 50 * 1000) {
                // offsets within 50 seconds either way are treated as zero
                instance.serverOffset = 0
            }
            DebugLogger.info("timer_Test", "time diff after= ${instance.serverOffset}")

        }
    }
}
