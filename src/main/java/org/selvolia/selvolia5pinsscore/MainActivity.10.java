package org.selvolia.selvolia5pinsscore;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

	 Integer Score1_P1,Score2_P1,Score3_P1,Score4_P1,Score5_P1,ScoreTotal_P1 ;
	 Integer NbShots_P1, NbShotsSet1_P1,NbShotsSet2_P1,NbShotsSet3_P1,NbShotsSet4_P1,NbShotsSet5_P1 ;
	 Integer Foul_P1;
	 String Image_P1;

	 Integer Score1_P2,Score2_P2,Score3_P2,Score4_P2,Score5_P2,ScoreTotal_P2 ;
	 Integer NbShots_P2, NbShotsSet1_P2,NbShotsSet2_P2,NbShotsSet3_P2,NbShotsSet4_P2,NbShotsSet5_P2 ;
	 Integer Foul_P2;
	 String Image_P2;
	 
	// 0 = flag, 1= camera, 2= gallery 
	Integer source_Image_P1, source_Image_P2;
    String averageMethod;
	TextView textViewAverage_P1;
	TextView textViewAverage_P2;
    Button btnTitle;
	ImageView imageViewImage_P1;
	ImageView imageViewImage_P2;
	TextView textViewNbShots_P1;
	TextView textViewNbFouls_P1;
	TextView textViewNbShots_P2;
	TextView textViewNbFouls_P2;

	SharedPreferences SharedData;

    ArrayList<String> countries_list;
	ArrayList<Integer> flags_list;
    int screenWidthPixels;
    int screenHeightPixels;
	Integer lastImageViewPlayerSelected; // 1 = imageViewImage_P1, 2 = imageViewImage_P2
	private Uri photoUri;
	private Uri galleryPhotoUri;
	private File appFilesPicturesDir;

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
		// Only the returned value matters; the parameter is a copy, so the caller's variable is
		// unchanged.
		return myBoolean = !myBoolean;
	}	
	
	private void updateTextViewAverage() {

        textViewAverage_P1.setTextSize(48);
        textViewAverage_P2.setTextSize(48);

		// averageMethod 1 = ratio of the two players' scores, otherwise score per shot
		averageMethod = SharedData.getString("AVERAGE_METHOD", "1");
		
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

        Flags_ListView_Adapter selectPlayersListAdapter = new Flags_ListView_Adapter(getApplicationContext(), countries_list, flags_list);
        flagsListView.setAdapter(selectPlayersListAdapter);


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
            // Request code 10 must match the camera branch in onActivityResult.
            startActivityForResult(pictureIntent,
                    10);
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
        File image = File.createTempFile(
                filename,  /* prefix */
                ".jpg",         /* suffix */
                appFilesPicturesDir      /* directory */
        );
        return image;
    }

    private void openGalleryIntent() {
        if( Build.VERSION.SDK_INT < 19){
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Request code 20 must match the gallery branch in onActivityResult; both API paths
            // share it.
            startActivityForResult(Intent.createChooser(intent,
                    "Select Image"), 20);
        }else{
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent,
                    "Select Image"), 20);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera Intent Result
            if (requestCode == 10) {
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
            else if (requestCode == 20) {
                if (resultCode == RESULT_OK) {
                    // Reset galleryPhotoUri
                    galleryPhotoUri = null;

                    // Get the Uri of the selected file
                    Uri uri = data.getData();
                    galleryPhotoUri = uri;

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
}
