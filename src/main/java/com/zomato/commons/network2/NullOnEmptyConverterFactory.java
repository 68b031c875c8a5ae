/*
 * Retrofit converter factory added ahead of the Gson converter. Its converter returns null for a
 * body whose declared length is zero and otherwise delegates to the next converter for the same
 * type.
 */
package com.zomato.commons.network2;

import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 *  if response body takes no space converter factory returns convert as null without throwing any error.
 */

public class NullOnEmptyConverterFactory extends retrofit2.Converter.Factory {

    @Override
    public retrofit2.Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final retrofit2.Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new retrofit2.Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                // contentLength is -1 when the length is unknown, so only an explicitly
                // zero-length body becomes null; other bodies reach the delegate.
                if (value.contentLength() == 0) return null;
                return delegate.convert(value);
            }
        };
    }
}
