package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Stand-in for RxErrorHandler's ResponseErrorListener (me.jessyan.rxerrorhandler), written for this
 * project from how the app implements it: receives every error an ErrorHandleSubscriber sees.
 */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
