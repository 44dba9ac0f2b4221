package com.eldatia.teacher.di.component;

import com.eldatia.teacher.di.module.CompleteInfoModule;
import com.eldatia.teacher.mvp.ui.activity.CompleteInfoActivity;
import com.eldatia.teacher.mvp.ui.fragment.InputBaseInfoFragment;
import com.eldatia.teacher.mvp.ui.fragment.MyFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped component of the profile screens: the complete-info wizard, its base-info step
 * and the "my" tab, each with its own CompleteInfoPresenter.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = CompleteInfoModule.class)
public interface CompleteInfoComponent {
    /**
     * Each inject gets this component's single memoized presenter. Screens injected from one
     * component would therefore share it.
     */
    void inject(CompleteInfoActivity activity);

    /**
     * This fragment also receives the error handler.
     */
    void inject(InputBaseInfoFragment fragment);

    void inject(MyFragment fragment);
}
