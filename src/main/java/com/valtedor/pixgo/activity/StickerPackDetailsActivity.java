/*
 * Shows one sticker pack: it loads the pack's cover with Glide, constructs GetPackDetailsAsync
 * with the pack id, and hosts a banner ad. setResponseData and setResponseNoData switch the screen
 * between the sticker grid and the empty-state text. setResponseData also arms the download
 * button, which checks the sticker count and, on API 23 and up, storage permissions before calling
 * addIcon to download the first sticker. If permission is requested instead,
 * onRequestPermissionsResult resumes that path. Static fields hold the response, the added-sticker
 * map, the progress dialog and the pack id, and they are shared with the static AddPackMethod,
 * which starts one DownloadMultipleStickerAsync per sticker.
 */
package com.valtedor.pixgo.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.valtedor.pixgo.R;
import com.valtedor.pixgo.adapter.StickerListAdapter;
import com.valtedor.pixgo.async.DownloadMultipleStickerAsync;
import com.valtedor.pixgo.async.DownloadStickerAsync;
import com.valtedor.pixgo.async.GetPackDetailsAsync;
import com.valtedor.pixgo.model.RequestModel;
import com.valtedor.pixgo.model.ResponseModel;

import java.io.File;
import java.util.HashMap;

public class StickerPackDetailsActivity extends AppCompatActivity {

    /**
     * These are replaced in initView by intent extras. getStringExtra returns null for a missing
     * extra, so the "" defaults do not survive a missing key.
     */
    String title = "", imgLinkMain = "", pcakId = "";
    private Button txtBunDownload;
    private TextView txtTitle, txtTotalCount, txtNodata;
    private ImageView imgMain;
    private LinearLayout loutMain;
    private ProgressBar probr;
    private Toolbar toolbar;
    private RecyclerView rcList;
    StickerListAdapter stickerListAdapter;
    /**
     * This field is static, so the button listener and onRequestPermissionsResult read whichever
     * response setResponseData stored last, not a per-instance copy.
     */
    public static ResponseModel responseModel;
    public static HashMap<String, String> stickeradded;
    public static ProgressDialog progressDialog;
    /**
     * Both addIcon and each pass of AddPackMethod's loop overwrite this, so it holds the last
     * value written.
     */
    public static String pack_id;
    /**
     * This request code is passed to requestPermissions, and onRequestPermissionsResult matches on
     * it to resume the download.
     */
    private int stickerpackPermission = 12;

    private AdView adView;
    String TAG ="AAAAAAA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_details);

