// Stand-in for Spotlight's RoundedRectangle (com.takusemba:spotlight, which no registry serves): the
// target's rect grown by the padding, with rounded corners.
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class RoundedRectangle implements Shape {

    private final Padding padding;
    private final float radius;

    public RoundedRectangle(float radius) {
        this(new Padding(0, 0), radius);
    }

    public RoundedRectangle(Padding padding, float radius) {
        this.padding = padding;
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, Rect rect, float value, Paint paint) {
        RectF outer = new RectF(rect.left - padding.getX(), rect.top - padding.getY(),
                rect.right + padding.getX(), rect.bottom + padding.getY());
        float dx = outer.width() * (1 - value) / 2;
        float dy = outer.height() * (1 - value) / 2;
        outer.inset(dx, dy);
        canvas.drawRoundRect(outer, radius, radius, paint);
    }
}
