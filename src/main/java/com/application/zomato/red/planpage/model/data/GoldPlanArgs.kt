/*
 * Wraps an optional extra_params string, which is null when the Bundle is null or lacks that key.
 */
package com.application.zomato.red.planpage.model.data

import android.os.Bundle

class GoldPlanArgs(val extraParams: String?) {

    constructor(bundle: Bundle?) : this(bundle?.getString("extra_params"))

    companion object {

    }

}
