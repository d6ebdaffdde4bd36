/*
 * Builds a typed holder for the add/remove dialog layout, R.layout.watermark_add_remove_dailog,
 * whose root is a ConstraintLayout with three required children. inflate creates and optionally
 * attaches the tree, then calls bind. bind looks up each child in order and fails with a
 * NullPointerException naming the first ID it cannot find. It shares ID names such as ll_sticker
 * with the main screen, but each lookup searches only under its own root.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class WatermarkAddRemoveDailogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSticker;

  @NonNull
  public final LinearLayout llTxt;

  /**
   * Typed as plain View, so any widget under R.id.view2 satisfies bind without a cast failure.
   */
  @NonNull
  public final View view2;

  private WatermarkAddRemoveDailogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSticker, @NonNull LinearLayout llTxt, @NonNull View view2) {
    this.rootView = rootView;
    this.llSticker = llSticker;
    this.llTxt = llTxt;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkAddRemoveDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkAddRemoveDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.watermark_add_remove_dailog, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkAddRemoveDailogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_sticker;
      LinearLayout llSticker = ViewBindings.findChildViewById(rootView, id);
      if (llSticker == null) {
        break missingId;
      }

      id = R.id.ll_txt;
      LinearLayout llTxt = ViewBindings.findChildViewById(rootView, id);
      if (llTxt == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new WatermarkAddRemoveDailogBinding((ConstraintLayout) rootView, llSticker, llTxt,
          view2);
    }
    // Maps the ID left in id to a name like com.alravan.pitha:id/ll_txt for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
