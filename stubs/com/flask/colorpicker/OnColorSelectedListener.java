// Replacement of QuadFlask colorpicker's OnColorSelectedListener (com.flask.colorpicker).
package com.flask.colorpicker;

public interface OnColorSelectedListener {

    void onColorSelected(int selectedColor);
}
