/*
 * Base class for the Robolectric tests. Before each test it makes sure one backend server runs for
 * the whole JVM and points the HTTP proxy port at it. It also offers helpers that pump the main
 * looper until a condition holds and that build a list row by binding it through the list's own
 * adapter.
 */
package com.valtedor.pixgo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * Runs the tests under Robolectric against the stubs/ backend, which the app reaches through the
 * JVM's proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {

    /**
     * Static, so the server starts once per JVM and later tests reuse its port; 0 means it has not
     * started yet.
     */
    private static int port;

    @Before
    public void startBackend() throws Exception {
        if (port == 0) {
            port = BackendServer.start(0);
        }
        // Set again before every test, which undoes any stopBackend call made by an earlier test.
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Makes every backend request fail: nothing listens on that port. */
    protected static void stopBackend() {
        // Only the port changes; the proxy host set when the server started stays in place.
        System.setProperty("http.proxyPort", "1");
    }

    /** Runs the main looper until the condition holds, failing after 10 s. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs work that was posted to the main thread, such as request callbacks; the
            // sleep gives background request threads time between checks.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                // fail throws an AssertionError, which ends the loop.
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Binds the list's item at position into a new row, as the list shows it. */
    @SuppressWarnings("unchecked")
    public static View item(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static String name(RecyclerView list, int position) {
        return ((TextView) item(list, position).findViewById(R.id.txtName)).getText().toString();
    }
}
