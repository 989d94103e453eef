/*
 * Builds the app's home screen. Three menu tiles open HomeActivity with a mode extra (wallpaper,
 * favorite or download), the notification tile opens NotificationActivity, and the settings button
 * opens a popup menu that onMenuItemClick handles. When online, init reads the notification node
 * once into the notifications field, which the notification tile later checks and passes along.
 * onResume refreshes the favorite count each time the screen returns, and a back press shows a
 * confirmation dialog instead of closing the screen.
 */
package com.brarovex.manchestercitywallpaper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ShareCompat;

import com.brarovex.manchestercitywallpaper.databinding.ActivityMainBinding;
import com.brarovex.manchestercitywallpaper.model.Notification;
import com.brarovex.manchestercitywallpaper.ui.HomeActivity;
import com.brarovex.manchestercitywallpaper.ui.NotificationActivity;
import com.brarovex.manchestercitywallpaper.ui.SettingActivity;
import com.brarovex.manchestercitywallpaper.util.BaseActivity;
import com.brarovex.manchestercitywallpaper.util.Config;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {

    /**
     * Set in contentView and used by init and event, so those depend on contentView having run
     * first.
     */
    private ActivityMainBinding mainBinding;
    /**
     * Stays null when init runs offline, and is an empty list while the single read is still
     * pending; the notification tile treats both cases as no notifications.
     */
    private ArrayList<Notification> notifications;

    @Override
    public void init() {
        // Kept in the inherited databaseReference field so that loadDataNotification can read from
        // the database root.
        databaseReference = FirebaseDatabase.getInstance().getReference();
        if (isConnected())
            loadDataNotification();
        event();
        showBannerAds(mainBinding.ads);
    }

    @Override
    public View contentView() {
        mainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        return mainBinding.getRoot();
    }

    @SuppressLint("NonConstantResourceId")
    protected void event() {
        // The badge starts hidden, and only a notification read with at least one entry makes it
        // visible.
        mainBinding.menu.viewNo.setVisibility(View.GONE);
        mainBinding.menu.wallpaper.setOnClickListener(view -> {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra(Config.KEY_MAIN, Config.KEY.WALLPAPER);
            startActivity(intent);
        });

        mainBinding.menu.favorite.setOnClickListener(view -> {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra(Config.KEY_MAIN, Config.KEY.FAVORITE);
            startActivity(intent);
        });

        mainBinding.menu.download.setOnClickListener(view -> {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra(Config.KEY_MAIN, Config.KEY.DOWNLOAD);
            startActivity(intent);
        });

        mainBinding.menu.notification.setOnClickListener(view -> {
            // One toast covers three cases: offline at start (null list), a read still pending,
            // and a notification node with no children.
            if (notifications != null && notifications.size() > 0) {
                Intent intent = new Intent(this, NotificationActivity.class);
                intent.putExtra(Config.KEY_SEND_NOTIFICATION, notifications);
                startActivity(intent);
            } else {
                showToast(getString(R.string.no_notification));
            }
        });
        mainBinding.setting.setOnClickListener(view -> {
            PopupMenu menu = new PopupMenu(this, view);
            menu.setOnMenuItemClickListener(this);
            menu.inflate(R.menu.setting_menu);
            menu.show();
        });
    }

    // Loads notifications once, newest first, and shows the badge when there are any
    protected void loadDataNotification() {
        notifications = new ArrayList<>();
        databaseReference.child(Config.KEY_NOTIFICATION).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot data : snapshot.getChildren()) {
                    Notification notification = data.getValue(Notification.class);
                    notifications.add(notification);
                }
                // Snapshot children come in key order, so reversing puts the last stored entry
                // first; for keys a, b and c the list becomes c, b, a.
                Collections.reverse(notifications);
                if (notifications.size() > 0)
                    mainBinding.menu.viewNo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent;
        // Returning true marks the item as handled, and any id not listed here returns false.
        switch (menuItem.getItemId()) {
            case R.id.information:
                intent = new Intent(this, SettingActivity.class);
                intent.putExtra(Config.KEY_SETTING, Config.SETTING_KEY.INFORMATION);
                startActivity(intent);
                return true;
            case R.id.privacy:
                intent = new Intent(this, SettingActivity.class);
                intent.putExtra(Config.KEY_SETTING, Config.SETTING_KEY.PRIVACY);
                startActivity(intent);
                return true;
            case R.id.shareApp:
                // Opens the system share chooser with a store page address built from the running
                // package name, so the shared text matches the installed package.
                ShareCompat.IntentBuilder.from(this)
                        .setType("text/plain")
                        .setChooserTitle(getString(R.string.app_name))
                        .setText("http://play.google.com/store/apps/details?id=" + getPackageName())
                        .startChooser();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<?> wallpapers = db.likePhotos();
        // Counts above nine are capped for the badge: 3 favorites show "3", and 12 show "9+".
        mainBinding.menu.numberLearned.setText(wallpapers.size() > 9 ? "9+" : String.valueOf(wallpapers.size()));
    }

    @Override
    public void onBackPressed() {
        // Back does not close the activity by itself; the activity finishes only through the Yes
        // button in showExit.
        showExit();

    }

    @SuppressLint("NonConstantResourceId")
    private void showExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with a null root because the view is handed to the dialog, which gives it its
        // parent.
        View view = getLayoutInflater().inflate(R.layout.question, null);
        AdView ad = view.findViewById(R.id.ads);
        showBannerAds(ad);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();

        view.findViewById(R.id.btnNo).setOnClickListener(view1 -> alertDialog.dismiss());
        view.findViewById(R.id.btnYes).setOnClickListener(view1 -> {
            // The dialog is dismissed before finish so that it is not left showing on a finishing
            // activity.
            alertDialog.dismiss();
            finish();
        });
        alertDialog.show();
    }
}
