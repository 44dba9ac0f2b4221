package com.eldatia.teacher.content;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.eldatia.teacher.R;

/**
 * Holds one tab fragment the way MainTabActivity's pager does (an added page whose visibility hint
 * the pager sets), for the tab tests.
 */
public class TabHost extends FragmentActivity {
    static Fragment tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.custom);
        setContentView(content);
        getSupportFragmentManager().beginTransaction().add(android.R.id.custom, tab).commitNow();
    }
}
