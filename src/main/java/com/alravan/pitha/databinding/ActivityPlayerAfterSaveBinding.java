/*
 * Binds the activity_player_after_save layout, whose root is a RelativeLayout, to seventeen typed
 * child views: image views, text views, layouts, a SeekBar and a VideoView. inflate builds the
 * view tree and passes its root to bind. bind looks up each child by ID in a fixed order and
 * constructs the binding only after all seventeen are found. If any one is absent, binding fails
 * at once with a NullPointerException naming that ID, so callers never receive a partly filled
 * instance.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class ActivityPlayerAfterSaveBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final RelativeLayout banner1;

  @NonNull
  public final TextView currentDur;

  @NonNull
  public final ImageView delteVideo;

  @NonNull
  public final ImageView icPlayAudio;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView maxDuration;

  @NonNull
  public final ImageView playPausePrev;

  @NonNull
  public final SeekBar seekDur;

  @NonNull
  public final TextView timer;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final VideoView videoView;

  /**
   * Private so that only bind can create an instance, which is what lets every field be marked
   * non-null.
   */
  private ActivityPlayerAfterSaveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout banner, @NonNull RelativeLayout banner1,
      @NonNull TextView currentDur, @NonNull ImageView delteVideo,
      @NonNull ImageView icPlayAudio, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivInstagram, @NonNull ImageView ivMore, @NonNull ImageView ivWhatsapp,
      @NonNull LinearLayout llShare, @NonNull TextView maxDuration,
      @NonNull ImageView playPausePrev, @NonNull SeekBar seekDur, @NonNull TextView timer,
      @NonNull RelativeLayout toolbar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.back = back;
    this.banner = banner;
    this.banner1 = banner1;
    this.currentDur = currentDur;
    this.delteVideo = delteVideo;
    this.icPlayAudio = icPlayAudio;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivMore = ivMore;
    this.ivWhatsapp = ivWhatsapp;
    this.llShare = llShare;
    this.maxDuration = maxDuration;
    this.playPausePrev = playPausePrev;
    this.seekDur = seekDur;
    this.timer = timer;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerAfterSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerAfterSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself and bind
    // receives the right view. parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_player_after_save, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerAfterSaveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Each lookup overwrites id before searching. For example, if back, banner and banner1 are
    // found but currentDur is absent, the break runs with id equal to R.id.currentDur. delte_video
    // and everything after it are then skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner;
      RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner1;
      RelativeLayout banner1 = ViewBindings.findChildViewById(rootView, id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.currentDur;
      TextView currentDur = ViewBindings.findChildViewById(rootView, id);
      if (currentDur == null) {
        break missingId;
      }

      id = R.id.delte_video;
      ImageView delteVideo = ViewBindings.findChildViewById(rootView, id);
      if (delteVideo == null) {
        break missingId;
      }

      id = R.id.ic_play_audio;
      ImageView icPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (icPlayAudio == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_instagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.maxDuration;
      TextView maxDuration = ViewBindings.findChildViewById(rootView, id);
      if (maxDuration == null) {
        break missingId;
      }

      id = R.id.play_pause_prev;
      ImageView playPausePrev = ViewBindings.findChildViewById(rootView, id);
      if (playPausePrev == null) {
        break missingId;
      }

      id = R.id.seekDur;
      // Each local takes its type from the generic lookup. If the view under an ID is of another
      // class, the assignment throws a ClassCastException instead of reaching the missing-view
      // error.
      SeekBar seekDur = ViewBindings.findChildViewById(rootView, id);
      if (seekDur == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup. A layout that lacks both seekDur and videoView reports only
      // seekDur, because the search stops at the first gap.
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a RelativeLayout; any other root type fails this
      // cast.
      return new ActivityPlayerAfterSaveBinding((RelativeLayout) rootView, back, banner, banner1,
          currentDur, delteVideo, icPlayAudio, ivFacebook, ivInstagram, ivMore, ivWhatsapp, llShare,
          maxDuration, playPausePrev, seekDur, timer, toolbar, videoView);
    }
    // getResourceName turns the integer ID into its full resource name, of the form
    // package:id/entry, so the message identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
