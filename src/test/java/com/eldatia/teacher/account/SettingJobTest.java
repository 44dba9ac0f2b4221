/*
 * Tests the settings screen's logout, update check and about page, the main screen's start-up user
 * refresh and forced upgrade pop-up, and the navigation from tab 3's rows, all against the test
 * backend. The upgrade pop-up is found as the newest window in WindowManagerGlobal rather than
 * inside an activity's view tree. Upgrade data set on the backend is cleared after each test so a
 * later test does not find it.
 */
package com.eldatia.teacher.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.eldatia.teacher.JobTest;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.mvp.ui.activity.AboutEldatiaAcitivity;
import com.eldatia.teacher.mvp.ui.activity.LoginOrRegisterActivity;
import com.eldatia.teacher.mvp.ui.activity.MainTabActivity;
import com.eldatia.teacher.mvp.ui.activity.MyAccountActivity;
import com.eldatia.teacher.mvp.ui.activity.MyInformationActivity;
import com.eldatia.teacher.mvp.ui.activity.OrderListActivity;
import com.eldatia.teacher.mvp.ui.activity.SettingActivity;
import com.eldatia.teacher.utils.CommonUtils;
import com.jess.arms.utils.ArmsUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.After;
import org.junit.Test;

import java.util.List;

/** Settings (log out, update check, about), the main tabs' start and tab 3. */
public class SettingJobTest extends JobTest {

    /** The window shown last (the upgrade pop-up once it is up). */
    private static View top() {
        // Throws if no window is registered; the last entry is taken as the one on top.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }

    private static String text(View root, int id) {
        // The id must name a TextView under root, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @After
    public void noUpgrade() {
        // Clearing this after each test keeps an upgrade set by one test from showing up in the
        // next.
        backend.upgrade = null;
    }

    @Test
    public void logoutEndsTheSession() {
        // The session is also opened in the IM client and the user placed in the app component's
        // extras, so logout has both to end.
        UserInfo user = signIn(true, false);
        NIMClient.getService(AuthService.class).login(new LoginInfo(user.getImAccount(), user.getImToken()));
        SettingActivity screen = launch(SettingActivity.class);
        ArmsUtils.obtainAppComponentFromContext(screen).extras().put("userinfo", user);
        tap(screen, R.id.btn_logout);
        await(screen::isFinishing);
        // After logout the backend no longer has a caller, the IM account is gone and no user is
        // stored locally.
        assertNull(backend.caller);
        assertNull(AuthService.getLoginAccount());
        assertNull(CommonUtils.getUserInfo(screen));
        assertEquals(LoginOrRegisterActivity.class.getName(), started(screen).getComponent().getClassName());

        // Without a session the server refuses and the screen stays.
        SettingActivity again = launch(SettingActivity.class);
        tap(again, R.id.btn_logout);
        await(() -> "登出失败，请稍后重试！".equals(toast()));
        // A refused logout leaves the settings screen open.
        assertTrue(!again.isFinishing());
    }

    @Test
    public void checkForUpdateAndAbout() {
        signIn(true, false);
        SettingActivity screen = launch(SettingActivity.class);
        // With no upgrade on the backend the check answers with the up-to-date toast.
        tap(screen, R.id.rl_check_upgrade);
        await(() -> "已经是最新版本啦！".equals(toast()));

        // The second argument controls the close control: with 0 it is VISIBLE, while
        // mainTabsRefreshTheUserAndShowAForcedUpgrade passes 1 and gets INVISIBLE.
        backend.setUpgrade("1.0.8", "0", "修复已知问题", backend.baseUrl() + "media/app.apk");
        tap(screen, R.id.rl_check_upgrade);
        await(() -> top().findViewById(R.id.tv_version_code) != null);
        assertEquals("发现新版本（v1.0.8）", text(top(), R.id.tv_version_code));
        assertEquals("修复已知问题", text(top(), R.id.tv_upgrade_content));
        assertEquals(View.VISIBLE, top().findViewById(R.id.rl_upgrade_close).getVisibility());
        top().findViewById(R.id.rl_upgrade_close).performClick();
        idle();
        // Once closed, the newest window no longer holds the pop-up's views.
        assertNull(top().findViewById(R.id.tv_version_code));

        tap(screen, R.id.rl_about);
        AboutEldatiaAcitivity about = launch(AboutEldatiaAcitivity.class, started(screen));
        assertEquals("当前版本 1.0.7", text(about.getWindow().getDecorView(), R.id.tv_version));
        assertEquals("关于智点", text(about.getWindow().getDecorView(), R.id.toolbar_title));
    }

    @Test
    public void mainTabsRefreshTheUserAndShowAForcedUpgrade() {
        UserInfo user = signIn(true, false);
        // Renaming the user on the backend after sign-in makes the refresh observable: the locally
        // stored name changes from the sign-in value to 王老师.
        backend.users.get(user.getPassportId()).addProperty("name", "王老师");
        backend.setUpgrade("2.0.0", "1", "重要更新", backend.baseUrl() + "media/app.apk");
        MainTabActivity main = launch(MainTabActivity.class);
        await(() -> top().findViewById(R.id.tv_version_code) != null);
        assertEquals("发现新版本（v2.0.0）", text(top(), R.id.tv_version_code));
        assertEquals(View.INVISIBLE, top().findViewById(R.id.rl_upgrade_close).getVisibility());
        // The refresh is asynchronous, so the stored entry is polled.
        await(() -> "王老师".equals(CommonUtils.getEntryForShare(main, "userinfo", UserInfo.class).getName()));
    }

    @Test
    public void myTabOpensItsScreens() {
        signIn(true, false);
        MainTabActivity main = launch(MainTabActivity.class);
        ViewPager pager = main.findViewById(R.id.vp_main);
        // Tab 3 is read through the pager adapter's item 3.
        View my = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
        assertEquals("张老师", text(my, R.id.tv_name));
        // Rows and screens are parallel arrays: clicking rows[i] must start screens[i].
        int[] rows = {R.id.rl_account, R.id.rl_order, R.id.btn_about_me, R.id.rl_setting};
        Class<?>[] screens = {MyAccountActivity.class, OrderListActivity.class, MyInformationActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            my.findViewById(rows[i]).performClick();
            idle();
            assertEquals(screens[i].getName(), started(main).getComponent().getClassName());
        }
    }
}
