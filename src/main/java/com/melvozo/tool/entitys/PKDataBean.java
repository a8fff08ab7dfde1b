package com.melvozo.tool.entitys;

import java.io.Serializable;

/**
 * The ID photo server's answer: URLs of the photo and of its print layout.
 */
public class PKDataBean implements Serializable {
    private String idPhotoImage;
    private String printLayoutImage;

    public String getIdPhotoImage() {
        return idPhotoImage;
    }

    public String getPrintLayoutImage() {
        return printLayoutImage;
    }
}
