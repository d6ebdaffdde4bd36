/*
 * Binds a music list row with four required views: a play/pause ImageView, an inner LinearLayout,
 * and TextViews for the name and duration. bind looks them up by ID in a fixed order and throws on
 * the first one that is absent. Otherwise the private constructor stores them together with the
 * root LinearLayout that getRoot returns. Both inflate overloads create the tree from the layout
 * resource and always finish through bind.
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

public final class MovieMusicListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayPause;

  /**
   * Found by ID as a descendant of the root, so this is a separate view from the root, even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llMusicItem;

  @NonNull
  public final TextView tvMusicDuration;

  @NonNull
  public final TextView tvMusicName;

  private MovieMusicListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayPause,
      @NonNull LinearLayout llMusicItem, @NonNull TextView tvMusicDuration,
      @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.ivPlayPause = ivPlayPause;
    this.llMusicItem = llMusicItem;
    this.tvMusicDuration = tvMusicDuration;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieMusicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieMusicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent only provides layout params, and
    // adding the view is done manually when requested.
    View root = inflater.inflate(R.layout.movie_music_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieMusicListItemBinding bind(@NonNull View rootView) {
    int id;
    // If ll_music_item and tv_music_name are both absent, the search stops at ll_music_item, and
    // that is the only ID named in the thrown message.
    missingId: {
      id = R.id.iv_play_pause;
      // findChildViewById is generic, so if the view with this ID has a different type, the
      // assignment throws ClassCastException instead of yielding null.
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ll_music_item;
      LinearLayout llMusicItem = ViewBindings.findChildViewById(rootView, id);
      if (llMusicItem == null) {
        break missingId;
      }

      id = R.id.tv_music_duration;
      TextView tvMusicDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicDuration == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      return new MovieMusicListItemBinding((LinearLayout) rootView, ivPlayPause, llMusicItem,
          tvMusicDuration, tvMusicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
