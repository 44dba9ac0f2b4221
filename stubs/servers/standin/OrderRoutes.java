// Stands in for the app's backend, which can't be had here: students' questions (orders), their
// matching to online teachers, accepting, answering, the explained call's earnings, and the trial
// lecture (sandbox). Written for this project from how the app calls them.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.BackendServer.*;

final class OrderRoutes {
    static final String WAITING = "0", ASSIGNED = "10", ACCEPTED = "20", ANSWERED = "30", FINISHED = "40", CLOSED = "50";
    private static final Map<String, String> LABELS = new HashMap<>();

    static {
        LABELS.put(WAITING, "等待接单");
        LABELS.put(ASSIGNED, "待接单");
        LABELS.put(ACCEPTED, "已接单");
        LABELS.put(ANSWERED, "已上传解答");
        LABELS.put(FINISHED, "已完成");
        LABELS.put(CLOSED, "已关闭");
    }

    static void register(BackendServer s) {
        // Stands for the student app: a question enters as a waiting order.
        s.route("student/ask", b -> {
            Order o = new Order();
            o.orderId = s.nextId();
            o.gradeValue = str(b, "grade");
            o.subjectValue = str(b, "subject");
            o.askInfo = str(b, "text");
            o.askImgList = strs(b, "images");
            o.askVoice = str(b, "voice");
            o.askVoiceTimeSpan = lng(b, "voiceTimeSpan", 0);
            o.studentName = str(b, "studentName");
            o.studentImAccount = str(b, "studentImAccount");
            o.studentHeadImagePage = str(b, "studentHeadImagePage");
            o.studentSexValue = str(b, "studentSexValue");
            o.buyerPassportId = "S" + o.orderId;
            o.studentZhdId = String.valueOf(30000000 + s.seq);
            o.orderTime = System.currentTimeMillis();
            s.orders.put(o.orderId, o);
            return ok(obj("orderId", o.orderId));
        });
        // Stands for the student app: the student refuses the call (needs no lecture), which ends the
        // order and pays the teacher for the answer.
        s.route("student/refuse_call", b -> {
            Order o = order(s, b);
            step(o, ANSWERED, FINISHED);
            o.lectureAmount = ANSWER_AMOUNT;
            s.account(o.teacherId).balanceAmount += o.lectureAmount;
            s.trade(o.teacherId, 2, "解答", "收入", o.lectureAmount);
            return ok(null);
        });
        s.route("teacher/get_ready", b -> {
            s.online.add(str(s.who(b), "passportId"));
            return ok(null, "已上线");
        });
        s.route("teacher/get_off", b -> {
            goOff(s, str(s.who(b), "passportId"));
            return ok(null, "已下线");
        });
        s.route("oms/order/unfinished_lately", b -> {
            String me = str(s.who(b), "passportId");
            Order o = current(s, me);
            if (o == null && s.online.contains(me)) {
                for (Order w : s.orders.values()) {
                    if (WAITING.equals(w.status) && !w.simulated && !w.rejectedBy.contains(me)) {
                        w.status = ASSIGNED;
                        w.teacherId = me;
                        o = w;
                        break;
                    }
                }
            }
            return ok(o == null ? null : detail(s, o));
        });
        s.route("oms/order/status", b -> {
            Order o = order(s, b);
            return ok(obj("orderId", o.orderId, "orderStatus", o.status));
        });
        s.route("oms/order/page_list", b -> {
            String me = str(s.who(b), "passportId");
            return page(mine(s, me), b, o -> detail(s, o));
        });
        s.route("teacher/order/accept", b -> {
            Order o = ownOrder(s, b);
            step(o, ASSIGNED, ACCEPTED);
            o.answerPreTime = str(b, "answerPreTime");
            return ok(null, "接单成功");
        });
        s.route("teacher/order/reject", b -> {
            Order o = ownOrder(s, b);
            step(o, ASSIGNED, WAITING);
            o.rejectedBy.add(o.teacherId);
            o.teacherId = null;
            return ok(null, "已拒单");
        });
        s.route("oms/order/close", b -> {
            Order o = order(s, b);
            if (FINISHED.equals(o.status) || CLOSED.equals(o.status)) {
                throw new Fail("订单已结束");
            }
            o.status = CLOSED;
            o.reasonId = (int) lng(b, "reasonId", 0);
            return ok(null, "订单已关闭");
        });
        s.route("teacher/upload/callback", b -> answer(ownOrder(s, b), b));
        BackendServer.Route hangUp = b -> {
            Order o = order(s, b);
            if (!ACCEPTED.equals(o.status) && !ANSWERED.equals(o.status)) {
                throw new Fail("订单状态异常");
            }
            o.startTime = lng(b, "startTime", 0);
            o.endTime = lng(b, "endTime", 0);
            o.audioFile = str(b, "audioFile");
            o.lectureMinutes = Math.max(1, (o.endTime - o.startTime + 59999) / 60000);
            o.lectureAmount = o.lectureMinutes * LECTURE_RATE;
            o.status = FINISHED;
            Account a = s.account(o.teacherId);
            a.balanceMinutes += o.lectureMinutes;
            a.balanceAmount += o.lectureAmount;
            s.trade(o.teacherId, 2, "讲解", "收入", o.lectureAmount);
            return ok(null, "讲解结束");
        };
        s.route("teacher/talk/hangup", hangUp);
        // Stands for the student app: the student hangs up, which ends the lecture as the teacher's hang-up does.
        s.route("student/hang_up", hangUp);
        s.route("oms/order/detail", b -> {
            String id = str(b, "orderId");
            Order o = id == null || id.isEmpty() ? trialOf(s, str(s.who(b), "passportId")) : s.orders.get(id);
            if (o == null) {
                throw new Fail("订单不存在");
            }
            return ok(detail(s, o));
        });
        s.route("teacher/mine/order_detail", b -> ok(detail(s, order(s, b))));
        s.route("teacher/mine/order_list", b -> page(mine(s, str(s.me(), "passportId")), b,
                o -> obj("orderId", o.orderId, "gradeValue", o.gradeValue, "subjectValue", o.subjectValue,
                        "orderStatusValue", LABELS.get(o.status), "orderTime", String.valueOf(o.orderTime))));

        // ---- trial lecture: the teacher's own simulated order with a sample question ----
        s.route("sandbox/teacher/order/pre_check", b -> {
            JsonObject u = s.who(b);
            Order t = trialOf(s, str(u, "passportId"));
            int state;
            if ("2".equals(str(u, "auditStatus"))) {
                state = 3;
            } else if (t == null) {
                state = "-2".equals(str(u, "auditStatus")) ? 4 : 0;
            } else {
                state = t.trialRejected ? 4 : t.recordUrl != null ? 2 : 1;
            }
            return ok(obj("orderId", t == null ? null : t.orderId, "orderState", state));
        });
        s.route("sandbox/teacher/order/create", b -> {
            String me = str(s.who(b), "passportId");
            Order t = trialOf(s, me);
            if (t == null || t.trialRejected) {
                t = new Order();
                t.orderId = s.nextId();
                t.simulated = true;
                t.teacherId = me;
                t.status = ASSIGNED;
                t.gradeValue = "初二";
                t.subjectValue = "数学";
                t.askInfo = s.store.image("sandbox", "question/" + t.orderId + ".png");
                t.studentName = "试讲学生";
                t.buyerPassportId = "";
                t.orderTime = System.currentTimeMillis();
                s.orders.put(t.orderId, t);
            }
            return ok(obj("orderId", t.orderId));
        });
        s.route("sandbox/teacher/order/accept", b -> {
            Order t = trial(s, b);
            step(t, ASSIGNED, ACCEPTED);
            t.answerPreTime = str(b, "answerPreTime");
            return ok(null, "接单成功");
        });
        s.route("sandbox/teacher/upload/start", b -> {
            trial(s, b).uploadStartTime = lng(b, "startTime", System.currentTimeMillis());
            return ok(null);
        });
        s.route("sandbox/teacher/upload/callback", b -> answer(trial(s, b), b));
        s.route("sandbox/teacher/talk/start", b -> {
            trial(s, b).startTime = lng(b, "startTime", System.currentTimeMillis());
            return ok(null);
        });
        s.route("sandbox/teacher/talk/hangup", b -> {
            trial(s, b).endTime = lng(b, "endTime", System.currentTimeMillis());
            return ok(null);
        });
        s.route("sandbox/teacher/talk/upload_callback", b -> {
            Order t = trial(s, b);
            if (!"1".equals(str(b, "type"))) {
                return ok(null, "录音上传失败");
            }
            t.recordUrl = need(b, "url");
            t.startTime = lng(b, "startTime", t.startTime);
            t.endTime = lng(b, "endTime", t.endTime);
            t.status = FINISHED;
            s.users.get(t.teacherId).addProperty("auditStatus", "1");
            return ok(null, "上传成功");
        });
    }

