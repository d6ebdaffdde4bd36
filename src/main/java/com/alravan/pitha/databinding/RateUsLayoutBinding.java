/*
 * Binds the rate_us_layout tree, whose RelativeLayout root holds LinearLayouts with ids never,
 * not_now and rate_now, their matching text views, a title, a FrameLayout and several container
 * layouts. inflate first produces a detached tree, then bind resolves fourteen children by id.
 * bind stops at the first missing child and throws with its resource name. The root doubles as
 * cutSongCard, so that field and getRoot return the same object.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class RateUsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * Same object as rootView, not a separate child; bind takes it from the root rather than looking
   * it up by id.
   */
  @NonNull
  public final RelativeLayout cutSongCard;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout never;

  @NonNull
  public final LinearLayout notNow;

  @NonNull
  public final LinearLayout rateNow;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final FrameLayout remindme;

  @NonNull
  public final TextView txtNever;

  @NonNull
  public final TextView txtNotNow;

  @NonNull
  public final TextView txtRateNow;

  /**
   * Only bind calls this private constructor; the parameter order must match the argument list in
   * bind exactly, since several consecutive parameters share a type and a swap would still
   * compile.
   */
  private RateUsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayout11, @NonNull ConstraintLayout constraintLayout4,
      @NonNull RelativeLayout cutSongCard, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout never,
      @NonNull LinearLayout notNow, @NonNull LinearLayout rateNow, @NonNull TextView rateTitle,
      @NonNull FrameLayout remindme, @NonNull TextView txtNever, @NonNull TextView txtNotNow,
      @NonNull TextView txtRateNow) {
    this.rootView = rootView;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout4 = constraintLayout4;
    this.cutSongCard = cutSongCard;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.never = never;
    this.notNow = notNow;
    this.rateNow = rateNow;
    this.rateTitle = rateTitle;
    this.remindme = remindme;
    this.txtNever = txtNever;
    this.txtNotNow = txtNotNow;
    this.txtRateNow = txtRateNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false keeps the parent's layout params on the
    // root; addView below attaches only on request.
    View root = inflater.inflate(R.layout.rate_us_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the fourteen lookups sets id first, and a null result jumps past the return to the
    // throw with id still naming that view; for example, a tree lacking rate_title fails after the
    // nine earlier views have resolved.
    missingId: {
      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      // The root itself serves as this field, so there is no lookup or null check and id is left
      // unchanged; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout cutSongCard = (RelativeLayout) rootView;

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.never;
      LinearLayout never = ViewBindings.findChildViewById(rootView, id);
      if (never == null) {
        break missingId;
      }

      id = R.id.not_now;
      LinearLayout notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.rate_now;
      LinearLayout rateNow = ViewBindings.findChildViewById(rootView, id);
      if (rateNow == null) {
        break missingId;
      }

      id = R.id.rate_title;
      TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      // remindme is typed as FrameLayout, so the view with this id must be a FrameLayout or a
      // subclass, or the assignment fails with ClassCastException.
      id = R.id.remindme;
      FrameLayout remindme = ViewBindings.findChildViewById(rootView, id);
      if (remindme == null) {
        break missingId;
      }

      id = R.id.txt_never;
      TextView txtNever = ViewBindings.findChildViewById(rootView, id);
      if (txtNever == null) {
        break missingId;
      }

      id = R.id.txt_not_now;
      TextView txtNotNow = ViewBindings.findChildViewById(rootView, id);
      if (txtNotNow == null) {
        break missingId;
      }

      id = R.id.txt_rate_now;
      TextView txtRateNow = ViewBindings.findChildViewById(rootView, id);
      if (txtRateNow == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in cutSongCard.
      return new RateUsLayoutBinding((RelativeLayout) rootView, constraintLayout11,
          constraintLayout4, cutSongCard, linearLayout2, linearLayout3, linearLayout4, linearLayout5,
          never, notNow, rateNow, rateTitle, remindme, txtNever, txtNotNow, txtRateNow);
    }
    // Reached only through a break; getResourceName maps the remembered id to a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
