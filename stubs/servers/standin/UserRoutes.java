// Stands in for the app's backend, which can't be had here: login by SMS code, the teacher's
// profile, account (balance, recharge, withdraw, trade records), upgrade, config and the answer
// library. Written for this project from how the app calls them.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static standin.BackendServer.*;

final class UserRoutes {
    /** Fields only the server sets; api/teacher/perfect leaves them alone. */
    private static final List<String> OWN = Arrays.asList("passportId", "mobile", "zhdId", "imAccount", "imToken", "status", "auditStatus");

    static void register(BackendServer s) {
        s.route("api/user/send-msg", b -> {
            String mobile = need(b, "mobile");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.smsCodes.put(mobile, code);
            // The code is only printed to standard output; no text message is sent to the phone.
            System.out.println("[backend] SMS code for " + mobile + ": " + code);
            return ok(null, "验证码已发送");
        });
        s.route("api/user/login", b -> {
            String mobile = need(b, "mobile");
            String code = s.smsCodes.get(mobile);
            if (code == null || !code.equals(str(b, "phoneCode"))) {
                throw new Fail("验证码错误");
            }
            s.smsCodes.remove(mobile);
            JsonObject u = null;
            for (JsonObject x : s.users.values()) {
                if (mobile.equals(str(x, "mobile"))) {
                    u = x;
                }
            }
            if (u == null) {
                u = s.newUser(mobile, null);
            }
            s.caller = str(u, "passportId");
            return ok(u, "登录成功");
        });
        s.route("api/teacher/get-info", b -> ok(s.me()));
        s.route("api/teacher/perfect", b -> {
            JsonObject u = s.me();
            for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                if (!OWN.contains(e.getKey()) && !e.getValue().isJsonNull()) {
                    u.add(e.getKey(), e.getValue());
                }
            }
            u.addProperty("status", "1");
            return ok(u, "信息提交成功");
        });
        s.route("api/teacher/logout", b -> {
            s.online.remove(str(s.me(), "passportId"));
            s.caller = null;
            return ok(null, "退出登录成功");
        });
        // The app has been killed: the teacher stops receiving orders, but stays logged in (the app
        // keeps its saved user and calls get-info on its next start without logging in again).
        s.route("api/teacher/killed", b -> {
            s.killed++;
            OrderRoutes.goOff(s, str(s.me(), "passportId"));
            return ok(null);
        });

        s.route("teacher/mine/lecture_account", b -> {
            Account a = s.account(str(s.me(), "passportId"));
            return ok(obj("balanceMinutes", String.valueOf(a.balanceMinutes), "balanceAmount", String.valueOf(a.balanceAmount)));
        });
        s.route("api/auth/recharge", b -> {
            String me = str(s.me(), "passportId");
            long minutes = lng(b, "rechargeTime", 0);
            if (minutes <= 0) {
                throw new Fail("请先选择时间");
            }
            String payType = need(b, "payType");
            Trade t = s.trade(me, 1, "alipay".equals(payType) ? "支付宝" : "微信", "充值", minutes * RECHARGE_RATE);
            // The prepay id is made up here instead of coming from WeChat's order API, so the
            // WeChat SDK cannot complete a real payment with it.
            t.prepayid = "wx" + t.createTime + s.nextId();
            // The WeChat pay parameters, signed as WeChat wants (MD5 over the sorted fields and a key).
            Map<String, String> p = new TreeMap<>();
            // The app id, partner id and signing key are fixed values rather than a registered
            // merchant's, so WeChat itself would not accept these parameters.
            p.put("appid", "wxstandin0000000");
            p.put("partnerid", "1900000109");
            p.put("prepayid", t.prepayid);
            p.put("package", "Sign=WXPay");
            p.put("noncestr", hex(16));
            p.put("timestamp", String.valueOf(t.createTime / 1000));
            StringBuilder sign = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) {
                sign.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
            return ok(obj("appid", p.get("appid"), "partnerid", p.get("partnerid"), "prepayid", t.prepayid,
                    "packageValue", p.get("package"), "noncestr", p.get("noncestr"), "timestamp", p.get("timestamp"),
                    "sign", md5(sign + "key=standinpaykey")));
        });
        s.route("api/auth/teacher/withdraw", b -> {
            String me = str(s.me(), "passportId");
            long cents = new BigDecimal(need(b, "withdrawAmount")).movePointRight(2).longValue();
            Account a = s.account(me);
            if (cents <= 0) {
                throw new Fail("请输入提现金额");
            }
            if (cents > a.balanceAmount) {
                throw new Fail("可提现余额不足");
            }
            // Only the local balance drops and a trade is recorded; no money is paid out.
            a.balanceAmount -= cents;
            s.trade(me, 2, "weixin".equals(str(b, "withdrawType")) ? "微信" : str(b, "withdrawType"), "提现", cents);
            return ok(null, "提现成功");
        });
        s.route("teacher/mine/payorder/trade_list", b -> {
            String me = str(s.me(), "passportId");
            JsonArray a = new JsonArray();
            for (Trade t : newestFirst(s.trades, t -> t.createTime)) {
                if (me.equals(t.passportId)) {
                    a.add(obj("status", t.status, "createTime", t.createTime, "tradeChannelValue", t.tradeChannelValue,
                            "tradeOperateValue", t.tradeOperateValue, "tradeAmount", String.valueOf(t.tradeAmount)));
                }
            }
            return ok(a);
        });

        s.route("market/upgrade", b -> ok(s.upgrade == null || APP_VERSION.equals(str(s.upgrade, "versionName")) ? null : s.upgrade));
        s.route("common/conf/global", b -> ok(obj("financeTeacherIncomeRule", s.incomeRule)));

        s.route("answer/lib/top_list", b -> {
            List<AnswerFile> l = new ArrayList<>(s.answers);
            l.sort((x, y) -> y.views - x.views);
            JsonArray a = new JsonArray();
            for (AnswerFile f : l.subList(0, Math.min(5, l.size()))) {
                a.add(obj("fileId", f.fileId, "fileName", f.fileName));
            }
            return ok(a);
        });
        s.route("answer/lib/search_list", b -> {
            List<AnswerFile> l = new ArrayList<>();
            for (AnswerFile f : s.answers) {
                if (match(b, "grade", f.grade) && match(b, "subject", f.subject) && match(b, "year", f.year)
                        && match(b, "examType", f.examType) && match(b, "provinceCode", f.provinceCode)
                        && match(b, "cityCode", f.cityCode) && match(b, "areaCode", f.areaCode)) {
                    l.add(f);
                }
            }
            return page(l, b, f -> obj("fileId", f.fileId, "fileName", f.fileName));
        });
        s.route("answer/lib/detail", b -> {
            long id = lng(b, "fileId", 0);
            for (AnswerFile f : s.answers) {
                if (f.fileId == id) {
                    f.views++;
                    return ok(obj("fileId", f.fileId, "fileName", f.fileName, "urlList", f.urlList));
                }
            }
            throw new Fail("文件不存在");
        });
    }

    /** A filter value "" or absent matches anything. */
    private static boolean match(JsonObject b, String k, String value) {
        String want = str(b, k);
        return want == null || want.isEmpty() || want.equals(value);
    }
}
