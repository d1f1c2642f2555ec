// Replacement of the B4A runtime (Core library): Label, a TextView.
package anywheresoftware.b4a.objects;

import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/**
 * Creates, unless kept, a left and vertically centred TextView.
 */
public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            TextView v = new TextView(ba.context);
            v.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            setObject(v);
        }
        super.innerInitialize(ba, eventName, true);
    }
}
