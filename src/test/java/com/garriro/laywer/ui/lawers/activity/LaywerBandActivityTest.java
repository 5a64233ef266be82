/*
 * Checks bank-card binding from the lawyer workbench. The form refuses to submit until a bank, a
 * region and an identity number are given. A second opening must then show every saved field. The
 * region picker is first steered into a province with no cities, to check that its county wheel
 * empties.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.LawyerScreens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LaywerBandActivityTest extends LawyerScreens {

    private static LaywerBandActivity open(Activity main) {
        LaywerBandActivity form = shortcut(main, "银行账号", LaywerBandActivity.class);
        // Settling lets the form's loading requests finish before its title is read or its fields
        // are filled.
        settle();
        return form;
    }

    @Test
    public void aBankCardIsRequiredInFullAndShowsOnTheNextOpen() throws Exception {
        register("13666880043", "123456");
        Activity main = workbench("13666880043");
        LaywerBandActivity form = open(main);
        // A user with no card sees the add title; after binding, the title becomes "我的银行卡".
        assertEquals("添加银行卡", text(form, R.id.tv_title));
        tap(form, R.id.tv_enter_band);
        waitForToast("请选择开户银行");
        tap(form, R.id.rl_select_band);
        settle();
        // Wheel value 1 is set only after settling, so the bank list has loaded; the second
        // opening expects 中国建设银行.
        pickOnWheels("确定", 1);
        tap(form, R.id.rl_select_address);
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView counties = picker.findViewById(R.id.wheel_county);
        waitFor("the regions", () -> counties.getAdapter().getItemCount() > 0);
        RecyclerView provinces = picker.findViewById(R.id.wheel_province);
        // Scrolling the province wheel to position 3 brings 台湾省 into view; picking it must leave
        // no counties.
        waitFor("a province without cities", () -> {
            provinces.scrollToPosition(3);
            return find(picker, "台湾省") != null;
        });
        clickText(picker, "台湾省");
        waitFor("no cities or counties", () -> counties.getAdapter().getItemCount() == 0);
        // pickRegion opens the picker afresh and confirms its first region, which later reads "江苏省
        // 南京市 玄武区".
        pickRegion(form, R.id.rl_select_address);
        type(form, R.id.et_band_content, "南京玄武支行");
        type(form, R.id.et_band_num, "6217000010002000300");
        type(form, R.id.et_band_user_name, "孙立");
        // With every other field filled, a missing identity number is refused with its own toast.
        tap(form, R.id.tv_enter_band);
        waitForToast("请输入您的身份证");
        type(form, R.id.et_card_num, "320102198001010011");
        tap(form, R.id.tv_enter_band);
        waitForToast("绑定成功");

        // The second opening shows the bound card, field by field.
        LaywerBandActivity again = open(main);
        assertEquals("我的银行卡", text(again, R.id.tv_title));
        assertEquals("中国建设银行", text(again, R.id.et_band_name));
        assertEquals("江苏省 南京市 玄武区", text(again, R.id.tv_band_address));
        assertEquals("南京玄武支行", text(again, R.id.et_band_content));
        assertEquals("6217000010002000300", text(again, R.id.et_band_num));
        assertEquals("320102198001010011", text(again, R.id.et_card_num));
    }
}
