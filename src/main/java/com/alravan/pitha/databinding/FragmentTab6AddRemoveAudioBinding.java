/*
 * Gives typed access to the fragment_tab6_add_remove_audio layout: a RelativeLayout root with a
 * ProgressBar, a RecyclerView, an image view and a text view beneath it. The root itself is also
 * exposed a second time as tabImages. Views come from inflate, which delegates to bind, or from
 * bind called directly on an inflated root. bind checks the four children in a fixed order and
 * throws on the first one absent, naming it by resource name.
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

public final class FragmentTab6AddRemoveAudioBinding implements ViewBinding {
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
   * This refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final RelativeLayout tabImages;

  /**
   * Only bind calls this. tabImages and rootView receive the same instance.
   */
  private FragmentTab6AddRemoveAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView tabBgImg, @NonNull TextView tabBgTxt,
      @NonNull RelativeLayout tabImages) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.tabBgImg = tabBgImg;
    this.tabBgTxt = tabBgTxt;
    this.tabImages = tabImages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab6AddRemoveAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab6AddRemoveAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab6_add_remove_audio, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab6AddRemoveAudioBinding bind(@NonNull View rootView) {
    int id;
    // The id variable outlives the labeled block so that the message code after it knows which
    // lookup failed. It is reassigned before every lookup.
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

      // No lookup is done here; the root itself is cast. So tabImages can never be the view
      // reported as missing.
      RelativeLayout tabImages = (RelativeLayout) rootView;

      return new FragmentTab6AddRemoveAudioBinding((RelativeLayout) rootView, progressbar,
          recyclerView, tabBgImg, tabBgTxt, tabImages);
    }
    // The int ID is resolved to a readable resource name, and the resulting NullPointerException
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
