// Stand-in for kotlin's FunctionN as the merged code calls it.
package functions;

public interface VarargFunction {
    Object apply(Object[] args);
}
