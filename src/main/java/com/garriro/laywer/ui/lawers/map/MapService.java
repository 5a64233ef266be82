package com.garriro.laywer.ui.lawers.map;

import android.app.Activity;

import com.garriro.laywer.ui.lawers.bean.LaywerMapLatBean;

import java.util.ArrayList;

/**
 * The map as a place picker: MapSosoService with no lawyers to mark; the picked place is the
 * MapAdapter row at its index tag.
 */
public class MapService extends MapSosoService {

    @Override
    public void init(Activity activity) {
        if (!activity.getIntent().hasExtra("lat")) {
            activity.getIntent().putExtra("lat", new ArrayList<LaywerMapLatBean>());
        }
        super.init(activity);
    }
}
