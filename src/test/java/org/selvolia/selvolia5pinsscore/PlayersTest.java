/*
 * Covers three uses of the player table: List_Player_Activity editing it through its buttons,
 * MainActivity's name picker reading it, and the long press that swaps players 1 and 2 on the
 * score sheet. The helpers read names straight from My_SQLite_Tools or from a list's adapter, so
 * the screen and the database can be compared. tap idles the main looper after each click.
 */
package org.selvolia.selvolia5pinsscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The players screen, the name picker of the score sheet, and the swap of the players. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    private static List<String> namesInDatabase() {
        List<String> names = new ArrayList<>();
        // A fresh helper on the application reads the same database as the activity under test, in
        // the order getAllPlayers returns the rows.
        for (HashMap<String, String> row : new My_SQLite_Tools(RuntimeEnvironment.getApplication()).getAllPlayers()) {
            names.add(row.get("name"));
        }
        return names;
    }

    private static List<String> namesShown(ListView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's items rather than child views, so rows that are not laid out still
        // count.
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add((String) list.getAdapter().getItem(i));
        return names;
    }

    /**
     * Inserts directly, without the screen's trimming or twin check, to set up the table before a
     * screen starts.
     */
    private static void addPlayers(String... names) {
        for (String name : names) {
            HashMap<String, String> row = new HashMap<>();
            row.put("name", name);
            new My_SQLite_Tools(RuntimeEnvironment.getApplication()).insertPlayer(row);
        }
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String startedActivity(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Returns null when no activity was started.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void playersScreenAddsRefusesATwinRenamesAndDeletes() {
        List_Player_Activity activity = Robolectric.buildActivity(List_Player_Activity.class).setup().get();
        EditText name = activity.findViewById(R.id.editTextPlayerName);
        ListView list = activity.findViewById(R.id.playersListView);

        name.setText("Ann");
        tap(activity, R.id.buttonAddPlayer);
        // The spaces are trimmed before saving, so the list shows "Bob".
        name.setText("  Bob ");
        tap(activity, R.id.buttonAddPlayer);
        name.setText("Ann");
        tap(activity, R.id.buttonAddPlayer);
        assertEquals("Ann is already in the list", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Ann", "Bob"), namesShown(list));

        // Row 1 is Bob; the tap puts his name in the field and selects his id.
        list.performItemClick(null, 1, 1);
        assertEquals("Bob", name.getText().toString());
        name.setText("Carl");
        tap(activity, R.id.buttonRenamePlayer);
        // Rename reloads the list and clears the selection, so row 0, still Ann, must be tapped
        // again before Delete.
        list.performItemClick(null, 0, 0);
        tap(activity, R.id.buttonDeletePlayer);

        // Checking both the adapter and the database shows that the screen was reloaded from the
        // table after the last change.
        assertEquals(List.of("Carl"), namesShown(list));
        assertEquals(List.of("Carl"), namesInDatabase());
        tap(activity, R.id.buttonClose);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playersScreenRefusesAnEmptyNameAndActsOnlyOnASelectedRow() {
        addPlayers("Ann");
        List_Player_Activity activity = Robolectric.buildActivity(List_Player_Activity.class).setup().get();
        EditText name = activity.findViewById(R.id.editTextPlayerName);

        // A name of only spaces trims to empty and is refused.
        name.setText("   ");
        tap(activity, R.id.buttonAddPlayer);
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        name.setText("Zed");
        tap(activity, R.id.buttonRenamePlayer);
        assertEquals("Please select a player", ShadowToast.getTextOfLatestToast());
        // The delete message equals the rename one, so the toasts are reset first; otherwise the
        // assertion would pass on the older toast.
        ShadowToast.reset();
        tap(activity, R.id.buttonDeletePlayer);
        assertEquals("Please select a player", ShadowToast.getTextOfLatestToast());
        ((ListView) activity.findViewById(R.id.playersListView)).performItemClick(null, 0, 0);
        name.setText("");
        // Even with a row selected, an empty name stops the rename.
        tap(activity, R.id.buttonRenamePlayer);
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());

        // None of the refused actions touched the table.
        assertEquals(List.of("Ann"), namesInDatabase());
    }

    @Test
    public void nameTapPicksAPlayerFromTheDatabase() {
        addPlayers("Ann", "Bob");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        tap(activity, R.id.buttonPlayer_P1);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker title carries the count of players in the database, 2 here.
        assertEquals("Select a Player (2)", ((TextView) picker.findViewById(R.id.textViewTitle)).getText().toString());
        ((ListView) picker.findViewById(R.id.playersListView)).performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();

        assertFalse(picker.isShowing());
        assertEquals("Bob", ScoreSheetTest.text(activity, R.id.buttonPlayer_P1));
        assertEquals("Bob", ScoreSheetTest.sharedData().getString("NAME_PLAYER1", null));
    }

    @Test
    public void withNoPlayersOrOnEditPlayersListThePlayersScreenOpens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With an empty table, the name tap opens the players screen instead of a picker.
        tap(activity, R.id.buttonPlayer_P1);
        assertEquals(List_Player_Activity.class.getName(), startedActivity(activity));

        addPlayers("Ann");
        // The picker reads the table at each tap, so a player added after start shows in a new
        // picker with a count of 1.
        tap(activity, R.id.buttonPlayer_P1);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("Select a Player (1)", ((TextView) picker.findViewById(R.id.textViewTitle)).getText().toString());
        picker.findViewById(R.id.buttonEditPlayersList).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(picker.isShowing());
        assertEquals(List_Player_Activity.class.getName(), startedActivity(activity));
    }

    @Test
    public void longPressSwapsThePlayersOnlyBeforeTheFirstShot() {
        // commit writes synchronously before the activity is built, so onCreate reads these names
        // and images. The images are flag indexes with source "0".
        ScoreSheetTest.sharedData().edit().putString("NAME_PLAYER1", "Ann").putString("NAME_PLAYER2", "Bob")
                .putString("SOURCE_IMAGE_PLAYER1", "0").putString("IMAGE_PLAYER1", "1")
                .putString("SOURCE_IMAGE_PLAYER2", "0").putString("IMAGE_PLAYER2", "2").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView image1 = activity.findViewById(R.id.imageViewImage_P1);
        ImageView image2 = activity.findViewById(R.id.imageViewImage_P2);

        activity.findViewById(R.id.buttonPlayer_P1).performLongClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Bob", ScoreSheetTest.text(activity, R.id.buttonPlayer_P1));
        assertEquals("Ann", ScoreSheetTest.text(activity, R.id.buttonPlayer_P2));
        // After the swap, player 1 shows Bob's image index 2 and player 2 shows Ann's index 1, and
        // both are stored under the swapped keys.
        assertEquals(R.drawable.flag_selvolia, shadowOf(image1.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.flag_france, shadowOf(image2.getDrawable()).getCreatedFromResId());
        assertEquals("Bob", ScoreSheetTest.sharedData().getString("NAME_PLAYER1", null));
        assertEquals("2", ScoreSheetTest.sharedData().getString("IMAGE_PLAYER1", null));

        // A long press on player 2's image swaps as well, which brings Ann back to player 1.
        image2.performLongClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Ann", ScoreSheetTest.text(activity, R.id.buttonPlayer_P1));
        assertEquals("1", ScoreSheetTest.sharedData().getString("IMAGE_PLAYER1", null));

        activity.findViewById(R.id.editTextScore1_P1).performLongClick();   // a zero shot for player 1
        ShadowLooper.idleMainLooper();
        // Once a shot is recorded, the swap is refused with a toast, and neither the buttons nor
        // SHARED_DATA change.
        activity.findViewById(R.id.buttonPlayer_P2).performLongClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Swap names is not available when match is started !", ShadowToast.getTextOfLatestToast());
        assertEquals("Ann", ScoreSheetTest.text(activity, R.id.buttonPlayer_P1));
        assertEquals("Bob", ScoreSheetTest.sharedData().getString("NAME_PLAYER2", null));
    }
}
