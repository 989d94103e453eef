/*
 * Shows one wallpaper full screen and sets it as the home screen, lock screen or both wallpaper.
 * The Config.KEY_HOME extra picks the mode. ONLINE loads a Photo's image with Picasso, shows its
 * view and like counts and raises the view count on the server. Any other value decodes a bitmap
 * from an asset or file path and hides those controls. The menu leads through a confirm dialog to
 * setWallpaper, and going back in online mode posts a sticky KEY_UPDATE so the list screen reloads
 * its photos.
 */
package com.brarovex.manchestercitywallpaper.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import com.brarovex.manchestercitywallpaper.R;
import com.brarovex.manchestercitywallpaper.databinding.ActivitySetBinding;
import com.brarovex.manchestercitywallpaper.model.Photo;
import com.brarovex.manchestercitywallpaper.util.BaseActivity;
import com.brarovex.manchestercitywallpaper.util.Config;
import com.brarovex.manchestercitywallpaper.util.MessageEvent;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;

public class SetWallpaperActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {

    private ActivitySetBinding setBinding;
    /**
     * Progress dialog of the latest setWallpaper run; onDestroy dismisses it if it is still
     * showing.
     */
    protected ProgressDialog dialog;
    /**
     * Decoded by loadWallpaperOffline and used by setWallpaper in offline mode; it stays null when
     * the path is missing or the file does not exist.
     */
    private Bitmap bitmapWallpaperOffline;
    private String pathWallpaperOffline;
    /**
     * Set in getDataIntent; setWallpaper uses it to choose between Picasso and the stored bitmap,
     * and onBackPressed uses it to decide whether to post the update event.
     */
    private boolean isOnline = false;
    protected Photo photo;
    // Picasso holds its targets weakly, so the online wallpaper's target is kept here.
    private Target wallpaperTarget;

    @Override
    public void init() {
        // Rooted at the wallpaper node, so each child here is keyed by a photo id.
        databaseReference = FirebaseDatabase.getInstance().getReference(Config.KEY_WALLPAPER);
        getDataIntent();
        showItem();
        showBannerAds(setBinding.ads);
    }

    @Override
    public View contentView() {
        setBinding = ActivitySetBinding.inflate(getLayoutInflater());
        return setBinding.getRoot();
    }

