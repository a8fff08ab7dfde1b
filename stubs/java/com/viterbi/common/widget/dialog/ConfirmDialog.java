// Stand-in for the maker's base library: a confirm / cancel dialog.
package com.viterbi.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.viterbi.common.R;

public class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Context context, String title, String content, final OnDialogClickListener listener) {
        super(context);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        setMessage(content);
        setButton(BUTTON_POSITIVE, context.getString(R.string.base_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.confirm();
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.base_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.cancel();
            }
        });
    }

    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }
}
