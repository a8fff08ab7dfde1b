// Stand-in for the maker's base library: shows the privacy policy or the user agreement.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;

/**
 * Extras: "type" (a PRIVACY name), "replayCompanyName" and "replayAppName", named in the text.
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_text);
        boolean privacy = PRIVACY.privacy.name().equals(getIntent().getStringExtra("type"));
        String company = getIntent().getStringExtra("replayCompanyName");
        String app = getIntent().getStringExtra("replayAppName");
        ((TextView) findViewById(R.id.tv_title)).setText(privacy ? R.string.base_privacy_title : R.string.base_agreement_title);
        ((TextView) findViewById(R.id.base_tv_content)).setText(
                getString(privacy ? R.string.base_privacy_text : R.string.base_agreement_text, company, app));
        findViewById(R.id.iv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
