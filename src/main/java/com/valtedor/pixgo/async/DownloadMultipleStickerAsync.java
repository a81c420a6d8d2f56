/*
 * One task per sticker. All of them share StickerPackDetailsActivity.stickeradded as a countdown,
 * so each task's id must be in that collection before any of them finishes.
 */
package com.valtedor.pixgo.async;

import android.app.Activity;
import android.widget.Toast;

import com.valtedor.pixgo.activity.StickerPackDetailsActivity;

import java.io.File;

/**
 * Saves one sticker of a pack and takes its id out of StickerPackDetailsActivity.stickeradded; the
 * last one to finish closes the progress dialog.
 */
public class DownloadMultipleStickerAsync extends DownloadAsync {

    private final String id;

    public DownloadMultipleStickerAsync(Activity activity, File file, String id, String url, String mode, int total, int index) {
        super(activity, file, url);
        this.id = id;
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        // A failed sticker still counts as finished; its id is removed below so the dialog can
        // still close.
        if (!saved) {
            showFailed();
        }
        StickerPackDetailsActivity.stickeradded.remove(id);
        // Tasks finish one at a time on the main thread, so only the removal that empties the
        // collection closes the dialog.
        if (StickerPackDetailsActivity.stickeradded.isEmpty()) {
            StickerPackDetailsActivity.progressDialog.dismiss();
            Toast.makeText(activity, "Sticker pack saved", Toast.LENGTH_SHORT).show();
        }
    }
}
