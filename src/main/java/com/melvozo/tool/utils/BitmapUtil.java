package com.melvozo.tool.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class BitmapUtil {

    /**
     * Writes the bitmap as JPEG into the public Pictures folder and returns its path, "" on failure.
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        return save(context, bitmap, Bitmap.CompressFormat.JPEG, ".jpg");
    }

    /**
     * As saveImageToGallery, but PNG, so transparency is kept.
     */
    public static String saveImageToGalleryPNG(Context context, Bitmap bitmap) {
        return save(context, bitmap, Bitmap.CompressFormat.PNG, ".png");
    }

    private static String save(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String ext) {
        if (bitmap == null) {
            return "";
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ext);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 100, out)) {
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return file.getAbsolutePath();
    }

    /**
     * The bitmap drawn over a background of the given colour.
     */
    public static Bitmap createBitmap(Bitmap bitmap, int color) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    /**
     * The file's bytes, null when it can't be read.
     */
    public static byte[] File2byte(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The rotation in degrees that the photo's EXIF orientation asks for, 0 when none.
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The bitmap rotated clockwise by angle degrees.
     */
    public static Bitmap rotateImageView(int angle, Bitmap bitmap) {
        return ImageUtils.rotateBitmap(bitmap, angle, false, false);
    }
}
