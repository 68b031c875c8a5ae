/*
 * Wraps a Kotlin lambda as a Runnable that calls it on each run.
 */
package com.application.zomato.user.account

internal class InvokeRunnable(private val function: () -> Unit) : Runnable {
    override fun run() {
        function.invoke()
    }
}
