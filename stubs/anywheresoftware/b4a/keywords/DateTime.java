// Replacement of the B4A runtime (Core library): date and time, in ticks (ms since 1970).
package anywheresoftware.b4a.keywords;

public class DateTime {

    public static long getNow() {
        return System.currentTimeMillis();
    }
}
