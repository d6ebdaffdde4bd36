/*
 * Binds R.layout.audio_main_audio_add_remove, whose root is a RelativeLayout, to 25 typed
 * child-view fields. The view tree comes from inflate, or a caller builds it and passes it to
 * bind. bind looks up every child by ID and feeds the results into the private constructor in one
 * call. Any absent child makes bind throw before a binding is created, so holders of an instance
 * can rely on every field being non-null. Unlike some bindings, no field here aliases the root;
 * the root is reachable only through getRoot().
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ahmedbadereldin.videotrimmer.customVideoViews.TileView;
import com.alravan.pitha.R;
import com.alravan.pitha.addremoveaudio.AVEAudioSliceSeekBar;
import com.alravan.pitha.trim.view.AVEVideoSliceSeekBar;

public final class AudioMainAudioAddRemoveBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to RelativeLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addLogo;

  @NonNull
  public final TextView addTxt;

  @NonNull
  public final AVEAudioSliceSeekBar audioSeekBar;

  @NonNull
  public final AppCompatImageView backAddRemoveAudio;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final RelativeLayout banner1;

  @NonNull
  public final LinearLayout btnAudioRemove;

  @NonNull
  public final LinearLayout btnAudioSelection;

  @NonNull
  public final ImageView btnClearMusic;

  @NonNull
  public final LinearLayout btnCreateVideo;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button btnPlayVideo;

  @NonNull
  public final FrameLayout flEditor;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final TextView leftPointer;

  @NonNull
  public final LinearLayout llLinear;

  @NonNull
  public final LinearLayout llVideoformat;

  @NonNull
  public final TextView rightPointer;

  @NonNull
  public final AVEVideoSliceSeekBar seekBar1;

  @NonNull
  public final TileView timeLineView;

  @NonNull
  public final Toolbar toolbarAddRemoveAudio;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvEndAudio;

  @NonNull
  public final TextView tvStartAudio;

  @NonNull
  public final VideoView videoView1;

  /**
   * Only bind calls this, and only once each of the 25 lookups has returned a view, so the
   * parameters arrive non-null in declaration order.
   */
  private AudioMainAudioAddRemoveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addLogo, @NonNull TextView addTxt,
      @NonNull AVEAudioSliceSeekBar audioSeekBar, @NonNull AppCompatImageView backAddRemoveAudio,
      @NonNull RelativeLayout banner, @NonNull RelativeLayout banner1,
      @NonNull LinearLayout btnAudioRemove, @NonNull LinearLayout btnAudioSelection,
      @NonNull ImageView btnClearMusic, @NonNull LinearLayout btnCreateVideo,
      @NonNull LinearLayout btnLayout, @NonNull Button btnPlayVideo, @NonNull FrameLayout flEditor,
      @NonNull ImageView ivScreen, @NonNull TextView leftPointer, @NonNull LinearLayout llLinear,
      @NonNull LinearLayout llVideoformat, @NonNull TextView rightPointer,
      @NonNull AVEVideoSliceSeekBar seekBar1, @NonNull TileView timeLineView,
      @NonNull Toolbar toolbarAddRemoveAudio, @NonNull TextView tvAudioTitle,
      @NonNull TextView tvEndAudio, @NonNull TextView tvStartAudio, @NonNull VideoView videoView1) {
    this.rootView = rootView;
    this.addLogo = addLogo;
    this.addTxt = addTxt;
    this.audioSeekBar = audioSeekBar;
    this.backAddRemoveAudio = backAddRemoveAudio;
    this.banner = banner;
    this.banner1 = banner1;
    this.btnAudioRemove = btnAudioRemove;
    this.btnAudioSelection = btnAudioSelection;
    this.btnClearMusic = btnClearMusic;
    this.btnCreateVideo = btnCreateVideo;
    this.btnLayout = btnLayout;
    this.btnPlayVideo = btnPlayVideo;
    this.flEditor = flEditor;
    this.ivScreen = ivScreen;
    this.leftPointer = leftPointer;
    this.llLinear = llLinear;
    this.llVideoformat = llVideoformat;
    this.rightPointer = rightPointer;
    this.seekBar1 = seekBar1;
    this.timeLineView = timeLineView;
    this.toolbarAddRemoveAudio = toolbarAddRemoveAudio;
    this.tvAudioTitle = tvAudioTitle;
    this.tvEndAudio = tvEndAudio;
    this.tvStartAudio = tvStartAudio;
    this.videoView1 = videoView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a standalone view: it delegates with a null parent and attachToParent
   * false.
   */
  @NonNull
  public static AudioMainAudioAddRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, serves two roles: it supplies layout parameters to the inflater and is
   * the target of the optional addView.
   */
  @NonNull
  public static AudioMainAudioAddRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own RelativeLayout. With true, the inflater
    // would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.audio_main_audio_add_remove, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static AudioMainAudioAddRemoveBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break it names the view that was not found.
    int id;
    // The labelled block acts as a single exit for every missing-view case. A break skips both the
    // remaining lookups and the constructor and goes straight to the error path below.
    missingId: {
      id = R.id.add_logo;
      // A view carrying this ID but of a different class fails with ClassCastException on
      // assignment, not with the missing-view error.
      ImageView addLogo = ViewBindings.findChildViewById(rootView, id);
      if (addLogo == null) {
        break missingId;
      }

      id = R.id.add_txt;
      TextView addTxt = ViewBindings.findChildViewById(rootView, id);
      if (addTxt == null) {
        break missingId;
      }

      id = R.id.audioSeekBar;
      AVEAudioSliceSeekBar audioSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (audioSeekBar == null) {
        break missingId;
      }

      id = R.id.back_add_remove_audio;
      AppCompatImageView backAddRemoveAudio = ViewBindings.findChildViewById(rootView, id);
      if (backAddRemoveAudio == null) {
        break missingId;
      }

      id = R.id.banner;
      RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Looked up separately from banner. Both IDs must be present, even though they share a
      // declared type.
      id = R.id.banner1;
      RelativeLayout banner1 = ViewBindings.findChildViewById(rootView, id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.btnAudioRemove;
      LinearLayout btnAudioRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioRemove == null) {
        break missingId;
      }

      id = R.id.btnAudioSelection;
      LinearLayout btnAudioSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioSelection == null) {
        break missingId;
      }

      id = R.id.btnClearMusic;
      ImageView btnClearMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnClearMusic == null) {
        break missingId;
      }

      id = R.id.btnCreateVideo;
      LinearLayout btnCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateVideo == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnPlayVideo;
      Button btnPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayVideo == null) {
        break missingId;
      }

      id = R.id.flEditor;
      FrameLayout flEditor = ViewBindings.findChildViewById(rootView, id);
      if (flEditor == null) {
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

      id = R.id.llLinear;
      LinearLayout llLinear = ViewBindings.findChildViewById(rootView, id);
      if (llLinear == null) {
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

      // The declared type must match the layout's view class exactly or be one of its supertypes
      // for this assignment to succeed.
      id = R.id.seekBar1;
      AVEVideoSliceSeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      TileView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.toolbar_add_remove_audio;
      Toolbar toolbarAddRemoveAudio = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddRemoveAudio == null) {
        break missingId;
      }

      id = R.id.tvAudioTitle;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.tvEndAudio;
      TextView tvEndAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAudio == null) {
        break missingId;
      }

      id = R.id.tvStartAudio;
      TextView tvStartAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAudio == null) {
        break missingId;
      }

      // The last lookup. If only videoView1 is absent, all 24 earlier lookups pass, id ends as
      // R.id.videoView1, and the message reads "Missing required view with ID: " followed by the
      // package-qualified id/videoView1 name.
      id = R.id.videoView1;
      VideoView videoView1 = ViewBindings.findChildViewById(rootView, id);
      if (videoView1 == null) {
        break missingId;
      }

      // The root cast happens only here. A root that is not a RelativeLayout, but has all its
      // children, throws ClassCastException instead of the missing-view NullPointerException.
      return new AudioMainAudioAddRemoveBinding((RelativeLayout) rootView, addLogo, addTxt,
          audioSeekBar, backAddRemoveAudio, banner, banner1, btnAudioRemove, btnAudioSelection,
          btnClearMusic, btnCreateVideo, btnLayout, btnPlayVideo, flEditor, ivScreen, leftPointer,
          llLinear, llVideoformat, rightPointer, seekBar1, timeLineView, toolbarAddRemoveAudio,
          tvAudioTitle, tvEndAudio, tvStartAudio, videoView1);
    }
    // Converts the numeric ID left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown deliberately, so callers cannot tell it apart by type from
    // other null errors; only the message identifies the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
