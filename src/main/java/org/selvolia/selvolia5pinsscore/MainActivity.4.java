package org.selvolia.selvolia5pinsscore;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;

public class MainActivity extends AppCompatActivity  {

    SharedPreferences SharedData;
    Boolean restoreDataInProgress;

    //SETTINGS
    String setScoreMax;

    //VARIABLES PLAYER 1
    EditText editTextScore1_P1, editTextScore2_P1, editTextScore3_P1, editTextScore4_P1, editTextScore5_P1;
    Button buttonPlayer_P1;
    Integer NbShots_P1, NbShotsSet1_P1, NbShotsSet2_P1, NbShotsSet3_P1, NbShotsSet4_P1, NbShotsSet5_P1;
    Integer source_Image_P1, Mask_P1, Foul_P1, Opponent_P1;
    String Image_P1;

    Integer distance;

    //VARIABLES PLAYER 2
    EditText editTextScore1_P2, editTextScore2_P2, editTextScore3_P2, editTextScore4_P2, editTextScore5_P2;
    Button buttonPlayer_P2;
    Integer NbShots_P2, NbShotsSet1_P2, NbShotsSet2_P2, NbShotsSet3_P2, NbShotsSet4_P2, NbShotsSet5_P2;
    Integer source_Image_P2, Mask_P2, Foul_P2, Opponent_P2;
    String Image_P2;

    Button btnSettings;


    /**
     * ***************************************************************************************
     * Save Data Preferences
     * ***************************************************************************************
     */
    public void updatePreferencesSettings() {
        // Every key written here must match a key read in restoreData. The counters are written as
        // decimal text, for example 3 becomes "3", and are parsed back with Integer.valueOf.
        SharedPreferences.Editor SD = SharedData.edit();
        //Player 1
        SD.putString("SOURCE_IMAGE_PLAYER1", String.valueOf(source_Image_P1));
        SD.putString("IMAGE_PLAYER1",Image_P1);
        // Names and scores are trimmed before saving, so surrounding spaces typed by the user are
        // not restored.
        SD.putString("NAME_PLAYER1", buttonPlayer_P1.getText().toString().trim());
        SD.putString("SCORE1_P1", editTextScore1_P1.getText().toString().trim());
        SD.putString("SCORE2_P1", editTextScore2_P1.getText().toString().trim());
        SD.putString("SCORE3_P1", editTextScore3_P1.getText().toString().trim());
        SD.putString("SCORE4_P1", editTextScore4_P1.getText().toString().trim());
        SD.putString("SCORE5_P1", editTextScore5_P1.getText().toString().trim());
        SD.putString("NBSHOTSSET1_P1", String.valueOf(NbShotsSet1_P1));
        SD.putString("NBSHOTSSET2_P1", String.valueOf(NbShotsSet2_P1));
        SD.putString("NBSHOTSSET3_P1", String.valueOf(NbShotsSet3_P1));
        SD.putString("NBSHOTSSET4_P1", String.valueOf(NbShotsSet4_P1));
        SD.putString("NBSHOTSSET5_P1", String.valueOf(NbShotsSet5_P1));
        SD.putString("FOUL_P1", String.valueOf(Foul_P1));
        SD.putString("OPPONENT_P1", String.valueOf(Opponent_P1));
        SD.putString("MASK_P1", String.valueOf(Mask_P1));

        //Player 2
        SD.putString("SOURCE_IMAGE_PLAYER2", String.valueOf(source_Image_P2));
        SD.putString("IMAGE_PLAYER2",Image_P2);
        SD.putString("NAME_PLAYER2", buttonPlayer_P2.getText().toString().trim());
        SD.putString("SCORE1_P2", editTextScore1_P2.getText().toString().trim());
        SD.putString("SCORE2_P2", editTextScore2_P2.getText().toString().trim());
        SD.putString("SCORE3_P2", editTextScore3_P2.getText().toString().trim());
        SD.putString("SCORE4_P2", editTextScore4_P2.getText().toString().trim());
        SD.putString("SCORE5_P2", editTextScore5_P2.getText().toString().trim());
        SD.putString("NBSHOTSSET1_P2", String.valueOf(NbShotsSet1_P2));
        SD.putString("NBSHOTSSET2_P2", String.valueOf(NbShotsSet2_P2));
        SD.putString("NBSHOTSSET3_P2", String.valueOf(NbShotsSet3_P2));
        SD.putString("NBSHOTSSET4_P2", String.valueOf(NbShotsSet4_P2));
        SD.putString("NBSHOTSSET5_P2", String.valueOf(NbShotsSet5_P2));
        SD.putString("FOUL_P2", String.valueOf(Foul_P2));
        SD.putString("OPPONENT_P2", String.valueOf(Opponent_P2));
        SD.putString("MASK_P2", String.valueOf(Mask_P2));

        // apply commits the in-memory preferences at once and writes them to disk in the
        // background.
        SD.apply();

    }

