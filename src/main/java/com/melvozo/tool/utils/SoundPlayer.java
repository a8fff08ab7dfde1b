package com.melvozo.tool.utils;

import android.content.Context;
import android.media.MediaActionSound;

/**
 * Camera sounds through the system's MediaActionSound, which needs no resource of the app.
 */
public class SoundPlayer {
    private static MediaActionSound sSound;

    public static void init(Context context) {
        sSound = new MediaActionSound();
        sSound.load(MediaActionSound.SHUTTER_CLICK);
    }

    /**
     * 1 plays the shutter sound.
     */
    public static void playSound(int type) {
        if (type == 1) {
            sSound.play(MediaActionSound.SHUTTER_CLICK);
        }
    }
}
