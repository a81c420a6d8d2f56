/*
 * Posts the given request to getCategoryList and passes the answer to MainCategoryActivity.setData
 * on the main thread.
 */
package com.valtedor.pixgo.async;

import com.valtedor.pixgo.activity.MainCategoryActivity;
import com.valtedor.pixgo.model.RequestModel;
import com.valtedor.pixgo.model.ResponseModel;

/**
 * The categories of one main category. A failed request hands on an empty response.
 */
public class GetCategoryListAsync extends BackendAsync {

    private final MainCategoryActivity activity;

    public GetCategoryListAsync(MainCategoryActivity activity, RequestModel requestModel) {
        super("getCategoryList", requestModel);
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(ResponseModel responseModel) {
        // A fresh ResponseModel lets setData treat a failed request like an answer with no lists.
        activity.setData(activity, responseModel != null ? responseModel : new ResponseModel());
    }
}
