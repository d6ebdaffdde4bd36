/*
 * Gives typed, ready-made references to the views of the movie_activity_music layout: a toolbar, a
 * search EditText, a RecyclerView, several LinearLayout containers, and a cropper area built from
 * a RelativeLayout, a RangeSeekBar, image views and text views. Either inflate overload builds the
 * tree and passes it to bind, and bind can also be called on a tree inflated elsewhere. bind
 * resolves all seventeen children once and hands them to the private constructor. After that, each
 * view is a plain final field read and the binding never changes.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.alravan.pitha.R;

public final class MovieActivityMusicBinding implements ViewBinding {
  /**
   * Root of the bound tree, narrowed to LinearLayout by the cast in bind; it is what getRoot hands
   * back.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once by the private constructor from a lookup that bind has
   * already checked for null, so callers may use them without null checks.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cropDuration;

  @NonNull
  public final TextView done;

  @NonNull
  public final LinearLayout ivBackMusic;

  @NonNull
  public final ImageView ivCropperPlayPause;

  @NonNull
  public final ImageView ivDeletePrew;

  @NonNull
  public final ImageView ivSharePrew;

  @NonNull
  public final LinearLayout llCropperAddMusic;

  @NonNull
  public final LinearLayout noFileFound;

  @NonNull
  public final LinearLayout noSearchResult;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final RelativeLayout rlCropperView;

  @NonNull
  public final RangeSeekBar rsCropper;

  @NonNull
  public final RecyclerView rvMusicList;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCropperMusicName;

  private MovieActivityMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView cropDuration, @NonNull TextView done, @NonNull LinearLayout ivBackMusic,
      @NonNull ImageView ivCropperPlayPause, @NonNull ImageView ivDeletePrew,
      @NonNull ImageView ivSharePrew, @NonNull LinearLayout llCropperAddMusic,
      @NonNull LinearLayout noFileFound, @NonNull LinearLayout noSearchResult,
      @NonNull LinearLayout progressBar, @NonNull RelativeLayout rlCropperView,
      @NonNull RangeSeekBar rsCropper, @NonNull RecyclerView rvMusicList,
      @NonNull EditText searchBar, @NonNull Toolbar toolbar, @NonNull TextView tvCropperMusicName) {
    this.rootView = rootView;
    this.back = back;
    this.cropDuration = cropDuration;
    this.done = done;
    this.ivBackMusic = ivBackMusic;
    this.ivCropperPlayPause = ivCropperPlayPause;
    this.ivDeletePrew = ivDeletePrew;
    this.ivSharePrew = ivSharePrew;
    this.llCropperAddMusic = llCropperAddMusic;
    this.noFileFound = noFileFound;
    this.noSearchResult = noSearchResult;
    this.progressBar = progressBar;
    this.rlCropperView = rlCropperView;
    this.rsCropper = rsCropper;
    this.rvMusicList = rvMusicList;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
    this.tvCropperMusicName = tvCropperMusicName;
  }

  /**
   * Overrides the ViewBinding root with the narrower LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root's own layout_ attributes have nothing to resolve against and
   * are dropped; use the other overload when the container is known.
   */
  @NonNull
  public static MovieActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the parent is dereferenced at addView.
   */
  @NonNull
  public static MovieActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // params and the layout root itself is returned; attaching is done by hand next.
    View root = inflater.inflate(R.layout.movie_activity_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws while root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static MovieActivityMusicBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Breaking out of this labeled block skips the constructor and falls to the throw below, with
    // id still holding the lookup that failed.
    missingId: {
      // Setting id before each lookup lets the error name the right view: if back and
      // crop_duration resolve but done does not, the block is left with id equal to R.id.done and
      // the later ids are never searched.
      id = R.id.back;
      // findChildViewById is generic and casts on assignment, so a view of the wrong class under
      // this id fails here with ClassCastException rather than with the missing-view error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.crop_duration;
      TextView cropDuration = ViewBindings.findChildViewById(rootView, id);
      if (cropDuration == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.iv_back_music;
      LinearLayout ivBackMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivBackMusic == null) {
        break missingId;
      }

      id = R.id.iv_cropper_playPause;
      ImageView ivCropperPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivCropperPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_delete_prew;
      ImageView ivDeletePrew = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePrew == null) {
        break missingId;
      }

      id = R.id.iv_share_prew;
      ImageView ivSharePrew = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePrew == null) {
        break missingId;
      }

      id = R.id.ll_cropper_add_music;
      LinearLayout llCropperAddMusic = ViewBindings.findChildViewById(rootView, id);
      if (llCropperAddMusic == null) {
        break missingId;
      }

      id = R.id.no_file_found;
      LinearLayout noFileFound = ViewBindings.findChildViewById(rootView, id);
      if (noFileFound == null) {
        break missingId;
      }

      id = R.id.no_search_result;
      LinearLayout noSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResult == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_cropper_view;
      RelativeLayout rlCropperView = ViewBindings.findChildViewById(rootView, id);
      if (rlCropperView == null) {
        break missingId;
      }

      id = R.id.rs_cropper;
      RangeSeekBar rsCropper = ViewBindings.findChildViewById(rootView, id);
      if (rsCropper == null) {
        break missingId;
      }

      id = R.id.rv_music_list;
      RecyclerView rvMusicList = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cropper_musicName;
      TextView tvCropperMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvCropperMusicName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the root passed in to
      // be a LinearLayout.
      return new MovieActivityMusicBinding((LinearLayout) rootView, back, cropDuration, done,
          ivBackMusic, ivCropperPlayPause, ivDeletePrew, ivSharePrew, llCropperAddMusic,
          noFileFound, noSearchResult, progressBar, rlCropperView, rsCropper, rvMusicList, searchBar,
          toolbar, tvCropperMusicName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the XML id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
