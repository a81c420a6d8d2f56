/*
 * Sends the endpoint name getStickerPackList with an empty RequestModel to BackendAsync, then
 * passes the ResponseModel given to onPostExecute back to the activity supplied at construction.
 */
package com.valtedor.pixgo.async;

import com.valtedor.pixgo.activity.StickerPackListActivity;
import com.valtedor.pixgo.model.RequestModel;
import com.valtedor.pixgo.model.ResponseModel;

/**
 * All sticker packs: setResponseData when there are some, else setResponseNoData.
 */
public class GetStickerPackListAsync extends BackendAsync {

    private final StickerPackListActivity activity;

    public GetStickerPackListAsync(StickerPackListActivity activity) {
        super("getStickerPackList", new RequestModel());
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(ResponseModel responseModel) {
        if (responseModel != null && responseModel.getStickerList() != null && responseModel.getStickerList().size() > 0) {
            activity.setResponseData(activity, responseModel);
        } else {
            // A null response becomes a new ResponseModel, so the no-data handler never receives
            // null; a null or empty sticker list also lands here.
            activity.setResponseNoData(activity, responseModel != null ? responseModel : new ResponseModel());
        }
    }
}
