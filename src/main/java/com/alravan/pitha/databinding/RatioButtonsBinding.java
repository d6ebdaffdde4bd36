/*
 * Binds the ratio_buttons layout, a LinearLayout holding an image view and a text view. It exposes
 * those two views plus the root under a second name, toolcont1. Both inflate overloads lead into
 * bind, which looks up the two children and throws, naming the first one that is missing.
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

public final class RatioButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final TextView filterText;

  /**
   * Refers to the same LinearLayout as rootView; bind takes it from the root without a lookup.
   */
  @NonNull
  public final LinearLayout toolcont1;

  private RatioButtonsBinding(@NonNull LinearLayout rootView, @NonNull ImageView filterImage,
      @NonNull TextView filterText, @NonNull LinearLayout toolcont1) {
    this.rootView = rootView;
    this.filterImage = filterImage;
    this.filterText = filterText;
    this.toolcont1 = toolcont1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatioButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatioButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the parent-derived layout params; attachment follows only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ratio_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatioButtonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only filter_image and filter_text can break out of this block; id holds whichever was tried
    // last, so a missing filter_text is the one reported.
    missingId: {
      id = R.id.filter_image;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      // Taken from the root rather than searched for; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout toolcont1 = (LinearLayout) rootView;

      return new RatioButtonsBinding((LinearLayout) rootView, filterImage, filterText, toolcont1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
