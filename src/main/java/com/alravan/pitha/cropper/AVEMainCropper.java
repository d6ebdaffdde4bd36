/*
 * Lets the user choose a time range and a crop rectangle over one video, then runs an FFmpeg
 * command that cuts and crops it and opens the result in AVECropPreviewVideoPlayer. onCreate reads
 * the "VideoPath" extra, loads the video, and sizes the crop view and thumbnail to the video's
 * aspect ratio using its metadata. Once the player is prepared, onVideoPrepared sets up the range
 * seekbar, which writes the chosen start and stop into AVEVideoPlayerState. StateObserver polls
 * playback so it stops at the range end. onDoneClick turns the crop view's rectangle and the
 * stored range into FFmpeg arguments and shows a progress dialog while the command runs.
 */
package com.alravan.pitha.cropper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.ahmedbadereldin.videotrimmer.customVideoViews.TileView;
import com.arthenica.ffmpegkit.ExecuteCallback;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.Session;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import com.bumptech.glide.Glide;
import com.alravan.pitha.R;
import com.alravan.pitha.RealPathUtil;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.Util;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.alravan.pitha.trim.model.AVEVideoPlayerState;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

public class AVEMainCropper extends AppCompatActivity {

  /**
   * Length of the selected range in seconds, set in onDoneClick as (stop - start) / 1000. The
   * statistics callback multiplies it back to milliseconds as the progress total; for example,
   * start 2000 and stop 7000 give 5.0, so the total is 5000.
   */
  float LENGHT;
  String logTag = "adsLog";
  private FrameLayout adContainerView;
  private ImageView addImage;
  private VideoView videoView;
  /**
   * Holds the filename, range start and stop, and playback position in milliseconds. It is
   * replaced by the retained instance after a configuration change, so it must not be re-created
   * elsewhere.
   */
  private AVEVideoPlayerState videoPlayerState = new AVEVideoPlayerState();
  private CrystalRangeSeekbar crystalRangeSeekbar;

  private TextView textViewLeft, textViewRight;
  private View videoControlBtn;
  /**
   * Formatted "mm:ss" or "hh:mm:ss" text for the range ends, rewritten by the seekbar listener on
   * every drag.
   */
  private String startTime = "00", endTime;
  private String timeRe = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";
  private int last = 0;
  private double percen = 0;
  private int VID_REQ_CODE = 1010;
  private TileView timeLineView;
  private String inputFileName;
  private String[] args;
  private String PROGPER = "0";
  /**
   * Rotation read from the video's metadata. A value of 90 or 270 swaps which side of the crop
   * layout gets the screen width in setVideoCropLayout.
   */
  private int rotatiobDegree = 0;
  /**
   * The four corners of the crop box in video pixels, copied from
   * cropLeft/cropTop/cropRight/cropBottom in onDoneClick.
   */
  private int leftTopX, leftTopY, rightTopX, rightTopY, leftBottomX, leftBottomY, rightBottomX,
      rightBottomY;
  private float prog = 0;
  private float toatalSecond;
  private File dirpath;
  private String path;
  private String outPutPath;
  /**
   * Encoded frame size read from metadata in setVideoCropLayout. setRealPosition uses it to scale
   * view coordinates into video pixels.
   */
  private int oVWidth;
  private int oVHeight;
  LinearLayout originalRatioButton,
               eightRatioButton,
               sevenRatioButton,
               fiveRatioButton,
               portraitRatioButton,
               landscapeRatioButton,
               threeRatioButton,
               squareRatioButton;
  private CropImageView cropView;

