/*
 * Replacement for OkGo's Converter (stubs/): turns an OkHttp response into the request's type.
 */
package com.lzy.okgo.convert;

public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;
}
