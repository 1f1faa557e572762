/*
 * Shows the app's settings screen, filling its radio buttons, text fields and switches from the
 * "SHARED_DATA" preferences and writing them back when Save is pressed. onCreate opens the
 * preferences and then calls init. init reads every stored value, puts it into the widgets, wires
 * the buttons and then applies the stored rotation and margins to the main layout. Save clamps
 * each numeric field in place before storing its text, so what is stored is always the corrected
 * field text. Close, the exit button and the toolbar close item all finish without writing
 * anything.
 */
package org.selvolia.selvolia5pinsscore;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.Toast;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Preference key names are public, so any class can read the same entries under the same
     * names.
     */
    public static final String AVERAGE_METHOD = "AVERAGE_METHOD"; // 1=player points vs opponent points; 2=player points vs player shots
    public static final String SETSCORE_MAX = "SETSCORE_MAX";
    public static final String TIMER_MAX = "TIMER_MAX";
    public static final String ENABLE_TIMER = "ENABLE_TIMER";
    public static final String LAYOUT_ROTATION = "LAYOUT_ROTATION";


    public static final String TOP_MARGIN = "TOP_MARGIN";
    public static final String BOTTOM_MARGIN = "BOTTOM_MARGIN";
    public static final String LEFT_MARGIN = "LEFT_MARGIN";
    public static final String RIGHT_MARGIN = "RIGHT_MARGIN";
    /**
     * Name of the preferences file that onCreate opens with MODE_PRIVATE; every read and write in
     * this activity goes through it.
     */
    private static final String SHARED_DATA = "SHARED_DATA";
    String CR = "\n";
    SharedPreferences SharedData;
    Button btnClose, btnSave, btnMarginsSetup;
    String title = "Title", message = "Message", textNegativeButton = "NO", textPositiveButton = "YES";
    private Boolean key_valid;
    private int STORAGE_PERMISSION_CODE = 1;
    boolean permissionOk = false;

    /**
     * These defaults match the fallbacks passed to getString and getBoolean in init, so a fresh
     * install shows the same values either way.
     */
    String setScoreMax = "60";
    String timerMax = "45";
    String averageMethod = "1";
    Boolean enableTimer = true;
    Boolean layoutRotation = false;

    /**
     * Raw stored margin text; ajustLinearLayoutMargins parses it into the matching int fields
     * below.
     */
    String topMargin;
    String bottomMargin;
    String leftMargin;
    String rightMargin;

    int topMarginValue;
    int bottomMarginValue;
    int leftMarginValue;
    int rightMarginValue;

    /**
     * Inclusive bounds that Save clamps each margin field to, for example "600" becomes "500" and
     * "-10" becomes "0".
     */
    int marginLimitMin = 0;
    int marginLimitMax = 500;

    LinearLayout mainLinearLayout, settingsLinearLayout;

    String toolbarTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setFullScreen();
        // Keeps the soft keyboard closed when the screen opens, even though the first focusable
        // widget may be an EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Must run before init, which reads every widget value from SharedData.
        SharedData = getBaseContext().getSharedPreferences(SHARED_DATA, MODE_PRIVATE);

        init();

    }


    private void init() {

        Toolbar toolbar = findViewById(R.id.toolbar_settings);
        setSupportActionBar(toolbar);
        toolbarTitle = toolbar.getTitle().toString();

        mainLinearLayout = findViewById(R.id.mainLinearLayout);
        settingsLinearLayout = findViewById(R.id.settingsLinearLayout);

        // Runs before the widgets are filled, and reads the stored flag rather than the switch, so
        // a changed rotation only shows the next time this screen opens.
        setRotation();

        final RadioGroup radioGroupAverageMethod = findViewById(R.id.radioGroupAverageMethod);
        final RadioButton radioButtonPlayerOpponent = findViewById(R.id.radioButtonPlayerOpponent);
        final RadioButton radioButtonPointsShots = findViewById(R.id.radioButtonPointsShots);

        final EditText editTextSetScoreMax = findViewById(R.id.editTextSetScoreMax);
        final EditText editTextTimerMax = findViewById(R.id.editTextTimerMax);

        Button btn30 = findViewById(R.id.button30);
        Button btn60 = findViewById(R.id.button60);
        Button btn80 = findViewById(R.id.button80);
        Button btn100 = findViewById(R.id.button100);
        Button btnTimer30 = findViewById(R.id.buttonTimer30);
        Button btnTimer45 = findViewById(R.id.buttonTimer45);
        Button btnTimer60 = findViewById(R.id.buttonTimer60);

        final Switch switchTimer = findViewById(R.id.switchTimer);
        final Switch SwitchRotation = findViewById(R.id.SwitchRotation);

        final EditText editTextTopMargin = findViewById(R.id.editTextTopMargin);
        final EditText editTextBottomMargin = findViewById(R.id.editTextBottomMargin);
        final EditText editTextLeftMargin = findViewById(R.id.editTextLeftMargin);
        final EditText editTextRightMargin = findViewById(R.id.editTextRightMargin);


        btnClose = findViewById(R.id.buttonClose);
        btnMarginsSetup = findViewById(R.id.buttonMarginsSetup);
        btnSave = findViewById(R.id.buttonSave);

        // Stored values replace the field defaults; the fallbacks here decide what a first run
        // shows.
        averageMethod = SharedData.getString(AVERAGE_METHOD, "1");
        setScoreMax = SharedData.getString(SETSCORE_MAX, "60");
        timerMax = SharedData.getString(TIMER_MAX, "45");
        enableTimer = SharedData.getBoolean(ENABLE_TIMER, true);
        layoutRotation = SharedData.getBoolean(LAYOUT_ROTATION, false);

        topMargin = SharedData.getString(TOP_MARGIN, "0");
        bottomMargin = SharedData.getString(BOTTOM_MARGIN, "0");
        leftMargin = SharedData.getString(LEFT_MARGIN, "0");
        rightMargin = SharedData.getString(RIGHT_MARGIN, "0");

        // Any stored value other than "1" or "2" leaves both radio buttons unchecked, and
        // averageMethod keeps that value until the user picks one.
        switch (averageMethod) {
            case "1":
                radioButtonPlayerOpponent.setChecked(true);
                break;
            case "2":
                radioButtonPointsShots.setChecked(true);
                break;
        }

        editTextSetScoreMax.setText(setScoreMax);
        editTextTimerMax.setText(timerMax);

        switchTimer.setChecked(enableTimer);
        SwitchRotation.setChecked(layoutRotation);

        editTextTopMargin.setText(topMargin);
        editTextBottomMargin.setText(bottomMargin);
        editTextLeftMargin.setText(leftMargin);
        editTextRightMargin.setText(rightMargin);


        // write avarage method selection
        radioGroupAverageMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The choice is matched on the button's visible text, not its id, so text that
                // differs from these literals leaves averageMethod unchanged.
                RadioButton radioButton = findViewById(checkedId);

                switch (radioButton.getText().toString()) {
                    case "Player Points / Opponent Points":

                        averageMethod = "1";
                        break;
                    case "Player Points / Player Shots":

                        averageMethod = "2";
                        break;
                }

            }
        });

        // Preset buttons only change the field text; nothing is stored until Save runs its
        // validation.
        btn30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextSetScoreMax.setText("30");
            }
        });

        btn60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextSetScoreMax.setText("60");
            }
        });

        btn80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextSetScoreMax.setText("80");
            }
        });

        btn100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextSetScoreMax.setText("100");
            }
        });

        // Timer presets work the same way and are still clamped to 20..600 on Save.
        btnTimer30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextTimerMax.setText("30");
            }
        });

        btnTimer45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextTimerMax.setText("45");
            }
        });

        btnTimer60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextTimerMax.setText("60");
            }
        });

        btnMarginsSetup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard first so it does not stay over the next screen.
                hideKeyboard(v);

                // Finishing here discards any unsaved edits on this screen, because Save is not
                // called.
                Intent activityIntent = new Intent(getApplication(), Margins_Setup_Activity.class);
                startActivity(activityIntent);
                finish();
            }
        });



        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field is replaced with the default before parsing, so empty input never
                // reaches the catch block or its toast.
                if (My_Functions.isEmptyString(editTextSetScoreMax.getText().toString()))
                    editTextSetScoreMax.setText("60");

                try {
                    // The value is clamped to 20..900 by rewriting the field text: "15" becomes
                    // "20", "1200" becomes "900", and "abc" falls into the catch and becomes "60"
                    // with a toast.
                    int numberSetScoreMax = Integer.parseInt(editTextSetScoreMax.getText().toString());
                    if (numberSetScoreMax < 20)
                        editTextSetScoreMax.setText("20");

                    if (numberSetScoreMax > 900)
                        editTextSetScoreMax.setText("900");

                } catch (NumberFormatException e) {
                    editTextSetScoreMax.setText("60");
                    Toast.makeText(getApplicationContext(), "Set Score Max value not valid", Toast.LENGTH_LONG).show();
                }

                if (My_Functions.isEmptyString(editTextTimerMax.getText().toString()))
                    editTextTimerMax.setText("45");

                try {
                    // Same pattern with bounds 20..600: "700" becomes "600", "-3" becomes "20",
                    // and "4.5" fails to parse and becomes "45".
                    int numberTimerMax = Integer.parseInt(editTextTimerMax.getText().toString());
                    if (numberTimerMax < 20)
                        editTextTimerMax.setText("20");

                    if (numberTimerMax > 600)
                        editTextTimerMax.setText("600");

                } catch (NumberFormatException e) {
                    editTextTimerMax.setText("45");
                    Toast.makeText(getApplicationContext(), "Timer Max value not valid", Toast.LENGTH_LONG).show();
                }

                // The switch states are copied into fields here because the editor below reads the
                // fields, not the switches.
                if (switchTimer.isChecked())
                    enableTimer = true;
                else
                    enableTimer = false;

                if (SwitchRotation.isChecked())
                    layoutRotation = true;
                else
                    layoutRotation = false;

                // One variable is reused for all four margins; each block reads it only right
                // after its own parse.
                int numberMargin;

                // Empty margins default to "0", the same value marginLimitMin clamps to.
                if (My_Functions.isEmptyString(editTextTopMargin.getText().toString()))
                    editTextTopMargin.setText("0");

                try {
                    // The parsed value is checked against marginLimitMin and marginLimitMax, and
                    // an out-of-range value is replaced in the field by the nearer limit.
                    numberMargin = Integer.parseInt(editTextTopMargin.getText().toString());
                    if (numberMargin < marginLimitMin)
                        editTextTopMargin.setText(String.valueOf(marginLimitMin));

                    if (numberMargin > marginLimitMax)
                        editTextTopMargin.setText(String.valueOf(marginLimitMax));

                } catch (NumberFormatException e) {
                    editTextTopMargin.setText("0");
                    Toast.makeText(getApplicationContext(), "Top Margin value not valid", Toast.LENGTH_LONG).show();
                }

                // The bottom margin uses the same empty, clamp and invalid rules as the top
                // margin.
                if (My_Functions.isEmptyString(editTextBottomMargin.getText().toString()))
                    editTextBottomMargin.setText("0");

                try {
                    numberMargin = Integer.parseInt(editTextBottomMargin.getText().toString());
                    if (numberMargin < marginLimitMin)
                        editTextBottomMargin.setText(String.valueOf(marginLimitMin));

                    if (numberMargin > marginLimitMax)
                        editTextBottomMargin.setText(String.valueOf(marginLimitMax));

                } catch (NumberFormatException e) {
                    editTextBottomMargin.setText("0");
                    Toast.makeText(getApplicationContext(), "Bottom Margin value not valid", Toast.LENGTH_LONG).show();
                }

                // The left margin uses the same empty, clamp and invalid rules as the top margin.
                if (My_Functions.isEmptyString(editTextLeftMargin.getText().toString()))
                    editTextLeftMargin.setText("0");

                try {
                    numberMargin = Integer.parseInt(editTextLeftMargin.getText().toString());
                    if (numberMargin < marginLimitMin)
                        editTextLeftMargin.setText(String.valueOf(marginLimitMin));

                    if (numberMargin > marginLimitMax)
                        editTextLeftMargin.setText(String.valueOf(marginLimitMax));

                } catch (NumberFormatException e) {
                    editTextLeftMargin.setText("0");
                    Toast.makeText(getApplicationContext(), "Left Margin value not valid", Toast.LENGTH_LONG).show();
                }

                // The right margin uses the same empty, clamp and invalid rules as the top margin.
                if (My_Functions.isEmptyString(editTextRightMargin.getText().toString()))
                    editTextRightMargin.setText("0");

                try {
                    numberMargin = Integer.parseInt(editTextRightMargin.getText().toString());
                    if (numberMargin < marginLimitMin)
                        editTextRightMargin.setText(String.valueOf(marginLimitMin));

                    if (numberMargin > marginLimitMax)
                        editTextRightMargin.setText(String.valueOf(marginLimitMax));

                } catch (NumberFormatException e) {
                    editTextRightMargin.setText("0");
                    Toast.makeText(getApplicationContext(), "Right Margin value not valid", Toast.LENGTH_LONG).show();
                }

                // save data to shared preferences:

                SharedPreferences.Editor editor = SharedData.edit();

                // averageMethod comes from the radio listener, so it still holds the value loaded
                // in init if the user never changed the selection.
                editor.putString(AVERAGE_METHOD, averageMethod);
                // Field text is read after validation, so the stored strings are always parseable
                // integers inside their bounds, which ajustLinearLayoutMargins depends on.
                editor.putString(SETSCORE_MAX, editTextSetScoreMax.getText().toString());
                editor.putString(TIMER_MAX, editTextTimerMax.getText().toString());
                editor.putBoolean(ENABLE_TIMER, enableTimer);
                editor.putBoolean(LAYOUT_ROTATION, layoutRotation);
                editor.putString(TOP_MARGIN, editTextTopMargin.getText().toString());
                editor.putString(BOTTOM_MARGIN, editTextBottomMargin.getText().toString());
                editor.putString(LEFT_MARGIN, editTextLeftMargin.getText().toString());
                editor.putString(RIGHT_MARGIN, editTextRightMargin.getText().toString());


                // apply updates the in-memory preferences at once and writes the file in the
                // background, so the finish below does not wait on disk.
                editor.apply();
                hideKeyboard(v);
                // Reapplies immersive mode, because hiding the keyboard can bring the system bars
                // back.
                setFullScreen();
                finish();
            }

        });


        // Leaves without touching SharedData, so all edits since the screen opened are dropped.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard(v);
                setFullScreen();
                finish();
            }

        });

        // The exit image button behaves exactly like the Close button.
        ImageButton imgbtnexit = findViewById(R.id.imageButtonExit);

        imgbtnexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                setFullScreen();
                finish();
            }

        });

        // Called last, once the views exist; it uses the stored margins, not the field text, so
        // edited margins only apply after a save and a reopen.
        ajustLinearLayoutMargins();

    }


    /**
     * Reads the four stored margin strings and parses them with Integer.parseInt, which throws
     * NumberFormatException on non-numeric text. It then sets them on mainLinearLayout in left,
     * top, right, bottom order, in pixels.
     */
    private void ajustLinearLayoutMargins() {

        topMargin = SharedData.getString(TOP_MARGIN, "0");
        bottomMargin = SharedData.getString(BOTTOM_MARGIN, "0");
        leftMargin = SharedData.getString(LEFT_MARGIN, "0");
        rightMargin = SharedData.getString(RIGHT_MARGIN, "0");

        topMarginValue = Integer.parseInt(topMargin);
        bottomMarginValue = Integer.parseInt(bottomMargin);
        leftMarginValue = Integer.parseInt(leftMargin);
        rightMarginValue = Integer.parseInt(rightMargin);

        // The cast needs the parent layout's params to support margins; otherwise it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) mainLinearLayout.getLayoutParams();
        marginParams.setMargins(leftMarginValue, topMarginValue, rightMarginValue, bottomMarginValue);
        mainLinearLayout.setLayoutParams(marginParams);

    }


    /**
     * Hides the status and navigation bars and lays content out behind them. The sticky immersive
     * flag lets a swipe show the bars briefly before they hide again.
     */
    private void setFullScreen() {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flags);

    }

    /**
     * Uses the window token of the tapped view, so any view in this window works for closing the
     * keyboard.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    /**
     * Rotates the whole main layout by 180 degrees when the stored flag is set. It sets 0
     * otherwise, so the layout is always left in a known orientation.
     */
    private void setRotation() {

        layoutRotation = SharedData.getBoolean(LAYOUT_ROTATION, false);
        LinearLayout myLayout = findViewById(R.id.mainLinearLayout);

        if (layoutRotation)
            myLayout.setRotation(180);
        else myLayout.setRotation(0);
    }


    /**
     * Inflates the help and close items into the toolbar that init installs as the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        int id = item.getItemId();

        // Overwrites the title and button label fields with the help text before opening the
        // dialog.
        if (id == R.id.toolbar_settings_help) {
            title = "Help";
            message = "You can edit settings.";
            // An empty negative label gives the dialog no visible negative button, so only OK is
            // shown.
            textNegativeButton = "";
            textPositiveButton = "OK";

            openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
            return true;
        }


        // Finishes without saving, the same as the Close button.
        if(id == R.id.toolbar_settings_close) {

            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds and shows a two-button dialog. The positive button only dismisses it, while the
     * negative button also finishes this activity.
     */
    private void openDialog(String title, String message, String textNegativeButton, String textPositiveButton, Boolean key) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        // Boolean.TRUE.equals handles a null key, so both null and false select the grey icon.
        if (Boolean.TRUE.equals(key))
            dialogBuilder.setIcon(R.drawable.ic_selvolia);
        else
            dialogBuilder.setIcon(R.drawable.ic_selvolia_grey);

        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        // The empty handler still lets the click dismiss the dialog, since AlertDialog closes
        // itself after any button press.
        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Choosing the negative button closes the settings screen without saving.
                finish();

            }
        });

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }
}
