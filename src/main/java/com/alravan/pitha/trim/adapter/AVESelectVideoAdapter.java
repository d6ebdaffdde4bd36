/*
 * Backs a list view of video rows and filters it by name. The constructor copies the given items
 * into two lists. populatelist stays as the full set, while videoList holds the visible rows that
 * getCount, getItem and getView read. filter rebuilds videoList from populatelist and refreshes
 * the view. Tapping a row sends that row's videoPath to callVideo on whichever of the two
 * selection activities the context is.
 */
package com.alravan.pitha.trim.adapter;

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
import com.alravan.pitha.trim.model.AVEVideoData;
import com.alravan.pitha.trim.view.AVESelectVideoActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Locale;

public class AVESelectVideoAdapter extends BaseAdapter {

	private final Context mContext;

	private ArrayList<AVEVideoData> videoList = new ArrayList<AVEVideoData>();
	private ArrayList<AVEVideoData> populatelist = new ArrayList<AVEVideoData>();
	private ImageLoader imgLoader;
	private LayoutInflater infalter;

	public AVESelectVideoAdapter(Context ctx, ArrayList<AVEVideoData> listinternal, ImageLoader imgLoaderr) {

		mContext = ctx;
		imgLoader = imgLoaderr;
		infalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		videoList.addAll(listinternal);
		populatelist.addAll(listinternal);
	}

	/**
	 * Matching is a case-insensitive substring test on videoName in the default locale, so "cat"
	 * keeps "MyCat.mp4". An empty string restores every item. Returns how many rows are now shown.
	 */
	public int filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		videoList.clear();
		if (charText.length() == 0) {
			videoList.addAll(populatelist);
		} else {
			for (AVEVideoData wp : populatelist) {
				if (wp.videoName.toLowerCase(Locale.getDefault()).contains(charText)) {
					videoList.add(wp);
				}
			}
		}
		notifyDataSetChanged();
		return videoList.size();

	}

	/**
	 * Caches a row's child views in the row's tag, so recycled rows skip the findViewById lookups.
	 */
	private class ViewHolder {
		ImageView thumbnail;
		TextView fileName, duration;
	}

	@Override
	public int getCount() {
		return videoList.size();
	}

	@Override
	public Object getItem(int i) {
		return videoList.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Ids are positions in the current filtered list, so the same video can get a different id
		// after filtering.
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		final ViewHolder holder;
		if (view == null) {
			view = infalter.inflate(R.layout.trim_row_video, null);
			holder = new ViewHolder();
			holder.thumbnail = (ImageView) view.findViewById(R.id.image_preview);
			holder.fileName = (TextView) view.findViewById(R.id.file_name);
			holder.duration = (TextView) view.findViewById(R.id.duration);
			view.setTag(holder);
		} else
			holder = (ViewHolder) view.getTag();

		// Glide loads the thumbnail from the video's content URI.
		Glide.with(mContext).asBitmap().load(videoList.get(position).VideoUri.toString()).into(holder.thumbnail);

		// A fresh listener is set on every bind because a recycled row may now show a different
		// position.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onVideoClick(position, view);
			}
		});

		// Even and odd positions get alternating backgrounds, giving striped rows.
		view.setBackgroundResource(position % 2 == 0 ? R.drawable.divider_1 : R.drawable.divider_2);
		holder.fileName.setText("" + videoList.get(position).videoName);
		holder.duration.setText("" + videoList.get(position).Duration);

		return view;
	}

	/**
	 * Both checks run independently. If the context is neither activity, the tap does nothing.
	 */
	public void onVideoClick(int position, View v) {
		String value = videoList.get(position).videoPath;
		if (mContext instanceof AVESelectVideoActivity) {
			((AVESelectVideoActivity) mContext).callVideo(value);
		}
		if (mContext instanceof AVEChooseVideoActivity) {
			((AVEChooseVideoActivity) mContext).callVideo(value);
		}
	}
}
