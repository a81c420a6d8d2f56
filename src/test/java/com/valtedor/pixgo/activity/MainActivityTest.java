/*
 * Drives MainActivity under Robolectric against the backend data. home builds the activity and
 * waits until loading ends; click performs a view's click and returns the intent that click
 * started, without launching it. The tests cover the slider and preview lists, the links, the
 * drawer and its menu entries (terms, rate, share), and the path where a tapped notification is
 * stored and then opened by the next home screen. The expected ids and names come from the
 * backend's data file.
 */
package com.valtedor.pixgo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtedor.pixgo.Harness;
import com.valtedor.pixgo.R;
import com.valtedor.pixgo.util.Global_App;
import com.valtedor.pixgo.util.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

public class MainActivityTest extends Harness {

    /**
     * setup runs create, start, resume and visible. The home request then runs off the main
     * thread, so the helper waits until the progress view is gone, which happens whether the
     * request succeeds or fails.
     */
    private static MainActivity home() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.probr).getVisibility() == View.GONE);
        return activity;
    }

    private static Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Robolectric records started activities instead of launching them; getNextStartedActivity
        // removes and returns the oldest one, or null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeShowsSliderNotificationCountAndRows() throws Exception {
        MainActivity activity = home();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loutMain).getVisibility());
        // The count comes from the content description set by RoundedLetterView.setTitleText; the
        // backend gives the size of its notification list as countNotiList.
        assertEquals("2", activity.findViewById(R.id.txtCountNotification).getContentDescription());
        ViewPager pager = activity.findViewById(R.id.pager);
        // Three slider pages, and one indicator dot for each page.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.dots_indicator)).getChildCount());
        // Each preview list holds what the backend returns for its section; the data has two
        // entries for each.
        for (int id : new int[]{R.id.rcImageList, R.id.rcVideoList, R.id.rcStickerList, R.id.rcQuatesList, R.id.rcSpecialList}) {
            assertEquals(2, ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount());
        }
        assertEquals("Good Morning", name(activity.findViewById(R.id.rcImageList), 0));
        // The slider moves on by itself every 3 s and wraps to the first page.
        for (int page : new int[]{1, 2, 0}) {
            // idleFor moves the paused main looper's clock forward and runs the slider's delayed
            // step; after page 2 the next step goes back to 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(page, pager.getCurrentItem());
        }
    }

    @Test
    public void failedHomeRequestShowsNoDataMessage() throws Exception {
        // Called before home, so even the first request fails: the main layout stays hidden and
        // the message shows instead.
        stopBackend();
        MainActivity activity = home();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtNoDataMessage).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loutMain).getVisibility());
    }

    @Test
    public void linksAndTilesOpenTheirScreens() throws Exception {
        MainActivity activity = home();
        // The More links pass the section's id as MaincatId; it matches the main category id the
        // backend uses for that section in the home data.
        Intent intent = click(activity, R.id.txtImagesMore);
        assertEquals(SourceListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("MaincatId"));
        intent = click(activity, R.id.txtSpecialMore);
        assertEquals(PictogramSpecialActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5", intent.getStringExtra("MaincatId"));
        assertEquals(StickerPackListActivity.class.getName(), click(activity, R.id.txtStickrsMore).getComponent().getClassName());
        // The quotes tile opens the category screen and passes its id as catId instead.
        intent = click(activity, R.id.loutQuates);
        assertEquals(MainCategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra("catId"));
    }

    @Test
    public void previewItemsOpenTheirScreens() throws Exception {
        MainActivity activity = home();
        // item binds a new row through the adapter, so the click runs the listener that the
        // adapter sets; the expected ids come from row 1's data.
        item(activity.findViewById(R.id.rcQuatesList), 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SourceListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra("MaincatId"));
        assertEquals("6", intent.getStringExtra("catId"));
        assertEquals("1", intent.getStringExtra("subCatId"));
        item(activity.findViewById(R.id.rcSpecialList), 0).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictogramSpecialActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("catId"));
        // Sticker rows open the pack details and pass the pack id under the key pcakId, along with
        // the pack title.
        item(activity.findViewById(R.id.rcStickerList), 1).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerPackDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("pcakId"));
        assertEquals("Festival Pack", intent.getStringExtra("title"));
    }

    /** DrawerLayout slides only while it is drawn: settle it by hand. */
    private static void settle(DrawerLayout drawer) {
        // Twenty 50 ms steps cover one second of animation; computeScroll advances the drawer's
        // scroller on each step.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    @Test
    public void drawerOpensFromMenuAndClosesWithButtonAndBack() throws Exception {
        MainActivity activity = home();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.imgMenu).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.findViewById(R.id.imgCloseMenu).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        activity.findViewById(R.id.imgMenu).performClick();
        settle(drawer);
        // With the drawer open, back only closes it and the activity keeps running; the second
        // back press, with the drawer closed, finishes the activity.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void termsOpenInTheInAppBrowser() throws Exception {
        Intent intent = click(home(), R.id.txtMenuTerms);
        // The intent from the menu entry starts a real InAppBrowserActivity, so its title and the
        // page it loads can be checked.
        InAppBrowserActivity browser = Robolectric.buildActivity(InAppBrowserActivity.class, intent).setup().get();
        assertEquals("Terms & Condition", ((TextView) browser.findViewById(R.id.action_bar_title)).getText().toString());
        assertEquals("http://photoshare.example/terms&conditions.html", shadowOf((android.webkit.WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void rateUsFallsBackToTheWebPageWithoutAStoreApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.valtedor.pixgo"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web address has a matching activity, and checkActivities(true) makes
        // Robolectric throw for intents that nothing can handle, so the intent that gets recorded
        // is the web one.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        assertEquals(web.getData(), click(home(), R.id.txtMenuRateUS).getData());
    }

    @Test
    public void shareDownloadsTheImageAndOffersIt() throws Exception {
        // With storage permissions already granted, the share action skips the permission request
        // and downloads at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        final MainActivity activity = home();
        activity.findViewById(R.id.txtMenuShareNow).performClick();
        // The download runs in the background and the chooser is started only after it ends, so
        // wait until any activity has been started.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The image is saved as pictogram/share.jpg under external storage and shared as a file
        // Uri together with msg_Sharemsg.
        File file = new File(Environment.getExternalStorageDirectory(), "pictogram/share.jpg");
        assertTrue(file.length() > 0);
        assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(Global_App.msg_Sharemsg, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareAsksForPermissionsAndNeedsAConnection() throws Exception {
        MainActivity activity = home();
        activity.findViewById(R.id.txtMenuShareNow).performClick();
        // Without the permissions, the click asks for them with request code 74; the test then
        // delivers the result itself.
        assertEquals(74, shadowOf(activity).getLastRequestedPermission().requestCode);
        // One denied entry is enough for the denied toast, even though the other permission is
        // granted.
        activity.onRequestPermissionsResult(74, new String[2], new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("permission denied.", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Utility.checkInternetConnection return false, so granting
        // both permissions now shows msgINTERNET in a dialog instead of downloading.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.onRequestPermissionsResult(74, new String[2], new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Global_App.msgINTERNET, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void tappedNotificationOpensItsTargetOnceFromAFreshHome() throws Exception {
        Intent intent = click(home(), R.id.loutNotification);
        final NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class, intent).setup().get();
        final RecyclerView rcList = list.findViewById(R.id.rcList);
        waitUntil(() -> rcList.getAdapter() != null);
        assertEquals(2, rcList.getAdapter().getItemCount());
        item(rcList, 1).performClick();
        // Tapping a notification restarts MainActivity with CLEAR_TASK and closes the list, so the
        // tapped item has to survive the restart through Utility's stored data.
        Intent fresh = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), fresh.getComponent().getClassName());
        assertTrue((fresh.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(list.isFinishing());

        // The next home screen opens the stored target straight away and clears the flag.
        MainActivity activity = home();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictogramSpecialActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("catId"));
        assertFalse(Utility.getFromNotification(activity));
        // A third home screen starts nothing, which shows the stored notification is opened only
        // once.
        assertNull(shadowOf(home()).getNextStartedActivity());
    }
}
