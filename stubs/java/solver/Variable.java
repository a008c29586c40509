// Stand-in for ConstraintLayout's SolverVariable internal: only the members the merged code reads.
package solver;

public class Variable {
    public float[] strengths = new float[9];
}
