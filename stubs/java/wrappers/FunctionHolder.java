// Stand-in for a library function wrapper: only the member the merged code reads.
package wrappers;

public class FunctionHolder {
    public Object function;
}
