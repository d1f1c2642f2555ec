// Replacement of the B4A runtime (Core library): date and time, in ticks (ms since 1970).
package anywheresoftware.b4a.keywords;

public class DateTime {
    public static final long TicksPerSecond = 1000;
    public static final long TicksPerMinute = 60 * TicksPerSecond;
    public static final long TicksPerHour = 60 * TicksPerMinute;
    public static final long TicksPerDay = 24 * TicksPerHour;

    public static long getNow() {
        return System.currentTimeMillis();
    }
}
