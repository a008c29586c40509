// Stand-in for a Guava Function: only the members the merged code calls.
package app.mapping;

public interface Mapper {
    Object apply(Object input);
}
