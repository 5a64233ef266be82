/*
 * Binds each comment row to the item_pl_details layout: it loads the avatar, fills the text
 * fields, registers clicks on four areas and picks the like icon. The constructor's id decides
 * whether a reply quotes its parent comment. Clicks are only registered here, so whoever handles
 * the adapter's child clicks must tell the areas apart by view id.
 */
package com.garriro.laywer.ui.home.adapter

import android.text.Html

import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.avchatkit.common.imageview.CircleImageView
import com.garriro.laywer.R
import com.garriro.laywer.ui.home.bean.PingDetailBean
import com.garriro.laywer.utils.GlideUtils
import com.garriro.network.base.BaseAdapter

/**
 * @desc：我是评论详情
 */
class PingDetailAdapter(list: MutableList<PingDetailBean.ListBean>, var id: Int) : BaseAdapter<PingDetailBean.ListBean>(R.layout.item_pl_details, list) {
    /**
     * Both helper and item are asserted non-null, so a null row throws instead of staying blank.
     */
    override fun convert(helper: BaseViewHolder?, item: PingDetailBean.ListBean?) {
        val imageView = helper!!.getView<CircleImageView>(R.id.iv_head)
        GlideUtils.getImagHead(imageView, item!!.avater)
        // The parent is quoted only if one exists and its id differs from the adapter's id. For
        // example, with id 7, a parent with id 5 is quoted, and a parent with id 7 shows only the
        // reply's own text.
        if (item.parent_info != null && item.parent_info!!.id != id) {
            // The HTML puts the parent's text first in dark grey, then "//@name: " in light grey,
            // then the reply in dark grey.
            helper.setText(R.id.tv_content, Html.fromHtml("<font color=\"#333333\">" + item.parent_info!!.content + "</font>" + "<font color=\"#999999\">" + "//@" + item!!.parent_info!!.full_name + ": " + "</font>" + "<font color=\"#333333\">" + item.content + "</font>"
            ))

        } else {
            helper.setText(R.id.tv_content, item!!.content)
        }
        helper.setText(R.id.tv_des, item!!.full_name)
        helper.setText(R.id.tv_number, java.lang.String.valueOf(item.like_count))
        helper.setText(R.id.tv_tiem, item!!.date)
        helper.setText(R.id.tv_number, java.lang.String.valueOf(item.like_count))
        // The four registered areas are the top view, the two content areas and the head area.
        helper.addOnClickListener(R.id.topview)
        helper.addOnClickListener(R.id.rl_con2)
        helper.addOnClickListener(R.id.rl_con3)
        helper.addOnClickListener(R.id.rl_head)
        // Only an is_like value of 0 gets the unliked icon; any other value shows the selected
        // icon.
        if (item.is_like() == 0) {
            helper.setImageResource(R.id.iv_xin,R.mipmap.pl_goods)
        } else {
            helper.setImageResource(R.id.iv_xin,R.mipmap.good_select)
        }

    }


}
