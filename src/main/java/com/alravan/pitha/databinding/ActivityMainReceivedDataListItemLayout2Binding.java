/*
 * Binds the four image views of the second received-data list item layout, which has a
 * ConstraintLayout root. inflate builds the view tree and delegates to bind. bind resolves each
 * child in a fixed order and either returns a binding holding all four or throws a
 * NullPointerException naming the first id it could not find. The fields are final, so a binding
 * keeps the views that were present when it was created.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class ActivityMainReceivedDataListItemLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgGifIcon;

  @NonNull
  public final AppCompatImageView imgItem2;

  @NonNull
  public final AppCompatImageView imgJpgIcon;

  @NonNull
  public final AppCompatImageView imgPlay2;

  private ActivityMainReceivedDataListItemLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgGifIcon, @NonNull AppCompatImageView imgItem2,
      @NonNull AppCompatImageView imgJpgIcon, @NonNull AppCompatImageView imgPlay2) {
    this.rootView = rootView;
    this.imgGifIcon = imgGifIcon;
    this.imgItem2 = imgItem2;
    this.imgJpgIcon = imgJpgIcon;
    this.imgPlay2 = imgPlay2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainReceivedDataListItemLayout2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflated root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainReceivedDataListItemLayout2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent. The
    // addView call below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_received_data_list_item_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainReceivedDataListItemLayout2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is assigned before every lookup so that, on a break, it still holds the id that failed.
    // For example, if img_item2 is absent, id is R.id.img_item2 and img_jpg_icon and img_play2 are
    // never searched.
    missingId: {
      id = R.id.img_gif_icon;
      AppCompatImageView imgGifIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGifIcon == null) {
        break missingId;
      }

      id = R.id.img_item2;
      AppCompatImageView imgItem2 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem2 == null) {
        break missingId;
      }

      id = R.id.img_jpg_icon;
      AppCompatImageView imgJpgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgJpgIcon == null) {
        break missingId;
      }

      id = R.id.img_play2;
      AppCompatImageView imgPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay2 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityMainReceivedDataListItemLayout2Binding((ConstraintLayout) rootView,
          imgGifIcon, imgItem2, imgJpgIcon, imgPlay2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
