/*
 * Wraps the progress_bg_check layout, a ConstraintLayout root holding one ImageView and one
 * TextView. inflate passes the new root to bind. bind finds both children and builds the binding,
 * or throws, naming whichever id was missing first.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class ProgressBgCheckBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind and the type getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadingProgress;

  @NonNull
  public final TextView progressText;

  /**
   * Private, so bind is the only caller, and it passes both views only after checking each.
   */
  private ProgressBgCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loadingProgress, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBgCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBgCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the view is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_bg_check, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBgCheckBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If loading_progress is missing, the block exits at once and progress_text is never searched.
    missingId: {
      id = R.id.loading_progress;
      ImageView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ProgressBgCheckBinding((ConstraintLayout) rootView, loadingProgress, progressText);
    }
    // Example: if loading_progress is found but progress_text is not, id holds R.id.progress_text
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
