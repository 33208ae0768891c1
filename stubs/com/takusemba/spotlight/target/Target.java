// Stand-in for Spotlight's Target (com.takusemba:spotlight, which no registry serves).
package com.takusemba.spotlight.target;

import android.graphics.Rect;
import android.view.View;

import com.takusemba.spotlight.shape.Shape;

public abstract class Target {

    private final Shape shape;
    private final RectSupplier rectSupplier;
    private final View overlay;

    protected Target(Shape shape, RectSupplier rectSupplier, View overlay) {
        this.shape = shape;
        this.rectSupplier = rectSupplier;
        this.overlay = overlay;
    }

    public Shape getShape() {
        return shape;
    }

    public Rect getRect() {
        return rectSupplier != null ? rectSupplier.get() : new Rect();
    }

    public View getOverlay() {
        return overlay;
    }
}
