/*
 * Wraps the mp3_audio_play layout and exposes its root RelativeLayout plus five child views: one
 * ImageView, one SeekBar and three TextViews. Both inflate overloads end in bind. bind finds each
 * child under the root and passes the results to the private constructor, which only stores them.
 * As a result, an instance exists only when all five views were found.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class Mp3AudioPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPlayPause;

  @NonNull
  public final SeekBar seekBarAud;

  @NonNull
  public final TextView txtRunTime;

  @NonNull
  public final TextView txtTotalTime;

  @NonNull
  public final TextView txtTrackName;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after every lookup
   * returned non-null.
   */
  private Mp3AudioPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPlayPause,
      @NonNull SeekBar seekBarAud, @NonNull TextView txtRunTime, @NonNull TextView txtTotalTime,
      @NonNull TextView txtTrackName) {
    this.rootView = rootView;
    this.imgPlayPause = imgPlayPause;
    this.seekBarAud = seekBarAud;
    this.txtRunTime = txtRunTime;
    this.txtTotalTime = txtTotalTime;
    this.txtTrackName = txtTrackName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Mp3AudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Mp3AudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while the
    // next step decides whether to add the view.
    View root = inflater.inflate(R.layout.mp3_audio_play, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Mp3AudioPlayBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The first null lookup leaves this block with id still holding that view's id; reaching the
    // return means all five were found.
    missingId: {
      id = R.id.img_play_pause;
      ImageView imgPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPause == null) {
        break missingId;
      }

      id = R.id.seek_bar_aud;
      SeekBar seekBarAud = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAud == null) {
        break missingId;
      }

      id = R.id.txt_run_time;
      TextView txtRunTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRunTime == null) {
        break missingId;
      }

      id = R.id.txt_total_time;
      TextView txtTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTime == null) {
        break missingId;
      }

      id = R.id.txt_track_name;
      TextView txtTrackName = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackName == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new Mp3AudioPlayBinding((RelativeLayout) rootView, imgPlayPause, seekBarAud,
          txtRunTime, txtTotalTime, txtTrackName);
    }
    // Example: if img_play_pause is found but seek_bar_aud is not, id equals R.id.seek_bar_aud, so
    // the message names that entry and the three later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
