/*
 * onCreate copies the intent ids into static fields, then builds a four-page pager whose fragments
 * read those fields when they request their sources. Selecting a page calls that language
 * fragment's static getData; the All page gets no such call. Because the ids are static, whichever
 * screen ran onCreate last, this one or PictogramSpecialActivity, decides what every fragment
 * requests.
 */
package com.valtedor.pixgo.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.valtedor.pixgo.R;
import com.valtedor.pixgo.fragment.AllFragment;
import com.valtedor.pixgo.fragment.EnglishFragment;
import com.valtedor.pixgo.fragment.GujratiFragment;
import com.valtedor.pixgo.fragment.HindiFragment;
import com.valtedor.pixgo.util.Utility;

/**
 * The sources of one category in four pages: All, English, Hindi and Gujarati. The ids come as
 * extras and are static, so the fragments read them from here. AllFragment fetches by itself; a
 * language page fetches when it is selected.
 */
public class SourceListActivity extends AppCompatActivity {

    /**
     * Written by every onCreate here and in PictogramSpecialActivity, and empty until then.
     * getStringExtra yields null for a missing extra, so these can be null.
     */
    public static String MaincatId = "", catId = "", subCatId = "";
    /**
     * Page titles; their order must match the positions handled in getItem and onPageSelected.
     */
    private static final String[] TITLES = {"All", "English", "Hindi", "Gujarati"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_list);
        MaincatId = getIntent().getStringExtra("MaincatId");
        catId = getIntent().getStringExtra("catId");
        subCatId = getIntent().getStringExtra("subCatId");
        Utility.setHeader(this, getIntent().getStringExtra("title"));

        ViewPager viewPager = findViewById(R.id.viewPager);
        // Every page is kept, so each fragment's views exist before its getData runs.
        viewPager.setOffscreenPageLimit(TITLES.length - 1);
        // getCount is TITLES.length, so positions past 3 never occur; the default case serves
        // position 0.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 1:
                        return new EnglishFragment();
                    case 2:
                        return new HindiFragment();
                    case 3:
                        return new GujratiFragment();
                    default:
                        return new AllFragment();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 has no case, since AllFragment starts its own fetch. getData is
                // called with 1 on every selection, so returning to a page fetches it again.
                switch (position) {
                    case 1:
                        EnglishFragment.getData(SourceListActivity.this, 1);
                        break;
                    case 2:
                        HindiFragment.getData(SourceListActivity.this, 1);
                        break;
                    case 3:
                        GujratiFragment.getData(SourceListActivity.this, 1);
                        break;
                }
            }
        });
    }
}
