/*
 * Shows the matches saved in the app's SQLite database through My_SQLite_Tools, and lets the user
 * list, search, delete, load or save them, and back up, restore or clear the database file in a
 * folder under the public Documents directory. Match data moves between this screen and SQLite
 * through the SHARED_DATA preferences: saveScore copies the current match from those preferences
 * into a new row, and selectScoreSelected copies a chosen row back into them and closes the
 * screen. A row click stores its id in scoreIdSelected, which the Delete and Select actions then
 * use. The list and search buttons reset that id to -1. Backup and restore only run once
 * permissionOk has been set by storagePermission or by onRequestPermissionsResult.
 */
package org.selvolia.selvolia5pinsscore;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ScoresActivity extends AppCompatActivity {

    /**
     * Name of the preferences file. onCreate, selectScoreSelected and saveScore each open it in
     * private mode, so they all read and write the same entries.
     */
    private static final String SHARED_DATA = "SHARED_DATA";

    /**
     * Keys of the SHARED_DATA entries that describe one match. selectScoreSelected writes each key
     * from the matching lower-case database column, and saveScore reads it back into that column;
     * for example NAME_PLAYER1 pairs with "nameplayer1".
     */
    public final static String NAME_PLAYER1 = "NAME_PLAYER1";
    public final static String NAME_PLAYER2 = "NAME_PLAYER2";
    public final static String OPPONENT_P1 = "OPPONENT_P1";
    public final static String OPPONENT_P2 = "OPPONENT_P2";
    /**
     * Also read by init with default "1", so a value loaded by selectScoreSelected is seen the
     * next time this screen opens.
     */
    public final static String AVERAGE_METHOD = "AVERAGE_METHOD";

    /**
     * One score key per set, five sets per player, with the suffix naming the player; saveScore
     * maps SCORE3_P2 to the column "score3p2", and selectScoreSelected maps it back.
     */
    public final static String SETSCORE_MAX = "SETSCORE_MAX";
    public final static String SCORE1_P1 = "SCORE1_P1";
    public final static String SCORE2_P1 = "SCORE2_P1";
    public final static String SCORE3_P1 = "SCORE3_P1";
    public final static String SCORE4_P1 = "SCORE4_P1";
    public final static String SCORE5_P1 = "SCORE5_P1";
    public final static String SCORE1_P2 = "SCORE1_P2";
    public final static String SCORE2_P2 = "SCORE2_P2";
    public final static String SCORE3_P2 = "SCORE3_P2";
    public final static String SCORE4_P2 = "SCORE4_P2";
    public final static String SCORE5_P2 = "SCORE5_P2";

    /**
     * Shot counts per set, mapped to columns the same way; NBSHOTSSET2_P1 pairs with
     * "nbshotsset2p1".
     */
    public final static String NBSHOTSSET1_P1 = "NBSHOTSSET1_P1";
    public final static String NBSHOTSSET2_P1 = "NBSHOTSSET2_P1";
    public final static String NBSHOTSSET3_P1 = "NBSHOTSSET3_P1";
    public final static String NBSHOTSSET4_P1 = "NBSHOTSSET4_P1";
    public final static String NBSHOTSSET5_P1 = "NBSHOTSSET5_P1";
    public final static String NBSHOTSSET1_P2 = "NBSHOTSSET1_P2";
    public final static String NBSHOTSSET2_P2 = "NBSHOTSSET2_P2";
    public final static String NBSHOTSSET3_P2 = "NBSHOTSSET3_P2";
    public final static String NBSHOTSSET4_P2 = "NBSHOTSSET4_P2";
    public final static String NBSHOTSSET5_P2 = "NBSHOTSSET5_P2";

    /**
     * The image keys and the foul and mask keys are saved with the match; saveScore gives the two
     * image source keys a default of "0" and every other key in this group a default of "".
     */
    public final static String IMAGE_PLAYER1 = "IMAGE_PLAYER1";
    public final static String SOURCE_IMAGE_PLAYER1 = "SOURCE_IMAGE_PLAYER1";
    public final static String IMAGE_PLAYER2 = "IMAGE_PLAYER2";
    public final static String SOURCE_IMAGE_PLAYER2 = "SOURCE_IMAGE_PLAYER2";
    public final static String FOUL_P1 = "FOUL_P1";
    public final static String FOUL_P2 = "FOUL_P2";
    public final static String MASK_P1 = "MASK_P1";
    public final static String MASK_P2 = "MASK_P2";

    /**
     * Layout settings that are read here but never written: setRotation reads LAYOUT_ROTATION as a
     * boolean, and ajustLinearLayoutMargins reads the margins as strings and parses them to int.
     */
    public final static String LAYOUT_ROTATION = "LAYOUT_ROTATION";
    public final static String TOP_MARGIN = "TOP_MARGIN";
    public final static String BOTTOM_MARGIN = "BOTTOM_MARGIN";
    public final static String LEFT_MARGIN = "LEFT_MARGIN";
    public final static String RIGHT_MARGIN = "RIGHT_MARGIN";

    /**
     * Built when the field is initialised, with the activity as its context; every list, search,
     * insert, delete, drop and create call on the scores table goes through this one instance.
     */
    My_SQLite_Tools mySQLiteTools = new My_SQLite_Tools(this);
    /**
     * Set to true in init and passed only to openDialog, where it picks the dialog icon.
     */
    private Boolean key_valid;
    /**
     * Folder under the public Documents directory; backup, restore and clear all build their path
     * as this folder plus a separator plus "Database".
     */
    String appExternalFolder = "PoolShot5PinsScore";
    /**
     * File name of the app database. It is the source file for every export, the target name of a
     * plain backup, the file that restore imports, and the base of the dated and "old_" backup
     * names.
     */
    final String databaseName = "selvolia5pinsscore.db";
    /**
     * Line break placed between the parts of dialog titles and toast messages.
     */
    String CR = "\n";
    /**
     * Dialog text fields that onOptionsItemSelected overwrites before it builds a dialog;
     * deleteScoreSelected, backupDatabase and restoreDatabase declare locals with the same names,
     * which hide these fields.
     */
    String title = "Title";
    String message = "Message";
    String textNegativeButton = "NO";
    String textPositiveButton = "YES";

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult ignores any result
     * that carries a different code.
     */
    private int STORAGE_PERMISSION_CODE = 1;
    /**
     * Starts false; backupDatabase and restoreDatabase run only when it is true. It is set by
     * storagePermission or by a granted permission result, and is never set back to false here.
     */
    boolean permissionOk = false;

    SharedPreferences SharedData;
    /**
     * Replaced in init by the stored AVERAGE_METHOD value, with the same default of "1".
     */
    String averageMethod = "1";
    /**
     * Margin values as read from preferences, with their parsed int forms;
     * ajustLinearLayoutMargins fills both.
     */
    String leftMargin, rightMargin, topMargin, bottomMargin;
    int leftMarginValue, rightMarginValue, topMarginValue, bottomMarginValue;
    Boolean layoutRotation = false;

    /**
     * mainLinearLayout is the view that gets the margins and the rotation.
     */
    LinearLayout scoresLinearLayout, mainLinearLayout;
    String toolbarTitle, nameScore;
    Button btnDeleteScore, btnSaveScore, btnSearchScore, btnListAllScores, btnCloseScores, btnSelectScore;
    EditText searchScore;
    TextView scoreId;
    /**
     * Id of the row last clicked in the list, or -1 when no row is selected. Delete and Select are
     * enabled only after a row click sets a real id, and each list refresh or save sets it back to
     * -1.
     */
    int scoreIdSelected = -1;

    /**
     * Match counters, all starting at 0; in this class they are read only by the four sum helpers
     * near the end.
     */
    Integer
            Score1_P1=0, Score2_P1=0, Score3_P1=0, Score4_P1=0, Score5_P1=0, ScoreTotal_P1=0,
            Score1_P2=0, Score2_P2=0, Score3_P2=0, Score4_P2=0, Score5_P2=0, ScoreTotal_P2=0,
            NbShots_P1=0, NbShotsSet1_P1=0, NbShotsSet2_P1=0, NbShotsSet3_P1=0, NbShotsSet4_P1=0, NbShotsSet5_P1=0,
            NbShots_P2=0, NbShotsSet1_P2=0, NbShotsSet2_P2=0, NbShotsSet3_P2=0, NbShotsSet4_P2=0, NbShotsSet5_P2=0;

    Double
            Average_P1=0.0, Average_P2=0.0;

    Integer
            Foul_P1=0, Opponent_P1=0, Mask_P1=0, Foul_P2=0, Opponent_P2=0, Mask_P2=0;


        @Override
    protected void onCreate(Bundle savedInstanceState) {
        // SharedData must be assigned before init runs, because init reads the average method, and
        // setRotation and ajustLinearLayoutMargins dereference SharedData.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scores);
        // Hides the status and navigation bars. The soft input mode below keeps the keyboard
        // closed on entry, even though the search field receives text in init.
        setFullScreen();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //shared data initialisation
        SharedData = getBaseContext().getSharedPreferences(SHARED_DATA, Context.MODE_PRIVATE);
        init();
    }

    /**
     * Wires the toolbar, the views and every listener. It then applies the margins, checks the
     * storage permission and fills the list; the list comes last because its row listener writes
     * to the buttons found here.
     */
    private void init() {


        key_valid = true;

        //Set Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_scores);
        setSupportActionBar(toolbar);
        // Keeps the title defined in the layout; displayAllScores replaces it with a count as soon
        // as init finishes.
        toolbarTitle = toolbar.getTitle().toString();


        //LinearLayout mainLinearLayout, scoresLinearLayout
        mainLinearLayout = (LinearLayout) findViewById(R.id.mainLinearLayout);
        scoresLinearLayout = (LinearLayout) findViewById(R.id.scoresLinearLayout);
        // Reads LAYOUT_ROTATION and rotates mainLinearLayout; it looks up the view itself, so it
        // does not depend on the field above.
        setRotation();

        searchScore = (EditText) findViewById(R.id.editTextSearchScore);
        btnCloseScores = (Button) findViewById(R.id.buttonCloseScores);
        btnSearchScore = (Button) findViewById(R.id.buttonSearchScore);
        btnListAllScores = (Button) findViewById(R.id.buttonListAllScores);
        btnDeleteScore = (Button) findViewById(R.id.buttonDeleteScore);
        btnSelectScore = (Button) findViewById(R.id.buttonSelectScore);
        btnSaveScore = (Button) findViewById(R.id.buttonSaveScore);

        Intent secondIntent = getIntent();
        // Optional name passed by the caller; it only pre-fills the search field and is not used
        // for a search.
        nameScore = secondIntent.getStringExtra("NAME_SCORE");

        //default display in search field
        searchScore.setText(nameScore);
        // Puts the caret after the pre-filled name so that typing adds to it.
        searchScore.setSelection(searchScore.getText().length());

        //Enabled or Disabled buttons at the start
        btnDeleteScore.setEnabled(false);
        btnSelectScore.setEnabled(false);
        btnSaveScore.setEnabled(true);

        //Get in Shared Preference Data the Average Method
        averageMethod = SharedData.getString(AVERAGE_METHOD, "1");

        //Close Button
        btnCloseScores.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The keyboard is hidden and the immersive flags are set again before closing; the
                // Exit image button below just finishes.
                hideKeyboard(v);
                setFullScreen();
                ScoresActivity.this.finish();
            }
        });

        //Exit Button
        ImageButton imgbtnexit = (ImageButton) findViewById(R.id.imageButtonExit);
        imgbtnexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoresActivity.this.finish();
            }
        });

        //Display All Saved Scores button
        btnListAllScores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Display List of All Saved Scores
                displayAllScores();

                // The rows were rebuilt, so the old selection is cleared and Delete and Select go
                // back to plain, disabled labels.
                scoreIdSelected = -1;
                btnDeleteScore.setText("Delete");
                btnDeleteScore.setEnabled(false);
                btnSelectScore.setText("Select");
                btnSelectScore.setEnabled(false);
                btnSaveScore.setEnabled(true);

            }
        });

        //Delete Scores selected
        btnDeleteScore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                deleteScoreSelected();
            }
        });

        //Select Scores selected
        btnSelectScore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectScoreSelected();
            }
        });


        //Save current Score into DataBase
        btnSaveScore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                //Save Score into DataBase
                saveScore();

                //Force close the Keyboard
                hideKeyboard(view);

                //Display List of All Saved Scores
                displayAllScores();

                scoreIdSelected = -1;
                btnDeleteScore.setText("Delete");
                btnDeleteScore.setEnabled(false);
                btnSelectScore.setText("Select");
                btnSelectScore.setEnabled(false);
                // Save is disabled here, and the setText("") on the next line runs the text
                // watcher, which also sees an empty name and keeps it disabled.
                btnSaveScore.setEnabled(false);
                searchScore.setText(""); //reset editText
            }
        });

        //Replace apostrophes in the score name and enable Save only if searchScore is not empty
        searchScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Trims the text and replaces each run of apostrophes with a single space. For
                // example, "Bob''s" becomes "Bob s".
                String checkScore = searchScore.getText().toString().trim().replaceAll("[']+", " ");

                // The two strings differ only when an apostrophe was replaced, so plain typing
                // never rewrites the field. The rewrite runs this method again, but on the second
                // pass there is nothing left to replace. Typing "Tom'" sets "Tom ", and the next
                // pass compares "Tom" with "Tom" and stops.
                if (!checkScore.equalsIgnoreCase(searchScore.getText().toString().trim())){

                    searchScore.setText(checkScore);
                    // setText does not keep the caret where the user was typing, so it is moved
                    // back to the end.
                    searchScore.setSelection(searchScore.getText().length());

                }

                // Save is allowed only when the cleaned name is not blank; a name made only of
                // apostrophes and spaces counts as blank.
                if (!TextUtils.isEmpty(checkScore.trim())) {

                    btnSaveScore.setEnabled(true);
                } else {
                    btnSaveScore.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        //Search for saved Scores button
        btnSearchScore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                //Display List of Selected Saved Scores
                displaySearchScores();

                // Same reset as the list-all button, because the search replaces the rows shown.
                scoreIdSelected = -1;
                btnDeleteScore.setText("Delete");
                btnDeleteScore.setEnabled(false);
                btnSelectScore.setText("Select");
                btnSelectScore.setEnabled(false);
                btnSaveScore.setEnabled(true);
            }
        });

        //Ajust LinearLayout Margins
        ajustLinearLayoutMargins();

        //request storage Permission == READ, WRITE
        storagePermission();

        //Display List of All Saved Scores
        displayAllScores();


    }

    /**
     * Loads every saved match as a list of maps, and binds each map's "_Id" and "name" entries to
     * the id and name views of a score_single_row layout. The toolbar shows the row count; with 3
     * rows it reads "List of Scores (3)".
     */
    public void displayAllScores() {

        ArrayList<HashMap<String, String>> listItem = mySQLiteTools.getAllScores();

        //Set Toolbar title

        toolbarTitle = "List of Scores (" + listItem.size() + ")";
        getSupportActionBar().setTitle(toolbarTitle);

        scoreId = (TextView) findViewById(R.id.scoreIdTextView);
        final ListView scoresListView = (ListView) findViewById(R.id.scoresListView);
        final SimpleAdapter adapter = new SimpleAdapter(ScoresActivity.this, listItem, R.layout.score_single_row,
                new String[]{"_Id", "name"},
                new int[]{R.id.scoreIdTextView, R.id.scoreTextView});


        // When the list is empty, a message is shown and the adapter is removed, so rows from an
        // earlier load disappear.
        if (!(listItem.size() == 0)) {
            scoresListView.setAdapter(adapter);

            // Selecting single score for Delete or Select
            scoresListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                // argument position gives the index of item which is clicked
                public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

                    // The name and id are read from the clicked row's own views, not from
                    // position. The id text must hold only digits, or Integer.valueOf throws
                    // NumberFormatException.
                    TextView scoreTextView = view.findViewById(R.id.scoreTextView);
                    TextView scoreIdTextView = view.findViewById(R.id.scoreIdTextView);
                    // Setting the name also runs the text watcher, which enables Save because a
                    // saved name is not blank.
                    searchScore.setText(scoreTextView.getText().toString().trim());
                    searchScore.setSelection(searchScore.getText().length());
                    scoreIdSelected = Integer.valueOf(scoreIdTextView.getText().toString().trim());
                    // The button labels show the chosen id, for example "Delete 7", so the user
                    // can see which row the action will hit.
                    btnDeleteScore.setText("Delete " + scoreIdSelected);
                    btnDeleteScore.setEnabled(true);
                    btnSelectScore.setText("Select " + scoreIdSelected);
                    btnSelectScore.setEnabled(true);

                }
            });
        } else {
            My_Functions.message(this, "No Score found");
            scoresListView.setAdapter(null);
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * Works like displayAllScores, but the rows come from getSearchScores with the trimmed search
     * text, and the count in the title is the number of matches.
     */
    public void displaySearchScores() {


        ArrayList<HashMap<String, String>> listItem = mySQLiteTools.getSearchScores(searchScore.getText().toString().trim());

        //Set Toolbar title

        toolbarTitle = "List of Scores (" + listItem.size() + ")";
        getSupportActionBar().setTitle(toolbarTitle);

        scoreId = (TextView) findViewById(R.id.scoreIdTextView);
        final ListView scoresListView = (ListView) findViewById(R.id.scoresListView);
        final SimpleAdapter adapter = new SimpleAdapter(ScoresActivity.this, listItem, R.layout.score_single_row,
                new String[]{"_Id", "name"},
                new int[]{R.id.scoreIdTextView, R.id.scoreTextView});


        // No match clears the list and shows the same message as an empty database.
        if (!(listItem.size() == 0)) {
            scoresListView.setAdapter(adapter);

            // Selecting single score for Delete or Select
            scoresListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                // argument position gives the index of item which is clicked
                public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

                    TextView scoreTextView = view.findViewById(R.id.scoreTextView);
                    TextView scoreIdTextView = view.findViewById(R.id.scoreIdTextView);
                    searchScore.setText(scoreTextView.getText().toString().trim());
                    searchScore.setSelection(searchScore.getText().length());
                    scoreIdSelected = Integer.valueOf(scoreIdTextView.getText().toString().trim());
                    btnDeleteScore.setText("Delete " + scoreIdSelected);
                    btnDeleteScore.setEnabled(true);
                    btnSelectScore.setText("Select " + scoreIdSelected);
                    btnSelectScore.setEnabled(true);


                }
            });
        } else {
            My_Functions.message(this, "No Score found");
            scoresListView.setAdapter(null);
            adapter.notifyDataSetChanged();
        }

    }


    // Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toolbar_scores, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu id handled here returns true; any other id falls through to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.toolbar_scores_help) {

            // Sets the dialog fields, then passes the same texts to openDialog as literals; the
            // negative label is empty and key_valid picks the icon.
            title = "Help";
            message = "You can search, list, delete, select or save Scores.";
            textNegativeButton = "";
            textPositiveButton = "OK";

            openDialog("Help", "You can search, list, delete, select or save Scores.", "", "OK", key_valid);
            return true;
        }
        if (id == R.id.toolbar_scores_backup_database) {
            backupDatabase();
            return true;
        }
        if (id == R.id.toolbar_scores_restore_database) {
            restoreDatabase();
            return true;
        }
        if (id == R.id.toolbar_scores_clear_database) {

            // Clear Database asks for confirmation first. On YES it tries a dated backup, then
            // empties the scores table whether or not that backup was made.
            title = "Clear Database";
            message = "Do you really want to delete all data from Database ?";
            textNegativeButton = "NO";
            textPositiveButton = "YES";

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setIcon(R.drawable.ic_warning);
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(message);
            dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, int which) {
                }

            });
            dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    //backup to 'Documents' before dropTable and CreateTable

                    Context context = getApplicationContext();
                    // Same folder as backupDatabase: Documents, then appExternalFolder, then
                    // "Database".
                    String backupFolder =  appExternalFolder + File.separator + "Database";
                    File databaseDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + backupFolder);

                    // This path only warns when the folder is missing and does not create it; only
                    // backupDatabase creates it. The table is still cleared afterwards.
                    if (!databaseDir.exists()){
                        My_Functions.message(context, "Directory " + databaseDir.getAbsolutePath() + " does not exist");
                    }else{

                        String destination = databaseDir.getAbsolutePath();
                        String packageName = context.getPackageName();
                        // Source path of the live database, built from the package name and
                        // databaseName, in the same form that backup and restore use.
                        String appFilePath = "//data//" + packageName + "//databases//" + databaseName;
                        Date dateToBeStored = new Date();
                        // The "yyyy_MM_dd" pattern gives year, month and day joined by
                        // underscores, and that prefix plus "_" goes before databaseName. A second
                        // clear on the same day produces the same file name again.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd");
                        String dateString = formatter.format(dateToBeStored);
                        String databaseFileName = dateString + "_" + databaseName ;
                        String fileType = "db";

                        int icon = R.drawable.ic_export;
                        Integer colorGreenLight = getResources().getColor(R.color.greenlight);
                        showCustomToast(icon, colorGreenLight, "Backup Dated Database " + databaseFileName + CR +
                                "from App to " + destination + CR +
                                "in progress...", Toast.LENGTH_SHORT);

                        My_Functions.ExportFileToExternalStorage(context, appFilePath, backupFolder, databaseFileName, fileType);

                    }

                    // Dropping and recreating the table leaves it empty with its structure intact,
                    // instead of deleting rows one by one.
                    mySQLiteTools.dropTable("scores");
                    mySQLiteTools.createTableScores();

                    // The activity restarts with its original intent, so onCreate runs again,
                    // reloads the now empty list and resets every button.
                    ScoresActivity.this.finish();
                    startActivity(getIntent());

                }
            });
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
            return true;
        }
        if (id == R.id.toolbar_scores_close) {
            ScoresActivity.this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Display a dialog with the given texts; the negative button closes the activity
    private void openDialog(String title, String message, String textNegativeButton, String textPositiveButton, Boolean key) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ScoresActivity.this);
        // Picks the colour icon when key is true; the only caller passes key_valid, which init
        // sets to true.
        if (key) {
            dialogBuilder.setIcon(R.drawable.ic_selvolia);
        } else {
            dialogBuilder.setIcon(R.drawable.ic_selvolia_grey);
        }
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        // The positive listener does nothing, so that button only closes the dialog.
        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ScoresActivity.this.finish();
            }
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Asks for confirmation, then deletes the row whose id is in scoreIdSelected. The Delete
     * button is enabled only after a row click, so the id is a real one when this runs.
     */
    private void deleteScoreSelected() {

        // These locals hide the fields of the same names, so the field values set by
        // onOptionsItemSelected are left unchanged.
        String title = "Delete Match";
        String message = "Do you really want to delete this match ?";
        String textNegativeButton = "NO";
        String textPositiveButton = "YES";

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setIcon(R.drawable.ic_warning);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
            }

        });
        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                mySQLiteTools.deleteScoreById(scoreIdSelected);

                // Restarting the activity, rather than refreshing the list, also clears
                // scoreIdSelected and the button labels through init.
                ScoresActivity.this.finish();
                startActivity(getIntent());

            }
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Loads the row for scoreIdSelected, with the id turned into a string, and copies its columns
     * into SHARED_DATA under the public keys, then closes this screen. If the lookup returns an
     * empty map, nothing is written and the screen stays open.
     */
    private void selectScoreSelected() {

        SharedPreferences SharedData = getBaseContext().getSharedPreferences(SHARED_DATA, Context.MODE_PRIVATE);

        HashMap<String, String> oneScore = mySQLiteTools.getOneScoreById(String.valueOf(scoreIdSelected));

        if (!(oneScore.size() == 0)) {

            //Put values of oneScore into SHARED_DATA
            SharedPreferences.Editor editor = SharedData.edit();

            // The column names are the same ones saveScore uses as map keys, so a saved match goes
            // back under the keys it came from. The match's own "name" column is not copied.
            editor.putString(AVERAGE_METHOD, oneScore.get("averagemethod"));
            editor.putString(SETSCORE_MAX, oneScore.get("scoremax"));
            editor.putString(SOURCE_IMAGE_PLAYER1, oneScore.get("sourceimageplayer1"));
            editor.putString(IMAGE_PLAYER1, oneScore.get("imageplayer1"));
            editor.putString(NAME_PLAYER1, oneScore.get("nameplayer1"));
            editor.putString(SCORE1_P1, oneScore.get("score1p1"));
            editor.putString(SCORE2_P1, oneScore.get("score2p1"));
            editor.putString(SCORE3_P1, oneScore.get("score3p1"));
            editor.putString(SCORE4_P1, oneScore.get("score4p1"));
            editor.putString(SCORE5_P1, oneScore.get("score5p1"));
            editor.putString(NBSHOTSSET1_P1, oneScore.get("nbshotsset1p1"));
            editor.putString(NBSHOTSSET2_P1, oneScore.get("nbshotsset2p1"));
            editor.putString(NBSHOTSSET3_P1, oneScore.get("nbshotsset3p1"));
            editor.putString(NBSHOTSSET4_P1, oneScore.get("nbshotsset4p1"));
            editor.putString(NBSHOTSSET5_P1, oneScore.get("nbshotsset5p1"));
            editor.putString(FOUL_P1, oneScore.get("foulp1"));
            editor.putString(OPPONENT_P1, oneScore.get("opponentp1"));
            editor.putString(MASK_P1, oneScore.get("maskp1"));
            editor.putString(SOURCE_IMAGE_PLAYER2, oneScore.get("sourceimageplayer2"));
            editor.putString(IMAGE_PLAYER2, oneScore.get("imageplayer2"));
            editor.putString(NAME_PLAYER2, oneScore.get("nameplayer2"));
            editor.putString(SCORE1_P2, oneScore.get("score1p2"));
            editor.putString(SCORE2_P2, oneScore.get("score2p2"));
            editor.putString(SCORE3_P2, oneScore.get("score3p2"));
            editor.putString(SCORE4_P2, oneScore.get("score4p2"));
            editor.putString(SCORE5_P2, oneScore.get("score5p2"));
            editor.putString(NBSHOTSSET1_P2, oneScore.get("nbshotsset1p2"));
            editor.putString(NBSHOTSSET2_P2, oneScore.get("nbshotsset2p2"));
            editor.putString(NBSHOTSSET3_P2, oneScore.get("nbshotsset3p2"));
            editor.putString(NBSHOTSSET4_P2, oneScore.get("nbshotsset4p2"));
            editor.putString(NBSHOTSSET5_P2, oneScore.get("nbshotsset5p2"));
            editor.putString(FOUL_P2, oneScore.get("foulp2"));
            editor.putString(OPPONENT_P2, oneScore.get("opponentp2"));
            editor.putString(MASK_P2, oneScore.get("maskp2"));

            editor.apply();
            editor.commit();

            // Finishing returns to the screen that opened this one, which can then read the loaded
            // values from SHARED_DATA.
            ScoresActivity.this.finish();

        }
    }

    /**
     * Builds a column-to-value map for the current match and passes it to insertScore; the row
     * name is the trimmed search text, and everything else comes from SHARED_DATA.
     */
    private void saveScore() {

        SharedPreferences sharedPreferences = getBaseContext().getSharedPreferences(SHARED_DATA, Context.MODE_PRIVATE);

        HashMap<String, String> queryValuesMap = new HashMap<>();
        queryValuesMap.put("name", searchScore.getText().toString().trim());
        // Missing preferences get fixed defaults: "1" for the average method, "60" for the maximum
        // set score, "0" for the two image sources and "" for everything else. A match never
        // played still saves as a complete row.
        queryValuesMap.put("averagemethod", sharedPreferences.getString(AVERAGE_METHOD, "1"));
        queryValuesMap.put("scoremax", sharedPreferences.getString(SETSCORE_MAX, "60"));

        queryValuesMap.put("sourceimageplayer1", sharedPreferences.getString(SOURCE_IMAGE_PLAYER1, "0"));
        queryValuesMap.put("imageplayer1", sharedPreferences.getString(IMAGE_PLAYER1, ""));
        queryValuesMap.put("nameplayer1", sharedPreferences.getString(NAME_PLAYER1, ""));

        queryValuesMap.put("score1p1", sharedPreferences.getString(SCORE1_P1, ""));
        queryValuesMap.put("score2p1", sharedPreferences.getString(SCORE2_P1, ""));
        queryValuesMap.put("score3p1", sharedPreferences.getString(SCORE3_P1, ""));
        queryValuesMap.put("score4p1", sharedPreferences.getString(SCORE4_P1, ""));
        queryValuesMap.put("score5p1", sharedPreferences.getString(SCORE5_P1, ""));

        queryValuesMap.put("nbshotsset1p1", sharedPreferences.getString(NBSHOTSSET1_P1, ""));
        queryValuesMap.put("nbshotsset2p1", sharedPreferences.getString(NBSHOTSSET2_P1, ""));
        queryValuesMap.put("nbshotsset3p1", sharedPreferences.getString(NBSHOTSSET3_P1, ""));
        queryValuesMap.put("nbshotsset4p1", sharedPreferences.getString(NBSHOTSSET4_P1, ""));
        queryValuesMap.put("nbshotsset5p1", sharedPreferences.getString(NBSHOTSSET5_P1, ""));

        queryValuesMap.put("foulp1", sharedPreferences.getString(FOUL_P1, ""));
        queryValuesMap.put("opponentp1", sharedPreferences.getString(OPPONENT_P1, ""));
        queryValuesMap.put("maskp1", sharedPreferences.getString(MASK_P1, ""));

        queryValuesMap.put("sourceimageplayer2", sharedPreferences.getString(SOURCE_IMAGE_PLAYER2, "0"));
        queryValuesMap.put("imageplayer2", sharedPreferences.getString(IMAGE_PLAYER2, ""));
        queryValuesMap.put("nameplayer2", sharedPreferences.getString(NAME_PLAYER2, ""));

        queryValuesMap.put("score1p2", sharedPreferences.getString(SCORE1_P2, ""));
        queryValuesMap.put("score2p2", sharedPreferences.getString(SCORE2_P2, ""));
        queryValuesMap.put("score3p2", sharedPreferences.getString(SCORE3_P2, ""));
        queryValuesMap.put("score4p2", sharedPreferences.getString(SCORE4_P2, ""));
        queryValuesMap.put("score5p2", sharedPreferences.getString(SCORE5_P2, ""));

        queryValuesMap.put("nbshotsset1p2", sharedPreferences.getString(NBSHOTSSET1_P2, ""));
        queryValuesMap.put("nbshotsset2p2", sharedPreferences.getString(NBSHOTSSET2_P2, ""));
        queryValuesMap.put("nbshotsset3p2", sharedPreferences.getString(NBSHOTSSET3_P2, ""));
        queryValuesMap.put("nbshotsset4p2", sharedPreferences.getString(NBSHOTSSET4_P2, ""));
        queryValuesMap.put("nbshotsset5p2", sharedPreferences.getString(NBSHOTSSET5_P2, ""));

        queryValuesMap.put("foulp2", sharedPreferences.getString(FOUL_P2, ""));
        queryValuesMap.put("opponentp2", sharedPreferences.getString(OPPONENT_P2, ""));
        queryValuesMap.put("maskp2", sharedPreferences.getString(MASK_P2, ""));

        mySQLiteTools.insertScore(queryValuesMap);

    }

    /**
     * Builds a toast from the my_custom_toast layout with the given background colour, icon and
     * text, centred vertically. duration takes the Toast LENGTH_SHORT or LENGTH_LONG constants.
     */
    public void showCustomToast(int icon, Integer colorBackGround, String message, int duration) {
        // Inflate the Layout
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.my_custom_toast,
                (ViewGroup) findViewById(R.id.custom_toast_layout));
        //Change BackGround Color
        layout.setBackgroundColor(colorBackGround);
        // set the icon in the ImageView of custom_toast_layout
        ImageView custom_toast_image = (ImageView) layout.findViewById(R.id.custom_toast_image);
        custom_toast_image.setImageResource(icon);
        // set the text in the TextView of the custom_toast_layout
        TextView text = (TextView) layout.findViewById(R.id.custom_toast_text);
        text.setText(message);
        // set Toast Details like location of the toast
        // and how much time the custom toast will be visible on Device Screen
        Toast toast = new Toast(getApplicationContext());
        // Zero x and y offsets leave the toast exactly at the vertical centre.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(duration);
        toast.setView(layout);

        // Display Toast on Device Screen
        toast.show();
    }


    /**
     * The export only proceeds when permissionOk is set, by storagePermission or by a granted
     * permission request. Otherwise the user is asked for storage permission again.
     */
    private void backupDatabase() {

        if (permissionOk) {

            String backupFolder =  appExternalFolder + File.separator + "Database";
            File databaseDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + backupFolder);
            // Stays true when the folder already exists; it can only become false through a failed
            // mkdirs.
            boolean doSave = true;

            if (!databaseDir.exists()){
                // mkdirs creates the whole Documents/SelvoLia5PinsScore/Database chain. doSave is
                // false only when that fails.
                doSave = databaseDir.mkdirs();
            }
            // A failed mkdirs only produces a warning; the confirmation dialog below is still
            // built and shown.
            if (!doSave) {
                Toast.makeText(this, "Failed to create Directory " + databaseDir.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            }


            // destination and backupFolder are read inside the listener below, so they must stay
            // effectively final; assigning either one again would stop the anonymous class from
            // compiling.
            String destination = databaseDir.getAbsolutePath();

            String title = "Backup App Database" + CR + "to " + destination;
            String message = "Do you really want to Backup App Database to " + destination + " ?";
            String textNegativeButton = "NO";
            String textPositiveButton = "YES";

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setIcon(R.drawable.ic_export);
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(message);
            dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, int which) {
                }

            });
            dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    Context context = getApplicationContext();

                    String packageName = context.getPackageName();
                    // The same database path form that Clear Database and restoreDatabase use.
                    String appFilePath = "//data//" + packageName + "//databases//" + databaseName;
                    String fileType = "db";

                    Integer colorGreenLight = getResources().getColor(R.color.greenlight);
                    int icon = R.drawable.ic_export;
                    // Two toasts are shown, one before the export and one after it; both describe
                    // the same destination folder.
                    showCustomToast(icon, colorGreenLight,
                            "Backup App Database " + databaseName + CR +
                            "to " + destination + CR +
                            "in progress...", Toast.LENGTH_SHORT);

                    // The backup keeps the plain databaseName, unlike the dated name used by Clear
                    // Database, so this is the file that restoreDatabase imports later.
                    My_Functions.ExportFileToExternalStorage(context, appFilePath, backupFolder, databaseName, fileType);

                    showCustomToast(icon, colorGreenLight,
                            "You can copy the directory '" +  destination + "' to your PC or another device", Toast.LENGTH_LONG);
                }
            });
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();

        }else{
            // Without permission the action is dropped and a request is started. The user has to
            // choose the menu item again once permission is granted.
            Toast.makeText(getApplicationContext(), "Permission missing for BackupDatabase", Toast.LENGTH_LONG).show();
            requestStoragePermission (); //request permission
        }
    }

    /**
     * Restores from the same folder that backupDatabase writes to, and only runs when that folder
     * exists. Before importing, it saves the current database as "old_" plus databaseName in that
     * folder.
     */
    private void restoreDatabase() {

        if (permissionOk) {

            String backupFolder =  appExternalFolder + File.separator + "Database";
            File databaseDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + backupFolder);

            if (!databaseDir.exists()){
                Toast.makeText(this, "Directory " + databaseDir.getAbsolutePath() + " does not exist", Toast.LENGTH_SHORT).show();
            }else{

                String destination = databaseDir.getAbsolutePath();

                String title = "Restore Database" + CR + "from " + destination;
                String message = "Do you really want to Restore Database from " + destination + " to App ?";
                String textNegativeButton = "NO";
                String textPositiveButton = "YES";

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setIcon(R.drawable.ic_import);
                dialogBuilder.setTitle(title);
                dialogBuilder.setMessage(message);
                dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {

                    public void onClick(final DialogInterface dialog, int which) {
                    }

                });
                dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        Context context = getApplicationContext();
                        String packageName = context.getPackageName();
                        String appFilePath = "//data//" + packageName + "//databases//" + databaseName;
                        String fileType = "db";

                        //Back up the current App Database as an "old_" file in backupFolder
                        String databaseFileNameOld = "old_" + databaseName;
                        // The old copy goes into the same folder under a different name, so a
                        // later restore still imports databaseName and not this file.
                        My_Functions.ExportFileToExternalStorage(context, appFilePath, backupFolder, databaseFileNameOld, fileType);

                        //Import the Database from backupFolder into the App
                        appFilePath = "//data//" + packageName + "//databases//" + databaseName;
                        // Copies the backup named databaseName from backupFolder over the app
                        // database at appFilePath.
                        My_Functions.importFileFromExternalStorage(context, appFilePath, databaseName, backupFolder);

                        // Pauses before reloading the list; the length of the pause depends on
                        // My_Functions.tempo.
                        My_Functions.tempo(3000);

                        //Display List of All Saved Scores
                        displayAllScores();
                    }

                });
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
            }
        }else{
            Toast.makeText(getApplicationContext(), "Permission missing for RestoreDatabase", Toast.LENGTH_LONG).show();
            requestStoragePermission (); //request permission
        }
    }


    /**
     * Sums the five per-set shot counts of player one; with shots 3, 4, 0, 0 and 0 the result is
     * 7. These Integer fields are unboxed, so a null field would throw NullPointerException.
     */
    private Integer getNbShotsP1() {
        return NbShotsSet1_P1 + NbShotsSet2_P1 + NbShotsSet3_P1 + NbShotsSet4_P1 + NbShotsSet5_P1;
    }

    /**
     * Sums player one's five set scores the same way; the fields start at 0, so an unplayed set
     * adds nothing.
     */
    private Integer getScoreTotal_P1() {
        return Score1_P1 + Score2_P1 + Score3_P1 + Score4_P1 + Score5_P1;
    }

    /**
     * Same sum as getNbShotsP1, over player two's set fields.
     */
    private Integer getNbShotsP2() {
        return NbShotsSet1_P2 + NbShotsSet2_P2 + NbShotsSet3_P2 + NbShotsSet4_P2 + NbShotsSet5_P2;
    }

    /**
     * Same sum as getScoreTotal_P1, over player two's set fields.
     */
    private Integer getScoreTotal_P2() {
        return Score1_P2 + Score2_P2 + Score3_P2 + Score4_P2 + Score5_P2;
    }

    //Permission
    private void requestStoragePermission () {

        //Requesting permission for reading & creating the file
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // If Android says a rationale should be shown, an explanation dialog appears first and
        // only its Ok button sends the request; Cancel just closes it and leaves permissionOk
        // false. Otherwise the request goes out directly. permissions is read inside the listener,
        // so it must stay effectively final.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            new AlertDialog.Builder(this)
                    .setTitle("Permission necessary")
                    .setMessage("This permission is necessary to store DataBase into 'External Storage'")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(ScoresActivity.this, permissions, STORAGE_PERMISSION_CODE);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }
        else
        {
            ActivityCompat.requestPermissions(this, permissions, STORAGE_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Results for any other request code are ignored.
        if(requestCode == STORAGE_PERMISSION_CODE)
        {
            // permissionOk depends only on grantResults[0], which for this request is
            // READ_EXTERNAL_STORAGE, the first entry of the requested array. The second result
            // does not change the outcome.
            if (grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                // Builds one line per permission, such as "<permission> = PERMISSION_GRANTED",
                // mapping any code that is neither granted nor denied to "UNKNOWN".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < grantResults.length; i++) {
                    stringBuilder.append(permissions[i] + " = ");
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        stringBuilder.append("PERMISSION_DENIED");
                    }else if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        stringBuilder.append("PERMISSION_GRANTED");
                    } else {
                        stringBuilder.append("UNKNOWN");
                    }
                    stringBuilder.append("\n");
                }
                stringBuilder.toString();

                permissionOk = true;
                Toast.makeText(ScoresActivity.this, "Thanks for granting" , Toast.LENGTH_LONG).show();

            }else
            {
                Toast.makeText(ScoresActivity.this, "WRITE_EXTERNAL_STORAGE = PERMISSION_NON_GRANTED", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * On API 23 (M) and above, WRITE_EXTERNAL_STORAGE is checked at run time, and a request is
     * started when it is missing. permissionOk then stays false until onRequestPermissionsResult
     * grants it. Below API 23 the flag is set to true at once.
     */
    public void storagePermission(){

        //define if permission from Storage is OK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                permissionOk = true;
            }else{
                //Request Permission
                requestStoragePermission();
            }
        }else{
            permissionOk = true;
        }
    }

    private void ajustLinearLayoutMargins() {

        // Margins are stored as strings with a default of "0"; any stored text that is not a plain
        // integer makes Integer.parseInt throw NumberFormatException in init.
        topMargin = SharedData.getString(TOP_MARGIN, "0");
        topMarginValue = Integer.parseInt(topMargin);

        bottomMargin = SharedData.getString(BOTTOM_MARGIN, "0");
        bottomMarginValue = Integer.parseInt(bottomMargin);

        leftMargin = SharedData.getString(LEFT_MARGIN, "0");
        leftMarginValue = Integer.parseInt(leftMargin);

        rightMargin = SharedData.getString(RIGHT_MARGIN, "0");
        rightMarginValue = Integer.parseInt(rightMargin);

        // table generation
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) mainLinearLayout.getLayoutParams();
        marginParams.setMargins(leftMarginValue, topMarginValue, rightMarginValue, bottomMarginValue);
        mainLinearLayout.setLayoutParams(marginParams);

    }

    /*This code will hide your status bar and also NavigationBar */
    private void setFullScreen() {
        // Applied on the window's decor view; onCreate sets these flags, and the Close button sets
        // them again before finishing.
        getWindow().getDecorView().setSystemUiVisibility(
                //This code will hide your statusbar
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                        //This code will hide your NavigationBar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN

                        //Then it will hide both

                        //To make user interact with your app, and your NavigationBar isn't popped up
                        //all the time.
                        // Make the user interact to make NavigationBar reappear.
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void hideKeyboard(View view) {
        // Any view in the window works, because only its window token is used to find the keyboard
        // to close; the flags value 0 requests no special behaviour.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void setRotation() {

        // Defaults to false, so the layout stays upright when the setting has never been saved.
        layoutRotation = SharedData.getBoolean(LAYOUT_ROTATION, false);

        final LinearLayout myLayout = (LinearLayout) findViewById(R.id.mainLinearLayout);
        // A rotation of 180 turns the whole layout upside down around its centre. The else branch
        // sets 0 explicitly, so an earlier rotation of the same view does not remain.
        if (layoutRotation) {
            myLayout.setRotation(180);
        } else {
            myLayout.setRotation(0);
        }

    }

    /**
     * Sizes the layout to the full display in pixels using FrameLayout parameters, rotates it by
     * 180 and applies zero translation on both axes. The new layout parameters replace the ones
     * that carried the margins set by ajustLinearLayoutMargins.
     */
    private void rotateLayout(LinearLayout myLayout) {

        int h, w, x, y;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        h = dm.heightPixels;
        w = dm.widthPixels;
        x=0;
        y=0;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h);

        myLayout.setLayoutParams(lp);
        myLayout.setRotation(180);
        myLayout.setTranslationX(x);
        myLayout.setTranslationY(-y);

    }
}
