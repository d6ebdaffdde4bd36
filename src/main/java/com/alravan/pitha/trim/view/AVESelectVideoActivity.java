/*
 * Lets the user pick a video from device storage and returns its path to the caller. onCreate sets
 * up the toolbar, banner, wake lock and image loader, then starts a background task that fills
 * videoList from MediaStore. When videos were found, the task builds the adapter over that list.
 * The search icon toggles an action-bar text field whose edits drive the adapter's filter. Tapping
 * a row makes the adapter call callVideo, which sets the result and finishes.
 */
package com.alravan.pitha.trim.view;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alravan.pitha.AdAdmob;
import com.alravan.pitha.R;
import com.alravan.pitha.trim.adapter.AVESelectVideoAdapter;
import com.alravan.pitha.trim.model.AVEVideoData;
import com.alravan.pitha.trim.util.AVEContentUtill;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.Locale;

public class AVESelectVideoActivity extends AppCompatActivity {
	private Cursor videocursor;
	private ArrayList<AVEVideoData> videoList = new ArrayList<AVEVideoData>();
	private ListView videogrid;
	private AVESelectVideoAdapter adapter;
	private ImageLoader imgLoader;
	private Toolbar mToolbar;
	private MenuItem mSearchAction;
	/**
	 * True while the action bar shows the search field. toggleSearch flips it, and the back button
	 * reads it.
	 */
	private boolean isSearchOpened = false;
	private EditText edtSeach;
	/**
	 * Taken from the "ResultACT" extra and defaults to false.
	 */
	private boolean RESULT_ACT = false;
	private PowerManager powerManager;
	private PowerManager.WakeLock wakeLock;
	
	@Override
	public void onBackPressed() {
		// With search open, back closes the search field instead of leaving the screen.
		if (isSearchOpened) {
			toggleSearch();
		} else
			super.onBackPressed();
	}

	@SuppressLint("Range")
	public boolean getVideoList() {
		String video_name = MediaStore.Video.Media.DISPLAY_NAME;
		String video_data = MediaStore.Video.Media.DATA;
		String video_id = MediaStore.Video.Media._ID;
		String video_duration = MediaStore.Video.Media.DURATION;
		Uri video_uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		String video_ids = "_id";

		// managedQuery ties the cursor's lifecycle to this activity.
		Cursor video_cursor = managedQuery(video_uri, new String[] { video_data, video_id, video_name, video_duration }, null, null, " " + video_ids + " DESC");
		int video_counts = video_cursor.getCount();

		if (video_counts > 0) {
			video_cursor.moveToFirst();
			// Walks exactly getCount rows, advancing once per pass. Each entry's URI is the
			// external video content URI with the row's _ID appended, e.g. id 42 adds "/42". The
			// duration column holds milliseconds, which getTime formats.
			for (int i = 0; i < video_counts; i++) {
				videoList.add(new AVEVideoData(video_cursor.getString(video_cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)), Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, AVEContentUtill.getLong(video_cursor)), video_cursor.getString(video_cursor.getColumnIndex(MediaStore.Images.Media.DATA)), AVEContentUtill.getTime(video_cursor, MediaStore.Video.Media.DURATION)));
				video_cursor.moveToNext();
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_video, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			// The Up arrow goes through onBackPressed, so it also closes an open search first.
			return super.onOptionsItemSelected(item);
		case R.id.action_search:
			toggleSearch();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onDestroy() {
		// On destroy, the disk and memory caches of the shared image loader are wiped.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();
		if (imgLoader != null) {
			imgLoader.clearDiscCache();
			imgLoader.clearMemoryCache();
		}
	}

	@Override
	protected void onPause() {
		// Pairs with the acquire in onResume, so the lock is held only while this screen is in the
		// foreground.
		wakeLock.release();
		super.onPause();
	}

	@Override
	protected void onResume() {
		wakeLock.acquire();
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trim_lay_select_video);

		AdAdmob adAdmob = new AdAdmob(this);
		adAdmob.BannerAd((RelativeLayout) findViewById(R.id.banner), this);
		mToolbar = (Toolbar) findViewById(R.id.toolbar_video_select);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		if (getIntent().getExtras() != null)
			RESULT_ACT = getIntent().getExtras().getBoolean("ResultACT", false);

		powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		// A screen-dim wake lock keeps the display on while the activity is resumed.
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag:");

		initImageLoader();
		videogrid = (ListView) findViewById(R.id.VideogridView);
		// The query runs off the main thread. The list has no adapter until onPostExecute.
		new loadVideo().execute();

	}

