/*
 * Binds the movie_demo_transfer_layout resource, whose root is an AVEMovieTransferView, to a
 * binding that exposes the root and one RecyclerView. inflate creates the tree and passes its root
 * to bind. bind finds the RecyclerView by id before casting and wrapping the root. A missing
 * RecyclerView ends in a NullPointerException naming its resource id instead of a binding with a
 * null field.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;
import com.alravan.pitha.phototovideo.sample.widget.AVEMovieTransferView;

public final class MovieDemoTransferLayoutBinding implements ViewBinding {
  @NonNull
  private final AVEMovieTransferView rootView;

  @NonNull
  public final RecyclerView recyclerview;

  private MovieDemoTransferLayoutBinding(@NonNull AVEMovieTransferView rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public AVEMovieTransferView getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieDemoTransferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieDemoTransferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach false yields parent-based layout parameters
    // without attaching; the manual addView below requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.movie_demo_transfer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieDemoTransferLayoutBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root must be an AVEMovieTransferView; any other view type makes this cast throw
      // ClassCastException.
      return new MovieDemoTransferLayoutBinding((AVEMovieTransferView) rootView, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is turned into its package:type/entry name, so a failure reads as a name ending in
    // id/recyclerview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
