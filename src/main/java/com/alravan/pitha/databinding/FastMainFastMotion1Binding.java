/*
 * Gives typed access to a screen's views: back, play and done controls, an ExoPlayer PlayerView
 * inside a player container, and a slice seek bar from the trim package with left and right
 * pointer labels. It also binds a discrete AppCompat seek bar, a timeline TileView and ten
 * numbered labels. The two inflate overloads inflate the layout and pass its root to bind, and
 * bind may also be called on a root inflated elsewhere. bind resolves every id in a fixed order
 * and either returns a complete binding or throws, so no field is ever null.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ahmedbadereldin.videotrimmer.customVideoViews.TileView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.alravan.pitha.R;
import com.alravan.pitha.trim.view.AVEVideoSliceSeekBar;

public final class FastMainFastMotion1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button buttonply;

  @NonNull
  public final AppCompatSeekBar discreteSeekbar;

  /**
   * Typed as a LinearLayout, so text cannot be set on it directly through this field.
   */
  @NonNull
  public final LinearLayout done;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final TextView leftPointer;

  @NonNull
  public final LinearLayout llVideoformat;

  @NonNull
  public final TextView rightPointer;

  @NonNull
  public final RelativeLayout rlVideoplayer;

  @NonNull
  public final AVEVideoSliceSeekBar seekBar;

  @NonNull
  public final TileView timeLineView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared in lexicographic order, so txt10 follows txt1 and comes before txt2; the same order
   * holds in the constructor parameters and in bind's lookups.
   */
  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt10;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  @NonNull
  public final PlayerView videoView;

  /**
   * Parameter order must match the argument list in bind exactly. Many parameters share the
   * TextView type, so swapping two of them, such as txt10 and txt2, would compile and bind the
   * wrong label.
   */
  private FastMainFastMotion1Binding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button buttonply, @NonNull AppCompatSeekBar discreteSeekbar,
      @NonNull LinearLayout done, @NonNull ImageView ivScreen, @NonNull TextView leftPointer,
      @NonNull LinearLayout llVideoformat, @NonNull TextView rightPointer,
      @NonNull RelativeLayout rlVideoplayer, @NonNull AVEVideoSliceSeekBar seekBar,
      @NonNull TileView timeLineView, @NonNull Toolbar toolbar, @NonNull TextView txt1,
      @NonNull TextView txt10, @NonNull TextView txt2, @NonNull TextView txt3,
      @NonNull TextView txt4, @NonNull TextView txt5, @NonNull TextView txt6,
      @NonNull TextView txt7, @NonNull TextView txt8, @NonNull TextView txt9,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.buttonply = buttonply;
    this.discreteSeekbar = discreteSeekbar;
    this.done = done;
    this.ivScreen = ivScreen;
    this.leftPointer = leftPointer;
    this.llVideoformat = llVideoformat;
    this.rightPointer = rightPointer;
    this.rlVideoplayer = rlVideoplayer;
    this.seekBar = seekBar;
    this.timeLineView = timeLineView;
    this.toolbar = toolbar;
    this.txt1 = txt1;
    this.txt10 = txt10;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastMainFastMotion1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is returned loose for the caller to install.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastMainFastMotion1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from that parent while
    // still returning the root itself, which bind requires to search children and cast.
    View root = inflater.inflate(R.layout.fast_main_fast_motion1, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastMainFastMotion1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Twenty-three child lookups run in declaration order, and each sets id before searching, so a
    // break leaves id naming the view that failed. For example, if txt_3 and videoView are both
    // absent, fifteen lookups succeed, the sixteenth breaks, videoView is never searched and the
    // message names txt_3.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.buttonply;
      Button buttonply = ViewBindings.findChildViewById(rootView, id);
      if (buttonply == null) {
        break missingId;
      }

      id = R.id.discrete_seekbar;
      AppCompatSeekBar discreteSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (discreteSeekbar == null) {
        break missingId;
      }

      id = R.id.done;
      LinearLayout done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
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

      id = R.id.rl_videoplayer;
      RelativeLayout rlVideoplayer = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoplayer == null) {
        break missingId;
      }

      // If the layout declares a different class under seek_bar, assigning the result of the
      // generic lookup to AVEVideoSliceSeekBar fails with ClassCastException rather than with the
      // missing-view exception.
      id = R.id.seek_bar;
      AVEVideoSliceSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      TileView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_10;
      TextView txt10 = ViewBindings.findChildViewById(rootView, id);
      if (txt10 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt_5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt_6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt_7;
      TextView txt7 = ViewBindings.findChildViewById(rootView, id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt_8;
      TextView txt8 = ViewBindings.findChildViewById(rootView, id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt_9;
      TextView txt9 = ViewBindings.findChildViewById(rootView, id);
      if (txt9 == null) {
        break missingId;
      }

      id = R.id.videoView;
      // PlayerView is the ExoPlayer view; the binding only holds it, and attaching a player is
      // left to the caller.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; casting the root to LinearLayout fails with
      // ClassCastException for any other root type.
      return new FastMainFastMotion1Binding((LinearLayout) rootView, btnBack, buttonply,
          discreteSeekbar, done, ivScreen, leftPointer, llVideoformat, rightPointer, rlVideoplayer,
          seekBar, timeLineView, toolbar, txt1, txt10, txt2, txt3, txt4, txt5, txt6, txt7, txt8,
          txt9, videoView);
    }
    // Builds a readable message from the id left by the failed lookup; the exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
