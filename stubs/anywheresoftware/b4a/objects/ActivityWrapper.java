// Replacement of the B4A runtime (Core library): the Activity object of an activity module, a
// wrapper of the activity's root BALayout.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;

import java.lang.reflect.Field;

public class ActivityWrapper extends ViewGroupWrapper<ViewGroup> {
    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        setObject(ba.vg);
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    public void Finish() {
        ba.activity.finish();
    }

    /**
     * Loads the layout of that name: the app's layout resource named in lower case (the stand-in
     * of the designer's layout file), filling the activity. Each view with an id is bound to the
     * module's field named "_" + the id's name in lower case: the field's view wrapper gets the view
     * and the events of the subs named after the id.
     */
    public void LoadLayout(String name, BA ba) throws Exception {
        int id = ba.context.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", BA.packageName);
        if (id == 0)
            throw new RuntimeException("Layout not found: " + name);
        View layout = LayoutInflater.from(ba.context).inflate(id, getObject(), false);
        getObject().addView(layout, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bind(layout, ba, ba.eventsTarget != null ? ba.eventsTarget : ba.activity);
    }

    @SuppressWarnings("unchecked")
    private static void bind(View v, BA ba, Object module) throws Exception {
        String viewName = null;
        if (v.getId() != View.NO_ID) {
            try {
                viewName = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
            } catch (Resources.NotFoundException e) {
                // an id made in code: no name to bind
            }
        }
        if (viewName != null) {
            Field f = field(module.getClass(), "_" + viewName);
            if (f != null && ObjectWrapper.class.isAssignableFrom(f.getType())) {
                ObjectWrapper<Object> w = (ObjectWrapper<Object>) f.get(module);
                if (w == null)
                    w = (ObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance();
                w.setObject(v);
                if (w instanceof ViewWrapper)
                    ((ViewWrapper<?>) w).innerInitialize(ba, viewName, true);
                f.set(module, w);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                bind(g.getChildAt(i), ba, module);
        }
    }

    private static Field field(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
