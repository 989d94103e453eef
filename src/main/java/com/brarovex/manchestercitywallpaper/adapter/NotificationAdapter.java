/*
 * Binds a list of Notification objects to RecyclerView rows. onCreateViewHolder inflates one
 * AdapterNotificationBinding per row, and the holder keeps it. onBindViewHolder then copies the
 * content and date of the item at that position into the row's two text views. The adapter keeps
 * the list object it was given and reads it on every call, so row order and count come straight
 * from that list.
 */
package com.brarovex.manchestercitywallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovex.manchestercitywallpaper.databinding.AdapterNotificationBinding;
import com.brarovex.manchestercitywallpaper.model.Notification;

import java.util.List;

/**
 * List of notifications, each showing its content and date.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private List<Notification> notifications;
    private Context context;

    public NotificationAdapter(List<Notification> notifications, Context context) {
        this.notifications = notifications;
        this.context = context;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout params are resolved against it.
        return new NotificationViewHolder(AdapterNotificationBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int pos) {
        Notification notification = notifications.get(pos);
        holder.binding.content.setText(notification.getContent());
        holder.binding.date.setText(notification.getDate());
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        private AdapterNotificationBinding binding;

        public NotificationViewHolder(AdapterNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
