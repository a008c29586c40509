// Stand-in for a library pair holder: only the members the merged code reads.
package common;

public class ValuePair {
    public Object first;
    public Object second;
}
