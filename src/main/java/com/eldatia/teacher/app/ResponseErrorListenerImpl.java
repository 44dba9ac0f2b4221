/*
 * Every failed request is logged, then checked against one fixed chain of exception types, and one
 * short message is shown to the user; the first match wins. The two static tests are
 * package-private and shared: EldaTiaErrorHandleSubscriber uses isParseError to choose which
 * LoadPageView state to show before this listener runs.
 */
package com.eldatia.teacher.app;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.jess.arms.utils.ArmsUtils;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import retrofit2.HttpException;
import timber.log.Timber;

/**
 * Logs every request error and tells the user, in a short message, what kind of error it was.
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        // Logging comes before the checks, so every error keeps its stack trace in the log, even
        // one that only gets the generic message.
        Timber.w(t, "request failed");
        String msg;
        // UnknownHostException and ConnectException are tested first and give the
        // network-unavailable message. A SocketTimeoutException matches neither, so it falls
        // through to the timeout branch.
        if (isNetworkError(t)) {
            msg = "网络不可用，请检查网络";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            // The HTTP status is added to the message in parentheses, so a 500 response shows the
            // server-error text followed by (500).
            msg = "服务器错误（" + ((HttpException) t).code() + "）";
        } else if (isParseError(t)) {
            msg = "数据解析错误";
        } else {
            msg = "未知错误";
        }
        // Exactly one message is shown per error, because only one branch of the chain above sets
        // msg.
        ArmsUtils.makeText(context, msg);
    }

    static boolean isNetworkError(Throwable t) {
        return t instanceof UnknownHostException || t instanceof ConnectException;
    }

    /**
     * Gson, org.json and android.net parse exceptions all count as unreadable data. Any other
     * type, including a retrofit HttpException, returns false.
     */
    static boolean isParseError(Throwable t) {
        return t instanceof JsonParseException || t instanceof MalformedJsonException
                || t instanceof JSONException || t instanceof android.net.ParseException;
    }
}
