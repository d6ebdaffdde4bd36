/*
 * Shows one button per aspect-ratio choice, with a label and an icon. Which button looks selected
 * comes from the static EditorActivity.ratio_selected, not from this adapter. A tap marks the
 * icon, redraws every row and passes the callback, the choices and the position to
 * ChooseRatioOnClick. labels, icons and choices are read as parallel arrays indexed by the same
 * position.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.R;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.activity.EditorActivity;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config.AspectRatio;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.uicode.ChooseRatioOnClick;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config.RatioButtonCallback;

public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.MyViewHolder> {

  Context context;
  String[] labels;
  int[] icons;
  AspectRatio.RatioChoice[] choices;
  RatioButtonCallback callback;
  int selectedPosition = -1;

  public RatioAdapter(Context context, String[] labels, int[] photoIcons, AspectRatio.RatioChoice[] choices, RatioButtonCallback callback) {
    this.context = context;
    this.labels = labels;
    this.icons = photoIcons;
    this.choices = choices;
    this.callback = callback;
  }

  @Override
  public int getItemCount() {
    // The count comes from choices, so labels and icons need at least choices.length entries, or
    // binding throws ArrayIndexOutOfBoundsException.
    return choices.length;
  }

  @Override
  public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
    // Selection state and text color are both driven by EditorActivity.ratio_selected, so they
    // stay in sync with each other.
    holder.imageView.setSelected(EditorActivity.ratio_selected == position);
    if (position == EditorActivity.ratio_selected){
      holder.textView.setTextColor(Color.parseColor("#FFFFFF"));
    }else {
      holder.textView.setTextColor(Color.parseColor("#A5A5B3"));
    }

    holder.textView.setText(labels[position]);
    holder.imageView.setImageResource(icons[position]);
    // The position is captured at bind time and passed to ChooseRatioOnClick.
    holder.imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        holder.imageView.setSelected(true);
        selectedPosition = position;
        // Redraws every row; each row's highlight is then read again from
        // EditorActivity.ratio_selected.
        notifyDataSetChanged();
        new ChooseRatioOnClick(callback, choices, position).onClick(v);

      }
    });
  }

  @NonNull
  @Override
  public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.ratio_buttons, parent, false));
  }

  public class MyViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView textView;
    LinearLayout container;
    public MyViewHolder(@NonNull View v) {
      super(v);
      imageView = v.findViewById(R.id.filter_image);
      textView = v.findViewById(R.id.filter_text);
      container = v.findViewById(R.id.toolcont1);
    }
  }

}
