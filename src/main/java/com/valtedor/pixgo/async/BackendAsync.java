/*
 * Base for every backend call. A subclass names the endpoint and the request, the constructor
 * starts the task, and doInBackground posts the JSON and parses the reply. The subclass's
 * onPostExecute then routes the result to its screen.
 */
package com.valtedor.pixgo.async;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.valtedor.pixgo.model.RequestModel;
import com.valtedor.pixgo.model.ResponseModel;
import com.valtedor.pixgo.util.Global_App;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One backend request: the constructor starts it, the RequestModel is posted as JSON to one
 * endpoint off the main thread, and onPostExecute gets the ResponseModel on the main thread, or
 * null when the request failed.
 */
abstract class BackendAsync extends AsyncTask<Void, Void, ResponseModel> {

    private final String endpoint;
    private final RequestModel requestModel;

    BackendAsync(String endpoint, RequestModel requestModel) {
        this.endpoint = endpoint;
        this.requestModel = requestModel;
        // onPostExecute runs later on the main thread, so subclass fields assigned after super()
        // are set by then. This holds as long as the object is built on the main thread, as
        // AsyncTask requires.
        execute();
    }

    @Override
    protected ResponseModel doInBackground(Void... voids) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(Global_App.BASE_URL + endpoint).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // The body is written and its stream closed before the reply is read. getInputStream
            // throws an IOException on an HTTP error status.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new Gson().toJson(requestModel).getBytes("UTF-8"));
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                return new Gson().fromJson(reader, ResponseModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
