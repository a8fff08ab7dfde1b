// Stand-in for the maker's base library: asks for runtime permissions and answers once.
package com.viterbi.common.utils;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

public class PermissionManager {
    private static int sRequestCount;

    public static void requestPermissions(Fragment fragment, PermissionListener listener, String... permissions) {
        requestPermissions(fragment.requireActivity(), listener, permissions);
    }

    /**
     * Answers true at once when every permission is held; else asks the system and answers with
     * whether all of them were granted.
     */
    public static void requestPermissions(FragmentActivity activity, final PermissionListener listener, String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            listener.requestResult(true);
            return;
        }
        Answer answer = new Answer(listener);
        answer.launcher = activity.getActivityResultRegistry().register("base_permissions_" + sRequestCount++,
                new ActivityResultContracts.RequestMultiplePermissions(), answer);
        answer.launcher.launch(permissions);
    }

    private static class Answer implements ActivityResultCallback<Map<String, Boolean>> {
        private final PermissionListener listener;
        ActivityResultLauncher<String[]> launcher;

        Answer(PermissionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onActivityResult(Map<String, Boolean> result) {
            launcher.unregister();
            listener.requestResult(!result.isEmpty() && !result.containsValue(false));
        }
    }

    public interface PermissionListener {
        void requestResult(boolean allGranted);
    }
}
