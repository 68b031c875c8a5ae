/*
 * Describes one notification channel: its ID, display name, description and one of four importance
 * levels.
 */
package com.zomato.notifications.channel

class ChannelConfig {
    enum class Importance {
        IMPORTANCE_MIN, IMPORTANCE_LOW, IMPORTANCE_DEFAULT, IMPORTANCE_HIGH
    }

    val channelId: String
    val name: String
    val description: String
    val importance: Importance

    constructor(id: String, name: String, importance: Importance, description: String = "") {
        this.channelId = id
        this.name = name
        this.importance = importance
        this.description = description
    }

    /**
     * Passes an empty description to the three-string constructor, which then fills in
     * IMPORTANCE_DEFAULT.
     */
    constructor(id: String, name: String) : this(id, name, "")

    constructor(id: String, name: String, description: String) : this(id, name, Importance.IMPORTANCE_DEFAULT, description)
}
