/*
 * Binds the fragment_tab5_collage layout to typed fields: the RelativeLayout root plus a
 * ProgressBar, a RecyclerView, an image view and a text view found under it. Callers either
 * inflate the layout through one of the two inflate methods or pass an existing root to bind.
 * Every path ends in bind, which resolves all four children before the private constructor runs.
 * If any child cannot be found, bind throws instead of returning a partial binding.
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

public final class FragmentTab5CollageBinding implements ViewBinding {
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

  private FragmentTab5CollageBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentTab5CollageBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and never attaches, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab5CollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. Adding to the parent happens
    // on the next step, after layout params have been built from parent.
    View root = inflater.inflate(R.layout.fragment_tab5_collage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab5CollageBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break as soon as one lookup returns null. The code after it then
    // reports whichever ID was last stored in id. For example, if tab_bg_img is absent, id holds
    // R.id.tab_bg_img and the first two lookups are already done.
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

      // Reaching this line means all four lookups succeeded. The root still has to be a
      // RelativeLayout for the cast to pass.
      return new FragmentTab5CollageBinding((RelativeLayout) rootView, progressbar, recyclerView,
          tabBgImg, tabBgTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix followed by the resource name of the view not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
