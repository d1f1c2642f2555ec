// Replacement of the B4A runtime: what every B4A class module implements.
package anywheresoftware.b4a;

public interface B4AClass {
    boolean IsInitialized();

    BA getBA();

    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        public boolean IsInitialized() {
            return ba != null;
        }

        public BA getBA() {
            return ba;
        }

        /** The BA of the activity that created this instance. */
        public BA getActivityBA() {
            if (ba == null)
                return null;
            if (ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
                return ba.sharedProcessBA.activityBA.get();
            return ba;
        }
    }
}
