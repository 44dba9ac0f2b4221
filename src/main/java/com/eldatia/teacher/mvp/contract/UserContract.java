/*
 * Declares a view and model for a user list with load-more callbacks. getUsers emits a plain List
 * of User with no BaseResponse wrapper, unlike the other contracts here. The view redeclares
 * showLoading and showMessage from IView.
 */
package com.eldatia.teacher.mvp.contract;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.teacher.mvp.model.entry.User;

import io.reactivex.Observable;

import java.util.List;

public interface UserContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void startLoadMore();
        void endLoadMore();
        Activity getActivity();
        RxPermissions getRxPermissions();

        @Override
        void showLoading();


        @Override
        void showMessage(@NonNull String message);
    }

    //Model层定义接口
    interface Model extends IModel {
        Observable<List<User>> getUsers(int lastIdQueried, boolean update);
    }


}
