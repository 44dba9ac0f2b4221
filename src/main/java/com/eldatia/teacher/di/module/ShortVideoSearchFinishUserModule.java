/*
 * Supplies, for one FragmentScope, the view given at construction, an empty list of
 * ShortVideoSearchUser, an adapter over that list, and the model. The adapter uses the
 * item_short_video_search_finish_user row layout. All four providers carry the scope, so within
 * one scoped component the adapter and any other injection point for the list receive the same
 * list instance. The model provider returns its argument unchanged, retyped as the contract.
 */
package com.eldatia.teacher.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.contract.ShortVideoSearchFinishUserContract;
import com.eldatia.teacher.mvp.model.ShortVideoSearchFinishUserModel;
import com.eldatia.teacher.mvp.model.entry.ShortVideoSearchUser;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoSearchFinishUserAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class ShortVideoSearchFinishUserModule {
    /**
     * Set once in the constructor and returned unchanged by provideShortVideoSearchFinishUserView;
     * a null here is only caught by the null check of whoever calls that method through a factory.
     */
    private ShortVideoSearchFinishUserContract.View view;

    /**
     * 构建ShortVideoSearchFinishUserModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ShortVideoSearchFinishUserModule(ShortVideoSearchFinishUserContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ShortVideoSearchFinishUserContract.View provideShortVideoSearchFinishUserView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    List<ShortVideoSearchUser> provideShortVideoSearchFinishUserList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    ShortVideoSearchFinishUserAdapter provideShortVideoSearchFinishUserAdapter(List<ShortVideoSearchUser> list) {
        return new ShortVideoSearchFinishUserAdapter(R.layout.item_short_video_search_finish_user, list);
    }

    @FragmentScope
    @Provides
    ShortVideoSearchFinishUserContract.Model provideShortVideoSearchFinishUserModel(ShortVideoSearchFinishUserModel shortVideoSearchFinishUserModel) {
        return shortVideoSearchFinishUserModel;
    }
}
