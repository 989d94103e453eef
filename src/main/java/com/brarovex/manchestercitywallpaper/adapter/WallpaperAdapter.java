/*
 * Lists Wallpaper entries in a RecyclerView. Entries flagged as ads become banner rows, and the
 * rest become cards with a localized title, an image, a total and a date. The view type taken from
 * isAds decides which holder onCreateViewHolder inflates and how onBindViewHolder fills it.
 * Tapping a card rebinds all rows and then passes the card's bound position, kept in its tag, to
 * EventOnclick.
 */
package com.brarovex.manchestercitywallpaper.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovex.manchestercitywallpaper.R;
import com.brarovex.manchestercitywallpaper.model.Wallpaper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Ad rows use 1 and cards use 3; the two values only need to differ.
     */
    private static final int LAYOUT_ADS = 1;
    private static final int LAYOUT_TYPE = 3;
    private Context context;
    private List<Wallpaper> wallpapers;
    private EventOnclick eventOnclick;

    public WallpaperAdapter(Context context, List<Wallpaper> wallpapers, EventOnclick eventOnclick) {
        this.context = context;
        this.wallpapers = wallpapers;
        this.eventOnclick = eventOnclick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_ADS) {
            View view = LayoutInflater.from(context).inflate(R.layout.ads, parent, false);
            return new AdsViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_wallpaper, parent, false);
        return new WallpaperViewHolder(view);
    }

    @Override
    public int getItemViewType(int pos) {
        return wallpapers.get(pos).isAds() ? LAYOUT_ADS : LAYOUT_TYPE;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        if (holder.getItemViewType() == LAYOUT_ADS) {
            showBannerAds(((AdsViewHolder) holder).ads);
        } else {
            Wallpaper wallpaper = wallpapers.get(pos);
            WallpaperViewHolder viewHolder = (WallpaperViewHolder) holder;
            if (wallpaper != null) {
                // Devices whose default language is Vietnamese ("vi") get getTitleVn, and every
                // other language, such as "en" or "fr", gets getTitleEn.
                if (Locale.getDefault().getLanguage().equalsIgnoreCase("vi")) {
                    viewHolder.title.setText(wallpaper.getTitleVn());
                } else {
                    viewHolder.title.setText(wallpaper.getTitleEn());
                }

                // A null or empty image address shows the no-thumbnail icon without calling
                // Picasso; that icon is also the placeholder and the error image.
                if (wallpaper.getImage() != null && (!wallpaper.getImage().isEmpty())) {
                    Picasso.with(context).
                            load(wallpaper.getImage())
                            .placeholder(R.drawable.ic_no_thumbnail)
                            .error(R.drawable.ic_no_thumbnail)
                            .into(viewHolder.image);
                } else {
                    viewHolder.image.setImageResource(R.drawable.ic_no_thumbnail);
                }

                // Converted to a String first, because setText given an int would read it as a
                // string resource id.
                viewHolder.total.setText(String.valueOf(wallpaper.getTotal()));
                viewHolder.date.setText(wallpaper.getDate());
                viewHolder.card.setOnClickListener(this);
                // The tag is read only when a click happens, so setting it after the listener
                // still works.
                viewHolder.card.setTag(pos);
            }
        }
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    @Override
    public void onClick(View view) {
        // Tags hold Integer positions, and concatenating with "" turns the tag into text that
        // parseInt reads back.
        int pos = Integer.parseInt(view.getTag() + "");
        if (view.getId() == R.id.card) {
            // All rows are rebound first, and then the listener receives the position.
            notifyDataSetChanged();
            eventOnclick.onClick(pos);
        }
    }

    public void showBannerAds(AdView mAdView) {
        // Each call builds a new default request, so every bound ad row loads its own banner.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView title, total, date;
        private CardView card;

        public WallpaperViewHolder(View inflate) {
            super(inflate);
            image = inflate.findViewById(R.id.image);
            title = inflate.findViewById(R.id.title);
            total = inflate.findViewById(R.id.tvNumberWallpaper);
            date = inflate.findViewById(R.id.tvDateWallpaper);
            card = inflate.findViewById(R.id.card);

        }
    }

    public class AdsViewHolder extends RecyclerView.ViewHolder {
        private AdView ads;

        public AdsViewHolder(View item) {
            super(item);
            ads = item.findViewById(R.id.ads);
        }
    }

    public interface EventOnclick {
        void onClick(int pos);
    }
}
