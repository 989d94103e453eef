/*
 * Drives SetWallpaperActivity under Robolectric in its two modes. In online mode the intent
 * carries a whole Photo and its counts also sit in the in-memory Firebase tree. In offline mode
 * the intent names an asset path or a file path together with a TYPE_WALLPAPER. Helpers build the
 * intents, read a node back from the server, read label text and the like icon's resource id, and
 * poll with waitFor for downloads and wallpaper bitmaps that finish later. Server reads answer on
 * the main looper, so every check after a click first calls idle().
 */
package com.brarovex.manchestercitywallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarovex.manchestercitywallpaper.model.Photo;
import com.brarovex.manchestercitywallpaper.ui.SetWallpaperActivity;
import com.brarovex.manchestercitywallpaper.util.Config;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;

public class SetWallpaperActivityTest extends AppTest {

    private SetWallpaperActivity online(Photo photo) {
        Intent intent = new Intent(app, SetWallpaperActivity.class);
        intent.putExtra(Config.KEY_HOME, Config.WALLPAPER.ONLINE);
        intent.putExtra(Config.KEY_BIND_PHOTO, photo);
        return start(SetWallpaperActivity.class, intent);
    }

    /**
     * Kept apart from offline so the back-press test can build its own ActivityController from the
     * same intent.
     */
    private Intent offlineIntent(String path, Config.TYPE_WALLPAPER type) {
        Intent intent = new Intent(app, SetWallpaperActivity.class);
        intent.putExtra(Config.KEY_HOME, Config.WALLPAPER.OFFLINE);
        intent.putExtra(Config.KEY_PATH_WALLPAPER_OFFLINE, path);
        intent.putExtra(Config.KEY_WALLPAPER_OFFLINE, type);
        return intent;
    }

    private SetWallpaperActivity offline(String path, Config.TYPE_WALLPAPER type) {
        return start(SetWallpaperActivity.class, offlineIntent(path, type));
    }

    /**
     * The one-element array lets the listener lambda hand the snapshot out. get() answers on the
     * main looper, so result[0] stays null until idle() runs the posted read.
     */
    private static Photo server(String id) {
        DataSnapshot[] result = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(Config.KEY_WALLPAPER).child(id).get()
                .addOnSuccessListener(snapshot -> result[0] = snapshot);
        idle();
        return result[0].getValue(Photo.class);
    }

