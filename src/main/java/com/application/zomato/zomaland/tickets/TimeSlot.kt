/*
 * Holds a slot's start and end as integers, with a label resolved through TextResolver on each
 * read.
 */
package com.application.zomato.zomaland.tickets

import com.zomato.commons.resources.TextResolver
import java.io.Serializable

class TimeSlot(val start: Int, val end: Int, private val rawLabel: String?): Serializable {

    val label: String?
        get() = TextResolver.resolve(rawLabel)
}
