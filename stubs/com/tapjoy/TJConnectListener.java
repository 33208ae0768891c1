// Stand-in for Tapjoy's TJConnectListener (Tapjoy can't be had here).
package com.tapjoy;

public interface TJConnectListener {

    void onConnectSuccess();

    void onConnectFailure();
}
