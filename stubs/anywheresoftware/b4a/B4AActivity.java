// Replacement for the runtime's B4AActivity: the type of the activities that this runtime drives.
package anywheresoftware.b4a;

public interface B4AActivity {
}
