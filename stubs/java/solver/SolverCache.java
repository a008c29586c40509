// Stand-in for ConstraintLayout's solver Cache internal: only what the merged code names.
package solver;

public class SolverCache {
}
