// Stand-in for a media3 extractor internal (R8 name): only the members the merged code calls.
package q3;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface e_2 {
    Constructor c() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
