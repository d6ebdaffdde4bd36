/*
 * Binds the movie_demo_filter_layout resource to typed references. inflate builds the view tree
 * and hands its root to bind. bind looks up the single RecyclerView beneath that root, casts the
 * root to AVEMovieFilterView and wraps both. If the child is absent, bind throws a
 * NullPointerException naming the resource id, so a caller gets either a complete binding or none.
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
import com.alravan.pitha.phototovideo.sample.widget.AVEMovieFilterView;

public final class MovieDemoFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final AVEMovieFilterView rootView;

  @NonNull
  public final RecyclerView recyclerview;

  private MovieDemoFilterLayoutBinding(@NonNull AVEMovieFilterView rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public AVEMovieFilterView getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieDemoFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieDemoFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from the
    // parent while the attach step stays below; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.movie_demo_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieDemoFilterLayoutBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not an
      // AVEMovieFilterView.
      return new MovieDemoFilterLayoutBinding((AVEMovieFilterView) rootView, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
