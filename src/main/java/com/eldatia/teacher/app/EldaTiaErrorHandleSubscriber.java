package com.eldatia.teacher.app;

import com.eldatia.teacher.widget.LoadPageView;
import com.jess.arms.utils.ArmsUtils;

import java.net.SocketTimeoutException;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Subscriber for list screens: a failed request shows its kind on the screen's LoadPageView
 * (timeout, unreadable data, otherwise "check the network"), then goes to the app's error handler.
 */
public abstract class EldaTiaErrorHandleSubscriber<T> extends ErrorHandleSubscriber<T> {
    private final LoadPageView loadPageView;

    /**
     * The view's context must lead to the app's AppComponent, which supplies the shared
     * RxErrorHandler.
     */
    public EldaTiaErrorHandleSubscriber(LoadPageView loadPageView) {
        super(ArmsUtils.obtainAppComponentFromContext(loadPageView.getContext()).rxErrorHandler());
        this.loadPageView = loadPageView;
    }

    /**
     * A timeout and a parse error each get their own page. Every other error shows the no-network
     * page.
     */
    @Override
    public void onError(Throwable t) {
        if (t instanceof SocketTimeoutException) {
            loadPageView.loadTimeout();
        } else if (ResponseErrorListenerImpl.isParseError(t)) {
            loadPageView.loadParseFailed();
        } else {
            loadPageView.loadNoNetwork();
        }
        // The page is updated first; super then passes the error to the shared handler for logging
        // and a message.
        super.onError(t);
    }
}
