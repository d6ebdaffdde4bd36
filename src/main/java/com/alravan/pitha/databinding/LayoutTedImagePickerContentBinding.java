/*
 * Inflates a layout with a LinearLayout root and finds four child views by id: a FastScroller, two
 * RecyclerViews and a FrameLayout. The inflate overloads load the layout and pass its root to
 * bind. Callers can also call bind directly on a view inflated elsewhere. bind builds the object
 * only after every lookup succeeds and the root casts to LinearLayout, so no field of a returned
 * instance is null.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

import gun0912.tedimagepicker.base.FastScroller;

public final class LayoutTedImagePickerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FastScroller fastScroller;

  /**
   * rvMedia and rvSelectedMedia share a type, so only their ids, rv_media and rv_selected_media,
   * tell them apart. Swapping those ids in bind would still compile and would quietly swap the
   * fields.
   */
  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final RecyclerView rvSelectedMedia;

  @NonNull
  public final FrameLayout viewSelectedMedia;

  /**
   * Private; bind is its only caller and passes views it has already checked are non-null.
   */
  private LayoutTedImagePickerContentBinding(@NonNull LinearLayout rootView,
      @NonNull FastScroller fastScroller, @NonNull RecyclerView rvMedia,
      @NonNull RecyclerView rvSelectedMedia, @NonNull FrameLayout viewSelectedMedia) {
    this.rootView = rootView;
    this.fastScroller = fastScroller;
    this.rvMedia = rvMedia;
    this.rvSelectedMedia = rvSelectedMedia;
    this.viewSelectedMedia = viewSelectedMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTedImagePickerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTedImagePickerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent. Explicit
    // attaching below throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_ted_image_picker_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTedImagePickerContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run fast_scroller, rv_media, rv_selected_media, view_selected_media. If only
    // view_selected_media is missing, three lookups succeed and the fourth breaks out with id set
    // to R.id.view_selected_media.
    missingId: {
      id = R.id.fast_scroller;
      // The assignment casts the generic result, so a view with this id that is not a FastScroller
      // throws ClassCastException rather than being reported as missing.
      FastScroller fastScroller = ViewBindings.findChildViewById(rootView, id);
      if (fastScroller == null) {
        break missingId;
      }

      id = R.id.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.rv_selected_media;
      RecyclerView rvSelectedMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedMedia == null) {
        break missingId;
      }

      id = R.id.view_selected_media;
      FrameLayout viewSelectedMedia = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedMedia == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout, or this cast throws.
      return new LayoutTedImagePickerContentBinding((LinearLayout) rootView, fastScroller, rvMedia,
          rvSelectedMedia, viewSelectedMedia);
    }
    // getResourceName returns a name of the form package:id/view_selected_media, so the exception
    // message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
