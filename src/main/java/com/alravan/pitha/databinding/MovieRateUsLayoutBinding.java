/*
 * Binds a rate prompt layout with a LinearLayout root. It holds a message TextView and three
 * TextViews named rateNow, remindme and never. bind resolves each view by ID and leaves the
 * labelled block on the first null, so the thrown message names that ID. The private constructor
 * runs only when all four views exist. inflate builds the view from the layout and routes it
 * through bind, attaching it to a parent manually.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class MovieRateUsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView never;

  @NonNull
  public final TextView rateMessage;

  @NonNull
  public final TextView rateNow;

  @NonNull
  public final TextView remindme;

  private MovieRateUsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView never,
      @NonNull TextView rateMessage, @NonNull TextView rateNow, @NonNull TextView remindme) {
    this.rootView = rootView;
    this.never = never;
    this.rateMessage = rateMessage;
    this.rateNow = rateNow;
    this.remindme = remindme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieRateUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieRateUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still gives the root correct layout params. The
    // explicit addView below then attaches it, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.movie_rate_us_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieRateUsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order: never, rate_message, rate_now, remindme. When several views
    // are missing, the earliest one in that sequence is reported.
    missingId: {
      id = R.id.never;
      TextView never = ViewBindings.findChildViewById(rootView, id);
      if (never == null) {
        break missingId;
      }

      id = R.id.rate_message;
      TextView rateMessage = ViewBindings.findChildViewById(rootView, id);
      if (rateMessage == null) {
        break missingId;
      }

      id = R.id.rate_now;
      TextView rateNow = ViewBindings.findChildViewById(rootView, id);
      if (rateNow == null) {
        break missingId;
      }

      id = R.id.remindme;
      TextView remindme = ViewBindings.findChildViewById(rootView, id);
      if (remindme == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new MovieRateUsLayoutBinding((LinearLayout) rootView, never, rateMessage, rateNow,
          remindme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
