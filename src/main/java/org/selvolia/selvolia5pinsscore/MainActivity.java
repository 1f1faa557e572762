package org.selvolia.selvolia5pinsscore;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Score sheet for two players, each with five set scores and five per-set shot counts. The fields
 * below mirror those values and are named by set number and player suffix.
 *
 * Match state lives in separate fields per player and per set, not in arrays. Each of the five
 * sets therefore appears once per player in every switch below, and a change to one set's handling
 * has to be repeated for all ten slots.
 *
 * The 5-pins rules show in a custom dialog. The fields below hold state that the dialog reads
 * when it opens, so they must be set before openMyRulesCustomDialog() is called.
 *
 * The flag choices are kept as two lists read side by side: the name at a given position
 * belongs with the drawable at the same position in the other list.
 */
public class MainActivity extends AppCompatActivity {

    final String databaseName = "selvolia5pinsscore.db";

    String appExternalFolder = "PoolShot5PinsScore";
    private File appFilesPicturesDir;
    private File myExternalStorageDirectory;
    private Uri photoUri;

    // MySQLiteTools
    My_SQLite_Tools mySQLiteTools = new My_SQLite_Tools(this);

    //==========================================
    //  Créer pour REQUETE PERMISSION de base
    // Ask Read/Write external Storage Permission
    private int STORAGE_PERMISSION_CODE = 1;
    boolean permissionOk = false;
    //==========================================

    /**
     * Screen size from screenDimensions, used for the 80% dialog sizing.
     *
     * The rules dialog is sized from these two values, so they must be measured before the dialog
     * opens. If they are still 0, the dialog window is set to 0 by 0 pixels.
     */
    int screenHeightPixels;                             //Screen height in pixels
    int screenWidthPixels;                              //Screen width in pixels
    double screenInches;
    double screenRatio;

    public int userNbLaunch = 1;
    private final static String SHARED_DATA = "SHARED_DATA";
    /**
     * init reads SharedData directly, so it must be assigned before init runs.
     */
    SharedPreferences SharedData;
    String USER_NB_LAUNCH = "USER_NB_LAUNCH";
    String LAUNCH_DATE = "LAUNCH_DATE";
    // Carriage return
    String CR = "\n";
    /**
     * Each key's string equals its constant name. Changing a string changes the key it is stored
     * and read under.
     */
    public final  static String IMAGE_PLAYER1 = "IMAGE_PLAYER1";
    public final  static String IMAGE_PLAYER2 = "IMAGE_PLAYER2";
    public final  static String SCORE1_P1 = "SCORE1_P1";
    public final  static String SCORE1_P2 = "SCORE1_P2";
    public final  static String NAME_PLAYER1 = "NAME_PLAYER1";
    public final  static String NAME_PLAYER2 = "NAME_PLAYER2";
    public final static String SOURCE_IMAGE_PLAYER1 = "SOURCE_IMAGE_PLAYER1";
    public final static String SOURCE_IMAGE_PLAYER2 = "SOURCE_IMAGE_PLAYER2";
    public final static String MASK_P1 = "MASK_P1";
    public final static String MASK_P2 = "MASK_P2";
    public final static String FOUL_P1 = "FOUL_P1";
    public final static String FOUL_P2 = "FOUL_P2";
    public final static String NBSHOTSSET1_P1 = "NBSHOTSSET1_P1";
    public final static String SCORE2_P1 = "SCORE2_P1";
    public final static String SCORE3_P1 = "SCORE3_P1";
    public final static String SCORE4_P1 = "SCORE4_P1";
    public final static String SCORE5_P1 = "SCORE5_P1";
    public final static String NBSHOTSSET1_P2 = "NBSHOTSSET1_P2";
    public final static String NBSHOTSSET2_P1 = "NBSHOTSSET2_P1";
    public final static String NBSHOTSSET3_P1 = "NBSHOTSSET3_P1";
    public final static String NBSHOTSSET4_P1 = "NBSHOTSSET4_P1";
    public final static String NBSHOTSSET5_P1 = "NBSHOTSSET5_P1";
    public final static String SCORE2_P2 = "SCORE2_P2";
    public final static String SCORE3_P2 = "SCORE3_P2";
    public final static String SCORE4_P2 = "SCORE4_P2";
    public final static String SCORE5_P2 = "SCORE5_P2";
    public final static String NBSHOTSSET2_P2 = "NBSHOTSSET2_P2";
    public final static String NBSHOTSSET3_P2 = "NBSHOTSSET3_P2";
    public final static String NBSHOTSSET4_P2 = "NBSHOTSSET4_P2";
    public final static String NBSHOTSSET5_P2 = "NBSHOTSSET5_P2";
    public final static String AVERAGE_METHOD = "AVERAGE_METHOD";
    public final static String SETSCORE_MAX = "SETSCORE_MAX";
    public final static String OPPONENT_P1 = "OPPONENT_P1";
    public final static String OPPONENT_P2 = "OPPONENT_P2";
    public final static String ENABLE_TIMER = "ENABLE_TIMER";
    public final static String LAYOUT_ROTATION = "LAYOUT_ROTATION";
    public final static String TIMER_MAX = "TIMER_MAX";
    public final static String TOP_MARGIN = "TOP_MARGIN";
    public final static String BOTTOM_MARGIN = "BOTTOM_MARGIN";
    public final static String LEFT_MARGIN = "LEFT_MARGIN";
    public final static String RIGHT_MARGIN = "RIGHT_MARGIN";

    /**
     * Request codes must stay distinct from each other and from
     * CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE so the returning result can be matched to the gallery
     * pick or the camera capture.
     */
    private final static int GALLERY_ACTIVITY_REQUEST_CODE = 20;
    private final static int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 10;

    //TextViews
    TextView     textViewAverage_P1, textViewAverage_P2;
    TextView textViewNbFouls_P1, textViewNbFouls_P2;
    /**
     * Reassigned every time the rules dialog opens, so it always points at the text view of the
     * most recently inflated dialog, not an earlier one.
     */
    TextView     textViewNbShots_P1, textViewNbShots_P2, textViewRules;

    //Buttons
    Button btnScores, btnHowTo, btnRules, btnReset, btnSettings, btnTitle;
    Button buttonPlayer_P1, buttonPlayer_P2;

    //ImageViews
    ImageView imageViewImage_P1, imageViewImage_P2;

    //EditText
    EditText editTextScore1_P1, editTextScore2_P1, editTextScore3_P1, editTextScore4_P1, editTextScore5_P1;
    EditText editTextScore1_P2, editTextScore2_P2, editTextScore3_P2, editTextScore4_P2, editTextScore5_P2;

    //ProgressBar
    ProgressBar progressBar;

    //DRAWABLES
    /**
     * Display names, one per flag choice. Names may repeat, so a name alone does not pick out a
     * single entry. Stays null until setFlagsList runs.
     */
    ArrayList<String> countries_list;
    /**
     * Drawable resource ids in the same order and of the same length as countries_list, so
     * flags_list.get(i) is the flag for countries_list.get(i). If one add is left out, every later
     * pair goes out of step, and reading the last name's index here throws
     * IndexOutOfBoundsException.
     */
    ArrayList<Integer> flags_list;

    //GLOBALS
    //Activity Main Layout
    LinearLayout mainLinearLayout;

    String NewVersion;
    // Margins
    String bottomMargin, topMargin, leftMargin, rightMargin;
    int bottomMarginValue, topMarginValue, leftMarginValue, rightMarginValue;
    String date;
    private Uri galleryPhotoUri;
    String Image_P1; String Image_P2;
    /**
     * Dialog strings shared by both reset dialogs and overwritten before each use.
     */
    String title = "Title", message = "Message", textNegativeButton = "NO", textPositiveButton = "YES";
    // Version checking
    String urlApp = "https://www.billiard-app.example/android/p5s.apk", version = "2025.01.01";
    boolean lastVersionUsed = true;
    boolean versionChecked = false;
    /**
     * Boxed Boolean read by auto-unboxing in openMyRulesCustomDialog(). It must hold true or false
     * before the dialog opens, because a null value throws NullPointerException at the if test.
     * The same applies to layoutRotation.
     */
    // Key License
    private Boolean key_valid = false;
    /**
     * Prints at most two decimals and drops trailing zeros, so 7.0 / 3 shows as "2.33" and 12.0
     * shows as "12".
     */
    DecimalFormat formater2d = new DecimalFormat("#.##");
    /**
     * Unboxed in every score text watcher, so these must be non-null before any score text
     * changes.
     *
     * Boxed types: each use in an if, a comparison or arithmetic unboxes the value. These fields
     * must be assigned before openMyScoringCustomDialog runs, since unboxing null throws
     * NullPointerException.
     */
    Boolean clearScoresInProgress = false, restoreDataInProgress = false, correctionInProgress = false;
    // Scoring
    String averageMethod = "1";
    /**
     * Numbering starts at 1, not 0, like the set-numbered fields and keys.
     *
     * Current set, 1 to 5. Score fields beyond it refuse focus corrections.
     */
    Integer setNumber = 1, activeSetNumber = 1;
    /**
     * playerToPlay: the player to play, 1 or 2. It decides whether tapping a score counts as a
     * correction and which field a long press may zero.
     *
     * scoreID: 1 to 5 for player 1's set fields, 6 to 10 for player 2's.
     *
     * lastImageViewPlayerSelected: 1 or 2, set just before the image chooser opens.
     * 1 = imageViewImage_P1, 2 = imageViewImage_P2
     */
    Integer distance = 60, playerToPlay = 1, scoreSize = 100, averageSize = 64, scoreID = 0, lastImageViewPlayerSelected = 0;
    Integer ScoreTotal_P1 = 0, NbShots_P1 = 0, Opponent_P1 = 0;
    Double Average_P1 = 0.0;
    Integer ScoreTotal_P2 = 0, NbShots_P2 = 0, Opponent_P2 =0;
    Double Average_P2 = 0.0;
    /**
     * Foul and opponent counts share one TextView.
     *
     * Foul_P1 counts player 1's fouls. Opponent_P1 sums the uncapped points player 1's slots
     * handed to player 2 through Opponent and Foul. Mask_P1 counts safeties recorded while
     * playerToPlay is 1.
     *
     * Mask count, shown in place of the average while Mask_P1_Displayed is true.
     */
    Integer Foul_P1=0, Foul_P2=0, Mask_P1=0, Mask_P2=0;
    boolean Foul_P1_Displayed=true, Foul_P2_Displayed=true, Mask_P1_Displayed=false, Mask_P2_Displayed=false;

	// 0 = flag, 1= camera, 2= gallery 
    Integer source_Image_P1 = 0, source_Image_P2 = 0;
    /**
     * Set scores are indexed 1 to 5, matching the five score EditTexts per player and the
     * SCOREn_Pn keys.
     *
     * Per-set scores. The button paths never push them past distance. A typed correction can.
     */
    Integer Score1_P1 = 0, Score2_P1 = 0, Score3_P1 = 0, Score4_P1 = 0, Score5_P1 = 0;
    /**
     * Per-set shot counters. NbShots_P1 is recomputed through getNbShotsP1 after a per-set change.
     *
     * Shot counts per set. A shot is charged to the player whose slot opened the dialog, also when
     * Opponent or Foul gives the points to the other player.
     */
    Integer NbShotsSet1_P1 = 0, NbShotsSet2_P1 = 0, NbShotsSet3_P1 = 0, NbShotsSet4_P1 = 0, NbShotsSet5_P1 = 0;
    /**
     * Player 2 mirrors player 1 field for field. Slots 6 to 10 drive these fields.
     */
    Integer Score1_P2 = 0, Score2_P2 = 0, Score3_P2 = 0, Score4_P2 = 0, Score5_P2 = 0;
    Integer NbShotsSet1_P2 = 0, NbShotsSet2_P2 = 0, NbShotsSet3_P2 = 0, NbShotsSet4_P2 = 0, NbShotsSet5_P2 = 0;
    /**
     * nbPoints holds the value currently selected in the dialog (0 or 2 to 16) and is shared by
     * all listeners of the open dialog. playerToPlay is compared only against int literals, which
     * unboxes it. Comparing two Integer fields with == would compare references instead.
     */
    Integer nbPoints = 0;
    /**
     * Kept as text, in the same form as the SETSCORE_MAX setting, rather than as a number.
     */
    //SETTINGS
    String setScoreMax = "60";
    private Handler handler;
    /**
     * The timer is counted in seconds, one tick per second. Its max comes from TIMER_MAX, default
     * "45".
     */
    int progressBarMax = 45, progressBarPosition = 0;
    /**
     * Set while the tick chain is active. Clearing it pauses the timer at the next tick.
     */
    boolean progressBarRunning = true;
    // TIMER
    //Layout
    // flag for Orientation
    Boolean enableTimer = true, layoutRotation = false;
    /**
     * Set by long presses, consumed by the next score field focus gain.
     */
    boolean isLongClick = false;
    /**
     * Safety toggle of the open dialog. Only Opponent and Enter read it. Foul and Cancel ignore
     * it.
     */
    boolean Safe = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView() below. Android rejects window feature requests once
        // content has been added, so moving this line after it throws at startup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar, together with the missing title above, so the score sheet gets the
        // whole screen height.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(R.layout.activity_main);

