/*
 * Stores the list-video sound setting in app preferences and announces changes to registered
 * listeners. A change writes the value, marks the shared instance as changed and notifies
 * observers with a SoundChange message. Only PreferenceChangeListener observers may register, and
 * each one unwraps the message into onVideoSoundPreferenceChanged.
 */
package com.library.zomato.ordering.video

import com.zomato.commons.resources.AppPreferences
import java.util.Observable
import java.util.Observer

class VideoPreferences : Observable() {

    companion object {
        val instance: VideoPreferences by lazy {
            return@lazy Holder.INSTANCE
        }

        private const val LIST_VIDEO_SOUND_ENABLED_PREF = "VIDEO_SOUND_ENABLED"
        /**
         * Sound stays off until it has been turned on.
         */
        private const val LIST_VIDEO_SOUND_ENABLED_DEFAULT = false

        val isListVideoSoundEnabled: Boolean
            get() {
                return AppPreferences.getBoolean(LIST_VIDEO_SOUND_ENABLED_PREF, LIST_VIDEO_SOUND_ENABLED_DEFAULT)
            }


        fun setListVideoSoundEnabled(isEnabled: Boolean) {
            AppPreferences.putBoolean(LIST_VIDEO_SOUND_ENABLED_PREF, isEnabled)
            // setChanged must come first, or notifyObservers sends nothing.
            VideoPreferences.instance.setChanged()
            VideoPreferences.instance.notifyObservers(SoundChange(isEnabled))
        }
    }

    /**
     * Any other observer type throws IllegalArgumentException, which ensures that every registered
     * observer can read a SoundChange.
     */
    override fun addObserver(observer: Observer?) {
        if (observer is PreferenceChangeListener) {
            super.addObserver(observer)
        } else {
            throw IllegalArgumentException()
        }
    }

    private object Holder {
        val INSTANCE = VideoPreferences()
    }

    private class SoundChange(val soundEnabled: Boolean)

    interface PreferenceChangeListener : Observer {
        fun onVideoSoundPreferenceChanged(enabled: Boolean)
        override fun update(observable: Observable?, arg: Any?) {
            // Ignores updates from other observables and any argument that is not a SoundChange.
            if (observable != instance) return
            if (arg is SoundChange) {
                onVideoSoundPreferenceChanged(arg.soundEnabled)
            }
        }
    }
}
