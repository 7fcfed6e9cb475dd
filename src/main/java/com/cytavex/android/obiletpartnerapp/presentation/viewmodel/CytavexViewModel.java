package com.cytavex.android.obiletpartnerapp.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Base of the screens' view models: isReady() emits false when a call to the server starts and
 * true when it ends, hasError() emits the error of a call that failed.
 */
public abstract class CytavexViewModel extends ViewModel {

    private final PublishSubject<Boolean> ready = PublishSubject.create();
    private final PublishSubject<Throwable> error = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public Observable<Boolean> isReady() {
        return ready;
    }

    public Observable<Throwable> hasError() {
        return error;
    }

    /** Runs the call off the main thread and hands its result to onSuccess on the main thread. */
    protected <T> void request(Single<T> call, Consumer<T> onSuccess) {
        ready.onNext(false);
        disposables.add(call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                ready.onNext(true);
                onSuccess.accept(result);
            }, throwable -> {
                ready.onNext(true);
                error.onNext(throwable);
            }));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
