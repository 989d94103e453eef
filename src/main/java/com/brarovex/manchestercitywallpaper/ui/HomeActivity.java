/*
 * Shows one of several wallpaper grids, chosen by the Config.KEY extra: photos read once from the
 * Firebase wallpaper node when connected, images bundled in assets when not, favorites from the
 * local db, or the paths returned by getWallpaperFolder. init sets the database reference and
 * hides both the list and the empty view. getData then picks the source and ends in adapter for
 * Photo lists or in adapterWallpaperOffline for path lists. Taps come back through the two adapter
 * callbacks and open SetWallpaperActivity with matching extras. While started, the activity
 * listens for sticky KEY_UPDATE events and rebuilds the photo grid from the local db.
 */
package com.brarovex.manchestercitywallpaper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovex.manchestercitywallpaper.R;
import com.brarovex.manchestercitywallpaper.adapter.HomeAdapter;
import com.brarovex.manchestercitywallpaper.adapter.WallpaperOfflineAdapter;
import com.brarovex.manchestercitywallpaper.databinding.ActivityHomeBinding;
import com.brarovex.manchestercitywallpaper.model.Photo;
import com.brarovex.manchestercitywallpaper.util.BaseActivity;
import com.brarovex.manchestercitywallpaper.util.Config;
import com.brarovex.manchestercitywallpaper.util.MessageEvent;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements HomeAdapter.OnclickImage,WallpaperOfflineAdapter.EventOnclick{

    /**
     * Photo list behind the photo grid; selectedPosition indexes into it, so it must be the same
     * list, in the same order, that the adapter shows.
     */
    private List<Photo> photos = new ArrayList<>();
    private boolean isOnline = false;
    private HomeAdapter   adapter;
    private ActivityHomeBinding homeBinding;
    /**
     * Paths shown by the path grid and indexed by clickWallpaperOffline, either asset paths such
     * as "wallpaper/a.jpg" or whatever getWallpaperFolder returns.
     */
    private ArrayList<String> wallpaperOffline = new ArrayList<>();
    private WallpaperOfflineAdapter wallpaperOfflineAdapter;
    /**
     * Decides the type string given to WallpaperOfflineAdapter and is forwarded to
     * SetWallpaperActivity, which opens GALLERY paths from assets and any other path as a file.
     */
    private Config.TYPE_WALLPAPER typeWallpaper = Config.TYPE_WALLPAPER.FOLDER;

    @Override
    public void init() {
        databaseReference = FirebaseDatabase.getInstance().getReference();
        // config and getData both use homeBinding, so contentView must already have run before
        // init.
        config();
        getData();
        showBannerAds(homeBinding.ads);
    }

    protected void config() {
        // The empty view and the list both start hidden; the adapter methods reveal one of them
        // once the data is known.
        homeBinding.data.getRoot().setVisibility(View.GONE);
        homeBinding.list.setVisibility(View.GONE);
        homeBinding.header.left.setOnClickListener(v -> finish());
        homeBinding.data.back.setOnClickListener(v -> finish());
    }

    @Override
    public View contentView() {
        homeBinding = ActivityHomeBinding.inflate(getLayoutInflater());
        return homeBinding.getRoot();
    }


    private void getData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        Config.KEY key = (Config.KEY) bundle.getSerializable(Config.KEY_MAIN);
        homeBinding.header.title.setText(commonTitleHeader(key));

        // Each branch sets typeWallpaper and isOnline before filling the grid, because
        // onMessageEvent and clickWallpaperOffline read them later.
        switch (key) {
            case WALLPAPER:

                if (isConnected()){
                    homeBinding.note.setVisibility(View.GONE);
                    // Only in online mode does an update event reload all stored photos rather
                    // than favorites.
                    isOnline = true;
                    // loadData returns at once with an empty list that its Firebase callback fills
                    // later, so photos ends up as the very list the adapter shows.
                    photos = loadData();
                }else {
                    typeWallpaper = Config.TYPE_WALLPAPER.GALLERY;
                    wallpaperOffline = wallpaperOffline("wallpaper");
                    homeBinding.note.setVisibility(View.VISIBLE);
                    homeBinding.note.setText(R.string.wallpaper_message_offline);
                    homeBinding.note.setSelected(true);
                    adapterWallpaperOffline(wallpaperOffline);
                }
                break;
            case FAVORITE:
                typeWallpaper = Config.TYPE_WALLPAPER.FAVORITE;
                isOnline = false;
                homeBinding.note.setVisibility(View.GONE);
                loadDataFavorite();
                break;
            case DOWNLOAD:
                isOnline = false;
                typeWallpaper = Config.TYPE_WALLPAPER.FOLDER;
                homeBinding.note.setVisibility(View.GONE);
                wallpaperOffline = getWallpaperFolder();
                homeBinding.progress.getRoot().setVisibility(View.GONE);
                adapterWallpaperOffline(wallpaperOffline);
                break;
        }
    }

    /**
     * Builds a three-column photo grid, or shows the empty view instead when the list is empty.
     */
    private void adapter(List<Photo> list) {
        if (list.size() > 0) {
            homeBinding.data.getRoot().setVisibility(View.GONE);
            homeBinding.list.setVisibility(View.VISIBLE);
            adapter = new HomeAdapter(this, list, isConnected(),this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(HomeActivity.this, 3);
            // An item of view type 1 takes all three columns and every other item takes one cell,
            // so a type-1 item at position 0 fills the first row alone and positions 1 to 3 share
            // the next.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (adapter.getItemViewType(position)) {
                        case 1:
                            return 3;
                        default:
                            return 1;
                    }
                }
            });
            homeBinding.list.setLayoutManager(gridLayoutManager);
            homeBinding.list.setItemAnimator(new DefaultItemAnimator());
            homeBinding.list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            homeBinding.data.getRoot().setVisibility(View.VISIBLE);
            homeBinding.list.setVisibility(View.GONE);
        }
    }

    /**
     * Path-grid counterpart of adapter; a null or empty list shows the empty view, and the
     * progress view is hidden in both cases.
     */
    private void adapterWallpaperOffline(List<String> list) {
        if (list != null && list.size() > 0) {
            homeBinding.data.getRoot().setVisibility(View.GONE);
            homeBinding.list.setVisibility(View.VISIBLE);
            // Only FOLDER maps to "FOLDER"; GALLERY and FAVORITE both map to "GALLERY".
            String type = typeWallpaper == Config.TYPE_WALLPAPER.FOLDER ? "FOLDER" : "GALLERY";
            wallpaperOfflineAdapter = new WallpaperOfflineAdapter(this, list,type,this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(HomeActivity.this, 3, RecyclerView.VERTICAL, false);
            homeBinding.list.setLayoutManager(gridLayoutManager);
            homeBinding.list.setItemAnimator(new DefaultItemAnimator());
            homeBinding.list.setAdapter(wallpaperOfflineAdapter);
            wallpaperOfflineAdapter.notifyDataSetChanged();
        } else {
            homeBinding.data.getRoot().setVisibility(View.VISIBLE);
            homeBinding.list.setVisibility(View.GONE);
        }
        homeBinding.progress.getRoot().setVisibility(View.GONE);

    }

    /**
     * Shows the progress view and starts a single read of the wallpaper node; the returned list
     * stays empty until onDataChange fills it, reverses it and hands it to adapter.
     */
    private List<Photo> loadData() {
        homeBinding.progress.getRoot().setVisibility(View.VISIBLE);
        List<Photo> photo = new ArrayList<>();
        databaseReference.child(Config.KEY_WALLPAPER).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot ds : snapshot.getChildren()) {
                    Photo p = ds.getValue(Photo.class);
                    // Photos for which db.isWallpaper is false are stored with favorite cleared;
                    // photos already known are not written again.
                    if (!db.isWallpaper(p.getId())) {
                        p.setFavorite(false);
                        db.addWallpaper(p, true);
                    }
                    photo.add(p);
                }
                // Reverses the order in which the snapshot yields its children, so the last child
                // is shown first.
                Collections.reverse(photo);
                homeBinding.progress.getRoot().setVisibility(View.GONE);
                adapter(photo);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On a cancelled read only the progress view goes away; the list and the empty
                // view both stay hidden.
                homeBinding.progress.getRoot().setVisibility(View.GONE);
            }
        });
        return photo;
    }

    /**
     * db.likePhotos is read synchronously, so the favorites grid is built at once.
     */
    protected void loadDataFavorite() {
        photos = db.likePhotos();
        homeBinding.progress.getRoot().setVisibility(View.GONE);
        adapter(photos);
    }

    @Override
    public void selectedPosition(int position) {
        // The online grid and the favorite grid both pass Config.WALLPAPER.ONLINE with the Photo
        // at the tapped position, so the detail screen shows its counters and like state.
        Intent intent = new Intent(HomeActivity.this, SetWallpaperActivity.class);
        intent.putExtra(Config.KEY_HOME,Config.WALLPAPER.ONLINE);
        intent.putExtra(Config.KEY_BIND_PHOTO, photos.get(position));
        startActivity(intent);
    }

    /**
     * Because the subscription is sticky, registering in onStart delivers the last posted
     * MessageEvent at once; this is how returning from SetWallpaperActivity, which posts
     * KEY_UPDATE on back, refreshes the grid.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        try {
            if (event.action.equalsIgnoreCase(Config.KEY_UPDATE)) {
                // Online mode reloads every stored photo, reversed to match loadData's order;
                // favorite mode reloads only the liked ones; the path grids ignore the event.
                if (isOnline) {
                    photos = db.photos();
                    Collections.reverse(photos);
                    adapter(photos);
                } else {
                    if (typeWallpaper == Config.TYPE_WALLPAPER.FAVORITE){
                        photos = db.likePhotos();
                        adapter(photos);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure during the refresh is shown as a toast prefixed "main : " and goes no
            // further.
            showToast("main : " + e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop; EventBus rejects registering the same subscriber
        // twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lists one assets directory and prefixes each entry with its name, e.g. "wallpaper" with the
     * entry "a.jpg" gives "wallpaper/a.jpg", the form AssetManager.open takes. On IOException the
     * list built so far is returned, possibly empty.
     */
    protected ArrayList<String> wallpaperOffline(String path){
        ArrayList<String> list=new ArrayList<>();
        try {
            String[] strings=getAssets().list(path);
            for (String string : strings) {
                list.add(path + File.separator + string);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void clickWallpaperOffline(int position) {
        Intent intent = new Intent(HomeActivity.this, SetWallpaperActivity.class);
        intent.putExtra(Config.KEY_HOME,Config.WALLPAPER.OFFLINE);
        // Sends the path at the tapped position together with typeWallpaper, which
        // SetWallpaperActivity uses to choose between assets and the file system.
        intent.putExtra(Config.KEY_PATH_WALLPAPER_OFFLINE,wallpaperOffline.get(position));
        intent.putExtra(Config.KEY_WALLPAPER_OFFLINE,typeWallpaper);
        startActivity(intent);
    }
}