    /**
     * Clears only the saved scores and shot counters. Names, images and SETSCORE_MAX stay stored,
     * and the fields and widgets on screen are left as they are.
     */
    public void resetPreferencesSettings() {
        SharedPreferences.Editor SD = SharedData.edit();

        //Player 1
        SD.putString("SCORE1_P1", "");
        SD.putString("SCORE2_P1", "");
        SD.putString("SCORE3_P1", "");
        SD.putString("SCORE4_P1", "");
        SD.putString("SCORE5_P1", "");
        // Counters are reset to "0", not "", because restoreData parses them with Integer.valueOf
        // and "" would throw.
        SD.putString("NBSHOTSSET1_P1", "0");
        SD.putString("NBSHOTSSET2_P1", "0");
        SD.putString("NBSHOTSSET3_P1", "0");
        SD.putString("NBSHOTSSET4_P1", "0");
        SD.putString("NBSHOTSSET5_P1", "0");
        SD.putString("FOUL_P1", "0");
        SD.putString("OPPONENT_P1", "0");
        SD.putString("MASK_P1", "0");

        //Player 2
        SD.putString("SCORE1_P2", "");
        SD.putString("SCORE2_P2", "");
        SD.putString("SCORE3_P2", "");
        SD.putString("SCORE4_P2", "");
        SD.putString("SCORE5_P2", "");
        SD.putString("NBSHOTSSET1_P2", "0");
        SD.putString("NBSHOTSSET2_P2", "0");
        SD.putString("NBSHOTSSET3_P2", "0");
        SD.putString("NBSHOTSSET4_P2", "0");
        SD.putString("NBSHOTSSET5_P2", "0");
        SD.putString("FOUL_P2", "0");
        SD.putString("OPPONENT_P2", "0");
        SD.putString("MASK_P2", "0");

        SD.apply();

    }

    /**
     * Like resetPreferencesSettings, but it also restores the default names and clears the saved
     * images. SETSCORE_MAX is still kept.
     */
    public void resetPreferencesSettingsAll() {
        SharedPreferences.Editor SD = SharedData.edit();

        //Player 1
        SD.putString("SOURCE_IMAGE_PLAYER1", "0");
        SD.putString("IMAGE_PLAYER1","");
        SD.putString("NAME_PLAYER1", "Player 1");
        SD.putString("SCORE1_P1", "");
        SD.putString("SCORE2_P1", "");
        SD.putString("SCORE3_P1", "");
        SD.putString("SCORE4_P1", "");
        SD.putString("SCORE5_P1", "");
        SD.putString("NBSHOTSSET1_P1", "0");
        SD.putString("NBSHOTSSET2_P1", "0");
        SD.putString("NBSHOTSSET3_P1", "0");
        SD.putString("NBSHOTSSET4_P1", "0");
        SD.putString("NBSHOTSSET5_P1", "0");
        SD.putString("FOUL_P1", "0");
        SD.putString("OPPONENT_P1", "0");
        SD.putString("MASK_P1", "0");

        //Player 2
        SD.putString("SOURCE_IMAGE_PLAYER2", "0");
        SD.putString("IMAGE_PLAYER2","");
        SD.putString("NAME_PLAYER2", "Player 2");
        SD.putString("SCORE1_P2", "");
        SD.putString("SCORE2_P2", "");
        SD.putString("SCORE3_P2", "");
        SD.putString("SCORE4_P2", "");
        SD.putString("SCORE5_P2", "");
        SD.putString("NBSHOTSSET1_P2", "0");
        SD.putString("NBSHOTSSET2_P2", "0");
        SD.putString("NBSHOTSSET3_P2", "0");
        SD.putString("NBSHOTSSET4_P2", "0");
        SD.putString("NBSHOTSSET5_P2", "0");
        SD.putString("FOUL_P2", "0");
        SD.putString("OPPONENT_P2", "0");
        SD.putString("MASK_P2", "0");

        SD.apply();
        // Runs after apply, so any read of the preferences in memory already sees the reset
        // values.
        setImageP1();
        setImageP2();

    }

