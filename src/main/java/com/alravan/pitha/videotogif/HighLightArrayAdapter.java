/*
 * Array adapter for a drop-down list that paints the row at one chosen index with the primary
 * color. setSelection stores the index and refreshes the list, and getDropDownView colors each row
 * as it is drawn.
 */
package com.alravan.pitha.videotogif;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.alravan.pitha.R;

public class HighLightArrayAdapter extends ArrayAdapter<CharSequence>

{

    /**
     * -1 matches no position, so no row is highlighted until setSelection is called.
     */
    private int mSelectedIndex = -1;
    private Context context;



    public HighLightArrayAdapter(Context context, int textViewResourceId, CharSequence[] objects)

    {

        super(context, textViewResourceId, objects);
        this.context = context;

    }



    public void setSelection(int index)

    {

        mSelectedIndex = index;

        notifyDataSetChanged();

    }



    public View getDropDownView(int position, View convertView, ViewGroup parent)

    {

        View view = super.getDropDownView(position, convertView, parent);

        if (position == mSelectedIndex)

        {

            view.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));

        }

        else

        {

            // A recycled row view may still carry the highlight from an earlier position, so each
            // non-selected row is reset to transparent.
            view.setBackgroundColor(Color.TRANSPARENT);

        }

        return view;

    }

}
