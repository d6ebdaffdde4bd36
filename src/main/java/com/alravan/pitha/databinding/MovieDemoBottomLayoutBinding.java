/*
 * Gives typed references to the views of the movie_demo_bottom_layout layout, whose root is an
 * AVEMovieBottomView. The children are ImageView and TextView entries with duration, edit, filter,
 * music and slideshow ids, AppCompatImageView and TextView entries with filter, music and transfer
 * ids, and a movie_next TextView. inflate builds the tree and calls bind, which resolves all
 * seventeen children in order and fails on the first missing one. The binding then only holds
 * final fields.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;
import com.alravan.pitha.phototovideo.sample.widget.AVEMovieBottomView;

public final class MovieDemoBottomLayoutBinding implements ViewBinding {
  /**
   * Typed as AVEMovieBottomView, so getRoot exposes that class's own members; bind's cast makes a
   * root of any other class fail with ClassCastException.
   */
  @NonNull
  private final AVEMovieBottomView rootView;

  /**
   * All view fields are final and non-null once bind returns, because bind throws before
   * constructing when any lookup fails.
   */
  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivSlideshow;

  /**
   * movieFilter, movieMusic and movieTransfer are AppCompatImageView rather than ImageView, so the
   * views behind those ids must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView movieFilter;

  @NonNull
  public final TextView movieFilterTxt;

  @NonNull
  public final AppCompatImageView movieMusic;

  @NonNull
  public final TextView movieMusicTxt;

  @NonNull
  public final TextView movieNext;

  @NonNull
  public final AppCompatImageView movieTransfer;

  @NonNull
  public final TextView movieTransferTxt;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvSlideshow;

  private MovieDemoBottomLayoutBinding(@NonNull AVEMovieBottomView rootView,
      @NonNull ImageView ivDuration, @NonNull ImageView ivEdit, @NonNull ImageView ivFilter,
      @NonNull ImageView ivMusic, @NonNull ImageView ivSlideshow,
      @NonNull AppCompatImageView movieFilter, @NonNull TextView movieFilterTxt,
      @NonNull AppCompatImageView movieMusic, @NonNull TextView movieMusicTxt,
      @NonNull TextView movieNext, @NonNull AppCompatImageView movieTransfer,
      @NonNull TextView movieTransferTxt, @NonNull TextView tvDuration, @NonNull TextView tvEdit,
      @NonNull TextView tvFilter, @NonNull TextView tvMusic, @NonNull TextView tvSlideshow) {
    this.rootView = rootView;
    this.ivDuration = ivDuration;
    this.ivEdit = ivEdit;
    this.ivFilter = ivFilter;
    this.ivMusic = ivMusic;
    this.ivSlideshow = ivSlideshow;
    this.movieFilter = movieFilter;
    this.movieFilterTxt = movieFilterTxt;
    this.movieMusic = movieMusic;
    this.movieMusicTxt = movieMusicTxt;
    this.movieNext = movieNext;
    this.movieTransfer = movieTransfer;
    this.movieTransferTxt = movieTransferTxt;
    this.tvDuration = tvDuration;
    this.tvEdit = tvEdit;
    this.tvFilter = tvFilter;
    this.tvMusic = tvMusic;
    this.tvSlideshow = tvSlideshow;
  }

  /**
   * Returns the custom root type, so callers reach AVEMovieBottomView without a cast.
   */
  @Override
  @NonNull
  public AVEMovieBottomView getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieDemoBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieDemoBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent only for layout params and returns the layout
    // root; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.movie_demo_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieDemoBottomLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup stores its id first, so on break id names the failing view; with iv_edit
    // missing, for instance, the block exits after two lookups and the remaining fifteen are
    // skipped.
    missingId: {
      id = R.id.iv_duration;
      ImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_slideshow;
      ImageView ivSlideshow = ViewBindings.findChildViewById(rootView, id);
      if (ivSlideshow == null) {
        break missingId;
      }

      id = R.id.movie_filter;
      // The generic lookup casts on assignment, so a plain ImageView under movie_filter would
      // throw ClassCastException here instead of reaching the missing-view message.
      AppCompatImageView movieFilter = ViewBindings.findChildViewById(rootView, id);
      if (movieFilter == null) {
        break missingId;
      }

      id = R.id.movie_filter_txt;
      TextView movieFilterTxt = ViewBindings.findChildViewById(rootView, id);
      if (movieFilterTxt == null) {
        break missingId;
      }

      id = R.id.movie_music;
      AppCompatImageView movieMusic = ViewBindings.findChildViewById(rootView, id);
      if (movieMusic == null) {
        break missingId;
      }

      id = R.id.movie_music_txt;
      TextView movieMusicTxt = ViewBindings.findChildViewById(rootView, id);
      if (movieMusicTxt == null) {
        break missingId;
      }

      id = R.id.movie_next;
      TextView movieNext = ViewBindings.findChildViewById(rootView, id);
      if (movieNext == null) {
        break missingId;
      }

      id = R.id.movie_transfer;
      AppCompatImageView movieTransfer = ViewBindings.findChildViewById(rootView, id);
      if (movieTransfer == null) {
        break missingId;
      }

      id = R.id.movie_transfer_txt;
      TextView movieTransferTxt = ViewBindings.findChildViewById(rootView, id);
      if (movieTransferTxt == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_slideshow;
      TextView tvSlideshow = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideshow == null) {
        break missingId;
      }

      // Reached only after all seventeen children were found; the argument order must match the
      // constructor's parameter order, which the types alone cannot fully check, since many
      // arguments are TextView.
      return new MovieDemoBottomLayoutBinding((AVEMovieBottomView) rootView, ivDuration, ivEdit,
          ivFilter, ivMusic, ivSlideshow, movieFilter, movieFilterTxt, movieMusic, movieMusicTxt,
          movieNext, movieTransfer, movieTransferTxt, tvDuration, tvEdit, tvFilter, tvMusic,
          tvSlideshow);
    }
    // getResourceName gives the id's package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
