// Stand-in for the Flutterwave Rave SDK's RavePayActivity (the payment screen and service can't be had
// here): it finishes at once with RESULT_CANCELLED (unpaid), or, when the test hook on RavePayManager
// asked for it, with RESULT_SUCCESS and a successful Rave response for the amount, currency and
// reference it was started with (extra "response", as the SDK answers).
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class RavePayActivity extends Activity {

    public static final int RESULT_SUCCESS = 111;
    public static final int RESULT_ERROR = 222;
    public static final int RESULT_CANCELLED = 333;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Intent result = new Intent();
        // No payment screen is shown and nothing is charged: the activity finishes in onCreate and
        // never returns RESULT_ERROR, while the SDK's activity collects the payment and can end
        // with an error.
        if (RavePayManager.takeTestPaymentSucceeds()) {
            result.putExtra("response", successResponse(request));
            setResult(RESULT_SUCCESS, result);
        } else {
            setResult(RESULT_CANCELLED, result);
        }
        finish();
    }

    private static String successResponse(Intent request) {
        try {
            String flwRef = "FLW-MOCK-" + UUID.randomUUID().toString().replace("-", "");
            JSONObject data = new JSONObject()
                    .put("txRef", request.getStringExtra(RavePayManager.EXTRA_TX_REF))
                    .put("orderRef", "URF_" + System.currentTimeMillis())
                    .put("flwRef", flwRef)
                    .put("paymentType", "card")
                    .put("status", "successful")
                    .put("currency", request.getStringExtra(RavePayManager.EXTRA_CURRENCY))
                    .put("amount", request.getDoubleExtra(RavePayManager.EXTRA_AMOUNT, 0.0));
            return new JSONObject()
                    .put("status", "success")
                    .put("message", "Charge Complete")
                    .put("data", data)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
