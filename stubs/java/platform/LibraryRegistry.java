// Stand-in for a Firebase components internal (not served) as the shrunk build names it: only the members the merged code uses.
package platform;

public class LibraryRegistry {
    public static volatile LibraryRegistry instance;

    public LibraryRegistry(int kind) {
    }
}
