/*
 * Binds the rv_singleimgsticker layout, a LinearLayout root with one ImageView and one child
 * LinearLayout, and gives direct field access to both. The inflate overloads build the tree
 * detached and then call bind. bind throws, naming the first id it cannot find.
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

public final class RvSingleimgstickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llStickerbackground;

  private RvSingleimgstickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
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
  public static RvSingleimgstickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSingleimgstickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that it depends only on attachToParent, while the parent
    // still shapes the layout params.
    View root = inflater.inflate(R.layout.rv_singleimgsticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSingleimgstickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so if iv_img resolves but ll_stickerbackground does not, the
    // exception names ll_stickerbackground.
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

      // The cast is unchecked: a root that is not a LinearLayout throws ClassCastException here
      // instead of the missing-view exception.
      return new RvSingleimgstickerBinding((LinearLayout) rootView, ivImg, llStickerbackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
