/*
 * Drives the score sheet under Robolectric through its real views and dialogs, then checks both
 * what is shown and what is written to the SHARED_DATA preferences. Most tests seed a match as
 * string key/value pairs through start, which must run before any helper that uses the activity
 * field, and then build the sheet so it restores that match. Every tap, long press or focus
 * request is followed by idling the main looper, so posted work, dialogs and toasts have settled
 * before the assertions run. The scoring pad is found as the latest AlertDialog, and highlighted
 * finds the box to play from the drawable each box was inflated from.
 */
package org.selvolia.selvolia5pinsscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The qualifiers fix width, height, orientation and density, so the sheet is inflated from the
 * same resources on every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // touch mode and the screen of the start
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ScoreSheetTest {

    // The ten score boxes, P1 sets 1-5 then P2 sets 1-5
    private static final int[] BOXES = {
            R.id.editTextScore1_P1, R.id.editTextScore2_P1, R.id.editTextScore3_P1, R.id.editTextScore4_P1, R.id.editTextScore5_P1,
            R.id.editTextScore1_P2, R.id.editTextScore2_P2, R.id.editTextScore3_P2, R.id.editTextScore4_P2, R.id.editTextScore5_P2};

    /**
     * Kept so that tests can call pause().resume(); the tests expect the sheet to re-read the
     * preferences they have just edited.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Set only by start; text(int), click, longPress, pad and highlighted all dereference it, so
     * they fail with NullPointerException if start has not run.
     */
    private MainActivity activity;

    /**
     * Static and package-visible so that ScoresActivityTest reads and seeds the same preference
     * file.
     */
    static SharedPreferences sharedData() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_DATA", Context.MODE_PRIVATE);
    }

    /**
     * Button and EditText both extend TextView, so this one cast reads player-name buttons, score
     * boxes and counters alike; the static form serves tests that hold their own activity.
     */
    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // Starts the score sheet on the match stored as key, value pairs
    private void start(String... keyValues) {
        // The varargs are read two at a time as key then value; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        SharedPreferences.Editor editor = sharedData().edit();
        for (int i = 0; i < keyValues.length; i += 2) editor.putString(keyValues[i], keyValues[i + 1]);
        // commit writes synchronously, so the values are already stored when the activity is
        // created on the next line.
        editor.commit();
        // setup runs create, start and resume, so the sheet has restored the seeded match before
        // start returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return text(activity, id);
    }

    /**
     * Returns null when the key was never written, which differs from the empty string that a
     * reset stores.
     */
    private String stored(String key) {
        return sharedData().getString(key, null);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // The click listener runs at once, but dialogs, toasts and handler work that it posts only
        // run once the looper is idled.
        ShadowLooper.idleMainLooper();
    }

    private void longPress(int id) {
        activity.findViewById(id).performLongClick();
        ShadowLooper.idleMainLooper();
    }

    // Taps a score box, which opens the scoring pad
    private AlertDialog pad(int box) {
        // This helper opens the pad by giving the box focus rather than by clicking it; if no
        // dialog opened, the result is the last dialog shown, or null if none was shown.
        activity.findViewById(box).requestFocus();
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The looper is idled after each button, so a press that closes or changes the pad takes
     * effect before the next press.
     */
    private static void press(AlertDialog dialog, int... buttons) {
        for (int button : buttons) {
            dialog.findViewById(button).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    // Taps a score box and presses the pad's buttons
    private void score(int box, int... buttons) {
        press(pad(box), buttons);
    }

    /**
     * The cast throws ClassCastException if the layout background is not a plain colour; tests
     * compare the result to red for a correction pad and to black for the box to play.
     */
    private static int padColor(AlertDialog pad) {
        return ((ColorDrawable) pad.findViewById(R.id.layoutscoring).getBackground()).getColor();
    }

    // The box to play: custom_btn_white for a P1 box, custom_btn_yellow for a P2 box; 0 for none
    private int highlighted() {
        // Stays 0 if no box carries a play drawable, for example after the last set has ended.
        int found = 0;
        for (int i = 0; i < BOXES.length; i++) {
            // getCreatedFromResId gives the drawable resource the background came from, which a
            // Drawable object does not expose itself.
            int background = shadowOf(activity.findViewById(BOXES[i]).getBackground()).getCreatedFromResId();
            // Indexes 0 to 4 are P1 boxes and are compared with white; indexes 5 to 9 are P2 boxes
            // and are compared with yellow. For example, after P1's first shot, index 5
            // (editTextScore1_P2) is yellow and its id is returned.
            if (background == (i < 5 ? R.drawable.custom_btn_white : R.drawable.custom_btn_yellow)) {
                // Fails the test if a second box also carries the play drawable.
                assertEquals("only one box to play", 0, found);
                found = BOXES[i];
            }
        }
        return found;
    }

    // Answers the reset dialog with YES
    private void answerYes() {
        // Takes the latest dialog, so it must be called right after the action that shows the
        // confirmation.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    // ---------------------------------------------------------------- use

    @Test
    public void startRestoresTheLastMatch() {
        // Seeded directly rather than through start, because this test keeps its own local
        // activity and reads it with the static text helper.
        sharedData().edit().putString("NAME_PLAYER1", "Ann").putString("NAME_PLAYER2", "Bob")
                .putString("SCORE1_P1", "12").putString("SCORE1_P2", "20")
                .putString("NBSHOTSSET1_P1", "3").putString("NBSHOTSSET1_P2", "3")
                .putString("FOUL_P1", "1").putString("SETSCORE_MAX", "80").commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Ann", text(activity, R.id.buttonPlayer_P1));
        assertEquals("Bob", text(activity, R.id.buttonPlayer_P2));
        assertEquals("12", text(activity, R.id.editTextScore1_P1));
        assertEquals("20", text(activity, R.id.editTextScore1_P2));
        assertEquals("3", text(activity, R.id.textViewNbShots_P1));
        assertEquals("1", text(activity, R.id.textViewNbFouls_P1));
        // The set maximum is read back from the Settings button label.
        assertEquals("Settings - 80", ((Button) activity.findViewById(R.id.buttonSettings)).getText().toString());
    }

    @Test
    public void aShotAddsThePointsCountsAShotAndPassesTheTurn() {
        // With no pairs, start commits an empty edit, so the sheet builds from its defaults with
        // P1 to play in set 1.
        start();
        assertNull("no pad opens by itself", ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(R.id.editTextScore1_P1, highlighted());

        AlertDialog pad = pad(R.id.editTextScore1_P1);
        press(pad, R.id.button7, R.id.buttonEnter);

        // Enter closes the pad, and the assertSame below shows that no new dialog, such as a pad
        // for the next box, was opened afterwards.
        assertFalse(pad.isShowing());
        assertSame("no pad opens by itself", pad, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("7", text(R.id.editTextScore1_P1));
        assertEquals("1", text(R.id.textViewNbShots_P1));
        // The turn passes to P2 in the same set, and both the score and the shot count are stored
        // as strings.
        assertEquals(R.id.editTextScore1_P2, highlighted());
        assertEquals("7", stored("SCORE1_P1"));
        assertEquals("1", stored("NBSHOTSSET1_P1"));
    }

    @Test
    public void opponentAndFoulGiveThePointsToTheOtherPlayerAndSafetyCountsAMask() {
        start();

        // Safety, then 5, then Opponent: the 5 points go into P2's box, while the shot is counted
        // for P1 as the player who played.
        score(R.id.editTextScore1_P1, R.id.buttonSafety, R.id.button5, R.id.buttonOpponent);
        assertEquals("5", text(R.id.editTextScore1_P2));
        assertEquals("1", text(R.id.textViewNbShots_P1));

        // 4 then Foul gives P1 the 4 points and adds one foul and one shot to P2.
        score(R.id.editTextScore1_P2, R.id.button4, R.id.buttonFoul);
        assertEquals("4", text(R.id.editTextScore1_P1));
        assertEquals("1", text(R.id.textViewNbFouls_P2));
        assertEquals("1", text(R.id.textViewNbShots_P2));

        // Safety with no points adds nothing to the score but counts a shot; with the first
        // safety, MASK_P1 reaches 2, and OPPONENT_P1 and OPPONENT_P2 hold the 5 and 4 points each
        // player gave away.
        score(R.id.editTextScore1_P1, R.id.buttonSafety, R.id.buttonEnter);
        assertEquals("4", text(R.id.editTextScore1_P1));
        assertEquals("2", text(R.id.textViewNbShots_P1));
        assertEquals("2", stored("MASK_P1"));
        assertEquals("5", stored("OPPONENT_P1"));
        assertEquals("4", stored("OPPONENT_P2"));
    }

    @Test
    public void correctionIsRedSetsTheTypedScoreAndCancelClosesInTwoSteps() {
        start("SCORE1_P1", "4", "SCORE1_P2", "9", "NBSHOTSSET1_P1", "1", "NBSHOTSSET1_P2", "1");

        AlertDialog pad = pad(R.id.editTextScore1_P2); // P1 is to play
        // The tapped box is not the box to play, so the pad opens red for a correction.
        assertEquals(activity.getColor(R.color.red), padColor(pad));
        press(pad, R.id.editTextCorrection);
        ((EditText) pad.findViewById(R.id.editTextCorrection)).setText("12345678901"); // not an int
        // 12345678901 is above the int maximum of 2147483647, so Enter leaves the pad open and
        // P2's score at 9.
        press(pad, R.id.buttonEnter);
        assertTrue(pad.isShowing());
        assertEquals("9", text(R.id.editTextScore1_P2));
        ((EditText) pad.findViewById(R.id.editTextCorrection)).setText("12");
        // A valid correction replaces the score instead of adding to it (9 becomes 12), counts no
        // shot, and leaves P1 to play.
        press(pad, R.id.buttonEnter);
        assertEquals("12", text(R.id.editTextScore1_P2));
        assertEquals("12", stored("SCORE1_P2"));
        assertEquals("1", text(R.id.textViewNbShots_P2));
        assertEquals(R.id.editTextScore1_P1, highlighted());

        pad = pad(R.id.editTextScore1_P1);
        // The box to play opens a black pad.
        assertEquals(activity.getColor(R.color.black), padColor(pad));
        // After 9 is typed, the first Cancel leaves the pad open and the second closes it; the
        // score, the shot count and the turn are all unchanged.
        press(pad, R.id.button9, R.id.buttonCancel);
        assertTrue(pad.isShowing());
        press(pad, R.id.buttonCancel);
        assertFalse(pad.isShowing());
        assertEquals("4", text(R.id.editTextScore1_P1));
        assertEquals("1", text(R.id.textViewNbShots_P1));
        assertEquals(R.id.editTextScore1_P1, highlighted());
    }

    @Test
    public void longPressesScoreAZeroShotOrTakeOneOffAndTapsToggleTheCounters() {
        // P1 has 9 points and P2 has 6, each with 3 shots; P1 has 2 fouls, 6 points given away and
        // 1 safety.
        start("SCORE1_P1", "9", "SCORE1_P2", "6", "NBSHOTSSET1_P1", "3", "NBSHOTSSET1_P2", "3",
                "FOUL_P1", "2", "OPPONENT_P1", "6", "MASK_P1", "1");

        AlertDialog lastDialog = ShadowAlertDialog.getLatestAlertDialog();
        // A long press on the box to play records a zero-point shot: the score stays 9, shots go
        // from 3 to 4, the turn passes to P2, and no pad opens.
        longPress(R.id.editTextScore1_P1);
        activity.findViewById(R.id.editTextScore1_P1).requestFocus(); // the touch gives the box focus
        assertSame("no pad opens", lastDialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("9", text(R.id.editTextScore1_P1));
        assertEquals("4", text(R.id.textViewNbShots_P1));
        assertEquals(R.id.editTextScore1_P2, highlighted());

        // A long press on the shot counter takes the shot back (4 to 3) and returns the turn to
        // P1.
        longPress(R.id.textViewNbShots_P1);
        assertEquals("3", text(R.id.textViewNbShots_P1));
        assertEquals(R.id.editTextScore1_P1, highlighted());

        // The first tap switches the counter to the points given away (6), the long press takes
        // one off (5), and the next tap shows the fouls unchanged at 2.
        click(R.id.textViewNbFouls_P1);
        assertEquals("6", text(R.id.textViewNbFouls_P1));
        longPress(R.id.textViewNbFouls_P1);
        assertEquals("5", text(R.id.textViewNbFouls_P1));
        click(R.id.textViewNbFouls_P1);
        assertEquals("2", text(R.id.textViewNbFouls_P1));

        // The tap shows the safeties with their share of shots: 1 of 3 gives 33%. The next tap
        // shows the average again, 9 / 6 = 1.500.
        click(R.id.textViewAverage_P1);
        assertEquals("1 (33%)", text(R.id.textViewAverage_P1));
        click(R.id.textViewAverage_P1);
        assertEquals("1.500", text(R.id.textViewAverage_P1));
    }

    @Test
    public void averagesAreTheRatioOfTotalsOrPointsPerShot() {
        // The default average divides a player's total by the opponent's: 30 / 20 = 1.500 and 20 /
        // 30 = 0.667, to three decimals.
        start("SCORE1_P1", "30", "SCORE1_P2", "20", "NBSHOTSSET1_P1", "8", "NBSHOTSSET1_P2", "7");
        assertEquals("1.500", text(R.id.textViewAverage_P1));
        assertEquals("0.667", text(R.id.textViewAverage_P2));

        // Method 2 divides points by shots: 30 / 8 = 3.750; P2, with an empty score and 0 shots,
        // shows "-" and no division takes place.
        sharedData().edit().putString("AVERAGE_METHOD", "2").putString("SCORE1_P2", "")
                .putString("NBSHOTSSET1_P2", "0").commit();
        controller.pause().resume();
        assertEquals("3.750", text(R.id.textViewAverage_P1));
        assertEquals("-", text(R.id.textViewAverage_P2));
    }

    @Test
    public void timerTapPausesWithTheTimeLongPressResetsAndTheBarWarnsThenEnds() {
        // TIMER_MAX sets the bar's maximum, and the bar advances one step a second.
        start("TIMER_MAX", "90");
        ProgressBar bar = activity.findViewById(R.id.progressBar);
        assertEquals(90, bar.getMax());

        ShadowLooper.idleMainLooper(74, TimeUnit.SECONDS);
        click(R.id.progressBar);
        // The tap pauses the timer and reports 75 seconds as 1' 15"; the 5 seconds of idling that
        // follow leave the progress at 75.
        assertEquals("Timer is paused at 1' 15\"", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.my_custom_progressbar, shadowOf(bar.getProgressDrawable()).getCreatedFromResId());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(75, bar.getProgress());

        // The next tap resumes at 76, which already uses the warning drawable.
        click(R.id.progressBar);
        assertEquals(76, bar.getProgress());
        assertEquals(R.drawable.my_custom_progressbar_warning, shadowOf(bar.getProgressDrawable()).getCreatedFromResId());
        // 76 + 20 would be 96, but progress stops at the maximum of 90 and the bar switches to the
        // end drawable.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(90, bar.getProgress());
        assertEquals(R.drawable.my_custom_progressbar_end, shadowOf(bar.getProgressDrawable()).getCreatedFromResId());

        // A long press resets the bar to 0.
        longPress(R.id.progressBar);
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void timerTurnedOffInTheSettingsStopsAndTapsDoNothing() {
        start();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        sharedData().edit().putBoolean("ENABLE_TIMER", false).commit();
        // After resume, the bar stays at 0 with the end drawable, and a tap neither moves it nor
        // shows a toast.
        controller.pause().resume(); // back from the Settings screen

        ProgressBar bar = activity.findViewById(R.id.progressBar);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        click(R.id.progressBar);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(0, bar.getProgress());
        assertEquals(R.drawable.my_custom_progressbar_end, shadowOf(bar.getProgressDrawable()).getCreatedFromResId());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetAsksThenClearsTheScoresAndLongPressAlsoTheNamesAndImages() {
        start("NAME_PLAYER1", "Ann", "SCORE1_P1", "12", "NBSHOTSSET1_P1", "2", "IMAGE_PLAYER1", "3");

        // A tap asks about scores only; YES empties the score boxes, resets the shots to "0", and
        // keeps the name and the stored image.
        click(R.id.buttonReset);
        assertEquals("Do you really want to reset All Scores ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        answerYes();
        assertEquals("", text(R.id.editTextScore1_P1));
        assertEquals("0", text(R.id.textViewNbShots_P1));
        assertEquals("Ann", text(R.id.buttonPlayer_P1));
        assertEquals("", stored("SCORE1_P1"));
        assertEquals("3", stored("IMAGE_PLAYER1"));

        // A long press also resets the names to "Player 1" and stores an empty image.
        longPress(R.id.buttonReset);
        assertEquals("Do you really want to reset All Scores and Names ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        answerYes();
        assertEquals("Player 1", text(R.id.buttonPlayer_P1));
        assertEquals("Player 1", stored("NAME_PLAYER1"));
        assertEquals("", stored("IMAGE_PLAYER1"));
    }

    @Test
    public void titleTapSavesAndRefreshesAndLongPressClosesTheApp() {
        start("SCORE1_P1", "12");
        // The stored score is removed behind the sheet's back, so the assertion below shows that
        // the tap writes the sheet's 12 back; LAYOUT_ROTATION turns the main layout by 180
        // degrees.
        sharedData().edit().remove("SCORE1_P1").putBoolean("LAYOUT_ROTATION", true).commit();

        click(R.id.buttonTitle);
        assertEquals("12", stored("SCORE1_P1"));
        assertEquals(180f, activity.findViewById(R.id.mainLinearLayout).getRotation(), 0f);

        // A long press finishes the activity.
        longPress(R.id.buttonTitle);
        assertTrue(activity.isFinishing());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void aSetEndsCappedAtTheMaxOddSetsStartWithPlayer1EvenSetsWithPlayer2() {
        // With a maximum of 30, P1 has 25 in set 1 and 27 in set 2.
        start("SETSCORE_MAX", "30", "SCORE1_P1", "25", "SCORE2_P1", "27");

        // 25 + 7 = 32 is capped at 30, which ends set 1; set 2 is even, so P2 plays first.
        score(R.id.editTextScore1_P1, R.id.button7, R.id.buttonEnter);
        assertEquals("30", text(R.id.editTextScore1_P1));
        assertEquals(R.id.editTextScore2_P2, highlighted());

        score(R.id.editTextScore2_P2, R.id.button2, R.id.buttonEnter);
        assertEquals(R.id.editTextScore2_P1, highlighted());

        // 27 + 3 = 30 ends set 2; set 3 is odd, so P1 plays first.
        score(R.id.editTextScore2_P1, R.id.button3, R.id.buttonEnter);
        assertEquals(R.id.editTextScore3_P1, highlighted());
    }

    @Test
    public void theLastSetEndsWithNoBoxToPlayAndPointsGivenAwayAreCappedToo() {
        // P1 has 30 in sets 1 to 4, so set 5 is in play, with P2 at 26.
        start("SETSCORE_MAX", "30", "SCORE1_P1", "30", "SCORE2_P1", "30", "SCORE3_P1", "30", "SCORE4_P1", "30",
                "SCORE5_P2", "26");
        assertEquals(R.id.editTextScore5_P1, highlighted());

        // A 7-point foul by P1 would take P2 to 33, which is capped at 30 and ends the last set,
        // leaving no box to play.
        score(R.id.editTextScore5_P1, R.id.button7, R.id.buttonFoul);
        assertEquals("30", text(R.id.editTextScore5_P2));
        assertEquals(0, highlighted());
    }

    @Test
    public void aCorrectionCountsNoShot() {
        start();

        // P1 is to play, so all three pads on P2's box are corrections: 4 sets P2's score, 3 with
        // Opponent gives P1 3, and Foul with no points gives P1 2, for 5 in total, while P2's shot
        // count stays 0.
        score(R.id.editTextScore1_P2, R.id.button4, R.id.buttonEnter);
        score(R.id.editTextScore1_P2, R.id.button3, R.id.buttonOpponent);
        score(R.id.editTextScore1_P2, R.id.buttonFoul);

        assertEquals("4", text(R.id.editTextScore1_P2));
        assertEquals("5", text(R.id.editTextScore1_P1));
        assertEquals("0", text(R.id.textViewNbShots_P2));
        assertEquals("0", stored("NBSHOTSSET1_P2"));
        assertEquals(R.id.editTextScore1_P1, highlighted());
    }

    @Test
    public void backDoesNotCloseTheCorrectionPadSoTheNextShotCounts() {
        start("SCORE1_P1", "16", "SCORE1_P2", "12", "NBSHOTSSET1_P1", "2", "NBSHOTSSET1_P2", "2");

        AlertDialog pad = pad(R.id.editTextScore1_P2); // P1 is to play: a red correction pad
        // Back leaves the red pad open; only its buttons close it.
        pad.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue("only the pad's buttons close it", pad.isShowing());
        press(pad, R.id.buttonCancel);

        pad = pad(R.id.editTextScore1_P1);
        assertEquals(activity.getColor(R.color.black), padColor(pad));
        // The cancelled correction leaves the turn alone, so this shot counts: 16 + 6 = 22, and
        // shots go from 2 to 3.
        press(pad, R.id.button6, R.id.buttonEnter);
        assertEquals("22", text(R.id.editTextScore1_P1));
        assertEquals("3", text(R.id.textViewNbShots_P1));
        assertEquals(R.id.editTextScore1_P2, highlighted());
    }

    @Test
    public void aFoulWithNoPointsChosenIsWorthTwo() {
        start();

        AlertDialog pad = pad(R.id.editTextScore1_P1);
        // Cancel clears the 9, so Foul finds no points chosen and gives P2 2, which is also stored
        // as the points P1 gave away.
        press(pad, R.id.button9, R.id.buttonCancel, R.id.buttonFoul);

        assertEquals("2", text(R.id.editTextScore1_P2));
        assertEquals("1", text(R.id.textViewNbFouls_P1));
        assertEquals("2", stored("OPPONENT_P1"));
    }

    @Test
    public void aQuickPauseAndRestartKeepsTheTimerAtOneStepASecond() {
        start();
        ProgressBar bar = activity.findViewById(R.id.progressBar);

        // Pausing and resuming before the next tick must leave a single one-second tick running:
        // 10 seconds add exactly 10.
        click(R.id.progressBar);
        click(R.id.progressBar); // before the next tick

        int position = bar.getProgress();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(position + 10, bar.getProgress());
    }

    @Test
    public void afterAShotTheCountersShownToggleAndALongPressTakesOffTheOneShown() {
        // P1 starts at 0 points against P2's 6, with one shot each; the two taps switch P1's
        // counters to points given away and to safeties.
        start("SCORE1_P2", "6", "NBSHOTSSET1_P1", "1", "NBSHOTSSET1_P2", "1", "FOUL_P1", "2", "OPPONENT_P1", "6", "MASK_P1", "1");
        click(R.id.textViewNbFouls_P1); // opponent count
        click(R.id.textViewAverage_P1); // mask count

        // The shot switches the counters back: fouls show 2, and the average is 3 / 6 = 0.500.
        score(R.id.editTextScore1_P1, R.id.button3, R.id.buttonEnter);
        assertEquals("2", text(R.id.textViewNbFouls_P1));
        assertEquals("0.500", text(R.id.textViewAverage_P1));

        // The tap shows the safeties again: 1 of 2 shots gives 50%.
        click(R.id.textViewAverage_P1);
        assertEquals("1 (50%)", text(R.id.textViewAverage_P1));
        // The long press takes off the counter that is shown, so FOUL_P1 drops to 1 and
        // OPPONENT_P1 stays 6.
        longPress(R.id.textViewNbFouls_P1);
        assertEquals("1", text(R.id.textViewNbFouls_P1));
        assertEquals("1", stored("FOUL_P1"));
        assertEquals("6", stored("OPPONENT_P1"));
    }

    // ---------------------------------------------------------------- saving, restoring, taking off

    @Test
    public void opponentFoulAndTheCounterLongPressesAreSavedAtOnce() {
        start();

        // Each pause().resume() below rebuilds the view from preferences, so every value asserted
        // afterwards was stored when it changed.
        score(R.id.editTextScore1_P1, R.id.button5, R.id.buttonOpponent);
        controller.pause().resume();
        click(R.id.textViewNbFouls_P1);
        assertEquals("5", text(R.id.textViewNbFouls_P1));

        // P2's shot after the Opponent points counts a shot, adds 1 foul, and stores 2 points
        // given away.
        score(R.id.editTextScore1_P2, R.id.buttonFoul);
        controller.pause().resume();
        assertEquals("1", text(R.id.textViewNbFouls_P2));
        assertEquals("2", stored("OPPONENT_P2"));

        // The long press takes P2's only shot back to 0.
        longPress(R.id.textViewNbShots_P2);
        controller.pause().resume();
        assertEquals("0", text(R.id.textViewNbShots_P2));

        longPress(R.id.textViewNbFouls_P2);
        controller.pause().resume();
        assertEquals("0", text(R.id.textViewNbFouls_P2));
    }

    @Test
    public void restoringAMatchStartsFromSet1() {
        // Set 1 is won by P1 and set 2 by P2, so set 3 is in play.
        start("SCORE1_P1", "60", "SCORE2_P2", "60");
        assertEquals(R.id.editTextScore3_P1, highlighted());

        // A set-1 match selected on the Scores screen
        sharedData().edit().putString("SCORE1_P1", "10").putString("SCORE2_P2", "").commit();
        // After the edit, only set 1 has a score, and the resumed sheet works out the set to play
        // again from set 1 instead of staying in set 3.
        controller.pause().resume();

        assertEquals(R.id.editTextScore1_P1, highlighted());
    }

    @Test
    public void takingAShotOffASetWithNoShotChangesNothing() {
        // P1's 60 ends set 1, so set 2 is in play with P2 to play first.
        start("SCORE1_P1", "60", "NBSHOTSSET1_P1", "5", "NBSHOTSSET1_P2", "4");
        assertEquals(R.id.editTextScore2_P2, highlighted());

        // Both long presses hit set 2, which has no shots; the set-1 counts shown stay 5 and 4,
        // NBSHOTSSET2_P1 stays "0", and the turn does not change.
        longPress(R.id.textViewNbShots_P1);
        longPress(R.id.textViewNbShots_P2);

        assertEquals("5", text(R.id.textViewNbShots_P1));
        assertEquals("4", text(R.id.textViewNbShots_P2));
        assertEquals("0", stored("NBSHOTSSET2_P1"));
        assertEquals(R.id.editTextScore2_P2, highlighted());
    }
}
