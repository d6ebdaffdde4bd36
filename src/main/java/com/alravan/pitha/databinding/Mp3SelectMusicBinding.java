/*
 * Wraps the mp3_select_music layout, a RelativeLayout root with twelve named children. Among them
 * are a Toolbar, a ListView, two EditText fields, four ImageViews, two RelativeLayout containers
 * and two TextViews. Both inflate overloads pass the inflated root to bind. bind searches for each
 * child in a fixed order, and the private constructor stores them once all twelve are found. If
 * any is missing, bind throws and names the first absent id.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class Mp3SelectMusicBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * banner and banner1 share the RelativeLayout type; each is found by its own id, so both must
   * exist.
   */
  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final RelativeLayout banner1;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView icSearch;

  /**
   * Found through the platform's android.R.id.list rather than an app id, so the layout must
   * declare it with the android namespace.
   */
  @NonNull
  public final ListView list;

  /**
   * searchFilter and searchFilter2 are both EditText; each has a separate id and lookup.
   */
  @NonNull
  public final EditText searchFilter;

  @NonNull
  public final EditText searchFilter2;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, reached only from bind, which passes every view after confirming each is non-null.
   */
  private Mp3SelectMusicBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout banner,
      @NonNull RelativeLayout banner1, @NonNull ImageView btnBack, @NonNull ImageView btnSearch,
      @NonNull ImageView icClose, @NonNull ImageView icSearch, @NonNull ListView list,
      @NonNull EditText searchFilter, @NonNull EditText searchFilter2, @NonNull TextView text,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner1 = banner1;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.icClose = icClose;
    this.icSearch = icSearch;
    this.list = list;
    this.searchFilter = searchFilter;
    this.searchFilter2 = searchFilter2;
    this.text = text;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Mp3SelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Mp3SelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it is decided by attachToParent
    // below.
    View root = inflater.inflate(R.layout.mp3_select_music, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Mp3SelectMusicBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups go in the field order; the first null breaks out with id pointing at that view.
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

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ic_search;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from the framework's R class, so the missing-view
      // message would show a name from the android package.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_filter;
      EditText searchFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }

      id = R.id.search_filter2;
      EditText searchFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (searchFilter2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the last of the twelve lookups; passing it is the only way to reach the return
      // below.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given something other than a
      // RelativeLayout.
      return new Mp3SelectMusicBinding((RelativeLayout) rootView, banner, banner1, btnBack,
          btnSearch, icClose, icSearch, list, searchFilter, searchFilter2, text, textViewTitle,
          toolbar);
    }
    // Example: if the first six lookups succeed but no view uses android.R.id.list, id holds that
    // framework id and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
