/*
 * Binds a screen with a RelativeLayout root that pairs a TabLayout with a ViewPager below a
 * toolbar with a back button, plus two RelativeLayout containers named banner and banner1. inflate
 * creates the tree and calls bind. bind resolves the children in order and throws a
 * NullPointerException naming the first id not found. The root is stored twice, as rootView and as
 * drawerLayout.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alravan.pitha.R;

public final class ActivityMyCreationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final RelativeLayout banner1;

  @NonNull
  public final AppCompatImageView btnBackData;

  /**
   * Holds the root view itself, typed as RelativeLayout; it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final ViewPager pagerReceivedData;

  @NonNull
  public final TabLayout tablayoutReceivedData;

  @NonNull
  public final Toolbar toolbarReceivedData;

  private ActivityMyCreationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout banner, @NonNull RelativeLayout banner1,
      @NonNull AppCompatImageView btnBackData, @NonNull RelativeLayout drawerLayout,
      @NonNull ViewPager pagerReceivedData, @NonNull TabLayout tablayoutReceivedData,
      @NonNull Toolbar toolbarReceivedData) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner1 = banner1;
    this.btnBackData = btnBackData;
    this.drawerLayout = drawerLayout;
    this.pagerReceivedData = pagerReceivedData;
    this.tablayoutReceivedData = tablayoutReceivedData;
    this.toolbarReceivedData = toolbarReceivedData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. When attachToParent is true, addView attaches the
    // root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCreationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup so the error names the view that broke the chain. For example,
    // with banner present but banner1 absent, id is R.id.banner1 and the back button, pager, tabs
    // and toolbar are never checked.
    missingId: {
      id = R.id.banner;
      RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner1;
      RelativeLayout banner1 = ViewBindings.findChildViewById(rootView, id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.btn_back_data;
      AppCompatImageView btnBackData = ViewBindings.findChildViewById(rootView, id);
      if (btnBackData == null) {
        break missingId;
      }

      // The root becomes drawerLayout by a cast, with no lookup and no change to id, so it can
      // never be reported missing. A root that is not a RelativeLayout throws a ClassCastException
      // here.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.pager_received_data;
      ViewPager pagerReceivedData = ViewBindings.findChildViewById(rootView, id);
      if (pagerReceivedData == null) {
        break missingId;
      }

      id = R.id.tablayout_received_data;
      TabLayout tablayoutReceivedData = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutReceivedData == null) {
        break missingId;
      }

      id = R.id.toolbar_received_data;
      Toolbar toolbarReceivedData = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReceivedData == null) {
        break missingId;
      }

      // rootView and drawerLayout receive the same object.
      return new ActivityMyCreationBinding((RelativeLayout) rootView, banner, banner1, btnBackData,
          drawerLayout, pagerReceivedData, tablayoutReceivedData, toolbarReceivedData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
