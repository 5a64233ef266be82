/*
 * Binds order rows with date, coin amount, type, category, the other party's name and avatar, a
 * status label, and up to three action buttons. The type given at construction picks the point of
 * view. Type 1 labels the other party as a user and uses one set of button rules; any other value
 * labels them as a lawyer and uses another set. Each button passes the row's adapter position to
 * one of three optional callbacks set through the setters; a button with no callback does nothing.
 * Which buttons appear, and the text of the first one, depend on type and status.
 */
package com.garriro.laywer.ui.me.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.avchatkit.common.imageview.CircleImageView;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.bean.OrderListBean;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class MeOrderAdapter extends BaseAdapter<OrderListBean.ListBean> {

    private OnClickListens1 onClickListens1;
    private OnClickListens2 onClickListens2;
    private OnClickListens3 onClickListens3;
    /**
     * Stays 1 when the one-argument constructor is used.
     */
    private int type = 1;

    /**
     * One callback per button: 1 for tv_enter_order1, 2 for tv_cancle_order1, 3 for
     * tv_enter_order2.
     */
    public interface OnClickListens1 {
        void onClick1(int position);
    }

    public interface OnClickListens2 {
        void onClick2(int position);
    }

    public interface OnClickListens3 {
        void onClick3(int position);
    }

    public MeOrderAdapter(@Nullable List<OrderListBean.ListBean> data) {
        super(R.layout.item_me_order, data);
    }

    public MeOrderAdapter(@Nullable List<OrderListBean.ListBean> data, int type) {
        super(R.layout.item_me_order, data);
        this.type = type;
    }

    public void setOnClickListens3(OnClickListens3 onClickListens3) {
        this.onClickListens3 = onClickListens3;
    }

    public void setOnClickListens1(OnClickListens1 onClickListens) {
        this.onClickListens1 = onClickListens;
    }

    public void setOnClickListens2(OnClickListens2 onClickListens) {
        this.onClickListens2 = onClickListens;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderListBean.ListBean item) {
        helper.setText(R.id.tv_order_year, item.getDate_d());
        helper.setText(R.id.tv_order_time, item.getDate_m());
        helper.setText(R.id.tv_pay_num, item.getPay_money() + "币");
        helper.setText(R.id.tv_laywer_type, "类型：" + item.getType_name());
        helper.setText(R.id.tv_laywer_fenlei, "分类：" + item.getCat());
        // For example, type 1 gives "用户名：" + name, and type 2 gives "律师：" + name.
        helper.setText(R.id.tv_laywer_name, type == 1 ? "用户名：" + item.getUser_name() : "律师：" + item.getUser_name());
        GlideUtils.getImagHead((CircleImageView) helper.getView(R.id.head_order_laywer), item.getAvatar());

        TextView tv_oder_1 = helper.getView(R.id.tv_enter_order1);
        TextView tv_oder_2 = helper.getView(R.id.tv_cancle_order1);
        TextView tv_order_3 = helper.getView(R.id.tv_enter_order2);
        // Status codes map to labels: 1 awaiting payment, 2 awaiting acceptance, 3 awaiting
        // service, 4 completed, 5 cancelled, 6 awaiting confirmation that service is done. Any
        // other code shows "未知".
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.tv_enter_title, "待付款");
                break;
            case 2:
                helper.setText(R.id.tv_enter_title, "待接单");
                break;
            case 3:
                helper.setText(R.id.tv_enter_title, "待服务");
                break;
            case 4:
                helper.setText(R.id.tv_enter_title, "已完成");
                break;
            case 5:
                helper.setText(R.id.tv_enter_title, "已取消");
                break;
            case 6:
                helper.setText(R.id.tv_enter_title, "待确认完成服务");
                break;
            default:
                helper.setText(R.id.tv_enter_title, "未知");
                break;

        }
        // Each bind replaces the listeners from the row's previous binding. getAdapterPosition is
        // read at click time, so the callback gets the row's current position even after rows
        // above it change. It returns RecyclerView.NO_POSITION (-1) if the row is being removed.
        tv_oder_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListens1 != null) {
                    onClickListens1.onClick1(helper.getAdapterPosition());
                }
            }
        });

        tv_oder_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListens2 != null) {
                    onClickListens2.onClick2(helper.getAdapterPosition());
                }
            }
        });
        tv_order_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListens3 != null) {
                    onClickListens3.onClick3(helper.getAdapterPosition());
                }
            }
        });

        // Visibility is set explicitly per status because recycled rows keep the previous order's
        // button states. In this view, status 2 shows accept and cancel; 3 shows all three; 4, 5
        // and any other status show none.
        if (type == 1) {
            if (item.getStatus() == 2) {
                tv_oder_1.setVisibility(View.VISIBLE);
                tv_oder_2.setVisibility(View.VISIBLE);
                tv_order_3.setVisibility(View.GONE);
                // The first button serves different actions depending on status, and onClick1
                // receives only the position. The owner has to read that order's status to know
                // whether accept or confirm-service was pressed.
                tv_oder_1.setText("确认接单");
            } else if (item.getStatus() == 3) {
                tv_oder_1.setVisibility(View.VISIBLE);
                tv_oder_2.setVisibility(View.VISIBLE);
                tv_order_3.setVisibility(View.VISIBLE);
                tv_oder_1.setText("确认服务");
            } else if (item.getStatus() == 4) {
                tv_oder_1.setVisibility(View.GONE);
                tv_oder_2.setVisibility(View.GONE);
                tv_order_3.setVisibility(View.GONE);
            } else if (item.getStatus() == 5) {
                tv_oder_1.setVisibility(View.GONE);
                tv_oder_2.setVisibility(View.GONE);
                tv_order_3.setVisibility(View.GONE);
            } else {
                tv_oder_1.setVisibility(View.GONE);
                tv_oder_2.setVisibility(View.GONE);
                tv_order_3.setVisibility(View.GONE);
            }

        } else {
            // In the non-type-1 view, statuses 2 and 5 hide all buttons, 6 shows only the
            // confirm-complete button, and 3 and 1 show only the second button. Status 4 depends
            // on the rating flag. A status outside 1 to 6 matches no branch and changes nothing,
            // so the row keeps the buttons and text of the order that view last showed.
            if (item.getStatus() == 2) {
                tv_oder_1.setVisibility(View.GONE);
                tv_oder_2.setVisibility(View.GONE);
                tv_order_3.setVisibility(View.GONE);

            } else if (item.getStatus() == 6) {
                tv_oder_1.setVisibility(View.VISIBLE);
                tv_oder_2.setVisibility(View.GONE);
                tv_order_3.setVisibility(View.GONE);
                tv_oder_1.setText("确认完成");
            } else if (item.getStatus() == 3) {
                tv_oder_2.setVisibility(View.VISIBLE);
                tv_order_3.setVisibility(View.GONE);
                tv_oder_1.setVisibility(View.GONE);

            } else if (item.getStatus() == 5) {
                tv_oder_2.setVisibility(View.GONE);
                tv_oder_1.setVisibility(View.GONE);
                tv_order_3.setVisibility(View.GONE);
            } else if (item.getStatus() == 4) {
                {
                    // Only an is_comment of 0 shows the rating button; any other value hides all
                    // three.
                    if (item.getIs_comment() == 0) {
                        tv_oder_1.setVisibility(View.VISIBLE);
                        tv_oder_2.setVisibility(View.GONE);
                        tv_order_3.setVisibility(View.GONE);                        //已完成，准备去评价
                        tv_oder_1.setText("去评价");
                    } else {
                        tv_oder_1.setVisibility(View.GONE);
                        tv_oder_2.setVisibility(View.GONE);
                        tv_order_3.setVisibility(View.GONE);                        //已经评价过
                    }
                }


            } else if (item.getStatus() == 1) {
                tv_oder_1.setVisibility(View.GONE);
                tv_oder_2.setVisibility(View.VISIBLE);
                tv_order_3.setVisibility(View.GONE);
            }
        }
    }
}
