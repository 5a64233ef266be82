package com.garriro.network.rxjava;

import com.garriro.network.utils.AToast;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an API call: the unwrapped data goes to _onNext; an error shows its message.
 * Given a CompositeDisposable, the call is added to it, so a screen can clear it when its views go.
 */
public abstract class RxObserver<T> implements Observer<T> {

    private CompositeDisposable disposables;

    public RxObserver() {
    }

    public RxObserver(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (disposables != null) {
            disposables.add(d);
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    public abstract void _onNext(T t);

    @Override
    public void onError(Throwable e) {
        AToast.show(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
