/*
 * Shows one row per HomeZxunBean.ListBean: a cover image, the title, name, type and price, and a
 * horizontal nested list of category labels. The labels go through a fresh HomeBookTypeAdapter for
 * each bound row.
 */
package com.garriro.laywer.ui.home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.bean.HomeZxunBean;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.network.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeBookAdapter extends BaseAdapter<HomeZxunBean.ListBean> {

    public HomeBookAdapter(@Nullable List<HomeZxunBean.ListBean> data) {
        super(R.layout.item_home_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeZxunBean.ListBean item) {
        // This list is rebuilt on every bind, so a recycled row never keeps the labels of an
        // earlier item.
        List<String> list = new ArrayList<>();

        GlideUtils.getImage1((ImageView) helper.getView(R.id.book_image),item.getImg());
        helper.setText(R.id.tv_book_title,item.getPost_title());
        helper.setText(R.id.tv_book_name,item.getNick_name());
        helper.setText(R.id.tv_book_type,item.getLayer_type());
        helper.setText(R.id.tv_book_price,item.getPrice());

        RecyclerView recyclerView = helper.getView(R.id.rv_book_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Only the last category is shown when there are several. For example, cats [a, b, c]
        // gives just c, while one or zero categories are copied as they are.
        if (item.getCats().size() >1 ){
            list.add(item.getCats().get(item.getCats().size()-1));
        }else {
            list.addAll(item.getCats());
        }

        HomeBookTypeAdapter adapter = new HomeBookTypeAdapter(list);
        // This horizontal layout manager replaces the vertical one set above, so the labels run in
        // a single row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setAdapter(adapter);
    }

}
