package com.zomato.commons.network2;

import android.arch.lifecycle.LiveData;

import e.l;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

public class LiveDataCallAdapter<R> implements e.c_2 {
    private final Type responseType;

    @Override
    public Object b(final e.b_2 call) {
        return (Object) toLiveData(call);
    }

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type a() {
        return responseType;
    }

    public LiveData<ApiResource<R>> toLiveData(final e.b_2<R> call) {
        return new LiveData<ApiResource<R>>() {
            AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                super.onActive();
                if (started.compareAndSet(false, true)) {
                    call.a(new e.d_2<R>() {
                        @Override
                        public void onResponse(e.b_2<R> call, l<R> response) {
                            postValue(new ApiResource<>(response));
                        }

                        @Override
                        public void onFailure(e.b_2<R> call, Throwable t) {
                            postValue(new ApiResource<>(t));
                        }
                    });
                }
            }
        };
    }
}
