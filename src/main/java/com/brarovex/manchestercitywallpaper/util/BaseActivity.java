/*
 * Abstract base activity that gives subclasses a fixed startup order plus shared helpers for ads,
 * setting wallpapers, downloading images and managing a download folder. onCreate creates the
 * DatabaseHandler, sets the view from contentView(), runs the subclass's init(), then starts
 * loading an interstitial ad and makes sure the download folder exists, asking for storage
 * permission when it is not granted. The download folder lives under the app's external Pictures
 * directory, or under the external storage root when that is not available. mInterstitialAd is set
 * by the ad-load callback and cleared on dismissal, and downloadTarget holds the current Picasso
 * download.
 */
package com.brarovex.manchestercitywallpaper.util;

import android.Manifest;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brarovex.manchestercitywallpaper.R;
import com.brarovex.manchestercitywallpaper.database.DatabaseHandler;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.DatabaseReference;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

abstract public class BaseActivity extends AppCompatActivity {
    protected DatabaseHandler db;
    protected Bundle savedInstanceState;
    /**
     * Left unset here; each subclass that reads the database assigns it, as in its init().
     */
    protected DatabaseReference databaseReference;
    /**
     * Null until the ad finishes loading, and null again once the shown ad is dismissed.
     */
    private InterstitialAd mInterstitialAd;
    private AdRequest mAdRequest;
    // Picasso holds its targets weakly, so the download's target is kept here until it is called.
    private Target downloadTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = new DatabaseHandler(this);
        setContentView(contentView());
        // Emptied after super.onCreate has restored from it, so anything later in this call that
        // reads the bundle finds no saved entries.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
        // init() runs after setContentView so subclasses can use their bound views, and before the
        // ad and folder setup.
        init();
        configFullADS();
        createFolder();
    }

    abstract public View contentView();

    abstract public void init();

    /**
     * The banner loads only when Connectivity reports a fast connection; otherwise it is hidden
     * instead of left as an empty slot.
     */
    public void showBannerAds(AdView adView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (isConnected()) {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Requests a single interstitial; since dismissal clears the reference, showFullScreenAd shows
     * a loaded ad at most once until this runs again.
     */
    protected void configFullADS() {
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        mInterstitialAd = null;
                    }
                };

        AdRequest adRequest = new AdRequest.Builder().build();

        // A failed load leaves mInterstitialAd null, so showFullScreenAd() does nothing.
        InterstitialAd.load(this, getString(R.string.banner_full_screen), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            }
        });
    }

    /**
     * Does nothing while the ad is still loading, after a failed load, or after the ad was
     * dismissed.
     */
    protected void showFullScreenAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
    }

    protected boolean isConnected() {
        return Connectivity.isConnectedFast(this);
    }

    protected void showToast(String message) {
        Toast.makeText(BaseActivity.this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Scales the bitmap to the exact screen pixel size without keeping its aspect ratio, so a
     * 1000x1000 image on a 1080x2340 screen is stretched taller. From API 24 FLAG_SYSTEM limits
     * the change to the home screen; the null crop hint uses the whole bitmap and true allows
     * backup. An IOException from setBitmap shows the failure toast.
     */
    protected void homeWall(Bitmap bitmap) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        wallpaperManager.setWallpaperOffsetSteps(1, 1);
        wallpaperManager.suggestDesiredDimensions(width, height);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.setBitmap(resizedBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
            } else {
                wallpaperManager.setBitmap(resizedBitmap);
            }
            Toast.makeText(this, getResources().getString(R.string.homeSuccessfully), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.notSetWallpaper), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same scaling as homeWall, but from API 24 FLAG_LOCK targets only the lock screen; below that
     * the platform has no separate lock wallpaper, so setBitmap sets the single system wallpaper.
     */
    protected void lockWall(Bitmap bitmap){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        wallpaperManager.setWallpaperOffsetSteps(1, 1);
        wallpaperManager.suggestDesiredDimensions(width, height);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.setBitmap(resizedBitmap, null, true,WallpaperManager.FLAG_LOCK);
            } else {
                wallpaperManager.setBitmap(resizedBitmap);
            }
            Toast.makeText(this, getResources().getString(R.string.lockSuccessfully), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.notSetWallpaper), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a progress dialog while Picasso loads the URL asynchronously into downloadTarget. On
     * success the bitmap is written as JPEG at quality 90 to <download folder>/<title>.jpg,
     * replacing any file of that name; any exception while saving dismisses the dialog and shows
     * the not-saved message.
     */
    protected void downloadImage(String url, final String title) {
        final ProgressDialog progressDialog = new ProgressDialog(BaseActivity.this);
        progressDialog.setMessage(getString(R.string.please_download));
        progressDialog.show();
        downloadTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                try {
                    // Makes the download folder if it is still missing, as when the permission
                    // was not yet granted at start.
                    createDirectory();
                    // Prefers the folder under the app's Pictures directory and, if it does not
                    // exist, falls back to the one under the external storage root.
                    File folderDownload = new File(getExternalFilesDir() + File.separator + Config.FOLDER_DOWNLOAD);
                    if (!folderDownload.exists()) {
                        folderDownload = new File(getExternalStorageDirectory() + File.separator + Config.FOLDER_DOWNLOAD);
                        if (!folderDownload.exists()) {
                            // The permission request does not wait for an answer; the write below
                            // still runs and, if it fails, the catch shows the not-saved message.
                            askPermission();
                        }
                    }
                    String imgName = title + ".jpg";
                    File file = new File(folderDownload, imgName);
                    try (FileOutputStream ostream = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, ostream);
                        // The dialog stays up for one more second after compressing before the
                        // success message appears.
                        new Handler().postDelayed(() -> {
                            progressDialog.dismiss();
                            showToast(getString(R.string.download_success));
                        }, 1000);
                        // try-with-resources closes the stream after this flush, also when
                        // compress or flush throws.
                        ostream.flush();
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    showToast(getString(R.string.notSaveImage));
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                progressDialog.dismiss();
                showToast(getString(R.string.notLoadImage));
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        Picasso.with(this).load(url).into(downloadTarget);
    }

    /**
     * Returns the absolute path of the shared external storage root, or null if that path is
     * empty.
     */
    private String getExternalStorageDirectory() {
        File externalFilePath = Environment.getExternalStorageDirectory();
        String externalPathStr = externalFilePath.getAbsolutePath();
        if (externalPathStr == null || externalPathStr.length() <= 0) {
            return null;
        }

        return externalPathStr;
    }

    /**
     * This no-argument overload wraps Context.getExternalFilesDir(DIRECTORY_PICTURES) and returns
     * null when the app's external files directory is unavailable.
     */
    private File getExternalFilesDir() {
        File externalFilesDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (externalFilesDir == null) {
            return null;
        }
        String externalFilesDirStr = externalFilesDir.getAbsolutePath();
        if (externalFilesDirStr == null) {
            return null;
        }

        return externalFilesDir;
    }

    /**
     * The answer arrives in onRequestPermissionsResult under Config.PERMISSION_REQUEST_CODE.
     */
    private void askPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                Config.PERMISSION_REQUEST_CODE);
    }

    private void createFolder() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            createDirectory();
        } else {
            askPermission();
        }
    }

    /**
     * Creates the download folder under whichever base getExternalFilesDir() allows; existing
     * folders are left alone and the mkdirs result is not checked.
     */
    private void createDirectory() {
        if (getExternalFilesDir() != null) {
            File directoryDownload = new File(getExternalFilesDir(),
                    File.separator + Config.FOLDER_DOWNLOAD);
            if (!directoryDownload.exists())
                directoryDownload.mkdirs();
        } else {
            File directoryDownload = new File(getExternalStorageDirectory() +
                    File.separator + Config.FOLDER_DOWNLOAD);
            if (!directoryDownload.exists())
                directoryDownload.mkdirs();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked because askPermission requests a single permission;
        // other request codes go straight to super.
        if (requestCode == Config.PERMISSION_REQUEST_CODE) {
            // When request is cancelled, the results array are empty
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                createDirectory();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Maps each Config.KEY constant to its header title; the default branch returns an empty
     * string, and a null key throws NullPointerException at the switch.
     */
    protected String commonTitleHeader(Config.KEY key) {
        String title = "";
        switch (key) {
            case WALLPAPER:
                title = getString(R.string.wallpaper);
                break;
            case DOWNLOAD:
                title = getString(R.string.download);
                break;
            case FAVORITE:
                title = getString(R.string.favorite);
                break;
            case NOTIFICATION:
                title = getString(R.string.notification);
                break;
            default:
                title = "";
                break;
        }
        return title;
    }

    /**
     * Below 1000 the number is shown as is, including negatives; otherwise integer division gives
     * whole thousands, so 1999 becomes "1K+" and 25400 becomes "25K+".
     */
    protected String commonNumber(int number) {
        String data = "";
        if (number < 1000) {
            data = String.valueOf(number);
        } else {
            data = (number / 1000) + "K+";
        }
        return data;
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn onto a new ARGB_8888
     * bitmap sized from its bounds, or from its intrinsic size when the bounds are empty; a size
     * of -1 (no intrinsic size) is raised to 1. setBounds changes the passed drawable's bounds as
     * a side effect.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }
        Bitmap bitmap;
        int width = !drawable.getBounds().isEmpty() ? drawable.getBounds().width() : drawable.getIntrinsicWidth();
        int height = !drawable.getBounds().isEmpty() ? drawable.getBounds().height() : drawable.getIntrinsicHeight();
        if(width <= 0)
            width = 1;
        if(height <= 0)
            height = 1;
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); // 1x1 pixel when the drawable has no size
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns the path of every entry in the download folder, including any subfolders or
     * non-image files, in the order listFiles gives them.
     */
    protected ArrayList<String> getWallpaperFolder() {
        final ArrayList<String> files = new ArrayList<>();
        String pathFolder = null;
        if (getExternalFilesDir() != null) {
            pathFolder = getExternalFilesDir() + File.separator + Config.FOLDER_DOWNLOAD;
        } else {
            pathFolder = getExternalStorageDirectory() + File.separator + Config.FOLDER_DOWNLOAD;
        }
        if (pathFolder == null) {
            return files;
        }

        final File directory = new File(pathFolder);
        File[] picturesList = directory.listFiles();
        // listFiles returns null when the folder is missing or unreadable, which yields an empty
        // list.
        if (picturesList == null) {
            return files;
        }
        files.clear();
        for (File picture : picturesList) {
            files.add(picture.getPath());
        }
        return files;
    }
}
