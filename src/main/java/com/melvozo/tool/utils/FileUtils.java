/*
 * Static file helpers that write into the public Pictures and Movies folders: a new editor output
 * file, JPEG bitmap writes, file copies and saved downloads. Each stream copy goes through copy,
 * which moves 8 KB chunks until the end of input. Try-with-resources closes every stream even when
 * copy throws. saveBitmapToFile and copyFile pass IOException to their caller, while
 * writeResponseBodyToDisk reports failure as false.
 */
package com.melvozo.tool.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class FileUtils {

    /**
     * A new file in the public Pictures folder for the image editor's output.
     */
    public static File genEditFile() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Only the File object is returned; nothing is created on disk until something writes to
        // it.
        return new File(dir, "EDIT_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Writes the bitmap as JPEG to path.
     */
    public static void saveBitmapToFile(Bitmap bitmap, String path) throws IOException {
        try (OutputStream out = new FileOutputStream(path)) {
            // Quality 100 is the highest JPEG setting, and JPEG keeps no transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    public static void copyFile(String oldPath, String newPath) throws IOException {
        // FileOutputStream creates newPath or truncates an existing file, and both streams are
        // closed in reverse order.
        try (InputStream in = new FileInputStream(oldPath); OutputStream out = new FileOutputStream(newPath)) {
            copy(in, out);
        }
    }

    /**
     * The app's ID photo folder, inside the public Pictures folder.
     */
    public static String getZJZPath(Context context) {
        // This only builds the path and does not create the folder.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + File.separator + "IDPhoto";
    }

    /**
     * Saves a download into the public Movies folder for the media scanner; true on success.
     */
    public static boolean writeResponseBodyToDisk(Context context, ResponseBody body) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        // Closing the body's byte stream here also releases the downloaded response.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // The scan makes the new video visible to gallery and media apps.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return true;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        // read may fill less than the buffer, so only the n bytes read are written, and -1 marks
        // the end.
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}