    /** The teacher's newest simulated order that is not closed (refused), or null. */
    static Order trialOf(BackendServer s, String passportId) {
        Order t = null;
        for (Order o : s.orders.values()) {
            if (o.simulated && passportId.equals(o.teacherId) && !CLOSED.equals(o.status)) {
                t = o;
            }
        }
        return t;
    }

    /** Offline: an order assigned but not accepted goes back to waiting. */
    static void goOff(BackendServer s, String passportId) {
        s.online.remove(passportId);
        for (Order o : s.orders.values()) {
            if (!o.simulated && ASSIGNED.equals(o.status) && passportId.equals(o.teacherId)) {
                o.status = WAITING;
                o.teacherId = null;
            }
        }
    }

    private static Order current(BackendServer s, String passportId) {
        for (Order o : s.orders.values()) {
            if (!o.simulated && passportId.equals(o.teacherId)
                    && Arrays.asList(ASSIGNED, ACCEPTED, ANSWERED).contains(o.status)) {
                return o;
            }
        }
        return null;
    }

    /** The teacher's real orders, newest first. */
    private static List<Order> mine(BackendServer s, String passportId) {
        List<Order> l = new ArrayList<>();
        for (Order o : newestFirst(s.orders.values(), o -> o.orderTime)) {
            if (!o.simulated && passportId.equals(o.teacherId)) {
                l.add(o);
            }
        }
        return l;
    }

