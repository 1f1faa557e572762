package org.selvolia.selvolia5pinsscore;

import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {

    // variables
    Button buttonPlayer_P1;
    Button buttonPlayer_P2;
    EditText editTextScore1_P1;
    EditText editTextScore1_P2;
    EditText editTextScore2_P1;
    EditText editTextScore2_P2;
    EditText editTextScore3_P1;
    EditText editTextScore3_P2;
    EditText editTextScore4_P1;
    EditText editTextScore4_P2;
    EditText editTextScore5_P1;
    EditText editTextScore5_P2;
    TextView textViewAverage_P1;
    TextView textViewAverage_P2;
    Boolean clearScoresInProgress;
    Boolean restoreDataInProgress;
    Integer setNumber;
    Integer activeSetNumber;
    Integer distance;
    Integer playerToPlay;
    Integer Score1_P1;
    Integer Score2_P1;
    Integer Score3_P1;
    Integer Score4_P1;
    Integer Score5_P1;
    Integer ScoreTotal_P1;
    Integer NbShots_P1;
    Integer NbShotsSet1_P1;
    Integer NbShotsSet2_P1;
    Integer NbShotsSet3_P1;
    Integer NbShotsSet4_P1;
    Integer NbShotsSet5_P1;
    Double Average_P1;
    Integer Foul_P1;
    Integer Opponent_P1;
    Integer Mask_P1;
    Integer Score1_P2;
    Integer Score2_P2;
    Integer Score3_P2;
    Integer Score4_P2;
    Integer Score5_P2;
    Integer ScoreTotal_P2;
    Integer NbShots_P2;
    Integer NbShotsSet1_P2;
    Integer NbShotsSet2_P2;
    Integer NbShotsSet3_P2;
    Integer NbShotsSet4_P2;
    Integer NbShotsSet5_P2;
    Double Average_P2;
    Integer Foul_P2;
    Integer Opponent_P2;
    Integer Mask_P2;

    private void clearPlayers() {
        buttonPlayer_P1.setText("");
        buttonPlayer_P2.setText("");
    }

    // clear P1 and P2 scores, totals, average, opponent
    private void clearScores() {
        // updateScores does nothing while this flag is true, so the setText calls below are not
        // read back as entered scores.
        clearScoresInProgress = true;
        Score1_P1 = 0; Score2_P1 = 0; Score3_P1 = 0; Score4_P1 = 0; Score5_P1 = 0;
        ScoreTotal_P1 = 0;
        NbShotsSet1_P1 = 0; NbShotsSet2_P1 = 0; NbShotsSet3_P1 = 0; NbShotsSet4_P1 = 0; NbShotsSet5_P1 = 0;
        NbShots_P1 = 0;
        Foul_P1 = 0;
        Opponent_P1 = 0;
        Average_P1 = 00.00; Mask_P1 = 0;
        editTextScore1_P1.setText(""); editTextScore2_P1.setText(""); editTextScore3_P1.setText(""); editTextScore4_P1.setText(""); editTextScore5_P1.setText("");
        // Double.toString(0.0) gives "0.0".
        String descAverage_P1 = Double.toString(Average_P1);
        textViewAverage_P1.setText(descAverage_P1);

        Score1_P2 = 0; Score2_P2 = 0; Score3_P2 = 0; Score4_P2 = 0; Score5_P2 = 0;
        ScoreTotal_P2 = 0;
        NbShotsSet1_P2 = 0; NbShotsSet2_P2 = 0; NbShotsSet3_P2 = 0; NbShotsSet4_P2 = 0; NbShotsSet5_P2 = 0;
        NbShots_P2 = 0;
        Foul_P2 = 0;
        Opponent_P2 = 0;
        Average_P2 = 00.00; Mask_P2 = 0;
        editTextScore1_P2.setText(""); editTextScore2_P2.setText(""); editTextScore3_P2.setText(""); editTextScore4_P2.setText(""); editTextScore5_P2.setText("");
        String descAverage_P2 = Double.toString(Average_P2);
        textViewAverage_P2.setText(descAverage_P2);
        // Shot counts are all zero at this point, so set 1 starts with P1 to play, as long as
        // distance is greater than 0.
        setNumber = 1;
        setNextScoreColored();
        clearScoresInProgress = false;
    }

    private void clearScoresWithNumbers() {
        // Only the boxes, NbShots, ScoreTotal, averages and masks change here. Score1..5 and the
        // per-set shot counts keep their old values. Each P1 and P2 box shows its own position, 1
        // to 10, and the averages show "1.0" and "2.0".
        clearScoresInProgress = true;
        // P1
        editTextScore1_P1.setText("1"); editTextScore2_P1.setText("2"); editTextScore3_P1.setText("3"); editTextScore4_P1.setText("4"); editTextScore5_P1.setText("5");
        NbShots_P1 = 0;
        ScoreTotal_P1 = 0;
        Average_P1 = 1.00; String descAverage_P1 = Double.toString(Average_P1); textViewAverage_P1.setText(descAverage_P1);
        Mask_P1 = 0;
        // P2
        editTextScore1_P2.setText("6"); editTextScore2_P2.setText("7"); editTextScore3_P2.setText("8"); editTextScore4_P2.setText("9"); editTextScore5_P2.setText("10");
        NbShots_P2 = 0;
        ScoreTotal_P2 = 0;
        Average_P2 = 2.00; String descAverage_P2 = Double.toString(Average_P2); textViewAverage_P2.setText(descAverage_P2);
        Mask_P2 = 0;
        clearScoresInProgress = false;
    }

    // reset the colour of all scores
    private void resetScoreColored() {
        // P1 boxes use the "allwhite" background and P2 boxes the "allyellow" one. The drawable
        // without "all" is what marks the box to play.
        editTextScore1_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_allwhite)); editTextScore1_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_allyellow));
        editTextScore2_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_allwhite)); editTextScore2_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_allyellow));
        editTextScore3_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_allwhite)); editTextScore3_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_allyellow));
        editTextScore4_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_allwhite)); editTextScore4_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_allyellow));
        editTextScore5_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_allwhite)); editTextScore5_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_allyellow));
    }

    // colour the first set score of the player to play
    private void setLastScoreColored() {
        // Only set 1 is handled. For any other setNumber the backgrounds are left as they are.
        if (setNumber == 1) {
            if (playerToPlay == 1) {
                editTextScore1_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_white)); editTextScore1_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_allyellow));
            } else {
                editTextScore1_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_allwhite)); editTextScore1_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_yellow));
            }
        }
    }

    // set the next score Colored
    private void setNextScoreColored() {
        // The set blocks are separate ifs, not else-ifs, so a set that is finished moves setNumber
        // on and the next block runs in the same call. One call can therefore skip several
        // finished sets. If distance is 0 or less, every set counts as finished at once and the
        // call ends on set 5 with nothing highlighted.
        resetScoreColored();
        if (setNumber == 1) { // first set
            if ((Score1_P1 < distance) && (Score1_P2 < distance)) { // before a player has finished, alternate between players
                // Odd sets start with P1: equal shot counts mean P1 is to play, and one extra P1
                // shot hands the turn to P2.
                if (NbShotsSet1_P1 == NbShotsSet1_P2) {
                    playerToPlay = 1;
                    editTextScore1_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_white)); editTextScore1_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_allyellow));
                } else {
                    playerToPlay = 2;
                    editTextScore1_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_allwhite)); editTextScore1_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_yellow));
                }
            } else { // first set finished, go to the second set
                // This playerToPlay is only a default for the next set. The next block overwrites
                // it unless that set is also finished.
                setNumber = 2;
                playerToPlay = 2;
            }
        }
        if (setNumber == 2) { // second set
            if ((Score2_P1 < distance) && (Score2_P2 < distance)) { // before a player has finished, alternate between players
                // Even sets start with P2, so the test is the reverse of sets 1, 3 and 5. Equal
                // counts give P2 the turn.
                if (NbShotsSet2_P1 != NbShotsSet2_P2) {
                    playerToPlay = 1;
                    editTextScore2_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_white)); editTextScore2_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_allyellow));
                } else {
                    playerToPlay = 2;
                    editTextScore2_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_allwhite)); editTextScore2_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_yellow));
                }
            } else { // second set finished, go to the third set
                setNumber = 3;
                playerToPlay = 1;
            }
        }
        if (setNumber == 3) { // third set
            if ((Score3_P1 < distance) && (Score3_P2 < distance)) { // before a player has finished, alternate between players
                if (NbShotsSet3_P1 == NbShotsSet3_P2) {
                    playerToPlay = 1;
                    editTextScore3_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_white)); editTextScore3_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_allyellow));
                } else {
                    playerToPlay = 2;
                    editTextScore3_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_allwhite)); editTextScore3_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_yellow));
                }
            } else { // third set finished, go to the fourth set
                setNumber = 4;
                playerToPlay = 2;
            }
        }
        if (setNumber == 4) { // fourth set
            if ((Score4_P1 < distance) && (Score4_P2 < distance)) { // before a player has finished, alternate between players
                if (NbShotsSet4_P1 != NbShotsSet4_P2) {
                    playerToPlay = 1;
                    editTextScore4_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_white)); editTextScore4_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_allyellow));
                } else {
                    playerToPlay = 2;
                    editTextScore4_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_allwhite)); editTextScore4_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_yellow));
                }
            } else { // fourth set finished, go to the fifth set
                setNumber = 5;
                playerToPlay = 1;
            }
        }
        if (setNumber == 5) { // fifth set
            if ((Score5_P1 < distance) && (Score5_P2 < distance)) { // before a player has finished, alternate between players
                if (NbShotsSet5_P1 == NbShotsSet5_P2) {
                    playerToPlay = 1;
                    editTextScore5_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_white)); editTextScore5_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_allyellow));
                } else {
                    playerToPlay = 2;
                    editTextScore5_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_allwhite)); editTextScore5_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_yellow));
                }
            } else { // last set finished, no score highlighted
                // After set 5 finishes, setNumber stays 5 and both P1 and P2 boxes keep their
                // plain backgrounds.
                editTextScore5_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_allwhite)); editTextScore5_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_allyellow));
            }
        }
        // activeSetNumber is assigned only here, after any set changes above.
        activeSetNumber = setNumber;
        startTimer();
    }

    // update the scores and next score Colored
    private void updateScores() {
        // Both Boolean flags must be assigned before this runs. Unboxing a null Boolean throws
        // NullPointerException.
        if ((!clearScoresInProgress) && (!restoreDataInProgress)) {
            updatePreferencesSettings();
            // P1 :
            Score1_P1 = 0;
            // Each score is zeroed first, so an empty box reads as 0. Any text other than digits,
            // empty or "null" makes Integer.parseInt throw NumberFormatException.
            if (!isEmptyString(editTextScore1_P1.getText().toString())) Score1_P1 = Integer.parseInt(editTextScore1_P1.getText().toString());
            Score2_P1 = 0;
            if (!isEmptyString(editTextScore2_P1.getText().toString())) Score2_P1 = Integer.parseInt(editTextScore2_P1.getText().toString());
            Score3_P1 = 0;
            if (!isEmptyString(editTextScore3_P1.getText().toString())) Score3_P1 = Integer.parseInt(editTextScore3_P1.getText().toString());
            Score4_P1 = 0;
            if (!isEmptyString(editTextScore4_P1.getText().toString())) Score4_P1 = Integer.parseInt(editTextScore4_P1.getText().toString());
            Score5_P1 = 0;
            if (!isEmptyString(editTextScore5_P1.getText().toString())) Score5_P1 = Integer.parseInt(editTextScore5_P1.getText().toString());
            // P2 :
            Score1_P2 = 0;
            if (!isEmptyString(editTextScore1_P2.getText().toString())) Score1_P2 = Integer.parseInt(editTextScore1_P2.getText().toString());
            Score2_P2 = 0;
            if (!isEmptyString(editTextScore2_P2.getText().toString())) Score2_P2 = Integer.parseInt(editTextScore2_P2.getText().toString());
            Score3_P2 = 0;
            if (!isEmptyString(editTextScore3_P2.getText().toString())) Score3_P2 = Integer.parseInt(editTextScore3_P2.getText().toString());
            Score4_P2 = 0;
            if (!isEmptyString(editTextScore4_P2.getText().toString())) Score4_P2 = Integer.parseInt(editTextScore4_P2.getText().toString());
            Score5_P2 = 0;
            if (!isEmptyString(editTextScore5_P2.getText().toString())) Score5_P2 = Integer.parseInt(editTextScore5_P2.getText().toString());

            // setNextScoreColored must see all ten scores, so it runs only after every box has
            // been read.
            setNextScoreColored();
            updateTextViewAverage();
        }
    }

    /**
     * Returns true for null, blank or whitespace-only text, and for the word "null" with
     * surrounding spaces. For example, "  " and " null " give true, while "0" gives false.
     */
    public static boolean isEmptyString(String text) {
        return (text == null || text.trim().equals("null") || text.trim().length() <= 0);
    }

}
