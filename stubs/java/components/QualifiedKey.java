// Stand-in for a Firebase components internal (not served) as the shrunk build names it: only the members the merged code uses.
package components;

public final class QualifiedKey {
    public QualifiedKey(Class type) {
    }

    public static QualifiedKey of(Class type) {
        return new QualifiedKey(type);
    }
}
