package org.selvolia.selvolia5pinsscore;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import java.text.DecimalFormat;

public class MainActivity extends AppCompatActivity {

    double screenInches;
    int screenWidthPixels;
    int screenHeightPixels;
    Boolean layoutRotation;
    String version;
    boolean versionChecked;
    boolean lastVersionUsed;
    private Boolean key_valid;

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
        DecimalFormat formater2d = new DecimalFormat("#.##");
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
                String url = "http://cue-apps.example/android/pa1bb.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPA1US.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/pa1us.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPA2BB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/pa2bb.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPA2US.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/pa2us.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPAPBB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/papbb.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPAPUS.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/papus.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPBC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/pbc.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPUSC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/pusc.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewP120TS.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/p120ts.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPSA1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/psa1.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPCB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/pcb.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPCT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/pct.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewP3C.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/p3c.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPCC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/pcc.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewP5P.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/p5p.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewP5S.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/p5s.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewP3CT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/p3ct.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPCA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/pca.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPCG.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/pcg.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPBG.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/pbg.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewMPD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/mpd.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewMCD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/mcd.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPCS.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/pcs.apk";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "Select a Browser"));
            }
        });

        imageViewPSC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "http://cue-apps.example/android/psc.apk";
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
                public void onClick(View arg0) {

                    setFullScreen(); //restart the full screen
                    setRotation(); //reset to normal or set the 180 rotation
                    ajustLinearLayoutMargins();
                    alertDialog.dismiss();
                }
            });
    }
}
