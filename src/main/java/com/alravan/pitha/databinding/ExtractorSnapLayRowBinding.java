/*
 * Binds one row of the snapshot list: a thumbnail image, a remove icon and the row's container.
 * inflate delegates to bind, which finds the two images among the root's children and reuses the
 * root itself as the container.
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

public final class ExtractorSnapLayRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView removeSnap;

  /**
   * This is the same object that getRoot returns, offered under its own name.
   */
  @NonNull
  public final RelativeLayout snapLay;

  @NonNull
  public final ImageView snapVV;

  private ExtractorSnapLayRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView removeSnap, @NonNull RelativeLayout snapLay, @NonNull ImageView snapVV) {
    this.rootView = rootView;
    this.removeSnap = removeSnap;
    this.snapLay = snapLay;
    this.snapVV = snapVV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractorSnapLayRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractorSnapLayRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent so its layout params fit it, but it is not attached,
    // so the call returns the row's own root.
    View root = inflater.inflate(R.layout.extractor_snap_lay_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractorSnapLayRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.remove_snap;
      ImageView removeSnap = ViewBindings.findChildViewById(rootView, id);
      if (removeSnap == null) {
        break missingId;
      }

      // The container is the root view, not a child, so it is cast rather than searched.
      // findChildViewById looks only below the root, and this step can never trigger the
      // missing-view exception.
      RelativeLayout snapLay = (RelativeLayout) rootView;

      id = R.id.snap_VV;
      ImageView snapVV = ViewBindings.findChildViewById(rootView, id);
      if (snapVV == null) {
        break missingId;
      }

      return new ExtractorSnapLayRowBinding((RelativeLayout) rootView, removeSnap, snapLay,
          snapVV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
