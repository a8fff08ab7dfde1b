// Stand-in for the maker's base library: the feedback screen (nothing is sent anywhere).
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;
import com.viterbi.common.utils.ToastUtils;

public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_feedback);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.base_feedback_title);
        findViewById(R.id.iv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final EditText message = findViewById(R.id.base_et_feedback);
        findViewById(R.id.base_btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (message.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort(getString(R.string.base_feedback_empty));
                } else {
                    ToastUtils.showShort(getString(R.string.base_feedback_thanks));
                    finish();
                }
            }
        });
    }
}
