// Stand-in for Spotlight's CustomTarget (com.takusemba:spotlight, which no registry serves): a target
// with the app's own overlay view.
package com.takusemba.spotlight.target;

import android.app.Activity;
import android.view.View;

import com.takusemba.spotlight.shape.RoundedRectangle;
import com.takusemba.spotlight.shape.Shape;

public class CustomTarget extends Target {

    private CustomTarget(Shape shape, RectSupplier rectSupplier, View overlay) {
        super(shape, rectSupplier, overlay);
    }

    public static class Builder {

        private Shape shape = new RoundedRectangle(10f);
        private RectSupplier rectSupplier;
        private View overlay;

        /**
         * The activity is dropped here; the library's builder keeps it to locate targets.
         */
        public Builder(Activity context) {
        }

        public Builder setRectSupplier(RectSupplier rectSupplier) {
            this.rectSupplier = rectSupplier;
            return this;
        }

        public Builder setShape(Shape shape) {
            if (shape == null) {
                throw new IllegalArgumentException("Shape cannot be null");
            }
            this.shape = shape;
            return this;
        }

        public Builder setOverlay(View overlay) {
            this.overlay = overlay;
            return this;
        }

        public CustomTarget build() {
            return new CustomTarget(shape, rectSupplier, overlay);
        }
    }
}
