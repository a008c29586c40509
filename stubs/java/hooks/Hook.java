// Stand-in for a library marker interface the merged class implements.
package hooks;

public interface Hook {
}
