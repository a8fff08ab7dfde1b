/*
 * Checks the colour screen with a photo from TestSupport. Saving before any slider move only shows
 * a toast. Moving the tone slider changes the shown pixels, and confirming the dialog writes one
 * file that matches the shown bitmap. A path with no file stays unsaveable after a slider move.
 */
package com.melvozo.tool.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.melvozo.tool.R;
import com.melvozo.tool.TestSupport;
import com.melvozo.tool.ui.mime.coloring.ColoringActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/** The colour sliders change the photo, which saves after the confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class ColoringTest {

    @Test
    public void slidersChangeThePhotoThatSavesAfterConfirm() throws Exception {
        String path = TestSupport.photo("coloring");
        ColoringActivity c = JumpTest.start(ColoringActivity.class, path, null);
        View save = c.findViewById(R.id.iv_title_right);
        save.performClick();
        // Saving with no adjustment shows this toast and opens no confirm dialog.
        assertEquals("请先调整在进行保存", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        ((SeekBar) c.findViewById(R.id.sb_tone)).setProgress(25);
        Bitmap shown = JumpTest.shown(c, R.id.iv_coloring);
        // Pixel (10, 10) lies in the photo's red top half, and moving the slider must change it.
        assertNotEquals(BitmapFactory.decodeFile(path).getPixel(10, 10), shown.getPixel(10, 10));
        save.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // saved empties Pictures, presses the positive button and returns the one new file.
        File file = JumpTest.saved(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        // near allows 6 per channel, which absorbs JPEG rounding between the shown bitmap and the
        // saved file.
        JumpTest.near(shown.getPixel(10, 10), BitmapFactory.decodeFile(file.getPath()).getPixel(10, 10));
    }

    @Test
    public void slidersLeaveAPhotoThatCannotBeReadAlone() {
        // With a missing file, moving the slider still leaves save giving the same toast.
        ColoringActivity c = JumpTest.start(ColoringActivity.class, "/no/such/photo.jpg", null);
        ((SeekBar) c.findViewById(R.id.sb_tone)).setProgress(25);
        c.findViewById(R.id.iv_title_right).performClick();
        assertEquals("请先调整在进行保存", ShadowToast.getTextOfLatestToast());
    }
}
