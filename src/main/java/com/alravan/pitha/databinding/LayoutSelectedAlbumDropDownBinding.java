/*
 * Wraps a layout whose root is a LinearLayout and binds no children, so getRoot is the only view
 * it gives access to. bind is just a null check and a cast.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alravan.pitha.R;

public final class LayoutSelectedAlbumDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSelectedAlbumDropDownBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedAlbumDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedAlbumDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the LinearLayout rather than parent. A true
    // attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_selected_album_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedAlbumDropDownBinding bind(@NonNull View rootView) {
    // Null is refused here because casting null succeeds and would leave rootView null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than LinearLayout throws ClassCastException.
    return new LayoutSelectedAlbumDropDownBinding((LinearLayout) rootView);
  }
}
