/*
 * Holds typed references to the back icon and the toolbar of the merge-video layout. Either
 * inflate overload builds the layout and passes its root to bind. bind looks up both children by
 * id and returns a binding, or throws a NullPointerException naming the first one it could not
 * find. Callers then use the public fields and getRoot rather than looking the views up again.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class ActivityMainMergeVideoBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it is given to LinearLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backMerge;

  @NonNull
  public final Toolbar toolbarMerge;

  private ActivityMainMergeVideoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backMerge, @NonNull Toolbar toolbarMerge) {
    this.rootView = rootView;
    this.backMerge = backMerge;
    this.toolbarMerge = toolbarMerge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMergeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMergeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached but still gets layout params from parent. Attaching is done
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_merge_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMergeVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.back_merge;
      AppCompatImageView backMerge = ViewBindings.findChildViewById(rootView, id);
      if (backMerge == null) {
        break missingId;
      }

      id = R.id.toolbar_Merge;
      Toolbar toolbarMerge = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMerge == null) {
        break missingId;
      }

      return new ActivityMainMergeVideoBinding((LinearLayout) rootView, backMerge, toolbarMerge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
