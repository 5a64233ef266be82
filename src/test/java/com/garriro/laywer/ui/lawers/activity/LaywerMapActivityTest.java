/*
 * Tests that the certification form takes its address from the map picker after a place search. A
 * freshly registered user goes from the Me tab to the form, then to the map picker. The search
 * screen returns the picked place to the map picker, and the map picker returns it to the form.
 * Each hand-back uses `returnResult` from the list tests.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.garriro.laywer.AppTestBase;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.map.MapAdapter;
import com.garriro.laywer.ui.lawers.map.MapSearchActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LaywerMapActivityTest extends AppTestBase {

    @Test
    public void certificationTakesThePlacePickedOnTheMap() throws Exception {
        register("13600000182", "123456");
        logIn("13600000182", "123456");
        Activity main = launch();
        click(main, R.id.tab_me);
        waitFor("the me tab", () -> main.findViewById(R.id.ll_ls_rs) != null);
        click(main, R.id.ll_ls_rs);
        LaywerRzActivity form = next(main, LaywerRzActivity.class);
        click(form, R.id.rl_address);
        LaywerMapActivity picker = next(form, LaywerMapActivity.class);
        RecyclerView places = picker.findViewById(R.id.am_rv);
        // The picker first lists the places around the current position, two in this fixture,
        // before any search.
        waitFor("the places around", () -> places.getAdapter().getItemCount() == 2);
        click(picker, R.id.am_search);
        MapSearchActivity search = next(picker, MapSearchActivity.class);
        type(search, R.id.et_map_search, "天河公园");
        waitFor("the place", () -> LaywerListActivityTest.find(search.getWindow().getDecorView(), R.id.tv_poi_name, "天河公园") != null);
        LaywerListActivityTest.clickText(search.getWindow().getDecorView(), R.id.tv_poi_name, "天河公园");
        LaywerListActivityTest.returnResult(picker, search);
        // The search screen's result intent holds the coordinates the picker and the form must
        // show.
        Intent found = shadowOf(search).getResultIntent();
        // The picked place becomes item 0 of the picker's list, ahead of the places found nearby.
        waitFor("the place picked", () -> ((MapAdapter) places.getAdapter()).getItem(0).location.latitude
                == found.getDoubleExtra("MAP_SEARCH_LATITUDE", 0));
        click(picker, R.id.am_submit);
        LaywerListActivityTest.returnResult(form, picker);
        // Longitude comes first, then latitude, each rounded to two decimals; for example,
        // 113.3612 and 23.1355 would show as "(113.36,23.14)". A missing extra reads as 0.
        assertEquals(String.format("(%.2f,%.2f)", found.getDoubleExtra("MAP_SEARCH_LONGITUDE", 0), found.getDoubleExtra("MAP_SEARCH_LATITUDE", 0)),
                text(form, R.id.tv_address));
    }
}
