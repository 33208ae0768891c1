// Stand-in for the Facebook SDK's GraphRequest (the Graph API is an outside service that can't be had
// here): the friends edge answers the friend ids a test handed over with setTestFriendIds, none
// otherwise; any other path answers a Graph error. The callback runs on the main thread, as in the SDK.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GraphRequest {

    private static List<String> testFriendIds = Collections.emptyList();

    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
            Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    /** Test hook: the ids the friends edge answers from now on (null or empty: none). */
    public static synchronized void setTestFriendIds(List<String> friendIds) {
        testFriendIds = friendIds != null ? new ArrayList<>(friendIds) : Collections.emptyList();
    }

    public void executeAsync() {
        // Parameters and method are ignored and no network is used: the answer is built at once on
        // the calling thread, and only the callback is posted, whereas the SDK returns a
        // GraphRequestAsyncTask.
        final GraphResponse response = answer();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(response);
            }
        });
    }

    private GraphResponse answer() {
        try {
            if (accessToken != null && graphPath != null && graphPath.endsWith("/friends")) {
                JSONArray data = new JSONArray();
                List<String> ids;
                synchronized (GraphRequest.class) {
                    ids = testFriendIds;
                }
                for (String id : ids) {
                    data.put(new JSONObject().put("id", id).put("name", ""));
                }
                return new GraphResponse(new JSONObject().put("data", data).toString(), null);
            }
            return new GraphResponse(new JSONObject().put("error", new JSONObject()
                    .put("message", "Unsupported request: " + graphPath).put("code", 100)).toString(),
                    new FacebookRequestError());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Callback {

        void onCompleted(GraphResponse response);
    }
}
