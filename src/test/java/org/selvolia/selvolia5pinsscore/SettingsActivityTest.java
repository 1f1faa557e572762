/*
 * Drives the settings screen and the margins setup screen under Robolectric by seeding shared
 * preferences, clicking and typing into views, then checking what each screen shows and what Save
 * writes back. The static helpers open or follow activities, act on views by id and read stored
 * strings through ScoreSheetTest.sharedData. The click helper idles the main looper so posted work
 * has run before the assertions. The tests cover loading and saving, leaving without saving, the
 * toolbar menu, clamping and fallback for bad input, and margins passing from the setup screen to
 * the settings and score sheet screens.
 */
package org.selvolia.selvolia5pinsscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.selvolia.selvolia5pinsscore.ScoreSheetTest.sharedData;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Settings and the margins setup screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    static <T extends Activity> T open(Class<T> screen) {
        // setup runs create, start and resume, so views are inflated and filled from preferences
        // before any lookup.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen that the given one started, checking that it is the expected one. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the intent the activity passed to startActivity and removes it from the shadow's
        // queue, so a later call sees the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Launches the target with that same intent so any extras it carries reach the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs work the click posted to the main looper, such as showing a dialog, before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Only sets the text; nothing is stored until the Save button is clicked.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    static String stored(String key) {
        // Returns null when the key was never stored, so a missing value is told apart from an
        // empty one.
        return sharedData().getString(key, null);
    }

    /** The margins applied to the screen's mainLinearLayout: left, top, right, bottom. */
    static String margins(Activity activity) {
        // The cast requires mainLinearLayout's parent to give it margin-aware layout params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.findViewById(R.id.mainLinearLayout).getLayoutParams();
        // The order differs from storeMargins: storing top, bottom, left and right as 1, 2, 3, 4
        // reads back here as [3, 1, 4, 2].
        return Arrays.asList(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin).toString();
    }

    static void storeMargins(String top, String bottom, String left, String right) {
        // commit writes synchronously, so the activity opened next reads these values.
        sharedData().edit().putString("TOP_MARGIN", top).putString("BOTTOM_MARGIN", bottom)
                .putString("LEFT_MARGIN", left).putString("RIGHT_MARGIN", right).commit();
    }

    @Test
    public void settingsShowTheStoredValuesAndSaveTheEditedOnes() {
        // Per the assertions below, AVERAGE_METHOD "2" checks the points-per-shots button and "1"
        // the player-opponent one, while rotation true turns the layout by 180 degrees.
        sharedData().edit().putString("AVERAGE_METHOD", "2").putString("SETSCORE_MAX", "80").putString("TIMER_MAX", "30")
                .putBoolean("ENABLE_TIMER", false).putBoolean("LAYOUT_ROTATION", true).commit();
        storeMargins("1", "2", "3", "4");
        SettingsActivity settings = open(SettingsActivity.class);

        assertTrue(checked(settings, R.id.radioButtonPointsShots));
        assertEquals("80", shown(settings, R.id.editTextSetScoreMax));
        assertEquals("30", shown(settings, R.id.editTextTimerMax));
        assertFalse(checked(settings, R.id.switchTimer));
        assertTrue(checked(settings, R.id.SwitchRotation));
        assertEquals(180f, settings.findViewById(R.id.mainLinearLayout).getRotation(), 0f);
        assertEquals("1", shown(settings, R.id.editTextTopMargin));
        assertEquals("[3, 1, 4, 2]", margins(settings));

        // Each click changes one setting on screen: button100 sets the score max to 100 and
        // buttonTimer60 sets the timer to 60.
        click(settings, R.id.radioButtonPlayerOpponent);
        click(settings, R.id.button100);
        click(settings, R.id.buttonTimer60);
        // Each toggle flips its loaded state, turning the timer from off to on and rotation from
        // on to off.
        click(settings, R.id.switchTimer);
        click(settings, R.id.SwitchRotation);
        type(settings, R.id.editTextRightMargin, "40");
        click(settings, R.id.buttonSave);

        SharedPreferences data = sharedData();
        assertEquals("1", stored("AVERAGE_METHOD"));
        assertEquals("100", stored("SETSCORE_MAX"));
        assertEquals("60", stored("TIMER_MAX"));
        assertTrue(data.getBoolean("ENABLE_TIMER", false));
        assertFalse(data.getBoolean("LAYOUT_ROTATION", true));
        // Only the right margin was edited, so the other three keep their loaded values.
        assertEquals(Arrays.asList("1", "2", "3", "40"),
                Arrays.asList(stored("TOP_MARGIN"), stored("BOTTOM_MARGIN"), stored("LEFT_MARGIN"), stored("RIGHT_MARGIN")));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void closeAndExitLeaveWithoutSaving() {
        // Runs the same scenario for the close button and then the exit image button, so the
        // second pass also relies on the first having stored nothing.
        for (int way : new int[]{R.id.buttonClose, R.id.imageButtonExit}) {
            SettingsActivity settings = open(SettingsActivity.class);
            click(settings, R.id.button100);
            click(settings, way);
            assertTrue(settings.isFinishing());
            assertFalse(sharedData().contains("SETSCORE_MAX"));
        }
    }

    @Test
    public void toolbarMenuHoldsHelpAndClose() {
        SettingsActivity settings = open(SettingsActivity.class);
        // Idles the looper before reading the menu so any work posted during start-up has run.
        ShadowLooper.idleMainLooper();
        Menu menu = ((Toolbar) settings.findViewById(R.id.toolbar_settings)).getMenu();

        // The settings menu holds these items
        assertTrue(menu.performIdentifierAction(R.id.toolbar_settings_help, 0));
        // Idles the looper so a posted dialog show has run before the latest dialog is fetched.
        ShadowLooper.idleMainLooper();
        assertEquals("Help", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(menu.performIdentifierAction(R.id.toolbar_settings_close, 0));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void saveKeepsValuesWithinLimitsAndFallsBackOnBadText() {
        SettingsActivity settings = open(SettingsActivity.class);
        // Out-of-range numbers are clamped on save: a set score max of 15 stores 20, a timer of
        // 700 stores 600, and margins of 600 and -3 store 500 and 0.
        type(settings, R.id.editTextSetScoreMax, "15");
        type(settings, R.id.editTextTimerMax, "700");
        type(settings, R.id.editTextTopMargin, "600");
        type(settings, R.id.editTextBottomMargin, "-3");
        // Unparseable text ("4x") and empty text both store 0 for a margin.
        type(settings, R.id.editTextLeftMargin, "4x");
        type(settings, R.id.editTextRightMargin, "");
        click(settings, R.id.buttonSave);

        assertEquals("20", stored("SETSCORE_MAX"));
        assertEquals("600", stored("TIMER_MAX"));
        assertEquals(Arrays.asList("500", "0", "0", "0"),
                Arrays.asList(stored("TOP_MARGIN"), stored("BOTTOM_MARGIN"), stored("LEFT_MARGIN"), stored("RIGHT_MARGIN")));
        // showedToast checks every toast shown during the test, not only the latest, so a later
        // toast would not hide this one.
        assertTrue(ShadowToast.showedToast("Left Margin value not valid"));

        settings = open(SettingsActivity.class);
        // The set score max is capped at the top too: 1000 stores 900.
        type(settings, R.id.editTextSetScoreMax, "1000");
        // Unparseable timer text falls back to 45 and shows the toast checked below.
        type(settings, R.id.editTextTimerMax, "9x");
        click(settings, R.id.buttonSave);

        assertEquals("900", stored("SETSCORE_MAX"));
        assertEquals("45", stored("TIMER_MAX"));
        assertTrue(ShadowToast.showedToast("Timer Max value not valid"));
    }

    @Test
    public void marginsSetupSetsTheMarginsTheScreensApply() {
        storeMargins("1", "2", "3", "4");
        SettingsActivity settings = open(SettingsActivity.class);
        // The setup button finishes the settings screen and starts Margins_Setup_Activity.
        click(settings, R.id.buttonMarginsSetup);
        assertTrue(settings.isFinishing());

        Margins_Setup_Activity setup = next(settings, Margins_Setup_Activity.class);
        assertEquals("[3, 1, 4, 2]", margins(setup));
        assertEquals(Arrays.asList("1", "2", "3", "4"), Arrays.asList(shown(setup, R.id.editTextTopMargin),
                shown(setup, R.id.editTextBottomMargin), shown(setup, R.id.editTextLeftMargin), shown(setup, R.id.editTextRightMargin)));
        type(setup, R.id.editTextTopMargin, "10");
        type(setup, R.id.editTextBottomMargin, "20");
        type(setup, R.id.editTextLeftMargin, "30");
        type(setup, R.id.editTextRightMargin, "40");
        // Save stores the four margins, finishes the setup screen and starts SettingsActivity
        // again, which shows them applied.
        click(setup, R.id.buttonSave);

        assertTrue(setup.isFinishing());
        assertEquals("[30, 10, 40, 20]", margins(next(setup, SettingsActivity.class)));
        // MainActivity applies the same stored margins once its posted work has run.
        MainActivity sheet = open(MainActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals("[30, 10, 40, 20]", margins(sheet));
    }

    @Test
    public void marginsSetupKeepsMarginsWithinLimitsAndCloseSavesNothing() {
        Margins_Setup_Activity setup = open(Margins_Setup_Activity.class);
        // The setup screen applies the same bounds as settings: 900 stores 500, while -5, empty
        // text and "7x" each store 0.
        type(setup, R.id.editTextTopMargin, "900");
        type(setup, R.id.editTextBottomMargin, "-5");
        type(setup, R.id.editTextLeftMargin, "");
        type(setup, R.id.editTextRightMargin, "7x");
        click(setup, R.id.buttonSave);

        assertEquals(Arrays.asList("500", "0", "0", "0"),
                Arrays.asList(stored("TOP_MARGIN"), stored("BOTTOM_MARGIN"), stored("LEFT_MARGIN"), stored("RIGHT_MARGIN")));
        // getTextOfLatestToast sees only the last toast, so the right-margin message is the last
        // one shown.
        assertEquals("Right Margin value not valid", ShadowToast.getTextOfLatestToast());

        setup = open(Margins_Setup_Activity.class);
        type(setup, R.id.editTextTopMargin, "42");
        // Close saves nothing but still returns to SettingsActivity.
        click(setup, R.id.buttonClose);
        assertTrue(setup.isFinishing());
        assertEquals(SettingsActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
        // The margin still holds the earlier saved value, not the 42 that was typed.
        assertEquals("500", stored("TOP_MARGIN"));
    }
}
