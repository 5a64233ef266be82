package com.garriro.network.rxjava;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Unwraps the data of a successful reply (code 1); any other code becomes an error carrying msg.
 */
public class RxResultHelper {

    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            if (response.getCode() == 1) {
                return Observable.just(response.getData());
            }
            return Observable.error(new Exception(response.getMsg()));
        });
    }
}
