/*
 * Wraps a layout whose root is a single TextView. Binding is only a null check and a cast, with no
 * child views to find.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alravan.pitha.R;

public final class GifSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private GifSpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GifSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so root is the TextView itself. When attachToParent is true, the view is
    // then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.gif_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifSpinnerItemBinding bind(@NonNull View rootView) {
    // Null is rejected here because the cast below would let it through and leave rootView null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new GifSpinnerItemBinding((TextView) rootView);
  }
}
