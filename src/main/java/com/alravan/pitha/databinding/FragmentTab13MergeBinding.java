/*
 * Wraps the fragment_tab13_merge layout, whose root is a FrameLayout with no child references
 * kept. The inflate overloads feed the root to bind, which only checks it for null and casts it.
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

public final class FragmentTab13MergeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentTab13MergeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab13MergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab13MergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab13_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab13MergeBinding bind(@NonNull View rootView) {
    // There are no child lookups here to fail, so a null root is rejected explicitly with the
    // message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentTab13MergeBinding((FrameLayout) rootView);
  }
}
