// Stand-in for RxJava's CompositeException: only the members the merged code calls.
package errors;

public class CompositeError extends RuntimeException {
    public CompositeError(Throwable first, Throwable second) {
        super(first);
        addSuppressed(second);
    }
}
