// Stands in for the app's backend, which can't be had here: short videos (feeds), likes, shares,
// follows, user search, home pages, comments and replies. Written for this project from how the
// app calls them.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static standin.BackendServer.*;

final class FeedRoutes {

    static void register(BackendServer s) {
        s.route("feeds/list/suggested", b -> {
            List<String> types = strs(b, "feedsTypeList");
            List<Feed> l = new ArrayList<>();
            for (Feed f : newestFirst(s.feeds.values(), f -> f.createTime)) {
                if (types.isEmpty() || types.contains("999") || types.contains(String.valueOf(f.feedsType))) {
                    l.add(f);
                }
            }
            return page(l, b, f -> feed(s, f));
        });
        s.route("feeds/home/feeds_news_list", b -> {
            String author = need(b, "authorId");
            List<Feed> l = new ArrayList<>();
            for (Feed f : newestFirst(s.feeds.values(), f -> f.createTime)) {
                if (author.equals(f.authorId)) {
                    l.add(f);
                }
            }
            return page(l, b, f -> feed(s, f));
        });
        s.route("feeds/home/feeds_praise_list", b -> {
            String author = need(b, "authorId");
            List<Feed> l = new ArrayList<>();
            for (Feed f : newestFirst(s.feeds.values(), f -> f.createTime)) {
                if (f.praisers.contains(author)) {
                    l.add(f);
                }
            }
            return page(l, b, f -> feed(s, f));
        });
        s.route("feeds/home/feeds_page", b -> {
            String author = need(b, "authorId");
            if (!s.users.containsKey(author)) {
                throw new Fail("用户不存在");
            }
            long fans = 0, praised = 0;
            for (Set<String> followed : s.follows.values()) {
                fans += followed.contains(author) ? 1 : 0;
            }
            for (Feed f : s.feeds.values()) {
                praised += author.equals(f.authorId) ? f.praisers.size() : 0;
            }
            return ok(obj("fansNum", fans, "feedPariseNum", praised, "followerNum", followed(s, author).size(),
                    "currFollowStatus", followStatus(s, author), "passportInfo", s.passport(author)));
        });
        s.route("feeds/action/praise_fire", b -> mark(feedByIndex(s, b).praisers, s, true));
        s.route("feeds/action/praise_cancel", b -> mark(feedByIndex(s, b).praisers, s, false));
        s.route("feeds/action/collect_fire", b -> mark(feedByIndex(s, b).collectors, s, true));
        s.route("feeds/action/collect_cancel", b -> mark(feedByIndex(s, b).collectors, s, false));
        s.route("feeds/action/share_fire", b -> {
            feed(s, need(b, "mediumId")).shareNum++;
            return ok(null);
        });
        s.route("interact/action/follow_fire", b -> {
            String who = need(b, "mediumId");
            if (!s.users.containsKey(who) || who.equals(str(s.me(), "passportId"))) {
                throw new Fail("无法关注该用户");
            }
            return mark(followed(s, str(s.me(), "passportId")), who, true);
        });
        s.route("interact/action/follow_cancel", b ->
                mark(followed(s, str(s.me(), "passportId")), need(b, "mediumId"), false));
        s.route("interact/query/passport_list", b -> {
            String key = need(b, "searchKey").trim();
            List<String> l = new ArrayList<>();
            for (JsonObject u : s.users.values()) {
                if (str(u, "name") != null && str(u, "name").contains(key)) {
                    l.add(str(u, "passportId"));
                }
            }
            return page(l, b, id -> obj("currFollowStatus", followStatus(s, id), "followPassport", s.passport(id)));
        });

        s.route("interact/query/list_feeds_words", b -> {
            List<Word> l = new ArrayList<>(feed(s, need(b, "mediumId")).words);
            Collections.reverse(l);
            return page(l, b, w -> action(s, w));
        });
        s.route("feeds/action/words_fire", b ->
                ok(action(s, comment(s, feed(s, need(b, "mediumId")), str(s.me(), "passportId"), text(b)))));
        s.route("interact/word_reply/fire", b -> ok(action(s, reply(s, word(s, b), str(s.me(), "passportId"),
                str(b, "toPassportId"), text(b), 41))));
        s.route("interact/word_reply/reply_fire", b -> ok(action(s, reply(s, word(s, b), str(s.me(), "passportId"),
                str(b, "toPassportId"), text(b), 42))));
        // Replies after the one whose id is the cursor, oldest first.
        s.route("interact/word_reply/list", b -> {
            long after = lng(b, "cursor", -1);
            JsonArray a = new JsonArray();
            long next = 0;
            for (Word r : word(s, b).replies) {
                if (r.id > after) {
                    if (a.size() == PAGE) {
                        next = after;
                        break;
                    }
                    a.add(action(s, r));
                    after = r.id;
                }
            }
            JsonObject res = ok(a);
            res.addProperty("cursor", next);
            return res;
        });
        s.route("interact/action/word_praise_fire", b -> mark(word(s, b).praisers, s, true));
        s.route("interact/action/word_praise_cancel", b -> mark(word(s, b).praisers, s, false));
    }

