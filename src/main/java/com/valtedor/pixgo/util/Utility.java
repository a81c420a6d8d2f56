/*
 * Static helpers with no fields. Every call reopens the same private preferences file, so a value
 * written on one screen is visible on the next. The notification pair is a boolean plus a
 * CategoryModel stored as Gson JSON. The connection check reads the active network, and the dialog
 * and header helpers act on the Activity they are given.
 */
package com.valtedor.pixgo.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valtedor.pixgo.R;
import com.valtedor.pixgo.model.CategoryModel;

/**
 * The pending notification (a flag and the tapped CategoryModel, kept in SharedPreferences until
 * MainActivity opens it), the connection check, dialogs and the header of the list screens.
 */
public class Utility {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("notification", Context.MODE_PRIVATE);
    }

    public static boolean getFromNotification(Context context) {
        return preferences(context).getBoolean("fromNotification", false);
    }

    public static void setFromNotification(Context context, boolean fromNotification) {
        // apply updates the in-memory preferences at once and writes to disk later, so a read
        // straight after this call already sees the new flag.
        preferences(context).edit().putBoolean("fromNotification", fromNotification).apply();
    }

    /**
     * Returns null when no notification has been stored.
     */
    public static CategoryModel getNotificationData(Context context) {
        String json = preferences(context).getString("notificationData", null);
        // Each call parses a new CategoryModel from the stored JSON, so changes to the returned
        // object are kept only if it is stored again.
        return json == null ? null : new Gson().fromJson(json, CategoryModel.class);
    }

    public static void setNotificationData(Context context, CategoryModel model) {
        // Storing replaces any earlier notification: only the latest one is kept.
        preferences(context).edit().putString("notificationData", new Gson().toJson(model)).apply();
    }

    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null and counts as offline; a network that is still connecting
        // also gives false.
        return info != null && info.isConnected();
    }

    public static void Notify(Activity activity, String title, String message) {
        // The OK button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * Fills the included actionbar layout: the title, and the back image closing the screen.
     */
    public static void setHeader(final Activity activity, String title) {
        ((TextView) activity.findViewById(R.id.action_bar_title)).setText(title);
        // The activity's layout must contain views with these ids, or findViewById returns null
        // and the calls here throw.
        ImageView imgNavigation = activity.findViewById(R.id.imgNavigation);
        imgNavigation.setImageResource(R.drawable.icon_back);
        imgNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish closes only this screen, so the screen below it in the back stack shows
                // again.
                activity.finish();
            }
        });
    }
}
