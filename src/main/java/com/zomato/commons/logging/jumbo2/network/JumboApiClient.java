/*
 * Builds the Retrofit client that sends logging payloads. The constructor reads the base URL and
 * the gzip switch from a JumboConfig once, so a later config change does not affect an existing
 * instance. create() turns a service interface such as JumboNetworkInterface into a working
 * implementation. Responses are converted by NullOnEmptyConverterFactory or by Gson. With gzip on,
 * the inner interceptor compresses each request body and buffers it, so a fixed length can be
 * sent.
 */
package com.zomato.commons.logging.jumbo2.network;

import android.support.annotation.Nullable;

import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo2.prefs.JumboConfig;
import com.zomato.commons.network2.NullOnEmptyConverterFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class JumboApiClient {

    private JumboConfig config;
    private Retrofit retrofit;
    private Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setLenient().create();

    public JumboApiClient(JumboConfig config) {
        this.config = config;
        // Retrofit asks converter factories in the order they are added, so
        // NullOnEmptyConverterFactory gets the first chance at every body before Gson. Both
        // branches get the same 30 second timeouts; only the interceptor differs.
        retrofit = new Retrofit.Builder().baseUrl(config.getUrl())
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(config.shouldUseGzip() ? createClientBuilder().addInterceptor(new GzipInterceptor()).build() : createClientBuilder().build()).build();
    }

    public <S> S create(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

    @Nullable
    private static OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            return builder;
        } catch (Throwable t) {
            CrashlyticsLogger.logException(t);
            return null;
        }
    }

    /**
     * Requests with no body, or with a Content-Encoding already set, pass through unchanged, so a
     * body is never compressed twice. Any other request is marked gzip and gets the compressed
     * body.
     */
    private class GzipInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request originalRequest = chain.request();

            if (originalRequest.body() == null ||
                    originalRequest.header("Content-Encoding") != null) {
                return chain.proceed(originalRequest);
            }

            Request compressedRequest = originalRequest.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(originalRequest.method(), gzipBody(streamGzipBody(originalRequest.body())))
                    .build();

            return chain.proceed(compressedRequest);
        }

        // Buffers the compressed body so that its length is known up front
        private RequestBody gzipBody(final RequestBody body) throws IOException {
            final Buffer cBuffer = new Buffer();
            body.writeTo(cBuffer);
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return body.contentType();
                }

                @Override
                public long contentLength() {
                    return cBuffer.size();
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    // snapshot copies the bytes without draining the buffer, so writeTo can run
                    // again, for example on a retried request, and still send the same data.
                    sink.write(cBuffer.snapshot());
                }
            };
        }

        private RequestBody streamGzipBody(final RequestBody body) {
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return body.contentType();
                }

                @Override
                public void writeTo(BufferedSink gzipSink) throws IOException {
                    BufferedSink gzip = Okio.buffer(new GzipSink(gzipSink));
                    body.writeTo(gzip);
                    // Closing writes the gzip trailer and flushes what is buffered; without it the
                    // written stream would be cut short.
                    gzip.close();
                }

                @Override
                public long contentLength() {
                    return -1;
                }
            };
        }
    }
}
