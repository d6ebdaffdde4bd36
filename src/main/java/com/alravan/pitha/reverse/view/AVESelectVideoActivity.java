/*
 * Lets the user pick a video from the device's MediaStore and returns its file path to the caller
 * as the activity result. onCreate starts loadVideo, which fills videoList on a background thread
 * behind a progress dialog and attaches AVESelectVideoAdapter only when at least one video exists.
 * A toolbar search action swaps the title for a text field whose edits drive adapter.filter, and
 * back closes that search before leaving. A wake lock is acquired in onResume and released in
 * onPause, so the two calls stay paired.
 */
package com.alravan.pitha.reverse.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alravan.pitha.AdAdmob;
import com.alravan.pitha.R;
import com.alravan.pitha.reverse.adapter.AVESelectVideoAdapter;
import com.alravan.pitha.reverse.model.AVEVideoData;
import com.alravan.pitha.reverse.util.AVEContentUtill;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("Range") 
public class AVESelectVideoActivity extends AppCompatActivity {
	private final ArrayList<AVEVideoData> videoList = new ArrayList<>();
	private PowerManager powerManager;
	private PowerManager.WakeLock wakeLock;
	private ListView videogrid;
	private Cursor videocursor;
	private ImageLoader imgLoader;
	private Toolbar mToolbar;
	private AVESelectVideoAdapter adapter;
	private EditText edtSeach;
	private boolean isSearchOpened = false;
	private MenuItem mSearchAction;
	private boolean RESULT_ACT = false;

