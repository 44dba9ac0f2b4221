/*
 * Checks where the app's first screens send the user, and the permission dialog shown when
 * permissions are refused. start() launches SplashActivity, advances 2 s, grants the permissions
 * if any were requested, and returns the class the splash screen started. The first test calls
 * start() after each signIn to show how the saved user changes that route, then checks the main
 * screen's four tabs and its back-key handling. The second test refuses the permissions and checks
 * that only the system request was started.
 */
package com.eldatia.teacher.account;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.eldatia.teacher.JobTest;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.ui.activity.LoginOrRegisterActivity;
import com.eldatia.teacher.mvp.ui.activity.MainTabActivity;
import com.eldatia.teacher.mvp.ui.activity.SelectIdentityActivity;
import com.eldatia.teacher.mvp.ui.activity.SplashActivity;
import com.eldatia.teacher.mvp.ui.fragment.AnswerFragment;
import com.eldatia.teacher.mvp.ui.fragment.MyFragment;
import com.eldatia.teacher.mvp.ui.fragment.OrderReceivingFragment;
import com.eldatia.teacher.mvp.ui.fragment.ShortVideoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Launch routes: the launcher screen routes by the saved user once the permissions are granted. */
public class LaunchTest extends JobTest {

    /** Starts the launcher screen, lets its 2 s delay pass and grants the permissions if asked. */
    private String start() {
        SplashActivity splash = launch(SplashActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The permission request is answered only if the splash screen actually made one.
        if (shadowOf(splash).getLastRequestedPermission() != null) {
            answerPermissions(splash, true);
        }
        return started(splash).getComponent().getClassName();
    }

    @Test
    public void savedUserDecidesTheFirstScreen() {
        // With no signed-in user saved, the first screen is login or register.
        assertEquals(LoginOrRegisterActivity.class.getName(), start());
        signIn(false, false);
        assertEquals(SelectIdentityActivity.class.getName(), start());
        signIn(true, false);
        assertEquals(MainTabActivity.class.getName(), start());
        MainTabActivity main = launch(MainTabActivity.class);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter();
        assertEquals(4, tabs.getCount());
        assertTrue(tabs.getItem(0) instanceof OrderReceivingFragment);
        assertTrue(tabs.getItem(1) instanceof AnswerFragment);
        assertTrue(tabs.getItem(2) instanceof ShortVideoFragment);
        assertTrue(tabs.getItem(3) instanceof MyFragment);

        // A swipe to the last tab shows its title, and back returns to the first tab.
        ViewPager pager = main.findViewById(R.id.vp_main);
        pager.setCurrentItem(3);
        assertEquals(main.getString(R.string.my_title), ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        // Back on a later tab is consumed (onKeyDown returns true) and returns to tab 0 instead of
        // closing the screen.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void refusedPermissionShowsTheDialogAndOpensNothing() {
        SplashActivity splash = launch(SplashActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        answerPermissions(splash, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The refusal leaves a dialog open that explains the permissions.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("慧课需要"));
        // Only the system's permission request was started.
        for (Intent next; (next = started(splash)) != null; ) {
            // Every intent started is drained here. The permission request has only an action and
            // no component, so any screen start would fail this check.
            assertNull(next.getComponent());
        }
    }
}
