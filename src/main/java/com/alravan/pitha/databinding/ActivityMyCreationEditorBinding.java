/*
 * Binds the activity_my_creation_editor layout to typed references. inflate builds the view tree
 * from the layout and hands its root to bind. bind looks up eight child views by ID, and builds an
 * instance holding them and the LinearLayout root only when every one is present. A missing view
 * stops binding with a NullPointerException that names its resource, so every public field of a
 * returned instance is non-null and is set only once.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alravan.pitha.R;

public final class ActivityMyCreationEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView delteVideo;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView timer;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only way to make an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private ActivityMyCreationEditorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adView, @NonNull FrameLayout adViewContainer, @NonNull ImageView back,
      @NonNull ImageView delteVideo, @NonNull TextView selectAll, @NonNull TextView timer,
      @NonNull RelativeLayout toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewContainer = adViewContainer;
    this.back = back;
    this.delteVideo = delteVideo;
    this.selectAll = selectAll;
    this.timer = timer;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCreationEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCreationEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. parent only supplies layout params here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_my_creation_editor, parent, false);
    if (attachToParent) {
      // attachToParent may only be true with a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCreationEditorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Lookups run in a fixed order, and each failure breaks out of this block. For example, if
    // adView is found but ad_view_container is not, id still holds R.id.ad_view_container. The
    // later views are then never searched, and the error names that one.
    missingId: {
      id = R.id.adView;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delte_video;
      ImageView delteVideo = ViewBindings.findChildViewById(rootView, id);
      if (delteVideo == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, or a ClassCastException is thrown
      // before any instance exists.
      return new ActivityMyCreationEditorBinding((LinearLayout) rootView, adView, adViewContainer,
          back, delteVideo, selectAll, timer, toolbar, viewpager);
    }
    // Reached only through a break, so id is always the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
