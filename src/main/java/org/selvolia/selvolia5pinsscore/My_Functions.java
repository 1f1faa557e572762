package org.selvolia.selvolia5pinsscore;

import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Static helpers shared by the screens: the empty-text check, short messages, a pause, and the
 * copies of the app's database between its data folder and the Documents folder.
 */
public class My_Functions {

    public static boolean isEmptyString(String text) {
        return MainActivity.isEmptyString(text);
    }

    public static void message(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    // Waits for the given number of milliseconds on the calling thread
    public static void tempo(Integer msec) {
        SystemClock.sleep(msec);
    }

    /**
     * Copies the app's file appFilePath ("//data//<package>//databases//<name>") to
     * Documents/folder/fileName. fileType names the kind of file in the messages.
     */
    public static void ExportFileToExternalStorage(Context context, String appFilePath, String folder, String fileName, String fileType) {
        File externalFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), folder + File.separator + fileName);
        copyFile(context, appFile(context, appFilePath), externalFile, fileType);
    }

    /**
     * Copies Documents/folder/fileName back over the app's file appFilePath.
     */
    public static void importFileFromExternalStorage(Context context, String appFilePath, String fileName, String folder) {
        File externalFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), folder + File.separator + fileName);
        copyFile(context, externalFile, appFile(context, appFilePath), "db");
    }

    /**
     * The part of appFilePath after the package name is taken from the app's own data folder,
     * which is where the app keeps its files on a phone and under Robolectric alike.
     */
    private static File appFile(Context context, String appFilePath) {
        String packageName = context.getPackageName();
        String inDataDir = appFilePath.substring(appFilePath.indexOf(packageName) + packageName.length());
        return new File(context.getApplicationInfo().dataDir, inDataDir);
    }

    private static void copyFile(Context context, File source, File target, String fileType) {
        if (!source.exists()) {
            message(context, fileType + " file " + source.getAbsolutePath() + " does not exist");
            return;
        }
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            message(context, "" + e);
        }
    }
}
