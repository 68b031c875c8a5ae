/*
 * Signals that no registered channel exists for the given ID.
 */
package com.zomato.notifications.channel

class ChannelNotFoundException(id: String) : Exception("Channel with $id not found.")
