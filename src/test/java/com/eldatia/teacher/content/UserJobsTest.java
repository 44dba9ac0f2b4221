/*
 * Searches users and opens users' home pages against the test backend, reusing the row and text
 * helpers of ShortVideoJobsTest. Each test seeds users, feeds, likes and follows first, then signs
 * in and walks the screens, polling with await wherever the app loads asynchronously. Feeds and
 * follows are read and changed only inside synchronized (backend), both while seeding and while
 * polling for a like.
 */
package com.eldatia.teacher.content;

import static com.eldatia.teacher.content.ShortVideoJobsTest.row;
import static com.eldatia.teacher.content.ShortVideoJobsTest.text;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.eldatia.teacher.JobTest;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.ui.activity.PersonalHomePageActivity;
import com.eldatia.teacher.mvp.ui.activity.ShortVideoActivity;
import com.eldatia.teacher.mvp.ui.activity.ShortVideoSearchActivity;
import com.eldatia.teacher.mvp.ui.activity.ShortVideoSearchFinishActivity;
import com.eldatia.teacher.mvp.ui.fragment.PersonalHomeDynamicallyFragment;
import com.eldatia.teacher.mvp.ui.fragment.PersonalHomeLikeFragment;
import com.eldatia.teacher.widget.videoplayer.player.IjkVideoView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Searching users and a user's home page with its posts and liked videos.
 */
public class UserJobsTest extends JobTest {

    /**
     * An empty keyword is refused; results page by cursor, a new search starts from the first
     * page, and a result opens the user's home page.
     */
    @Test
    public void searchUsers() {
        // Ids are kept in creation order, so ids.get(0) belongs to 搜索老师1.
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= 22; i++) {
            ids.add(backend.addUser("搜索老师" + i, null));
        }
        signIn(true, true);
        ShortVideoSearchActivity search = launch(ShortVideoSearchActivity.class);
        // Searching with an empty input is refused with a toast and starts nothing.
        tap(search, R.id.tv_search);
        assertEquals("请到输入用户名", toast());
        ((EditText) search.findViewById(R.id.et_input)).setText(" 搜索老师 ");
        // The keyword handed on is trimmed: " 搜索老师 " becomes 搜索老师, and the search screen finishes
        // once it has started the results screen.
        tap(search, R.id.tv_search);
        Intent intent = started(search);
        assertEquals("搜索老师", intent.getStringExtra("keyword"));
        assertTrue(search.isFinishing());

