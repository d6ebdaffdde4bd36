/*
 * Builds a typed holder for R.layout.watermark_img_sticker, whose root is itself a
 * SingleFingerView with no child lookups. inflate creates the view, optionally attaches it, and
 * passes it to bind, which only checks for null and casts.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alravan.pitha.R;
import com.alravan.pitha.watermark.add.SingleFingerView;

public final class WatermarkImgStickerBinding implements ViewBinding {
  @NonNull
  private final SingleFingerView rootView;

  /**
   * Refers to the same object as rootView, so tiv and getRoot return one view.
   */
  @NonNull
  public final SingleFingerView tiv;

  private WatermarkImgStickerBinding(@NonNull SingleFingerView rootView,
      @NonNull SingleFingerView tiv) {
    this.rootView = rootView;
    this.tiv = tiv;
  }

  @Override
  @NonNull
  public SingleFingerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkImgStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkImgStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.watermark_img_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkImgStickerBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since no ID lookup would otherwise surface the problem.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root itself; a root of any other class throws ClassCastException.
    SingleFingerView tiv = (SingleFingerView) rootView;

    return new WatermarkImgStickerBinding((SingleFingerView) rootView, tiv);
  }
}
