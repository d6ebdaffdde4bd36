/*
 * Wraps the view tree of R.layout.ambilwarna_dialog, whose root is a FrameLayout, and exposes its
 * child views as final fields so callers never look them up again. Both inflate overloads build
 * the tree and pass its root to bind. bind resolves each child by ID in a fixed order and hands
 * them all to the private constructor, so a binding never exists with a field unset. If a required
 * child is absent, bind stops at the first gap and throws a NullPointerException naming that ID.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

import yuku.ambilwarna.AmbilWarnaSquare;

public final class AmbilwarnaDialogBinding implements ViewBinding {
  /**
   * Same object as ambilwarnaDialogView, because bind casts the one root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ambilwarnaAlphaCheckered;

  @NonNull
  public final ImageView ambilwarnaAlphaCursor;

  @NonNull
  public final ImageView ambilwarnaCursor;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot() return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout ambilwarnaDialogView;

  @NonNull
  public final View ambilwarnaNewColor;

  @NonNull
  public final View ambilwarnaOldColor;

  @NonNull
  public final View ambilwarnaOverlay;

  @NonNull
  public final LinearLayout ambilwarnaState;

  @NonNull
  public final ImageView ambilwarnaTarget;

  @NonNull
  public final RelativeLayout ambilwarnaViewContainer;

  @NonNull
  public final ImageView ambilwarnaViewHue;

  @NonNull
  public final AmbilWarnaSquare ambilwarnaViewSatBri;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup before
   * calling here.
   */
  private AmbilwarnaDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ambilwarnaAlphaCheckered, @NonNull ImageView ambilwarnaAlphaCursor,
      @NonNull ImageView ambilwarnaCursor, @NonNull FrameLayout ambilwarnaDialogView,
      @NonNull View ambilwarnaNewColor, @NonNull View ambilwarnaOldColor,
      @NonNull View ambilwarnaOverlay, @NonNull LinearLayout ambilwarnaState,
      @NonNull ImageView ambilwarnaTarget, @NonNull RelativeLayout ambilwarnaViewContainer,
      @NonNull ImageView ambilwarnaViewHue, @NonNull AmbilWarnaSquare ambilwarnaViewSatBri) {
    this.rootView = rootView;
    this.ambilwarnaAlphaCheckered = ambilwarnaAlphaCheckered;
    this.ambilwarnaAlphaCursor = ambilwarnaAlphaCursor;
    this.ambilwarnaCursor = ambilwarnaCursor;
    this.ambilwarnaDialogView = ambilwarnaDialogView;
    this.ambilwarnaNewColor = ambilwarnaNewColor;
    this.ambilwarnaOldColor = ambilwarnaOldColor;
    this.ambilwarnaOverlay = ambilwarnaOverlay;
    this.ambilwarnaState = ambilwarnaState;
    this.ambilwarnaTarget = ambilwarnaTarget;
    this.ambilwarnaViewContainer = ambilwarnaViewContainer;
    this.ambilwarnaViewHue = ambilwarnaViewHue;
    this.ambilwarnaViewSatBri = ambilwarnaViewSatBri;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no parent-derived layout parameters and is
   * attached nowhere.
   */
  @NonNull
  public static AmbilwarnaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmbilwarnaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // is done by hand below because inflating with true would return the parent instead of the
    // layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.ambilwarna_dialog, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbilwarnaDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first
    // missing view. For example, if alphaCheckered and alphaCursor exist but cursor does not, id
    // ends as R.id.ambilwarna_cursor and no later lookups run.
    missingId: {
      id = R.id.ambilwarna_alphaCheckered;
      // findChildViewById searches beneath rootView and yields null when nothing has the ID. The
      // result is cast to the declared type, so a view with the right ID but another class throws
      // ClassCastException rather than taking the break.
      ImageView ambilwarnaAlphaCheckered = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaAlphaCheckered == null) {
        break missingId;
      }

      id = R.id.ambilwarna_alphaCursor;
      ImageView ambilwarnaAlphaCursor = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaAlphaCursor == null) {
        break missingId;
      }

      id = R.id.ambilwarna_cursor;
      ImageView ambilwarnaCursor = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaCursor == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a FrameLayout, before any of the
      // remaining lookups run.
      FrameLayout ambilwarnaDialogView = (FrameLayout) rootView;

      id = R.id.ambilwarna_newColor;
      View ambilwarnaNewColor = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaNewColor == null) {
        break missingId;
      }

      id = R.id.ambilwarna_oldColor;
      View ambilwarnaOldColor = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaOldColor == null) {
        break missingId;
      }

      id = R.id.ambilwarna_overlay;
      View ambilwarnaOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaOverlay == null) {
        break missingId;
      }

      id = R.id.ambilwarna_state;
      LinearLayout ambilwarnaState = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaState == null) {
        break missingId;
      }

      id = R.id.ambilwarna_target;
      ImageView ambilwarnaTarget = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaTarget == null) {
        break missingId;
      }

      id = R.id.ambilwarna_viewContainer;
      RelativeLayout ambilwarnaViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaViewContainer == null) {
        break missingId;
      }

      id = R.id.ambilwarna_viewHue;
      ImageView ambilwarnaViewHue = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaViewHue == null) {
        break missingId;
      }

      id = R.id.ambilwarna_viewSatBri;
      AmbilWarnaSquare ambilwarnaViewSatBri = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaViewSatBri == null) {
        break missingId;
      }

      // Reached only when all eleven ID lookups found a view.
      return new AmbilwarnaDialogBinding((FrameLayout) rootView, ambilwarnaAlphaCheckered,
          ambilwarnaAlphaCursor, ambilwarnaCursor, ambilwarnaDialogView, ambilwarnaNewColor,
          ambilwarnaOldColor, ambilwarnaOverlay, ambilwarnaState, ambilwarnaTarget,
          ambilwarnaViewContainer, ambilwarnaViewHue, ambilwarnaViewSatBri);
    }
    // getResourceName returns the full "package:type/entry" name, so the message shows which
    // layout ID was absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
