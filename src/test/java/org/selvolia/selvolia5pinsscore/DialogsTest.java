/*
 * Drives MainActivity's dialogs under Robolectric by clicking views and idling the main looper,
 * then checks texts, started intents, toasts and files. The About dialog's update button asks to
 * back up the database before opening the download link, and it needs the storage permission. The
 * permission tests answer the request the way the system screen would.
 */
package org.selvolia.selvolia5pinsscore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The About, Rules and How-To dialogs and the storage permission. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DialogsTest {

    /**
     * Order matters: the array must equal the permissions MainActivity requests, and answer pairs
     * its results with these names by index.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Idling after the click lets the dialog's show run, so the latest dialog returned is the one
     * this click opened.
     */
    private static AlertDialog click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The next started activity must be a browser chooser for url. */
    private static void assertChooserFor(MainActivity activity, String url) {
        // Each link is wrapped in a chooser, so the link itself is the intent inside EXTRA_INTENT,
        // not the started intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    @Test
    public void aboutShowsVersionAndScreenAndOpensLinksAndSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog about = click(activity, R.id.buttonSettings);

        // startsWith: another developer's stand-in on port 80 may be answering the version check
        assertTrue(text(about, R.id.textViewVersion).startsWith("Version 2025.01.01"));
        // The expected text follows from the qualifiers. xhdpi is 320 dpi, twice the 160 dpi
        // baseline, so 360 x 640 dp is 720 x 1280 px. 720 / 1280 is 0.5625, and a diagonal of
        // about 1468.6 px over 320 dpi is about 4.59 inches.
        assertEquals("Screen: 720 x 1280. Ratio: 0.56. Size: 4.6\"", text(about, R.id.textViewScreenInfos));
        // Each link click queues one started intent, and assertChooserFor takes them off the queue
        // in order.
        click(about, R.id.imageButtonWeblink);
        assertChooserFor(activity, "http://www.cue-apps.example");
        click(about, R.id.imageViewPA1BB); // an app's installer comes over https
        assertChooserFor(activity, "https://cue-apps.example/android/pa1bb.apk");
        click(about, R.id.imageButtonSettings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateAsksThenBacksUpTheDatabaseOnYesAndOpensTheDownloadLinkEitherWay() throws Exception {
        // Granting before the activity starts leaves no permission request pending, so the update
        // button goes straight to its confirmation.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reading the players opens the database, which creates its file; without that file the
        // backup copy would find no source and only show a toast.
        new My_SQLite_Tools(activity).getAllPlayers();
        File database = activity.getDatabasePath("selvolia5pinsscore.db");
        File backup = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "PoolShot5PinsScore/Database/selvolia5pinsscore.db");
        AlertDialog about = click(activity, R.id.buttonSettings);

        click(about, R.id.imageButtonUpdate);
        // Declining the backup: no file may exist afterwards, yet the download link must still
        // open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(backup.exists());
        assertChooserFor(activity, "https://www.billiard-app.example/android/p5s.apk");

        click(about, R.id.imageButtonUpdate);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you really want to Backup App Database to " + backup.getParent() + " ?",
                shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Yes copies the database byte for byte into Documents, in the folder named in the
        // confirmation message.
        assertArrayEquals(Files.readAllBytes(database.toPath()), Files.readAllBytes(backup.toPath()));
        assertChooserFor(activity, "https://www.billiard-app.example/android/p5s.apk");
    }

    @Test
    public void rulesAndHowToShowTheirTextsAndCloseWithTheirButtons() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog rules = click(activity, R.id.buttonRules);
        assertTrue(text(rules, R.id.textViewRules).startsWith("5 PINS WORLD RULES - umb-carom.org"));
        click(rules, R.id.imageButtonOK);
        assertFalse(rules.isShowing());

        AlertDialog howTo = click(activity, R.id.buttonHowTo);
        assertTrue(text(howTo, R.id.textViewHowTo).startsWith("How To use SelvoLia 5-Pins Score application"));
        click(howTo, R.id.imageButtonExit);
        assertFalse(howTo.isShowing());
    }

    /** Answers the pending storage permission request as the phone's permission screen does. */
    private static void answer(MainActivity activity, int result) {
        // Robolectric records a permission request as an activity started for result with this
        // action. The result carries the names and one result per name, here the same result for
        // both.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result, result}));
        // Idling delivers the result to the activity's permission callback, whose toast the tests
        // then read.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void storagePermissionIsAskedAtStartAndTheAnswerDecidesTheBackup() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The request at start comes from setup alone, with no click.
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals("WRITE_EXTERNAL_STORAGE = PERMISSION_NON_GRANTED", ShadowToast.getTextOfLatestToast());

        // after a refusal a phone has the app explain why before asking again
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        AlertDialog about = click(activity, R.id.buttonSettings);
        // With the permission refused, the update button shows a toast and the explanation dialog
        // instead of the backup confirmation. The dialog's positive button asks again, and answer
        // then grants the request.
        click(about, R.id.imageButtonUpdate);
        assertEquals("Permission missing for BackupDatabase", ShadowToast.getTextOfLatestToast());
        AlertDialog why = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission necessary", shadowOf(why).getTitle().toString());
        why.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // After the grant, the same update button reaches the backup confirmation.
        answer(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals("Thanks for granting", ShadowToast.getTextOfLatestToast());
        click(about, R.id.imageButtonUpdate);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().startsWith("Backup App Database"));
    }
}
