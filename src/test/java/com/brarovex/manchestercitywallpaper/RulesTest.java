/*
 * Checks rules that need no screen: DatabaseHandler's insert, update and favorite queries, the
 * table rebuild on a schema version change, and which connections Connectivity counts as fast.
 */
package com.brarovex.manchestercitywallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.brarovex.manchestercitywallpaper.database.ConfigData;
import com.brarovex.manchestercitywallpaper.database.DatabaseHandler;
import com.brarovex.manchestercitywallpaper.model.Photo;
import com.brarovex.manchestercitywallpaper.util.Connectivity;

import org.junit.Test;

import java.util.List;

public class RulesTest extends AppTest {

    @Test
    public void databaseInsertsNewRowsAndUpdatesKnownOnes() {
        assertFalse(db.isWallpaper("a"));
        // Both rows start unliked, so isLike and likePhotos find nothing yet.
        db.addWallpaper(photo("a", 1, 2, true, false), true);
        db.addWallpaper(photo("b", 0, 0, false, false), true);
        assertTrue(db.isWallpaper("a"));
        assertFalse(db.isLike("a"));
        assertTrue(db.likePhotos().isEmpty());

        // Passing false updates row a in place, giving like 5, view 9 and the favorite flag set,
        // while b stays as it was.
        db.addWallpaper(photo("a", 5, 9, true, true), false);
        List<Photo> photos = db.photos();
        assertEquals(2, photos.size());
        Photo a = photos.get(0);
        assertEquals("a", a.getId());
        assertEquals(5, a.getLike());
        assertEquals(9, a.getView());
        assertTrue(a.isAds());
        assertTrue(db.isLike("a"));
        assertFalse(db.isLike("b"));
        assertEquals("a", db.likePhotos().get(0).getId());
    }

    @Test
    public void newSchemaVersionRecreatesTheTable() {
        // The shared handler is closed and the file deleted, so the old helper builds its table
        // from scratch.
        db.close();
        app.deleteDatabase(ConfigData.DATABASE);
        // A helper at the previous version creates a one-column table with a single row, as an
        // earlier schema would leave it.
        SQLiteOpenHelper old = new SQLiteOpenHelper(app, ConfigData.DATABASE, null, ConfigData.VERSION - 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                database.execSQL("CREATE TABLE " + ConfigData.TABLE + " (id VARCHAR(100) PRIMARY KEY)");
                database.execSQL("INSERT INTO " + ConfigData.TABLE + " VALUES ('old')");
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        };
        old.getWritableDatabase();
        old.close();
        // The first read at the current version runs onUpgrade, which drops the old table. The old
        // row is gone, and the full column set accepts a liked photo.
        DatabaseHandler handler = new DatabaseHandler(app);
        assertTrue(handler.photos().isEmpty());
        handler.addWallpaper(photo("a", 1, 1, false, true), true);
        assertTrue(handler.isLike("a"));
    }

    @Test
    public void fastConnectionsAreWifiEthernetAnd3gOrBetter() {
        // Wi-Fi from reset counts as fast. LTE is a mobile subtype outside the slow list while
        // EDGE is inside it, and no network is never fast.
        assertTrue(Connectivity.isConnectedFast(app));
        network(ConnectivityManager.TYPE_ETHERNET, 0);
        assertTrue(Connectivity.isConnectedFast(app));
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertTrue(Connectivity.isConnectedFast(app));
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        assertFalse(Connectivity.isConnectedFast(app));
        network(-1, 0);
        assertFalse(Connectivity.isConnectedFast(app));
    }
}
