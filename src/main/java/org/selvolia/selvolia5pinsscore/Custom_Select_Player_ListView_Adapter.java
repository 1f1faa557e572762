package org.selvolia.selvolia5pinsscore;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * One row per player name in the player picker of the score sheet.
 */
public class Custom_Select_Player_ListView_Adapter extends ArrayAdapter<String> {

    public Custom_Select_Player_ListView_Adapter(Context context, String[] listPlayers) {
        super(context, R.layout.player_single_row, R.id.textViewPlayerName, listPlayers);
    }
}
