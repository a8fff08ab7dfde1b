/*
 * Robolectric tests of LauncherActivity's consent dialog and MainActivity's two pages. The dialog
 * shows some time after setup, so consentDialog polls for it. next() takes intents one at a time
 * from the application's queue, so the assertions consume them in click order. The cases are
 * agreeing, declining, a launch with consent already saved, destroying the launcher before the
 * dialog is due, and the radio buttons and ViewPager keeping each other in step.
 */
package com.melvozo.tool.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.melvozo.tool.R;
import com.melvozo.tool.TestSupport;
import com.melvozo.tool.ui.mime.launcher.LauncherActivity;
import com.melvozo.tool.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The consent on first launch, and the main screen's two pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Dialog consentDialog(LauncherActivity activity) {
        // Polling is needed because the dialog is not showing yet when setup returns.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    private Intent next() {
        // The application's shadow records starts made from any context, including the dialog.
        // Each call removes the intent it returns and gives null once none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void agreeSavesConsentAndOpensMain() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = consentDialog(launcher);
        // The privacy and agreement links open the same legal screen, differing only in the type
        // extra, and leave the dialog up for the next click.
        dialog.findViewById(com.viterbi.common.R.id.base_tv_privacy).performClick();
        Intent privacy = next();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        dialog.findViewById(com.viterbi.common.R.id.base_tv_agreement).performClick();
        assertEquals("agreement", next().getStringExtra("type"));
        // Agreeing must start MainActivity, finish the launcher and save consent.
        dialog.findViewById(com.viterbi.common.R.id.base_tv_agree).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(launcher));
    }

    @Test
    public void declineFinishesWithoutConsent() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Disagreeing must finish the launcher, start nothing and leave consent false.
        consentDialog(launcher).findViewById(com.viterbi.common.R.id.base_tv_disagree).performClick();
        assertTrue(launcher.isFinishing());
        assertNull(next());
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(launcher));
    }

    @Test
    public void secondLaunchGoesStraightToMain() {
        // With consent already saved, the launcher should finish by itself and open MainActivity
        // without showing any dialog.
        SharedPreferencesUtil.setArgeePrivacy(RuntimeEnvironment.getApplication(), true);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestSupport.waitFor(launcher::isFinishing);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void closingBeforeTheDelayShowsNoDialog() throws Exception {
        // Destroys the launcher right away, then sleeps 2500 ms and idles the main looper so that
        // work which has become due runs. No dialog may appear after destroy.
        Robolectric.buildActivity(LauncherActivity.class).setup().pause().stop().destroy();
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void radioButtonsAndPagesFollowEachOther() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_page);
        RadioButton home = main.findViewById(R.id.rb_one);
        RadioButton mine = main.findViewById(R.id.rb_mine);
        // The link must work both ways: the mine button moves the pager to page 1, and setting
        // page 0 checks home and unchecks mine.
        mine.performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertTrue(home.isChecked());
        assertFalse(mine.isChecked());
    }
}
