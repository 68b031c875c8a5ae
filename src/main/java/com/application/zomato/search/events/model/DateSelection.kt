/*
 * A date range whose start defaults to the current time and whose end may be absent.
 */
package com.application.zomato.search.events.model

import java.util.Date

open class DateSelection(val startDate: Date = Date(), val endDate: Date? = null)
