package com.alravan.pitha.phototovideo.sample.helper;

/**
 * An adapter whose items can be moved by drag and removed by swipe.
 */
public interface AVEItemTouchHelperAdapter {

    /**
     * Returns whether the item was moved.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * position is the adapter position of the item to remove.
     */
    void onItemDismiss(int position);
}
