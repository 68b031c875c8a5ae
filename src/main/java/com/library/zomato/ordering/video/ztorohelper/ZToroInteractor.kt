/*
 * Declares a two-method contract for switching between muted and unmuted states; implementations
 * supply the behavior.
 */
package com.library.zomato.ordering.video.ztorohelper

interface ZToroInteractor {
    fun mute()
    fun unMute()
}
