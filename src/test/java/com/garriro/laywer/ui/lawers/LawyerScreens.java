package com.garriro.laywer.ui.lawers;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garriro.laywer.AppTestBase;
import com.garriro.laywer.R;
import com.luck.picture.lib.PictureSelectorActivity;
import com.lzy.okgo.OkGo;
import com.minotra.yunxx.ui.me.activity.SettingNameActivity;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the lawyer-side job tests share: the workbench, its shortcuts, and the pickers the screens open. */
public abstract class LawyerScreens extends AppTestBase {

    /** The seeded certified lawyer 赵强, whom only these tests change. */
    protected static final String ZHAO = "13900000003";

    @After
    public void forgetGallery() {
        System.clearProperty("laywer.gallery.dir");
    }

    /** Logs in, starts the app and opens the workbench tab. */
    protected Activity workbench(String phone) throws Exception {
        logIn(phone, "123456");
        Activity main = launch();
        click(main, R.id.tab_laywer);
        return main;
    }

    /** Taps the workbench shortcut with this label and brings up its screen. */
    protected static <T extends Activity> T shortcut(Activity main, String label, Class<T> screen) {
        waitFor("the shortcut " + label, () -> {
            RecyclerView rows = main.findViewById(R.id.rv_ls_home);
            if (rows != null) {
                rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            }
            return rows != null && find(rows, label) != null;
        });
        clickText(main.findViewById(R.id.rv_ls_home), label);
        return next(main, screen);
    }

    /** Clicks the view once earlier clicks have settled (ButterKnife takes one click per main-loop turn). */
    protected static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, id);
    }

    /** The TextView showing exactly this text, or null. */
    protected static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the text, or the row or button around it that takes the click. */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Waits until the screen has closed and hands its result to the screen that opened it. */
    protected static void back(Activity from, Activity screen) {
        waitFor(screen.getClass().getSimpleName() + " to close", screen::isFinishing);
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Waits until no request is out and the replies have been handled (uploads show nothing). */
    protected static void settle() {
        for (int i = 0; i < 2; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            waitFor("the requests", () -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        }
    }

    /** Makes the gallery hold just these files, each a few bytes. */
    protected static File gallery(String... names) throws Exception {
        File dir = Files.createTempDirectory("gallery").toFile();
        for (String name : names) {
            Files.write(new File(dir, name).toPath(), ("picture " + name).getBytes());
        }
        System.setProperty("laywer.gallery.dir", dir.getPath());
        return dir;
    }

    /** Clicks the view that opens the gallery and takes what it offers. */
    protected static void pick(Activity from, int id) {
        tap(from, id);
        PictureSelectorActivity picker = next(from, PictureSelectorActivity.class);
        clickText(screen(picker), "完成");
        back(from, picker);
    }

    /** Turns the wheels of the picker on top to these values and confirms with its button. */
    protected static void pickOnWheels(String button, int... values) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(picker, wheels);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        clickText(picker, button);
    }

    private static void wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** Clicks the row that opens the region picker and takes its first region once it has loaded. */
    protected static void pickRegion(Activity from, int row) {
        tap(from, row);
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor("the regions", () -> ((RecyclerView) picker.findViewById(R.id.wheel_county)).getAdapter().getItemCount() > 0);
        picker.findViewById(R.id.tv_pop_item_enter).performClick();
    }

    /** Clicks the row that opens the text editor, types the value and saves it. */
    protected static void edit(Activity from, int row, String value) {
        tap(from, row);
        SettingNameActivity editor = next(from, SettingNameActivity.class);
        type(editor, R.id.et_name, value);
        tap(editor, R.id.tv_right_save);
        back(from, editor);
    }
}
