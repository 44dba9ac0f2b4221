package me.jessyan.rxerrorhandler.handler;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Stand-in for RxErrorHandler's RetryWithDelay (me.jessyan.rxerrorhandler), written for this
 * project from how the app calls it, for retryWhen: resubscribes up to maxRetries times, each after
 * retryDelaySecond seconds, then passes the error on.
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private final int retryDelaySecond;

    public RetryWithDelay(int maxRetries, int retryDelaySecond) {
        this.maxRetries = maxRetries;
        this.retryDelaySecond = retryDelaySecond;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        int[] retryCount = {0};
        return errors.flatMap(t -> ++retryCount[0] <= maxRetries
                ? Observable.timer(retryDelaySecond, TimeUnit.SECONDS)
                : Observable.error(t));
    }
}
