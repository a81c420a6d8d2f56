/*
 * Posts an empty request to getNotificationList and hands the answer to
 * NotificationListActivity.setData on the main thread.
 */
package com.valtedor.pixgo.async;

import com.valtedor.pixgo.activity.NotificationListActivity;
import com.valtedor.pixgo.model.RequestModel;
import com.valtedor.pixgo.model.ResponseModel;

/**
 * The notifications. A failed request hands on an empty response.
 */
public class GetNotificationListAsync extends BackendAsync {

    private final NotificationListActivity activity;

    public GetNotificationListAsync(NotificationListActivity activity) {
        super("getNotificationList", new RequestModel());
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(ResponseModel responseModel) {
        // With no lists filled in, the substitute response makes setData show its no-data text.
        activity.setData(activity, responseModel != null ? responseModel : new ResponseModel());
    }
}
