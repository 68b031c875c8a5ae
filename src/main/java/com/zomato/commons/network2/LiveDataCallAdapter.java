package com.zomato.commons.network2;

import android.arch.lifecycle.LiveData;

import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

public class LiveDataCallAdapter<R> implements e.c_2 {
    private final Type responseType;

    @Override
    public Object b(final retrofit2.Call call) {
        return (Object) toLiveData(call);
    }

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type a() {
        return responseType;
    }

    public LiveData<ApiResource<R>> toLiveData(final retrofit2.Call<R> call) {
        return new LiveData<ApiResource<R>>() {
            AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                super.onActive();
                if (started.compareAndSet(false, true)) {
                    call.enqueue(new retrofit2.Callback<R>() {
                        @Override
                        public void onResponse(retrofit2.Call<R> call, Response<R> response) {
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
