// Stand-in for a library-internal marker interface the merged class implements (no members are called).
package anim;

public interface TransitionHook {
}