    static Word comment(BackendServer s, Feed f, String fromId, String text) {
        Word w = word(s, f.feedsId, fromId, null, text, 40);
        f.words.add(w);
        return w;
    }

    static Word reply(BackendServer s, Word comment, String fromId, String toId, String text, int type) {
        Word w = word(s, comment.actionId, fromId, toId, text, type);
        comment.replies.add(w);
        return w;
    }

    private static Word word(BackendServer s, String mediumId, String fromId, String toId, String text, int type) {
        Word w = new Word();
        w.id = s.words.size() + 1;
        w.actionId = "A" + s.nextId();
        w.mediumId = mediumId;
        w.fromId = fromId;
        w.toId = toId;
        w.text = text;
        w.actionType = type;
        w.createTime = System.currentTimeMillis();
        s.words.put(w.actionId, w);
        return w;
    }

    private static String text(JsonObject b) {
        String t = str(b, "text");
        if (t == null || t.trim().isEmpty()) {
            throw new Fail("内容不能为空");
        }
        return t;
    }

    private static Word word(BackendServer s, JsonObject b) {
        Word w = s.words.get(need(b, "mediumId"));
        if (w == null) {
            throw new Fail("评论不存在");
        }
        return w;
    }

    private static Feed feed(BackendServer s, String feedsId) {
        Feed f = s.feeds.get(feedsId);
        if (f == null) {
            throw new Fail("视频不存在");
        }
        return f;
    }

    private static Feed feedByIndex(BackendServer s, JsonObject b) {
        String index = need(b, "indexId");
        for (Feed f : s.feeds.values()) {
            if (index.equals(f.indexId)) {
                return f;
            }
        }
        throw new Fail("视频不存在");
    }

    /** Adds (or removes) the caller to a set of likers or collectors. */
    private static JsonObject mark(Set<String> set, BackendServer s, boolean on) {
        return mark(set, str(s.me(), "passportId"), on);
    }

    private static JsonObject mark(Set<String> set, String id, boolean on) {
        if (on) {
            set.add(id);
        } else {
            set.remove(id);
        }
        return ok(null);
    }

    private static Set<String> followed(BackendServer s, String passportId) {
        return s.follows.computeIfAbsent(passportId, k -> new LinkedHashSet<>());
    }

    /** 1 when the caller follows the user, else 0. */
    private static int followStatus(BackendServer s, String passportId) {
        return s.caller != null && followed(s, s.caller).contains(passportId) ? 1 : 0;
    }

    private static int curr(BackendServer s, Set<String> set) {
        return s.caller != null && set.contains(s.caller) ? 1 : 0;
    }

    static JsonObject feed(BackendServer s, Feed f) {
        return obj("feedsDetail", obj("feedsId", f.feedsId, "id", f.feedsId, "authorId", f.authorId, "content", f.content,
                        "showUrl", f.showUrl, "coverUrl", f.coverUrl, "createTime", f.createTime,
                        "feedsType", String.valueOf(f.feedsType), "auditStatus", str(s.users.get(f.authorId), "auditStatus"),
                        "feedsMisc", obj("width", f.width, "height", f.height, "secondLength", f.secondLength)),
                "feedsShow", obj("indexId", f.indexId, "feedsId", f.feedsId, "authorId", f.authorId,
                        "feedsType", f.feedsType, "createTime", String.valueOf(f.createTime)),
                "feedsNum", obj("feedsId", f.feedsId, "pariseNum", f.praisers.size(), "pariseNumCurr", curr(s, f.praisers),
                        "collectNum", f.collectors.size(), "collectNumCurr", curr(s, f.collectors),
                        "wordsNum", f.words.size(), "shareNum", f.shareNum, "createTime", f.createTime),
                "passport", s.passport(f.authorId),
                "currFollowStatus", followStatus(s, f.authorId));
    }

    static JsonObject action(BackendServer s, Word w) {
        JsonArray within = new JsonArray();
        for (Word r : w.replies.subList(0, Math.min(2, w.replies.size()))) {
            within.add(action(s, r));
        }
        return obj("actionText", obj("actionId", w.actionId, "id", w.id, "actionType", w.actionType, "text", w.text,
                        "createTime", w.createTime, "fromPassportId", w.fromId, "toPassportId", w.toId, "mediumId", w.mediumId),
                "actionNum", obj("id", w.id, "mediumId", w.actionId, "pariseNum", w.praisers.size(),
                        "pariseNumCurr", curr(s, w.praisers), "wordsReplyNum", w.replies.size()),
                "fromPassportInfo", s.passport(w.fromId),
                "toPassportInfo", w.toId == null ? null : s.passport(w.toId),
                "wordsReplyWithin", w.actionType == 40 ? within : null);
    }
}
