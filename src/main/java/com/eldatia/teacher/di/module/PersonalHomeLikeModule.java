/*
 * Binds the parts of the personal home like screen for a fragment-scoped component: the view given
 * to the constructor, an initially empty List<Feeds>, and a PersonalHomeLikeAdapter built on that
 * list with the item_personal_home_like layout. The concrete model is exposed as the contract
 * Model.
 */
package com.eldatia.teacher.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.contract.PersonalHomeLikeContract;
import com.eldatia.teacher.mvp.model.PersonalHomeLikeModel;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.adapter.PersonalHomeLikeAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class PersonalHomeLikeModule {
    private PersonalHomeLikeContract.View view;

    /**
     * 构建PersonalHomeLikeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public PersonalHomeLikeModule(PersonalHomeLikeContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    PersonalHomeLikeContract.View providePersonalHomeLikeView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    List<Feeds> providePersonalHomeLikeList(){
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    PersonalHomeLikeAdapter providePersonalHomeLikeAdapter(List<Feeds> list){
        return new PersonalHomeLikeAdapter(R.layout.item_personal_home_like,list);
    }

    @FragmentScope
    @Provides
    PersonalHomeLikeContract.Model providePersonalHomeLikeModel(PersonalHomeLikeModel model) {
        return model;
    }
}
