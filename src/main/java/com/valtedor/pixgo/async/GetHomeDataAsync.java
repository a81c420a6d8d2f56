/*
 * Posts an empty request to getHomeData and passes the answer to MainActivity.setHomeData.
 */
package com.valtedor.pixgo.async;

import com.valtedor.pixgo.activity.MainActivity;
import com.valtedor.pixgo.model.RequestModel;
import com.valtedor.pixgo.model.ResponseModel;

/**
 * The home data: slider, preview rows and notification count.
 */
public class GetHomeDataAsync extends BackendAsync {

    private final MainActivity activity;

    public GetHomeDataAsync(MainActivity activity) {
        super("getHomeData", new RequestModel());
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(ResponseModel responseModel) {
        // Unlike the other list requests, a failure is passed on as null, so setHomeData has to
        // handle null.
        activity.setHomeData(activity, responseModel);
    }
}
