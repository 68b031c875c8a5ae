package com.zomato.commons.network2;

import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 *  if response body takes no space converter factory returns convert as null without throwing any error.
 */

public class NullOnEmptyConverterFactory extends e.e_2.a_2 {

    @Override
    public e.e_2<ResponseBody, ?> a(Type type, Annotation[] annotations, Retrofit retrofit) {
        final e.e_2 delegate = retrofit.a(this, type, annotations);
        return new e.e_2<ResponseBody, Object>() {
            @Override
            public Object a(ResponseBody value) throws IOException {
                if (value.contentLength() == 0) return null;
                return delegate.a(value);
            }
        };
    }
}
