// Stand-in for a Firebase internal (Firebase is not served): only the members the merged code calls.
package app.observers;

public interface ChangeListener {
    void onChanged(Object instance, String value);
}
