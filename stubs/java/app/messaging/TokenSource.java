// Stand-in for a Firebase internal (Firebase is not served): only the members the merged code calls.
package app.messaging;

public interface TokenSource {
    Object fetch() throws Exception;
}
