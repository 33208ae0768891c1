// Stand-in for Spotlight's RectSupplier (com.takusemba:spotlight, which no registry serves): the rect
// of a target, asked for when the target is shown.
package com.takusemba.spotlight.target;

import android.graphics.Rect;

public interface RectSupplier {

    Rect get();
}
