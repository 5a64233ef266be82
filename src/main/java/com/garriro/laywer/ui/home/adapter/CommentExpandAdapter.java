/*
 * Shows comments in an ExpandableListView. Each comment is a group row, and a comment with at
 * least one reply gets exactly one child row. That child row holds a nested RecyclerView with up
 * to three replies and a link showing the total. Taps are passed to optional listener interfaces
 * as the comment's group position. The add methods change the comment list passed to the
 * constructor and then refresh.
 */
package com.garriro.laywer.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.avchatkit.common.imageview.CircleImageView;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.bean.HomePlBean;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.network.utils.ALog;

import java.util.ArrayList;
import java.util.List;

public class CommentExpandAdapter extends BaseExpandableListAdapter {

    private static final String TAG = "CommentExpandAdapter";

    private Context context;
    /**
     * The caller's own list, changed in place by the add methods, so the caller sees new comments
     * and replies too. Changes the caller makes itself need updateAdapter().
     */
    private List<HomePlBean.ListBean> commentBeanList;
    /**
     * Rebuilt on every getChildView call, so it only refers to the reply adapter of the child row
     * bound last.
     */
    private CommReplyAdapter commReplyAdapter;
    private List<HomePlBean.ListBean.ChildInfoBean> replyBeanList;
    private int pageIndex = 1;
    boolean isLike = false;
    public CommentExpandAdapter(Context context,List<HomePlBean.ListBean> commentBeanList){
        this.context = context;
        this.commentBeanList=commentBeanList;
    }

    /**
     * All listeners are optional; while one is null the matching tap does nothing.
     */
    private OnClickItemListen onClickItemListen;
    private OnClickItemListen1 onClickItemListen1;
    private OnClickItemListen2 onClickItemListen2;
    private OnClickItemGoodListen onClickItemGoodListen;
    private OnClickMyItemListen onClickMyItemListen;
    /**
     * 回复评论
     */
    public void setOnClickItemListen2(OnClickItemListen2 onClickItemListen2) {
        this.onClickItemListen2 = onClickItemListen2;
    }

    /**
     * 点赞评论
     */
    public void setOnClickItemGoodListen(OnClickItemGoodListen onClickItemGoodListen) {
        this.onClickItemGoodListen = onClickItemGoodListen;
    }

    public void setOnClickItemListen(OnClickItemListen onClickItemListen) {
        this.onClickItemListen = onClickItemListen;
    }

    /**
     * 回复评论
     */
    public void setOnClickItemListen1(OnClickItemListen1 onClickItemListen1) {
        this.onClickItemListen1 = onClickItemListen1;
    }