  /**
   * Looks up the views and wires the play button and the eight ratio buttons. It runs from
   * onCreate before path is read from the intent, and onCreate later sets the filename on the
   * state again.
   */
  private void FindByID() {
    textViewLeft = (TextView) findViewById(R.id.left_pointer);
    textViewRight = (TextView) findViewById(R.id.right_pointer);
    crystalRangeSeekbar = (CrystalRangeSeekbar) findViewById(R.id.rangeSeekbar5);
    timeLineView = findViewById(R.id.timeLineView);
    ivScreen = findViewById(R.id.ivScreen);
    videoControlBtn = findViewById(R.id.buttonply);
    videoControlBtn.setOnClickListener(
        new View.OnClickListener() {
          public void onClick(View view) {
            AVEMainCropper.this.onVideoControlClick(view);
          }
        });
    // After a configuration change, the retained player state, with its range and position, takes
    // the place of the fresh one.
    Object retained = getLastCustomNonConfigurationInstance();
    if (retained != null) {
      videoPlayerState = (AVEVideoPlayerState) retained;
    } else {
      videoPlayerState.setFilename(path);
    }

    imbtn_o = (ImageView) findViewById(R.id.imbtn_o);
    imgbtn_eight = (ImageView) findViewById(R.id.imgbtn_eight);
    imgbtn_seven = (ImageView) findViewById(R.id.imgbtn_seven);
    imgbtn_five = (ImageView) findViewById(R.id.imgbtn_five);
    imgbtn_three = (ImageView) findViewById(R.id.imgbtn_three);
    imgbtn_square = (ImageView) findViewById(R.id.imgbtn_square);
    imgbtn_port = (ImageView) findViewById(R.id.imgbtn_port);
    imgbtn_cland = (ImageView) findViewById(R.id.imgbtn_cland);

    originalRatioButton = findViewById(R.id.flbtn_o);
    originalRatioButton.setOnClickListener(setRatioOriginal());

    eightRatioButton = findViewById(R.id.flbtn_eight);
    eightRatioButton.setOnClickListener(setRatioEight());

    sevenRatioButton = findViewById(R.id.flbtn_seven);
    sevenRatioButton.setOnClickListener(setRatioSeven());

    fiveRatioButton = findViewById(R.id.flbtn_five);
    fiveRatioButton.setOnClickListener(setRatioFive());

    threeRatioButton = findViewById(R.id.flbtn_three);
    threeRatioButton.setOnClickListener(setRatioThree());

    squareRatioButton = findViewById(R.id.flbtn_square);
    squareRatioButton.setOnClickListener(setRatioSqaure());

    portraitRatioButton = findViewById(R.id.flbtn_port);
    portraitRatioButton.setOnClickListener(setRatioPort());

    landscapeRatioButton = findViewById(R.id.flbtn_cland);
    landscapeRatioButton.setOnClickListener(setRatioLand());

    txtbtn_o = (TextView) findViewById(R.id.txtbtn_o);
    txtbtn_eight = (TextView) findViewById(R.id.txtbtn_eight);
    txtbtn_seven = (TextView) findViewById(R.id.txtbtn_seven);
    txtbtn_five = (TextView) findViewById(R.id.txtbtn_five);
    txtbtn_three = (TextView) findViewById(R.id.txtbtn_three);
    txtbtn_square = (TextView) findViewById(R.id.txtbtn_square);
    txtbtn_port = (TextView) findViewById(R.id.txtbtn_port);
    txtbtn_cland = (TextView) findViewById(R.id.txtbtn_cland);
  }

  /**
   * Attaches the prepared listener and the Done button. onCreate calls this twice, once before
   * path is read. Exceptions from setVideoCropLayout are discarded here, because onCreate calls
   * setVideoCropLayout again itself, with a handler that closes the screen on failure.
   */
  private void initVideoView() {
    videoView = findViewById(R.id.videoview);
    videoView.setOnPreparedListener(
        new MediaPlayer.OnPreparedListener() {
          public void onPrepared(MediaPlayer mp) {
            AVEMainCropper.this.onVideoPrepared(mp);
          }
        });
    try {
      setVideoCropLayout();
    } catch (Exception ex) {
    }
    findViewById(R.id.done)
        .setOnClickListener(
            new View.OnClickListener() {
              public void onClick(View view) {
                AVEMainCropper.this.onDoneClick(view);
              }
            });
  }

  /**
   * When starting, playback always jumps to the range's left thumb, and the observer then pauses
   * it at the right thumb. A paused video therefore resumes from the range start, not from where
   * it stopped.
   */
  private void performVideoViewClick() {
    if (videoView.isPlaying()) {
      videoView.pause();
    } else {
      videoView.seekTo(crystalRangeSeekbar.getSelectedMinValue().intValue());
      videoView.start();
      videoStateObserver.startVideoProgressObserving();
    }
  }

  /**
   * Puts all eight ratio buttons in the unselected drawable, clears their selected flag and sets
   * their labels to the timer color. Each apply*Ratio method calls this before highlighting its
   * own button, so exactly one button looks selected.
   */
  private void resetButtons() {
    imbtn_o.setImageResource(R.drawable.crop_custom_unselected);
    imgbtn_eight.setImageResource(R.drawable.crop_16_9_unselected);
    imgbtn_five.setImageResource(R.drawable.crop_5_4_unselected);
    imgbtn_three.setImageResource(R.drawable.crop_3_2_unselected);
    imgbtn_square.setImageResource(R.drawable.crop_square_unselected);
    imgbtn_port.setImageResource(R.drawable.crop_portrait_unselected);
    imgbtn_cland.setImageResource(R.drawable.crop_lanscape_unselected);
    imgbtn_seven.setImageResource(R.drawable.crop_7_8_unselected);
    imbtn_o.setSelected(false);
    imgbtn_eight.setSelected(false);
    imgbtn_five.setSelected(false);
    imgbtn_three.setSelected(false);
    imgbtn_square.setSelected(false);
    imgbtn_port.setSelected(false);
    imgbtn_cland.setSelected(false);
    imgbtn_seven.setSelected(false);

    txtbtn_o.setTextColor(getResources().getColor(R.color.timer));
    txtbtn_eight.setTextColor(getResources().getColor(R.color.timer));
    txtbtn_five.setTextColor(getResources().getColor(R.color.timer));
    txtbtn_three.setTextColor(getResources().getColor(R.color.timer));
    txtbtn_square.setTextColor(getResources().getColor(R.color.timer));
    txtbtn_port.setTextColor(getResources().getColor(R.color.timer));
    txtbtn_cland.setTextColor(getResources().getColor(R.color.timer));
    txtbtn_seven.setTextColor(getResources().getColor(R.color.timer));
  }

