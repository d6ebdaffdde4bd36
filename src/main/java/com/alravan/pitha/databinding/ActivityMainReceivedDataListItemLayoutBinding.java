/*
 * Gives typed access to a list item with a RelativeLayout root, holding four image views and two
 * text views. inflate builds the layout and passes it to bind. bind looks up the six children one
 * after another and aborts with a NullPointerException naming the first that is absent. The root
 * itself is exposed twice, through getRoot and through the vcvc field.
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

public final class ActivityMainReceivedDataListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgVidPlayButton;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView txtMgs;

  @NonNull
  public final TextView txtTitle;

  /**
   * Same object as rootView: it is the root of the layout, not one of its children.
   */
  @NonNull
  public final RelativeLayout vcvc;

  private ActivityMainReceivedDataListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView delete, @NonNull ImageView imgIcon, @NonNull ImageView imgVidPlayButton,
      @NonNull ImageView share, @NonNull TextView txtMgs, @NonNull TextView txtTitle,
      @NonNull RelativeLayout vcvc) {
    this.rootView = rootView;
    this.delete = delete;
    this.imgIcon = imgIcon;
    this.imgVidPlayButton = imgVidPlayButton;
    this.share = share;
    this.txtMgs = txtMgs;
    this.txtTitle = txtTitle;
    this.vcvc = vcvc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainReceivedDataListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainReceivedDataListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here even when attachToParent is true. It is attached by addView
    // right after, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_main_received_data_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainReceivedDataListItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order. The label lets any failed lookup jump past the return straight
    // to the error path, with id still set to the view that was not found.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_vid_play_button;
      ImageView imgVidPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (imgVidPlayButton == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.txtMgs;
      TextView txtMgs = ViewBindings.findChildViewById(rootView, id);
      if (txtMgs == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // vcvc is the root view, so it is cast rather than searched for and can never be the one
      // reported missing. A root of another type throws a ClassCastException here.
      RelativeLayout vcvc = (RelativeLayout) rootView;

      return new ActivityMainReceivedDataListItemLayoutBinding((RelativeLayout) rootView, delete,
          imgIcon, imgVidPlayButton, share, txtMgs, txtTitle, vcvc);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
