/*
 * Checks each way player 1's image is chosen. Tapping the image opens the "Choose Image" list,
 * where Flag, Camera, Gallery and No change lead to the flag dialog, a capture intent, a gallery
 * chooser or nothing. After a result, the test checks the drawable shown and the two keys kept in
 * SHARED_DATA. The source is stored as "0", "1" or "2", and the image as a flag index or a Uri
 * string.
 */
package org.selvolia.selvolia5pinsscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/** The player image from a flag, the camera or the gallery, shown and kept in SHARED_DATA. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // decodes the camera and gallery pictures for real
public class PlayerImageTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own started activity
     * through these field initializers.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ImageView image = activity.findViewById(R.id.imageViewImage_P1);

    /** Taps player 1's image and answers the "Choose Image" dialog with the given item. */
    private AlertDialog choose(int item) {
        shadowOf(activity).clearNextStartedActivities();   // the storage permission asked at start
        image.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // clickOnItem answers with the index into the four items, 0 for Flag up to 3 for No
        // change. Idling lets the chosen branch open its dialog or start its intent.
        shadowOf(dialog).clickOnItem(item);
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /** What the camera or the gallery does: a picture (a 48 x 32 PNG) written at the Uri. */
    private void writePicture(Uri uri) throws IOException {
        // The flag resource is used because its 48 pixel width is what the tests then read back
        // from the drawable.
        try (InputStream png = activity.getResources().openRawResource(R.drawable.flag_france);
             OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            png.transferTo(out);
        }
    }

    private static String stored(String key) {
        return ScoreSheetTest.sharedData().getString(key, null);
    }

    @Test
    public void imageTapOffersFourChoicesAndAFlagIsShownAndKept() {
        AlertDialog dialog = choose(0);
        assertEquals("Choose Image", shadowOf(dialog).getTitle().toString());
        assertEquals(Arrays.asList("Flag", "Camera", "Gallery", "No change"), Arrays.asList(shadowOf(dialog).getItems()));

        Dialog flags = ShadowDialog.getLatestDialog();
        ((ListView) flags.findViewById(R.id.flagsListView)).performItemClick(null, 5, 5);
        ShadowLooper.idleMainLooper();

        assertFalse(flags.isShowing());
        assertEquals(R.drawable.flag_afghanistan, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals("0", stored("SOURCE_IMAGE_PLAYER1"));
        assertEquals("5", stored("IMAGE_PLAYER1"));
    }

    @Test
    public void cameraPhotoGoesThroughTheFileProviderAndIsShownAndKept() throws IOException {
        // Registering an activity with an IMAGE_CAPTURE filter gives the capture intent an
        // activity to resolve to.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, filter);

        choose(1);
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo Uri is a content Uri from the app's file provider, through which the camera
        // writes into the app's own file.
        assertEquals("content", photo.getScheme());
        assertEquals("org.selvolia.selvolia5pinsscore.provider", photo.getAuthority());
        writePicture(photo);

        // The camera result carries no data. The app reads the picture from the Uri it passed in
        // EXTRA_OUTPUT, which writePicture filled first.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(48, image.getDrawable().getIntrinsicWidth());
        assertEquals("1", stored("SOURCE_IMAGE_PLAYER1"));
        assertEquals(photo.toString(), stored("IMAGE_PLAYER1"));
    }

    @Test
    public void galleryImageIsPickedThroughAChooserAndIsShownAndKept() throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "table.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting a MediaStore row gives a content Uri that writePicture can fill, like a
        // picture already in the gallery.
        Uri picked = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        writePicture(picked);

        choose(2);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // The result is delivered against the chooser intent, since that is what was started, and
        // carries the picked Uri as its data.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(48, image.getDrawable().getIntrinsicWidth());
        assertEquals("2", stored("SOURCE_IMAGE_PLAYER1"));
        assertEquals(picked.toString(), stored("IMAGE_PLAYER1"));
    }

    @Test
    public void noChangeOrACancelledPickerKeepsTheImage() {
        choose(3);
        // choose emptied the started-activity queue, so null here means No change started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        choose(2);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("You cancelled Gallery Activity", ShadowToast.getTextOfLatestToast());
        // A cancel keeps what was stored before any choice: source "0" with an empty image.
        assertEquals("0", stored("SOURCE_IMAGE_PLAYER1"));
        assertEquals("", stored("IMAGE_PLAYER1"));
    }
}
