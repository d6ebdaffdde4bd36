/*
 * Inflates one layout whose root is a LinearLayout, finds fourteen child views by resource id
 * once, and keeps them in final fields so callers can reach them without looking them up again.
 * Both inflate overloads load the layout and end in bind. Callers can also pass bind a view that
 * was inflated elsewhere. bind checks each id in a fixed order and builds the object only when
 * every view is found, so no field of a returned instance is null; otherwise it throws.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ahmedbadereldin.videotrimmer.customVideoViews.TileView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.alravan.pitha.R;
import com.alravan.pitha.trim.view.AVEVideoSliceSeekBar;

public final class GifMainVideoToGifBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind. It is reachable only through getRoot and is typed
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backVideoToGif;

  @NonNull
  public final Button buttonply;

  @NonNull
  public final LinearLayout imageViewdone;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final TextView leftPointer;

  @NonNull
  public final LinearLayout llVideoformat;

  @NonNull
  public final TextView rightPointer;

  /**
   * Typed as the app's own seek bar class, so the view found by R.id.seek_bar must be an instance
   * of it or bind fails with a ClassCastException.
   */
  @NonNull
  public final AVEVideoSliceSeekBar seekBar;

  @NonNull
  public final Spinner spinnerQuality;

  @NonNull
  public final Spinner spinnerRate;

  @NonNull
  public final TileView timeLineView;

  @NonNull
  public final Toolbar toolbarVideoToGif;

  @NonNull
  public final TextView trimPointer;

  @NonNull
  public final PlayerView videoView;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private GifMainVideoToGifBinding(@NonNull LinearLayout rootView, @NonNull ImageView backVideoToGif,
      @NonNull Button buttonply, @NonNull LinearLayout imageViewdone, @NonNull ImageView ivScreen,
      @NonNull TextView leftPointer, @NonNull LinearLayout llVideoformat,
      @NonNull TextView rightPointer, @NonNull AVEVideoSliceSeekBar seekBar,
      @NonNull Spinner spinnerQuality, @NonNull Spinner spinnerRate, @NonNull TileView timeLineView,
      @NonNull Toolbar toolbarVideoToGif, @NonNull TextView trimPointer,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.backVideoToGif = backVideoToGif;
    this.buttonply = buttonply;
    this.imageViewdone = imageViewdone;
    this.ivScreen = ivScreen;
    this.leftPointer = leftPointer;
    this.llVideoformat = llVideoformat;
    this.rightPointer = rightPointer;
    this.seekBar = seekBar;
    this.spinnerQuality = spinnerQuality;
    this.spinnerRate = spinnerRate;
    this.timeLineView = timeLineView;
    this.toolbarVideoToGif = toolbarVideoToGif;
    this.trimPointer = trimPointer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from its XML attributes,
   * because LayoutInflater needs a parent to generate them.
   */
  @NonNull
  public static GifMainVideoToGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifMainVideoToGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the layout's own root rather than parent. A non-null
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.gif_main_video_to_gif, parent, false);
    // Calling this with attachToParent true and a null parent throws NullPointerException here, so
    // a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required child is missing the exception is thrown while
    // the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static GifMainVideoToGifBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below while id still holds the id
    // that failed, which is why id is assigned before every lookup. For example, if every view up
    // to timeLineView is present but toolbar_video_to_gif is absent, the twelfth check breaks with
    // id equal to R.id.toolbar_video_to_gif, and trim_pointer and videoView are never looked up.
    missingId: {
      id = R.id.back_video_to_gif;
      // findChildViewById is generic, so this assignment casts the view it finds. A view with this
      // id but of another type throws ClassCastException instead of being reported as missing.
      ImageView backVideoToGif = ViewBindings.findChildViewById(rootView, id);
      if (backVideoToGif == null) {
        break missingId;
      }

      id = R.id.buttonply;
      Button buttonply = ViewBindings.findChildViewById(rootView, id);
      if (buttonply == null) {
        break missingId;
      }

      id = R.id.imageViewdone;
      LinearLayout imageViewdone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewdone == null) {
        break missingId;
      }

      id = R.id.ivScreen;
      ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.left_pointer;
      TextView leftPointer = ViewBindings.findChildViewById(rootView, id);
      if (leftPointer == null) {
        break missingId;
      }

      id = R.id.ll_videoformat;
      LinearLayout llVideoformat = ViewBindings.findChildViewById(rootView, id);
      if (llVideoformat == null) {
        break missingId;
      }

      id = R.id.right_pointer;
      TextView rightPointer = ViewBindings.findChildViewById(rootView, id);
      if (rightPointer == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AVEVideoSliceSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.spinner_quality;
      Spinner spinnerQuality = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQuality == null) {
        break missingId;
      }

      id = R.id.spinner_rate;
      Spinner spinnerRate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRate == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      TileView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.toolbar_video_to_gif;
      Toolbar toolbarVideoToGif = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVideoToGif == null) {
        break missingId;
      }

      id = R.id.trim_pointer;
      TextView trimPointer = ViewBindings.findChildViewById(rootView, id);
      if (trimPointer == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root itself must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new GifMainVideoToGifBinding((LinearLayout) rootView, backVideoToGif, buttonply,
          imageViewdone, ivScreen, leftPointer, llVideoformat, rightPointer, seekBar, spinnerQuality,
          spinnerRate, timeLineView, toolbarVideoToGif, trimPointer, videoView);
    }
    // getResourceName returns a full name of the form package:id/toolbar_video_to_gif, so the
    // exception message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
