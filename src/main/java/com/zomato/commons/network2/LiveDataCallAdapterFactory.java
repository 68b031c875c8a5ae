/*
 * Retrofit factory that supplies LiveDataCallAdapter for service methods returning
 * LiveData<ApiResource<T>>, passing T on as the body type to convert.
 */
package com.zomato.commons.network2;

import android.arch.lifecycle.LiveData;

import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class LiveDataCallAdapterFactory extends retrofit2.CallAdapter.Factory {
    @Override
    public retrofit2.CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit to try the next factory for return types other than
        // LiveData.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        // A LiveData of anything other than a parameterized ApiResource is rejected with
        // IllegalArgumentException rather than passed on.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Class<?> rawObservableType = getRawType(observableType);
        if (rawObservableType != ApiResource.class) {
            throw new IllegalArgumentException("type must be a resource");
        }
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
        return new LiveDataCallAdapter<>(bodyType);
    }

}
