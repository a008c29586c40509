// Stand-in for a Play services dynamite loader exception (not served): only the members the merged code calls.
package creator;

public class CreatorException extends Exception {
    public CreatorException(String message) {
        super(message);
    }

    public CreatorException(String message, Throwable cause) {
        super(message, cause);
    }
}
