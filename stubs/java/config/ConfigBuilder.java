// Stand-in for a Firebase remote-config settings builder: only the members the merged code calls.
package config;

import java.util.HashMap;
import java.util.Map;

public class ConfigBuilder {
    public final Map values = new HashMap();
}
