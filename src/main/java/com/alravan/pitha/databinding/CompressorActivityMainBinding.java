/*
 * Binds the compressor_activity_main layout to typed view references. inflate builds the view tree
 * from that layout resource and passes its root to bind. bind looks up 31 required child views by
 * id, in a fixed order, and wraps them with the LinearLayout root in one instance whose fields
 * never change. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource, so no partial binding is ever returned. Two of the
 * views are not platform widgets: a CrystalRangeSeekbar and a TileView. Their ids must hold
 * exactly those classes or a subclass of them.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ahmedbadereldin.videotrimmer.customVideoViews.TileView;
import com.alravan.pitha.R;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

public final class CompressorActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bitrateHigh;

  @NonNull
  public final ImageView bitrateLow;

  @NonNull
  public final ImageView bitrateMedium;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button btnPlayVideo;

  @NonNull
  public final LinearLayout done;

  @NonNull
  public final FrameLayout flEditor;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final LinearLayout llVideoformat;

  @NonNull
  public final LinearLayout llhorizonList;

  @NonNull
  public final CrystalRangeSeekbar rangeSeekbar5;

  @NonNull
  public final TextView res1;

  @NonNull
  public final TextView res2;

  @NonNull
  public final TextView res3;

  @NonNull
  public final TextView res4;

  @NonNull
  public final TextView res5;

  @NonNull
  public final TextView res6;

  @NonNull
  public final TextView res7;

  @NonNull
  public final TextView res8;

  @NonNull
  public final TextView resDef;

  @NonNull
  public final Spinner spinnerBitrate;

  @NonNull
  public final Spinner spinnerResolution;

  @NonNull
  public final TileView timeLineView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEndVideo;

  @NonNull
  public final TextView tvStartVideo;

  @NonNull
  public final TextView txtBitrate;

  @NonNull
  public final TextView txtRes;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final VideoView videoView1;

  /**
   * bind is the only caller, and it supplies arguments in the same order as the fields. Many
   * parameters share a type; for example, eleven of them are TextView. Swapping two such arguments
   * still compiles and silently crosses the fields. Adding a view therefore needs a matching
   * field, parameter, assignment and lookup.
   */
  private CompressorActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView bitrateHigh, @NonNull ImageView bitrateLow,
      @NonNull ImageView bitrateMedium, @NonNull LinearLayout btnLayout,
      @NonNull Button btnPlayVideo, @NonNull LinearLayout done, @NonNull FrameLayout flEditor,
      @NonNull ImageView ivScreen, @NonNull LinearLayout llVideoformat,
      @NonNull LinearLayout llhorizonList, @NonNull CrystalRangeSeekbar rangeSeekbar5,
      @NonNull TextView res1, @NonNull TextView res2, @NonNull TextView res3,
      @NonNull TextView res4, @NonNull TextView res5, @NonNull TextView res6,
      @NonNull TextView res7, @NonNull TextView res8, @NonNull TextView resDef,
      @NonNull Spinner spinnerBitrate, @NonNull Spinner spinnerResolution,
      @NonNull TileView timeLineView, @NonNull Toolbar toolbar, @NonNull TextView tvEndVideo,
      @NonNull TextView tvStartVideo, @NonNull TextView txtBitrate, @NonNull TextView txtRes,
      @NonNull TextView txtSize, @NonNull VideoView videoView1) {
    this.rootView = rootView;
    this.back = back;
    this.bitrateHigh = bitrateHigh;
    this.bitrateLow = bitrateLow;
    this.bitrateMedium = bitrateMedium;
    this.btnLayout = btnLayout;
    this.btnPlayVideo = btnPlayVideo;
    this.done = done;
    this.flEditor = flEditor;
    this.ivScreen = ivScreen;
    this.llVideoformat = llVideoformat;
    this.llhorizonList = llhorizonList;
    this.rangeSeekbar5 = rangeSeekbar5;
    this.res1 = res1;
    this.res2 = res2;
    this.res3 = res3;
    this.res4 = res4;
    this.res5 = res5;
    this.res6 = res6;
    this.res7 = res7;
    this.res8 = res8;
    this.resDef = resDef;
    this.spinnerBitrate = spinnerBitrate;
    this.spinnerResolution = spinnerResolution;
    this.timeLineView = timeLineView;
    this.toolbar = toolbar;
    this.tvEndVideo = tvEndVideo;
    this.tvStartVideo = tvStartVideo;
    this.txtBitrate = txtBitrate;
    this.txtRes = txtRes;
    this.txtSize = txtSize;
    this.videoView1 = videoView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root this binding was created from, whether it came from inflate or from a view
    // passed directly to bind.
    return rootView;
  }

  @NonNull
  public static CompressorActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, which suits a root that will later be set as an
    // activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompressorActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets LayoutInflater derive layout params from it without
    // attaching the view. The attach is done manually below. If attachToParent is true while
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.compressor_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root, not the parent, so the lookups see only this layout's views
    // even after the root has been attached.
    return bind(root);
  }

  @NonNull
  public static CompressorActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block and so skips the return. The exception
    // code below is reached only with id set to the id that failed.
    missingId: {
      id = R.id.back;
      // The view type is inferred from the local variable. A view that has this id but is of
      // another class throws ClassCastException at this assignment instead of breaking out.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bitrate_high;
      ImageView bitrateHigh = ViewBindings.findChildViewById(rootView, id);
      if (bitrateHigh == null) {
        break missingId;
      }

      id = R.id.bitrate_low;
      ImageView bitrateLow = ViewBindings.findChildViewById(rootView, id);
      if (bitrateLow == null) {
        break missingId;
      }

      id = R.id.bitrate_medium;
      ImageView bitrateMedium = ViewBindings.findChildViewById(rootView, id);
      if (bitrateMedium == null) {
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

      id = R.id.done;
      LinearLayout done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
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

      id = R.id.ll_videoformat;
      LinearLayout llVideoformat = ViewBindings.findChildViewById(rootView, id);
      if (llVideoformat == null) {
        break missingId;
      }

      id = R.id.llhorizonList;
      LinearLayout llhorizonList = ViewBindings.findChildViewById(rootView, id);
      if (llhorizonList == null) {
        break missingId;
      }

      id = R.id.rangeSeekbar5;
      // A view with this id that is not a CrystalRangeSeekbar fails with ClassCastException here,
      // not with the missing-view error.
      CrystalRangeSeekbar rangeSeekbar5 = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar5 == null) {
        break missingId;
      }

      // The resolution labels are looked up from res_1 to res_8 and then res_def. If res_3 and
      // res_5 are both absent, only res_3 is named, because the search stops at the first miss.
      id = R.id.res_1;
      TextView res1 = ViewBindings.findChildViewById(rootView, id);
      if (res1 == null) {
        break missingId;
      }

      id = R.id.res_2;
      TextView res2 = ViewBindings.findChildViewById(rootView, id);
      if (res2 == null) {
        break missingId;
      }

      id = R.id.res_3;
      TextView res3 = ViewBindings.findChildViewById(rootView, id);
      if (res3 == null) {
        break missingId;
      }

      id = R.id.res_4;
      TextView res4 = ViewBindings.findChildViewById(rootView, id);
      if (res4 == null) {
        break missingId;
      }

      id = R.id.res_5;
      TextView res5 = ViewBindings.findChildViewById(rootView, id);
      if (res5 == null) {
        break missingId;
      }

      id = R.id.res_6;
      TextView res6 = ViewBindings.findChildViewById(rootView, id);
      if (res6 == null) {
        break missingId;
      }

      id = R.id.res_7;
      TextView res7 = ViewBindings.findChildViewById(rootView, id);
      if (res7 == null) {
        break missingId;
      }

      id = R.id.res_8;
      TextView res8 = ViewBindings.findChildViewById(rootView, id);
      if (res8 == null) {
        break missingId;
      }

      id = R.id.res_def;
      TextView resDef = ViewBindings.findChildViewById(rootView, id);
      if (resDef == null) {
        break missingId;
      }

      id = R.id.spinner_bitrate;
      Spinner spinnerBitrate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBitrate == null) {
        break missingId;
      }

      id = R.id.spinner_resolution;
      Spinner spinnerResolution = ViewBindings.findChildViewById(rootView, id);
      if (spinnerResolution == null) {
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

      id = R.id.tvEndVideo;
      TextView tvEndVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvEndVideo == null) {
        break missingId;
      }

      id = R.id.tvStartVideo;
      TextView tvStartVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvStartVideo == null) {
        break missingId;
      }

      id = R.id.txt_bitrate;
      TextView txtBitrate = ViewBindings.findChildViewById(rootView, id);
      if (txtBitrate == null) {
        break missingId;
      }

      id = R.id.txt_res;
      TextView txtRes = ViewBindings.findChildViewById(rootView, id);
      if (txtRes == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.videoView1;
      VideoView videoView1 = ViewBindings.findChildViewById(rootView, id);
      if (videoView1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated tree is not a LinearLayout. The
      // argument order must match the constructor's parameter list exactly.
      return new CompressorActivityMainBinding((LinearLayout) rootView, back, bitrateHigh,
          bitrateLow, bitrateMedium, btnLayout, btnPlayVideo, done, flEditor, ivScreen,
          llVideoformat, llhorizonList, rangeSeekbar5, res1, res2, res3, res4, res5, res6, res7,
          res8, resDef, spinnerBitrate, spinnerResolution, timeLineView, toolbar, tvEndVideo,
          tvStartVideo, txtBitrate, txtRes, txtSize, videoView1);
    }
    // getResourceName gives the full name in package:type/entry form. For example, when every view
    // except videoView1 is found, the message ends with id/videoView1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
