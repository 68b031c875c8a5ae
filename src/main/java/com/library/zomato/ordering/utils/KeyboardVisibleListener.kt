/*
 * Exposes keyboard visibility as observable LiveData holding true or false.
 */
package com.library.zomato.ordering.utils

import android.arch.lifecycle.LiveData

interface KeyboardVisibleListener {
    fun getKeyboardVisibleLD():LiveData<Boolean>
}
