/*
 * Binds the video picker item layout to typed references for its duration label, thumbnail
 * ImageView, thumbnail container and selection view. Its RelativeLayout root also serves as the
 * itemVideo field. Both inflate overloads funnel into bind, which resolves the four children by id
 * in a fixed order. It either returns a fully populated instance or throws, so no public field of
 * an existing instance is null.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class SelectVideoImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final RelativeLayout itemVideo;

  @NonNull
  public final ImageView itemVideoImage;

  @NonNull
  public final RelativeLayout itemVideoImageRel;

  @NonNull
  public final View selected;

  private SelectVideoImageItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView duration,
      @NonNull RelativeLayout itemVideo, @NonNull ImageView itemVideoImage,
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
  public static SelectVideoImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectVideoImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params matching it;
    // attaching happens separately through addView and only when attachToParent is true.
    View root = inflater.inflate(R.layout.select_video_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectVideoImageItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order duration, item_video_image, item_video_image_rel, selected, and the
    // first null breaks out with id still set to that lookup. If only selected were absent, three
    // lookups succeed and the message names selected.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // itemVideo is not searched for because it is the root itself and cannot be missing. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout itemVideo = (RelativeLayout) rootView;

      id = R.id.item_video_image;
      ImageView itemVideoImage = ViewBindings.findChildViewById(rootView, id);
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

      return new SelectVideoImageItemBinding((RelativeLayout) rootView, duration, itemVideo,
          itemVideoImage, itemVideoImageRel, selected);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
