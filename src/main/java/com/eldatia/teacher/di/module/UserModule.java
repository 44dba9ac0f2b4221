/*
 * Provides the user list screen's bindings from the view given to the constructor. These are the
 * view, the injected UserModel as its contract model, an RxPermissions and a linear layout manager
 * on the view's activity, and an empty user list plus an adapter built on that list. All are
 * activity-scoped.
 */
package com.eldatia.teacher.di.module;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.mvp.contract.UserContract;
import com.eldatia.teacher.mvp.model.UserModel;
import com.eldatia.teacher.mvp.model.entry.User;
import com.eldatia.teacher.mvp.ui.adapter.UserAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class UserModule {
    private UserContract.View view;

    /**
     * 构建UserModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public UserModule(UserContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UserContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    UserContract.Model provideUserModel(UserModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManger() {
        // A LinearLayoutManager with its default vertical orientation.
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    List<User> provideUserList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    RecyclerView.Adapter provideAdapter(List<User> list) {
        // The adapter wraps whichever List<User> Dagger passes in; in DaggerUserComponent that is
        // the cached provideUserList result, shared with the presenter.
        return new UserAdapter(list);
    }
}
