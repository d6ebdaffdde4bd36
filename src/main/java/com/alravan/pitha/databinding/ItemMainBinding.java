/*
 * Inflates a layout with a ConstraintLayout root, finds two children, an AppCompatImageView and a
 * TextView, and keeps them in final fields. bind does the lookups in a fixed order and throws on
 * the first id it cannot find under the root. The inflate overloads only load the layout and hand
 * it to bind.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class ItemMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIconMainItem;

  @NonNull
  public final TextView txtMainItem;

  /**
   * Called only from bind, after both children have been found.
   */
  private ItemMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIconMainItem, @NonNull TextView txtMainItem) {
    this.rootView = rootView;
    this.imgIconMainItem = imgIconMainItem;
    this.txtMainItem = txtMainItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout root. When attachToParent is true the root is
    // added by hand, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If img_icon_main_item is missing, the first check breaks out with id still set to it and the
    // text view is never looked up. id becomes R.id.txt_main_item only once the image view has
    // been found.
    missingId: {
      id = R.id.img_icon_main_item;
      // The assignment casts the generic result, so a view with this id that is not an
      // AppCompatImageView throws ClassCastException.
      AppCompatImageView imgIconMainItem = ViewBindings.findChildViewById(rootView, id);
      if (imgIconMainItem == null) {
        break missingId;
      }

      id = R.id.txt_main_item;
      TextView txtMainItem = ViewBindings.findChildViewById(rootView, id);
      if (txtMainItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ItemMainBinding((ConstraintLayout) rootView, imgIconMainItem, txtMainItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
