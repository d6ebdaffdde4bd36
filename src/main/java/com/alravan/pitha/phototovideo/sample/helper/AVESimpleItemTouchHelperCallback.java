package com.alravan.pitha.phototovideo.sample.helper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drags a photo to a new place in the grid, in any direction; the move is passed to the
 * adapter. There is no swipe.
 */
public class AVESimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final AVEItemTouchHelperAdapter mAdapter;

    public AVESimpleItemTouchHelperCallback(AVEItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0, so ItemTouchHelper never swipes and onSwiped is not reached from this
        // callback.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // The adapter's return value tells ItemTouchHelper whether the move took place.
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
