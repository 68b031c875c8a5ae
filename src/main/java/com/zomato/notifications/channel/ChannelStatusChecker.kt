package com.zomato.notifications.channel

/**
 * Read side of channel handling; ChannelManager implements it and returns itself as statusChecker.
 */
interface ChannelStatusChecker {
    /**
     * @return Default Channel ID
     */
    val defaultChannelId: String

    /**
     * Check if the requested Channel is enabled or disabled
     *
     * @param channelId : ID of the channel to be checked
     * @return true if notifications are enabled for the given channel
     * @throws ChannelNotFoundException if requested channel is not found.
     */
    @Throws(ChannelNotFoundException::class)
    fun isChannelEnabled(channelId: String): Boolean
}
