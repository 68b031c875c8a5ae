/*
 * Contract polled by the sync job, where isDone false marks pending work.
 */
package com.zomato.commons.periodicTasks

interface PeriodicTask {
    fun isDone() : Boolean
    val isRefreshDue: Boolean
}
