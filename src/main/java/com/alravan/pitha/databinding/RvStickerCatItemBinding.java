/*
 * Wraps the sticker category list item, whose root is a LinearLayout, and exposes its image view
 * and background layout as final fields. Both inflate overloads end in bind, which looks up each
 * child by id and throws if one is absent, so any instance has every field set.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class RvStickerCatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llStickerbackground;

  private RvStickerCatItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llStickerbackground) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llStickerbackground = llStickerbackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvStickerCatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvStickerCatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent. The view is then added by hand only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.rv_sticker_cat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvStickerCatItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the lookup that failed, so the exception names the first
    // missing view. For example, a layout with iv_img but no ll_stickerbackground reports
    // ll_stickerbackground.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_stickerbackground;
      LinearLayout llStickerbackground = ViewBindings.findChildViewById(rootView, id);
      if (llStickerbackground == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RvStickerCatItemBinding((LinearLayout) rootView, ivImg, llStickerbackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