  /**
   * cropLeft to cropBottom are in video pixels, filled by setRealPosition. cropWidth and
   * cropHeight are the crop view's layout size in screen pixels, and the FFmpeg scale step uses
   * them.
   */
  int cropLeft;
  int cropTop;
  int cropRight;
  int cropBottom;
  int cropWidth;
  int cropHeight;
  TextView progressText;
  Dialog progressDialog;
  private ImageView ivScreen;

  /**
   * Maps the crop box held in CropImageView's static left/top/right/bottom from view pixels to
   * video pixels, one axis at a time. For example, a 1920-wide video in a 1080-wide view with left
   * 270 gives 270 * 1920 / 1080 = 480. The values are truncated to int.
   */
  private void setRealPosition() {
    float videoWidth = oVWidth;
    float videoHeight = oVHeight;
    float viewWidth = cropView.getWidth();
    float viewHeight = cropView.getHeight();

    cropLeft = (int) (CropImageView.left * videoWidth / viewWidth);
    cropRight = (int) (videoWidth * CropImageView.right / viewWidth);
    cropTop = (int) (CropImageView.top * videoHeight / viewHeight);
    cropBottom = (int) (videoHeight * CropImageView.bottom / viewHeight);
  }

  /**
   * Sizes the crop view so that one side equals the screen width and the other keeps the video's
   * aspect ratio. For 1920x1080 at rotation 0 on a 1080-wide screen, this gives a width of 1080
   * and a height of 1080 / 1.777 = 607. At rotation 90 or 270 the sides swap, giving a width of
   * 607 and a height of 1080. If a metadata value is missing or not numeric, Integer.valueOf
   * throws and the caller's catch handles it.
   */
  private void setVideoCropLayout() {
    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
    mediaMetadataRetriever.setDataSource(path);

    oVWidth = Integer.valueOf(mediaMetadataRetriever.extractMetadata(18));
    oVHeight = Integer.valueOf(mediaMetadataRetriever.extractMetadata(19));
    rotatiobDegree =
        Integer.valueOf(mediaMetadataRetriever.extractMetadata(24));
    RelativeLayout.LayoutParams cropLayoutParams =
      (RelativeLayout.LayoutParams) cropView.getLayoutParams();

    // Rotations other than 90 and 270 use the stored width and height as they are.
    if (rotatiobDegree != 90 && rotatiobDegree != 270) {
      if (oVWidth >= oVHeight) {
        cropLayoutParams.width = screenWidth;
        cropLayoutParams.height = (int) (screenWidth / ((float) oVWidth / oVHeight));
      } else {
        cropLayoutParams.width = (int) (screenWidth / ((float) oVHeight / oVWidth));
        cropLayoutParams.height = screenWidth;
      }
    } else {
      if (oVWidth >= oVHeight) {
        cropLayoutParams.height = screenWidth;
        cropLayoutParams.width = (int) (screenWidth / ((float) oVWidth / oVHeight));
      } else {
        cropLayoutParams.width = screenWidth;
        cropLayoutParams.height = (int) (screenWidth / ((float) oVHeight / oVWidth));
      }
    }

    cropView.setLayoutParams(cropLayoutParams);
    // A blank bitmap of the layout size becomes the crop view's image. The FFmpeg filter in
    // onDoneClick first scales the video to this same width and height, so the rectangle taken
    // from the crop view applies in this pixel scale.
    cropView.setImageBitmap(
        Bitmap.createBitmap(cropLayoutParams.width, cropLayoutParams.height, Bitmap.Config.ARGB_8888));


    cropWidth = cropLayoutParams.width;
    cropHeight = cropLayoutParams.height;
    // A missing thumbnail is not fatal, so errors from the MediaStore lookup are ignored.
    try {
      SearchVideo(getApplicationContext(), path, cropLayoutParams.width, cropLayoutParams.height);
    }catch (java.lang.Exception ex){/*Do Nothing*/}
  }

