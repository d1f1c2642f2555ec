// Replaces the B4A library GestureDetector (flm.b4a.gesturedetector): android's GestureDetector on a
// view; raises <event>_ontouch(action, x, y, motionEvent), _onscroll(distanceX, distanceY, e1, e2),
// _onsingletapconfirmed(x, y, motionEvent) and _ondoubletap(x, y, motionEvent) where the subs exist.
package flm.b4a.gesturedetector;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class GestureDetectorForB4A {
    private GestureDetector detector;

    /** Listens to the touches of view and raises the gesture events with the prefix eventName. */
    public void SetOnGestureListener(final BA ba, final View view, String eventName) {
        final String ev = eventName.toLowerCase(BA.cul);
        detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!ba.subExists(ev + "_onscroll"))
                    return false;
                ba.raiseEvent(view, ev + "_onscroll", distanceX, distanceY, e1, e2);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!ba.subExists(ev + "_onsingletapconfirmed"))
                    return false;
                ba.raiseEvent(view, ev + "_onsingletapconfirmed", e.getX(), e.getY(), e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!ba.subExists(ev + "_ondoubletap"))
                    return false;
                ba.raiseEvent(view, ev + "_ondoubletap", e.getX(), e.getY(), e);
                return true;
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent e) {
                boolean handled = detector.onTouchEvent(e);
                if (ba.subExists(ev + "_ontouch")) {
                    Object r = ba.raiseEvent(view, ev + "_ontouch", e.getAction(), e.getX(), e.getY(), e);
                    if (r instanceof Boolean)
                        return (Boolean) r;
                }
                return handled;
            }
        });
    }
}
