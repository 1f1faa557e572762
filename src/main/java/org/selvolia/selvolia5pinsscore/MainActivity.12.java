package org.selvolia.selvolia5pinsscore;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;

public class MainActivity extends AppCompatActivity {

    String appExternalFolder = "PoolShot5PinsScore";

    // Views
    ImageView imageViewImage_P1;
    EditText editTextScore1_P1, editTextScore2_P1, editTextScore3_P1, editTextScore4_P1, editTextScore5_P1;
    EditText editTextScore1_P2, editTextScore2_P2, editTextScore3_P2, editTextScore4_P2, editTextScore5_P2;
    TextView textViewAverage_P1, textViewAverage_P2;
    Button btnTitle, buttonPlayer_P1, buttonPlayer_P2, btnSettings, btnRules, btnReset, btnScores;
    ProgressBar progressBar;


    String CR;

    // Margins
    String topMargin, bottomMargin, leftMargin, rightMargin;
    int topMarginValue, bottomMarginValue, leftMarginValue, rightMarginValue;

    int screenWidthPixels, screenHeightPixels;

    Integer scoreSize, averageSize;
    Integer playerToPlay, setNumber;
    Boolean correctionInProgress;

    Integer source_Image_P1, source_Image_P2;
    String Image_P1, Image_P2;

    int progressBarPosition;
    boolean progressBarRunning;

    SharedPreferences SharedData;


    public void showPhotoP1(String showPhotoFilename) {
        int IMAGE_MAX_WIDTH = 300;
        int IMAGE_MAX_HEIGHT = 200;

        StringBuilder albumNameBuilder = new StringBuilder(Environment
                .getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOCUMENTS).toString());
        String albumName = albumNameBuilder.append(File.separator)
                .append(appExternalFolder)
                .append(File.separator)
                .append(showPhotoFilename).toString();


        File imgFile = new File(albumName);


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

        Bitmap b = BitmapFactory.decodeFile(photoPath.getAbsolutePath(), bmOptions);
        return b;
    }










    public void setTextSize() {

        topMargin = SharedData.getString("TOP_MARGIN", "0");
        topMarginValue = Integer.parseInt(topMargin);

        bottomMargin = SharedData.getString("BOTTOM_MARGIN", "0");
        bottomMarginValue = Integer.parseInt(bottomMargin);

        leftMargin = SharedData.getString("LEFT_MARGIN", "0");
        leftMarginValue = Integer.parseInt(leftMargin);

        rightMargin = SharedData.getString("RIGHT_MARGIN", "0");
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
            if (My_Functions.isEmptyString(SharedData.getString("SOURCE_IMAGE_PLAYER2", "0"))) {
                source_Image_P1 = 0;
            } else {
                source_Image_P1 = Integer.valueOf(SharedData.getString("SOURCE_IMAGE_PLAYER2", "0"));
            }

            Image_P1 = SharedData.getString("IMAGE_PLAYER2", "");
            setImageP1();

            if (My_Functions.isEmptyString(SharedData.getString("SOURCE_IMAGE_PLAYER1", "0"))) {
                source_Image_P2 = 0;
            } else {
                source_Image_P2 = Integer.valueOf(SharedData.getString("SOURCE_IMAGE_PLAYER1", "0"));
            }

            Image_P2 = SharedData.getString("IMAGE_PLAYER1", "");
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

        final int BK = TypedValue.COMPLEX_UNIT_SP;

        // Each later check overrides the earlier ones, so the longer name sets one size for both
        // buttons. Up to 8 characters gives 100sp, 9–12 gives 92, 13–16 gives 84, 17–20 gives 76,
        // and over 20 gives 68. For example, names of 10 and 14 characters give 84sp.
        if (L1 <= 8 && L2 <= 8) {
            buttonPlayer_P1.setTextSize(BK, 100);
            buttonPlayer_P2.setTextSize(BK, 100);
        } else if (L1 >= L2) {
            buttonPlayer_P1.setTextSize(BK, 92);
            buttonPlayer_P2.setTextSize(BK, 92);
        } else {
            buttonPlayer_P1.setTextSize(BK, 92);
            buttonPlayer_P2.setTextSize(BK, 92);
        }

        if (L1 > 12 || L2 > 12) {
            if (L1 >= L2) {
                buttonPlayer_P1.setTextSize(BK, 84);
                buttonPlayer_P2.setTextSize(BK, 84);
            } else {
                buttonPlayer_P1.setTextSize(BK, 84);
                buttonPlayer_P2.setTextSize(BK, 84);
            }
        }

        if (L1 > 16 || L2 > 16) {
            if (L1 >= L2) {
                buttonPlayer_P1.setTextSize(BK, 76);
                buttonPlayer_P2.setTextSize(BK, 76);
            } else {
                buttonPlayer_P1.setTextSize(BK, 76);
                buttonPlayer_P2.setTextSize(BK, 76);
            }
        }

        if (L1 > 20 || L2 > 20) {
            if (L1 >= L2) {
                buttonPlayer_P1.setTextSize(BK, 68);
                buttonPlayer_P2.setTextSize(BK, 68);
            } else {
                buttonPlayer_P1.setTextSize(BK, 68);
                buttonPlayer_P2.setTextSize(BK, 68);
            }
        }


    }

    // RESTART ACTIVITY
    public static void restartActivity(Activity context) {

        // Below API 11, the activity restarts by finishing it and starting it again with its own
        // intent.
        if (Build.VERSION.SDK_INT >= 11) {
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
