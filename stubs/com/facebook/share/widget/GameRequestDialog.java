// Stand-in for the Facebook SDK's GameRequestDialog (Facebook is an outside service that can't be had
// here): no request can be sent, so showing it reports an error to the registered callback on the main
// thread.
package com.facebook.share.widget;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.GameRequestContent;

public class GameRequestDialog {

    private FacebookCallback<Result> callback;

    public GameRequestDialog(Fragment fragment) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
        this.callback = callback;
    }

    /**
     * Opens no dialog and ignores the content and the callback manager, whereas the SDK shows a
     * request dialog and reports through that manager.
     */
    public void show(GameRequestContent content) {
        final FacebookCallback<Result> target = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onError(new FacebookException("Facebook game requests are not available"));
            }
        });
    }

    public static final class Result {

        private final String requestId;

        Result(String requestId) {
            this.requestId = requestId;
        }

        public String getRequestId() {
            return requestId;
        }
    }
}