    /**
     * ***************************************************************************************
     * Restore Data Preferences
     * ***************************************************************************************
     */
    private void restoreData() {

        // Stays true while the widgets are refilled from saved values and is cleared before
        // setNameSize and updateScores run, so those two calls see it false. A saved counter that
        // is not a decimal integer makes Integer.valueOf throw NumberFormatException before the
        // flag is cleared.
        restoreDataInProgress = true;

        //SETTINGS

        setScoreMax = (SharedData.getString("SETSCORE_MAX", "60"));
        // The score limit is stored as text and parsed here. With no saved value, the default "60"
        // gives distance 60. A non-numeric saved value throws.
        distance = Integer.valueOf(setScoreMax);
        btnSettings.setText("Settings - " + setScoreMax);

        //Player 1
        if (My_Functions.isEmptyString(SharedData.getString("SOURCE_IMAGE_PLAYER1", "0"))) {
            source_Image_P1 = 0;
        } else {
            source_Image_P1 = Integer.valueOf(SharedData.getString("SOURCE_IMAGE_PLAYER1", "0"));
        }
        // An empty string is the stored value when no image is set.
        Image_P1 = SharedData.getString("IMAGE_PLAYER1", "");
        setImageP1();

        buttonPlayer_P1.setText(SharedData.getString("NAME_PLAYER1", "Player 1"));
        editTextScore1_P1.setText(SharedData.getString("SCORE1_P1", ""));
        editTextScore2_P1.setText(SharedData.getString("SCORE2_P1", ""));
        editTextScore3_P1.setText(SharedData.getString("SCORE3_P1", ""));
        editTextScore4_P1.setText(SharedData.getString("SCORE4_P1", ""));
        editTextScore5_P1.setText(SharedData.getString("SCORE5_P1", ""));
        NbShotsSet1_P1 = Integer.valueOf(SharedData.getString("NBSHOTSSET1_P1", "0"));
        NbShotsSet2_P1 = Integer.valueOf(SharedData.getString("NBSHOTSSET2_P1", "0"));
        NbShotsSet3_P1 = Integer.valueOf(SharedData.getString("NBSHOTSSET3_P1", "0"));
        NbShotsSet4_P1 = Integer.valueOf(SharedData.getString("NBSHOTSSET4_P1", "0"));
        NbShotsSet5_P1 = Integer.valueOf(SharedData.getString("NBSHOTSSET5_P1", "0"));
        // Called only after all five set counters above have been assigned, so the total reflects
        // the restored values.
        NbShots_P1 = getNbShotsP1();

        Foul_P1 = Integer.valueOf(SharedData.getString("FOUL_P1", "0"));
        Opponent_P1 = Integer.valueOf(SharedData.getString("OPPONENT_P1", "0"));
        Mask_P1 = Integer.valueOf(SharedData.getString("MASK_P1", "0"));

        //Player 2
        if (My_Functions.isEmptyString(SharedData.getString("SOURCE_IMAGE_PLAYER2", "0"))) {
            source_Image_P2 = 0;
        } else {
            source_Image_P2 = Integer.valueOf(SharedData.getString("SOURCE_IMAGE_PLAYER2", "0"));
        }
        Image_P2 = SharedData.getString("IMAGE_PLAYER2", "");
        setImageP2();

        buttonPlayer_P2.setText(SharedData.getString("NAME_PLAYER2", "Player 2"));
        editTextScore1_P2.setText(SharedData.getString("SCORE1_P2", ""));
        editTextScore2_P2.setText(SharedData.getString("SCORE2_P2", ""));
        editTextScore3_P2.setText(SharedData.getString("SCORE3_P2", ""));
        editTextScore4_P2.setText(SharedData.getString("SCORE4_P2", ""));
        editTextScore5_P2.setText(SharedData.getString("SCORE5_P2", ""));
        NbShotsSet1_P2 = Integer.valueOf(SharedData.getString("NBSHOTSSET1_P2", "0"));
        NbShotsSet2_P2 = Integer.valueOf(SharedData.getString("NBSHOTSSET2_P2", "0"));
        NbShotsSet3_P2 = Integer.valueOf(SharedData.getString("NBSHOTSSET3_P2", "0"));
        NbShotsSet4_P2 = Integer.valueOf(SharedData.getString("NBSHOTSSET4_P2", "0"));
        NbShotsSet5_P2 = Integer.valueOf(SharedData.getString("NBSHOTSSET5_P2", "0"));
        NbShots_P2 = getNbShotsP2();

        Foul_P2 = Integer.valueOf(SharedData.getString("FOUL_P2", "0"));
        Opponent_P2 = Integer.valueOf(SharedData.getString("OPPONENT_P2", "0"));
        Mask_P2 = Integer.valueOf(SharedData.getString("MASK_P2", "0"));

        restoreDataInProgress = false;

        // Runs after both names are set on the buttons.
        setNameSize();

        updateScores();

    }
}
