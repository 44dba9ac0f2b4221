package com.eldatia.teacher.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldatia.teacher.JobTest;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.ui.activity.AnswerDetailActivity;
import com.eldatia.teacher.mvp.ui.activity.AnswerListActivity;
import com.eldatia.teacher.mvp.ui.activity.MainTabActivity;
import com.jess.arms.integration.AppManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

/**
 * The answer library: the top answers on tab 1, an answer's pages and their downloads, search with
 * filters and paging.
 */
public class AnswerJobsTest extends JobTest {

    /** Tab 1's wheel shows the top answers; one opens its pages, an unknown one a message. */
    @Test
    public void topAnswerOpensItsPages() {
        String name = "2016年杭州市中考数学试卷";
        // Two page addresses give the 1/2 and 2/2 counters below.
        int id = backend.addAnswer(name, "9", "2", "2016", "1", "", "", "", "http://127.0.0.1:1/p1.jpg", "http://127.0.0.1:1/p2.jpg");
        // A large view count puts this answer at row 0 of the top answers.
        backend.answers.get(id - 1).views = 1000000;
        signIn(true, true);
        MainTabActivity host = launch(MainTabActivity.class);
        ViewGroup rows = (ViewGroup) ((ViewGroup) host.findViewById(R.id.wv_new)).getChildAt(0);
        // The wheel fills only after the server answers.
        await(() -> rows.getChildCount() > 0);
        assertEquals(name, ((TextView) rows.getChildAt(0)).getText().toString());

        rows.getChildAt(0).performClick();
        Intent intent = started(host);
        assertEquals(AnswerDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the test opens the detail screen from
        // it.
        AnswerDetailActivity detail = launch(AnswerDetailActivity.class, intent);
        TextView page = detail.findViewById(R.id.tv_page_num);
        await(() -> page.getVisibility() == View.VISIBLE);
        assertEquals(name, ((TextView) detail.findViewById(R.id.tv_header_title)).getText().toString());
        assertEquals("1/2", page.getText().toString());
        ((ViewPager) detail.findViewById(R.id.vp_photo_album)).setCurrentItem(1);
        assertEquals("2/2", page.getText().toString());

        // An answer the server does not have: the network message, no pages.
        launch(AnswerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnswerDetailActivity.class)
                .putExtra("from", "answer").putExtra("file_id", 99999));
        // The server's failure for an unknown id shows as the general network message.
        await(() -> "网络异常，请稍后重试".equals(toast()));
    }

