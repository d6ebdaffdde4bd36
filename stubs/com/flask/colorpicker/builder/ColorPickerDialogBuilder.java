// Replacement of QuadFlask colorpicker's ColorPickerDialogBuilder (com.flask.colorpicker.builder):
// builds an AlertDialog around a ColorPickerView and reports the picked colour to the listeners.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {

    private final AlertDialog.Builder builder;
    private int initialColor;
    private int density = 10;
    private OnColorSelectedListener colorSelectedListener;
    private CharSequence positiveText;
    private ColorPickerClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        this.initialColor = initialColor;
        return this;
    }

    /** Only the FLOWER wheel exists here. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        // The wheel type is ignored here; the library picks its flower or circle renderer from it.
        return this;
    }

    /** The number of rings of colour dots on the wheel. */
    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.colorSelectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public AlertDialog build() {
        final ColorPickerView picker = new ColorPickerView(builder.getContext(), initialColor, density, colorSelectedListener);
        builder.setView(picker);
        builder.setPositiveButton(positiveText, (dialog, which) -> {
            int color = picker.getSelectedColor();
            // allColors holds only the picked colour here, while the library passes one entry per
            // colour slot.
            positiveListener.onClick(dialog, color, new Integer[]{color});
        });
        builder.setNegativeButton(negativeText, negativeListener);
        return builder.create();
    }
}
