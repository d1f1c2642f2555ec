// Replacement of the B4A runtime: the BA of the debugger's shell mode, which this build never runs.
package anywheresoftware.b4a;

import android.content.Context;

public class ShellBA extends BA {
    public ShellBA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        super(context, vg, processBA, notUsed, className);
    }
}
