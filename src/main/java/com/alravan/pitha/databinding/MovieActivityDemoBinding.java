/*
 * Binds the movie_activity_demo layout to typed fields, so an activity can reach its toolbar, GL
 * texture preview, music controls, menu stubs and bottom bar without repeated lookups. Callers
 * either call inflate, which builds the view tree and passes it to bind, or call bind directly on
 * a tree they already hold. bind resolves every child in a fixed order and builds the instance
 * only when all of them are present. The first missing child ends the lookup with an exception
 * that names it. Every field is final and is set once in the private constructor.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hw.photomovie.render.GLTextureView;
import com.alravan.pitha.R;

public final class MovieActivityDemoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(). It holds the same object that bind casts from
   * its argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout demoViewProgress;

  @NonNull
  public final ImageView deviceMusic;

  @NonNull
  public final GLTextureView glTexture;

  @NonNull
  public final LinearLayout movieAdd;

  @NonNull
  public final FloatingActionButton movieAddFloat;

  /**
   * Held as a nested binding rather than a raw view. bind hands the view found under
   * movie_bottom_layout to MovieDemoBottomLayoutBinding.bind, so its children are reached through
   * this object.
   */
  @NonNull
  public final MovieDemoBottomLayoutBinding movieBottomLayout;

  /**
   * The three stubs are stored as ViewStub placeholders. bind only requires that they exist in the
   * tree and does not inflate them.
   */
  @NonNull
  public final ViewStub movieMenuDurationStub;

  @NonNull
  public final ViewStub movieMenuFilterStub;

  @NonNull
  public final ViewStub movieMenuTransferStub;

  @NonNull
  public final RelativeLayout musicLayout;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final LinearLayout recyclerview;

  @NonNull
  public final RecyclerView rvDefaultMusic;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after each reference has been checked for null. The
   * arguments are stored as given.
   */
  private MovieActivityDemoBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout demoViewProgress, @NonNull ImageView deviceMusic,
      @NonNull GLTextureView glTexture, @NonNull LinearLayout movieAdd,
      @NonNull FloatingActionButton movieAddFloat,
      @NonNull MovieDemoBottomLayoutBinding movieBottomLayout,
      @NonNull ViewStub movieMenuDurationStub, @NonNull ViewStub movieMenuFilterStub,
      @NonNull ViewStub movieMenuTransferStub, @NonNull RelativeLayout musicLayout,
      @NonNull TextView nextButton, @NonNull ImageView playPause, @NonNull LinearLayout recyclerview,
      @NonNull RecyclerView rvDefaultMusic, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.demoViewProgress = demoViewProgress;
    this.deviceMusic = deviceMusic;
    this.glTexture = glTexture;
    this.movieAdd = movieAdd;
    this.movieAddFloat = movieAddFloat;
    this.movieBottomLayout = movieBottomLayout;
    this.movieMenuDurationStub = movieMenuDurationStub;
    this.movieMenuFilterStub = movieMenuFilterStub;
    this.movieMenuTransferStub = movieMenuTransferStub;
    this.musicLayout = musicLayout;
    this.nextButton = nextButton;
    this.playPause = playPause;
    this.recyclerview = recyclerview;
    this.rvDefaultMusic = rvDefaultMusic;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. parent is passed only so the inflater can create
    // layout params for the root. Attaching through inflate would return the parent instead of the
    // new root, so it is done by hand below.
    View root = inflater.inflate(R.layout.movie_activity_demo, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      // Callers that ask to attach must pass a parent.
      parent.addView(root);
    }
    // Binding runs after attaching. If a child is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static MovieActivityDemoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error can name it.
    int id;
    // Example: if back and demo_view_progress are found but device_music is absent, id still holds
    // R.id.device_music when the break jumps past the block. The message then ends with
    // id/device_music, and no later view is searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.demo_view_progress;
      LinearLayout demoViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (demoViewProgress == null) {
        break missingId;
      }

      id = R.id.device_music;
      ImageView deviceMusic = ViewBindings.findChildViewById(rootView, id);
      if (deviceMusic == null) {
        break missingId;
      }

      id = R.id.gl_texture;
      GLTextureView glTexture = ViewBindings.findChildViewById(rootView, id);
      if (glTexture == null) {
        break missingId;
      }

      id = R.id.movie_add;
      LinearLayout movieAdd = ViewBindings.findChildViewById(rootView, id);
      if (movieAdd == null) {
        break missingId;
      }

      id = R.id.movie_add_float;
      FloatingActionButton movieAddFloat = ViewBindings.findChildViewById(rootView, id);
      if (movieAddFloat == null) {
        break missingId;
      }

      id = R.id.movie_bottom_layout;
      View movieBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieBottomLayout == null) {
        break missingId;
      }
      // The nested bind runs inside the same sequence. Any failure it raises propagates from here
      // before the stubs below are looked up.
      MovieDemoBottomLayoutBinding binding_movieBottomLayout = MovieDemoBottomLayoutBinding.bind(movieBottomLayout);

      id = R.id.movie_menu_duration_stub;
      ViewStub movieMenuDurationStub = ViewBindings.findChildViewById(rootView, id);
      if (movieMenuDurationStub == null) {
        break missingId;
      }

      id = R.id.movie_menu_filter_stub;
      ViewStub movieMenuFilterStub = ViewBindings.findChildViewById(rootView, id);
      if (movieMenuFilterStub == null) {
        break missingId;
      }

      id = R.id.movie_menu_transfer_stub;
      ViewStub movieMenuTransferStub = ViewBindings.findChildViewById(rootView, id);
      if (movieMenuTransferStub == null) {
        break missingId;
      }

      id = R.id.music_layout;
      RelativeLayout musicLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      LinearLayout recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rv_default_music;
      RecyclerView rvDefaultMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvDefaultMusic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type raises a
      // ClassCastException here, after all child lookups have passed.
      return new MovieActivityDemoBinding((LinearLayout) rootView, back, demoViewProgress,
          deviceMusic, glTexture, movieAdd, movieAddFloat, binding_movieBottomLayout,
          movieMenuDurationStub, movieMenuFilterStub, movieMenuTransferStub, musicLayout, nextButton,
          playPause, recyclerview, rvDefaultMusic, toolbar);
    }
    // Resources.getResourceName gives the full package:type/entry name for id, and that name is
    // what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
