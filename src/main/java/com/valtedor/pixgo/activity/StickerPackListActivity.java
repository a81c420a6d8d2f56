/*
 * Shows the list of sticker packs in a four-column grid and loads an interstitial ad that displays
 * itself as soon as it has loaded. initView builds the custom action bar, starts the ad load and
 * constructs GetStickerPackListAsync with this activity. setResponseData fills the grid with a
 * StickerListAdapter in "List" mode when the response has entries, and setResponseNoData shows the
 * message text instead. onDestroy releases the interstitial.
 */
package com.valtedor.pixgo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.valtedor.pixgo.R;
import com.valtedor.pixgo.adapter.StickerListAdapter;
import com.valtedor.pixgo.async.GetStickerPackListAsync;
import com.valtedor.pixgo.model.ResponseModel;

public class StickerPackListActivity extends AppCompatActivity {

    String title = "";
    private TextView txtNodata;
    private ProgressBar probr;
    private Toolbar toolbar;
    private RecyclerView rcList;
    StickerListAdapter stickerListAdapter;
    private LinearLayout loutMain;
    String TAG = "AAAAAAAAA";
     /**
      * The ad is kept in a field so that the load callback can show it and onDestroy can destroy
      * it.
      */
     private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);
        initView();
    }

    private void initView() {
        // A missing "title" extra gives null, and that null is passed straight to setHeaderView.
        title = getIntent().getStringExtra("title");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setHeaderView(title);
        probr = findViewById(R.id.probr);
        txtNodata = findViewById(R.id.txtNodata);
        loutMain = findViewById(R.id.loutMain);
        rcList = findViewById(R.id.rcList);


        // The ad is built from the interstitial_id string resource.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_id));

        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A load failure is only logged, so the screen carries on without an ad.
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }


            @Override
            public void onAdLoaded(Ad ad) {

                // The ad is shown the moment loading completes, with no user action, so it can
                // appear after the pack grid is already on screen.
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();


            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        interstitialAd.loadAd();

        // The task is only constructed, with this activity, and no execute() is called in this
        // method.
        new GetStickerPackListAsync(StickerPackListActivity.this);
    }

    /*--------------------- Header layout setup ------------------------------*/

    public void setHeaderView(String title) {

        View actionbarView = LayoutInflater.from(StickerPackListActivity.this).inflate(R.layout.actionbar, null);
        TextView textView = actionbarView.findViewById(R.id.action_bar_title);
        textView.setText(title);
        ImageView imgNavigation = actionbarView.findViewById(R.id.imgNavigation);
        imgNavigation.setImageResource(R.drawable.icon_back);

        getSupportActionBar().setCustomView(actionbarView);

        imgNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StickerPackListActivity.this.finish();
            }
        });

    }

    public void setResponseData(Activity activity, ResponseModel responseModel) {
        // ResponseModel may be null, but its sticker list must not be. An empty list leaves the
        // progress bar visible and the grid hidden.
        if (responseModel != null && responseModel.getStickerList().size() > 0) {
            probr.setVisibility(View.GONE);
            txtNodata.setVisibility(View.GONE);
            rcList.setVisibility(View.VISIBLE);
            // Each call creates a new layout manager and adapter, replacing any earlier ones.
            rcList.setLayoutManager(new GridLayoutManager(StickerPackListActivity.this, 4));
            stickerListAdapter = new StickerListAdapter(activity, responseModel.getStickerList(),"List");
            rcList.setAdapter(stickerListAdapter);
        }
    }
    /**
     * ResponseModel must be non-null. An empty or null message keeps the layout's default text.
     */
    public void setResponseNoData(Activity activity, ResponseModel responseModel) {
        probr.setVisibility(View.GONE);
        txtNodata.setVisibility(View.VISIBLE);
        rcList.setVisibility(View.GONE);

        if (responseModel.getMessage() != null && responseModel.getMessage().length() > 0) {
            txtNodata.setText(responseModel.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // The interstitial is destroyed before super.onDestroy(). The null check covers a failure
        // in initView before the ad was assigned.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
