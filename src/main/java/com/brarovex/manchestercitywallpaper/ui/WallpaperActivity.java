/*
 * Shows a list of wallpapers read once from the Firebase database node named by
 * Config.KEY_WALLPAPER. BaseActivity.onCreate inflates the layout through contentView() and then
 * calls init(), which shows the progress view, hides the header buttons and the empty-state view,
 * and starts loadData(). The one-time listener fills the wallpapers list and passes it to
 * adapter(), which either binds a RecyclerView or shows the empty-state view. Tapping a row opens
 * HomeActivity with the chosen Wallpaper.
 */
package com.brarovex.manchestercitywallpaper.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarovex.manchestercitywallpaper.R;
import com.brarovex.manchestercitywallpaper.adapter.WallpaperAdapter;
import com.brarovex.manchestercitywallpaper.databinding.ActivityWallpaperBinding;
import com.brarovex.manchestercitywallpaper.model.Wallpaper;
import com.brarovex.manchestercitywallpaper.util.BaseActivity;
import com.brarovex.manchestercitywallpaper.util.Config;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class WallpaperActivity extends BaseActivity implements WallpaperAdapter.EventOnclick {
    private ActivityWallpaperBinding wallpaperBinding;
    /**
     * Filled by loadData() and passed to the adapter, so onClick positions index the same list the
     * rows were built from.
     */
    private List<Wallpaper> wallpapers;
    private WallpaperAdapter adapter;

    @Override
    public View contentView() {
        // Runs before init() in BaseActivity.onCreate, so the binding exists by the time init()
        // touches its views.
        wallpaperBinding = ActivityWallpaperBinding.inflate(getLayoutInflater());
        return wallpaperBinding.getRoot();
    }

    @Override
    public void init() {
        // The inherited field is null in BaseActivity and must be set here before loadData() uses
        // it.
        databaseReference = FirebaseDatabase.getInstance().getReference();
        wallpaperBinding.progress.getRoot().setVisibility(View.VISIBLE);
        wallpaperBinding.header.left.setVisibility(View.GONE);
        wallpaperBinding.header.tvBack.setVisibility(View.GONE);
        wallpaperBinding.header.right.setVisibility(View.GONE);
        wallpaperBinding.data.getRoot().setVisibility(View.GONE);
        wallpaperBinding.header.title.setText(getString(R.string.loading));
        loadData();
        wallpaperBinding.header.left.setOnClickListener(view -> finish());
        // This back button belongs to the empty-state view, the only way out once adapter() hides
        // the header for an empty list.
        wallpaperBinding.data.back.setOnClickListener(view -> finish());
    }

    protected void adapter(List<Wallpaper> list) {
        wallpaperBinding.header.title.setText(getString(R.string.wallpaper));
        wallpaperBinding.progress.getRoot().setVisibility(View.GONE);
        // An empty list, including one left empty by a failed read, takes the else branch.
        if (list.size() > 0) {
            wallpaperBinding.header.left.setVisibility(View.VISIBLE);
            wallpaperBinding.header.tvBack.setVisibility(View.VISIBLE);
            wallpaperBinding.header.right.setVisibility(View.GONE);
            wallpaperBinding.data.getRoot().setVisibility(View.GONE);
            adapter = new WallpaperAdapter(this, list, this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            wallpaperBinding.list.setLayoutManager(mLayoutManager);
            wallpaperBinding.list.setItemAnimator(new DefaultItemAnimator());
            wallpaperBinding.list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            // With no wallpapers the whole header and the list are hidden and only the empty-state
            // view shows.
            wallpaperBinding.header.getRoot().setVisibility(View.GONE);
            wallpaperBinding.list.setVisibility(View.GONE);
            wallpaperBinding.data.getRoot().setVisibility(View.VISIBLE);
        }
    }

    protected void loadData() {
        // A new list on each call, so repeated loads do not append to earlier results.
        wallpapers = new ArrayList<>();
        databaseReference.child(Config.KEY_WALLPAPER).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Wallpaper wallpaper = postSnapshot.getValue(Wallpaper.class);
                    wallpapers.add(wallpaper);
                }
                adapter(wallpapers);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On a cancelled read nothing was added, so the empty list makes adapter() show
                // the empty-state view.
                adapter(wallpapers);
            }
        });
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(this, HomeActivity.class);
        // This putExtra overload compiles only if Wallpaper is Parcelable or Serializable.
        intent.putExtra(Config.KEY_BIND_WALLPAPER, wallpapers.get(position));
        intent.putExtra(Config.KEY_MAIN, Config.KEY.WALLPAPER);
        startActivity(intent);
    }
}
