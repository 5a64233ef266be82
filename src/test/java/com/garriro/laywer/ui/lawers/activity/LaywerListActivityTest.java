/*
 * Helpers and tests for the lawyer list screen, driven the way a user would drive it. `texts`,
 * `find` and `clickText` walk the view tree depth-first. `popup` and `returnResult` cover the two
 * routes that leave an activity: a popup window and a result handed back by a finished screen.
 * Each test starts at the main screen and reaches the list in one of three ways: the consult entry
 * with its category picker, a home-grid category, or a matter from `matterList`. It then checks
 * the names shown after sorting, filtering and the map view. Other test classes reuse these static
 * helpers.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.garriro.laywer.AppTestBase;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.activity.LaywerDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaywerListActivityTest extends AppTestBase {

    /** The texts of the views with this id under root, in layout order. */
    public static List<String> texts(View root, int id) {
        // Pre-order walk: the root's own text comes before its children's, so the result follows
        // layout order. Hidden views are not skipped, unlike in `find`.
        List<String> out = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** Taps the shown text, or the nearest row or button around it that takes taps. */
    public static void clickText(View root, String text) {
        clickText(root, 0, text);
    }

    /** The same, for a text in a view with this id. */
    public static void clickText(View root, int id, String text) {
        View view = find(root, id, text);
        assertTrue("no " + text + " on screen", view != null);
        // Climbs from the matched text to the nearest ancestor that has a click listener, so a tap
        // on a label inside a row or button reaches that row or button.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first search that returns the first match in layout order, or null. An id of 0 matches
     * a view with any id. Only views that are shown count, so texts in closed popups or hidden
     * tabs are never picked.
     */
    static View find(View root, int id, String text) {
        if (root.isShown() && root instanceof TextView && (id == 0 || root.getId() == id)
                && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The names in the lawyer list, once they read as expected. */
    public static void waitForNames(Activity list, String... names) {
        // Compares the full list, not a subset. Called with no names, it waits until the list
        // shows no lawyers at all.
        waitFor("the lawyers " + Arrays.toString(names), () -> Arrays.asList(names).equals(texts(list.getWindow().getDecorView(), R.id.tv_comm_name)));
    }

    /** Hands the result a finished screen set back to the screen that started it for one. */
    public static void returnResult(Activity from, Activity finished) {
        // The result is delivered only after the finished screen has called finish; its starting
        // intent is what Robolectric matches to the pending request.
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    static View popup() {
        // Takes the most recent popup the application opened, so call it right after the click
        // that opens the popup. A nested popup replaces it as the latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    /** From the home screen's 委托事项 to the lawyers who take the matter. */
    public static LaywerListActivity matterList(Activity main, String matter) {
        // The matter list must finish loading before the tap, because `clickText` fails at once
        // when the text is absent.
        click(main, R.id.ll_click_wt);
        LaywerWtListActivity matters = next(main, LaywerWtListActivity.class);
        waitFor("the matters", () -> find(matters.getWindow().getDecorView(), 0, matter) != null);
        clickText(matters.getWindow().getDecorView(), matter);
        return next(matters, LaywerListActivity.class);
    }

    @Test
    public void findALawyerByCategoryThenFilterByConsultType() throws Exception {
        Activity main = launch();
        click(main, R.id.ll_click_msg);
        LaywerListActivity list = next(main, LaywerListActivity.class);
        // Opening the list from this entry starts the category picker straight away, with no tap
        // on the list screen.
        FenleiLaywerActivitys picker = next(list, FenleiLaywerActivitys.class);
        waitFor("the categories", () -> find(picker.getWindow().getDecorView(), 0, "财产分割") != null);
        clickText(picker.getWindow().getDecorView(), "劳动用工");
        waitFor("the levels below", () -> find(picker.getWindow().getDecorView(), 0, "合同解除") != null);
        // Saves the category chosen from the level below the tapped one; the list title then shows
        // that deepest level.
        click(picker, R.id.tv_right_save);
        returnResult(list, picker);
        assertEquals("当前：合同解除", text(list, R.id.tv_ls_fenlei_title));
        waitForNames(list, "王芳");

        click(list, R.id.ll_click_select);
        // The filter's content view is fetched once here and tapped again after the filter is
        // reopened further down.
        View filter = popup();
        for (String choice : new String[]{"女", "离线", "语音", "确定"}) {
            clickText(filter, choice);
        }
        waitForNames(list, "王芳");
        click(list, R.id.ll_click_select);
        clickText(filter, "视频");
        clickText(filter, "确定");
        // Switching the consult type to video leaves no lawyer, so the name list must be empty.
        waitForNames(list);
    }

    @Test
    public void aThirdLevelCategoryOnTheHomeGridListsItsLawyersWithoutThePicker() throws Exception {
        Activity main = launch();
        waitFor("the category grid", () -> find(main.getWindow().getDecorView(), R.id.tv_home_fenlei, "民间借贷") != null);
        clickText(main.getWindow().getDecorView(), R.id.tv_home_fenlei, "民间借贷");
        LaywerListActivity list = next(main, LaywerListActivity.class);
        assertEquals("民间借贷", text(list, R.id.tv_ls_fenlei_title));
        waitForNames(list, "李明");
        // A third-level category from the grid needs no further choice, so the list must not open
        // the picker as it does from the consult entry.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void lawyersByMatterSortByYearsAndFilterByRegion() throws Exception {
        LaywerListActivity list = matterList(launch(), "合同审查");
        assertEquals("合同审查", text(list, R.id.tv_ls_fenlei_title));
        waitForNames(list, "李明", "赵强");
        // Each click on the years header flips the order: the first click reverses the two names
        // and the second click restores them.
        click(list, R.id.ll_click_year);
        waitForNames(list, "赵强", "李明");
        click(list, R.id.ll_click_year);
        waitForNames(list, "李明", "赵强");

        click(list, R.id.ll_click_select);
        View filter = popup();
        clickText(filter, "选择省");
        View provinces = popup();
        waitFor("the provinces", () -> find(provinces, 0, "江苏省") != null);
        clickText(provinces, "江苏省");
        // The city choice opens only after a province is chosen; it lists that province's cities
        // in a new popup.
        clickText(filter, "选择市");
        View cities = popup();
        waitFor("the cities", () -> find(cities, 0, "南京市") != null);
        clickText(cities, "南京市");
        ((TextView) filter.findViewById(R.id.et_start_year)).setText("15");
        clickText(filter, "确定");
        waitForNames(list, "赵强");
        click(list, R.id.ll_click_select);
        // The chosen province now shows as the button text, and tapping it opens the province list
        // again.
        clickText(filter, "江苏省");
        View others = popup();
        waitFor("the provinces again", () -> find(others, 0, "广东省") != null);
        clickText(others, "广东省");
        ((TextView) filter.findViewById(R.id.et_start_year)).setText("10");
        clickText(filter, "确定");
        waitForNames(list, "李明");
        click(list, R.id.ll_click_select);
        // 重置 clears every filter set above, so confirming afterwards brings back both lawyers in
        // the default order.
        for (String choice : new String[]{"女", "离线", "重置", "确定"}) {
            clickText(filter, choice);
        }
        waitForNames(list, "李明", "赵强");
    }

    @Test
    public void theMapMarksEachListedLawyerAndAMarkerOpensTheProfile() throws Exception {
        LaywerListActivity list = matterList(launch(), "合同审查");
        waitForNames(list, "李明", "赵强");
        click(list, R.id.ll_click_select);
        View filter = popup();
        clickText(filter, "地图显示");
        clickText(filter, "确定");
        LaywerSosoMapActivity map = next(list, LaywerSosoMapActivity.class);
        BaiduMap baidu = ((MapView) map.findViewById(R.id.am_map)).getMap();
        // One overlay per listed lawyer: two names give two markers, and the second marker belongs
        // to the second name.
        waitFor("a marker per lawyer", () -> baidu.overlays().size() == 2);
        Marker second = (Marker) baidu.overlays().get(1);
        // A delta of 0 means the marker must carry the lawyer's stored latitude unchanged.
        assertEquals(32.0665, second.getPosition().latitude, 0);
        baidu.performMarkerClick(second);
        LaywerDetailsActivity profile = next(map, LaywerDetailsActivity.class);
        waitFor("the profile", () -> "赵强".equals(text(profile, R.id.tv_laywer_name)));
    }
}
