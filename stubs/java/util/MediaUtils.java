// Stand-in for media3 BundleCollectionUtil as the shrunk build names it: only the members the merged code calls.
package util;

import collect.ArrayBackedList;
import collect.FixedList;
import collect.FixedListBuilder;
import mapping.ValueMapper;

import java.util.List;

public final class MediaUtils {
    public static ArrayBackedList fromBundleList(ValueMapper reader, List bundles) {
        FixedListBuilder builder = FixedList.builder();
        for (int i = 0; i < bundles.size(); i++) {
            builder.add(reader.apply(bundles.get(i)));
        }
        return builder.build();
    }
}
