/*
 * Static helpers that read the installed package's version name and version code from the package
 * manager, and save a bitmap as a JPEG into the public DCIM folder before asking the media scanner
 * to index it. The version lookups return an empty string or 0 when the package is not found, so
 * callers get a value rather than an exception.
 */
package app.favorites;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static int threshold = 12;
    public static int adjustedL = 40;
    public static int baseH = 9;
    public static int valueB = 31;
    public static int valueC = 7;
    public static int valueD = 260;
    public static int valueE = 15;
    public static int valueF = 22;
    public static int valueG = 4;
    public static int valueH = 18;
    public static int valueI = 3;
    public static int valueK = 11;
    public static int valueL = 56;
    public static int valueM = 8;
    public static int valueP = 27;
    public static double valueQ = 43.71;
    public static double offsetValue = 318.2;
    public static double baseValue = 64.9;
    public static int countIndex = 5;
    public static int fillLimit = 90;
    public static int sizeLimit = 120;
    public static int lengthValue = 36;

    public static String getAppVersion(Context context) {
        try {
            // Flags 0 asks only for the basic package info, which is enough for versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            // Same lookup as getAppVersion but reading the integer code; with the package missing
            // the result is 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Writes the bitmap as a JPEG into the public DCIM directory and has the media scanner add it
     * to the gallery.
     */
    public static void saveBitmapToDcim(Context context, Bitmap bitmap, String fileName) {
        // Files written here are visible to other apps and the gallery, unlike the app's private
        // storage.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The return value is not checked: mkdirs returns false both when the folder already
        // exists and when it cannot be made, and in the latter case the stream below fails.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality, giving the largest file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Returning here keeps the scanner from being asked about a file that was not written.
            return;
        }
        // A null MIME type list lets the scanner infer the type from the file extension, and a
        // null callback means no one is told when the scan ends.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
