// Replacement of the B4X DateUtils code module (b4a.example.dateutils): date arithmetic in ticks.
package b4a.example;

import anywheresoftware.b4a.BA;

import java.util.Calendar;

public class dateutils {
    /** The ticks of that date and time (month 1 to 12) in the device's time zone. */
    public static long _setdateandtime(BA _ba, int _year, int _month, int _day, int _hour, int _minute, int _second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(_year, _month - 1, _day, _hour, _minute, _second);
        return c.getTimeInMillis();
    }
}
