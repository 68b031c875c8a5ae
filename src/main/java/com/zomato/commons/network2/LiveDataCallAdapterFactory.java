package com.zomato.commons.network2;

import android.arch.lifecycle.LiveData;

import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class LiveDataCallAdapterFactory extends e.c_2.a_2 {
    @Override
    public e.c_2<?, ?> a(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (a(returnType) != LiveData.class) {
            return null;
        }
        Type observableType = a(0, (ParameterizedType) returnType);
        Class<?> rawObservableType = a(observableType);
        if (rawObservableType != ApiResource.class) {
            throw new IllegalArgumentException("type must be a resource");
        }
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }
        Type bodyType = a(0, (ParameterizedType) observableType);
        return new LiveDataCallAdapter<>(bodyType);
    }

}
