/*
 * Binds the export layout's progress views (a percent label, a seek bar, a text label and a
 * container) to typed fields, so callers reach them without repeated lookups. Callers use one of
 * the inflate overloads, or call bind on a view they inflated themselves. Each inflate overload
 * ends in bind, which looks up every view and throws an exception naming the first one that is
 * absent.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class ExportLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView progressPercent;

  @NonNull
  public final SeekBar progressSeekbar;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final LinearLayout progressView;

  private ExportLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView progressPercent,
      @NonNull SeekBar progressSeekbar, @NonNull TextView progressTxt,
      @NonNull LinearLayout progressView) {
    this.rootView = rootView;
    this.progressPercent = progressPercent;
    this.progressSeekbar = progressSeekbar;
    this.progressTxt = progressTxt;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent yields a root with no parent-derived layout params, detached from
    // any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is left
    // false so the call returns the inflated root rather than the parent, which bind needs as its
    // root.
    View root = inflater.inflate(R.layout.export_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progress_percent;
      TextView progressPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressPercent == null) {
        break missingId;
      }

      id = R.id.progress_seekbar;
      SeekBar progressSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekbar == null) {
        break missingId;
      }

      id = R.id.progress_txt;
      TextView progressTxt = ViewBindings.findChildViewById(rootView, id);
      if (progressTxt == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another type fails here with
      // ClassCastException rather than with the missing-view exception.
      return new ExportLayoutBinding((ConstraintLayout) rootView, progressPercent, progressSeekbar,
          progressTxt, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
