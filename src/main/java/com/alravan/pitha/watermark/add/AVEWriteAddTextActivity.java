/*
 * Lets the user type watermark text, choose one of twelve fonts, a text color, and a shadow color
 * and offset, then renders the result to a bitmap. onCreate finds the views, loads eleven asset
 * fonts and wires click and seek-bar listeners to the font, tab and color methods. Those methods
 * update the live EditText preview and the shared fields lastfont, lastcolor, colorthree, dx and
 * dy. onSaveClicked reads these fields: textBitmap draws the text, and addShadow adds a blurred
 * offset shadow. The image lands in the static bmap, saveflag is set to 1, and the activity
 * finishes.
 */
package com.alravan.pitha.watermark.add;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.alravan.pitha.R;

public class AVEWriteAddTextActivity extends AppCompatActivity {
    /**
     * Check marks beside the twelve font rows. checkINVI hides them all, and each select method
     * then shows the one for its row, so after any font pick one mark is visible.
     */
    private ImageView back, check1, check2, check3, check4, check5, check6, check7,check8,check9,check10,check11,check12;

    private EditText edittxt;
    /**
     * Clickable font rows. txtrl1 picks the default typeface, and txtrl2 to txtrl12 pick asset
     * fonts 1 to 11, so each row number is one above its font number. save triggers onSaveClicked.
     */
    private LinearLayout txtrl1, txtrl2, txtrl3,  txtrl4, txtrl5, txtrl6, txtrl7,  txtrl8,  txtrl9, txtrl10,  txtrl11,  txtrl12,  save, textstyle;
    /**
     * Text typed by the user. The slider handlers, the shadow dialog confirm and onSaveClicked
     * refresh it from edittxt, and onSaveClicked reads it to build the image.
     */
    public String textString;

    private Toolbar toolbar;


    /**
     * Color slider; onCustomColorChanged copies its current color into the shadow color
     * colorthree.
     */
    private AVEColorSeekBar mcolorbgSlider;





    /**
     * Font name labels txt1 to txt12, each drawn in its own font; txtCOL resets them to plain
     * white, and the selected one gets the gradient shader. txt_color and txt_shadow are tab
     * labels that the picker and dialog handlers reset to watermark_gray.
     */
    private TextView  txt1, txt2, txt3, txt4, txt5, txt6, txt7,txt8,txt9,txt10,txt11,txt12,txt_color,txt_shadow;
    /**
     * Static, so it outlives the activity; onSaveClicked sets it to 1 once a watermark image is
     * stored in bmap.
     */
    public static int saveflag;
    /**
     * Gates the lastfont update in each select method and the render in onSaveClicked. Each of
     * those methods resets it to true after its check, so a false value skips just one update.
     */
    private boolean tmpflg = true;
    private boolean flllg = false;
    private TextView done3d, cancel3d;
    HorizontalScrollView colorScroll2,shadowColorScroll,fontScroll;
    /**
     * Name of the chosen font: "default" or "1" to "11". For any other value, textBitmap and
     * addShadow load font/<name>.ttf from assets, so these strings must match the asset file
     * names.
     */
    String lastfont = "default";
    private AVEAmbilWarnaDialog dialog;
    /**
     * Static image slots. bmap receives the finished watermark in onSaveClicked and is read by the
     * offset listener classes, so it must be set before those listeners fire.
     */
    public static Bitmap pendingBitmap, bmap;
    /**
     * Holds a reference to the most recent bitmap returned by textBitmap.
     */
    private Bitmap txtImages = null;
    /**
     * complete is the typeface currently on edittxt, and the slider and dialog handlers reapply
     * it. onCreate loads tsf1 to tsf11 from font/1.ttf to font/11.ttf.
     */
    private Typeface complete, tsf1,tsf2,tsf3,tsf4,tsf5,tsf6,tsf7,tsf8,tsf9,tsf10,tsf11;
    /**
     * Text size in pixels that onSaveClicked hands to textBitmap.
     */
    private int lastfontsize = 150;
    /**
     * Text color that textBitmap uses and the handlers reapply to edittxt; white until a swatch or
     * the custom picker changes it.
     */
    private int lastcolor = Color.WHITE;
    LinearLayout sizeLayout,fontButton,colorButton,text3dButton;

    /**
     * progress / 10 of Opacity_seekBarheight, 0 to 10; copied into dx, the horizontal shadow
     * offset.
     */
    int heightseek;
    /**
     * Latest bitmap that addShadow built for the offset listener classes, which show it in
     * showimg.
     */
    Bitmap shadow;
    /**
     * Shadow offsets in pixels, x then y. setShadowLayer uses them for the preview and addShadow
     * for the saved image; onCreate starts both at 3.
     */
    int dx=0,dy=0;
    /**
     * Image view that the offset listener classes draw the shadowed bitmap into.
     */
    ImageView showimg;


    /**
     * Offset sliders. Opacity_seekBarheight feeds heightseek and dx; Opacity_seekBarwidth feeds
     * widthseek and dy.
     */
    private SeekBar Opacity_seekBarwidth,Opacity_seekBarheight;
    /**
     * progress / 10 of Opacity_seekBarwidth, 0 to 10; copied into dy, the vertical shadow offset.
     */
    int widthseek;




    /**
     * Shadow color, red until a shadow swatch, the shadow color wheel or the color slider changes
     * it; addShadow and every setShadowLayer call use it.
     */
    int colorthree=Color.RED;
    /**
     * View that the slider and dialog handlers copy the text into and then set to GONE.
     */
    private TextView textbg;



    /**
     * Text color swatches, plus the button that opens the custom text color wheel;
     * clearAllcolorSelected deselects all nine swatches.
     */
    LinearLayout customColorButton,colorSwatch1,colorSwatch2,colorSwatch3,colorSwatch4,colorSwatch5,colorSwatch6,colorSwatch7,colorSwatch8,colorSwatch9;
    /**
     * Shadow color swatches, plus the button that opens the custom shadow color wheel;
     * clearAllShadowColorSelected deselects all nine.
     */
    LinearLayout customShadowColorButton,shadowSwatch1,shadowSwatch2,shadowSwatch3,shadowSwatch4,shadowSwatch5,shadowSwatch6,shadowSwatch7,shadowSwatch8,shadowSwatch9;



