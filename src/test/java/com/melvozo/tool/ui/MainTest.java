/*
 * Robolectric tests of the key fetched when MainActivity starts and of the mine page. The first
 * test sends the same BianHuo request before and after MainActivity runs, against the stub server
 * from TestSupport, and reads each outcome from a toast. The other two click views, then check the
 * intent that was started or whether the screen finished.
 */
package com.melvozo.tool.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melvozo.tool.R;
import com.melvozo.tool.TestSupport;
import com.melvozo.tool.ui.mime.bianhuo.BianHuoActivity;
import com.melvozo.tool.ui.mime.bianhuo.BianHuoContract;
import com.melvozo.tool.ui.mime.main.MainActivity;
import com.melvozo.tool.utils.SpUtil;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The API key; the mine page. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /** Whether the latest toast shows this text (the utilcode toast keeps it in its own view). */
    static boolean toast(String text) {
        // Prefers the message TextView inside the toast's own view and falls back to Robolectric's
        // recorded text when there is no toast or no view. text must not be null; a missing toast
        // just compares unequal.
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        return text.equals(view == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) view.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void startStoresKeyThatLaterCallsCarry() {
        StubServer server = TestSupport.server();
        BianHuoActivity other = Robolectric.buildActivity(BianHuoActivity.class).setup().get();
        // Reads the activity's private presenter field so the request can be sent directly, here
        // with the argument "none".
        BianHuoContract.Presenter presenter = ReflectionHelpers.getField(other, "presenter");
        presenter.requestBianHuoVideo("none");
        // Before MainActivity has run, the stub server is expected to refuse this request with
        // 401.
        TestSupport.waitFor(() -> toast("HTTP 401 Unauthorized"));
        Robolectric.buildActivity(MainActivity.class).setup();
        // Starting MainActivity must fetch a key, so the wait ends once the stored appkey
        // preference equals the key the stub server issued.
        TestSupport.waitFor(() -> server.getKey().equals(SpUtil.getString(other, "appkey")));
        presenter.requestBianHuoVideo("none");
        // The repeated request now gets past authorization and ends in the server's
        // wait-and-query-again toast.
        TestSupport.waitFor(() -> toast("视频正在生成中,请等待几秒钟在重新查询"));
    }

    @Test
    public void mineRowsOpenTheirScreens() {
        TestSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These are parallel arrays: clicking rows[i] must start screens[i] with type extra
        // types[i]. The two legal rows share one screen and differ only by type.
        int[] rows = {R.id.ll_mine_message, R.id.ll_mine_about_us, R.id.ll_mine_yinsi, R.id.ll_mine_tiaokuan};
        Class<?>[] screens = {FeedbackActivity.class, AboutActivity.class,
                UserPrivacyOrAgreementActivity.class, UserPrivacyOrAgreementActivity.class};
        String[] types = {null, null, "privacy", "agreement"};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            // Each call removes the intent it returns, so each click is checked against its own
            // intent.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("type"));
        }
    }

    @Test
    public void feedbackRefusesEmptyMessage() {
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // An empty message must raise the library's empty-feedback toast and keep the screen open.
        // Once text is typed, the same click finishes it.
        feedback.findViewById(com.viterbi.common.R.id.base_btn_submit).performClick();
        assertTrue(toast(feedback.getString(com.viterbi.common.R.string.base_feedback_empty)));
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(com.viterbi.common.R.id.base_et_feedback)).setText("ok");
        feedback.findViewById(com.viterbi.common.R.id.base_btn_submit).performClick();
        assertTrue(feedback.isFinishing());
    }
}
