// Stand-in for a guava collection internal as merged: only the members the merged code calls.
package app.future;

public class ResultHolder {
    public Object value;
}
