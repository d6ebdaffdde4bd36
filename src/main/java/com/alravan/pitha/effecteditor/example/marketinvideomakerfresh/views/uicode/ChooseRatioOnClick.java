package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.uicode;

import android.view.View;

import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.activity.EditorActivity;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config.AspectRatio;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config.RatioButtonCallback;

/**
 * Click on a ratio button: marks its row as the selected one (EditorActivity.ratio_selected, which
 * RatioAdapter highlights) and hands the row's choice to the callback.
 */
public class ChooseRatioOnClick implements View.OnClickListener {

    RatioButtonCallback callback;
    AspectRatio.RatioChoice[] choices;
    int position;

    /**
     * The position is fixed when the listener is made and must index into choices, or the click
     * throws.
     */
    public ChooseRatioOnClick(RatioButtonCallback callback, AspectRatio.RatioChoice[] choices, int position) {
        this.callback = callback;
        this.choices = choices;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The selection is written before the callback runs, so anything the callback refreshes
        // already sees the new row.
        EditorActivity.ratio_selected = position;
        callback.chooseRatio(choices[position]);
    }
}
