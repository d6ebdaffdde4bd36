/*
 * Wraps the font_item layout. The inflate overloads produce the root view, and bind checks that
 * the root holds a fontTextItem child. It returns a holder with both references, or throws a
 * NullPointerException whose message carries the missing resource name.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class FontItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fontTextItem;

  private FontItemBinding(@NonNull LinearLayout rootView, @NonNull TextView fontTextItem) {
    this.rootView = rootView;
    this.fontTextItem = fontTextItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only during inflation. The view joins parent below only when attachToParent
    // is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.font_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontItemBinding bind(@NonNull View rootView) {
    TextView fontTextItem = ViewBindings.findChildViewById(rootView, R.id.fontTextItem);
    if (fontTextItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fontTextItem);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new FontItemBinding((LinearLayout) rootView, fontTextItem);
  }
}
