/*
 * Lists the device's external videos from MediaStore, newest first, and sends the one the user
 * picks to the editing screen chosen by the "ActivityNo" integer extra. onCreate sets up the
 * toolbar, banner and search widgets and reads that extra into ACTIVITY. It then configures the
 * image loader and starts loadVideo, which fills videoList on a background thread and attaches the
 * adapter on the UI thread. callVideo turns ACTIVITY and a path into an Intent for the matching
 * screen. toggleSearch filters the adapter and uses setTxt to show the empty label, while a
 * screen-dim wake lock is held between onResume and onPause.
 */
package com.alravan.pitha;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alravan.pitha.addremoveaudio.AVEMainAudioAddRemove;
import com.alravan.pitha.compressor.AVEMainCompressor;
import com.alravan.pitha.cropper.AVEMainCropper;
import com.alravan.pitha.fastmotion.AVEMainFastMotion1;
import com.alravan.pitha.photoextractor.AVEMainPhotoExtractor;
import com.alravan.pitha.slowmotion.AVEMainSlowMotion;
import com.alravan.pitha.trim.adapter.AVESelectVideoAdapter;
import com.alravan.pitha.trim.model.AVEVideoData;
import com.alravan.pitha.trim.util.AVEContentUtill;
import com.alravan.pitha.trim.view.AVEVideoCutActivity;
import com.alravan.pitha.videotogif.AVEMainVideoToGIF;
import com.alravan.pitha.videotomp3.AVEMainVideoToMp3;
import com.alravan.pitha.watermark.AVEMainWaterMark;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.Locale;

public  class AVEChooseVideoActivity extends AppCompatActivity {

	/**
	 * Process-wide loader configured in initImageLoader and handed to the adapter for thumbnails;
	 * its disc and memory caches are cleared in onDestroy.
	 */
	private ImageLoader imgLoader;
	/**
	 * Filled only by getVideoList and given to the adapter; toggleSearch checks its size to decide
	 * whether an adapter exists to reset.
	 */
	private ArrayList<AVEVideoData> videoList = new ArrayList<>();
	private ListView videogrid;
	private AVESelectVideoAdapter adapter;
	private PowerManager powerManager;
	/**
	 * Created once in onCreate, acquired in onResume and released in onPause, so each acquire is
	 * paired with one release across the lifecycle.
	 */
	private PowerManager.WakeLock wakeLock;
	/**
	 * Reused by every branch of callVideo to hold the launch Intent.
	 */
	private Intent i;
	private ImageView search;
	private Toolbar mToolbar;
	private MenuItem mSearchAction;
	/**
	 * True while the search field is showing; toggleSearch flips it, and onBackPressed closes
	 * search first when it is set.
	 */
	private boolean isSearchOpened = false;
	private TextView title,txt_empty;
	private EditText edtSeach;
	private boolean RESULT_ACT = false;
	/**
	 * Selector read from the "ActivityNo" extra; it stays 0 when the extra is absent, and 0
	 * matches no case in callVideo, so a pick then starts nothing.
	 */
	private int ACTIVITY = 0;
	private Cursor videocursor;

	/**
	 * Runs getVideoList off the UI thread behind a progress dialog: onPreExecute shows it before
	 * the query, and onPostExecute dismisses it and builds the adapter only when the query
	 * reported at least one video.
	 */
	private class loadVideo extends AsyncTask<Void, Void, Boolean> {
		ProgressDialog progressDialog = null;

		@Override
		public Boolean doInBackground(Void... voids) {
			try {
				// Any exception thrown by the query becomes false, so no adapter is attached.
				return getVideoList();
			} catch (Exception e) {
				return false;
			}
		}

		@Override
		public void
		onPostExecute(Boolean result) {

			// Dismissed on both outcomes, before the result is checked.
			progressDialog.dismiss();

			if (result) {
				adapter = new AVESelectVideoAdapter(AVEChooseVideoActivity.this, videoList, imgLoader);
				videogrid.setAdapter(adapter);
			}
		}

		@Override
		protected void onPreExecute() {

			progressDialog = new ProgressDialog(AVEChooseVideoActivity.this);
			progressDialog.setMessage("Loading...");
			// Not cancelable, so the dialog stays up until onPostExecute dismisses it.
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}

	/**
	 * Sets up the ImageLoader instance with a weak-reference memory cache, plus defaults that
	 * cache in memory and on disc, decode as RGB_565 and fade images in over 400 ms. onCreate
	 * calls it before starting loadVideo, so imgLoader is ready when onPostExecute builds the
	 * adapter.
	 */
	private void initImageLoader() {
		WeakMemoryCache memoryCache = new WeakMemoryCache();
		final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext()).memoryCache(memoryCache)

