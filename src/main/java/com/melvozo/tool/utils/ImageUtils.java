package com.melvozo.tool.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera captures: rotation and flips, and JPEG files in the public DCIM/Camera folder.
 */
public class ImageUtils {

    public static Bitmap rotateBitmap(Bitmap source, int degree, boolean flipHorizontal, boolean flipVertical) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        matrix.postScale(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as JPEG and returns the file's path, "" on failure.
     */
    public static String saveBitmap(Bitmap bitmap) {
        File file = newImageFile();
        try {
            FileUtils.saveBitmapToFile(bitmap, file.getPath());
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Writes JPEG bytes as they are and returns the file's path, "" on failure.
     */
    public static String saveImage(byte[] data) {
        File file = newImageFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static File newImageFile() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
