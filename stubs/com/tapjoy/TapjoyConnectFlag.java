// Stand-in for Tapjoy's TapjoyConnectFlag (Tapjoy can't be had here).
package com.tapjoy;

public class TapjoyConnectFlag {

    public static final String ENABLE_LOGGING = "TJC_OPTION_ENABLE_LOGGING";
    public static final String USER_ID = "TJC_OPTION_USER_ID";

    private TapjoyConnectFlag() {
    }
}
