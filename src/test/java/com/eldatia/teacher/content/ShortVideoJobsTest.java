/*
 * Exercises the recommended-video tab against the backend fake: a @Before step resets the feed to
 * twelve videos by one author and signs a teacher in, then each test opens tab 2, waits in playing
 * for the first video to run, and drives likes, comments, sharing or following from that page.
 * Each test checks both the views and the backend records. Reads and clears of backend collections
 * are made under a lock on backend. Taps are synthesized as MotionEvents at the view's center and
 * timed against the main looper's clock.
 */
package com.eldatia.teacher.content;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldatia.teacher.JobTest;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.activity.MainTabActivity;
import com.eldatia.teacher.mvp.ui.activity.PersonalHomePageActivity;
import com.eldatia.teacher.mvp.ui.fragment.CommentBottomSheetDialogFragment;
import com.eldatia.teacher.widget.videoplayer.player.IjkVideoView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.BackendServer;

/**
 * Tab 2: the recommended videos (SuggestedVideoFragment inside ShortVideoFragment), playing and
 * paging, likes, comments, sharing and following the author.
 */
public class ShortVideoJobsTest extends JobTest {
    /**
     * author is the video owner's passportId; me is the signed-in teacher's, and comments()
     * reassigns it after signing in again.
     */
    private String author;
    private String me;

