/*
 * Fills each row of the flag list. The parent adapter writes the name at a position into the row's
 * text view, and getView then sets the flag image from the same position of flags_list.
 */
package org.selvolia.selvolia5pinsscore;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One row per flag choice: the flag at a position and the name at the same position.
 */
public class Flags_ListView_Adapter extends ArrayAdapter<String> {

    private final ArrayList<Integer> flags_list;

    public Flags_ListView_Adapter(Context context, ArrayList<String> countries_list, ArrayList<Integer> flags_list) {
        super(context, R.layout.flag_single_row, R.id.textViewCountry, countries_list);
        this.flags_list = flags_list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent inflates or reuses the row and sets its name, so flags_list must hold an
        // entry for every position of the names list.
        View row = super.getView(position, convertView, parent);
        ((ImageView) row.findViewById(R.id.imageViewFlag)).setImageResource(flags_list.get(position));
        return row;
    }
}
