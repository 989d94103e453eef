/*
 * Shows the notifications passed in the KEY_SEND_NOTIFICATION extra as a vertical list, under a
 * header whose left button finishes the activity. init runs config before getData, and both need
 * the binding that contentView creates.
 */
package com.brarovex.manchestercitywallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarovex.manchestercitywallpaper.R;
import com.brarovex.manchestercitywallpaper.adapter.NotificationAdapter;
import com.brarovex.manchestercitywallpaper.databinding.ActivityNotificationBinding;
import com.brarovex.manchestercitywallpaper.model.Notification;
import com.brarovex.manchestercitywallpaper.util.BaseActivity;
import com.brarovex.manchestercitywallpaper.util.Config;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends BaseActivity {

    private ActivityNotificationBinding notificationBinding;
    private NotificationAdapter notificationAdapter;

    @Override
    public void init() {
        config();
        getData();
    }

    protected void getData() {
        // The extra is cast directly to ArrayList<Notification>; if the sender did not add it,
        // null is what reaches adapter.
        ArrayList<Notification> notificationArrayList = (ArrayList<Notification>) getIntent().getSerializableExtra(Config.KEY_SEND_NOTIFICATION);
        adapter(notificationArrayList);
    }

    @Override
    public View contentView() {
        notificationBinding = ActivityNotificationBinding.inflate(getLayoutInflater());
        return notificationBinding.getRoot();
    }

    /**
     * Each call creates a new adapter for the given list and attaches it with a vertical layout.
     */
    protected void adapter(List<Notification> list){
        notificationAdapter = new NotificationAdapter(list,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NotificationActivity.this);
        notificationBinding.list.setLayoutManager(linearLayoutManager);
        notificationBinding.list.setItemAnimator(new DefaultItemAnimator());
        notificationBinding.list.setAdapter(notificationAdapter);
        notificationAdapter.notifyDataSetChanged();
    }

    private void config() {
        // Only the left header button is used, and it closes the screen.
        notificationBinding.header.right.setVisibility(View.GONE);
        notificationBinding.header.title.setText(getString(R.string.notification));
        notificationBinding.header.left.setOnClickListener(v -> finish());
    }

}
