/*
 * Tests the home screen: the favorites badge and notification dot, the bell, the menu entries that
 * open the information and privacy panels or share the app, the exit dialog on back, and the
 * storage permission result. Menu choices are sent straight to onMenuItemClick with a
 * RoboMenuItem. Each screen it starts is launched from the intent the home screen queued.
 */
package com.brarovex.manchestercitywallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarovex.manchestercitywallpaper.ui.NotificationActivity;
import com.brarovex.manchestercitywallpaper.ui.SettingActivity;
import com.brarovex.manchestercitywallpaper.util.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

public class MainActivityTest extends AppTest {

    private MainActivity main() {
        return start(MainActivity.class, new Intent());
    }

    @Test
    public void homeScreenShowsFavouriteBadgeAndNotificationDot() {
        for (int i = 0; i < 9; i++)
            db.addWallpaper(photo("p" + i, 0, 0, false, true), true);
        put("Notification/1", Map.of("content", "hello", "date", "01/12/2026"));
        // The controller is kept so the same activity can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TextView badge = controller.get().findViewById(R.id.numberLearned);
        // The badge already reads 9 before idle; the dot and the ads view are checked only after
        // idle.
        assertEquals("9", badge.getText().toString());
        idle();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.viewNo).getVisibility());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.ads).getVisibility());

        db.addWallpaper(photo("p9", 0, 0, false, true), true);
        // Pause then resume makes the screen count again, so ten liked photos read as 9+.
        controller.pause().resume();
        assertEquals("9+", badge.getText().toString());
    }

    @Test
    public void bellOpensNotificationsNewestFirst() {
        put("Notification/1", Map.of("content", "old", "date", "01/12/2026"));
        // Key 2 is newer both by key and by date, and it is listed first.
        put("Notification/2", Map.of("content", "new", "date", "15/12/2026"));
        MainActivity main = main();
        main.findViewById(R.id.notification).performClick();
        NotificationActivity activity = start(NotificationActivity.class, next(main));
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = cell(list, 0);
        assertEquals("new", ((TextView) first.findViewById(R.id.content)).getText().toString());
        assertEquals("15/12/2026", ((TextView) first.findViewById(R.id.date)).getText().toString());
    }

    @Test
    public void bellWithoutNotificationsShowsToast() {
        main().findViewById(R.id.notification).performClick();
        // With the remote tree empty, the bell shows the no_notification toast.
        assertEquals(app.getString(R.string.no_notification), ShadowToast.getTextOfLatestToast());

        put("Notification/1", Map.of("content", "hello", "date", "01/12/2026"));
        // Offline, a stored notification is not marked by the dot. shownToastCount counts every
        // toast in this test, so 2 means the offline click added one.
        network(-1, 0);
        MainActivity offline = main();
        offline.findViewById(R.id.notification).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(View.GONE, offline.findViewById(R.id.viewNo).getVisibility());
    }

    @Test
    public void informationPanelShowsVersionCountsAndDates() {
        db.addWallpaper(photo("a", 0, 0, false, false), true);
        put(Config.INFORMATION, Map.of("dateUpdate", "15/12/2026", "dateUpdateApp", "01/12/2026"));
        MainActivity main = main();
        // One stored photo and three bundled images give counts of 1 and 3, and the two dates come
        // from the INFORMATION node.
        main.onMenuItemClick(new RoboMenuItem(R.id.information));
        SettingActivity setting = start(SettingActivity.class, next(main));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.information).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.privacy).getVisibility());
        assertEquals(app.getString(R.string.information), text(setting.findViewById(R.id.header), R.id.title));
        assertEquals(BuildConfig.VERSION_NAME, text(setting.getWindow().getDecorView(), R.id.numberVersion));
        assertEquals("1", text(setting.getWindow().getDecorView(), R.id.numberOnline));
        assertEquals("3", text(setting.getWindow().getDecorView(), R.id.numberOffline));
        assertEquals("15/12/2026", text(setting.getWindow().getDecorView(), R.id.dateUpdate));
        assertEquals("01/12/2026", text(setting.getWindow().getDecorView(), R.id.dateUpdateApp));
    }

    @Test
    public void privacyPanelLoadsThePolicyAsset() throws Exception {
        MainActivity main = main();
        main.onMenuItemClick(new RoboMenuItem(R.id.privacy));
        SettingActivity setting = start(SettingActivity.class, next(main));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.privacy).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.information).getVisibility());
        String url = shadowOf((WebView) setting.findViewById(R.id.content)).getLastLoadedUrl();
        assertTrue(url.startsWith("file:///android_asset/"));
        // Opening the asset at the path after the prefix throws if the page is not bundled, which
        // fails the test.
        app.getAssets().open(url.substring("file:///android_asset/".length())).close();
    }

    @Test
    public void shareSendsTheStoreLink() {
        MainActivity main = main();
        assertTrue(main.onMenuItemClick(new RoboMenuItem(R.id.shareApp)));
        Intent chooser = next(main);
        // Share goes through a chooser that wraps a send intent whose text is the store page for
        // this package.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity main = main();
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // btnNo closes the dialog and keeps the activity; a second back followed by btnYes
        // finishes it.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void storagePermissionMakesFolderOrToasts() {
        MainActivity main = main();
        File folder = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Config.FOLDER_DOWNLOAD);
        // The permission is requested when the screen starts, before any result arrives.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(folder.exists());
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A denied result only shows a toast; a granted one creates the download folder under the
        // app's external Pictures directory.
        main.onRequestPermissionsResult(Config.PERMISSION_REQUEST_CODE, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertFalse(folder.exists());
        main.onRequestPermissionsResult(Config.PERMISSION_REQUEST_CODE, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(folder.isDirectory());
    }

    private static String text(View root, int id) {
        // Looks the id up under the given root, so passing the decor view reaches views anywhere
        // in the window.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