    protected void showItem() {
        setBinding.menu.setOnClickListener(view -> {
            setBinding.menu.setImageResource(R.drawable.ic_round_close);
            PopupMenu popup = new PopupMenu(SetWallpaperActivity.this, view);
            popup.setOnMenuItemClickListener(SetWallpaperActivity.this);
            popup.inflate(R.menu.popup_menu);
            popup.show();
            popup.setOnDismissListener(popupMenu -> setBinding.menu.setImageResource(R.drawable.ic_menu));
        });

        // Download and like read photo, which is set only in online mode; in offline mode these
        // buttons are made invisible.
        setBinding.download.setOnClickListener(v -> downloadImage(photo.getPath(), photo.getId()));
        setBinding.end.setOnClickListener(v -> onBackPressed());
        setBinding.like.setOnClickListener(v -> {
            // isLike still gives the state before the tap, because updateViewOrLike updates the
            // store later, so the icon shown is the one for the new state: a liked photo, shown
            // with ic_like_disable, switches to ic_like_visible.
            if (db.isLike(photo.getId())) {
                setBinding.like.setImageResource(R.drawable.ic_like_visible);
            } else {
                setBinding.like.setImageResource(R.drawable.ic_like_disable);
            }
            updateViewOrLike(photo, "like");
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each item maps to the type string that setWallpaper compares: "Both", "Home" or "Lock".
        switch (item.getItemId()) {
            case R.id.both:
                question(getString(R.string.home_lock_screen), getString(R.string.question_set_home_lock), "Both");
                return true;
            case R.id.home:
                question(getString(R.string.home_screen), getString(R.string.question_set_home), "Home");
                return true;
            case R.id.lock:
                question(getString(R.string.lock_screen), getString(R.string.question_set_lock), "Lock");
                return true;
            default:
                return false;
        }
    }

    private void getDataIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        // A missing value, or any value other than ONLINE, takes the offline branch.
        Config.WALLPAPER wallpaper = (Config.WALLPAPER) bundle.getSerializable(Config.KEY_HOME);
        if (wallpaper == Config.WALLPAPER.ONLINE) {
            isOnline = true;
            setBinding.like.setVisibility(View.VISIBLE);
            setBinding.tvLike.setVisibility(View.VISIBLE);
            setBinding.numberLike.setVisibility(View.VISIBLE);
            setBinding.view.setVisibility(View.VISIBLE);
            setBinding.numberView.setVisibility(View.VISIBLE);
            setBinding.download.setVisibility(View.VISIBLE);
            setBinding.tvDownload.setVisibility(View.VISIBLE);
            loadWallpaperOnline(bundle);
        } else {
            // INVISIBLE keeps the layout space of the hidden counters and buttons, where GONE
            // would not.
            setBinding.like.setVisibility(View.INVISIBLE);
            setBinding.tvLike.setVisibility(View.INVISIBLE);
            setBinding.numberLike.setVisibility(View.INVISIBLE);
            setBinding.view.setVisibility(View.INVISIBLE);
            setBinding.numberView.setVisibility(View.INVISIBLE);
            setBinding.download.setVisibility(View.INVISIBLE);
            setBinding.tvDownload.setVisibility(View.INVISIBLE);
            isOnline = false;
            loadWallpaperOffline(bundle);
        }
    }

    private void loadWallpaperOnline(Bundle b) {
        final ProgressDialog loadWallpaper = new ProgressDialog(SetWallpaperActivity.this);
        loadWallpaper.setMessage(getString(R.string.loadWallpaper));
        loadWallpaper.show();
        photo = (Photo) b.getSerializable(Config.KEY_BIND_PHOTO);
        if (photo != null) {
            // A liked photo shows ic_like_disable and an unliked one shows ic_like_visible; the
            // like click handler keeps this same mapping.
            if (db.isLike(photo.getId())) {
                setBinding.like.setImageResource(R.drawable.ic_like_disable);
            } else {
                setBinding.like.setImageResource(R.drawable.ic_like_visible);
            }
            setBinding.numberLike.setText(commonNumber(photo.getLike()));
            // Shown one higher than the passed count ahead of updateViewOrLike, which then writes
            // the server's count plus one, e.g. a server count of 41 becomes 42.
            setBinding.numberView.setText(commonNumber(photo.getView() + 1));
            updateViewOrLike(photo, "view");
            // Both Picasso callbacks dismiss the progress dialog, so it closes whether or not the
            // image loads.
            Picasso.with(getApplicationContext())
                    .load(photo.getPath())
                    .placeholder(R.drawable.ic_no_thumbnail)
                    .error(R.drawable.ic_no_thumbnail)
                    .into(setBinding.imgWallpaper, new Callback() {
                        @Override
                        public void onSuccess() {
                            loadWallpaper.dismiss();
                        }

                        @Override
                        public void onError() {
                            loadWallpaper.dismiss();
                            showToast(getString(R.string.notLoadImage));
                        }
                    });
        }
    }

    private void loadWallpaperOffline(Bundle b) {
        // GALLERY paths are asset-relative, like those from HomeActivity's asset listing; any
        // other type is treated as a file-system path.
        pathWallpaperOffline = (String) b.getSerializable(Config.KEY_PATH_WALLPAPER_OFFLINE);
        Config.TYPE_WALLPAPER typeWallpaper = (Config.TYPE_WALLPAPER) b.getSerializable(Config.KEY_WALLPAPER_OFFLINE);
        if ((pathWallpaperOffline != null) && (!pathWallpaperOffline.isEmpty())) {
            if (typeWallpaper == Config.TYPE_WALLPAPER.GALLERY) {
                InputStream inputStream = null;
                try {
                    inputStream = getApplicationContext().getAssets().open(pathWallpaperOffline);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Drawable d = Drawable.createFromStream(inputStream, null);
                try {
                    if (inputStream != null) inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The drawable is turned into a bitmap so that setWallpaper can use it later,
                // after the stream has already been closed.
                bitmapWallpaperOffline = drawableToBitmap(d);
                setBinding.imgWallpaper.setImageDrawable(d);
            } else {
                File imgFile = new File(pathWallpaperOffline);
                if (imgFile.exists()) {
                    bitmapWallpaperOffline = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    setBinding.imgWallpaper.setImageBitmap(bitmapWallpaperOffline);
                }
            }
        }
    }

    /**
     * Reads the photo's current server record and applies the change to that record, not to the
     * local counts, so changes made since the photo was passed in are kept. type must be "view" or
     * "like": it chooses the counter and is also the child name written, e.g. a view on a server
     * count of 41 writes 42 to <id>/view.
     */
    private void updateViewOrLike(@NonNull Photo p, String type) {
        databaseReference.child(p.getId()).get().addOnCompleteListener(task -> {
            Photo serverPhoto = task.isSuccessful() ? task.getResult().getValue(Photo.class) : null;
            // A photo that is no longer on the server has no value, and its counts stay as they are.
            if (serverPhoto != null) {
                if (type.equalsIgnoreCase("view")) {
                    p.setView(serverPhoto.getView() + 1);
                } else if (type.equalsIgnoreCase("like")) {
                    int like;
                    // The local store decides the direction: a liked photo is unliked and the
                    // server count is lowered by one; otherwise the count is raised by one and the
                    // photo is marked favorite.
                    if (db.isLike(p.getId())) {
                        p.setFavorite(false);
                        like = serverPhoto.getLike() - 1;
                    } else {
                        p.setFavorite(true);
                        like = serverPhoto.getLike() + 1;
                    }
                    p.setLike(like);
                }
                databaseReference.child(serverPhoto.getId()).child(type).setValue(type.equalsIgnoreCase("view")? p.getView():p.getLike());
                // The updated photo is saved locally, then both counters are redrawn from p.
                db.addWallpaper(p, false);
                setBinding.numberView.setText(commonNumber(p.getView()));
                setBinding.numberLike.setText(commonNumber(p.getLike()));
            } else {
                Log.e("firebase", "Error getting data", task.getException());
            }
        });
    }

    /**
     * type "Home" sets the home screen, "Both" sets both screens, and anything else sets the lock
     * screen. Online, the bitmap comes from Picasso; offline, bitmapWallpaperOffline is used after
     * a one-second delay.
     */
    private void setWallpaper(String type) {
        dialog = new ProgressDialog(SetWallpaperActivity.this);
        dialog.setMessage(getString(R.string.please_set_wallpaper));
        dialog.show();
        // onDestroy clears the field, so the callbacks below dismiss this dialog through a local.
        final ProgressDialog dialog = this.dialog;
        if (isOnline) {
            Picasso.with(SetWallpaperActivity.this).load(photo.getPath()).into(wallpaperTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    if (type.equalsIgnoreCase("Home")) {
                        homeWall(bitmap);
                    } else if (type.equalsIgnoreCase("Both")) {
                        homeWall(bitmap);
                        lockWall(bitmap);
                    } else {
                        lockWall(bitmap);
                    }
                    dialog.dismiss();
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    dialog.dismiss();
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
        } else {
            if (type.equalsIgnoreCase("Home")) {
                // new Handler() binds to the calling thread's looper, here the main thread, so
                // homeWall and lockWall run there after 1000 ms.
                new Handler().postDelayed(() -> {
                    homeWall(bitmapWallpaperOffline);
                    dialog.dismiss();
                }, 1000);
            } else if (type.equalsIgnoreCase("Both")) {
                new Handler().postDelayed(() -> {
                    homeWall(bitmapWallpaperOffline);
                    lockWall(bitmapWallpaperOffline);
                    dialog.dismiss();
                }, 1000);
            } else {
                new Handler().postDelayed(() -> {
                    lockWall(bitmapWallpaperOffline);
                    dialog.dismiss();
                }, 1000);
            }
        }
    }

    private void question(String title, String message, String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SetWallpaperActivity.this);
        // Inflated with a null parent; builder.setView attaches it to the dialog.
        View view = getLayoutInflater().inflate(R.layout.question, null);
        ((TextView) view.findViewById(R.id.exit)).setText(title);
        ((TextView) view.findViewById(R.id.message)).setText(message);
        builder.setView(view);
        AdView adView = view.findViewById(R.id.ads);
        adView.setVisibility(View.GONE);
        // The dialog's banner ad is shown only when connected; otherwise it stays GONE.
        if (isConnected()) {
            adView.setVisibility(View.VISIBLE);
            showBannerAds(adView);
        }
        final AlertDialog alertDialog = builder.create();
        view.findViewById(R.id.btnNo).setOnClickListener(v -> alertDialog.dismiss());
        // The confirm dialog closes before setWallpaper opens its own progress dialog.
        view.findViewById(R.id.btnYes).setOnClickListener(v -> {
            alertDialog.dismiss();
            setWallpaper(type);
        });
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        if ((dialog != null) && (dialog.isShowing())) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (isOnline) {
            // Posted sticky so that HomeActivity receives it when it registers again in onStart,
            // after this activity has left the screen.
            EventBus.getDefault().postSticky(new MessageEvent(Config.KEY_UPDATE));
            showFullScreenAd();
        }
        finish();
        super.onBackPressed();
    }
}
