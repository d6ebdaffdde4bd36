package com.alravan.pitha.phototovideo.sample.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a row should start being dragged.
 */
public interface AVEOnStartDragListener {

    /**
     * Receives the row whose drag should begin.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
