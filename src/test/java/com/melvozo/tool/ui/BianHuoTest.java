/*
 * Drives the photo-to-video screen against the StubServer. It runs the conversion under a virtual
 * RxJava clock and checks that the player gets a server URL. It then reloads that URL, downloads
 * the video into Movies and checks the toast a second conversion gives. The computation scheduler
 * is swapped for a TestScheduler, so waiting time passes only when the test advances it.
 */
package com.melvozo.tool.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.melvozo.tool.R;
import com.melvozo.tool.TestSupport;
import com.melvozo.tool.common.App;
import com.melvozo.tool.ui.mime.bianhuo.BianHuoActivity;
import com.melvozo.tool.utils.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import stubserver.StubServer;
import xyz.doikki.videoplayer.player.VideoView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo to video. */
@RunWith(RobolectricTestRunner.class)
public class BianHuoTest {

    /**
     * Clears the scheduler handler so the virtual clock does not carry into later tests.
     */
    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void photoBecomesVideoThatPlaysAndDownloads() throws Exception {
        StubServer server = TestSupport.server();
        App app = App.getInstance();
        SpUtil.putString(app, "appkey", server.getKey());
        app.initThirdSdk();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Any request for the computation scheduler sets waiting and gets the virtual clock, which
        // the test then advances by hand.
        TestScheduler clock = new TestScheduler();
        boolean[] waiting = {false};
        RxJavaPlugins.setComputationSchedulerHandler(s -> {
            waiting[0] = true;
            return clock;
        });
        String photo = TestSupport.photo("bianhuo");
        BianHuoActivity activity = Robolectric.buildActivity(BianHuoActivity.class,
                new Intent(app, BianHuoActivity.class).putExtra("path", photo)).setup().get();
        VideoView player = activity.findViewById(R.id.player);
        View next = activity.findViewById(R.id.tv_next);
        next.performClick();
        // Waits until the screen has asked for the computation scheduler, so that advancing the
        // clock has work to move.
        TestSupport.waitFor(() -> waiting[0]);
        // Nine virtual seconds in, next is still visible; one more second is needed before the
        // player gets its URL.
        clock.advanceTimeBy(9, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, next.getVisibility());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        TestSupport.waitFor(() -> ReflectionHelpers.getField(player, "mUrl") != null);
        String url = ReflectionHelpers.getField(player, "mUrl");
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.getPort() + "/"));
        assertEquals(View.VISIBLE, player.getVisibility());

        // Clearing the URL first means the wait below proves that tv_search set the same address
        // again.
        player.setUrl(null);
        activity.findViewById(R.id.tv_search).performClick();
        TestSupport.waitFor(() -> url.equals(ReflectionHelpers.getField(player, "mUrl")));

        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // After the download, the first file in Movies must hold exactly the photo's bytes.
        activity.findViewById(R.id.iv_title_right).performClick();
        TestSupport.waitFor(() -> MainTest.toast("保存成功"));
        assertArrayEquals(Files.readAllBytes(new File(photo).toPath()),
                Files.readAllBytes(movies.listFiles()[0].toPath()));

        // Once a result exists, pressing next only has to raise the checked toast.
        next.performClick();
        assertTrue(MainTest.toast("该照片已经经过处理"));
    }
}
