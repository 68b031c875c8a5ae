/*
 * Wraps one shared default Gson instance to convert models to and from JSON. A JsonParseException
 * is printed and null comes back instead of an exception. It also pushes analytics events into a
 * LiveData.
 */
package com.library.zomato.zcardkit.expiry

import android.arch.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.library.zomato.zcardkit.model.livedata.CardAnalyticsLiveDataModel
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import java.lang.reflect.Type

class GsonHelper {
    companion object {
        private val gson = GsonBuilder().create()

        fun <T> toJson(src: T, clazz: Class<T>): String? {
            var json: String? = null
            try {
                // Because gson is typed as Gson, the call always goes through GsonInstrumentation.
                // On a JsonParseException, json stays null.
                json = if (gson !is Gson) gson.toJson(src, clazz as Type?) else GsonInstrumentation.toJson(gson, src, clazz as Type?)
            } catch (e: JsonParseException) {
                e.printStackTrace()
            }

            return json
        }

        fun <T> fromJson(modelString: String, clazz: Class<T>): T? {
            var response: T? = null
            try {
                // Malformed input that raises JsonParseException yields null, so callers must
                // handle a null model.
                response = if (gson !is Gson) gson.fromJson<T>(modelString, clazz as Class<T>?) else GsonInstrumentation.fromJson<T>(gson, modelString, clazz as Class<T>?)
            } catch (e: JsonParseException) {
                e.printStackTrace()
            }

            return response
        }

        fun trackAnalytics(liveData: MutableLiveData<CardAnalyticsLiveDataModel>?, requestCode: Int?, message: String?) {
            // A null liveData skips the update, and a null requestCode posts null instead of a
            // model. setValue must run on the main thread.
            liveData?.value = when {
                requestCode != null -> CardAnalyticsLiveDataModel(requestCode, message)
                else -> null
            }
        }
    }
}
