/*
 * Binds the choose_video_new layout to typed view references. inflate builds the view tree from
 * that layout resource and passes its root to bind. bind looks up six required child views by id
 * and wraps them, with the root, in one instance whose fields never change. If any of the six is
 * absent, bind throws an exception naming the first missing id instead of returning a partial
 * binding.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class ChooseVideoNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animationView;

  @NonNull
  public final AppCompatSpinner directoryListSpinner;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout textView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView videolistRv;

  /**
   * Private so that instances come only from bind, which passes in views it has already checked
   * are non-null.
   */
  private ChooseVideoNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView animationView,
      @NonNull AppCompatSpinner directoryListSpinner, @NonNull LinearLayout emptyView,
      @NonNull LinearLayout textView, @NonNull Toolbar toolbar,
      @NonNull RecyclerView videolistRv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.directoryListSpinner = directoryListSpinner;
    this.emptyView = emptyView;
    this.textView = textView;
    this.toolbar = toolbar;
    this.videolistRv = videolistRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params from the parent without
    // attaching the view, and the attach is then done separately. If attachToParent is true while
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.choose_video_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseVideoNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return. The code after the
    // block therefore runs only when id holds the first missing view's id.
    missingId: {
      id = R.id.animationView;
      // The view type is inferred from the local variable. A view that has this id but is of
      // another class throws ClassCastException here and never reaches the break.
      ImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.directory_list_spinner;
      AppCompatSpinner directoryListSpinner = ViewBindings.findChildViewById(rootView, id);
      if (directoryListSpinner == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      id = R.id.videolist_rv;
      RecyclerView videolistRv = ViewBindings.findChildViewById(rootView, id);
      if (videolistRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated tree is not a ConstraintLayout.
      return new ChooseVideoNewBinding((ConstraintLayout) rootView, animationView,
          directoryListSpinner, emptyView, textView, toolbar, videolistRv);
    }
    // For example, if empty_view is absent, the first two lookups succeed, id is left as
    // R.id.empty_view, and the message ends with that resource's full name in
    // package:id/empty_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
