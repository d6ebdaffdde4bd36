/*
 * Wraps a layout whose root is a FrameLayout and exposes only that root, since no child views are
 * bound. Binding is a null check and a cast.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alravan.pitha.R;

public final class LayoutDoneButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutDoneButtonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false so it returns the FrameLayout and not parent. Attaching is then done by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_done_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoneButtonBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because the cast below would accept it and leave rootView null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any root that is not a FrameLayout.
    return new LayoutDoneButtonBinding((FrameLayout) rootView);
  }
}
