/*
 * Tests the video publishing screen. video builds a gallery with one file and registers metadata
 * for it with ShadowMediaMetadataRetriever. It does the same for the fixed compressed path
 * VID_123.mp4 in the public downloads folder, the file the test treats as the compression output.
 * fill opens the form and reuses the category helper from the image test. One test checks the
 * five-minute limit, the price switch and where the published video shows. The other breaks first
 * the compressed file and then the upload, and checks that picking again recovers.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.LawyerScreens;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LaywerDtVideoActivityTest extends LawyerScreens {

    /** A gallery holding one video of this length; the device reads its length and, once compressed, a frame for the cover. */
    private static void video(String name, int seconds) throws Exception {
        String path = new File(gallery(name), name).getPath();
        // Durations are given in milliseconds, so 301 seconds registers "301000".
        ShadowMediaMetadataRetriever.addMetadata(path, METADATA_KEY_DURATION, seconds * 1000 + "");
        // The compressed file's parent folder is created, so it exists before anything is written
        // there.
        File compressed = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VID_123.mp4");
        compressed.getParentFile().mkdirs();
        ShadowMediaMetadataRetriever.addMetadata(compressed.getPath(), METADATA_KEY_DURATION, seconds * 1000 + "");
        ShadowMediaMetadataRetriever.addMetadata(compressed.getPath(), METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(compressed.getPath(), METADATA_KEY_VIDEO_HEIGHT, "240");
        // The frame sits at half the length in microseconds: 120 seconds gives 60,000,000, the
        // 60-second mark, used for the cover.
        ShadowMediaMetadataRetriever.addFrame(compressed.getPath(), seconds * 500_000L, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
    }

    /** Opens 上传视频 on the workbench and fills in this title and text, the tag 借贷 and the first category. */
    private static LaywerDtVideoActivity fill(Activity main, String title, String text) {
        LaywerDtVideoActivity form = shortcut(main, "上传视频", LaywerDtVideoActivity.class);
        type(form, R.id.et_video_title, title);
        type(form, R.id.et_video_title1, "借贷");
        type(form, R.id.et_image_dt, text);
        LaywerDtImageActivityTest.chooseCategory(form);
        return form;
    }

    @Test
    public void aPublishedVideoOfFiveMinutesAtMostShowsInMyVideosAndInTheHomeChannel() throws Exception {
        // 301 seconds is one over five minutes, so saving is refused; the 120-second pick that
        // follows passes.
        video("long.mp4", 301);
        Activity main = workbench(ZHAO);
        LaywerDtVideoActivity form = fill(main, "借条怎么写", "借条要写明出借人、借款人、金额和还款日期。");
        pick(form, R.id.ll_click_video);
        tap(form, R.id.tv_right_save);
        waitForToast("视频时长不能超过五分钟,请重新选择视频");
        video("talk.mp4", 120);
        pick(form, R.id.ll_click_video);
        // Turning the switch on makes the video paid; the price 30 typed here comes back from the
        // API.
        tap(form, R.id.switchBtn);
        type(form, R.id.et_video_price, "30");
        tap(form, R.id.tv_right_save);
        waitForToast("发布成功");

        JSONObject video = LaywerDtImageActivityTest.newest(2);
        assertEquals("借条怎么写", video.getString("title"));
        assertEquals("借条要写明出借人、借款人、金额和还款日期。", video.getString("content"));
        assertEquals(30, video.getIntValue("price"));
        LaywerBookActivity mine = shortcut(main, "视频管理", LaywerBookActivity.class);
        waitFor("the video in my videos", () -> find(screen(mine), "借条怎么写") != null);
        LaywerDtImageActivityTest.inHomeChannel(main, R.id.rl_fl_jt, "借条怎么写");
        api("api_articles/articles/articles_delete", "id", video.getString("id"));
    }

    @Test
    public void aVideoThatFailsToCompressOrToUploadCanBePickedAndSentAgain() throws Exception {
        video("talk.mp4", 120);
        File compressed = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VID_123.mp4");
        // Replacing the compressed file with a directory makes compression fail, and saving then
        // finds no video.
        compressed.delete();
        compressed.mkdir();
        LaywerDtVideoActivity form = fill(workbench(ZHAO), "欠条和借条的区别", "欠条记载的是欠款的事实。");
        pick(form, R.id.ll_click_video);
        waitForToast("视频压缩失败,请重新选择视频");
        tap(form, R.id.tv_right_save);
        waitForToast("请选择视频");
        // Removing the directory lets the next pick compress. form.paths holds the compressed
        // file's path once compression is done.
        compressed.delete();
        pick(form, R.id.ll_click_video);
        waitFor("the compressed video", () -> form.paths != null);
        // Deleting the compressed file makes the upload fail, and the progress dialog must be
        // closed after the failure toast.
        new File(form.paths).delete();
        tap(form, R.id.tv_right_save);
        waitForToast("上传失败,请您重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Picking again writes the compressed file anew, so the next save publishes; the newest
        // video is then deleted.
        pick(form, R.id.ll_click_video);
        tap(form, R.id.tv_right_save);
        waitForToast("发布成功");
        api("api_articles/articles/articles_delete", "id", LaywerDtImageActivityTest.newest(2).getString("id"));
    }
}