  /**
   * Finds a MediaStore video whose DATA column contains loc, for example the pattern
   * "%/dir/a.mp4%" for loc "/dir/a.mp4". With several matches, it takes the row with the highest
   * _ID because of the descending sort. It shows that row's MINI_KIND thumbnail in ivScreen,
   * resized to w by h. When no row matches, ivScreen is left unchanged.
   */
  public void SearchVideo(Context context, String loc, int w, int h) {
    Uri video = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    String[] projection = {MediaStore.Video.VideoColumns.DATA,
        MediaStore.Video.Media._ID};
    String selection = MediaStore.Video.Media.DATA + "  like ?";
    Cursor cursor =
      managedQuery(video, projection, selection,
        new String[]{"%" + loc + "%"}, " " + MediaStore.Video.Media._ID + " DESC");
    int nb = cursor.getCount();
    Util.log("", "count" + nb);
    if (nb > 0) {
      cursor.moveToFirst();
      long vid =
        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
      Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), vid,
        MediaStore.Video.Thumbnails.MINI_KIND, null);
      ViewGroup.LayoutParams layoutParams = ivScreen.getLayoutParams();
      layoutParams.width = w;
      layoutParams.height = h;
      ivScreen.setLayoutParams(layoutParams);
      ivScreen.setImageBitmap(bitmap);
      cursor.moveToNext();
    }
  }

  /**
   * Screen width in pixels from AVEContentUtill. It sets both sides of the square preview
   * container and the long side of the crop view.
   */
  private int screenWidth;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.cropper_main_cropper);
    Toolbar toolbar = findViewById(R.id.toolbar_cropper);

    setSupportActionBar(toolbar);

    findViewById(R.id.back_cropper).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AVEMainCropper.this.onBackClick(view);
      }
    });

    RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_container);
    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) relativeLayout.getLayoutParams();
    screenWidth = AVEContentUtill.getScreenWidth();
    layoutParams.width = screenWidth;
    layoutParams.height = screenWidth;
    relativeLayout.setLayoutParams(layoutParams);
    cropView = findViewById(R.id.cropperView);

    FindByID();
    Object retained = getLastCustomNonConfigurationInstance();
    if (retained != null) {
      videoPlayerState = (AVEVideoPlayerState) retained;
    }
    initVideoView();
    // Requires the "VideoPath" extra. This is the only place path is first assigned.
    this.path = getIntent().getExtras().getString("VideoPath");

    Log.e("Exception_check",path+"____-11-____---");

    try {
      videoPlayerState.reset();
      videoPlayerState.setFilename(path);
      videoView.setVideoPath(this.path);
    } catch (Exception ex) {
      Log.e("Exception_check",path+"____-22-____---"+ex);
      if(path != null){
        Uri uri = Uri.parse(path);
        path = RealPathUtil.getRealPath(getApplicationContext(),uri);
        videoPlayerState.reset();
        videoPlayerState.setFilename(RealPathUtil.getRealPath(getApplicationContext(),uri));
        videoView.setVideoPath(RealPathUtil.getRealPath(getApplicationContext(),uri));

      }
    }
    // A provisional value; onVideoPrepared overwrites it with the prepared player's duration.
    endTime = getTimeForTrackFormat(videoView.getDuration(), true);
    initVideoView();
    try {
      setVideoCropLayout();
    } catch (Exception ex) {
      Log.e("Exception_check",path+"____---____---"+ex);
      Toast.makeText( getApplicationContext(),"Video not supported...2", Toast.LENGTH_SHORT).show();
      finish();
    }
    // Seeks 300 ms in so that a frame rather than the very start is shown. A failure here is
    // ignored.
    try {
      videoView.seekTo(300);
    } catch (java.lang.Exception ex) {
    }
    // Marks the free-form ratio button as selected on open, matching the crop view before any
    // ratio is chosen.
    imbtn_o.setSelected(true);
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (videoView != null && videoView.isPlaying()) {
      videoView.pause();
      videoControlBtn.setBackgroundResource(R.drawable.ic_play);
    }
    videoPlayerState.setCurrentTime(videoView.getCurrentPosition());
  }

  @Override
  protected void onResume() {
    super.onResume();
    videoView.seekTo(videoPlayerState.getCurrentTime());
  }

  /**
   * The player state survives configuration changes, and FindByID and onCreate pick it up again
   * through getLastCustomNonConfigurationInstance.
   */
  @Override
  public Object onRetainCustomNonConfigurationInstance() {
    return videoPlayerState;
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  private ImageView imbtn_o;
  private ImageView imgbtn_eight;
  private ImageView imgbtn_seven;
  private ImageView imgbtn_five;
  private ImageView imgbtn_three;
  private ImageView imgbtn_square;
  private ImageView imgbtn_port;
  private ImageView imgbtn_cland;
  private TextView txtbtn_o;
  private TextView txtbtn_eight;
  private TextView txtbtn_seven;
  private TextView txtbtn_five;
  private TextView txtbtn_three;
  private TextView txtbtn_square;
  private TextView txtbtn_port;
  private TextView txtbtn_cland;

  /**
   * A Handler that polls playback every 50 ms and pauses once the position reaches the seekbar's
   * right thumb. The field is created with the activity, so the handler runs on the main thread.
   * alreadyStarted keeps a second start request from queuing a parallel polling loop.
   */
  public class StateObserver extends Handler {
    private boolean alreadyStarted = false;

    private Runnable observerWork =
        new Runnable() {
          public void run() {
            AVEMainCropper.StateObserver.this.startVideoProgressObserving();
          }
        };

    private StateObserver() {
    }

    public void startVideoProgressObserving() {
      if (!this.alreadyStarted) {
        this.alreadyStarted = true;
        AVEMainCropper.StateObserver.this.sendEmptyMessage(0);
      }
    }

    /**
     * Clears the flag first so the delayed runnable can queue the next message. For a right thumb
     * at 10000, a position of 9980 schedules another check, while 10010 pauses and shows the
     * thumbnail overlay. Polling continues while the position is below the thumb, even if the user
     * has paused.
     */
    @Override
    public void handleMessage(Message msg) {
      this.alreadyStarted = false;
      if (AVEMainCropper.this.videoView.getCurrentPosition()
          < AVEMainCropper.this.crystalRangeSeekbar.getSelectedMaxValue().intValue()) {
        AVEMainCropper.StateObserver.this.postDelayed(this.observerWork, 50);
      } else if (AVEMainCropper.this.videoView.isPlaying()) {
        AVEMainCropper.this.videoView.pause();
        AVEMainCropper.this.videoControlBtn.setBackgroundResource(R.drawable.ic_play);
        AVEMainCropper.this.ivScreen.setVisibility(View.VISIBLE);
      }
    }
  }

  private StateObserver videoStateObserver = new StateObserver();

  /**
   * Converts milliseconds to whole seconds, then splits them into hours, minutes and seconds. For
   * example, 3725000 becomes "01:02:05" and 65000 becomes "01:05". The hours field appears only
   * when it is nonzero. Digits follow the default locale.
   */
  public String getTimeForTrackFormat(int timeInMills, boolean display10thofSec) {
    int tensOfSec = (int) (timeInMills / 1000);
    int sec = tensOfSec % 60;
    int min = (tensOfSec / 60) % 60;
    int hrs = (int) (tensOfSec / 3600);
    if (hrs > 0) {
      return String.format(Locale.getDefault(), "%02d:%02d:%02d", hrs, min, sec);
    } else {
      return String.format(Locale.getDefault(), "%02d:%02d", min, sec);
    }
  }

  /**
   * Reads isPlaying before performVideoViewClick toggles it, so the icon and the thumbnail overlay
   * match the state that playback is about to enter.
   */
  public void onVideoControlClick(View v) {
    if (videoView != null && videoView.isPlaying()) {
      ivScreen.setVisibility(View.VISIBLE);
      videoControlBtn.setBackgroundResource(R.drawable.ic_play);
    } else {
      videoControlBtn.setBackgroundResource(R.drawable.ic_pause);
      ivScreen.setVisibility(View.GONE);
    }
    performVideoViewClick();
  }

  /**
   * Returning true marks the error as handled. The user gets a toast and the screen closes.
   */
  public boolean onVideoError(MediaPlayer player, int arg1, int arg2) {
    Toast.makeText(getApplicationContext(), "Video not supported...3", Toast.LENGTH_SHORT).show();
    finish();
    return true;
  }

  /**
   * Runs each time the player is prepared, including after onCompletion reloads the path. Every
   * listener and seekbar setting is therefore applied again, and the thumbs start from the stored
   * range when the state is valid. Otherwise the thumbs start at 5000 ms and the full duration.
   */
  public void onVideoPrepared(MediaPlayer player) {
    // When playback completed, the clip is prepared again: the range that the user chose stays.
    final float keepStart = videoPlayerState.isValid() ? videoPlayerState.getStart() : 5000.0F;
    final float keepStop = videoPlayerState.isValid() ? videoPlayerState.getStop() : player.getDuration();
    crystalRangeSeekbar.setOnRangeSeekbarChangeListener(
        new OnRangeSeekbarChangeListener() {
          // Each drag seeks the preview to the left thumb, updates both labels, and stores the
          // range in milliseconds. onDoneClick and StateObserver read that stored range.
          public void valueChanged(Number minValue, Number maxValue) {
            videoView.seekTo(minValue.intValue());
            textViewLeft.setText(getTimeForTrackFormat(minValue.intValue(), true));
            textViewRight.setText(getTimeForTrackFormat(maxValue.intValue(), true));

            startTime = getTimeForTrackFormat(minValue.intValue(), true);
            videoPlayerState.setStart(minValue.intValue());
            endTime = getTimeForTrackFormat(maxValue.intValue(), true);
            videoPlayerState.setStop(maxValue.intValue());
          }
        });
    videoView.setOnCompletionListener(
        new MediaPlayer.OnCompletionListener() {
          // At the end of playback the path is set again, which reloads the video so that play
          // works from the range start. The range is kept for onVideoPrepared.
          public void onCompletion(MediaPlayer mp) {
            videoControlBtn.setBackgroundResource(R.drawable.ic_play);
            try {
              videoPlayerState.setFilename(path);
              videoView.setVideoPath(path);
            }catch (Exception ex) {
              Log.e("Exception_check",path+"____-22-____---"+ex);
              if(path != null){
                Uri uri = Uri.parse(path);
                path = RealPathUtil.getRealPath(getApplicationContext(),uri);
                videoPlayerState.setFilename(RealPathUtil.getRealPath(getApplicationContext(),uri));
                videoView.setVideoPath(RealPathUtil.getRealPath(getApplicationContext(),uri));
              }
            }

          }
        });
    videoView.setOnErrorListener(
        new MediaPlayer.OnErrorListener() {
          public boolean onError(MediaPlayer mp, int what, int extra) {
            return AVEMainCropper.this.onVideoError(mp, what, extra);
          }
        });
    // Seekbar values are in milliseconds: 0 up to the player's duration. Each setter is followed
    // by apply() so that it takes effect.
    endTime = getTimeForTrackFormat(player.getDuration(), true);
    crystalRangeSeekbar.setDataType(2).apply();
    crystalRangeSeekbar.setMinValue(0).apply();
    crystalRangeSeekbar.setMaxValue(player.getDuration()).apply();
    crystalRangeSeekbar.setGap(5000.0F).apply();
    crystalRangeSeekbar.setMinStartValue(keepStart).apply();
    crystalRangeSeekbar.setMaxStartValue(keepStop).apply();
    Log.d("CheckProgressMP", player.getDuration() + "");
    Log.d("CheckProgressMP", "right when set" + crystalRangeSeekbar.getSelectedMaxValue());

    // Posting to the timeline view's queue runs setVideo after the current main-thread work, not
    // during onPrepared.
    timeLineView.post(new Runnable() {
      @Override
      public void run() {
        timeLineView.setVideo(Uri.parse(path));
      }
    });
  }

  /**
   * Does nothing unless the player state is valid. Otherwise it pauses playback, works out the
   * crop, builds the FFmpeg arguments and runs them asynchronously.
   */
  @SuppressLint({"WrongConstant", "ResourceType"})
  public void onDoneClick(View v) {
    if (videoView != null && videoView.isPlaying()) {
      videoView.pause();
      videoControlBtn.setBackgroundResource(R.drawable.ic_play);
    }
    setRealPosition();
    if (videoPlayerState.isValid()) {
      leftTopX = cropLeft;
      leftTopY = cropTop;
      rightTopX = cropRight;
      rightTopY = cropTop;
      leftBottomX = cropLeft;
      leftBottomY = cropBottom;
      rightBottomX = cropRight;
      rightBottomY = cropBottom;
      // startms, endms, startMs and endMs all convert milliseconds to seconds. For example, 12500
      // becomes "12.5".
      String startms = String.valueOf(videoPlayerState.getStart() / 1000F);
      String endms = String.valueOf((videoPlayerState.getDuration() / 1000F));
      inputFileName = path;
      dirpath =
        new StorageUtils(AVEMainCropper.this)
          .getPackageStorageDir(
            getResources().getString(R.string.directory_name)
              + getResources().getString(R.string.crop_sub_directory)
          );
      if (!dirpath.exists()) {
        dirpath.mkdirs();
      }
      // The name includes the current time in milliseconds, so each run writes its own file in the
      // crop directory.
      outputfile =
          dirpath.getAbsolutePath() + "/CropVid" + System.currentTimeMillis() + ".mp4";
      LENGHT = (float) (videoPlayerState.getStop() - videoPlayerState.getStart()) / 1000F;
      String startMs = String.valueOf(videoPlayerState.getStart() / 1000F);
      String endMs = String.valueOf((videoPlayerState.getDuration() / 1000F));
      inputFileName = videoPlayerState.getFilename();
      MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
      mediaMetadataRetriever.setDataSource(videoPlayerState.getFilename());
      // This second metadata read uses the state's filename, which is also the FFmpeg input.
      String videoHeight =
        mediaMetadataRetriever.extractMetadata(19);
      String videoWidth =
        mediaMetadataRetriever.extractMetadata(18);

      // -ss seeks to the range start, and -t takes the state's getDuration in seconds. The filter
      // scales the input to the crop view's size and then crops by the crop view's rectangle, with
      // both rounded down to even numbers. For example, a cropWidth of 607 scales to
      // trunc(607/2)*2 = 606. A rectangle 300.7 wide is cast to 300 and stays 300.
      String cmd[] = {
          "-ss",
          startMs,
          "-t",
          endMs,
          "-i",
          inputFileName,
          "-framerate",
          "30",
          "-filter_complex", "[0]scale=trunc(" + cropWidth + "/2)*2:trunc(" + cropHeight + "/2)*2[v1];[v1]crop="
          + "w=trunc(" + (int) cropView.getActualCropRect().width() + "/2)*2"
          + ":h=trunc(" + (int) cropView.getActualCropRect().height() + "/2)*2"
          + ":x=" + (int) cropView.getActualCropRect().left
          + ":y=" + (int) cropView.getActualCropRect().top,
          "-preset",
          "ultrafast",
          outputfile
      };
      Util.log(
        logTag,
        "initVideoView: "
          + Arrays.asList(cmd)
      );
      // The dialog cannot be cancelled, so it stays up until the session callback dismisses it.
      progressDialog = new Dialog(this);
      progressDialog.setContentView(R.layout.progress_bg_check);
      progressDialog.setCancelable(false);
      progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      progressText = progressDialog.findViewById(R.id.progress_text);
      progressText.setText("Cropping video ...");

      ImageView imgProgress = progressDialog.findViewById(R.id.loading_progress);
      Glide.with(this)
          .load(R.raw.progress_loader)
          .into(imgProgress);
      progressDialog.show();
      // Runs in the background. The failure toast and the statistics text are posted to the UI
      // thread through runOnUiThread.
      FFmpegKit.executeAsync(
          cmd,
          new ExecuteCallback() {
            public void apply(Session session) {
              session.getState();
              ReturnCode returnCode = session.getReturnCode();
              if (returnCode.isSuccess()) {
                // SUCCESS
                if (progressDialog != null && progressDialog.isShowing()) {
                  progressDialog.dismiss();
                }
                // outputformat is the text after the last dot of the output name, which is "mp4"
                // here. It is passed to the media scanner along with the file.
                outputformat =
                    outputfile.substring(
                      outputfile.lastIndexOf(".")
                        + 1);
                File progressFileName = new File(outputfile);

                MediaScannerConnection.scanFile(
                    AVEMainCropper.this,
                    new String[]{progressFileName.getAbsolutePath()},
                    new String[]{outputformat},
                    null);
                // The scanner broadcast is sent as well as scanFile, so the gallery picks up the
                // new file.
                sendBroadcast(
                  new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(progressFileName)));
                Intent in = new Intent(AVEMainCropper.this, AVECropPreviewVideoPlayer.class);
                in.putExtra("VideoPath", progressFileName.getAbsolutePath());
                in.putExtra("state", "1");
                // NEW_TASK and CLEAR_TOP are added to the intent that opens the preview player
                // with the cropped file's path and state "1".
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
              } else if (returnCode.isCancel()) {
                // CANCEL
                File deleteFile = new File(outputfile);
                if (deleteFile.exists()) {
                  deleteFile.delete();
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                  progressDialog.dismiss();
                }
              } else {
                // FAILURE
                File deleteFile = new File(outputfile);
                if (deleteFile.exists()) {
                  deleteFile.delete();
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                  progressDialog.dismiss();
                }
                Util.log(
                  "error",
                  "Something went wrong!"
                );
                runOnUiThread(() -> Toast.makeText(
                  AVEMainCropper.this, "Something went wrong!", Toast.LENGTH_SHORT)
                  .show());
              }
            }
          },
          new LogCallback() {
            @Override
            public void apply(com.arthenica.ffmpegkit.Log log) {
              Util.log(logTag, log.getMessage());
            }
          },
          new StatisticsCallback() {
            @Override
            public void apply(Statistics statistics) {
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  // statistics.getTime() is compared with the range length in milliseconds. For
                  // example, with a 5 s range the total passed is 5000.
                  progressText.setText("Cropping video ..." + Util.getProgressPercentage(
                      statistics.getTime(), (int) (LENGHT * 1000)) + " %");
                }
              });
            }
          });
    }
  }

  String outputfile;
  String outputformat;

  /**
   * Calls the superclass directly, so the overridden onBackPressed and its dialog are skipped and
   * the activity actually goes back.
   */
  public void onDiscardConfirmed(DialogInterface dialog, int which) {
    super.onBackPressed();
  }

  public void onBackClick(View v) {
    onBackPressed();
  }

  /**
   * Each apply*Ratio method locks the crop box to a fixed ratio, then resets every button and
   * highlights its own. This one uses 16:9.
   */
  public void applyEightRatio(View v) {
    cropView.setFixedAspectRatio(true);
    cropView.setAspectRatio(16, 9);
    resetButtons();
    imgbtn_eight.setImageResource(R.drawable.crop_16_9_selected);
    imgbtn_eight.setSelected(true);
    txtbtn_eight.setTextColor(getResources().getColor(R.color.white));
  }

  /**
   * Locks the crop box to 5:4.
   */
  public void applyFiveRatio(View v) {
    cropView.setFixedAspectRatio(true);
    cropView.setAspectRatio(5, 4);
    resetButtons();
    imgbtn_five.setImageResource(R.drawable.crop_5_4_selected);
    imgbtn_five.setSelected(true);
    txtbtn_five.setTextColor(getResources().getColor(R.color.white));
  }

  /**
   * Locks the crop box to 4:3.
   */
  public void applyLandscapeRatio(View v) {
    cropView.setFixedAspectRatio(true);
    cropView.setAspectRatio(4, 3);
    resetButtons();
    imgbtn_cland.setImageResource(R.drawable.crop_lanscape_selected);
    imgbtn_cland.setSelected(true);
    txtbtn_cland.setTextColor(getResources().getColor(R.color.white));
  }

  /**
   * Only this method turns the fixed ratio off, leaving the crop box free-form.
   */
  public void applyOriginalRatio(View v) {
    cropView.setFixedAspectRatio(false);
    resetButtons();
    imbtn_o.setImageResource(R.drawable.crop_custom_selected);
    imbtn_o.setSelected(true);
    txtbtn_o.setTextColor(getResources().getColor(R.color.white));
  }

  /**
   * Uses 8:16, the same shape as 1:2.
   */
  public void applyPortraitRatio(View v) {
    cropView.setFixedAspectRatio(true);
    cropView.setAspectRatio(8, 16);
    resetButtons();
    imgbtn_port.setImageResource(R.drawable.crop_portrait_selected);
    imgbtn_port.setSelected(true);
    txtbtn_port.setTextColor(getResources().getColor(R.color.white));
  }

  /**
   * Locks the crop box to 7:5.
   */
  public void applySevenRatio(View v) {
    cropView.setFixedAspectRatio(true);
    cropView.setAspectRatio(7, 5);
    resetButtons();
    imgbtn_seven.setImageResource(R.drawable.crop_7_8_selected);
    imgbtn_seven.setSelected(true);
    txtbtn_seven.setTextColor(getResources().getColor(R.color.white));
  }

  /**
   * Uses 10:10, the same shape as 1:1.
   */
  public void applySquareRatio(View v) {
    cropView.setFixedAspectRatio(true);
    cropView.setAspectRatio(10, 10);
    resetButtons();
    imgbtn_square.setImageResource(R.drawable.crop_square_selected);
    imgbtn_square.setSelected(true);
    txtbtn_square.setTextColor(getResources().getColor(R.color.white));
  }

  /**
   * Locks the crop box to 3:2.
   */
  public void applyThreeRatio(View v) {
    cropView.setFixedAspectRatio(true);
    cropView.setAspectRatio(3, 2);
    resetButtons();
    imgbtn_three.setImageResource(R.drawable.crop_3_2_selected);
    imgbtn_three.setSelected(true);
    txtbtn_three.setTextColor(getResources().getColor(R.color.white));
  }

  /**
   * The setRatio* factories each return a listener that forwards the clicked view to the matching
   * apply*Ratio method. FindByID attaches them to the ratio buttons.
   */
  public View.OnClickListener setRatioEight() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AVEMainCropper.this.applyEightRatio(view);
      }
    };
  }

  public View.OnClickListener setRatioFive() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AVEMainCropper.this.applyFiveRatio(view);
      }
    };
  }

  public View.OnClickListener setRatioLand() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AVEMainCropper.this.applyLandscapeRatio(view);
      }
    };
  }

  public View.OnClickListener setRatioOriginal() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AVEMainCropper.this.applyOriginalRatio(view);
      }
    };
  }

  public View.OnClickListener setRatioPort() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AVEMainCropper.this.applyPortraitRatio(view);
      }
    };
  }

  public View.OnClickListener setRatioSeven() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AVEMainCropper.this.applySevenRatio(view);
      }
    };
  }

  public View.OnClickListener setRatioSqaure() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AVEMainCropper.this.applySquareRatio(view);
      }
    };
  }

  public View.OnClickListener setRatioThree() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AVEMainCropper.this.applyThreeRatio(view);
      }
    };
  }

  /**
   * Instead of leaving at once, it pauses playback and asks for confirmation. Only Discard leaves,
   * through onDiscardConfirmed. Cancel just closes the dialog.
   */
  @Override
  public void onBackPressed() {
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    if (videoView != null && videoView.isPlaying()) {
      videoView.pause();
      videoControlBtn.setBackgroundResource(R.drawable.ic_play);
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Alert");
    builder.setMessage("Do you want to discard changes?");

    builder.setPositiveButton(
        "Discard",
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            AVEMainCropper.this.onDiscardConfirmed(dialog, which);
          }
        });

    builder.setNegativeButton(
        "Cancel",
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        });
    AlertDialog dialog = builder.create();
    dialog.show();
    // The buttons are fetched after show(), once the dialog's views exist, and are given their
    // colors and font.
    Typeface typeface =
            ResourcesCompat
                    .getFont(getApplicationContext(), R.font.poppins_medium_0);
    Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    b.setTextColor(getResources().getColor(R.color.colorPrimary));
    b.setTypeface(typeface);
    Button n = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    n.setTextColor(getResources().getColor(R.color.light_gray));
    n.setTypeface(typeface);

    // The title and message are restyled only when the font loaded and the views are found.
    if (typeface != null) {
      TextView textView = (TextView) dialog.findViewById(android.R.id.title);
      TextView message = (TextView) dialog.findViewById(android.R.id.message);
      if (textView != null){
        textView.setTypeface(typeface, Typeface.BOLD);
      }
      if (message != null){
        message.setTypeface(typeface);
      }
    }
  }

}
