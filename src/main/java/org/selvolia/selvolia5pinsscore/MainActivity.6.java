package org.selvolia.selvolia5pinsscore;

import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.EditText;

public class MainActivity extends AppCompatActivity {
    int screenWidthPixels;
    int screenHeightPixels;
    double screenInches;
    double screenRatio;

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

    Integer Score1_P1;
    Integer Score2_P1;
    Integer Score3_P1;
    Integer Score4_P1;
    Integer Score5_P1;

    Integer Score1_P2;
    Integer Score2_P2;
    Integer Score3_P2;
    Integer Score4_P2;
    Integer Score5_P2;

    Integer NbShotsSet1_P1;
    Integer NbShotsSet2_P1;
    Integer NbShotsSet3_P1;
    Integer NbShotsSet4_P1;
    Integer NbShotsSet5_P1;

    Integer NbShotsSet1_P2;
    Integer NbShotsSet2_P2;
    Integer NbShotsSet3_P2;
    Integer NbShotsSet4_P2;
    Integer NbShotsSet5_P2;

    Button   btnTitle;

    // Counts a shot that scored nothing: 1-5 are sets 1-5 of player 1, 6-10 sets 1-5 of player 2.
    // The score field is reset to the current score and the focus moves away from it.
    private void scoreZero(int setNumber) {
        // Values outside 1-10 match no case, so nothing changes, but the scores are still
        // refreshed below.
        switch (setNumber) {
            case 1:
                // The counters are boxed Integers, so ++ throws NullPointerException unless they
                // were assigned before.
                NbShotsSet1_P1++;
                // String.valueOf on an Integer takes the Object overload, so a null score shows as
                // the text "null".
                editTextScore1_P1.setText(String.valueOf(Score1_P1));
                editTextScore1_P1.clearFocus();
                // Focus goes to the title button after clearing it, so it does not move on to
                // another score field.
                btnTitle.requestFocus();
                break;
            case 2:
                NbShotsSet2_P1++;
                editTextScore2_P1.setText(String.valueOf(Score2_P1));
                editTextScore2_P1.clearFocus();
                btnTitle.requestFocus();
                break;
            case 3:
                NbShotsSet3_P1++;
                editTextScore3_P1.setText(String.valueOf(Score3_P1));
                editTextScore3_P1.clearFocus();
                btnTitle.requestFocus();
                break;
            case 4:
                NbShotsSet4_P1++;
                editTextScore4_P1.setText(String.valueOf(Score4_P1));
                editTextScore4_P1.clearFocus();
                btnTitle.requestFocus();
                break;
            case 5:
                NbShotsSet5_P1++;
                editTextScore5_P1.setText(String.valueOf(Score5_P1));
                editTextScore5_P1.clearFocus();
                btnTitle.requestFocus();
                break;
            case 6:
                NbShotsSet1_P2++;
                editTextScore1_P2.setText(String.valueOf(Score1_P2));
                editTextScore1_P2.clearFocus();
                btnTitle.requestFocus();
                break;
            case 7:
                NbShotsSet2_P2++;
                editTextScore2_P2.setText(String.valueOf(Score2_P2));
                editTextScore2_P2.clearFocus();
                btnTitle.requestFocus();
                break;
            case 8:
                NbShotsSet3_P2++;
                editTextScore3_P2.setText(String.valueOf(Score3_P2));
                editTextScore3_P2.clearFocus();
                btnTitle.requestFocus();
                break;
            case 9:
                NbShotsSet4_P2++;
                editTextScore4_P2.setText(String.valueOf(Score4_P2));
                editTextScore4_P2.clearFocus();
                btnTitle.requestFocus();
                break;
            case 10:
                NbShotsSet5_P2++;
                editTextScore5_P2.setText(String.valueOf(Score5_P2));
                editTextScore5_P2.clearFocus();
                btnTitle.requestFocus();
                break;
        }
        // Runs for every setNumber, including those that matched no case.
        updateScores();
    }

    // Measures the screen in pixels, its diagonal in inches and its width/height ratio.
    private void screenDimensions() {
        DisplayMetrics myDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(myDisplayMetrics);
        screenWidthPixels = myDisplayMetrics.widthPixels;
        screenHeightPixels = myDisplayMetrics.heightPixels;
        // xdpi is a float, so this divides in floating point. For example, 1080 px / 480 dpi gives
        // 2.25 inches.
        double widthSquared = Math.pow(screenWidthPixels/myDisplayMetrics.xdpi,2);
        double heightSquared = Math.pow(screenHeightPixels/myDisplayMetrics.xdpi,2);
        // For example, 2.25 and 4 inches give sqrt(5.0625 + 16), about 4.59 inches.
        screenInches = Math.sqrt(widthSquared+heightSquared);
        // The casts avoid integer division, which would give 0 for any portrait screen. For
        // example, 1080/1920 gives 0.5625.
        screenRatio = (double) screenWidthPixels/(double) screenHeightPixels;
    }
}
