/*
 * Wraps the mp3_main_video_to_mp3 layout, whose root is a LinearLayout, and exposes twelve child
 * views as public final fields. These include a VideoView, a Toolbar, a CrystalRangeSeekbar and a
 * TileView. Both inflate overloads hand the inflated root to bind. bind looks up each child in a
 * fixed order and constructs the binding only if all twelve exist; otherwise it throws, naming the
 * first missing id. Callers place the layout through getRoot and work with the views through the
 * fields.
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ahmedbadereldin.videotrimmer.customVideoViews.TileView;
import com.alravan.pitha.R;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

public final class Mp3MainVideoToMp3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backVideoToMp3;

  @NonNull
  public final Button buttonply;

  /**
   * Declared as a LinearLayout, so the layout's imageViewdone entry must be a LinearLayout or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout imageViewdone;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final TextView leftPointer;

  @NonNull
  public final LinearLayout llVideoformat;

  /**
   * Custom widget type: the layout entry with id rangeSeekbar5 must be this class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CrystalRangeSeekbar rangeSeekbar5;

  @NonNull
  public final TextView rightPointer;

  @NonNull
  public final RelativeLayout rlVideoplayer;

  /**
   * Typed as the trimmer library's TileView, so the layout must use that class under the
   * timeLineView id.
   */
  @NonNull
  public final TileView timeLineView;

  @NonNull
  public final Toolbar toolbarVideoToMp3;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so instances come only from bind after every lookup succeeded; each argument is
   * stored unchanged.
   */
  private Mp3MainVideoToMp3Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backVideoToMp3, @NonNull Button buttonply,
      @NonNull LinearLayout imageViewdone, @NonNull ImageView ivScreen,
      @NonNull TextView leftPointer, @NonNull LinearLayout llVideoformat,
      @NonNull CrystalRangeSeekbar rangeSeekbar5, @NonNull TextView rightPointer,
      @NonNull RelativeLayout rlVideoplayer, @NonNull TileView timeLineView,
      @NonNull Toolbar toolbarVideoToMp3, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.backVideoToMp3 = backVideoToMp3;
    this.buttonply = buttonply;
    this.imageViewdone = imageViewdone;
    this.ivScreen = ivScreen;
    this.leftPointer = leftPointer;
    this.llVideoformat = llVideoformat;
    this.rangeSeekbar5 = rangeSeekbar5;
    this.rightPointer = rightPointer;
    this.rlVideoplayer = rlVideoplayer;
    this.timeLineView = timeLineView;
    this.toolbarVideoToMp3 = toolbarVideoToMp3;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Mp3MainVideoToMp3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Mp3MainVideoToMp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment, if requested, happens in the next
    // step.
    View root = inflater.inflate(R.layout.mp3_main_video_to_mp3, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Mp3MainVideoToMp3Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom; the first null breaks out with id set to that view, so later
    // views are never searched.
    missingId: {
      id = R.id.back_video_to_mp3;
      AppCompatImageView backVideoToMp3 = ViewBindings.findChildViewById(rootView, id);
      if (backVideoToMp3 == null) {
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

      id = R.id.rangeSeekbar5;
      // findChildViewById is generic, so if a view of another class holds this id, the assignment
      // throws ClassCastException instead of yielding null.
      CrystalRangeSeekbar rangeSeekbar5 = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar5 == null) {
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

      id = R.id.timeLineView;
      TileView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.toolbar_video_to_mp3;
      Toolbar toolbarVideoToMp3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVideoToMp3 == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives something other than a
      // LinearLayout.
      return new Mp3MainVideoToMp3Binding((LinearLayout) rootView, backVideoToMp3, buttonply,
          imageViewdone, ivScreen, leftPointer, llVideoformat, rangeSeekbar5, rightPointer,
          rlVideoplayer, timeLineView, toolbarVideoToMp3, videoView);
    }
    // Example: with the first five views present and ll_videoformat absent, id equals
    // R.id.ll_videoformat and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
