package org.selvolia.selvolia5pinsscore;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.Date;

public class MainActivity extends AppCompatActivity {
    SharedPreferences SharedData;

    String CR;
    int screenWidthPixels;
    int screenHeightPixels;

    String appExternalFolder = "PoolShot5PinsScore";

    Button buttonPlayer_P1;
    Button buttonPlayer_P2;

// Ask Read/Write external Storage Permission
    private int STORAGE_PERMISSION_CODE;
    boolean permissionOk;

    String version;
    boolean versionChecked;
    public int userNbLaunch;
    String date;
    String USER_NB_LAUNCH;
    String LAUNCH_DATE;
    private Boolean key_valid;

    int topMarginValue;
    int bottomMarginValue;
    int leftMarginValue;
    int rightMarginValue;
    String topMargin;
    String bottomMargin;
    String leftMargin;
    String rightMargin;

    LinearLayout mainLinearLayout;
/*** AlertDialog ***/
    String title;
    String message;
    String textPositiveButton;
    String textNegativeButton;
/*** AlertDialog ***/
    Integer ScoreTotal_P1;
    Integer NbShots_P1;
    Integer Mask_P1;
    Integer ScoreTotal_P2;
    Integer NbShots_P2;
    Integer Mask_P2;

    // flag for Orientation
    Boolean layoutRotation;

    String urlApp;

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
    if(Build.VERSION.SDK_INT>=23){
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
        if(!isEmptyString(playerName_P1)) result += " - " + playerName_P1 + " " + ScoreTotal_P1 + " - " + avgStr_P1 + " - D" + String.valueOf(Math.round((Mask_P1 * 100) / NbShots_P1));
        if(!isEmptyString(playerName_P2)) result += " - " + playerName_P2 + " " + ScoreTotal_P2 + " - " + avgStr_P2 + " - D" + String.valueOf(Math.round((Mask_P2 * 100) / NbShots_P2));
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
       topMargin = SharedData.getString("TOP_MARGIN", "0");
       topMarginValue = Integer.parseInt(topMargin);
       bottomMargin = SharedData.getString("BOTTOM_MARGIN", "0");
       bottomMarginValue = Integer.parseInt(bottomMargin);
       leftMargin = SharedData.getString("LEFT_MARGIN", "0");
       leftMarginValue = Integer.parseInt(leftMargin);
       rightMargin = SharedData.getString("RIGHT_MARGIN", "0");
       rightMarginValue = Integer.parseInt(rightMargin);

       ViewGroup.MarginLayoutParams tableMarginsParams = (ViewGroup.MarginLayoutParams) mainLinearLayout.getLayoutParams();
       tableMarginsParams.setMargins(leftMarginValue, topMarginValue, rightMarginValue, bottomMarginValue);
       mainLinearLayout.setLayoutParams(tableMarginsParams);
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
                    String appFilePath = "//data//" + packageName + "//databases//selvolia5pinsscore.db";
                    String fileToExport="selvolia5pinsscore.db";
                    String fileType = "db";
                    showCustomToast(R.drawable.ic_export,getResources().getColor(R.color.greenlight),"Backup App Database selvolia5pinsscore.db\nto " + destination + "\nin progress...",Toast.LENGTH_SHORT);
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
        layoutRotation = SharedData.getBoolean("LAYOUT_ROTATION", false);
        LinearLayout myLayout = (LinearLayout) findViewById(R.id.mainLinearLayout);

        if (layoutRotation) {
            myLayout.setRotation(180);
        } else {
            myLayout.setRotation(0);
        }
    }
}
