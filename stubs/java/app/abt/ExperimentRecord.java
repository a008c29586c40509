// Stand-in for a Firebase internal (Firebase is not served): only the members the merged code calls.
package app.abt;

import java.util.Date;

public class ExperimentRecord {
    public ExperimentRecord(String name, String variant, String origin, Date startTime, long ttl, String source) {
    }
}
