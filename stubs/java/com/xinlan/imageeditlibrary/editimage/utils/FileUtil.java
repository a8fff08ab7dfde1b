// Stand-in for com.xinlan.imageeditlibrary (image editor library): its file name helper.
package com.xinlan.imageeditlibrary.editimage.utils;

public class FileUtil {

    /**
     * The extension of a file name with its dot, e.g. ".jpg"; "" when it has none.
     */
    public static String getExtName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 ? fileName.substring(dot) : "";
    }
}
