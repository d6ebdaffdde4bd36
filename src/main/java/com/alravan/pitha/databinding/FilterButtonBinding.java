/*
 * Turns the filter_button layout into a holder of typed references to its root LinearLayout and
 * three child views. Both inflate overloads end in bind. bind looks up each child by id, then
 * either builds the holder through the private constructor or throws a NullPointerException naming
 * the first id it could not find. After construction the public final fields are read directly and
 * never reassigned.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FilterButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bgBorderview;

  @NonNull
  public final RoundedImageView filterImage;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final LinearLayout toolcont1;

  private FilterButtonBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bgBorderview,
      @NonNull RoundedImageView filterImage, @NonNull TextView filterText,
      @NonNull LinearLayout toolcont1) {
    this.rootView = rootView;
    this.bgBorderview = bgBorderview;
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
  public static FilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater does not add root to parent. The next lines add it
    // only when attachToParent is true, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterButtonBinding bind(@NonNull View rootView) {
    // id holds the child looked up last, so the error names the one that is missing.
    int id;
    // Lookups run in field order. If both filter_image and filter_text are absent, the block stops
    // at filter_image and the message names that id.
    missingId: {
      id = R.id.bg_borderview;
      RelativeLayout bgBorderview = ViewBindings.findChildViewById(rootView, id);
      if (bgBorderview == null) {
        break missingId;
      }

      id = R.id.filter_image;
      RoundedImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      // The root itself serves as toolcont1, so no child lookup is done for it. A root that is not
      // a LinearLayout fails this cast with ClassCastException.
      LinearLayout toolcont1 = (LinearLayout) rootView;

      return new FilterButtonBinding((LinearLayout) rootView, bgBorderview, filterImage, filterText,
          toolcont1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