        initView();
    }

    private void initView() {

        // The extras are read before setHeaderView so that the toolbar title is available when the
        // header is built.
        title = getIntent().getStringExtra("title");
        imgLinkMain = getIntent().getStringExtra("imgMain");
        pcakId = getIntent().getStringExtra("pcakId");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setHeaderView(title);

        probr = findViewById(R.id.probr);
        txtNodata = findViewById(R.id.txtNodata);
        loutMain = findViewById(R.id.loutMain);
        imgMain = findViewById(R.id.imgMain);
        txtTitle = findViewById(R.id.txtTitle);
        txtTotalCount = findViewById(R.id.txtTotalCount);
        txtBunDownload = findViewById(R.id.txtBunDownload);
        rcList = findViewById(R.id.rcList);


        Glide.with(StickerPackDetailsActivity.this).load(imgLinkMain).into(imgMain);

        RequestModel requestModel = new RequestModel();
        requestModel.setStricker_Id(pcakId);
        // The task is only constructed here and no execute() is called in this method. The request
        // carries just the pack id.
        new GetPackDetailsAsync(StickerPackDetailsActivity.this, requestModel);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        // The banner is built from the banner_home_footer string resource at 50dp height and added
        // to banner_container before it loads.
        adView = new AdView(this, getResources().getString(R.string.banner_home_footer), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.loadAd();

    }

    /*--------------------- Header layout setup ------------------------------*/

    public void setHeaderView(String title) {

        // The inflated view has no parent. Because home-as-up is disabled in initView, the back
        // icon's click listener, which calls finish(), provides the back action in the toolbar.
        View actionbarView = LayoutInflater.from(StickerPackDetailsActivity.this).inflate(R.layout.actionbar, null);
        TextView textView = actionbarView.findViewById(R.id.action_bar_title);
        textView.setText(title);
        ImageView imgNavigation = actionbarView.findViewById(R.id.imgNavigation);
        imgNavigation.setImageResource(R.drawable.icon_back);

        getSupportActionBar().setCustomView(actionbarView);

        imgNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StickerPackDetailsActivity.this.finish();
            }
        });

    }

    public void setResponseData(final Activity activity, final ResponseModel responseModel) {
        // A null model, a null list or an empty list leaves the screen unchanged, with the
        // progress bar still showing and no download listener set.
        if (responseModel != null && responseModel.getStickerDetailsList() != null && responseModel.getStickerDetailsList().size() > 0) {
            // This.responseModel names the static field, so the response becomes visible to the
            // static methods and to later instances.
            this.responseModel = responseModel;
            txtNodata.setVisibility(View.GONE);
            loutMain.setVisibility(View.VISIBLE);
            probr.setVisibility(View.GONE);
            txtTitle.setText(title);
            // For example, a list of 12 entries shows "12 Stickers".
            txtTotalCount.setText(this.responseModel.getStickerDetailsList().size() + " Stickers");
            rcList.setLayoutManager(new GridLayoutManager(StickerPackDetailsActivity.this, 4));
            // The "Details" mode string goes to the shared adapter, whereas the list screen passes
            // "List".
            stickerListAdapter = new StickerListAdapter(activity, this.responseModel.getStickerDetailsList(), "Details");
            rcList.setAdapter(stickerListAdapter);

            txtBunDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StickerPackDetailsActivity.responseModel != null) {
                        // Only sizes from 3 to 29 inclusive reach the download. For example, 2
                        // shows the first toast, 30 shows the second, and 15 proceeds.
                        if (StickerPackDetailsActivity.responseModel.getStickerDetailsList().size() < 3) {
                            Toast.makeText(activity, "Need minimum 3 sticker", Toast.LENGTH_SHORT).show();
                        }
                        else if (StickerPackDetailsActivity.responseModel.getStickerDetailsList().size() > 29) {
                            Toast.makeText(activity, "Need maxmimum allow 30 sticker", Toast.LENGTH_SHORT).show();
                        }
                        else {

                            // Runtime permission checks exist only from Marshmallow on. On older
                            // versions the permissions are granted at install, so the code goes
                            // straight to addIcon.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                int writeStorage = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                int readStorage = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                                if (writeStorage == PackageManager.PERMISSION_GRANTED && readStorage == PackageManager.PERMISSION_GRANTED) {

                                    addIcon(activity, StickerPackDetailsActivity.responseModel, "Sticker From Pictogram App");

                                } else {
                                    // The answer arrives in onRequestPermissionsResult. The array
                                    // order, write before read, is what that method indexes.
                                    activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, stickerpackPermission);
                                }

                            } else {

                                addIcon(activity, StickerPackDetailsActivity.responseModel, "Pictogram Sticker");
                            }

                        }
                    }
                }
            });

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        if (requestCode == stickerpackPermission) {
            // The length check prevents an index error when the request is interrupted and an
            // empty array comes back. Both the write and read grants, in request order, must be
            // present.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // This uses the static response that setResponseData stored before the button
                // could be pressed.
                addIcon(StickerPackDetailsActivity.this, responseModel, "Pictogram Sticker");
            } else {
                Toast.makeText(StickerPackDetailsActivity.this, "permission denied.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void addIcon(final Activity activity, final ResponseModel responseModel, final String name) {
        // The files go in a "pictogram" folder at the external storage root, which is created on
        // first use.
        File fileMain = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/pictogram/");
        if (!fileMain.exists()) {

            fileMain.mkdirs();

        }
        // The file name is the text after the last '/'. For example, "a/b/img1.png" gives
        // "img1.png", and a URL with no '/' gives lastIndexOf -1 + 1 = 0, which keeps the whole
        // string.
        String name_file = responseModel.getStickerDetailsList().get(0).getImages().substring(responseModel.getStickerDetailsList().get(0).getImages().lastIndexOf('/') + 1);
        pack_id = "142";
        File file = new File(fileMain, name_file);

        // Only the first sticker's image is downloaded here, with the "activity" tag and the
        // display name chosen by the caller.
        new DownloadStickerAsync(activity, file, name, responseModel.getStickerDetailsList().get(0).getImages(), "activity").execute();

    }

    /**
     * Each call resets the added-sticker map. It refuses lists over 30 entries, so 31 shows a
     * toast and 30 proceeds. It then shows one shared non-cancelable dialog and starts a download
     * for every sticker.
     */
    public static void AddPackMethod(final Activity activity, final ResponseModel responseModel) {
        stickeradded = new HashMap<String, String>();
        if (responseModel.getStickerDetailsList().size() > 30) {
            Toast.makeText(activity, "You Can Not Add More than 29 sticker", Toast.LENGTH_SHORT).show();
        } else {
            progressDialog = new ProgressDialog(activity);
            for (int i = 0; i < responseModel.getStickerDetailsList().size(); i++) {

                progressDialog.setTitle("Pixgo");
                progressDialog.setMessage("Please Wait");
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The key is built by string concatenation, not addition: index 0 gives "01", 1
                // gives "11", and 12 gives "121". The value equals the key.
                stickeradded.put(i + "1", i + "1");
                File fileMain = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/pictogram/");
                if (!fileMain.exists()) {
                    fileMain.mkdirs();
                }
                // The file name is taken the same way as in addIcon, as the text after the last
                // '/' of that sticker's image URL.
                String name_file = responseModel.getStickerDetailsList().get(i).getImages().substring(responseModel.getStickerDetailsList().get(i).getImages().lastIndexOf('/') + 1);
                pack_id = i + "1";
                File file = new File(fileMain, name_file);

                // Each task receives the list size and its own index i, so it knows the total
                // count and its position in the batch.
                new DownloadMultipleStickerAsync(activity, file, pack_id, responseModel.getStickerDetailsList().get(i).getImages(), "stickerActivity", responseModel.getStickerDetailsList().size(), i).execute();
            }
        }

    }

    /**
     * ResponseModel must be non-null. An empty or null message keeps whatever text the layout
     * already shows.
     */
    public void setResponseNoData(Activity activity, ResponseModel responseModel) {

        txtNodata.setVisibility(View.VISIBLE);
        loutMain.setVisibility(View.GONE);
        probr.setVisibility(View.GONE);
        txtNodata.setVisibility(View.VISIBLE);
        if (responseModel.getMessage() != null && responseModel.getMessage().length() > 0) {
            txtNodata.setText(responseModel.getMessage());
        }
    }

    public static void setStickerPackId(final Activity context, String item) {
        // The file name and the key are both "stickerpackid".
        SharedPreferences sharedPreferences = context.getSharedPreferences("stickerpackid", Context.MODE_PRIVATE);
        // The value is written with apply(), so it is saved in the background, while the in-memory
        // preferences update right away.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("stickerpackid", item);
        editor.apply();

    }

    public static String getStickerPackId(final Activity context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("stickerpackid", Context.MODE_PRIVATE);
        // The method returns "" if no id was ever stored.
        return sharedPreferences.getString("stickerpackid", "");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases the banner created in initView.
        adView.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one right after onCreate's initial load.
        if (adView != null) {
            adView.loadAd();
        }
    }

}
