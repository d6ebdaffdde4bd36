/*
 * Binds the movie_duration_layout resource, an AVEDurationView root with twenty-nine required
 * children, to final public fields. The children are one AVEBubbleSeekBar plus ImageView,
 * LinearLayout and TextView groups that share the suffixes 1, 15, 2, 25, 3, 35 and 4. inflate
 * builds the tree and passes its root to bind. bind looks each child up in lexical order of its id
 * and constructs the binding only when all are found. The first absent child ends the search with
 * a NullPointerException naming that id.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;
import com.alravan.pitha.phototovideo.sample.bubbleseekbar.AVEBubbleSeekBar;
import com.alravan.pitha.phototovideo.sample.widget.AVEDurationView;

public final class MovieDurationLayoutBinding implements ViewBinding {
  /**
   * Holds the same instance that bind received, cast to AVEDurationView; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final AVEDurationView rootView;

  /**
   * Found first of all children because duration_seekbar sorts ahead of the img, ll and txt ids.
   */
  @NonNull
  public final AVEBubbleSeekBar durationSeekbar;

  /**
   * One of seven ImageView fields, one for each suffix 1, 15, 2, 25, 3, 35 and 4; the LinearLayout
   * fields below use the same seven suffixes.
   */
  @NonNull
  public final ImageView imgTime1;

  @NonNull
  public final ImageView imgTime15;

  @NonNull
  public final ImageView imgTime2;

  @NonNull
  public final ImageView imgTime25;

  @NonNull
  public final ImageView imgTime3;

  @NonNull
  public final ImageView imgTime35;

  @NonNull
  public final ImageView imgTime4;

  /**
   * The seven LinearLayout fields are searched only after all seven ImageViews have been found.
   */
  @NonNull
  public final LinearLayout llTime1;

  @NonNull
  public final LinearLayout llTime15;

  @NonNull
  public final LinearLayout llTime2;

  @NonNull
  public final LinearLayout llTime25;

  @NonNull
  public final LinearLayout llTime3;

  @NonNull
  public final LinearLayout llTime35;

  @NonNull
  public final LinearLayout llTime4;

  /**
   * The TextView fields come in pairs for each suffix, one plain and one ending in s, giving
   * fourteen in all.
   */
  @NonNull
  public final TextView txtTime1;

  @NonNull
  public final TextView txtTime15;

  @NonNull
  public final TextView txtTime15s;

  @NonNull
  public final TextView txtTime1s;

  @NonNull
  public final TextView txtTime2;

  @NonNull
  public final TextView txtTime25;

  @NonNull
  public final TextView txtTime25s;

  @NonNull
  public final TextView txtTime2s;

  @NonNull
  public final TextView txtTime3;

  @NonNull
  public final TextView txtTime35;

  @NonNull
  public final TextView txtTime35s;

  @NonNull
  public final TextView txtTime3s;

  @NonNull
  public final TextView txtTime4;

  @NonNull
  public final TextView txtTime4s;

  /**
   * Only bind calls this private constructor; most parameters share a type, so swapping two
   * arguments of the same type would still compile but would bind the wrong views to those fields.
   */
  private MovieDurationLayoutBinding(@NonNull AVEDurationView rootView,
      @NonNull AVEBubbleSeekBar durationSeekbar, @NonNull ImageView imgTime1,
      @NonNull ImageView imgTime15, @NonNull ImageView imgTime2, @NonNull ImageView imgTime25,
      @NonNull ImageView imgTime3, @NonNull ImageView imgTime35, @NonNull ImageView imgTime4,
      @NonNull LinearLayout llTime1, @NonNull LinearLayout llTime15, @NonNull LinearLayout llTime2,
      @NonNull LinearLayout llTime25, @NonNull LinearLayout llTime3, @NonNull LinearLayout llTime35,
      @NonNull LinearLayout llTime4, @NonNull TextView txtTime1, @NonNull TextView txtTime15,
      @NonNull TextView txtTime15s, @NonNull TextView txtTime1s, @NonNull TextView txtTime2,
      @NonNull TextView txtTime25, @NonNull TextView txtTime25s, @NonNull TextView txtTime2s,
      @NonNull TextView txtTime3, @NonNull TextView txtTime35, @NonNull TextView txtTime35s,
      @NonNull TextView txtTime3s, @NonNull TextView txtTime4, @NonNull TextView txtTime4s) {
    this.rootView = rootView;
    this.durationSeekbar = durationSeekbar;
    this.imgTime1 = imgTime1;
    this.imgTime15 = imgTime15;
    this.imgTime2 = imgTime2;
    this.imgTime25 = imgTime25;
    this.imgTime3 = imgTime3;
    this.imgTime35 = imgTime35;
    this.imgTime4 = imgTime4;
    this.llTime1 = llTime1;
    this.llTime15 = llTime15;
    this.llTime2 = llTime2;
    this.llTime25 = llTime25;
    this.llTime3 = llTime3;
    this.llTime35 = llTime35;
    this.llTime4 = llTime4;
    this.txtTime1 = txtTime1;
    this.txtTime15 = txtTime15;
    this.txtTime15s = txtTime15s;
    this.txtTime1s = txtTime1s;
    this.txtTime2 = txtTime2;
    this.txtTime25 = txtTime25;
    this.txtTime25s = txtTime25s;
    this.txtTime2s = txtTime2s;
    this.txtTime3 = txtTime3;
    this.txtTime35 = txtTime35;
    this.txtTime35s = txtTime35s;
    this.txtTime3s = txtTime3s;
    this.txtTime4 = txtTime4;
    this.txtTime4s = txtTime4s;
  }

  @Override
  @NonNull
  public AVEDurationView getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieDurationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieDurationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout parameters to the inflated AVEDurationView without attaching it;
    // attaching happens next.
    View root = inflater.inflate(R.layout.movie_duration_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieDurationLayoutBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in lexical order of the ids, so the order of these blocks decides which absent
      // child is reported.
      id = R.id.duration_seekbar;
      AVEBubbleSeekBar durationSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (durationSeekbar == null) {
        break missingId;
      }

      // Example: if img_time_2 and ll_time_1 are both absent, the break at img_time_2 comes first,
      // so the message names img_time_2 and no LinearLayout or TextView lookup runs.
      id = R.id.img_time_1;
      ImageView imgTime1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTime1 == null) {
        break missingId;
      }

      id = R.id.img_time_1_5;
      ImageView imgTime15 = ViewBindings.findChildViewById(rootView, id);
      if (imgTime15 == null) {
        break missingId;
      }

      id = R.id.img_time_2;
      ImageView imgTime2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTime2 == null) {
        break missingId;
      }

      id = R.id.img_time_2_5;
      ImageView imgTime25 = ViewBindings.findChildViewById(rootView, id);
      if (imgTime25 == null) {
        break missingId;
      }

      id = R.id.img_time_3;
      ImageView imgTime3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTime3 == null) {
        break missingId;
      }

      id = R.id.img_time_3_5;
      ImageView imgTime35 = ViewBindings.findChildViewById(rootView, id);
      if (imgTime35 == null) {
        break missingId;
      }

      id = R.id.img_time_4;
      ImageView imgTime4 = ViewBindings.findChildViewById(rootView, id);
      if (imgTime4 == null) {
        break missingId;
      }

      // All seven images have been found by this point; a missing LinearLayout is reported before
      // any TextView is searched.
      id = R.id.ll_time_1;
      LinearLayout llTime1 = ViewBindings.findChildViewById(rootView, id);
      if (llTime1 == null) {
        break missingId;
      }

      id = R.id.ll_time_1_5;
      LinearLayout llTime15 = ViewBindings.findChildViewById(rootView, id);
      if (llTime15 == null) {
        break missingId;
      }

      id = R.id.ll_time_2;
      LinearLayout llTime2 = ViewBindings.findChildViewById(rootView, id);
      if (llTime2 == null) {
        break missingId;
      }

      id = R.id.ll_time_2_5;
      LinearLayout llTime25 = ViewBindings.findChildViewById(rootView, id);
      if (llTime25 == null) {
        break missingId;
      }

      id = R.id.ll_time_3;
      LinearLayout llTime3 = ViewBindings.findChildViewById(rootView, id);
      if (llTime3 == null) {
        break missingId;
      }

      id = R.id.ll_time_3_5;
      LinearLayout llTime35 = ViewBindings.findChildViewById(rootView, id);
      if (llTime35 == null) {
        break missingId;
      }

      id = R.id.ll_time_4;
      LinearLayout llTime4 = ViewBindings.findChildViewById(rootView, id);
      if (llTime4 == null) {
        break missingId;
      }

      // The TextView lookups make up the last fourteen of the twenty-nine steps.
      id = R.id.txt_time_1;
      TextView txtTime1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTime1 == null) {
        break missingId;
      }

      id = R.id.txt_time_1_5;
      TextView txtTime15 = ViewBindings.findChildViewById(rootView, id);
      if (txtTime15 == null) {
        break missingId;
      }

      // txt_time_1_5s is searched before txt_time_1s because an underscore sorts ahead of the
      // letter s; this is why the field order here differs from a purely numeric order.
      id = R.id.txt_time_1_5s;
      TextView txtTime15s = ViewBindings.findChildViewById(rootView, id);
      if (txtTime15s == null) {
        break missingId;
      }

      id = R.id.txt_time_1s;
      TextView txtTime1s = ViewBindings.findChildViewById(rootView, id);
      if (txtTime1s == null) {
        break missingId;
      }

      id = R.id.txt_time_2;
      TextView txtTime2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTime2 == null) {
        break missingId;
      }

      id = R.id.txt_time_2_5;
      TextView txtTime25 = ViewBindings.findChildViewById(rootView, id);
      if (txtTime25 == null) {
        break missingId;
      }

      id = R.id.txt_time_2_5s;
      TextView txtTime25s = ViewBindings.findChildViewById(rootView, id);
      if (txtTime25s == null) {
        break missingId;
      }

      id = R.id.txt_time_2s;
      TextView txtTime2s = ViewBindings.findChildViewById(rootView, id);
      if (txtTime2s == null) {
        break missingId;
      }

      id = R.id.txt_time_3;
      TextView txtTime3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTime3 == null) {
        break missingId;
      }

      id = R.id.txt_time_3_5;
      TextView txtTime35 = ViewBindings.findChildViewById(rootView, id);
      if (txtTime35 == null) {
        break missingId;
      }

      id = R.id.txt_time_3_5s;
      TextView txtTime35s = ViewBindings.findChildViewById(rootView, id);
      if (txtTime35s == null) {
        break missingId;
      }

      id = R.id.txt_time_3s;
      TextView txtTime3s = ViewBindings.findChildViewById(rootView, id);
      if (txtTime3s == null) {
        break missingId;
      }

      id = R.id.txt_time_4;
      TextView txtTime4 = ViewBindings.findChildViewById(rootView, id);
      if (txtTime4 == null) {
        break missingId;
      }

      // This is the final lookup; passing it means every required child exists.
      id = R.id.txt_time_4s;
      TextView txtTime4s = ViewBindings.findChildViewById(rootView, id);
      if (txtTime4s == null) {
        break missingId;
      }

      // The arguments follow the lookup order one for one; the AVEDurationView cast throws
      // ClassCastException if the root has another type.
      return new MovieDurationLayoutBinding((AVEDurationView) rootView, durationSeekbar, imgTime1,
          imgTime15, imgTime2, imgTime25, imgTime3, imgTime35, imgTime4, llTime1, llTime15, llTime2,
          llTime25, llTime3, llTime35, llTime4, txtTime1, txtTime15, txtTime15s, txtTime1s, txtTime2,
          txtTime25, txtTime25s, txtTime2s, txtTime3, txtTime35, txtTime35s, txtTime3s, txtTime4,
          txtTime4s);
    }
    // getResourceName turns whichever id caused the break into its package:type/entry name, so the
    // message names the child rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
