// Stand-in for androidx core's Consumer as the shrunk build names it: only the members the merged code calls.
package N;

public interface d_2 {
    void accept(Object value);
}
