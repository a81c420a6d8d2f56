/*
 * Requests the source list for the SourceListActivity category ids with language id "3" and shows
 * it in a vertical RecyclerView, with native ads when available. Widgets and the NativeAdsManager
 * live in static fields filled by onViewCreated, and the static getData, setData and setNoData
 * read them. The order of use is onViewCreated, then getData, then setData, then an ad callback
 * that finally shows the list. An empty or null result goes to the no-data state instead of
 * loading ads.
 */
package com.valtedor.pixgo.fragment;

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

public class GujratiFragment extends Fragment implements NativeAdsManager.Listener {


    /**
     * Filled by setData with a fresh copy of the response list and read by both ad callbacks.
     */
    public static ArrayList<CategoryModel> data;

    /**
     * Static so that the static methods can reach them. Each onViewCreated overwrites them, so
     * they point at the most recently created view.
     */
    private static RecyclerView rcList;
    private static LinearLayout loutTop;
    private static RelativeLayout loutNoData;
    private static ProgressBar probr;
    private static TextView txtNoDataMessage;
    private static SourceListAdapter sourceListAdapter;

    public GujratiFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_english, container, false);
    }


    /**
     * No request is made here; getData has to be called separately afterwards.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        loutNoData = view.findViewById(R.id.loutNoData);
        loutTop = view.findViewById(R.id.loutTop);
        probr = view.findViewById(R.id.probr);
        txtNoDataMessage = view.findViewById(R.id.txtNoDataMessage);
        rcList = view.findViewById(R.id.rcList);
        rcList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Requests 5 ads with the resource placement id. With this fragment as listener, the ad
        // outcome decides which adapter is used.
        mNativeAdsManager = new NativeAdsManager(getActivity(), getResources().getString(R.string.mediamrectangle), 5);
        mNativeAdsManager.setListener(this);

    }

    /**
     * i == 1 puts the screen into the loading state before requesting. Any other value requests
     * without changing what is visible.
     */
    public static void getData(Activity activity, int i) {
        if (i == 1) {
            loutNoData.setVisibility(View.VISIBLE);
            txtNoDataMessage.setVisibility(View.GONE);
            probr.setVisibility(View.VISIBLE);
            rcList.setVisibility(View.GONE);
            loutTop.setVisibility(View.GONE);
        }
        RequestModel requestModel = new RequestModel();
        requestModel.setMain_Category_Id(SourceListActivity.MaincatId);
        requestModel.setCategory_Id(SourceListActivity.catId);
        requestModel.setSub_Category_Id(SourceListActivity.subCatId);
        requestModel.setLanguage_Id("3");
        // The "GUJ" tag is reused for SourceListAdapter in onAdError.
        new GetSourceListAsync(activity, requestModel, "GUJ");
    }

    public static void setData(Activity activity, ResponseModel responseModel) {

        if (responseModel.getSourceList() != null && responseModel.getSourceList().size() > 0) {
            data = new ArrayList<>();
            data.addAll(responseModel.getSourceList());
            // The list is not shown here; that happens only in onAdsLoaded or onAdError.
            mNativeAdsManager.loadAds();

        } else {
            // An empty or null list stops loading and shows the message, leaving loutTop as it
            // was.
            loutNoData.setVisibility(View.VISIBLE);
            txtNoDataMessage.setVisibility(View.VISIBLE);
            rcList.setVisibility(View.GONE);
            probr.setVisibility(View.GONE);
        }
    }


    /**
     * Puts up the empty state without a response object.
     */
    public static void setNoData() {
        loutNoData.setVisibility(View.VISIBLE);
        txtNoDataMessage.setVisibility(View.VISIBLE);
        rcList.setVisibility(View.GONE);
        probr.setVisibility(View.GONE);

    }

    /**
     * Assigned in onViewCreated; setData needs it to be non-null.
     */
    public static NativeAdsManager mNativeAdsManager;


    @Override
    public void onAdsLoaded() {
        loutNoData.setVisibility(View.GONE);
        rcList.setVisibility(View.VISIBLE);
        loutTop.setVisibility(View.VISIBLE);
        // Builds the ad-mixing adapter over the list copied by setData.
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
        // If ads fail, the list is still shown, through the plain adapter with the "GUJ" tag.
        sourceListAdapter = new SourceListAdapter(getActivity(), data, "GUJ");
        rcList.setAdapter(sourceListAdapter);

    }


}
