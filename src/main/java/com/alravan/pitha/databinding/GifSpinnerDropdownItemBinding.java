/*
 * Binds a layout whose root is itself a CheckedTextView, with no child lookups, so rootView and
 * text1 are the same object.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alravan.pitha.R;

public final class GifSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Refers to the same object as rootView; bind casts it once and passes it to the constructor
   * twice.
   */
  @NonNull
  public final CheckedTextView text1;

  private GifSpinnerDropdownItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GifSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the CheckedTextView rather than parent. Attaching is then
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.gif_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // Rejects null up front with the message rootView, because casting null would succeed and
    // leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a CheckedTextView, for example when it is
    // bound to a view from another layout.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new GifSpinnerDropdownItemBinding((CheckedTextView) rootView, text1);
  }
}
