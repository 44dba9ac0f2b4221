/*
 * Drives the teacher's account screens against the backend fake: each test signs a teacher in,
 * seeds backend state such as balances, trades or orders, launches an activity, and then checks
 * both the rendered views and what the backend recorded. Server answers arrive asynchronously, so
 * assertions follow an await on a view or backend condition. A screen reached from another is
 * opened by launching the intent the first one started, which carries the extras it was really
 * sent. Trades and orders from earlier teachers stay in the shared backend, so lookups filter by
 * passportId.
 */
package com.eldatia.teacher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldatia.teacher.mvp.model.entry.ImageItem;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.mvp.ui.activity.IncomeRuleActivity;
import com.eldatia.teacher.mvp.ui.activity.MainTabActivity;
import com.eldatia.teacher.mvp.ui.activity.MyAccountActivity;
import com.eldatia.teacher.mvp.ui.activity.MyInformationActivity;
import com.eldatia.teacher.mvp.ui.activity.OrderDetailActivity;
import com.eldatia.teacher.mvp.ui.activity.OrderListActivity;
import com.eldatia.teacher.mvp.ui.activity.RechargeActivity;
import com.eldatia.teacher.mvp.ui.activity.SelectPicsActivity;
import com.eldatia.teacher.mvp.ui.activity.SetWithdrawDepositPasswordActivity;
import com.eldatia.teacher.mvp.ui.activity.TradeRecordListActivity;
import com.eldatia.teacher.mvp.ui.activity.UserActivity;
import com.eldatia.teacher.mvp.ui.activity.WithdrawDepositActivity;
import com.eldatia.teacher.utils.CommonUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.BackendServer;

/**
 * Tab 3's screens: my information, balance, recharge, withdraw and its password code, trade
 * records, order history and detail, income rule; and the sample user list.
 */
public class MyAreaJobsTest extends JobTest {

    /**
     * Reads a TextView's current text as a String; the cast fails if the id names some other kind
     * of view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Tab 3 (MyFragment) of the main tabs. */
    private static View myTab(MainTabActivity main) {
        // This relies on getItem handing back the fragment the pager already holds; its view
        // exists only once that page has been created, so callers launch MainTabActivity first.
        ViewPager pager = main.findViewById(R.id.vp_main);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
    }

    /**
     * Keeps the backend's iteration order, so get(0) in the tests is the first trade recorded for
     * that teacher.
     */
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
        // Amounts are kept in hundredths: 12350 shows as 123.5, with the trailing zero dropped.
        backend.account(user.getPassportId()).balanceAmount = 12350;
        MyAccountActivity a = launch(MyAccountActivity.class);
        // The balance comes from the server, so the name and minutes are checked only after the
        // price field has been filled.
        await(() -> !text(a, R.id.tv_price).isEmpty());
        assertEquals("25", text(a, R.id.tv_time));
        assertEquals("123.5", text(a, R.id.tv_price));
        assertEquals("张老师", text(a, R.id.tv_name));
        int[] rows = {R.id.btn_recharge, R.id.btn_withdraw_deposit_deposit, R.id.rl_trading_record};
        Class<?>[] screens = {RechargeActivity.class, WithdrawDepositActivity.class, TradeRecordListActivity.class};
        // rows and screens are parallel arrays: tapping rows[i] must start screens[i], checked
        // right after each tap.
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
        // Paying with no method chosen only shows a toast and creates no trade, which the later
        // get(0) depends on.
        tap(a, R.id.btn_pay);
        assertEquals("请先选择支付方式", toast());

