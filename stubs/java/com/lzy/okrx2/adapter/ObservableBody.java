/*
 * Replacement for okrx2's ObservableBody (stubs/): an Observable that sends the request anew for each
 * subscriber and emits only the converted body; failures reach the subscriber as onError.
 */
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;

import io.reactivex.Observable;

public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {

    @Override
    public Observable<T> adapt(Call<T> call) {
        return Observable.fromCallable(() -> {
            try {
                return call.execute().body();
            } catch (Exception e) {
                throw e;
            } catch (Throwable t) {
                throw new Exception(t);
            }
        });
    }
}
