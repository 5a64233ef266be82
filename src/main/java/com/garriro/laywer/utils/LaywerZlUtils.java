/*
 * Builds a new list of icon and label entries each time it is called: eight entries with a mipmap
 * icon and a label, followed by a ninth with resource id 0 and an empty label.
 */
package com.garriro.laywer.utils;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.bean.LaywerZlBean;

import java.util.ArrayList;
import java.util.List;

public class LaywerZlUtils {


    public static List<LaywerZlBean> getLaywerZl(){
        List<LaywerZlBean> laywerZlBeans=new ArrayList<>();

        laywerZlBeans.add(new LaywerZlBean(R.mipmap.shape_three,"全部订单"));
        laywerZlBeans.add(new LaywerZlBean(R.mipmap.shape_two,"文章管理"));
        laywerZlBeans.add(new LaywerZlBean(R.mipmap.ls_video,"视频管理"));
        laywerZlBeans.add(new LaywerZlBean(R.mipmap.shape_one,"服务价格"));
        laywerZlBeans.add(new LaywerZlBean(R.mipmap.update_video,"上传视频"));
        laywerZlBeans.add(new LaywerZlBean(R.mipmap.ls_fb,"上传文章"));
        laywerZlBeans.add(new LaywerZlBean(R.mipmap.ls_shape,"银行账号"));
        laywerZlBeans.add(new LaywerZlBean(R.mipmap.ls_zl,"律师资料"));
        // The ninth entry has resource id 0 and an empty label, so consumers of the list must
        // handle an entry without an icon.
        laywerZlBeans.add(new LaywerZlBean(0,""));

        return laywerZlBeans;
    }

}
