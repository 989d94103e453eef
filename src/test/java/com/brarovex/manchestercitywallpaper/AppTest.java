/*
 * Base class for the Robolectric tests. reset runs before each test. The helpers let a test seed
 * the remote tree and the local database, fake the connection, launch an activity and let its
 * queued work run, then follow the intents it starts and read list rows once they are laid out.
 */
package com.brarovex.manchestercitywallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarovex.manchestercitywallpaper.database.DatabaseHandler;
import com.brarovex.manchestercitywallpaper.model.Photo;
import com.google.firebase.database.FirebaseDatabase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** Shared set-up: an empty Firebase tree, no sticky events and a Wi-Fi connection. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;
    protected DatabaseHandler db;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        db = new DatabaseHandler(app);
        // Writing null at the root clears every node a previous test wrote.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        EventBus.getDefault().removeAllStickyEvents();
        // Subtype 0 is ignored for Wi-Fi, which Connectivity always counts as fast.
        network(ConnectivityManager.TYPE_WIFI, 0);
    }

    /** A type below 0 means no network. */
    protected void network(int type, int subType) {
        NetworkInfo info = type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, subType, true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    protected static void put(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
    }

    protected static Photo photo(String id, int like, int view, boolean ads, boolean favorite) {
        // The title is the id prefixed with t, and every photo shares one bundled image path.
        return new Photo(id, "t" + id, "file:///android_asset/wallpaper/sky.jpg", like, view, ads, favorite);
    }

    protected static void idle() {
        // Advances the main looper clock by 1500 ms, so tasks posted with delays up to that long
        // also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, post-create and resume, and makes it
        // visible.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static Intent next(Activity activity) {
        // Each call removes the intent it returns, so a second call gives the next intent or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lays the list out and returns the view shown at the adapter position. */
    protected static View cell(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // Without measure and layout the list creates no view holders. A position outside the
        // 5000-pixel-tall area returns null here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