        setFullScreen();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); //Keeps the soft keyboard hidden at start

        // One file, SHARED_DATA, holds every key declared above,
        // so two keys must never share the same string.
        SharedData = this.getBaseContext().getSharedPreferences(SHARED_DATA, Context.MODE_PRIVATE);

        //Initialize and set flags
        setFlagsList();

        //GO TO INIT METHOD
        init();
    }

    // ******************************************************************** init
    private void init() {

        // Initialize Key License
        key_valid = true;

        // This must run before any dialog is sized, since the player dialogs use 80% of these
        // dimensions.
        screenDimensions();

        mainLinearLayout = (LinearLayout) findViewById(R.id.mainLinearLayout);

        // Folder of the camera photos, covered by the FileProvider paths (xml/file_paths)
        appFilesPicturesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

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
        enableTimer = SharedData.getBoolean(ENABLE_TIMER, true);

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

        // Input type none: no soft keyboard, scores are entered through the custom dialog
        editTextScore1_P1.setInputType(InputType.TYPE_NULL);
        editTextScore2_P1.setInputType(InputType.TYPE_NULL);
        editTextScore3_P1.setInputType(InputType.TYPE_NULL);
        editTextScore4_P1.setInputType(InputType.TYPE_NULL);
        editTextScore5_P1.setInputType(InputType.TYPE_NULL);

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

        // Input type none: no soft keyboard, scores are entered through the custom dialog
        editTextScore1_P2.setInputType(InputType.TYPE_NULL);
        editTextScore2_P2.setInputType(InputType.TYPE_NULL);
        editTextScore3_P2.setInputType(InputType.TYPE_NULL);
        editTextScore4_P2.setInputType(InputType.TYPE_NULL);
        editTextScore5_P2.setInputType(InputType.TYPE_NULL);

        // Average method
        averageMethod = SharedData.getString(AVERAGE_METHOD, "1");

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
                enableTimer = SharedData.getBoolean(ENABLE_TIMER, true);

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
                        progressBarMax = Integer.valueOf(SharedData.getString(TIMER_MAX, "45"));

                        // Set new progressBar Max
                        progressBar.setMax(progressBarMax);

                        // Set original background
                        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.my_custom_progressbar));

                        // The Handler is created on the UI thread, so every tick runs there and
                        // can touch the views directly. A pause only clears progressBarRunning.
                        // The pending tick sees the flag and simply stops rescheduling itself; a
                        // restart drops that tick first, so only one chain of ticks runs.
                        if (handler != null) handler.removeCallbacksAndMessages(null);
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
                                enableTimer = SharedData.getBoolean(ENABLE_TIMER, true);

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
            // This undoes one shot in the current set only (setNumber 1 to 5), and only while the
            // counter of that set is above 0.
            @Override
            public boolean onLongClick(View v) {

                // Long Click activated
                isLongClick = true;

                if (NbShots_P1 > 0) {
                    switch (setNumber) {
                        case 1: if (NbShotsSet1_P1 > 0) NbShotsSet1_P1 = NbShotsSet1_P1 - 1;
                            break;
                        case 2: if (NbShotsSet2_P1 > 0) NbShotsSet2_P1 = NbShotsSet2_P1 - 1;
                            break;
                        case 3: if (NbShotsSet3_P1 > 0) NbShotsSet3_P1 = NbShotsSet3_P1 - 1;
                            break;
                        case 4: if (NbShotsSet4_P1 > 0) NbShotsSet4_P1 = NbShotsSet4_P1 - 1;
                            break;
                        case 5: if (NbShotsSet5_P1 > 0) NbShotsSet5_P1 = NbShotsSet5_P1 - 1;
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
                    // Update preferences settings
                    updatePreferencesSettings();
                }

                // Clear focus
                textViewNbShots_P1.clearFocus();

                // Reset the focus on btnTitle
                btnTitle.requestFocus();

                // No score box takes focus from this press: clear the flag for the next tap
                isLongClick = false;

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

                // Update preferences settings
                updatePreferencesSettings();

                // Reset the focus on btnTitle
                btnTitle.requestFocus();

                // No score box takes focus from this press: clear the flag for the next tap
                isLongClick = false;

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
            // The long press lowers the count shown for player 2, never below 0.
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

                // Update preferences settings
                updatePreferencesSettings();

                // Reset the focus on btnTitle
                btnTitle.requestFocus();

                // No score box takes focus from this press: clear the flag for the next tap
                isLongClick = false;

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
                // current set, and only while that counter is above 0.
                if (NbShots_P2 > 0) {
                    switch (setNumber) {
                        case 1: if (NbShotsSet1_P2 > 0) NbShotsSet1_P2 = NbShotsSet1_P2 - 1;
                            break;
                        case 2: if (NbShotsSet2_P2 > 0) NbShotsSet2_P2 = NbShotsSet2_P2 - 1;
                            break;
                        case 3: if (NbShotsSet3_P2 > 0) NbShotsSet3_P2 = NbShotsSet3_P2 - 1;
                            break;
                        case 4: if (NbShotsSet4_P2 > 0) NbShotsSet4_P2 = NbShotsSet4_P2 - 1;
                            break;
                        case 5: if (NbShotsSet5_P2 > 0) NbShotsSet5_P2 = NbShotsSet5_P2 - 1;
                            break;
                    }
                    NbShots_P2 = getNbShotsP2();
                    textViewNbShots_P2.setText(String.valueOf(NbShots_P2));
                    // Check the difference between the number of shots of player 1 and 2
                    checkDifferenceNbShots();
                    // Set next Score color after score/correction
                    setNextScoreColored();
                    // Update preferences settings
                    updatePreferencesSettings();
                }

                // Clear focus
                textViewNbShots_P2.clearFocus();

                // Reset the focus on btnTitle
                btnTitle.requestFocus();

                // No score box takes focus from this press: clear the flag for the next tap
                isLongClick = false;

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
        Average_P1 = 0.0; Mask_P1 = 0;
        editTextScore1_P1.setText(""); editTextScore2_P1.setText(""); editTextScore3_P1.setText(""); editTextScore4_P1.setText(""); editTextScore5_P1.setText("");
        // Double.toString(0.0) gives "0.0".
        textViewAverage_P1.setText(Double.toString(Average_P1));

        Score1_P2 = 0; Score2_P2 = 0; Score3_P2 = 0; Score4_P2 = 0; Score5_P2 = 0;
        ScoreTotal_P2 = 0;
        NbShotsSet1_P2 = 0; NbShotsSet2_P2 = 0; NbShotsSet3_P2 = 0; NbShotsSet4_P2 = 0; NbShotsSet5_P2 = 0;
        NbShots_P2 = 0;
        Foul_P2 = 0;
        Opponent_P2 = 0;
        Average_P2 = 0.0; Mask_P2 = 0;
        editTextScore1_P2.setText(""); editTextScore2_P2.setText(""); editTextScore3_P2.setText(""); editTextScore4_P2.setText(""); editTextScore5_P2.setText("");
        textViewAverage_P2.setText(Double.toString(Average_P2));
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
        Average_P1 = 1.00; textViewAverage_P1.setText(Double.toString(Average_P1));
        Mask_P1 = 0;
        // P2
        editTextScore1_P2.setText("6"); editTextScore2_P2.setText("7"); editTextScore3_P2.setText("8"); editTextScore4_P2.setText("9"); editTextScore5_P2.setText("10");
        NbShots_P2 = 0;
        ScoreTotal_P2 = 0;
        Average_P2 = 2.00; textViewAverage_P2.setText(Double.toString(Average_P2));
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
        SD.putString(SOURCE_IMAGE_PLAYER1, String.valueOf(source_Image_P1));
        SD.putString(IMAGE_PLAYER1,Image_P1);
        // Names and scores are trimmed before saving, so surrounding spaces typed by the user are
        // not restored.
        SD.putString(NAME_PLAYER1, buttonPlayer_P1.getText().toString().trim());
        SD.putString(SCORE1_P1, editTextScore1_P1.getText().toString().trim());
        SD.putString(SCORE2_P1, editTextScore2_P1.getText().toString().trim());
        SD.putString(SCORE3_P1, editTextScore3_P1.getText().toString().trim());
        SD.putString(SCORE4_P1, editTextScore4_P1.getText().toString().trim());
        SD.putString(SCORE5_P1, editTextScore5_P1.getText().toString().trim());
        SD.putString(NBSHOTSSET1_P1, String.valueOf(NbShotsSet1_P1));
        SD.putString(NBSHOTSSET2_P1, String.valueOf(NbShotsSet2_P1));
        SD.putString(NBSHOTSSET3_P1, String.valueOf(NbShotsSet3_P1));
        SD.putString(NBSHOTSSET4_P1, String.valueOf(NbShotsSet4_P1));
        SD.putString(NBSHOTSSET5_P1, String.valueOf(NbShotsSet5_P1));
        SD.putString(FOUL_P1, String.valueOf(Foul_P1));
        SD.putString(OPPONENT_P1, String.valueOf(Opponent_P1));
        SD.putString(MASK_P1, String.valueOf(Mask_P1));

        //Player 2
        SD.putString(SOURCE_IMAGE_PLAYER2, String.valueOf(source_Image_P2));
        SD.putString(IMAGE_PLAYER2,Image_P2);
        SD.putString(NAME_PLAYER2, buttonPlayer_P2.getText().toString().trim());
        SD.putString(SCORE1_P2, editTextScore1_P2.getText().toString().trim());
        SD.putString(SCORE2_P2, editTextScore2_P2.getText().toString().trim());
        SD.putString(SCORE3_P2, editTextScore3_P2.getText().toString().trim());
        SD.putString(SCORE4_P2, editTextScore4_P2.getText().toString().trim());
        SD.putString(SCORE5_P2, editTextScore5_P2.getText().toString().trim());
        SD.putString(NBSHOTSSET1_P2, String.valueOf(NbShotsSet1_P2));
        SD.putString(NBSHOTSSET2_P2, String.valueOf(NbShotsSet2_P2));
        SD.putString(NBSHOTSSET3_P2, String.valueOf(NbShotsSet3_P2));
        SD.putString(NBSHOTSSET4_P2, String.valueOf(NbShotsSet4_P2));
        SD.putString(NBSHOTSSET5_P2, String.valueOf(NbShotsSet5_P2));
        SD.putString(FOUL_P2, String.valueOf(Foul_P2));
        SD.putString(OPPONENT_P2, String.valueOf(Opponent_P2));
        SD.putString(MASK_P2, String.valueOf(Mask_P2));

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
        SD.putString(SCORE1_P1, "");
        SD.putString(SCORE2_P1, "");
        SD.putString(SCORE3_P1, "");
        SD.putString(SCORE4_P1, "");
        SD.putString(SCORE5_P1, "");
        // Counters are reset to "0", not "", because restoreData parses them with Integer.valueOf
        // and "" would throw.
        SD.putString(NBSHOTSSET1_P1, "0");
        SD.putString(NBSHOTSSET2_P1, "0");
        SD.putString(NBSHOTSSET3_P1, "0");
        SD.putString(NBSHOTSSET4_P1, "0");
        SD.putString(NBSHOTSSET5_P1, "0");
        SD.putString(FOUL_P1, "0");
        SD.putString(OPPONENT_P1, "0");
        SD.putString(MASK_P1, "0");

        //Player 2
        SD.putString(SCORE1_P2, "");
        SD.putString(SCORE2_P2, "");
        SD.putString(SCORE3_P2, "");
        SD.putString(SCORE4_P2, "");
        SD.putString(SCORE5_P2, "");
        SD.putString(NBSHOTSSET1_P2, "0");
        SD.putString(NBSHOTSSET2_P2, "0");
        SD.putString(NBSHOTSSET3_P2, "0");
        SD.putString(NBSHOTSSET4_P2, "0");
        SD.putString(NBSHOTSSET5_P2, "0");
        SD.putString(FOUL_P2, "0");
        SD.putString(OPPONENT_P2, "0");
        SD.putString(MASK_P2, "0");

        SD.apply();

    }

    /**
     * Like resetPreferencesSettings, but it also restores the default names and clears the saved
     * images. SETSCORE_MAX is still kept.
     */
    public void resetPreferencesSettingsAll() {
        SharedPreferences.Editor SD = SharedData.edit();

        //Player 1
        SD.putString(SOURCE_IMAGE_PLAYER1, "0");
        SD.putString(IMAGE_PLAYER1,"");
        SD.putString(NAME_PLAYER1, "Player 1");
        SD.putString(SCORE1_P1, "");
        SD.putString(SCORE2_P1, "");
        SD.putString(SCORE3_P1, "");
        SD.putString(SCORE4_P1, "");
        SD.putString(SCORE5_P1, "");
        SD.putString(NBSHOTSSET1_P1, "0");
        SD.putString(NBSHOTSSET2_P1, "0");
        SD.putString(NBSHOTSSET3_P1, "0");
        SD.putString(NBSHOTSSET4_P1, "0");
        SD.putString(NBSHOTSSET5_P1, "0");
        SD.putString(FOUL_P1, "0");
        SD.putString(OPPONENT_P1, "0");
        SD.putString(MASK_P1, "0");

        //Player 2
        SD.putString(SOURCE_IMAGE_PLAYER2, "0");
        SD.putString(IMAGE_PLAYER2,"");
        SD.putString(NAME_PLAYER2, "Player 2");
        SD.putString(SCORE1_P2, "");
        SD.putString(SCORE2_P2, "");
        SD.putString(SCORE3_P2, "");
        SD.putString(SCORE4_P2, "");
        SD.putString(SCORE5_P2, "");
        SD.putString(NBSHOTSSET1_P2, "0");
        SD.putString(NBSHOTSSET2_P2, "0");
        SD.putString(NBSHOTSSET3_P2, "0");
        SD.putString(NBSHOTSSET4_P2, "0");
        SD.putString(NBSHOTSSET5_P2, "0");
        SD.putString(FOUL_P2, "0");
        SD.putString(OPPONENT_P2, "0");
        SD.putString(MASK_P2, "0");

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

        setScoreMax = (SharedData.getString(SETSCORE_MAX, "60"));
        // The score limit is stored as text and parsed here. With no saved value, the default "60"
        // gives distance 60. A non-numeric saved value throws.
        distance = Integer.valueOf(setScoreMax);
        btnSettings.setText("Settings - " + setScoreMax);

        //Player 1
        if (My_Functions.isEmptyString(SharedData.getString(SOURCE_IMAGE_PLAYER1, "0"))) {
            source_Image_P1 = 0;
        } else {
            source_Image_P1 = Integer.valueOf(SharedData.getString(SOURCE_IMAGE_PLAYER1, "0"));
        }
        // An empty string is the stored value when no image is set.
        Image_P1 = SharedData.getString(IMAGE_PLAYER1, "");
        setImageP1();

        buttonPlayer_P1.setText(SharedData.getString(NAME_PLAYER1, "Player 1"));
        editTextScore1_P1.setText(SharedData.getString(SCORE1_P1, ""));
        editTextScore2_P1.setText(SharedData.getString(SCORE2_P1, ""));
        editTextScore3_P1.setText(SharedData.getString(SCORE3_P1, ""));
        editTextScore4_P1.setText(SharedData.getString(SCORE4_P1, ""));
        editTextScore5_P1.setText(SharedData.getString(SCORE5_P1, ""));
        NbShotsSet1_P1 = Integer.valueOf(SharedData.getString(NBSHOTSSET1_P1, "0"));
        NbShotsSet2_P1 = Integer.valueOf(SharedData.getString(NBSHOTSSET2_P1, "0"));
        NbShotsSet3_P1 = Integer.valueOf(SharedData.getString(NBSHOTSSET3_P1, "0"));
        NbShotsSet4_P1 = Integer.valueOf(SharedData.getString(NBSHOTSSET4_P1, "0"));
        NbShotsSet5_P1 = Integer.valueOf(SharedData.getString(NBSHOTSSET5_P1, "0"));
        // Called only after all five set counters above have been assigned, so the total reflects
        // the restored values.
        NbShots_P1 = getNbShotsP1();

        Foul_P1 = Integer.valueOf(SharedData.getString(FOUL_P1, "0"));
        Opponent_P1 = Integer.valueOf(SharedData.getString(OPPONENT_P1, "0"));
        Mask_P1 = Integer.valueOf(SharedData.getString(MASK_P1, "0"));

        //Player 2
        if (My_Functions.isEmptyString(SharedData.getString(SOURCE_IMAGE_PLAYER2, "0"))) {
            source_Image_P2 = 0;
        } else {
            source_Image_P2 = Integer.valueOf(SharedData.getString(SOURCE_IMAGE_PLAYER2, "0"));
        }
        Image_P2 = SharedData.getString(IMAGE_PLAYER2, "");
        setImageP2();

        buttonPlayer_P2.setText(SharedData.getString(NAME_PLAYER2, "Player 2"));
        editTextScore1_P2.setText(SharedData.getString(SCORE1_P2, ""));
        editTextScore2_P2.setText(SharedData.getString(SCORE2_P2, ""));
        editTextScore3_P2.setText(SharedData.getString(SCORE3_P2, ""));
        editTextScore4_P2.setText(SharedData.getString(SCORE4_P2, ""));
        editTextScore5_P2.setText(SharedData.getString(SCORE5_P2, ""));
        NbShotsSet1_P2 = Integer.valueOf(SharedData.getString(NBSHOTSSET1_P2, "0"));
        NbShotsSet2_P2 = Integer.valueOf(SharedData.getString(NBSHOTSSET2_P2, "0"));
        NbShotsSet3_P2 = Integer.valueOf(SharedData.getString(NBSHOTSSET3_P2, "0"));
        NbShotsSet4_P2 = Integer.valueOf(SharedData.getString(NBSHOTSSET4_P2, "0"));
        NbShotsSet5_P2 = Integer.valueOf(SharedData.getString(NBSHOTSSET5_P2, "0"));
        NbShots_P2 = getNbShotsP2();

        Foul_P2 = Integer.valueOf(SharedData.getString(FOUL_P2, "0"));
        Opponent_P2 = Integer.valueOf(SharedData.getString(OPPONENT_P2, "0"));
        Mask_P2 = Integer.valueOf(SharedData.getString(MASK_P2, "0"));

        restoreDataInProgress = false;

        // Runs after both names are set on the buttons.
        setNameSize();

        // setNextScoreColored walks forward from setNumber, so the restored match starts from set 1
        setNumber = 1;
        updateScores();

    }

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
        // No Back key or outside tap: the pad closes only through those buttons.
        alertDialog.setCancelable(false);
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

                // The setText above saved the preferences before the counts changed
                updatePreferencesSettings();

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

                // The setText above saved the preferences before the counts changed
                updatePreferencesSettings();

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
                // A typed correction that is not a Java int, for example eleven digits, changes
                // nothing and the dialog stays open.
                try {
                    if (!My_Functions.isEmptyString(editTextCorrection.getText().toString().trim())) Integer.valueOf(editTextCorrection.getText().toString().trim());
                } catch (NumberFormatException e) {
                    return;
                }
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
                            // The trimmed text parses as a Java int: for anything else, for
                            // example "12a", Enter has already returned with the dialog open.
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

    // Counts a shot that scored nothing: 1-5 are sets 1-5 of player 1, 6-10 sets 1-5 of player 2.
    // The score field is reset to the current score and the focus moves away from it.
    private void scoreZero(int scoreIdentifier) {
        // Values outside 1-10 match no case, so nothing changes, but the scores are still
        // refreshed below.
        switch (scoreIdentifier) {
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
        // Runs for every scoreIdentifier, including those that matched no case.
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

    private void openMyAboutCustomDialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);

        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.my_about_custom_dialog, null);
        ImageView logo = (ImageView)dialogView.findViewById(R.id.imageViewLogo);
        if(key_valid){
            @SuppressWarnings("deprecation")
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        }else{
            @SuppressWarnings("deprecation")
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }
        if(layoutRotation) {
            dialogView.setRotation(180.0F); // apply rotation on all views
        }else{
            dialogView.setRotation(0.0F);
        }

        TextView tvVersion = (TextView) dialogView.findViewById(R.id.textViewVersion);
        ImageButton imgbtnSettings = (ImageButton) dialogView.findViewById(R.id.imageButtonSettings);
        ImageButton imgbtnWeblink = (ImageButton) dialogView.findViewById(R.id.imageButtonWeblink);
        ImageButton imgbtnFacebook = (ImageButton) dialogView.findViewById(R.id.imageButtonFacebook);
        ImageButton imgbtnYoutube = (ImageButton) dialogView.findViewById(R.id.imageButtonYoutube);
        ImageButton imgbtnUpdate = (ImageButton) dialogView.findViewById(R.id.imageButtonUpdate);

        ImageView imageViewPDF103 = (ImageView)dialogView.findViewById(R.id.imageViewpdf103);
        ImageView imageViewProtractor = (ImageView)dialogView.findViewById(R.id.imageViewProtractor);
        ImageView imageViewPDF104 = (ImageView)dialogView.findViewById(R.id.imageViewpdf104);
        ImageView imageViewPAC = (ImageView)dialogView.findViewById(R.id.imageViewPAC);
        ImageView imageViewPDF109 = (ImageView)dialogView.findViewById(R.id.imageViewpdf109);
        ImageView imageViewPA1BB = (ImageView)dialogView.findViewById(R.id.imageViewPA1BB);
        ImageView imageViewPA1US = (ImageView)dialogView.findViewById(R.id.imageViewPA1US);
        ImageView imageViewPA2BB = (ImageView)dialogView.findViewById(R.id.imageViewPA2BB);
        ImageView imageViewPA2US = (ImageView)dialogView.findViewById(R.id.imageViewPA2US);
        ImageView imageViewPAPBB = (ImageView)dialogView.findViewById(R.id.imageViewPAPBB);
        ImageView imageViewPAPUS = (ImageView)dialogView.findViewById(R.id.imageViewPAPUS);
        ImageView imageViewPBC = (ImageView)dialogView.findViewById(R.id.imageViewPBC);
        ImageView imageViewPUSC = (ImageView)dialogView.findViewById(R.id.imageViewPUSC);
        ImageView imageViewP120TS = (ImageView)dialogView.findViewById(R.id.imageViewP120TS);
        ImageView imageViewPSA1 = (ImageView)dialogView.findViewById(R.id.imageViewPSA1);
        ImageView imageViewPCB = (ImageView)dialogView.findViewById(R.id.imageViewPCB);
        ImageView imageViewPCT = (ImageView)dialogView.findViewById(R.id.imageViewPCT);
        ImageView imageViewP3C = (ImageView)dialogView.findViewById(R.id.imageViewP3C);
        ImageView imageViewPCC = (ImageView)dialogView.findViewById(R.id.imageViewPCC);
        ImageView imageViewP5P = (ImageView)dialogView.findViewById(R.id.imageViewP5P);
        ImageView imageViewP5S = (ImageView)dialogView.findViewById(R.id.imageViewP5S);
        ImageView imageViewP3CT = (ImageView)dialogView.findViewById(R.id.imageViewP3CT);
        ImageView imageViewPCA = (ImageView)dialogView.findViewById(R.id.imageViewPCA);
        ImageView imageViewPCG = (ImageView)dialogView.findViewById(R.id.imageViewPCG);
        ImageView imageViewPBG = (ImageView)dialogView.findViewById(R.id.imageViewPBG);
        ImageView imageViewMPD = (ImageView)dialogView.findViewById(R.id.imageViewMPD);
        ImageView imageViewMCD = (ImageView)dialogView.findViewById(R.id.imageViewMCD);
        ImageView imageViewPCS = (ImageView)dialogView.findViewById(R.id.imageViewPCS);
        ImageView imageViewPSC = (ImageView)dialogView.findViewById(R.id.imageViewPSC);
        ImageView imageViewDTP = (ImageView)dialogView.findViewById(R.id.imageViewDTP);

        TextView screenInfos = (TextView) dialogView.findViewById(R.id.textViewScreenInfos);

        tvVersion.setText("Version " + version);
        if( this.versionChecked) {
            tvVersion.setTextColor(getResources().getColor(R.color.greendark));
        }
        if( ! this.lastVersionUsed){
            tvVersion.setText("Version " + version + " (Update available)");
        }

        // infos sur écran
        DecimalFormat formater1d = new DecimalFormat("#.#");
        double ratio = (double)screenWidthPixels/screenHeightPixels;
        screenInfos.setText( "Screen: " + screenWidthPixels + " x " + screenHeightPixels + ". Ratio: " + formater2d.format(ratio) + ". Size: " + formater1d.format(screenInches) + "\"");

        imgbtnSettings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent activityIntent = new Intent(getApplication(), SettingsActivity.class);
                startActivity(activityIntent);
            }
        });

        imgbtnWeblink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://www.cue-apps.example";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imgbtnFacebook.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://www.facebook.com/cueapps/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imgbtnYoutube.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://www.youtube.com/user/CueAppsSoftware";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imgbtnUpdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                backupDatabase();
            }
        });

        imageViewPDF103.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/books_and_tools.php#103_PDF";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewProtractor.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/books_and_tools.php#PAP_US";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPAPUS.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/books_and_tools.php#PAP_US";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPDF104.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/books_and_tools.php#104_PDF";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPAC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/books_and_tools.php#PAC";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPDF109.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/books_and_tools.php#109_PDF";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPA1BB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/pa1bb.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPA1US.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/pa1us.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPA2BB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/pa2bb.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPA2US.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/pa2us.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPAPBB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/papbb.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPAPUS.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/papus.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPBC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/pbc.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPUSC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/pusc.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewP120TS.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/p120ts.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPSA1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/psa1.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPCB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/pcb.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPCT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/pct.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewP3C.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/p3c.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPCC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/pcc.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewP5P.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/p5p.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewP5S.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/p5s.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewP3CT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/p3ct.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPCA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/pca.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPCG.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/pcg.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPBG.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/pbg.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewMPD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/mpd.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewMCD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/mcd.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPCS.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/pcs.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPSC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://cue-apps.example/android/psc.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewDTP.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://www.cue-apps.example/pvs/videoprojecteurbillard.pdf";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        alertDialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setLayout((int)(screenWidthPixels * 0.90), (int)(screenHeightPixels * 0.90));

        // Get exit button created in dialogView
        ImageButton imgbtnexit = (ImageButton) dialogView.findViewById(R.id.imageButtonExit);
            imgbtnexit.setOnClickListener(new View.OnClickListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onClick(View v) {

                    setFullScreen(); //restart the full screen
                    setRotation(); //reset to normal or set the 180 rotation
                    ajustLinearLayoutMargins();
                    alertDialog.dismiss();
                }
            });
    }

    //-----------------------------------------------------------------------------------
    //                                              DIALOG TO DISPLAY RULES
    //-----------------------------------------------------------------------------------

    private void openMyRulesCustomDialog() {
        //-------------------------------------------------------
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity.this);
        // Inflated with a null parent, so the layout params on the root of my_rules_custom_dialog
        // are not applied here. The dialog sets the view's size through setView() and the window
        // layout further down. The view is declared final so the click listeners below can capture
        // it, which older Java versions require for locals used in anonymous classes.
        final View myRulesCustomDialogView = getLayoutInflater().inflate(R.layout.my_rules_custom_dialog, null);
        //-------------------------------------------------------
        ImageView logo = (ImageView) myRulesCustomDialogView.findViewById(R.id.imageViewLogo);
        // The logo tracks key_valid. A true value shows the coloured ic_selvolia image and a false
        // value shows ic_selvolia_grey. Each call inflates a new view, so the image is chosen
        // again every time the dialog opens.
        if (key_valid) {
            // Loaded through the activity's resources, so the image comes from the drawable folder
            // that matches the current screen density and configuration.
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        } else {
            // Same ImageView as the true branch. Only the drawable resource differs, so the layout
            // and size of the logo stay the same in both cases.
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }
        //-------------------------------------------------------
        if (layoutRotation) {
            // Turns the whole dialog content upside down when layoutRotation is true, so the rules
            // read the right way up for a viewer on the other side of the device. The logo, the
            // text and both buttons rotate together because they are children of this view.
            myRulesCustomDialogView.setRotation(180);
        } else {
            // Sets the rotation to 0 explicitly so that both branches leave the view in a known
            // orientation. The branches cover only 180 and 0 degrees, with no other angle.
            myRulesCustomDialogView.setRotation(0);
        }
        //-------------------------------------------------------
        textViewRules = (TextView) myRulesCustomDialogView.findViewById(R.id.textViewRules);
        //-------------------------------------------------------
        final ImageButton imgbtnOK = (ImageButton) myRulesCustomDialogView.findViewById(R.id.imageButtonOK);
        //-------------------------------------------------------
        String rulesText =
                 "5 PINS WORLD RULES - umb-carom.org - 11.01.2021\n" +             CR +
                    "CHAPTER 1 - EQUIPMENTS.\n" +                                  CR +
                    "Article 1001 - Billiard, cushion, cloth.\n" +
                    "1. The billiard is a table with a rectangular, completely smooth and horizontal surface corresponding to the billiard used for carom billiard.\n" +
                    "2. The billiard table consists of slate or of any other UMB approved material with a minimum thickness of 45 mm.\n" +
                    "3. The demarcation of the playing surface is created by setting up rubber cushions of 37 mm in height at the frontmost point of the cushion.\n" +
                    "An allowance of plus or minus 1 mm is admitted. No holes are allowed on the cushions.\n" +
                    "4. The size of the playing surface is 2.84 m 1.42 m. A tolerance of ± 5 mm is permitted.\n" +
                    "5. The rubber cushions are fastened to the entire length of an external frame of 12.5 cm in width which surface is entirely smooth and of a homogeneous colour.\n" +
                    "They must be recognised and authorised by the UMB.\n" +
                    "6. The surface which reframes the cushions will have indelible marks fixed at regular distance corresponding to 1/8 of the length of the playing surface.\n" +
                    "Neither the brand of the producer nor any other indication will be allowed on the surface of this frame.\n" +
                    "Two additional “diamonds” are allowed in the each of the four corners of the billiard.\n" +
                    "7. The cloth which covers the billiard must be new at the beginning of the tournament and must have the quality and colour accepted by the UMB.\n" +
                    "It must be stretched to the maximum, without pleat nor obstacle, on the slate and the cushions.\n" +
                    "The required details are published by the committee at the end of chapter I of the world organization rules. The cloth must cover the slate and the cushions.\n" +
                    "8. The height of the billiard measured from the ground to the surface which reframes the billiard must be between 75 and 80 cm.\n" +
                    "9. The billiards meant for an official tournament will be equipped with an electrical heater eliminating any humidity of the slate and of the cloth.\n" +
                    "This heater with a thermostat will be switched on since the setup of the billiards and during the whole competition in order to ensure the best possible rolling.\n" +
                 CR +
                    "Article 1002 - Balls, pins, chalk.\n" +
                    "1. The three balls must be of an UMB approved material and colours. The balls are rigorously round, and their diameter must be between 61 and 61.5 mm.\n" +
                    "A ball's weight must be between 205 and 220 grams. The difference between the heaviest and the lightest ball should not exceed two grams.\n" +
                    "Balls at championships and official tournaments must be from an approved supplier.\n" +
                    "2. The five pins must consist of a material and colour approved by UMB. Four of them in one colour and the one placed in the centre of a different one.\n" +
                    "Each pin must be round and 25 mm high.\n" +
                    "The diameter of the head and the base must be 7 mm, the diameter of the largest part must be 10 mm (see scheme H at the end).\n" +
                    "3. The chalk should not excessively soil the surface of the game.\n" +
                 CR +
                    "Article 1003 - Marking of the spots and position lines.\n" +
                    "1. The places which must be occupied by the balls and pins either at the beginning and during the match as specified by the rules are named \"spots\".\n" +
                    "2. The positions of these spots will as fine as possible be marked in pencil or with ink.\n" +
                    "3. The positions of the spots and positions lines are indicated in the appendix scheme G.\n" +
                 CR +
                    "Article 1004 - Billiard cue, rake.\n" +
                    "1. The balls are set in motion by means of an equipment made of wood or any other material which is named \"billiard cue\".\n" +
                    "The billiard cue may consist of one single piece or may be divided into several parts. The cue must be equipped with a ring at one of its ends called \"leather tip\".\n" +
                    "The player is only allowed to use the \"leather tip\" in order to touch the ball.\n" +
                    "He can use one or several cues of his choice and he freely determines its length, weight and diameter.\n" +
                    "2. The player has the right to use a \"rake\", a stick with a stock at the end made of wood or any other material determined to replace the hand in certain positions of the body which are difficult to take.\n" +
                    "Article 1005 – Lighting.\n" +
                    "1. The light projected onto the billiard may not be lower than 520 lux on the whole surface, the measuring instrument must be put on the cloth to measure it.\n" +
                    "2. The light must not be too strong, either; in order not to blind the players (blinding starts at 5,000 lux concerning the direct view).\n" +
                    "3. The distance between the source of light and the surface of the game must be at least 1 meter.\n" +
                    "4. The hall should not be in complete nightfall, but it will have to be lightened with at least 50 lux.\n" +
                 CR +
                    "CHAPTER 2 - GOAL OF THE GAME – THE MATCH.\n" +                 CR +
                    "Article 2001 – GOAL OF THE GAME.\n" +
                    "1. The goal of the game is to win the defined number of sets. To win a set a sportsman must score at least the required number of points.\n" +
                    "The points beyond the required amount are not considered.\n" +
                    "2. The required distance to win a match can be either a single set or multiple sets (odd number).\n" +
                    "3. The sportsmen play one after the other, one shot each.\n" +
                    "4. A shot is valid if the cue ball is properly stroked with the cue stick and hits the object ball, directly or after one or more cushions, without first having hit the red ball or knocked down pins.\n" +
                    "5. In case the shot is valid, the sportsman scores points only if:\n" +
                    "a. the object ball knocks down one or more pins.\n" +
                    "b. the object ball hits the red ball.\n" +
                    "c. the cue ball hits the red ball after having touched the object ball.\n" +
                    "d. the red ball knocks down one or more pins after b) or c).\n" +
                    "6. If the shot is valid but the cue ball knocks down one or more pins, the opponent is credited with the total number of points scored.\n" +
                    "7. If the shot is not valid (cases listed in the article 4001), the opponent is credited with all the points scored plus 2 penalty points for the foul(s) and a \"free ball\". \n" +
                 CR +
                    "Article 2002 – POINTS ALLOCATION.\n" +
                    "1. Pins:\n" +
                    "-a. outer pin: 2 points.\n" +
                    "-b. central pin: 4 points.\n" +
                    "-c. if the central pin is the only one knocked down (irrespective of the number of pins currently on the table): 10 points.\n" +
                    "2. Red ball:\n" +
                    "-a. cannon of the cue-ball with the red ball: 4 points.\n" +
                    "-b. cannon of the object-ball with the red ball: 3 points.\n" +
                    "-c. if the red ball is touched in a non-valid shot giving “free-ball” to the opponent (see from 4001.3 to 4001.19): 2 points only the first cannon counts.\n" +
                    "3. If the shot is valid, the player is credited with the sum of the points for the pins and the red ball.\n" +
                    "4. See articles from 4001.3 to 4001.19 for the list of the fouls and corresponding penalty points.\n" +
                    "5. If the shot is valid but the cue ball knocks down one or more pins, the total number of points is credited to the opponent.\n" +
                 CR +
                    "Article 2003 – BEGINNING OF THE MATCH.\n" +
                    "The match begins as soon as the referee has placed the balls in order to execute the starting stroke.\n" +
                 CR +
                    "Article 2004 - CUSHION DRAW.\n" +
                    "1. The referee places the white and the yellow balls on the starting line, on both sides of the second lowest spot approximately 30 cm from each long cushion and the red ball on the second highest spot.\n" +
                    "He also places the pins at the centre of the billiard as indicated in the scheme G at the end of this document.\n" +
                    "As far as the cushion draw is concerned the referee places the yellow ball on the left side and the white ball on the right side.\n" +
                    "2. Once the balls and pins are placed the players draw the beginning at the top cushion. The two balls must be in motion before one of them reaches the top cushion.\n" +
                    "If this is not the case the draw will be repeated. The player who causes two times such a repetition loses the choice to begin.\n" +
                    "3. If the balls have touched each other on their way the player having sent his ball on the other side of the billiard will lose the draw.\n" +
                    "4. If the balls have touched each other on their way and if it is impossible to determine the faulty player or if the balls are at rest at the same distance from the bottom cushion the draw is repeated.\n" +
                    "5. If the ball of a player touches the red ball and/or one or several pins the faulty player will lose the draw.\n" +
                    "6. The player whose ball stopped nearest to the bottom cushion has the choice to start the match or to let the opponent start.\n" +
                 CR +
                    "Article 2005 – STARTING POSITION – CUE BALL.\n" +
                    "1. The player starting the match will have the white ball, the opponent will have the yellow ball The balls are placed by the referee as follow:\n" +

                    "-a. the white ball is freely placed in the lower part of the billiard.\n" +
                    "-b. the yellow ball is placed on the top spot near to the upper short cushion.\n" +
                    "-c. the red ball is placed on the spot in the centre of the upper part of the billiard.\n" +
                    "2. The sportsmen keep the same ball during the entire match.\n" +
                    "3. The player receives his ball from the referee and positions it anywhere he wants in the lower part of the billiard table using only the cue (without touching the ball with the cue tip).\n" +
                    "When the shot is executed the cue ball must be entirely in the lower part of the billiard.\n" +
                    "4. Once the player has positioned his ball, he must play in order to touch the object-ball.\n" +
                    "5. The player cannot score points in the first shot.\n" +
                    "If no foul is committed but pins are knocked down or a cannon occurred, the shot is considered valid,\n" +
                    "but the points are credited to the opponent without additional penalties and a \"free ball\".\n" +
                    "6. After the starting shot, it is the opponent turn to play with the other ball.\n" +
                    "7. For this first shot, the foot/feet on the floor must be located fully behind the billiard table inside the extended vertically outer edges of the long cushions.\n" +
                    "8. If the match is played in more than one set, the sportsmen alternate themselves to strike the initial shot regardless of the number of sets to be played.\n" +
                 CR +
                    "Article 2006 – BREAK DURING THE MATCH.\n" +

                    "1. In case of a match in a single set, no break is allowed.\n" +
                    "2. In case of a match with 3 sets, 5 minutes break can only be made at the end of the second set upon request of at least one of the sportsmen.\n" +
                    "3. In case of a match with 5 sets, 5 minutes break can only be made at the end of the second and/or fourth set upon request of at least one of the sportsmen.\n" +
                    "4. In case of a match with 7 sets, 5 minutes break can only be made at the end of the third and/or sixth set upon request of at least one of the sportsmen.\n" +
                    "5. After the break the referee can possibly be changed.\n" +
                 CR +
                    "Article 2007 – QUIT DURING THE MATCH.\n" +
                    "1. A player who quits his place during the match without being authorized by the referee loses the match by doing so.\n" +
                    "The case of force majeure occurring during the championship will have to be assessed by the official delegate of the UMB or by his substitute.\n" +
                    "2. Each player who refuses to continue the match after the referee's demand will be excluded from the championship.\n" +
                 CR +
                    "Article 2008 – END OF THE MATCH – MATCH AND SET POINTS.\n" +
                    "1. A match can be played in one or more sets. A set is won by the sportsman who first reaches at least the number of points required (distance of the set).\n" +
                    "The match is won by the sportsman who first wins the required number of sets.\n" +
                    "2. A match which has started must be played until there is a winner.\n" +
                    "3. If the match is at “best of three sets”, the match and set points are allocated as follows:\n" +
                    "-a. 2 to 0 = winner 1 match point and 3 set points, loser 0 match point and 0 set points.\n" +
                    "-b. 2 to 1 = winner 1 match point and 2 set points, loser 0 match point and 1 set points.\n" +
                    "4. If the match is at “best of five sets”, the match and set points are allocated as follows:\n" +
                    "-a. 3 to 0 = winner 1 match point and 5 set points, loser 0 match point and 0 set points.\n" +
                    "-b. 3 to 1 = winner 1 match point and 4 set points, loser 0 match point and 1 set points.\n" +
                    "-c. 3 to 2 = winner 1 match point and 3 set points, loser 0 match point and 2 set points.\n" +
                 CR +
                    "CHAPTER 3 – SPECIAL CASES.\n" +                                CR +
                    "Article 3001 – BALLS IN CONTACT.\n" +
                    "1. When the cue ball is in contact with a cushion the sportsman cannot play directly into this cushion.\n" +
                    "2. When the cue ball is in contact with the red ball the player can hit directly the object ball without moving the red ball.\n" +
                    "It will not be a foul if the red ball moves only because it loses the hold of the cue-ball.\n" +

                    "3. When the cue ball is in contact with the object ball the sportsman can (see diagram below): a1) play the object ball thin laterally without scoring points.\n" +
                    "If points are scored, they will be credited to the opponents without additional penalties and without a free ball.\n" +
                    "a2) play cushion-first or a massé shot without first touching the object ball in contact with the cue ball.\n" +
                    "It will not be a foul if the object ball moves only because it loses the hold of the cueball.\n" +
                    "4. If it is impossible to execute a shot without incurring in a foul, the sportsman can choose whether he wants to simply touch the cue-ball or do the shot to achieve the best possible defensive position.\n" +
                 CR +
                    "Article 3002 – BALLS BOUNDING OUT OF THE BILLIARD.\n" +
                    "1. A ball is considered out of the billiard as soon as it falls outside of the billiard or hits the cloth on the upper part of a cushion or hits the billiard frame.\n" +
                    "2. Sending one or more balls out of the billiard is a foul.\n" +
                    "3. The balls that went off are then placed by the referee for a “free ball” shot as follows:\n" +
                    "-a. If the ball that went out belongs to the player who did the faulty shot, the referee places it on the spot near the short cushion in the opposite side of the billiard from the location of the opponent’s ball.\n" +
                    "If this spot is even partially occupied the ball is placed on the corresponding spot on the other side.\n" +
                    "-b. If the ball that went out belongs to the opponent, the referee places it for a “free ball” shot in the side of the billiard opposite to the location of the ball of the faulty player.\n" +
                    "-c. If the red ball went out, the referee places it on the initial starting position on the second highest spot.\n" +
                    "If this spot is even partially occupied or hidden the ball is placed on the corresponding spot on the other side.\n" +
                    "After that, the referee places the opponent’s ball for a \"free ball\" shot in the side of the billiard opposite to the location of the faulty sportsman’s ball.\n" +
                    "-d. To execute the next shot the player at play can take advantage of the article 3004.5 concerning \"free ball\".\n" +
                 CR +
                    "Article 3003 – PINS KNOCKED DOWN.\n" +
                    "1. A pin is considered knocked down as soon as its base has completely lost the contact with the cloth.\n" +
                    "2. If a knocked down pin is going back to a standing position without human intervention, is still considered knocked down and the corresponding points are credited.\n" +
                    "3. A pin knocked down by another pin is also considered knocked down.\n" +

                    "When a ball pushes a pin already knocked down and this pin knocks down other pins, the total amount of points is credited to:\n" +
                    "-a. The player if the ball responsible for this was the object ball or the red ball.\n" +
                    "-b. The opponent if the ball responsible for this was the cue ball. There will not be additional penalty points nor a free ball.\n" +
                    "4. If a pin is shifted but remains standing, it will be considered knocked down only if it has been dragged completely outside of its original position. In any case, at the end of shot:\n" +
                    "-a. If its original spot is free, the referee puts the pin back before the next shot is played.\n" +
                    "-b. If the original spot is occupied, even partially, by a ball the referee takes the pin out of the table for the next shot and he will put it back when the spot will be free.\n" +
                    "-c. If a pin is only partially dragged outside of its original position it is not considered knocked down. The referee will put it back before the next shot if its spot is free.\n" +
                    "5. If a pin leaning against the cue-ball falls during the shot, it will be considered knocked down.\n" +
                    "The shot will not be valid, and the opponent will be credited with all the points scored plus 2 penalty points and a free ball.\n" +
                    "6. If a pin leaning against a ball other than the cue-ball falls when the holding ball moves, it is always considered knocked down.\n" +
                    "7. If a pin falls on its own or anyway for a reason not related with the game, the referee will place it back on its position even during the execution of the shot if this is possible.\n" +
                    "If this is not possible all the points that can be linked to this pin will not be counted.\n" +
                    "8. If the position of one or several pins is entirely or partially occupied by a ball, the referee will remove the affected pins and the shot will be executed with the remaining pins.\n" +
                    "The pins removed will not count and they will be placed back as soon as their spot is free before the execution of the next shot.\n" +
                 CR +
                    "Article 3004 – FREE BALL.\n" +
                    "1. When at least one of the fouls listed in the article 4001.2 is committed the opponent will execute a \"free ball\" shot with his own ball.\n" +
                    "2. After a faulty shot the referee takes in his hand the ball of the sportsman who must play next and places it in the side of the billiard opposite to the location of the faulty sportsman’s ball. The ball of the faulty sportsman remains in its current position.\n" +

                    "3. The sportsman at play positions his ball anywhere within his side of the table using only the cue (without touching the ball with the cue tip) making sure the ball is not even partially on the other side of the billiard when the shot is executed.\n" +
                    "4. If the ball of the faulty sportsman is exactly positioned across the central line of the billiard, the referee put it on the spot used to begin a set.\n" +
                    "5. The sportsman having a \"free ball\" shot is entitled to ask the referee to place the object ball on the spot used to begin a set.\n" +
                    "If this spot is occupied by the red ball the object ball will be placed on the corresponding spot on the other side.\n" +
                    "6. It is a foul if the sportsman having a \"free ball\" shot touches the cue-ball before the referee has placed it. The opponent is therefore credited with 2 penalty points plus a \"free ball\" shot. \n" +
                 CR +
                    "Article 3005 – FOOT ZONE.\n" +
                    "For the starting shot and any \"free ball\" shot, the foot/feet on the floor must be located fully behind the billiard table inside the extended vertically outer edges of the long cushions.\n" +
                 CR +
                    "Article 3006 – INDICATION OF THE BALL.\n" +
                    "1. The referee cannot, even if explicitly asked, tell the player which one is his ball.\n" +
                    "The scoreboard must clearly indicate at any time which sportsman is playing with the white or the other ball.\n" +
                    "2. Similarly, the opponent cannot warn the active player that he is going to hit the wrong ball.\n" +
                    "In case he does, the active player will be credited with 2 penalty points and a “free ball” shot.\n" +
                 CR +
                    "Article 3007- PLACE OF THE SPORTSMAN.\n" +
                    "The sportsman who is not at play must stand or sit in a place without disturbing the opponent with gestures or noises.\n" +
                 CR +
                    "Article 3008- MARKS ON THE BILLIARD.\n" +
                    "It is forbidden to draw visible marking points on the playing surface, on the cushion or on the frame.\n" +
                 CR +
                    "Article 3009 – TIME LIMITATION FOR THE EXECUTION OF A STROKE.\n" +
                    "1. If a timer is used, each sportsman must execute the shot within 40 seconds.\n" +
                    "The timer starts when the referee has put back the pins and/or the balls on their spots or when the balls stand still after the previous shot.\n" +
                    "In case the sportsman does not execute the shot within 40 seconds, 2 penalty points are credited to the opponent and the sportsman gets an additional 20 seconds.\n" +
                    "If the sportsman still hasn’t executed the shot after the extra 20 seconds, he is not allowed to play, and the opponent is credited with 2 additional penalty points and a “free ball” shot.\n" +
                    "2. Given that timers are not available for all competitions, the time limit for the execution of the shot is not enforced for the time being.\n" +
                    "Nonetheless, if a sportsman is often too slow, to ensure a reasonable duration for the match, the referee can invite the sportsman to be quicker.\n" +
                    "The referee gives then 15 extra seconds and in case that the sportsman has not yet played when this period is expired, 2 penalty points and a \"free ball\" is credited to the opponent (announcement “Not played”).\n" +

                 CR +
                    "CHAPTER 4 - FOULS.\n" +                                        CR +
                    "Article 4001 – FOULS.\n" +
                    "1. If the player commits more than one foul (see points 3 to 19 below), only 2 penalty points are added to the points scored (cannon with red ball and/or pins knocked down) and the sum is credited to the opponent.\n" +
                    "2. If the shot is valid (see article 2001.4) but the cue ball knocks down pins, all the points scored (pins and cannon) will be credited to the opponent without any additional penalty points nor a “free ball” shot for the opponent. Announced as “Pins”.\n" +
                    "When the fouls listed below are committed (one or several), 2 penalty points plus all the points scored will be credited to the opponent who will also benefit from a “free ball” shot.\n" +
                    "The announce of the referee are indicated in bold at the beginning of each foul.\n" +
                    "3. Wrong ball: the sportsman strikes the wrong ball.\n" +
                    "4. Red ball: the cue ball hits the red ball before possibly hitting the object ball.\n" +
                    "As indicated above, the value of the red ball in this case will always be 2 points (corresponding to the minimum value of a pin).\n" +
                    "2 points for the red ball are also counted in the cases 12 & 17 below if the ball being moved or touched is the red ball and the shot has been executed.\n" +

                    "5. Pins: the cue ball touches a pin before having hit the object ball and the pin eventually falls.\n" +
                    "If the pin is only touched but does not fall, the shot is valid.\n" +
                    "6. Object-ball: the cue ball does not touch or incorrectly touches the object-ball.\n" +
                    "7. Ball outside: one or several balls bounce out of the table during the execution of the shot. 2 penalty points are counted regardless of the number of balls bouncing out.\n" +
                    "8. Ball in motion: the sportsman executes the shot when there is a ball still moving/spinning.\n" +
                    "9. Leather tip: the sportsman strikes the ball with a part of the stick other than the cue tip.\n" +
                    "10. Touched: the sportsman touches the cue ball with the cue tip more than once during the execution of the shot.\n" +
                    "11. Touched: If the player touches or moves a ball or a pin in order to remove a strange object attached to them instead of asking the referee to do it.\n" +
                    "12. Touched: If the player moves a ball or a pin by means of a direct or indirect contact without the shifting being the direct consequence of the execution of the stroke.\n" +
                    "13. Ball in contact: the sportsman, when the cue ball is in contact with a ball or a cushion, plays directly toward the ball or the cushion. See article 3001 for the details and exceptions.\n" +
                    "14. Foot: the sportsman does not touch the floor with at least one foot when he delivers the shot or if during the execution of the starting shot or a \"free ball\" shot, he has a foot on the ground trespassing the defined area.\n" +
                    "15. Touched: the sportsman, before executing the starting shot or a \"free ball\" shot, moves the cue ball with something else than his cue stick or he touches the cue ball before the referee has placed it or has allowed him to take it.\n" +
                    "16. Jump of the ball: the cue ball jumps above the pins and/or the red ball before having touched the object ball.\n" +
                    "Remark: it is a valid shot if the cue ball rolls through the pins without knocking them down.\n" +
                    "17. Touched: before, during or after the execution of the shot, the sportsman touches or moves a ball or a pin with the hand, a part of his body or any another item.\n" +
                    "18. Pushed through: in the execution of the shot the leather tip touches several times the cueball set in motion or it is still in contact when the cue-ball ball touches the object ball or the cushion.\n" +
                    "19. Not played: the referee applies the article 3009.2\n" +
                 CR +
                    "Article 4002 – FOUL NOT ASCRIBED TO A SPORTSMAN.\n" +
                    "Each foul caused by accidental events or a third person, including the referee, resulting in the shift of a ball or a pin is not ascribed to the sportsman.\n" +
                    "In this case the balls and/or the pins are put back as precisely as possible by the referee.\n" +
                    "If resuming the previous position is impossible the referee may decide to setup the table in the initial position of the starting shot.\n" +
                 CR +
                    "Article 4003 – UNSPORTING BEHAVIOUR.\n" +
                    "If a sportsman “intentionally” touches or deviates the cue ball to avoid knocking down pins, he immediately loses the current set.\n" +
                 CR +
                    "Article 4004 – UNDETECTED FOUL.\n" +
                    "If a player hits the wrong ball without the foul being noticed by the referee and the opponent does the same misled by the previous shot, the points scored are normally counted until the mistake is detected.\n" +
                    "At this moment the referee exchanges the location of the balls on the billiard table without giving penalty points to either of the sportsmen.\n" +
                 CR +
                    "Article 4005 – MATCH DOUBLE.\n" +
                    "1. Each team is free to designate which player will play the cushion draw. The same player must also start the match.\n" +
                    "No change within the team is allowed between cushion draw and first stroke of the match.\n" +
                    "2. During the match the active player of a team is replaced by his teammate in the following cases:\n" +
                    "-a. The opponent realizes valid points.\n" +
                    "-b. The active player loses points (two or more points of pins and / or red ball).\n" +
                    "-c. The active player gives a “free ball” to the opponent (2 penalty points).\n" +
                    "3. The change of player who has made the foul does not imply a change in the opposing pair.\n" +
                    "4. Given that the player starting the game is not allowed to score points, he will not be replaced by his teammate if the opponent scores valid points in his first shot.\n" +
                    "He will however be replaced if he commits a foul or if he scores points (credited to the opponent).\n" +
                    "5. The teammate can give advices to the active player for the shot. He cannot, however, replace him at the table with or without the cue stick to help find the best shot option.\n" +
                    "The advice must be strictly theoretical.\n" +
                    "6. As soon as the active player positioned himself to deliver the shot, the partner can no longer intervene.\n" +
                    "7. If a team fails to comply with the points 5 and 6 above, the referee gives them a warning.\n" +
                    "In case the team keeps acting in this faulty manner, the referee can ask the tournament director who can decide to disqualify the team.\n" +
                    "8. Playing with the wrong ball or with the wrong player is a foul.\n" +
                    "The opponent team will be credited with 2 penalty points plus all the points scored and will benefit from a \"free ball\" shot.\n" +
                    "9. The players cannot ask the referee which one of them has to play the next shot.\n" +
                 CR +
                    "CHAPTER 5 - FINAL CLAUSES.\n" +                                CR +
                    "Article 5001 - Infringements.\n" +
                    "Any infringement of the present rules will be treated according to the statutory regulations relating to disciplinary proceedings.\n" +
                 CR +
                    "Article 5002 - Enforcement and annulment.\n" +
                    "1. The present regulation is established by the UMB Board, according to the proposals of the UMB commission for the development of the 5-Pins-billiard and on the basis of the statutory regulations taking effect.\n" +
                    "It is applicable since 01/09/2021 and it annuls all previous and contrary regulations.\n" +
                    "2. The affiliated federations, the recognized confederations, the associated members, as well as the contractual partner of the UMB are committed to respect them and cause them to be respected.\n" +

                CR +
                    "=============================================================================\n" +
                CR +
                    "Règles mondiales du Jeu de 5 Quilles - umb-carom.org - 11.01.2021\n" +
                CR +
                    "CHAPITRE 1 - EQUIPEMENTS.\n" +                                 CR +
                    "Article 1001 - Billard, bandes, tapis.\n" +
                    "1. Le billard est une table avec une surface rectangulaire, complètement lisse et horizontale correspondant au billard utilisé pour le billard carambole.\n" +

                    "2. Le billard est en ardoise ou en tout autre matériau agréé UMB d'une épaisseur minimale de 45 mm.\n" +

                    "3. La démarcation de la surface de jeu est créée en installant des bandes en caoutchouc de 37mm de hauteur au point le plus en avant de la bande.\n" +
                    "Une tolérance de plus ou moins 1 mm est admise. Aucun trou n'est autorisé sur les bandes.\n" +
                    "4. La dimension de la surface de jeu est de 2,84 m x 1,42 m. Une tolérance de ± 5 mm est admise.\n" +
                    "5. Les bandes en caoutchouc sont fixées sur toute la longueur d'un cadre extérieur de 12,5 cm de largeur dont la surface est entièrement lisse et de couleur homogène.\n" +
                    "Elles doivent être reconnues et autorisées par l'UMB.\n" +
                    "6. La surface qui encadre les bandes comportera des marques indélébiles fixées à distance régulière correspondant à 1/8 de la longueur de la surface de jeu.\n" +
                    "Ni la marque du fabricant ni aucune autre indication ne seront autorisées sur la surface de ce cadre.\n" +
                    "Deux \"mouches\" supplémentaires sont autorisées dans chacun des quatre coins du billard.\n" +

                    "7. Le tissu qui recouvre le billard doit être neuf au début du tournoi et doit avoir la qualité et la couleur acceptées par l'UMB.\n" +
                    "Il doit être tendu au maximum, sans pli ni obstacle, sur l'ardoise et les bandes.\n" +
                    "Les détails requis sont publiés par le comité à la fin du chapitre I des règles de l'organisation mondiale. Le tissu doit recouvrir l'ardoise et les bandes.\n" +

                    "8. La hauteur du billard mesurée du sol à la surface qui encadre le billard doit être comprise entre 75 et 80 cm.\n" +

                    "9. Les billards destinés à un tournoi officiel seront équipés d'un chauffage électrique éliminant toute humidité de l'ardoise et de la toile.\n" +
                    "Ce chauffage avec thermostat sera allumé dès la mise en place du billard et pendant toute la compétition afin d'assurer le meilleur roulement possible.\n" +

                 CR +
                    "Article 1002 - Billes, quilles, craies.\n" +
                    "1. Les trois billes doivent être d'un matériau et de couleurs approuvés par l'UMB. Les billes sont rigoureusement rondes et leur diamètre doit être compris entre 61 et 61,5 mm.\n" +
                    "Le poids d'une bille doit être compris entre 205 et 220 grammes. La différence entre la bille la plus lourde et la plus légère ne doit pas dépasser deux grammes.\n" +
                    "Les billes des championnats et des tournois officiels doivent provenir d'un fournisseur agréé.\n" +

                    "2. Les cinq quilles doivent être constituées d'un matériau et d'une couleur approuvés par l'UMB. Quatre d'entre elles d'une couleur et celle placée au centre d'une autre.\n" +
                    "Chaque quille doit être ronde et avoir une hauteur de 25 mm.\n" +
                    "Le diamètre de la tête et de la base doit être de 7 mm, le diamètre de la plus grande partie doit être de 10 mm.\n" +
                    "3. La craie ne doit pas trop salir la surface du jeu.\n" +
                 CR +
                    "Article 1003 - Marquage des spots et lignes de position.\n" +
                    "1. Les emplacements qui doivent être occupés par les billes et les quilles soit au début soit pendant le match comme spécifié par les règles sont nommés \"spots\".\n" +
                    "2. Les positions de ces taches seront aussi finement marquées que possible au crayon ou à l'encre.\n" +
                    "3. Les positions des spots et des lignes de positions sont indiquées dans le schéma annexe G.\n" +
                 CR +
                    "Article 1004 - Queue de billard, râteau.\n" +
                    "1. Les billes sont mises en mouvement au moyen d'un équipement en bois ou en tout autre matériau appelé \"queue de billard\".\n" +
                    "La queue de billard peut être constituée d'une seule pièce ou être divisée en plusieurs parties. La queue doit être munie d'un anneau à l'une de ses extrémités appelé \"procédé\".\n" +
                    "Le joueur n'est autorisé à utiliser le \"procédé\" que pour toucher la bille.\n" +
                    "Il peut utiliser une ou plusieurs queues de son choix et il en détermine librement la longueur, le poids et le diamètre.\n" +
                    "2. Le joueur a le droit d'utiliser un \"râteau\", un bâton avec une crosse au bout en bois ou tout autre matériau déterminé à remplacer la main dans certaines positions du corps difficiles à prendre.\n" +
                    "Article 1005 – Eclairage.\n" +
                    "1. La lumière projetée sur le billard ne peut être inférieure à 520 lux sur toute la surface, l'instrument de mesure doit être posé sur le tapis pour la mesurer.\n" +
                    "2. La lumière ne doit pas non plus être trop forte afin de ne pas aveugler les joueurs (l'aveuglement commence à 5 000 lux concernant la vue directe).\n" +
                    "3. La distance entre la source de lumière et la surface du jeu doit être d'au moins 1 mètre.\n" +
                    "4. La salle ne doit pas être en pleine nuit, mais elle devra être éclairée d'au moins 50 lux.\n" +
                 CR +
                    "CHAPITRE 2 - BUT DU JEU - LE MATCH.\n" +                       CR +
                    "Article 2001 – BUT DU JEU.\n" +
                    "1. Le but du jeu est de gagner le nombre défini de sets. Pour gagner un set, un sportif doit marquer au moins le nombre de points requis.\n" +
                    "Les points au-delà du montant requis ne sont pas pris en compte.\n" +
                    "2. La distance requise pour gagner un match peut être soit un seul set, soit plusieurs sets (nombre impair).\n" +
                    "3. Les sportifs jouent les uns après les autres, un coup chacun.\n" +
                    "4. Un tir est valide si la bille du joueur est correctement poussée avec la queue et touche la bille de l'adversaire, directement ou après une ou plusieurs bandes, sans avoir d'abord touché la bille rouge ou renversé des quilles.\n" +
                    "5. Dans le cas où le tir est valable, le sportif marque des points uniquement si:\n" +
                    "a. la bille de l'adversaire renverse une ou plusieurs quilles.\n" +
                    "b. la bille de l'adversaire touche la bille rouge.\n" +
                    "c. la bille du joueur touche la bille rouge après avoir touché la bille de l'adversaire.\n" +
                    "d. la bille rouge renverse une ou plusieurs quilles après b) ou c).\n" +
                    "6. Si le tir est valide mais que la bille du joueur fait tomber une ou plusieurs quilles, l'adversaire est crédité du nombre total de points marqués.\n" +
                    "7. Si le coup n'est pas valide (cas énumérés à l'article 4001), l'adversaire est crédité de tous les points marqués plus 2 points de pénalité pour la ou les fautes et une \"bille libre\". \n" +
                 CR +
                    "Article 2002 – ATTRIBUTION DES POINTS.\n" +
                    "1. Quilles:\n" +
                    "-a. Quille extérieure: 2 points.\n" +
                    "-b. Quille centrale: 4 points.\n" +
                    "-c. si la quille centrale est la seule renversée (quel que soit le nombre de quilles actuellement sur la table): 10 points.\n" +
                    "2. Bille rouge:\n" +
                    "-a. contact de la bille du joueur avec la bille rouge: 4 points.\n" +
                    "-b. contact de la bille de l'adversaire avec la bille rouge: 3 points.\n" +
                    "-c. si la bille rouge est touchée dans un coup non valable donnant \"bille libre\" à l'adversaire (voir de 4001.3 à 4001.19): 2 points seul le premier carambolage compte.\n" +
                    "3. Si le tir est valide, le joueur est crédité de la somme des points pour les quilles et la bille rouge.\n" +
                    "4. Voir les articles de 4001.3 à 4001.19 pour la liste des fautes et points de pénalité correspondants.\n" +
                    "5. Si le tir est valide mais que la bille du joueur fait tomber une ou plusieurs quilles, le nombre total de points est crédité à l'adversaire.\n" +
                 CR +
                    "Article 2003 – DEBUT DU MATCH.\n" +
                    "Le match commence dès que l'arbitre a placé les billes afin d'exécuter le coup de départ.\n" +
                 CR +
                    "Article 2004 - TIRAGE A LA BANDE.\n" +
                    "1. L'arbitre place les billes blanche et jaune sur la ligne de départ, de part et d'autre du deuxième point le plus bas à environ 30 cm de chaque longue bande et la bille rouge sur le deuxième point le plus haut.\n" +
                    "Il place également les quilles au centre du billard comme indiqué dans le schéma G à la fin de ce document.\n" +
                    "En ce qui concerne le tirage au sort de la bande, l'arbitre place la bille jaune sur le côté gauche et la bille blanche sur le côté droit.\n" +
                    "2. Une fois les billes et les quilles placées, les joueurs tirent en direction de la bande supérieure. Les deux billes doivent être en mouvement avant que l'une d'elles n'atteigne la bande supérieure.\n" +
                    "Si ce n'est pas le cas, le tirage au sort sera répété. Le joueur qui provoque deux fois une telle répétition perd le choix de commencer.\n" +
                    "3. Si les billes se sont touchées sur leur chemin, le joueur ayant envoyé sa bille de l'autre côté du billard perdra le tirage.\n" +
                    "4. Si les billes se sont touchées sur leur chemin et s'il est impossible de déterminer le joueur fautif ou si les billes sont au repos à la même distance de la bande inférieure, le tirage est recommencé.\n" +
                    "5. Si la bille d'un joueur touche la bille rouge et/ou une ou plusieurs quilles, le joueur fautif perdra le tirage.\n" +
                    "6. Le joueur dont la bille s'est arrêtée le plus près de la bande inférieure a le choix de commencer le match ou de laisser l'adversaire commencer.\n" +
                 CR +
                    "Article 2005 – POSITION DE DÉPART – BILLE DU JOUEUR.\n" +
                    "1. Le joueur qui commence le match aura la bille blanche, l'adversaire aura la bille jaune. Les billes sont placées par l'arbitre comme suit:\n" +
                    "-a. la bille blanche est librement placée dans la partie inférieure du billard.\n" +
                    "-b. la bille jaune est placée sur la première place près de la petite bande supérieure.\n" +
                    "-c. la bille rouge est placée sur place au centre de la partie supérieure du billard.\n" +
                    "2. Les sportifs gardent la même bille pendant tout le match.\n" +
                    "3. Le joueur reçoit sa bille de l'arbitre et la positionne où il veut dans la partie inférieure de la table de billard en utilisant uniquement la queue (sans toucher la bille avec le procédé de la queue).\n" +
                    "Lorsque le coup est exécuté, la bille blanche doit être entièrement dans la partie inférieure du billard.\n" +
                    "4. Une fois que le joueur a positionné sa bille, il doit jouer pour toucher la bille de l'adversaire.\n" +
                    "5. Le joueur ne peut pas marquer de points au premier coup.\n" +
                    "Si aucune faute n'est commise mais que des quilles sont renversées ou qu'un coup de carambole ou de casin s'est produit, le tir est considéré comme valide,\n" +
                    "mais les points sont crédités à l'adversaire sans pénalités supplémentaires et une \"bille libre\".\n" +
                    "6. Après le coup de départ, c'est au tour de l'adversaire de jouer avec l'autre bille.\n" +
                    "7. Pour ce premier coup, le(s) pied(s) au sol doivent être situés entièrement derrière la table de billard à l'intérieur des bords extérieurs prolongés verticalement des grandes bandes.\n" +
                    "8. Si le match se joue en plusieurs sets, les sportifs s'alternent pour frapper le premier coup quel que soit le nombre de sets à jouer.\n" +
                 CR +
                    "Article 2006 – PAUSE PENDANT LE MATCH.\n" +

                    "1. En cas de match en un seul set, aucune pause n'est autorisée.\n" +
                    "2. Dans le cas d'un match en 3 sets, une pause de 5 minutes ne peut être faite qu'à la fin du deuxième set à la demande d'au moins un des sportifs.\n" +
                    "3. Dans le cas d'un match à 5 sets, une pause de 5 minutes ne peut être faite qu'à la fin du deuxième et/ou du quatrième set à la demande d'au moins un des sportifs.\n" +
                    "4. Dans le cas d'un match à 7 sets, une pause de 5 minutes ne peut être faite qu'à la fin du troisième et/ou du sixième set à la demande d'au moins un des sportifs.\n" +
                    "5. Après la pause, l'arbitre peut éventuellement être changé.\n" +
                 CR +
                    "Article 2007 – ARRÊTER PENDANT LE MATCH.\n" +
                    "1. Un joueur qui quitte sa place pendant le match sans y être autorisé par l'arbitre perd le match en le faisant.\n" +
                    "Le cas de force majeure survenant pendant le championnat devra être apprécié par le délégué officiel de l'UMB ou par son suppléant.\n" +
                    "2. Chaque joueur qui refuse de continuer le match après la demande de l'arbitre sera exclu du championnat.\n" +
                 CR +
                    "Article 2008 – FIN DE MATCH – POINTS DE MATCH ET DE SET.\n" +
                    "1. Un match peut se jouer en un ou plusieurs sets. Un set est gagné par le sportif qui atteint le premier au moins le nombre de points requis (distance du set).\n" +
                    "Le match est remporté par le sportif qui remporte le nombre de sets requis en premier.\n" +
                    "2. Un match qui a commencé doit être joué jusqu'à ce qu'il y ait un vainqueur.\n" +
                    "3. Si le match est au \"meilleur des trois sets\", les points du match et du set sont attribués comme suit:\n" +
                    "-a. 2 à 0 = vainqueur 1 point de match et 3 points de set, perdant 0 point de match et 0 point de set.\n" +
                    "-b. 2 à 1 = vainqueur 1 point de match et 2 points de set, perdant 0 point de match et 1 point de set.\n" +
                    "4. Si le match est au \"meilleur des cinq sets\", les points du match et du set sont attribués comme suit:\n" +
                    "-a. 3 à 0 = vainqueur 1 point de match et 5 points de set, perdant 0 point de match et 0 point de set.\n" +
                    "-b. 3 à 1 = vainqueur 1 point de match et 4 points de set, perdant 0 point de match et 1 point de set.\n" +
                    "-c. 3 à 2 = vainqueur 1 point de match et 3 points de set, perdant 0 point de match et 2 points de set.\n" +
                 CR +
                    "CHAPITRE 3 – CAS PARTICULIERS.\n" +                            CR +
                    "Article 3001 – BILLES EN CONTACT.\n" +
                    "1. Lorsque la bille du joueur est en contact avec une bande, le sportif ne peut pas jouer directement dans cette bande.\n" +
                    "2. Lorsque la bille du joueur est en contact avec la bille rouge, le joueur peut frapper directement la bille de l'adversaire sans déplacer la bille rouge.\n" +
                    "Ce ne sera pas une faute si la bille rouge bouge uniquement parce qu'elle perd l'appui de la bille du joueur.\n" +

                    "3. Lorsque la bille du joueur est en contact avec la bille de l'adversaire, le sportif peut (voir schéma ci-dessous): .\n" +
                    "a1) jouer la bille de l'adversaire fine latéralement sans marquer de points.\n" +
                    "Si des points sont marqués, ils seront crédités à l'adversaire sans pénalités supplémentaires et sans bille libre.\n" +
                    "a2) jouer la bande en premier ou un coup massé sans toucher d'abord la bille de l'adversaire en contact avec la bille du joueur.\n" +
                    "Ce ne sera pas une faute si la bille de l'adversaire bouge uniquement parce qu'elle perd l'appui de la bille du joueur.\n" +
                    "4. S'il est impossible d'exécuter un tir sans encourir de faute, le sportif peut choisir s'il veut simplement toucher la bille blanche ou effectuer le tir pour atteindre la meilleure position défensive possible.\n" +
                 CR +
                    "Article 3002 – BILLES SORTANT DU BILLARD.\n" +
                    "1. Une bille est considérée comme hors du billard dès qu'elle tombe à l'extérieur du billard ou heurte le tapis de la partie supérieure d'une bande ou touche le cadre du billard.\n" +
                    "2. Envoyer une ou plusieurs billes hors du billard est une faute.\n" +
                    "3. Les billes sorties sont ensuite placées par l'arbitre pour un tir \"bille libre\" comme suit:\n" +
                    "-a. Si la bille qui est sortie appartient au joueur qui a fait le coup fautif, l'arbitre la place sur place près de la petite bande du côté opposé du billard à l'emplacement de la bille de l'adversaire.\n" +
                    "Si cet emplacement est même partiellement occupé, la bille est placée à l'emplacement correspondant de l'autre côté.\n" +
                    "-b. Si la bille qui est sortie appartient à l'adversaire, l'arbitre la place pour un tir \"bille libre\" tirée du côté du billard opposé à l'emplacement de la bille du joueur fautif.\n" +
                    "-c. Si la bille rouge est sortie, l'arbitre la place sur la position de départ initiale au deuxième point le plus haut.\n" +
                    "Si cet emplacement est même partiellement occupé ou caché, la bille est placée à l'emplacement correspondant de l'autre côté.\n" +
                    "Après cela, l'arbitre place la bille de l'adversaire pour un tir \"bille libre\" dans le côté du billard opposé à l'emplacement de la bille du sportif fautif.\n" +
                    "-d. Pour exécuter le coup suivant, le joueur en jeu peut se prévaloir de l'article 3004.5 concernant le tir \"bille libre\".\n" +
                 CR +
                    "Article 3003 – QUILLES RENVERSÉES.\n" +
                    "1. Une quille est considérée comme renversée dès que sa base a complètement perdu le contact avec le tapis.\n" +
                    "2. Si une quille renversée revient en position debout sans intervention humaine, est toujours considérée comme renversée et les points correspondants sont crédités.\n" +
                    "3. Une quille renversée par une autre quille est également considérée comme renversée.\n" +

                    "Lorsqu'une bille pousse une quille déjà renversée et que cette quille renverse d'autres quilles, le nombre total de points est crédité à:\n" +
                    "-a. Le joueur si la bille responsable de cela était la bille de l'adversaire ou la bille rouge.\n" +
                    "-b. L'adversaire si la bille responsable était la bille du joueur. Il n'y aura pas de points de pénalité supplémentaires ni de tir bille libre.\n" +
                    "4. Si une quille est décalée mais reste debout, elle ne sera considérée comme renversée que si elle a été tirée complètement hors de sa position d'origine.\n" +
                    "Dans tous les cas, à la fin du tir:\n" +
                    "-a. Si son emplacement d'origine est libre, l'arbitre remet la quille avant que le coup suivant ne soit joué.\n" +
                    "-b. Si l'emplacement d'origine est occupé, même partiellement, par une bille, l'arbitre retire la quille de la table pour le coup suivant et il la remettra lorsque l'emplacement sera libre.\n" +
                    "-c. Si une quille n'est que partiellement tirée hors de sa position d'origine, elle n'est pas considérée comme renversée. L'arbitre la remettra en place avant le prochain tir si son emplacement est libre.\n" +
                    "5. Si une quille appuyée contre la bille du joueur tombe pendant le tir, elle sera considérée comme renversée.\n" +
                    "Le tir ne sera pas valable et l'adversaire sera crédité de tous les points marqués plus 2 points de pénalité et un tir bille libre.\n" +
                    "6. Si une quille appuyée contre une bille autre que la bille du joueur tombe lorsque la bille qui la tient se déplace, elle est toujours considérée comme renversée.\n" +
                    "7. Si une quille tombe d'elle-même ou de toute façon pour une raison non liée au jeu, l'arbitre la remettra à sa place même pendant l'exécution du tir si cela est possible.\n" +
                    "Si cela n'est pas possible, tous les points pouvant être liés à cette quille ne seront pas comptabilisés.\n" +
                    "8. Si la position d'une ou plusieurs quilles est entièrement ou partiellement occupée par une bille, l'arbitre retirera les quilles concernées et le tir sera exécuté avec les quilles restantes.\n" +
                    "Les quilles retirées ne compteront pas et elles seront remises en place dès que leur place sera libre avant l'exécution du prochain coup.\n" +
                 CR +
                    "Article 3004 – TIR BILLE LIBRE.\n" +
                    "1. Lorsqu'au moins une des fautes énumérées à l'article 4001.2 est commise, l'adversaire exécutera un tir \"bille libre\" tiré avec sa propre bille.\n" +
                    "2. Après un coup fautif, l'arbitre prend en main la bille du sportif qui doit jouer ensuite et la place dans le côté du billard opposé à l'emplacement de la bille du sportif fautif.\n" +
                    "La bille du sportif fautif reste dans sa position actuelle.\n" +

                    "3. Le sportif en jeu positionne sa bille n'importe où de son côté de la table en utilisant uniquement la queue (sans toucher la bille avec le procédé de la queue) en s'assurant que la bille n'est même pas partiellement de l'autre côté du billard lorsque le coup est exécuté.\n" +
                    "4. Si la bille du sportif fautif est exactement positionnée en travers de la ligne médiane du billard, l'arbitre la place à l'endroit utilisé pour commencer un set.\n" +
                    "5. Le sportif ayant un tir \"bille libre\" est en droit de demander à l'arbitre de placer la bille de l'adversaire à l'emplacement utilisé pour commencer un set.\n" +
                    "Si cet emplacement est occupé par la bille rouge, la bille de l'adversaire sera placée à l'emplacement correspondant de l'autre côté.\n" +

                    "6. C'est une faute si le sportif ayant un tir \"bille libre\" touche sa bille avant que l'arbitre ne l'ait placée. L'adversaire est donc crédité de 2 points de pénalité plus un tir \"bille libre\". \n" +
                 CR +
                    "Article 3005 – ZONE DES PIEDS.\n" +
                    "Pour le coup de départ et tout coup de tir \"bille libre\", le ou les pieds au sol doivent être situés entièrement derrière la table de billard à l'intérieur des bords extérieurs étendus verticalement des grandes bandes.\n" +
                 CR +
                    "Article 3006 - INDICATION DE LA BILLE.\n" +
                    "1. L'arbitre ne peut pas, même si cela lui est explicitement demandé, dire au joueur quelle est sa bille.\n" +
                    "Le tableau d'affichage doit clairement indiquer à tout moment quel sportif joue avec la bille blanche ou l'autre bille.\n" +
                    "2. De même, l'adversaire ne peut pas avertir le joueur actif qu'il va frapper la mauvaise bille.\n" +
                    "Dans le cas contraire, le joueur actif sera crédité de 2 points de pénalité et d'un tir \"bille libre\".\n" +
                 CR +
                    "Article 3007- PLACE DU SPORTIF.\n" +
                    "Le sportif qui n'est pas en jeu doit se tenir debout ou s'asseoir à un endroit sans gêner l'adversaire par des gestes ou des bruits.\n" +
                 CR +
                    "Article 3008- MARQUES SUR LE BILLARD.\n" +
                    "Il est interdit de tracer des points de marquage visibles sur la surface de jeu, sur la bande ou sur le cadre.\n" +
                 CR +
                    "Article 3009 – PRESCRIPTION DANS LE TEMPS D'EXECUTION D'UN COUP.\n" +
                    "1. Si un chronomètre est utilisé, chaque sportif doit exécuter le tir dans les 40 secondes.\n" +
                    "Le chronomètre démarre lorsque l'arbitre a remis les quilles et/ou les billes à leurs emplacements ou lorsque les billes sont immobilisées après le tir précédent.\n" +
                    "Dans le cas où le sportif n'exécute pas le tir dans les 40 secondes, 2 points de pénalité sont crédités à l'adversaire et le sportif obtient 20 secondes supplémentaires.\n" +
                    "Si le sportif n'a toujours pas exécuté le tir après les 20 secondes supplémentaires, il n'est pas autorisé à jouer et l'adversaire est crédité de 2 points de pénalité supplémentaires et d'un tir \"bille libre\".\n" +
                    "2. Étant donné que les chronomètres ne sont pas disponibles pour toutes les compétitions, le délai d'exécution du tir n'est pas appliqué pour le moment.\n" +
                    "Néanmoins, si un sportif est souvent trop lent, pour assurer une durée raisonnable du match, l'arbitre peut inviter le sportif à être plus rapide.\n" +
                    "L'arbitre accorde alors 15 secondes supplémentaires et dans le cas où le sportif n'a pas encore joué à l'expiration de ce délai, 2 points de pénalité et un tir \"bille libre\" sont crédités à l'adversaire (annonce \"Non joué\").\n" +
                 " "+
                 CR +
                    "CHAPITRE 4 - FAUTES.\n" +                                      CR +
                    "Article 4001 – FAUTES.\n" +
                    "1. Si le joueur commet plus d'une faute (voir points 3 à 19 ci-dessous), seuls 2 points de pénalité sont ajoutés aux points marqués (carambolage avec la bille rouge et/ou quilles renversés) et la somme est créditée à l'adversaire .\n" +
                    "2. Si le coup est valide (voir article 2001.4) mais que la bille du joueur renverse les quilles, tous les points marqués (quilles et carambolage) seront crédités à l'adversaire sans point de pénalité supplémentaire ni tir \"bille libre\" pour l'adversaire. Annoncé comme \"Quilles\".\n" +
                    "Lorsque les fautes listées ci-dessous sont commises (une ou plusieurs), 2 points de pénalité plus tous les points marqués seront crédités à l'adversaire qui bénéficiera également d'un tir \"bille libre\".\n" +
                    "Les annonces de l'arbitre sont indiquées fortement au début de chaque faute.\n" +
                    "3. Mauvaise balle: le sportif frappe la mauvaise bille.\n" +
                    "4. Bille rouge: la bille du joueur touche la bille rouge avant éventuellement de toucher la bille de l'adversaire.\n" +
                    "Comme indiqué ci-dessus, la valeur de la bille rouge dans ce cas sera toujours de 2 points (correspondant à la valeur minimale d'une quille).\n" +
                    "2 points pour la bille rouge sont également comptés dans les cas 12 & 17 ci-dessous si la bille déplacée ou touchée est la bille rouge et que le tir a été exécuté.\n" +
                    "5. Quilles: la bille du joueur touche une quille avant d'avoir touché la bille de l'adversaire et la quille finit par tomber.\n" +
                    "Si la quille est seulement touchée mais ne tombe pas, le tir est valide.\n" +
                    "6. Bille de l'adversaire: la bille du joueur ne touche pas ou touche incorrectement la bille de l'adversaire.\n" +
                    "7. Bille à l'extérieur: une ou plusieurs billes rebondissent hors de la table lors de l'exécution du tir. 2 points de pénalité sont comptés quel que soit le nombre de billes qui rebondissent.\n" +
                    "8. Bille en mouvement: le sportif exécute le tir lorsqu'il y a une bille qui bouge/tourne encore.\n" +
                    "9. Procédé: le sportif frappe la bille avec une partie de la queue autre que le procédé de la queue.\n" +
                    "10. Touché: le sportif touche la bille du joueur avec le procédé de la queue plus d'une fois pendant l'exécution du coup.\n" +
                    "11. Touché: Si le joueur touche ou déplace une bille ou une quille afin de retirer un objet étrange qui y est attaché au lieu de demander à l'arbitre de le faire.\n" +
                    "12. Touché: Si le joueur déplace une bille ou une quille au moyen d'un contact direct ou indirect sans que le déplacement soit la conséquence directe de l'exécution du coup.\n" +
                    "13. Bille en contact: le sportif, lorsque sa bille est en contact avec une bille ou une bande, joue directement vers la bille ou la bande. Voir l'article 3001 pour les détails et les exceptions.\n" +
                    "14. Pied: le sportif ne touche pas le sol avec au moins un pied lorsqu'il lance le coup ou si lors de l'exécution du coup de départ ou d'un tir \"bille libre\", il a un pied au sol qui empiète sur le zone définie.\n" +
                    "15. Touché: le sportif, avant d'exécuter le coup de départ ou un tir \"bille libre\", déplace sa bille avec autre chose que sa queue de billard ou il touche sa bille avant que l'arbitre ne l'ait placée ou ne le lui ait permis de la prendre.\n" +
                    "16. Saut de la bille: la bille du joueur saute au-dessus des quilles et/ou de la bille rouge avant d'avoir touché la bille de l'adversaire.\n" +
                    "Remarque: c'est un tir valide si la bille du joueur roule à travers les quilles sans les renverser.\n" +
                    "17. Touché: avant, pendant ou après l'exécution du tir, le sportif touche ou déplace une bille ou une quille avec la main, une partie de son corps ou tout autre objet.\n" +
                    "18. Enfoncé: dans l'exécution du coup, le procédé touche plusieurs fois la bille du joueur mise en mouvement ou elle est encore en contact lorsque la bille du joueur touche la bille de l'adversaire ou la bande.\n" +
                    "19. Non joué: l'arbitre applique l'article 3009.2\n" +
                 CR +
                    "Article 4002 - FAUTE NON ATTRIBUABLE A UN SPORTIF.\n" +
                    "Chaque faute causée par des événements accidentels ou d'un tiers, y compris l'arbitre, entraînant le déplacement d'une bille ou d'une quille n'est pas imputée au sportif.\n" +
                    "Dans ce cas, les billes et/ou les quilles sont remises le plus précisément possible par l'arbitre.\n" +
                    "Si la reprise de la position précédente est impossible, l'arbitre peut décider de placer la table dans la position initiale du coup de départ.\n" +
                 CR +
                    "Article 4003 – COMPORTEMENT ANTISPORTIF.\n" +
                    "Si un sportif touche ou dévie \"intentionnellement\" sa bille pour éviter de faire tomber les quilles, il perd immédiatement le set en cours.\n" +
                 CR +
                    "Article 4004 – FAUTE NON DÉTECTÉE.\n" +
                    "Si un joueur frappe la mauvaise bille sans que la faute ne soit remarquée par l'arbitre et que l'adversaire fasse de même, induit en erreur par le tir précédent, les points marqués sont normalement comptés jusqu'à ce que l'erreur soit détectée.\n" +
                    "A ce moment l'arbitre échange l'emplacement des billes sur le billard sans donner de points de pénalité à aucun des sportifs.\n" +
                 CR +
                    "Article 4005 – MATCH EN DOUBLE.\n" +
                    "1. Chaque équipe est libre de désigner quel joueur jouera le tirage au sort. Le même joueur doit également commencer le match.\n" +
                    "Aucun changement au sein de l'équipe n'est autorisé entre le tirage de la bande et le premier coup du match.\n" +
                    "2. Pendant le match, le joueur actif d'une équipe est remplacé par son coéquipier dans les cas suivants:\n" +
                    "-a. L'adversaire réalise des points valables.\n" +
                    "-b. Le joueur actif perd des points (deux points ou plus de quilles et/ou bille rouge).\n" +
                    "-c. Le joueur actif donne une \"bille libre\" à l'adversaire (2 points de pénalité).\n" +
                    "3. Le changement de joueur qui a commis la faute n'implique pas un changement dans la paire adverse.\n" +
                    "4. Étant donné que le joueur commençant le jeu n'est pas autorisé à marquer des points, il ne sera pas remplacé par son coéquipier si l'adversaire marque des points valables lors de son premier tir.\n" +
                    "Il sera cependant remplacé s'il commet une faute ou s'il marque des points (crédités à l'adversaire).\n" +
                    "5. Le coéquipier peut donner des conseils au joueur actif pour le coup. Il ne peut cependant pas le remplacer à la table avec ou sans la queue de billard pour l'aider à trouver la meilleure option de coup.\n" +
                    "Les conseils doivent être strictement théoriques.\n" +
                    "6. Dès que le joueur actif s'est positionné pour lancer le tir, le partenaire ne peut plus intervenir.\n" +
                    "7. Si une équipe ne respecte pas les points 5 et 6 ci-dessus, l'arbitre lui donne un avertissement.\n" +
                    "Dans le cas où l'équipe continue d'agir de cette manière fautive, l'arbitre peut demander au directeur du tournoi qui peut décider de disqualifier l'équipe.\n" +
                    "8. Jouer avec la mauvaise bille ou avec le mauvais joueur est une faute.\n" +
                    "L'équipe adverse sera créditée de 2 points de pénalité plus tous les points marqués et bénéficiera d'un tir \"bille libre\".\n" +
                    "9. Les joueurs ne peuvent pas demander à l'arbitre lequel d'entre eux doit jouer le coup suivant.\n" +
                 CR +
                    "CHAPITRE 5 - CLAUSES FINALES.\n" +                             CR +
                    "Article 5001 - Infractions.\n" +
                    "Toute infraction au présent règlement sera traitée conformément aux dispositions légales relatives aux procédures disciplinaires.\n" +
                 CR +
                    "Article 5002 - Exécution et annulation.\n" +
                    "1. Le présent règlement est établi par le Conseil d'administration de l'UMB, selon les propositions de la commission de l'UMB pour le développement du billard à 5 quilles et sur la base des dispositions légales en vigueur.\n" +
                    "Il est applicable depuis le 01/09/2021 et annule toutes les réglementations antérieures et contraires.\n" +
                    "2. Les fédérations affiliées, les confédérations reconnues, les membres associés, ainsi que le partenaire contractuel de l'UMB s'engagent à les respecter et à les faire respecter.\n" +

                 "";

        // The rules text is passed as a plain String, so every "\n" ends a line on screen. Each CR
        // is always appended right after a "\n", between articles and after chapter titles, which
        // separates the blocks. That makes CR a precondition: it must be assigned before this
        // method runs, because Java string concatenation writes the four characters "null"
        // wherever a null String is added. The English rules come first, then a line of "="
        // characters, then the French rules.
        textViewRules.setText(rulesText); //load text from string
        // The view must be attached to the builder before create(). The AlertDialog built on the
        // next line takes the view that the builder holds at that moment.
        dialogBuilder.setView(myRulesCustomDialogView);
        // Declared final because both click listeners capture it to dismiss this exact dialog
        // instance.
        final AlertDialog alertDialog = dialogBuilder.create();
        // show() comes before the window is resized below. An AlertDialog sets up its window
        // layout when it is shown, so a size set earlier can be replaced at that point.
        alertDialog.show();
        //--- Dialog window at 90% of the screen ---------------
        Window window = alertDialog.getWindow();
        // Sets the window to 90% of the stored screen size in each direction. The int cast
        // truncates toward zero. For example, 1080 by 1920 pixels gives 972 by 1728, and a width
        // of 1079 gives 971.1, which becomes 971.
        window.setLayout((int)(screenWidthPixels * 0.90),(int)(screenHeightPixels * 0.90));
        //- Gérer les clicks ------------------------------------------------------
        imgbtnOK.setOnClickListener(new View.OnClickListener() {
            // The OK button closes the dialog. It runs the same three calls as the exit button
            // below, in the same order, so the activity ends up in the same state whichever button
            // is used. A change to one handler should be made to the other as well.
            @Override
            public void onClick(View view) {
                // The three activity calls run while the dialog is still showing, and the dialog
                // is dismissed only after they return.
                setFullScreen();
                setRotation();
                ajustLinearLayoutMargins();                 //Layout
                // Dismisses the instance captured when the dialog was created. Opening the rules
                // again inflates a new view and builds a new dialog, so this listener never acts
                // on a later dialog.
                alertDialog.dismiss();
            }
        });
        /*-----------------------------------------------*/
        ImageButton imgbtnexit = (ImageButton) myRulesCustomDialogView.findViewById(R.id.imageButtonExit);
        // The exit button is looked up on the same inflated view as OK. It has no separate
        // behaviour: it runs the same calls as OK and then dismisses the dialog.
        imgbtnexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the OK handler: the full-screen, rotation and margin calls first,
                // then the dismiss.
                setFullScreen();
                setRotation();
                ajustLinearLayoutMargins();     //Layout
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Builds and shows the help dialog. key_valid and layoutRotation are unboxed here, so both
     * must hold a value before this runs; setRotation() is what assigns layoutRotation.
     */
    private void openMyHowToCustomDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity.this);

        View myHowToCustomDialogView = getLayoutInflater().inflate(R.layout.my_howto_custom_dialog, null);

        ImageView logo = (ImageView)myHowToCustomDialogView.findViewById(R.id.imageViewLogo);

        // The full-colour logo is shown only when key_valid is true; otherwise the grey one is
        // used.
        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        } else {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }
        // The dialog view gets the same 180-degree turn as the main layout, so it reads the same
        // way up as the screen behind it.
        if (layoutRotation) {
            myHowToCustomDialogView.setRotation(180);
        } else {
            myHowToCustomDialogView.setRotation(0);
        }
        TextView textViewHowTo = (TextView)myHowToCustomDialogView.findViewById(R.id.textViewHowTo);
        String howToText = "How To use SelvoLia 5-Pins Score application\n" + CR +
                "1 - Pour fermer l'application: Clic-long sur le Titre de l'application \"SelvoLia 5-Pins Score\"\n" + CR + "\n" + CR;
        textViewHowTo.setText(howToText);

        dialogBuilder.setView(myHowToCustomDialogView);

        final AlertDialog alertDialog = dialogBuilder.create();

        alertDialog.show();
        Window window = alertDialog.getWindow();
        // Sized after show(), because the dialog window sets its own size when shown. Example: a
        // 1080 x 1920 screen gives a 972 x 1728 dialog.
        window.setLayout((int)(screenWidthPixels*0.90),(int)(screenHeightPixels*0.90));

        ImageButton imgbtnexit =(ImageButton)myHowToCustomDialogView.findViewById(R.id.imageButtonExit);
        imgbtnexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full screen, rotation and margins are reapplied from the stored settings before
                // the dialog closes.
                setFullScreen();
                setRotation();
                ajustLinearLayoutMargins();
                alertDialog.dismiss();
            }
        });
    }

