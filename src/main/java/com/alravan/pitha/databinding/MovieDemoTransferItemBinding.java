/*
 * Binds the movie_demo_transfer_item layout, a FrameLayout root holding two AppCompatImageView
 * children and one TextView, to final public fields. inflate creates the tree and delegates to
 * bind. bind searches for transfer_check, transfer_img and transfer_txt in that order and
 * constructs the binding only once all three are found. Otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class MovieDemoTransferItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView transferCheck;

  @NonNull
  public final AppCompatImageView transferImg;

  @NonNull
  public final TextView transferTxt;

  private MovieDemoTransferItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView transferCheck, @NonNull AppCompatImageView transferImg,
      @NonNull TextView transferTxt) {
    this.rootView = rootView;
    this.transferCheck = transferCheck;
    this.transferImg = transferImg;
    this.transferTxt = transferTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieDemoTransferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieDemoTransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters to the inflated root; attaching happens next
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.movie_demo_transfer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieDemoTransferItemBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.transfer_check;
      AppCompatImageView transferCheck = ViewBindings.findChildViewById(rootView, id);
      if (transferCheck == null) {
        break missingId;
      }

      // Each step sets id before searching, so at a break id still holds the id that failed; with
      // transfer_check present and transfer_img absent, the message names transfer_img and
      // transfer_txt is never searched.
      id = R.id.transfer_img;
      AppCompatImageView transferImg = ViewBindings.findChildViewById(rootView, id);
      if (transferImg == null) {
        break missingId;
      }

      id = R.id.transfer_txt;
      TextView transferTxt = ViewBindings.findChildViewById(rootView, id);
      if (transferTxt == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if bind receives a root of another
      // type.
      return new MovieDemoTransferItemBinding((FrameLayout) rootView, transferCheck, transferImg,
          transferTxt);
    }
    // getResourceName expands the integer id into its package:type/entry name, so the message
    // reads as a readable id ending in transfer_img rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
