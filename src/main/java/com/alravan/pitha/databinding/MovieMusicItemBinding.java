/*
 * Holds the icon and name views of a music item, and also exposes the root LinearLayout as
 * musicItem. bind finds the two children by ID and stops at the first missing one, throwing a
 * NullPointerException that names it. Otherwise it passes everything to the private constructor.
 * The inflate overloads only build the tree and call bind.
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

public final class MovieMusicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView musicIcon;

  /**
   * The same object that getRoot returns, filled from the root cast rather than from a lookup.
   */
  @NonNull
  public final LinearLayout musicItem;

  @NonNull
  public final TextView musicName;

  private MovieMusicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView musicIcon,
      @NonNull LinearLayout musicItem, @NonNull TextView musicName) {
    this.rootView = rootView;
    this.musicIcon = musicIcon;
    this.musicItem = musicItem;
    this.musicName = musicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView, so passing true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.movie_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieMusicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.music_icon;
      ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      // This cast comes after the music_icon lookup, so a missing icon is reported before a wrong
      // root type could throw ClassCastException.
      LinearLayout musicItem = (LinearLayout) rootView;

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      return new MovieMusicItemBinding((LinearLayout) rootView, musicIcon, musicItem, musicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
