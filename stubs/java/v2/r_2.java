// Stand-in for a library-internal callback interface (R8 name): only the members the merged code implements.
package v2;

public interface r_2 {
    void a();
}
