/*
 * Tests the category screen and the source list screens, whose pages are fragments inside a
 * ViewPager. intent builds the extras the screens start with, page finds a fragment's view by
 * class as the pager creates it, filledList waits until that page's list has an adapter, and
 * noDataMessage waits until the first page shows its message. The expected names and counts come
 * from the backend data, filtered by the ids passed in.
 */
package com.valtedor.pixgo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtedor.pixgo.Harness;
import com.valtedor.pixgo.R;
import com.valtedor.pixgo.fragment.AllFragment;
import com.valtedor.pixgo.fragment.EnglishFragment;
import com.valtedor.pixgo.fragment.GujratiFragment;
import com.valtedor.pixgo.fragment.HindiFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SourceListTest extends Harness {

    private static Intent intent(Class<?> screen, String mainCategoryId, String categoryId) {
        // subCatId is empty and the title is fixed; only the two ids change between tests.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("MaincatId", mainCategoryId)
                .putExtra("catId", categoryId).putExtra("subCatId", "").putExtra("title", "Sources");
    }

    /** The view of the page fragment of that class, once it exists. */
    private static View page(final FragmentActivity activity, final Class<?> page) throws Exception {
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the view back.
        final View[] view = new View[1];
        waitUntil(() -> {
            // Fragments appear only as the pager creates them, and their views only after
            // onCreateView, so both are looked up again on every loop.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(fragment)) {
                    view[0] = fragment.getView();
                }
            }
            // Keeps waiting while no matching fragment has a view; if several match, the last
            // one's view is kept.
            return view[0] != null;
        });
        return view[0];
    }

    private static RecyclerView filledList(FragmentActivity activity, Class<?> page) throws Exception {
        final RecyclerView list = page(activity, page).findViewById(R.id.rcList);
        // The test treats a set adapter as the sign that the list's data has arrived.
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    private static View noDataMessage(FragmentActivity activity) throws Exception {
        final View message = page(activity, AllFragment.class).findViewById(R.id.txtNoDataMessage);
        // Only AllFragment is checked, because it is the page at position 0 that shows first.
        waitUntil(() -> message.getVisibility() == View.VISIBLE);
        return message;
    }

    @Test
    public void categoriesOpenTheirSourcesAndOnlySpecialsShowWhatsApp() throws Exception {
        // catId 5 is the main category id that the backend's home data uses for the special list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainCategoryActivity.class).putExtra("catId", "5");
        MainCategoryActivity specials = Robolectric.buildActivity(MainCategoryActivity.class, intent).setup().get();
        final RecyclerView list = specials.findViewById(R.id.rcList);
        waitUntil(() -> list.getAdapter() != null);
        // Only the specials category shows the imgWhatsapp view; with catId 1 below it is GONE.
        assertEquals(View.VISIBLE, specials.findViewById(R.id.imgWhatsapp).getVisibility());
        assertEquals("New Year Special", name(list, 1));
        item(list, 1).performClick();
        Intent opened = shadowOf(specials).getNextStartedActivity();
        assertEquals(PictogramSpecialActivity.class.getName(), opened.getComponent().getClassName());
        // A special category opens PictogramSpecialActivity and passes the screen's own catId as
        // MaincatId and the row's id as catId.
        assertEquals("5", opened.getStringExtra("MaincatId"));
        assertEquals("8", opened.getStringExtra("catId"));

        // The same intent with catId changed to 1: image categories open SourceListActivity
        // instead.
        intent.putExtra("catId", "1");
        MainCategoryActivity images = Robolectric.buildActivity(MainCategoryActivity.class, intent).setup().get();
        final RecyclerView imageList = images.findViewById(R.id.rcList);
        waitUntil(() -> imageList.getAdapter() != null);
        assertEquals(View.GONE, images.findViewById(R.id.imgWhatsapp).getVisibility());
        item(imageList, 0).performClick();
        opened = shadowOf(images).getNextStartedActivity();
        assertEquals(SourceListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("MaincatId"));
        assertEquals("1", opened.getStringExtra("catId"));
    }

    @Test
    public void eachLanguagePageShowsItsOwnSources() throws Exception {
        SourceListActivity activity = Robolectric.buildActivity(SourceListActivity.class, intent(SourceListActivity.class, "1", "1")).setup().get();
        // AllFragment lists all three sources of the category; each language page below lists just
        // one.
        assertEquals(3, filledList(activity, AllFragment.class).getAdapter().getItemCount());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        Class<?>[] pages = {AllFragment.class, EnglishFragment.class, HindiFragment.class, GujratiFragment.class};
        String[] sources = {null, "Sunrise (English)", "Suprabhat (Hindi)", "Savar (Gujarati)"};
        // Starts at 1 because AllFragment is checked above, so sources[0] is never read.
        for (int position = 1; position < pages.length; position++) {
            // Moving the pager creates that page's fragment, which filledList then waits for.
            pager.setCurrentItem(position);
            RecyclerView list = filledList(activity, pages[position]);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(sources[position], name(list, 0));
        }
    }

    @Test
    public void emptyOrFailedSourceListShowsNoDataMessage() throws Exception {
        // Category 2 has no sources, so the message shows even though the request succeeded; the
        // second screen gets the message from a failed request instead.
        noDataMessage(Robolectric.buildActivity(SourceListActivity.class, intent(SourceListActivity.class, "1", "2")).setup().get());
        stopBackend();
        noDataMessage(Robolectric.buildActivity(SourceListActivity.class, intent(SourceListActivity.class, "1", "1")).setup().get());
    }

    @Test
    public void specialsShowTheSourcesOfTheirIds() throws Exception {
        // PictogramSpecialActivity shows its sources in an AllFragment page as well.
        PictogramSpecialActivity activity = Robolectric.buildActivity(PictogramSpecialActivity.class, intent(PictogramSpecialActivity.class, "5", "7")).setup().get();
        RecyclerView list = filledList(activity, AllFragment.class);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Rangoli (Gujarati)", name(list, 1));
    }
}
