/*
 * Binds the music selection screen: a toolbar inside an app bar, a RecyclerView list, and a
 * trimming area with a range seekbar, a play/pause button, start and end time labels, a
 * selected-duration label and an action panel. inflate creates the ConstraintLayout root and hands
 * it to bind. bind checks fifteen child ids in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. A returned binding therefore holds every one of these
 * views, and getRoot gives the whole tree.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alravan.pitha.R;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

public final class ActivityMusicSelectBinding implements ViewBinding {
  /**
   * Root of activity_music_select. bind casts the passed view to ConstraintLayout, so this is the
   * same object the caller gave to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addMusic;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView closeMusicPanel;

  /**
   * Looked up by id below the root like the other fields, although it has the same class as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout controllerPanel;

  @NonNull
  public final TextView endTrim;

  @NonNull
  public final LinearLayout musicActionPanel;

  @NonNull
  public final RecyclerView musicListRv;

  @NonNull
  public final ConstraintLayout musicTrimLayout;

  @NonNull
  public final ImageView playPauseButton;

  /**
   * Typed as the seekbar class from the app's own widgets package, so a view with this id of a
   * different class fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final CrystalRangeSeekbar rangeSeekbarTrimmer;

  @NonNull
  public final TextView selectedDuration;

  @NonNull
  public final TextView startTrim;

  @NonNull
  public final LinearLayout timePanel;

  @NonNull
  public final TextView titleMusicPanel;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMusicSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addMusic, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView closeMusicPanel, @NonNull ConstraintLayout controllerPanel,
      @NonNull TextView endTrim, @NonNull LinearLayout musicActionPanel,
      @NonNull RecyclerView musicListRv, @NonNull ConstraintLayout musicTrimLayout,
      @NonNull ImageView playPauseButton, @NonNull CrystalRangeSeekbar rangeSeekbarTrimmer,
      @NonNull TextView selectedDuration, @NonNull TextView startTrim,
      @NonNull LinearLayout timePanel, @NonNull TextView titleMusicPanel,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addMusic = addMusic;
    this.appBarLayout = appBarLayout;
    this.closeMusicPanel = closeMusicPanel;
    this.controllerPanel = controllerPanel;
    this.endTrim = endTrim;
    this.musicActionPanel = musicActionPanel;
    this.musicListRv = musicListRv;
    this.musicTrimLayout = musicTrimLayout;
    this.playPauseButton = playPauseButton;
    this.rangeSeekbarTrimmer = rangeSeekbarTrimmer;
    this.selectedDuration = selectedDuration;
    this.startTrim = startTrim;
    this.timePanel = timePanel;
    this.titleMusicPanel = titleMusicPanel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent overload: the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach. Attaching is deferred to addView so that bind runs on
    // the same root either way, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_music_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Worked case: if add_music and appBarLayout resolve but close_music_panel does not, id is
    // R.id.close_music_panel at the break. The remaining twelve lookups are skipped, and the
    // message names close_music_panel.
    missingId: {
      id = R.id.add_music;
      TextView addMusic = ViewBindings.findChildViewById(rootView, id);
      if (addMusic == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.close_music_panel;
      ImageView closeMusicPanel = ViewBindings.findChildViewById(rootView, id);
      if (closeMusicPanel == null) {
        break missingId;
      }

      id = R.id.controller_panel;
      ConstraintLayout controllerPanel = ViewBindings.findChildViewById(rootView, id);
      if (controllerPanel == null) {
        break missingId;
      }

      id = R.id.endTrim;
      TextView endTrim = ViewBindings.findChildViewById(rootView, id);
      if (endTrim == null) {
        break missingId;
      }

      id = R.id.music_action_panel;
      LinearLayout musicActionPanel = ViewBindings.findChildViewById(rootView, id);
      if (musicActionPanel == null) {
        break missingId;
      }

      id = R.id.music_list_rv;
      RecyclerView musicListRv = ViewBindings.findChildViewById(rootView, id);
      if (musicListRv == null) {
        break missingId;
      }

      id = R.id.music_trim_layout;
      ConstraintLayout musicTrimLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicTrimLayout == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.range_seekbar_trimmer;
      // The declared local type decides the cast performed by the generic lookup, so it must match
      // the class used in the layout.
      CrystalRangeSeekbar rangeSeekbarTrimmer = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbarTrimmer == null) {
        break missingId;
      }

      id = R.id.selectedDuration;
      TextView selectedDuration = ViewBindings.findChildViewById(rootView, id);
      if (selectedDuration == null) {
        break missingId;
      }

      id = R.id.startTrim;
      TextView startTrim = ViewBindings.findChildViewById(rootView, id);
      if (startTrim == null) {
        break missingId;
      }

      id = R.id.time_panel;
      LinearLayout timePanel = ViewBindings.findChildViewById(rootView, id);
      if (timePanel == null) {
        break missingId;
      }

      id = R.id.title_music_panel;
      TextView titleMusicPanel = ViewBindings.findChildViewById(rootView, id);
      if (titleMusicPanel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All fifteen views were found. Argument order must follow the constructor's parameter list,
      // because several parameters share a type (five are TextViews) and a swap would still
      // compile.
      return new ActivityMusicSelectBinding((ConstraintLayout) rootView, addMusic, appBarLayout,
          closeMusicPanel, controllerPanel, endTrim, musicActionPanel, musicListRv,
          musicTrimLayout, playPauseButton, rangeSeekbarTrimmer, selectedDuration, startTrim,
          timePanel, titleMusicPanel, toolbar);
    }
    // Reached only through a break, when id holds the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
