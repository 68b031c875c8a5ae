/*
 * A MutableLiveData that starts with a default value and reports that default instead of null,
 * both from getValue and to observers added through observeWithDefault.
 */
package com.application.zomato.utils

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer

class DefaultValueLiveData<T : Any>(private val defaultValue: T): MutableLiveData<T>() {


    init {
        value = defaultValue
    }

    override fun getValue(): T? {
        if (super.getValue() == null) {
           return defaultValue
        }

        return super.getValue()
    }


    fun observeWithDefault(owner: LifecycleOwner, observer: (T) -> Unit) {
        super.observe(owner, Observer {
            observer(it?:defaultValue)
        })
    }
}
