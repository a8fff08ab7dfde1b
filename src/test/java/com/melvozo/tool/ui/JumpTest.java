/*
 * Runs the server-backed photo tools against the StubServer and checks each result by pixel
 * colour. It covers the generic tool screen for four tool keys, cut-out with and without a
 * background colour, repair of a dragged rectangle, and the cartoon and style choices. The static
 * helpers start a screen from path and type extras, read the shown bitmap, capture the single file
 * a click saves to Pictures, and compare colours within a tolerance. ColoringTest uses these
 * helpers too.
 */
package com.melvozo.tool.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.tool.R;
import com.melvozo.tool.TestSupport;
import com.melvozo.tool.ui.mime.cartoon.CartoonActivity;
import com.melvozo.tool.ui.mime.jump.JumpActivity;
import com.melvozo.tool.ui.mime.matting.MattingActivity;
import com.melvozo.tool.ui.mime.repair.RepairActivity;
import com.melvozo.tool.utils.SpUtil;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tools that send the photo to the server stand-in and show its result. */
@RunWith(RobolectricTestRunner.class)
public class JumpTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        SpUtil.putString(app, "appkey", TestSupport.server().getKey());
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * Passes path and type as extras; setup takes the activity through create, start and resume.
     */
    static <T extends Activity> T start(Class<T> c, String path, String type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("path", path).putExtra("type", type);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static Bitmap shown(Activity a, int id) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Empties Pictures, clicks, and returns the one file that the click saved there. */
    static File saved(View button) {
        // Emptying the folder first means the count after the click covers only files this click
        // wrote. The main looper is idled so that work posted to the main thread runs before the
        // count.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        files = dir.listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    /**
     * Compares the four 8-bit channels one by one, at shifts 0, 8, 16 and 24, each within 6. For
     * example, 0xFF103020 against 0xFF102A25 passes, with channel differences of 5, 6, 0 and 0.
     */
    static void near(int expected, int actual) {
        for (int s = 0; s < 32; s += 8) {
            assertEquals(expected >>> s & 255, actual >>> s & 255, 6.0);
        }
    }

    /**
     * ll_button turning visible is taken as the sign that a result is on screen.
     */
    private static void waitShown(Activity a) {
        TestSupport.waitFor(() -> a.findViewById(R.id.ll_button).getVisibility() == View.VISIBLE);
    }

    @Test
    public void toolsShowResultSaveItAndOpenTheEditor() throws Exception {
        String path = TestSupport.photo("jump");
        Bitmap base = BitmapFactory.decodeFile(path);
        // Each tool key paired with the colour expected at (10, 10), inside the photo's red top
        // half, once the result is shown.
        Object[][] tools = {{"MEIHUA", Color.rgb(254, 63, 63)}, {"DONGMAN", Color.rgb(224, 32, 32)},
                {"RENLIAN", Color.rgb(254, 0, 0)}, {"SHANGSE", Color.rgb(103, 76, 60)}};
        for (Object[] tool : tools) {
            JumpActivity a = start(JumpActivity.class, path, (String) tool[0]);
            View next = a.findViewById(R.id.tv_next);
            next.performClick();
            waitShown(a);
            Bitmap result = shown(a, R.id.iv_jump);
            assertFalse(result.sameAs(base));
            near((Integer) tool[1], result.getPixel(10, 10));
            // The saved file must carry the same colour as the screen.
            near((Integer) tool[1], BitmapFactory.decodeFile(saved(a.findViewById(R.id.iv_title_right)).getPath()).getPixel(10, 10));
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            // A second press of next after a result only shows the checked toast.
            next.performClick();
            assertEquals("该照片已经经过处理", ShadowToast.getTextOfLatestToast());

            // tv_edit also saves one file and opens the editor on exactly that path.
            File edited = saved(a.findViewById(R.id.tv_edit));
            Intent edit = shadowOf(app).getNextStartedActivity();
            assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
            assertEquals(edited.getPath(), edit.getStringExtra("file_path"));
            // A cancelled edit keeps the screen open; a successful one finishes it.
            shadowOf(a).receiveResult(edit, Activity.RESULT_CANCELED, null);
            assertFalse(a.isFinishing());
            shadowOf(a).receiveResult(edit, Activity.RESULT_OK, new Intent());
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void cutOutIsTransparentAndSavesWithOrWithoutBackground() throws Exception {
        String path = TestSupport.photo("cut");
        // For KOUTU, next starts MattingActivity with the same path.
        start(JumpActivity.class, path, "KOUTU").findViewById(R.id.tv_next).performClick();
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(path, i.getStringExtra("path"));
        MattingActivity m = Robolectric.buildActivity(MattingActivity.class, i).setup().get();
        TestSupport.waitFor(() -> "处理成功".equals(ShadowToast.getTextOfLatestToast()));
        // Point (10, 10) in the red half must be fully transparent both on screen and in the saved
        // PNG, while (10, 50) in the blue half stays blue.
        assertEquals(0, Color.alpha(shown(m, R.id.iv_jump).getPixel(10, 10)));
        View save = m.findViewById(R.id.iv_title_right);
        File png = saved(save);
        assertTrue(png.getName().endsWith(".png"));
        Bitmap b = BitmapFactory.decodeFile(png.getPath());
        assertEquals(0, Color.alpha(b.getPixel(10, 10)));
        near(Color.BLUE, b.getPixel(10, 50));

        // Picking colour row 2 sets iv_jump's background to tool_bg_blue, and the next save
        // becomes a JPEG with that colour behind the cut-out.
        RecyclerView colours = m.findViewById(R.id.recycler);
        TestSupport.waitFor(() -> colours.findViewHolderForAdapterPosition(2) != null);
        colours.findViewHolderForAdapterPosition(2).itemView.performClick();
        int blue = app.getColor(R.color.tool_bg_blue);
        assertEquals(blue, ((ColorDrawable) m.findViewById(R.id.iv_jump).getBackground()).getColor());
        File jpg = saved(save);
        assertTrue(jpg.getName().endsWith(".jpg"));
        near(blue, BitmapFactory.decodeFile(jpg.getPath()).getPixel(10, 10));

        // Clearing removes the background, and saving goes back to PNG.
        m.findViewById(R.id.tv_clear).performClick();
        assertNull(m.findViewById(R.id.iv_jump).getBackground());
        assertTrue(saved(save).getName().endsWith(".png"));
    }

    /**
     * Maps a point given in the 80x60 photo's pixels to view coordinates by scaling to the
     * drawable's own size, applying the image matrix and adding padding. For example, x = 20 on a
     * drawable 160 px wide becomes 40 before the matrix.
     */
    private static void touch(ImageView v, int action, float x, float y) {
        Drawable d = v.getDrawable();
        float[] p = {x * d.getIntrinsicWidth() / 80, y * d.getIntrinsicHeight() / 60};
        v.getImageMatrix().mapPoints(p);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p[0] + v.getPaddingLeft(), p[1] + v.getPaddingTop(), 0));
    }

    @Test
    public void repairSendsTheMarkedRectangle() throws Exception {
        RepairActivity r = start(RepairActivity.class, TestSupport.photo("repair"), null);
        View next = r.findViewById(R.id.tv_next);
        next.performClick();
        // Pressing next before any rectangle is marked only shows a toast.
        assertEquals("请先在图片上框选需要修复的区域", ShadowToast.getTextOfLatestToast());
        ImageView photo = r.findViewById(R.id.iv_repair);
        // Waits for layout so that the image matrix maps the touch points.
        TestSupport.waitFor(() -> photo.getWidth() > 0);
        // A drag from (20, 20) to (60, 40) marks the rectangle, and row 30, the red-blue border,
        // runs through it.
        touch(photo, MotionEvent.ACTION_DOWN, 20, 20);
        touch(photo, MotionEvent.ACTION_MOVE, 60, 40);
        next.performClick();
        waitShown(r);
        Bitmap b = shown(r, R.id.iv_repair);
        // Filled from its edges, red above and blue below, so each colour shows up inside the rectangle only.
        assertTrue(Color.blue(b.getPixel(40, 27)) > 30 && Color.red(b.getPixel(40, 33)) > 30);
        // Points left of, right of and above the rectangle keep almost no blue, and (40, 44) below
        // it keeps almost no red.
        for (int[] p : new int[][]{{15, 27}, {65, 27}, {40, 17}}) {
            assertTrue(Color.blue(b.getPixel(p[0], p[1])) < 10);
        }
        assertTrue(Color.red(b.getPixel(40, 44)) < 10);
        next.performClick();
        assertEquals("该照片已经经过处理", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the cartoon screen for a type, picks row style, runs it and returns the shown result.
     */
    private Bitmap cartoon(String type, int style) throws Exception {
        CartoonActivity c = start(CartoonActivity.class, TestSupport.photo(type), type);
        RecyclerView styles = c.findViewById(R.id.recycler);
        TestSupport.waitFor(() -> styles.findViewHolderForAdapterPosition(style) != null);
        styles.findViewHolderForAdapterPosition(style).itemView.performClick();
        c.findViewById(R.id.tv_next).performClick();
        waitShown(c);
        return shown(c, R.id.iv_jump);
    }

    @Test
    public void cartoonSendsTheChosenStyleKey() throws Exception {
        // The expected colour is ((254 + R) / 2, G / 2, B / 2), where R, G and B are bytes of
        // "3d".hashCode() = 51 × 31 + 100 = 1681 = 0x691. That gives R = 0, G = 6 and B = 145, so
        // the pixel must be rgb(127, 3, 72).
        int s = "3d".hashCode();
        assertEquals(Color.rgb((254 + (s >> 16 & 255)) / 2, (s >> 8 & 255) / 2, (s & 255) / 2),
                cartoon("KATONG", 1).getPixel(10, 10));
    }

    @Test
    public void styleSendsTheChosenStyleImage() throws Exception {
        // Style row 2 is checked through fengge_3. The expected colour takes the per-channel mean
        // of every pixel in that image, then applies the same halving with 254 added to red.
        Bitmap style = BitmapFactory.decodeResource(app.getResources(), R.drawable.fengge_3);
        int n = style.getWidth() * style.getHeight();
        int[] sum = new int[3], pixels = new int[n];
        style.getPixels(pixels, 0, style.getWidth(), 0, 0, style.getWidth(), style.getHeight());
        for (int p : pixels) {
            sum[0] += Color.red(p);
            sum[1] += Color.green(p);
            sum[2] += Color.blue(p);
        }
        near(Color.rgb((254 + sum[0] / n) / 2, sum[1] / n / 2, sum[2] / n / 2), cartoon("FENGGE", 2).getPixel(10, 10));
    }
}
