/*
 * Fills three linked wheel pickers with province, city and county names fetched from a district
 * web service. initDatas requests the top-level areas, stores them as Province objects in mDatas
 * and shows them. Each later province or city choice sends a child query carrying that area's id.
 * Every reply is parsed with Gson, processed only when its status is 0, and pushed into the next
 * wheel. The wheels' selection listeners drive this cascade, and every step reads and writes the
 * shared mDatas list, whose city and county entries are filled in as replies arrive.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.city.AddressBean;
import com.garriro.laywer.ui.city.City;
import com.garriro.laywer.ui.city.County;
import com.garriro.laywer.ui.city.Province;
import com.garriro.laywer.ui.city.WheelRecyclerViews;
import com.garriro.network.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FenleiLaywerActivity extends BaseActivity {
    /**
     * Province entries in server order; wheel positions index straight into this list, and a
     * province's cities stay null until the first city reply.
     */
    private List<Province> mDatas = new ArrayList<>();
    /**
     * Base query url ending in the key parameter; child lookups append &id= and an area id, so id
     * 42 gives url + "&id=42".
     */
    private String url;
    @BindView(R.id.wheel_province)
    WheelRecyclerViews mProvinceWheel;
    @BindView(R.id.wheel_city)
    WheelRecyclerViews mCityWheel;
    @BindView(R.id.wheel_county)
    WheelRecyclerViews mCountyWheel;

    @Override
    protected void initData() {

        initDatas();

    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_find_laywer;
    }

    /**
     * Shows every province name, then requests cities for the province at position id; the
     * parameter is a list position, not an area id.
     */
    private void getProvinceNames(int id) {

        List<String> mProvinceNames = new ArrayList<>();
        for (Province province : mDatas) {
            mProvinceNames.add(province.getAreaName());
        }
        mProvinceWheel.setData(mProvinceNames);
        getCityNames(id);
    }

    private void initDatas() {
        // getchildren without an id asks for the top level; the same url plus &id= is reused for
        // every deeper level.
        url = com.garriro.laywer.app.Constants.Companion.getDISTRICT_BASE() + "ws/district/v1/getchildren?" + "key=" + "YOUR_MAP_API_KEY";
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                AddressBean addressBean = gson.fromJson(response.body(), AddressBean.class);
                // Only status 0 is processed; any other status leaves mDatas empty and the wheels
                // unchanged. The first element of result holds the list of areas.
                if (addressBean.getStatus() == 0) {
                    for (int i = 0; i < addressBean.getResult().get(0).size(); i++) {
                        mDatas.add(new Province(addressBean.getResult().get(0).get(i).getFullname(), addressBean.getResult().get(0).get(i).getId()));
                    }
                    getProvinceNames(0);
                }
            }
        });

        // A province roll reloads both cities and counties; a city roll reloads counties only,
        // paired with the province wheel's current position.
        mProvinceWheel.setOnSelectListener(new WheelRecyclerViews.OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                onProvinceWheelRoll(position);
            }
        });
        mCityWheel.setOnSelectListener(new WheelRecyclerViews.OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                onCityWheelRoll(position);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Requests the new province's cities. The county call here uses whatever city list is stored
     * at this moment, while the city reply later requests counties for its own first city.
     */
    private void onProvinceWheelRoll(int provincePos) {
        getCityNames(provincePos);
        getCountyNames(provincePos, 0);
    }

    private void getCountyNames(final int provincePos, final int cityPos) {
        // Before the first city reply, or past the end of the stored city list, there is no city
        // to ask for; the city reply requests the counties of its first city itself.
        if (mDatas.get(provincePos).getCities() == null || cityPos >= mDatas.get(provincePos).getCities().size()) {
            return;
        }
        // Asks for the chosen city's children; for example, cityPos 2 sends the id of the third
        // stored city.
        OkGo.<String>get(url + "&id=" + mDatas.get(provincePos).getCities().get(cityPos).getId()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                final AddressBean addressBean = gson.fromJson(response.body(), AddressBean.class);
                if (addressBean.getStatus() == 0) {
                    List<County> countyList = new ArrayList<>();
                    for (int i = 0; i < addressBean.getResult().get(0).size(); i++) {
                        countyList.add(new County(addressBean.getResult().get(0).get(i).getFullname()));
                    }
                    // The same county list object is set on every city of every province, so the
                    // latest reply is what any city reports.
                    for (int i = 0; i < mDatas.size(); i++) {
                        for (int j = 0; j < mDatas.get(i).getCities().size(); j++) {
                            mDatas.get(i).getCities().get(j).setCounties(countyList);
                        }
                    }
                    List<String> mCountyNames = new ArrayList<>();
                    // The city list may have been replaced by a shorter one since the request.
                    if (mDatas.get(provincePos).getCities().size() > cityPos) {
                        for (County county : mDatas.get(provincePos).getCities().get(cityPos).getCounties()) {
                            mCountyNames.add(county.getAreaName());
                        }
                    }
                    mCountyWheel.setData(mCountyNames);
                }
            }
        });

    }

    private void onCityWheelRoll(int cityPos) {
        getCountyNames(mProvinceWheel.getSelected(), cityPos);
    }

    private void getCityNames(final int provincePos) {
        // The request carries the area id stored for the province, not its wheel position.
        OkGo.<String>get(url + "&id=" + mDatas.get(provincePos).getId()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                final AddressBean addressBean = gson.fromJson(response.body(), AddressBean.class);
                if (addressBean.getStatus() == 0) {

                    List<City> cityList = new ArrayList<>();
                    for (int i = 0; i < addressBean.getResult().get(0).size(); i++) {
                        cityList.add(new City(addressBean.getResult().get(0).get(i).getFullname(),addressBean.getResult().get(0).get(i).getId()));
                    }
                    // Every province receives this one cityList instance, so the newest reply
                    // replaces the cities of all provinces at once.
                    for (int i = 0; i < mDatas.size(); i++) {
                        mDatas.get(i).setCities(cityList);
                    }
                    List<String> mCityNames = new ArrayList<>();
                    for (City city : mDatas.get(provincePos).getCities()) {
                        mCityNames.add(city.getAreaName());
                    }
                    mCityWheel.setData(mCityNames);
                    // Position 0 in mDatas now points at the list just stored, so this fetches
                    // counties for the first city of this reply: after choosing province 5, it
                    // still asks for the first city listed for province 5.
                    getCountyNames(0, 0);

                }
            }
        });


    }
}
