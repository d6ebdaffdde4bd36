/*
 * Binds the activity_privacy_policy layout, rooted in a LinearLayout, to three children: an
 * AppCompatImageView, a WebView and an appcompat Toolbar. inflate creates the view tree and passes
 * its root to bind. bind finds the three views by ID in order and throws a NullPointerException
 * naming the first one that is missing, so a returned binding always holds all three.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backPrivacyPolicy;

  @NonNull
  public final WebView privacypolicyweb;

  @NonNull
  public final Toolbar toolbarPrivacyPolicy;

  /**
   * Private, so bind is the only path to an instance and the three fields are non-null.
   */
  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backPrivacyPolicy, @NonNull WebView privacypolicyweb,
      @NonNull Toolbar toolbarPrivacyPolicy) {
    this.rootView = rootView;
    this.backPrivacyPolicy = backPrivacyPolicy;
    this.privacypolicyweb = privacypolicyweb;
    this.toolbarPrivacyPolicy = toolbarPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself for bind. A non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, since parent is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Lookups stop at the first gap. With only back_privacy_policy present, the break happens
    // while id holds R.id.privacypolicyweb, and the toolbar is never searched.
    missingId: {
      id = R.id.back_privacy_policy;
      AppCompatImageView backPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (backPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacypolicyweb;
      WebView privacypolicyweb = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicyweb == null) {
        break missingId;
      }

      id = R.id.toolbar_privacy_policy;
      Toolbar toolbarPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPrivacyPolicy == null) {
        break missingId;
      }

      // The root given to bind must be a LinearLayout, or this cast throws before an instance is
      // made.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, backPrivacyPolicy,
          privacypolicyweb, toolbarPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
