package com.melvozo.tool.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

public class ImageUtil {

    /**
     * Writes the bitmap as JPEG into file and returns file, or null when writing fails.
     */
    public static File saveBitmapFile(Bitmap bitmap, File file) {
        try {
            FileUtils.saveBitmapToFile(bitmap, file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
