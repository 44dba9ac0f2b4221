/*
 * Covers logging in with an SMS code, registering, and opening the user agreement. requestCode
 * types a mobile, taps the code button, waits for the toast that the code was sent and reads that
 * code from the backend. login enters a code and taps the login button. The tests check where each
 * path leads next, what is saved locally and on the server, and that wrong or missing input starts
 * nothing.
 */
package com.eldatia.teacher.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.eldatia.teacher.JobTest;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.mvp.ui.activity.LoginActitity;
import com.eldatia.teacher.mvp.ui.activity.LoginOrRegisterActivity;
import com.eldatia.teacher.mvp.ui.activity.MainTabActivity;
import com.eldatia.teacher.mvp.ui.activity.RegisterActivity;
import com.eldatia.teacher.mvp.ui.activity.SelectIdentityActivity;
import com.eldatia.teacher.mvp.ui.activity.UserAgreementActivity;
import com.eldatia.teacher.utils.CommonUtils;
import com.jess.arms.utils.ArmsUtils;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.Test;

/** SMS code, login, register, user agreement. */
public class LoginJobTest extends JobTest {

    /** Types the mobile, asks for a code and waits until the server has sent one. */
    private String requestCode(LoginActitity screen, String mobile) {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(mobile);
        tap(screen, R.id.btn_get_verifycode);
        await(() -> "验证码已发送".equals(toast()));
        // Reads the code the backend recorded for that mobile, since the test cannot receive the
        // SMS.
        return backend.lastSmsCode(mobile);
    }

    private void login(LoginActitity screen, String code) {
        ((EditText) screen.findViewById(R.id.et_verifycode_content)).setText(code);
        tap(screen, R.id.btn_login);
    }

    @Test
    public void codeThenLoginRoutesByProfileStatus() {
        LoginActitity screen = launch(LoginActitity.class);
        String mobile = newMobile();
        String code = requestCode(screen, mobile);
        Button button = screen.findViewById(R.id.btn_get_verifycode);
        // After sending, the code button is disabled and shows a countdown.
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().startsWith("重新获取("));

        login(screen, code);
        await(() -> "登录成功！".equals(toast()));
        UserInfo saved = CommonUtils.getEntryForShare(screen, "userinfo", UserInfo.class);
        assertEquals(mobile, saved.getMobile());
        // A brand-new mobile is saved with status "0" and is routed to identity selection.
        assertEquals("0", saved.getStatus());
        // The signed-in user is also kept in the app component's extras, with the same passport id
        // as the saved copy.
        assertEquals(saved.getPassportId(), ((UserInfo) ArmsUtils.obtainAppComponentFromContext(screen).extras().get("userinfo")).getPassportId());
        // Running pending work lets the IM login finish, so AuthService reports the user's IM
        // account.
        idle();
        assertEquals(saved.getImAccount(), AuthService.getLoginAccount());
        assertEquals(SelectIdentityActivity.class.getName(), started(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // A teacher whose profile is complete goes to the main tabs.
        String completed = signIn(true, false).getMobile();
        LoginActitity again = launch(LoginActitity.class);
        login(again, requestCode(again, completed));
        await(() -> again.isFinishing());
        assertEquals(MainTabActivity.class.getName(), started(again).getComponent().getClassName());
    }

    @Test
    public void wrongOrMissingInputIsRefused() {
        LoginActitity screen = launch(LoginActitity.class);
        tap(screen, R.id.btn_get_verifycode);
        assertEquals("请填写手机号", toast());
        ((EditText) screen.findViewById(R.id.et_phone)).setText("1234");
        // A 4-digit mobile is refused before any code is checked.
        tap(screen, R.id.btn_login);
        assertEquals("请填写正确的手机号", toast());

        String code = requestCode(screen, newMobile());
        login(screen, "");
        assertEquals("请填写验证码", toast());
        // Picks a code that differs from the real one, whichever value the real one has.
        login(screen, code.equals("000000") ? "111111" : "000000");
        await(() -> "验证码错误".equals(toast()));
        // A failed login starts no screen and leaves the login screen open.
        assertNull(started(screen));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void registerGivesANewMobileAnAccount() {
        LoginOrRegisterActivity entry = launch(LoginOrRegisterActivity.class);
        tap(entry, R.id.rl_register);
        Intent next = started(entry);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());

        RegisterActivity screen = launch(RegisterActivity.class, next);
        assertEquals("注册", ((Button) screen.findViewById(R.id.btn_login)).getText().toString());
        String mobile = newMobile();
        // The user count before registering, so the test can show exactly one account is added.
        int users = backend.users.size();
        login(screen, requestCode(screen, mobile));
        await(() -> screen.isFinishing());
        assertEquals(users + 1, backend.users.size());
        assertEquals(mobile, CommonUtils.getEntryForShare(screen, "userinfo", UserInfo.class).getMobile());
        assertEquals(SelectIdentityActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    @Test
    public void agreementLoadsTheContractPage() {
        LoginActitity login = launch(LoginActitity.class);
        tap(login, R.id.tv_agreement);
        UserAgreementActivity screen = launch(UserAgreementActivity.class, started(login));
        // The agreement screen's WebView loads the contract page; the shadow records the last URL
        // it loaded.
        assertEquals("http://www.agreement-site.example/page/contract.html",
                shadowOf((android.webkit.WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
