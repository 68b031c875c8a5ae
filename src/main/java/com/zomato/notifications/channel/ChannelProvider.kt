package com.zomato.notifications.channel

/**
 * Source of channel definitions; the default channel's ID replaces a missing channel ID on pushed
 * notifications.
 */
interface ChannelProvider {
    /**
     * A list of [ChannelConfig] objects representing Notification Channels.
     * Channels should have their importance and default settings defined.
     *
     * @return list of Notification Channel definitions.
     */
    val channels: List<ChannelConfig>

    /**
     * Default channel definition. Must be one of the Notification Channels defined in [channels]
     *
     * @return Channel object defining default channel.
     */
    val defaultChannel: ChannelConfig
}
