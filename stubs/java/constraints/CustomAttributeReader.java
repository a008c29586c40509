// Stand-in for ConstraintLayout's ConstraintAttribute.parse internal: only the members the merged code calls.
package constraints;

import android.content.Context;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

public final class CustomAttributeReader {
    public static void parse(Context context, XmlPullParser parser, HashMap customAttributes) {
    }
}
