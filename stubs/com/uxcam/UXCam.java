// Stand-in for UXCam's UXCam (session recording can't be had here): nothing is recorded.
package com.uxcam;

public class UXCam {

    private UXCam() {
    }

    public static void startWithKey(String appKey) {
    }
}
