// Replacement of the B4A runtime (Core library): what panels and the activity share: children
// placed at absolute positions.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.ArrayList;

public abstract class ViewGroupWrapper<T extends ViewGroup> extends ViewWrapper<T> {
    /** Adds view at left, top with the given size (in pixels). */
    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public ConcreteViewWrapper GetView(int index) {
        return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject().getChildAt(index));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    /** Every view below this one, depth first. */
    public BA.IterableList GetAllViewsRecursive() {
        return allViews(getObject());
    }

    static BA.IterableList allViews(ViewGroup group) {
        final ArrayList<View> all = new ArrayList<View>();
        collect(group, all);
        return new BA.IterableList() {
            public int getSize() {
                return all.size();
            }

            public Object Get(int index) {
                return all.get(index);
            }
        };
    }

    private static void collect(ViewGroup group, ArrayList<View> all) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            all.add(v);
            if (v instanceof ViewGroup)
                collect((ViewGroup) v, all);
        }
    }
}
