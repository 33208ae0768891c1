// Stand-in for the IronSource mediation SDK's Placement (IronSource ads can't be had here); no reward
// placement is ever reached, since no ad is available.
package com.ironsource.mediationsdk.model;

public class Placement {

    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }
}
