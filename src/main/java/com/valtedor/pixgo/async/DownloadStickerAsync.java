/*
 * Downloads one file. When it was saved and the mode is "activity", hands
 * StickerPackDetailsActivity's shared responseModel to AddPackMethod; any other mode stops after
 * the save.
 */
package com.valtedor.pixgo.async;

import android.app.Activity;

import com.valtedor.pixgo.activity.StickerPackDetailsActivity;

import java.io.File;

/**
 * Saves a pack's first sticker; in mode "activity" it then downloads the whole pack through
 * StickerPackDetailsActivity.AddPackMethod.
 */
public class DownloadStickerAsync extends DownloadAsync {

    private final String mode;

    public DownloadStickerAsync(Activity activity, File file, String name, String url, String mode) {
        super(activity, file, url);
        this.mode = mode;
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        // A failed save never starts the pack download.
        if (!saved) {
            showFailed();
        } else if (mode.equals("activity")) {
            StickerPackDetailsActivity.AddPackMethod(activity, StickerPackDetailsActivity.responseModel);
        }
    }
}
