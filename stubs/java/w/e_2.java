// Stand-in for R8-outlined helpers (StringBuilder start, enum ordinal) under the shrunk build's name.
package w;

public final class e_2 {
    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }

    public static int c(Object value) {
        return value instanceof Enum ? ((Enum) value).ordinal() : 0;
    }
}
