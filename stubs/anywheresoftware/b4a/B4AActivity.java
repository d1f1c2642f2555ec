// Replacement of the B4A runtime: what an activity module offers to the runtime.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
