package org.selvolia.selvolia5pinsscore;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreSheetTest {

    static SharedPreferences sharedData() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_DATA", Context.MODE_PRIVATE);
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startRestoresTheLastMatch() {
        sharedData().edit().putString("NAME_PLAYER1", "Ann").putString("NAME_PLAYER2", "Bob")
                .putString("SCORE1_P1", "12").putString("SCORE1_P2", "20")
                .putString("NBSHOTSSET1_P1", "3").putString("NBSHOTSSET1_P2", "3")
                .putString("FOUL_P1", "1").putString("SETSCORE_MAX", "80").commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Ann", text(activity, R.id.buttonPlayer_P1));
        assertEquals("Bob", text(activity, R.id.buttonPlayer_P2));
        assertEquals("12", text(activity, R.id.editTextScore1_P1));
        assertEquals("20", text(activity, R.id.editTextScore1_P2));
        assertEquals("3", text(activity, R.id.textViewNbShots_P1));
        assertEquals("1", text(activity, R.id.textViewNbFouls_P1));
        assertEquals("Settings - 80", ((Button) activity.findViewById(R.id.buttonSettings)).getText().toString());
    }
}