    /** Only twelve videos, of one teacher, on the server, and a signed-in teacher. */
    @Before
    public void videos() {
        synchronized (backend) {
            // Clearing here drops feeds left by other tests, so feedOf and the counts see only
            // these twelve.
            backend.feeds.clear();
        }
        author = backend.addUser("视频老师", null);
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 12; i++) {
            // Times now-1 down to now-12 make 第1个视频 the newest and 第12个视频 the oldest.
            backend.addFeed(author, "第" + i + "个视频", now - i);
        }
        me = signIn(true, true).getPassportId();
    }

    @Test
    public void emptyFeedShowsNoVideo() {
        synchronized (backend) {
            backend.feeds.clear();
        }
        videoTab();
        // The feed is cleared again before the tab opens, so the first load finds nothing and
        // shows the no-video toast.
        await(() -> "暂无视频".equals(toast()));
    }

    /**
     * Tab 2 loads once, the first time it is shown; the first video plays, a tap pauses it,
     * leaving the tab pauses it too, and the feed pages on by cursor.
     */
    @Test
    public void feedLoadsOncePlaysAndPages() {
        MainTabActivity host = launch(MainTabActivity.class);
        ViewPager tabs = host.findViewById(R.id.vp_main);
        Fragment tab = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(2);
        idle();
        // Before tab 2 is shown its child fragment manager holds nothing, so the feed is not
        // loaded ahead of time.
        assertTrue(tab.getChildFragmentManager().getFragments().isEmpty());

        tabs.setCurrentItem(2);
        View page = playing(host);
        assertEquals("@视频老师", text(page, R.id.tv_name));
        assertEquals("第1个视频", text(page, R.id.tv_content));
        assertEquals("0", text(page, R.id.tv_like_count));
        assertEquals("0", text(page, R.id.tv_comment_count));
        IjkVideoView video = page.findViewById(R.id.video_view);
        assertEquals(View.GONE, page.findViewById(R.id.iv_cover).getVisibility());

        long t = SystemClock.uptimeMillis();
        touch(page, t, t, MotionEvent.ACTION_DOWN);
        touch(page, t, t + 50, MotionEvent.ACTION_UP);
        // Down and up 50 ms apart, then 400 ms of looper time so the single tap can resolve; it
        // pauses the video and shows the play icon.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(IjkVideoView.STATE_PAUSED, video.getCurrentPlayState());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_play).getVisibility());
        page.findViewById(R.id.iv_play).performClick();
        assertEquals(IjkVideoView.STATE_PLAYING, video.getCurrentPlayState());

        tabs.setCurrentItem(1);
        // Leaving the tab pauses the video and coming back resumes it, with no new child fragments
        // added.
        assertEquals(IjkVideoView.STATE_PAUSED, video.getCurrentPlayState());
        tabs.setCurrentItem(2);
        assertEquals(IjkVideoView.STATE_PLAYING, video.getCurrentPlayState());
        assertEquals(2, tab.getChildFragmentManager().getFragments().size());
        RecyclerView feed = host.findViewById(R.id.rv_suggested_video);
        assertEquals(11, feed.getAdapter().getItemCount());

        feed.scrollToPosition(10);
        // Scrolling to position 10 pages on by cursor, adding two items.
        await(() -> feed.getAdapter().getItemCount() == 13);
        feed.scrollToPosition(12);
        idle();
        // A scroll to the last item loads nothing more, so the count stays at 13.
        assertEquals(13, feed.getAdapter().getItemCount());
    }

    /** The like button and a double tap like the video; the server's count follows. */
    @Test
    public void likeAndUnlike() {
        View page = playing(videoTab());
        View like = page.findViewById(R.id.like_button);
        like.performClick();
        // Each click toggles the like, and the server's likers for the newest video follow: 1,
        // then 0.
        await(() -> praises(1) == 1);
        assertEquals("1", text(page, R.id.tv_like_count));
        like.performClick();
        await(() -> praises(1) == 0);
        assertEquals("0", text(page, R.id.tv_like_count));

        long t = SystemClock.uptimeMillis();
        touch(page, t, t, MotionEvent.ACTION_DOWN);
        touch(page, t, t + 50, MotionEvent.ACTION_UP);
        // A second tap 150 ms after the first makes a double tap, which likes the video again (0
        // to 1).
        touch(page, t + 150, t + 150, MotionEvent.ACTION_DOWN);
        touch(page, t + 150, t + 200, MotionEvent.ACTION_UP);
        await(() -> praises(1) == 1);
        assertEquals("1", text(page, R.id.tv_like_count));
    }

    /**
     * The comment sheet lists a video's comments; a new comment, a reply, a reply to a reply,
     * expanding replies and liking a comment all reach the server.
     */
    @Test
    public void comments() {
        String feedsId = feedOf(1).feedsId;
        // Another teacher posts one comment on the newest video and three replies to it through
        // the API before the viewer signs in.
        String other = signIn(true, false).getPassportId();
        String commentId = post("feeds/action/words_fire", body("mediumId", feedsId, "text", "第一条评论"))
                .getAsJsonObject("data").getAsJsonObject("actionText").get("actionId").getAsString();
        for (int i = 1; i <= 3; i++) {
            post("interact/word_reply/fire", body("mediumId", commentId, "toPassportId", other, "text", "回复" + i));
        }
        me = signIn(true, true).getPassportId();
        MainTabActivity host = videoTab();
        View page = playing(host);
        assertEquals("1", text(page, R.id.tv_comment_count));
        page.findViewById(R.id.iv_comment).performClick();
        idle();
        // The comment sheet is a fragment of the activity, not of the tab.
        View sheet = host.getSupportFragmentManager().findFragmentByTag("").getView();
        RecyclerView list = sheet.findViewById(R.id.rv_comment);
        View row = row(list, 0);
        assertEquals("1条评论", text(sheet, R.id.tv_comment_total));
        assertEquals("第一条评论", text(row, R.id.tv_comment_content));
        assertEquals("展开1条回复", text(row, R.id.tv_comment_reply_more));

        RecyclerView replies = row.findViewById(R.id.rv_comment_reply);
        row.findViewById(R.id.ll_comment_reply_more).performClick();
        // Expanding fetches the replies, so the nested list ends up with all three.
        await(() -> replies.getAdapter().getItemCount() == 3);

        View like = row.findViewById(R.id.like_button_comment);
        like.performClick();
        // Each click toggles me in the comment's likers on the server.
        await(() -> wordPraised(commentId, me));
        like.performClick();
        await(() -> !wordPraised(commentId, me));

        sheet.findViewById(R.id.ll_comment_input).performClick();
        // Empty text only shows a toast and leaves the input dialog open; the next send posts a
        // new comment, which comes first in the list.
        send(host, "", "评论内容不能为空");
        send(host, "新的评论", null);
        await(() -> "2条评论".equals(text(sheet, R.id.tv_comment_total)));
        assertEquals("新的评论", text(row(list, 0), R.id.tv_comment_content));
        assertEquals("2", text(page, R.id.tv_comment_count));
        assertEquals(2, feedOf(1).words.size());

        // The reply targets the new comment, which the backend keeps second among the video's
        // words.
        row(list, 0).findViewById(R.id.rl_detaile).performClick();
        send(host, "", "回复内容不能为空");
        send(host, "回复新评论", null);
        await(() -> feedOf(1).words.get(1).replies.size() == 1);

        list.scrollToPosition(1);
        // Tapping the first reply under the original comment replies to that reply, bringing its
        // replies to four.
        row(row(list, 1).findViewById(R.id.rv_comment_reply), 0).performClick();
        send(host, "回复一条回复", null);
        await(() -> backend.words.get(commentId).replies.size() == 4);

        // A feed that comes without its counts: its first comment counts as 1.
        Feeds bare = new Gson().fromJson(post("feeds/list/suggested", body("cursor", -1))
                .getAsJsonArray("data").get(1), Feeds.class);
        bare.setFeedsNum(null);
        Bundle args = new Bundle();
        args.putSerializable("feeds", bare);
        CommentBottomSheetDialogFragment bareSheet = new CommentBottomSheetDialogFragment();
        bareSheet.setArguments(args);
        bareSheet.show(host.getSupportFragmentManager(), "bare");
        idle();
        bareSheet.getView().findViewById(R.id.ll_comment_input).performClick();
        send(host, "沙发", null);
        await(() -> "1条评论".equals(text(bareSheet.getView(), R.id.tv_comment_total)));
    }

    /**
     * Sharing counts on the server; following the author hides the button, and unfollowing on
     * the author's home page shows it again.
     */
    @Test
    public void shareAndFollow() {
        MainTabActivity host = videoTab();
        View page = playing(host);
        page.findViewById(R.id.iv_share).performClick();
        idle();
        // The video page is a child of the tab, so its dialog is too.
        tab(host).getChildFragmentManager().findFragmentByTag("ShareBottomDialog").getView().findViewById(R.id.rl_wechat).performClick();
        // The share shows 1 on the page, shows a toast, and sets shareNum to 1 on the server.
        await(() -> "1".equals(text(page, R.id.tv_share_count)));
        assertEquals("分享成功", toast());
        assertEquals(1, feedOf(1).shareNum);

        View follow = page.findViewById(R.id.bpb_follow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        // The button goes 300 ms after the answer.
        await(() -> {
            // Each poll moves the looper on 100 ms, so the delayed hide gets to run.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return follow.getVisibility() == View.GONE;
        });
        assertTrue(following());

        page.findViewById(R.id.ll_user).performClick();
        Intent intent = started(host);
        assertEquals(author, intent.getStringExtra("passportId"));
        View home = launch(PersonalHomePageActivity.class, intent).getWindow().getDecorView();
        // The author's home page counts the new follower before it is unfollowed.
        await(() -> "1".equals(text(home, R.id.tv_fans_count)));
        ViewGroup unfollow = home.findViewById(R.id.bpb_follow);
        assertEquals("已关注", ((TextView) unfollow.getChildAt(0)).getText().toString());
        unfollow.performClick();
        await(() -> "0".equals(text(home, R.id.tv_fans_count)));
        assertFalse(following());
        assertEquals("关注", ((TextView) unfollow.getChildAt(0)).getText().toString());
        // Unfollowing on the home page also brings the button back on the video page.
        assertEquals(View.VISIBLE, follow.getVisibility());
    }

    /** The main tabs, showing tab 2 as a swipe or a tap on its title does. */
    private MainTabActivity videoTab() {
        MainTabActivity main = launch(MainTabActivity.class);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(2);
        return main;
    }

    private static Fragment tab(MainTabActivity main) {
        // Relies on getItem(2) handing back the tab fragment the pager holds, whose child fragment
        // manager owns the share dialog.
        return ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter()).getItem(2);
    }

    /** Types into the comment input dialog and sends; an empty text leaves it open with a message. */
    private static void send(MainTabActivity host, String text, String message) {
        // Idling first lets the input dialog attach before it is looked up by tag; idling after
        // lets the send's work run.
        idle();
        View input = host.getSupportFragmentManager().findFragmentByTag("InputBottomDialog").getView();
        ((TextView) input.findViewById(R.id.et_comment_input)).setText(text);
        input.findViewById(R.id.btn_comment_send).performClick();
        if (message != null) {
            assertEquals(message, toast());
        }
        idle();
    }

    /** The list's row at that position, once it is laid out. */
    static View row(RecyclerView list, int position) {
        // Waits until the row has a view holder, since it is created only after layout.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean wordPraised(String actionId, String who) {
        synchronized (backend) {
            return backend.words.get(actionId).praisers.contains(who);
        }
    }

    private static Map<String, Object> body(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // Pairs each key with the value after it; an odd count such as three leaves kv[3] out of
        // range and throws.
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Waits until the first video plays and returns its page. */
    static View playing(Activity host) {
        // The feed is looked up again on every poll because it may not exist yet when waiting
        // starts.
        await(() -> {
            RecyclerView feed = host.findViewById(R.id.rv_suggested_video);
            View page = feed == null ? null : feed.getChildAt(0);
            return page != null && ((IjkVideoView) page.findViewById(R.id.video_view)).getCurrentPlayState() == IjkVideoView.STATE_PLAYING;
        });
        return ((RecyclerView) host.findViewById(R.id.rv_suggested_video)).getChildAt(0);
    }

    /** Likes of the n-th newest video on the server. */
    private static int praises(int n) {
        synchronized (backend) {
            return feedOf(n).praisers.size();
        }
    }

    /** The n-th newest video on the server. */
    private static BackendServer.Feed feedOf(int n) {
        synchronized (backend) {
            for (BackendServer.Feed f : backend.feeds.values()) {
                // Videos are found by their content text, so n is the position counted from the
                // newest.
                if (f.content.equals("第" + n + "个视频")) {
                    return f;
                }
            }
        }
        // Reached when no video carries that text, as after the feed has been cleared.
        throw new AssertionError();
    }

    private boolean following() {
        synchronized (backend) {
            return backend.follows.get(me).contains(author);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void touch(View view, long down, long time, int action) {
        // The event lands at the view's center with no meta keys held.
        MotionEvent event = MotionEvent.obtain(down, time, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled after dispatch, so it must not be kept.
        event.recycle();
    }
}