        RecyclerView grid = a.findViewById(R.id.rb_gridview_price);
        // Grid child 1 is the 100 yuan / 5 minute option, which is why the trade below is 5 *
        // RECHARGE_RATE.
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
        // No activity is started; the hand-off ends at the WeChat SDK.
        assertNull(started(a));
        assertEquals(500, backend.account(user.getPassportId()).balanceAmount);
        assertEquals(0, backend.account(user.getPassportId()).balanceMinutes);
    }

    @Test
    public void withdrawLowersTheBalanceWithinTheLimit() {
        UserInfo user = signIn(true, true);
        // 10000 hundredths is 100.00; withdrawing 25.50 below leaves 7450.
        backend.account(user.getPassportId()).balanceAmount = 10000;
        WithdrawDepositActivity a = launch(WithdrawDepositActivity.class);
        EditText amount = a.findViewById(R.id.et_withdraw_deposit);
        // 400 is over the limit, so the hint line switches to the over-limit message and
        // tv_all_withdraw_deposit is gone.
        amount.setText("400");
        assertEquals("输入金额超过可提现金额", text(a, R.id.tv_can_withdraw_deposit));
        assertEquals(View.GONE, a.findViewById(R.id.tv_all_withdraw_deposit).getVisibility());
        amount.setText("25.50");
        tap(a, R.id.btn_withdraw_deposit);
        // Nothing is withdrawn until the password is typed into the popup.
        long end = System.currentTimeMillis() + 300;
        // Letting 300 ms of wall-clock time pass gives any request sent without a password time to
        // reach the backend, so the unchanged balance means something.
        await(() -> System.currentTimeMillis() > end);
        assertEquals(10000, backend.account(user.getPassportId()).balanceAmount);
        typePassword();
        await(() -> "提现成功".equals(toast()));
        // 10000 - 2550 = 7450: the 25.50 typed is stored as 2550 hundredths.
        assertEquals(7450, backend.account(user.getPassportId()).balanceAmount);
        BackendServer.Trade t = trades(user.getPassportId()).get(0);
        assertEquals(2, t.status);
        // Channel and operate labels join into the title that the trade record row shows.
        assertEquals("微信提现", t.tradeChannelValue + t.tradeOperateValue);
        assertEquals(2550, t.tradeAmount);

        // 全部 fills in 339.12; what the server refuses comes back as its message.
        tap(a, R.id.tv_all_withdraw_deposit);
        // The fill-all tap writes the screen's withdrawable limit, 339.12, not the remaining
        // balance of 74.50; the server refuses it, and its message comes back as the toast.
        assertEquals("339.12", amount.getText().toString());
        assertEquals("可提现金额339.12元", text(a, R.id.tv_can_withdraw_deposit));
        tap(a, R.id.btn_withdraw_deposit);
        typePassword();
        await(() -> "可提现余额不足".equals(toast()));

        // The toolbar's more menu opens the withdrawal password screen.
        tap(a, R.id.toolbar_more);
        idle();
        // The more menu is its own popup window; its RecyclerView rows exist only after idle() has
        // run the layout pass.
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_right_more);
        assertEquals("修改提现密码", text(menu.getChildAt(0), R.id.tv_right_more));
        menu.getChildAt(0).performClick();
        assertEquals(SetWithdrawDepositPasswordActivity.class.getName(), started(a).getComponent().getClassName());
    }

    /** Types six digits into the withdrawal password popup, which closes it. */
    private static void typePassword() {
        // getLatestPopupWindow is the one most recently shown, so this must follow the tap that
        // opened the password popup; child 1 is the EditText after the title.
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.getChildAt(1)).setText("123456");
    }

    @Test
    public void withdrawalPasswordCodeIsSentAndCountsDown() {
        UserInfo user = signIn(true, true);
        SetWithdrawDepositPasswordActivity a = launch(SetWithdrawDepositPasswordActivity.class);
        EditText phone = a.findViewById(R.id.et_phone);
        Button send = a.findViewById(R.id.btn_get_verifycode);
        // The phone field starts out filled with the signed-in teacher's mobile.
        assertEquals(user.getMobile(), phone.getText().toString());
        phone.setText("");
        // An empty number and a four-digit one are both rejected on the device with a toast.
        send.performClick();
        assertEquals("请填写手机号", toast());
        phone.setText("1234");
        send.performClick();
        assertEquals("请填写正确的手机号", toast());

        phone.setText(user.getMobile());
        send.performClick();
        await(() -> "验证码已发送".equals(toast()));
        // The backend keeps the code it sent, which shows the request got through.
        assertNotNull(backend.lastSmsCode(user.getMobile()));
        assertTrue(send.getText().toString().matches("重新获取\\(\\d+\\)"));
        assertFalse(send.isEnabled());
        // Moving the main looper's clock on 61 seconds runs the countdown out, after which the
        // button resets its text and is enabled again.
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
        // The balance is set between the two posts so the 12.5 withdrawal fits; the recharge
        // before it stays pending and is the record the list leaves out.
        backend.account(user.getPassportId()).balanceAmount = 10000;
        JsonObject withdraw = new JsonObject();
        withdraw.addProperty("withdrawAmount", "12.5");
        withdraw.addProperty("withdrawType", "weixin");
        post("api/auth/teacher/withdraw", withdraw);

        TradeRecordListActivity a = launch(TradeRecordListActivity.class);
        RecyclerView list = a.findViewById(R.id.rv_trade_record);
        await(() -> list.getAdapter().getItemCount() > 0);
        // Two trades exist, but only the completed withdrawal is listed.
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
        // Twenty-one extra users give more than two pages of ten.
        for (int i = 0; i < 21; i++) {
            backend.addUser("用户" + i, null);
        }
        List<String> logins = new ArrayList<>();
        for (JsonObject u : backend.users.values()) {
            // logins mirrors the backend's users in iteration order with the same name-else-mobile
            // rule, so logins.get(i + 1) lines up with list row i.
            logins.add(u.has("name") ? u.get("name").getAsString() : u.get("mobile").getAsString());
        }
        UserActivity a = launch(UserActivity.class);
        answerPermissions(a, true);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 10);
        // The list starts after id 1 (the template's first cursor).
        assertEquals(logins.get(1), text(list.getChildAt(0), R.id.tv_name));

        list.scrollBy(0, 100000);
        // A scroll far past the end reaches the bottom and loads the next page of ten, bringing
        // the count to 20.
        await(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(10);
        idle();
        // Row 10 shows logins.get(11) because the list starts one past the first user.
        assertEquals(logins.get(11), text(list.findViewHolderForAdapterPosition(10).itemView, R.id.tv_name));
    }

    @Test
    public void myInformationShowsTheProfileAndUploadsANewAvatar() throws Exception {
        UserInfo user = signIn(true, true);
        MainTabActivity main = launch(MainTabActivity.class);
        View my = myTab(main);
        my.findViewById(R.id.btn_about_me).performClick();
        // Launching the intent the tab fired gives MyInformationActivity the profile extras it was
        // sent.
        MyInformationActivity a = launch(MyInformationActivity.class, started(main));
        assertEquals("张老师", text(a, R.id.tv_name));
        assertEquals(user.getZhdId(), text(a, R.id.tv_id));
        assertEquals(user.getMobile(), text(a, R.id.tv_mobile));
        assertEquals("身份认证（审核已通过）", text(a, R.id.tv_idcard_state));

        // Avatar -> "从相册选择" -> the picker answers with one picture.
        tap(a, R.id.iv_add_avatar);
        // The avatar dialog's content is a ListView; item 1 is the album choice, which starts
        // SelectPicsActivity.
        ListView choices = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        choices.performItemClick(null, 1, 1);
        Intent picker = started(a);
        assertEquals(SelectPicsActivity.class.getName(), picker.getComponent().getClassName());
        File photo = new File(a.getCacheDir(), "avatar.jpg");
        byte[] bytes = "avatar picture bytes".getBytes(StandardCharsets.UTF_8);
        // A real file in the cache directory supplies the bytes the upload must carry.
        Files.write(photo.toPath(), bytes);
        ImageItem pic = new ImageItem();
        pic.setPath(photo.getPath());
        // Answers the picker's request as if it returned RESULT_OK with the picture under the
        // extra pic.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("pic", pic));
        await(() -> "头像修改成功！".equals(toast()));

        String key = "userinfo/head/" + user.getPassportId() + "/avatar.jpg";
        // store must hold the upload under that key with exactly the bytes written above.
        assertArrayEquals(bytes, store.object("userinfo", key));
        String url = backend.users.get(user.getPassportId()).get("headImagePage").getAsString();
        // The saved head image URL may be percent-encoded, so it is decoded before checking that
        // it ends with the key.
        assertTrue(url, URLDecoder.decode(url, "UTF-8").endsWith(key));
        // The user info saved on the device carries the new URL too, not just the server's copy.
        assertEquals(url, CommonUtils.getUserInfo(a).getHeadImagePage());
        // Tab 3 took the new profile ("myinfo_update"): it opens my information with it.
        my.findViewById(R.id.btn_about_me).performClick();
        // The tab passes on the updated profile rather than the one it was started with.
        assertEquals(url, ((UserInfo) started(a).getSerializableExtra("userInfo")).getHeadImagePage());
    }

    @Test
    public void incomeRuleShowsTheRuleOfTheServersConfig() {
        // Set before the main tabs start, so the config they fetch carries this rule.
        backend.incomeRule = "每讲解一分钟收益8元";
        signIn(true, true);
        MainTabActivity main = launch(MainTabActivity.class);
        // Waits until the rule has been stored under config/incomeRule before opening the screens
        // that show it.
        await(() -> backend.incomeRule.equals(CommonUtils.getStringForShare(main, "config", "incomeRule")));
        myTab(main).findViewById(R.id.rl_account).performClick();
        MyAccountActivity account = launch(MyAccountActivity.class, started(main));
        tap(account, R.id.rl_rule);
        IncomeRuleActivity rule = launch(IncomeRuleActivity.class, started(account));
        assertEquals("收益规则", text(rule, R.id.toolbar_title));
        assertEquals("每讲解一分钟收益8元", text(rule, R.id.tv_income_rule));
    }

    /** n orders the teacher finished ("初0数学".., each a minute newer); their ids, newest first. */
    private static List<String> finishedOrders(String passportId, int n) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Each order is given to this teacher with status 40, which the list shows as
            // finished, and a time one minute after the last; ids.add(0, id) keeps the ids newest
            // first, so for n = 12 ids.get(0) is the 初11 order.
            String id = backend.ask("初" + i, "数学", "题目" + i, "http://127.0.0.1/q" + i + ".jpg");
            BackendServer.Order o = backend.orders.get(id);
            o.teacherId = passportId;
            o.status = "40";
            o.orderTime = 1560000000000L + i * 60000L;
            ids.add(0, id);
        }
        return ids;
    }

    @Test
    public void orderHistoryPagesByCursorAndOpensTheDetail() {
        UserInfo user = signIn(true, true);
        List<String> ids = finishedOrders(user.getPassportId(), 12);
        OrderListActivity a = launch(OrderListActivity.class);
        RecyclerView list = a.findViewById(R.id.rv_order_list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The first page is ten of the twelve, newest first, so row 0 is 初11数学.
        await(() -> adapter.getData().size() == 10);
        assertEquals("初11数学", text(list.getChildAt(0), R.id.tv_grade));
        assertEquals("已完成", text(list.getChildAt(0), R.id.tv_order_state));

        // Scrolling to the footer loads the last two, then the end.
        list.scrollToPosition(adapter.getItemCount() - 1);
        await(() -> adapter.getData().size() == 12);
        // The second scroll to the footer asks for more and gets nothing, so the footer switches
        // to its load-end view and the data stays at 12.
        list.scrollToPosition(adapter.getItemCount() - 1);
        await(() -> {
            View footer = list.getLayoutManager().findViewByPosition(adapter.getItemCount() - 1);
            return footer != null && footer.findViewById(R.id.load_more_load_end_view).getVisibility() == View.VISIBLE;
        });
        assertEquals(12, adapter.getData().size());

        list.scrollToPosition(0);
        idle();
        // Row 0 is the newest order, so the detail must open with ids.get(0).
        list.getChildAt(0).performClick();
        Intent detail = started(a);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ids.get(0), detail.getStringExtra("orderId"));

        // A teacher with no orders gets the no-data page.
        signIn(true, true);
        OrderListActivity b = launch(OrderListActivity.class);
        await(() -> b.findViewById(R.id.ll_load_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, b.findViewById(R.id.load_page_view).getVisibility());
    }

    @Test
    public void orderDetailShowsTheOrderAndPlaysTheQuestionVoice() {
        UserInfo user = signIn(true, true);
        String id = finishedOrders(user.getPassportId(), 1).get(0);
        BackendServer.Order o = backend.orders.get(id);
        o.askImgList.add("http://127.0.0.1/q0b.jpg");
        o.askVoice = "http://127.0.0.1/voice.aac";
        o.askVoiceTimeSpan = 12000;
        o.answerUrls = Collections.singletonList("http://127.0.0.1/a0.jpg");
        // Three minutes at 3000 hundredths show as 30.0元; two ask images and one answer image give
        // 1/2 and 1/1; 12000 ms of voice shows as 12".
        o.lectureMinutes = 3;
        o.lectureAmount = 3000;
        OrderDetailActivity a = launch(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailActivity.class).putExtra("orderId", id));
        await(() -> "已完成".equals(text(a, R.id.tv_order_state)));
        assertEquals("初0数学", text(a, R.id.tv_grade));
        assertEquals("3分钟", text(a, R.id.tv_time_content));
        assertEquals("30.0元", text(a, R.id.tv_price_content));
        assertEquals("1/2", text(a, R.id.tv_ask_page_num));
        assertEquals("1/1", text(a, R.id.tv_answer_page_num));
        assertEquals("12\"", text(a, R.id.tv_audio_duration));

        // A tap plays the voice (the animation runs), another stops it.
        ImageView anim = a.findViewById(R.id.iv_audio_playing_animation);
        tap(a, R.id.fl_audio_speak_item);
        // Playback sets an AnimationDrawable background and runs it; stopping replaces that
        // background, so the instanceof check is the stop signal.
        assertTrue(((AnimationDrawable) anim.getBackground()).isRunning());
        tap(a, R.id.fl_audio_speak_item);
        assertFalse(anim.getBackground() instanceof AnimationDrawable);
    }
}
