/*
 * Gives typed, ready-made references to the views of the watermark_add_text1 layout, so callers
 * can reach each one without repeated id lookups. An instance comes from one of the inflate
 * methods, which inflate R.layout.watermark_add_text1 and hand its root to bind, or from calling
 * bind directly on a hierarchy that is already inflated. bind looks up 77 child views by resource
 * id in a fixed order and stops at the first one that is absent, reporting it by resource name.
 * Only when every view is found does it build the object through the private constructor. Every
 * field is final and set once, and getRoot returns the layout's LinearLayout root.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class WatermarkAddText1Binding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; bind casts it to
   * LinearLayout, so the layout's root element has to be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is final and marked non-null, and bind only builds an
   * instance once all 77 lookups have returned a view.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout btnFont;

  @NonNull
  public final LinearLayout btnsetcolor;

  /**
   * First of twelve ImageView fields, check1 to check12, each filled from the id with the same
   * name, for example R.id.check1 for this one.
   */
  @NonNull
  public final ImageView check1;

  @NonNull
  public final ImageView check10;

  @NonNull
  public final ImageView check11;

  @NonNull
  public final ImageView check12;

  @NonNull
  public final ImageView check2;

  @NonNull
  public final ImageView check3;

  @NonNull
  public final ImageView check4;

  @NonNull
  public final ImageView check5;

  @NonNull
  public final ImageView check6;

  @NonNull
  public final ImageView check7;

  @NonNull
  public final ImageView check8;

  @NonNull
  public final ImageView check9;

  /**
   * Filled from R.id.color_1, so the field name drops the id's underscore; the same mapping holds
   * for color2 to color9 and shadowColor1 to shadowColor9, which matters when searching the layout
   * for the view behind a field.
   */
  @NonNull
  public final LinearLayout color1;

  @NonNull
  public final LinearLayout color2;

  @NonNull
  public final LinearLayout color3;

  @NonNull
  public final LinearLayout color4;

  @NonNull
  public final LinearLayout color5;

  @NonNull
  public final LinearLayout color6;

  @NonNull
  public final LinearLayout color7;

  @NonNull
  public final LinearLayout color8;

  @NonNull
  public final LinearLayout color9;

  /**
   * Filled from R.id.color_horizontal_main; it is a HorizontalScrollView, so the view carrying
   * that id in the layout must be one too, or bind fails on the cast.
   */
  @NonNull
  public final HorizontalScrollView colorHorizontalMain;

  /**
   * Spelled as its id, custome_color_picker, and the same goes for customeShadowColorPicker;
   * searches and renames have to use this exact spelling.
   */
  @NonNull
  public final LinearLayout customeColorPicker;

  @NonNull
  public final LinearLayout customeShadowColorPicker;

  /**
   * Typed as LinearLayout and filled from R.id.ed.
   */
  @NonNull
  public final LinearLayout ed;

  @NonNull
  public final EditText edittxt;

  @NonNull
  public final HorizontalScrollView fontHorizontal;

  /**
   * Filled from R.id.height_3d_width_layout; the digit stays in the camel-case field name.
   */
  @NonNull
  public final LinearLayout height3dWidthLayout;

  @NonNull
  public final LinearLayout last;

  @NonNull
  public final LinearLayout llSeekBar;

  @NonNull
  public final LinearLayout save;

  /**
   * A SeekBar from R.id.seekBarheight, not to be confused with seekbarHeight further down, which
   * differs only in letter case and is a LinearLayout from its own id.
   */
  @NonNull
  public final SeekBar seekBarheight;

  @NonNull
  public final SeekBar seekBarwidth;

  /**
   * Distinct from seekBarheight above: same letters, different case, different id and a different
   * view type, so an edit meant for one can compile against the other.
   */
  @NonNull
  public final LinearLayout seekbarHeight;

  @NonNull
  public final LinearLayout shadowColor1;

  @NonNull
  public final LinearLayout shadowColor2;

  @NonNull
  public final LinearLayout shadowColor3;

  @NonNull
  public final LinearLayout shadowColor4;

  @NonNull
  public final LinearLayout shadowColor5;

  @NonNull
  public final LinearLayout shadowColor6;

  @NonNull
  public final LinearLayout shadowColor7;

  @NonNull
  public final LinearLayout shadowColor8;

  @NonNull
  public final LinearLayout shadowColor9;

  /**
   * Filled from R.id.shadow_color_horizontal_main, the HorizontalScrollView counterpart of
   * colorHorizontalMain for the shadowColor fields.
   */
  @NonNull
  public final HorizontalScrollView shadowColorHorizontalMain;

  @NonNull
  public final LinearLayout text3d;

  @NonNull
  public final TextView textbg;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the view with
   * R.id.toolbar must be the appcompat class or a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * First of twelve TextView fields, txt1 to txt12, each filled from the id of the same name.
   */
  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt10;

  @NonNull
  public final TextView txt11;

  @NonNull
  public final TextView txt12;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  /**
   * Filled from R.id.txt_color; txtFont and txtShadow follow the same underscore-to-camel-case
   * mapping.
   */
  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtFont;

  @NonNull
  public final TextView txtShadow;

  /**
   * First of twelve LinearLayout fields, txtrl1 to txtrl12, each filled from the id of the same
   * name.
   */
  @NonNull
  public final LinearLayout txtrl1;

  @NonNull
  public final LinearLayout txtrl10;

  @NonNull
  public final LinearLayout txtrl11;

  @NonNull
  public final LinearLayout txtrl12;

  @NonNull
  public final LinearLayout txtrl2;

  @NonNull
  public final LinearLayout txtrl3;

  @NonNull
  public final LinearLayout txtrl4;

  @NonNull
  public final LinearLayout txtrl5;

  @NonNull
  public final LinearLayout txtrl6;

  @NonNull
  public final LinearLayout txtrl7;

  @NonNull
  public final LinearLayout txtrl8;

  @NonNull
  public final LinearLayout txtrl9;

  /**
   * Private, so bind is the only way in; parameters follow the order in which bind resolves the
   * ids, which sorts check10 to check12 before check2 and the same way for txt and txtrl. Many
   * neighbouring parameters share a type, so swapping two of them still compiles but binds the
   * wrong views.
   */
  private WatermarkAddText1Binding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout btnFont, @NonNull LinearLayout btnsetcolor, @NonNull ImageView check1,
      @NonNull ImageView check10, @NonNull ImageView check11, @NonNull ImageView check12,
      @NonNull ImageView check2, @NonNull ImageView check3, @NonNull ImageView check4,
      @NonNull ImageView check5, @NonNull ImageView check6, @NonNull ImageView check7,
      @NonNull ImageView check8, @NonNull ImageView check9, @NonNull LinearLayout color1,
      @NonNull LinearLayout color2, @NonNull LinearLayout color3, @NonNull LinearLayout color4,
      @NonNull LinearLayout color5, @NonNull LinearLayout color6, @NonNull LinearLayout color7,
      @NonNull LinearLayout color8, @NonNull LinearLayout color9,
      @NonNull HorizontalScrollView colorHorizontalMain, @NonNull LinearLayout customeColorPicker,
      @NonNull LinearLayout customeShadowColorPicker, @NonNull LinearLayout ed,
      @NonNull EditText edittxt, @NonNull HorizontalScrollView fontHorizontal,
      @NonNull LinearLayout height3dWidthLayout, @NonNull LinearLayout last,
      @NonNull LinearLayout llSeekBar, @NonNull LinearLayout save, @NonNull SeekBar seekBarheight,
      @NonNull SeekBar seekBarwidth, @NonNull LinearLayout seekbarHeight,
      @NonNull LinearLayout shadowColor1, @NonNull LinearLayout shadowColor2,
      @NonNull LinearLayout shadowColor3, @NonNull LinearLayout shadowColor4,
      @NonNull LinearLayout shadowColor5, @NonNull LinearLayout shadowColor6,
      @NonNull LinearLayout shadowColor7, @NonNull LinearLayout shadowColor8,
      @NonNull LinearLayout shadowColor9,
      @NonNull HorizontalScrollView shadowColorHorizontalMain, @NonNull LinearLayout text3d,
      @NonNull TextView textbg, @NonNull Toolbar toolbar, @NonNull TextView txt1,
      @NonNull TextView txt10, @NonNull TextView txt11, @NonNull TextView txt12,
      @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txt4,
      @NonNull TextView txt5, @NonNull TextView txt6, @NonNull TextView txt7,
      @NonNull TextView txt8, @NonNull TextView txt9, @NonNull TextView txtColor,
      @NonNull TextView txtFont, @NonNull TextView txtShadow, @NonNull LinearLayout txtrl1,
      @NonNull LinearLayout txtrl10, @NonNull LinearLayout txtrl11, @NonNull LinearLayout txtrl12,
      @NonNull LinearLayout txtrl2, @NonNull LinearLayout txtrl3, @NonNull LinearLayout txtrl4,
      @NonNull LinearLayout txtrl5, @NonNull LinearLayout txtrl6, @NonNull LinearLayout txtrl7,
      @NonNull LinearLayout txtrl8, @NonNull LinearLayout txtrl9) {
    // Only references are kept; the binding does not watch the hierarchy, so a view later removed
    // or replaced in the layout still leaves the old object in its field.
    this.rootView = rootView;
    this.back = back;
    this.btnFont = btnFont;
    this.btnsetcolor = btnsetcolor;
    this.check1 = check1;
    this.check10 = check10;
    this.check11 = check11;
    this.check12 = check12;
    this.check2 = check2;
    this.check3 = check3;
    this.check4 = check4;
    this.check5 = check5;
    this.check6 = check6;
    this.check7 = check7;
    this.check8 = check8;
    this.check9 = check9;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.color6 = color6;
    this.color7 = color7;
    this.color8 = color8;
    this.color9 = color9;
    this.colorHorizontalMain = colorHorizontalMain;
    this.customeColorPicker = customeColorPicker;
    this.customeShadowColorPicker = customeShadowColorPicker;
    this.ed = ed;
    this.edittxt = edittxt;
    this.fontHorizontal = fontHorizontal;
    this.height3dWidthLayout = height3dWidthLayout;
    this.last = last;
    this.llSeekBar = llSeekBar;
    this.save = save;
    this.seekBarheight = seekBarheight;
    this.seekBarwidth = seekBarwidth;
    this.seekbarHeight = seekbarHeight;
    this.shadowColor1 = shadowColor1;
    this.shadowColor2 = shadowColor2;
    this.shadowColor3 = shadowColor3;
    this.shadowColor4 = shadowColor4;
    this.shadowColor5 = shadowColor5;
    this.shadowColor6 = shadowColor6;
    this.shadowColor7 = shadowColor7;
    this.shadowColor8 = shadowColor8;
    this.shadowColor9 = shadowColor9;
    this.shadowColorHorizontalMain = shadowColorHorizontalMain;
    this.text3d = text3d;
    this.textbg = textbg;
    this.toolbar = toolbar;
    this.txt1 = txt1;
    this.txt10 = txt10;
    this.txt11 = txt11;
    this.txt12 = txt12;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.txtColor = txtColor;
    this.txtFont = txtFont;
    this.txtShadow = txtShadow;
    this.txtrl1 = txtrl1;
    this.txtrl10 = txtrl10;
    this.txtrl11 = txtrl11;
    this.txtrl12 = txtrl12;
    this.txtrl2 = txtrl2;
    this.txtrl3 = txtrl3;
    this.txtrl4 = txtrl4;
    this.txtrl5 = txtrl5;
    this.txtrl6 = txtrl6;
    this.txtrl7 = txtrl7;
    this.txtrl8 = txtrl8;
    this.txtrl9 = txtrl9;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has nothing to build layout parameters for the root from,
   * and the root is not attached anywhere; the caller adds it to a container or sets it as
   * content.
   */
  @NonNull
  public static WatermarkAddText1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it
   * directly.
   */
  @NonNull
  public static WatermarkAddText1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root rather
    // than the parent, which is what bind needs for its LinearLayout cast; parent is still passed
    // so it can supply the root's layout parameters.
    View root = inflater.inflate(R.layout.watermark_add_text1, parent, false);
    // Attaching by hand after inflation gives the same end state as attaching inside inflate,
    // while keeping the return value the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the freshly inflated layout makes bind throw here, after the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id and returns a binding only if all are present;
   * a view whose id matches but whose class differs from the field type fails with a
   * ClassCastException at the assignment, because findChildViewById is generic over the target
   * type.
   */
  @NonNull
  public static WatermarkAddText1Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be turned into a name below.
    int id;
    // The labeled block acts as a single exit for every failed lookup: each null result breaks out
    // to the error path, and the only way to leave normally is the return at its end.
    missingId: {
      // Each step sets id before the lookup, so on failure id always names the view that was not
      // found; for example, if only R.id.back is absent, the block breaks here with id equal to
      // R.id.back and nothing else is looked up.
      id = R.id.back;
      // findChildViewById searches the views below rootView; if two views share an id, the first
      // match in that search is the one bound.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnFont;
      LinearLayout btnFont = ViewBindings.findChildViewById(rootView, id);
      if (btnFont == null) {
        break missingId;
      }

      id = R.id.btnsetcolor;
      LinearLayout btnsetcolor = ViewBindings.findChildViewById(rootView, id);
      if (btnsetcolor == null) {
        break missingId;
      }

      id = R.id.check1;
      ImageView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check10;
      ImageView check10 = ViewBindings.findChildViewById(rootView, id);
      if (check10 == null) {
        break missingId;
      }

      id = R.id.check11;
      ImageView check11 = ViewBindings.findChildViewById(rootView, id);
      if (check11 == null) {
        break missingId;
      }

      id = R.id.check12;
      ImageView check12 = ViewBindings.findChildViewById(rootView, id);
      if (check12 == null) {
        break missingId;
      }

      id = R.id.check2;
      ImageView check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check3;
      ImageView check3 = ViewBindings.findChildViewById(rootView, id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.check4;
      ImageView check4 = ViewBindings.findChildViewById(rootView, id);
      if (check4 == null) {
        break missingId;
      }

      id = R.id.check5;
      ImageView check5 = ViewBindings.findChildViewById(rootView, id);
      if (check5 == null) {
        break missingId;
      }

      id = R.id.check6;
      ImageView check6 = ViewBindings.findChildViewById(rootView, id);
      if (check6 == null) {
        break missingId;
      }

      id = R.id.check7;
      ImageView check7 = ViewBindings.findChildViewById(rootView, id);
      if (check7 == null) {
        break missingId;
      }

      id = R.id.check8;
      ImageView check8 = ViewBindings.findChildViewById(rootView, id);
      if (check8 == null) {
        break missingId;
      }

      id = R.id.check9;
      ImageView check9 = ViewBindings.findChildViewById(rootView, id);
      if (check9 == null) {
        break missingId;
      }

      // The id uses an underscore while the local and field names do not; changing the id in the
      // layout means changing this reference too, or the code stops compiling.
      id = R.id.color_1;
      LinearLayout color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color_2;
      LinearLayout color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color_3;
      LinearLayout color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color_4;
      LinearLayout color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color_5;
      LinearLayout color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.color_6;
      LinearLayout color6 = ViewBindings.findChildViewById(rootView, id);
      if (color6 == null) {
        break missingId;
      }

      id = R.id.color_7;
      LinearLayout color7 = ViewBindings.findChildViewById(rootView, id);
      if (color7 == null) {
        break missingId;
      }

      id = R.id.color_8;
      LinearLayout color8 = ViewBindings.findChildViewById(rootView, id);
      if (color8 == null) {
        break missingId;
      }

      id = R.id.color_9;
      LinearLayout color9 = ViewBindings.findChildViewById(rootView, id);
      if (color9 == null) {
        break missingId;
      }

      // Lookups run in the constructor's parameter order, so the first absent id in this sequence
      // is the one reported, even if later ones are missing as well.
      id = R.id.color_horizontal_main;
      HorizontalScrollView colorHorizontalMain = ViewBindings.findChildViewById(rootView, id);
      if (colorHorizontalMain == null) {
        break missingId;
      }

      id = R.id.custome_color_picker;
      LinearLayout customeColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (customeColorPicker == null) {
        break missingId;
      }

      id = R.id.custome_shadow_color_picker;
      LinearLayout customeShadowColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (customeShadowColorPicker == null) {
        break missingId;
      }

      id = R.id.ed;
      LinearLayout ed = ViewBindings.findChildViewById(rootView, id);
      if (ed == null) {
        break missingId;
      }

      id = R.id.edittxt;
      EditText edittxt = ViewBindings.findChildViewById(rootView, id);
      if (edittxt == null) {
        break missingId;
      }

      id = R.id.fontHorizontal;
      HorizontalScrollView fontHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (fontHorizontal == null) {
        break missingId;
      }

      id = R.id.height_3d_width_layout;
      LinearLayout height3dWidthLayout = ViewBindings.findChildViewById(rootView, id);
      if (height3dWidthLayout == null) {
        break missingId;
      }

      id = R.id.last;
      LinearLayout last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.llSeekBar;
      LinearLayout llSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (llSeekBar == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Two ids differing only by case, seekBarheight here and seekbarHeight below, are separate
      // R.id entries and resolve to different views of different types.
      id = R.id.seekBarheight;
      SeekBar seekBarheight = ViewBindings.findChildViewById(rootView, id);
      if (seekBarheight == null) {
        break missingId;
      }

      id = R.id.seekBarwidth;
      SeekBar seekBarwidth = ViewBindings.findChildViewById(rootView, id);
      if (seekBarwidth == null) {
        break missingId;
      }

      // Looks up the LinearLayout with id seekbarHeight, the case-differing twin of the SeekBar
      // just above.
      id = R.id.seekbarHeight;
      LinearLayout seekbarHeight = ViewBindings.findChildViewById(rootView, id);
      if (seekbarHeight == null) {
        break missingId;
      }

      id = R.id.shadow_color_1;
      LinearLayout shadowColor1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowColor1 == null) {
        break missingId;
      }

      id = R.id.shadow_color_2;
      LinearLayout shadowColor2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowColor2 == null) {
        break missingId;
      }

      id = R.id.shadow_color_3;
      LinearLayout shadowColor3 = ViewBindings.findChildViewById(rootView, id);
      if (shadowColor3 == null) {
        break missingId;
      }

      id = R.id.shadow_color_4;
      LinearLayout shadowColor4 = ViewBindings.findChildViewById(rootView, id);
      if (shadowColor4 == null) {
        break missingId;
      }

      id = R.id.shadow_color_5;
      LinearLayout shadowColor5 = ViewBindings.findChildViewById(rootView, id);
      if (shadowColor5 == null) {
        break missingId;
      }

      id = R.id.shadow_color_6;
      LinearLayout shadowColor6 = ViewBindings.findChildViewById(rootView, id);
      if (shadowColor6 == null) {
        break missingId;
      }

      id = R.id.shadow_color_7;
      LinearLayout shadowColor7 = ViewBindings.findChildViewById(rootView, id);
      if (shadowColor7 == null) {
        break missingId;
      }

      id = R.id.shadow_color_8;
      LinearLayout shadowColor8 = ViewBindings.findChildViewById(rootView, id);
      if (shadowColor8 == null) {
        break missingId;
      }

      id = R.id.shadow_color_9;
      LinearLayout shadowColor9 = ViewBindings.findChildViewById(rootView, id);
      if (shadowColor9 == null) {
        break missingId;
      }

      id = R.id.shadow_color_horizontal_main;
      HorizontalScrollView shadowColorHorizontalMain = ViewBindings.findChildViewById(rootView, id);
      if (shadowColorHorizontalMain == null) {
        break missingId;
      }

      id = R.id.text3d;
      LinearLayout text3d = ViewBindings.findChildViewById(rootView, id);
      if (text3d == null) {
        break missingId;
      }

      id = R.id.textbg;
      TextView textbg = ViewBindings.findChildViewById(rootView, id);
      if (textbg == null) {
        break missingId;
      }

      // The Toolbar lookup uses the appcompat class, so an android.widget.Toolbar carrying this id
      // would fail with ClassCastException rather than a missing-view error.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt10;
      TextView txt10 = ViewBindings.findChildViewById(rootView, id);
      if (txt10 == null) {
        break missingId;
      }

      id = R.id.txt11;
      TextView txt11 = ViewBindings.findChildViewById(rootView, id);
      if (txt11 == null) {
        break missingId;
      }

      id = R.id.txt12;
      TextView txt12 = ViewBindings.findChildViewById(rootView, id);
      if (txt12 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt7;
      TextView txt7 = ViewBindings.findChildViewById(rootView, id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt8;
      TextView txt8 = ViewBindings.findChildViewById(rootView, id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt9;
      TextView txt9 = ViewBindings.findChildViewById(rootView, id);
      if (txt9 == null) {
        break missingId;
      }

      // From here on, the txt_color, txt_font and txt_shadow ids map to the txtColor, txtFont and
      // txtShadow locals.
      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_font;
      TextView txtFont = ViewBindings.findChildViewById(rootView, id);
      if (txtFont == null) {
        break missingId;
      }

      id = R.id.txt_shadow;
      TextView txtShadow = ViewBindings.findChildViewById(rootView, id);
      if (txtShadow == null) {
        break missingId;
      }

      id = R.id.txtrl1;
      LinearLayout txtrl1 = ViewBindings.findChildViewById(rootView, id);
      if (txtrl1 == null) {
        break missingId;
      }

      id = R.id.txtrl10;
      LinearLayout txtrl10 = ViewBindings.findChildViewById(rootView, id);
      if (txtrl10 == null) {
        break missingId;
      }

      id = R.id.txtrl11;
      LinearLayout txtrl11 = ViewBindings.findChildViewById(rootView, id);
      if (txtrl11 == null) {
        break missingId;
      }

      id = R.id.txtrl12;
      LinearLayout txtrl12 = ViewBindings.findChildViewById(rootView, id);
      if (txtrl12 == null) {
        break missingId;
      }

      id = R.id.txtrl2;
      LinearLayout txtrl2 = ViewBindings.findChildViewById(rootView, id);
      if (txtrl2 == null) {
        break missingId;
      }

      id = R.id.txtrl3;
      LinearLayout txtrl3 = ViewBindings.findChildViewById(rootView, id);
      if (txtrl3 == null) {
        break missingId;
      }

      id = R.id.txtrl4;
      LinearLayout txtrl4 = ViewBindings.findChildViewById(rootView, id);
      if (txtrl4 == null) {
        break missingId;
      }

      id = R.id.txtrl5;
      LinearLayout txtrl5 = ViewBindings.findChildViewById(rootView, id);
      if (txtrl5 == null) {
        break missingId;
      }

      id = R.id.txtrl6;
      LinearLayout txtrl6 = ViewBindings.findChildViewById(rootView, id);
      if (txtrl6 == null) {
        break missingId;
      }

      id = R.id.txtrl7;
      LinearLayout txtrl7 = ViewBindings.findChildViewById(rootView, id);
      if (txtrl7 == null) {
        break missingId;
      }

      id = R.id.txtrl8;
      LinearLayout txtrl8 = ViewBindings.findChildViewById(rootView, id);
      if (txtrl8 == null) {
        break missingId;
      }

      // Last of the 77 lookups; reaching the return below means every required view was found with
      // a matching type.
      id = R.id.txtrl9;
      LinearLayout txtrl9 = ViewBindings.findChildViewById(rootView, id);
      if (txtrl9 == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error below.
      return new WatermarkAddText1Binding((LinearLayout) rootView, back, btnFont, btnsetcolor,
          check1, check10, check11, check12, check2, check3, check4, check5, check6, check7, check8,
          check9, color1, color2, color3, color4, color5, color6, color7, color8, color9,
          colorHorizontalMain, customeColorPicker, customeShadowColorPicker, ed, edittxt,
          fontHorizontal, height3dWidthLayout, last, llSeekBar, save, seekBarheight, seekBarwidth,
          seekbarHeight, shadowColor1, shadowColor2, shadowColor3, shadowColor4, shadowColor5,
          shadowColor6, shadowColor7, shadowColor8, shadowColor9, shadowColorHorizontalMain,
          text3d, textbg, toolbar, txt1, txt10, txt11, txt12, txt2, txt3, txt4, txt5, txt6, txt7,
          txt8, txt9, txtColor, txtFont, txtShadow, txtrl1, txtrl10, txtrl11, txtrl12, txtrl2,
          txtrl3, txtrl4, txtrl5, txtrl6, txtrl7, txtrl8, txtrl9);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName gives the
    // full package:type/entry name, which makes the message point at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException, so callers see a failed bind as an
    // unchecked exception rather than a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