    @Override
    public int getGroupCount() {
        return commentBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Returns 1 rather than the reply count, because all replies of a comment are drawn inside
        // one child row. For example, 5 replies give 1 child and 0 or null replies give 0.
        if (commentBeanList.get(groupPosition).getChild_info() != null) {
            if (commentBeanList.get(groupPosition).getChild_info().size() > 0)
                return 1;
            else
                return 0;
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The only child position the list asks for is 0, which returns the comment's first reply.
        return commentBeanList.get(groupPosition).getChild_info().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // getCombinedChildId packs the group and child ids into one long so child ids stay
        // distinct across groups.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpand, View convertView, ViewGroup viewGroup) {
        GroupHolder groupHolder;
        // A recycled row keeps its GroupHolder in its tag, which saves repeating the findViewById
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ping_detail, viewGroup, false);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        groupHolder.tv_name.setText(commentBeanList.get(groupPosition).getFull_name());
        groupHolder.tv_good_num.setText(""+commentBeanList.get(groupPosition).getLike_count());
        groupHolder.tv_time.setText(commentBeanList.get(groupPosition).getDate());
        groupHolder.tv_content.setText(commentBeanList.get(groupPosition).getContent());
        groupHolder.tv_good_num.setText(""+commentBeanList.get(groupPosition).getLike_count());
        GlideUtils.getImagHead(groupHolder.head,commentBeanList.get(groupPosition).getAvater());

        //点赞
        if (commentBeanList.get(groupPosition).getIs_like() == 0 ){
            groupHolder.ivGood.setImageResource(R.mipmap.pl_good);
        }else {
            groupHolder.ivGood.setImageResource(R.mipmap.good_me_select);
        }

        // The listeners are recreated on every bind so that a recycled row reports the position it
        // shows now, not an earlier one.
        groupHolder.rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //通过position参数获取当前正在被点击的记录的对象
                if (onClickItemListen!=null){
                    onClickItemListen.setOnclickListen(groupPosition);
                }
            }
        });

        //点赞按钮
        groupHolder.rl_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //通过position参数获取当前正在被点击的记录的对象
                if (onClickItemGoodListen!=null){
                    // The adapter does not change the like count or icon itself; the listener has
                    // to update the data and refresh.
                    onClickItemGoodListen.setOnclickGoodListen(groupPosition);
                }
            }
        });

        //回复按钮
        groupHolder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //通过position参数获取当前正在被点击的记录的对象
                if (onClickItemListen1!=null){
                    onClickItemListen1.setOnclickListen1(groupPosition);
                }
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_reply_item_layout, viewGroup, false);
            childHolder = new ChildHolder(convertView);

            convertView.setTag(childHolder);
        }else{
            childHolder = (ChildHolder) convertView.getTag();
        }

        String commentReplyName = commentBeanList.get(groupPosition).getChild_info().get(childPosition).getFull_name();
        String commentReplyContent = commentBeanList.get(groupPosition).getChild_info().get(childPosition).getContent();

        //显示用户回复内容
        childHolder.rvReply.setLayoutManager(new LinearLayoutManager(context));
        myList = new ArrayList<>();
        commReplyAdapter = new CommReplyAdapter(myList);
        // A tap on any reply reports only the comment's group position, not which reply was
        // tapped.
        commReplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onClickItemListen2!=null){
                    onClickItemListen2.setOnclickListen2(groupPosition);
                }
            }
        });
        childHolder.rvReply.setAdapter(commReplyAdapter);

        ALog.d("list"+commentBeanList.get(groupPosition).getChild_info());

        // At most three replies are shown inline. With 5 replies, items 0–2 go into myList and the
        // label reads 共5条回复>; with 3 or fewer, all of them are copied.
        if (commentBeanList.get(groupPosition).getChild_info().size() > 3){
            myList.add(commentBeanList.get(groupPosition).getChild_info().get(0));
            myList.add(commentBeanList.get(groupPosition).getChild_info().get(1));
            myList.add(commentBeanList.get(groupPosition).getChild_info().get(2));
            commReplyAdapter.notifyDataSetChanged();
        }else {
            myList.addAll(commentBeanList.get(groupPosition).getChild_info());
            commReplyAdapter.notifyDataSetChanged();
        }
        childHolder.tvAllReply.setText("共"+commentBeanList.get(groupPosition).getChild_info().size()+"条回复>");

        //显示全部回复
        childHolder.tvAllReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickMyItemListen!=null){
                    // childPosition is always 0 here because each comment has at most one child
                    // row. The listener gets the comment and its full reply list, not the
                    // shortened myList.
                    onClickMyItemListen.setOnclickListen(childPosition,childHolder.tvAllReply,commentBeanList.get(groupPosition),commentBeanList.get(groupPosition).getChild_info());
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void addTheCommentData(HomePlBean.ListBean commentDetailBean){
        //防止数据为空 抛出的异常
        if (commentDetailBean == null){
            // Null is rejected before it can reach the list, where binding would fail later on.
            throw new IllegalArgumentException("评论数据为空!");
        }
        // New comments go at the end of the list and show up after the refresh below.
        commentBeanList.add(commentDetailBean);
        notifyDataSetChanged();
    }

    public void addTheReplyData(HomePlBean.ListBean.ChildInfoBean replyDetailBean , int groupPosition){
        if (replyDetailBean == null){
            throw new IllegalArgumentException("回复数据为空!");
        }
        Log.e(TAG, "addTheReplyData: >>>>该刷新回复列表了:" + replyDetailBean.toString());
        //刷新回复列表，必须判断该父评论中的子评论列表是否为空，如果为空的话则创建对象
        if (commentBeanList.get(groupPosition).getChild_info() != null)
            commentBeanList.get(groupPosition).getChild_info().add(replyDetailBean);
        else {
            //子评论列表对空的处理
            List<HomePlBean.ListBean.ChildInfoBean> replyList = new ArrayList<>();
            //把回复添加进子评论列表容器中
            replyList.add(replyDetailBean);
            commentBeanList.get(groupPosition).setChild_info(replyList);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加刷新回复列表的数据方法
     */
    private void addReplyList(List<HomePlBean.ListBean.ChildInfoBean> replyBeanList , int groupPosition){
        // An existing reply list is refilled in place, so other holders of that same list object
        // see the new replies. Otherwise the given list itself is adopted.
        if (commentBeanList.get(groupPosition).getChild_info() != null) {
            //每刷新一次 就清空
            commentBeanList.get(groupPosition).getChild_info().clear();
            //把回复列表数据添加进去
            commentBeanList.get(groupPosition).getChild_info().addAll(replyBeanList);
        }else {
            commentBeanList.get(groupPosition).setChild_info(replyBeanList);
        }
        notifyDataSetChanged();
    }

    /**
     * The views of the single reply row under each comment.
     */
    private class ChildHolder {

        private RecyclerView rvReply;
        private TextView tvAllReply;


        //设置Item中子View
        public ChildHolder(View view) {
            rvReply = (RecyclerView) view.findViewById(R.id.rv_comment_reply);
            tvAllReply = (TextView) view.findViewById(R.id.tv_all_reply);
        }

    }

    /**
     * The views of a comment row. Four of them take the click listeners set in getGroupView.
     */
    private class GroupHolder {
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_content;
        private TextView tv_good_num;
        private CircleImageView head;
        private RelativeLayout rlHead;
        private RelativeLayout rlContent;
        private ImageView ivGood;
        private RelativeLayout rl_good;

        //设置Item中父View
        public GroupHolder(View view) {
            tv_content = (TextView) view.findViewById(R.id.tv_pl_item_content);
            tv_name = (TextView) view.findViewById(R.id.tv_pl_item_name);
            tv_time = (TextView) view.findViewById(R.id.tv_pl_item_time);
            tv_good_num = (TextView) view.findViewById(R.id.tv_pl_item_goodnum);
            head = (CircleImageView) view.findViewById(R.id.img_pl_hader);
            rlHead = (RelativeLayout) view.findViewById(R.id.rl_head);
            rlContent = (RelativeLayout) view.findViewById(R.id.rl_content);
            ivGood = (ImageView) view.findViewById(R.id.iv_pl_good);
            rl_good = (RelativeLayout) view.findViewById(R.id.rl_good);
        }

    }

    /**
     * Called with the group position when any reply inside the nested list is tapped.
     */
    public interface OnClickItemListen2 {
        void setOnclickListen2(int item);
    }

    /**
     * Called with the group position when the comment's content area is tapped.
     */
    public interface OnClickItemListen1 {
        void setOnclickListen1(int item);
    }

    /**
     * Called with the group position when the like area is tapped.
     */
    public interface OnClickItemGoodListen {
        void setOnclickGoodListen(int item);
    }

    /**
     * Called with the group position when the avatar area is tapped.
     */
    public interface OnClickItemListen {
        void setOnclickListen(int item);
    }

    //显示全部回复
    public interface OnClickMyItemListen {
        /**
         * Called when the total-replies link is tapped. item is the child position, view is the
         * link, and the last two arguments are the comment and all of its replies.
         */
        void setOnclickListen(int item, View view, HomePlBean.ListBean commentList, List<HomePlBean.ListBean.ChildInfoBean> childList);
    }

    public void setOnClickMyItemListen(OnClickMyItemListen onClickMyItemListen) {
        this.onClickMyItemListen = onClickMyItemListen;
    }

    /**
     * Backs the reply adapter of the child row bound most recently; it is rebuilt on each
     * getChildView call.
     */
    private List<HomePlBean.ListBean.ChildInfoBean> myList;

    /**
     * 刷新: every shown reply row is bound again.
     */
    public void updateAdapter() {
        // Needed after the caller changes the shared comment list directly, because the add
        // methods already refresh by themselves.
        notifyDataSetChanged();
    }
}
