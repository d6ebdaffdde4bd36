/*
 * Gives typed references to the views of the movie_demo_filter_item layout: a FrameLayout root
 * holding two ImageViews and a TextView. Either inflate overload builds the tree and defers to
 * bind, which looks up filter_check, filter_img and filter_txt in that order and throws on the
 * first one that is absent.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class MovieDemoFilterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView filterCheck;

  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final TextView filterTxt;

  /**
   * Private, so every instance comes from bind with all three views already checked for null.
   */
  private MovieDemoFilterItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView filterCheck,
      @NonNull ImageView filterImg, @NonNull TextView filterTxt) {
    this.rootView = rootView;
    this.filterCheck = filterCheck;
    this.filterImg = filterImg;
    this.filterTxt = filterTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieDemoFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieDemoFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.movie_demo_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieDemoFilterItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If filter_img is missing, id holds R.id.filter_img on break, filter_txt is never searched,
    // and the message names filter_img.
    missingId: {
      id = R.id.filter_check;
      ImageView filterCheck = ViewBindings.findChildViewById(rootView, id);
      if (filterCheck == null) {
        break missingId;
      }

      id = R.id.filter_img;
      ImageView filterImg = ViewBindings.findChildViewById(rootView, id);
      if (filterImg == null) {
        break missingId;
      }

      id = R.id.filter_txt;
      TextView filterTxt = ViewBindings.findChildViewById(rootView, id);
      if (filterTxt == null) {
        break missingId;
      }

      // filterCheck and filterImg are both ImageView, so swapping them here would still compile;
      // the root must be a FrameLayout for the cast to succeed.
      return new MovieDemoFilterItemBinding((FrameLayout) rootView, filterCheck, filterImg,
          filterTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
