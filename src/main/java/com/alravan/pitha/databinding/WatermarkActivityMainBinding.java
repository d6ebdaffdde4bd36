/*
 * Builds a typed holder for the watermark screen's layout, so callers reach 33 child views through
 * fields instead of repeated ID lookups. The two inflate methods create the view tree from
 * R.layout.watermark_activity_main, attach it to a parent if asked, and then hand the root to
 * bind. bind looks up each child ID in a fixed order under the root and stops at the first one it
 * cannot find. It reports that ID by name in a NullPointerException. Only when every lookup
 * succeeds does it call the private constructor, so a built instance never holds a null view.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ahmedbadereldin.videotrimmer.customVideoViews.TileView;
import com.alravan.pitha.R;
import com.alravan.pitha.cropper.CropImageView;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot;
 * the private constructor leaves bind as the only way to build one.
 */
public final class WatermarkActivityMainBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to LinearLayout; if the layout's root is another type,
   * that cast throws ClassCastException before any object exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child whose ID is the camel-case form of its name, e.g.
   * R.id.add_logo becomes addLogo and R.id.toolbar_watermark becomes toolbarWatermark.
   */
  @NonNull
  public final ImageView addLogo;

  @NonNull
  public final TextView addTxt;

  @NonNull
  public final AppCompatImageView backWatermark;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final RelativeLayout banner1;

  @NonNull
  public final Button buttonply;

  @NonNull
  public final CropImageView cropperView;

  @NonNull
  public final LinearLayout done;

  @NonNull
  public final FrameLayout flEditor;

  @NonNull
  public final RelativeLayout flv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivEditImage;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final TextView leftPointer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llRemove;

  @NonNull
  public final LinearLayout llSeekBar;

  @NonNull
  public final LinearLayout llSticker;

  @NonNull
  public final LinearLayout llTxt;

  @NonNull
  public final LinearLayout llVideoformat;

  @NonNull
  public final CrystalRangeSeekbar rangeSeekbar5;

  @NonNull
  public final ImageView removeLogo;

  @NonNull
  public final TextView removeTxt;

  @NonNull
  public final TextView rightPointer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView seekBarText;

  @NonNull
  public final LinearLayout textView;

  @NonNull
  public final TileView timeLineView;

  @NonNull
  public final Toolbar toolbarWatermark;

  @NonNull
  public final RelativeLayout txtStkrRel;

  @NonNull
  public final VideoView videoView1;

  /**
   * The argument order must match the call in bind exactly; many parameters share a type, so
   * swapping image and ivEditImage there would still compile but would wire each field to the
   * wrong view.
   */
  private WatermarkActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView addLogo,
      @NonNull TextView addTxt, @NonNull AppCompatImageView backWatermark,
      @NonNull RelativeLayout banner, @NonNull RelativeLayout banner1, @NonNull Button buttonply,
      @NonNull CropImageView cropperView, @NonNull LinearLayout done, @NonNull FrameLayout flEditor,
      @NonNull RelativeLayout flv, @NonNull ImageView image, @NonNull ImageView ivEditImage,
      @NonNull ImageView ivScreen, @NonNull TextView leftPointer, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llRemove, @NonNull LinearLayout llSeekBar,
      @NonNull LinearLayout llSticker, @NonNull LinearLayout llTxt,
      @NonNull LinearLayout llVideoformat, @NonNull CrystalRangeSeekbar rangeSeekbar5,
      @NonNull ImageView removeLogo, @NonNull TextView removeTxt, @NonNull TextView rightPointer,
      @NonNull SeekBar seekBar, @NonNull TextView seekBarText, @NonNull LinearLayout textView,
      @NonNull TileView timeLineView, @NonNull Toolbar toolbarWatermark,
      @NonNull RelativeLayout txtStkrRel, @NonNull VideoView videoView1) {
    this.rootView = rootView;
    this.addLogo = addLogo;
    this.addTxt = addTxt;
    this.backWatermark = backWatermark;
    this.banner = banner;
    this.banner1 = banner1;
    this.buttonply = buttonply;
    this.cropperView = cropperView;
    this.done = done;
    this.flEditor = flEditor;
    this.flv = flv;
    this.image = image;
    this.ivEditImage = ivEditImage;
    this.ivScreen = ivScreen;
    this.leftPointer = leftPointer;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.llAdd = llAdd;
    this.llRemove = llRemove;
    this.llSeekBar = llSeekBar;
    this.llSticker = llSticker;
    this.llTxt = llTxt;
    this.llVideoformat = llVideoformat;
    this.rangeSeekbar5 = rangeSeekbar5;
    this.removeLogo = removeLogo;
    this.removeTxt = removeTxt;
    this.rightPointer = rightPointer;
    this.seekBar = seekBar;
    this.seekBarText = seekBarText;
    this.textView = textView;
    this.timeLineView = timeLineView;
    this.toolbarWatermark = toolbarWatermark;
    this.txtStkrRel = txtStkrRel;
    this.videoView1 = videoView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same reference bind received, so changes made through it show on screen.
    return rootView;
  }

  @NonNull
  public static WatermarkActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams built from a parent and its layout_
    // attributes are dropped until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the parent to the inflater only so it can build LayoutParams of the parent's type;
    // attaching is always done separately below.
    View root = inflater.inflate(R.layout.watermark_activity_main, parent, false);
    // When attachToParent is true the parent must be non-null; a null parent here throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a required child is absent the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static WatermarkActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Any break jumps past the constructor call to the throw below; the label and the later String
    // local share a name, but Java keeps labels and variables in separate namespaces.
    missingId: {
      // Each step sets id before its lookup, so checks run in field order and only the first
      // absent view is reported. For example, if add_logo is found but add_txt is not, the break
      // happens with id equal to R.id.add_txt.
      id = R.id.add_logo;
      // Returns null when no view with this ID exists under rootView. The result is cast to the
      // declared local type, so a view of the wrong class under this ID throws ClassCastException
      // here rather than the missing-view exception.
      ImageView addLogo = ViewBindings.findChildViewById(rootView, id);
      if (addLogo == null) {
        break missingId;
      }

      id = R.id.add_txt;
      TextView addTxt = ViewBindings.findChildViewById(rootView, id);
      if (addTxt == null) {
        break missingId;
      }

      id = R.id.back_watermark;
      AppCompatImageView backWatermark = ViewBindings.findChildViewById(rootView, id);
      if (backWatermark == null) {
        break missingId;
      }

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

      id = R.id.buttonply;
      Button buttonply = ViewBindings.findChildViewById(rootView, id);
      if (buttonply == null) {
        break missingId;
      }

      id = R.id.cropperView;
      CropImageView cropperView = ViewBindings.findChildViewById(rootView, id);
      if (cropperView == null) {
        break missingId;
      }

      id = R.id.done;
      LinearLayout done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.flEditor;
      FrameLayout flEditor = ViewBindings.findChildViewById(rootView, id);
      if (flEditor == null) {
        break missingId;
      }

      id = R.id.flv;
      RelativeLayout flv = ViewBindings.findChildViewById(rootView, id);
      if (flv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivEditImage;
      ImageView ivEditImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEditImage == null) {
        break missingId;
      }

      id = R.id.ivScreen;
      ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.left_pointer;
      TextView leftPointer = ViewBindings.findChildViewById(rootView, id);
      if (leftPointer == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_remove;
      LinearLayout llRemove = ViewBindings.findChildViewById(rootView, id);
      if (llRemove == null) {
        break missingId;
      }

      id = R.id.llSeekBar;
      LinearLayout llSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (llSeekBar == null) {
        break missingId;
      }

      id = R.id.ll_sticker;
      LinearLayout llSticker = ViewBindings.findChildViewById(rootView, id);
      if (llSticker == null) {
        break missingId;
      }

      id = R.id.ll_txt;
      LinearLayout llTxt = ViewBindings.findChildViewById(rootView, id);
      if (llTxt == null) {
        break missingId;
      }

      id = R.id.ll_videoformat;
      LinearLayout llVideoformat = ViewBindings.findChildViewById(rootView, id);
      if (llVideoformat == null) {
        break missingId;
      }

      id = R.id.rangeSeekbar5;
      CrystalRangeSeekbar rangeSeekbar5 = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar5 == null) {
        break missingId;
      }

      id = R.id.remove_logo;
      ImageView removeLogo = ViewBindings.findChildViewById(rootView, id);
      if (removeLogo == null) {
        break missingId;
      }

      id = R.id.remove_txt;
      TextView removeTxt = ViewBindings.findChildViewById(rootView, id);
      if (removeTxt == null) {
        break missingId;
      }

      id = R.id.right_pointer;
      TextView rightPointer = ViewBindings.findChildViewById(rootView, id);
      if (rightPointer == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarText;
      TextView seekBarText = ViewBindings.findChildViewById(rootView, id);
      if (seekBarText == null) {
        break missingId;
      }

      // Declared as LinearLayout despite its name, and that declared type is what the cast checks.
      id = R.id.textView;
      LinearLayout textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      TileView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.toolbar_watermark;
      Toolbar toolbarWatermark = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWatermark == null) {
        break missingId;
      }

      id = R.id.txt_stkr_rel;
      RelativeLayout txtStkrRel = ViewBindings.findChildViewById(rootView, id);
      if (txtStkrRel == null) {
        break missingId;
      }

      id = R.id.videoView1;
      VideoView videoView1 = ViewBindings.findChildViewById(rootView, id);
      if (videoView1 == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null; the root cast to LinearLayout happens
      // here, after the children are checked.
      return new WatermarkActivityMainBinding((LinearLayout) rootView, addLogo, addTxt,
          backWatermark, banner, banner1, buttonply, cropperView, done, flEditor, flv, image,
          ivEditImage, ivScreen, leftPointer, linearLayout, linearLayout1, llAdd, llRemove,
          llSeekBar, llSticker, llTxt, llVideoformat, rangeSeekbar5, removeLogo, removeTxt,
          rightPointer, seekBar, seekBarText, textView, timeLineView, toolbarWatermark,
          txtStkrRel, videoView1);
    }
    // Turns the numeric ID into its package:type/entry name, e.g. com.alravan.pitha:id/add_txt.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first absent ID, e.g. "Missing required view with ID:
    // com.alravan.pitha:id/add_txt".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
