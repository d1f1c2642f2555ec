// Replaces the B4A library AVLoadingIndicatorView (de.donmanfred): a loading indicator, here a plain
// drawn one (three dots that grow and shrink in turn) in the indicator colour, whatever the style.
package de.donmanfred;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AnimationUtils;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AVLoadingIndicatorViewWrapper extends ViewWrapper<AVLoadingIndicatorViewWrapper.DotsView> {
    /** Creates the indicator; style is the library's style number (one drawing serves them all). */
    public void Initialize(BA ba, int style) {
        DotsView v = new DotsView(ba.context);
        v.style = style;
        setObject(v);
        innerInitialize(ba, "", true);
    }

    public void setIndicatorColor(int color) {
        getObject().paint.setColor(color);
        getObject().invalidate();
    }

    /** Three dots side by side, each pulsing a third of a turn after the one before. */
    public static class DotsView extends View {
        static final long PERIOD = 750;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int style;

        public DotsView(Context context) {
            super(context);
            paint.setColor(0xFFFFFFFF);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth() - getPaddingLeft() - getPaddingRight();
            int h = getHeight() - getPaddingTop() - getPaddingBottom();
            float maxR = Math.min(w / 6f, h / 2f);
            float cy = getPaddingTop() + h / 2f;
            long now = AnimationUtils.currentAnimationTimeMillis();
            for (int i = 0; i < 3; i++) {
                float phase = ((now + i * PERIOD / 3) % PERIOD) / (float) PERIOD;
                float scale = 0.4f + 0.6f * (float) Math.abs(Math.cos(Math.PI * phase));
                float cx = getPaddingLeft() + w / 2f + (i - 1) * 2 * maxR;
                canvas.drawCircle(cx, cy, maxR * scale * 0.8f, paint);
            }
            if (isShown())
                postInvalidateOnAnimation();
        }
    }
}