    private static Order order(BackendServer s, JsonObject b) {
        Order o = s.orders.get(need(b, "orderId"));
        if (o == null) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    /** The order named by orderId, which must be the teacher's (passportId, else the caller). */
    private static Order ownOrder(BackendServer s, JsonObject b) {
        Order o = order(s, b);
        if (!str(s.who(b), "passportId").equals(o.teacherId)) {
            throw new Fail("订单已被其他老师接走");
        }
        return o;
    }

    /** The teacher's simulated order (orderId if given, else the newest). */
    private static Order trial(BackendServer s, JsonObject b) {
        String id = str(b, "orderId");
        Order t = id == null || id.isEmpty() ? trialOf(s, str(s.who(b), "passportId")) : s.orders.get(id);
        if (t == null || !t.simulated) {
            throw new Fail("试讲订单不存在");
        }
        return t;
    }

    private static void step(Order o, String from, String to) {
        if (!from.equals(o.status)) {
            throw new Fail("订单状态已变化（" + LABELS.get(o.status) + "）");
        }
        o.status = to;
    }

    /** The answer photos' URLs are stored; the order is then "answer uploaded". */
    private static JsonObject answer(Order o, JsonObject b) {
        List<String> urls = strs(b, "urls");
        if (urls.isEmpty()) {
            throw new Fail("请先上传解答过程");
        }
        if (!ACCEPTED.equals(o.status) && !ANSWERED.equals(o.status)) {
            throw new Fail("订单状态已变化（" + LABELS.get(o.status) + "）");
        }
        o.answerUrls = urls;
        o.status = ANSWERED;
        return ok(null, "解答已上传");
    }

    static JsonObject detail(BackendServer s, Order o) {
        JsonObject teacher = o.teacherId == null ? new JsonObject() : s.users.get(o.teacherId);
        JsonArray answers = new JsonArray();
        if (o.answerUrls != null) {
            answers.add(obj("info", o.answerUrls.size() == 1 ? o.answerUrls.get(0) : null, "infoList", o.answerUrls));
        }
        JsonObject misc = obj("askInfo", o.askInfo,
                "askInfoMisc", obj("askImgList", o.askImgList, "askVoice", o.askVoice, "askVoiceTimeSpan", o.askVoiceTimeSpan),
                "answerTimeList", answers,
                "currStudent", obj("name", o.studentName, "headImagePage", o.studentHeadImagePage,
                        "sexValue", o.studentSexValue, "gradeValue", o.gradeValue, "zhdId", o.studentZhdId,
                        "imAccount", o.studentImAccount),
                "currTeacher", obj("name", str(teacher, "name"), "headImagePage", str(teacher, "headImagePage"),
                        "sexValue", str(teacher, "sexValue"), "zhdId", str(teacher, "zhdId"),
                        "levelValue", str(teacher, "levelValue"), "subjectValue", str(teacher, "subjectValue")),
                "teacherAccount", obj("lectureSpanMinutes", String.valueOf(o.lectureMinutes),
                        "lectureSpanAmount", String.valueOf(o.lectureAmount)));
        return obj("orderId", o.orderId, "orderStatus", o.status, "orderStatusValue", LABELS.get(o.status),
                "orderTime", String.valueOf(o.orderTime), "gradeValue", o.gradeValue, "subjectValue", o.subjectValue,
                "buyerPassportId", o.buyerPassportId, "orderMisc", misc);
    }
}
