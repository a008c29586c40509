// Stand-in for Firebase's ComponentFactory (not served; R8 name): only the members the merged code implements.
package v5;

public interface c_2 {
    Object d(D0.l_2 container);
}
