/*
 * Parses OkHttp response bodies into key-exchange objects using one shared Gson. Each parse method
 * opens the body with NetworkUtils, wraps it in a reader and deserializes through New Relic's
 * GsonInstrumentation. Any exception is printed and turns into a null result. A finally block
 * closes the body stream whether parsing succeeds or fails.
 */
package com.zomato.commons.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import com.zomato.commons.keyexchange.EncryptedEnvelope;
import com.zomato.commons.keyexchange.SequenceInfo;
import com.zomato.commons.network3.NetworkUtils;

import okhttp3.Response;

public class ResponseParser {

    public static Gson gson = (new GsonBuilder()).excludeFieldsWithoutExposeAnnotation().create();

    public static Gson getGson() {
        return gson;
    }

    public static EncryptedEnvelope checkDhResponse(Response response)

    {
        InputStream inputStream = null;
        try {
            inputStream = NetworkUtils.openBody(response);

            Gson gson = ResponseParser.gson;

            InputStreamReader jsonReader = new InputStreamReader(inputStream);

            // gson is declared as Gson, so the instanceof test is true whenever it is non-null.
            // That means the GsonInstrumentation branch is the one taken.
            return !(gson instanceof Gson)
                    ? gson.fromJson(jsonReader, EncryptedEnvelope.class)
                    : GsonInstrumentation.fromJson(gson, jsonReader, EncryptedEnvelope.class);

        } catch (Exception e) {
            // Network, stream and malformed-JSON failures all end here and reach the caller only
            // as the null returned below, so callers must check for null.
            e.printStackTrace();
        } finally {
            // The finally block runs after the return value is computed, so the body is closed on
            // success as well as after an exception.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Follows the same open, parse, close and null-on-failure steps as checkDhResponse, but
     * targets SequenceInfo.
     */
    public static SequenceInfo getSequenceInfo(Response response){
        InputStream inputStream = null;
        try {
            inputStream = NetworkUtils.openBody(response);


            Gson gson = ResponseParser.gson;

            InputStreamReader jsonReader = new InputStreamReader(inputStream);

            return !(gson instanceof Gson)
                    ? gson.fromJson(jsonReader, SequenceInfo.class)
                    : GsonInstrumentation.fromJson(gson, jsonReader, SequenceInfo.class);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
