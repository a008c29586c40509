package app.errors;

/**
 * Reports a throwable by printing its stack trace to standard error.
 */
public class ErrorReporter {
    public static void report(Throwable error) {
        error.printStackTrace();
    }
}
