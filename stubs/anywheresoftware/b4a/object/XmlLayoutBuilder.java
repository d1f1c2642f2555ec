// Replacement of the B4A XmlLayoutBuilder library: looks up the app's resources by name.
package anywheresoftware.b4a.object;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
    /** The id of the resource of that type ("drawable", "layout"...) and name, or 0 when there is none. */
    public int GetResourceId(String type, String name) {
        return BA.applicationContext.getResources().getIdentifier(name, type, BA.packageName);
    }
}
