/*
 * Binds an image edit item whose RelativeLayout root holds three required ImageViews, for the
 * image, its edit action and its delete action. The inflate methods build the tree and delegate to
 * bind. bind resolves each ImageView by ID in a fixed order and throws on the first one that is
 * absent. The private constructor then stores the views. getRoot and imageEditItem refer to the
 * same root object.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class MovieImageEditItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is not looked up by ID. bind stores the cast root here, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout imageEditItem;

  @NonNull
  public final ImageView ivDeleteImage;

  @NonNull
  public final ImageView ivEditImage;

  @NonNull
  public final ImageView ivImageForEdit;

  private MovieImageEditItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageEditItem, @NonNull ImageView ivDeleteImage,
      @NonNull ImageView ivEditImage, @NonNull ImageView ivImageForEdit) {
    this.rootView = rootView;
    this.imageEditItem = imageEditItem;
    this.ivDeleteImage = ivDeleteImage;
    this.ivEditImage = ivEditImage;
    this.ivImageForEdit = ivImageForEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieImageEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieImageEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only sets layout params. Attaching
    // happens explicitly on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.movie_image_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieImageEditItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any child lookup, so a root of the wrong type throws
      // ClassCastException even when all three children are present.
      RelativeLayout imageEditItem = (RelativeLayout) rootView;

      // Each lookup sets id first, so if the block is left early, the exception below names the ID
      // that was being searched.
      id = R.id.iv_delete_image;
      ImageView ivDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImage == null) {
        break missingId;
      }

      id = R.id.iv_edit_image;
      ImageView ivEditImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEditImage == null) {
        break missingId;
      }

      id = R.id.iv_image_for_edit;
      ImageView ivImageForEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivImageForEdit == null) {
        break missingId;
      }

      return new MovieImageEditItemBinding((RelativeLayout) rootView, imageEditItem, ivDeleteImage,
          ivEditImage, ivImageForEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
