/*
 * Fills the about screen from the package manager: the icon and label come from the application
 * info and the version name from the package info. The title bar's back image finishes the screen.
 */
package com.viterbi.common.baseUi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;

/** The app's icon, name and version. */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_about);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.base_title_about);
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        PackageManager pm = getPackageManager();
        ((ImageView) findViewById(R.id.iv_about_icon)).setImageDrawable(getApplicationInfo().loadIcon(pm));
        ((TextView) findViewById(R.id.tv_about_name)).setText(getApplicationInfo().loadLabel(pm));
        TextView tvVersion = findViewById(R.id.tv_about_version);
        // Stays null if the lookup fails or the package has no version name. Either way the
        // version line is hidden rather than shown empty.
        String version = null;
        try {
            version = pm.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (version == null) {
            tvVersion.setVisibility(View.GONE);
        } else {
            // The version is passed as the format argument of base_about_version.
            tvVersion.setText(getString(R.string.base_about_version, version));
        }
    }
}
