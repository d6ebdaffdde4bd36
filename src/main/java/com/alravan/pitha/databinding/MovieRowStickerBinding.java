/*
 * Binds a sticker row: one ImageView inside a ConstraintLayout root. bind makes a single ID
 * lookup, throws a NullPointerException naming that ID if it is missing, and otherwise wraps the
 * root and the image. The inflate methods inflate the layout resource and finish through bind.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class MovieRowStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSticker;

  private MovieRowStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSticker) {
    this.rootView = rootView;
    this.imgSticker = imgSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieRowStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieRowStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the parent here only contributes layout
    // params.
    View root = inflater.inflate(R.layout.movie_row_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieRowStickerBinding bind(@NonNull View rootView) {
    // A view with this ID that is not an ImageView throws ClassCastException at this assignment.
    ImageView imgSticker = ViewBindings.findChildViewById(rootView, R.id.imgSticker);
    if (imgSticker == null) {
      String missingId = rootView.getResources().getResourceName(R.id.imgSticker);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout makes this cast throw after the child lookup has
    // succeeded.
    return new MovieRowStickerBinding((ConstraintLayout) rootView, imgSticker);
  }
}
