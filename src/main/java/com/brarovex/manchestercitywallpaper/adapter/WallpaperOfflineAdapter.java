/*
 * Shows local images in the adapter_home row layout. Each string is either a file path or an asset
 * name, depending on typeAdapter. onBindViewHolder decodes the file or opens the asset, sets the
 * result on the image and tags the image with its position. A tap rebinds every row and then
 * reports that position through EventOnclick.
 */
package com.brarovex.manchestercitywallpaper.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovex.manchestercitywallpaper.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class WallpaperOfflineAdapter extends RecyclerView.Adapter<WallpaperOfflineAdapter.WallpaperOfflineViewHolder> implements View.OnClickListener {

    private List<String> images;
    private Context mContext;
    private EventOnclick click;
    /**
     * Compared against "FOLDER" ignoring case, so "folder" also matches. Any other value makes
     * each entry an asset name, and a null value would throw in onBindViewHolder.
     */
    private String typeAdapter;

    public WallpaperOfflineAdapter(Context context, List<String> images, String typeAdapter, EventOnclick clickWallpaper) {
        this.images = images;
        this.click = clickWallpaper;
        this.mContext = context;
        this.typeAdapter = typeAdapter;
    }

    @NonNull
    @Override
    public WallpaperOfflineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_home, parent, false);
        return new WallpaperOfflineViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull WallpaperOfflineViewHolder holder, int pos) {
        // The row layout's view container is hidden because this adapter fills only the image.
        holder.view.setVisibility(View.GONE);
        if (typeAdapter.compareToIgnoreCase("FOLDER") == 0) {
            File imgFile = new File(images.get(pos));
            // A missing file skips decoding and clears the image a recycled view still shows.
            if (imgFile.exists()) {
                // decodeFile reads the image at full size and returns null when the file cannot be
                // decoded, which clears the view.
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                holder.image.setImageBitmap(myBitmap);
            } else {
                holder.image.setImageDrawable(null);
            }
        } else {
            // Asset names are paths relative to the app's assets folder and are opened through the
            // context's AssetManager.
            InputStream is = null;
            try {
                is = mContext.getAssets().open(images.get(pos));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // load image as Drawable
            Drawable d = Drawable.createFromStream(is, null);
            // The stream is closed after createFromStream has read it and before the drawable is
            // set.
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            holder.image.setImageDrawable(d);
        }
        holder.image.setOnClickListener(this);
        holder.image.setTag(pos);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onClick(View view) {
        // Positions are parsed back from the tag set during binding.
        int pos = Integer.parseInt(view.getTag() + "");
        if (view.getId() == R.id.item) {
            notifyDataSetChanged();
            click.clickWallpaperOffline(pos);
        }
    }

    public class WallpaperOfflineViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private RelativeLayout view;

        public WallpaperOfflineViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item);
            view = itemView.findViewById(R.id.view);
        }
    }

    public interface EventOnclick {
        void clickWallpaperOffline(int pos);
    }
}
