// Stand-in for Spotlight (com.takusemba:spotlight, which no registry serves): lays an overlay of the
// given colour over the activity's content with a hole in the current target's shape, shows the targets'
// overlay views one after another, and tells its listener when it starts and when it ends.
package com.takusemba.spotlight;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.takusemba.spotlight.target.Target;

import java.util.ArrayList;

public class Spotlight {

    private final Activity activity;
    private final ArrayList<Target> targets = new ArrayList<>();
    private int overlayColor;
    private long duration = 1000L;
    private TimeInterpolator animation;
    private boolean closedOnTouchedOutside = true;
    private OnSpotlightStateChangedListener listener;
    private SpotlightView spotlightView;

    private Spotlight(Activity activity) {
        this.activity = activity;
    }

    public static Spotlight with(Activity activity) {
        return new Spotlight(activity);
    }

    public <T extends Target> Spotlight setTargets(ArrayList<T> targets) {
        this.targets.clear();
        this.targets.addAll(targets);
        return this;
    }

    public Spotlight setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        return this;
    }

    public Spotlight setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Spotlight setAnimation(TimeInterpolator animation) {
        this.animation = animation;
        return this;
    }

    public Spotlight setClosedOnTouchedOutside(boolean closedOnTouchedOutside) {
        this.closedOnTouchedOutside = closedOnTouchedOutside;
        return this;
    }

    public Spotlight setOnSpotlightStateListener(OnSpotlightStateChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        if (spotlightView != null) {
            return;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        spotlightView = new SpotlightView(activity, overlayColor == 0
                ? Color.argb(0xCC, 0, 0, 0) : ContextCompat.getColor(activity, overlayColor));
        spotlightView.setOnClickListener(v -> {
            if (closedOnTouchedOutside) {
                closeCurrentTarget();
            }
        });
        root.addView(spotlightView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        spotlightView.setAlpha(0f);
        // Only the overlay fades in here. The library also grows each target's shape over the
        // duration.
        spotlightView.animate().alpha(1f).setDuration(duration).setInterpolator(animation);
        if (listener != null) {
            listener.onStarted();
        }
        showTarget();
    }

    /** Moves on to the next target, or ends the spotlight after the last. */
    public void closeCurrentTarget() {
        if (spotlightView == null) {
            return;
        }
        if (!targets.isEmpty()) {
            targets.remove(0);
        }
        if (targets.isEmpty()) {
            closeSpotlight();
        } else {
            showTarget();
        }
    }

    public void closeSpotlight() {
        if (spotlightView == null) {
            return;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        spotlightView.animate().cancel();
        // The overlay is removed at once and onEnded fires straight away, where the library first
        // fades it out.
        root.removeView(spotlightView);
        spotlightView = null;
        targets.clear();
        if (listener != null) {
            listener.onEnded();
        }
    }

    private void showTarget() {
        spotlightView.show(targets.isEmpty() ? null : targets.get(0));
    }

    private static class SpotlightView extends FrameLayout {

        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int overlayColor;
        private Target target;

        SpotlightView(Context context, int overlayColor) {
            super(context);
            this.overlayColor = overlayColor;
            setWillNotDraw(false);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        void show(Target target) {
            this.target = target;
            removeAllViews();
            if (target != null && target.getOverlay() != null) {
                addView(target.getOverlay());
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawColor(overlayColor);
            if (target != null) {
                // The value is always 1f, the full-size shape, where the library animates it for
                // each target.
                target.getShape().draw(canvas, target.getRect(), 1f, clearPaint);
            }
        }
    }
}
