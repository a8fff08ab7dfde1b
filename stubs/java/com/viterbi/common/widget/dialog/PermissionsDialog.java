// Stand-in for the maker's base library: the first-launch consent dialog.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.viterbi.common.R;

/**
 * Agree and decline close it; the two links leave it open.
 */
public class PermissionsDialog extends Dialog implements View.OnClickListener {
    private final Callback callback;

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_dialog_permissions);
        setCancelable(false);
        findViewById(R.id.base_tv_agree).setOnClickListener(this);
        findViewById(R.id.base_tv_disagree).setOnClickListener(this);
        findViewById(R.id.base_tv_privacy).setOnClickListener(this);
        findViewById(R.id.base_tv_agreement).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.base_tv_agree) {
            dismiss();
            callback.onYes();
        } else if (id == R.id.base_tv_disagree) {
            dismiss();
            callback.onNo();
        } else if (id == R.id.base_tv_privacy) {
            callback.onYinsi();
        } else if (id == R.id.base_tv_agreement) {
            callback.onXieyi();
        }
    }

    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }
}
