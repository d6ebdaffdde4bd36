/*
 * Wraps the mp3_row_music_select layout, a LinearLayout root with four TextViews for artist,
 * duration, size and title. inflate produces the view and hands it to bind. bind finds the four
 * children in order and builds the binding only if all exist; otherwise it throws with the first
 * missing id's name.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class Mp3RowMusicSelectBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind, which lets getRoot return that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowArtist;

  @NonNull
  public final TextView rowDuration;

  @NonNull
  public final TextView rowSize;

  @NonNull
  public final TextView rowTitle;

  /**
   * Private, so bind is the only way to create one, and only with four non-null views.
   */
  private Mp3RowMusicSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView rowArtist,
      @NonNull TextView rowDuration, @NonNull TextView rowSize, @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.rowArtist = rowArtist;
    this.rowDuration = rowDuration;
    this.rowSize = rowSize;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Mp3RowMusicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Mp3RowMusicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, it supplies layout params; the view is added only if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mp3_row_music_select, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Mp3RowMusicSelectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The first null lookup exits here with id set to that view's id; the later lookups are
    // skipped.
    missingId: {
      id = R.id.row_artist;
      TextView rowArtist = ViewBindings.findChildViewById(rootView, id);
      if (rowArtist == null) {
        break missingId;
      }

      // Resource names are case sensitive, so the layout ids must be spelled row_Duration and
      // row_Size exactly as referenced here.
      id = R.id.row_Duration;
      TextView rowDuration = ViewBindings.findChildViewById(rootView, id);
      if (rowDuration == null) {
        break missingId;
      }

      id = R.id.row_Size;
      TextView rowSize = ViewBindings.findChildViewById(rootView, id);
      if (rowSize == null) {
        break missingId;
      }

      id = R.id.row_title;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new Mp3RowMusicSelectBinding((LinearLayout) rootView, rowArtist, rowDuration, rowSize,
          rowTitle);
    }
    // Example: if row_artist is found but row_Duration is not, the message reports row_Duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
