// Stand-in for leanback PickerColumn internals (fields read directly): only the members the merged code calls.
package picker;

public class PickerColumn {
    public int min;
    public int max;
    public int value;
}
