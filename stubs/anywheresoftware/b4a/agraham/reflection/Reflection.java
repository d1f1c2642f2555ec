// Replacement of the B4A Reflection library (agraham): reads fields of the Target object by name.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class Reflection {
    /** The object whose fields are read. */
    public Object Target;

    /** The value of Target's field of that name (private ones included, searched up the hierarchy). */
    public Object GetField(String name) throws Exception {
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(Modifier.isStatic(f.getModifiers()) ? null : Target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(Target.getClass().getName() + "." + name);
    }

    /** The context of ba (the application's for a process BA, the activity's for an activity BA). */
    public Context GetContext(BA ba) {
        return ba.context;
    }
}
