package com.eldatia.teacher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.mvp.ui.activity.IncomeRuleActivity;
import com.eldatia.teacher.mvp.ui.activity.MyAccountActivity;
import com.eldatia.teacher.mvp.ui.activity.RechargeActivity;
import com.eldatia.teacher.mvp.ui.activity.SetWithdrawDepositPasswordActivity;
import com.eldatia.teacher.mvp.ui.activity.TradeRecordListActivity;
import com.eldatia.teacher.mvp.ui.activity.UserActivity;
import com.eldatia.teacher.mvp.ui.activity.WithdrawDepositActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;

/** Tab 3's account screens: balance, recharge, withdraw, its password code, trade records, sample users. */
public class MyAreaJobsTest extends JobTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static List<BackendServer.Trade> trades(String passportId) {
        List<BackendServer.Trade> l = new ArrayList<>();
        for (BackendServer.Trade t : backend.trades) {
            if (passportId.equals(t.passportId)) l.add(t);
        }
        return l;
    }

    @Test
    public void myAccountShowsTheBalanceAndOpensItsScreens() {
        UserInfo user = signIn(true, true);
        backend.account(user.getPassportId()).balanceMinutes = 25;
        backend.account(user.getPassportId()).balanceAmount = 12350;
        MyAccountActivity a = launch(MyAccountActivity.class);
        await(() -> !text(a, R.id.tv_price).isEmpty());
        assertEquals("25", text(a, R.id.tv_time));
        assertEquals("123.5", text(a, R.id.tv_price));
        assertEquals("张老师", text(a, R.id.tv_name));
        int[] rows = {R.id.btn_recharge, R.id.btn_withdraw_deposit_deposit, R.id.rl_trading_record, R.id.rl_rule};
        Class<?>[] screens = {RechargeActivity.class, WithdrawDepositActivity.class, TradeRecordListActivity.class, IncomeRuleActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(a, rows[i]);
            assertEquals(screens[i].getName(), started(a).getComponent().getClassName());
        }
    }

    @Test
    public void rechargeSendsTheServersPayRequestToWeChatAndPaysNothing() {
        UserInfo user = signIn(true, true);
        backend.account(user.getPassportId()).balanceAmount = 500;
        RechargeActivity a = launch(RechargeActivity.class);
        tap(a, R.id.btn_pay);
        assertEquals("请先选择支付方式", toast());

        RecyclerView grid = a.findViewById(R.id.rb_gridview_price);
        assertEquals("100元\n5分钟", ((TextView) grid.getChildAt(1)).getText().toString());
        grid.getChildAt(1).performClick();
        tap(a, R.id.rl_wx_pay);
        assertTrue(((RadioButton) a.findViewById(R.id.rb_wx_pay)).isChecked());
        tap(a, R.id.btn_pay);
        // The server's pay request goes to the WeChat SDK, which finds no WeChat app here.
        await(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.equals("sendReq failed for wechat app signature check failed")));
        // The server holds a pending (unpaid) recharge of 5 minutes; the balance stays as it was.
        BackendServer.Trade t = trades(user.getPassportId()).get(0);
        assertEquals(1, t.status);
        assertEquals(5 * BackendServer.RECHARGE_RATE, t.tradeAmount);
        assertNotNull(t.prepayid);
        assertNull(started(a));
        assertEquals(500, backend.account(user.getPassportId()).balanceAmount);
        assertEquals(0, backend.account(user.getPassportId()).balanceMinutes);
    }

    @Test
    public void withdrawLowersTheBalanceWithinTheLimit() {
        UserInfo user = signIn(true, true);
        backend.account(user.getPassportId()).balanceAmount = 10000;
        WithdrawDepositActivity a = launch(WithdrawDepositActivity.class);
        EditText amount = a.findViewById(R.id.et_withdraw_deposit);
        amount.setText("400");
        assertEquals("输入金额超过可提现金额", text(a, R.id.tv_can_withdraw_deposit));
        assertEquals(View.GONE, a.findViewById(R.id.tv_all_withdraw_deposit).getVisibility());
        amount.setText("");
        tap(a, R.id.tv_all_withdraw_deposit);
        assertEquals("339.12", amount.getText().toString());
        assertEquals("可提现金额339.12元", text(a, R.id.tv_can_withdraw_deposit));

        tap(a, R.id.btn_withdraw_deposit);
        await(() -> "提现成功".equals(toast()));
        assertEquals(9900, backend.account(user.getPassportId()).balanceAmount);
        BackendServer.Trade t = trades(user.getPassportId()).get(0);
        assertEquals(2, t.status);
        assertEquals("微信提现", t.tradeChannelValue + t.tradeOperateValue);
        assertEquals(100, t.tradeAmount);

        // The server refuses more than the balance.
        backend.account(user.getPassportId()).balanceAmount = 50;
        tap(a, R.id.btn_withdraw_deposit);
        await(() -> "可提现余额不足".equals(toast()));
        assertEquals(50, backend.account(user.getPassportId()).balanceAmount);

        // The toolbar's more menu opens the withdrawal password screen.
        tap(a, R.id.toolbar_more);
        idle();
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_right_more);
        assertEquals("修改提现密码", text(menu.getChildAt(0), R.id.tv_right_more));
        menu.getChildAt(0).performClick();
        assertEquals(SetWithdrawDepositPasswordActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void withdrawalPasswordCodeIsSentAndCountsDown() {
        UserInfo user = signIn(true, true);
        SetWithdrawDepositPasswordActivity a = launch(SetWithdrawDepositPasswordActivity.class);
        EditText phone = a.findViewById(R.id.et_phone);
        Button send = a.findViewById(R.id.btn_get_verifycode);
        assertEquals(user.getMobile(), phone.getText().toString());
        phone.setText("");
        send.performClick();
        assertEquals("请填写手机号", toast());
        phone.setText("1234");
        send.performClick();
        assertEquals("请填写正确的手机号", toast());

        phone.setText(user.getMobile());
        send.performClick();
        await(() -> "验证码已发送".equals(toast()));
        assertNotNull(backend.lastSmsCode(user.getMobile()));
        assertTrue(send.getText().toString().matches("重新获取\\(\\d+\\)"));
        assertFalse(send.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());
    }

    @Test
    public void tradeRecordsListOnlyCompletedOnesElseTheNoDataPage() {
        UserInfo user = signIn(true, true);
        JsonObject recharge = new JsonObject();
        recharge.addProperty("rechargeTime", "5");
        recharge.addProperty("payType", "weixin");
        post("api/auth/recharge", recharge);
        backend.account(user.getPassportId()).balanceAmount = 10000;
        JsonObject withdraw = new JsonObject();
        withdraw.addProperty("withdrawAmount", "12.5");
        withdraw.addProperty("withdrawType", "weixin");
        post("api/auth/teacher/withdraw", withdraw);

        TradeRecordListActivity a = launch(TradeRecordListActivity.class);
        RecyclerView list = a.findViewById(R.id.rv_trade_record);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("微信提现", text(row, R.id.tv_type));
        assertEquals("+12.5", text(row, R.id.tv_price));
        assertEquals(View.GONE, a.findViewById(R.id.load_page_view).getVisibility());

        // A teacher whose only record is a pending recharge gets the no-data page.
        signIn(true, true);
        post("api/auth/recharge", recharge);
        TradeRecordListActivity b = launch(TradeRecordListActivity.class);
        await(() -> b.findViewById(R.id.ll_load_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, b.findViewById(R.id.load_page_view).getVisibility());
        assertEquals(0, ((RecyclerView) b.findViewById(R.id.rv_trade_record)).getAdapter().getItemCount());
    }

    @Test
    public void sampleUsersPageThroughGetUsers() {
        for (int i = 0; i < 21; i++) {
            backend.addUser("用户" + i, null);
        }
        List<String> logins = new ArrayList<>();
        for (JsonObject u : backend.users.values()) {
            logins.add(u.has("name") ? u.get("name").getAsString() : u.get("mobile").getAsString());
        }
        UserActivity a = launch(UserActivity.class);
        answerPermissions(a, true);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 10);
        // The list starts after id 1 (the template's first cursor).
        assertEquals(logins.get(1), text(list.getChildAt(0), R.id.tv_name));

        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(10);
        idle();
        assertEquals(logins.get(11), text(list.findViewHolderForAdapterPosition(10).itemView, R.id.tv_name));
    }
}
