/*
 * Posts the request to getSourceList and routes the answer by tag to the static methods of one of
 * the four page fragments, so the fragments need no reference to this task.
 */
package com.valtedor.pixgo.async;

import android.app.Activity;

import com.valtedor.pixgo.fragment.AllFragment;
import com.valtedor.pixgo.fragment.EnglishFragment;
import com.valtedor.pixgo.fragment.GujratiFragment;
import com.valtedor.pixgo.fragment.HindiFragment;
import com.valtedor.pixgo.model.RequestModel;
import com.valtedor.pixgo.model.ResponseModel;

/**
 * The sources of one language page. The tag names the fragment that gets the answer: setData, or
 * setNoData when the request failed.
 */
public class GetSourceListAsync extends BackendAsync {

    private final Activity activity;
    private final String tag;

    public GetSourceListAsync(Activity activity, RequestModel requestModel, String tag) {
        super("getSourceList", requestModel);
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    protected void onPostExecute(ResponseModel responseModel) {
        // The tags are "All", "Eng", "Hindi" and "GUJ"; any other tag matches no case and the
        // answer is dropped. A null tag makes the switch throw NullPointerException.
        switch (tag) {
            case "All":
                // Only a failed request goes to setNoData; an answer with an empty list still goes
                // to setData, which has to handle it.
                if (responseModel == null) AllFragment.setNoData();
                else AllFragment.setData(activity, responseModel);
                break;
            case "Eng":
                if (responseModel == null) EnglishFragment.setNoData();
                else EnglishFragment.setData(activity, responseModel);
                break;
            case "Hindi":
                if (responseModel == null) HindiFragment.setNoData();
                else HindiFragment.setData(activity, responseModel);
                break;
            case "GUJ":
                if (responseModel == null) GujratiFragment.setNoData();
                else GujratiFragment.setData(activity, responseModel);
                break;
        }
    }
}
