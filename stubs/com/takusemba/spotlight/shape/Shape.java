// Stand-in for Spotlight's Shape (com.takusemba:spotlight, which no registry serves).
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface Shape {

    void draw(Canvas canvas, Rect rect, float value, Paint paint);
}
