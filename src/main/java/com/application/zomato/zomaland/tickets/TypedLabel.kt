/*
 * Pairs an id and a type string with a text that TextResolver resolves on every read, not at
 * construction.
 */
package com.application.zomato.zomaland.tickets

import com.zomato.commons.resources.TextResolver
import java.io.Serializable

class TypedLabel(
    val id: Int,
    private val rawText: String?,
    val type: String)
    : Serializable{

    val text: String?
        get() = TextResolver.resolve(rawText)
}
