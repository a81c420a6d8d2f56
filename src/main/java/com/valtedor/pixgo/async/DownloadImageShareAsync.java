/*
 * Once the file is saved, builds an ACTION_SEND intent carrying the file as its stream and the
 * app's share message as its text, and opens the chooser. On failure only a toast appears.
 */
package com.valtedor.pixgo.async;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valtedor.pixgo.util.Global_App;

import java.io.File;

/**
 * Saves the app's share image, then offers it with the share message through the share chooser.
 */
public class DownloadImageShareAsync extends DownloadAsync {

    public DownloadImageShareAsync(Activity activity, File file, String url) {
        super(activity, file, url);
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        // saved comes from doInBackground, which returns only true or false, so unboxing it cannot
        // fail.
        if (!saved) {
            showFailed();
            return;
        }
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, Global_App.msg_Sharemsg);
        activity.startActivity(Intent.createChooser(sharingIntent, "Share"));
    }
}
