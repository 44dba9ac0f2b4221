package com.eldatia.teacher;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.eldatia.teacher.mvp.ui.fragment.OrderReceivingFragment;

/**
 * Hosts the order tab (OrderReceivingFragment) the way MainTabActivity shows it as tab 0, for the
 * order job tests.
 */
public class TabHostActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OrderReceivingFragment()).commitNow();
    }
}
