/*
 * Tests the photo grid screen in each of its modes, opened through the home screen's buttons:
 * online photos from the remote WALLPAPER_V3 node, bundled images when there is no network,
 * favorites from the local database, and files in the download folder. It also tests the album
 * list that leads to the grid. Each test seeds data, opens the screen, lays the list out, checks
 * the rows shown, and clicks a row to check the extras of the intent it starts.
 */
package com.brarovex.manchestercitywallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovex.manchestercitywallpaper.model.Photo;
import com.brarovex.manchestercitywallpaper.ui.HomeActivity;
import com.brarovex.manchestercitywallpaper.ui.SetWallpaperActivity;
import com.brarovex.manchestercitywallpaper.ui.WallpaperActivity;
import com.brarovex.manchestercitywallpaper.util.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Map;

public class HomeActivityTest extends AppTest {

    /** Opens HomeActivity the way the home screen's button with this id does. */
    private HomeActivity home(int button) {
        MainActivity main = start(MainActivity.class, new Intent());
        // Drops the intent, if any, that MainActivity started while launching, so the next call
        // returns the one from the button.
        next(main);
        main.findViewById(button).performClick();
        return start(HomeActivity.class, next(main));
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Intent open(Activity activity, int position) {
        cell(list(activity), position).findViewById(R.id.item).performClick();
        return next(activity);
    }

    @Test
    public void onlineGridListsFirebasePhotosNewestFirstAndStoresThem() {
        // Keys a, b and c arrive in that order and the grid shows them reversed: c at position 0,
        // b at 1 and a at 2.
        put("WALLPAPER_V3/a", photo("a", 7, 999, false, false));
        put("WALLPAPER_V3/b", photo("b", 0, 0, true, false));
        put("WALLPAPER_V3/c", photo("c", 1000, 25999, false, false));
        HomeActivity home = home(R.id.wallpaper);
        RecyclerView list = list(home);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.progress).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.note).getVisibility());
        assertEquals(app.getString(R.string.wallpaper), text(home.findViewById(R.id.header), R.id.title));
        View newest = cell(list, 0);
        // c has 25999 views and 1000 likes, shown as 25K+ and 1K+, while a's 999 views at position
        // 2 stay 999.
        assertEquals("25K+", text(newest, R.id.countView));
        assertEquals("1K+", text(newest, R.id.numberLike));
        // b is the photo with ads set, and its row takes a span size of 3.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(1));
        assertEquals("999", text(cell(list, 2), R.id.countView));
        assertEquals("a", ((Photo) open(home, 2).getSerializableExtra(Config.KEY_BIND_PHOTO)).getId());
        // Loading the online grid also stores each photo locally, and none of them is marked
        // favorite.
        assertEquals(3, db.photos().size());
        assertTrue(db.isWallpaper("c"));
        assertTrue(db.likePhotos().isEmpty());
    }

    @Test
    public void onlineGridWithNothingShowsEmptyView() {
        HomeActivity home = home(R.id.wallpaper);
        // With WALLPAPER_V3 empty after reset, the data view shows and the list is hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.data).getVisibility());
        assertEquals(View.GONE, list(home).getVisibility());
    }

    @Test
    public void offlineGridListsBundledImages() {
        // With no active network the grid falls back to the three bundled images and shows the
        // offline note.
        network(-1, 0);
        HomeActivity home = home(R.id.wallpaper);
        assertEquals(3, list(home).getAdapter().getItemCount());
        TextView note = home.findViewById(R.id.note);
        assertEquals(View.VISIBLE, note.getVisibility());
        assertEquals(app.getString(R.string.wallpaper_message_offline), note.getText().toString());
        // An offline row passes its source type and an asset path under wallpaper/, not a Photo.
        Intent intent = open(home, 0);
        assertEquals(Config.WALLPAPER.OFFLINE, intent.getSerializableExtra(Config.KEY_HOME));
        assertEquals(Config.TYPE_WALLPAPER.GALLERY, intent.getSerializableExtra(Config.KEY_WALLPAPER_OFFLINE));
        assertTrue(intent.getStringExtra(Config.KEY_PATH_WALLPAPER_OFFLINE).startsWith("wallpaper/"));
    }

    @Test
    public void favouritesListOnlyLikedPhotos() {
        // The first screen opens before any row exists, to check the empty view. The second opens
        // after one liked and one unliked row are stored, and lists only the liked one.
        HomeActivity empty = home(R.id.favorite);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.data).getVisibility());
        db.addWallpaper(photo("a", 0, 0, false, true), true);
        db.addWallpaper(photo("b", 0, 0, false, false), true);
        HomeActivity home = home(R.id.favorite);
        assertEquals(app.getString(R.string.favorite), text(home.findViewById(R.id.header), R.id.title));
        assertEquals(1, list(home).getAdapter().getItemCount());
        assertEquals("a", ((Photo) open(home, 0).getSerializableExtra(Config.KEY_BIND_PHOTO)).getId());
    }

    @Test
    public void downloadsListFilesOfTheDownloadFolder() throws Exception {
        HomeActivity empty = home(R.id.download);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.data).getVisibility());
        // An empty file is enough for the folder to yield one row.
        File folder = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Config.FOLDER_DOWNLOAD);
        folder.mkdirs();
        File file = new File(folder, "a.jpg");
        file.createNewFile();
        HomeActivity home = home(R.id.download);
        assertEquals(app.getString(R.string.download), text(home.findViewById(R.id.header), R.id.title));
        assertEquals(1, list(home).getAdapter().getItemCount());
        Intent intent = open(home, 0);
        assertEquals(Config.TYPE_WALLPAPER.FOLDER, intent.getSerializableExtra(Config.KEY_WALLPAPER_OFFLINE));
        assertEquals(file.getPath(), intent.getStringExtra(Config.KEY_PATH_WALLPAPER_OFFLINE));
    }

    @Test
    public void backFromAWallpaperReloadsFavourites() {
        // The photo is both in the remote node and stored locally as a favorite, so the favorites
        // grid starts with one row.
        put("WALLPAPER_V3/a", photo("a", 1, 0, false, false));
        db.addWallpaper(photo("a", 1, 0, false, true), true);
        MainActivity main = start(MainActivity.class, new Intent());
        next(main);
        main.findViewById(R.id.favorite).performClick();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next(main)).setup();
        Intent intent = open(home.get(), 0);
        // The grid is driven by hand through stop and restart. This checks that it reloads on
        // return after the like button in SetWallpaperActivity has removed the only favorite.
        home.pause().stop();
        SetWallpaperActivity set = start(SetWallpaperActivity.class, intent);
        set.findViewById(R.id.like).performClick();
        idle();
        set.onBackPressed();
        home.restart().resume();
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.data).getVisibility());
        assertEquals(View.GONE, list(home.get()).getVisibility());
    }

    @Test
    public void albumsListFirebaseEntriesAndOpenTheGrid() {
        // With no albums, the data view shows and the header is hidden.
        WallpaperActivity none = start(WallpaperActivity.class, new Intent());
        assertEquals(View.VISIBLE, none.findViewById(R.id.data).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.header).getVisibility());
        put("WALLPAPER_V3/1", Map.of("titleEn", "Derby", "titleVn", "Tran derby", "image", "", "total", 12, "date", "01/12/2026"));
        // An entry holding only ads set to true becomes a row of view type 1.
        put("WALLPAPER_V3/2", Map.of("ads", true));
        WallpaperActivity albums = start(WallpaperActivity.class, new Intent());
        RecyclerView list = list(albums);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(1));
        View card = cell(list, 0);
        // The card shows titleEn, the total and the date as stored.
        assertEquals("Derby", text(card, R.id.title));
        assertEquals("12", text(card, R.id.tvNumberWallpaper));
        assertEquals("01/12/2026", text(card, R.id.tvDateWallpaper));
        card.performClick();
        // The album nodes are removed before the grid starts, so the grid reads an empty
        // WALLPAPER_V3 and only its title is checked.
        put("WALLPAPER_V3", null);
        HomeActivity home = start(HomeActivity.class, next(albums));
        assertEquals(app.getString(R.string.wallpaper), text(home.findViewById(R.id.header), R.id.title));
    }
}
