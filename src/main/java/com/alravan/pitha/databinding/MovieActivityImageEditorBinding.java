/*
 * Binds the movie_activity_image__editor layout to typed fields. The layout is a LinearLayout with
 * a toolbar, a back icon, two done controls, a LinearLayout named textView and an image
 * RecyclerView. inflate builds the tree and hands it to bind. bind looks up the six children in
 * order and throws, naming the first one that is missing.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class MovieActivityImageEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * done is a TextView and doneBtn is a Button. bind requires both, so the layout must keep both
   * ids.
   */
  @NonNull
  public final TextView done;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final RecyclerView rvImagesItemEdit;

  /**
   * This is a LinearLayout despite its name. bind assigns the lookup to a LinearLayout, so a view
   * of another type under this id fails at that assignment.
   */
  @NonNull
  public final LinearLayout textView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after all six lookups succeed.
   */
  private MovieActivityImageEditorBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView done, @NonNull Button doneBtn, @NonNull RecyclerView rvImagesItemEdit,
      @NonNull LinearLayout textView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.done = done;
    this.doneBtn = doneBtn;
    this.rvImagesItemEdit = rvImagesItemEdit;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieActivityImageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieActivityImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the new layout and not parent. Attaching, if
    // requested, happens below.
    View root = inflater.inflate(R.layout.movie_activity_image__editor, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieActivityImageEditorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.done_btn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.rv_images_item_edit;
      RecyclerView rvImagesItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvImagesItemEdit == null) {
        break missingId;
      }

      id = R.id.textView;
      LinearLayout textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root element must be a LinearLayout; any other type raises a ClassCastException at
      // this cast.
      return new MovieActivityImageEditorBinding((LinearLayout) rootView, back, done, doneBtn,
          rvImagesItemEdit, textView, toolbar);
    }
    // Example: if back and done are found but done_btn is absent, id holds R.id.done_btn after the
    // break. The message then ends with id/done_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
