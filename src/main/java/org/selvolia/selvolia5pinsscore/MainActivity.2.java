package org.selvolia.selvolia5pinsscore;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity {

    // Variables
    private Handler handler;

    /**
     * Dialog strings shared by both reset dialogs and overwritten before each use.
     */
    String title;
    String message;
    String textNegativeButton, textPositiveButton;
    Button btnTitle, btnSettings, btnRules, btnHowTo, btnScores, btnReset;

    ImageView imageViewImage_P1, imageViewImage_P2;
    Button buttonPlayer_P1, buttonPlayer_P2;
    TextView textViewAverage_P1, textViewAverage_P2, textViewNbShots_P1, textViewNbShots_P2, textViewNbFouls_P1, textViewNbFouls_P2;
    EditText editTextScore1_P1, editTextScore1_P2, editTextScore2_P1, editTextScore2_P2,
            editTextScore3_P1, editTextScore3_P2, editTextScore4_P1, editTextScore4_P2,
            editTextScore5_P1, editTextScore5_P2;

    ProgressBar progressBar;

    /**
     * init reads SharedData directly, so it must be assigned before init runs.
     */
    SharedPreferences SharedData;

    // MySQLiteTools
    My_SQLite_Tools mySQLiteTools;

    /**
     * The timer is counted in seconds, one tick per second. Its max comes from TIMER_MAX, default
     * "45".
     */
    int progressBarMax;
    int progressBarPosition;
    /**
     * Set while the tick chain is active. Clearing it pauses the timer at the next tick.
     */
    boolean progressBarRunning;

    // Carriage return
    String CR;

    // Version checking
    String version;
    String NewVersion;
    boolean lastVersionUsed; // false by default
    boolean versionChecked;

    /**
     * Screen size from screenDimensions, used for the 80% dialog sizing.
     */
    LinearLayout mainLinearLayout;
    int screenWidthPixels;
    int screenHeightPixels;

    // Scoring
    String averageMethod;
    /**
     * Current set, 1 to 5. Score fields beyond it refuse focus corrections.
     */
    Integer setNumber;
    /**
     * The player to play, 1 or 2. It decides whether tapping a score counts as a correction and
     * which field a long press may zero.
     */
    Integer playerToPlay;
    /**
     * 1 to 5 for player 1's set fields, 6 to 10 for player 2's.
     */
    Integer scoreID;
    /**
     * 1 or 2, set just before the image chooser opens.
     */
    Integer lastImageViewPlayerSelected;
    /**
     * Per-set shot counters. NbShots_P1 is recomputed through getNbShotsP1 after a per-set change.
     */
    Integer NbShots_P1, NbShotsSet1_P1, NbShotsSet2_P1, NbShotsSet3_P1, NbShotsSet4_P1, NbShotsSet5_P1;
    /**
     * Foul and opponent counts share one TextView.
     */
    Integer Foul_P1, Opponent_P1;
    boolean Foul_P1_Displayed;
    /**
     * Mask count, shown in place of the average while Mask_P1_Displayed is true.
     */
    Integer Mask_P1;
    boolean Mask_P1_Displayed;

    Integer NbShots_P2, NbShotsSet1_P2, NbShotsSet2_P2, NbShotsSet3_P2, NbShotsSet4_P2, NbShotsSet5_P2;
    Integer Foul_P2, Opponent_P2;
    boolean Foul_P2_Displayed;
    Integer Mask_P2;
    boolean Mask_P2_Displayed;

    /**
     * Set by long presses, consumed by the next score field focus gain.
     */
    boolean isLongClick;

    /**
     * Unboxed in every score text watcher, so these must be non-null before any score text
     * changes.
     */
    Boolean clearScoresInProgress;
    Boolean restoreDataInProgress;
    Boolean correctionInProgress;

    // Key License
    private Boolean key_valid;

    // TIMER
    Boolean enableTimer;

    // ******************************************************************** init
    private void init() {

        // Initialize Key License
        key_valid = true;

        // This must run before any dialog is sized, since the player dialogs use 80% of these
        // dimensions.
        screenDimensions();

        mainLinearLayout = (LinearLayout) findViewById(R.id.mainLinearLayout);

        // Set the Screen Orientation by default (setRotation())
        setRotation();

        // Adjust the mainLinearLayout margins once the layout is laid out
        mainLinearLayout.post(new Runnable() {
            @Override
            public void run() {
                ajustLinearLayoutMargins();
            }
        });

        // Initialize timer
        enableTimer = SharedData.getBoolean("ENABLE_TIMER", true);

        // Title button
        btnTitle = (Button) findViewById(R.id.buttonTitle);

        // Setting button
        btnSettings = (Button) findViewById(R.id.buttonSettings);

        // Rules button
        btnRules = (Button)findViewById(R.id.buttonRules);

        // How To button
        btnHowTo = (Button)findViewById(R.id.buttonHowTo);

        // Reset button
        btnReset = (Button) findViewById(R.id.buttonReset);

        // Scores button
        btnScores = (Button)findViewById(R.id.buttonScores);

        // Set focus on Title button
        btnTitle.requestFocus();

        // Player 1
        imageViewImage_P1 = (ImageView)findViewById(R.id.imageViewImage_P1);
        buttonPlayer_P1 = (Button)findViewById(R.id.buttonPlayer_P1);

        // Average of Player 1
        textViewAverage_P1 = (TextView)findViewById(R.id.textViewAverage_P1);

        // Number of Shots of Player 1
        textViewNbShots_P1 = (TextView)findViewById(R.id.textViewNbShots_P1);

        // Number of Fouls of Player 1
        textViewNbFouls_P1 = (TextView)findViewById(R.id.textViewNbFouls_P1);

        // Initialize score 1 of Player 1 EditText widget
        editTextScore1_P1 = (EditText) findViewById(R.id.editTextScore1_P1);

        // Initialize score 2 of Player 1 EditText widget
        editTextScore2_P1 = (EditText) findViewById(R.id.editTextScore2_P1);

        // Initialize score 3 of Player 1 EditText widget
        editTextScore3_P1 = (EditText) findViewById(R.id.editTextScore3_P1);

        // Initialize score 4 of Player 1 EditText widget
        editTextScore4_P1 = (EditText) findViewById(R.id.editTextScore4_P1);

        // Initialize score 5 of Player 1 EditText widget
        editTextScore5_P1 = (EditText) findViewById(R.id.editTextScore5_P1);

        // Input type none (0): no soft keyboard, scores are entered through the custom dialog
        editTextScore1_P1.setInputType(0);
        editTextScore2_P1.setInputType(0);
        editTextScore3_P1.setInputType(0);
        editTextScore4_P1.setInputType(0);
        editTextScore5_P1.setInputType(0);

        // Player 2
        imageViewImage_P2 = (ImageView) findViewById(R.id.imageViewImage_P2);
        buttonPlayer_P2 = (Button)findViewById(R.id.buttonPlayer_P2);

        // Average of Player 2
        textViewAverage_P2 = (TextView)findViewById(R.id.textViewAverage_P2);

        // Number of Shots of Player 2
        textViewNbShots_P2 = (TextView)findViewById(R.id.textViewNbShots_P2);

        // Number of Fouls of Player 2
        textViewNbFouls_P2 = (TextView)findViewById(R.id.textViewNbFouls_P2);

        // Initialize score 1 of Player 2 EditText widget
        editTextScore1_P2 = (EditText) findViewById(R.id.editTextScore1_P2);

        // Initialize score 2 of Player 2 EditText widget
        editTextScore2_P2 = (EditText) findViewById(R.id.editTextScore2_P2);

        // Initialize score 3 of Player 2 EditText widget
        editTextScore3_P2 = (EditText) findViewById(R.id.editTextScore3_P2);

        // Initialize score 4 of Player 2 EditText widget
        editTextScore4_P2 = (EditText) findViewById(R.id.editTextScore4_P2);

        // Initialize score 5 of Player 2 EditText widget
        editTextScore5_P2 = (EditText) findViewById(R.id.editTextScore5_P2);

        // Input type none (0): no soft keyboard, scores are entered through the custom dialog
        editTextScore1_P2.setInputType(0);
        editTextScore2_P2.setInputType(0);
        editTextScore3_P2.setInputType(0);
        editTextScore4_P2.setInputType(0);
        editTextScore5_P2.setInputType(0);

        // Average method
        averageMethod = SharedData.getString("AVERAGE_METHOD", "1");

        // Initialize progressBar
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // Clear Players
        clearPlayers();

        // Clear Scores
        clearScores();

        // Access to storage
        storagePermission();

        // restoreData after Starting App
        restoreData();

        // updateAverage
        updateTextViewAverage();

        // The bar takes whatever max and position the earlier clear and restore calls left.
        progressBar.setMax(progressBarMax);
        progressBar.setProgress(progressBarPosition);
        // The timer always starts paused after start-up. The first tap resumes from the restored
        // position.
        progressBarRunning = false;

        // Version checking
        try {
            // If getUpdateVersion throws IOException, the check is skipped silently. No rules
            // dialog is shown and versionChecked stays unchanged.
            NewVersion = getUpdateVersion();
            // The comparison ignores case. A version that differs opens the rules dialog at
            // start-up.
            if (!NewVersion.equalsIgnoreCase(version)) {
                lastVersionUsed = false;
                // Open Rules Custom Dialog
                openMyRulesCustomDialog();
            } else {
                versionChecked = true;
            }
        } catch (IOException e) {
        }

        //*********************************** Title button

        btnTitle.setOnClickListener(new View.OnClickListener() {
            // Focus is cleared from all ten score fields because their listeners open the dialog
            // only when focus is gained. A field that kept focus would not reopen it on the next
            // tap. The preferences are saved and the rotation is applied again.
            @Override
            public void onClick(View v) {

                // Update preferences settings
                updatePreferencesSettings();

                // Remove focus from editText_Score(s)
                editTextScore1_P1.clearFocus();
                editTextScore2_P1.clearFocus();
                editTextScore3_P1.clearFocus();
                editTextScore4_P1.clearFocus();
                editTextScore5_P1.clearFocus();

                editTextScore1_P2.clearFocus();
                editTextScore2_P2.clearFocus();
                editTextScore3_P2.clearFocus();
                editTextScore4_P2.clearFocus();
                editTextScore5_P2.clearFocus();

                // Hide soft keyboard
                hideKeyboard(v);

                // Reset the focus on btnTitle
                btnTitle.requestFocus();

                // Set the Screen Orientation (setRotation)
                setRotation();
            }
        });

        //*********************************** Timer

        progressBar.setOnClickListener(new View.OnClickListener() {
            // A tap toggles start and pause. ENABLE_TIMER is read on each tap, so a changed
            // setting applies without restarting. When the timer is disabled, the tap does
            // nothing.
            @Override
            public void onClick(View v) {

                // Capture the event with the latest value of the timer settings
                enableTimer = SharedData.getBoolean("ENABLE_TIMER", true);

                // If enableTimer is true run the progress bar
                if (enableTimer) {

                    // A new start continues from the current progressBarPosition, which is not
                    // reset. Only a long click, a reset or the end of the countdown sets it back
                    // to 0. TIMER_MAX is stored as a string, and a non-numeric value makes
                    // Integer.valueOf throw.
                    if (!progressBarRunning) {

                        // Timer is running
                        progressBarRunning = true;

                        // Get progressBarMax from Settings
                        progressBarMax = Integer.valueOf(SharedData.getString("TIMER_MAX", "45"));

                        // Set new progressBar Max
                        progressBar.setMax(progressBarMax);

                        // Set original background
                        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.my_custom_progressbar));

                        // The Handler is created on the UI thread, so every tick runs there and
                        // can touch the views directly. A pause only clears progressBarRunning.
                        // The pending tick sees the flag and simply stops rescheduling itself.
                        handler = new Handler();
                        // post() runs the first tick at once, so the position advances by one
                        // immediately after the tap. Later ticks come from postDelayed every 1000
                        // ms.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                // The setting is read again on every tick. Turning the timer off
                                // in the settings stops a running timer at its next tick, resets
                                // the position to 0 and shows the end background.
                                enableTimer = SharedData.getBoolean("ENABLE_TIMER", true);

                                if (enableTimer) {

                                    // When paused, the tick returns without reposting, so the
                                    // chain of callbacks ends here.
                                    if (progressBarRunning) {

                                        // The timer advances one step per second up to
                                        // progressBarMax. With the default of 45, positions 1 to
                                        // 30 use the normal background, 31 to 44 use the warning
                                        // background, and 45 uses the end background. One tick
                                        // later the else branch stops the timer.
                                        if (progressBarPosition < progressBarMax) {

                                            // Increase the progress bar position
                                            progressBarPosition += 1;
                                            progressBar.setProgress(progressBarPosition);

                                            // Until the last 15 seconds => original progressBar background
                                            if (progressBarPosition <= progressBarMax - 15) {
                                                // Set original background
                                                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.my_custom_progressbar));
                                            }

                                            // During the last 15 seconds => warning background
                                            if (progressBarPosition > progressBarMax - 15) {
                                                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.my_custom_progressbar_warning));
                                            }

                                            // At max => end background
                                            if (progressBarPosition == progressBarMax) {
                                                // This check must stay after the warning check. At
                                                // the last position both conditions hold, and the
                                                // end background has to be the one that remains.
                                                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.my_custom_progressbar_end));
                                            }

                                            // Increase the progressBarPosition each After 1 sec
                                            handler.postDelayed(this, 1000);

                                        } else {

                                            // Timer is finished
                                            progressBarRunning = false;

                                            // Reset progressBarPosition
                                            progressBarPosition = 0;

                                            // Keep the end background when the timer is finished
                                            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.my_custom_progressbar_end));
                                        }
                                    }

                                } else {

                                    // Set timer is off
                                    progressBarRunning = false;

                                    // Reset progressBarPosition
                                    progressBarPosition = 0;

                                    // Set end background when timer is shut down
                                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.my_custom_progressbar_end));
                                }
                            }
                        });

                    } else {

                        // Pause timer at the actual position and display the position
                        progressBarRunning = false;

                        // Switch the position in seconds to mm:ss
                        int timerMinutes = progressBarPosition / 60;
                        // This converts the position in seconds to minutes and seconds, the same
                        // as position % 60. For example, 75 gives 1' 15".
                        int timerSeconds = progressBarPosition - (timerMinutes * 60);

                        Toast.makeText(getApplicationContext(), "Timer is paused at " + timerMinutes + "' " + timerSeconds +"\"", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });

        // Long Click to reset
        progressBar.setOnLongClickListener(new View.OnLongClickListener() {
            // Returning true consumes the long press, so the short-click listener does not also
            // start or pause the timer. The bar is redrawn at 0 straight away.
            @Override
            public boolean onLongClick(View v) {

                // Timer is finished
                progressBarRunning = false;

                // Reset progressBarPosition
                progressBarPosition = 0;
                progressBar.setProgress(progressBarPosition);

                return true;
            }
        });


        //*********************************** imageViewImage_P1 and buttonPlayer_P1

        imageViewImage_P1.setOnClickListener(new View.OnClickListener() {
            // lastImageViewPlayerSelected is set to 1 here and to 2 for player 2, before
            // chooseImageActivity is called.
            @Override
            public void onClick(View v) {

                // Hide soft keyboard when selecting player (image or name button)
                hideKeyboard(v);

                // Reset the focus on btnTitle
                btnTitle.requestFocus();

                // Remember which player image was selected
                lastImageViewPlayerSelected = 1;

                chooseImageActivity();
            }
        });

        // Long Click to swap players
        imageViewImage_P1.setOnLongClickListener(new View.OnLongClickListener() {
            // Returning true keeps the short click from also opening the image chooser.
            @Override
            public boolean onLongClick(View v) {

                // Hide soft keyboard when selecting player (image or name button)
                hideKeyboard(v);

                // Swap names
                swapNames();

                // Reset the focus on btnTitle
                btnTitle.requestFocus();

                return true;
            }
        });

        //*********************************** imageViewImage_P2 and buttonPlayer_P2

        imageViewImage_P2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hide soft keyboard when selecting player (image or name button)
                hideKeyboard(v);

                // Reset the focus on btnTitle
                btnTitle.requestFocus();

                // Remember which player image was selected
                lastImageViewPlayerSelected = 2;

                chooseImageActivity();
            }
        });

        // Long Click to swap players
        imageViewImage_P2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Hide soft keyboard when selecting player (image or name button)
                hideKeyboard(v);

                // Swap names
                swapNames();

                // Reset the focus on btnTitle
                btnTitle.requestFocus();

                return true;
            }
        });

        //*********************************** Long Click btnTitle

        // Long Click to quit
        btnTitle.setOnLongClickListener(new View.OnLongClickListener() {
            // A long press on the title closes this activity.
            @Override
            public boolean onLongClick(View v) {

                // Quit
                finish();
                return true;
            }
        });

        //*********************************** btnSettings

        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open myAboutCustomDialog
                openMyAboutCustomDialog();
            }
        });

        //*********************************** btnRules

        btnRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open myRulesCustomDialog
                openMyRulesCustomDialog();
            }
        });

        //*********************************** btnHowTo

        btnHowTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open myHowToCustomDialog
                openMyHowToCustomDialog();
            }
        });

        //*********************************** btnReset

        btnReset.setOnClickListener(new View.OnClickListener() {
            // The short reset restarts at set 1 with player 1 to play. Scores and preferences are
            // reset before restoreData rebuilds the screen, and the timer is stopped and redrawn
            // at 0. Player names are kept.
            @Override
            public void onClick(View v) {

                // These strings are shared fields. Both reset dialogs overwrite them before
                // building, so each dialog gets its own text.
                title = "Reset Scores";
                message = "Do you really want to reset All Scores ?";
                textNegativeButton = "NO";
                textPositiveButton = "YES";

                // Create the Builder class object
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity.this);

                // Set the icon and the title
                dialogBuilder.setIcon(R.drawable.ic_warning);
                dialogBuilder.setTitle(title);

                // Show the message
                dialogBuilder.setMessage(message);

                // Set a negative button
                dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Set full screen
                        setFullScreen();

                    }
                });

                // Set a positive button
                dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Reset setNumber to 1
                        setNumber = 1;

                        // Reset playerToPlay to 1
                        playerToPlay = 1;

                        // Clear scores
                        clearScores();

                        // Reset preferences settings
                        resetPreferencesSettings();

                        // Restore data
                        restoreData();

                        // Set full screen
                        setFullScreen();

                        // After reset set back next score colored
                        setNextScoreColored();

                        // Reset timer
                        progressBarRunning = false;
                        progressBarPosition = 0;
                        progressBar.setProgress(progressBarPosition);

                        // Reset the focus on btnTitle
                        btnTitle.requestFocus();
                    }
                });

                // Create the Dialog
                AlertDialog alertDialog = dialogBuilder.create();

                // Show the alert dialog on the screen
                alertDialog.show();
            }
        });

        //*********************************** Long Click btnReset

        btnReset.setOnLongClickListener(new View.OnLongClickListener() {
            // The long press resets scores, names and all preferences. Returning true keeps the
            // short-click reset dialog from also opening.
            @Override
            public boolean onLongClick(View v) {

                title = "Reset Scores & Names";
                message = "Do you really want to reset All Scores and Names ?";
                textNegativeButton = "NO";
                textPositiveButton = "YES";

                // Create the Builder class object
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity.this);

                // Set the icon and the title
                dialogBuilder.setIcon(R.drawable.ic_warning);
                dialogBuilder.setTitle(title);

                // Show the message
                dialogBuilder.setMessage(message);

                // Set a negative button
                dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Set full screen
                        setFullScreen();

                    }
                });

                // Set a positive button
                dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Reset setNumber to 1
                        setNumber = 1;

                        // Reset playerToPlay to 1
                        playerToPlay = 1;

                        // Clear scores
                        clearScores();

                        // Reset player names
                        buttonPlayer_P1.setText("Player 1");
                        // The names are set before resetPreferencesSettingsAll and restoreData
                        // run.
                        buttonPlayer_P2.setText("Player 2");

                        // Reset all preferences settings
                        resetPreferencesSettingsAll();

                        // Restore data
                        restoreData();

                        // Set full screen
                        setFullScreen();

                        // Reset timer
                        progressBarRunning = false;
                        progressBarPosition = 0;
                        progressBar.setProgress(progressBarPosition);

                        // Reset the focus on btnTitle
                        btnTitle.requestFocus();
                    }
                });

                // Create the Dialog
                AlertDialog alertDialog = dialogBuilder.create();

                // Show the alert dialog on the screen
                alertDialog.show();

                return true;
            }
        });


        //*********************************** btnScores

        btnScores.setOnClickListener(new View.OnClickListener() {
            // The name made by makeScoreName is passed to ScoresActivity under the "NAME_SCORE"
            // key.
            @Override
            public void onClick(View v) {

                // Open Scores Activity Intent
                Intent activityIntent = new Intent(getApplication(), ScoresActivity.class);
                activityIntent.putExtra("NAME_SCORE", makeScoreName());
                startActivity(activityIntent);
            }
        });

        //*********************************** buttonPlayer_P1 and custom dialog

        buttonPlayer_P1.setOnClickListener(new View.OnClickListener() {
            // The player names are read from the database on every tap, so edits made in
            // List_Player_Activity show up the next time. With no players, the list activity opens
            // instead of the selection dialog.
            @Override
            public void onClick(View v) {

                // Each row is a map, and only its "name" entry is used for the list.
                final ArrayList<HashMap<String, String>> playerList = mySQLiteTools.getAllPlayers();

                // Put the players (names) in the listPlayers
                final String[] listPlayers = new String[playerList.size()];
                for (int i = 0; i < playerList.size(); i++) {
                    listPlayers[i] = playerList.get(i).get("name");
                }

                // If the playerList is empty => open the activity List_Player
                if (playerList.size() == 0) {
                    // Open List_Player_Activity
                    Intent activityIntent = new Intent(getApplication(), List_Player_Activity.class);
                    startActivity(activityIntent);
                } else {
                    // Use of customized Builder class to customize the ListView
                    AlertDialog.Builder myBuilder = new AlertDialog.Builder(MainActivity.this);

                    // Get the View of the My Custom Dialog
                    final View mySelectPlayerCustomDialogView = getLayoutInflater().inflate(R.layout.my_players_custom_dialog, null);

                    // Specify The Views
                    ImageView logo = (ImageView) mySelectPlayerCustomDialogView.findViewById(R.id.imageViewLogo);
                    TextView textViewTitle = (TextView) mySelectPlayerCustomDialogView.findViewById(R.id.textViewTitle);
                    ListView myPlayersListView = (ListView) mySelectPlayerCustomDialogView.findViewById(R.id.playersListView);
                    Button buttonDismiss = (Button) mySelectPlayerCustomDialogView.findViewById(R.id.buttonDismiss);
                    Button buttonEditPlayersList = (Button) mySelectPlayerCustomDialogView.findViewById(R.id.buttonEditPlayersList);
                    ImageButton imgbtnExit = (ImageButton) mySelectPlayerCustomDialogView.findViewById(R.id.imageButtonExit);

                    // Colored logo if the key is valid, grey logo otherwise
                    if (key_valid) {
                        Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
                        logo.setImageDrawable(res);
                    } else {
                        Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
                        logo.setImageDrawable(res);
                    }

                    // Set the View of the builder
                    myBuilder.setView(mySelectPlayerCustomDialogView);

                    // Create the dialog
                    final AlertDialog selectPlayerDialog = myBuilder.create();

                    // Show the Select Players Dialog on the screen
                    selectPlayerDialog.show();

                    // Use of window.setLayout
                    Window window = selectPlayerDialog.getWindow();
                    // The window size is set after show(). For example, a 1080 × 1920 screen gives
                    // an 864 × 1536 dialog. screenWidthPixels and screenHeightPixels must have
                    // been filled by screenDimensions.
                    window.setLayout((int) (screenWidthPixels * 0.8), (int) (screenHeightPixels * 0.8));

                    // If the list is not empty
                    if (playerList.size() != 0) {

                        // Set the title
                        textViewTitle.setText("Select a Player (" + listPlayers.length + ")");

                        // Create the Adapter
                        Custom_Select_Player_ListView_Adapter selectPlayersListAdapter = new Custom_Select_Player_ListView_Adapter(getApplicationContext(), listPlayers);

                        // Set the Adapter to the ListView
                        myPlayersListView.setAdapter(selectPlayersListAdapter);

                        // Get the item that was clicked
                        myPlayersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            // A blank name (empty after trim) leaves the button text unchanged.
                            // The name size and preferences are still updated and the dialog is
                            // still closed.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // Get the selected player name
                                String playerFullName = listPlayers[position];

                                // If not blank
                                if (!playerFullName.trim().equalsIgnoreCase("")) {
                                    // Set the player name
                                    buttonPlayer_P1.setText(playerFullName);
                                }

                                // Set the name size
                                setNameSize();

                                // Update preferences settings
                                updatePreferencesSettings();

                                // Dismiss the dialog
                                selectPlayerDialog.dismiss();
                            }
                        });
                    } else {
                        Toast.makeText(getApplicationContext(), "The list of Players is empty." + CR + "Please add a player.", Toast.LENGTH_LONG).show();
                    }

                    buttonDismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Dismiss the dialog
                            selectPlayerDialog.dismiss();
                        }
                    });

                    buttonEditPlayersList.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Dismiss the dialog
                            selectPlayerDialog.dismiss();

                            // Open List_Player_Activity
                            Intent activityIntent = new Intent(getApplication(), List_Player_Activity.class);
                            startActivity(activityIntent);
                        }
                    });

                    imgbtnExit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Dismiss the dialog
                            selectPlayerDialog.dismiss();
                        }
                    });

                }

            }
        });

        // Long Click to swap players
        buttonPlayer_P1.setOnLongClickListener(new View.OnLongClickListener() {
            // Swapping names changes who starts. The next-score colouring and the scores are
            // therefore refreshed after the swap.
            @Override
            public boolean onLongClick(View v) {

                // Swap names
                swapNames();

                // Hide soft keyboard when selecting player (image or name button)
                hideKeyboard(v);

                // Reset the focus on btnTitle
                btnTitle.requestFocus();

                // Set next Score color after swappping names (regarding the starting player)
                setNextScoreColored();

                // Update scores (regarding the starting player)
                updateScores();

                return true;
            }
        });

        //*********************************** textViewAverage_P1

        textViewAverage_P1.setOnClickListener(new View.OnClickListener() {
            // The same TextView shows either the average or the mask count with its percentage.
            // Mask_P1_Displayed records which one is on screen. Switching back calls
            // updateTextViewAverage so the average is recomputed.
            @Override
            public void onClick(View v) {

                // Toggle between the average and the MASK count
                if (Mask_P1_Displayed) {
                    Mask_P1_Displayed = false;
                    updateTextViewAverage();
                } else {
                    // The division needs at least one shot. With zero shots only the label "Mask"
                    // is shown.
                    if (NbShots_P1 > 0) {
                        // (Mask_P1 * 100) / NbShots_P1 is integer division, so the value is
                        // already truncated before Math.round. For example, 2 masks in 3 shots
                        // gives 200 / 3 = 66, shown as "2 (66%)".
                        String result = Mask_P1 + " (" + String.valueOf(Math.round((Mask_P1 * 100) / NbShots_P1)) + "%)";
                        textViewAverage_P1.setTextSize(40);
                        textViewAverage_P1.setText(result);
                    } else {
                        textViewAverage_P1.setText("Mask");
                    }
                    Mask_P1_Displayed = true;
                }
            }
        });

        //*********************************** textViewNbShots_P1

        textViewNbShots_P1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Long Click textViewNbShots_P1 to correct the number of shots
        textViewNbShots_P1.setOnLongClickListener(new View.OnLongClickListener() {
            // This undoes one shot in the current set only (setNumber 1 to 5). The guard checks
            // the total across sets, not the counter of the current set.
            @Override
            public boolean onLongClick(View v) {

                // Long Click activated
                isLongClick = true;

                if (NbShots_P1 > 0) {
                    switch (setNumber) {
                        case 1: NbShotsSet1_P1 = NbShotsSet1_P1 - 1;
                            break;
                        case 2: NbShotsSet2_P1 = NbShotsSet2_P1 - 1;
                            break;
                        case 3: NbShotsSet3_P1 = NbShotsSet3_P1 - 1;
                            break;
                        case 4: NbShotsSet4_P1 = NbShotsSet4_P1 - 1;
                            break;
                        case 5: NbShotsSet5_P1 = NbShotsSet5_P1 - 1;
                            break;
                    }
                    // The total is recomputed after the per-set counter changes. The
                    // shot-difference check and the next-score colouring then work from the new
                    // total.
                    NbShots_P1 = getNbShotsP1();
                    textViewNbShots_P1.setText(String.valueOf(NbShots_P1));
                    // Check the difference between the number of shots of player 1 and 2
                    checkDifferenceNbShots();
                    // Set next Score color after score/correction
                    setNextScoreColored();
                }

                // Clear focus
                textViewNbShots_P1.clearFocus();

                // Reset the focus on btnTitle
                btnTitle.requestFocus();

                return true;
            }
        });


        //*********************************** textViewNbFouls_P1

        textViewNbFouls_P1.setOnClickListener(new View.OnClickListener() {
            // One TextView shows either the foul count or the opponent count. Foul_P1_Displayed
            // says which one is shown.
            @Override
            public void onClick(View v) {

                // Toggle between the fouls and the opponent count
                if (Foul_P1_Displayed) {
                    textViewNbFouls_P1.setText(String.valueOf(Opponent_P1));
                    Foul_P1_Displayed = false;
                } else {
                    textViewNbFouls_P1.setText(String.valueOf(Foul_P1));
                    Foul_P1_Displayed = true;
                }
            }
        });

        // Long Click textViewNbFouls_P1 to correct the number of fouls or opponents
        textViewNbFouls_P1.setOnLongClickListener(new View.OnLongClickListener() {
            // The long press lowers whichever count is shown, never below 0. The first branch does
            // not change Foul_P1_Displayed, so only one of the two branches runs.
            @Override
            public boolean onLongClick(View v) {

                // Long Click activated
                isLongClick = true;

                if (Foul_P1_Displayed) {
                    if (Foul_P1 > 0) {
                        Foul_P1 = Foul_P1 - 1;
                        textViewNbFouls_P1.setText(String.valueOf(Foul_P1));
                    }
                }

                if (!Foul_P1_Displayed) {
                    if (Opponent_P1 > 0) {
                        Opponent_P1 = Opponent_P1 - 1;
                        textViewNbFouls_P1.setText(String.valueOf(Opponent_P1));
                    }
                }

                // Reset the focus on btnTitle
                btnTitle.requestFocus();

                return true;
            }
        });

        //*********************************** textViewNbFouls_P2

        textViewNbFouls_P2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle between the fouls and the opponent count
                if (Foul_P2_Displayed) {
                    textViewNbFouls_P2.setText(String.valueOf(Opponent_P2));
                    Foul_P2_Displayed = false;
                } else {
                    textViewNbFouls_P2.setText(String.valueOf(Foul_P2));
                    Foul_P2_Displayed = true;
                }
            }
        });

        // Long Click textViewNbFouls_P2 to correct the number of fouls or opponents
        textViewNbFouls_P2.setOnLongClickListener(new View.OnLongClickListener() {
            // The long press lowers the count shown for player 2, never below 0. isLongClick is
            // set so the next score field focus does not open the dialog.
            @Override
            public boolean onLongClick(View v) {

                // Long Click activated
                isLongClick = true;

                if (Foul_P2_Displayed) {
                    if (Foul_P2 > 0) {
                        Foul_P2 = Foul_P2 - 1;
                        textViewNbFouls_P2.setText(String.valueOf(Foul_P2));
                    }
                }

                if (!Foul_P2_Displayed) {
                    if (Opponent_P2 > 0) {
                        Opponent_P2 = Opponent_P2 - 1;
                        textViewNbFouls_P2.setText(String.valueOf(Opponent_P2));
                    }
                }

                // Reset the focus on btnTitle
                btnTitle.requestFocus();

                return true;
            }
        });

        //*********************************** Player 1 scoring part

        editTextScore1_P1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Score fields 1 to 5 of player 1 use scoreID 1 to 5, and those of player 2 use 6 to
            // 10, that is set number + 5. Gaining focus opens the scoring dialog for that field.
            // setNumber is moved to the field's set first.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focused, open dialog
                if (hasFocus) {
                    scoreID = 1;
                    // A long press also gives the field focus. isLongClick then suppresses the
                    // dialog, and the field hands focus back to the title button.
                    if (!isLongClick) {
                        setNumber = 1;
                        // If the other player is to play, start the correction procedure
                        if (playerToPlay == 2) {
                            correctionInProgress = true;
                        }
                        openMyScoringCustomDialog(scoreID);
                    } else {
                        // Clear focus
                        editTextScore1_P1.clearFocus();
                        // Reset the focus on btnTitle
                        btnTitle.requestFocus();
                    }
                    // Finally disable the long click
                    isLongClick = false;
                }
            }
        });

        editTextScore1_P1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // The bitwise | evaluates and unboxes both Boolean flags, so clearScoresInProgress
                // and restoreDataInProgress must both be non-null before any score text changes.
                // While a bulk clear or restore is running, the per-field recalculation is
                // skipped.
                if (!(clearScoresInProgress | restoreDataInProgress)) {
                    updateScores();
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Long Click to correct the score
        editTextScore1_P1.setOnLongClickListener(new View.OnLongClickListener() {
            // The long press sets isLongClick so the focus change it causes does not open the
            // dialog. The score is zeroed only on the field for the current set of the player to
            // play. On any other field the press changes nothing.
            @Override
            public boolean onLongClick(View v) {
                // Long Click activated
                isLongClick = true;
                // If player 1 is playing set score to zero
                if (playerToPlay == 1 && setNumber == 1) {
                    // The argument uses the scoreID numbering, 1 to 5 for player 1.
                    scoreZero(1);
                }
                return true;
            }
        });

        editTextScore2_P1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focused, open dialog
                if (hasFocus) {
                    scoreID = 2;
                    // If set > 1 the correction is allowed
                    if (setNumber > 1) {
                        if (!isLongClick) {
                            setNumber = 2;
                            // If the other player is to play, start the correction procedure
                            if (playerToPlay == 2) {
                                correctionInProgress = true;
                            }
                            openMyScoringCustomDialog(scoreID);
                        } else {
                            // Clear focus
                            editTextScore2_P1.clearFocus();
                            // Reset the focus on btnTitle
                            btnTitle.requestFocus();
                        }
                        // Finally disable the long click
                        isLongClick = false;
                    } else {
                        // Correction not allowed if setNumber = 1
                        Toast.makeText(getApplicationContext(), "Correction not allowed here", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        editTextScore2_P1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                if (!(clearScoresInProgress | restoreDataInProgress)) {
                    updateScores();
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Long Click to correct the score
        editTextScore2_P1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long Click activated
                isLongClick = true;
                // If player 1 is playing set score to zero
                if (playerToPlay == 1 && setNumber == 2) {
                    scoreZero(2);
                }
                return true;
            }
        });

        editTextScore3_P1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focused, open dialog
                if (hasFocus) {
                    scoreID = 3;
                    // Set 3 can only be edited once setNumber is at least 3.
                    if (setNumber > 2) {
                        if (!isLongClick) {
                            setNumber = 3;
                            // If the other player is to play, start the correction procedure
                            if (playerToPlay == 2) {
                                correctionInProgress = true;
                            }
                            openMyScoringCustomDialog(scoreID);
                        } else {
                            // Clear focus
                            editTextScore3_P1.clearFocus();
                            // Reset the focus on btnTitle
                            btnTitle.requestFocus();
                        }
                        // Finally disable the long click
                        isLongClick = false;
                    } else {
                        Toast.makeText(getApplicationContext(), "Correction not allowed here", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        editTextScore3_P1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                if (!(clearScoresInProgress | restoreDataInProgress)) {
                    updateScores();
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Long Click to correct the score
        editTextScore3_P1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long Click activated
                isLongClick = true;
                // If player 1 is playing set score to zero
                if (playerToPlay == 1 && setNumber == 3) {
                    scoreZero(3);
                }
                return true;
            }
        });

        editTextScore4_P1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focused, open dialog
                if (hasFocus) {
                    scoreID = 4;
                    // Set 4 can only be edited once setNumber is at least 4.
                    if (setNumber > 3) {
                        if (!isLongClick) {
                            setNumber = 4;
                            // If the other player is to play, start the correction procedure
                            if (playerToPlay == 2) {
                                correctionInProgress = true;
                            }
                            openMyScoringCustomDialog(scoreID);
                        } else {
                            // Clear focus
                            editTextScore4_P1.clearFocus();
                            // Reset the focus on btnTitle
                            btnTitle.requestFocus();
                        }
                        // Finally disable the long click
                        isLongClick = false;
                    } else {
                        Toast.makeText(getApplicationContext(), "Correction not allowed here", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        editTextScore4_P1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                if (!(clearScoresInProgress | restoreDataInProgress)) {
                    updateScores();
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Long Click to correct
        editTextScore4_P1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long Click activated
                isLongClick = true;
                // If player 1 is playing set score to zero
                if (playerToPlay == 1 && setNumber == 4) {
                    scoreZero(4);
                }
                return true;
            }
        });

        editTextScore5_P1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focused, open dialog
                if (hasFocus) {
                    scoreID = 5;
                    // Set 5 can only be edited once setNumber is 5.
                    if (setNumber > 4) {
                        if (!isLongClick) {
                            setNumber = 5;
                            // If the other player is to play, start the correction procedure
                            if (playerToPlay == 2) {
                                correctionInProgress = true;
                            }
                            openMyScoringCustomDialog(scoreID);
                        } else {
                            // Clear focus
                            editTextScore5_P1.clearFocus();
                            // Reset the focus on btnTitle
                            btnTitle.requestFocus();
                        }
                        // Finally disable the long click
                        isLongClick = false;
                    } else {
                        Toast.makeText(getApplicationContext(), "Correction not allowed here", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        editTextScore5_P1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                if (!(clearScoresInProgress | restoreDataInProgress)) {
                    updateScores();
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Long Click to correct
        editTextScore5_P1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long Click activated
                isLongClick = true;
                // If player 1 is playing set score to zero
                if (playerToPlay == 1 && setNumber == 5) {
                    scoreZero(5);
                }
                return true;
            }
        });

        //*********************************** buttonPlayer_P2 and custom dialog

        buttonPlayer_P2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<HashMap<String, String>> playerList = mySQLiteTools.getAllPlayers();

                // Put the players (names) in the listPlayers
                final String[] listPlayers = new String[playerList.size()];
                for (int i = 0; i < playerList.size(); i++) {
                    listPlayers[i] = playerList.get(i).get("name");
                }

                // If the playerList is empty => open the activity List_Player
                if (playerList.size() == 0) {
                    // Open List_Player_Activity
                    Intent activityIntent = new Intent(getApplication(), List_Player_Activity.class);
                    startActivity(activityIntent);
                } else {
                    // Use of customized Builder class to customize the ListView
                    AlertDialog.Builder myBuilder = new AlertDialog.Builder(MainActivity.this);

                    // Get the View of the My Custom Dialog
                    final View mySelectPlayerCustomDialogView = getLayoutInflater().inflate(R.layout.my_players_custom_dialog, null);

                    // Specify The Views
                    ImageView logo = (ImageView) mySelectPlayerCustomDialogView.findViewById(R.id.imageViewLogo);
                    TextView textViewTitle = (TextView) mySelectPlayerCustomDialogView.findViewById(R.id.textViewTitle);
                    ListView myPlayersListView = (ListView) mySelectPlayerCustomDialogView.findViewById(R.id.playersListView);
                    Button buttonDismiss = (Button) mySelectPlayerCustomDialogView.findViewById(R.id.buttonDismiss);
                    Button buttonEditPlayersList = (Button) mySelectPlayerCustomDialogView.findViewById(R.id.buttonEditPlayersList);
                    ImageButton imgbtnExit = (ImageButton) mySelectPlayerCustomDialogView.findViewById(R.id.imageButtonExit);

                    // Colored logo if the key is valid, grey logo otherwise
                    if (key_valid) {
                        Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
                        logo.setImageDrawable(res);
                    } else {
                        Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
                        logo.setImageDrawable(res);
                    }

                    // Set the View of the builder
                    myBuilder.setView(mySelectPlayerCustomDialogView);

                    // Create the dialog
                    final AlertDialog selectPlayerDialog = myBuilder.create();

                    // Show the Select Players Dialog on the screen
                    selectPlayerDialog.show();

                    // Use of window.setLayout
                    Window window = selectPlayerDialog.getWindow();
                    // The player 2 dialog uses the same 80% sizing, set after show().
                    window.setLayout((int) (screenWidthPixels * 0.8), (int) (screenHeightPixels * 0.8));

                    // If the list is not empty
                    if (playerList.size() != 0) {

                        // Set the title
                        textViewTitle.setText("Select a Player (" + listPlayers.length + ")");

                        // Create the Adapter
                        Custom_Select_Player_ListView_Adapter selectPlayersListAdapter = new Custom_Select_Player_ListView_Adapter(getApplicationContext(), listPlayers);

                        // Set the Adapter to the ListView
                        myPlayersListView.setAdapter(selectPlayersListAdapter);

                        // Get the item that was clicked
                        myPlayersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            // Same rule as for player 1: a blank name leaves buttonPlayer_P2
                            // unchanged.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // Get the selected player name
                                String playerFullName = listPlayers[position];

                                // If not blank
                                if (!playerFullName.trim().equalsIgnoreCase("")) {
                                    // Set the player name
                                    buttonPlayer_P2.setText(playerFullName);
                                }

                                // Set the name size
                                setNameSize();

                                // Update preferences settings
                                updatePreferencesSettings();

                                // Dismiss the dialog
                                selectPlayerDialog.dismiss();
                            }
                        });
                    } else {
                        Toast.makeText(getApplicationContext(), "The list of Players is empty." + CR + "Please add a player.", Toast.LENGTH_LONG).show();
                    }

                    buttonDismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Dismiss the dialog
                            selectPlayerDialog.dismiss();
                        }
                    });

                    buttonEditPlayersList.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Dismiss the dialog
                            selectPlayerDialog.dismiss();

                            // Open List_Player_Activity
                            Intent activityIntent = new Intent(getApplication(), List_Player_Activity.class);
                            startActivity(activityIntent);
                        }
                    });

                    imgbtnExit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Dismiss the dialog
                            selectPlayerDialog.dismiss();
                        }
                    });

                }
            }
        });

        // Long Click to swap players
        buttonPlayer_P2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Swap names
                swapNames();

                // Hide soft keyboard when selecting player (image or name button)
                hideKeyboard(v);

                // Reset the focus on btnTitle
                btnTitle.requestFocus();

                // Set next Score color after swappping names (regarding the starting player)
                setNextScoreColored();

                // Update scores (regarding the starting player)
                updateScores();

                return true;
            }
        });

        //*********************************** textViewAverage_P2

        textViewAverage_P2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggle between the average and the MASK count
                if (Mask_P2_Displayed) {
                    Mask_P2_Displayed = false;
                    updateTextViewAverage();
                } else {
                    if (NbShots_P2 > 0) {
                        // Same integer arithmetic as for player 1. For example, 1 mask in 4 shots
                        // gives 100 / 4 = 25, shown as "1 (25%)". Zero shots shows only the label.
                        String result = Mask_P2 + " (" + String.valueOf(Math.round((Mask_P2 * 100) / NbShots_P2)) + "%)";
                        textViewAverage_P2.setTextSize(40);
                        textViewAverage_P2.setText(result);
                    } else {
                        textViewAverage_P2.setText("Mask");
                    }
                    Mask_P2_Displayed = true;
                }
            }
        });

        //*********************************** textViewNbShots_P2

        // Long Click textViewNbShots_P2 to correct the number of shots
        textViewNbShots_P2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Long Click activated
                isLongClick = true;

                // Same correction as for player 1. It applies to player 2's counter for the
                // current set, and only while the total is above 0.
                if (NbShots_P2 > 0) {
                    switch (setNumber) {
                        case 1: NbShotsSet1_P2 = NbShotsSet1_P2 - 1;
                            break;
                        case 2: NbShotsSet2_P2 = NbShotsSet2_P2 - 1;
                            break;
                        case 3: NbShotsSet3_P2 = NbShotsSet3_P2 - 1;
                            break;
                        case 4: NbShotsSet4_P2 = NbShotsSet4_P2 - 1;
                            break;
                        case 5: NbShotsSet5_P2 = NbShotsSet5_P2 - 1;
                            break;
                    }
                    NbShots_P2 = getNbShotsP2();
                    textViewNbShots_P2.setText(String.valueOf(NbShots_P2));
                    // Check the difference between the number of shots of player 1 and 2
                    checkDifferenceNbShots();
                    // Set next Score color after score/correction
                    setNextScoreColored();
                }

                // Clear focus
                textViewNbShots_P2.clearFocus();

                // Reset the focus on btnTitle
                btnTitle.requestFocus();

                return true;
            }
        });

        //*********************************** Player 2 scoring part

        editTextScore1_P2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focused, open dialog
                if (hasFocus) {
                    // scoreID 6 is set 1 of player 2.
                    scoreID = 6;
                    if (!isLongClick) {
                        setNumber = 1;
                        // If the other player is to play, start the correction procedure
                        if (playerToPlay == 1) {
                            correctionInProgress = true;
                        }
                        openMyScoringCustomDialog(scoreID);
                    } else {
                        // Clear focus
                        editTextScore1_P2.clearFocus();
                        // Reset the focus on btnTitle
                        btnTitle.requestFocus();
                    }
                    // Finally disable the long click
                    isLongClick = false;
                }
            }
        });

        editTextScore1_P2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                if (!(clearScoresInProgress | restoreDataInProgress)) {
                    updateScores();
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Long Click to correct the score
        editTextScore1_P2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long Click activated
                isLongClick = true;
                // If player 2 is playing set score to zero
                if (playerToPlay == 2 && setNumber == 1) {
                    // The argument uses the scoreID numbering, 6 to 10 for player 2.
                    scoreZero(6);
                }
                return true;
            }
        });

        editTextScore2_P2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focused, open dialog
                if (hasFocus) {
                    scoreID = 7;
                    // Set 2 of player 2 can only be edited once setNumber is at least 2.
                    if (setNumber > 1) {
                        if (!isLongClick) {
                            setNumber = 2;
                            // If the other player is to play, start the correction procedure
                            if (playerToPlay == 1) {
                                correctionInProgress = true;
                            }
                            openMyScoringCustomDialog(scoreID);
                        } else {
                            // Clear focus
                            editTextScore2_P2.clearFocus();
                            // Reset the focus on btnTitle
                            btnTitle.requestFocus();
                        }
                        // Finally disable the long click
                        isLongClick = false;
                    } else {
                        // Correction not allowed if setNumber = 1
                        Toast.makeText(getApplicationContext(), "Correction not allowed here", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        editTextScore2_P2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                if (!(clearScoresInProgress | restoreDataInProgress)) {
                    updateScores();
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Long Click to correct the score
        editTextScore2_P2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long Click activated
                isLongClick = true;
                // If player 2 is playing set score to zero
                if (playerToPlay == 2 && setNumber == 2) {
                    scoreZero(7);
                }
                return true;
            }
        });

        editTextScore3_P2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focused, open dialog
                if (hasFocus) {
                    scoreID = 8;
                    // Set 3 of player 2 can only be edited once setNumber is at least 3.
                    if (setNumber > 2) {
                        if (!isLongClick) {
                            setNumber = 3;
                            // If the other player is to play, start the correction procedure
                            if (playerToPlay == 1) {
                                correctionInProgress = true;
                            }
                            openMyScoringCustomDialog(scoreID);
                        } else {
                            // Clear focus
                            editTextScore3_P2.clearFocus();
                            // Reset the focus on btnTitle
                            btnTitle.requestFocus();
                        }
                        // Finally disable the long click
                        isLongClick = false;
                    } else {
                        Toast.makeText(getApplicationContext(), "Correction not allowed here", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        editTextScore3_P2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                if (!(clearScoresInProgress | restoreDataInProgress)) {
                    updateScores();
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Long Click to correct the score
        editTextScore3_P2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long Click activated
                isLongClick = true;
                // If player 2 is playing set score to zero
                if (playerToPlay == 2 && setNumber == 3) {
                    scoreZero(8);
                }
                return true;
            }
        });

        editTextScore4_P2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focused, open dialog
                if (hasFocus) {
                    scoreID = 9;
                    if (setNumber > 3) {
                        if (!isLongClick) {
                            setNumber = 4;
                            // If the other player is to play, start the correction procedure
                            if (playerToPlay == 1) {
                                correctionInProgress = true;
                            }
                            openMyScoringCustomDialog(scoreID);
                        } else {
                            // Clear focus
                            editTextScore4_P2.clearFocus();
                            // Reset the focus on btnTitle
                            btnTitle.requestFocus();
                        }
                        // Finally disable the long click
                        isLongClick = false;
                    } else {
                        Toast.makeText(getApplicationContext(), "Correction not allowed here", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        editTextScore4_P2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                if (!(clearScoresInProgress | restoreDataInProgress)) {
                    updateScores();
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Long Click to correct
        editTextScore4_P2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long Click activated
                isLongClick = true;
                // If player 2 is playing set score to zero
                if (playerToPlay == 2 && setNumber == 4) {
                    scoreZero(9);
                }
                return true;
            }
        });

        editTextScore5_P2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focused, open dialog
                if (hasFocus) {
                    scoreID = 10;
                    if (setNumber > 4) {
                        if (!isLongClick) {
                            setNumber = 5;
                            // If the other player is to play, start the correction procedure
                            if (playerToPlay == 1) {
                                correctionInProgress = true;
                            }
                            openMyScoringCustomDialog(scoreID);
                        } else {
                            // Clear focus
                            editTextScore5_P2.clearFocus();
                            // Reset the focus on btnTitle
                            btnTitle.requestFocus();
                        }
                        // Finally disable the long click
                        isLongClick = false;
                    } else {
                        Toast.makeText(getApplicationContext(), "Correction not allowed here", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        editTextScore5_P2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                if (!(clearScoresInProgress | restoreDataInProgress)) {
                    updateScores();
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Long Click to correct
        editTextScore5_P2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long Click activated
                isLongClick = true;
                // If player 2 is playing set score to zero
                if (playerToPlay == 2 && setNumber == 5) {
                    scoreZero(10);
                }
                return true;
            }
        });
    }
}
