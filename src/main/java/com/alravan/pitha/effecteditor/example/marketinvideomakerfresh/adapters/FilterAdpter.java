/*
 * Shows one colour-filter button per entry of names, with the icon at the same index of
 * FilterTypesName.filter_icon, and passes taps to the FilterButtonCallback. The adapter keeps no
 * selection of its own. A row is highlighted when its position equals the static
 * EditorActivity.filterType, so the highlight moves only if changeFilter updates that value. After
 * each tap every row is rebound, which clears the old highlight and draws the new one.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.databinding.FilterButtonBinding;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.activity.EditorActivity;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter.FilterTypesName;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.uicode.FilterButtonCallback;

/**
 * Colour filter buttons: one cell per name with the filter's icon; a tap applies the filter of
 * that position (0 = "No Color"). The row of EditorActivity.filterType is highlighted.
 */
public class FilterAdpter extends RecyclerView.Adapter<FilterAdpter.MyViewHolder> {

    Context context;
    String[] names;
    FilterButtonCallback callback;

    public FilterAdpter(Context context, String[] names, FilterButtonCallback callback) {
        this.context = context;
        this.names = names;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // The icon array is indexed by the same position, so it needs at least as many entries as
        // names.
        return names.length;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Position 0 is the no-colour entry, so with filterType 0 the first button is the
        // highlighted one.
        boolean selected = position == EditorActivity.filterType;
        holder.binding.bgBorderview.setSelected(selected);
        // White text marks the selected row and grey marks the rest, matching the selected state
        // set on the border view.
        holder.binding.filterText.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#A5A5B3"));
        holder.binding.filterText.setText(names[position]);
        holder.binding.filterImage.setImageResource(FilterTypesName.filter_icon[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound. The adapter never changes
                // names, so it still matches the tapped row.
                callback.changeFilter(position);
                // Rebinds every row rather than two, because the adapter does not track the
                // previous selection. Each rebind reads EditorActivity.filterType again.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToParent leaves adding the row to the RecyclerView.
        return new MyViewHolder(FilterButtonBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        FilterButtonBinding binding;

        public MyViewHolder(FilterButtonBinding v) {
            super(v.getRoot());
            this.binding = v;
        }
    }
}
