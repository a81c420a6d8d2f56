/*
 * Lists the categories under one main category. onCreate reads catId and title from the launching
 * intent, and initView loads a banner ad, sets up a vertical list and starts GetCategoryListAsync
 * with a RequestModel carrying that id. setData then hides the progress bar and, when the response
 * has a category list, shows it through a CategoryListAdapter. For catId "5" an extra button opens
 * a messaging app's conversation screen by explicit component.
 */
package com.valtedor.pixgo.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.valtedor.pixgo.R;
import com.valtedor.pixgo.adapter.CategoryListAdapter;
import com.valtedor.pixgo.async.GetCategoryListAsync;
import com.valtedor.pixgo.model.RequestModel;
import com.valtedor.pixgo.model.ResponseModel;

public class MainCategoryActivity extends AppCompatActivity {

    private RecyclerView rcList;
    /**
     * Being static, this value outlives the instance and is replaced each time a new instance runs
     * onCreate.
     */
    public static String catId = "";
    String title = "";
    private TextView actionBarTitle;
    private LinearLayout loutBackground;

    private ImageView imgNavigation;
    private ImageView imgWhatsapp;
    com.google.android.gms.ads.AdView googleadView;
    private AdView adView;
    private ProgressBar probr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_category);
        // Both extras come straight from the intent, so a launcher must supply catId; it is
        // compared with "5" in initView.
        catId = getIntent().getStringExtra("catId");
        title = getIntent().getStringExtra("title");
        initView();
    }

    private void initView() {
        // The ad request is built and loaded as soon as the banner is bound, before the list
        // request starts.
        googleadView = findViewById(R.id.banner);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Load the AdView with the AdRequest
        googleadView.loadAd(adRequest);

        loutBackground = findViewById(R.id.loutBackground);
        probr = findViewById(R.id.probr);
        imgNavigation = findViewById(R.id.imgNavigation);
        imgWhatsapp = findViewById(R.id.imgWhatsapp);
        imgNavigation.setImageResource(R.drawable.icon_back);
        imgNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        actionBarTitle = findViewById(R.id.action_bar_title);
        rcList = findViewById(R.id.rcList);
        rcList.setLayoutManager(new LinearLayoutManager(MainCategoryActivity.this, LinearLayoutManager.VERTICAL, false));
        imgNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The main category id is the only field set on the request model before it goes to
        // GetCategoryListAsync.
        RequestModel model = new RequestModel();
        model.setMain_Category_Id(catId);
        new GetCategoryListAsync(MainCategoryActivity.this, model);
        actionBarTitle.setText(title);

        // Only main category "5" shows the messaging button; every other id hides it.
        if (catId.equals("5")) {
            imgWhatsapp.setVisibility(View.VISIBLE);
            imgWhatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The target is named by package and class, so the try catches and prints
                        // the exception thrown when that app is not installed, instead of
                        // crashing.
                        Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                        sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                        sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators("910000000000") + "@s.whatsapp.net");
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            imgWhatsapp.setVisibility(View.GONE);
        }
    }

    /**
     * The progress bar is hidden first, so it disappears even when the response has no category
     * list.
     */
    public void setData(final Activity activity, ResponseModel m) {
        probr.setVisibility(View.GONE);
        // A null list leaves the list without an adapter, and no message is shown in that case.
        if (m.getCategoryList() != null) {
            CategoryListAdapter categoryListAdapter = new CategoryListAdapter(activity, m.getCategoryList(), "Main");
            rcList.setAdapter(categoryListAdapter);
        }

    }
}
