/*
 * Builds a typed holder for R.layout.watermark_deletenew, a FrameLayout root with three ImageView
 * children. inflate creates the tree and optionally adds it to a parent, then hands it to bind.
 * bind finds push_delete, push_view and view in that order and throws a NullPointerException
 * naming the first absent one. Otherwise it returns a holder whose fields are all non-null.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class WatermarkDeletenewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pushDelete;

  @NonNull
  public final ImageView pushView;

  /**
   * Holds the child with ID R.id.view, which is a separate view from rootView.
   */
  @NonNull
  public final ImageView view;

  private WatermarkDeletenewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView pushDelete, @NonNull ImageView pushView, @NonNull ImageView view) {
    this.rootView = rootView;
    this.pushDelete = pushDelete;
    this.pushView = pushView;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkDeletenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkDeletenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching happens in the next step, after
    // inflation.
    View root = inflater.inflate(R.layout.watermark_deletenew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkDeletenewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its ID first, so a failure at any of the three steps reports that
      // step's ID.
      id = R.id.push_delete;
      ImageView pushDelete = ViewBindings.findChildViewById(rootView, id);
      if (pushDelete == null) {
        break missingId;
      }

      id = R.id.push_view;
      ImageView pushView = ViewBindings.findChildViewById(rootView, id);
      if (pushView == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All three children must be ImageViews and the root a FrameLayout; any other class throws
      // ClassCastException.
      return new WatermarkDeletenewBinding((FrameLayout) rootView, pushDelete, pushView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
