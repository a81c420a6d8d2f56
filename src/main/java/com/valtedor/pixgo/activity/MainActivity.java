/*
 * Builds the full-screen home screen: a side drawer, an auto-scrolling slider with dot indicator,
 * and horizontal rows of images, frames, quotes, stickers and specials, plus tiles and "more"
 * links that open other screens. initView binds the views, hides the main content and starts a
 * GetHomeDataAsync with this activity; setHomeData later receives a ResponseModel, hides the
 * progress bar and either fills each row or shows the no-data message. The share menu item checks
 * storage permissions on API 23 and up and asks for them under request code 74.
 * onRequestPermissionsResult matches that code and retries the share once both are granted.
 */
package com.valtedor.pixgo.activity;

import android.Manifest.permission;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.valtedor.pixgo.R;
import com.valtedor.pixgo.adapter.HomeImageListAdapter;
import com.valtedor.pixgo.adapter.HomeSliderAdapter;
import com.valtedor.pixgo.adapter.HomeStickerListAdapter;
import com.valtedor.pixgo.async.DownloadImageShareAsync;
import com.valtedor.pixgo.async.GetHomeDataAsync;
import com.valtedor.pixgo.model.CategoryModel;
import com.valtedor.pixgo.model.ResponseModel;
import com.valtedor.pixgo.util.AutoScrollViewPager;
import com.valtedor.pixgo.util.EqualSpacingItemDecoration;
import com.valtedor.pixgo.util.Global_App;
import com.valtedor.pixgo.util.RoundedLetterView;
import com.valtedor.pixgo.util.Utility;

import java.io.File;

public class MainActivity extends AppCompatActivity {

