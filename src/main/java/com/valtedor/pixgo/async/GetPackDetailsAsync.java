/*
 * Posts the pack request to getPackDetails and sends the answer to one of two
 * StickerPackDetailsActivity methods, depending on whether any stickers came back.
 */
package com.valtedor.pixgo.async;

import com.valtedor.pixgo.activity.StickerPackDetailsActivity;
import com.valtedor.pixgo.model.RequestModel;
import com.valtedor.pixgo.model.ResponseModel;

/**
 * The stickers of one pack: setResponseData when there are some, else setResponseNoData.
 */
public class GetPackDetailsAsync extends BackendAsync {

    private final StickerPackDetailsActivity activity;

    public GetPackDetailsAsync(StickerPackDetailsActivity activity, RequestModel requestModel) {
        super("getPackDetails", requestModel);
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(ResponseModel responseModel) {
        // Null, a missing list and an empty list all go to setResponseNoData. A failed request
        // arrives there as an empty ResponseModel, so its message is null.
        if (responseModel != null && responseModel.getStickerDetailsList() != null && responseModel.getStickerDetailsList().size() > 0) {
            activity.setResponseData(activity, responseModel);
        } else {
            activity.setResponseNoData(activity, responseModel != null ? responseModel : new ResponseModel());
        }
    }
}
