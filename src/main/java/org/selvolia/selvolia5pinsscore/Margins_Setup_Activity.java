/*
 * Shows the four margins read from SHARED_DATA in text fields and applies them at once to the main
 * layout. Save passes each field through checkMargin, which rewrites the field's text to a valid
 * number. It then stores the four texts and goes back to settings. Close goes back without saving
 * anything.
 */
package org.selvolia.selvolia5pinsscore;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Sets the four margins of the screens (pixels, 0 to 500), stored as integer strings in
 * SHARED_DATA, then goes back to the settings screen, which finished itself to open this one.
 */
public class Margins_Setup_Activity extends AppCompatActivity {

    private static final String SHARED_DATA = "SHARED_DATA";
    SharedPreferences SharedData;

    /**
     * These bounds are inclusive; checkMargin replaces a value outside them with the nearer bound.
     */
    int marginLimitMin = 0;
    int marginLimitMax = 500;

    LinearLayout mainLinearLayout;
    EditText editTextTopMargin, editTextBottomMargin, editTextLeftMargin, editTextRightMargin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_margins_setup);
        SharedData = getBaseContext().getSharedPreferences(SHARED_DATA, MODE_PRIVATE);
        init();
    }

    private void init() {

        mainLinearLayout = (LinearLayout) findViewById(R.id.mainLinearLayout);
        editTextTopMargin = (EditText) findViewById(R.id.editTextTopMargin);
        editTextBottomMargin = (EditText) findViewById(R.id.editTextBottomMargin);
        editTextLeftMargin = (EditText) findViewById(R.id.editTextLeftMargin);
        editTextRightMargin = (EditText) findViewById(R.id.editTextRightMargin);
        Button btnSave = (Button) findViewById(R.id.buttonSave);
        Button btnClose = (Button) findViewById(R.id.buttonClose);

        // "0" is the default for a margin never saved, so a first run shows and applies zero
        // margins.
        editTextTopMargin.setText(SharedData.getString(MainActivity.TOP_MARGIN, "0"));
        editTextBottomMargin.setText(SharedData.getString(MainActivity.BOTTOM_MARGIN, "0"));
        editTextLeftMargin.setText(SharedData.getString(MainActivity.LEFT_MARGIN, "0"));
        editTextRightMargin.setText(SharedData.getString(MainActivity.RIGHT_MARGIN, "0"));

        // Applies the stored values, not the field texts, so the layout keeps the saved margins
        // until this screen is opened again.
        ajustLinearLayoutMargins();

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These checks must run before the texts are read below, because checkMargin
                // rewrites each field in place; "750" is stored as "500" and "-3" as "0".
                checkMargin(editTextTopMargin, "Top");
                checkMargin(editTextBottomMargin, "Bottom");
                checkMargin(editTextLeftMargin, "Left");
                checkMargin(editTextRightMargin, "Right");

                SharedPreferences.Editor editor = SharedData.edit();
                editor.putString(MainActivity.TOP_MARGIN, editTextTopMargin.getText().toString());
                editor.putString(MainActivity.BOTTOM_MARGIN, editTextBottomMargin.getText().toString());
                editor.putString(MainActivity.LEFT_MARGIN, editTextLeftMargin.getText().toString());
                editor.putString(MainActivity.RIGHT_MARGIN, editTextRightMargin.getText().toString());
                // apply writes to disk in the background, but the new values are already in the
                // in-memory preferences when settings opens.
                editor.apply();

                backToSettings();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToSettings();
            }
        });
    }

    // An empty field becomes "0"; a bad one becomes "0" with a toast; others are kept within 0-500
    private void checkMargin(EditText editTextMargin, String marginName) {
        // An empty field is set to "0" first, so the parse below succeeds instead of reporting an
        // invalid value.
        if (My_Functions.isEmptyString(editTextMargin.getText().toString()))
            editTextMargin.setText("0");
        try {
            int numberMargin = Integer.parseInt(editTextMargin.getText().toString());
            // Both checks test the same parsed number, so at most one of them changes the text.
            if (numberMargin < marginLimitMin)
                editTextMargin.setText(String.valueOf(marginLimitMin));
            if (numberMargin > marginLimitMax)
                editTextMargin.setText(String.valueOf(marginLimitMax));
        } catch (NumberFormatException e) {
            // Text that is not an integer, such as "12a" or a number beyond int range, is reset to
            // 0 and named in the toast, for example "Top Margin value not valid".
            editTextMargin.setText("0");
            Toast.makeText(getApplicationContext(), marginName + " Margin value not valid", Toast.LENGTH_LONG).show();
        }
    }

    private void backToSettings() {
        // finish removes this screen, so Back does not return to it from settings.
        startActivity(new Intent(getApplication(), SettingsActivity.class));
        finish();
    }

    private void ajustLinearLayoutMargins() {
        // The cast needs the layout's parent to give it margin-capable params. setMargins takes
        // its values in the order left, top, right, bottom.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) mainLinearLayout.getLayoutParams();
        marginParams.setMargins(Integer.parseInt(SharedData.getString(MainActivity.LEFT_MARGIN, "0")),
                Integer.parseInt(SharedData.getString(MainActivity.TOP_MARGIN, "0")),
                Integer.parseInt(SharedData.getString(MainActivity.RIGHT_MARGIN, "0")),
                Integer.parseInt(SharedData.getString(MainActivity.BOTTOM_MARGIN, "0")));
        mainLinearLayout.setLayoutParams(marginParams);
    }
}
