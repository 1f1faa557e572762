/*
 * Exercises the saved-matches screen, opened either directly with a NAME_SCORE extra or through
 * the score sheet's Scores button, against the app's SQLite store and the shared preferences.
 * Static helpers tap views, build list rows from the adapter, read the toolbar title, run toolbar
 * items and answer the latest dialog, idling the main looper after each action. The tests cover
 * saving, searching, loading a match back into the sheet, deleting, and the toolbar backup,
 * restore and clear actions on files in the public Documents folder. They also cover the storage
 * permission check that those actions depend on.
 */
package org.selvolia.selvolia5pinsscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.selvolia.selvolia5pinsscore.ScoreSheetTest.sharedData;
import static org.selvolia.selvolia5pinsscore.ScoreSheetTest.text;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Saved matches: ScoresActivity as the Scores button of the score sheet opens it. */
@RunWith(RobolectricTestRunner.class)
public class ScoresActivityTest {

    /**
     * Granted to the application before the file actions run, and passed back through
     * onRequestPermissionsResult to simulate the user granting them.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static ScoresActivity open(String nameScore) {
        // The name is passed as the NAME_SCORE extra, and setup runs the whole start-up, so the
        // list, the title and the name field are ready when this returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoresActivity.class).putExtra("NAME_SCORE", nameScore);
        return Robolectric.buildActivity(ScoresActivity.class, intent).setup().get();
    }

    /** Taps Scores on the score sheet and opens the screen it starts. */
    static ScoresActivity openFromSheet(MainActivity sheet) {
        click(sheet, R.id.buttonScores);
        // getNextStartedActivity returns the intent the sheet fired, and the class-name check
        // fails the test if the Scores button started some other screen.
        Intent intent = shadowOf(sheet).getNextStartedActivity();
        assertEquals(ScoresActivity.class.getName(), intent.getComponent().getClassName());
        // The intent is reused as it is, so the screen receives whatever extras the sheet put in
        // it.
        return Robolectric.buildActivity(ScoresActivity.class, intent).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void saveAs(ScoresActivity scores, String name) {
        ((EditText) scores.findViewById(R.id.editTextSearchScore)).setText(name);
        click(scores, R.id.buttonSaveScore);
    }

    static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String title(ScoresActivity scores) {
        return scores.getSupportActionBar().getTitle().toString();
    }

    static String rowName(ScoresActivity scores, int position) {
        ListView list = scores.findViewById(R.id.scoresListView);
        // A new row view is built from the adapter instead of reading the list's children, so it
        // works even though the list was never laid out; it throws if the adapter is null, as it
        // is after a search with no results.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.scoreTextView)).getText().toString();
    }

    static void tapRow(ScoresActivity scores, int position) {
        ListView list = scores.findViewById(R.id.scoresListView);
        // The row view, position and id are the arguments a real tap passes, so the screen's item
        // click listener runs as it would for a user.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
    }

    static boolean menu(ScoresActivity scores, int itemId) {
        // performIdentifierAction runs the handler for the toolbar item and returns true when an
        // item with that id performed its action.
        boolean done = ((Toolbar) scores.findViewById(R.id.toolbar_scores)).getMenu().performIdentifierAction(itemId, 0);
        ShadowLooper.idleMainLooper();
        return done;
    }

    static String dialogTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails with a readable message instead of a NullPointerException when no dialog was
        // shown.
        assertNotNull("no dialog shown", dialog);
        return shadowOf(dialog).getTitle().toString();
    }

    static void answerYes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static File backupFolder() {
        // The folder the backup, restore and clear actions use; tests compare toast texts with its
        // absolute path.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PoolShot5PinsScore/Database");
    }

