/*
 * Robolectric test of the nine home tools on MainActivity. A picker result that arrives before any
 * tool is clicked must only toast a retry prompt. A click made without permissions must request
 * them, camera included, and open no picker. Once the permissions are granted, each tool must
 * start MatisseActivity with capture on. Feeding back the same one-photo result must then start
 * the tool's screen with "path" set to the photo and the tool's "type" extra.
 */
package com.melvozo.tool.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.melvozo.tool.R;
import com.melvozo.tool.TestSupport;
import com.melvozo.tool.ui.mime.bianhuo.BianHuoActivity;
import com.melvozo.tool.ui.mime.cartoon.CartoonActivity;
import com.melvozo.tool.ui.mime.jump.JumpActivity;
import com.melvozo.tool.ui.mime.main.MainActivity;
import com.melvozo.tool.ui.mime.repair.RepairActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each home tool asks for its permissions, opens the picker, and the chosen photo reaches its screen. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void eachToolPicksAPhotoForItsScreen() {
        TestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first tool icon cannot be found right after setup, so the test polls for it.
        TestSupport.waitFor(() -> main.findViewById(R.id.iv_meihua) != null);
        // This one result is reused for every tool: a selection holding the single path /p.jpg
        // under Matisse's result key.
        Intent data = new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH,
                new ArrayList<>(Arrays.asList("/p.jpg")));
        // Request code 23 arrives with no tool clicked yet, and the expected answer is the retry
        // toast.
        main.onActivityResult(23, Activity.RESULT_OK, data);
        assertEquals("请重新选择图片", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.iv_meihua).performClick();
        // Without grants, the click should start only the system permission request. The queue
        // being empty afterwards shows that no picker opened.
        TestSupport.waitFor(() -> shadowOf(main).getLastRequestedPermission() != null);
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.CAMERA"));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        // Each row holds the icon id, the screen the chosen photo should open, and the expected
        // type extra, which is null where that screen gets none.
        Object[][] tools = {{R.id.iv_meihua, JumpActivity.class, "MEIHUA"}, {R.id.iv_xiufu, RepairActivity.class, null},
                {R.id.iv_koutu, JumpActivity.class, "KOUTU"}, {R.id.iv_dongman, JumpActivity.class, "DONGMAN"},
                {R.id.iv_katong, CartoonActivity.class, "KATONG"}, {R.id.iv_fengge, CartoonActivity.class, "FENGGE"},
                {R.id.iv_renlian, JumpActivity.class, "RENLIAN"}, {R.id.iv_shangse, JumpActivity.class, "SHANGSE"},
                {R.id.iv_bianhuo, BianHuoActivity.class, null}};
        for (Object[] tool : tools) {
            main.findViewById((Integer) tool[0]).performClick();
            Intent picker = shadowOf(app).getNextStartedActivity();
            assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
            assertTrue(picker.getBooleanExtra(MatisseActivity.EXTRA_CAPTURE, false));
            // receiveResult finds the request code from the picker intent just started, so the
            // result reaches the code the activity used.
            shadowOf(main).receiveResult(picker, Activity.RESULT_OK, data);
            // The picker intent was consumed above, so the next started activity is the tool's own
            // screen.
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) tool[1]).getName(), next.getComponent().getClassName());
            assertEquals("/p.jpg", next.getStringExtra("path"));
            assertEquals(tool[2], next.getStringExtra("type"));
        }
    }
}
