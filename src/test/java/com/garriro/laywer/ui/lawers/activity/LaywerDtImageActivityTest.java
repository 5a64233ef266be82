/*
 * Tests the article publishing screen and holds helpers the video publishing test also uses:
 * chooseCategory, newest and inHomeChannel. The main test fills the form and picks pictures from a
 * gallery of small test files. Saving is refused first for a missing category and then for an
 * emptied picture, before the article publishes. The article is then checked through the API, in
 * my articles and in a home channel, and deleted. The camera test swaps in a busy camera shadow
 * from MeSettingActivityTest, so the camera fails even though permissions are granted.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.Manifest;
import android.app.Activity;
import android.view.KeyEvent;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.activity.HomeVideoActivity;
import com.garriro.laywer.ui.lawers.LawyerScreens;
import com.garriro.laywer.ui.me.activity.MeSettingActivityTest;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaywerDtImageActivityTest extends LawyerScreens {

    /** Opens the category picker of a publishing screen, leaves it once with back, then takes its first category. */
    static void chooseCategory(Activity form) {
        // The first visit leaves with back, which must keep the placeholder label. The second
        // visit saves the first category, 财产分割. Each time, back hands the picker's result to the
        // form.
        tap(form, R.id.tv_selector_fenlei);
        LaywerAddFenleiActivitys picker = next(form, LaywerAddFenleiActivitys.class);
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        back(form, picker);
        assertEquals("#选择分类#", text(form, R.id.tv_selector_fenlei));
        tap(form, R.id.tv_selector_fenlei);
        LaywerAddFenleiActivitys again = next(form, LaywerAddFenleiActivitys.class);
        waitFor("the categories", () -> find(screen(again), "财产分割") != null);
        tap(again, R.id.tv_right_save);
        back(form, again);
        assertEquals("财产分割", text(form, R.id.tv_selector_fenlei));
    }

    /** The newest of 赵强's articles (1) or videos (2), as the reader's page gives it. */
    static JSONObject newest(int type) throws Exception {
        // Takes the id of the first row of user 4's my_lists reply as the newest, then fetches
        // that id through read to get the article as readers see it.
        JSONObject mine = (JSONObject) api("api_articles/articles/my_lists", "type", String.valueOf(type), "user_id", "4");
        int id = mine.getJSONArray("list").getJSONObject(0).getIntValue("id");
        return ((JSONObject) api("api_articles/articles/read", "id", String.valueOf(id))).getJSONObject("article");
    }

    /** Opens a channel of the home tab and waits for this title in it. */
    static void inHomeChannel(Activity main, int channel, String title) {
        // Selecting the home tab first puts the channel row on screen before tap clicks it.
        click(main, R.id.tab_home);
        tap(main, channel);
        HomeVideoActivity list = next(main, HomeVideoActivity.class);
        waitFor(title + " in the channel", () -> find(screen(list), title) != null);
    }

    /** Taps the grid's add tile and takes what the gallery offers. */
    private static void pickPictures(Activity form) {
        GridView grid = form.findViewById(R.id.gridView);
        // The grid's last item is the add tile. Tapping it opens a dialog whose rl_photo entry
        // starts the gallery picker.
        grid.performItemClick(null, grid.getCount() - 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_photo).performClick();
        PictureSelectorActivity gallery = next(form, PictureSelectorActivity.class);
        clickText(screen(gallery), "完成");
        back(form, gallery);
    }

    @Test
    @Config(shadows = MeSettingActivityTest.BusyCamera.class)
    public void aBusyCameraWithTheRightsGrantedIsReported() {
        // Camera and audio rights are granted, so the only thing that can fail is the shadowed
        // camera, which must be reported with 无法打开相机.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LaywerDtImageActivity form = start(LaywerDtImageActivity.class, null);
        GridView grid = form.findViewById(R.id.gridView);
        grid.performItemClick(null, grid.getCount() - 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_camera).performClick();
        waitForToast("无法打开相机");
    }

    @Test
    public void aPublishedArticleWithPicturesShowsInMyArticlesAndInTheHomeChannel() throws Exception {
        File pictures = gallery("page1.png", "page2.png");
        Activity main = workbench(ZHAO);
        LaywerDtImageActivity form = shortcut(main, "上传文章", LaywerDtImageActivity.class);
        type(form, R.id.et_video_title, "离婚协议怎么写才有效");
        type(form, R.id.et_video_title1, "婚姻");
        type(form, R.id.et_image_dt, "协议离婚须双方自愿，并对子女和财产问题作出处理。");
        GridView grid = form.findViewById(R.id.gridView);
        pickPictures(form);
        // The gallery holds two pictures, so the grid counts 3: the two pictures plus the add
        // tile.
        assertEquals(3, grid.getAdapter().getCount());
        tap(form, R.id.tv_right_save);
        // Saving before a category is chosen is refused; settling lets that attempt's work finish
        // before the picker opens.
        waitForToast("请选择分类");
        settle();
        chooseCategory(form);
        // Emptying page2.png after it was picked makes the next save answer 请选择文件.
        Files.write(new File(pictures, "page2.png").toPath(), new byte[0]);
        tap(form, R.id.tv_right_save);
        waitForToast("请选择文件");
        // A new gallery of page3 and page4, picked again, replaces the earlier pictures: the
        // published article has 2 images, the first ending in page3.png.
        gallery("page3.png", "page4.png");
        pickPictures(form);
        tap(form, R.id.tv_right_save);
        waitForToast("发布成功");

        JSONObject article = newest(1);
        assertEquals("离婚协议怎么写才有效", article.getString("title"));
        assertEquals(2, article.getJSONArray("imgs").size());
        assertTrue(article.getJSONArray("imgs").getString(0).endsWith("page3.png"));
        LaywerBookActivity mine = shortcut(main, "文章管理", LaywerBookActivity.class);
        waitFor("the article in my articles", () -> find(screen(mine), "离婚协议怎么写才有效") != null);
        // The article must also appear in the home channel behind rl_fl_zx. It is deleted through
        // the API at the end.
        inHomeChannel(main, R.id.rl_fl_zx, "离婚协议怎么写才有效");
        api("api_articles/articles/articles_delete", "id", article.getString("id"));
    }
}
