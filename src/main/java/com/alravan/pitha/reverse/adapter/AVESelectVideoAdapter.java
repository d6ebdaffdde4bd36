/*
 * Backs a ListView of device videos with a search filter by keeping the full list in populatelist
 * and the shown subset in videoList, both copied from the caller's list at construction. filter
 * rebuilds videoList from populatelist and refreshes the view. getView binds each row's thumbnail,
 * name and duration. A row tap hands the chosen file path back to whichever of two activities owns
 * the adapter.
 */
package com.alravan.pitha.reverse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alravan.pitha.AVEChooseVideoActivity;
import com.alravan.pitha.R;
import com.alravan.pitha.reverse.model.AVEVideoData;
import com.alravan.pitha.reverse.view.AVESelectVideoActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Locale;

public class AVESelectVideoAdapter extends BaseAdapter {
	private final Context mContext;
	private ImageLoader imgLoader;
	private ArrayList<AVEVideoData> videoList = new ArrayList<>();
	private ArrayList<AVEVideoData> populatelist = new ArrayList<>();
	private LayoutInflater infalter;

	public AVESelectVideoAdapter(Context context,
			ArrayList<AVEVideoData> list, ImageLoader imgLoader2) {
		mContext = context;

		this.imgLoader = imgLoader2;
		infalter = (LayoutInflater) this.mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		videoList.addAll(list);
		populatelist.addAll(list);
	}

	/**
	 * Matching is a case-insensitive substring test on videoName, and the result is the match
	 * count. For names Beach.mp4 and bike.mp4, "B" keeps both and "each" keeps one, while an empty
	 * string restores every item. str must not be null.
	 */
	public int filter(String str) {
		str = str.toLowerCase(Locale.getDefault());
		videoList.clear();
		if (str.length() == 0) {
			videoList.addAll(populatelist);
		} else {
			for (AVEVideoData wp : populatelist) {
				if (wp.videoName.toLowerCase(Locale.getDefault()).contains(str)) {
					videoList.add(wp);
				}
			}
		}
		notifyDataSetChanged();
		return videoList.size();
	}

	public int getCount() {
		return this.videoList.size();
	}

	public Object getItem(int i) {
		return this.videoList.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View view, ViewGroup viewgroup) {
		ViewHolder holder;
		View rowView;
		// A fresh row is inflated only when there is nothing to recycle, and its child views are
		// cached in a ViewHolder tag so recycled rows skip findViewById.
		if (view == null) {
			rowView = infalter.inflate(R.layout.trim_row_video, null);
			holder = new ViewHolder();
			holder.preview = rowView
					.findViewById(R.id.image_preview);
			holder.fileName = rowView.findViewById(R.id.file_name);
			holder.duration = rowView.findViewById(R.id.duration);
			rowView.setTag(holder);
		} else {
			rowView = view;
			holder = (ViewHolder) rowView.getTag();
		}

		Glide.with(mContext)
				.asBitmap()
				.load(videoList.get(position).VideoUri.toString())
				.into(holder.preview);

		// The listener is reset on every bind because a recycled row would otherwise open the
		// video of the position it showed before. Even positions get divider_1 and odd positions
		// get divider_2.
		rowView.setOnClickListener(view1 -> openVideo(position, view1));
		rowView.setBackgroundResource((position % 2) == 0 ? R.drawable.divider_1
				: R.drawable.divider_2);
		holder.fileName.setText("" + videoList.get(position).videoName);
		holder.duration.setText("" + videoList.get(position).Duration);
		return rowView;
	}

	public void openVideo(int position, View view1) {
		String video = videoList.get(position).videoPath;

		if (mContext instanceof AVESelectVideoActivity) {
			((AVESelectVideoActivity) mContext).callVideo(video);
		}
		if (mContext instanceof AVEChooseVideoActivity) {
			((AVEChooseVideoActivity) mContext).callVideo(video);
		}
	}

	private class ViewHolder {
		ImageView preview;
		TextView fileName, duration;
	}

}
