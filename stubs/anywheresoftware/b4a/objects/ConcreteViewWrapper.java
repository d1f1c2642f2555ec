// Replacement of the B4A runtime (Core library): a wrapper of any view (B4A's View type).
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