    /**
     * A filter from a drop-down or the city picker asks the server again; the list pages on by
     * cursor until the end, a filter that matches nothing shows the no-data page, and an answer
     * opens its pages.
     */
    @Test
    public void filterPagesByCursor() {
        int first = 0;
        for (int i = 1; i <= 12; i++) {
            // The first three are from Beijing's Dongcheng district.
            String[] place = i <= 3 ? new String[]{"110000", "110100", "110101"} : new String[]{"", "", ""};
            int id = backend.addAnswer("2017年期末试卷" + i, "8", "5", "2017", "3", place[0], place[1], place[2], "http://127.0.0.1:1/x.jpg");
            // The list shows answers in the order they were added, so row 0 carries this first id.
            first = first == 0 ? id : first;
        }
        AnswerListActivity screen = launch(AnswerListActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_answer);
        View loadPage = screen.findViewById(R.id.load_page_view);
        // Waits out the unfiltered first load so the counts below come from the filtered requests.
        await(() -> loadPage.getVisibility() == View.GONE);

        pickFilter(screen, R.id.ll_year, "2017");
        assertEquals("2017", ((TextView) screen.findViewById(R.id.tv_year)).getText().toString());
        // Twelve answers make two pages: 10 rows plus the loading footer give 11 items, then 12
        // rows once the footer is gone.
        await(() -> list.getAdapter().getItemCount() == 11 && loadPage.getVisibility() == View.GONE);
        // The footer asks for the next page; the last one ends paging and the footer goes.
        list.scrollToPosition(10);
        // Position 10 is the footer; bringing it into view asks for the next page.
        await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("2017年期末试卷12", text(list, 11));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(first, started(screen).getIntExtra("file_id", 0));

        // The city picker opens on its first entries: Beijing, Dongcheng.
        tap(screen, R.id.ll_city);
        // The picker's confirm button is found by its text.
        withText(screen.findViewById(android.R.id.content), "确定").performClick();
        assertEquals("北京市-北京市-东城区", ((TextView) screen.findViewById(R.id.tv_city)).getText().toString());
        // Three Dongcheng answers fit one page, so no footer is added: 3 items.
        await(() -> list.getAdapter().getItemCount() == 3 && loadPage.getVisibility() == View.GONE);
        assertEquals("2017年期末试卷3", text(list, 2));

        pickFilter(screen, R.id.ll_examType, "中考");
        // With year and city still set, this exam type matches none of the twelve; the load page
        // stays visible around the no-data view.
        await(() -> screen.findViewById(R.id.ll_load_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, loadPage.getVisibility());
    }

    /**
     * An answer opened from the list: its page's bar rises with the picture's download and goes when
     * the picture is in.
     */
    @Test
    public void pageShowsItsDownload() throws IOException {
        String page = noise("answers/2018-1.png");
        backend.addAnswer("2018年期中试卷", "8", "2", "2018", "3", "", "", "", page);
        // The download reports from its own thread, and some reports may already run while the
        // screen opens; this listener, added before the app's, reads the bar as the report before
        // left it.
        List<Integer> shown = new ArrayList<>();
        ProgressManager.getInstance().addResponseListener(page, new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                shown.add(((ProgressBar) AppManager.getAppManager().getCurrentActivity().findViewById(R.id.pb_image)).getProgress());
            }

            @Override
            public void onError(long id, Exception e) {
            }
        });
        AnswerListActivity screen = launch(AnswerListActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_answer);
        await(() -> screen.findViewById(R.id.load_page_view).getVisibility() == View.GONE);
        pickFilter(screen, R.id.ll_year, "2018");
        await(() -> list.getAdapter().getItemCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AnswerDetailActivity detail = launch(AnswerDetailActivity.class, started(screen));
        // The bar's view exists only once the page is laid out, and it goes when the picture is
        // in.
        await(() -> detail.findViewById(R.id.pb_image) != null && detail.findViewById(R.id.pb_image).getVisibility() == View.GONE);
        // A report strictly between 0 and 100 shows the bar moved during the download; the message
        // lists every value read.
        assertTrue(shown.toString(), shown.stream().anyMatch(p -> p > 0 && p < 100));
        assertEquals(100, ((ProgressBar) detail.findViewById(R.id.pb_image)).getProgress());
        assertNotNull(((ImageView) detail.findViewById(R.id.pv_album)).getDrawable());
    }

    /** Puts a PNG of noise (too big for one read) in the object store as an upload would; its address. */
    private static String noise(String path) throws IOException {
        BufferedImage picture = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // A fixed seed gives the same picture on every run; random pixels keep the PNG from
        // compressing small, so the download reports in several steps.
        Random random = new Random(1);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                picture.setRGB(x, y, random.nextInt());
            }
        }
        // Written straight to the object store, as an upload would leave it.
        HttpURLConnection put = (HttpURLConnection) new URL(store.endpoint() + "/" + path).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "image/png");
        try (OutputStream out = put.getOutputStream()) {
            ImageIO.write(picture, "png", out);
        }
        assertEquals(200, put.getResponseCode());
        return store.endpoint() + "/" + path;
    }

    /** Opens a filter's drop-down and taps the item with that text. */
    private static void pickFilter(AnswerListActivity screen, int filter, String item) {
        tap(screen, filter);
        // The drop-down is a popup window; the latest one is the filter just tapped.
        RecyclerView items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_sort);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            if (item.equals(text(items, i))) {
                items.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        // Reached when no item has that text, so a renamed filter fails here.
        throw new AssertionError("no filter item " + item);
    }

    /** The view under root that shows that text. */
    private static View withText(View root, String text) {
        // Depth first in child order; the first match wins and null means none.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }
}
