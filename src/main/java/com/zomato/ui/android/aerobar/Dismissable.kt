package com.zomato.ui.android.aerobar

/** An interface that defines a dismissable view. Just defining this
 * interface doesn't mean view and its children know how to dismiss themselves.
 * Every view should handle which parts should be hidden when dismiss() gets
 * called. And every view should know what parts needs to be undo-ed when reset() is called.
 */
interface Dismissable {

    fun dismiss()
    /**
     * Undoes exactly what dismiss() hid, leaving the view as before.
     */
    fun reset()
}
