/*
 * Privacy policy screen showing the app version and a tappable entry that opens the remote privacy
 * policy. The entry acts only when online and Constants.ADS_MODEL holds a non-empty policy link;
 * offline it shows a toast instead. The toolbar's up arrow goes back.
 */
package com.ixtezo.inspirationalquoteswallpaper.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixtezo.inspirationalquoteswallpaper.R;
import com.ixtezo.inspirationalquoteswallpaper.utils.Constants;

public class PrivacyPolicyActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView version;
    String versionName;
    TextView privacypolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        toolbar = findViewById(R.id.toolbar_about);
        toolbar.setTitle(getString(R.string.menu_pp));

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        version = findViewById(R.id.version);
        privacypolicy = findViewById(R.id.privacypolicy);

        try {
            // If the package lookup throws, the version label keeps its layout text.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            version.setText("v" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        privacypolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.isNetworkConnected(PrivacyPolicyActivity.this)) {
                    if (Constants.ADS_MODEL != null) {
                        String privacyPolicyStr = Constants.ADS_MODEL.getDataModel().getPrivacy_policy_link();
                        // Online with a missing or empty link, the tap does nothing and shows no
                        // message.
                        if (privacyPolicyStr != null && !privacyPolicyStr.equals("")) {
                            Constants.privacyPolicy(PrivacyPolicyActivity.this);
                        }
                    }
                } else {
                    Toast.makeText(PrivacyPolicyActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes back like the system back button; the item is then still passed to
        // super, which returns its own result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
