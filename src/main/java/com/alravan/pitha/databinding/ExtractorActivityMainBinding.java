/*
 * Holds typed references to the views of the extractor screen: back and play controls, a video
 * view with its seek bar, a timeline, a snapshot list with its containers, and start and end time
 * labels. The inflate overloads inflate the screen layout and hand the result to bind, which finds
 * each required child and builds the instance. bind can also be called directly on a view inflated
 * elsewhere. All fields are final and set once, so a binding holds exactly the views found when
 * bind ran.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ahmedbadereldin.videotrimmer.customVideoViews.TileView;
import com.alravan.pitha.R;

public final class ExtractorActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout so
   * callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final Button btnPlayVideo;

  @NonNull
  public final TextView done;

  @NonNull
  public final FrameLayout flEditor;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final LinearLayout llVideoformat;

  @NonNull
  public final LinearLayout recyclLy;

  @NonNull
  public final CardView recyclviewLy;

  @NonNull
  public final TextView saveSnaps;

  @NonNull
  public final SeekBar sbVideo;

  @NonNull
  public final RecyclerView snapRecyclview;

  /**
   * TileView comes from the imported video trimmer library; the binding only holds the reference.
   */
  @NonNull
  public final TileView timeLineView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEndVideo;

  @NonNull
  public final TextView tvStartVideo;

  @NonNull
  public final VideoView videoView1;

  private ExtractorActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull Button btnPlayVideo, @NonNull TextView done,
      @NonNull FrameLayout flEditor, @NonNull ImageView ivScreen, @NonNull LinearLayout llVideoformat,
      @NonNull LinearLayout recyclLy, @NonNull CardView recyclviewLy, @NonNull TextView saveSnaps,
      @NonNull SeekBar sbVideo, @NonNull RecyclerView snapRecyclview,
      @NonNull TileView timeLineView, @NonNull Toolbar toolbar, @NonNull TextView tvEndVideo,
      @NonNull TextView tvStartVideo, @NonNull VideoView videoView1) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPlayVideo = btnPlayVideo;
    this.done = done;
    this.flEditor = flEditor;
    this.ivScreen = ivScreen;
    this.llVideoformat = llVideoformat;
    this.recyclLy = recyclLy;
    this.recyclviewLy = recyclviewLy;
    this.saveSnaps = saveSnaps;
    this.sbVideo = sbVideo;
    this.snapRecyclview = snapRecyclview;
    this.timeLineView = timeLineView;
    this.toolbar = toolbar;
    this.tvEndVideo = tvEndVideo;
    this.tvStartVideo = tvStartVideo;
    this.videoView1 = videoView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractorActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is returned unattached, ready to be installed
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractorActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred because inflating with attach true would return the parent instead of
    // the layout root, and bind must receive the root to search its children and cast it.
    View root = inflater.inflate(R.layout.extractor_activity_main, parent, false);
    // When attaching, parent must be non-null; the Nullable annotation only holds when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractorActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup writes id before searching, so when a find returns null the break leaves id
    // naming that view. Lookups run in a fixed order, so if btnBack and toolbar are both absent
    // the error names btnBack.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPlayVideo;
      Button btnPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayVideo == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.recycl_ly;
      LinearLayout recyclLy = ViewBindings.findChildViewById(rootView, id);
      if (recyclLy == null) {
        break missingId;
      }

      id = R.id.recyclview_ly;
      CardView recyclviewLy = ViewBindings.findChildViewById(rootView, id);
      if (recyclviewLy == null) {
        break missingId;
      }

      id = R.id.save_snaps;
      TextView saveSnaps = ViewBindings.findChildViewById(rootView, id);
      if (saveSnaps == null) {
        break missingId;
      }

      id = R.id.sbVideo;
      SeekBar sbVideo = ViewBindings.findChildViewById(rootView, id);
      if (sbVideo == null) {
        break missingId;
      }

      id = R.id.snap_recyclview;
      // The RecyclerView is only located here; its adapter and layout manager are left for the
      // caller to set.
      RecyclerView snapRecyclview = ViewBindings.findChildViewById(rootView, id);
      if (snapRecyclview == null) {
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

      id = R.id.videoView1;
      VideoView videoView1 = ViewBindings.findChildViewById(rootView, id);
      if (videoView1 == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups succeeded; the root itself is cast to
      // LinearLayout and throws ClassCastException if the layout's root is another type.
      return new ExtractorActivityMainBinding((LinearLayout) rootView, btnBack, btnPlayVideo, done,
          flEditor, ivScreen, llVideoformat, recyclLy, recyclviewLy, saveSnaps, sbVideo,
          snapRecyclview, timeLineView, toolbar, tvEndVideo, tvStartVideo, videoView1);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id rather than a raw integer; it throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