				.defaultDisplayImageOptions(new DisplayImageOptions.Builder()
						.cacheInMemory()
						.cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565)
						.displayer(new FadeInBitmapDisplayer(400)).build())
				.build();
		imgLoader = ImageLoader.getInstance();
		imgLoader.init(config);
	}

	/**
	 * Reads the METADATA_KEY_HAS_AUDIO tag of the file at path and returns true only when it
	 * equals "yes"; a null tag, any other value, or an exception while opening the file all give
	 * false.
	 */
	private boolean isVideoHaveAudioTrack(String path) {
		boolean isAudio = false;
		try {
			MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
			metaRetriever.setDataSource(path);

			String hasAudio = metaRetriever
					.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);

			// No audio entry reported, so isAudio keeps its false default.
			if (hasAudio == null) {

			} else if (hasAudio.equals("yes")) {
				isAudio = true;
			}
		} catch (Exception ex) {

		}

		return isAudio;
	}

	/**
	 * Starts the screen matching ACTIVITY and passes the path in the "VideoPath" extra. Values 0,
	 * 5 and anything above 13 match no case and start nothing. Cases 1 and 13 both open the
	 * cropper.
	 */
	public void callVideo(String path) {
		switch (ACTIVITY) {
			case 1:
				i = new Intent(AVEChooseVideoActivity.this, AVEMainCropper.class);
				i.putExtra("VideoPath", path);
				startActivity(i);
				break;
			case 2:
				i = new Intent(AVEChooseVideoActivity.this, AVEMainWaterMark.class);
				i.putExtra("VideoPath", path);
				startActivity(i);
				break;
			case 3:
				i = new Intent(AVEChooseVideoActivity.this, AVEMainCompressor.class);
				i.putExtra("VideoPath", path);
				startActivity(i);
				break;
			case 4:
				i = new Intent(AVEChooseVideoActivity.this, AVEMainPhotoExtractor.class);
				i.putExtra("VideoPath", path);
				startActivity(i);
				break;
			case 6:
				i = new Intent(AVEChooseVideoActivity.this, AVEMainAudioAddRemove.class);
				i.putExtra("VideoPath", path);
				startActivity(i);
				break;
			case 7:
				i = new Intent(AVEChooseVideoActivity.this, AVEMainVideoToGIF.class);
				i.putExtra("VideoPath", path);
				startActivity(i);
				break;
			case 8:
				// The MP3 screen is opened only for files that report an audio track; otherwise a
				// toast is shown and the early return skips the launch.
				if (!isVideoHaveAudioTrack(path)) {
					Toast.makeText(this, "Video dont have any audio to extract", Toast.LENGTH_SHORT)
							.show();
					return;
				} else {
					i = new Intent(AVEChooseVideoActivity.this, AVEMainVideoToMp3.class);
					i.putExtra("VideoPath", path);
					startActivity(i);
					break;
				}
			case 9:
				i = new Intent(AVEChooseVideoActivity.this, AVEMainSlowMotion.class);
				i.putExtra("VideoPath", path);
				startActivity(i);
				break;
			case 10:
				i = new Intent(AVEChooseVideoActivity.this, AVEMainFastMotion1.class);
				i.putExtra("VideoPath", path);
				startActivity(i);
				break;
			case 11:
				i = new Intent(AVEChooseVideoActivity.this, AVEVideoCutActivity.class);
				i.putExtra("VideoPath", path);
				startActivity(i);
				break;
			case 12:
				// Case 12 starts another instance of this same chooser, carrying the path as an
				// extra.
				i = new Intent(AVEChooseVideoActivity.this, AVEChooseVideoActivity.class);
				i.putExtra("VideoPath", path);
				startActivity(i);
				break;
			case 13:
				i = new Intent(AVEChooseVideoActivity.this, AVEMainCropper.class);
				i.putExtra("VideoPath", path);
				startActivity(i);
				break;
		}
	}

	/**
	 * Queries the external video MediaStore for path, id, name and duration, ordered by _id
	 * descending so the newest rows come first. Each row becomes an AVEVideoData built from four
	 * values: the display name, a content Uri with the AVEContentUtill.getLong value appended, the
	 * DATA path, and the AVEContentUtill.getTime duration. It returns true only when at least one
	 * row exists, and runs on the loadVideo background thread.
	 */
	@SuppressLint("Range")
	public boolean getVideoList() {
		boolean check = false;

		Uri uri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		// managedQuery leaves the cursor's lifecycle to the activity, so it is not closed here.
		Cursor cursor = managedQuery(uri, new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME,
				MediaStore.Video.Media.DURATION}, null, null, " _id DESC");

		int count = cursor.getCount();

		if (count > 0) {
			check = true;
			// The loop runs exactly count times from the first row, so moveToNext's return value
			// is not needed; for example, count 3 reads rows 0, 1 and 2.
			cursor.moveToFirst();
			for (int i = 0; i < count; i++) {
				videoList.add(new AVEVideoData(cursor.getString(cursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)),
						Uri.withAppendedPath(
								android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
								AVEContentUtill.getLong(cursor)),
						cursor.getString(cursor
								.getColumnIndex(MediaStore.Video.Media.DATA)),
						AVEContentUtill.getTime(cursor,
								MediaStore.Video.Media.DURATION)
				));
				cursor.moveToNext();
			}
		}
		return check;
	}

	public void onBackClicked(View v) {
		onBackPressed();
	}

	public void onSearchClicked(View v) {
		toggleSearch();
	}

	/**
	 * While search is open, back closes it instead of leaving the screen.
	 */
	@Override
	public void onBackPressed() {
		if (isSearchOpened) {
			toggleSearch();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * The extra is read and the image loader initialised before loadVideo starts, because the
	 * adapter created in onPostExecute needs imgLoader.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_choose_video);
		AdAdmob adAdmob = new AdAdmob(this);
		RelativeLayout RootView = (RelativeLayout) findViewById(R.id.banner);
		adAdmob.BannerAd(RootView, this);
		mToolbar = findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);

		// The system up arrow stays hidden; the custom back view handles leaving the screen.
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);


		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackClicked(v);
			}
		});

		search = (ImageView) findViewById(R.id.search);
		search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onSearchClicked(v);
			}
		});

		title = (TextView) findViewById(R.id.title);
		edtSeach = findViewById(R.id.edtSearch);
		// The search field and the empty label start hidden; toggleSearch and setTxt show them
		// later.
		edtSeach.setVisibility(View.GONE);
		txt_empty  = findViewById(R.id.txt_empty);
		txt_empty.setVisibility(View.GONE);

		if (getIntent().getExtras() != null) {

			ACTIVITY = getIntent().getExtras().getInt("ActivityNo", 0);
		}

		powerManager = (PowerManager) this
				.getSystemService(Context.POWER_SERVICE);
		// A screen-dim lock that is held only while the activity is resumed.
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
				"My Tag:");
		initImageLoader();

		videogrid = (ListView) findViewById(R.id.VideogridView);

		new loadVideo().execute();
	}

	@Override
	public void onDestroy() {

		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		super.onDestroy();

		if (imgLoader != null) {
			// Both loader caches are emptied when the screen is destroyed, so thumbnails are
			// loaded again the next time it opens.
			imgLoader.clearDiscCache();
			imgLoader.clearMemoryCache();
		}
	}

	@Override
	protected void onPause() {

		// Must stay paired with the acquire in onResume, because releasing a reference-counted
		// wake lock that is not held throws.
		wakeLock.release();
		super.onPause();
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
	 * Switches between the title and the search field. Closing hides the keyboard and, when videos
	 * exist, resets the filter with an empty query; the returned value then drives the empty
	 * label. Opening clears and focuses the field, shows the keyboard and attaches a watcher that
	 * filters the adapter after each edit.
	 */
	protected void toggleSearch() {
		ActionBar action = getSupportActionBar(); //get the actionbar
		if (isSearchOpened) { //test if the search is open

			action.setDisplayShowCustomEnabled(false); //disable a custom view inside the actionbar
			action.setDisplayShowTitleEnabled(true); //show the title in the action bar

			// With no videos there is no adapter to reset, so only the keyboard is hidden.
			if(videoList.size() == 0){
				InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edtSeach.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}else{
				InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				//hides the keyboard
				View focus = getCurrentFocus();
				// When nothing has focus, the search field's window token is used to hide the
				// keyboard.
				if (focus == null){
					focus = edtSeach;
				}
				imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
				// An empty query is passed so the adapter's filter restarts from no search text.
				setTxt(adapter.filter(""));
			}
			//hide the search entry
			search.setImageDrawable(getResources().getDrawable(R.drawable.ic_magnifying_glass)); //replace the search icon
			title.setVisibility(View.VISIBLE);
			edtSeach.setVisibility(View.GONE);

			isSearchOpened = false;
		} else { //open the search entry

			action.setDisplayShowCustomEnabled(true); //enable it to display a
			// custom view in the action bar.
			title.setVisibility(View.GONE);
			edtSeach.setVisibility(View.VISIBLE);
			if(edtSeach != null){
				edtSeach.setText("");
			}
			edtSeach.requestFocus();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(edtSeach, InputMethodManager.SHOW_IMPLICIT);

			edtSeach.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
										  int before, int count) {

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
											  int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// The query is lower-cased with the default locale before it is passed to the
					// adapter.
					String text = edtSeach.getText().toString().toLowerCase(Locale.getDefault());
					// no adapter exists when no videos were loaded
					if (adapter != null) {
						setTxt(adapter.filter(text));
					}
				}
			});

			search.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_white)); //replace the search icon
			isSearchOpened = true;


		}
	}


	/**
	 * Shows the empty label only when value is 0; for example, 0 shows it and 5 hides it.
	 */
	public void setTxt(int value){
		txt_empty.setVisibility(value==0?View.VISIBLE:View.GONE);
	}
}
