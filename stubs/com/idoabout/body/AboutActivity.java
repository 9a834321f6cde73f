// Working replacement for the maker's "about" page library, which no registry serves: shows the
// app name, its version and the record number passed as the "icpnum" extra (views built in code).
package com.idoabout.body;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(pad, pad, pad, pad);

        TextView name = new TextView(this);
        name.setTextSize(22);
        name.setText(getApplicationInfo().loadLabel(getPackageManager()));
        layout.addView(name);

        TextView version = new TextView(this);
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version.setText("版本 " + versionName);
        layout.addView(version);

        String icp = getIntent().getStringExtra("icpnum");
        if (icp != null) {
            TextView icpView = new TextView(this);
            icpView.setText(icp);
            layout.addView(icpView);
        }
        setContentView(layout);
    }
}
