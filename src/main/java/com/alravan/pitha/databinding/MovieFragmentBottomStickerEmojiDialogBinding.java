/*
 * Wraps an inflated dialog layout and exposes its six required child views as final fields, so
 * callers look them up only once. Both inflate methods build the view tree and pass it to bind.
 * bind finds each child by ID and stops at the first one that is absent. Only when all six are
 * found does it call the private constructor. getRoot returns the top LinearLayout that was passed
 * to bind.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class MovieFragmentBottomStickerEmojiDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBottom;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final TextView titleFragBottom;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtDone;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked as non-null.
   */
  private MovieFragmentBottomStickerEmojiDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBottom, @NonNull View lineView, @NonNull RecyclerView rvEmoji,
      @NonNull TextView titleFragBottom, @NonNull TextView txtClose, @NonNull TextView txtDone) {
    this.rootView = rootView;
    this.closeBottom = closeBottom;
    this.lineView = lineView;
    this.rvEmoji = rvEmoji;
    this.titleFragBottom = titleFragBottom;
    this.txtClose = txtClose;
    this.txtDone = txtDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieFragmentBottomStickerEmojiDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, so use the
    // three-argument form when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieFragmentBottomStickerEmojiDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is done by hand below, which means attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.movie_fragment_bottom_sticker_emoji_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieFragmentBottomStickerEmojiDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Because id always
    // holds the ID being searched, the message names the first missing view in this order. For
    // example, if both rvEmoji and txtDone are absent, only rvEmoji is reported.
    missingId: {
      id = R.id.close_bottom;
      ImageView closeBottom = ViewBindings.findChildViewById(rootView, id);
      if (closeBottom == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rvEmoji;
      RecyclerView rvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoji == null) {
        break missingId;
      }

      id = R.id.title_frag_bottom;
      TextView titleFragBottom = ViewBindings.findChildViewById(rootView, id);
      if (titleFragBottom == null) {
        break missingId;
      }

      id = R.id.txtClose;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txtDone;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout, even when
      // every child was found.
      return new MovieFragmentBottomStickerEmojiDialogBinding((LinearLayout) rootView, closeBottom,
          lineView, rvEmoji, titleFragBottom, txtClose, txtDone);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
