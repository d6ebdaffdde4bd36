/*
 * Binds an emoji row made of one TextView inside a LinearLayout root. With only a single required
 * child, bind checks it directly without a labelled block. It throws a NullPointerException
 * carrying the resource name when the child is missing, and otherwise wraps the root and child.
 * The inflate methods inflate the layout and call bind.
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

public final class MovieRowEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtEmoji;

  private MovieRowEmojiBinding(@NonNull LinearLayout rootView, @NonNull TextView txtEmoji) {
    this.rootView = rootView;
    this.txtEmoji = txtEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieRowEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieRowEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and addView is called only on request, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.movie_row_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieRowEmojiBinding bind(@NonNull View rootView) {
    // A view with this ID that is not a TextView makes the assignment throw ClassCastException
    // rather than returning null.
    TextView txtEmoji = ViewBindings.findChildViewById(rootView, R.id.txtEmoji);
    if (txtEmoji == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txtEmoji);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast fails.
    return new MovieRowEmojiBinding((LinearLayout) rootView, txtEmoji);
  }
}
