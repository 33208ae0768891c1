// Stand-in for Spotlight's OnSpotlightStateChangedListener (com.takusemba:spotlight, which no registry serves).
package com.takusemba.spotlight;

public interface OnSpotlightStateChangedListener {

    void onStarted();

    void onEnded();
}
