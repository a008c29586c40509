// Stand-in for guava's Joiner as merged (also named by BaseHelper): only the members the merged code calls.
package app.ui.components;

import java.util.List;

public class EpgCallback {
    public final String separator;

    public EpgCallback(String separator, int kind) {
        this.separator = separator;
    }

    public String join(List parts) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) {
                builder.append(this.separator);
            }
            builder.append(parts.get(i));
        }
        return builder.toString();
    }
}
