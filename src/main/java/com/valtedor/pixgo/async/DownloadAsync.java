/*
 * Base for file downloads: subclasses pass the target file and url and handle the boolean in
 * onPostExecute. Unlike BackendAsync, the task does not start itself; it runs only once execute is
 * called.
 */
package com.valtedor.pixgo.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves one url into a file off the main thread; onPostExecute gets whether it was saved.
 */
abstract class DownloadAsync extends AsyncTask<Void, Void, Boolean> {

    protected final Activity activity;
    protected final File file;
    private final String url;

    DownloadAsync(Activity activity, File file, String url) {
        this.activity = activity;
        this.file = file;
        this.url = url;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream, which stops the loop; each write copies
            // only the bytes actually read.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    void showFailed() {
        Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
    }
}
