/*
 * Tests the sticker pack list and the pack details screen. details starts the details screen with
 * a title, an image url and a pack id and waits until its loading ends; text reads a TextView's
 * text. The tests cover the four-column pack grid, the sticker count, the empty and failed cases,
 * the minimum of three stickers for a download, and the files the download saves.
 */
package com.valtedor.pixgo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valtedor.pixgo.Harness;
import com.valtedor.pixgo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class StickerPackTest extends Harness {

    private static StickerPackDetailsActivity details(String packId) throws Exception {
        // The title is made from the pack id, so the test can check that the screen shows the
        // title it was given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerPackDetailsActivity.class)
                .putExtra("title", "Pack " + packId).putExtra("imgMain", "http://photoshare.example/images/pack.png").putExtra("pcakId", packId);
        final StickerPackDetailsActivity activity = Robolectric.buildActivity(StickerPackDetailsActivity.class, intent).setup().get();
        waitUntil(() -> activity.findViewById(R.id.probr).getVisibility() == View.GONE);
        return activity;
    }

    private static String text(StickerPackDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void packListShowsPacksInFourColumnsAndOpensTheirDetails() throws Exception {
        StickerPackListActivity activity = Robolectric.buildActivity(StickerPackListActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rcList);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // The packs are laid out in a grid of four columns.
        assertEquals(4, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        item(list, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerPackDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Festival Pack", intent.getStringExtra("title"));
        // The pack's title, image url and id all travel as extras to the details screen.
        assertEquals("http://photoshare.example/images/pack_2.png", intent.getStringExtra("imgMain"));
        assertEquals("2", intent.getStringExtra("pcakId"));
    }

    @Test
    public void packListShowsNoDataMessageWhenTheRequestFails() throws Exception {
        stopBackend();
        final StickerPackListActivity activity = Robolectric.buildActivity(StickerPackListActivity.class).setup().get();
        // When the request fails, the no-data text is shown and the list is hidden.
        waitUntil(() -> activity.findViewById(R.id.txtNodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.rcList).getVisibility());
    }

    @Test
    public void detailsShowTheStickersOfThePackOrNoDataMessage() throws Exception {
        StickerPackDetailsActivity activity = details("2");
        assertEquals("Pack 2", text(activity, R.id.txtTitle));
        // The four stickers of pack 2 set both the count text and the adapter size.
        assertEquals("4 Stickers", text(activity, R.id.txtTotalCount));
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rcList)).getAdapter().getItemCount());

        // Pack 9 has no stickers, so the main layout hides and the "No data found" message, which
        // the backend adds to every empty list, is shown.
        activity = details("9");
        assertEquals(View.GONE, activity.findViewById(R.id.loutMain).getVisibility());
        assertEquals("No data found", text(activity, R.id.txtNodata));
    }

    @Test
    public void downloadNeedsAtLeastThreeStickers() throws Exception {
        // Pack 1 has fewer than three stickers, so the click ends with the toast.
        details("1").findViewById(R.id.txtBunDownload).performClick();
        assertEquals("Need minimum 3 sticker", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadSavesEveryStickerAndClosesTheDialog() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // progressDialog is static and outlives activities, so it is cleared first; otherwise a
        // dialog left over from an earlier test could end the wait at once.
        StickerPackDetailsActivity.progressDialog = null;
        details("2").findViewById(R.id.txtBunDownload).performClick();
        // Non-null and no longer showing means the download dialog was created and then dismissed,
        // which the test takes as the end of the download.
        waitUntil(() -> StickerPackDetailsActivity.progressDialog != null && !StickerPackDetailsActivity.progressDialog.isShowing());
        for (int i = 1; i <= 4; i++) {
            // Each sticker is saved as sticker_<pack id>_<n>.png under pictogram in external
            // storage, with n counting from 1.
            assertTrue(new File(Environment.getExternalStorageDirectory(), "pictogram/sticker_2_" + i + ".png").length() > 0);
        }
        assertEquals("Sticker pack saved", ShadowToast.getTextOfLatestToast());
    }
}
