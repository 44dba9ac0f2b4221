/*
 * Supplies a fragment-scoped component with the pieces of the personal home dynamic screen: the
 * view passed to the constructor, an initially empty List<Feeds>, a PersonalHomeDynamicallyAdapter
 * built on that list with the item_personal_home_dynamically layout, and the concrete model
 * exposed through the contract Model interface. Because every binding is marked @FragmentScope,
 * each is created once per component.
 */
package com.eldatia.teacher.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.contract.PersonalHomeDynamicallyContract;
import com.eldatia.teacher.mvp.model.PersonalHomeDynamicallyModel;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.adapter.PersonalHomeDynamicallyAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class PersonalHomeDynamicallyModule {
    private PersonalHomeDynamicallyContract.View view;

    /**
     * 构建PersonalHomeDynamicallyModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public PersonalHomeDynamicallyModule(PersonalHomeDynamicallyContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    PersonalHomeDynamicallyContract.View providePersonalHomeDynamicallyView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    List<Feeds> providePersonalHomeDynamicallyList(){
        return new ArrayList<>();
    }

    /**
     * The list parameter comes from the scoped list binding above, so the adapter and any other
     * injectee of List<Feeds> receive one shared list.
     */
    @FragmentScope
    @Provides
    PersonalHomeDynamicallyAdapter providePersonalHomeDynamicallyAdapter(List<Feeds> list){
        return new PersonalHomeDynamicallyAdapter(R.layout.item_personal_home_dynamically,list);
    }


    @FragmentScope
    @Provides
    PersonalHomeDynamicallyContract.Model providePersonalHomeDynamicallyModel(PersonalHomeDynamicallyModel model) {
        return model;
    }
}
