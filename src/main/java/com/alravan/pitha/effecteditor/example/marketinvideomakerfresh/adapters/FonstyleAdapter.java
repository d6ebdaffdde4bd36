/*
 * Lists font files by path and shows each file's name, without its extension, drawn in that font.
 * A tap gives that font to the text bubble being edited. Both binding and tapping read the bubble
 * from the static EditorActivity.mCurrentView. When that view is not a BubbleTextView, no row is
 * highlighted and taps do nothing. The highlight compares each path with the bubble's
 * getFontPath() as exact strings, so a row matches only when the same path string was stored.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.databinding.FontItemBinding;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.StickerView.view.BubbleTextView;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.activity.EditorActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Font list of the text bubbles: each row shows the font file's name in that font; a tap sets the
 * font on the bubble being edited (EditorActivity.mCurrentView). The bubble's current font is
 * highlighted, so the list is refreshed whenever another bubble becomes current.
 */
public class FonstyleAdapter extends RecyclerView.Adapter<FonstyleAdapter.MyViewHolder> {

    Context context;
    /**
     * Full file paths. Each one is shown as a name and also loaded as a Typeface.
     */
    ArrayList<String> fonts;

    public FonstyleAdapter(Context context, ArrayList<String> fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String path = fonts.get(position);
        String name = new File(path).getName();
        // Strips the extension only when the last dot comes after the first character.
        // "Roboto.ttf" becomes "Roboto", "a.b.ttf" becomes "a.b", and ".hidden" stays as it is.
        if (name.lastIndexOf('.') > 0) {
            name = name.substring(0, name.lastIndexOf('.'));
        }
        holder.binding.fontTextItem.setText(name);
        // The font file is read again on every bind, each time a row scrolls into view.
        holder.binding.fontTextItem.setTypeface(Typeface.createFromFile(path));
        boolean selected = EditorActivity.mCurrentView instanceof BubbleTextView
                && path.equals(((BubbleTextView) EditorActivity.mCurrentView).getFontPath());
        holder.binding.fontTextItem.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#A5A5B3"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at tap time, because the edited view may have changed since this
                // row was bound.
                if (EditorActivity.mCurrentView instanceof BubbleTextView) {
                    ((BubbleTextView) EditorActivity.mCurrentView).setFontPath(path);
                    // Rebinding all rows moves the highlight to the chosen font. The other
                    // bubbles' fonts are not touched.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(FontItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        FontItemBinding binding;

        public MyViewHolder(FontItemBinding v) {
            super(v.getRoot());
            this.binding = v;
        }
    }
}
