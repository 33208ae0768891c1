// Stand-in for the Flutterwave Rave SDK's RaveConstants (the payment SDK can't be had here).
package com.flutterwave.raveandroid;

public class RaveConstants {

    public static final int RAVE_REQUEST_CODE = 4100;

    private RaveConstants() {
    }
}
