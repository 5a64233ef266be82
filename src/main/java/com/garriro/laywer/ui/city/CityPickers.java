/*
 * Shows a bottom popup with three wheels for province, city and county, and loads each level from
 * a district web service with OkGo, parsing the JSON with Gson. The constructor builds the popup
 * and calls initData, which requests the top level. Its response fills mDatas and chains
 * getProvinceNames, getCityNames and getCountyNames, each waiting on its own asynchronous request.
 * Turning the province or city wheel reloads the levels below it. show dims the host activity,
 * dismissing restores it, and the confirm button reports the three selected names to the listener.
 */
package com.garriro.laywer.ui.city;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.garriro.laywer.R;

import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * 功能：选择省市区选择器
 */
public class CityPickers implements PopupWindow.OnDismissListener, View.OnClickListener {
    /**
     * Holds the provinces from the first response, and loaded cities and counties are hung onto
     * its entries. Every wheel index in this class indexes into it.
     */
    private List<Province> mDatas = new ArrayList<>();
    private List<AddressBean.ResultBean> mDatas1 = new ArrayList<>();
    private WheelRecyclerView mProvinceWheel;
    private WheelRecyclerView mCityWheel;
    private WheelRecyclerView mCountyWheel;
    private PopupWindow mPickerWindow;

    private Activity mContext;
    private View mParent;
    private String url;
    private OnCitySelectListener mOnCitySelectListener;

    public interface OnCitySelectListener {
        void onCitySelect(String pro, String city, String country);
    }

    public CityPickers(Activity context, View parent) {
        mContext = context;
        mParent = parent;

        View pickerView = LayoutInflater.from(context).inflate(R.layout.pop_address, null);

        mProvinceWheel = (WheelRecyclerView) pickerView.findViewById(R.id.wheel_province);
        mCityWheel = (WheelRecyclerView) pickerView.findViewById(R.id.wheel_city);
        mCountyWheel = (WheelRecyclerView) pickerView.findViewById(R.id.wheel_county);

        pickerView.findViewById(R.id.tv_pop_item_esc).setOnClickListener(this);
        pickerView.findViewById(R.id.tv_pop_item_enter).setOnClickListener(this);
        mCountyWheel.setVisibility(View.VISIBLE);
        mPickerWindow = new PopupWindow(pickerView, MATCH_PARENT, WRAP_CONTENT, true);
        mPickerWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPickerWindow.setFocusable(true);
        mPickerWindow.setAnimationStyle(R.style.CityPickerAnim);
        // Dismissing restores the background alpha, whether the popup was closed by the cancel
        // button, by confirm or by the window itself.
        mPickerWindow.setOnDismissListener(this);

        // The request starts at construction, so the wheels stay empty if the popup is shown
        // before the response arrives.
        initData();
    }

