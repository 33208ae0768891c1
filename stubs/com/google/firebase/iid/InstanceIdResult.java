// Stand-in for Firebase Instance ID's InstanceIdResult (firebase-iid can't be had here).
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getId();

    String getToken();
}
