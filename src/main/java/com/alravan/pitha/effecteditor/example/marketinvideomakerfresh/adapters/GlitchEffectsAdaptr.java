/*
 * Shows one press-and-hold button per glitch effect name, with its icon and a dot in the effect's
 * colour, and reports each press to a VfxButtonCallback. Row position maps to effect type position
 * + 1, so no button produces type 0. The icon table is read at the position and the colour table
 * at the type. Pressing calls startAddEffect, and releasing or a cancelled gesture calls
 * endAddEffect with the same type. A gesture taken away by the scrolling list therefore still ends
 * its effect.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.databinding.ButtonFilterBinding;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter.FilterTypesName;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.uicode.VfxButtonCallback;

/**
 * Glitch effect buttons, recorded by press-and-hold: pressing starts the effect of type
 * position + 1 (FilterTypes), releasing ends it. The dot has the effect's colour on the effect
 * timeline (FilterTypesName.color[type]).
 */
public class GlitchEffectsAdaptr extends RecyclerView.Adapter<GlitchEffectsAdaptr.MyViewHolder> {

    Context context;
    String[] names;
    VfxButtonCallback callback;

    public GlitchEffectsAdaptr(Context context, String[] names, VfxButtonCallback callback) {
        this.context = context;
        this.names = names;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // For example, the first button (position 0) records type 1 and is described by names[0],
        // vfxIcon[0] and color[1].
        final int type = position + 1;
        holder.binding.filterText.setText(names[position]);
        holder.binding.filterImage.setImageResource(FilterTypesName.vfxIcon[position]);
        // The colour table is indexed by type, one past the position, so it needs at least
        // names.length + 1 entries.
        holder.binding.filterDot.setBackgroundColor(Color.parseColor(FilterTypesName.color[type]));
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // The pressed state is set by hand because this listener consumes the
                        // touch, so the view's own touch handling never sees it.
                        v.setPressed(true);
                        callback.startAddEffect(type);
                        break;
                    case MotionEvent.ACTION_UP:
                    // CANCEL is handled with UP so that a gesture stolen by the parent still
                    // closes the effect started on DOWN.
                    case MotionEvent.ACTION_CANCEL:
                        v.setPressed(false);
                        // The second argument is always 1f for a release from this list.
                        callback.endAddEffect(type, 1f);
                        break;
                }
                // Consuming every event, DOWN included, is what makes UP and CANCEL arrive here.
                // No click listener runs.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(ButtonFilterBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ButtonFilterBinding binding;

        public MyViewHolder(ButtonFilterBinding v) {
            super(v.getRoot());
            this.binding = v;
        }
    }
}
