/*
 * Inflates the fragment_tab4_photo_from_video layout, or wraps a view already inflated from it,
 * and keeps typed references to its RelativeLayout root and four child views: a ProgressBar, a
 * RecyclerView, an image view and a text view. Both inflate overloads end in bind. bind looks up
 * each child by ID and passes them to the private constructor, so an instance exists only when all
 * four were found.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class FragmentTab4PhotoFromVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView tabBgImg;

  @NonNull
  public final TextView tabBgTxt;

  /**
   * Only bind calls this, so each field is set once, from a view already checked to be non-null.
   */
  private FragmentTab4PhotoFromVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView tabBgImg, @NonNull TextView tabBgTxt) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.tabBgImg = tabBgImg;
    this.tabBgTxt = tabBgTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab4PhotoFromVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params for the root, so its
    // XML layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab4PhotoFromVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attach is fixed at
    // false. Attaching is done by the step below when it is asked for.
    View root = inflater.inflate(R.layout.fragment_tab4_photo_from_video, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab4PhotoFromVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first view not found.
    // The order of checks is progressbar, recycler_view, tab_bg_img, tab_bg_txt.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_bg_img;
      AppCompatImageView tabBgImg = ViewBindings.findChildViewById(rootView, id);
      if (tabBgImg == null) {
        break missingId;
      }

      id = R.id.tab_bg_txt;
      TextView tabBgTxt = ViewBindings.findChildViewById(rootView, id);
      if (tabBgTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new FragmentTab4PhotoFromVideoBinding((RelativeLayout) rootView, progressbar,
          recyclerView, tabBgImg, tabBgTxt);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
