/*
 * Lists the backend's notifications and hands a tapped one back to the home screen. onCreate sets
 * up a vertical list and starts GetNotificationListAsync. That task calls setData on the main
 * thread with the answer, or with an empty ResponseModel when the request failed. setData hides
 * the spinner and then either fills the list or shows the no-data text.
 */
package com.valtedor.pixgo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtedor.pixgo.R;
import com.valtedor.pixgo.adapter.SourceListAdapter;
import com.valtedor.pixgo.async.GetNotificationListAsync;
import com.valtedor.pixgo.model.CategoryModel;
import com.valtedor.pixgo.model.ResponseModel;
import com.valtedor.pixgo.util.Utility;

/**
 * The backend's notifications. A tap stores the notification as pending and returns to a fresh
 * MainActivity, whose setHomeData opens its target.
 */
public class NotificationListActivity extends AppCompatActivity {

    private RecyclerView rcList;
    private ProgressBar probr;
    private TextView txtNodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        Utility.setHeader(this, "Notifications");
        rcList = findViewById(R.id.rcList);
        probr = findViewById(R.id.probr);
        txtNodata = findViewById(R.id.txtNodata);
        rcList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The task starts itself in its constructor, so no execute call is needed here; its result
        // arrives later through setData.
        new GetNotificationListAsync(this);
    }

    public void setData(final Activity activity, ResponseModel m) {
        probr.setVisibility(View.GONE);
        // A failed request also lands in the else branch, because its substitute response has no
        // list. When message is null, the layout's own text stays.
        if (m.getNotificationList() != null && m.getNotificationList().size() > 0) {
            rcList.setAdapter(new SourceListAdapter(activity, m.getNotificationList(), "Notification") {
                @Override
                protected void onItemClick(CategoryModel model) {
                    Utility.setNotificationData(activity, model);
                    Utility.setFromNotification(activity, true);
                    Intent intent = new Intent(activity, MainActivity.class);
                    // Clearing the task drops this screen and any earlier ones, so the new
                    // MainActivity starts alone and reads the pending notification from Utility.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            txtNodata.setVisibility(View.VISIBLE);
            if (m.getMessage() != null) {
                txtNodata.setText(m.getMessage());
            }
        }
    }
}