    private static String text(SetWallpaperActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int icon(SetWallpaperActivity activity) {
        // getCreatedFromResId returns the drawable resource the like icon was built from, which
        // tells the liked icon from the unliked one.
        return shadowOf(((ImageView) activity.findViewById(R.id.like)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void onlineWallpaperCountsViewTogglesLikeAndDownloads() throws Exception {
        // Granted before the activity starts, so the permission is already held when the download
        // is clicked.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The photo starts with 12 likes and 1499 views. It is stored both on the server and in
        // the local db, so both copies can be checked.
        Photo photo = photo("a", 12, 1499, false, false);
        put("WALLPAPER_V3/a", photo);
        db.addWallpaper(photo, true);
        SetWallpaperActivity activity = online(photo);
        // Opening the activity counts one view, so 1499 becomes 1500 on the server and locally,
        // and the label abbreviates 1500 to 1K+.
        assertEquals(1500, server("a").getView());
        assertEquals(1500, db.photos().get(0).getView());
        assertEquals("1K+", text(activity, R.id.numberView));
        // ic_like_visible is the not-yet-liked icon.
        assertEquals(R.drawable.ic_like_visible, icon(activity));

        // The first click likes the photo: 12 becomes 13 on the server, the local db marks it
        // liked, and the icon turns to ic_like_disable.
        activity.findViewById(R.id.like).performClick();
        idle();
        assertEquals(13, server("a").getLike());
        assertTrue(db.isLike("a"));
        assertEquals("13", text(activity, R.id.numberLike));
        assertEquals(R.drawable.ic_like_disable, icon(activity));

        // The second click undoes the first: 13 goes back to 12 and the local mark is cleared.
        activity.findViewById(R.id.like).performClick();
        idle();
        assertEquals(12, server("a").getLike());
        assertFalse(db.isLike("a"));
        assertEquals(R.drawable.ic_like_visible, icon(activity));

        Picasso.with(app).invalidate(photo.getPath()); // loaded afresh, while Picasso holds the target weakly
        activity.findViewById(R.id.download).performClick();
        // A collection here would drop a target reachable only through Picasso's weak reference,
        // so a finished download afterwards shows the target is still held elsewhere.
        System.gc();
        assertTrue(waitFor(() -> downloaded("a").length() > 0));

        // A photo no longer on the server keeps its passed counts.
        assertEquals("8", text(online(photo("gone", 3, 7, false, false)), R.id.numberView));
    }

    /**
     * The expected file is <external Pictures>/<FOLDER_DOWNLOAD>/<id>.jpg.
     */
    private File downloaded(String id) {
        return new File(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Config.FOLDER_DOWNLOAD), id + ".jpg");
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), and idles the main looper between sleeps so
     * posted callbacks can run. It returns the final check, so false means the wait timed out.
     */
    private static boolean waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        return done.getAsBoolean();
    }

    @Test
    public void downloadMakesAMissingFolderAndReportsAnImageThatFailsToLoad() throws Exception {
        Photo photo = photo("a", 0, 0, false, false);
        put("WALLPAPER_V3/a", photo);
        // No permission is granted and no folder exists here, so a non-empty file shows the
        // download creates FOLDER_DOWNLOAD itself.
        online(photo).findViewById(R.id.download).performClick();
        assertTrue(waitFor(() -> downloaded("a").length() > 0));

        // The asset path names a file that is not there, so loading the image fails. The test
        // waits for the progress dialog to close, then expects the notLoadImage toast.
        Photo missing = new Photo("m", "tm", "file:///android_asset/wallpaper/none.jpg", 0, 0, false, false);
        put("WALLPAPER_V3/m", missing);
        online(missing).findViewById(R.id.download).performClick();
        assertTrue(waitFor(() -> !ShadowProgressDialog.getLatestDialog().isShowing()));
        assertEquals(app.getString(R.string.notLoadImage), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bundledAndDownloadedWallpapersHideOnlineControls() throws Exception {
        // A GALLERY wallpaper loads from the app's assets. All five online controls must stay
        // invisible.
        SetWallpaperActivity asset = offline("wallpaper/sky.jpg", Config.TYPE_WALLPAPER.GALLERY);
        assertNotNull(((ImageView) asset.findViewById(R.id.imgWallpaper)).getDrawable());
        for (int id : new int[]{R.id.like, R.id.numberLike, R.id.view, R.id.numberView, R.id.download})
            assertEquals(View.INVISIBLE, asset.findViewById(id).getVisibility());

        // Copies a bundled image to a real file so the FOLDER type loads from a filesystem path.
        // Only the download control is checked for this type.
        File file = new File(app.getFilesDir(), "b.jpg");
        try (java.io.InputStream in = app.getAssets().open("wallpaper/navy.jpg")) {
            java.nio.file.Files.copy(in, file.toPath());
        }
        SetWallpaperActivity download = offline(file.getPath(), Config.TYPE_WALLPAPER.FOLDER);
        assertNotNull(((ImageView) download.findViewById(R.id.imgWallpaper)).getDrawable());
        assertEquals(View.INVISIBLE, download.findViewById(R.id.download).getVisibility());
    }

    /** Chooses the menu item, answers the question and returns the manager's bitmaps (system, lock). */
    private boolean[] setWallpaper(int item, int answer) {
        // Clears bitmaps left by earlier calls, so the result reflects only this menu choice.
        ShadowWallpaperManager.reset();
        SetWallpaperActivity activity = offline("wallpaper/gold.jpg", Config.TYPE_WALLPAPER.GALLERY);
        activity.onMenuItemClick(new RoboMenuItem(item));
        // The answer is clicked inside the latest confirmation dialog, either btnYes or btnNo.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(answer).performClick();
        idle();
        ShadowWallpaperManager manager = shadowOf(WallpaperManager.getInstance(app));
        return new boolean[]{manager.getBitmap(WallpaperManager.FLAG_SYSTEM) != null,
                manager.getBitmap(WallpaperManager.FLAG_LOCK) != null};
    }

    @Test
    public void menuSetsHomeLockOrBothAfterYes() {
        // Home gives the system bitmap only, lock gives the lock bitmap only, and both gives the
        // two. Both followed by No sets neither, so No writes nothing.
        assertEquals("[true, false]", java.util.Arrays.toString(setWallpaper(R.id.home, R.id.btnYes)));
        assertEquals("[false, true]", java.util.Arrays.toString(setWallpaper(R.id.lock, R.id.btnYes)));
        assertEquals("[true, true]", java.util.Arrays.toString(setWallpaper(R.id.both, R.id.btnYes)));
        assertEquals("[false, false]", java.util.Arrays.toString(setWallpaper(R.id.both, R.id.btnNo)));
    }

    @Test
    public void setWallpaperFinishesAfterBackAndForAnOnlinePhoto() throws Exception {
        ShadowWallpaperManager.reset();
        ActivityController<SetWallpaperActivity> controller = Robolectric.buildActivity(SetWallpaperActivity.class,
                offlineIntent("wallpaper/gold.jpg", Config.TYPE_WALLPAPER.GALLERY)).setup();
        controller.get().onMenuItemClick(new RoboMenuItem(R.id.home));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnYes).performClick();
        // Back is pressed and the activity is destroyed before idle() runs. The system bitmap
        // still appearing means finishing does not cancel a wallpaper already confirmed.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        idle();
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        ShadowWallpaperManager.reset();
        Photo photo = photo("a", 0, 0, false, false);
        put("WALLPAPER_V3/a", photo);
        online(photo).onMenuItemClick(new RoboMenuItem(R.id.lock));
        // Invalidated after the menu opens so the photo is fetched afresh instead of from
        // Picasso's cache. The gc below again tests that the target survives.
        Picasso.with(app).invalidate(photo.getPath());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnYes).performClick();
        System.gc();
        assertTrue(waitFor(() -> shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_LOCK) != null));
    }
}