    private DrawerLayout drawerLayout;
    private ImageView imgMenu, imgLogo, imgCloseMenu;
    private TextView txtMenuRateUS, txtMenuShareNow, txtMenuTerms;
    private TextView txtVideosMore, txtImagesMore, txtStickrsMore, txtQuatesMore, txtSpecialMore;
    private RecyclerView rcVideoList, rcQuatesList, rcStickerList, rcImageList, rcSpecialList;
    /**
     * Created in initView and started in setHomeData; onResume and onPause start and stop its
     * auto-scroll, and the null checks there cover calls made before initView has run.
     */
    private AutoScrollViewPager pager;
    private LinearLayout loutSpecial, loutMain;
    private RelativeLayout loutSticker, loutVideo, loutQuates, loutImage, loutNotification;
    private RoundedLetterView txtCountNotification;
    /**
     * Replaced by each row that setHomeData fills, so it ends up pointing at the last adapter
     * built, not at the image row's adapter.
     */
    HomeSliderAdapter homeSliderAdapter;
    HomeImageListAdapter homeImageListAdapter;
    private ProgressBar probr;
    private TextView txtNoDataMessage;
    private SpringDotsIndicator dotsIndicator;
    private AdView adView, adView1;
    private DrawerLayout drawer;
    private ImageView[] dots;
    private int dotsCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the title-bar removal and the fullscreen flag come before setContentView, because a
        // window feature cannot be requested once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        initView();

    }


    @Override
    public void onBackPressed() {
        // The back key closes an open drawer first and only leaves the activity when the drawer is
        // already closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Views must be bound before any listener or setHomeData touches them, so this runs from
     * onCreate right after setContentView.
     */
    private void initView() {
        drawer = findViewById(R.id.drawer_layout);
        pager = findViewById(R.id.pager);
        imgLogo = findViewById(R.id.imgLogo);
        imgMenu = findViewById(R.id.imgMenu);
        imgCloseMenu = findViewById(R.id.imgCloseMenu);
        txtMenuShareNow = findViewById(R.id.txtMenuShareNow);
        txtMenuRateUS = findViewById(R.id.txtMenuRateUS);
        txtMenuTerms = findViewById(R.id.txtMenuTerms);
        txtSpecialMore = findViewById(R.id.txtSpecialMore);
        loutNotification = findViewById(R.id.loutNotification);
        txtCountNotification = findViewById(R.id.txtCountNotification);
        dotsIndicator = findViewById(R.id.dots_indicator);

        loutImage = findViewById(R.id.loutImage);
        loutSticker = findViewById(R.id.loutSticker);
        loutVideo = findViewById(R.id.loutVideo);
        loutQuates = findViewById(R.id.loutQuates);
        loutSpecial = findViewById(R.id.loutSpecial);

        txtImagesMore = findViewById(R.id.txtImagesMore);
        rcImageList = findViewById(R.id.rcImageList);
        txtVideosMore = findViewById(R.id.txtVideosMore);
        rcVideoList = findViewById(R.id.rcVideoList);
        txtStickrsMore = findViewById(R.id.txtStickrsMore);
        rcStickerList = findViewById(R.id.rcStickerList);
        txtQuatesMore = findViewById(R.id.txtQuatesMore);
        txtNoDataMessage = findViewById(R.id.txtNoDataMessage);
        rcQuatesList = findViewById(R.id.rcQuatesList);
        rcSpecialList = findViewById(R.id.rcSpecialList);
        probr = findViewById(R.id.probr);
        loutMain = findViewById(R.id.loutMain);
        // The content stays hidden until setHomeData gets a response with a home list; that method
        // is the only place in this class that makes it visible.
        loutMain.setVisibility(View.GONE);

        // The task object is built with this activity and is not stored, so nothing here can
        // cancel it or read its result directly.
        new GetHomeDataAsync(MainActivity.this);


        // Each "more" link passes empty subCatId and catId with a fixed MaincatId: "1" Images, "2"
        // Frame, "4" Quotes and "5" Pixgo Special, which goes to PictogramSpecialActivity instead.
        // The sticker link opens StickerPackListActivity with only a title.
        txtImagesMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, SourceListActivity.class);
                intent.putExtra("subCatId", "");
                intent.putExtra("catId", "");
                intent.putExtra("MaincatId", "1");
                intent.putExtra("title", "Images");
                startActivity(intent);
            }
        });
        txtVideosMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, SourceListActivity.class);
                intent.putExtra("subCatId", "");
                intent.putExtra("catId", "");
                intent.putExtra("MaincatId", "2");
                intent.putExtra("title", "Frame");
                startActivity(intent);

            }
        });
        txtQuatesMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, SourceListActivity.class);
                intent.putExtra("subCatId", "");
                intent.putExtra("catId", "");
                intent.putExtra("MaincatId", "4");
                intent.putExtra("title", "Quotes");
                startActivity(intent);

            }
        });
        txtStickrsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, StickerPackListActivity.class);
                intent.putExtra("title", "Sticker Pack List");
                startActivity(intent);
            }
        });
        txtSpecialMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, PictogramSpecialActivity.class);
                intent.putExtra("subCatId", "");
                intent.putExtra("catId", "");
                intent.putExtra("MaincatId", "5");
                intent.putExtra("title", "Pixgo Special");
                startActivity(intent);
            }
        });

        // The section tiles open MainCategoryActivity with only catId and title, using the same
        // id-to-title pairs as the "more" links. The sticker tile again goes straight to
        // StickerPackListActivity.
        loutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, MainCategoryActivity.class);
                intent.putExtra("catId", "1");
                intent.putExtra("title", "Images");
                startActivity(intent);
            }
        });
        loutVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, MainCategoryActivity.class);
                intent.putExtra("catId", "2");
                intent.putExtra("title", "Frame");
                startActivity(intent);

            }
        });

        loutQuates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, MainCategoryActivity.class);
                intent.putExtra("catId", "4");
                intent.putExtra("title", "Quotes");
                startActivity(intent);

            }
        });
        loutSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, MainCategoryActivity.class);
                intent.putExtra("catId", "5");
                intent.putExtra("title", "Pixgo Special");
                startActivity(intent);
            }
        });
        imgCloseMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.closeDrawer(GravityCompat.START);
            }
        });
        // The drawer is closed before the browser screen starts, so it is already shut when the
        // user comes back.
        txtMenuTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.closeDrawer(GravityCompat.START);
                try {
                    Intent intent = new Intent(MainActivity.this, InAppBrowserActivity.class);
                    intent.putExtra("url", "http://photoshare.example/terms&conditions.html");
                    intent.putExtra("title", "Terms & Condition");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        txtMenuRateUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.closeDrawer(GravityCompat.START);
                // This first tries the store app through the market scheme with this app's package
                // name.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page off the back stack, and MULTIPLE_TASK with
                // NEW_DOCUMENT open it as its own task instead of inside this one.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    // With no store app installed, the same details page opens as a web URL. This
                    // second startActivity sits outside the try, so a failure here is not caught.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }

            }
        });
        txtMenuShareNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.closeDrawer(GravityCompat.START);
                // Below API 23, permissions are granted at install time, so the share starts at
                // once. From 23 on, both storage permissions must be granted at runtime first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    int per = checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE);
                    int perRead = checkSelfPermission(permission.READ_EXTERNAL_STORAGE);
                    if (per == PackageManager.PERMISSION_GRANTED && perRead == PackageManager.PERMISSION_GRANTED) {
                        shareImageData(MainActivity.this, "http://photoshare.example/share.jpg");
                    } else {
                        // Request code 74 must match the check in onRequestPermissionsResult; if
                        // the two differ, the share never resumes after the user grants access.
                        requestPermissions(new String[]{permission.WRITE_EXTERNAL_STORAGE,
                                permission.READ_EXTERNAL_STORAGE}, 74);
                    }
                } else {
                    shareImageData(MainActivity.this, "http://photoshare.example/share.jpg");
                }
            }
        });
        loutSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, StickerPackListActivity.class);
                intent.putExtra("title", "Sticker Pack List");
                startActivity(intent);
            }
        });
        // Gravity.LEFT is used here, while closing uses GravityCompat.START; the two only name the
        // same side in left-to-right layouts.
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.openDrawer(Gravity.LEFT);
            }
        });
        loutNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, NotificationListActivity.class);
                startActivity(i);
            }
        });

    }

    /**
     * Scrolling starts before super.onResume, and only when the pager exists.
     */
    @Override
    protected void onResume() {
        if (pager != null)
            pager.startAutoScroll();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping is wrapped in a try so that an exception from the pager is printed and does not
        // break the pause.
        try {
            if (pager != null)
                pager.stopAutoScroll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a pending notification first, then fills the screen. A null response or a null home
     * list shows the no-data message. Each row is set up only when its list is non-null and
     * non-empty, so an empty row keeps whatever the layout gave it.
     */
    public void setHomeData(final Activity activity, ResponseModel m) {
        if (Utility.getFromNotification(activity)) {
            // The flag is cleared before the notification data is read, so the redirect below
            // happens only once even if this method runs again.
            Utility.setFromNotification(activity, false);//set false for later run
            CategoryModel model = Utility.getNotificationData(activity);
            if (model != null) {
                Intent intent = new Intent(MainActivity.this, SourceListActivity.class);
                intent.putExtra("subCatId", model.getSub_Category_Id());
                intent.putExtra("catId", model.getCategory_Id());
                intent.putExtra("MaincatId", model.getMain_Category_Id());
                // Main ids "1", "2" and "4" keep SourceListActivity and only add a title. "5"
                // swaps in a new PictogramSpecialActivity intent, so its extras are set again. Any
                // other id opens SourceListActivity with no title extra.
                switch (model.getMain_Category_Id()) {
                    case "1":
                        intent.putExtra("title", "Images");
                        break;
                    case "2":
                        intent.putExtra("title", "Frame");
                        break;
                    case "4":
                        intent.putExtra("title", "Quotes");
                        break;
                    case "5":
                        intent = new Intent(MainActivity.this, PictogramSpecialActivity.class);
                        intent.putExtra("title", "Pixgo Special");
                        intent.putExtra("subCatId", model.getSub_Category_Id());
                        intent.putExtra("catId", model.getCategory_Id());
                        intent.putExtra("MaincatId", model.getMain_Category_Id());
                        break;
                }
                startActivity(intent);
            }
        }

        // The progress bar is hidden on both the success and the no-data path.
        probr.setVisibility(View.GONE);
        if (m != null && m.getHomeList() != null) {
            txtNoDataMessage.setVisibility(View.GONE);
            loutMain.setVisibility(View.VISIBLE);

            // Slider List
            if (m.getHomeList().getCountNotiList() != null) {
                // The count is only set when present, so a null count leaves the badge text
                // unchanged.
                txtCountNotification.setTitleText(m.getHomeList().getCountNotiList());
            }
            // The slider gets its adapter before auto-scroll and the dot indicator are set up,
            // because the indicator attaches to the pager's current adapter.
            homeSliderAdapter = new HomeSliderAdapter(MainActivity.this, m.getHomeList().getSliderList());
            pager.setAdapter(homeSliderAdapter);
            pager.startAutoScroll();
            // The interval is set after startAutoScroll, so whether the first step uses 3000
            // depends on how AutoScrollViewPager reads it.
            pager.setInterval(3000);
            dotsIndicator.setViewPager(pager);
            imgMenu.setVisibility(View.VISIBLE);
            Log.v("AAAAAA", "Limited=> " + m.getLimitedImageList());
            // Image List
            if (m.getHomeList().getLimitedImageList() != null && m.getHomeList().getLimitedImageList().size() > 0) {
                // Horizontal rows with nested scrolling off let the outer layout do the vertical
                // scrolling while each row scrolls sideways.
                rcImageList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                rcImageList.setNestedScrollingEnabled(false);
                // 13 px of spacing goes to EqualSpacingItemDecoration, with 0 as its second
                // argument. The same value is used for every row below.
                int spacingInPixels = 13;
                rcImageList.addItemDecoration(new EqualSpacingItemDecoration(spacingInPixels, 0));
                // The third and fourth arguments pass a label and a main category id, here "Image"
                // and "1", matching the ids the "more" links use.
                homeImageListAdapter = new HomeImageListAdapter(activity, m.getHomeList().getLimitedImageList(), "Image", "1");
                rcImageList.setAdapter(homeImageListAdapter);
            }

            // Video List
            if (m.getHomeList().getLimitedVideoList() != null && m.getHomeList().getLimitedVideoList().size() > 0) {
                rcVideoList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                rcVideoList.setNestedScrollingEnabled(false);
                int spacingInPixels = 13;
                rcVideoList.addItemDecoration(new EqualSpacingItemDecoration(spacingInPixels, 0));
                homeImageListAdapter = new HomeImageListAdapter(activity, m.getHomeList().getLimitedVideoList(), "Frame", "2");
                rcVideoList.setAdapter(homeImageListAdapter);
            }

            // Quates List
            if (m.getHomeList().getLimitedQuotesList() != null && m.getHomeList().getLimitedQuotesList().size() > 0) {
                rcQuatesList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                rcQuatesList.setNestedScrollingEnabled(false);
                int spacingInPixels = 13;
                rcQuatesList.addItemDecoration(new EqualSpacingItemDecoration(spacingInPixels, 0));
                homeImageListAdapter = new HomeImageListAdapter(activity, m.getHomeList().getLimitedQuotesList(), "Quotes", "4");
                rcQuatesList.setAdapter(homeImageListAdapter);
            }

            // Sticker List
            if (m.getHomeList().getLimitedStickerList() != null && m.getHomeList().getLimitedStickerList().size() > 0) {
                rcStickerList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                rcStickerList.setNestedScrollingEnabled(false);
                int spacingInPixels = 13;
                rcStickerList.addItemDecoration(new EqualSpacingItemDecoration(spacingInPixels, 0));
                // Stickers use their own adapter type and id "3", which no "more" link or tile in
                // this class sends.
                HomeStickerListAdapter homeStickerListAdapter = new HomeStickerListAdapter(activity, m.getHomeList().getLimitedStickerList(), "Sticker", "3");
                rcStickerList.setAdapter(homeStickerListAdapter);
            }

            // Sticker Special List
            if (m.getHomeList().getLimitedPictoSpecialList() != null && m.getHomeList().getLimitedPictoSpecialList().size() > 0) {
                rcSpecialList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                rcSpecialList.setNestedScrollingEnabled(false);
                int spacingInPixels = 13;
                rcSpecialList.addItemDecoration(new EqualSpacingItemDecoration(spacingInPixels, 0));
                // The specials row reuses HomeImageListAdapter with id "5", the same id the
                // special screens receive.
                homeImageListAdapter = new HomeImageListAdapter(activity, m.getHomeList().getLimitedPictoSpecialList(), "Sticker", "5");
                rcSpecialList.setAdapter(homeImageListAdapter);
            }


        } else {
            // The no-data case hides the main layout again, even if an earlier call had shown it.
            txtNoDataMessage.setVisibility(View.VISIBLE);
            loutMain.setVisibility(View.GONE);
        }
    }

    /**
     * A non-blank URL is downloaded into a folder on external storage and handed to
     * DownloadImageShareAsync, or the user gets a no-internet notice. A blank URL shares only the
     * fixed text message through a chooser.
     */
    private static void shareImageData(Activity activity, String imageUrl) {
        if (imageUrl.trim().length() > 0) {
            // mkdirs creates any missing parent folders, and its boolean result is ignored.
            File dirDownload = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/pictogram/");
            if (!dirDownload.exists()) {
                dirDownload.mkdirs();
            }
            String extensionReplace = "";
            // The last path segment becomes the file name. For ".../share.jpg" it is "share.jpg",
            // and the extension taken from its last dot is ".jpg".
            String sp[] = imageUrl.trim().split("/");
            if (sp[sp.length - 1].contains(".")) {
                extensionReplace = sp[sp.length - 1].substring(sp[sp.length - 1].lastIndexOf("."));
            } else {
                extensionReplace = "";
            }

            // Known image extensions keep the file name as is, anything else gets ".png" appended
            if (extensionReplace.equals(".png") || extensionReplace.equals(".jpg") || extensionReplace.equals(".gif")) {
                // Example: "share.jpg" stays "share.jpg" and "photo" becomes "photo.png", but
                // "x.webp" becomes "x.webp.png", since an extension outside the three known ones
                // is kept and ".png" is added.
                extensionReplace = "";
            } else {
                extensionReplace = ".png";
            }
            // The file keeps the full segment name, so two URLs ending in the same segment map to
            // the same local file.
            File imgFile = new File(dirDownload, sp[sp.length - 1] + extensionReplace);
            // The connection is checked first, so with no network there is no download, only the
            // notice.
            if (Utility.checkInternetConnection(activity))
                new DownloadImageShareAsync(activity, imgFile, imageUrl).execute();
            else
                Utility.Notify(activity, Global_App.APPNAME, Global_App.msgINTERNET);
        } else {
            // The chooser title is "Share", and any failure to start it is printed rather than
            // thrown.
            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, Global_App.msg_Sharemsg);
                sharingIntent.setType("text/plain");
                activity.startActivity(Intent.createChooser(sharingIntent, "Share"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for code 74, the code used by the share menu item, are handled here. Other
        // codes only go through the super call.
        if (requestCode == 74) {
            // The length check covers a cancelled request, which can return an empty array. Both
            // permissions must be granted; otherwise a short toast is shown and nothing is shared.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                shareImageData(MainActivity.this, "http://photoshare.example/share.jpg");
            } else {
                Toast.makeText(MainActivity.this, "permission denied.", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
