/*
 * Shows one AllFragment with no pager or language pages. The three ids from the intent are written
 * to SourceListActivity's static fields before the fragment is created.
 */
package com.valtedor.pixgo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valtedor.pixgo.R;
import com.valtedor.pixgo.fragment.AllFragment;
import com.valtedor.pixgo.util.Utility;

/**
 * The specials: the source list of the ids it is given, without language pages.
 */
public class PictogramSpecialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pictogram_special);
        // AllFragment reads its ids from SourceListActivity.
        SourceListActivity.MaincatId = getIntent().getStringExtra("MaincatId");
        SourceListActivity.catId = getIntent().getStringExtra("catId");
        SourceListActivity.subCatId = getIntent().getStringExtra("subCatId");
        Utility.setHeader(this, getIntent().getStringExtra("title"));
        // On recreation the fragment manager restores the existing AllFragment, so adding another
        // would stack two; the static ids are still rewritten from the same intent.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new AllFragment()).commit();
        }
    }
}
