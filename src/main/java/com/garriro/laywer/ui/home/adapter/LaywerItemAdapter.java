/*
 * For each string item, fills a lawyer profile block with fixed introduction text and a nested
 * review list, and the item value itself is never read. The review list shows three entries at
 * first and reveals tv_ping_more when there are more. Tapping the title expands the list to all
 * entries.
 */
package com.garriro.laywer.ui.home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.network.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class LaywerItemAdapter extends BaseAdapter<String> {
    private boolean isShow;

    public LaywerItemAdapter(@Nullable List<String> data) {
        super(R.layout.fg_lawer_servier, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        String str="毕业于湖南师范大学法学院，示例律所专职律师，执业证号：12345678901234567；专业特长：擅长各种民事、婚姻、劳务纠纷、合同纠纷、房地产建设工程纠纷、装饰工程纠纷刑事辩护等法律事务";
        // Html.fromHtml colors the body gray and appends a blue "更多>>" suffix.
        helper.setText(R.id.tv_js_content, Html.fromHtml("<font color=\"#666666\">" + str + "</font><font color=\"#5982FC\"> 更多>></font>"));
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_pingj);
        TextView rv_ping_title = (TextView) helper.getView(R.id.rv_ping_title);
        TextView tv_ping_more = (TextView) helper.getView(R.id.tv_ping_more);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List list = new ArrayList<>();
        List list1 = new ArrayList<>();
        // Ten placeholder entries fill the full list.
        for (int i = 0; i < 10; i++) {
            list.add("1");
        }
        list1.clear();
        // With ten entries this branch runs, so list1 holds the first three and the more label is
        // shown.
        if (list.size()>3){
            list1.add(list.get(0));
            list1.add(list.get(1));
            list1.add(list.get(2));
            tv_ping_more.setVisibility(View.VISIBLE);
        }else {
            list.addAll(list1);
            tv_ping_more.setVisibility(View.GONE);
        }
       LawerPingAdapter typeAdapter = new LawerPingAdapter(list1);
        recyclerView.setAdapter(typeAdapter);
        // The listener can capture the local lists and the adapter because they are effectively
        // final. Tapping the title refills list1, the list given to typeAdapter, with every entry
        // and redraws it.
        rv_ping_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list1.clear();
                list1.addAll(list);
                typeAdapter.notifyDataSetChanged();

            }
        });

    }
}
