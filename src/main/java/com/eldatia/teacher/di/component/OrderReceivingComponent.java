/*
 * Declares one activity-scoped component serving a fragment and two activities, all using
 * OrderReceivingModule and the AppComponent dependency. Scoped objects are shared only among
 * targets injected through the same component instance.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.teacher.di.module.OrderReceivingModule;
import com.eldatia.teacher.mvp.ui.activity.ConnectingAvtivity;
import com.eldatia.teacher.mvp.ui.activity.OrderReceivingSuccessActivity;
import com.eldatia.teacher.mvp.ui.fragment.OrderReceivingFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderReceivingModule.class)
public interface OrderReceivingComponent {
    /**
     * The overloads are chosen by argument type, so each target class needs its own inject method
     * here.
     */
    void inject(OrderReceivingFragment fragment);
    void inject(OrderReceivingSuccessActivity activity);
    void inject(ConnectingAvtivity activity);
}