    /**
     * Hides all twelve check marks. The select methods and onCreate call it before they show the
     * single mark for the current font.
     */
    private void checkINVI() {

        check1.setVisibility(View.INVISIBLE);
        check2.setVisibility(View.INVISIBLE);
        check3.setVisibility(View.INVISIBLE);
        check4.setVisibility(View.INVISIBLE);
        check5.setVisibility(View.INVISIBLE);
        check6.setVisibility(View.INVISIBLE);
        check7.setVisibility(View.INVISIBLE);
        check8.setVisibility(View.INVISIBLE);
        check9.setVisibility(View.INVISIBLE);
        check10.setVisibility(View.INVISIBLE);
        check11.setVisibility(View.INVISIBLE);
        check12.setVisibility(View.INVISIBLE);

    }

    /**
     * Resets every font label to plain white with no shader, so after a font pick only the label
     * that the caller re-shades shows the gradient. The shader is cleared on each label's Paint,
     * which its next draw uses.
     */
    private void txtCOL() {
        txt1.setTextColor(getResources().getColor(R.color.white));
        txt2.setTextColor(getResources().getColor(R.color.white));
        txt3.setTextColor(getResources().getColor(R.color.white));
        txt4.setTextColor(getResources().getColor(R.color.white));
        txt5.setTextColor(getResources().getColor(R.color.white));
        txt6.setTextColor(getResources().getColor(R.color.white));
        txt7.setTextColor(getResources().getColor(R.color.white));
        txt8.setTextColor(getResources().getColor(R.color.white));
        txt9.setTextColor(getResources().getColor(R.color.white));
        txt10.setTextColor(getResources().getColor(R.color.white));
        txt11.setTextColor(getResources().getColor(R.color.white));
        txt12.setTextColor(getResources().getColor(R.color.white));
        txt1.invalidate();
        txt1.getPaint().setShader(null);

        txt2.invalidate();
        txt2.getPaint().setShader(null);

        txt3.invalidate();
        txt3.getPaint().setShader(null);

        txt4.invalidate();
        txt4.getPaint().setShader(null);

        txt5.invalidate();
        txt5.getPaint().setShader(null);
        txt6.invalidate();
        txt6.getPaint().setShader(null);
        txt7.invalidate();
        txt7.getPaint().setShader(null);

        txt8.invalidate();
        txt8.getPaint().setShader(null);

        txt9.invalidate();
        txt9.getPaint().setShader(null);

        txt10.invalidate();
        txt10.getPaint().setShader(null);

        txt11.invalidate();
        txt11.getPaint().setShader(null);
        txt12.invalidate();
        txt12.getPaint().setShader(null);

    }