    private void initData() {
        // Later requests append "&id=" and a region id to this base URL to ask for that region's
        // children.
        url = com.garriro.laywer.app.Constants.Companion.getDISTRICT_BASE() + "ws/district/v1/getchildren?key=YOUR_MAP_API_KEY";
        OkGo.<String>get(url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AddressBean addressBean = new Gson().fromJson(response.body(), AddressBean.class);
                        // Status 0 is treated as success, and any other status leaves the wheels
                        // empty. Only the first element of result is read.
                        if (addressBean.getStatus() == 0) {
                            for (int i = 0; i < addressBean.getResult().get(0).size(); i++) {
                                mDatas.add(new Province(addressBean.getResult().get(0).get(i).getFullname(), addressBean.getResult().get(0).get(i).getId()));
                            }
                            // Index 0 preselects the first province and starts the cascade of city
                            // and county loads.
                            getProvinceNames(0);
                        }
                    }

                });

        mProvinceWheel.setOnSelectListener(new WheelRecyclerView.OnSelectListener() {
            @Override
            public void onSelect(int pro, String data) {
                onProvinceWheelRoll(pro);
            }
        });

        mCityWheel.setOnSelectListener(new WheelRecyclerView.OnSelectListener() {
            @Override
            public void onSelect(int city, String data) {
                onCityWheelRoll(city);
            }
        });
    }

    private void onProvinceWheelRoll(int index) {
        getCityNames(index);
        // The county request made here uses whatever city list the province holds at this moment.
        // The city response later makes its own county request.
        getCountyNames(index, 0);
    }

    private void onCityWheelRoll(int index) {
        getCountyNames(mProvinceWheel.getSelected(), index);
    }

    /**
     * The parameter is an index into mDatas, not a region id.
     */
    private void getProvinceNames(int provinceId) {
        List<String> provinceNames = new ArrayList<>();
        for (Province province : mDatas) {
            provinceNames.add(province.getAreaName());
        }
        mProvinceWheel.setData(provinceNames);
        getCityNames(provinceId);
    }

    private void getCityNames(final int provinceId) {
        // Requests run asynchronously, so fast scrolling can leave several in flight, and
        // whichever responds last sets the wheels.
        OkGo.<String>get(url + "&id=" + mDatas.get(provinceId).getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AddressBean addressBean = new Gson().fromJson(response.body(), AddressBean.class);
                        if (addressBean.getStatus() == 0) {
                            List<City> cityList = new ArrayList<>();
                            for (int i = 0; i < addressBean.getResult().get(0).size(); i++) {
                                cityList.add(new City(addressBean.getResult().get(0).get(i).getFullname(), addressBean.getResult().get(0).get(i).getId()));
                            }
                            // The fetched city list is stored on every entry of mDatas, so
                            // getCountyNames and onClick find it whatever province is selected.
                            for (int i = 0; i < mDatas.size(); i++) {
                                mDatas.get(i).setCities(cityList);
                            }
                            List<String> cityNames = new ArrayList<>();
                            for (City city : mDatas.get(provinceId).getCities()) {
                                cityNames.add(city.getAreaName());
                            }
                            mCityWheel.setData(cityNames);
                            // Loads the counties of the first city so that the county wheel
                            // matches the freshly filled city wheel.
                            getCountyNames(0, 0);
                        }
                    }

                });
    }

    /**
     * cityId is an index into the province's city list, and the guard below handles a list that is
     * missing or too short.
     */
    private void getCountyNames(final int provinceId, final int cityId) {
        // A region without cities has no county to ask for: the county wheel is emptied.
        if (mDatas.get(provinceId).getCities() == null || mDatas.get(provinceId).getCities().size() <= cityId) {
            mCountyWheel.setData(new ArrayList<String>());
            return;
        }
        OkGo.<String>get(url + "&id=" + mDatas.get(provinceId).getCities().get(cityId).getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AddressBean addressBean = new Gson().fromJson(response.body(), AddressBean.class);
                        if (addressBean.getStatus() == 0) {
                            List<County> countyList = new ArrayList<>();
                            for (int i = 0; i < addressBean.getResult().get(0).size(); i++) {
                                countyList.add(new County(addressBean.getResult().get(0).get(i).getFullname()));
                            }
                            // Every province has a non-null city list by now, because getCityNames
                            // sets one on all of them at once. The county list is likewise shared
                            // by every city.
                            for (int i = 0; i < mDatas.size(); i++) {
                                for (int j = 0; j < mDatas.get(i).getCities().size(); j++) {
                                    mDatas.get(i).getCities().get(j).setCounties(countyList);
                                }
                            }

                            List<String> countyNames = new ArrayList<>();
                            // When the city is no longer in the (since replaced) city list, the
                            // county wheel is cleared with an empty list.
                            if (mDatas.get(provinceId).getCities().size() > cityId) {
                                for (County county : mDatas.get(provinceId).getCities().get(cityId).getCounties()) {

                                    countyNames.add(county.getAreaName());

                                }
                            }
                            mCountyWheel.setData(countyNames);
                        }
                    }
                });
    }

    /**
     * An alpha of 0.5 dims the activity behind the popup and 1.0 restores it. FLAG_DIM_BEHIND is
     * added on each call.
     */
    private void backgroundAlpha(float bgAlpha) {
        Window window = mContext.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    /**
     * Returns this so that calls chain, as in new CityPickers(activity,
     * view).setOnCitySelectListener(listener).show().
     */
    public CityPickers setOnCitySelectListener(OnCitySelectListener listener) {
        mOnCitySelectListener = listener;
        return this;
    }

    public void show() {
        // The background is dimmed before the popup appears at the bottom of the parent view's
        // window.
        backgroundAlpha(0.5f);
        mPickerWindow.showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1.0f);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pop_item_esc:
                mPickerWindow.dismiss();
                break;
            case R.id.tv_pop_item_enter:
                // Without a listener, confirm does nothing and the popup stays open.
                if (mOnCitySelectListener != null) {
                    // Confirm assumes the province list and the selected province's city list have
                    // loaded, and that each wheel's selection is within its list. Otherwise these
                    // lookups throw.
                    Province province = mDatas.get(mProvinceWheel.getSelected());
                    City city = null;
                    if (province.getCities().size() > 0) {
                        city = province.getCities().get(mCityWheel.getSelected());
                    }
                    String provinceName = province.getAreaName();
                    String cityName = city == null ? "" : city.getAreaName();
                    // City and county fall back to "" when the province has no cities, county also
                    // when the city has none.
                    String countyName = city == null || city.getCounties() == null || city.getCounties().isEmpty() ? "" : city.getCounties().get(mCountyWheel.getSelected()).getAreaName();
                    mOnCitySelectListener.onCitySelect(provinceName, cityName, countyName);
                    mPickerWindow.dismiss();
                }
                break;
        }
    }
}