// Ask Read/Write external Storage Permission
public void storagePermission(){
    // Below API 23 storage permissions are granted at install, so no runtime request is needed.
    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
        if(ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED){
            // You have permission
            permissionOk= true;
        }else {
            // Ask for permission
            requestStoragePermission();
        }
    }else {
        // You already have the permission, just go ahead.
        permissionOk= true;
    }
}

    /**
     * Asks for both read and write access. The same STORAGE_PERMISSION_CODE must be used here and
     * in onRequestPermissionsResult, or the answer is ignored.
     */
    private void requestStoragePermission() {
        final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // If you do not have permission, then you need to request it.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(this)
                    .setTitle("Permission necessary")
                    .setMessage("This permission is necessary to backup Database into 'External Storage'")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(MainActivity.this, permissions, STORAGE_PERMISSION_CODE);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        } else {
            // And finally ask for the Runtime permission
            ActivityCompat.requestPermissions(this, permissions, STORAGE_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // The thanks toast depends only on the first result. permissionOk becomes true if any
            // entry was granted, and a refusal never sets it back to false.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                StringBuilder statusBuilder = new StringBuilder();
                for (int index = 0; index < grantResults.length; index++) {
                    statusBuilder.append(permissions[index] + " = ");
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        statusBuilder.append("PERMISSION_DENIED");
                    } else if(grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                            statusBuilder.append("PERMISSION_GRANTED");
                            permissionOk= true;
                    }else {
                                statusBuilder.append("UNKNOWN");
                    }
                    statusBuilder.append("\n");
                }
                statusBuilder.toString();
                Toast.makeText(this, "Thanks for granting", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "WRITE_EXTERNAL_STORAGE = PERMISSION_NON_GRANTED", Toast.LENGTH_LONG).show();
            }
        }
    }

