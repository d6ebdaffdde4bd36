/*
 * Binds the movie_color_picker_item_list layout: a RelativeLayout root with one required child,
 * color_picker_view. Because there is a single child, bind checks it directly instead of using a
 * labeled block, and it throws a NullPointerException naming the id when that child is absent.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class MovieColorPickerItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View colorPickerView;

  private MovieColorPickerItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull View colorPickerView) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.movie_color_picker_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieColorPickerItemListBinding bind(@NonNull View rootView) {
    View colorPickerView = ViewBindings.findChildViewById(rootView, R.id.color_picker_view);
    if (colorPickerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.color_picker_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or this cast throws even though the child was found.
    return new MovieColorPickerItemListBinding((RelativeLayout) rootView, colorPickerView);
  }
}
