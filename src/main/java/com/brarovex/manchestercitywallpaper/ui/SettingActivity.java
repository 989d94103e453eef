/*
 * Builds a settings screen through BaseActivity's two hooks. contentView inflates the binding and
 * returns its root, and init wires the header and fills one panel; init uses the binding, so
 * contentView must have run first. The information panel shows the app name, the version, the
 * number of stored photos, the number of bundled images under assets/wallpaper, and two dates read
 * once from the INFORMATION node of the remote database. The privacy panel hides the other one and
 * loads a bundled HTML page into a WebView.
 */
package com.brarovex.manchestercitywallpaper.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.brarovex.manchestercitywallpaper.BuildConfig;
import com.brarovex.manchestercitywallpaper.R;
import com.brarovex.manchestercitywallpaper.databinding.ActivitySettingBinding;
import com.brarovex.manchestercitywallpaper.util.BaseActivity;
import com.brarovex.manchestercitywallpaper.util.Config;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.IOException;

/**
 * Shows the information or the privacy panel, chosen by the Config.KEY_SETTING extra.
 */
public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding settingBinding;

    @Override
    public View contentView() {
        settingBinding = ActivitySettingBinding.inflate(getLayoutInflater());
        return settingBinding.getRoot();
    }

    @Override
    public void init() {
        // information() reads from this reference, so it must be set before a panel is chosen.
        databaseReference = FirebaseDatabase.getInstance().getReference();
        settingBinding.header.right.setVisibility(View.GONE);
        settingBinding.header.left.setOnClickListener(v -> finish());
        // Any value other than PRIVACY, including a missing extra, leads to the information panel.
        if (getIntent().getSerializableExtra(Config.KEY_SETTING) == Config.SETTING_KEY.PRIVACY) {
            privacy();
        } else {
            information();
        }
        showBannerAds(settingBinding.ads);
    }

    private void information() {
        settingBinding.header.title.setText(getString(R.string.information));
        settingBinding.information.setVisibility(View.VISIBLE);
        settingBinding.privacy.setVisibility(View.GONE);
        settingBinding.nameApp.setText(getString(R.string.app_name));
        settingBinding.numberVersion.setText(BuildConfig.VERSION_NAME);
        settingBinding.numberOnline.setText(String.valueOf(db.photos().size()));
        try {
            // If the folder cannot be listed, the count keeps whatever text the layout gave it.
            settingBinding.numberOffline.setText(String.valueOf(getAssets().list("wallpaper").length));
        } catch (IOException e) {
            e.printStackTrace();
        }
        databaseReference.child(Config.INFORMATION).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // An absent child yields null here. onCancelled does nothing, so on a failed read
                // both dates keep their layout text.
                settingBinding.dateUpdate.setText(snapshot.child("dateUpdate").getValue(String.class));
                settingBinding.dateUpdateApp.setText(snapshot.child("dateUpdateApp").getValue(String.class));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    private void privacy() {
        settingBinding.header.title.setText(getString(R.string.privacy));
        settingBinding.privacy.setVisibility(View.VISIBLE);
        settingBinding.information.setVisibility(View.GONE);
        settingBinding.content.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
