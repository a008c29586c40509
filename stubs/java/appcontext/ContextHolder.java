// Stand-in for a dependency-injection internal (context holder): only the members the merged code calls.
package appcontext;

public class ContextHolder {
    public Object application;
}