    /**
     * Opens a flower-style color wheel with density 12, starting at blue. Live selections are
     * ignored: OK routes the final color to onTextColorPicked, and CANCEL goes to
     * onTextColorCancelled.
     */
    public void Open_ColorPickernew() {
        ColorPickerDialogBuilder
                .with(AVEWriteAddTextActivity.this)
                .setTitle("Choose color")
                .initialColor(Color.BLUE)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                        ;
                    }
                })
                .setPositiveButton("OK", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors) {
                        onTextColorPicked(d,lastSelectedColor,allColors);
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onTextColorCancelled(dialog,which);
                    }
                })
                .build()
                .show();
    }
    /**
     * Same wheel as Open_ColorPickernew, except that OK routes the final color to
     * onShadowColorPicked and CANCEL goes to onShadowColorCancelled.
     */
    public void Open_ShadowColorPickernew() {
        ColorPickerDialogBuilder
                .with(AVEWriteAddTextActivity.this)
                .setTitle("Choose color")
                .initialColor(Color.BLUE)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                        ;
                    }
                })
                .setPositiveButton("OK", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors) {
                        onShadowColorPicked(d,lastSelectedColor,allColors);
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onShadowColorCancelled(dialog,which);
                    }
                })
                .build()
                .show();
    }

    /**
     * Returns a dstWidth by dstHeight image with bm scaled to fit and a blurred, colored copy of
     * it drawn underneath, offset by (dx, dy). The shadow is first built as an alpha-only mask,
     * then painted in color through a blur of radius size. Finally bm is drawn over it with the
     * same scaling.
     */
    public Bitmap addShadow(Bitmap bm, int dstHeight, int dstWidth, int color, int size, float dx, float dy, String fontName, boolean useAsset) {
        Bitmap mEraserMaskIndoor = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ALPHA_8);
        Matrix scaleToFit = new Matrix();
        RectF src = new RectF(0, 0, bm.getWidth(), bm.getHeight());

        // Shrinks the target box by the offset so that bm and its shifted shadow both fit in the
        // output. Example: bm 400x100, output 400x100 and dx = dy = 3 give a 397x97 box. CENTER
        // scales by min(397/400, 97/100) = 0.97, so bm becomes 388x97, placed 4.5 px from the
        // left. The shadow, shifted 3 px, ends at 395.5 across and 100 down, inside the output.
        RectF dst = new RectF(0, 0, dstWidth - dx, dstHeight - dy);


        // CENTER keeps bm's aspect ratio and centers it in dst, so one axis can be left with spare
        // space.
        scaleToFit.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);

        // The shadow transform is the fit transform plus the offset, so the shadow has exactly the
        // scaled shape of bm.
        Matrix dropShadow = new Matrix(scaleToFit);
        dropShadow.postTranslate(dx, dy);
        Canvas maskCanvas = new Canvas(mEraserMaskIndoor);
        Paint ptEraseShadow = new Paint(Paint.ANTI_ALIAS_FLAG);
        // First pass puts bm's coverage at its fitted position into the mask; ALPHA_8 stores only
        // alpha, not color.
        maskCanvas.drawBitmap(bm, scaleToFit, ptEraseShadow);

        // SRC_OUT keeps incoming pixels only where the mask is empty and clears everything else.
        // After the next draw, the mask holds only the parts of the shifted copy that the
        // unshifted bm does not cover.
        ptEraseShadow.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        maskCanvas.drawBitmap(bm, dropShadow, ptEraseShadow);

        // Softens the mask edges; callers pass size 4, which gives a 4 px blur radius.
        BlurMaskFilter filter = new BlurMaskFilter(size, BlurMaskFilter.Blur.NORMAL);
        // reset drops the SRC_OUT mode so that the mask is composited normally, and the paint is
        // rebuilt for the colored pass.
        ptEraseShadow.reset();
        ptEraseShadow.setAntiAlias(true);
        // Drawing an ALPHA_8 bitmap fills its coverage with the paint color, so the mask comes out
        // in the shadow color.
        ptEraseShadow.setColor(color);
        ptEraseShadow.setMaskFilter(filter);
        ptEraseShadow.setFilterBitmap(true);
        if (useAsset && fontName != null && !fontName.equals("default"))
            ptEraseShadow.setTypeface(Typeface.createFromAsset(this.getAssets(), "font/" + fontName + ".ttf"));
        Bitmap ret = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas retCanvas = new Canvas(ret);
        // Shadow first, then bm on top with the same fit transform, so the glyphs cover the
        // shadow's inner edge.
        retCanvas.drawBitmap(mEraserMaskIndoor, 0, 0, ptEraseShadow);
        retCanvas.drawBitmap(bm, scaleToFit, null);
        // The mask has been drawn into ret and is no longer needed, so its pixel memory is
        // released before returning.
        mEraserMaskIndoor.recycle();

        return ret;
    }



    /**
     * Deselects the font, color and 3D tab buttons so the caller can select exactly one. All three
     * must have been found in onCreate before any tab click.
     */
    public void clearAllSelected(){
        fontButton.setSelected(false);
        colorButton.setSelected(false);
        text3dButton.setSelected(false);
    }
    /**
     * Deselects all nine shadow swatches; called before a swatch marks itself, and when the custom
     * wheel sets a color that no swatch stands for.
     */
    public void clearAllShadowColorSelected(){
        shadowSwatch1.setSelected(false);
        shadowSwatch2.setSelected(false);
        shadowSwatch3.setSelected(false);
        shadowSwatch4.setSelected(false);
        shadowSwatch5.setSelected(false);
        shadowSwatch6.setSelected(false);
        shadowSwatch7.setSelected(false);
        shadowSwatch8.setSelected(false);
        shadowSwatch9.setSelected(false);

    }
    /**
     * Deselects all nine text color swatches; called before a swatch marks itself, and when the
     * custom wheel sets a color.
     */
    public void clearAllcolorSelected(){
        colorSwatch1.setSelected(false);
        colorSwatch2.setSelected(false);
        colorSwatch3.setSelected(false);
        colorSwatch4.setSelected(false);
        colorSwatch5.setSelected(false);
        colorSwatch6.setSelected(false);
        colorSwatch7.setSelected(false);
        colorSwatch8.setSelected(false);
        colorSwatch9.setSelected(false);

    }


    /**
     * OK handler of the text color wheel. It applies the picked color to the preview and to
     * lastcolor, which textBitmap uses on save. It also clears the swatch highlight, since the
     * custom color belongs to no swatch, and grays both tab labels.
     */
    public void onTextColorPicked(DialogInterface d, int lastSelectedColor, Integer[] allColors){
        edittxt.setTextColor(lastSelectedColor);
        lastcolor = lastSelectedColor;
        clearAllcolorSelected();
        txt_shadow.setTextColor(getResources().getColor(R.color.watermark_gray));
        txt_color.setTextColor(getResources().getColor(R.color.watermark_gray));

    }
    /**
     * CANCEL on the text color wheel only grays the two tab labels; the text color stays as it
     * was.
     */
    public void onTextColorCancelled(DialogInterface dialog, int which){
        txt_shadow.setTextColor(getResources().getColor(R.color.watermark_gray));
        txt_color.setTextColor(getResources().getColor(R.color.watermark_gray));

    }
    /**
     * OK handler of the shadow color wheel. It stores the color in colorthree, which addShadow
     * uses on save, and redraws the preview shadow with radius 1 at the current dx, dy.
     */
    public void onShadowColorPicked(DialogInterface d, int lastSelectedColor, Integer[] allColors){
        colorthree=lastSelectedColor;
        edittxt.setShadowLayer(1.0f, dx, dy, colorthree);
        clearAllShadowColorSelected();
        txt_shadow.setTextColor(getResources().getColor(R.color.watermark_gray));
        txt_color.setTextColor(getResources().getColor(R.color.watermark_gray));

    }
    /**
     * CANCEL on the shadow color wheel only grays the two tab labels; colorthree is unchanged.
     */
    public void onShadowColorCancelled(DialogInterface dialog, int which){
        txt_shadow.setTextColor(getResources().getColor(R.color.watermark_gray));
        txt_color.setTextColor(getResources().getColor(R.color.watermark_gray));

    }

    // back_button
    public void onBackClicked(View v){

        onBackPressed();

    }
    /**
     * Switches the bottom panel to the shadow tab: shows the shadow color row and the offset
     * sliders, and hides the font and text color rows.
     */
    public void onText3dTabClicked(View v){

        fontScroll.setVisibility(View.GONE);
        colorScroll2.setVisibility(View.GONE);
        shadowColorScroll.setVisibility(View.VISIBLE);
        sizeLayout.setVisibility(View.VISIBLE);
        clearAllSelected();
        text3dButton.setSelected(true);

    }
    /**
     * Row txtrl8: applies tsf7 and, while tmpflg is true, records lastfont "7"; then shows check8
     * and puts the gradient on txt8. Row, check and label numbers run one above the font number
     * because row 1 is the default font.
     */
    public void selectFont7(Shader textShader,View v){
        // FONT
        if(textString==null)
            textString =""+textString;
        // lastfont is what textBitmap and addShadow load on save, so it changes only while tmpflg
        // is true; the typeface preview below updates either way.
        if (tmpflg) {
            lastfont = "7";
        }
        tmpflg = true;
        complete = tsf7;
        edittxt.setTypeface(complete);
        checkINVI();
        check8.setVisibility(View.VISIBLE);
        // txtCOL clears every label's shader first, so the gradient set next appears on this row's
        // label alone.
        txtCOL();
        txt8.getPaint().setShader(textShader);


    }
    /**
     * Row txtrl9: font tsf8, lastfont "8", check9 and label txt9, with the same steps as
     * selectFont7.
     */
    public void selectFont8(Shader textShader,View v){
        // FONT
        if(textString==null)
            textString =""+textString;
        if (tmpflg) {
            lastfont = "8";
        }
        tmpflg = true;
        complete = tsf8;
        edittxt.setTypeface(complete);
        checkINVI();
        check9.setVisibility(View.VISIBLE);
        txtCOL();
        txt9.getPaint().setShader(textShader);

    }
    /**
     * Row txtrl10: font tsf9, lastfont "9", check10 and label txt10, with the same steps as
     * selectFont7.
     */
    public void selectFont9(Shader textShader,View v){
        // FONT
        if(textString==null)
            textString =""+textString;
        if (tmpflg) {
            lastfont = "9";
        }
        tmpflg = true;
        complete = tsf9;
        edittxt.setTypeface(complete);
        checkINVI();
        check10.setVisibility(View.VISIBLE);
        txtCOL();
        txt10.getPaint().setShader(textShader);

    }
    /**
     * Row txtrl11: font tsf10, lastfont "10", check11 and label txt11, with the same steps as
     * selectFont7.
     */
    public void selectFont10(Shader textShader,View v){
        // FONT
        if(textString==null)
            textString =""+textString;
        if (tmpflg) {
            lastfont = "10";
        }
        tmpflg = true;
        complete = tsf10;
        edittxt.setTypeface(complete);
        checkINVI();
        check11.setVisibility(View.VISIBLE);
        txtCOL();
        txt11.getPaint().setShader(textShader);

    }
    /**
     * Row txtrl12: font tsf11, lastfont "11", check12 and label txt12, with the same steps as
     * selectFont7.
     */
    public void selectFont11(Shader textShader,View v){
        // FONT
        if(textString==null)
            textString =""+textString;
        if (tmpflg) {
            lastfont = "11";
        }
        tmpflg = true;
        complete = tsf11;
        edittxt.setTypeface(complete);
        checkINVI();
        check12.setVisibility(View.VISIBLE);
        txtCOL();
        txt12.getPaint().setShader(textShader);

    }
    /**
     * Save handler. If the text is not blank, it renders it with textBitmap using lastfontsize,
     * lastcolor and lastfont, and adds the shadow with addShadow. It then stores the result in the
     * static bmap, sets saveflag to 1 and finishes.
     */
    public void onSaveClicked(View v){
        textString = edittxt.getText().toString();
        // Whitespace-only text counts as empty: "   " trims to "", so the toast shows and the
        // activity stays open with nothing stored.
        if (textString == null || textString.trim().isEmpty() ) {
            Toast.makeText(this, "Enter Text..!", Toast.LENGTH_SHORT).show();
        }

        else {
            if (textString == null)
                textString = "" + textString;
            if (tmpflg) {
                if (textString != null) {
                    // Text size 150, so the bitmap's height follows that size and the chosen
                    // font's ascent and descent.
                    bmap = textBitmap(textString, lastfontsize, lastcolor, true, lastfont);
                }
                // The output keeps the text bitmap's own size, so addShadow shrinks the text by
                // dx, dy to make room for the shadow instead of enlarging the image. Example: a
                // 400x100 text bitmap with dx = dy = 3 ends up drawn 97 px tall.
                bmap = addShadow(bmap, bmap.getHeight(), bmap.getWidth(), colorthree, 4, dx, dy, lastfont, true);
                // Marks that bmap now holds the new watermark image.
                saveflag = 1;
            }
            tmpflg = true;
            // Closes the screen; the image leaves this activity only through the static fields,
            // with no result set.
            finish();
        }
    }
    /**
     * Switches the bottom panel to the text color tab, hiding the font row, the shadow colors and
     * the offset sliders.
     */
    public void onColorTabClicked(View v){
        fontScroll.setVisibility(View.GONE);
        colorScroll2.setVisibility(View.VISIBLE);
        shadowColorScroll.setVisibility(View.GONE);
        sizeLayout.setVisibility(View.GONE);
        clearAllSelected();
        colorButton.setSelected(true);
    }
    /**
     * Row txtrl1: applies Typeface.DEFAULT and sets lastfont to "default", which textBitmap and
     * addShadow treat as no asset font; shows check1 and puts the gradient on txt1.
     */
    public void selectFontDefault(Shader textShader,View v){
        // FONT
        Log.e("text1","yes");
        if(textString==null)
            textString =""+textString;
        if (tmpflg) {
            lastfont = "default";
        }
        tmpflg = true;
        complete = Typeface.DEFAULT;
        edittxt.setTypeface(complete);
        checkINVI();
        check1.setVisibility(View.VISIBLE);
        txtCOL();

        txt1.getPaint().setShader(textShader);
    }

    /**
     * Row txtrl2: font tsf1, lastfont "1" (loaded as font/1.ttf on save), check2 and label txt2.
     */
    public void selectFont1(Shader textShader,View v){



        // FONT
        Log.e("text1","yes");
        if(textString==null)
            textString =""+textString;
        if (tmpflg) {
            lastfont = "1";
        }
        tmpflg = true;
        complete = tsf1;
        edittxt.setTypeface(complete);
        checkINVI();
        check2.setVisibility(View.VISIBLE);
        txtCOL();
        txt2.getPaint().setShader(textShader);


    }
    /**
     * Row txtrl3: font tsf2, lastfont "2", check3 and label txt3.
     */
    public void selectFont2(Shader textShader,View v){
        // FONT
        Log.e("text1","yes");
        if(textString==null)
            textString =""+textString;
        if (tmpflg) {
            lastfont = "2";
        }
        tmpflg = true;
        complete = tsf2;
        edittxt.setTypeface(complete);
        checkINVI();
        check3.setVisibility(View.VISIBLE);
        txtCOL();
        txt3.getPaint().setShader(textShader);

    }
    /**
     * Row txtrl4: font tsf3, lastfont "3", check4 and label txt4.
     */
    public void selectFont3(Shader textShader,View v){
        // FONT
        Log.e("text1","yes");
        if(textString==null)
            textString =""+textString;
        if (tmpflg) {
            lastfont = "3";
        }
        tmpflg = true;
        complete = tsf3;
        edittxt.setTypeface(complete);
        checkINVI();
        check4.setVisibility(View.VISIBLE);
        txtCOL();
        txt4.getPaint().setShader(textShader);

    }
    /**
     * Row txtrl5: font tsf4, lastfont "4", check5 and label txt5.
     */
    public void selectFont4(Shader textShader,View v){
        // FONT
        Log.e("text1","yes");
        if(textString==null)
            textString =""+textString;
        if (tmpflg) {
            lastfont = "4";
        }
        tmpflg = true;
        complete = tsf4;
        edittxt.setTypeface(complete);
        checkINVI();
        check5.setVisibility(View.VISIBLE);
        txtCOL();
        txt5.getPaint().setShader(textShader);

    }
    /**
     * Row txtrl6: font tsf5, lastfont "5", check6 and label txt6.
     */
    public void selectFont5(Shader textShader,View v){
        // FONT
        if(textString==null)
            textString =""+textString;
        if (tmpflg) {
            lastfont = "5";
        }
        tmpflg = true;
        complete = tsf5;
        edittxt.setTypeface(complete);
        checkINVI();
        check6.setVisibility(View.VISIBLE);
        txtCOL();
        txt6.getPaint().setShader(textShader);

    }
    /**
     * Row txtrl7: font tsf6, lastfont "6", check7 and label txt7.
     */
    public void selectFont6(Shader textShader,View v){
        // FONT
        if(textString==null)
            textString =""+textString;
        if (tmpflg) {
            lastfont = "6";
        }
        tmpflg = true;
        complete = tsf6;
        edittxt.setTypeface(complete);
        checkINVI();
        check7.setVisibility(View.VISIBLE);
        txtCOL();
        txt7.getPaint().setShader(textShader);

    }

    /**
     * Ignores its three arguments and takes the shadow color straight from mcolorbgSlider.
     * colorthree follows the slider, but the preview shadow is not redrawn here.
     */
    public void onCustomColorChanged(int r, int alpha, int color){
        colorthree =mcolorbgSlider.getColor();
    }

    /**
     * OK handler of the shadow dialog. It commits the slider values to dx and dy, copies the text
     * into textbg and hides it, reapplies font and color to the preview, and grays the labels
     * before dismissing. The preview shadow here uses a fixed 5, 5 offset, while dx and dy still
     * feed addShadow on save.
     */
    public void onShadowDialogConfirmed(Dialog dialog, View view){
        dx=heightseek;
        dy=widthseek;
        textString = edittxt.getText().toString();
        textbg.setText(textString);
        edittxt.setTypeface(complete);
        edittxt.setTextColor(lastcolor);
        textbg.setVisibility(View.GONE);

        edittxt.setShadowLayer(1.0f, 5.0f, 5.0f, colorthree);
        edittxt.bringToFront();

        txt_shadow.setTextColor(getResources().getColor(R.color.watermark_gray));
        txt_color.setTextColor(getResources().getColor(R.color.watermark_gray));


        dialog.dismiss();
    }

    /**
     * CANCEL on the shadow dialog grays the labels and dismisses it; dx, dy and colorthree stay as
     * they were.
     */
    public void onShadowDialogCancelled(Dialog dialog, View view){

        txt_shadow.setTextColor(getResources().getColor(R.color.watermark_gray));
        txt_color.setTextColor(getResources().getColor(R.color.watermark_gray));
        dialog.dismiss();

    }

    /**
     * Runs when the shadow dialog is cancelled without a button; it only grays the labels, since
     * the dialog is already closing.
     */
    public void onShadowDialogDismissed(DialogInterface dialogInterface){

        txt_shadow.setTextColor(getResources().getColor(R.color.watermark_gray));
        txt_color.setTextColor(getResources().getColor(R.color.watermark_gray));
    }

    /**
     * Draws bit onto a new transparent ARGB bitmap of the same size, using paint alpha id from 0
     * to 255. Example: id 255 gives a full-opacity copy, 128 about half opacity, and 0 draws
     * nothing and leaves a fully transparent bitmap. textBitmap uses 0 to get an empty canvas.
     */
    public Bitmap makeTransparent(Bitmap bit, int id) {
        int width = bit.getWidth();
        int height = bit.getHeight();
        Bitmap myBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(myBitmap);
        // Clears the new bitmap to fully transparent before bit is drawn.
        canvas.drawARGB(0, 0, 0, 0);
        Paint paint = new Paint();
        paint.setAlpha(id);
        canvas.drawBitmap(bit, 0, 0, paint);
        return myBitmap;
    }

    /**
     * Looks up the views, loads the fonts and wires every listener. The order matters: views are
     * found before the listeners that use them, and fonts load before the labels use them. The
     * sliders also get their starting progress before dx and dy are derived from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watermark_add_text1);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        edittxt=(EditText) findViewById(R.id.edittxt);
        // Captures any text the layout supplies, so textString is not null before the first
        // handler runs.
        textString=edittxt.getText().toString();
        text3dButton= (LinearLayout) findViewById(R.id.text3d);

        save=(LinearLayout) findViewById(R.id.save);
        back=(ImageView) findViewById(R.id.back);
        
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClicked(view);
            }
        });

        edittxt.bringToFront();
        // Focus is requested on a later pass of the main loop, after the view is attached, so the
        // keyboard targets the text field.
        edittxt.post(new Runnable() {
            @Override
            public void run() {
                edittxt.requestFocus();
            }
        });
        // Keeps the soft keyboard shown whenever this window has focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);


        textbg=(TextView) findViewById(R.id.textbg);
        txt_color=(TextView) findViewById(R.id.txt_color);
        txt_shadow=(TextView) findViewById(R.id.txt_shadow);
        shadowColorScroll=(HorizontalScrollView) findViewById(R.id.shadow_color_horizontal_main);
        colorScroll2=(HorizontalScrollView) findViewById(R.id.color_horizontal_main);
        fontScroll=(HorizontalScrollView) findViewById(R.id.fontHorizontal);
        sizeLayout=(LinearLayout) findViewById(R.id.height_3d_width_layout);

        txt1=(TextView) findViewById(R.id.txt1);
        txt2=(TextView) findViewById(R.id.txt2);
        txt3=(TextView) findViewById(R.id.txt3);
        txt4=(TextView) findViewById(R.id.txt4);
        txt5=(TextView) findViewById(R.id.txt5);
        txt6=(TextView) findViewById(R.id.txt6);
        txt7=(TextView) findViewById(R.id.txt7);
        txt8=(TextView) findViewById(R.id.txt8);
        txt9=(TextView) findViewById(R.id.txt9);
        txt10=(TextView) findViewById(R.id.txt10);
        txt11=(TextView) findViewById(R.id.txt11);
        txt12=(TextView) findViewById(R.id.txt12);

        // Shared gradient for the selected font label. In onCreate txt2 has not been laid out yet,
        // so getWidth() is 0 and the gradient runs vertically from (0, 0) to (0, textSize). It
        // starts with the first color at the top and reaches the second at that height, and CLAMP
        // repeats the end colors beyond.
        final Shader textShader = new LinearGradient(0, 0, txt2.getWidth(), txt2.getTextSize(),
                new int[]{
                        Color.parseColor("#A063F4"),
                       Color.parseColor("#027EFE")
                }, null, Shader.TileMode.CLAMP);

        check1 = (ImageView) findViewById(R.id.check1);
        check2 = (ImageView) findViewById(R.id.check2);
        check3 = (ImageView) findViewById(R.id.check3);
        check4 = (ImageView) findViewById(R.id.check4);
        check5 = (ImageView) findViewById(R.id.check5);
        check6 = (ImageView) findViewById(R.id.check6);
        check7 = (ImageView) findViewById(R.id.check7);
        check8 = (ImageView) findViewById(R.id.check8);
        check9 = (ImageView) findViewById(R.id.check9);
        check10 = (ImageView) findViewById(R.id.check10);
        check11 = (ImageView) findViewById(R.id.check11);
        check12 = (ImageView) findViewById(R.id.check12);
        customColorButton = (LinearLayout) findViewById(R.id.custome_color_picker);

        colorSwatch1 = (LinearLayout) findViewById(R.id.color_1);
        colorSwatch2 = (LinearLayout) findViewById(R.id.color_2);
        colorSwatch3 = (LinearLayout) findViewById(R.id.color_3);
        colorSwatch4 = (LinearLayout) findViewById(R.id.color_4);
        colorSwatch5 = (LinearLayout) findViewById(R.id.color_5);
        colorSwatch6 = (LinearLayout) findViewById(R.id.color_6);
        colorSwatch7 = (LinearLayout) findViewById(R.id.color_7);
        colorSwatch8 = (LinearLayout) findViewById(R.id.color_8);
        colorSwatch9 = (LinearLayout) findViewById(R.id.color_9);
        customShadowColorButton = (LinearLayout) findViewById(R.id.custome_shadow_color_picker);

        shadowSwatch1 = (LinearLayout) findViewById(R.id.shadow_color_1);
        shadowSwatch2 = (LinearLayout) findViewById(R.id.shadow_color_2);
        shadowSwatch3 = (LinearLayout) findViewById(R.id.shadow_color_3);
        shadowSwatch4 = (LinearLayout) findViewById(R.id.shadow_color_4);
        shadowSwatch5 = (LinearLayout) findViewById(R.id.shadow_color_5);
        shadowSwatch6 = (LinearLayout) findViewById(R.id.shadow_color_6);
        shadowSwatch7 = (LinearLayout) findViewById(R.id.shadow_color_7);
        shadowSwatch8 = (LinearLayout) findViewById(R.id.shadow_color_8);
        shadowSwatch9 = (LinearLayout) findViewById(R.id.shadow_color_9);



        // Font  Library

        checkINVI();
        // The default font starts selected, matching the gradient that txt1 gets below.
        check1.setVisibility(View.VISIBLE);

        // Fonts load from assets/font/1.ttf to 11.ttf. textBitmap and addShadow rebuild the same
        // names from lastfont, so the two must stay in step.
        tsf1 = Typeface.createFromAsset(this.getAssets(), "font/1.ttf");
        tsf2 = Typeface.createFromAsset(this.getAssets(), "font/2.ttf");
        tsf3 = Typeface.createFromAsset(this.getAssets(), "font/3.ttf");
        tsf4 = Typeface.createFromAsset(this.getAssets(), "font/4.ttf");
        tsf5 = Typeface.createFromAsset(this.getAssets(), "font/5.ttf");
        tsf6 = Typeface.createFromAsset(this.getAssets(), "font/6.ttf");
        tsf7 = Typeface.createFromAsset(this.getAssets(), "font/7.ttf");
        tsf8 = Typeface.createFromAsset(this.getAssets(), "font/8.ttf");
        tsf9 = Typeface.createFromAsset(this.getAssets(), "font/9.ttf");
        tsf10 = Typeface.createFromAsset(this.getAssets(), "font/10.ttf");
        tsf11 = Typeface.createFromAsset(this.getAssets(), "font/11.ttf");


        //font on name
        txt2.setTypeface(tsf1);
        txt3.setTypeface(tsf2);
        txt4.setTypeface(tsf3);
        txt5.setTypeface(tsf4);
        txt6.setTypeface(tsf5);
        txt7.setTypeface(tsf6);
        txt8.setTypeface(tsf7);
        txt9.setTypeface(tsf8);
        txt10.setTypeface(tsf9);
        txt11.setTypeface(tsf10);
        txt12.setTypeface(tsf11);

        // Starts with all labels plain, then gives the default font's label the gradient.
        txtCOL();
        txt1.getPaint().setShader(textShader);

        // Opacity_seekBarheight is the seekBarwidth view; its progress drives heightseek and so
        // the horizontal offset dx.
        Opacity_seekBarheight = (SeekBar) findViewById(R.id.seekBarwidth);
        // Progress is set before any listener is attached, so no callback fires here; 30 is within
        // the default maximum of 100. The starting offsets are derived after both sliders are set
        // up.
        Opacity_seekBarheight.setProgress(30);
        Opacity_seekBarheight.setMax(100);
        Opacity_seekBarheight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Whole-pixel steps: progress 0 to 100 gives 0 to 10; for example, 47 gives 4.
                heightseek = progress / 10;
                // dy is refreshed too, so both offsets stay in step with their sliders whichever
                // one moves.
                dx=heightseek;
                dy=widthseek;
                // Repeats the shadow dialog's text, font and color refresh, so the preview shows
                // the current settings.
                textString = edittxt.getText().toString();
                textbg.setText(textString);
                edittxt.setTypeface(complete);
                edittxt.setTextColor(lastcolor);
                textbg.setVisibility(View.GONE);

                // Live preview: a shadow of radius 1 in colorthree at the new offset.
                edittxt.setShadowLayer(1.0f, dx, dy, colorthree);
                edittxt.invalidate();
                edittxt.bringToFront();


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Opacity_seekBarwidth is the seekBarheight view; its progress drives widthseek and so the
        // vertical offset dy.
        Opacity_seekBarwidth = (SeekBar) findViewById(R.id.seekBarheight);
        Opacity_seekBarwidth.setProgress(30);
        Opacity_seekBarwidth.setMax(100);
        Opacity_seekBarwidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same 0 to 10 mapping as the other slider, here for the vertical offset.
                widthseek = progress / 10;
                dx=heightseek;
                dy=widthseek;

                textString = edittxt.getText().toString();
                textbg.setText(textString);
                edittxt.setTypeface(complete);
                edittxt.setTextColor(lastcolor);
                textbg.setVisibility(View.GONE);

                edittxt.setShadowLayer(1.0f, dx, dy, colorthree);
                edittxt.invalidate();
                edittxt.bringToFront();


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Starting offsets from progress 30: 30 / 10 = 3, so dx and dy both begin at 3 px.
        heightseek = Opacity_seekBarheight.getProgress() / 10;
        widthseek = Opacity_seekBarwidth.getProgress() / 10;
        dx=heightseek;
        dy=widthseek;

        text3dButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onText3dTabClicked(v);
            }
        });

        // Forces the soft keyboard open for the text field.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(edittxt.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);

        // The font tab is the tab selected at start, matching the font row that is visible at
        // start.
        fontButton= (LinearLayout) findViewById(R.id.btnFont);
        fontButton.setSelected(true);
        fontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows only the font row, then selects the font tab after clearing the others.
                fontScroll.setVisibility(View.VISIBLE);
                colorScroll2.setVisibility(View.GONE);
                shadowColorScroll.setVisibility(View.GONE);
                sizeLayout.setVisibility(View.GONE);
                clearAllSelected();
                fontButton.setSelected(true);
            }
        });
        customColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The color wheel opens only for non-blank text: "  " trims to length 0, so the
                // toast shows instead.
                if (edittxt.getText().toString().trim().length() == 0) {
                    Toast.makeText(AVEWriteAddTextActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    Open_ColorPickernew();
                }
            }
        });
        // Swatch 1 sets both the preview color and lastcolor, the value textBitmap uses on save,
        // then marks itself as the only selected swatch. Swatches 2 to 9 below repeat these steps
        // with their own colors.
        colorSwatch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edittxt.getText().toString().trim().length() == 0) {
                    Toast.makeText(AVEWriteAddTextActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    // The same color string is parsed twice, once for the preview and once for
                    // lastcolor, so the two always match.
                    edittxt.setTextColor(Color.parseColor("#FF861F"));
                    lastcolor = Color.parseColor("#FF861F");
                    clearAllcolorSelected();
                    colorSwatch1.setSelected(true);
                }
            }
        });
        colorSwatch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edittxt.getText().toString().trim().length() == 0) {
                    Toast.makeText(AVEWriteAddTextActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    edittxt.setTextColor(Color.parseColor("#76D7EA"));
                    lastcolor = Color.parseColor("#76D7EA");
                    clearAllcolorSelected();
                    colorSwatch2.setSelected(true);
                }
            }
        });
        colorSwatch3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edittxt.getText().toString().trim().length() == 0) {
                    Toast.makeText(AVEWriteAddTextActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    edittxt.setTextColor(Color.parseColor("#FF3F34"));
                    lastcolor = Color.parseColor("#FF3F34");
                    clearAllcolorSelected();
                    colorSwatch3.setSelected(true);
                }
            }
        });
        colorSwatch4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edittxt.getText().toString().trim().length() == 0) {
                    Toast.makeText(AVEWriteAddTextActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    edittxt.setTextColor(Color.parseColor("#5DBE21"));
                    lastcolor = Color.parseColor("#5DBE21");
                    clearAllcolorSelected();
                    colorSwatch4.setSelected(true);
                }
            }
        });
        colorSwatch5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edittxt.getText().toString().trim().length() == 0) {
                    Toast.makeText(AVEWriteAddTextActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    edittxt.setTextColor(Color.parseColor("#ED0A3F"));
                    lastcolor = Color.parseColor("#ED0A3F");
                    clearAllcolorSelected();
                    colorSwatch5.setSelected(true);
                }
            }
        });
        colorSwatch6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edittxt.getText().toString().trim().length() == 0) {
                    Toast.makeText(AVEWriteAddTextActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    edittxt.setTextColor(Color.parseColor("#8359A3"));
                    lastcolor = Color.parseColor("#8359A3");
                    clearAllcolorSelected();
                    colorSwatch6.setSelected(true);
                }
            }
        });
        colorSwatch7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edittxt.getText().toString().trim().length() == 0) {
                    Toast.makeText(AVEWriteAddTextActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    edittxt.setTextColor(Color.parseColor("#01A368"));
                    lastcolor = Color.parseColor("#01A368");
                    clearAllcolorSelected();
                    colorSwatch7.setSelected(true);
                }
            }
        });
        colorSwatch8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edittxt.getText().toString().trim().length() == 0) {
                    Toast.makeText(AVEWriteAddTextActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    edittxt.setTextColor(Color.parseColor("#AF593E"));
                    lastcolor = Color.parseColor("#AF593E");
                    clearAllcolorSelected();
                    colorSwatch8.setSelected(true);
                }
            }
        });
        colorSwatch9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edittxt.getText().toString().trim().length() == 0) {
                    Toast.makeText(AVEWriteAddTextActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    edittxt.setTextColor(Color.parseColor("#0066FF"));
                    lastcolor = Color.parseColor("#0066FF");
                    clearAllcolorSelected();
                    colorSwatch9.setSelected(true);
                }
            }
        });

//////////////////////////////////////////////////////////shadow color//////////////////////////////////////////////////////////////////////////
        customShadowColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same non-blank check as the text color button, before the shadow color wheel
                // opens.
                if (edittxt.getText().toString().trim().length() == 0) {
                    Toast.makeText(AVEWriteAddTextActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    Open_ShadowColorPickernew();
                }
            }
        });
        // Shadow swatch 1 stores its color in colorthree for addShadow and redraws the preview
        // shadow at the current dx, dy. Swatches 2 to 9 repeat this with their own colors.
        shadowSwatch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edittxt.getText().toString().trim().length() == 0) {
                    Toast.makeText(AVEWriteAddTextActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    colorthree = Color.parseColor("#FF861F");
                    edittxt.setShadowLayer(1.0f, dx, dy, colorthree);
                    clearAllShadowColorSelected();
                    shadowSwatch1.setSelected(true);
                }
            }
        });
        shadowSwatch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edittxt.getText().toString().trim().length() == 0) {
                    Toast.makeText(AVEWriteAddTextActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    colorthree = Color.parseColor("#76D7EA");
                    edittxt.setShadowLayer(1.0f, dx, dy, colorthree);
                    clearAllShadowColorSelected();
                    shadowSwatch2.setSelected(true);
                }
            }
        });
        shadowSwatch3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edittxt.getText().toString().trim().length() == 0) {
                    Toast.makeText(AVEWriteAddTextActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    colorthree = Color.parseColor("#FF3F34");
                    edittxt.setShadowLayer(1.0f, dx, dy, colorthree);
                    clearAllShadowColorSelected();
                    shadowSwatch3.setSelected(true);
                }
            }
        });
        shadowSwatch4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edittxt.getText().toString().trim().length() == 0) {
                    Toast.makeText(AVEWriteAddTextActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    colorthree = Color.parseColor("#5DBE21");
                    edittxt.setShadowLayer(1.0f, dx, dy, colorthree);
                    clearAllShadowColorSelected();
                    shadowSwatch4.setSelected(true);
                }
            }
        });
        shadowSwatch5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edittxt.getText().toString().trim().length() == 0) {
                    Toast.makeText(AVEWriteAddTextActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    colorthree = Color.parseColor("#ED0A3F");
                    edittxt.setShadowLayer(1.0f, dx, dy, colorthree);
                    clearAllShadowColorSelected();
                    shadowSwatch5.setSelected(true);
                }
            }
        });
        shadowSwatch6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edittxt.getText().toString().trim().length() == 0) {
                    Toast.makeText(AVEWriteAddTextActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    colorthree = Color.parseColor("#8359A3");
                    edittxt.setShadowLayer(1.0f, dx, dy, colorthree);
                    clearAllShadowColorSelected();
                    shadowSwatch6.setSelected(true);
                }
            }
        });
        shadowSwatch7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edittxt.getText().toString().trim().length() == 0) {
                    Toast.makeText(AVEWriteAddTextActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    colorthree = Color.parseColor("#01A368");
                    edittxt.setShadowLayer(1.0f, dx, dy, colorthree);
                    clearAllShadowColorSelected();
                    shadowSwatch7.setSelected(true);
                }
            }
        });
        shadowSwatch8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edittxt.getText().toString().trim().length() == 0) {
                    Toast.makeText(AVEWriteAddTextActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    colorthree = Color.parseColor("#AF593E");
                    edittxt.setShadowLayer(1.0f, dx, dy, colorthree);
                    clearAllShadowColorSelected();
                    shadowSwatch8.setSelected(true);
                }
            }
        });
        shadowSwatch9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edittxt.getText().toString().trim().length() == 0) {
                    Toast.makeText(AVEWriteAddTextActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    colorthree = Color.parseColor("#0066FF");
                    edittxt.setShadowLayer(1.0f, dx, dy, colorthree);
                    clearAllShadowColorSelected();
                    shadowSwatch9.setSelected(true);
                }
            }
        });


        // The color tab is found only here. clearAllSelected uses it, which works because tab
        // clicks are delivered only after onCreate returns.
        colorButton= (LinearLayout) findViewById(R.id.btnsetcolor);
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onColorTabClicked(v);
            }
        });


        // All font rows share one textShader instance; each pick moves it onto that row's label.
        txtrl1 = (LinearLayout) findViewById(R.id.txtrl1);
        txtrl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFontDefault(textShader,v);
            }
        });

        txtrl2 = (LinearLayout) findViewById(R.id.txtrl2);
        txtrl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFont1(textShader,v);
            }
        });

        txtrl3 = (LinearLayout) findViewById(R.id.txtrl3);

        txtrl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFont2(textShader,v);
            }
        });

        txtrl4 = (LinearLayout) findViewById(R.id.txtrl4);
        txtrl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFont3(textShader,v);
            }
        });

        txtrl5 = (LinearLayout) findViewById(R.id.txtrl5);
        txtrl5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFont4(textShader,v);
            }
        });

        txtrl6 = (LinearLayout) findViewById(R.id.txtrl6);
        txtrl6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFont5(textShader,v);
            }
        });
        txtrl7 = (LinearLayout) findViewById(R.id.txtrl7);
        txtrl7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFont6(textShader,v);
            }
        });

        txtrl8 = (LinearLayout) findViewById(R.id.txtrl8);
        txtrl8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFont7(textShader,v);
            }
        });
        txtrl9 = (LinearLayout) findViewById(R.id.txtrl9);
        txtrl9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFont8(textShader,v);
            }
        });

        txtrl10 = (LinearLayout) findViewById(R.id.txtrl10);
        txtrl10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFont9(textShader,v);
            }
        });

        txtrl11 = (LinearLayout) findViewById(R.id.txtrl11);
        txtrl11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFont10(textShader,v);
            }
        });

        txtrl12 = (LinearLayout) findViewById(R.id.txtrl12);
        txtrl12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFont11(textShader,v);
            }
        });



        // Save runs onSaveClicked, which checks the text before building the image.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClicked(v);
            }
        });


    }


    /**
     * Draws text on a transparent bitmap sized to fit it, with the baseline at -ascent so the
     * tallest glyphs start at the top edge. Example: with ascent -140 and descent 37, the baseline
     * is 140 and the height is 140 + 37 - 2 = 175. The width is the measured advance plus 1,
     * truncated.
     */
    public Bitmap textBitmap(String text, float textSize, int textColor, boolean useAsset, String fontName) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        // When useAsset is true, any fontName other than null or "default" loads
        // font/<fontName>.ttf from assets.
        if (useAsset && fontName != null && !fontName.equals("default"))
            paint.setTypeface(Typeface.createFromAsset(this.getAssets(), "font/" + fontName + ".ttf"));
        float baseline = (int) -paint.ascent(); // ascent() is negative
        // measureText gives the advance width; an empty string measures 0 and yields a width of 1.
        int width = (int) (paint.measureText(text) + 1.0);
        int height = (int) (baseline + paint.descent()) - 2;
        // A new bitmap passed through makeTransparent with alpha 0 comes back as a fully
        // transparent bitmap of the same size.
        Bitmap image = makeTransparent(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), 0);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        // The image is kept in txtImages as well as returned.
        txtImages = image;
        return image;


    }





}
