/*
 * Gives typed access to the views of the cropper_main_cropper layout. The inflate methods build
 * the view tree from that layout and hand its root to bind. bind looks up 39 required children by
 * ID and passes them, with the root cast to ConstraintLayout, to the private constructor. If any
 * child is absent, bind throws instead of returning a partial object, so every public field of a
 * returned instance refers to a found view. Callers either inflate fresh or call bind on a view
 * inflated elsewhere, then reach the cropper, video view, seek bars, timeline, toolbar and option
 * rows through the fields.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ahmedbadereldin.videotrimmer.customVideoViews.TileView;
import com.alravan.pitha.R;
import com.alravan.pitha.cropper.CropImageView;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.mohammedalaa.seekbar.DoubleValueSeekBarView;

/**
 * Instances come only from bind, since the constructor is private, and every field is final. A
 * binding therefore keeps pointing at the same view objects for its whole life, even if those
 * views are later removed from the tree.
 */
public final class CropperMainCropperBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is typed as ConstraintLayout because bind casts the passed view
   * to that class, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backCropper;

  @NonNull
  public final Button buttonply;

  /**
   * Image cropping view from this app's own cropper package, found under R.id.cropperView.
   */
  @NonNull
  public final CropImageView cropperView;

  @NonNull
  public final TextView done;

  /**
   * One of two range seek bars held here. This one is a DoubleValueSeekBarView, while
   * rangeSeekbar5 further down is a CrystalRangeSeekbar, and both must be present for bind to
   * succeed.
   */
  @NonNull
  public final DoubleValueSeekBarView doubleRangeSeekbar;

  /**
   * First of eight LinearLayout option rows. Each flbtn suffix (Cland, Eight, Five, O, Port,
   * Seven, Square, Three) has a matching ImageView and TextView field below, with the image for O
   * named imbtnO rather than imgbtnO.
   */
  @NonNull
  public final LinearLayout flbtnCland;

  @NonNull
  public final LinearLayout flbtnEight;

  @NonNull
  public final LinearLayout flbtnFive;

  @NonNull
  public final LinearLayout flbtnO;

  @NonNull
  public final LinearLayout flbtnPort;

  @NonNull
  public final LinearLayout flbtnSeven;

  @NonNull
  public final LinearLayout flbtnSquare;

  @NonNull
  public final LinearLayout flbtnThree;

  /**
   * Named imbtnO, unlike its seven imgbtn siblings, matching the R.id.imbtn_o lookup in bind.
   */
  @NonNull
  public final ImageView imbtnO;

  @NonNull
  public final ImageView imgbtnCland;

  @NonNull
  public final ImageView imgbtnEight;

  @NonNull
  public final ImageView imgbtnFive;

  @NonNull
  public final ImageView imgbtnPort;

  @NonNull
  public final ImageView imgbtnSeven;

  @NonNull
  public final ImageView imgbtnSquare;

  @NonNull
  public final ImageView imgbtnThree;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final TextView leftPointer;

  @NonNull
  public final LinearLayout llVideoformat;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final CrystalRangeSeekbar rangeSeekbar5;

  @NonNull
  public final TextView rightPointer;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Timeline strip of type TileView from the videotrimmer library, looked up under
   * R.id.timeLineView.
   */
  @NonNull
  public final TileView timeLineView;

  @NonNull
  public final Toolbar toolbarCropper;

  @NonNull
  public final TextView txtbtnCland;

  @NonNull
  public final TextView txtbtnEight;

  @NonNull
  public final TextView txtbtnFive;

  @NonNull
  public final TextView txtbtnO;

  @NonNull
  public final TextView txtbtnPort;

  @NonNull
  public final TextView txtbtnSeven;

  @NonNull
  public final TextView txtbtnSquare;

  @NonNull
  public final TextView txtbtnThree;

  /**
   * Last of the 39 child fields. bind looks it up last, so it is reported missing only when every
   * earlier view was found.
   */
  @NonNull
  public final VideoView videoview;

  /**
   * Parameters follow the field order, and bind passes its arguments in that same order. Many
   * parameters share a type (eight LinearLayouts, many TextViews), so swapping two would still
   * compile but bind the wrong view. A new view needs its field, parameter, assignment, lookup and
   * argument kept in step.
   */
  private CropperMainCropperBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backCropper, @NonNull Button buttonply,
      @NonNull CropImageView cropperView, @NonNull TextView done,
      @NonNull DoubleValueSeekBarView doubleRangeSeekbar, @NonNull LinearLayout flbtnCland,
      @NonNull LinearLayout flbtnEight, @NonNull LinearLayout flbtnFive,
      @NonNull LinearLayout flbtnO, @NonNull LinearLayout flbtnPort,
      @NonNull LinearLayout flbtnSeven, @NonNull LinearLayout flbtnSquare,
      @NonNull LinearLayout flbtnThree, @NonNull ImageView imbtnO, @NonNull ImageView imgbtnCland,
      @NonNull ImageView imgbtnEight, @NonNull ImageView imgbtnFive, @NonNull ImageView imgbtnPort,
      @NonNull ImageView imgbtnSeven, @NonNull ImageView imgbtnSquare,
      @NonNull ImageView imgbtnThree, @NonNull ImageView ivScreen, @NonNull TextView leftPointer,
      @NonNull LinearLayout llVideoformat, @NonNull LinearLayout options,
      @NonNull CrystalRangeSeekbar rangeSeekbar5, @NonNull TextView rightPointer,
      @NonNull RelativeLayout rlContainer, @NonNull TileView timeLineView,
      @NonNull Toolbar toolbarCropper, @NonNull TextView txtbtnCland, @NonNull TextView txtbtnEight,
      @NonNull TextView txtbtnFive, @NonNull TextView txtbtnO, @NonNull TextView txtbtnPort,
      @NonNull TextView txtbtnSeven, @NonNull TextView txtbtnSquare, @NonNull TextView txtbtnThree,
      @NonNull VideoView videoview) {
    // Stores the references as given, with no checks. The @NonNull contract holds because bind
    // calls this only after every lookup returned non-null.
    this.rootView = rootView;
    this.backCropper = backCropper;
    this.buttonply = buttonply;
    this.cropperView = cropperView;
    this.done = done;
    this.doubleRangeSeekbar = doubleRangeSeekbar;
    this.flbtnCland = flbtnCland;
    this.flbtnEight = flbtnEight;
    this.flbtnFive = flbtnFive;
    this.flbtnO = flbtnO;
    this.flbtnPort = flbtnPort;
    this.flbtnSeven = flbtnSeven;
    this.flbtnSquare = flbtnSquare;
    this.flbtnThree = flbtnThree;
    this.imbtnO = imbtnO;
    this.imgbtnCland = imgbtnCland;
    this.imgbtnEight = imgbtnEight;
    this.imgbtnFive = imgbtnFive;
    this.imgbtnPort = imgbtnPort;
    this.imgbtnSeven = imgbtnSeven;
    this.imgbtnSquare = imgbtnSquare;
    this.imgbtnThree = imgbtnThree;
    this.ivScreen = ivScreen;
    this.leftPointer = leftPointer;
    this.llVideoformat = llVideoformat;
    this.options = options;
    this.rangeSeekbar5 = rangeSeekbar5;
    this.rightPointer = rightPointer;
    this.rlContainer = rlContainer;
    this.timeLineView = timeLineView;
    this.toolbarCropper = toolbarCropper;
    this.txtbtnCland = txtbtnCland;
    this.txtbtnEight = txtbtnEight;
    this.txtbtnFive = txtbtnFive;
    this.txtbtnO = txtbtnO;
    this.txtbtnPort = txtbtnPort;
    this.txtbtnSeven = txtbtnSeven;
    this.txtbtnSquare = txtbtnSquare;
    this.txtbtnThree = txtbtnThree;
    this.videoview = videoview;
  }

  /**
   * Satisfies ViewBinding with a narrowed ConstraintLayout return type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout root's layout_ attributes are not turned into
   * LayoutParams. Use the three-argument form when the eventual container is known.
   */
  @NonNull
  public static CropperMainCropperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropperMainCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent, if given, only supplies
    // LayoutParams. Attaching is then done explicitly so that bind still receives the layout root
    // rather than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.cropper_main_cropper, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 39 IDs, such as one inflated earlier from
   * cropper_main_cropper. The root itself must be a ConstraintLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static CropperMainCropperBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: a break from any failed lookup skips the constructor call and lands on the
    // throw after the block, so no partially filled binding is ever built.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that failed.
      // For example, if done and videoview were both absent, the break happens at done and only
      // that ID is reported.
      id = R.id.back_cropper;
      // findChildViewById searches the views under rootView, not rootView itself, so an ID placed
      // on the root would not satisfy a lookup.
      AppCompatImageView backCropper = ViewBindings.findChildViewById(rootView, id);
      if (backCropper == null) {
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
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.double_range_seekbar;
      DoubleValueSeekBarView doubleRangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (doubleRangeSeekbar == null) {
        break missingId;
      }

      id = R.id.flbtn_cland;
      LinearLayout flbtnCland = ViewBindings.findChildViewById(rootView, id);
      if (flbtnCland == null) {
        break missingId;
      }

      id = R.id.flbtn_eight;
      LinearLayout flbtnEight = ViewBindings.findChildViewById(rootView, id);
      if (flbtnEight == null) {
        break missingId;
      }

      id = R.id.flbtn_five;
      LinearLayout flbtnFive = ViewBindings.findChildViewById(rootView, id);
      if (flbtnFive == null) {
        break missingId;
      }

      id = R.id.flbtn_o;
      LinearLayout flbtnO = ViewBindings.findChildViewById(rootView, id);
      if (flbtnO == null) {
        break missingId;
      }

      id = R.id.flbtn_port;
      LinearLayout flbtnPort = ViewBindings.findChildViewById(rootView, id);
      if (flbtnPort == null) {
        break missingId;
      }

      id = R.id.flbtn_seven;
      LinearLayout flbtnSeven = ViewBindings.findChildViewById(rootView, id);
      if (flbtnSeven == null) {
        break missingId;
      }

      id = R.id.flbtn_square;
      LinearLayout flbtnSquare = ViewBindings.findChildViewById(rootView, id);
      if (flbtnSquare == null) {
        break missingId;
      }

      id = R.id.flbtn_three;
      LinearLayout flbtnThree = ViewBindings.findChildViewById(rootView, id);
      if (flbtnThree == null) {
        break missingId;
      }

      id = R.id.imbtn_o;
      ImageView imbtnO = ViewBindings.findChildViewById(rootView, id);
      if (imbtnO == null) {
        break missingId;
      }

      id = R.id.imgbtn_cland;
      ImageView imgbtnCland = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnCland == null) {
        break missingId;
      }

      id = R.id.imgbtn_eight;
      ImageView imgbtnEight = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnEight == null) {
        break missingId;
      }

      id = R.id.imgbtn_five;
      ImageView imgbtnFive = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnFive == null) {
        break missingId;
      }

      id = R.id.imgbtn_port;
      ImageView imgbtnPort = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnPort == null) {
        break missingId;
      }

      id = R.id.imgbtn_seven;
      ImageView imgbtnSeven = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnSeven == null) {
        break missingId;
      }

      id = R.id.imgbtn_square;
      ImageView imgbtnSquare = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnSquare == null) {
        break missingId;
      }

      id = R.id.imgbtn_three;
      ImageView imgbtnThree = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnThree == null) {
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

      id = R.id.ll_videoformat;
      LinearLayout llVideoformat = ViewBindings.findChildViewById(rootView, id);
      if (llVideoformat == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // Second range seek bar, a CrystalRangeSeekbar; a layout carrying only the
      // double_range_seekbar view fails here.
      id = R.id.rangeSeekbar5;
      CrystalRangeSeekbar rangeSeekbar5 = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar5 == null) {
        break missingId;
      }

      id = R.id.right_pointer;
      TextView rightPointer = ViewBindings.findChildViewById(rootView, id);
      if (rightPointer == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      TileView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.toolbar_cropper;
      Toolbar toolbarCropper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCropper == null) {
        break missingId;
      }

      id = R.id.txtbtn_cland;
      TextView txtbtnCland = ViewBindings.findChildViewById(rootView, id);
      if (txtbtnCland == null) {
        break missingId;
      }

      id = R.id.txtbtn_eight;
      TextView txtbtnEight = ViewBindings.findChildViewById(rootView, id);
      if (txtbtnEight == null) {
        break missingId;
      }

      id = R.id.txtbtn_five;
      TextView txtbtnFive = ViewBindings.findChildViewById(rootView, id);
      if (txtbtnFive == null) {
        break missingId;
      }

      id = R.id.txtbtn_o;
      TextView txtbtnO = ViewBindings.findChildViewById(rootView, id);
      if (txtbtnO == null) {
        break missingId;
      }

      id = R.id.txtbtn_port;
      TextView txtbtnPort = ViewBindings.findChildViewById(rootView, id);
      if (txtbtnPort == null) {
        break missingId;
      }

      id = R.id.txtbtn_seven;
      TextView txtbtnSeven = ViewBindings.findChildViewById(rootView, id);
      if (txtbtnSeven == null) {
        break missingId;
      }

      id = R.id.txtbtn_square;
      TextView txtbtnSquare = ViewBindings.findChildViewById(rootView, id);
      if (txtbtnSquare == null) {
        break missingId;
      }

      id = R.id.txtbtn_three;
      TextView txtbtnThree = ViewBindings.findChildViewById(rootView, id);
      if (txtbtnThree == null) {
        break missingId;
      }

      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeeded. The ConstraintLayout cast on rootView happens
      // here, after the children are found, so a wrong root type surfaces as ClassCastException
      // rather than as the missing-view message.
      return new CropperMainCropperBinding((ConstraintLayout) rootView, backCropper, buttonply,
          cropperView, done, doubleRangeSeekbar, flbtnCland, flbtnEight, flbtnFive, flbtnO,
          flbtnPort, flbtnSeven, flbtnSquare, flbtnThree, imbtnO, imgbtnCland, imgbtnEight,
          imgbtnFive, imgbtnPort, imgbtnSeven, imgbtnSquare, imgbtnThree, ivScreen, leftPointer,
          llVideoformat, options, rangeSeekbar5, rightPointer, rlContainer, timeLineView,
          toolbarCropper, txtbtnCland, txtbtnEight, txtbtnFive, txtbtnO, txtbtnPort, txtbtnSeven,
          txtbtnSquare, txtbtnThree, videoview);
    }
    // getResourceName returns the full name in package:type/entry form, ending in id/done when the
    // done view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers of bind and inflate never
    // see a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
