/*
 * Replacement for OkGo's Call (stubs/): one synchronous run of a request; each execute() sends it anew.
 */
package com.lzy.okgo.adapter;

import com.lzy.okgo.model.Response;

public interface Call<T> {

    Response<T> execute() throws Throwable;
}
