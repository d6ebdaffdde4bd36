/*
 * Builds a typed holder for the sticker-picker layout, R.layout.watermark_activity_sticker, with
 * five child views under a LinearLayout root. inflate creates the tree, attaches it only if asked,
 * and passes the root to bind. bind checks each ID in turn and builds the holder only when all
 * five are found. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class WatermarkActivityStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout frme;

  @NonNull
  public final GridView horizontalGridView;

  @NonNull
  public final ImageView temp;

  @NonNull
  public final Toolbar toolbar;

  private WatermarkActivityStickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout frme, @NonNull GridView horizontalGridView, @NonNull ImageView temp,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.frme = frme;
    this.horizontalGridView = horizontalGridView;
    this.temp = temp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkActivityStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkActivityStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so a null parent is accepted here;
    // only the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.watermark_activity_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkActivityStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the throw below reports the ID that failed, e.g. R.id.frme
      // if back exists but frme does not.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.frme;
      RelativeLayout frme = ViewBindings.findChildViewById(rootView, id);
      if (frme == null) {
        break missingId;
      }

      id = R.id.horizontal_gridView;
      GridView horizontalGridView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGridView == null) {
        break missingId;
      }

      id = R.id.temp;
      ImageView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a non-LinearLayout root throws
      // ClassCastException here.
      return new WatermarkActivityStickerBinding((LinearLayout) rootView, back, frme,
          horizontalGridView, temp, toolbar);
    }
    // Resolves the failing ID to its resource name so the message names the view, not a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
