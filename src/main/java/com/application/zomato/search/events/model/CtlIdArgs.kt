/*
 * Holds an optional ctl id taken from the Bundle's "ctl_id" entry; a null Bundle gives a null id.
 */
package com.application.zomato.search.events.model

import android.os.Bundle

class CtlIdArgs(private val ctlId: String? = null){

    constructor(bundle: Bundle?) : this(bundle?.getString("ctl_id"))

    fun getCtlId(): String?{
        return ctlId
    }

    companion object
}
