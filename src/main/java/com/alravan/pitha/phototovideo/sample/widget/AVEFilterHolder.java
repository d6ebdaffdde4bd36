/*
 * A RecyclerView view holder that only passes its item view to the base class.
 */
package com.alravan.pitha.phototovideo.sample.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AVEFilterHolder extends RecyclerView.ViewHolder {

  public AVEFilterHolder(View itemView) {
    super(itemView);
  }
}
