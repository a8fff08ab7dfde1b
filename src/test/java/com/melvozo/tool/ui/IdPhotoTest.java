/*
 * Walks the ID photo flow through real activities under Robolectric. It covers picking a size,
 * reaching MakeActivity from the album or the camera, and editing the background, clothes and
 * beauty. It then saves the photo and its print sheet. Started activities are read off the
 * application's queue and built by hand from their intents, and waitFor awaits work that finishes
 * later on the main thread. Before each test, setUp points the app at the StubServer and grants
 * storage and camera permissions.
 */
package com.melvozo.tool.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaActionSound;
import android.os.Environment;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melvozo.tool.R;
import com.melvozo.tool.TestSupport;
import com.melvozo.tool.common.CardDataProvider;
import com.melvozo.tool.entitys.Card;
import com.melvozo.tool.ui.mime.camera.Camera2View;
import com.melvozo.tool.ui.mime.camera.HeadPortraitCameraActivity;
import com.melvozo.tool.ui.mime.idPhoto.SizeActivity;
import com.melvozo.tool.ui.mime.idPhoto.SizeExplainActivity;
import com.melvozo.tool.ui.mime.make.MakeActivity;
import com.melvozo.tool.ui.mime.prepare.PrepareViewActivity;
import com.melvozo.tool.utils.ImageUtils;
import com.melvozo.tool.utils.SpUtil;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaActionSound;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import static com.melvozo.tool.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** ID photo sizes, album and camera, editing, preview and print layout. */
@RunWith(RobolectricTestRunner.class)
public class IdPhotoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The first home spec card; tests compare only its name against the card that is passed on.
     */
    private final Card inch = CardDataProvider.getListHomeSpec().get(0);

    @Before
    public void setUp() {
        SpUtil.putString(app, "appkey", TestSupport.server().getKey());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Drains every queued start and checks only the last one; with none queued, last stays null
     * and getComponent throws.
     */
    private Intent started(Class<?> c) {
        Intent i, last = null;
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            last = i;
        }
        assertEquals(c.getName(), last.getComponent().getClassName());
        return last;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * MakeActivity receives its card under makeCard and the photo under path.
     */
    private static void assertMake(Intent make, String card, String path) {
        assertEquals(card, ((Card) make.getSerializableExtra("makeCard")).getName());
        assertEquals(path, make.getStringExtra("path"));
    }

    /**
     * Clicks the album button and answers the picker's intent with a single photo path. It then
     * waits until some activity has been started and checks that it is MakeActivity with the given
     * card.
     */
    private void albumReachesMake(Activity a, int button, String card) throws Exception {
        String photo = TestSupport.photo("album");
        a.findViewById(button).performClick();
        shadowOf(a).receiveResult(started(MatisseActivity.class), Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(photo))));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertMake(started(MakeActivity.class), card, photo);
    }

    /**
     * Waits until iv_main shows a bitmap object other than old and returns it; with old null, any
     * first bitmap counts. The check compares references, not pixels.
     */
    private static Bitmap shownAfter(Activity a, Bitmap old) {
        ImageView view = a.findViewById(R.id.iv_main);
        waitFor(() -> view.getDrawable() != null && ((BitmapDrawable) view.getDrawable()).getBitmap() != old);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Waits until the row's view holder exists, since rows are bound only after a layout pass.
     */
    private static void clickRow(Activity a, int list, int row) {
        RecyclerView rv = a.findViewById(list);
        waitFor(() -> rv.findViewHolderForAdapterPosition(row) != null);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /**
     * Returns the set of WxH sizes of every file in Pictures once the save toast appears, so equal
     * sizes collapse into one entry and order does not matter.
     */
    private HashSet<String> saveToPictures(Activity prepare) {
        prepare.findViewById(R.id.save_container).performClick();
        waitFor(() -> "保存成功到相册".equals(ShadowToast.getTextOfLatestToast()));
        HashSet<String> sizes = new HashSet<>();
        for (File f : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles(File::isFile)) {
            Bitmap b = BitmapFactory.decodeFile(f.getPath());
            sizes.add(b.getWidth() + "x" + b.getHeight());
        }
        return sizes;
    }

    /**
     * Row 1 of the size list must open the page for Small 1-inch, and both its camera and album
     * buttons must carry that card on.
     */
    @Test
    public void sizeListOpensSizePageWhoseAlbumAndCameraGoOn() throws Exception {
        SizeActivity sizes = Robolectric.buildActivity(SizeActivity.class).setup().get();
        clickRow(sizes, R.id.recycler, 1);
        Activity page = Robolectric.buildActivity(SizeExplainActivity.class, started(SizeExplainActivity.class)).setup().get();
        assertEquals("22×32mm", text(page, R.id.tv_size_desc_mm));
        assertEquals("260×378px", text(page, R.id.tv_size_desc_px));
        page.findViewById(R.id.ll_size_camera).performClick();
        assertEquals("Small 1-inch", ((Card) started(HeadPortraitCameraActivity.class).getSerializableExtra("card")).getName());
        albumReachesMake(page, R.id.ll_size_album, "Small 1-inch");
    }

    @Test
    public void cameraScreenAlbumAndCaptureReachMake() throws Exception {
        // Builds one back-facing camera with sensor orientation 90 and a single 640x480 size for
        // both output formats, registered under id 0.
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics sc = Shadow.extract(c);
        sc.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        sc.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        Size s = new Size(640, 480);
        // Internal formats: BLOB for JPEG, implementation-defined for the preview.
        sc.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(0x21, s).addOutputSize(0x22, s).build());
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", c);
        Intent in = new Intent(app, HeadPortraitCameraActivity.class).putExtra("card", inch);
        // Records the threads that exist before the screen opens, so the end of the test can tell
        // which Timer thread the screen started.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<HeadPortraitCameraActivity> screen = Robolectric.buildActivity(HeadPortraitCameraActivity.class, in).setup();
        HeadPortraitCameraActivity cam = screen.get();
        // The album path is checked first, on the same screen, before the camera preview is
        // started.
        albumReachesMake(cam, R.id.iv_camera_xiangce, inch.getName());
        Camera2View view = cam.findViewById(R.id.surface_view);
        // Reports a 480x640 surface, which is the 640x480 size turned by the 90-degree sensor. The
        // proxy's capture session is then awaited by reflection.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 640);
        Field session = view.getCameraProxy().getClass().getDeclaredField("mCaptureSession");
        session.setAccessible(true);
        waitFor(() -> session.get(view.getCameraProxy()) != null);
        cam.findViewById(R.id.iv_camera).performClick();
        // The shutter sound must play exactly once for the capture click.
        assertEquals(1, ShadowMediaActionSound.getPlayCount(MediaActionSound.SHUTTER_CLICK));
        // No frame comes under Robolectric: the save task's steps for a back-camera JPEG.
        String shot = ImageUtils.saveImage(Files.readAllBytes(Paths.get(TestSupport.photo("shot"))));
        // Handing over the saved path must start MakeActivity with the same card and path.
        cam.getToConfirmPicture(shot);
        assertMake(started(MakeActivity.class), inch.getName(), shot);
        // Closing the screen ends the countdown timer's thread.
        screen.pause().stop().destroy();
        // java.util.Timer names its threads Timer-N, so the wait passes once no such thread
        // created during the test is left.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("Timer-") && !before.contains(t)));
    }

    /**
     * Covers the full edit, preview and save path. The sheet size checked at the end follows from
     * 413 px over 3.5 cm, which is 118 px per cm: 15.24 × 118 = 1798.32 and 10.16 × 118 = 1198.88,
     * which round to 1798 and 1199.
     */
    @Test
    public void makeRecolorsDressesRetouchesThenPreparesPhotoAndLayout() throws Exception {
        Intent in = new Intent(app, MakeActivity.class).putExtra("makeCard", inch).putExtra("path", TestSupport.photo("me"));
        MakeActivity make = Robolectric.buildActivity(MakeActivity.class, in).setup().get();
        // The first shown photo is 295 px wide, with the blue background in its top-left corner.
        Bitmap blue = shownAfter(make, null);
        assertEquals(295, blue.getWidth());
        assertEquals(Color.parseColor("#438EDB"), blue.getPixel(0, 0));
        // Background row 2 turns that corner white.
        clickRow(make, R.id.rv_make_bg, 2);
        Bitmap white = shownAfter(make, blue);
        assertEquals(Color.WHITE, white.getPixel(0, 0));
        // Clothes rows 1 and then 0 must each change the picture, while the background stays
        // white.
        make.findViewById(R.id.rb_make_fz).performClick();
        clickRow(make, R.id.rv_make_fz, 1);
        Bitmap shirt = shownAfter(make, white);
        assertFalse(shirt.sameAs(white));
        clickRow(make, R.id.rv_make_fz, 0);
        Bitmap dressed = shownAfter(make, shirt);
        assertFalse(dressed.sameAs(shirt));
        assertEquals(Color.WHITE, dressed.getPixel(0, 0));
        make.findViewById(R.id.rb_make_beauty).performClick();
        SeekBar bar = make.findViewById(R.id.sb_make_beauty);
        bar.setProgress(8);
        // setProgress does not call onStopTrackingTouch, so the test calls it itself to apply the
        // beauty level of 8.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertFalse(shownAfter(make, dressed).sameAs(dressed));

        // The title's right button saves the photo and then starts the preview screen, whose
        // intent is awaited here.
        make.findViewById(R.id.tv_title_right).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        PrepareViewActivity prepare = Robolectric.buildActivity(PrepareViewActivity.class, started(PrepareViewActivity.class)).setup().get();
        // Waits for the layout image before checking that the tabs swap the single-photo and
        // layout containers.
        waitFor(() -> ((ImageView) prepare.findViewById(R.id.iv_paiban)).getDrawable() != null);
        TabLayout tab = prepare.findViewById(R.id.tab);
        tab.getTabAt(0).select();
        assertEquals(View.VISIBLE, prepare.findViewById(R.id.container_simple).getVisibility());
        assertEquals(View.GONE, prepare.findViewById(R.id.container_paiban).getVisibility());
        tab.getTabAt(1).select();
        assertEquals(View.GONE, prepare.findViewById(R.id.container_simple).getVisibility());
        assertEquals(View.VISIBLE, prepare.findViewById(R.id.container_paiban).getVisibility());
        // Saved once the screen is laid out, so the layout's watermark must be set on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        // The photo, and the 6-inch sheet (15.24 x 10.16 cm) at the photo's 413 px / 3.5 cm.
        assertEquals(new HashSet<>(Arrays.asList("295x413", "1798x1199")), saveToPictures(prepare));
    }

    @Test
    public void makeReportsASaveThatCannotBeWritten() throws Exception {
        Intent in = new Intent(app, MakeActivity.class).putExtra("makeCard", inch).putExtra("path", TestSupport.photo("me"));
        MakeActivity make = Robolectric.buildActivity(MakeActivity.class, in).setup().get();
        shownAfter(make, null);
        // A file where the cache folder should be: the photo can't be written there.
        File cache = app.getCacheDir();
        // Deletes the cache tree deepest path first, so each folder is empty by the time it is
        // removed, then puts a plain file at the folder's path.
        Files.walk(cache.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        Files.createFile(cache.toPath());
        make.findViewById(R.id.tv_title_right).performClick();
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed save must leave no activity started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * For card 7 the saved file keeps TestSupport's 80x60 size, so the photo reaches Pictures
     * unscaled and no sheet is written.
     */
    @Test
    public void sizeTooLargeForTheSheetHasNoPrintLayout() throws Exception {
        // US visa, 51 mm wide: four across don't fit the 15.24 cm sheet, so only the photo is saved.
        Intent in = new Intent(app, PrepareViewActivity.class).putExtra("makedFilePath", TestSupport.photo("visa"))
                .putExtra("card", CardDataProvider.getListHomeSpec().get(7));
        PrepareViewActivity prepare = Robolectric.buildActivity(PrepareViewActivity.class, in).setup().get();
        // tv_no_paiban turning visible shows that the preview has settled on having no layout.
        waitFor(() -> prepare.findViewById(R.id.tv_no_paiban).getVisibility() == View.VISIBLE);
        assertEquals(new HashSet<>(Arrays.asList("80x60")), saveToPictures(prepare));
    }
}
