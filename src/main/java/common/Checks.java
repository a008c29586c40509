/*
 * Fail-fast guards. Every null check, whatever its name, goes through checkNotNull and throws
 * NullPointerException with the given or default message. checkArgument and checkState throw
 * IllegalArgumentException and IllegalStateException with no message.
 */
package common;

public final class Checks {

    public static <T> T notNull(T value) {
        return checkNotNull(value, "Argument must not be null");
    }

    public static <T> T notNull(T value, String message) {
        return checkNotNull(value, message);
    }

    public static <T> T checkNotNull(T value) {
        return checkNotNull(value, "Argument must not be null");
    }

    /**
     * Returns the same reference, so a call can wrap an assignment or argument in place.
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T requireNotNull(T value) {
        return checkNotNull(value, "Argument must not be null");
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void requireArgument(boolean condition) {
        checkArgument(condition);
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