    static long rowsIn(File database) {
        // Opened read-only, and closed in the finally block even if the count throws.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            return DatabaseUtils.queryNumEntries(db, "scores");
        } finally {
            db.close();
        }
    }

    static String today(String pattern) {
        // Uses the same patterns as the date in match names and in the dated backup file name.
        return new SimpleDateFormat(pattern).format(new Date());
    }

    @Test
    public void savesTheCurrentMatchUnderTheProposedName() {
        sharedData().edit().putString("NAME_PLAYER1", "Ann").putString("NAME_PLAYER2", "Bob")
                .putString("SCORE1_P1", "12").putString("NBSHOTSSET1_P1", "3").putString("MASK_P1", "1").commit();
        ScoresActivity scores = openFromSheet(Robolectric.buildActivity(MainActivity.class).setup().get());

        // Bob has no shot yet, so his D% is "-", with no division by zero
        String name = "Match - " + today("MM.dd.yyyy") + " - Ann 12 - 4.000 - D33 - Bob 0 - Avg - D-";
        assertEquals(name, shown(scores, R.id.editTextSearchScore));
        click(scores, R.id.buttonSaveScore);

        // The title counts the rows listed, and the first row holds the saved name.
        assertEquals("List of Scores (1)", title(scores));
        assertEquals(name, rowName(scores, 0));
        // The saved record keeps the player names in separate fields, read here through the app's
        // own database helper.
        assertEquals("Ann", new My_SQLite_Tools(scores).getAllScores().get(0).get("nameplayer1"));
    }

    @Test
    public void listsAllSavedMatchesAndSearchesThemByName() {
        ScoresActivity scores = open("Ann v Bob");
        // Saves under the proposed "Ann v Bob", then under a typed name.
        click(scores, R.id.buttonSaveScore);
        saveAs(scores, "Cid v Dan");

        ((EditText) scores.findViewById(R.id.editTextSearchScore)).setText("Cid");
        // The search matches only the name containing "Cid".
        click(scores, R.id.buttonSearchScore);
        assertEquals("List of Scores (1)", title(scores));
        assertEquals("Cid v Dan", rowName(scores, 0));

        // Listing all shows both matches, with "Ann v Bob", the first one saved, at the top.
        click(scores, R.id.buttonListAllScores);
        assertEquals("List of Scores (2)", title(scores));
        assertEquals("Ann v Bob", rowName(scores, 0));

        ((EditText) scores.findViewById(R.id.editTextSearchScore)).setText("Eve");
        // A name that matches nothing gives a count of 0 and a toast, and removes the list
        // adapter.
        click(scores, R.id.buttonSearchScore);
        assertEquals("List of Scores (0)", title(scores));
        assertEquals("No Score found", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) scores.findViewById(R.id.scoresListView)).getAdapter());
    }

    @Test
    public void selectedMatchIsLoadedIntoTheScoreSheet() {
        sharedData().edit().putString("NAME_PLAYER1", "Ann").putString("SCORE1_P1", "12")
                .putString("NBSHOTSSET1_P1", "3").putString("OPPONENT_P1", "2").commit();
        ActivityController<MainActivity> sheet = Robolectric.buildActivity(MainActivity.class).setup();
        ScoresActivity scores = openFromSheet(sheet.get());
        click(scores, R.id.buttonSaveScore);
        // Meanwhile the sheet holds another match
        sharedData().edit().putString("NAME_PLAYER1", "Zoe").putString("SCORE1_P1", "30").putString("OPPONENT_P1", "0").commit();

        tapRow(scores, 0);
        // Selecting finishes the Scores screen and writes the chosen match into the preferences;
        // the sheet shows it after pause().resume().
        click(scores, R.id.buttonSelectScore);

        assertTrue(scores.isFinishing());
        // The opponent count is saved under the key that insertScore reads
        assertEquals("2", sharedData().getString("OPPONENT_P1", null));
        sheet.pause().resume();
        assertEquals("Ann", text(sheet.get(), R.id.buttonPlayer_P1));
        assertEquals("12", text(sheet.get(), R.id.editTextScore1_P1));
    }

    @Test
    public void deletesTheSelectedMatchAfterConfirming() {
        ScoresActivity scores = open("Ann v Bob");
        click(scores, R.id.buttonSaveScore);
        saveAs(scores, "Cid v Dan");

        // Row 1 is "Cid v Dan", the second one saved.
        tapRow(scores, 1);
        click(scores, R.id.buttonDeleteScore);
        assertEquals("Delete Match", dialogTitle());
        answerYes();

        // After YES, the screen finishes and starts itself again; the new instance keeps the name
        // extra and lists the one match left.
        assertTrue(scores.isFinishing());
        Intent restart = shadowOf(scores).getNextStartedActivity();
        ScoresActivity again = Robolectric.buildActivity(ScoresActivity.class, restart).setup().get();
        assertEquals("Ann v Bob", shown(again, R.id.editTextSearchScore));
        assertEquals("List of Scores (1)", title(again));
        assertEquals("Ann v Bob", rowName(again, 0));
    }

    @Test
    public void toolbarHelpAndClose() {
        ScoresActivity scores = open("Ann v Bob");

        // Help opens a dialog titled Help, and Close finishes the screen.
        assertTrue(menu(scores, R.id.toolbar_scores_help));
        assertEquals("Help", dialogTitle());
        assertTrue(menu(scores, R.id.toolbar_scores_close));
        assertTrue(scores.isFinishing());
    }

    @Test
    public void toolbarBacksUpRestoresAndClearsTheDatabase() {
        // Granted before opening, so the storage check at start-up passes and the file actions are
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ScoresActivity scores = open("Ann v Bob");
        click(scores, R.id.buttonSaveScore);

        menu(scores, R.id.toolbar_scores_backup_database);
        answerYes();
        assertTrue(new File(backupFolder(), "selvolia5pinsscore.db").isFile());

        // With two matches stored, a restore keeps the current database as
        // old_selvolia5pinsscore.db, with 2 rows, and reloads the single backed-up match.
        saveAs(scores, "Cid v Dan");
        menu(scores, R.id.toolbar_scores_restore_database);
        answerYes();
        assertEquals(2, rowsIn(new File(backupFolder(), "old_selvolia5pinsscore.db")));
        assertEquals("List of Scores (1)", title(scores));
        assertEquals("Ann v Bob", rowName(scores, 0));

        // Clearing first saves a copy named with today's date, then empties the store and finishes
        // the screen.
        menu(scores, R.id.toolbar_scores_clear_database);
        answerYes();
        assertTrue(new File(backupFolder(), today("yyyy_MM_dd") + "_selvolia5pinsscore.db").isFile());
        assertTrue(new My_SQLite_Tools(scores).getAllScores().isEmpty());
        assertTrue(scores.isFinishing());
    }

    // Rules

    @Test
    public void nameFieldTurnsApostrophesIntoSpacesAndNeedsAName() {
        ScoresActivity scores = open("Match");
        EditText name = scores.findViewById(R.id.editTextSearchScore);
        TextView save = scores.findViewById(R.id.buttonSaveScore);

        // Each apostrophe typed becomes a space, so Bob's becomes "Bob s".
        name.setText("Bob");
        name.append("'");
        name.append("s");
        assertEquals("Bob s", name.getText().toString());
        // A name made only of apostrophes disables the save button, and a real name enables it
        // again.
        name.setText("''");
        assertFalse(save.isEnabled());
        name.setText("Ann");
        assertTrue(save.isEnabled());
    }

    @Test
    public void backupAsksForStoragePermissionAndWorksOnceGranted() {
        ScoresActivity scores = open("Ann v Bob");
        // Opening the screen asks for storage permission with request code 1.
        assertEquals(1, shadowOf(scores).getLastRequestedPermission().requestCode);

        // Without the permission, Backup only shows a toast and opens no dialog.
        menu(scores, R.id.toolbar_scores_backup_database);
        assertTrue(ShadowToast.showedToast("Permission missing for BackupDatabase"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Granting at the prompt sets permissionOk
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // The same request code and granted results are passed back, after which Backup shows its
        // confirmation dialog.
        scores.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        menu(scores, R.id.toolbar_scores_backup_database);
        assertTrue(dialogTitle().startsWith("Backup App Database"));
    }

    @Test
    public void restoreAndClearWithoutTheBackupFolder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ScoresActivity scores = open("Ann v Bob");
        click(scores, R.id.buttonSaveScore);
        String missing = "Directory " + backupFolder().getAbsolutePath() + " does not exist";

        // The folder does not exist, so Restore shows a toast naming its path and asks nothing.
        menu(scores, R.id.toolbar_scores_restore_database);
        assertEquals(missing, ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Clear still asks for confirmation; it then reports the missing folder, does not create
        // it, and empties the store all the same.
        menu(scores, R.id.toolbar_scores_clear_database);
        answerYes();
        assertEquals(missing, ShadowToast.getTextOfLatestToast());
        assertFalse(backupFolder().exists());
        assertTrue(new My_SQLite_Tools(scores).getAllScores().isEmpty());
    }
}
