/*
 * Picks the page from the type extra and resolves the two names with fallbacks. It then formats
 * them into the chosen text resource under the matching title.
 */
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;

/**
 * Shows the user agreement or the privacy policy (extra "type", a PageType name) for the company and app
 * named by the extras "replayCompanyName" and "replayAppName"; the app's label stands in for a missing name.
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum PageType {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_agreement);
        // Only an exact "privacy" selects the policy. Any other value, or a missing extra, shows
        // the agreement.
        boolean privacy = PageType.privacy.name().equals(getIntent().getStringExtra("type"));
        String appName = getIntent().getStringExtra("replayAppName");
        if (TextUtils.isEmpty(appName)) {
            appName = getApplicationInfo().loadLabel(getPackageManager()).toString();
        }
        String company = getIntent().getStringExtra("replayCompanyName");
        // The company falls back to the app name, which itself already fell back to the label, so
        // neither format argument is null.
        if (TextUtils.isEmpty(company)) {
            company = appName;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(privacy ? R.string.base_title_privacy : R.string.base_title_agreement);
        ((TextView) findViewById(R.id.tv_agreement_content))
                .setText(getString(privacy ? R.string.base_privacy_text : R.string.base_agreement_text, company, appName));
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
    }
}
