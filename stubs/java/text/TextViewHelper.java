// Stand-in for appcompat's TextView helper: only the constructor the merged code calls.
package text;

import android.widget.TextView;

public class TextViewHelper {
    public TextViewHelper(TextView view) {
    }
}