// Ask Read/Write external Storage Permission

    private String makeScoreName()
    {
        // Example: "Match - 03.15.2024 - Ann 45 - 4.500 - D77" for 45 points, 10 shots and a Mask
        // of 7 over 9 shots.
        String result="Match - ";
        // Month comes first in this format, the same pattern used for the stored launch date.
        SimpleDateFormat df = new SimpleDateFormat("MM.dd.yyyy");
        String ScoreDate = df.format(new Date());
        Float average;

        String playerName_P1 = buttonPlayer_P1.getText().toString().trim();
        String playerName_P2 = buttonPlayer_P2.getText().toString().trim();

        String avgStr_P1="Avg";
        // ScoreTotal_P1 is reloaded only when there are shots; otherwise the field keeps its
        // previous value and the average stays the text "Avg".
        NbShots_P1 = getNbShotsP1();
        if (NbShots_P1>0) {
            ScoreTotal_P1=getScoreTotal_P1();
            average = (float)ScoreTotal_P1/(float) NbShots_P1;
            avgStr_P1=new DecimalFormat("#0.000").format(average);
        }
        String avgStr_P2="Avg";
        NbShots_P2 = getNbShotsP2 ();
        if (NbShots_P2>0) {
            ScoreTotal_P2=getScoreTotal_P2();
            average = (float) ScoreTotal_P2/(float) NbShots_P2;
            avgStr_P2=new DecimalFormat("#0.000").format(average);
        }
        result += ScoreDate;
        // (Mask_P1 * 100) / NbShots_P1 is integer division, so the fraction is dropped before
        // Math.round. For example, 700 / 9 gives 77.
        if(!isEmptyString(playerName_P1)) result += " - " + playerName_P1 + " " + ScoreTotal_P1 + " - " + avgStr_P1 + " - D" + (NbShots_P1 > 0 ? String.valueOf(Math.round((Mask_P1 * 100) / NbShots_P1)) : "-");
        if(!isEmptyString(playerName_P2)) result += " - " + playerName_P2 + " " + ScoreTotal_P2 + " - " + avgStr_P2 + " - D" + (NbShots_P2 > 0 ? String.valueOf(Math.round((Mask_P2 * 100) / NbShots_P2)) : "-");
        return result;
    }

    /**
     * Reads the remote version text, counts this launch and sends the usage statistics once per
     * calendar day. Any IOException from the first fetch leaves the counter and versionChecked
     * untouched.
     */
    public String getUpdateVersion() throws IOException {
        // Allows network access on the calling thread without StrictMode raising an error for it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        StringBuilder builder = new StringBuilder();
        URL url;
        HttpURLConnection urlConnection;
        url = new URL("http://www.app-vendor.example/android/version_p5s.htm");
        urlConnection = (HttpURLConnection) url.openConnection();
        try {
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf8"));
            String line;
            // The lines are joined with no separators, so a multi-line reply comes back as one
            // string.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } finally {
            urlConnection.disconnect();
        }
        versionChecked = true;
        userNbLaunch = SharedData.getInt(USER_NB_LAUNCH, 0);
        // launchDate is read before the new date is saved, so the comparison below uses the
        // previous launch's date.
        String launchDate = SharedData.getString(LAUNCH_DATE, "01.01.2023");
        SimpleDateFormat df = new SimpleDateFormat("MM.dd.yyyy");
        date = df.format(new Date());
        ++userNbLaunch;
//Update Preferences
        updateUserNbLaunchPreferencesSettings();
        // Only the first call on a new day sends the statistics.
        if (!date.equalsIgnoreCase(launchDate)) {
            String KeyValid="no";
            if (key_valid) KeyValid = "yes";
            String param = "http://www.app-vendor.example/stat/update_userstat.php?name=" + appExternalFolder + "&key=" + KeyValid + "&version=" + version + "&nblaunch=" + String.valueOf(userNbLaunch);
            url = new URL(param);
            urlConnection = (HttpURLConnection) url.openConnection();
            try {
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf8"));
                // The response is read to the end and discarded
                while (reader.readLine() != null) {
                }
            } finally {
                urlConnection.disconnect();
            }
        }
        return builder.toString();
    }

    public void updateUserNbLaunchPreferencesSettings() {
        SharedPreferences.Editor editor=SharedData.edit();
        editor.putInt(USER_NB_LAUNCH,userNbLaunch);
        editor.putString(LAUNCH_DATE,date);
        editor.apply();
    }

    /**
     * Margins are stored as strings and parsed as pixels; a stored value that is not an integer
     * makes parseInt throw. This needs mainLinearLayout set and its parent using margin layout
     * params.
     */
    private void ajustLinearLayoutMargins() {
       topMargin = SharedData.getString(TOP_MARGIN, "0");
       topMarginValue = Integer.parseInt(topMargin);
       bottomMargin = SharedData.getString(BOTTOM_MARGIN, "0");
       bottomMarginValue = Integer.parseInt(bottomMargin);
       leftMargin = SharedData.getString(LEFT_MARGIN, "0");
       leftMarginValue = Integer.parseInt(leftMargin);
       rightMargin = SharedData.getString(RIGHT_MARGIN, "0");
       rightMarginValue = Integer.parseInt(rightMargin);

       ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) mainLinearLayout.getLayoutParams();
       marginParams.setMargins(leftMarginValue, topMarginValue, rightMarginValue, bottomMarginValue);
       mainLinearLayout.setLayoutParams(marginParams);
    }

    private void backupDatabase() {
        if (permissionOk) {

            String destination;
            // appExternalFolder also serves as the name sent with the statistics, so changing it
            // changes both the folder and that name.
            String AppFolderBackup=appExternalFolder+ File.separator+"Database";
            File backupDBFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + AppFolderBackup);
            // A failed mkdirs only shows a toast; the dialog is still offered for the same path.
            if (!backupDBFolder.exists()) {
                if (!backupDBFolder.mkdirs()) {
                    Toast.makeText(this, "Failed to create Directory " + backupDBFolder.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                }
            }
            destination = backupDBFolder.getAbsolutePath();

            String title = "Backup App Database\nto " + destination;
            String message = "Do you really want to Backup App Database to " + destination + " ?";
            String textNegativeButton = "NO";
            String textPositiveButton = "YES";
/*****************************************************************************/
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setIcon(R.drawable.ic_export);
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(message);
            // Either answer ends by opening urlApp in a browser chooser.
            dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // continue with no
                    //Launch the Browser
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse(urlApp));
                    startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
                }
            });
            dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Export DB to external storage
                    Context context = getApplicationContext();
                    String packageName = context.getPackageName();
                    String appFilePath = "//data//" + packageName + "//databases//" + databaseName;
                    String fileToExport=databaseName;
                    String fileType = "db";
                    showCustomToast(R.drawable.ic_export,getResources().getColor(R.color.greenlight),"Backup App Database " + databaseName + "\nto " + destination + "\nin progress...",Toast.LENGTH_SHORT);
                    // Runs on the UI thread, so the "in progress" toast is only queued while the
                    // export is running.
                    My_Functions.ExportFileToExternalStorage(context, appFilePath, AppFolderBackup, fileToExport, fileType);
                    showCustomToast(R.drawable.ic_export,getResources().getColor(R.color.greenlight),"You can copy the directory '" + destination + "' to your PC or another device",Toast.LENGTH_LONG);

                    //Launch the Browser
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse(urlApp));
                    startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
                }
            });
            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
