/*
 * Provides, within one FragmentScope, the view passed at construction, an empty List<Feeds>, a
 * ShortVideoAdapter over that list, and the model. The adapter uses the same item_short_video row
 * layout as ShortVideoModule. The list and adapter are scoped together, so within one component
 * the adapter and other injection points for List<Feeds> share one list instance.
 */
package com.eldatia.teacher.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.contract.SuggestedVideoContract;
import com.eldatia.teacher.mvp.model.SuggestedVideoModel;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class SuggestedVideoModule {
    private SuggestedVideoContract.View view;

    /**
     * 构建SuggestedVideoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SuggestedVideoModule(SuggestedVideoContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SuggestedVideoContract.View provideSuggestedVideoView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    List<Feeds> provideSuggestedVideoList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    ShortVideoAdapter provideSuggestedVideoAdapter(List<Feeds> list) {
        // Binds the plain ShortVideoAdapter type here, so this module and ShortVideoModule both
        // supply that type, each in its own module.
        return new ShortVideoAdapter(R.layout.item_short_video, list);
    }

    @FragmentScope
    @Provides
    SuggestedVideoContract.Model provideSuggestedVideoModel(SuggestedVideoModel suggestedVideoModel) {
        return suggestedVideoModel;
    }
}
