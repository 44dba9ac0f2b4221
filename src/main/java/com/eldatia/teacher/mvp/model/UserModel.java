/*
 * Loads users by asking the repository manager for the Retrofit UserService and calling its
 * getUsers with the caller's last id and a fixed page size; each call returns the service's
 * Observable directly.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.UserContract;
import com.eldatia.teacher.mvp.model.api.service.UserService;
import com.eldatia.teacher.mvp.model.entry.User;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Pages the sample users from GET /users; nothing is cached, so every page is loaded fresh.
 */
@ActivityScope
public class UserModel extends BaseModel implements UserContract.Model {
    /**
     * Sent as the page size on every request: getUsers(0, false) calls the service's getUsers(0,
     * 10).
     */
    public static final int USERS_PER_PAGE = 10;

    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<User>> getUsers(int lastIdQueried, boolean update) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUsers(lastIdQueried, USERS_PER_PAGE);
    }
}
