package com.zomato.notifications.channel

/**
 * Implemented by ChannelManager; on devices before Android O creation and refresh do nothing.
 */
interface ChannelSetup {

    /**
     * Create Android Notification Channels for requested IDs
     */
    fun createChannels()

    /**
     * Refresh the Notification Channels. Updates the Notification Channel info.
     */
    fun refreshChannels()

    /**
     * Status checker for Notification Channels.
     */
    val statusChecker: ChannelStatusChecker?
}
