/*
 * Backs a grid of LocalMedia items, inflating one gridview_item cell per entry and caching its
 * child views in a ViewHolder kept as the cell's tag. The list given to the constructor is kept by
 * reference and trimmed there, and getView reads it on every call, so getData and the caller see
 * the same list. An entry whose path is "paizhao" is drawn as the add tile. Every other entry is
 * loaded through Glide, and its checked overlay follows isChecked.
 */
package com.bramerel.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<LocalMedia> listUrls;
	private Context context;
	private ViewGroup.LayoutParams layoutParams;
	/**
	 * Chooses two things: the list size at which the constructor trims (2 when true, 10 when
	 * false) and which image-loading branch getView takes.
	 */
	private boolean HasVideo = false;

	public GridAdapter(ArrayList<LocalMedia> listUrls, Context context) {
		this.listUrls = listUrls;
		this.context = context;
		// Removes the last element from the caller's own list. With HasVideo false, a 10-entry
		// list passed in is left with 9 entries, both here and for the caller.
		if (HasVideo){
			if (listUrls.size() == 2) {
				listUrls.remove(listUrls.size() - 1);
			}

		}else {
			if (listUrls.size() == 10) {
				listUrls.remove(listUrls.size() - 1);
			}
		}
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return listUrls.size();
	}

	@Override
	public LocalMedia getItem(int i) {
		return listUrls.get(i);
	}

	public List<LocalMedia> getData(){
		return listUrls;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		final ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.gridview_item, viewGroup, false);

			holder.image = view.findViewById(R.id.imageView);
			holder.rlIsGx = view.findViewById(R.id.rl_is_gx);
			holder.llAddIMage = view.findViewById(R.id.ll_add_image);
			holder.im_video = view.findViewById(R.id.im_video);

			// Stores the holder so that a recycled view passed back in skips the findViewById
			// lookups.
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		String imgUrl = listUrls.get(i).getPath();

		//加号
		if ("paizhao".equals(imgUrl)) {
			holder.image.setVisibility(View.GONE);
			holder.llAddIMage.setVisibility(View.VISIBLE);
			holder.rlIsGx.setVisibility(View.GONE);
		} else {
			if (listUrls.get(i).isChecked()){
				holder.rlIsGx.setVisibility(View.VISIBLE);
			}else {
				holder.rlIsGx.setVisibility(View.GONE);
			}
			holder.image.setVisibility(View.VISIBLE);
			holder.llAddIMage.setVisibility(View.GONE);
			if (HasVideo){
				Glide.with(context)
						.asBitmap()
						.load(Uri.fromFile(new File(imgUrl)))
						.into(holder.image);
				holder.im_video.setVisibility(View.VISIBLE);
			}else {
				RequestOptions options=new RequestOptions()
						.centerCrop();
				Glide.with(context)
						.asBitmap()
						.load(imgUrl)
						.apply(options)
						.into(holder.image);
			}
		}
		return view;
	}

	class ViewHolder {
		ImageView image;
		RelativeLayout rlIsGx;
		LinearLayout llAddIMage;
		ImageView im_video;
	}

}
