/*
 * Tests MainActivity's start-up version check against VendorServer, which runs as a separate Java
 * process on port 80 and serves a version file written to a temporary folder. startVendor launches
 * the server and waits for its ready line. Each test then starts the activity and checks the rules
 * dialog and the about dialog's version text. requestsAfterStop stops the server and reads back
 * the request lines it printed. The After method stops any server process that is still running.
 */
package org.selvolia.selvolia5pinsscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/** The version check at start-up, against the real stand-in stubs/VendorServer.java on port 80. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    /**
     * Holds the version file and the server's output file, which are removed after each test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Server process for the current test; it stays null when a test never calls startVendor.
     */
    private Process vendor;
    private Path vendorOut;

    /** Starts the stand-in serving the given version; waits (bounded) while port 80 is someone else's. */
    private void startVendor(String version) throws Exception {
        File versionFile = folder.newFile();
        Files.writeString(versionFile.toPath(), version + "\n");
        vendorOut = folder.newFile().toPath();
        // Runs the single source file with the current JDK's java launcher. stdout goes to a file
        // so the ready line and the requests can be read, and stderr shows in the test output.
        ProcessBuilder server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/VendorServer.java", versionFile.getPath())
                .redirectOutput(vendorOut.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT);
        // Gives the port two minutes in all to free up and the server to start.
        long deadline = System.currentTimeMillis() + 120_000;
        vendor = server.start();
        // it prints "VendorServer on ..." once port 80 accepts; it ends at once if the port is taken
        while (!Files.readString(vendorOut).startsWith("VendorServer on")) {
            assertTrue("stand-in not up on port 80 (port busy, or see its stderr)", System.currentTimeMillis() < deadline);
            // The server exits at once when the port is taken, so it is restarted with the same
            // builder until it prints its ready line or the deadline assertion fails.
            if (!vendor.isAlive()) vendor = server.start();
            Thread.sleep(200);
        }
    }

    @After
    public void stopVendor() throws Exception {
        if (vendor != null) {
            vendor.destroy();
            // Waiting for the process to end frees port 80 before the next test starts a server.
            vendor.waitFor();
        }
    }

    /** Stops the stand-in and returns the requests it printed. */
    private List<String> requestsAfterStop() throws Exception {
        stopVendor();
        List<String> lines = Files.readAllLines(vendorOut);
        // Drops the first line, which is the ready message, leaving one line per request.
        return lines.subList(1, lines.size());
    }

    private static AlertDialog openAbout(MainActivity activity) {
        // Idles the looper after the click so the about dialog has been shown before the latest
        // dialog is fetched.
        activity.findViewById(R.id.buttonSettings).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerVersionOpensRulesMarksAboutAndSendsTheLaunchCountOncePerDay() throws Exception {
        startVendor("2025.06.30");
        // A launch count of 5000 marks this test's statistics request, since each start adds one
        // to it.
        ScoreSheetTest.sharedData().edit().putInt("USER_NB_LAUNCH", 5000).commit(); // marks our own statistics calls

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog rules = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rules.isShowing());
        // A newer version on the server opens the rules dialog at start-up.
        assertTrue(((TextView) rules.findViewById(R.id.textViewRules)).getText().toString().startsWith("5 PINS WORLD RULES"));
        assertEquals("Version 2025.01.01 (Update available)",
                ((TextView) openAbout(activity).findViewById(R.id.textViewVersion)).getText().toString());

        Robolectric.buildActivity(MainActivity.class).setup();   // second start, same day
        List<String> requests = requestsAfterStop();

        // Both starts are counted, taking 5000 to 5002, but only the first start sends its count
        // (5001), because the second start falls on the same day.
        assertEquals(5002, ScoreSheetTest.sharedData().getInt("USER_NB_LAUNCH", 0));
        // LAUNCH_DATE holds today's date in MM.dd.yyyy form.
        assertEquals(new SimpleDateFormat("MM.dd.yyyy").format(new Date()), ScoreSheetTest.sharedData().getString("LAUNCH_DATE", ""));
        // anything else on this machine may call the stand-in too: keep only this test's calls
        assertEquals(List.of("GET /stat/update_userstat.php?name=PoolShot5PinsScore&key=yes&version=2025.01.01&nblaunch=5001"),
                requests.stream().filter(r -> r.contains("&nblaunch=500")).collect(Collectors.toList()));
    }

    @Test
    public void sameVersionOpensNoRulesAndShowsTheVersionGreen() throws Exception {
        startVendor("2025.01.01");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With matching versions, start-up shows no dialog at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        TextView version = openAbout(activity).findViewById(R.id.textViewVersion);
        assertEquals("Version 2025.01.01", version.getText().toString());
        // A matching version is shown in the greendark color.
        assertEquals(activity.getResources().getColor(R.color.greendark), version.getCurrentTextColor());
    }
}
