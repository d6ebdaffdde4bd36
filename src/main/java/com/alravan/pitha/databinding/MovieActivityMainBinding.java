/*
 * Binds the movie_activity_main layout, a RelativeLayout with two image views, to typed fields.
 * inflate builds the tree and passes it to bind. bind requires both iv_mycreation and iv_start
 * before it builds the instance.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class MovieActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMycreation;

  @NonNull
  public final ImageView ivStart;

  /**
   * Private, so instances come only from bind once both image views have been found.
   */
  private MovieActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMycreation, @NonNull ImageView ivStart) {
    this.rootView = rootView;
    this.ivMycreation = ivMycreation;
    this.ivStart = ivStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the new layout. parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.movie_activity_main, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieActivityMainBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_mycreation;
      ImageView ivMycreation = ViewBindings.findChildViewById(rootView, id);
      if (ivMycreation == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      // The root element must be a RelativeLayout, or this cast throws a ClassCastException.
      return new MovieActivityMainBinding((RelativeLayout) rootView, ivMycreation, ivStart);
    }
    // Example: if iv_mycreation is found but iv_start is absent, id holds R.id.iv_start. The
    // message then ends with id/iv_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
