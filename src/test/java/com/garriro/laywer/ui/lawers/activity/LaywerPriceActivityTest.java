/*
 * Tests the lawyer's service price form, both what it saves and the order in which it checks its
 * fields. The `LawyerScreens` helpers open the form from the workbench. The first test saves
 * hours, per-minute prices and a matter fee, then reads them back on the public profile reached
 * from the lawyer list. The second test walks through the check messages until a single video
 * service saves, and reads the stored JSON from the test backend.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.activity.LaywerDetailsActivity;
import com.garriro.laywer.ui.lawers.LawyerScreens;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LaywerPriceActivityTest extends LawyerScreens {

    private static LaywerPriceActivity open(Activity main) {
        LaywerPriceActivity form = shortcut(main, "服务价格", LaywerPriceActivity.class);
        // The form is ready only once the saved prices have loaded, and the matter named 律师函 is
        // one of them.
        waitFor("the saved prices", () -> find(screen(form), "律师函") != null);
        return form;
    }

    private static View row(Activity form, int list, int position) {
        RecyclerView rows = form.findViewById(list);
        // The view holder is null until that position has been laid out, so wait for the row
        // before calling this.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void savedHoursAndPricesShowOnTheLawyersProfile() throws Exception {
        Activity main = workbench(ZHAO);
        LaywerPriceActivity form = open(main);
        row(form, R.id.rv_set_fw, 0).findViewById(R.id.rl_add_time).performClick();
        waitFor("the new hours", () -> ((RecyclerView) form.findViewById(R.id.rv_set_fw)).findViewHolderForAdapterPosition(1) != null);
        // Row 1 is the time slot added just above; its start time is picked on the wheels as
        // 19:30.
        row(form, R.id.rv_set_fw, 1).findViewById(R.id.ll_start_time).performClick();
        pickOnWheels("完成", 19, 30);
        type(form, R.id.et_image_price, "66");
        // The check image toggles on each tap, so it is tapped only when voice is still off.
        // Otherwise the tap would turn voice off.
        if (!form.findViewById(R.id.iv_selected_rec).isSelected()) {
            tap(form, R.id.iv_selected_rec);
        }
        type(form, R.id.et_rec_price, "45");
        type(form, R.id.et_rec_time, "20");
        View matter = find(screen(form), "律师函");
        // Climbs to the clickable row of the matter so the tap selects it; its price field is then
        // filled inside that row.
        while (!matter.hasOnClickListeners()) {
            matter = (View) matter.getParent();
        }
        matter.performClick();
        ((TextView) matter.findViewById(R.id.et_wt_price)).setText("500");
        tap(form, R.id.tv_set_wf);
        waitForToast("设置成功");

        click(main, R.id.tab_home);
        tap(main, R.id.ll_click_msg);
        LaywerListActivity lawyers = next(main, LaywerListActivity.class);
        waitFor("the lawyers", () -> find(screen(lawyers), "赵强") != null);
        clickText(screen(lawyers), "赵强");
        LaywerDetailsActivity profile = next(lawyers, LaywerDetailsActivity.class);
        waitFor("the profile", () -> find(screen(profile), "语音咨询") != null);
        List<String> shown = visibleTexts(screen(profile));
        // The new slot shows from 19:30 until 23:59 on the profile.
        assertTrue(shown.toString(), text(profile, R.id.tv_service_time).contains("19:30-23:59"));
        // The image price shows per single minute, the voice price per the 20 minutes typed, and
        // the matter fee per single use.
        assertTrue(shown.toString(), shown.contains("66币1分钟") && shown.contains("45币20分钟") && shown.contains("律师函") && shown.contains("500币1次"));
    }

    @Test
    public void aSingleServiceIsCheckedForItsPriceBeforeItIsSaved() throws Exception {
        register("13666880042", "123456");
        LaywerPriceActivity form = open(workbench("13666880042"));
        // With nothing selected, saving asks for at least one service.
        tap(form, R.id.tv_set_wf);
        waitForToast("请至少选择一个服务价格");
        // Voice alone, with no price, gives the voice message.
        tap(form, R.id.iv_selected_rec);
        tap(form, R.id.tv_set_wf);
        waitForToast("请设置语音价格");
        tap(form, R.id.iv_selected_rec);
        tap(form, R.id.iv_selected_image);
        tap(form, R.id.tv_set_wf);
        waitForToast("请设置图文价格");
        // Voice and image together, both unpriced, still give the voice message first, so voice is
        // checked before image.
        tap(form, R.id.iv_selected_rec);
        tap(form, R.id.tv_set_wf);
        waitForToast("请设置语音价格");
        tap(form, R.id.iv_selected_rec);
        tap(form, R.id.iv_selected_image);
        tap(form, R.id.iv_selected_video);
        // A price of 0 with a time of 15 is rejected; both price and time must be non-zero.
        type(form, R.id.et_video_price, "0");
        type(form, R.id.et_video_time, "15");
        tap(form, R.id.tv_set_wf);
        waitForToast("视频价格和时间不能为零");
        type(form, R.id.et_video_price, "80");
        tap(form, R.id.tv_set_wf);
        waitForToast("设置成功");
        // Only the selected video service is stored: type 3, with its price and time kept as
        // strings.
        assertEquals("[{\"type\":3,\"price\":\"80\",\"time\":\"15\"}]",
                backend.user("13666880042").getJSONArray("service").toJSONString());
    }
}