/*****************************************************************************/
        } else {
            Toast.makeText(getApplicationContext(), "Permission missing for BackupDatabase", Toast.LENGTH_LONG).show();
            requestStoragePermission();
        }
    }

    /**
     * colorBackGround is unboxed, so it must not be null.
     */
    public void showCustomToast(int icon, Integer colorBackGround, String message,int duration) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.my_custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout));
        layout.setBackgroundColor(colorBackGround);
        ImageView custom_toast_image = (ImageView)layout.findViewById(R.id.custom_toast_image);
        custom_toast_image.setImageResource(icon);
        TextView text = (TextView) layout.findViewById(R.id.custom_toast_text);
        text.setText(message);
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();
    }

    private void setFullScreen() {
        // set Full Screen: sticky immersive, hidden status and navigation bars
        View decorView = getWindow().getDecorView();
        // The flags are cleared when the dialog or keyboard brings the bars back, which is why the
        // help dialog reapplies them on exit.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void setRotation() {
        // The flag is read from preferences every time; it defaults to no rotation.
        layoutRotation = SharedData.getBoolean(LAYOUT_ROTATION, false);
        LinearLayout myLayout = (LinearLayout) findViewById(R.id.mainLinearLayout);

        if (layoutRotation) {
            myLayout.setRotation(180);
        } else {
            myLayout.setRotation(0);
        }
    }

    /**
     * Fills the screen with the layout and turns it 180 degrees around its centre, so its contents
     * read upside down; with offset 0 it is not shifted.
     */
    private void rotateLayout(LinearLayout myLayout){

        // Get the width and height of the device screen in pixels
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // Translation offset applied after the rotation
        int offset = 0;

        // Setup the LayoutParams
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);

        // Apply the LayoutParams
        myLayout.setLayoutParams(lp);

        // Rotate the layout
        myLayout.setRotation(180.0f);

        // Relocate the layout
        myLayout.setTranslationX(offset);
        myLayout.setTranslationY(-offset);

    }

    private Integer getNbShotsP1() {
        // All five set counters must be non-null; a null one throws on unboxing.
        return NbShotsSet1_P1 + NbShotsSet2_P1 + NbShotsSet3_P1 + NbShotsSet4_P1 + NbShotsSet5_P1;
    }

	private Integer getScoreTotal_P1() {
		return Score1_P1 + Score2_P1 + Score3_P1 + Score4_P1 + Score5_P1;
	}

    private Integer getNbShotsP2() {
        return NbShotsSet1_P2 + NbShotsSet2_P2 + NbShotsSet3_P2 + NbShotsSet4_P2 + NbShotsSet5_P2;
    }

    private Integer getScoreTotal_P2() {
        return Score1_P2 + Score2_P2 + Score3_P2 + Score4_P2 + Score5_P2;
    }

	public static boolean invert(boolean myBoolean) {
		return !myBoolean;
	}	

	private void updateTextViewAverage() {

        textViewAverage_P1.setTextSize(48);
        textViewAverage_P2.setTextSize(48);
        // The labels below show the fouls and the averages again, so the taps toggle from them
        Foul_P1_Displayed = true; Foul_P2_Displayed = true; Mask_P1_Displayed = false; Mask_P2_Displayed = false;

		// averageMethod 1 = ratio of the two players' scores, otherwise score per shot
		averageMethod = SharedData.getString(AVERAGE_METHOD, "1");
		
		// The shot counts must be refreshed before checkDifferenceNbShots, which reads NbShots_P1
		// and NbShots_P2.
		NbShots_P1 = getNbShotsP1();
		textViewNbShots_P1.setText(String.valueOf(NbShots_P1));
        textViewNbFouls_P1.setText(String.valueOf(Foul_P1));

        NbShots_P2 = getNbShotsP2();
        textViewNbShots_P2.setText(String.valueOf(NbShots_P2));
        textViewNbFouls_P2.setText(String.valueOf(Foul_P2));

		checkDifferenceNbShots();

		// With method "1" each player's figure is their total divided by the opponent's, e.g.
		// totals 30 and 20 show "1.500" and "0.667"; "-" is shown when the divisor is 0.
		if (averageMethod.equalsIgnoreCase("1")) {
			
			String stringAverage_P1 = "-";
			ScoreTotal_P1 = getScoreTotal_P1();
			ScoreTotal_P2 = getScoreTotal_P2();
            if (ScoreTotal_P2 > 0) {
                // The float casts keep the fraction; integer division would turn 20 / 30 into 0.
                Float floatAverage = (float) ScoreTotal_P1 / (float) ScoreTotal_P2;
                // "#0.000" always prints one integer digit and three decimals, e.g. 0.5 gives
                // "0.500", with the default locale's decimal separator.
                stringAverage_P1 = new DecimalFormat("#0.000").format(floatAverage);
            }
			textViewAverage_P1.setText(stringAverage_P1);

			String stringAverage_P2 = "-";
			ScoreTotal_P1 = getScoreTotal_P1();
			ScoreTotal_P2 = getScoreTotal_P2();
            if (ScoreTotal_P1 > 0) {
                Float floatAverage = (float) ScoreTotal_P2 / (float) ScoreTotal_P1;
                stringAverage_P2 = new DecimalFormat("#0.000").format(floatAverage);
            }
			textViewAverage_P2.setText(stringAverage_P2);

		} else {
			
			// Here the figure is score per shot, e.g. 45 points over 30 shots shows "1.500"; "-"
			// is shown when no shot has been counted.
			String stringAverage_P1 = "-";
			if (NbShots_P1 > 0) {
				ScoreTotal_P1 = getScoreTotal_P1();
				Float floatAverage = (float) ScoreTotal_P1 / (float) NbShots_P1;
				stringAverage_P1 = new DecimalFormat("#0.000").format(floatAverage);
			}
			textViewAverage_P1.setText(stringAverage_P1);
			
			String stringAverage_P2 = "-";
			if (NbShots_P2 > 0) {
				ScoreTotal_P2 = getScoreTotal_P2();
				Float floatAverage = (float) ScoreTotal_P2 / (float) NbShots_P2;
				stringAverage_P2 = new DecimalFormat("#0.000").format(floatAverage);
			}
			textViewAverage_P2.setText(stringAverage_P2);
		}

	}

	private void checkDifferenceNbShots() {

		Integer maxNbArrow = 0;
		Integer DiffNbArrowForAlarm = 0;

		// Highlight a player who is more than 2 shots ahead of the other
		if (NbShots_P1 > (NbShots_P2 + 2)) {
			textViewNbShots_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_red));
		} else {
			textViewNbShots_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_allwhite));
		}

		if (NbShots_P2 > (NbShots_P1 + 2)) {
            textViewNbShots_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_red));
		} else {
            // Player 2's normal background is yellow and player 1's is white, the same colours as
            // their image placeholders.
            textViewNbShots_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_allyellow));
		}

	}

    private void displayImageP1(Uri displayPhotoUri) {

        // With no Uri the player's background colour and the placeholder image are restored.
        if (displayPhotoUri == null) {
            imageViewImage_P1.setBackground(getResources().getDrawable(R.drawable.custom_btn_allwhite));
            imageViewImage_P1.setImageResource(R.drawable.nophoto);
        } else {
            imageViewImage_P1.setImageURI(displayPhotoUri);
        }

    }

    private void displayImageP2(Uri displayPhotoUri) {

        if (displayPhotoUri == null) {
            imageViewImage_P2.setBackground(getResources().getDrawable(R.drawable.custom_btn_allyellow));
            imageViewImage_P2.setImageResource(R.drawable.nophoto);
        } else {
            imageViewImage_P2.setImageURI(displayPhotoUri);
        }

    }

	private void setImageP1() {

        // Image_P1 holds a flag list index as text when the source is 0 and a Uri string when it
        // is 1 or 2; any other source leaves the image unchanged, and a null source throws on
        // unboxing.
        switch (source_Image_P1) {
            case 0:
                // Integer.parseInt requires Image_P1 to be numeric whenever the source is 0.
                if (!My_Functions.isEmptyString(Image_P1))
                    imageViewImage_P1.setImageResource(flags_list.get(Integer.parseInt(Image_P1)));
                else
                    imageViewImage_P1.setImageResource(android.R.color.transparent);
                break;
            case 1:
                if (!My_Functions.isEmptyString(Image_P1))
                    displayImageP1(Uri.parse(Image_P1));
                else
                    imageViewImage_P1.setImageResource(android.R.color.transparent);
                break;
            case 2:
                if (!My_Functions.isEmptyString(Image_P1))
                    displayImageP1(Uri.parse(Image_P1));
                else
                    imageViewImage_P1.setImageResource(android.R.color.transparent);
                break;
        }


    }

	private void setImageP2() {

        // Same rules as setImageP1: a flag index as text for source 0, a Uri string for 1 or 2.
        switch (source_Image_P2) {
            case 0:
                if (!My_Functions.isEmptyString(Image_P2))
                    imageViewImage_P2.setImageResource(flags_list.get(Integer.parseInt(Image_P2)));
                else
                    imageViewImage_P2.setImageResource(android.R.color.transparent);
                break;
            case 1:
                if (!My_Functions.isEmptyString(Image_P2))
                    displayImageP2(Uri.parse(Image_P2));
                else
                    imageViewImage_P2.setImageResource(android.R.color.transparent);
                break;
            case 2:
                if (!My_Functions.isEmptyString(Image_P2))
                    displayImageP2(Uri.parse(Image_P2));
                else
                    imageViewImage_P2.setImageResource(android.R.color.transparent);
                break;
        }

    }

	public void chooseImageActivity() {

        String title = "Choose Image";
        // "No change" (index 3) has no case, so choosing it only closes the dialog.
        String[] listSingleChoiceArray = {"Flag", "Camera","Gallery","No change"};
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setIcon(R.drawable.ic_select);
        dialogBuilder.setTitle(title);

        // set list items
        dialogBuilder.setItems(listSingleChoiceArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch(item) {
                    case 0:
                        chooseFlag();
                        break;
                    case 1:
                        openCameraIntent();
                        break;
                    case 2:
                        openGalleryIntent();
                        break;

                }
            }

        });

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

    }

	private void chooseFlag() {

        AlertDialog.Builder myBuilder = new AlertDialog.Builder(this);
        View chooseFlagDialogView = getLayoutInflater().inflate(R.layout.choose_flag_dialog, null);

        ImageView logoImageView = (ImageView) chooseFlagDialogView.findViewById(R.id.imageViewLogo);
        TextView titleTextView = (TextView) chooseFlagDialogView.findViewById(R.id.textViewTitle);
        final ListView flagsListView = (ListView) chooseFlagDialogView.findViewById(R.id.flagsListView);
        Button buttonClose = (Button) chooseFlagDialogView.findViewById(R.id.buttonClose);

        myBuilder.setView(chooseFlagDialogView);

        final AlertDialog selectFlagDialog = myBuilder.create();
        selectFlagDialog.show();

        Window window = selectFlagDialog.getWindow();
        // Sized after show(), to 80% of the stored screen size, e.g. 1080 x 1920 px gives 864 x
        // 1536 px.
        window.setLayout((int) (screenWidthPixels*0.80), (int) (screenHeightPixels*0.80));

        Flags_ListView_Adapter flagsListAdapter = new Flags_ListView_Adapter(getApplicationContext(), countries_list, flags_list);
        flagsListView.setAdapter(flagsListAdapter);


        flagsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                // Only 1 and 2 act; any other value picks nothing but still closes the dialog.
                switch(lastImageViewPlayerSelected) {
                    case 1:
                        imageViewImage_P1.setImageResource(flags_list.get(position));
                        source_Image_P1 = 0;
                        // The list position is what gets stored, so a saved flag only stays
                        // correct while flags_list keeps the same order.
                        Image_P1 = String.valueOf(position);
                        updatePreferencesSettings();
                        break;

                    case 2:
                        imageViewImage_P2.setImageResource(flags_list.get(position));
                        source_Image_P2 = 0;
                        Image_P2 = String.valueOf(position);
                        updatePreferencesSettings();
                        break;
                }

                selectFlagDialog.dismiss();
            }
        });

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFlagDialog.dismiss();
                btnTitle.requestFocus();
            }
        });

    }

	private void openCameraIntent() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if(pictureIntent.resolveActivity(getPackageManager()) != null){
            //Create a file to store the image
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                Toast.makeText(this, "Error occurred while creating the File for image capture" + ex, Toast.LENGTH_LONG).show();
                return;
            }

            photoUri = Uri.fromFile(photoFile);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                photoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider",
                        photoFile);
            }

            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    photoUri);
            startActivityForResult(pictureIntent,
                    CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /**
     * Create a file to store the image
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String filename = "IMG_" + timeStamp + "_";
        // createTempFile inserts random characters between prefix and suffix, giving
        // "IMG_<timestamp>_<random>.jpg", so two captures in the same second do not collide.
        return File.createTempFile(
                filename,  /* prefix */
                ".jpg",         /* suffix */
                appFilesPicturesDir      /* directory */
        );
    }

    private void openGalleryIntent() {
        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent,
                    "Select Image"), GALLERY_ACTIVITY_REQUEST_CODE);
        }else{
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent,
                    "Select Image"), GALLERY_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera Intent Result
            if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
                if (resultCode == RESULT_OK) {
                    // The capture result carries no Uri of its own here, so the photoUri stored
                    // before launching is used; source 1 marks a camera image, and the gallery Uri
                    // is cleared so only one picked image is held.
                    changeImagePlayer(1, photoUri);
                    galleryPhotoUri = null;
                } else if (resultCode == RESULT_CANCELED) {
                    // user cancelled Image capture
                    Toast.makeText(this,
                            "You cancelled Capture Image Activity",
                            Toast.LENGTH_SHORT)
                            .show();
                }
            }

            //Gallery Intent Result
            else if (requestCode == GALLERY_ACTIVITY_REQUEST_CODE) {
                if (resultCode == RESULT_OK) {
                    // Reset galleryPhotoUri
                    galleryPhotoUri = null;

                    // Get the Uri of the selected file
                    galleryPhotoUri = data.getData();

                    if (null != galleryPhotoUri) {
                        if (!galleryPhotoUri.equals(Uri.EMPTY)) {

                            // Source 2 marks a gallery image; photoUri is cleared for the same
                            // reason the camera branch clears galleryPhotoUri.
                            changeImagePlayer(2, galleryPhotoUri);
                            photoUri = null;

                        } else {
                            My_Functions.message(getApplicationContext(), "galleryPhotoUri is empty");
                        }
                    } else {
                        My_Functions.message(getApplicationContext(), "galleryPhotoUri is null");
                    }

                } else if (resultCode == RESULT_CANCELED) {
                    // user cancelled image selection
                    Toast.makeText(this,
                            "You cancelled Gallery Activity",
                            Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }

    public void changeImagePlayer(Integer sourceImage, Uri imageUri) {

        // Only 1 and 2 act; a null value throws on unboxing.
        switch (lastImageViewPlayerSelected) {
            case 1:
                displayImageP1(imageUri);
                source_Image_P1 = sourceImage;
                Image_P1 = imageUri.toString();
                updatePreferencesSettings();
                break;

            case 2:
                displayImageP2(imageUri);
                source_Image_P2 = sourceImage;
                Image_P2 = imageUri.toString();
                updatePreferencesSettings();
                break;
        }
    }

    /**
     * Builds the country names and their matching flag resource ids into two
     * parallel lists.
     */
    private void setFlagsList() {
        // create the flags list
        countries_list = new ArrayList<>();
        // Both lists are replaced rather than appended to. Calling this again rebuilds the same
        // entries instead of doubling them, and anything still holding the old lists keeps their
        // old contents.
        flags_list = new ArrayList<>();
        // empty one
        countries_list.add("No flag");
        // "No flag" is added first, so it is always at index 0. Inserting anything before it
        // shifts every later index by one.
        flags_list.add(R.drawable.flag_none);
        // tailored ones
        countries_list.add("France");
        // These four entries come ahead of the alphabetical block, so they take indexes 1 to 4 and
        // the country entries start at index 5. "France" here is listed again in its alphabetical
        // place with the same drawable, so indexOf("France") returns 1, not the later position.
        flags_list.add(R.drawable.flag_france);
        countries_list.add("Cueline");
        flags_list.add(R.drawable.flag_selvolia);
        countries_list.add("Riverside Cue Society");
        flags_list.add(R.drawable.flag_atb);
        countries_list.add("Northfield Pocket League");
        flags_list.add(R.drawable.flag_bcct);
        // countries
        countries_list.add("Afghanistan");
        // From here the entries run in alphabetical order of display name, with a leading "The"
        // ignored. A new country goes in its alphabetical place, with its drawable added on the
        // very next line so that both lists grow together.
        flags_list.add(R.drawable.flag_afghanistan);
        countries_list.add("Albania");
        flags_list.add(R.drawable.flag_albania);
        countries_list.add("Algeria");
        flags_list.add(R.drawable.flag_algeria);
        countries_list.add("Andorra");
        flags_list.add(R.drawable.flag_andorra);
        countries_list.add("Angola");
        flags_list.add(R.drawable.flag_angola);
        countries_list.add("Antigua & Barbuda");
        flags_list.add(R.drawable.flag_antigua_barbuda);
        countries_list.add("Argentina");
        flags_list.add(R.drawable.flag_argentina);
        countries_list.add("Armenia");
        flags_list.add(R.drawable.flag_armenia);
        countries_list.add("Australia");
        flags_list.add(R.drawable.flag_australia);
        countries_list.add("Austria");
        flags_list.add(R.drawable.flag_austria);
        countries_list.add("Azerbaijan");
        flags_list.add(R.drawable.flag_azerbaijan);
        countries_list.add("Bahamas");
        flags_list.add(R.drawable.flag_bahamas);
        countries_list.add("Bahrain");
        flags_list.add(R.drawable.flag_bahrain);
        countries_list.add("Bangladesh");
        flags_list.add(R.drawable.flag_bangladesh);
        countries_list.add("Barbados");
        flags_list.add(R.drawable.flag_barbados);
        countries_list.add("Belarus");
        flags_list.add(R.drawable.flag_belarus);
        countries_list.add("Belgium");
        flags_list.add(R.drawable.flag_belgium);
        countries_list.add("Belize");
        flags_list.add(R.drawable.flag_belize);
        countries_list.add("Benin");
        flags_list.add(R.drawable.flag_benin);
        // Names such as this one hold non-ASCII letters, so the source must be compiled with an
        // encoding that matches the file, or these names show up garbled.
        countries_list.add("Bhután");
        flags_list.add(R.drawable.flag_bhutan);
        countries_list.add("Bolivia");
        flags_list.add(R.drawable.flag_bolivia);
        countries_list.add("Bosnia & Herzegovina");
        flags_list.add(R.drawable.flag_bosnia);
        countries_list.add("Botswana");
        flags_list.add(R.drawable.flag_botswana);
        countries_list.add("Brazil");
        flags_list.add(R.drawable.flag_brazil);
        countries_list.add("Brunei");
        flags_list.add(R.drawable.flag_brunei);
        countries_list.add("Bulgaria");
        flags_list.add(R.drawable.flag_bulgaria);
        countries_list.add("Burkina Faso");
        flags_list.add(R.drawable.flag_burkinafaso);
        countries_list.add("Burundi");
        flags_list.add(R.drawable.flag_burundi);
        countries_list.add("Cambodia");
        flags_list.add(R.drawable.flag_cambodia);
        countries_list.add("Cameroon");
        flags_list.add(R.drawable.flag_cameroon);
        countries_list.add("Canada");
        flags_list.add(R.drawable.flag_canada);
        countries_list.add("Cape Verde");
        flags_list.add(R.drawable.flag_capeverde);
        countries_list.add("Central African Republic");
        flags_list.add(R.drawable.flag_centralafricanrepublic);
        countries_list.add("Chad");
        flags_list.add(R.drawable.flag_chad);
        countries_list.add("Chile");
        flags_list.add(R.drawable.flag_chile);
        countries_list.add("China");
        flags_list.add(R.drawable.flag_china);
        countries_list.add("Colombia");
        flags_list.add(R.drawable.flag_colombia);
        countries_list.add("Comoros");
        flags_list.add(R.drawable.flag_comoros);
        countries_list.add("Congo-Brazzaville");
        flags_list.add(R.drawable.flag_congobrazzaville);
        countries_list.add("Congo-Kinshasa");
        flags_list.add(R.drawable.flag_congokinshasa);
        countries_list.add("Costa Rica");
        flags_list.add(R.drawable.flag_costarica);
        countries_list.add("Côte d’Ivoire");
        flags_list.add(R.drawable.flag_cotedivoire);
        countries_list.add("Croatia");
        flags_list.add(R.drawable.flag_crotia);
        countries_list.add("Cuba");
        flags_list.add(R.drawable.flag_cuba);
        countries_list.add("Cyprus");
        flags_list.add(R.drawable.flag_cyprus);
        countries_list.add("The Czech Republic");
        flags_list.add(R.drawable.flag_theczechrepublic);
        countries_list.add("Denmark");
        flags_list.add(R.drawable.flag_denmark);
        countries_list.add("Djibouti");
        flags_list.add(R.drawable.flag_djibouti);
        countries_list.add("Dominica");
        flags_list.add(R.drawable.flag_dominica);
        countries_list.add("Dominican Republic");
        flags_list.add(R.drawable.flag_dominicanrepublic);
        countries_list.add("Ecuador");
        flags_list.add(R.drawable.flag_ecuador);
        countries_list.add("Egypt");
        flags_list.add(R.drawable.flag_egypt);
        countries_list.add("El Salvador");
        flags_list.add(R.drawable.flag_elsalvador);
        countries_list.add("Equatorial Guinea");
        flags_list.add(R.drawable.flag_equatorialguinea);
        countries_list.add("Eritrea");
        flags_list.add(R.drawable.flag_eritrea);
        countries_list.add("Estonia");
        flags_list.add(R.drawable.flag_estonia);
        countries_list.add("Ethiopia");
        flags_list.add(R.drawable.flag_ethiopia);
        countries_list.add("Fiji");
        flags_list.add(R.drawable.flag_fiji);
        countries_list.add("Finland");
        flags_list.add(R.drawable.flag_finland);
        // Second "France" entry, so the list holds one more entry than it has distinct names.
        // indexOf finds the earlier one and lastIndexOf finds this one, and both point to the same
        // drawable.
        countries_list.add("France");
        flags_list.add(R.drawable.flag_france);
        countries_list.add("Gabon");
        flags_list.add(R.drawable.flag_gabon);
        countries_list.add("The Gambia");
        flags_list.add(R.drawable.flag_gambia);
        countries_list.add("Georgia");
        flags_list.add(R.drawable.flag_georgia);
        countries_list.add("Germany");
        flags_list.add(R.drawable.flag_germany);
        countries_list.add("Ghana");
        flags_list.add(R.drawable.flag_ghana);
        countries_list.add("Greece");
        flags_list.add(R.drawable.flag_greece);
        countries_list.add("Grenada");
        flags_list.add(R.drawable.flag_grenada);
        countries_list.add("Guatemala");
        flags_list.add(R.drawable.flag_guatemala);
        countries_list.add("Guinea");
        flags_list.add(R.drawable.flag_guinea);
        countries_list.add("Guinea-Bissau");
        flags_list.add(R.drawable.flag_guineabissau);
        countries_list.add("Guyana");
        flags_list.add(R.drawable.flag_guyana);
        countries_list.add("Haiti");
        flags_list.add(R.drawable.flag_haiti);
        countries_list.add("Honduras");
        flags_list.add(R.drawable.flag_honduras);
        countries_list.add("Hungary");
        flags_list.add(R.drawable.flag_hungary);
        countries_list.add("Iceland");
        flags_list.add(R.drawable.flag_iceland);
        countries_list.add("India");
        flags_list.add(R.drawable.flag_india);
        countries_list.add("Indonesia");
        flags_list.add(R.drawable.flag_indonesia);
        countries_list.add("Irân");
        flags_list.add(R.drawable.flag_iran);
        countries_list.add("Iraq");
        flags_list.add(R.drawable.flag_iraq);
        countries_list.add("Ireland");
        flags_list.add(R.drawable.flag_ireland);
        countries_list.add("Israel");
        flags_list.add(R.drawable.flag_israel);
        countries_list.add("Italy");
        flags_list.add(R.drawable.flag_italy);
        countries_list.add("Jamaica");
        flags_list.add(R.drawable.flag_jamaica);
        countries_list.add("Japan");
        flags_list.add(R.drawable.flag_japan);
        countries_list.add("Jordan");
        flags_list.add(R.drawable.flag_jordan);
        countries_list.add("Kazakhstan");
        flags_list.add(R.drawable.flag_kazakhstan);
        countries_list.add("Kenya");
        flags_list.add(R.drawable.flag_kenya);
        countries_list.add("Kiribati");
        flags_list.add(R.drawable.flag_kiribati);
        countries_list.add("Kosovo");
        flags_list.add(R.drawable.flag_kosovo);
        countries_list.add("Kuwait");
        flags_list.add(R.drawable.flag_kuwait);
        countries_list.add("Kyrgyzstan");
        flags_list.add(R.drawable.flag_kyrgyzstan);
        countries_list.add("Laos");
        flags_list.add(R.drawable.flag_laos);
        countries_list.add("Latvia");
        flags_list.add(R.drawable.flag_latvia);
        countries_list.add("Lebanon");
        flags_list.add(R.drawable.flag_lebanon);
        countries_list.add("Lesotho");
        flags_list.add(R.drawable.flag_lesotho);
        countries_list.add("Liberia");
        flags_list.add(R.drawable.flag_liberia);
        countries_list.add("Libya");
        flags_list.add(R.drawable.flag_libya);
        countries_list.add("Liechtenstein");
        flags_list.add(R.drawable.flag_liechtenstein);
        countries_list.add("Lithuania");
        flags_list.add(R.drawable.flag_lithuania);
        countries_list.add("Luxembourg");
        flags_list.add(R.drawable.flag_luxembourg);
        countries_list.add("Macedonia");
        flags_list.add(R.drawable.flag_macedonia);
        countries_list.add("Madagascar");
        flags_list.add(R.drawable.flag_madagascar);
        countries_list.add("Malawi");
        flags_list.add(R.drawable.flag_malawi);
        countries_list.add("Malaysia");
        flags_list.add(R.drawable.flag_malaysia);
        countries_list.add("Maldives");
        flags_list.add(R.drawable.flag_maldives);
        countries_list.add("Mali");
        flags_list.add(R.drawable.flag_mali);
        countries_list.add("Malta");
        flags_list.add(R.drawable.flag_malta);
        countries_list.add("Marshall Islands");
        flags_list.add(R.drawable.flag_marshallislands);
        countries_list.add("Mauritania");
        flags_list.add(R.drawable.flag_mauritania);
        countries_list.add("Mauritius");
        flags_list.add(R.drawable.flag_mauritius);
        countries_list.add("México");
        flags_list.add(R.drawable.flag_mexico);
        countries_list.add("Micronesia");
        flags_list.add(R.drawable.flag_micronesia);
        countries_list.add("Moldova");
        flags_list.add(R.drawable.flag_moldova);
        countries_list.add("Monaco");
        flags_list.add(R.drawable.flag_monaco);
        countries_list.add("Mongolia");
        flags_list.add(R.drawable.flag_mongolia);
        countries_list.add("Montenegro");
        flags_list.add(R.drawable.flag_montenegro);
        countries_list.add("Morocco");
        flags_list.add(R.drawable.flag_morocco);
        countries_list.add("Mozambique");
        flags_list.add(R.drawable.flag_mozambique);
        countries_list.add("Myanmar");
        flags_list.add(R.drawable.flag_myanmar);
        countries_list.add("Namibia");
        flags_list.add(R.drawable.flag_namibia);
        countries_list.add("Nauru");
        flags_list.add(R.drawable.flag_nauru);
        countries_list.add("Nepal");
        flags_list.add(R.drawable.flag_nepal);
        countries_list.add("The Netherlands");
        flags_list.add(R.drawable.flag_netherlands);
        countries_list.add("New Zealand");
        flags_list.add(R.drawable.flag_newzealand);
        countries_list.add("Nicaragua");
        flags_list.add(R.drawable.flag_nicaragua);
        countries_list.add("Niger");
        flags_list.add(R.drawable.flag_niger);
        countries_list.add("Nigeria");
        flags_list.add(R.drawable.flag_nigeria);
        countries_list.add("North Korea");
        flags_list.add(R.drawable.flag_northkorea);
        countries_list.add("Norway");
        flags_list.add(R.drawable.flag_norway);
        countries_list.add("Oman");
        flags_list.add(R.drawable.flag_oman);
        countries_list.add("Pakistan");
        flags_list.add(R.drawable.flag_pakistan);
        countries_list.add("Palau");
        flags_list.add(R.drawable.flag_palau);
        countries_list.add("Panamá");
        flags_list.add(R.drawable.flag_panama);
        countries_list.add("Papua New Guinea");
        flags_list.add(R.drawable.flag_papuanewguinea);
        countries_list.add("Paraguay");
        flags_list.add(R.drawable.flag_paraguay);
        countries_list.add("Perú");
        flags_list.add(R.drawable.flag_peru);
        countries_list.add("Philippines");
        flags_list.add(R.drawable.flag_philippines);
        countries_list.add("Poland");
        flags_list.add(R.drawable.flag_poland);
        countries_list.add("Portugal");
        flags_list.add(R.drawable.flag_portugal);
        countries_list.add("Qatar");
        flags_list.add(R.drawable.flag_qatar);
        countries_list.add("România");
        flags_list.add(R.drawable.flag_romania);
        countries_list.add("Russian Federation");
        flags_list.add(R.drawable.flag_russianfederation);
        countries_list.add("Rwanda");
        flags_list.add(R.drawable.flag_rwanda);
        countries_list.add("St. Kitts & Nevis");
        flags_list.add(R.drawable.flag_stkittsnevis);
        countries_list.add("Saint Lucia");
        flags_list.add(R.drawable.flag_saintlucia);
        countries_list.add("St. Vincent & the Grenadines");
        flags_list.add(R.drawable.flag_stvincentthegrenadines);
        countries_list.add("Samoa");
        flags_list.add(R.drawable.flag_samoa);
        countries_list.add("San Marino");
        flags_list.add(R.drawable.flag_sanmarino);
        countries_list.add("São Tomé & Príncipe");
        flags_list.add(R.drawable.flag_saotomeprincipe);
        countries_list.add("Saudi Arabia");
        flags_list.add(R.drawable.flag_saudiarabia);
        countries_list.add("Senegal");
        flags_list.add(R.drawable.flag_senegal);
        countries_list.add("Serbia");
        flags_list.add(R.drawable.flag_serbia);
        countries_list.add("Seychelles");
        flags_list.add(R.drawable.flag_seychelles);
        countries_list.add("Sierra Leone");
        flags_list.add(R.drawable.flag_sierraleone);
        countries_list.add("Singapore");
        flags_list.add(R.drawable.flag_singapore);
        countries_list.add("Slovakia");
        flags_list.add(R.drawable.flag_slovakia);
        countries_list.add("Slovenia");
        flags_list.add(R.drawable.flag_slovenia);
        countries_list.add("Solomon Islands");
        flags_list.add(R.drawable.flag_solomonislands);
        countries_list.add("Somalia");
        flags_list.add(R.drawable.flag_somalia);
        countries_list.add("South Africa");
        flags_list.add(R.drawable.flag_southafrica);
        countries_list.add("South Korea");
        flags_list.add(R.drawable.flag_southkorea);
        countries_list.add("South Sudan");
        flags_list.add(R.drawable.flag_southsudan);
        countries_list.add("Spain");
        flags_list.add(R.drawable.flag_spain);
        countries_list.add("Sri Lanka");
        flags_list.add(R.drawable.flag_srilanka);
        countries_list.add("The Sudan");
        flags_list.add(R.drawable.flag_sudan);
        countries_list.add("Suriname");
        flags_list.add(R.drawable.flag_suriname);
        countries_list.add("Swaziland");
        flags_list.add(R.drawable.flag_swaziland);
        countries_list.add("Sweden");
        flags_list.add(R.drawable.flag_sweden);
        countries_list.add("Switzerland");
        flags_list.add(R.drawable.flag_switzerland);
        countries_list.add("Syria");
        flags_list.add(R.drawable.flag_syria);
        countries_list.add("Taiwan");
        flags_list.add(R.drawable.flag_taiwan);
        countries_list.add("Tajikistan");
        flags_list.add(R.drawable.flag_tajikistan);
        countries_list.add("Tanzania");
        flags_list.add(R.drawable.flag_tanzania);
        countries_list.add("Thailand");
        flags_list.add(R.drawable.flag_thailand);
        countries_list.add("Tibet");
        flags_list.add(R.drawable.flag_tibet);
        countries_list.add("Timor-Leste");
        flags_list.add(R.drawable.flag_timorleste);
        countries_list.add("Togo");
        flags_list.add(R.drawable.flag_togo);
        countries_list.add("Tonga");
        flags_list.add(R.drawable.flag_tonga);
        countries_list.add("Trinidad & Tobago");
        flags_list.add(R.drawable.flag_trinidadtobago);
        countries_list.add("Tunisia");
        flags_list.add(R.drawable.flag_tunisia);
        countries_list.add("Turkey");
        flags_list.add(R.drawable.flag_turkey);
        countries_list.add("Turkmenistan");
        flags_list.add(R.drawable.flag_turkmenistan);
        countries_list.add("Tuvalu");
        flags_list.add(R.drawable.flag_tuvalu);
        countries_list.add("Uganda");
        flags_list.add(R.drawable.flag_uganda);
        countries_list.add("Ukraine");
        flags_list.add(R.drawable.flag_ukraine);
        countries_list.add("United Arab Emirates");
        flags_list.add(R.drawable.flag_unitedarabemirates);
        countries_list.add("United Kingdom");
        flags_list.add(R.drawable.flag_unitedkingdom);
        countries_list.add("United States");
        flags_list.add(R.drawable.flag_unitedstates);
        countries_list.add("Uruguay");
        flags_list.add(R.drawable.flag_uruguay);
        countries_list.add("Uzbekistan");
        flags_list.add(R.drawable.flag_uzbekistan);
        countries_list.add("Vanuatu");
        flags_list.add(R.drawable.flag_vanuatu);
        countries_list.add("Venezuela");
        flags_list.add(R.drawable.flag_venezuela);
        countries_list.add("Viêt Nam");
        flags_list.add(R.drawable.flag_vietnam);
        countries_list.add("Yemen");
        flags_list.add(R.drawable.flag_yemen);
        countries_list.add("Zambia");
        flags_list.add(R.drawable.flag_zambia);
        countries_list.add("Zimbabwe");
        flags_list.add(R.drawable.flag_zimbabwe);
    }

    public void showPhotoP1(String showPhotoFilename) {
        int IMAGE_MAX_WIDTH = 300;
        int IMAGE_MAX_HEIGHT = 200;

        StringBuilder photoPathBuilder = new StringBuilder(Environment
                .getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOCUMENTS).toString());
        String photoPath = photoPathBuilder.append(File.separator)
                .append(appExternalFolder)
                .append(File.separator)
                .append(showPhotoFilename).toString();


        File imgFile = new File(photoPath);


        if (imgFile.exists()) {
            // Decoded at a reduced sample size so the bitmap stays near 300x200 instead of the
            // photo's full resolution.
            Bitmap b = resizeBitmap(imgFile, IMAGE_MAX_WIDTH, IMAGE_MAX_HEIGHT);

            imageViewImage_P1.setImageBitmap(b);

        } else {
            My_Functions.message(this, showPhotoFilename + " doesn't exist");

        }
    }

    /**
     * Decodes the file twice: first for its size only, then for its pixels at a reduced sample
     * size.
     */
    public Bitmap resizeBitmap(File photoPath, int targetW, int targetH) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // With this flag set, the decode reads only the width and height into bmOptions and
        // allocates no pixels.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath.getAbsolutePath(), bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        int scaleFactor = 1;
        if ((targetW > 0) || (targetH > 0)) {
            // The smaller ratio keeps both sides at least as large as the target. A 1200x800 photo
            // with a 300x200 target gives min(4, 4) = 4, so it decodes at about 300x200.
            scaleFactor = Math.min(photoW / targetW, photoH / targetH);
        }
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

        return BitmapFactory.decodeFile(photoPath.getAbsolutePath(), bmOptions);
    }

    public void setTextSize() {

        topMargin = SharedData.getString(TOP_MARGIN, "0");
        topMarginValue = Integer.parseInt(topMargin);

        bottomMargin = SharedData.getString(BOTTOM_MARGIN, "0");
        bottomMarginValue = Integer.parseInt(bottomMargin);

        leftMargin = SharedData.getString(LEFT_MARGIN, "0");
        leftMarginValue = Integer.parseInt(leftMargin);

        rightMargin = SharedData.getString(RIGHT_MARGIN, "0");
        rightMarginValue = Integer.parseInt(rightMargin);

        int Title_Size = 34;
        int BtnSize = 24;

        // Margins are stored as strings, so a value that is not a whole number makes parseInt
        // throw.
        float layoutHeight = screenHeightPixels - topMarginValue - bottomMarginValue;
        float layoutWidth = screenWidthPixels - leftMarginValue - rightMarginValue;


        // Sizes shrink by the share of screen height left after the margins. A 1920 px screen with
        // 60 px top and bottom margins gives 1920 / 1800 ≈ 1.067, so the title goes from 34 to 32.
        float heightFactor = screenHeightPixels / layoutHeight;



        int sizeTitle = Math.round(Title_Size / heightFactor);
        btnTitle.setTextSize(sizeTitle);

        // scoreSize and averageSize must be set before this runs, because dividing a null Integer
        // throws.
        int sizeScore = Math.round(scoreSize / heightFactor);
        buttonPlayer_P1.setTextSize(sizeScore);
        editTextScore1_P1.setTextSize(sizeScore);
        editTextScore2_P1.setTextSize(sizeScore);
        editTextScore3_P1.setTextSize(sizeScore);
        editTextScore4_P1.setTextSize(sizeScore);
        editTextScore5_P1.setTextSize(sizeScore);
        buttonPlayer_P2.setTextSize(sizeScore);
        editTextScore1_P2.setTextSize(sizeScore);
        editTextScore2_P2.setTextSize(sizeScore);
        editTextScore3_P2.setTextSize(sizeScore);
        editTextScore4_P2.setTextSize(sizeScore);
        editTextScore5_P2.setTextSize(sizeScore);

        int sizeAverage = Math.round(averageSize / heightFactor);
        textViewAverage_P1.setTextSize(sizeAverage);
        textViewAverage_P2.setTextSize(sizeAverage);

        int sizeBtn = Math.round(BtnSize / heightFactor);
        btnSettings.setTextSize(sizeBtn);
        btnRules.setTextSize(sizeBtn);
        btnReset.setTextSize(sizeBtn);
        btnScores.setTextSize(sizeBtn);

    }

    public void swapNames() {

        // Swapping is allowed only before either player has a recorded shot.
        if (getNbShotsP1() + getNbShotsP2() == 0) {

            // Get names
            String p1 = buttonPlayer_P1.getText().toString().trim();
            String p2 = buttonPlayer_P2.getText().toString().trim();

            // Set names in reverse position
            buttonPlayer_P1.setText(p2);
            buttonPlayer_P2.setText(p1);

            // Swap images source
            if (My_Functions.isEmptyString(SharedData.getString(SOURCE_IMAGE_PLAYER2, "0"))) {
                source_Image_P1 = 0;
            } else {
                source_Image_P1 = Integer.valueOf(SharedData.getString(SOURCE_IMAGE_PLAYER2, "0"));
            }

            Image_P1 = SharedData.getString(IMAGE_PLAYER2, "");
            setImageP1();

            if (My_Functions.isEmptyString(SharedData.getString(SOURCE_IMAGE_PLAYER1, "0"))) {
                source_Image_P2 = 0;
            } else {
                source_Image_P2 = Integer.valueOf(SharedData.getString(SOURCE_IMAGE_PLAYER1, "0"));
            }

            Image_P2 = SharedData.getString(IMAGE_PLAYER1, "");
            setImageP2();


            // Update SharedPreferences
            updatePreferencesSettings();

            btnTitle.requestFocus();


        } else {
            Toast.makeText(getApplicationContext(), "Swap names is not available when match is started !", Toast.LENGTH_LONG).show();
        }

    }

    public void setNameSize() {

        // Get names
        String p1 = buttonPlayer_P1.getText().toString().trim();
        String p2 = buttonPlayer_P2.getText().toString().trim();

        Integer L1 = p1.length();
        Integer L2 = p2.length();

        final int unit = TypedValue.COMPLEX_UNIT_SP;

        // Each later check overrides the earlier ones, so the longer name sets one size for both
        // buttons. Up to 8 characters gives 100sp, 9–12 gives 92, 13–16 gives 84, 17–20 gives 76,
        // and over 20 gives 68. For example, names of 10 and 14 characters give 84sp.
        if (L1 <= 8 && L2 <= 8) {
            buttonPlayer_P1.setTextSize(unit, 100);
            buttonPlayer_P2.setTextSize(unit, 100);
        } else if (L1 >= L2) {
            buttonPlayer_P1.setTextSize(unit, 92);
            buttonPlayer_P2.setTextSize(unit, 92);
        } else {
            buttonPlayer_P1.setTextSize(unit, 92);
            buttonPlayer_P2.setTextSize(unit, 92);
        }

        if (L1 > 12 || L2 > 12) {
            if (L1 >= L2) {
                buttonPlayer_P1.setTextSize(unit, 84);
                buttonPlayer_P2.setTextSize(unit, 84);
            } else {
                buttonPlayer_P1.setTextSize(unit, 84);
                buttonPlayer_P2.setTextSize(unit, 84);
            }
        }

        if (L1 > 16 || L2 > 16) {
            if (L1 >= L2) {
                buttonPlayer_P1.setTextSize(unit, 76);
                buttonPlayer_P2.setTextSize(unit, 76);
            } else {
                buttonPlayer_P1.setTextSize(unit, 76);
                buttonPlayer_P2.setTextSize(unit, 76);
            }
        }

        if (L1 > 20 || L2 > 20) {
            if (L1 >= L2) {
                buttonPlayer_P1.setTextSize(unit, 68);
                buttonPlayer_P2.setTextSize(unit, 68);
            } else {
                buttonPlayer_P1.setTextSize(unit, 68);
                buttonPlayer_P2.setTextSize(unit, 68);
            }
        }


    }

    // RESTART ACTIVITY
    public static void restartActivity(Activity context) {

        // Below API 11, the activity restarts by finishing it and starting it again with its own
        // intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            context.recreate();
        } else {
            context.finish();
            context.startActivity(context.getIntent());
        }
    }

    // Busy-waits for the given number of milliseconds
    public void tempo(Integer msec) {

        // This blocks the calling thread for the whole delay. On the UI thread, nothing redraws or
        // responds until it ends.
        long timeAfter = System.currentTimeMillis() + msec;
        while (System.currentTimeMillis() < timeAfter) {
        }

    }

    public void showInfos() {
        Toast.makeText(getApplicationContext(), "PlayerToPlay = " + this.playerToPlay + CR
                + "SetNumber = " + this.setNumber + CR
                + "correctionInProgress = " + this.correctionInProgress, Toast.LENGTH_LONG).show();
    }

    public void startTimer() {

        progressBarPosition = 0;
        progressBar.setProgress(progressBarPosition);

        // The progress bar's click handler starts the timer. If it is already running, this only
        // rewinds it to 0.
        if (!progressBarRunning) {
            progressBar.performClick();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        setFullScreen();
        setRotation();

        // Margins are applied before the data is restored.
        ajustLinearLayoutMargins();

        restoreData();

        btnTitle.requestFocus();
    }
}
