/*
 * Binds the activity_preview_video layout, rooted in a RelativeLayout, to sixteen typed children:
 * image views, text views, a SeekBar, a VideoView, layouts and an appcompat Toolbar. inflate
 * creates the view tree and passes its root to bind. bind searches for each child by ID in a fixed
 * order and constructs the binding only when all sixteen exist. Otherwise it throws a
 * NullPointerException naming the first ID it could not find, so each public field of a returned
 * binding is non-null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class ActivityPreviewVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout; bind casts the incoming view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final RelativeLayout banner1;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBackPrew;

  @NonNull
  public final ImageView ivDeletePrew;

  @NonNull
  public final ImageView ivPlayPrew;

  @NonNull
  public final ImageView ivSharePrew;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final LinearLayout seekLay;

  @NonNull
  public final SeekBar seekbarPrew;

  @NonNull
  public final TextView startTime;

  /**
   * Typed as a ConstraintLayout, matching the view found under R.id.textView, so it offers layout
   * methods rather than TextView ones.
   */
  @NonNull
  public final ConstraintLayout textView;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The view under
   * R.id.toolbar has to be of that class, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtVideoSize;

  @NonNull
  public final VideoView vvPrew;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private ActivityPreviewVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout banner, @NonNull RelativeLayout banner1, @NonNull TextView endTime,
      @NonNull ImageView image, @NonNull ImageView ivBackPrew, @NonNull ImageView ivDeletePrew,
      @NonNull ImageView ivPlayPrew, @NonNull ImageView ivSharePrew,
      @NonNull RelativeLayout rlPlay, @NonNull LinearLayout seekLay,
      @NonNull SeekBar seekbarPrew, @NonNull TextView startTime,
      @NonNull ConstraintLayout textView, @NonNull Toolbar toolbar, @NonNull TextView txtVideoSize,
      @NonNull VideoView vvPrew) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner1 = banner1;
    this.endTime = endTime;
    this.image = image;
    this.ivBackPrew = ivBackPrew;
    this.ivDeletePrew = ivDeletePrew;
    this.ivPlayPrew = ivPlayPrew;
    this.ivSharePrew = ivSharePrew;
    this.rlPlay = rlPlay;
    this.seekLay = seekLay;
    this.seekbarPrew = seekbarPrew;
    this.startTime = startTime;
    this.textView = textView;
    this.toolbar = toolbar;
    this.txtVideoSize = txtVideoSize;
    this.vvPrew = vvPrew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the call returns the inflated root rather than
    // the parent. parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_preview_video, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent is not allowed here, since addView is called on
      // parent without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still set to that view. For example,
    // if banner, banner1 and end_time are found but image is missing, id is R.id.image. The
    // remaining twelve lookups never run.
    missingId: {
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

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_back_prew;
      ImageView ivBackPrew = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPrew == null) {
        break missingId;
      }

      id = R.id.iv_delete_prew;
      ImageView ivDeletePrew = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePrew == null) {
        break missingId;
      }

      id = R.id.iv_play_prew;
      ImageView ivPlayPrew = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPrew == null) {
        break missingId;
      }

      id = R.id.iv_share_prew;
      ImageView ivSharePrew = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePrew == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.seek_lay;
      LinearLayout seekLay = ViewBindings.findChildViewById(rootView, id);
      if (seekLay == null) {
        break missingId;
      }

      id = R.id.seekbar_prew;
      SeekBar seekbarPrew = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPrew == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.textView;
      // As with every lookup, the local's declared type decides the cast. A view of another class
      // under this ID throws ClassCastException, not the missing-view error.
      ConstraintLayout textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_VideoSize;
      TextView txtVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoSize == null) {
        break missingId;
      }

      id = R.id.vv_prew;
      VideoView vvPrew = ViewBindings.findChildViewById(rootView, id);
      if (vvPrew == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the root to be a
      // RelativeLayout.
      return new ActivityPreviewVideoBinding((RelativeLayout) rootView, banner, banner1, endTime,
          image, ivBackPrew, ivDeletePrew, ivPlayPrew, ivSharePrew, rlPlay, seekLay, seekbarPrew,
          startTime, textView, toolbar, txtVideoSize, vvPrew);
    }
    // Reached only by a break, so id names the first view not found, resolved to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