        ShortVideoSearchFinishActivity results = launch(ShortVideoSearchFinishActivity.class, intent);
        RecyclerView list = results.findViewById(R.id.rv_search_finish_user);
        await(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("搜索老师1", text(row(list, 0), R.id.tv_name));

        ((EditText) results.findViewById(R.id.et_input)).setText("搜索老师1");
        // A new search starts over from its first page: 搜索老师1 is followed by 搜索老师10 in the
        // results.
        tap(results, R.id.tv_search);
        await(() -> results.findViewById(R.id.load_page_view).getVisibility() == View.GONE);
        assertEquals("搜索老师1", text(row(list, 0), R.id.tv_name));
        assertEquals("搜索老师10", text(row(list, 1), R.id.tv_name));
        // Scrolling to position 10 makes the list ask for the next page; the count reaching 12
        // shows it arrived.
        list.scrollToPosition(10);
        await(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        // The footer's change is animated: the end view shows once that is over.
        await(() -> {
            // Each poll advances the main looper's clock by 100 ms so the footer animation can
            // finish.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return row(list, 11).findViewById(R.id.load_more_load_end_view).getVisibility() == View.VISIBLE;
        });

        // Scrolls back so row 0 is bound before it is clicked.
        list.scrollToPosition(0);
        row(list, 0).performClick();
        Intent home = started(results);
        assertEquals(PersonalHomePageActivity.class.getName(), home.getComponent().getClassName());
        // The home page gets the passport id of the clicked user, here 搜索老师1.
        assertEquals(ids.get(0), home.getStringExtra("passportId"));

        ((EditText) results.findViewById(R.id.et_input)).setText("没有这个人");
        // A keyword with no match shows the no-data page instead of rows.
        tap(results, R.id.tv_search);
        await(() -> results.findViewById(R.id.ll_load_no_data).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", text(results.findViewById(R.id.rv_search_finish_user).getRootView(), R.id.tv_no_data));
    }

    /**
     * A user's home page shows the counts, the user's posts (liked from there) and liked videos,
     * which open in the video screen; a user with neither sees both pages' messages.
     */
    @Test
    public void homePage() {
        // The owner has two posts and the other user one; each likes one of the other's, and the
        // two follow each other, which puts 1 in each of the counts asserted below.
        String owner = backend.addUser("主页老师", null);
        String other = backend.addUser("被赞老师", null);
        long now = System.currentTimeMillis();
        String post = backend.addFeed(owner, "主页视频1", now);
        // One millisecond older, so 主页视频2 is listed after 主页视频1.
        backend.addFeed(owner, "主页视频2", now - 1);
        String liked = backend.addFeed(other, "被赞的视频", now);
        synchronized (backend) {
            backend.feeds.get(liked).praisers.add(owner);
            backend.feeds.get(post).praisers.add(other);
            backend.follows.computeIfAbsent(other, k -> new HashSet<>()).add(owner);
            backend.follows.computeIfAbsent(owner, k -> new HashSet<>()).add(other);
        }
        // The signed-in user is a third user, distinct from owner and other.
        String me = signIn(true, true).getPassportId();
        PersonalHomePageActivity home = launch(PersonalHomePageActivity.class, homeOf(owner));
        View page = home.getWindow().getDecorView();
        await(() -> "主页老师".equals(text(page, R.id.tv_name)));
        assertEquals("智点ID：" + backend.users.get(owner).get("zhdId").getAsString(), text(page, R.id.tv_id));
        assertEquals("1", text(page, R.id.tv_follow_count));
        assertEquals("1", text(page, R.id.tv_like_count));
        assertEquals("1", text(page, R.id.tv_fans_count));

        RecyclerView posts = tab(home, PersonalHomeDynamicallyFragment.class).findViewById(R.id.rv_dynamically);
        assertEquals("主页视频1", text(row(posts, 0), R.id.tv_content));
        posts.scrollToPosition(1);
        assertEquals("主页视频2", text(row(posts, 1), R.id.tv_content));
        posts.scrollToPosition(0);
        // The like comes from the signed-in user: its arrival in the backend's praisers is polled,
        // after which the post's count goes from 1 to 2.
        row(posts, 0).findViewById(R.id.like_button).performClick();
        await(() -> {
            synchronized (backend) {
                return backend.feeds.get(post).praisers.contains(me);
            }
        });
        assertEquals("2", text(row(posts, 0), R.id.tv_like_count));

        // A liked video opens the video screen with the home owner's passport id, not the video
        // author's.
        RecyclerView likes = tab(home, PersonalHomeLikeFragment.class).findViewById(R.id.rv_like);
        row(likes, 0).performClick();
        Intent intent = started(home);
        assertEquals(owner, intent.getStringExtra("passportId"));
        ShortVideoActivity video = launch(ShortVideoActivity.class, intent);
        // Waits until the first row's player reports STATE_PLAYING before reading its texts.
        await(() -> {
            View first = ((RecyclerView) video.findViewById(R.id.rv_short_video)).getChildAt(0);
            return first != null && ((IjkVideoView) first.findViewById(R.id.video_view)).getCurrentPlayState() == IjkVideoView.STATE_PLAYING;
        });
        View first = ((RecyclerView) video.findViewById(R.id.rv_short_video)).getChildAt(0);
        // The row shows the video's author, prefixed with @.
        assertEquals("@被赞老师", text(first, R.id.tv_name));
        assertEquals("被赞的视频", text(first, R.id.tv_content));

        // A user with no posts and no likes shows each tab's own no-data message.
        PersonalHomePageActivity empty = launch(PersonalHomePageActivity.class, homeOf(backend.addUser("新老师", null)));
        View emptyPosts = tab(empty, PersonalHomeDynamicallyFragment.class);
        View emptyLikes = tab(empty, PersonalHomeLikeFragment.class);
        await(() -> "该用户没有发布过动态".equals(text(emptyPosts, R.id.tv_no_data))
                && "该用户没有点赞过视频".equals(text(emptyLikes, R.id.tv_no_data)));

        // The video screen needs a user.
        ShortVideoActivity none = launch(ShortVideoActivity.class);
        assertTrue(ShadowToast.showedToast("暂无视频"));
        assertTrue(none.isFinishing());
    }

    private static Intent homeOf(String passportId) {
        return new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class).putExtra("passportId", passportId);
    }

    /** The view of the home page's tab of that class. */
    private static View tab(PersonalHomePageActivity home, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of that class; fails when the manager holds none.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
