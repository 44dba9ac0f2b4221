package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Collections;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Stand-in for MVPArms' PermissionUtil (com.jess.arms), written for this project from how the app
 * calls it: asks for a permission through RxPermissions and reports the answer.
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /** Requests WRITE_EXTERNAL_STORAGE; a refusal is reported with onRequestPermissionFailure. */
    public static void externalStorage(RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean granted) {
                        // A never-ask-again refusal also goes to onRequestPermissionFailure here;
                        // MVPArms reports it with onRequestPermissionFailureWithAskNeverAgain.
                        if (granted)
                            requestPermission.onRequestPermissionSuccess();
                        else
                            requestPermission.onRequestPermissionFailure(
                                    Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                    }
                });
    }
}
