package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Stand-in for RxErrorHandler's RxErrorHandler (me.jessyan.rxerrorhandler), written for this
 * project from how the app calls it: holds a Context and the ResponseErrorListener that
 * ErrorHandleSubscriber hands every error to.
 */
public class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mListener;

    private RxErrorHandler(Context context, ResponseErrorListener listener) {
        mContext = context;
        mListener = listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Gives the throwable to the listener with this handler's context. */
    public void handleError(Throwable t) {
        mListener.handleResponseError(mContext, t);
    }

    public static final class Builder {
        private Context mContext;
        private ResponseErrorListener mListener;

        private Builder() {
        }

        public Builder with(Context context) {
            mContext = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            mListener = listener;
            return this;
        }

        public RxErrorHandler build() {
            // There is no check here; the real builder throws when the context or listener is
            // missing.
            return new RxErrorHandler(mContext, mListener);
        }
    }
}
