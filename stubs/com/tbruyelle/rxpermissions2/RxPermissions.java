package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), written for this project from how the
 * app calls it. On subscribe, permissions already granted answer at once; the others are asked
 * from the system through a headless support Fragment added to the activity, whose
 * onRequestPermissionsResult (routed by FragmentActivity) emits the answers.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    /** Emits true only if every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(p -> p.granted).toObservable();
    }

    /** Emits one Permission per name, in the given order, then completes. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> asked = new ArrayList<>();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, name) != PackageManager.PERMISSION_GRANTED) asked.add(name);
            }
            if (asked.isEmpty()) {
                emit(emitter, permissions, asked, new int[0]);
                return;
            }
            FragmentManager fm = mActivity.getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
            }
            fragment.request(asked.toArray(new String[0]), results -> emit(emitter, permissions, asked, results));
        });
    }

    /** Names not asked were granted; an asked name is granted if its result says so. */
    private static void emit(ObservableEmitter<Permission> emitter, String[] names, List<String> asked, int[] results) {
        for (String name : names) {
            int i = asked.indexOf(name);
            // Unlike RxPermissions, no rationale flag comes with the answer.
            emitter.onNext(new Permission(name, i < 0 || (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED)));
        }
        emitter.onComplete();
    }

    interface ResultCallback {
        void onResult(int[] grantResults);
    }

    /** Headless fragment that asks the system and hands each answer to its request's callback. */
    public static class RequestFragment extends Fragment {
        private final SparseArray<ResultCallback> mPending = new SparseArray<>();
        private int mNextRequestCode = 1;

        void request(String[] permissions, ResultCallback callback) {
            int requestCode = mNextRequestCode++;
            mPending.put(requestCode, callback);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            ResultCallback callback = mPending.get(requestCode);
            if (callback == null) return;
            mPending.remove(requestCode);
            callback.onResult(grantResults);
        }
    }
}
