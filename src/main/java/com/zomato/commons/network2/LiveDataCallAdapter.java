/*
 * Retrofit call adapter that turns a Call into LiveData of ApiResource. The request starts the
 * first time the LiveData gains an active observer. The response type it reports comes from
 * LiveDataCallAdapterFactory and tells Retrofit which body type to convert.
 */
package com.zomato.commons.network2;

import android.arch.lifecycle.LiveData;

import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

public class LiveDataCallAdapter<R> implements retrofit2.CallAdapter<R, LiveData<ApiResource<R>>> {
    private final Type responseType;

    @Override
    public LiveData<ApiResource<R>> adapt(final retrofit2.Call<R> call) {
        return toLiveData(call);
    }

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    public LiveData<ApiResource<R>> toLiveData(final retrofit2.Call<R> call) {
        return new LiveData<ApiResource<R>>() {
            // Per-LiveData flag. compareAndSet lets the call be enqueued only once, so later
            // activations keep the posted value instead of re-running the call.
            AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                super.onActive();
                if (started.compareAndSet(false, true)) {
                    call.enqueue(new retrofit2.Callback<R>() {
                        @Override
                        public void onResponse(retrofit2.Call<R> call, Response<R> response) {
                            // postValue can be called from any thread, so this works whichever
                            // thread Retrofit calls back on.
                            postValue(new ApiResource<>(response));
                        }

                        @Override
                        public void onFailure(retrofit2.Call<R> call, Throwable t) {
                            postValue(new ApiResource<>(t));
                        }
                    });
                }
            }
        };
    }
}
