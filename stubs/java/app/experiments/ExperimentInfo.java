// Stand-in for a Firebase internal (Firebase is not served): only the members the merged code calls.
package app.experiments;

public class ExperimentInfo {
    public String getName() {
        return "";
    }

    public String getVariant() {
        return "";
    }

    public String getOrigin() {
        return "";
    }

    public long getTimestamp() {
        return 0L;
    }

    public long getTtl() {
        return 0L;
    }

    public String getSource() {
        return "";
    }
}
