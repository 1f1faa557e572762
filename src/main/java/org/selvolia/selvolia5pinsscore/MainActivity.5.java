package org.selvolia.selvolia5pinsscore;

import android.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Match state lives in separate fields per player and per set, not in arrays. Each of the five
 * sets therefore appears once per player in every switch below, and a change to one set's handling
 * has to be repeated for all ten slots.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Boxed types: each use in an if, a comparison or arithmetic unboxes the value. These fields
     * must be assigned before openMyScoringCustomDialog runs, since unboxing null throws
     * NullPointerException.
     */
    Boolean correctionInProgress, layoutRotation;
    /**
     * nbPoints holds the value currently selected in the dialog (0 or 2 to 16) and is shared by
     * all listeners of the open dialog. playerToPlay is compared only against int literals, which
     * unboxes it. Comparing two Integer fields with == would compare references instead.
     */
    Integer nbPoints, setNumber, activeSetNumber, distance, playerToPlay, scoreID;

    /**
     * Per-set scores. The button paths never push them past distance. A typed correction can.
     */
    Integer Score1_P1, Score2_P1, Score3_P1, Score4_P1, Score5_P1, ScoreTotal_P1;
    /**
     * Shot counts per set. A shot is charged to the player whose slot opened the dialog, also when
     * Opponent or Foul gives the points to the other player.
     */
    Integer NbShotsSet1_P1, NbShotsSet2_P1, NbShotsSet3_P1, NbShotsSet4_P1, NbShotsSet5_P1;
    /**
     * Foul_P1 counts player 1's fouls. Opponent_P1 sums the uncapped points player 1's slots
     * handed to player 2 through Opponent and Foul. Mask_P1 counts safeties recorded while
     * playerToPlay is 1.
     */
    Integer Foul_P1, Opponent_P1, Mask_P1;
    /**
     * Player 2 mirrors player 1 field for field. Slots 6 to 10 drive these fields.
     */
    Integer Score1_P2, Score2_P2, Score3_P2, Score4_P2, Score5_P2, ScoreTotal_P2;
    Integer NbShotsSet1_P2, NbShotsSet2_P2, NbShotsSet3_P2, NbShotsSet4_P2, NbShotsSet5_P2;
    Integer Foul_P2, Opponent_P2, Mask_P2;

    int screenWidthPixels, screenHeightPixels;

    TextView textViewNbFouls_P1, textViewNbFouls_P2;

    EditText  editTextScore1_P1;
    EditText  editTextScore2_P1;
    EditText  editTextScore3_P1;
    EditText  editTextScore4_P1;
    EditText  editTextScore5_P1;
    EditText  editTextScore1_P2;
    EditText  editTextScore2_P2;
    EditText  editTextScore3_P2;
    EditText  editTextScore4_P2;
    EditText  editTextScore5_P2;
    Button btnTitle;

    /**
     * Safety toggle of the open dialog. Only Opponent and Enter read it. Foul and Cancel ignore
     * it.
     */
    boolean Safe;

    /**
     * Opens the scoring pad for one score slot. scoreIdentifier 1 to 5 selects player 1's sets 1
     * to 5, and 6 to 10 selects player 2's sets 1 to 5. Any other value matches no case, so a
     * closing button then changes no score and only resets the shared state. The listeners capture
     * scoreIdentifier, so it must not be reassigned inside this method.
     */
    private void openMyScoringCustomDialog(int scoreIdentifier){

        btnTitle.requestFocus();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // The view is inflated without a parent because the dialog becomes its parent through
        // setView. Layout parameters on the root of my_scoring_custom_dialog are not applied.
        View myScoringCustomDialogView = getLayoutInflater().inflate(R.layout.my_scoring_custom_dialog, null);

        RelativeLayout layoutscoring = (RelativeLayout) myScoringCustomDialogView.findViewById(R.id.layoutscoring);
        // The buttons are final so the anonymous listeners below can use them. There is no button
        // for 1: the selectable values are 0 and 2 to 16.
        final Button btn0 = (Button) myScoringCustomDialogView.findViewById(R.id.button0);
        final Button btn2 = (Button) myScoringCustomDialogView.findViewById(R.id.button2);
        final Button btn3 = (Button) myScoringCustomDialogView.findViewById(R.id.button3);
        final Button btn4 = (Button) myScoringCustomDialogView.findViewById(R.id.button4);
        final Button btn5 = (Button) myScoringCustomDialogView.findViewById(R.id.button5);
        final Button btn6 = (Button) myScoringCustomDialogView.findViewById(R.id.button6);
        final Button btn7 = (Button) myScoringCustomDialogView.findViewById(R.id.button7);
        final Button btn8 = (Button) myScoringCustomDialogView.findViewById(R.id.button8);
        final Button btn9 = (Button) myScoringCustomDialogView.findViewById(R.id.button9);
        final Button btn10 = (Button) myScoringCustomDialogView.findViewById(R.id.button10);
        final Button btn11 = (Button) myScoringCustomDialogView.findViewById(R.id.button11);
        final Button btn12 = (Button) myScoringCustomDialogView.findViewById(R.id.button12);
        final Button btn13 = (Button) myScoringCustomDialogView.findViewById(R.id.button13);
        final Button btn14 = (Button) myScoringCustomDialogView.findViewById(R.id.button14);
        final Button btn15 = (Button) myScoringCustomDialogView.findViewById(R.id.button15);
        final Button btn16 = (Button) myScoringCustomDialogView.findViewById(R.id.button16);
        final Button btnCancel = (Button) myScoringCustomDialogView.findViewById(R.id.buttonCancel);
        final Button btnSafety = (Button) myScoringCustomDialogView.findViewById(R.id.buttonSafety);
        final Button btnOpponent = (Button) myScoringCustomDialogView.findViewById(R.id.buttonOpponent);
        final Button btnFoul = (Button) myScoringCustomDialogView.findViewById(R.id.buttonFoul);
        // Typed value for a direct correction. Only Enter reads it. Opponent and Foul use nbPoints
        // alone.
        final EditText editTextCorrection = (EditText) myScoringCustomDialogView.findViewById(R.id.editTextCorrection);
        Button btnEnter = (Button) myScoringCustomDialogView.findViewById(R.id.buttonEnter);

        dialogBuilder.setView(myScoringCustomDialogView);

        // final because the Cancel, Opponent, Foul and Enter listeners dismiss this dialog.
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        Window window = alertDialog.getWindow();
        // The size is applied after show() because the dialog window lays itself out when shown
        // and would replace a size set earlier. The window is 80% of the screen in each direction,
        // truncated by the int cast: a 1080x1920 screen gives 864x1536. Both fields must be filled
        // before this method runs.
        window.setLayout((int) (screenWidthPixels * 0.8), (int) (screenHeightPixels * 0.8));

        //adapt color
        if (correctionInProgress){
            // A red background marks correction mode. It is set once when the dialog opens and is
            // not changed while the dialog is shown.
            layoutscoring.setBackgroundColor(getResources().getColor(R.color.red));
        }
        else{
            layoutscoring.setBackgroundColor(getResources().getColor(R.color.black));
        }

        //adapt rotation
        if (layoutRotation)
            myScoringCustomDialogView.setRotation(180);
        else
            myScoringCustomDialogView.setRotation(0);

        //some initialisations
        Safe=false;
        btnSafety.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        // The dialog opens with 0 selected. Pressing Enter with no further input therefore adds
        // nothing, but still counts a shot outside correction mode.
        nbPoints=0;
        btn0.setBackground(getResources().getDrawable(R.drawable.custom_btn_genoa));

        // Each point button sets nbPoints and highlights only itself. All seventeen buttons are
        // restyled on every press, so exactly one stays highlighted. A new button has to be added
        // to every one of these lists.
        btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing 0 is a real entry: Enter then records a shot worth no points. Only
                // Cancel treats 0 as "nothing selected".
                nbPoints=0;
                btn0.setBackground(getResources().getDrawable(R.drawable.custom_btn_genoa));
                btn0.setTextColor(getResources().getColor(R.color.white));
                btn2.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn2.setTextColor(getResources().getColor(R.color.black));
                btn3.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn3.setTextColor(getResources().getColor(R.color.black));
                btn4.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn4.setTextColor(getResources().getColor(R.color.black));
                btn5.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn5.setTextColor(getResources().getColor(R.color.black));
                btn6.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn6.setTextColor(getResources().getColor(R.color.black));
                btn7.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn7.setTextColor(getResources().getColor(R.color.black));
                btn8.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn8.setTextColor(getResources().getColor(R.color.black));
                btn9.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn9.setTextColor(getResources().getColor(R.color.black));
                btn10.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn10.setTextColor(getResources().getColor(R.color.black));
                btn11.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn11.setTextColor(getResources().getColor(R.color.black));
                btn12.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn12.setTextColor(getResources().getColor(R.color.black));
                btn13.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn13.setTextColor(getResources().getColor(R.color.black));
                btn14.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn14.setTextColor(getResources().getColor(R.color.black));
                btn15.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn15.setTextColor(getResources().getColor(R.color.black));
                btn16.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn16.setTextColor(getResources().getColor(R.color.black));
                // Every point button clears the correction text. Enter reads that text first, so a
                // leftover typed value would otherwise override the button just pressed.
                editTextCorrection.setText("");
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for each value: set nbPoints, highlight this button, grey the other
                // sixteen, clear the typed correction.
                nbPoints=2;
                btn0.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn0.setTextColor(getResources().getColor(R.color.black));
                btn2.setBackground(getResources().getDrawable(R.drawable.custom_btn_genoa));
                btn2.setTextColor(getResources().getColor(R.color.white));
                btn3.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn3.setTextColor(getResources().getColor(R.color.black));
                btn4.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn4.setTextColor(getResources().getColor(R.color.black));
                btn5.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn5.setTextColor(getResources().getColor(R.color.black));
                btn6.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn6.setTextColor(getResources().getColor(R.color.black));
                btn7.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn7.setTextColor(getResources().getColor(R.color.black));
                btn8.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn8.setTextColor(getResources().getColor(R.color.black));
                btn9.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn9.setTextColor(getResources().getColor(R.color.black));
                btn10.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn10.setTextColor(getResources().getColor(R.color.black));
                btn11.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn11.setTextColor(getResources().getColor(R.color.black));
                btn12.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn12.setTextColor(getResources().getColor(R.color.black));
                btn13.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn13.setTextColor(getResources().getColor(R.color.black));
                btn14.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn14.setTextColor(getResources().getColor(R.color.black));
                btn15.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn15.setTextColor(getResources().getColor(R.color.black));
                btn16.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn16.setTextColor(getResources().getColor(R.color.black));
                editTextCorrection.setText("");
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nbPoints=3;
                btn0.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn0.setTextColor(getResources().getColor(R.color.black));
                btn2.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn2.setTextColor(getResources().getColor(R.color.black));
                btn3.setBackground(getResources().getDrawable(R.drawable.custom_btn_genoa));
                btn3.setTextColor(getResources().getColor(R.color.white));
                btn4.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn4.setTextColor(getResources().getColor(R.color.black));
                btn5.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn5.setTextColor(getResources().getColor(R.color.black));
                btn6.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn6.setTextColor(getResources().getColor(R.color.black));
                btn7.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn7.setTextColor(getResources().getColor(R.color.black));
                btn8.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn8.setTextColor(getResources().getColor(R.color.black));
                btn9.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn9.setTextColor(getResources().getColor(R.color.black));
                btn10.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn10.setTextColor(getResources().getColor(R.color.black));
                btn11.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn11.setTextColor(getResources().getColor(R.color.black));
                btn12.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn12.setTextColor(getResources().getColor(R.color.black));
                btn13.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn13.setTextColor(getResources().getColor(R.color.black));
                btn14.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn14.setTextColor(getResources().getColor(R.color.black));
                btn15.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn15.setTextColor(getResources().getColor(R.color.black));
                btn16.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn16.setTextColor(getResources().getColor(R.color.black));
                editTextCorrection.setText("");
            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nbPoints=4;
                btn0.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn0.setTextColor(getResources().getColor(R.color.black));
                btn2.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn2.setTextColor(getResources().getColor(R.color.black));
                btn3.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn3.setTextColor(getResources().getColor(R.color.black));
                btn4.setBackground(getResources().getDrawable(R.drawable.custom_btn_genoa));
                btn4.setTextColor(getResources().getColor(R.color.white));
                btn5.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn5.setTextColor(getResources().getColor(R.color.black));
                btn6.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn6.setTextColor(getResources().getColor(R.color.black));
                btn7.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn7.setTextColor(getResources().getColor(R.color.black));
                btn8.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn8.setTextColor(getResources().getColor(R.color.black));
                btn9.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn9.setTextColor(getResources().getColor(R.color.black));
                btn10.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn10.setTextColor(getResources().getColor(R.color.black));
                btn11.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn11.setTextColor(getResources().getColor(R.color.black));
                btn12.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn12.setTextColor(getResources().getColor(R.color.black));
                btn13.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn13.setTextColor(getResources().getColor(R.color.black));
                btn14.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn14.setTextColor(getResources().getColor(R.color.black));
                btn15.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn15.setTextColor(getResources().getColor(R.color.black));
                btn16.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn16.setTextColor(getResources().getColor(R.color.black));
                editTextCorrection.setText("");
            }
        });

        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nbPoints=5;
                btn0.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn0.setTextColor(getResources().getColor(R.color.black));
                btn2.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn2.setTextColor(getResources().getColor(R.color.black));
                btn3.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn3.setTextColor(getResources().getColor(R.color.black));
                btn4.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn4.setTextColor(getResources().getColor(R.color.black));
                btn5.setBackground(getResources().getDrawable(R.drawable.custom_btn_genoa));
                btn5.setTextColor(getResources().getColor(R.color.white));
                btn6.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn6.setTextColor(getResources().getColor(R.color.black));
                btn7.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn7.setTextColor(getResources().getColor(R.color.black));
                btn8.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn8.setTextColor(getResources().getColor(R.color.black));
                btn9.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn9.setTextColor(getResources().getColor(R.color.black));
                btn10.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn10.setTextColor(getResources().getColor(R.color.black));
                btn11.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn11.setTextColor(getResources().getColor(R.color.black));
                btn12.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn12.setTextColor(getResources().getColor(R.color.black));
                btn13.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn13.setTextColor(getResources().getColor(R.color.black));
                btn14.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn14.setTextColor(getResources().getColor(R.color.black));
                btn15.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn15.setTextColor(getResources().getColor(R.color.black));
                btn16.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn16.setTextColor(getResources().getColor(R.color.black));
                editTextCorrection.setText("");
            }
        });

        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nbPoints=6;
                btn0.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn0.setTextColor(getResources().getColor(R.color.black));
                btn2.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn2.setTextColor(getResources().getColor(R.color.black));
                btn3.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn3.setTextColor(getResources().getColor(R.color.black));
                btn4.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn4.setTextColor(getResources().getColor(R.color.black));
                btn5.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn5.setTextColor(getResources().getColor(R.color.black));
                btn6.setBackground(getResources().getDrawable(R.drawable.custom_btn_genoa));
                btn6.setTextColor(getResources().getColor(R.color.white));
                btn7.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn7.setTextColor(getResources().getColor(R.color.black));
                btn8.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn8.setTextColor(getResources().getColor(R.color.black));
                btn9.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn9.setTextColor(getResources().getColor(R.color.black));
                btn10.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn10.setTextColor(getResources().getColor(R.color.black));
                btn11.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn11.setTextColor(getResources().getColor(R.color.black));
                btn12.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn12.setTextColor(getResources().getColor(R.color.black));
                btn13.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn13.setTextColor(getResources().getColor(R.color.black));
                btn14.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn14.setTextColor(getResources().getColor(R.color.black));
                btn15.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn15.setTextColor(getResources().getColor(R.color.black));
                btn16.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn16.setTextColor(getResources().getColor(R.color.black));
                editTextCorrection.setText("");
            }
        });

        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nbPoints=7;
                btn0.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn0.setTextColor(getResources().getColor(R.color.black));
                btn2.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn2.setTextColor(getResources().getColor(R.color.black));
                btn3.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn3.setTextColor(getResources().getColor(R.color.black));
                btn4.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn4.setTextColor(getResources().getColor(R.color.black));
                btn5.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn5.setTextColor(getResources().getColor(R.color.black));
                btn6.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn6.setTextColor(getResources().getColor(R.color.black));
                btn7.setBackground(getResources().getDrawable(R.drawable.custom_btn_genoa));
                btn7.setTextColor(getResources().getColor(R.color.white));
                btn8.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn8.setTextColor(getResources().getColor(R.color.black));
                btn9.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn9.setTextColor(getResources().getColor(R.color.black));
                btn10.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn10.setTextColor(getResources().getColor(R.color.black));
                btn11.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn11.setTextColor(getResources().getColor(R.color.black));
                btn12.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn12.setTextColor(getResources().getColor(R.color.black));
                btn13.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn13.setTextColor(getResources().getColor(R.color.black));
                btn14.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn14.setTextColor(getResources().getColor(R.color.black));
                btn15.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn15.setTextColor(getResources().getColor(R.color.black));
                btn16.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn16.setTextColor(getResources().getColor(R.color.black));
                editTextCorrection.setText("");
            }
        });

        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nbPoints=8;
                btn0.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn0.setTextColor(getResources().getColor(R.color.black));
                btn2.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn2.setTextColor(getResources().getColor(R.color.black));
                btn3.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn3.setTextColor(getResources().getColor(R.color.black));
                btn4.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn4.setTextColor(getResources().getColor(R.color.black));
                btn5.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn5.setTextColor(getResources().getColor(R.color.black));
                btn6.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn6.setTextColor(getResources().getColor(R.color.black));
                btn7.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn7.setTextColor(getResources().getColor(R.color.black));
                btn8.setBackground(getResources().getDrawable(R.drawable.custom_btn_genoa));
                btn8.setTextColor(getResources().getColor(R.color.white));
                btn9.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn9.setTextColor(getResources().getColor(R.color.black));
                btn10.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn10.setTextColor(getResources().getColor(R.color.black));
                btn11.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn11.setTextColor(getResources().getColor(R.color.black));
                btn12.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn12.setTextColor(getResources().getColor(R.color.black));
                btn13.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn13.setTextColor(getResources().getColor(R.color.black));
                btn14.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn14.setTextColor(getResources().getColor(R.color.black));
                btn15.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn15.setTextColor(getResources().getColor(R.color.black));
                btn16.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn16.setTextColor(getResources().getColor(R.color.black));
                editTextCorrection.setText("");
            }
        });

        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nbPoints=9;
                btn0.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn0.setTextColor(getResources().getColor(R.color.black));
                btn2.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn2.setTextColor(getResources().getColor(R.color.black));
                btn3.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn3.setTextColor(getResources().getColor(R.color.black));
                btn4.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn4.setTextColor(getResources().getColor(R.color.black));
                btn5.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn5.setTextColor(getResources().getColor(R.color.black));
                btn6.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn6.setTextColor(getResources().getColor(R.color.black));
                btn7.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn7.setTextColor(getResources().getColor(R.color.black));
                btn8.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn8.setTextColor(getResources().getColor(R.color.black));
                btn9.setBackground(getResources().getDrawable(R.drawable.custom_btn_genoa));
                btn9.setTextColor(getResources().getColor(R.color.white));
                btn10.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn10.setTextColor(getResources().getColor(R.color.black));
                btn11.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn11.setTextColor(getResources().getColor(R.color.black));
                btn12.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn12.setTextColor(getResources().getColor(R.color.black));
                btn13.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn13.setTextColor(getResources().getColor(R.color.black));
                btn14.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn14.setTextColor(getResources().getColor(R.color.black));
                btn15.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn15.setTextColor(getResources().getColor(R.color.black));
                btn16.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn16.setTextColor(getResources().getColor(R.color.black));
                editTextCorrection.setText("");
            }
        });

        btn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nbPoints=10;
                btn0.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn0.setTextColor(getResources().getColor(R.color.black));
                btn2.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn2.setTextColor(getResources().getColor(R.color.black));
                btn3.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn3.setTextColor(getResources().getColor(R.color.black));
                btn4.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn4.setTextColor(getResources().getColor(R.color.black));
                btn5.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn5.setTextColor(getResources().getColor(R.color.black));
                btn6.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn6.setTextColor(getResources().getColor(R.color.black));
                btn7.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn7.setTextColor(getResources().getColor(R.color.black));
                btn8.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn8.setTextColor(getResources().getColor(R.color.black));
                btn9.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn9.setTextColor(getResources().getColor(R.color.black));
                btn10.setBackground(getResources().getDrawable(R.drawable.custom_btn_genoa));
                btn10.setTextColor(getResources().getColor(R.color.white));
                btn11.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn11.setTextColor(getResources().getColor(R.color.black));
                btn12.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn12.setTextColor(getResources().getColor(R.color.black));
                btn13.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn13.setTextColor(getResources().getColor(R.color.black));
                btn14.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn14.setTextColor(getResources().getColor(R.color.black));
                btn15.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn15.setTextColor(getResources().getColor(R.color.black));
                btn16.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn16.setTextColor(getResources().getColor(R.color.black));
                editTextCorrection.setText("");
            }
        });

        btn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nbPoints=11;
                btn0.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn0.setTextColor(getResources().getColor(R.color.black));
                btn2.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn2.setTextColor(getResources().getColor(R.color.black));
                btn3.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn3.setTextColor(getResources().getColor(R.color.black));
                btn4.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn4.setTextColor(getResources().getColor(R.color.black));
                btn5.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn5.setTextColor(getResources().getColor(R.color.black));
                btn6.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn6.setTextColor(getResources().getColor(R.color.black));
                btn7.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn7.setTextColor(getResources().getColor(R.color.black));
                btn8.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn8.setTextColor(getResources().getColor(R.color.black));
                btn9.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn9.setTextColor(getResources().getColor(R.color.black));
                btn10.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn10.setTextColor(getResources().getColor(R.color.black));
                btn11.setBackground(getResources().getDrawable(R.drawable.custom_btn_genoa));
                btn11.setTextColor(getResources().getColor(R.color.white));
                btn12.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn12.setTextColor(getResources().getColor(R.color.black));
                btn13.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn13.setTextColor(getResources().getColor(R.color.black));
                btn14.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn14.setTextColor(getResources().getColor(R.color.black));
                btn15.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn15.setTextColor(getResources().getColor(R.color.black));
                btn16.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn16.setTextColor(getResources().getColor(R.color.black));
                editTextCorrection.setText("");
            }
        });

        btn12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nbPoints=12;
                btn0.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn0.setTextColor(getResources().getColor(R.color.black));
                btn2.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn2.setTextColor(getResources().getColor(R.color.black));
                btn3.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn3.setTextColor(getResources().getColor(R.color.black));
                btn4.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn4.setTextColor(getResources().getColor(R.color.black));
                btn5.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn5.setTextColor(getResources().getColor(R.color.black));
                btn6.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn6.setTextColor(getResources().getColor(R.color.black));
                btn7.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn7.setTextColor(getResources().getColor(R.color.black));
                btn8.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn8.setTextColor(getResources().getColor(R.color.black));
                btn9.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn9.setTextColor(getResources().getColor(R.color.black));
                btn10.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn10.setTextColor(getResources().getColor(R.color.black));
                btn11.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn11.setTextColor(getResources().getColor(R.color.black));
                btn12.setBackground(getResources().getDrawable(R.drawable.custom_btn_genoa));
                btn12.setTextColor(getResources().getColor(R.color.white));
                btn13.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn13.setTextColor(getResources().getColor(R.color.black));
                btn14.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn14.setTextColor(getResources().getColor(R.color.black));
                btn15.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn15.setTextColor(getResources().getColor(R.color.black));
                btn16.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn16.setTextColor(getResources().getColor(R.color.black));
                editTextCorrection.setText("");
            }
        });

        btn13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nbPoints=13;
                btn0.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn0.setTextColor(getResources().getColor(R.color.black));
                btn2.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn2.setTextColor(getResources().getColor(R.color.black));
                btn3.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn3.setTextColor(getResources().getColor(R.color.black));
                btn4.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn4.setTextColor(getResources().getColor(R.color.black));
                btn5.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn5.setTextColor(getResources().getColor(R.color.black));
                btn6.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn6.setTextColor(getResources().getColor(R.color.black));
                btn7.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn7.setTextColor(getResources().getColor(R.color.black));
                btn8.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn8.setTextColor(getResources().getColor(R.color.black));
                btn9.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn9.setTextColor(getResources().getColor(R.color.black));
                btn10.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn10.setTextColor(getResources().getColor(R.color.black));
                btn11.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn11.setTextColor(getResources().getColor(R.color.black));
                btn12.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn12.setTextColor(getResources().getColor(R.color.black));
                btn13.setBackground(getResources().getDrawable(R.drawable.custom_btn_genoa));
                btn13.setTextColor(getResources().getColor(R.color.white));
                btn14.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn14.setTextColor(getResources().getColor(R.color.black));
                btn15.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn15.setTextColor(getResources().getColor(R.color.black));
                btn16.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn16.setTextColor(getResources().getColor(R.color.black));
                editTextCorrection.setText("");
            }
        });

        btn14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nbPoints=14;
                btn0.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn0.setTextColor(getResources().getColor(R.color.black));
                btn2.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn2.setTextColor(getResources().getColor(R.color.black));
                btn3.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn3.setTextColor(getResources().getColor(R.color.black));
                btn4.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn4.setTextColor(getResources().getColor(R.color.black));
                btn5.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn5.setTextColor(getResources().getColor(R.color.black));
                btn6.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn6.setTextColor(getResources().getColor(R.color.black));
                btn7.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn7.setTextColor(getResources().getColor(R.color.black));
                btn8.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn8.setTextColor(getResources().getColor(R.color.black));
                btn9.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn9.setTextColor(getResources().getColor(R.color.black));
                btn10.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn10.setTextColor(getResources().getColor(R.color.black));
                btn11.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn11.setTextColor(getResources().getColor(R.color.black));
                btn12.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn12.setTextColor(getResources().getColor(R.color.black));
                btn13.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn13.setTextColor(getResources().getColor(R.color.black));
                btn14.setBackground(getResources().getDrawable(R.drawable.custom_btn_genoa));
                btn14.setTextColor(getResources().getColor(R.color.white));
                btn15.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn15.setTextColor(getResources().getColor(R.color.black));
                btn16.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn16.setTextColor(getResources().getColor(R.color.black));
                editTextCorrection.setText("");
            }
        });

        btn15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nbPoints=15;
                btn0.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn0.setTextColor(getResources().getColor(R.color.black));
                btn2.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn2.setTextColor(getResources().getColor(R.color.black));
                btn3.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn3.setTextColor(getResources().getColor(R.color.black));
                btn4.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn4.setTextColor(getResources().getColor(R.color.black));
                btn5.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn5.setTextColor(getResources().getColor(R.color.black));
                btn6.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn6.setTextColor(getResources().getColor(R.color.black));
                btn7.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn7.setTextColor(getResources().getColor(R.color.black));
                btn8.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn8.setTextColor(getResources().getColor(R.color.black));
                btn9.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn9.setTextColor(getResources().getColor(R.color.black));
                btn10.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn10.setTextColor(getResources().getColor(R.color.black));
                btn11.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn11.setTextColor(getResources().getColor(R.color.black));
                btn12.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn12.setTextColor(getResources().getColor(R.color.black));
                btn13.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn13.setTextColor(getResources().getColor(R.color.black));
                btn14.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn14.setTextColor(getResources().getColor(R.color.black));
                btn15.setBackground(getResources().getDrawable(R.drawable.custom_btn_genoa));
                btn15.setTextColor(getResources().getColor(R.color.white));
                btn16.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn16.setTextColor(getResources().getColor(R.color.black));
                editTextCorrection.setText("");
            }
        });

        btn16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 16 is the largest value one press can enter. The distance cap still applies, so
                // with distance 50 and a score of 40 the result is 50, not 56.
                nbPoints=16;
                btn0.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn0.setTextColor(getResources().getColor(R.color.black));
                btn2.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn2.setTextColor(getResources().getColor(R.color.black));
                btn3.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn3.setTextColor(getResources().getColor(R.color.black));
                btn4.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn4.setTextColor(getResources().getColor(R.color.black));
                btn5.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn5.setTextColor(getResources().getColor(R.color.black));
                btn6.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn6.setTextColor(getResources().getColor(R.color.black));
                btn7.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn7.setTextColor(getResources().getColor(R.color.black));
                btn8.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn8.setTextColor(getResources().getColor(R.color.black));
                btn9.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn9.setTextColor(getResources().getColor(R.color.black));
                btn10.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn10.setTextColor(getResources().getColor(R.color.black));
                btn11.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn11.setTextColor(getResources().getColor(R.color.black));
                btn12.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn12.setTextColor(getResources().getColor(R.color.black));
                btn13.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn13.setTextColor(getResources().getColor(R.color.black));
                btn14.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn14.setTextColor(getResources().getColor(R.color.black));
                btn15.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn15.setTextColor(getResources().getColor(R.color.black));
                btn16.setBackground(getResources().getDrawable(R.drawable.custom_btn_genoa));
                btn16.setTextColor(getResources().getColor(R.color.white));
                editTextCorrection.setText("");
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel works in two steps. With a value selected, the first press only resets
                // the selection to 0 and clears the correction text. A press with 0 already
                // selected closes the dialog and leaves every score, shot, foul and mask count
                // unchanged.
                if (nbPoints != 0) {
                    nbPoints=0;
                    btn0.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                    btn0.setTextColor(getResources().getColor(R.color.black));
                    btn2.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                    btn2.setTextColor(getResources().getColor(R.color.black));
                    btn3.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                    btn3.setTextColor(getResources().getColor(R.color.black));
                    btn4.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                    btn4.setTextColor(getResources().getColor(R.color.black));
                    btn5.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                    btn5.setTextColor(getResources().getColor(R.color.black));
                    btn6.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                    btn6.setTextColor(getResources().getColor(R.color.black));
                    btn7.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                    btn7.setTextColor(getResources().getColor(R.color.black));
                    btn8.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                    btn8.setTextColor(getResources().getColor(R.color.black));
                    btn9.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                    btn9.setTextColor(getResources().getColor(R.color.black));
                    btn10.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                    btn10.setTextColor(getResources().getColor(R.color.black));
                    btn11.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                    btn11.setTextColor(getResources().getColor(R.color.black));
                    btn12.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                    btn12.setTextColor(getResources().getColor(R.color.black));
                    btn13.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                    btn13.setTextColor(getResources().getColor(R.color.black));
                    btn14.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                    btn14.setTextColor(getResources().getColor(R.color.black));
                    btn15.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                    btn15.setTextColor(getResources().getColor(R.color.black));
                    btn16.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                    btn16.setTextColor(getResources().getColor(R.color.black));
                    editTextCorrection.setText("");
                }
                else{
                    // Closing without an entry also drops focus from the score field this slot
                    // edits, as Enter does.
                    switch(scoreIdentifier){
                        case 1:
                            editTextScore1_P1.clearFocus(); break;
                        case 2:
                            editTextScore2_P1.clearFocus(); break;
                        case 3:
                            editTextScore3_P1.clearFocus(); break;
                        case 4:
                            editTextScore4_P1.clearFocus(); break;
                        case 5:
                            editTextScore5_P1.clearFocus(); break;
                        case 6:
                            editTextScore1_P2.clearFocus(); break;
                        case 7:
                            editTextScore2_P2.clearFocus(); break;
                        case 8:
                            editTextScore3_P2.clearFocus(); break;
                        case 9:
                            editTextScore4_P2.clearFocus(); break;
                        case 10:
                            editTextScore5_P2.clearFocus(); break;
                    }
                    // Cancel also leaves correction mode, so a correction started from the main
                    // screen ends without any change.
                    correctionInProgress = false;
                    scoreID = 0;
                    setNumber = activeSetNumber;

                    // setFullScreen() runs before dismiss() on every closing path.
                    setFullScreen();
                    alertDialog.dismiss();
                }
            }
        });

        // Each press flips Safe and the button colour together, so the colour always matches the
        // flag. Nothing is counted here; Opponent or Enter does the counting when the dialog
        // closes.
        btnSafety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Safe){
                    btnSafety.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                    Safe=false;
                }
                else{
                    btnSafety.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightgreen));
                    Safe=true;
                }
            }
        });

        // Opponent gives the selected points to the other player's score for the same set. With 0
        // selected it records a shot worth nothing to either side.
        btnOpponent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The safety count is keyed on playerToPlay, not on scoreIdentifier. Whoever is
                // flagged to play gets the Mask increment, whichever slot opened the dialog. Only
                // the values 1 and 2 count; any other value leaves both Mask fields unchanged.
                if (Safe) {
                    if (playerToPlay == 1) { Mask_P1++; }
                    else if (playerToPlay == 2) { Mask_P2++; }
                }

                // The points go to the other player. Slots 1 to 5 are player 1's sets 1 to 5, and
                // slots 6 to 10 are player 2's. Each case raises the opener's shot counter for
                // that set but adds nbPoints to the opponent's score for the same set. Slot 1
                // therefore touches NbShotsSet1_P1 and Score1_P2.
                switch(scoreIdentifier){
                    case 1 :
                        // Worked case with distance 50, Score1_P2 at 46 and 7 selected: 46 + 7 =
                        // 53, which the next line cuts back to 50. The shot is counted only
                        // outside correction mode, so a correction does not add a second shot for
                        // the same set.
                        if (!correctionInProgress){NbShotsSet1_P1++;}Score1_P2 = Score1_P2 + nbPoints;
                        if (Score1_P2 > distance){Score1_P2 = distance;}
                        editTextScore1_P2.setText(String.valueOf(Score1_P2));
                        // Opponent_P1 gets the full nbPoints, not the capped amount. In the case
                        // above it grows by 7 even though Score1_P2 only rose by 4.
                        Opponent_P1 = Opponent_P1 + nbPoints;
                        break;
                    case 2 :
                        // Slot 2: player 1's second-set shot is counted, and Score2_P2 receives
                        // the points.
                        if (!correctionInProgress){NbShotsSet2_P1++;}Score2_P2 = Score2_P2 + nbPoints;
                        if (Score2_P2 > distance){Score2_P2 = distance;}
                        editTextScore2_P2.setText(String.valueOf(Score2_P2));
                        Opponent_P1 = Opponent_P1 + nbPoints;
                        break;
                    case 3 :
                        if (!correctionInProgress){NbShotsSet3_P1++;}Score3_P2 = Score3_P2 + nbPoints;
                        if (Score3_P2 > distance){Score3_P2 = distance;}
                        editTextScore3_P2.setText(String.valueOf(Score3_P2));
                        Opponent_P1 = Opponent_P1 + nbPoints;
                        break;
                    case 4 :
                        if (!correctionInProgress){NbShotsSet4_P1++;}Score4_P2 = Score4_P2 + nbPoints;
                        if (Score4_P2 > distance){Score4_P2 = distance;}
                        editTextScore4_P2.setText(String.valueOf(Score4_P2));
                        Opponent_P1 = Opponent_P1 + nbPoints;
                        break;
                    case 5 :
                        if (!correctionInProgress){NbShotsSet5_P1++;}Score5_P2 = Score5_P2 + nbPoints;
                        if (Score5_P2 > distance){Score5_P2 = distance;}
                        editTextScore5_P2.setText(String.valueOf(Score5_P2));
                        Opponent_P1 = Opponent_P1 + nbPoints;
                        break;
                    case 6 :
                        // Slots 6 to 10 mirror slots 1 to 5. Player 2's shot is counted, player
                        // 1's set score receives the points, and Opponent_P2 grows.
                        if (!correctionInProgress){NbShotsSet1_P2++;}Score1_P1 = Score1_P1 + nbPoints;
                        // Same cap as for player 2. With distance 30, a Score1_P1 of 28 and 5
                        // selected, the score becomes 30.
                        if (Score1_P1 > distance){Score1_P1 = distance;}
                        editTextScore1_P1.setText(String.valueOf(Score1_P1));
                        Opponent_P2 = Opponent_P2 + nbPoints;
                        break;
                    case 7 :
                        if (!correctionInProgress){NbShotsSet2_P2++;}Score2_P1 = Score2_P1 + nbPoints;
                        if (Score2_P1 > distance){Score2_P1 = distance;}
                        editTextScore2_P1.setText(String.valueOf(Score2_P1));
                        Opponent_P2 = Opponent_P2 + nbPoints;
                        break;
                    case 8 :
                        if (!correctionInProgress){NbShotsSet3_P2++;}Score3_P1 = Score3_P1 + nbPoints;
                        if (Score3_P1 > distance){Score3_P1 = distance;}
                        editTextScore3_P1.setText(String.valueOf(Score3_P1));
                        Opponent_P2 = Opponent_P2 + nbPoints;
                        break;
                    case 9 :
                        if (!correctionInProgress){NbShotsSet4_P2++;}Score4_P1 = Score4_P1 + nbPoints;
                        if (Score4_P1 > distance){Score4_P1 = distance;}
                        editTextScore4_P1.setText(String.valueOf(Score4_P1));
                        Opponent_P2 = Opponent_P2 + nbPoints;
                        break;
                    case 10 :
                        if (!correctionInProgress){NbShotsSet5_P2++;}Score5_P1 = Score5_P1 + nbPoints;
                        if (Score5_P1 > distance){Score5_P1 = distance;}
                        editTextScore5_P1.setText(String.valueOf(Score5_P1));
                        Opponent_P2 = Opponent_P2 + nbPoints;
                        break;
                }

                // Every closing path (Cancel on 0, Opponent, Foul, Enter) resets these three
                // fields the same way. This leaves correction mode, clears the selected slot and
                // brings setNumber back to the active set. A new closing path must do the same.
                correctionInProgress = false;
                scoreID = 0;
                setNumber = activeSetNumber;

                setFullScreen();
                alertDialog.dismiss();
            }
        });

        // Foul charges a foul to the player whose slot is open and gives the points to the
        // opponent. The Safe toggle is not read on this path.
        btnFoul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A foul with nothing selected is worth 2. With 0 selected the opponent gets 2, so
                // a foul can never be worth 0. Any other selection, such as 5, is used as is.
                if (nbPoints==0){nbPoints=2;}//by default

                switch(scoreIdentifier){
                    case 1 :
                        // Foul scoring matches Opponent: shot charged to the opener, points to the
                        // opponent's same set, capped at distance.
                        if (!correctionInProgress){NbShotsSet1_P1++;}Score1_P2 = Score1_P2 + nbPoints;
                        if (Score1_P2 > distance){Score1_P2 = distance;}
                        editTextScore1_P2.setText(String.valueOf(Score1_P2));
                        // Foul_P1 always rises by 1, whatever the point value. Opponent_P1 grows
                        // by the uncapped nbPoints, 2 when nothing was selected.
                        Foul_P1++; Opponent_P1 = Opponent_P1 + nbPoints;
                        break;
                    case 2 :
                        if (!correctionInProgress){NbShotsSet2_P1++;}Score2_P2 = Score2_P2 + nbPoints;
                        if (Score2_P2 > distance){Score2_P2 = distance;}
                        editTextScore2_P2.setText(String.valueOf(Score2_P2));
                        Foul_P1++; Opponent_P1 = Opponent_P1 + nbPoints;
                        break;
                    case 3 :
                        if (!correctionInProgress){NbShotsSet3_P1++;}Score3_P2 = Score3_P2 + nbPoints;
                        if (Score3_P2 > distance){Score3_P2 = distance;}
                        editTextScore3_P2.setText(String.valueOf(Score3_P2));
                        Foul_P1++; Opponent_P1 = Opponent_P1 + nbPoints;
                        break;
                    case 4 :
                        if (!correctionInProgress){NbShotsSet4_P1++;}Score4_P2 = Score4_P2 + nbPoints;
                        if (Score4_P2 > distance){Score4_P2 = distance;}
                        editTextScore4_P2.setText(String.valueOf(Score4_P2));
                        Foul_P1++; Opponent_P1 = Opponent_P1 + nbPoints;
                        break;
                    case 5 :
                        if (!correctionInProgress){NbShotsSet5_P1++;}Score5_P2 = Score5_P2 + nbPoints;
                        if (Score5_P2 > distance){Score5_P2 = distance;}
                        editTextScore5_P2.setText(String.valueOf(Score5_P2));
                        Foul_P1++; Opponent_P1 = Opponent_P1 + nbPoints;
                        break;
                    case 6 :
                        // Slot 6: player 2 fouled in set 1, so Score1_P1 receives the points and
                        // Foul_P2 is counted.
                        if (!correctionInProgress){NbShotsSet1_P2++;}Score1_P1 = Score1_P1 + nbPoints;
                        if (Score1_P1 > distance){Score1_P1 = distance;}
                        editTextScore1_P1.setText(String.valueOf(Score1_P1));
                        Foul_P2++; Opponent_P2 = Opponent_P2 + nbPoints;
                        break;
                    case 7 :
                        if (!correctionInProgress){NbShotsSet2_P2++;}Score2_P1 = Score2_P1 + nbPoints;
                        if (Score2_P1 > distance){Score2_P1 = distance;}
                        editTextScore2_P1.setText(String.valueOf(Score2_P1));
                        Foul_P2++; Opponent_P2 = Opponent_P2 + nbPoints;
                        break;
                    case 8 :
                        if (!correctionInProgress){NbShotsSet3_P2++;}Score3_P1 = Score3_P1 + nbPoints;
                        if (Score3_P1 > distance){Score3_P1 = distance;}
                        editTextScore3_P1.setText(String.valueOf(Score3_P1));
                        Foul_P2++; Opponent_P2 = Opponent_P2 + nbPoints;
                        break;
                    case 9 :
                        if (!correctionInProgress){NbShotsSet4_P2++;}Score4_P1 = Score4_P1 + nbPoints;
                        if (Score4_P1 > distance){Score4_P1 = distance;}
                        editTextScore4_P1.setText(String.valueOf(Score4_P1));
                        Foul_P2++; Opponent_P2 = Opponent_P2 + nbPoints;
                        break;
                    case 10 :
                        if (!correctionInProgress){NbShotsSet5_P2++;}Score5_P1 = Score5_P1 + nbPoints;
                        if (Score5_P1 > distance){Score5_P1 = distance;}
                        editTextScore5_P1.setText(String.valueOf(Score5_P1));
                        Foul_P2++; Opponent_P2 = Opponent_P2 + nbPoints;
                        break;
                }

                correctionInProgress = false;
                scoreID = 0;
                setNumber = activeSetNumber;

                // Both foul labels are refreshed after any foul. Only one counter changes, but
                // both labels are set from the fields each time.
                textViewNbFouls_P1.setText(String.valueOf(Foul_P1));
                textViewNbFouls_P2.setText(String.valueOf(Foul_P2));

                setFullScreen();
                alertDialog.dismiss();
            }
        });

        editTextCorrection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the correction field sets nbPoints to 0 and greys every point button,
                // btn0 included. No highlighted button is the visible sign that Enter will use the
                // typed value. With the field left empty, Enter adds 0.
                nbPoints=0;
                btn0.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn0.setTextColor(getResources().getColor(R.color.black));
                btn2.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn2.setTextColor(getResources().getColor(R.color.black));
                btn3.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn3.setTextColor(getResources().getColor(R.color.black));
                btn4.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn4.setTextColor(getResources().getColor(R.color.black));
                btn5.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn5.setTextColor(getResources().getColor(R.color.black));
                btn6.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn6.setTextColor(getResources().getColor(R.color.black));
                btn7.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn7.setTextColor(getResources().getColor(R.color.black));
                btn8.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn8.setTextColor(getResources().getColor(R.color.black));
                btn9.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn9.setTextColor(getResources().getColor(R.color.black));
                btn10.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn10.setTextColor(getResources().getColor(R.color.black));
                btn11.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn11.setTextColor(getResources().getColor(R.color.black));
                btn12.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn12.setTextColor(getResources().getColor(R.color.black));
                btn13.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn13.setTextColor(getResources().getColor(R.color.black));
                btn14.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn14.setTextColor(getResources().getColor(R.color.black));
                btn15.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn15.setTextColor(getResources().getColor(R.color.black));
                btn16.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                btn16.setTextColor(getResources().getColor(R.color.black));
            }
        });

        // Enter writes to the opener's own score for the slot. A typed correction sets the score
        // directly; otherwise the selected points are added.
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The safety counts on Enter just as on Opponent, keyed on playerToPlay.
                if (Safe) {
                    if (playerToPlay == 1) { Mask_P1++; }
                    else if (playerToPlay == 2) { Mask_P2++; }
                }

                switch(scoreIdentifier){
                    case 1 :
                        // Non-blank correction text wins over the selected button. The typed value
                        // replaces the slot score instead of adding to it, skips the distance cap,
                        // and does not count a shot. The text is trimmed first, so " 12 " sets the
                        // score to 12.
                        if (!My_Functions.isEmptyString(editTextCorrection.getText().toString().trim())){
                            // The trimmed text must parse as a Java int. Integer.valueOf throws
                            // NumberFormatException for anything else, for example "12a", and the
                            // dialog then stays open.
                            Score1_P1 = Integer.valueOf(editTextCorrection.getText().toString().trim());
                        }
                        else{
                            // An empty correction adds the selected points. The shot is counted
                            // only outside correction mode, so re-entering a set's score during a
                            // correction leaves NbShotsSet1_P1 as it was.
                            if (!correctionInProgress){NbShotsSet1_P1++;}
                            Score1_P1 = Score1_P1 + nbPoints;
                            if (Score1_P1 > distance){Score1_P1 = distance;}
                        }
                        // The total is recomputed after the slot has been written, so a total
                        // built from the set fields includes the new value. Moving this line above
                        // the if/else would leave the total one entry behind.
                        ScoreTotal_P1 = getScoreTotal_P1();
                        editTextScore1_P1.setText(String.valueOf(Score1_P1));
                        // Focus is dropped from the edited score field once its new value is
                        // shown.
                        editTextScore1_P1.clearFocus();
                        break;
                    case 2 :
                        if (!My_Functions.isEmptyString(editTextCorrection.getText().toString().trim())){
                            Score2_P1 = Integer.valueOf(editTextCorrection.getText().toString().trim());
                        }
                        else{
                            if (!correctionInProgress){NbShotsSet2_P1++;}
                            Score2_P1 = Score2_P1 + nbPoints;
                            if (Score2_P1 > distance){Score2_P1 = distance;}
                        }
                        // Slots 1 to 5 recompute only ScoreTotal_P1. Player 2's total is left as
                        // it is.
                        ScoreTotal_P1 = getScoreTotal_P1();
                        editTextScore2_P1.setText(String.valueOf(Score2_P1));
                        editTextScore2_P1.clearFocus();
                        break;
                    case 3 :
                        if (!My_Functions.isEmptyString(editTextCorrection.getText().toString().trim())){
                            Score3_P1 = Integer.valueOf(editTextCorrection.getText().toString().trim());
                        }
                        else{
                            if (!correctionInProgress){NbShotsSet3_P1++;}
                            Score3_P1 = Score3_P1 + nbPoints;
                            if (Score3_P1 > distance){Score3_P1 = distance;}
                        }
                        ScoreTotal_P1 = getScoreTotal_P1();
                        editTextScore3_P1.setText(String.valueOf(Score3_P1));
                        editTextScore3_P1.clearFocus();
                        break;
                    case 4 :
                        if (!My_Functions.isEmptyString(editTextCorrection.getText().toString().trim())){
                            Score4_P1 = Integer.valueOf(editTextCorrection.getText().toString().trim());
                        }
                        else{
                            if (!correctionInProgress){NbShotsSet4_P1++;}
                            Score4_P1 = Score4_P1 + nbPoints;
                            if (Score4_P1 > distance){Score4_P1 = distance;}
                        }
                        ScoreTotal_P1 = getScoreTotal_P1();
                        editTextScore4_P1.setText(String.valueOf(Score4_P1));
                        editTextScore4_P1.clearFocus();
                        break;
                    case 5 :
                        if (!My_Functions.isEmptyString(editTextCorrection.getText().toString().trim())){
                            Score5_P1 = Integer.valueOf(editTextCorrection.getText().toString().trim());
                        }
                        else{
                            if (!correctionInProgress){NbShotsSet5_P1++;}
                            Score5_P1 = Score5_P1 + nbPoints;
                            if (Score5_P1 > distance){Score5_P1 = distance;}
                        }
                        ScoreTotal_P1 = getScoreTotal_P1();
                        editTextScore5_P1.setText(String.valueOf(Score5_P1));
                        editTextScore5_P1.clearFocus();
                        break;
                    // Slot 6 is player 2's first set. Here the total recomputed is ScoreTotal_P2.
                    case 6 :
                        if (!My_Functions.isEmptyString(editTextCorrection.getText().toString().trim())){
                            // Same correction rule for player 2: the typed value replaces
                            // Score1_P2 without a cap or a shot count.
                            Score1_P2 = Integer.valueOf(editTextCorrection.getText().toString().trim());
                        }
                        else{
                            if (!correctionInProgress){NbShotsSet1_P2++;}
                            Score1_P2 = Score1_P2 + nbPoints;
                            // Worked case with distance 40, Score1_P2 at 35 and 9 selected: 35 + 9
                            // = 44, capped to 40.
                            if (Score1_P2 > distance){Score1_P2 = distance;}
                        }
                        ScoreTotal_P2 = getScoreTotal_P2();
                        editTextScore1_P2.setText(String.valueOf(Score1_P2));
                        editTextScore1_P2.clearFocus();
                        break;
                    case 7 :
                        if (!My_Functions.isEmptyString(editTextCorrection.getText().toString().trim())){
                            Score2_P2 = Integer.valueOf(editTextCorrection.getText().toString().trim());
                        }
                        else{
                            if (!correctionInProgress){NbShotsSet2_P2++;}
                            Score2_P2 = Score2_P2 + nbPoints;
                            if (Score2_P2 > distance){Score2_P2 = distance;}
                        }
                        ScoreTotal_P2 = getScoreTotal_P2();
                        editTextScore2_P2.setText(String.valueOf(Score2_P2));
                        editTextScore2_P2.clearFocus();
                        break;
                    case 8 :
                        if (!My_Functions.isEmptyString(editTextCorrection.getText().toString().trim())){
                            Score3_P2 = Integer.valueOf(editTextCorrection.getText().toString().trim());
                        }
                        else{
                            if (!correctionInProgress){NbShotsSet3_P2++;}
                            Score3_P2 = Score3_P2 + nbPoints;
                            if (Score3_P2 > distance){Score3_P2 = distance;}
                        }
                        ScoreTotal_P2 = getScoreTotal_P2();
                        editTextScore3_P2.setText(String.valueOf(Score3_P2));
                        editTextScore3_P2.clearFocus();
                        break;
                    case 9 :
                        if (!My_Functions.isEmptyString(editTextCorrection.getText().toString().trim())){
                            Score4_P2 = Integer.valueOf(editTextCorrection.getText().toString().trim());
                        }
                        else{
                            if (!correctionInProgress){NbShotsSet4_P2++;}
                            Score4_P2 = Score4_P2 + nbPoints;
                            if (Score4_P2 > distance){Score4_P2 = distance;}
                        }
                        ScoreTotal_P2 = getScoreTotal_P2();
                        editTextScore4_P2.setText(String.valueOf(Score4_P2));
                        editTextScore4_P2.clearFocus();
                        break;
                    case 10 :
                        if (!My_Functions.isEmptyString(editTextCorrection.getText().toString().trim())){
                            Score5_P2 = Integer.valueOf(editTextCorrection.getText().toString().trim());
                        }
                        else{
                            if (!correctionInProgress){NbShotsSet5_P2++;}
                            Score5_P2 = Score5_P2 + nbPoints;
                            if (Score5_P2 > distance){Score5_P2 = distance;}
                        }
                        ScoreTotal_P2 = getScoreTotal_P2();
                        editTextScore5_P2.setText(String.valueOf(Score5_P2));
                        editTextScore5_P2.clearFocus();
                        break;
                }

                // The same reset as on the other closing paths, done after the switch because the
                // switch reads correctionInProgress to decide whether to count the shot.
                correctionInProgress = false;
                scoreID = 0;
                setNumber = activeSetNumber;

                setFullScreen();
                // Only Enter calls hideKeyboard, since it is the one path that reads the typed
                // correction. v is the Enter button.
                hideKeyboard(v);
                alertDialog.dismiss();
            }
        });

    }

}
