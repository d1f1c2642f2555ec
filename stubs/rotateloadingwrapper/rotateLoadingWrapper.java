// Replaces the B4A library RotateLoading (rotateloadingwrapper): a spinning ring, here a plain drawn
// one: two arcs turning in the circle colour over an offset shadow; it fades in and out when shown
// or hidden.
package rotateloadingwrapper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AnimationUtils;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ViewWrapper;

public class rotateLoadingWrapper extends ViewWrapper<rotateLoadingWrapper.RingView> {
    private long fadeInTime, fadeOutTime;

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new RingView(ba.context));
        super.innerInitialize(ba, eventName, true);
    }

    /** Width of the arcs, in dip. */
    public void setCircleWidth(int width) {
        getObject().arc.setStrokeWidth(Common.DipToCurrent(width));
        getObject().shadow.setStrokeWidth(Common.DipToCurrent(width));
        getObject().invalidate();
    }

    public void setCircleColor(int color) {
        getObject().arc.setColor(color);
        getObject().invalidate();
    }

    public void setShadowColor(int color) {
        getObject().shadow.setColor(color);
        getObject().invalidate();
    }

    /** Milliseconds that showing takes to fade in. */
    public void setFadeInTime(long ms) {
        fadeInTime = ms;
    }

    /** Milliseconds that hiding takes to fade out. */
    public void setFadeOutTime(long ms) {
        fadeOutTime = ms;
    }

    /** Starts turning. */
    public void start() {
        getObject().running = true;
        getObject().invalidate();
    }

    /** Shows or hides the ring, fading over the fade-in or fade-out time. */
    @Override
    public void setVisible(boolean visible) {
        SetVisibleAnimated((int) (visible ? fadeInTime : fadeOutTime), visible);
    }

    public static class RingView extends View {
        static final long TURN = 1000;
        final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint shadow = new Paint(Paint.ANTI_ALIAS_FLAG);
        final RectF bounds = new RectF();
        boolean running;

        public RingView(Context context) {
            super(context);
            for (Paint p : new Paint[] {arc, shadow}) {
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeCap(Paint.Cap.ROUND);
                p.setStrokeWidth(Common.DipToCurrent(2));
            }
            arc.setColor(0xFFFFFFFF);
            shadow.setColor(0x40000000);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (!running)
                return;
            float sw = arc.getStrokeWidth();
            float offset = sw / 2;
            bounds.set(sw, sw, getWidth() - sw, getHeight() - sw - offset);
            float angle = 360f * (AnimationUtils.currentAnimationTimeMillis() % TURN) / TURN;
            for (int i = 0; i < 2; i++) {
                float start = angle + i * 180;
                if (shadow.getAlpha() > 0) {
                    bounds.offset(0, offset);
                    canvas.drawArc(bounds, start, 90, false, shadow);
                    bounds.offset(0, -offset);
                }
                canvas.drawArc(bounds, start, 90, false, arc);
            }
            if (isShown())
                postInvalidateOnAnimation();
        }
    }
}
