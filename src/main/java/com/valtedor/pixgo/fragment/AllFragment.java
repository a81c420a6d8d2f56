/*
 * Fetches a source list for the category ids held in SourceListActivity and shows it in a vertical
 * RecyclerView, with native ads mixed in when they load. onViewCreated stores the widgets and a
 * NativeAdsManager in static fields, then starts a request at once through getData(activity, 1). A
 * non-empty list given to setData is copied into the static data list and starts an ad load. The
 * list only becomes visible when the ad manager calls back: through NativeAdRecyclerAdapter on
 * success, or through SourceListAdapter on error. An empty response, or a call to setNoData, shows
 * the no-data message instead.
 */
package com.valtedor.pixgo.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;
import com.valtedor.pixgo.R;
import com.valtedor.pixgo.activity.SourceListActivity;
import com.valtedor.pixgo.adapter.NativeAdRecyclerAdapter;
import com.valtedor.pixgo.adapter.SourceListAdapter;
import com.valtedor.pixgo.async.GetSourceListAsync;
import com.valtedor.pixgo.model.CategoryModel;
import com.valtedor.pixgo.model.RequestModel;
import com.valtedor.pixgo.model.ResponseModel;

import java.util.ArrayList;

public class AllFragment extends Fragment implements NativeAdsManager.Listener {
    /**
     * Holds the latest non-empty source list. Each successful setData replaces it with a fresh
     * copy, and both ad callbacks read it.
     */
    public static ArrayList<CategoryModel> data;

    /**
     * The widgets are static so that the static getData, setData and setNoData can reach them.
     * Each onViewCreated overwrites them with the newest view's widgets.
     */
    private static RecyclerView rcList;
    private static LinearLayout loutTop;
    private static RelativeLayout loutNoData;
    private static ProgressBar probr;
    private static TextView txtNoDataMessage;
    private static SourceListAdapter sourceListAdapter;

    public AllFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_english, container, false);
    }

    /**
     * Because the static methods dereference these fields, this must run before any of them is
     * called.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loutNoData = view.findViewById(R.id.loutNoData);
        loutTop = view.findViewById(R.id.loutTop);
        probr = view.findViewById(R.id.probr);
        txtNoDataMessage = view.findViewById(R.id.txtNoDataMessage);
        rcList = view.findViewById(R.id.rcList);
        rcList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Registering this fragment as the listener on the next line is what lets the loaded list
        // be shown later.
        mNativeAdsManager = new NativeAdsManager(getActivity(), getResources().getString(R.string.mediamrectangle), 5);
        mNativeAdsManager.setListener(this);
        getData(getActivity(), 1);
    }

    /**
     * With i == 1 the screen switches to the loading state: the progress bar shows inside
     * loutNoData, and the message, top bar and list are hidden. Any other value sends the request
     * and leaves the current views as they are.
     */
    public static void getData(Activity activity, int i) {
        if (i == 1) {
            loutNoData.setVisibility(View.VISIBLE);
            txtNoDataMessage.setVisibility(View.GONE);
            loutTop.setVisibility(View.GONE);
            probr.setVisibility(View.VISIBLE);
            rcList.setVisibility(View.GONE);
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setMain_Category_Id(SourceListActivity.MaincatId);
        requestModel.setCategory_Id(SourceListActivity.catId);
        requestModel.setSub_Category_Id(SourceListActivity.subCatId);
        // The language id is left empty here, while the other fragments in this package send a
        // digit string.
        requestModel.setLanguage_Id("");
        new GetSourceListAsync(activity, requestModel, "All");
    }

    public static void setData(Activity activity, ResponseModel responseModel) {

        if (responseModel.getSourceList() != null && responseModel.getSourceList().size() > 0) {
            data = new ArrayList<>();
            data.addAll(responseModel.getSourceList());
            // Showing the list waits for onAdsLoaded or onAdError, so the progress bar stays up
            // until one of them runs.
            mNativeAdsManager.loadAds();

        } else {
            // A null or empty list ends loading and shows the message. loutTop keeps whatever
            // visibility it had.
            loutNoData.setVisibility(View.VISIBLE);
            txtNoDataMessage.setVisibility(View.VISIBLE);
            rcList.setVisibility(View.GONE);
            probr.setVisibility(View.GONE);

        }
    }


    /**
     * Shows the same empty state as setData's else branch, without needing a response.
     */
    public static void setNoData() {
        loutNoData.setVisibility(View.VISIBLE);
        txtNoDataMessage.setVisibility(View.VISIBLE);
        rcList.setVisibility(View.GONE);
        probr.setVisibility(View.GONE);

    }


    /**
     * Set in onViewCreated and used by setData, so it is null until a view has been created.
     */
    public static NativeAdsManager mNativeAdsManager;


    @Override
    public void onAdsLoaded() {
        loutNoData.setVisibility(View.GONE);
        rcList.setVisibility(View.VISIBLE);
        loutTop.setVisibility(View.VISIBLE);
        // The adapter wraps the list copied in setData together with the manager that just loaded.
        NativeAdRecyclerAdapter adapter = new NativeAdRecyclerAdapter(getActivity(),
                data,
                mNativeAdsManager,
                4);

        rcList.setAdapter(adapter);
    }

    @Override
    public void onAdError(AdError adError) {
        loutNoData.setVisibility(View.GONE);
        rcList.setVisibility(View.VISIBLE);
        loutTop.setVisibility(View.VISIBLE);
        // When ads fail, the list is still shown through the plain adapter, using the same "All"
        // tag that getData sent.
        sourceListAdapter = new SourceListAdapter(getActivity(), data, "All");
        rcList.setAdapter(sourceListAdapter);
    }
}
