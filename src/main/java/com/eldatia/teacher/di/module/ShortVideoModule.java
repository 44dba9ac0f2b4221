/*
 * Provides, within one ActivityScope, the view passed in at construction, an empty feed list, an
 * adapter built over that list, and the model. All four providers are scoped, so within one scoped
 * component the adapter receives the same list instance as any other injection point for
 * List<Feeds>. Filling that list therefore changes the data the adapter holds.
 */
package com.eldatia.teacher.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.contract.ShortVideoContract;
import com.eldatia.teacher.mvp.model.ShortVideoModel;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class ShortVideoModule {
    private ShortVideoContract.View view;

    /**
     * 构建ShortVideoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ShortVideoModule(ShortVideoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ShortVideoContract.View provideShortVideoView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    List<Feeds> provideShortVideoList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    ShortVideoAdapter provideShortVideoAdapter(List<Feeds> list) {
        // Every feed row uses the item_short_video layout.
        return new ShortVideoAdapter(R.layout.item_short_video, list);
    }

    @ActivityScope
    @Provides
    ShortVideoContract.Model provideShortVideoModel(ShortVideoModel shortVideoModel) {
        return shortVideoModel;
    }
}
