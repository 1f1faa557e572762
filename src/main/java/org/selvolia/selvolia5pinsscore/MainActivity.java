package org.selvolia.selvolia5pinsscore;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Score sheet for two players, each with five set scores and five per-set shot counts. The fields
 * below mirror those values and are named by set number and player suffix.
 */
public class MainActivity extends AppCompatActivity {

    final String databaseName = "selvolia5pinsscore.db";

    String appExternalFolder = "PoolShot5PinsScore";
    private File appFilesPicturesDir;
    private File myExternalStorageDirectory;
    private Uri photoUri;

    My_SQLite_Tools mySQLiteTools = new My_SQLite_Tools(this);

    //==========================================
    //  Créer pour REQUETE PERMISSION de base
    private int STORAGE_PERMISSION_CODE = 1;
    boolean permissionOk = false;
    //==========================================

    int screenHeightPixels;
    int screenWidthPixels;
    double screenInches;
    double screenRatio;

    public int userNbLaunch = 1;
    private final static String SHARED_DATA = "SHARED_DATA";
    SharedPreferences SharedData;
    String USER_NB_LAUNCH = "USER_NB_LAUNCH";
    String LAUNCH_DATE = "LAUNCH_DATE";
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
    ArrayList<String> countries_list;
    ArrayList<Integer> flags_list;

    //GLOBALS
    //Activity Main Layout
    LinearLayout mainLinearLayout;

    String NewVersion;
    String bottomMargin, topMargin, leftMargin, rightMargin;
    int bottomMarginValue, topMarginValue, leftMarginValue, rightMarginValue;
    String date;
    private Uri galleryPhotoUri;
    String Image_P1; String Image_P2;
    String title = "Title", message = "Message", textNegativeButton = "NO", textPositiveButton = "YES";
    String urlApp = "http://www.billiard-app.example/android/p5s.apk", version = "2025.01.01";
    boolean lastVersionUsed = true;
    boolean versionChecked = false;
    private Boolean key_valid = false;
    /**
     * Prints at most two decimals and drops trailing zeros, so 7.0 / 3 shows as "2.33" and 12.0
     * shows as "12".
     */
    DecimalFormat formater2d = new DecimalFormat("#.##");
    Boolean clearScoresInProgress = false, restoreDataInProgress = false, correctionInProgress = false;
    String averageMethod = "1";
    /**
     * Numbering starts at 1, not 0, like the set-numbered fields and keys.
     */
    Integer setNumber = 1, activeSetNumber = 1;
    Integer distance = 60, playerToPlay = 1, scoreSize = 100, averageSize = 64, scoreID = 0, lastImageViewPlayerSelected = 0;
    Integer ScoreTotal_P1 = 0, NbShots_P1 = 0, Opponent_P1 = 0;
    Double Average_P1 = 0.0;
    Integer ScoreTotal_P2 = 0, NbShots_P2 = 0, Opponent_P2 =0;
    Double Average_P2 = 0.0;
    Integer Foul_P1=0, Foul_P2=0, Mask_P1=0, Mask_P2=0;
    boolean Foul_P1_Displayed=true, Foul_P2_Displayed=true, Mask_P1_Displayed=false, Mask_P2_Displayed=false;

    Integer source_Image_P1 = 0, source_Image_P2 = 0;
    /**
     * Set scores are indexed 1 to 5, matching the five score EditTexts per player and the
     * SCOREn_Pn keys.
     */
    Integer Score1_P1 = 0, Score2_P1 = 0, Score3_P1 = 0, Score4_P1 = 0, Score5_P1 = 0;
    Integer NbShotsSet1_P1 = 0, NbShotsSet2_P1 = 0, NbShotsSet3_P1 = 0, NbShotsSet4_P1 = 0, NbShotsSet5_P1 = 0;
    Integer Score1_P2 = 0, Score2_P2 = 0, Score3_P2 = 0, Score4_P2 = 0, Score5_P2 = 0;
    Integer NbShotsSet1_P2 = 0, NbShotsSet2_P2 = 0, NbShotsSet3_P2 = 0, NbShotsSet4_P2 = 0, NbShotsSet5_P2 = 0;
    Integer nbPoints = 0;
    /**
     * Kept as text, in the same form as the SETSCORE_MAX setting, rather than as a number.
     */
    String setScoreMax = "60";
    private Handler handler;
    int progressBarMax = 45, progressBarPosition = 0;
    boolean progressBarRunning = true;
    Boolean enableTimer = true, layoutRotation = false;
    boolean isLongClick = false;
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

        // Mode 0 is Context.MODE_PRIVATE. One file, SHARED_DATA, holds every key declared above,
        // so two keys must never share the same string.
        SharedData = this.getBaseContext().getSharedPreferences(SHARED_DATA, 0);

        //Initialize and set flags
        setFlagsList();

        //GO TO INIT METHOD
        init();
    }

}
