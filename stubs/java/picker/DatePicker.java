// Stand-in for leanback DatePicker internals (its columns and calendars are package-private): only the members the merged code calls.
package picker;

import java.util.ArrayList;
import java.util.Calendar;

public class DatePicker {
    public static final int[] i0 = {Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.YEAR};
    public int a0;
    public int W;
    public int b0;
    public ArrayList F;
    public ArrayList E;
    public Calendar e0;
    public Calendar f0;
    public Calendar g0_3;

    public void a(int columnIndex, PickerColumn column) {
    }
}