	private void initImageLoader() {
		// Thumbnails use RGB_565 bitmaps, are cached in memory and on disk, and fade in over 400
		// ms. The memory cache holds weak references.
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(400))
				.build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.memoryCache(new WeakMemoryCache())
				.defaultDisplayImageOptions(defaultOptions).build();
		// ImageLoader is a process-wide singleton, so init configures the shared instance.
		imgLoader = ImageLoader.getInstance();
		// Initialize ImageLoader with configuration.
		imgLoader.init(config);
	}

	/**
	 * The adapter calls this on a row tap. It reuses the launching intent as the result, adds the
	 * path under "videofilename" and sets "isfrommain" to false, then finishes with RESULT_OK.
	 */
	public void callVideo(String VideoUri) {

		Intent i = getIntent();
		i.putExtra("videofilename", VideoUri);
		i.putExtra("isfrommain", false);
		setResult(RESULT_OK, i);
		this.finish();
	}

	public static boolean consumeMenuSearchItem(MenuItem item) {
		return false;
	}

	/**
	 * Switches the action bar between title mode and search-field mode and swaps the search icon.
	 * Closing hides the keyboard and, when videos exist, clears the filter so the full list
	 * returns. Opening inflates the search layout, focuses the field, shows the keyboard and
	 * attaches a watcher that filters on every edit.
	 */
	protected void toggleSearch() {
		final ActionBar actionBar = getSupportActionBar();
		if (isSearchOpened) { // test if the search is open

			actionBar.setDisplayShowCustomEnabled(false); // disable custom view
			actionBar.setDisplayShowTitleEnabled(true); // show the title in
														// the action bar
			// hides the keyboard

			if (videoList.size() == 0) {
				InputMethodManager inputMgr = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMgr.hideSoftInputFromWindow(edtSeach.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			} else {
				InputMethodManager inputMgr = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				// Uses the focused view's window token if there is one, otherwise the search
				// field's.
				inputMgr.hideSoftInputFromWindow(getCurrentFocus() != null ? getCurrentFocus().getWindowToken() : edtSeach.getWindowToken(), 0);
				// reset the filter
				adapter.filter("");
			}
			mSearchAction.setIcon(getResources().getDrawable(R.drawable.search_unpress));
			// The listener returns false, so taps on the icon still reach onOptionsItemSelected
			// and toggle the search again.
			mSearchAction.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

				@Override
				public boolean onMenuItemClick(MenuItem item) {

					return false;
				}
			});

			isSearchOpened = false;
		} else { // open the search entry

			actionBar.setDisplayShowCustomEnabled(true); // enable it to display
															// a
			// custom view in the action bar.
			actionBar.setCustomView(R.layout.trim_search_bar);// add the custom
																// view
			actionBar.setDisplayShowTitleEnabled(false); // hide the title

			// The field is looked up again on every open because setCustomView inflates a new
			// search bar each time.
			edtSeach = (EditText) actionBar.getCustomView().findViewById(R.id.edtSearch); // the
																							// text
																							// editor

			edtSeach.requestFocus();

			// open the keyboard focused in the edtSearch
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(edtSeach, InputMethodManager.SHOW_IMPLICIT);

			edtSeach.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// no adapter exists when no videos were found
					if (adapter != null) {
						adapter.filter(edtSeach.getText().toString().toLowerCase(Locale.getDefault()));
					}
				}
			});

			// add the close icon
			mSearchAction.setIcon(getResources().getDrawable(R.drawable.ic_close_search));
			isSearchOpened = true;
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Captures the search item that toggleSearch later changes. It must run before the first
		// toggle.
		mSearchAction = menu.findItem(R.id.action_search);
		return super.onPrepareOptionsMenu(menu);

	}

	/**
	 * Shows a non-cancelable progress dialog while getVideoList runs, then dismisses it when the
	 * task completes.
	 */
	private class loadVideo extends AsyncTask<Void, Void, Boolean> {
		ProgressDialog progressDialog = null;

		@Override
		public Boolean doInBackground(Void... params) {

			return getVideoList();

		}

		@Override
		public void onPostExecute(Boolean result) {

			progressDialog.dismiss();
			// When no videos were found, no adapter is set and the list stays empty.
			if (result) {
				adapter = new AVESelectVideoAdapter(AVESelectVideoActivity.this, videoList, imgLoader);
				videogrid.setAdapter(adapter);

			}
		}

		@Override
		protected void onPreExecute() {

			progressDialog = new ProgressDialog(AVESelectVideoActivity.this);
			progressDialog.setMessage("Loading...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
