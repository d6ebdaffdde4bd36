/*
 * Binds R.layout.button_filter, whose root is a LinearLayout, to four looked-up child views plus
 * the root under a second name. The inflate overloads build the tree and delegate to bind. bind
 * fills the private constructor or throws on the first missing child.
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

public final class ButtonFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bgBorderview;

  @NonNull
  public final TextView filterDot;

  @NonNull
  public final RoundedImageView filterImage;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final LinearLayout toolcont1;

  private ButtonFilterBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bgBorderview,
      @NonNull TextView filterDot, @NonNull RoundedImageView filterImage,
      @NonNull TextView filterText, @NonNull LinearLayout toolcont1) {
    this.rootView = rootView;
    this.bgBorderview = bgBorderview;
    this.filterDot = filterDot;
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
  public static ButtonFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching, if requested, is done separately
    // below.
    View root = inflater.inflate(R.layout.button_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonFilterBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in a fixed order. id keeps the last attempted ID, so a break reports
    // the first absent one, e.g. R.id.filter_image when bg_borderview and filter_dot exist.
    missingId: {
      id = R.id.bg_borderview;
      RelativeLayout bgBorderview = ViewBindings.findChildViewById(rootView, id);
      if (bgBorderview == null) {
        break missingId;
      }

      id = R.id.filter_dot;
      TextView filterDot = ViewBindings.findChildViewById(rootView, id);
      if (filterDot == null) {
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

      // toolcont1 is the root itself, not a child. This cast runs after the lookups, so a missing
      // child is reported before any wrong root type.
      LinearLayout toolcont1 = (LinearLayout) rootView;

      return new ButtonFilterBinding((LinearLayout) rootView, bgBorderview, filterDot, filterImage,
          filterText, toolcont1);
    }
    // The message carries the full resource name of the missing ID rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
