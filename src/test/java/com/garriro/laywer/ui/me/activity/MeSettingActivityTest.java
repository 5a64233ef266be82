/*
 * Exercises the profile screens opened from the Me tab: nickname, job, position and company rows,
 * gender and birthday pickers, QQ and WeChat bindings, the avatar from the gallery or camera, a
 * failing camera, and logout. Each scenario checks the screen, then what the backend stored, and
 * often what shows once the profile is reopened. The static helpers `returnTo`, `withText` and
 * `shownColour` are public and serve other screen tests as well. `gallery` hands the app a picture
 * folder through a system property, which `noGallery` clears after each case.
 */
package com.garriro.laywer.ui.me.activity;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garriro.laywer.AppTestBase;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.login.LoginActivity;
import com.garriro.network.utils.SPUtils;
import com.luck.picture.lib.PictureSelectorActivity;
import com.minotra.yunxx.ui.me.activity.SettingNameActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeSettingActivityTest extends AppTestBase {

    @Before
    public void clearEvents() {
        // Sticky events left over from an earlier case would otherwise reach screens that register
        // on start.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void noGallery() {
        // The gallery folder is passed to the app through this process-wide property, so it has to
        // be cleared or the next case would still see it.
        System.clearProperty("laywer.gallery.dir");
    }

    /** Hands the finished screen's result back to the screen that started it. */
    public static void returnTo(Activity from, Activity to) {
        // The result is read only after the screen has finished, since that is when its result
        // code and intent are final.
        waitFor(from.getClass().getSimpleName() + " to close", from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The shown view with this text under root (a dialog's, a screen's), or null. */
    public static View withText(View root, String text) {
        // A match must be on screen; a hidden view with the same text, such as one in a page that
        // is not shown, is skipped.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        // Depth-first, in child order, so the first shown match wins; a leaf that is not a
        // ViewGroup ends the loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The colour at the middle of the picture the view shows. */
    public static int shownColour(ImageView view) {
        Drawable d = view.getDrawable();
        // No drawable, or one without an intrinsic size such as a plain colour, gives 0, which
        // never equals an opaque colour a caller expects.
        if (d == null || d.getIntrinsicWidth() <= 0) {
            return 0;
        }
        // ARGB_8888 gives opaque pixels full alpha, so a gallery colour of 0xFF0000 reads back as
        // 0xFFFF0000.
        Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new Canvas(b));
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static void back(Activity screen) {
        // Only the down event is sent; the screen's back handling is expected to act on it.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** A gallery folder holding one picture of this colour. */
    private static void gallery(int rgb) throws Exception {
        // A new temporary folder each time, so pictures from other cases are never seen.
        File gallery = Files.createTempDirectory("gallery").toFile();
        BufferedImage picture = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 32 * 32; i++) {
            // Fills the 32 by 32 picture in row-major order: i = 33 sets x 1, y 1.
            picture.setRGB(i % 32, i / 32, rgb);
        }
        javax.imageio.ImageIO.write(picture, "png", new File(gallery, "me.png"));
        System.setProperty("laywer.gallery.dir", gallery.getPath());
    }

    /** Starts the app and opens the Me tab, which shows the logged-in phone's default nickname. */
    private Activity meTab(String phone) throws Exception {
        Activity main = launch();
        click(main, R.id.tab_me);
        // The default nickname is 用户 plus the phone's digits from index 7, the last four of an
        // 11-digit number: 13600000701 gives 用户0701.
        waitFor("the profile", () -> text(main, R.id.me_name).equals("用户" + phone.substring(7)));
        return main;
    }

    /** Picks 女 in the gender picker and confirms the birthday picker as it opens (1998-02-01). */
    private static void chooseFemaleAndTheFirstBirthday(MeSettingActivity profile) {
        click(profile, R.id.ll_set_sex);
        // The picker dialog's NumberPicker is reached by position: the content view's first child,
        // that view's second child, then its first child.
        View sexes = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) ((ViewGroup) ((ViewGroup) ((ViewGroup) sexes.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(1)).getChildAt(0)).setValue(2);
        withText(sexes, "确定").performClick();
        waitFor("the gender", () -> text(profile, R.id.tv_set_sex).equals("女"));
        click(profile, R.id.ll_set_date);
        // The birthday picker is confirmed at its opening date without changes.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成").performClick();
        waitFor("the birthday", () -> text(profile, R.id.tv_set_birthday).equals("1998-02-01"));
    }

    @Test
    public void aNewNicknameAndAvatarShowOnTheMeTab() throws Exception {
        register("13600000701", "123456");
        logIn("13600000701", "123456");
        // A red gallery picture is what the avatar must show on the Me tab at the end.
        gallery(0xFF0000);

        Activity main = meTab("13600000701");
        click(main, R.id.rl_click_head);
        MeSettingActivity profile = next(main, MeSettingActivity.class);

        click(profile, R.id.ll_set_name);
        SettingNameActivity name = next(profile, SettingNameActivity.class);
        assertEquals("昵称", text(name, R.id.tv_title));
        type(name, R.id.et_name, "法律小白");
        click(name, R.id.tv_right_save);
        returnTo(name, profile);
        assertEquals("法律小白", text(profile, R.id.tv_set_nick_name));
        // Each pair holds the profile row to click and the text view that must then show the saved
        // value, in the same order as saved.
        int[][] rows = {{R.id.ll_set_zy, R.id.tv_set_zy}, {R.id.ll_setting_gw, R.id.tv_set_gwei}};
        String[] saved = {"产品经理", "部门主管"};
        for (int i = 0; i < rows.length; i++) {
            click(profile, rows[i][0]);
            SettingNameActivity field = next(profile, SettingNameActivity.class);
            type(field, R.id.et_name, saved[i]);
            click(field, R.id.tv_right_save);
            returnTo(field, profile);
            assertEquals(saved[i], text(profile, rows[i][1]));
        }

        click(profile, R.id.ll_setting_head1);
        MeSettingHeadActivity head = next(profile, MeSettingHeadActivity.class);
        click(head, R.id.iv_head);
        // The avatar dialog's photo option opens the picture selector over the gallery folder set
        // above.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_photo).performClick();
        PictureSelectorActivity picker = next(head, PictureSelectorActivity.class);
        withText(picker.getWindow().getDecorView(), "完成").performClick();
        returnTo(picker, head);
        // Both results are passed back in order, picker to avatar screen and then avatar screen to
        // profile, as a real stack would deliver them.
        returnTo(head, profile);
        click(profile, R.id.rl_back);
        returnTo(profile, main);

        waitFor("the new nickname", () -> text(main, R.id.me_name).equals("法律小白"));
        // Colour is polled because the Me tab loads the new avatar after the profile has closed.
        waitFor("the new avatar", () -> shownColour(main.findViewById(R.id.me_head)) == 0xFFFF0000);
    }

    @Test
    public void aPhotoFromTheCameraBecomesTheAvatar() throws Exception {
        register("13600000704", "123456");
        logIn("13600000704", "123456");
        // The gallery is blue here, and the avatar the camera path yields is expected to show that
        // blue.
        gallery(0x0000FF);
        Activity main = meTab("13600000704");
        click(main, R.id.rl_click_head);
        MeSettingActivity profile = next(main, MeSettingActivity.class);
        click(profile, R.id.ll_setting_head1);
        MeSettingHeadActivity head = next(profile, MeSettingHeadActivity.class);
        click(head, R.id.rl_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_camera).performClick();
        returnTo(next(head, PictureSelectorActivity.class), head);
        returnTo(head, profile);
        waitFor("the new avatar", () -> shownColour(profile.findViewById(R.id.head_setting)) == 0xFF0000FF);
        // A non-empty avatar field shows the upload reached the backend, not only the screen.
        assertFalse(backend.user("13600000704").getString("avatar").isEmpty());
    }

    /** A camera that another app holds: opening it fails. */
    @Implements(Camera.class)
    public static class BusyCamera {
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("the camera is in use");
        }
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void aBusyCameraWithTheRightsGrantedIsReported() {
        // With both permissions granted, the toast can only come from the camera failing to open,
        // not from a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Started directly with no extras and no login; only the camera path is exercised.
        MeSettingHeadActivity head = start(MeSettingHeadActivity.class, null);
        click(head, R.id.rl_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_camera).performClick();
        waitForToast("无法打开相机");
    }

    @Test
    public void genderBirthdayAndBindingsAreSavedAndShowWhenTheProfileOpensAgain() throws Exception {
        register("13600000702", "123456");
        logIn("13600000702", "123456");
        // QQ is bound on the server before the profile opens, so its row must read 已绑定 from the
        // first load.
        api("api_users/users/edit", "qq_openid", "qq13600000702");
        Activity main = meTab("13600000702");
        click(main, R.id.ll_setting);
        MeSettingsActivity settings = next(main, MeSettingsActivity.class);
        click(settings, R.id.ll_setting_user);
        MeSettingActivity profile = next(settings, MeSettingActivity.class);
        assertEquals("保密", text(profile, R.id.tv_set_sex));
        assertEquals("已绑定", text(profile, R.id.tv_qq_open_id));

        chooseFemaleAndTheFirstBirthday(profile);
        click(profile, R.id.tv_wx_open_id);
        waitFor("the WeChat binding", () -> text(profile, R.id.tv_wx_open_id).equals("已绑定"));
        // Once bound, the WeChat row is disabled so it cannot be bound again.
        assertFalse(profile.findViewById(R.id.tv_wx_open_id).isEnabled());

        // Leaves through the back key here, while the next case leaves through the back arrow;
        // both must carry the changes back.
        back(profile);
        returnTo(profile, settings);
        click(settings, R.id.rl_back);
        returnTo(settings, main);
        click(main, R.id.rl_click_head);
        MeSettingActivity again = next(main, MeSettingActivity.class);
        assertEquals("女", text(again, R.id.tv_set_sex));
        assertEquals("1998-02-01", text(again, R.id.tv_set_birthday));
        assertEquals("已绑定", text(again, R.id.tv_wx_open_id));
        assertEquals("已绑定", text(again, R.id.tv_qq_open_id));
        assertEquals(2, backend.user("13600000702").getIntValue("gender"));
        assertEquals("1998-02-01", backend.user("13600000702").getString("birthday"));
        assertFalse(backend.user("13600000702").getString("wechat_openid").isEmpty());
    }

    @Test
    public void theBackArrowAndTheCompanyRowCarryTheNewProfileToTheMeTab() throws Exception {
        register("13600000705", "123456");
        logIn("13600000705", "123456");
        // A saved birthday already exists, yet the helper still ends at 1998-02-01, so the picker
        // opens at that date rather than the saved one.
        api("api_users/users/edit", "birthday", "1990-05-20");
        Activity main = meTab("13600000705");
        click(main, R.id.rl_click_head);
        MeSettingActivity profile = next(main, MeSettingActivity.class);
        chooseFemaleAndTheFirstBirthday(profile);
        click(profile, R.id.rl_back);
        returnTo(profile, main);

        click(main, R.id.rl_click_head);
        MeSettingActivity again = next(main, MeSettingActivity.class);
        assertEquals("女", text(again, R.id.tv_set_sex));
        assertEquals("1998-02-01", text(again, R.id.tv_set_birthday));
        click(again, R.id.ll_set_gs);
        SettingNameActivity company = next(again, SettingNameActivity.class);
        type(company, R.id.et_name, "杭州云杉科技有限公司");
        click(company, R.id.tv_right_save);
        returnTo(company, again);
        waitFor("the company", () -> text(again, R.id.tv_set_band).equals("杭州云杉科技有限公司"));
        assertEquals("杭州云杉科技有限公司", backend.user("13600000705").getString("company_name"));
        // A second launch starts a new main screen, so the company shown comes from a fresh load,
        // not from the old screen's state.
        Activity restarted = meTab("13600000705");
        click(restarted, R.id.rl_click_head);
        assertEquals("杭州云杉科技有限公司", text(next(restarted, MeSettingActivity.class), R.id.tv_set_band));
    }

    @Test
    public void theExitRowLogsOutAndOpensLogin() throws Exception {
        register("13600000703", "123456");
        logIn("13600000703", "123456");
        Activity main = meTab("13600000703");
        click(main, R.id.ll_setting);
        MeSettingsActivity settings = next(main, MeSettingsActivity.class);
        click(settings, R.id.ll_setting_user);
        MeSettingActivity profile = next(settings, MeSettingActivity.class);
        click(profile, R.id.tv_exit_user);
        next(profile, LoginActivity.class);
        // Logout empties the stored token and user id rather than leaving the old values.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals("", SPUtils.getInstance().getString("user_id"));
        // The main screen must finish too, so back from login cannot return to the logged-in tabs.
        waitFor("MainActivity to finish", main::isFinishing);
    }
}
