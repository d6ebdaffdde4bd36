/*
 * Binds the reverse_video_layout tree, whose LinearLayout root holds a toolbar, a back image, a
 * video player area, a VideoView, a TileView timeline, and an AVEVideoSliceSeekBar with left and
 * right pointer text views. It also holds a play button and further containers. Both inflate
 * overloads create the tree detached, add it to the parent if asked, then call bind. bind resolves
 * twelve children in order and throws, naming the first absent id. The class only holds references
 * and adds no listeners or state.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ahmedbadereldin.videotrimmer.customVideoViews.TileView;
import com.alravan.pitha.R;
import com.alravan.pitha.reverse.view.AVEVideoSliceSeekBar;

public final class ReverseVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button buttonply;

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

  /**
   * Typed as LinearLayout, so the view with id textView must be a LinearLayout or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout textView;

  @NonNull
  public final TileView timeLineView;

  @NonNull
  public final Toolbar toolbarTrimMain;

  @NonNull
  public final LinearLayout trimbut;

  @NonNull
  public final VideoView videoView1;

  /**
   * Private and reached only from bind; the parameters follow the same order as the lookups there,
   * and because several parameters share a type, a reordering would still compile.
   */
  private ReverseVideoLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button buttonply, @NonNull TextView leftPointer, @NonNull LinearLayout llVideoformat,
      @NonNull TextView rightPointer, @NonNull RelativeLayout rlVideoplayer,
      @NonNull AVEVideoSliceSeekBar seekBar, @NonNull LinearLayout textView,
      @NonNull TileView timeLineView, @NonNull Toolbar toolbarTrimMain,
      @NonNull LinearLayout trimbut, @NonNull VideoView videoView1) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.buttonply = buttonply;
    this.leftPointer = leftPointer;
    this.llVideoformat = llVideoformat;
    this.rightPointer = rightPointer;
    this.rlVideoplayer = rlVideoplayer;
    this.seekBar = seekBar;
    this.textView = textView;
    this.timeLineView = timeLineView;
    this.toolbarTrimMain = toolbarTrimMain;
    this.trimbut = trimbut;
    this.videoView1 = videoView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReverseVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReverseVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; passing null, as the one-argument overload does,
    // gives a root with no parent-derived params.
    View root = inflater.inflate(R.layout.reverse_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReverseVideoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups proceed top to bottom and the first null skips the rest; for example, if seek_bar is
    // missing, the six views before it are found and textView onward are never searched.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.buttonply;
      Button buttonply = ViewBindings.findChildViewById(rootView, id);
      if (buttonply == null) {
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

      id = R.id.seek_bar;
      // The generic lookup result is cast to the field type on assignment, so a view with this id
      // but of a different class throws ClassCastException rather than yielding null.
      AVEVideoSliceSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView;
      LinearLayout textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      TileView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.toolbar_trim_main;
      // Toolbar here is the androidx.appcompat class; a platform android.widget.Toolbar under this
      // id would fail the cast.
      Toolbar toolbarTrimMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTrimMain == null) {
        break missingId;
      }

      id = R.id.trimbut;
      LinearLayout trimbut = ViewBindings.findChildViewById(rootView, id);
      if (trimbut == null) {
        break missingId;
      }

      id = R.id.videoView1;
      VideoView videoView1 = ViewBindings.findChildViewById(rootView, id);
      if (videoView1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the tree passed to bind must have that root type.
      return new ReverseVideoLayoutBinding((LinearLayout) rootView, btnBack, buttonply, leftPointer,
          llVideoformat, rightPointer, rlVideoplayer, seekBar, textView, timeLineView,
          toolbarTrimMain, trimbut, videoView1);
    }
    // Only reached through a break; id still holds the identifier that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
