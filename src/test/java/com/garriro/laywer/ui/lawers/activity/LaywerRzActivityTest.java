/*
 * Tests the certification form. One test fills in and saves every field and picture for a new
 * user, then reopens the form and reads the saved values back. The other test resubmits as an
 * already certified lawyer. The form opens from the workbench shortcut. Sub-pickers for lawyer
 * type, practice areas, region and map place each return to it through `back`. The status and
 * certificate list that the test backend records are checked at the end.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.app.Activity;
import android.view.KeyEvent;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.LawyerScreens;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class LaywerRzActivityTest extends LawyerScreens {

    private static LaywerRzActivity open(Activity main) {
        LaywerRzActivity form = shortcut(main, "律师资料", LaywerRzActivity.class);
        // Lets the form's pending work run so that its loaded values are on screen before the test
        // reads or edits them.
        settle();
        return form;
    }

    @Test
    public void aCertificationWithEveryFieldAndPictureIsSavedAndShowsOnTheNextOpen() throws Exception {
        register("13666880041", "123456");
        // Sets up the picture that each later `pick` of a slot receives.
        gallery("card.png");
        Activity main = workbench("13666880041");
        LaywerRzActivity form = open(main);

        tap(form, R.id.rl_ls_fenlei);
        LaywerRzFenleiActivity types = next(form, LaywerRzFenleiActivity.class);
        waitFor("the lawyer types", () -> find(screen(types), "兼职律师") != null);
        clickText(screen(types), "兼职律师");
        back(form, types);
        edit(form, R.id.rl_ls_name, "孙立");
        edit(form, R.id.rl_ls_phone, "13666880041");
        edit(form, R.id.rl_ls_email, "sunli@example.com");
        // Submitting before the years field is filled stops at the years check.
        tap(form, R.id.tv_rz_commit);
        waitForToast("执业年限不能为空");
        edit(form, R.id.rl_ls_year, "8");
        edit(form, R.id.rl_ls_jg, "江苏立信律师事务所");
        edit(form, R.id.rl_ls_jl, "专注合同纠纷。");
        // With years, institution and profile filled in, the next missing field reported is the
        // address.
        tap(form, R.id.tv_rz_commit);
        waitForToast("地址不能为空");

        tap(form, R.id.rl_rz_fenlei);
        FenleiLaywerActivitys areas = next(form, FenleiLaywerActivitys.class);
        // The first visit leaves the area picker with the back key, so the form must cope with no
        // areas being returned before the second visit saves the default ones.
        areas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        back(form, areas);
        tap(form, R.id.rl_rz_fenlei);
        FenleiLaywerActivitys areas2 = next(form, FenleiLaywerActivitys.class);
        waitFor("the practice areas", () -> find(screen(areas2), "财产分割") != null);
        tap(areas2, R.id.tv_right_save);
        back(form, areas2);
        pickRegion(form, R.id.rl_ls_address);
        tap(form, R.id.rl_address);
        LaywerMapActivity map = next(form, LaywerMapActivity.class);
        waitFor("the place", () -> find(screen(map), "[位置]") != null);
        tap(map, R.id.am_submit);
        back(form, map);
        // Fills the two ID sides and the two certificate slots, then lets the uploads settle
        // before submitting.
        for (int slot : new int[]{R.id.tv_camera_front, R.id.tv_camera_back, R.id.rl_zyz, R.id.rl_ls_ba}) {
            pick(form, slot);
        }
        settle();
        tap(form, R.id.tv_rz_commit);
        waitForToast("已申请认证，等待后台审核");
        // Status 2 is the value the backend holds after this first application.
        assertEquals(2, backend.user("13666880041").getIntValue("status"));

        LaywerRzActivity again = open(main);
        assertEquals("兼职律师", text(again, R.id.et_ls_fenlei));
        assertEquals("孙立", text(again, R.id.et_ls_name));
        assertEquals("sunli@example.com", text(again, R.id.et_ls_email));
        // The form shows the stored years with the 年 suffix, so 8 reads back as "8年".
        assertEquals("8年", text(again, R.id.et_ls_year));
        assertEquals("江苏立信律师事务所", text(again, R.id.et_ls_jg));
        assertEquals("江苏省 南京市 玄武区", text(again, R.id.et_ls_add));
        assertEquals("专注合同纠纷。", text(again, R.id.et_ls_jl));
        assertNotNull(find(screen(again), "财产分割"));
        // Two of the four picture slots end up in the stored certificate list.
        assertEquals(2, backend.user("13666880041").getJSONArray("certificate").size());
    }

    @Test
    public void aCertifiedLawyerResubmitsWithTheSavedPicturesAndKeepsTheApprovedInstitution() throws Exception {
        Activity main = workbench(ZHAO);
        LaywerRzActivity form = open(main);
        // Reads the institution the backend already approved, so the edit below can be checked
        // against it.
        String approved = text(form, R.id.et_ls_jg);
        edit(form, R.id.rl_ls_jg, approved + "分所");
        tap(form, R.id.tv_rz_commit);
        waitForToast("已申请认证，等待后台审核");
        // After the resubmission the form still shows the approved institution, not the edited
        // one, while the user's status becomes 3.
        assertEquals(approved, text(open(main), R.id.et_ls_jg));
        assertEquals(3, backend.user(ZHAO).getIntValue("status"));
    }
}
