/*
 * Covers the lawyer's article and video management lists. Content is created straight through the
 * API, with publish returning the new id. The screen opened from the workbench shortcut is then
 * driven through category filtering, opening a row and deleting it. mine confirms against the
 * my_lists reply that a deletion reached the server. The second test fills the lists past one page
 * and detaches and reattaches the list fragment while it loads. It checks that the left view is
 * not kept on EventBus, that nothing crashes, and that paging stops after a short last batch.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.activity.HomeDetailActivitys;
import com.garriro.laywer.ui.home.activity.VideoDetailActivity;
import com.garriro.laywer.ui.lawers.LawyerScreens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class LaywerBookActivityTest extends LawyerScreens {

    /**
     * Sends the fields as name/value pairs to article_save and returns the "id" of the reply.
     */
    private static String publish(String... fields) throws Exception {
        return ((JSONObject) api("api_articles/articles/article_save", fields)).getString("id");
    }

    /**
     * True when any row of the my_lists reply for this type (1 articles, 2 videos) and user id 4
     * carries this id.
     */
    private static boolean mine(int type, String id) throws Exception {
        return ((JSONObject) api("api_articles/articles/my_lists", "type", String.valueOf(type), "user_id", "4"))
                .getJSONArray("list").stream().anyMatch(x -> id.equals(((JSONObject) x).getString("id")));
    }

    /** Taps the delete button of the row with this title and waits for the row to go. */
    private static void delete(Activity list, String title, int button) {
        // Climbs from the title's TextView to the first ancestor that holds the delete button,
        // which is the row.
        View row = find(screen(list), title);
        while (row.findViewById(button) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(button).performClick();
        waitForToast("删除成功");
        waitFor(title + " to go", () -> find(screen(list), title) == null);
    }

    @Test
    public void myArticlesAndVideosAreListedByCategoryOpenedAndDeleted() throws Exception {
        // Logging in before publishing makes the API create the content under 赵强, the user 4 that
        // mine asks about.
        logIn(ZHAO, "123456");
        String article = publish("type", "1", "title", "合同违约金的上限", "content", "违约金过高的可以请求调整。", "tag", "合同", "cat_id", "111");
        String video = publish("type", "2", "title", "诈骗案件如何辩护", "content", "辩护要点。", "tag", "刑事", "cat_id", "411", "video_id", "talk.mp4");
        Activity main = workbench(ZHAO);

        LaywerBookActivity books = shortcut(main, "文章管理", LaywerBookActivity.class);
        // Both the new article and the seeded 诈骗罪的立案标准 must be listed before any filter is set.
        waitFor("my articles", () -> find(screen(books), "合同违约金的上限") != null && find(screen(books), "诈骗罪的立案标准") != null);
        tap(books, R.id.ll_top);
        LaywerAddFenleiActivitys picker = next(books, LaywerAddFenleiActivitys.class);
        waitFor("the categories", () -> find(screen(picker), "财产分割") != null);
        // Saving the picker with its first category (财产分割) filters the list, so the seeded article
        // of another category must disappear.
        tap(picker, R.id.tv_right_save);
        back(books, picker);
        waitFor("the articles of 财产分割", () -> find(screen(books), "诈骗罪的立案标准") == null);
        String category = ((TextView) books.findViewById(R.id.tv_fenlei_name)).getText().toString();
        tap(books, R.id.ll_top);
        LaywerAddFenleiActivitys again = next(books, LaywerAddFenleiActivitys.class);
        // Leaving the picker with the back key must keep the chosen category and the filtered
        // list.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        back(books, again);
        settle();
        assertEquals(category, ((TextView) books.findViewById(R.id.tv_fenlei_name)).getText().toString());
        assertNull(find(screen(books), "诈骗罪的立案标准"));
        // Opening a row leads to the article detail screen. Deleting the row must then remove it
        // from the server's list too.
        clickText(screen(books), "合同违约金的上限");
        next(books, HomeDetailActivitys.class);
        delete(books, "合同违约金的上限", R.id.rl_is_show_del);
        assertFalse(mine(1, article));

        // 视频管理 opens the same activity for videos, whose rows use a different delete button.
        LaywerBookActivity videos = shortcut(main, "视频管理", LaywerBookActivity.class);
        waitFor("my videos", () -> find(screen(videos), "诈骗案件如何辩护") != null);
        clickText(screen(videos), "诈骗案件如何辩护");
        next(videos, VideoDetailActivity.class);
        delete(videos, "诈骗案件如何辩护", R.id.rl_click_del_video);
        assertFalse(mine(2, video));
    }

    @Test
    public void aShortLastBatchIsListedOnceAndAListLeftWhileLoadingLoadsAgain() throws Exception {
        logIn("13900000001", "123456");
        for (int i = 0; i < 10; i++) {
            publish("type", "1", "title", "合同第" + i + "讲", "content", "正文。", "tag", "合同", "cat_id", "111");
            publish("type", "2", "title", "借贷第" + i + "讲", "content", "正文。", "tag", "借贷", "cat_id", "321", "video_id", "talk.mp4");
        }
        // Collects whatever the screens throw from here on; the list must be empty at the end.
        List<Throwable> crashes = catchCrashes();
        Activity main = workbench("13900000001");
        for (String label : new String[]{"文章管理", "视频管理"}) {
            LaywerBookActivity books = shortcut(main, label, LaywerBookActivity.class);
            FragmentManager fm = books.getSupportFragmentManager();
            Fragment list = fm.findFragmentById(R.id.fl_content);
            // Detaching and reattaching rebuilds the list view and starts its load. That view's
            // adapter is kept, and the view is detached again while the load is still out.
            fm.beginTransaction().detach(list).attach(list).commitNow();
            Object rowsOfTheLeftView = ((RecyclerView) books.findViewById(R.id.rv_book)).getAdapter();
            fm.beginTransaction().detach(list).commitNow();
            settle();
            // Once the requests are done, the adapter of the left view must not be registered on
            // EventBus.
            assertFalse(EventBus.getDefault().isRegistered(rowsOfTheLeftView));
            // Reattaching must load again from the first page, which holds 10 rows.
            fm.beginTransaction().attach(list).commitNow();
            RecyclerView rows = books.findViewById(R.id.rv_book);
            waitFor("the first batch", () -> rows.getAdapter().getItemCount() == 10);
            // The test expects 11 items in all. The first load-more adds the short batch of 1, and
            // the second must add nothing, so the list stays at 11.
            for (int i = 0; i < 2; i++) {
                ((SmartRefreshLayout) books.findViewById(R.id.refresh_book)).autoLoadmore();
                settle();
            }
            assertEquals(11, rows.getAdapter().getItemCount());
        }
        assertEquals(Collections.emptyList(), crashes);
    }
}
