/*
 * Binds a category cell from HomeFenleiBean, showing an icon loaded through GlideUtils.getImage
 * and the category name.
 */
package com.garriro.laywer.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.bean.HomeFenleiBean;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class LaywerFenleiAdapter extends BaseAdapter<HomeFenleiBean> {
    public LaywerFenleiAdapter(@Nullable List<HomeFenleiBean> data) {
        super(R.layout.item_laywer_fenlei, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFenleiBean item) {
        GlideUtils.getImage((ImageView) helper.getView(R.id.iv_home_fenlei), item.getImg());
        helper.setText(R.id.tv_home_fenlei, item.getName());
    }
}