	/**
	 * Configures the global ImageLoader singleton with a weak-reference memory cache, RGB_565
	 * bitmaps and a 400 ms fade-in, and onDestroy clears both of its caches.
	 */
	private void initImageLoader() {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this.getApplicationContext())
				.memoryCache(new WeakMemoryCache())
				.defaultDisplayImageOptions(
						new DisplayImageOptions.Builder().cacheInMemory()
								.cacheOnDisc()
								.bitmapConfig(Bitmap.Config.RGB_565)
								.displayer(new FadeInBitmapDisplayer(400))
								.build()).build();
		this.imgLoader = ImageLoader.getInstance();
		this.imgLoader.init(config);
	}

	/**
	 * The adapter calls this on a row tap. The launching intent is reused as the result carrier,
	 * so any extras it already had go back too, with videofilename holding the chosen path and
	 * isfrommain set to false.
	 */
	public void callVideo(String vfilename12) {
		Intent returnIntent = getIntent();
		returnIntent.putExtra("videofilename", vfilename12);
		returnIntent.putExtra("isfrommain", false);
		setResult(Activity.RESULT_OK, returnIntent);
		finish();
	}

	/**
	 * Runs on the loadVideo background thread and reads rows newest first by descending _id. It
	 * returns false when the query has no rows, so no adapter gets built.
	 */
	public boolean getVideoList() {
		Cursor cursor = (Cursor) managedQuery(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[] {
						MediaStore.Video.Media.DATA, BaseColumns._ID,
						MediaStore.Video.Media.DISPLAY_NAME,
						MediaStore.Video.Media.DURATION }, null, null,
						" _id DESC");
		if (cursor.getCount() <= 0) {
			return false;
		}
		cursor.moveToFirst();
		int count = cursor.getCount();
		for (int i = 0; i < count; i++) {
			videoList.add(new AVEVideoData(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)), Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + AVEContentUtill.getLong(cursor)), cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)), AVEContentUtill.getTime(cursor, MediaStore.Video.Media.DURATION)));

			cursor.moveToNext();
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		// With the search bar open, back only closes the bar and restores the toolbar title.
		if (isSearchOpened) {
			toggleSearch();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trim_lay_select_video);
		new AdAdmob(this).BannerAd((RelativeLayout) findViewById(R.id.banner),this);
		mToolbar = findViewById(R.id.toolbar_video_select);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// RESULT_ACT stays false unless the launching intent carries a ResultACT extra.
		Bundle b = getIntent().getExtras();
		if (b != null) {
			RESULT_ACT = getIntent().getExtras().getBoolean("ResultACT", false);
		}
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		this.wakeLock = this.powerManager.newWakeLock(6, "My Tag:");
		initImageLoader();
		this.videogrid = findViewById(R.id.VideogridView);
		// The ListView stays empty until loadVideo's onPostExecute sets an adapter.
		new loadVideo().execute();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_video, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		getWindow().clearFlags(128);
		super.onDestroy();
		if (imgLoader != null) {
			this.imgLoader.clearDiscCache();
			this.imgLoader.clearMemoryCache();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Home is routed through onBackPressed so it also closes an open search first, and the
		// call then still falls through to super.
		if (id == android.R.id.home) {

			onBackPressed();
		} else if (id == R.id.action_search) {
			toggleSearch();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		this.wakeLock.release();
		super.onPause();

	}


	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Keeps the search item so toggleSearch can change its icon and listener.
		mSearchAction = menu.findItem(R.id.action_search);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		wakeLock.acquire();
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Switches between the plain title and the inflated search bar, with isSearchOpened tracking
	 * which one shows. mSearchAction must already be set by onPrepareOptionsMenu.
	 */
	protected void toggleSearch() {
		ActionBar action = getSupportActionBar();
		if (isSearchOpened) {

			action.setDisplayShowCustomEnabled(false);
			action.setDisplayShowTitleEnabled(true);

			// Without videos there is no adapter, so only the keyboard is hidden. Otherwise,
			// filtering with an empty string brings back the full list.
			if (videoList.size() == 0) {
				InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext()
						.getSystemService(INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(
						edtSeach.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			} else {
				InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext()
						.getSystemService(INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow((null != getCurrentFocus() ? getCurrentFocus() : edtSeach).getWindowToken(), 0);
				adapter.filter("");
			}
			mSearchAction.setIcon(getResources().getDrawable(
					R.drawable.search_unpress));
			// Returning false lets the tap fall through to onOptionsItemSelected, which toggles
			// the search again.
			mSearchAction.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

				@Override
				public boolean onMenuItemClick(MenuItem item) {

					return false;
				}
			});

			isSearchOpened = false;
		} else {

			action.setDisplayShowCustomEnabled(true);
			action.setCustomView(R.layout.trim_search_bar);
			action.setDisplayShowTitleEnabled(false);

			// Each opening inflates a new search field, so the watcher below is attached to that
			// fresh view.
			edtSeach = action.getCustomView().findViewById(R.id.edtSearch);
			edtSeach.requestFocus();
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
					INPUT_METHOD_SERVICE);
			inputMethodManager.showSoftInput(edtSeach, 1);

			edtSeach.addTextChangedListener(new TextWatcher() {
				@Override
				public void afterTextChanged(Editable arg0) {
					// Filtering runs after every edit using the whole current text, so deleting
					// characters widens the list again.
					String text = edtSeach.getText().toString()
							.toLowerCase(Locale.getDefault());
					// no adapter exists when no videos were found
					if (adapter != null) {
						adapter.filter(text);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}
			});
			mSearchAction.setIcon(getResources().getDrawable(
					R.drawable.ic_close_search));
			isSearchOpened = true;
		}
	}

	private class loadVideo extends AsyncTask<Void, Void, Boolean> {

		ProgressDialog progressDialog = null;

		@Override
		protected Boolean doInBackground(Void... params) {
			return getVideoList();
		}

		/**
		 * Runs on the main thread after getVideoList. The dialog is dismissed in both outcomes,
		 * and only a true result creates and attaches the adapter.
		 */
		protected void onPostExecute(Boolean result) {
			this.progressDialog.dismiss();
			if (result) {
				adapter = new AVESelectVideoAdapter(
						AVESelectVideoActivity.this, videoList, imgLoader);
				videogrid.setAdapter(adapter);
			}
		}

		@Override
		protected void onPreExecute() {

			// The dialog cannot be cancelled, so the user waits until the MediaStore scan
			// finishes.
			this.progressDialog = new ProgressDialog(
					AVESelectVideoActivity.this);
			this.progressDialog.setMessage("Loading...");
			this.progressDialog.setCancelable(false);
			this.progressDialog.show();
		}
	}
}
