/*
 * Holds typed references into the select_video_item layout. These are a RelativeLayout root that
 * doubles as itemVideo, a duration label, a rounded thumbnail from the roundedimageview library,
 * the thumbnail's container and a selection view. An instance is only built by bind, reached
 * directly or through inflate. bind checks the required children one at a time and throws before
 * construction if any is absent.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SelectVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final RelativeLayout itemVideo;

  @NonNull
  public final RoundedImageView itemVideoImage;

  @NonNull
  public final RelativeLayout itemVideoImageRel;

  @NonNull
  public final View selected;

  private SelectVideoItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView duration,
      @NonNull RelativeLayout itemVideo, @NonNull RoundedImageView itemVideoImage,
      @NonNull RelativeLayout itemVideoImageRel, @NonNull View selected) {
    this.rootView = rootView;
    this.duration = duration;
    this.itemVideo = itemVideo;
    this.itemVideoImage = itemVideoImage;
    this.itemVideoImageRel = itemVideoImageRel;
    this.selected = selected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-appropriate layout params;
    // addView then attaches it only on request.
    View root = inflater.inflate(R.layout.select_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and lands on the throw with id naming the lookup that came back
    // null. With no view under item_video_image_rel, id holds that value when the message is
    // built.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // The root is reused as itemVideo instead of being looked up, so this entry can never be the
      // missing one. A root that is not a RelativeLayout fails this cast.
      RelativeLayout itemVideo = (RelativeLayout) rootView;

      id = R.id.item_video_image;
      // The view under item_video_image must be a RoundedImageView; the generic lookup casts on
      // assignment, so a plain ImageView there throws ClassCastException.
      RoundedImageView itemVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoImage == null) {
        break missingId;
      }

      id = R.id.item_video_image_rel;
      RelativeLayout itemVideoImageRel = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoImageRel == null) {
        break missingId;
      }

      id = R.id.selected;
      View selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      return new SelectVideoItemBinding((RelativeLayout) rootView, duration, itemVideo,
          itemVideoImage, itemVideoImageRel, selected);
    }
    // The resource name of the failed id is put into the message, and the failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
