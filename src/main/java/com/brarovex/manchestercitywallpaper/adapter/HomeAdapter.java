/*
 * Shows Photo entries in a RecyclerView. Each entry flagged as an ad becomes a banner row, and
 * every other entry becomes a thumbnail with its view and like counts. getItemViewType picks the
 * layout from isAds, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills
 * it. A tap on a thumbnail reads the position stored in the image's tag and reports it through
 * OnclickImage.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.brarovex.manchestercitywallpaper.R;
import com.brarovex.manchestercitywallpaper.model.Photo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * The two view-type values only need to differ from each other, because getItemViewType and
     * onCreateViewHolder compare against them.
     */
    private static final int LAYOUT_ADS = 1;
    private static final int LAYOUT_WALLPAPER = 3;
    private Context mContext;
    /**
     * Held by reference, so changes the caller makes appear after the caller notifies the adapter.
     */
    private List<Photo> listImage;
    private OnclickImage mOnclick;
    private boolean mConnect;

    public HomeAdapter(Context mContext, List<Photo> listImage, boolean isConnect, OnclickImage event) {
        this.mContext = mContext;
        this.listImage = listImage;
        mOnclick = event;
        mConnect = isConnect;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_ADS) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.ads, parent, false);
            return new ViewHolderAds(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_home, parent, false);
        return new ViewHolderWallpaper(view);
    }

    @Override
    public int getItemViewType(int pos) {
        return listImage.get(pos).isAds() ? LAYOUT_ADS : LAYOUT_WALLPAPER;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad rows request a fresh banner on every bind, including when a holder is recycled.
        if (holder.getItemViewType() == LAYOUT_ADS) {
            showBannerAds(((ViewHolderAds) holder).ads);
        } else {
            Photo model = listImage.get(position);
            ViewHolderWallpaper viewHolder = (ViewHolderWallpaper) holder;
            if (model == null) return;
            viewHolder.countView.setText(countView(model.getView()));
            viewHolder.countLike.setText(countView(model.getLike()));

            // A null or empty path skips Picasso and shows the no-thumbnail icon directly, and a
            // failed load ends on the same icon through error().
            if (model.getPath() != null && (!model.getPath().isEmpty())) {
                // A new spinner is made and started on each bind so it animates as the placeholder
                // while Picasso loads.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();
                Picasso.with(mContext)
                        .load(model.getPath())
                        .placeholder(circularProgressDrawable)
                        .error(R.drawable.ic_no_thumbnail)
                        .into(viewHolder.item);
            } else {
                viewHolder.item.setImageResource(R.drawable.ic_no_thumbnail);
            }
            // The tag carries the bound position for onClick, which parses it back from its string
            // form.
            viewHolder.item.setTag(position);
            viewHolder.item.setOnClickListener(this);
        }
    }

    public void showBannerAds(AdView mAdView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private String countView(int c) {
        // Integer division drops the remainder: 999 shows "999", 1500 and 1999 both show "1K+",
        // and 25000 shows "25K+".
        return c < 1000 ? String.valueOf(c) : (c / 1000) + "K+";
    }

    @Override
    public int getItemCount() {
        return listImage.size();
    }

    @Override
    public void onClick(View view) {
        int pos = Integer.parseInt(view.getTag() + "");
        // Only the thumbnail is given this listener, and the id check limits callbacks to it.
        if (view.getId() == R.id.item)
            mOnclick.selectedPosition(pos);
    }

    public class ViewHolderWallpaper extends RecyclerView.ViewHolder {
        private ImageView item, imgFavorite;
        private TextView countView, countLike, warming;

        public ViewHolderWallpaper(View inflate) {
            super(inflate);

            item = inflate.findViewById(R.id.item);
            countView = inflate.findViewById(R.id.countView);
            imgFavorite = inflate.findViewById(R.id.imgFavorite);
            countLike = inflate.findViewById(R.id.numberLike);
        }
    }

    public class ViewHolderAds extends RecyclerView.ViewHolder {
        private AdView ads;

        public ViewHolderAds(View inflate) {
            super(inflate);
            ads = inflate.findViewById(R.id.ads);
        }
    }

    public interface OnclickImage {
        void selectedPosition(int pos);
    }
}
